/*
 * Receives WeChat callbacks by inheriting all behavior from WXCallbackActivity.
 */
package com.soldator.SGZombieVSplant.wxapi;

import com.umeng.socialize.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}

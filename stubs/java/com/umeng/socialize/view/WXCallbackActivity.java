/* Stand-in for the share SDK's WeChat callback screen, which no registry serves:
   when WeChat opens it, it hands back and closes. */
package com.umeng.socialize.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity
{

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		finish();
	}
}

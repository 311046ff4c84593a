/*
 * Loads the native "game" library once when the class loads, then hands each new activity to
 * PayManager.
 */
package com.soldator.SGZombieVSplant;

import android.app.Activity;
import android.os.Bundle;

import com.soldator.pay.PayManager;

public class MainActivity extends Activity
{

	static
	{
		System.loadLibrary("game");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		PayManager.init(this);
	}
}

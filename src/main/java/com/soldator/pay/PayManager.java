/*
 * Static payment entry point: init stores the activity and builds a SkyPay instance, after which
 * pay forwards purchases to it and the outcome comes back through the native notifyPayOver
 * callback. init must run first, because pay, showTip and getVersion all dereference the fields it
 * sets.
 */
package com.soldator.pay;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

public class PayManager
{

	private static Activity activity;

	private static SkyPay payInstance;

	public static final int SP_YD = 1;

	public static final int SP_DX = 2;

	public static final int SP_LT = 3;

	public static final int SP_JD = 4;

	public static final int SP_SK = 5;
	
	private static int sp = 0;

	public static void pay(int id, int price)
	{
		payInstance.pay(id, price);
	}

	public static native void notifyPayOver(int result, int type);

	/**
	 * Posts the toast to the UI thread, so it can be called from any thread.
	 */
	public static void showTip(final String str)
	{
		activity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				Toast.makeText(activity, str, Toast.LENGTH_SHORT).show();
			}
		});
	}

	public static void init(Activity act)
	{
		activity = act;
		sp = getSP();
		payInstance = new SkyPay(act);
	}

	/**
	 * Returns an empty string if the package lookup throws.
	 */
	public static String getVersion()
	{
		String versionName = "";

		
		try
		{
			PackageManager pm = activity.getPackageManager();

			PackageInfo pi = pm.getPackageInfo(activity.getPackageName(), 0);
			versionName = pi.versionName;
		} catch (Exception e)
		{
			e.printStackTrace();
		}

		return versionName;
	}

	public static int getis3W()
	{
		return 0;
	}

	public static String getChanel()
	{
		return "daiji_203_";
	}

	public static int getSP()
	{
		return SP_SK;
	}

}

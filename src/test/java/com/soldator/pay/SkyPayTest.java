/*
 * Drives SkyPay's result handling on a game screen under Robolectric: each case posts a result
 * string to its handler and reads the latest toast.
 */
package com.soldator.pay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.soldator.SGZombieVSplant.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SkyPayTest
{

	private SkyPay skyPay;

	@Before
	public void start()
	{
		Activity game = Robolectric.buildActivity(MainActivity.class).setup().get();
		skyPay = new SkyPay(game);
	}

	private String gameTipAfter(String sdkResult)
	{
		// Sends the string the way the SDK server does, as message 1000 with the text as its
		// object.
		skyPay.handler.obtainMessage(1000, sdkResult).sendToTarget();
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void paidResultTellsTheGameWhatWasBought()
	{
		skyPay.pay(4, 1000);
		// Handles what pay posted first, so the latest toast comes from the result sent next.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("pay over: result 2, type 5", gameTipAfter("msg_code=100&pay_status=102&pay_price=1000"));
	}

	@Test
	public void resultWithAnotherMessageCodeIsAFailure()
	{
		assertEquals("pay over: result 1, type 0", gameTipAfter("msg_code=101&error_code=3"));
	}
}

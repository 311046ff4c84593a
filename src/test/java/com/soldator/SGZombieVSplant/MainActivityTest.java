/*
 * Starts the game screen under Robolectric, checks the pay version, asks for a purchase and reads
 * the tip shown once the main looper has run.
 */
package com.soldator.SGZombieVSplant;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.soldator.pay.PayManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{

	@Test
	public void startsAndTellsTheGameThatAnUnpaidPurchaseFailed()
	{
		Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals("1.8", PayManager.getVersion());

		PayManager.pay(2, 600);
		// Runs the posted messages so the result toast exists before it is read.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("pay over: result 1, type 0", ShadowToast.getTextOfLatestToast());
	}
}

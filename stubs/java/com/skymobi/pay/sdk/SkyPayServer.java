/* Stand-in for the Sky pay billing SDK's server, which no registry serves. It signs orders,
   but never takes money: every payment is answered as failed, as the SDK answers. */
package com.skymobi.pay.sdk;

import android.app.Activity;
import android.os.Handler;

import java.math.BigInteger;
import java.security.MessageDigest;

public class SkyPayServer
{

	private static final SkyPayServer instance = new SkyPayServer();

	private static final int ERROR_NOT_CHARGED = 1;

	private Handler handler;

	public static SkyPayServer getInstance()
	{
		return instance;
	}

	public void init(Handler handler)
	{
		this.handler = handler;
	}

	public String getSignOrderString(SkyPaySignerInfo info)
	{
		String order = "merchantId=" + info.merchantId + "&appId=" + info.appId
				+ "&appName=" + info.appName + "&appVersion=" + info.appVersion
				+ "&payType=" + info.payType + "&price=" + info.price
				+ "&orderId=" + info.orderId;
		try
		{
			byte[] digest = MessageDigest.getInstance("MD5").digest((order + info.merchantPasswd).getBytes("UTF-8"));
			return order + "&merchantSign=" + String.format("%032x", new BigInteger(1, digest));
		} catch (Exception e)
		{
			throw new IllegalStateException(e);
		}
	}

	public void startActivityAndPay(Activity activity, String orderInfo)
	{
		String price = "";
		for (String pair : orderInfo.split("&"))
		{
			if (pair.startsWith("price="))
				price = pair.substring(6);
		}
		handler.obtainMessage(1000, "msg_code=100&pay_status=101&pay_price=" + price
				+ "&error_code=" + ERROR_NOT_CHARGED).sendToTarget();
	}
}

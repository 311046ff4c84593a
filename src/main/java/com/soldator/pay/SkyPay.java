/*
 * Runs one SMS purchase through the SkyPay SDK and reports its outcome. pay records the pay point
 * and price and posts a message to handlerPay, whose handler calls _pay to sign the order and open
 * the SDK's payment screen. The SDK answers through the handler field, which parses its key/value
 * result string and passes result and type to PayManager.notifyPayOver. The pid, money, result and
 * type fields carry state between these steps, so a new pay call overwrites the values of any
 * purchase still in progress.
 */
package com.soldator.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.widget.Toast;

import com.skymobi.pay.sdk.SkyPayServer;
import com.skymobi.pay.sdk.SkyPaySignerInfo;

import java.util.HashMap;
import java.util.Map;

public class SkyPay
{

    public int pid;
    public int money;

	private SkyPayServer mSkyPayServer = null;

	private String mOrderInfo = null;

	private static final String ORDER_INFO_PAY_METHOD = "payMethod";
	private static final String ORDER_INFO_SYSTEM_ID = "systemId";
	private static final String ORDER_INFO_CHANNEL_ID = "channelId";
	private static final String ORDER_INFO_PAY_POINT_NUM = "payPointNum";
	private static final String ORDER_INFO_GAME_TYPE = "gameType";
	private static final String ORDER_INFO_ORDER_DESC = "orderDesc";
	private static final String ORDER_INFO_PRODUCT_NAME = "productName";
	private static final String ORDER_INFO_USE_APP_UI = "useAppUI";

    // 消息码
    public final static String STRING_MSG_CODE = "msg_code";
    public final static String STRING_PAY_STATUS = "pay_status";
    public final static String STRING_PAY_PRICE = "pay_price";
    public final static String STRING_ERROR_CODE = "error_code";
    public final static String STRING_CHARGE_STATUS = "3rdpay_status";

	/**
	 * result is 1 unless the SDK reports pay status 102, when it becomes 2 and type is set to the
	 * pay point.
	 */
	private int result = 1, type = 0;

	private static Activity activity;

    /**
     * Order descriptions are indexed by pay point minus one, so pay ids 0 to 18 select these 19
     * entries.
     */
    static String pay_des[] = new String[] { "2000金币，需花费N.NN元，是否确认支付",
            "4100金币，需花费N.NN元，是否确认支付",
            "6300金币，需花费N.NN元，是否确认支付",
            "8600金币，需花费N.NN元，是否确认支付",
            "11000金币,需花费N.NN元，是否确认支付",
            "绷带男，需花费N.NN元，是否确认支付",
            "张小哥，需花费N.NN元，是否确认支付",
            "阿胖胖，需花费N.NN元，是否确认支付",
            "恢复体力，需花费N.NN元，是否确认支付",
            "复活，需花费N.NN元，是否确认支付",
            "加时，需花费N.NN元，是否确认支付",
            "限时特惠子弹大礼包，需花费N.NN元，是否确认支付",
            "新人大礼包，需花费N.NN元，是否确认支付",
            "限时特惠体力大礼包，需花费N.NN元，是否确认支付",
            "至尊升级，需花费N.NN元，是否确认支付",
            "三星礼包，需花费N.NN元，是否确认支付",
            "接力礼包,立即购买接力礼包，还送2个暴走，2个跳跃，仅需N.NN元",
            "暴走礼包,立即购买暴走礼包，还送2个接力，2个跳跃，仅需N.NN元",
            "子弹礼包,立即购买子弹礼包，还送2个暴走，2个跳跃，仅需N.NN元",
            };

	public SkyPay(Activity act)
	{
		activity = act;
	}
	
	/**
	 * Created without a Looper, so _pay runs on the looper of the thread that constructed this
	 * SkyPay.
	 */
	public Handler handlerPay = new Handler()
	{

		@Override
		public void handleMessage(Message msg)
		{

			_pay();

		}
	};

	public void pay(int id, int imoney)
	{
	
		result = 1;
		// The SDK's pay point numbers start at 1, so id 0 becomes pay point 1.
		pid = id + 1;
		money = imoney;
        handlerPay.sendEmptyMessage(0);		
	}

	private void _pay()
	{
        // Registers handler as the receiver of the SDK's result message.
        mSkyPayServer = SkyPayServer.getInstance();
        mSkyPayServer.init(handler);

		String merchantPasswd = "YOUR_MERCHANT_PASSWORD";
		String merchantId = "YOUR_MERCHANT_ID";

		if (merchantId == null || merchantPasswd == null)
			return;
		
		String paymethod = "sms";
		String systemId = "300024";
		String appId = "YOUR_APP_ID";
		// Milliseconds since boot serve as the order id, so calls made at different times get
		// different ids.
		String orderId = SystemClock.elapsedRealtime() + "";
		String appName = "尸兄传奇";
		String appVersion = "18";
		String price = "" + money;
		String channelId = PayManager.getChanel();

		String payType = "1";
		String payPointNum = pid + "";
		
		String gameType = "0";
		String orderDesc = pay_des[pid-1];

		SkyPaySignerInfo skyPaySignerInfo = new SkyPaySignerInfo();
		skyPaySignerInfo.setMerchantPasswd(merchantPasswd);
		skyPaySignerInfo.setMerchantId(merchantId);
		skyPaySignerInfo.setAppId(appId);
		skyPaySignerInfo.setAppName(appName);
		skyPaySignerInfo.setAppVersion(appVersion);
		skyPaySignerInfo.setPayType(payType);
		skyPaySignerInfo.setPrice(price);
		skyPaySignerInfo.setOrderId(orderId);

		// The signed part is appended last to the order string built below.
		String signOrderInfo = mSkyPayServer.getSignOrderString(skyPaySignerInfo);

		// Fields are joined as key=value pairs separated by &, ending with the signed string.
		mOrderInfo = ORDER_INFO_PAY_METHOD + "=" + paymethod + "&"
				+ ORDER_INFO_SYSTEM_ID + "=" + systemId + "&"
				+ ORDER_INFO_CHANNEL_ID + "=" + channelId + "&"
				+ ORDER_INFO_PAY_POINT_NUM + "=" + payPointNum + "&"
				+ ORDER_INFO_GAME_TYPE + "=" + gameType + "&"
				+ ORDER_INFO_ORDER_DESC + "=" + orderDesc + "&"
				+ ORDER_INFO_USE_APP_UI + "=" + "true" + "&" + signOrderInfo;

		mSkyPayServer.startActivityAndPay(activity, mOrderInfo);
	}

	Handler handler = new Handler()
	{
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);

            result = 1;
		
			// 1000: result message from the payment SDK
			if (msg.what == 1000) 
			{
				String retInfo = (String) msg.obj;
				Map<String, String> map = new HashMap<String, String>();
				// Splitting on both & and = gives alternating keys and values; for example
				// msg_code=100&pay_status=102&pay_price=500 yields three map entries.
				String[] keyValues = retInfo.split("&|=");
				for (int i = 0; i < keyValues.length; i = i + 2)
				{
					map.put(keyValues[i], keyValues[i + 1]);
				}

				int paycode = Integer.parseInt(map.get(STRING_MSG_CODE));

				// Only code 100 can lead to success; every other code reports result 1.
				if (paycode == 100)
				{
					if (map.get(STRING_PAY_STATUS) != null) 
					{
						int payStatus = Integer.parseInt(map.get(STRING_PAY_STATUS));
						int priceNum = Integer.parseInt(map.get(STRING_PAY_PRICE));
						int errorCode = 0;
						if (map.get(STRING_ERROR_CODE) != null) 
						{
							errorCode = Integer.parseInt(map.get(STRING_ERROR_CODE));
						}
						
						// 101: payment failed, 102: payment succeeded
						switch (payStatus) 
						{
						// A failure shows the SDK error code in a long toast, and result stays 1.
						case 101:
							Toast.makeText(activity, "支付失败，未知原因" + errorCode, Toast.LENGTH_LONG).show();
							break;
							
						case 102:
							result = 2;
							type = pid;
							break;
						}
					}
					
					// Reports the outcome even when pay_status is absent, in which case result is
					// 1.
					PayManager.notifyPayOver(result, type);
					
				} 
				else 
				{
					int errorCode = Integer.parseInt(map.get(STRING_ERROR_CODE));
					PayManager.notifyPayOver(result, type);
				}

			}

		}
	};

}

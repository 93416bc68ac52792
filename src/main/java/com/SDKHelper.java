/*
 * Bridges a native game layer to Android services: native code calls the public methods with
 * '#'-separated strings, and results return through the static native callbacks at the bottom. One
 * shared instance must receive initialize(activity) first, since every later dialog, package
 * lookup and network call uses the stored activity. A purchase flows PayMoney to charge to
 * WoChengPay on the UI thread; the payment listener then reports to analytics, to native code via
 * onCPayResult and to a log endpoint on a background thread. Redeem codes go from a dialog to an
 * HTTP query on a worker thread and back through onCGetActivationData. The analytics methods read
 * fields by position and forward them to the com.dataeye classes.
 */
package com;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dataeye.DCAccount;
import com.dataeye.DCAgent;
import com.dataeye.DCCoin;
import com.dataeye.DCItem;
import com.dataeye.DCVirtualCurrency;
import com.dataeye.plugin.DCLevels;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tvpay.listener.IWCPayInitCallBack;
import com.utils.FileUtils;
import com.utils.LoadingDialog;
import com.utils.NetUtils;
import com.vcheng.listener.VCPayResultListener;
import com.vcheng.pay.VCCommonSdkInterface;
import com.yingzheng.jlkt3.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKHelper {

	/**
	 * Created eagerly at class load, and getInstance always returns this same object, so the
	 * activity and API handle set through it are shared by every caller of getInstance.
	 */
	private static SDKHelper smInstance = new SDKHelper();
	private static final String LOGTAG = "SDK";

	/**
	 * Used both to split incoming strings and to build outgoing ones; String.split takes a regex,
	 * but '#' has no special meaning there, so it splits literally.
	 */
	private final String SEPARATOR = "#";
	// 微信AppID
	public static final String WX_APP_ID = "YOUR_WX_APP_ID";
	// 游戏服务器地址，可由系统属性 game.server 指定
	private static final String SERVER_PROPERTY = "game.server";
	/**
	 * Base URL used when the game.server system property is unset; the redeem and log requests
	 * each append their own path to it.
	 */
	private static final String SERVER_DEFAULT = "http://203.0.113.10:10002";

	/**
	 * Refreshed from manifest meta-data on each WoChengPay call and read later by the payment
	 * listener; a failed lookup keeps the previous value, which starts as null.
	 */
	private String DC_CHANNEL_Name = null;
	/**
	 * Stays null until initialize runs, so any method that uses it throws NullPointerException if
	 * called earlier.
	 */
	private Activity mActivity = null;

	/**
	 * Assigned in regToWx and used only by shareLink to send requests.
	 */
	private IWXAPI api;

	public SDKHelper() {
	}

	public static SDKHelper getInstance() {
		return smInstance;
	}
	
	public void initialize(Activity activity)
	{
		// Stores the activity before initSDK runs, because the WeChat registration and the
		// UI-thread post both depend on it.
		Log.i(LOGTAG, "-SDKHelper::initialize()-"+"thread->"+Thread.currentThread().getName());
		mActivity = activity;
		initSDK();
	}

	/**
	 * Ignores its argument and reports success to native code at once, on the caller's thread.
	 */
	public void Login(String data) {
		Log.i(LOGTAG, "Login");//登陆
		// 登录成功后回调java层的onCLoginResult(bool)
		onCLoginResult(true);
	}

	private void initSDK() {
		Log.i(LOGTAG, "------------initSDK");
		// 1.游戏早期注册
		regToWx();
		// 初始化沃陈
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				initWoChengSDK();
			}
		});

	}

	private void regToWx() {
		// 微信
		api = WXAPIFactory.createWXAPI(mActivity, WX_APP_ID, false);
		api.registerApp(WX_APP_ID);

	}
	// 退出游戏
	public void LoginOut() {
		Log.i(LOGTAG, "LoginOut");
		// The dialog is built on the UI thread because this may be called from a native thread.
		// The positive button is labelled cancel and only dismisses; the negative one, labelled
		// confirm, calls exitGame.
		mActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				AlertDialog alertDialog = new AlertDialog.Builder(mActivity)
						.setPositiveButton("取消", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialogInterface,
												int i) {
							}
						}).setNegativeButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
												int which) {
								exitGame();
							}
						}).setTitle("退出游戏").create();// 创建
				alertDialog.show();// 显示
			}
		});

	}
	// 兑换码功能
	private void showRedeemDialog(){
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Inflated with no parent, so the AlertDialog lays out the view itself when
				// setView attaches it.
				View dialogView = mActivity.getLayoutInflater().inflate(R.layout.dialog_redeemcode, null, false);
				final EditText etRedeemCode = dialogView.findViewById(R.id.et_redeemcode);


				AlertDialog alertDialog = new AlertDialog.Builder(mActivity)
						.setPositiveButton("取消", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialogInterface, int i) {}
						})
						.setNegativeButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								String redeemCode = etRedeemCode.getText().toString();
								// An empty field toasts without any request; whitespace-only text
								// is not empty and is sent as is.
								if(redeemCode.isEmpty()){
									ShowToast("请输入兑换码");
								}else{
									final Dialog waitingdialog=LoadingDialog.createLoadingDialog(mActivity, "等待中...");
									waitingdialog.show();
									// The HTTP query runs on a new thread because Android forbids
									// network access on the main thread.
									new Thread(){
										@Override
										public void run(){
											Looper.prepare();//在子线程中必须先调用prepare才能弹出Toast
											// -1 marks "no channel". A missing CHANNEL_ID key
											// gives 0 from Bundle.getInt rather than -1, so only a
											// failed package lookup leaves -1 and omits unionId.
											int channelId = -1;
											try {
												ApplicationInfo appInfo = mActivity .getPackageManager().getApplicationInfo(mActivity.getPackageName(),PackageManager.GET_META_DATA);
												channelId = appInfo.metaData.getInt("CHANNEL_ID");
											} catch (PackageManager.NameNotFoundException e) {
												e.printStackTrace();
											}

											String urlStr = System.getProperty(SERVER_PROPERTY, SERVER_DEFAULT) + "/jlktcdkey/";
											Map<String, String> params = new HashMap<String, String>();
											params.put("cdkey", redeemCode);
											if(channelId != -1){
												params.put("unionId", String.valueOf(channelId));
											}
											TelephonyManager tm = (TelephonyManager) mActivity.getSystemService(Context.TELEPHONY_SERVICE);
											// A null device id just leaves out the uuid parameter.
											String imei = tm.getDeviceId();
											if(imei != null){
												params.put("uuid", imei);
											}

											String serverData = null;
											try {
												// If the request throws, the user sees a connection
												// toast, the wait dialog closes and the thread ends;
												// a null result is handled separately below.
												serverData = NetUtils.httpGet(urlStr, params);
											} catch (Exception e) {
												e.printStackTrace();
												ShowToast("无法连接到服务器");
												LoadingDialog.closeLoadingDialog(waitingdialog);
												return;
											}

											if(serverData == null){
												ShowToast("无法连接到服务器");
												LoadingDialog.closeLoadingDialog(waitingdialog);
											}else{
												StringBuilder resultDataSB = null;//返回给native层的字符串
												String retCode = null;
												String desc = null;
												try {
													// retcode is read first, so it stays set even if a
													// later field is missing. Example: retcode "0" with
													// no "sign" throws JSONException, resultDataSB stays
													// null, and "0" matches no branch below, so the
													// generic wrong-code toast appears.
													JSONObject jsonObject = new JSONObject(serverData);
													retCode = jsonObject.getString("retcode");//retcode=0:成功
													if("0".equals(retCode)){//兑换码有效
														Log.i(LOGTAG, "retCode3= "+retCode);
														String item = jsonObject.getString("item");
														String ts = String.valueOf(jsonObject.getInt("ts"));
														String sign = jsonObject.getString("sign");
														String cdkey = jsonObject.getString("cdkey");
														desc = jsonObject.getString("desc");

														resultDataSB = new StringBuilder();
														// Fields are joined with '+', not the separator;
														// item "A", ts 100, sign "s", cdkey "k" give
														// "A+100+s+k". ts is read as an int and turned back
														// into text.
														resultDataSB.append(item + "+" + ts + "+" + sign + "+" + cdkey);
													}
												} catch (JSONException e) {
													e.printStackTrace();
												}

												if(resultDataSB != null){
													// The native callback runs on this worker thread,
													// not the UI thread.
													onCGetActivationData(resultDataSB.toString());

													if(desc != null){
														ShowToast(desc);
													}
												}else{
													Log.i(LOGTAG,"retCode2= "+ retCode);
													// Codes 1 and 3 mean invalid, 2 means already used
													// and 8 means this user already claimed this type;
													// any other code, including null from a parse
													// failure, gets the generic message.
													if("1".equals(retCode) || "3".equals(retCode)){//兑换码失效
														ShowToast("您输入的兑换码无效");
													}else if("2".equals(retCode)){//兑换码已使用
														ShowToast("您输入的兑换码已经被使用");
													}else if("8".equals(retCode)){//该用户已领取过该类型激活码
														ShowToast("您已领取过该类型礼包");
													}else{
														ShowToast("您输入的兑换码错误");
													}
												}
												LoadingDialog.closeLoadingDialog(waitingdialog);
												Looper.myLooper().quit();// 提示已交给主线程，先退出本线程的消息循环，线程随即结束
												Looper.loop();
											}
										}
									}.start();
								}
							}
						})
						.setView(dialogView)
						.setTitle("兑换码").create();// 创建
				alertDialog.show();// 显示
			}
		});
		
		
	}
	//退出游戏
	private void exitGame(){
		// Order matters: the payment SDK exits, analytics records the exit, and then native code
		// is told of success whatever the SDK did.
		VCCommonSdkInterface.exit(mActivity);
		DCAgent.onKillProcessOrExit();
		// 无论退出成功与否，主动调用
		onCLoginOutResult(true);
	}

	/**
	 * Expects "id#price"; "101#6" charges item "101" at 6. Any other field count is silently
	 * ignored, and a non-numeric price throws NumberFormatException on the caller's thread.
	 */
	public void PayMoney(String data) {
		Log.i(LOGTAG, "PayMoney--data->" + data);
		// 调用移动计费
		String[] strings = data.split(SEPARATOR);
		int sp = 2; // 长度为 id#price格式
		if (strings.length == sp) {
			String itemId = strings[0];
			int price = Integer.valueOf(strings[1]);

			charge(itemId, price);
		}

	}

	public void PayChange(String data) {

	}

	/**
	 * The price passed in is the unconverted value from PayMoney, not the ×100 amount given to the
	 * payment SDK.
	 */
	private void submitToDataEye(String orderId, String itemId, int price, String PaymentType) {
		// 订单ID，物品，价格，人民币，支付类型
		DCVirtualCurrency.paymentSuccess(orderId, itemId, price, "CNY", PaymentType);
	}

	private void charge(String itemId, int price) {
		Log.i(LOGTAG, "-SDKHelper::charge()-"+"thread->"+Thread.currentThread().getName());
		// Both arguments are captured by the posted Runnable, so the payment dialog always opens
		// on the UI thread.
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// 沃陈支付接口
				WoChengPay(itemId, price);
			}
		});

	}

	public void InputActivation() {//显示兑换码界面
		showRedeemDialog();
	}

	public void SendActivationResult(String data) {
		// Only a first field of exactly "1" counts as success, which shows nothing; empty data
		// splits to [""] and therefore shows the already-claimed toast.
		final boolean result = data.split(SEPARATOR)[0].equals("1");
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (!result) {
					Toast.makeText(mActivity, "您已领取过该类型礼包",Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	public void PlayerDataChange(String data) {
		Log.i(LOGTAG, "PlayerDataChange--data->" + data);
		if (data != null && !data.equals("")) {
			String[] split = data.split(SEPARATOR);
			// Expects "x#gender": "1" maps to 1 and "0" maps to 2, any other value is ignored, and
			// data with no second field throws ArrayIndexOutOfBoundsException.
			String gender = split[1];

			if (gender.equals("1")) {// 男
				DCAccount.setGender(1);
			} else if (gender.equals("0")) // 女
			{
				DCAccount.setGender(2);
			}

		}
	}

	public void CheckPointChange(String data) {
		Log.i(LOGTAG, "CheckPointChange--data->" + data);
		if (data != null && !data.equals("")) {
			String[] split = data.split(SEPARATOR);
			// Three layouts: "State#Begin|Complete|Fail#levelId",
			// "GetGold#gain#total#levelId#coinType#reason" and
			// "Buy#item#type#count#price#currency#point#levelId"; other actions or statuses do
			// nothing.
			String behavior = split[0];// 动作类型

			// 关卡数
			if (behavior.equals("State")) {
				// 进入--state--关卡id-----
				String status = split[1];
				String levelId = split[2];
				if (status.equals("Begin")) {
					DCLevels.begin(levelId);
				} else if (status.equals("Complete")) {
					DCLevels.complete(levelId);
				} else if (status.equals("Fail")) {
					// Every level failure is reported with the same fixed reason text.
					DCLevels.fail(levelId, "退出关卡");
				}

			} else {
				if (behavior.equals("GetGold")) {

					int gain = Integer.valueOf(split[1]);// 获取钱量
					int total = Integer.valueOf(split[2]);// 剩余钱量
					String levelId = split[3];// 在哪个关卡获得
					String coinType = split[4];// 钱币类型
					String reason = split[5];// 获取钱的原因

					// The SDK takes reason first, so "GetGold#10#90#L1#gold#win" becomes
					// gainInLevel("win", "gold", 10, 90, "L1").
					DCCoin.gainInLevel(reason, coinType, gain, total, levelId);

				}
				else if (behavior.equals("Buy")) {
					String itemId = split[1];
					String itemType = split[2];// 道具类型
					int itemCnt = Integer.valueOf(split[3]);// 道具数量
					int virtualCurrency = Integer.valueOf(split[4]);// 价格
					String currencyType = split[5];// 钱币类型
					String consumePoint = split[6];// 消耗点
					String levelId = split[7];

					DCItem.buyInLevel(itemId, itemType, itemCnt, virtualCurrency, currencyType, consumePoint, levelId);

				}
			}

		}
	}

	public void ItemChange(String data) {
		Log.i(LOGTAG, "ItemChange--data->" + data);
		if (data != null && !data.equals("")) {
			String[] split = data.split(SEPARATOR);
			// Price is parsed as a long here but as an int in CheckPointChange's Buy branch, so
			// values beyond int range throw only there.
			String behavior = split[0];// 动作类型

			if (behavior.equals("Buy")) {
				String itemId = split[1];
				String itemType = split[2];// 道具类型
				int itemCnt = Integer.valueOf(split[3]);// 道具数量
				long virtualCurrency = Long.valueOf(split[4]);// 价格
				String currencyType = split[5];// 钱币类型
				String consumePoint = split[6];// 消耗点

				DCItem.buy(itemId, itemType, itemCnt, virtualCurrency, currencyType, consumePoint);

			} else if (behavior.equals("Get")) {
				// 获取钱量
				String itemId = split[1];
				String itemType = split[2];// 道具类型
				int itemCnt = Integer.valueOf(split[3]);// 道具数量
				String reason = split[4];// 获取钱的原因
				DCItem.get(itemId, itemType, itemCnt, reason);

			} else if (behavior.equals("Use")) {

				// "Use" accepts five fields with an explicit type or four with none;
				// "Use#sword#2#quest" becomes consume("sword", "sword", 2, "quest"). Any other
				// length is ignored.
				if (split.length == 5) {
					String itemId = split[1];
					String itemType = split[2];// 道具类型
					int itemCnt = Integer.valueOf(split[3]);// 道具数量
					String reason = split[4];// 获取钱的原因

					DCItem.consume(itemId, itemType, itemCnt, reason);
				} else if (split.length == 4) {
					String itemId = split[1];
					String itemType = itemId;
					int itemCnt = Integer.valueOf(split[2]);// 道具数量
					String reason = split[3];// 获取钱的原因

					DCItem.consume(itemId, itemType, itemCnt, reason);
				}
			}
		}
	}

	public void GoldChange(String data) {
		Log.i(LOGTAG, "GoldChange--data->" + data);
		if (data != null && !data.equals("")) {
			String[] split = data.split(SEPARATOR);
			String behavior = split[0];// 动作类型
			// Both branches expect "action#amount#total#coinType#reason"; "Use#50#150#gold#shop"
			// becomes lost("shop", "gold", 50, 150).
			if (behavior.equals("Get")) {
				// 获取钱量
				String reason = split[4];// 获取钱的原因
				int gain = Integer.valueOf(split[1]);// 获取钱量
				int total = Integer.valueOf(split[2]);// 剩余钱量
				String coinType = split[3];// 钱币类型
				DCCoin.gain(reason, coinType, gain, total);

			} else if (behavior.equals("Use")) {// 花钱
				String reason = split[4];// 获取钱的原因,花在了哪个物品上
				int gain = Integer.valueOf(split[1]);// 花的钱量
				int total = Integer.valueOf(split[2]);// 花费之后剩余钱量
				String coinType = split[3];// 钱币
				DCCoin.lost(reason, coinType, gain, total);

			}
		}
	}

	public void ShareGame() {
		Log.i(LOGTAG, "ShareGame");//分享
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The install check runs on the UI thread before any dialog, so without the
				// package only a toast appears.
				if(isAvilible(mActivity, "com.tencent.mm"))
				{
					AlertDialog alertDialog = new AlertDialog.Builder(mActivity)
							.setPositiveButton("分享朋友圈", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialogInterface,
													int i) {

									// true selects WXSceneTimeline and false WXSceneSession in
									// shareLink.
									shareLink(true);

								}
							}).setNegativeButton("分享好友", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
													int which) {

									shareLink(false);

								}
							}).setTitle("分享").create();// 创建
					alertDialog.show();// 显示
				}
				else
				{

					Toast.makeText(mActivity, "请先安装微信", Toast.LENGTH_SHORT).show();

				}
			}
		});

	}

	// 通过包名检查APP是否已安装
	public boolean isAvilible(Context context, String packageName) {
		// Scans the whole installed list with a case-insensitive match; any exception during the
		// scan is printed and reported as not installed.
		try {
			final PackageManager packageManager = context.getPackageManager();
			List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);

			for (int i = 0; i < pinfo.size(); i++) {
				if ((pinfo.get(i).packageName).equalsIgnoreCase(packageName))
					return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	// 分享页面链接到微信
	private void shareLink(boolean isShareFriend) {
		try {
			WXWebpageObject wxWebpageObject = new WXWebpageObject();
			wxWebpageObject.webpageUrl = "http://share.example";
			WXMediaMessage msg = new WXMediaMessage(wxWebpageObject);
			msg.title = "超燃竞速，释放你的激情！";
			msg.description = "3D水上世界，逆天画质，宏大场景；多元化竞速模式，玩法嗨翻天！";
			// The thumbnail is decoded from the app's icon drawable on every share; any exception
			// while building or sending is only printed.
			Bitmap thumb = BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.icon);
			msg.setThumbImage(thumb);
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			// Tags the request with "webpage" followed by the current milliseconds, so two shares
			// in the same millisecond get the same tag.
			req.transaction = buildTransaction("webpage");
			req.message = msg;
			if (isShareFriend)
				req.scene = SendMessageToWX.Req.WXSceneTimeline;
			else
				req.scene = SendMessageToWX.Req.WXSceneSession;
			api.sendReq(req);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private String buildTransaction(String type) {
		return (type == null) ? String.valueOf(System.currentTimeMillis())
				: type + System.currentTimeMillis();
	}

	/**
	 * With a 13-digit millisecond count, the random part 100000 to 9099999 adds 6 or 7 digits, so
	 * the result is always cut to 16. Example: 1234567890123 and 5000000 give "1234567890123500".
	 */
	private String generateOrderId() {
		Random random = new Random();
		// 生成16位订单id.
		String orderId = "" + System.currentTimeMillis()
				+ (100000 + random.nextInt(9000000));
		if (orderId.length() >= 16) {
			orderId = orderId.substring(0, 16);
		}

		return orderId;
	}

	private void initWoChengSDK() {
		// The init result is ignored, and later pay calls do not wait for this callback.
		VCCommonSdkInterface.init(mActivity, new IWCPayInitCallBack() {
			@Override
			public void onInitFinish(int result, String msg) {
			}
		});
	}

	private void WoChengPay(String itemId, int Price) {

		try {
			ApplicationInfo appInfo = mActivity.getPackageManager()
					.getApplicationInfo(mActivity.getPackageName(),
							PackageManager.GET_META_DATA);
			// Looked up on each payment so the listener below reports the current channel.
			DC_CHANNEL_Name = appInfo.metaData.getString("DC_CHANNEL");
			Log.e("DC_CHANNEL_Name = ", DC_CHANNEL_Name);
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}
		String itemName = "";

		// Maps item ids to "id#desc" entries; the second field becomes the product name, and an
		// entry without '#' throws ArrayIndexOutOfBoundsException.
		Map<String, String> UnicomTxt = FileUtils.getAssetFile(mActivity,
				"WoCheng.txt");
		String iteminfo = UnicomTxt.get(itemId);
		if (iteminfo == null) {
			Toast.makeText(mActivity, "购买失败,计费点不存在！", Toast.LENGTH_SHORT).show();
		} else {
			String orderId = generateOrderId();
			String[] strings = iteminfo.split(SEPARATOR);
			int sp = 2; // 长度为 id#desc格式
			itemName = strings[sp - 1];
			// Converts whole units to hundredths, so price 6 is sent as 600.
			int NewPrice = Price * 100; //沃陈支付费用换成分
			HashMap<String, Object> payParams = new HashMap<String, Object>();
			payParams.put("propName", itemName);


			payParams.put("propPrice", NewPrice);
			payParams
					.put("exData", "cp自定义参数");
			VCCommonSdkInterface.pay(mActivity,
					payParams, new VCPayResultListener() {

						@Override
						public void onSuccess(
								String msg) {
							// On success the toast, analytics record, native "1#itemId" result and
							// server log happen in that order; cancel and failure send only "0"
							// without the item id.
							Toast.makeText(mActivity, "支付成功！",
									Toast.LENGTH_LONG).show();
							// 添加DataEye付费点
							submitToDataEye(orderId, itemId, Price,
									DC_CHANNEL_Name);
							// 回调成功接口
							onCPayResult("1" + SEPARATOR + itemId);
							Map<String, String> YYMap = new HashMap<String, String>();
							YYMap.put("channelID", DC_CHANNEL_Name);
							YYMap.put("orderId", orderId);
							YYMap.put("returnCode", "支付成功！"+msg);
							PushLogToServer(GetAllPayParams(YYMap));

						}

						@Override
						public void onCanceled(String msg) {
							Toast.makeText(mActivity, "支付取消！", Toast.LENGTH_LONG)
									.show();
							// 回调取消接口
							onCPayResult("0");
							Map<String, String> YYMap = new HashMap<String, String>();
							YYMap.put("channelID", DC_CHANNEL_Name);
							YYMap.put("orderId", orderId);
							YYMap.put("returnCode", "支付取消！");
							PushLogToServer(GetAllPayParams(YYMap));

						}

						@Override
						public void onFailed(String errCode, String msg) {
							Toast.makeText(mActivity, "支付失败！",Toast.LENGTH_LONG).show();
							// 回调失败接口
							onCPayResult("0");
							Map<String, String> YYMap = new HashMap<String, String>();
							YYMap.put("channelID", DC_CHANNEL_Name);
							YYMap.put("orderId", orderId);
							YYMap.put("returnCode", "支付失败！"+errCode+":"+msg);
							PushLogToServer(GetAllPayParams(YYMap));
						}

					});
		}

	}

	/**
	 * Posts to the UI thread, so it is callable from worker threads such as the redeem thread.
	 */
	private void ShowToast(final String msg){
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(mActivity, msg, Toast.LENGTH_LONG).show();
			}
		});
	}

	/**
	 * Fire-and-forget: the response is ignored and errors are only printed, so payment flow never
	 * waits on this.
	 */
	private void PushLogToServer(final String msg) {

		new Thread() {
			@Override
			public void run() {

				String urlStr = System.getProperty(SERVER_PROPERTY, SERVER_DEFAULT) + "/logs/";
				Map<String, String> params = new HashMap<String, String>();
				params.put("id", "1");
				params.put("log", msg);
				try {
					NetUtils.httpGet(urlStr, params);

				} catch (Exception e) {
					e.printStackTrace();


				}
			}
		}.start();
	}
	/**
	 * Joins each entry as "key=value#", keeping the trailing separator; {orderId=1} gives
	 * "orderId=1#". HashMap order is unspecified, and a null map gives the text "null".
	 */
	private String GetAllPayParams(Map<String, String> payResp) {
		String params = "null";
		if (payResp != null) {
			StringBuilder sb = new StringBuilder();
			Iterator<Map.Entry<String, String>> iterator = payResp.entrySet().iterator();
			while (iterator.hasNext()) {
				Map.Entry<String, String> entry = iterator.next();
				sb.append(entry.getKey() + "=" + entry.getValue() + SEPARATOR);
			}
			params = sb.toString();
		}
		return params;
	}


	// 微信分享结果通知native层
	public static native void onCShareResultResult(boolean result);

	// 支付结果通知native层
	public static native void onCPayResult(String chargeData);

	// 登录结果通知native层
	public static native void onCLoginResult(boolean result);
	
	// 退出结果通知native层
	public static native void onCLoginOutResult(boolean result);

	/**
	 *
	 * @param data
	 *            兑换码数据
	 */
	public static native void onCGetActivationData(String data);

}

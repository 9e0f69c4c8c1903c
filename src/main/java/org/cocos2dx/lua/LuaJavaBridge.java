/*
 * Connects the Lua game layer to Android. Lua calls these static methods, and callPlatformFunc
 * takes a JSON string whose "func" field picks an action to run on the UI thread, such as login,
 * logout, payment, role upload, exit dialog, toast, toolbar or restart. Results go back through
 * pushPlatformFunc, which queues a pipe-separated string on the GL thread for the Lua function
 * registered by setPlatfromListener. Role fields stored by a submitExtendData call are reused by
 * later pay calls, so pay sends the last submitted role, or empty strings before any. mContext is
 * read once at class load, and the methods that use it return early or return a default when it is
 * null.
 */
package org.cocos2dx.lua;

import android.content.Intent;
import android.util.DisplayMetrics;
import android.util.Log;

import com.fenrozo.mytest.R;
import com.quicksdk.Payment;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class LuaJavaBridge {
	private static String TAG = "Legend";
	/**
	 * Captured once when the class initializes and not reassigned in this class, so if
	 * AppActivity.getContext() is still null at that moment, every null-guarded method below does
	 * nothing for the life of the process.
	 */
	private static Cocos2dxActivity mContext = (Cocos2dxActivity) AppActivity.getContext();
	/**
	 * Lua function handle set by setPlatfromListener; 0 means no listener, and pushPlatformFunc
	 * then drops events.
	 */
	private static int platformListener = 0;
	/**
	 * These role fields start empty, are filled by the submitExtendData branch and are read by the
	 * pay branch to build its GameRoleInfo.
	 */
	private static String mRoleId = "";
	private static String mRoleName = "";
	private static String mServerId = "";
	private static String mServerName = "";
	private static String mRoleLevel = "";
	private static String mRoleVIP = "";
	private static String mSubtype = "";
	private static String mRoleGender = "";
	private static String mRoleJob = "";
	private static String mCreateTime = "";

    public static void callPlatformFunc(String dict) {
        if (null == mContext)
        {
            return;
        }
        try{
        	// Parsing happens on the calling thread, so a malformed string or a missing "func" key
        	// throws JSONException here and is printed at the bottom before anything is posted to
        	// the UI thread.
        	final JSONObject jsonObject = new JSONObject(dict);
        	final String func = jsonObject.getString("func");
	        
        	// SDK and dialog calls are posted to the UI thread; jsonObject and func are final so
        	// the Runnable can capture them.
        	mContext.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					// Any exception in a branch is printed and swallowed, so Lua receives no
					// failure signal from this call.
					try {
						Log.e(TAG, "---callPlatformFunc is:--->" + func);
						if(func.equals("login")) {
							AppActivity.instance.doSdkLoginInit();
						} else if (func.equals("relogin")) {
							User.getInstance().logout(AppActivity.instance);
			            } else if(func.equals("pay")) {
			            	// optInt yields 0 for a missing or non-numeric field; the "goodsname"
			            	// value is used below both as the order count and as the goods ID.
			            	int goodsID = jsonObject.optInt("goodsname");
			            	int goodsPrice = jsonObject.optInt("goodsprice");
			            	String zoneName = jsonObject.optString("zoneName");
			            	String roleName = jsonObject.optString("roleName");
			    			String price = String.valueOf(goodsPrice);
			    			String extendInfo = jsonObject.optString("extendinfo");
			    			
			    			// The amount is the integer price widened to double, for example
			    			// goodsprice 30 gives 30.0.
			    			Double Amount = (double)goodsPrice;
			    			// The game-side order ID is the current time in milliseconds as a
			    			// decimal string.
			    			String orderId = System.currentTimeMillis() + "";
			    			Log.e("extendinfo", extendInfo);
			    			GameRoleInfo gameRoleInfo = new GameRoleInfo();//用户信息
			    			gameRoleInfo.setServerID(mServerId);//上传服务器ID，请注意这里要上传server id，不是server name
			    			gameRoleInfo.setServerName(mServerName);//上传服务器名称
			    			gameRoleInfo.setGameRoleName(mRoleName);//上传角色名字
			    			gameRoleInfo.setGameRoleID(mRoleId);//上传角色ID
			    			gameRoleInfo.setGameUserLevel(mRoleLevel);//上传角色等级
			    			gameRoleInfo.setVipLevel(mRoleVIP);//上传vip等级
			    			gameRoleInfo.setGameBalance("");//上传角色拥有的金额
			    			gameRoleInfo.setPartyName("");//上传工会或帮派，没有则上传空字符串
							gameRoleInfo.setRoleCreateTime(mCreateTime);
							
							//2.订单信息的设置
				            OrderInfo orderInfo = new OrderInfo();
				            orderInfo.setCpOrderID(orderId); //设置游戏商订单ID
				            orderInfo.setGoodsName("元宝");//设置商品名称
				            orderInfo.setCount(goodsID);//设置购买商品的个数
				            orderInfo.setAmount(Amount);//设置购买商品的总金额
				            orderInfo.setGoodsDesc("元宝");//设置商品描述
				            orderInfo.setGoodsID(Integer.toString(goodsID));//设置商品ID
							orderInfo.setExtrasParams(extendInfo);
							
							// Hands the order and role to the payment SDK; the outcome arrives
							// through SDK callbacks, not through this method.
							Payment.getInstance().pay(AppActivity.instance, orderInfo, gameRoleInfo);
			    			
			    			Log.e(TAG, "dbAmount" + Amount);
		    			} else if (func.equals("submitExtendData")) {
		    				try {
								// getString throws if any of these ten keys is missing, which
								// skips both the stored-field update and the upload; the exception
								// is printed by the catch below.
								String subType = jsonObject.getString("subType");
								String roleId = jsonObject.getString("roleId");
								String roleName = jsonObject.getString("roleName");
								String roleLevel = jsonObject.getString("roleLevel");
								String zoneId = jsonObject.getString("zoneId");
								String zoneName = jsonObject.getString("zoneName");
								String roleGender = jsonObject.getString("roleGender");
								String roleJob = jsonObject.getString("roleJob");
								String roleVip = jsonObject.getString("roleVip");
								String createTime = jsonObject.getString("createTime");
								
								// The fields are saved before the upload so that a later pay call
								// uses this role.
								mSubtype = subType;
								mRoleId = roleId;
								mRoleName = roleName;
								mRoleLevel = roleLevel;
								mServerId = zoneId;
								mServerName = zoneName;
								mRoleGender = roleGender;
								mRoleJob = roleJob;
								mRoleVIP = roleVip;
								mCreateTime = createTime;
								
								GameRoleInfo gameRoleInfo = new GameRoleInfo();//用户信息
								gameRoleInfo.setServerID(mServerId);//上传服务器ID，请注意这里要上传server id，不是server name
								gameRoleInfo.setServerName(mServerName);//上传服务器名称
								gameRoleInfo.setGameRoleName(mRoleName);//上传角色名字
								gameRoleInfo.setGameRoleID(mRoleId);//上传角色ID
								gameRoleInfo.setGameBalance("");//上传角色拥有的金额
								gameRoleInfo.setVipLevel(mRoleVIP);//上传vip等级
								gameRoleInfo.setGameUserLevel(mRoleLevel);//上传角色等级
								gameRoleInfo.setPartyName("");//上传工会或帮派，没有则上传空字符串
								gameRoleInfo.setRoleCreateTime("");//上传角色创建时间戳
								gameRoleInfo.setPartyId("");
								gameRoleInfo.setGameRoleGender(mRoleGender);
								//setGameRolePower(java.lang.String gameRolePower) 设置角色战力(上传试玩值或者字符串"")
								gameRoleInfo.setGameRolePower("");
								//setPartyRoleId(java.lang.String partyRoleId)设置用户帮派的角色ID(上传试玩值或者字符串"")
								gameRoleInfo.setPartyRoleId("");
								//setPartyRoleName(java.lang.String partyRoleName)设置用户帮派的角色名(上传试玩值或者字符串"")
								gameRoleInfo.setPartyRoleName("");
								//setProfessionId(java.lang.String professionId)设置角色职业ID(上传试玩值或者字符串"")
								gameRoleInfo.setProfessionId("");
								//setProfession(java.lang.String profession)设置角色职业名称(上传试玩值或者字符串"")
								gameRoleInfo.setProfession("");
								//setFriendlist(java.lang.String friendlist)设置角色好友列表(上传试玩值或者字符串"")
								gameRoleInfo.setFriendlist("");
								// This later call replaces the empty create time set above, so the
								// uploaded info carries the createTime value.
								gameRoleInfo.setRoleCreateTime(mCreateTime);
								
								// subType "2" uploads with enterGame true, and "3" or "4" with
								// false; any other value only updates the stored fields. A
								// compareTo result of 0 is the same test as equals.
								if (subType.compareTo("2") == 0) {
									PlatformSDK.submitExtendData(gameRoleInfo, true);
								}

								if (subType.compareTo("3") == 0
										|| subType.compareTo("4") == 0) {
									PlatformSDK.submitExtendData(gameRoleInfo, false);
								}
								
							} catch (JSONException e) {
								e.printStackTrace();
							}
		    				
		    			} else if(func.equals("showExit")){
		            		// PlatformSDK.showExit ignores repeat calls while its own dialog is
		            		// open.
		            		PlatformSDK.showExit(mContext, true);
		            	} else if (func.equals("getSlist")) {
		                	// The answer goes back asynchronously as a setInfo event through
		                	// pushPlatformFunc instead of as a return value.
		                	LuaJavaBridge.pushPlatformFunc("setInfo|" + R.string.list_acc);
		                } else if (func.equals("getDl")) {
		            		
		            	} else if (func.equals("alert")) {
		            		// getString and getInt throw on a missing msg or time; the outer catch
		            		// prints the error and no toast appears.
		            		String msg = jsonObject.getString("msg");
		            		int time = jsonObject.getInt("time");
		            		PlatformSDK.showAlert(mContext, msg, time);
		            	} else if (func.equals("showToolBar")) {
		            		PlatformSDK.switchToolBar(mContext, true);
		            	} else if(func.equals("restart")){
		        			// Fetches the launcher intent for this package, starts it with
		        			// CLEAR_TOP, then kills the current process so the app comes back as a
		        			// new start.
		        			Intent i = Cocos2dxActivity.getContext().getPackageManager()
		        					.getLaunchIntentForPackage(Cocos2dxActivity.getContext().getPackageName());
		        			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		        			Cocos2dxActivity.getContext().startActivity(i);
		        			android.os.Process.killProcess(android.os.Process.myPid());
		            	} else if (func.equals("hideToolBar")) {
		            		PlatformSDK.switchToolBar(mContext, false);
		            	} else if (func.equals("doSdkLoginInit")) {
		            		
		            	}else if (func.equals("initSdk")) {
		            		
		            	}
					} catch (Exception e) {
						e.printStackTrace();
					}
					
				}
        	});
        } catch(JSONException e)
        {
        	e.printStackTrace();
        }
    }
    
    /**
     * Stores the Lua handle before initToLua pushes onInit. The order matters because
     * pushPlatformFunc checks the handle and drops the event while it is 0.
     */
    public static void setPlatfromListener(int cb) {
    	platformListener = cb;
    	PlatformSDK.initToLua(AppActivity.instance);
    }
    
    public static void pushPlatformFunc(final String eventDict) {
    	if (null == mContext)
    		return;
    	// Lua callbacks run on the GL thread, so events from the UI or network threads are queued
    	// there. The listener is read when the Runnable runs, not when it is queued.
    	mContext.runOnGLThread(new Runnable() {
            @Override
            public void run() {
            	if (0 != platformListener) {
            		Cocos2dxLuaJavaBridge.callLuaFunctionWithString(platformListener,  eventDict);       	
            	}
            }
    	});
    }
    
	////////////////////////////////////////////////////////////////////////////////
	//
	// 描述：使用浏览器打开特定页面
	// 参数：
	//   url    页面地址
	// 返回：   无
	public static void openURL(String url) {
		if (null == mContext)
			return;
		// Returns silently when there is no context.
		YileUtil.openURL(mContext, url);
	}
    
	////////////////////////////////////////////////////////////////////////////////
	//
	// 描述：显示提示信息（可重复触发）
	// 参数：
	//   message      提示信息
	//   duration     显示时长
	// 返回：       无
	public static void showToast(String message, int duration) {
		if (null == mContext)
			return;
		// Repeated calls each show a toast, with duration passed through unchanged.
		YileUtil.showToast(mContext, message, duration);
	}
	
	////////////////////////////////////////////////////////////////////////////////
	//
	// 描述：获取配置参数信息
	// 参数：
	//    key   工程配置项目名称
	//            system_code			标识码
	//            system_name			系统类型
	//            platform_name		平台名称
	//            platform_tag			平台标志
	//            platform_id			平台ID
	//            app_sku				应用程序标识
	//            version				应用版本
	//            version_code			应用版本编码
	//            assets_code			返回空字符串
	//            device_size			屏幕分辩率（宽|高）
	// 返回：       配置值字符串，未知项目返回空字符串
	public static String getConfigString(String key) {
		// A chain of key comparisons. A null key throws NullPointerException at the first equals,
		// and an unknown key falls through to the empty string.
		if (null == mContext)
			return "";
		if (key.equals("system_code"))
			return YileUtil.getUUID(mContext);
		if (key.equals("system_name"))
			return YileUtil.getSystemName();
		if (key.equals("platform_name"))
			return mContext.getString(R.string.platform_name);
		if (key.equals("platform_tag"))
			return mContext.getString(R.string.platform_tag);
		if (key.equals("platform_id"))
			return mContext.getString(R.string.platform_id);
		if (key.equals("app_sku"))
			return mContext.getString(R.string.app_sku);
		if (key.equals("version"))
			return mContext.getString(R.string.game_version);
		if (key.equals("version_code"))
			return mContext.getString(R.string.game_version_code);
		// The assets_code body is empty, so it falls through to the final return "", as the header
		// says.
		if (key.equals("assets_code")) {
			
		}
		if (key.equals("device_size")) {
			DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
			// For example, a 1080 by 1920 screen gives "1080|1920".
			return  metrics.widthPixels + "|" + metrics.heightPixels;
		}
		return "";
	}
	
	////////////////////////////////////////////////////////////////////////////////
	//
	// 描述：获取当前的网络状态
	// 参数：   无
	// 返回：   网络状态
	public static int getNetState() {
		if (null == mContext)
			return 0;
		// Returns 0 when there is no context; otherwise the value comes from YileUtil.
		return YileUtil.getNetState(mContext);
	}
	
	////////////////////////////////////////////////////////////////////////////////
	//
	// 描述：显示特效
	// 参数：   message    特效描述
	// 返回：   无
	public static void showActivityIndicator(String message) {
		if (null == mContext)
			return;
		YileUtil.showActivityIndicator(mContext, message);
	}
	
	////////////////////////////////////////////////////////////////////////////////
	//
	// 描述：隐藏特效
	// 参数：   无
	// 返回：   无
	public static void hideActivityIndicator() {
		if (null == mContext)
			return;
		YileUtil.hideActivityIndicator(mContext);
	}
	
	////////////////////////////////////////////////////////////////////////////////
	//
	// 描述：获取版本号
	// 参数：   无
	// 返回： 版本号
	public static String getVersion() {
		if (null == mContext)
			return "";
		return YileUtil.getVersion(mContext);
	}
	
	////////////////////////////////////////////////////////////////////////////////
	//
	// 描述：获取版本编码
	// 参数：   无
	// 返回： 版本编码
	public static int getVersionCode() {
		// Returns 0 when there is no context, the same default as getNetState.
		if (null == mContext)
			return 0;
		return YileUtil.getVersionCode(mContext);
	}
	
	////////////////////////////////////////////////////////////////////////////////
	//
	// 描述：程序重新启动
	// 参数：   无
	// 返回：   无
	public static void restartApp() {
		if (null == mContext)
			return;
		YileUtil.restartApp(mContext);
	}
	
	////////////////////////////////////////////////////////////////////////////////
	//
	// 描述：安装应用
	// 参数： file  安装文件路径
	// 返回：  无
	public static void installApk(String file) {
		if (null == mContext)
			return;
		YileUtil.installApk(mContext, file);
	}

	////////////////////////////////////////////////////////////////////////////////
	//
	// 描述：检测存储卡状态
	// 参数： 无
	// 返回： 如果存储卡正常，返回（true），否则返回（false）
	public static boolean existSDCard() {
		// Takes no context, so unlike the methods above it has no null check.
		return YileUtil.existSDCard();
	}
	
	////////////////////////////////////////////////////////////////////////////////
	//
	// 描述：获取存储卡路径
	// 参数： 无
	// 返回： 返回存储卡路径
	public static String getSDCardPath() {
		return YileUtil.getSDCardPath();
	}
}

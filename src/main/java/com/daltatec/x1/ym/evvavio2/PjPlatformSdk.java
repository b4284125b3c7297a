/*
 * Adapts YMGameSDKManager's account and payment calls to the IQdSDKAbstract interface that
 * PlatformHelper drives. The constructor calls _Qdinit, which initializes the SDK and installs a
 * user listener. A login success reports the channel name for the SDK id, plus the user's openid,
 * session and token, through PlatformHelper.loginResult. login_flag is set to 1 by either logout
 * path and cleared only by the next login success, so at most one logout request or relogin
 * happens between logins. is_first_login decides which code setExtData receives.
 */
package com.daltatec.x1.ym.evvavio2;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import net.draroren.android.YMGameSDKManager;
import net.draroren.android.base.interfaces.YMInitSDKListener;
import net.draroren.android.base.interfaces.YMPayResultListener;
import net.draroren.android.base.interfaces.YMUserListener;
import net.draroren.android.base.model.YMGameRoleInfo;
import net.draroren.android.base.model.YMPayInfo;
import net.draroren.android.base.model.YMUser;

import org.cocos2dx.lib.IQdSDKAbstract;
import org.cocos2dx.lib.PlatformHelper;

public class PjPlatformSdk implements IQdSDKAbstract {

	private static final String TAG = PjPlatformSdk.class.getName();
	private static String appid = "YOUR_APP_ID";										//互游分配给你游戏的appid
	private static String appSecret = "YOUR_APP_SECRET"; 	//互游分配给你游戏的密钥
	
	public static boolean is_login = false;
	
	private Activity mContext = null;
	private int mLoginState = 0;
	
	private int login_flag = 0;
	
	SdkList sdk_list;
	
	private boolean is_first_login = false;
	
	public PjPlatformSdk(Activity ctx) {
		Log.e(">>>>>>>>>>>>", "Activity init done");
		_Qdinit(ctx);
	}

	

	@Override
	public void _QdSendStatistic(int arg0, String arg1) {

	}

	@Override
	public void _Qdexit() {
	}

	@Override
	public String _QdgetChannelId() {
		return "";
	}

	@Override
	public String _QdgetError(String arg0) {
		return null;
	}

	@Override
	public int _QdgetLoginState(String arg0) {
		return 0;
	}

	@Override
	public String _QdgetPlatformAppId() {
		return "";
	}

	// 初始化游戏
	@Override
	public void _Qdinit(Activity act) {
		Log.e(">>>>>>>>>>>>", "owan _Qdinit");
		this.mContext = act;
		
		// Built before the user listener is set, because onLoginSuccess looks up channel names in
		// it.
		sdk_list = new SdkList();
		
		//初始化SDK
        YMGameSDKManager.getInstance().initYmFxSDK(mContext, appid, appSecret, false,new YMInitSDKListener() {

			@Override
			public void onInitFinish(int resultCode, String msg) {
				
			}
		});
        
        //设置登陆监听
        YMGameSDKManager.getInstance().setUserListener(mContext, new YMUserListener() {

			@Override
			public void onLogout(Object msg) {
				// Ignores an SDK logout if a game logout or an earlier SDK logout already set the
				// flag since the last login.
				if(login_flag==0)
				{
					login_flag = 1;
					is_first_login = false;
					PlatformHelper.reLogin();
				}
			}

			@Override
			public void onLoginSuccess(YMUser user, Object msg) {
				// 登陆成功
				Log.e(">>>>>>>>>>>>", "onLoginSuccess");
				int sdk_id = YMGameSDKManager.getInstance().getSDKId();
				// getSdkName returns null for an id missing from the table. For example, id 63
				// gives "pj".
				PlatformHelper.setDitchName(sdk_list.getSdkName(sdk_id));
				PlatformHelper.setRootDitchName("pj");
				// 登陆结果 成功或者失败
				int loginState = 1;
				// 返回错误码，先传空串
				String loginMsg = "";
				// 用户ID
				String userId = "";
				// 保留字段
				String extra = "";
				// The array alternates keys and values: openid, session and token from the user,
				// then sdk_id as a decimal string.
				PlatformHelper.loginResult(loginState, loginMsg, userId, extra,
						new String[] { "openid", user.getOpenId(), "session", user.getSession(), "token", user.getToken(), "sdk_id", ""+sdk_id });
				// Clearing the flag re-arms a single logout or relogin for this login.
				login_flag = 0;
				
				YMGameSDKManager.getInstance().showToolBar(mContext);
				
				// Makes the next _QdsetUserInfo call take one of its first-login branches.
				is_first_login = true;
				PjPlatformSdk.is_login = true;
			}

			@Override
			public void onLoginFailed(String msg, Object arg1) {
				Log.e(">>>>>>>>>","onLoginFailed");
			}

		});
        
		
	}

	@Override
	public void _Qdlogin(String arg0, String arg1, String arg2, Object arg3) {
		
	}

	@Override
	public void _Qdlogout(String arg0) {
		
		// Both flags are cleared at once on the calling thread, before the UI-thread work below
		// runs.
		is_first_login = false;
		
		is_login = false;
		
		mContext.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if(login_flag==0)
				{
					login_flag = 1;
					// The flag is set to 1 whether or not the SDK supports logout, so an onLogout
					// callback that follows does not call PlatformHelper.reLogin.
					if (YMGameSDKManager.getInstance().isSupportLogout()) {
						YMGameSDKManager.getInstance().logout(mContext, "logout");
					}
				}
				YMGameSDKManager.getInstance().hideToolBar(mContext);
			}
			
		});
		
	}

	@Override
	public void _QdopenLogin() {
		mContext.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Log.e(">>>>>>", "_QdopenLogin");
				YMGameSDKManager.getInstance().login(mContext, "login");
			}
		});
	}

	@Override
	public void _QdopenPay(int level, int productId, int price,
			int vipLevel, int role_id, int server_id,
			String product_name, String number,
			String role_name, String notify_url, float ratio, String server_name,
			String rsa_sign, String channelid, String extension, String product_id) {

		// Role id, level and server id become strings by concatenation; the remaining fields are
		// fixed values.
		YMGameRoleInfo roleInfo = new YMGameRoleInfo(role_id + "", role_name, level + "", 0, server_id + "", server_name, "帮派", "");

		// 金额以分为单位
		final YMPayInfo payInfo = new YMPayInfo(price * 100, "元宝", productId, roleInfo, rsa_sign, "元宝套餐");
		
		// payInfo is final so that the Runnable can capture it; the SDK pay call runs on the UI
		// thread.
		mContext.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				YMGameSDKManager.getInstance().pay(mContext, payInfo, new YMPayResultListener() {
					@Override
					public void onPayResult(int resultCode, String msg) {
						// Codes 0, 1 and 2 show success, failure and finished toasts; any other
						// code shows nothing.
						switch (resultCode) {
						case 0:
							Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
							break;
						case 1:
							Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
							break;
						case 2:
							Toast.makeText(mContext, "支付结束", Toast.LENGTH_SHORT).show();
							break;
						}
					}
				});
			}
		});
	}

	@Override
	public void _QdopenUserPanel() {
	}

	@Override
	public void _QdsetUserInfo(int type, int role_id, int server_id,
			String role_scene, String guild_name, String role_name,
			String server_name, int role_level, String vip_level) {
		
		YMGameRoleInfo roleInfo = new YMGameRoleInfo(role_id + "", role_name, role_level + "", 0, server_id + "", server_name, "帮派", "");
		
		// The first call after a login sends code 3 if role_level is 1, otherwise code 1. Each
		// later call sends code 2. For example, logging in at level 5 sends 1, then 2 on every
		// update after that.
		if(is_first_login && role_level==1)
		{
			is_first_login = false;
			YMGameSDKManager.getInstance().setExtData(mContext, 3, roleInfo);
		}
		else if(is_first_login)
		{
			is_first_login = false;
			YMGameSDKManager.getInstance().setExtData(mContext, 1, roleInfo);
		}
		else
		{
			YMGameSDKManager.getInstance().setExtData(mContext, 2, roleInfo);
		}
		
	}
}

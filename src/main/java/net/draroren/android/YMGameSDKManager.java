/*
 * Adapts the base SDK manager to the channel SDK. Init registers an EvvaVioSdkListener, login and
 * logout go to EvvaVioUser, and each lifecycle call is forwarded to YHSDK before the base class
 * sees it. A purchase runs in two stages: pay or charge sends the order to ApiManager.createOrder,
 * whose callback passes the reply to handleResult; onCreateOrder, given the order id and exchange
 * rate, then builds YHPayParams and starts the channel payment. Package fields hold the state
 * shared with the listener and Runnables: loginParam, logoutParam and exitListener are stored
 * before the matching channel call, and gameRoleInfo from setExtData feeds role-data submission.
 */
package net.draroren.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.evvavio.sdk.UserExtraData;
import com.evvavio.sdk.YHLogger;
import com.evvavio.sdk.YHPayParams;
import com.evvavio.sdk.YHSDK;
import com.evvavio.sdk.plugin.EvvaVioPay;
import com.evvavio.sdk.plugin.EvvaVioUser;

import net.sdk.core.common.base.utils.AppUtils;
import net.sdk.core.common.base.utils.ThreadUtils;
import net.draroren.android.base.api.ApiManager;
import net.draroren.android.base.core.BaseSDKManager;
import net.draroren.android.base.core.ListenerManager;
import net.draroren.android.base.global.GlobalConfig;
import net.draroren.android.base.interfaces.YMExitListener;
import net.draroren.android.base.interfaces.YMInitSDKListener;
import net.draroren.android.base.interfaces.YMPayResultListener;
import net.draroren.android.base.log.LogUtil;
import net.draroren.android.base.model.YMChargeInfo;
import net.draroren.android.base.model.YMGameRoleInfo;
import net.draroren.android.base.model.YMOrderInfo;
import net.draroren.android.base.model.YMPayInfo;

public class YMGameSDKManager extends BaseSDKManager {
    /**
     * Single shared instance, created on the first getInstance call.
     */
    private static YMGameSDKManager ymGameInstance;
    /**
     * Stored by exit() so the quit Runnables can call it later from the posted thread.
     */
    YMExitListener exitListener = null;
    /**
     * Stored by logout() and handed back unchanged to the game's onLogout, for channel logouts and
     * for account switches.
     */
    Object logoutParam = null;
    /**
     * Stored by startLogin before the channel login starts, because both the success and the
     * failure path of onAuthResult pass it to handleResult.
     */
    Object loginParam = null;
    /**
     * Last role info given to setExtData, read by submitExtData. startPay and onCreateOrder use
     * the role info inside each order instead.
     */
    private YMGameRoleInfo gameRoleInfo = null;

    /**
     * 渠道初始化SDK
     */
    @Override
    public void initYmFxSDK(Activity activity, String appId, String appSecret, boolean debug, YMInitSDKListener ymInitSDKListener) {
        super.initYmFxSDK(activity, appId, appSecret, debug,ymInitSDKListener);
        initSdk(activity);
    }

    @Override
    public void login(Activity activity, Object param) {
       startLogin(activity, param);
    }
    @Override
    public void charge(Activity activity, YMChargeInfo chargeInfo, YMPayResultListener ymPayResultListener) {
        super.charge(activity, chargeInfo, ymPayResultListener);
        LogUtil.info("ymfxsdk_", this, "charge"+chargeInfo.toString());
        this.showLoading(activity, "Loading...");
        // startPay only starts the createOrder request; the channel payment itself is started
        // later, in onCreateOrder.
        this.startPay(activity,chargeInfo);
    }

    private void initSdk(final Activity activity) {
        YHLogger.DEBUG_MODES = GlobalConfig.isDebug();
        // The listener is set before init and onCreate, so it is already attached when the channel
        // SDK starts. It keeps this activity for the later verifyToken and handleResult calls.
        YHSDK.getInstance().setSDKListener(new EvvaVioSdkListener(this, activity));
        YHSDK.getInstance().init(activity);
        // onCreate is forwarded here by hand, because the lifecycle overrides below have no
        // onCreate.
        YHSDK.getInstance().onCreate();
    }

    private void startLogin(final Activity activity, Object param) {
        loginParam = param;
        // Login runs through YHSDK.runOnMainThread, unlike the other Runnables, which are posted
        // through ThreadUtils.
        YHSDK.getInstance().runOnMainThread(new LoginRunnable(this));
    }

    /**
     * Synchronized lazy creation, so concurrent first calls still share one instance.
     */
    public static synchronized YMGameSDKManager getInstance() {
        if (null == ymGameInstance) {
            ymGameInstance = new YMGameSDKManager();
        }

        return ymGameInstance;
    }

    /**
     * Builds UserExtraData with the given dataType and the stored role info and sends it to
     * EvvaVioUser. setExtData maps commands 1, 2 and 3 to types 3, 4 and 2, and onSureQuitResult
     * uses 5. Any exception, including one from the channel call, is logged rather than thrown, so
     * the quit and role-update callers carry on.
     */
    void submitExtData(Context context, int dataType){
        try {
            UserExtraData userExtraData = new UserExtraData();
            userExtraData.setDataType(dataType);

            // With no stored role info nothing is submitted, even though the data type was already
            // set.
            if(gameRoleInfo != null){
                int serverId = 0;
                try{
                    // For example, "12" gives 12, while "s12" throws and the other fields are
                    // still sent.
                    serverId = Integer.parseInt(gameRoleInfo.getSvrid());
                }catch (Throwable e){
                    // server id stays 0 when it is not a number
                }
                String serverName = gameRoleInfo.getSvrName();
                String roleId = gameRoleInfo.getRoleId();
                String roleName = gameRoleInfo.getRoleName();
                String roleLevel = gameRoleInfo.getRoleLevel();
                int nNum = gameRoleInfo.getBalance();
                // The role game name is always the literal "default"; the game name is the app
                // name read through AppUtils.
                String roleGameNameString = "default";
                String gameName = AppUtils.getAppName(context);
                
                userExtraData.setServerID(serverId);
                userExtraData.setServerName(serverName);
                userExtraData.setRoleID(roleId);
                userExtraData.setRoleName(roleName);
                userExtraData.setRoleLevel(roleLevel);
                userExtraData.setMoneyNum(nNum);
                userExtraData.setRoleGameName(roleGameNameString);
                userExtraData.setGameName(gameName);

                EvvaVioUser.getInstance().submitExtraData(userExtraData);
            }

        }catch (Throwable e){
            LogUtil.error("ymfxsdk_", YMGameSDKManager.class, e);
        }
    }

    /**
     * Both order types build the same createOrder arguments. They differ in the flag (1 for
     * YMPayInfo, 0 for YMChargeInfo), in how the amount is derived and in which callback carries
     * the result. An object of any other type sends no request.
     */
    private void startPay(final Activity activity, Object o) {
       if(o instanceof YMPayInfo){
            YMPayInfo payInfo = (YMPayInfo)o;
            YMGameRoleInfo gameRoleInfo = payInfo.getYMGameRoleInfo();
            int flag = 1;
            int nPay = payInfo.getTotal();
            String svrId = gameRoleInfo.getSvrid();
            String callBackInfo = payInfo.getCallBackInfo();
            String roleId = gameRoleInfo.getRoleId();
            String roleName = gameRoleInfo.getRoleName();
            String roleLevel = gameRoleInfo.getRoleLevel();
            int creditLeft = gameRoleInfo.getBalance();
            String desc = payInfo.getDesc();
            // The callback keeps o, so handleResult receives the very order object the game passed
            // in.
            ApiManager.getInstance().createOrder(activity, flag, nPay, svrId, callBackInfo, roleId, roleName, roleLevel, creditLeft, desc, new PayInfoCallback(this, activity, o));
       }

        if(o instanceof YMChargeInfo){
            YMChargeInfo chargeInfo = (YMChargeInfo)o;
            YMGameRoleInfo gameRoleInfo = chargeInfo.getYMGameRoleInfo();
            int flag = 0;
            // The amount is unit price times default count, computed in int: for example, 600 and
            // 2 give 1200.
            int nPay = chargeInfo.getUnitPrice()*chargeInfo.getDefaultCount();
            String svrId = gameRoleInfo.getSvrid();
            String callBackInfo = chargeInfo.getCallBackInfo();
            String roleId = gameRoleInfo.getRoleId();
            String roleName = gameRoleInfo.getRoleName();
            String roleLevel = gameRoleInfo.getRoleLevel();
            int creditLeft = gameRoleInfo.getBalance();
            String desc = chargeInfo.getDesc();
            ApiManager.getInstance().createOrder(activity, flag, nPay, svrId, callBackInfo, roleId, roleName, roleLevel, creditLeft, desc, new ChargeInfoCallback(this, activity, o));
        }
    }
    @Override
    public void setExtData(Activity activity, int nCmd, YMGameRoleInfo gameRoleInfo) {
        super.setExtData(activity, nCmd, gameRoleInfo);
        // The role info is stored before the switch, so submitExtData below sees the new values.
        this.gameRoleInfo = gameRoleInfo;
        // Commands 1, 2 and 3 map to channel data types 3, 4 and 2. Any other nCmd stores the role
        // info but submits nothing.
        switch (nCmd){
            case 1:
                submitExtData(activity, 3);
                break;
            case 2:
                submitExtData(activity, 4);
                break;
            case 3:
                submitExtData(activity, 2);
                break;

        }
    }
    
    @Override
    public void pay(Activity activity, YMPayInfo payInfo, YMPayResultListener ymPayResultListener) {
        super.pay(activity, payInfo, ymPayResultListener);
        LogUtil.info("ymfxsdk_", this, "调用pay接口," + payInfo.toString());
        this.showLoading(activity, "Loading...");
        this.startPay(activity, payInfo);
    }
    
    @Override
    public int getSDKId(){
    	return 6300002;
    }
    
    @Override
    public boolean isSupportLogout(){
    	return true;
    }
    
    //exit
    @Override
    public void exit(Activity activity, YMExitListener ymExitListener) {
        this.exitListener = ymExitListener;
        // Exit is posted through ThreadUtils. The channel's confirm or cancel comes back through
        // EvvaVioSdkListener, which reports 4 or 3 to exitListener.
        ThreadUtils.getInstance().post(new ExitRunnable(this));
    }
    
    //logout
    @Override
    public void logout(Activity activity, Object param) {
        // Stored before switchLogin so that later logout or switch callbacks can pass it to the
        // game's onLogout.
        this.logoutParam = param;
        EvvaVioUser.getInstance().switchLogin();
    }
    
    //showToolBar
    @Override
    public boolean showToolBar(Activity activity){
    	return false;
    }
    
    //hideToolBar
    @Override
    public boolean hideToolBar(Activity activity){
    	return true;
    }
    //onCreateOrder
    @Override
    public void onCreateOrder(Activity activity, Object o, String orderId, String exchangeRate, String orderInfo){
        // When either orderId or exchangeRate is empty, the pay listener receives 1 and no
        // payment is started.
        ensureInit();
        if(TextUtils.isEmpty(orderId) || TextUtils.isEmpty(exchangeRate)){
            showToast(activity, "创建订单失败");
            LogUtil.info("ymfxsdk_", YMGameSDKManager.class, "创建订单失败:"+orderInfo);
            ListenerManager.getPayListener().onPayResult(1, "创建订单失败:"+orderInfo);
            return;
        }
        
        YHPayParams yhPayParams = new YHPayParams();

        String roleId = "";
        String roleName = "";
        String serverId = "";
        String serverName="";
        String vip = "";
        int level = 0;
        // The reads stop at the first failure, so fields read before it keep their values. For
        // example, a level of "Lv5" fails in parseInt after the names and ids are already set, and
        // the level stays 0.
        try{
            roleId = ((YMOrderInfo)o).getYMGameRoleInfo().getRoleId();
            roleName = ((YMOrderInfo)o).getYMGameRoleInfo().getRoleName();
            serverId = ((YMOrderInfo)o).getYMGameRoleInfo().getSvrid();
            serverName=((YMOrderInfo)o).getYMGameRoleInfo().getSvrName();
            vip = ((YMOrderInfo)o).getYMGameRoleInfo().getVIP();
            level = Integer.parseInt(((YMOrderInfo)o).getYMGameRoleInfo().getRoleLevel());
        }catch (Throwable e){
            // keep the defaults when the role info is incomplete
        }
        yhPayParams.setRoleId(roleId);
        yhPayParams.setRoleName(roleName);
        yhPayParams.setRoleLevel(level);

        yhPayParams.setServerId(serverId);
        yhPayParams.setServerName(serverName);

        yhPayParams.setVip(vip);
        // The exchangeRate checked above travels as the extension field; the product id is always
        // "1".
        yhPayParams.setExtension(exchangeRate);
        yhPayParams.setProductDesc(((YMOrderInfo)o).getDesc());
        yhPayParams.setProductId("1");

        // For YMPayInfo the count fills both the buy and coin numbers, and the price is total /
        // 100 in integer division, so 1999 gives 19.
        if(o instanceof YMPayInfo){
            yhPayParams.setBuyNum(((YMPayInfo)o).getCount());
            yhPayParams.setCoinNum(((YMPayInfo)o).getCount());
            yhPayParams.setPrice(((YMPayInfo)o).getTotal()/100);
            yhPayParams.setProductName(((YMPayInfo)o).getItemName());
        }

        // For YMChargeInfo the multiplication runs before the division by 100. For example, 600 ×
        // 2 / 100 gives 12, and 150 × 3 = 450 gives 4.
        if(o instanceof YMChargeInfo){
            yhPayParams.setBuyNum(((YMChargeInfo)o).getDefaultCount());
            yhPayParams.setCoinNum(((YMChargeInfo)o).getDefaultCount());
            yhPayParams.setPrice(((YMChargeInfo)o).getUnitPrice() * ((YMChargeInfo)o).getDefaultCount() / 100);
            yhPayParams.setProductName(((YMChargeInfo)o).getItemName());
        }
        EvvaVioPay.getInstance().pay(yhPayParams);
    }
    
    //onResume
    @Override
    public void onResume(Activity activity) {
        // Every lifecycle override below forwards to YHSDK first and to the base class second.
        YHSDK.getInstance().onResume();
        super.onResume(activity);
    }
    //onStart
    @Override
    public void onStart(Activity activity) {
        YHSDK.getInstance().onStart();
        super.onStart(activity);
    }
    
    //onRestart
    @Override
    public void onRestart(Activity activity) {
        YHSDK.getInstance().onRestart();
        super.onRestart(activity);
    }
    //onPause
    @Override
    public void onPause(Activity activity) {
        YHSDK.getInstance().onPause();
        super.onPause(activity);
    }
    //onStop
    @Override
    public void onStop(Activity activity) {
        YHSDK.getInstance().onStop();
        super.onStop(activity);
    }
    //onDestroy
    @Override
    public void onDestroy(Activity activity) {
        YHSDK.getInstance().onDestroy();
        super.onDestroy(activity);
    }
    //onActivityResult
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Activity results go to the channel SDK whatever their request code, then to the base
        // class.
        YHSDK.getInstance().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
    //onNewIntent
    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        YHSDK.getInstance().onNewIntent(intent);
        super.onNewIntent(activity, intent);
    }

}

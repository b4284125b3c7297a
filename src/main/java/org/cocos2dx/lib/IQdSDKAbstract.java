/*
 * Declares the calls a platform SDK takes from the engine: init with the activity, opening login,
 * logging in and out, opening pay and the user panel, sending statistics and role info, and
 * answering channel id, app id, login state and error text.
 */
package org.cocos2dx.lib;

import android.app.Activity;

/**
 * The platform SDK that PlatformHelper forwards the engine's calls to.
 */
public interface IQdSDKAbstract {
    void _QdSendStatistic(int type, String data);

    void _Qdexit();

    String _QdgetChannelId();

    String _QdgetError(String rdwResult);

    int _QdgetLoginState(String sessionId);

    String _QdgetPlatformAppId();

    void _Qdinit(Activity act);

    void _Qdlogin(String userId, String userName, String sessionId, Object params);

    void _Qdlogout(String userId);

    void _QdopenLogin();

    /**
     * The whole order arrives as positional arguments, so implementations and callers must keep
     * exactly this order.
     */
    void _QdopenPay(int level, int productId, int price, int vipLevel,
                    int role_id, int server_id, String product_name, String number, String role_name,
                    String notify_url, float ratio, String server_name, String rsa_sign, String channelid,
                    String extension, String product_id);

    void _QdopenUserPanel();

    void _QdsetUserInfo(int type, int role_id, int server_id, String role_scene, String guild_name,
                        String role_name, String server_name, int role_level, String vip_level);
}

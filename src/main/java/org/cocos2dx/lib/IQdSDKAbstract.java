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

    void _QdopenPay(int method, int amount, int price, int resourceValue,
                    int resourceType, int rooster, String userId, String username, String level,
                    String gender, float money, String levelName, String rolename, String serverInfo,
                    String orderId, String extra);

    void _QdopenUserPanel();

    void _QdsetUserInfo(int activity_id, int roleid, int leveid, String userId, String userName,
                        String sessionId, String str1, int number, String str2);
}

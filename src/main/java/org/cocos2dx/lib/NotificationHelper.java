package org.cocos2dx.lib;

import android.content.ComponentName;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import com.daltatec.pushservice.QdPushService;

/**
 * Static link from the game to the push service's binder. Without a binder, requests are
 * dropped.
 */
public class NotificationHelper {
    private static final String TAG = NotificationHelper.class.getName();

    private static Messenger sService = null;

    /**
     * A null binder (service disconnected) drops the one held.
     */
    public static void setNotificationService(ComponentName name, IBinder service) {
        sService = service != null ? new Messenger(service) : null;
    }

    public static void setForgroundProcName(String procName) {
        Bundle data = new Bundle();
        data.putString(QdPushService.KEY_PROC_NAME, procName);
        send(QdPushService.MSG_SET_FOREGROUND_PROC_NAME, 0, data);
    }

    /**
     * Called by the engine: shows the notification now, unless the game is in the foreground.
     */
    public static void pushNotification(int id, String title, String text) {
        Bundle data = new Bundle();
        data.putString(QdPushService.KEY_TITLE, title);
        data.putString(QdPushService.KEY_TEXT, text);
        send(QdPushService.MSG_NOTIFY, id, data);
    }

    public static void unbindService() {
        sService = null;
    }

    private static void send(int what, int arg1, Bundle data) {
        if (sService == null) {
            Log.d(TAG, "no push service bound");
            return;
        }
        Message msg = Message.obtain(null, what, arg1, 0);
        msg.setData(data);
        try {
            sService.send(msg);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}

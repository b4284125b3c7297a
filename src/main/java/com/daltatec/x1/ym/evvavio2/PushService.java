/*
 * Implements popNotificationNow by building a legacy Notification with lights, auto-cancel, all
 * default effects, the pj_icon drawable and the current time.
 */
package com.daltatec.x1.ym.evvavio2;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;

import com.daltatec.pushservice.QdPushService;

public class PushService extends QdPushService {

	@SuppressWarnings("deprecation")
	@Override
	protected void popNotificationNow(int id, String title, String text) {
		// 生成通知实例
		Notification n = new Notification();

		// 通知属性，显示指示灯
		n.flags |= Notification.FLAG_SHOW_LIGHTS;
		// 实现自动取消
		n.flags |= Notification.FLAG_AUTO_CANCEL;
		// 设定默认通知效果
		n.defaults = Notification.DEFAULT_ALL;
		// 设定通知的图标
		n.icon = R.drawable.pj_icon;
		// 设定通知显示的时间
		n.when = System.currentTimeMillis();

		Intent mIntent = new Intent(this, DaltaTecMainActivity.class);

		// With SINGLE_TOP, tapping the notification delivers onNewIntent to an activity already on
		// top instead of creating another one.
		mIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

		// 指定内容意图
		PendingIntent intent = PendingIntent.getActivity(this, 0, mIntent, 0);

		n.setLatestEventInfo(this, title, text, intent);
		getNotificationManager().notify(id, n);

	}
}

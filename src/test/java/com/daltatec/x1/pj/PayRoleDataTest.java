package com.daltatec.x1.pj;

import static com.daltatec.x1.pj.LoginLogoutExitTest.logs;
import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertThat;
import static org.junit.Assert.assertTrue;

import com.daltatec.x1.ym.evvavio2.DaltaTecMainActivity;
import com.daltatec.x1.ym.evvavio2.PjPlatformSdk;
import com.evvavio.sdk.stub.ChannelPlugin;

import net.draroren.android.YMGameSDKManager;
import net.draroren.android.base.model.YMChargeInfo;
import net.draroren.android.base.model.YMGameRoleInfo;

import org.cocos2dx.lib.PlatformHelper;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Jobs 4 and 5: pay and charge through orders on the YM API and the channel's billing; role data. */
public class PayRoleDataTest extends AppTestCase {
    private DaltaTecMainActivity activity;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(DaltaTecMainActivity.class).setup().get();
    }

    @After
    public void unpay() {
        // paid is static, so a test that sets it would otherwise leave later tests billed as paid.
        ChannelPlugin.paid = false;
    }

    /** The engine's pay call for role 77 on server 5 at role level 30, price in yuan. */
    private static void openPay(int price) {
        PlatformHelper.openPay(30, 1, price, 0, 77, 5, "元宝", "1", "hero", "", 1f, "s5", "cb", "63", "30", "p1");
    }

    @Test
    public void openPayToastsWhatTheChannelAnswers() {
        openPay(6);
        // paid is still false, so the channel answers not paid and the failure toast shows first.
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertThat(logs("channel"), containsString("Price=6 BuyNum=1 RoleId=77 ServerId=5"));

        ChannelPlugin.paid = true;
        openPay(6);
        waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void refusedOrderFailsWithoutBilling() {
        openPay(0);
        waitFor(() -> ShadowToast.showedToast("创建订单失败"));
        assertTrue(ShadowToast.showedToast("支付失败"));
        // "Price=" appears only in the channel's pay log line, so its absence shows billing was
        // never reached.
        assertThat(logs("channel"), not(containsString("Price=")));
    }

    @Test
    public void chargeBillsUnitPriceTimesCountInYuan() {
        int[] result = {-1};
        YMGameRoleInfo role = new YMGameRoleInfo("77", "hero", "30", 0, "5", "s5", "帮派", "");
        YMGameSDKManager.getInstance().charge(activity, new YMChargeInfo("元宝", 250, 3, role, "cb", "元宝套餐"),
                (code, msg) -> result[0] = code);
        waitFor(() -> result[0] == 1);
        // 3 units at 250 make 750, and the expected price 7 is 750 over 100 with the fraction
        // dropped.
        assertThat(logs("channel"), containsString("Price=7 BuyNum=3"));
    }

    @Test
    public void setUserInfoSendsCreateRoleAfterLoginThenLevelUp() {
        LoginLogoutExitTest.signIn("dora");
        waitFor(() -> PjPlatformSdk.is_login);
        PlatformHelper.setUserInfo(1, 77, 5, "scene", "guild", "hero", "s5", 1, "0");
        String first = logs("channel");
        assertThat(first, containsString("DataType=2\nServerID=5\nServerName=s5\nRoleID=77"));

        PlatformHelper.setUserInfo(1, 77, 5, "scene", "guild", "hero", "s5", 2, "0");
        // Only the log text added after the first call is checked. The second call differs from
        // the first only in the eighth argument, which goes from 1 to 2.
        assertThat(logs("channel").substring(first.length()), containsString("DataType=4"));
    }
}

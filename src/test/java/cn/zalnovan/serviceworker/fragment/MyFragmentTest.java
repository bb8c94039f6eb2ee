/*
 * Checks MainActivity's me tab against the TestBackend server. Each test logs a seeded worker in
 * and opens the tab. It then either changes that worker on the server and leaves and returns to
 * reload, or taps an entry and reads the Intent it starts. Worker 13800000001 is verified and has
 * paid a deposit; 13800000002 is unverified and unpaid, which the deposit and audit tests rely on.
 */
package cn.zalnovan.serviceworker.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import cn.zalnovan.serviceworker.MainActivity;
import cn.zalnovan.serviceworker.R;
import cn.zalnovan.serviceworker.TestBackend;
import cn.zalnovan.serviceworker.bean.UserInfoBean;
import cn.zalnovan.serviceworker.mvp.retrofit.MGson;
import cn.zalnovan.serviceworker.server.BackendServer;
import cn.zalnovan.serviceworker.server.MeApi;
import cn.zalnovan.serviceworker.ui.CompleteImformationActivity;
import cn.zalnovan.serviceworker.ui.DepositActivity;
import cn.zalnovan.serviceworker.ui.FeedBackActivity;
import cn.zalnovan.serviceworker.ui.InfoStateAcitity;
import cn.zalnovan.serviceworker.ui.LoginCenterActivity;
import cn.zalnovan.serviceworker.ui.MyShareActivity;
import cn.zalnovan.serviceworker.ui.RuleActivity;
import cn.zalnovan.serviceworker.ui.SettingActivity;
import cn.zalnovan.serviceworker.ui.WithDrawalActivitiy;
import cn.zalnovan.serviceworker.utils.SPUtils;

/** The me tab in the main screen: the header, the figures and where each button leads. */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {
    private static final String PHONE = "13800000001";
    private BackendServer server;
    private ActivityController<MainActivity> controller;
    private MyFragment fragment;
    /**
     * The tab's root view, kept from open(); it is also the view that gets the pull-down touches.
     */
    private View tab;

    @Before
    public void setUp() {
        server = TestBackend.start();
    }

    /**
     * Requests made during setup() run on the calling thread, so one idle() delivers their
     * answers. The ll_my tap then shows this tab. Clearing started activities leaves later click()
     * calls seeing only what they start.
     */
    private void open(String phone) {
        TestBackend.loginAs(phone);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        TestBackend.idle();
        controller.get().findViewById(R.id.ll_my).performClick();
        TestBackend.idle();
        fragment = (MyFragment) controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyFragment).findFirst().get();
        tab = fragment.getView();
        shadowOf(controller.get()).clearNextStartedActivities();
    }

    /** Leaves the screen and comes back, which reloads the tab. */
    private void comeBack() {
        controller.pause().resume();
        TestBackend.idle();
    }

    private String text(int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    /**
     * Returns the activity the tap started, or null when it only opened a dialog, showed a toast
     * or did nothing.
     */
    private Intent click(int id) {
        tab.findViewById(id).performClick();
        TestBackend.idle();
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    private static void assertStarts(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    private static String dialogText(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Balance is shown as a double's text: 1280.5 stays as is and the server's 99.00 shows as
     * 99.0. The phone is masked to its first three and last four digits.
     */
    @Test
    public void theTabShowsTheWorkerAndPullingDownReloadsIt() {
        open(PHONE);
        assertEquals("张师傅", text(R.id.tv_nick1));
        assertEquals("138****0001", text(R.id.tv_sign));
        assertEquals("审核通过", text(R.id.tv_wan));
        assertEquals("已缴纳500.00元", text(R.id.tv_bao));
        assertEquals("1280.5", text(R.id.tv_wallet));
        assertEquals("98%", text(R.id.tv_hao));
        assertEquals("总评分4.9", text(R.id.tv_fen));
        assertEquals(View.GONE, tab.findViewById(R.id.tv_nick).getVisibility());

        synchronized (server.state()) {
            server.worker(PHONE).balance = new BigDecimal("99.00");
            server.worker(PHONE).hang_up_num = 2;
        }
        // The three touches go straight to the root view's onTouchEvent, a 490 px pull down that
        // reloads the worker.
        tab.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        tab.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 500, 0));
        tab.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 500, 0));
        TestBackend.idle();
        assertEquals("99.0", text(R.id.tv_wallet));
        assertEquals("2", text(R.id.tv_gua));

        // An answer without data leaves the header as it was.
        fragment.getUserInfo(MGson.newGson().fromJson("{\"code\":1,\"msg\":\"\"}", UserInfoBean.class));
        assertEquals("99.0", text(R.id.tv_wallet));
    }

    /**
     * The recharge and customer-service entries start nothing themselves; each opens a dialog
     * whose button does the starting.
     */
    @Test
    public void theButtonsOpenTheirScreensWithTheWorkersData() {
        open(PHONE);
        Intent settings = click(R.id.iv_setting);
        assertStarts(SettingActivity.class, settings);
        assertEquals("wx_demo_openid_1", settings.getStringExtra("wx"));
        assertEquals(1280.5, click(R.id.ll_wallet).getDoubleExtra("balance", 0), 0);
        assertStarts(RuleActivity.class, click(R.id.ll_rule));
        assertStarts(MyShareActivity.class, click(R.id.ll_share));
        assertStarts(FeedBackActivity.class, click(R.id.ll_feedback));

        assertNull(click(R.id.tv_recharge));
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_wx).performClick();
        Intent withdraw = shadowOf(controller.get()).getNextStartedActivity();
        assertStarts(WithDrawalActivitiy.class, withdraw);
        assertEquals("wx", withdraw.getStringExtra("type"));
        assertEquals("张师傅", withdraw.getStringExtra("name"));

        assertNull(click(R.id.ll_ke));
        Dialog call = ShadowDialog.getLatestDialog();
        assertEquals("区域客服电话：0755-88880000", dialogText(call, R.id.tv_phone));
        assertEquals("平台监督电话：400-800-1234", dialogText(call, R.id.tv_phone1));
        call.findViewById(R.id.tv_phone).performClick();
        Intent dial = shadowOf(controller.get()).getNextStartedActivity();
        // ACTION_DIAL only fills the number into the dialer; it does not place the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0755-88880000", dial.getDataString());
    }

    /**
     * The unpaid worker's entry opens payment with 500.00 as text. Once paid on the server, the
     * entry asks to take the deposit back. The header reads unpaid again only after the server
     * approves the refund and the tab reloads.
     */
    @Test
    public void theDepositEntryPaysAnUnpaidDepositAndAsksForAPaidOneBack() {
        String phone = "13800000002";
        open(phone);
        assertEquals("未缴纳保证金", text(R.id.tv_bao));
        Intent pay = click(R.id.ll_coupon);
        assertStarts(DepositActivity.class, pay);
        assertEquals("500.00", pay.getStringExtra("deposit"));

        synchronized (server.state()) {
            server.worker(phone).deposit = new BigDecimal("500.00");
        }
        comeBack();
        assertEquals("已缴纳500.00元", text(R.id.tv_bao));
        assertNull(click(R.id.ll_coupon));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定要退还保证金吗？", dialogText(dialog, R.id.text));
        // Here sure submits the refund request.
        dialog.findViewById(R.id.sure).performClick();
        TestBackend.idle();
        assertEquals("申请成功，请等待平台审核", ShadowToast.getTextOfLatestToast());
        synchronized (server.state()) {
            assertTrue(MeApi.approveDepositRefund(server.state(), server.worker(phone)));
        }
        comeBack();
        assertEquals("未缴纳保证金", text(R.id.tv_bao));
    }

    /**
     * The header entry depends on audit state. For an unaudited worker it goes to the profile form
     * with no bean. After a rejection it goes to the state screen with the reason. After approval
     * it shows the profile read-only with the new name.
     */
    @Test
    public void theHeaderOpensTheScreenThatFitsTheAuditState() {
        String phone = "13800000002";
        open(phone);
        assertEquals("完善资料", text(R.id.tv_wan));
        Intent complete = click(R.id.ll_data);
        assertStarts(CompleteImformationActivity.class, complete);
        assertNull(complete.getSerializableExtra("bean"));

        synchronized (server.state()) {
            MeApi.rejectProfile(server.worker(phone), "照片不清晰");
        }
        comeBack();
        assertEquals("审核失败", text(R.id.tv_wan));
        // The returned Intent is launched by hand so the target screen's contents can be checked.
        Activity state = Robolectric.buildActivity(InfoStateAcitity.class, click(R.id.ll_data)).setup().get();
        assertEquals("失败原因：照片不清晰", ((TextView) state.findViewById(R.id.tv_state_m)).getText().toString());
        state.findViewById(R.id.tv_c).performClick();
        assertStarts(CompleteImformationActivity.class, shadowOf(state).getNextStartedActivity());

        synchronized (server.state()) {
            server.worker(phone).name = "李师傅";
            MeApi.approveProfile(server.worker(phone));
        }
        comeBack();
        assertEquals("审核通过", text(R.id.tv_wan));
        Activity approved = Robolectric.buildActivity(CompleteImformationActivity.class, click(R.id.ll_data)).setup().get();
        assertEquals("李师傅", ((TextView) approved.findViewById(R.id.et_name)).getText().toString());
        assertFalse(approved.findViewById(R.id.et_name).isEnabled());
        assertEquals(View.GONE, approved.findViewById(R.id.tv_commit).getVisibility());
    }

    /**
     * Ending the server session for the stored token makes the next reload answer as logged out.
     * The tab falls back to tv_nick with zeroed figures, the wallet asks for a login, and the
     * header opens login and finishes MainActivity.
     */
    @Test
    public void anEndedSessionShowsTheLoggedOutHeaderAndTheHeaderLeadsToLogin() {
        open(PHONE);
        server.endSession((String) SPUtils.getParam(TestBackend.context(), "token", ""));
        comeBack();
        assertEquals("登录/注册", text(R.id.tv_nick));
        assertEquals(View.GONE, tab.findViewById(R.id.tv_nick1).getVisibility());
        assertEquals("0", text(R.id.tv_wallet));
        assertEquals("0", text(R.id.tv_gua));

        assertNull(click(R.id.ll_wallet));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertStarts(LoginCenterActivity.class, click(R.id.ll_data));
        assertTrue(controller.get().isFinishing());
    }
}

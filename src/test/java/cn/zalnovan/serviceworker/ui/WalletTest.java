/*
 * Drives the wallet, withdrawal and deposit screens under Robolectric against an in-process test
 * backend, and checks both what the screens show and what the backend's state records. setUp
 * starts the backend and logs in one worker. Helpers then open the wallet with fixed extras, pick
 * a withdrawal channel from the wallet's dialog and build the screen it requests, then accept the
 * fee dialog and type a pay password. The tests hold a lock on server.state() around their reads
 * and writes of it.
 */
package cn.zalnovan.serviceworker.ui;

import static cn.zalnovan.serviceworker.TestBackend.click;
import static cn.zalnovan.serviceworker.TestBackend.text;
import static cn.zalnovan.serviceworker.TestBackend.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import cn.zalnovan.serviceworker.R;
import cn.zalnovan.serviceworker.TestBackend;
import cn.zalnovan.serviceworker.server.BackendServer;
import cn.zalnovan.serviceworker.server.Withdrawal;
import cn.zalnovan.serviceworker.utils.Conacts;
import cn.zalnovan.serviceworker.utils.SPUtils;

/** The wallet, withdrawals with the pay password, and the deposit. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * The worker logged in before every test; the deposit test logs in a second number of its own.
     */
    private static final String PHONE = "13800000001";
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
        TestBackend.loginAs(PHONE);
    }

    /**
     * Reads the R.id.text view of the most recently shown dialog; the tests use it for the fee
     * prompt and for the WeChat binding question.
     */
    private static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text)).getText().toString();
    }

    /**
     * The balance extra of 1280.5 is the starting point for every later balance check. The backend
     * is idled so the first page of records has arrived before the test reads the list.
     */
    private static Activity wallet() {
        Intent intent = new Intent(TestBackend.context(), WalletActivity.class).putExtra("balance", 1280.5)
                .putExtra("name", "张师傅").putExtra("wx", "wx_demo_openid_1");
        Activity wallet = Robolectric.buildActivity(WalletActivity.class, intent).setup().get();
        TestBackend.idle();
        return wallet;
    }

    /** Picks a way to withdraw in the wallet's dialog and opens the withdrawal screen it asks for. */
    private static ActivityController<WithDrawalActivitiy> withdrawal(Activity wallet, int option) {
        // The wallet starts the withdrawal screen for a result with request code 2021; the bank
        // test later hands that result back by hand.
        click(wallet, R.id.tv_recharge);
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
        ShadowActivity.IntentForResult request = shadowOf(wallet).getNextStartedActivityForResult();
        assertEquals(2021, request.requestCode);
        ActivityController<WithDrawalActivitiy> controller =
                Robolectric.buildActivity(WithDrawalActivitiy.class, request.intent).setup();
        TestBackend.idle();
        return controller;
    }

    /** Accepts the fee and types the password into the dialog that follows; returns that dialog. */
    private static Dialog confirm(String fee, String password) {
        // Checking the fee text first makes a wrong channel fail here rather than at submission.
        assertEquals(fee, dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        Dialog pay = ShadowDialog.getLatestDialog();
        ((EditText) pay.findViewById(R.id.psw_input)).setText(password);
        TestBackend.idle();
        return pay;
    }

    private Withdrawal lastWithdrawal() {
        synchronized (server.state()) {
            // Expects at least one recorded withdrawal, since the index is size minus one.
            return server.state().withdrawals.get(server.state().withdrawals.size() - 1);
        }
    }

    @Test
    public void theRecordsLoadPageByPage() {
        synchronized (server.state()) {
            // Adds entries "+10.00" through "+80.00". With them the first page shows ten rows, and
            // the next page brings the list to twelve.
            for (int i = 1; i <= 8; i++) {
                server.state().addBalanceLog(server.worker(PHONE), "订单收入", "+" + i + "0.00");
            }
        }
        Activity wallet = wallet();
        assertEquals("1280.5", text(wallet, R.id.tv_money));
        RecyclerView list = wallet.findViewById(R.id.recyclerView);
        assertEquals(10, list.getAdapter().getItemCount());
        // Scrolling to the last loaded row asks for the next page, and the 100 ms idle lets that
        // load reach the adapter.
        list.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void aBankWithdrawalAsksTheFeeAndThePasswordThenLowersTheBalance() {
        Activity wallet = wallet();
        Activity form = withdrawal(wallet, R.id.ll_bank).get();
        assertEquals("最低可提现10.0元", ((EditText) form.findViewById(R.id.et_price)).getHint().toString());
        assertEquals("6222020200001234567", text(form, R.id.et_yhk_card));
        // Worked through below: 1280.50 minus 100 leaves 1180.50. The 1% fee is asked about but
        // never appears in the balance.
        type(form, R.id.et_price, "100");
        click(form, R.id.tv_sure);
        // "000000" is rejected and "112233" is later accepted. The message counts down from five
        // tries, so one error leaves four.
        Dialog pay = confirm("提现到银联账户需要扣除1%的手续费是否要继续提现？", "000000");
        assertEquals("提现密码错误，还可输入4次", ShadowToast.getTextOfLatestToast());
        assertEquals("提现密码已输错1次", ((TextView) pay.findViewById(R.id.tv_ci)).getText().toString());
        // A wrong password clears the field, so the next six digits start fresh.
        assertEquals("", ((EditText) pay.findViewById(R.id.psw_input)).getText().toString());
        synchronized (server.state()) {
            // A rejected password leaves the stored balance untouched.
            assertEquals("1280.50", server.worker(PHONE).balance.toPlainString());
        }

        ((EditText) pay.findViewById(R.id.psw_input)).setText("112233");
        TestBackend.idle();
        assertEquals("提交申请已提交", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        // Robolectric does not deliver activity results by itself, so the form's result code and
        // intent are passed to the wallet, which then shows the lowered balance.
        shadowOf(wallet).receiveResult(form.getIntent(), shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        assertEquals("1180.5", text(wallet, R.id.tv_money));
        synchronized (server.state()) {
            assertEquals("1180.50", server.worker(PHONE).balance.toPlainString());
            // A correct password resets the worker's error count to zero.
            assertEquals(0, server.worker(PHONE).withdrawal_error_num);
        }
        // Bank withdrawals are stored with type 3; the WeChat test expects type 1.
        assertEquals(3, lastWithdrawal().type);
        assertEquals("中国工商银行深圳南山支行", lastWithdrawal().open_bank);
    }

    @Test
    public void theAmountMustFitTheBalanceTheMinimumAndAPassword() {
        synchronized (server.state()) {
            // An empty pay password counts as none set, which is the last check the form makes.
            server.worker(PHONE).withdraw_password = "";
        }
        Activity form = withdrawal(wallet(), R.id.ll_bank).get();
        click(form, R.id.tv_sure);
        assertEquals("请先输入提现金额", ShadowToast.getTextOfLatestToast());
        // 1280.51 is one cent over the balance.
        type(form, R.id.et_price, "1280.51");
        click(form, R.id.tv_sure);
        assertEquals("提现金额不正确", ShadowToast.getTextOfLatestToast());
        // The field keeps only two decimals, so 9.999 becomes 9.99, which is still under the 10.0
        // minimum.
        type(form, R.id.et_price, "9.999");
        assertEquals("9.99", text(form, R.id.et_price));
        click(form, R.id.tv_sure);
        assertEquals("提现金额不可少于10.0元", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_price, "10");
        click(form, R.id.tv_sure);
        // With no password the form opens UpdatePwdActivity with index 1 instead of submitting.
        assertEquals("请先设置提现密码", ShadowToast.getTextOfLatestToast());
        Intent setPassword = shadowOf(form).getNextStartedActivity();
        assertEquals(UpdatePwdActivity.class.getName(), setPassword.getComponent().getClassName());
        assertEquals(1, setPassword.getIntExtra("index", 0));
        synchronized (server.state()) {
            // None of the rejected attempts reached the backend.
            assertTrue(server.state().withdrawals.isEmpty());
        }
    }

    @Test
    public void alipayAndWeChatWithdrawalsSendTheirAccount() {
        Activity wallet = wallet();
        Activity alipay = withdrawal(wallet, R.id.ll_zfb).get();
        type(alipay, R.id.et_price, "50");
        click(alipay, R.id.tv_sure);
        // The account check comes after the amount has passed.
        assertEquals("请先输入提现的支付宝账号", ShadowToast.getTextOfLatestToast());
        type(alipay, R.id.et_number, "zhang@example.com");
        type(alipay, R.id.et_name, "张三");
        click(alipay, R.id.tv_sure);
        confirm("提现到支付宝账户需要扣除0.6%的手续费是否要继续提现？", "112233");
        assertEquals("zhang@example.com", lastWithdrawal().alipay);
        assertEquals("张三", lastWithdrawal().user_name);

        synchronized (server.state()) {
            // Clearing the openid makes the WeChat channel ask to bind an account before
            // withdrawing.
            server.worker(PHONE).openid = "";
        }
        ActivityController<WithDrawalActivitiy> controller = withdrawal(wallet, R.id.ll_wx);
        Activity weChat = controller.get();
        type(weChat, R.id.et_price, "50");
        click(weChat, R.id.tv_sure);
        assertEquals("绑定提现微信账号？", dialogText());
        Conacts.code = "auth-code-1"; // as WeChat's answer leaves it (SettingsTest)
        // The screen picks up the stored code only on resume, so pausing and resuming is what
        // triggers the binding.
        controller.pause().resume();
        TestBackend.idle();
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        click(weChat, R.id.tv_sure);
        confirm("提现到微信账户需要扣除0.6%的手续费是否要继续提现？", "112233");
        assertEquals("提交申请已提交", ShadowToast.getTextOfLatestToast());
        assertEquals(1, lastWithdrawal().type);
        synchronized (server.state()) {
            // The withdrawal carries the openid bound a moment earlier.
            assertEquals(server.worker(PHONE).openid, lastWithdrawal().wechat);
            // Two withdrawals of 50 each: 1280.50 minus 100 gives 1180.50.
            assertEquals("1180.50", server.worker(PHONE).balance.toPlainString());
        }
    }

    @Test
    public void theDepositIsPaidByWeChatOrAlipayAndStaysUnpaidWithoutBilling() throws Exception {
        String phone = "13800000002";
        TestBackend.loginAs(phone);
        Intent intent = new Intent(TestBackend.context(), DepositActivity.class).putExtra("deposit", "500.00");
        Activity deposit = Robolectric.buildActivity(DepositActivity.class, intent).setup().get();
        assertEquals("500.00元", text(deposit, R.id.tv_bao));
        click(deposit, R.id.tv_sure);
        // Under Robolectric no WeChat client is installed, so the default channel stops at this
        // toast. The chosen pay type 1 is still saved in SPUtils.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertEquals(1, SPUtils.getParam(deposit, "pay", 0));

        click(deposit, R.id.ll_zfb);
        click(deposit, R.id.tv_sure);
        // Alipay runs on a thread of its own: wait until it has answered and handed the answer over.
        TestBackend.await(() -> !ShadowLog.getLogsForTag("PayTask").isEmpty() && Thread.getAllStackTraces().values()
                .stream().flatMap(Arrays::stream).noneMatch(e -> e.getClassName().startsWith(DepositActivity.class.getName() + "$")));
        // Runs whatever the payment thread posted back to the main thread before the assertions.
        TestBackend.idle();
        // The Alipay stub always answers 6001 (cancelled), so no success toast appears and the
        // screen stays open.
        assertNotEquals("缴纳成功", ShadowToast.getTextOfLatestToast());
        assertFalse(deposit.isFinishing());
        synchronized (server.state()) {
            // Each attempt records a payment. The second is Alipay (pay_type "2") and stays unpaid
            // (status "0"), so the worker's deposit remains zero.
            assertEquals(2, server.state().depositPayments.size());
            assertEquals("2", server.state().depositPayments.get(1).pay_type);
            assertEquals("0", server.state().depositPayments.get(1).status);
            assertEquals(0, server.worker(phone).deposit.signum());
        }
    }
}

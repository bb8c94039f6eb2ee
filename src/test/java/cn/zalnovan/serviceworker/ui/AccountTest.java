/*
 * Runs login, registration, password changes, the legal pages and logout through the app's own
 * activities against the test backend, checking toasts, the activity started next and the worker
 * records on the server. setUp clears the stored token so each test begins logged out, and token()
 * reads it back through SPUtils. SMS codes come from the server through lastSmsCode after the send
 * button is tapped, so the send must come before the code is typed. Form checks are driven by
 * submitting bad input first and then valid input on the same screen.
 */
package cn.zalnovan.serviceworker.ui;

import static cn.zalnovan.serviceworker.TestBackend.click;
import static cn.zalnovan.serviceworker.TestBackend.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zalnovan.serviceworker.MainActivity;
import cn.zalnovan.serviceworker.R;
import cn.zalnovan.serviceworker.TestBackend;
import cn.zalnovan.serviceworker.server.BackendServer;
import cn.zalnovan.serviceworker.utils.SPUtils;

/** The account jobs, through the real screens against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private static final String PHONE = "13800000001";
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
        // The stored token is how these tests tell a login happened, so it is blanked before each
        // one.
        SPUtils.setParam(TestBackend.context(), "token", "");
    }

    private static String token() {
        return (String) SPUtils.getParam(TestBackend.context(), "token", "");
    }

    /**
     * Consumes the next intent the activity started and gives its class name, or null if it
     * started none.
     */
    private static String nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Opens LoginActivity in password or code mode, chosen by the type extra.
     */
    private static Activity login(String type) {
        Intent intent = new Intent(TestBackend.context(), LoginActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    @Test
    public void passwordLoginSavesTheTokenAndOpensTheMainScreen() {
        Activity activity = login(LoginActivity.TYPE_PWD);
        type(activity, R.id.et_phone, PHONE);
        type(activity, R.id.et_pwd, "123456");
        ((CheckBox) activity.findViewById(R.id.checkBox)).setChecked(true);
        // With the agreement box checked and a right password, login stores a non-empty token,
        // starts MainActivity and finishes the login screen.
        click(activity, R.id.tv_login);
        assertNotEquals("", token());
        assertEquals(MainActivity.class.getName(), nextStarted(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void codeLoginSendsACodeCountsDownAndLogsIn() {
        Activity activity = login(LoginActivity.TYPE_CODE);
        type(activity, R.id.et_phone, PHONE);
        // Sending a code toasts and disables the send button while its countdown runs.
        click(activity, R.id.cd_btn);
        assertEquals("验证码发送成功", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.findViewById(R.id.cd_btn).isEnabled());
        // The code the server generated for this phone is typed back in.
        type(activity, R.id.et_code, server.lastSmsCode(PHONE));
        ((CheckBox) activity.findViewById(R.id.checkBox)).setChecked(true);
        click(activity, R.id.tv_login);
        assertNotEquals("", token());
        assertEquals(MainActivity.class.getName(), nextStarted(activity));
    }

    @Test
    public void loginRefusesWhatTheServerOrTheFormRejects() {
        // Checks run in order: the agreement box first, then the server's answer to a wrong
        // password; in both cases no token is stored.
        Activity activity = login(LoginActivity.TYPE_PWD);
        type(activity, R.id.et_phone, PHONE);
        type(activity, R.id.et_pwd, "654321");
        click(activity, R.id.tv_login);
        assertEquals("请阅读并同意用户协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) activity.findViewById(R.id.checkBox)).setChecked(true);
        click(activity, R.id.tv_login);
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("", token());

        Activity code = login(LoginActivity.TYPE_CODE);
        type(code, R.id.et_phone, PHONE);
        ((CheckBox) code.findViewById(R.id.checkBox)).setChecked(true);
        // With the code field empty the form stops at its own check.
        click(code, R.id.tv_login);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(code, R.id.cd_btn);
        // Types a code sure to differ from the one just sent: if the server sent 000000 the test
        // types 111111, otherwise 000000; the login is refused and nothing is started.
        type(code, R.id.et_code, "000000".equals(server.lastSmsCode(PHONE)) ? "111111" : "000000");
        click(code, R.id.tv_login);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("", token());
        assertNull(nextStarted(code));
    }

    @Test
    public void oneKeyLoginUsesThisPhonesNumber() {
        // One-key login reads this device's own number, so the test grants READ_PHONE_STATE and
        // sets the line-1 number on the shadow TelephonyManager; the agreement box is still
        // required.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager manager = (TelephonyManager) TestBackend.context().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(manager).setLine1Number(PHONE);
        Activity activity = Robolectric.buildActivity(LoginCenterActivity.class).setup().get();
        click(activity, R.id.tv_login_yi);
        assertEquals("请阅读并同意用户协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) activity.findViewById(R.id.checkBox)).setChecked(true);
        click(activity, R.id.tv_login_yi);
        assertNotEquals("", token());
        assertEquals(MainActivity.class.getName(), nextStarted(activity));
    }

    @Test
    public void registerChecksTheFormThenCreatesTheWorker() {
        // Registration checks the agreement before the form; a five-character password is refused
        // as outside 6 to 12, while abc123 passes, finishes the screen and is stored for the new
        // phone.
        Activity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        String phone = "13900000009";
        click(activity, R.id.tv_register);
        assertEquals("请阅读并同意用户协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) activity.findViewById(R.id.checkBox)).setChecked(true);
        type(activity, R.id.et_phone, phone);
        click(activity, R.id.cd_btn);
        type(activity, R.id.et_code, server.lastSmsCode(phone));
        type(activity, R.id.et_pwd, "12345");
        click(activity, R.id.tv_register);
        assertEquals("设置6-12位密码", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_pwd, "abc123");
        click(activity, R.id.tv_register);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertEquals("abc123", server.worker(phone).password);
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        // The reset screen uses the tv_register button id for its submit; the new password is
        // stored on the server.
        Activity activity = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        type(activity, R.id.et_phone, PHONE);
        click(activity, R.id.cd_btn);
        type(activity, R.id.et_code, server.lastSmsCode(PHONE));
        type(activity, R.id.et_pwd, "newpass1");
        click(activity, R.id.tv_register);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("newpass1", server.worker(PHONE).password);
    }

    @Test
    public void loginPasswordIsChangedWithPhoneAndCode() {
        // UpdatePwdActivity with index 2 changes the login password with phone and SMS code; a
        // mismatched confirmation is refused before the matching one is saved.
        TestBackend.loginAs(PHONE);
        Intent intent = new Intent(TestBackend.context(), UpdatePwdActivity.class).putExtra("index", 2);
        Activity activity = Robolectric.buildActivity(UpdatePwdActivity.class, intent).setup().get();
        type(activity, R.id.et_phone, PHONE);
        click(activity, R.id.cd_btn);
        type(activity, R.id.et_code, server.lastSmsCode(PHONE));
        type(activity, R.id.et_pwd, "changed1");
        type(activity, R.id.et_nextpwd, "changed2");
        click(activity, R.id.tv_save);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_nextpwd, "changed1");
        click(activity, R.id.tv_save);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("changed1", server.worker(PHONE).password);
    }

    @Test
    public void aFirstWithdrawalPasswordNeedsSixDigitsButNoCode() {
        // Another worker with no withdrawal password yet: index 1 with an empty tpwd hides the
        // code row, and the password must be six digits, so 12ab56 is refused and 246810 is saved
        // as withdraw_password.
        String phone = "13800000002";
        TestBackend.loginAs(phone);
        Intent intent = new Intent(TestBackend.context(), UpdatePwdActivity.class).putExtra("index", 1).putExtra("tpwd", "");
        Activity activity = Robolectric.buildActivity(UpdatePwdActivity.class, intent).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.ll_code).getVisibility());
        type(activity, R.id.et_pwd, "12ab56");
        type(activity, R.id.et_nextpwd, "12ab56");
        click(activity, R.id.tv_save);
        assertEquals("请输入六位数字密码", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_pwd, "246810");
        type(activity, R.id.et_nextpwd, "246810");
        click(activity, R.id.tv_save);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("246810", server.worker(phone).withdraw_password);
    }

    @Test
    public void agreementAndPrivacyPolicyAreShown() {
        // Without extras WebViewActivity shows the user agreement; the ys extra switches it to the
        // privacy policy. The page text comes from the backend, so idle comes before the checks,
        // and the agreement HTML reaches the WebView through loadDataWithBaseURL.
        Activity agreement = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        TestBackend.idle();
        assertEquals("用户协议", ((TextView) agreement.findViewById(R.id.tv_common_title)).getText().toString());
        assertEquals(View.VISIBLE, agreement.findViewById(R.id.webView).getVisibility());
        assertTrue(shadowOf((WebView) agreement.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("<body>"));

        Intent intent = new Intent(TestBackend.context(), WebViewActivity.class).putExtra("ys", "ys");
        Activity privacy = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        TestBackend.idle();
        assertEquals("隐私政策", ((TextView) privacy.findViewById(R.id.tv_common_title)).getText().toString());
        assertEquals(View.VISIBLE, privacy.findViewById(R.id.webView).getVisibility());
    }

    @Test
    public void logOutForgetsTheTokenAndReturnsToTheLoginHub() {
        TestBackend.loginAs(PHONE);
        Activity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Logging out needs the confirm dialog; after it the stored token reads as the string 1,
        // the settings screen finishes and LoginCenterActivity is started.
        click(activity, R.id.ll_loginout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.sure).performClick();
        assertEquals("1", token());
        assertTrue(activity.isFinishing());
        assertEquals(LoginCenterActivity.class.getName(), nextStarted(activity));
    }
}

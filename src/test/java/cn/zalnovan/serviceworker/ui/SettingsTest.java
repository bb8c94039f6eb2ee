/*
 * Robolectric tests cover the settings screens: WeChat binding, category change review, the rules
 * page, the invite link and its paged records, feedback with images, and changing the phone
 * number. setUp starts the backend, logs in as PHONE and clears the static Conacts.code, which the
 * binding test expects to be empty again when binding ends. Tests seed or change backend data
 * inside a lock on server.state(), drive the activities, and pause then resume a screen when they
 * need it to reload from the backend.
 */
package cn.zalnovan.serviceworker.ui;

import static cn.zalnovan.serviceworker.TestBackend.click;
import static cn.zalnovan.serviceworker.TestBackend.text;
import static cn.zalnovan.serviceworker.TestBackend.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import cn.zalnovan.serviceworker.R;
import cn.zalnovan.serviceworker.TestBackend;
import cn.zalnovan.serviceworker.server.BackendServer;
import cn.zalnovan.serviceworker.server.Invite;
import cn.zalnovan.serviceworker.server.MeApi;
import cn.zalnovan.serviceworker.utils.Conacts;
import cn.zalnovan.serviceworker.wxapi.WXEntryActivity;

/** Settings, WeChat binding, the rules, invites, feedback and the phone number. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private static final String PHONE = "13800000001";
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
        TestBackend.loginAs(PHONE);
        // Static state can outlive one test, so it is reset before each.
        Conacts.code = "";
    }

    /**
     * Measures and lays out the list so its children exist, then returns the child at that index.
     */
    private static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.getChildAt(position);
    }

    private static ActivityController<SettingActivity> settings() {
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        // Lets the screen's first backend load finish before the test inspects it.
        TestBackend.idle();
        return controller;
    }

    private static void answerAuth(int errCode) {
        // Stands in for the WeChat callback: the entry activity gets an auth response with a fixed
        // code and must finish whatever the error code.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = "auth-code-2";
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
    }

    @Test
    public void weChatIsBoundWithTheCodeThatWeChatAnswers() {
        synchronized (server.state()) {
            // An empty openid leaves the worker unbound, so binding has work to do.
            server.worker(PHONE).openid = "";
        }
        ActivityController<SettingActivity> controller = settings();
        Activity settings = controller.get();
        assertEquals("当前版本:1.0.0", text(settings.getWindow().getDecorView(), R.id.tv_ver));
        click(settings, R.id.ll_bind);
        // With no WeChat app present in the test run, the bind tap only shows this toast.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());

        answerAuth(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals("已取消授权", ShadowToast.getTextOfLatestToast());
        answerAuth(BaseResp.ErrCode.ERR_OK);
        // The bind toast appears only after settings is paused and resumed, so the answered code
        // is picked up on resume; Conacts.code is empty again after it.
        controller.pause().resume();
        TestBackend.idle();
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", Conacts.code);
        synchronized (server.state()) {
            // The openid the backend stores on binding starts with "wx_".
            assertTrue(server.worker(PHONE).openid.startsWith("wx_"));
        }
    }

    @Test
    public void aCategoryChangeWaitsForThePlatform() {
        ActivityController<SettingActivity> controller = settings();
        Activity settings = controller.get();
        // The review state stays hidden while no category change is pending.
        assertEquals(View.GONE, settings.findViewById(R.id.tv_state).getVisibility());
        click(settings, R.id.ll_type);
        ShadowActivity.IntentForResult request = shadowOf(settings).getNextStartedActivityForResult();
        Activity select = Robolectric.buildActivity(SelectTypeActivity.class, request.intent).setup().get();
        TestBackend.idle();
        row(select, R.id.recyclerView_two, 1).performClick();
        click(select, R.id.tv_common_right);
        // Returns the picker's result to settings, which sends the change; the backend holds it as
        // pending_cate_id until decided.
        shadowOf(settings).receiveResult(request.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        TestBackend.idle();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        controller.pause().resume();
        TestBackend.idle();
        // The resumed screen reloads and shows the pending change as under review.
        assertEquals("审核中", text(settings.getWindow().getDecorView(), R.id.tv_state));

        synchronized (server.state()) {
            assertEquals("4", server.worker(PHONE).pending_cate_id);
            // Rejects the pending change; the next resume shows the rejection.
            MeApi.decideCateChange(server.worker(PHONE), false);
        }
        controller.pause().resume();
        TestBackend.idle();
        assertEquals("审核未通过", text(settings.getWindow().getDecorView(), R.id.tv_state));
    }

    @Test
    public void theRulesAndTheInviteLinkComeFromThePlatform() {
        Activity rules = Robolectric.buildActivity(RuleActivity.class).setup().get();
        TestBackend.idle();
        // The page is loaded with loadDataWithBaseURL, and its HTML holds the rules text from the
        // backend.
        assertTrue(shadowOf((WebView) rules.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data.contains("严禁私下收费"));

        Activity share = Robolectric.buildActivity(MyShareActivity.class).setup().get();
        TestBackend.idle();
        String url = text(share.getWindow().getDecorView(), R.id.tv_url);
        // Ends with inviter=1 because this account has worker id 1, as the phone test confirms.
        assertTrue(url, url.startsWith(server.baseUrl()) && url.endsWith("inviter=1"));
        assertTrue(text(share.getWindow().getDecorView(), R.id.tv_explain).startsWith("邀请好友注册"));
        click(share, R.id.tv_share);
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Sharing opens a chooser that wraps the send intent carrying the invite text.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("邀请你加入成为服务工程师：" + url, send.getStringExtra(Intent.EXTRA_TEXT));
        click(share, R.id.tv_common_right);
        assertEquals(ShareRecordActivity.class.getName(), shadowOf(share).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void inviteRecordsPageThroughAndAReturnStartsAgainAtTheFirstPage() {
        synchronized (server.state()) {
            // Eleven invitees, 13900000010 to 13900000020, all invited by worker 1.
            for (int i = 10; i < 21; i++) {
                Invite invite = new Invite();
                invite.inviter_id = 1;
                invite.invitee_id = server.state().addWorker("139000000" + i, "123456").id;
                server.state().invites.add(invite);
            }
        }
        ActivityController<ShareRecordActivity> controller = Robolectric.buildActivity(ShareRecordActivity.class).setup();
        TestBackend.idle();
        RecyclerView list = controller.get().findViewById(R.id.recyclerView);
        // The first page holds ten records; row 0 is the last one added, with the middle four
        // digits masked: 13900000020 becomes 139****0020.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("139****0020", text(row(controller.get(), R.id.recyclerView, 0), R.id.tv_phone));
        list.scrollToPosition(9);
        // Scrolling to the last row loads the next page once the main looper runs for a while.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(12, list.getAdapter().getItemCount());
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        controller.pause().resume();
        TestBackend.idle();
        // Resuming the screen reloads from page one, so the count drops back to ten.
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void feedbackIsSentWithUpToThreeImages() throws Exception {
        Activity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        click(feedback, R.id.tv_commit);
        assertEquals("请输入问题", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.tv_questions, "接单提醒没有声音");
        click(feedback, R.id.tv_commit);
        assertEquals("请输入建议", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.et_suggestions, "希望可以设置提醒音量");
        // Two rounds pick two photos, then one; the picker's limit is three minus what is already
        // chosen, so 3 and then 1.
        for (int picks = 2; picks > 0; picks--) {
            Thread.sleep(900); // the picker takes no second opening within 800 ms
            row(feedback, R.id.recyclerView, 0).findViewById(R.id.iv_thumb).performClick();
            assertEquals(picks == 2 ? 3 : 1, PictureSelectionConfig.getInstance().maxSelectNum);
            ArrayList<LocalMedia> photos = new ArrayList<>();
            for (int i = 0; i < picks; i++) {
                // File names join the round and the index: fb20 and fb21 in the first round, fb10
                // in the second.
                File file = new File(feedback.getCacheDir(), "fb" + picks + i + ".png");
                Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
                LocalMedia media = new LocalMedia();
                media.setCompressed(true);
                media.setCompressPath(file.getPath());
                photos.add(media);
            }
            ShadowActivity.IntentForResult request = shadowOf(feedback).getNextStartedActivityForResult();
            shadowOf(feedback).receiveResult(request.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(photos));
        }
        // Four rows for three chosen pictures.
        assertEquals(4, ((RecyclerView) feedback.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // A picture gone from the phone fails its upload; the worker is told and may send again.
        File gone = new File(feedback.getCacheDir(), "fb10.png");
        Files.move(gone.toPath(), new File(feedback.getCacheDir(), "kept.png").toPath());
        click(feedback, R.id.tv_commit);
        TestBackend.idle();
        assertEquals("图片不存在", ShadowToast.getTextOfLatestToast());
        // The commit button is enabled again after the failed send.
        assertTrue(feedback.findViewById(R.id.tv_commit).isEnabled());
        // Restores the file so the second commit can upload all three.
        Files.move(new File(feedback.getCacheDir(), "kept.png").toPath(), gone.toPath());
        click(feedback, R.id.tv_commit);
        TestBackend.idle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
        synchronized (server.state()) {
            // The stored feedback holds the uploaded image URLs joined with commas.
            String[] images = server.state().feedbacks.get(0).images.split(",");
            assertEquals(3, images.length);
            assertTrue(images[2], images[2].startsWith(server.baseUrl()) && images[2].endsWith(".png"));
        }
    }

    @Test
    public void thePhoneNumberChangesWithACodeSentToTheNewNumber() {
        Activity activity = Robolectric.buildActivity(UpdatePhoneActivity.class).setup().get();
        type(activity, R.id.et_phone, "1380000000");
        click(activity, R.id.cd_btn);
        // A ten-digit number is refused before any code is sent.
        assertEquals("请填写正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_phone, "13800000002");
        click(activity, R.id.cd_btn);
        // This number belongs to an existing worker; a code is still sent, and the refusal comes
        // only when the change is confirmed.
        type(activity, R.id.et_code, server.lastSmsCode("13800000002"));
        click(activity, R.id.tv_sure);
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());

        String phone = "13900000009";
        type(activity, R.id.et_phone, phone);
        click(activity, R.id.cd_btn);
        assertEquals("验证码发送成功", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_code, server.lastSmsCode(phone));
        click(activity, R.id.tv_sure);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        synchronized (server.state()) {
            // The worker keeps id 1 under the new number, and the old number no longer finds
            // anyone.
            assertEquals(1, server.worker(phone).id);
            assertNull(server.worker(PHONE));
        }
    }
}

/*
 * Robolectric tests drive the worker's profile form and the category picker against a test
 * backend, then check the stored worker record. Each test starts the backend and logs in as PHONE
 * in setUp, so every submit lands on that worker. The helpers chain together: chooseFirstCategory
 * runs the picker from the form's pending request and feeds its result back, and pick feeds a
 * made-up gallery result into the form. Backend state is read only inside a lock on
 * server.state(), and TestBackend.idle is called before asserting on anything a backend call
 * produced.
 */
package cn.zalnovan.serviceworker.ui;

import static cn.zalnovan.serviceworker.TestBackend.click;
import static cn.zalnovan.serviceworker.TestBackend.text;
import static cn.zalnovan.serviceworker.TestBackend.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import cn.zalnovan.serviceworker.R;
import cn.zalnovan.serviceworker.TestBackend;
import cn.zalnovan.serviceworker.server.BackendServer;
import cn.zalnovan.serviceworker.server.Worker;

/** The worker profile for audit and the choice of service categories. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * The account every test here logs in as; assertions look up the same record with
     * server.worker(PHONE).
     */
    private static final String PHONE = "13800000002";
    private BackendServer server;

    @Before
    public void setUp() {
        // The returned server is kept so tests can read its state and base URL.
        server = TestBackend.start();
        TestBackend.loginAs(PHONE);
    }

    private static void tap(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // A RecyclerView has no child views until it is measured and laid out; the fixed 1000x2000
        // box gives it room, and without it getChildAt would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // The position is an index among laid-out children, not an adapter position.
        list.getChildAt(position).performClick();
        // Lets any backend call started by the click finish before the caller asserts.
        TestBackend.idle();
    }

    private static void chooseFirstArea(Activity form) {
        click(form, R.id.ll_selec_range);
        // Confirms the area dialog without changing it; the first test expects this to yield "广东省
        // 深圳市 福田区".
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
    }

    /** Runs the category screen that the form starts, choosing the first category. */
    private static void chooseFirstCategory(Activity form) {
        click(form, R.id.ll_selec_type);
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        // 2021 is also the result code the picker sets, as
        // categoriesFromSeveralGroupsAreSavedTogether checks.
        assertEquals(2021, request.requestCode);
        // The picker is built from the form's own intent, so it receives whatever extras the form
        // put there.
        Activity select = Robolectric.buildActivity(SelectTypeActivity.class, request.intent).setup().get();
        TestBackend.idle();
        tap(select, R.id.recyclerView_two, 0);
        click(select, R.id.tv_common_right);
        // Delivers the picker's result code and intent to the form as if the picker had returned.
        shadowOf(form).receiveResult(request.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
    }

    /** A photo from the gallery as the picker hands it back. */
    private static Intent photo(Activity form, String name) throws Exception {
        File file = new File(form.getCacheDir(), name);
        // A small non-empty file, so the upload has bytes to send.
        Files.write(file.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setCompressPath(file.getPath());
        // Wraps the one-item list in an Intent in the shape PictureSelector returns.
        return PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media)));
    }

    /** Takes a photo from the gallery, and lets it upload. */
    private static void pick(Activity form, int id, String name) throws Exception {
        Thread.sleep(900); // the picker takes no second opening within 800 ms
        click(form, id);
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        // The request's intent is echoed back, so the form routes the photo to the slot whose
        // click opened the picker.
        shadowOf(form).receiveResult(request.intent, Activity.RESULT_OK, photo(form, name));
        TestBackend.idle();
    }

    /**
     * Every field is fixed except the ID card number, which tests vary to reach the ID check.
     */
    private static void fillTexts(Activity form, String idCard) {
        type(form, R.id.et_name, "李师傅");
        type(form, R.id.et_id_card, idCard);
        type(form, R.id.et_bank_card, "6222020000000000");
        type(form, R.id.et_bank, "工商银行深圳分行");
        type(form, R.id.et_address, "福田路1号");
    }

    @Test
    public void aCompletedProfileGoesToTheAudit() throws Exception {
        Activity form = Robolectric.buildActivity(CompleteImformationActivity.class).setup().get();
        fillTexts(form, "44030419900101123X");
        chooseFirstArea(form);
        assertEquals("广东省 深圳市 福田区", text(form, R.id.tv_range));
        chooseFirstCategory(form);
        assertEquals("空调安装", text(form, R.id.tv_type));
        pick(form, R.id.iv_img, "me.jpg");
        pick(form, R.id.iv_id_card_face, "face.jpg");
        pick(form, R.id.tv_id_card_side, "back.jpg");
        pick(form, R.id.iv_healthy, "health.jpg");
        click(form, R.id.tv_commit);
        assertEquals("提交申请成功，请等待平台审核", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        // Backend data is touched only while holding this lock.
        synchronized (server.state()) {
            Worker w = server.worker(PHONE);
            // "1" after a successful submit, against the "0" the failing test still finds.
            assertEquals("1", w.check_status);
            assertEquals("44030419900101123X", w.id_card);
            // Both area fields hold the same code, taken from the area confirmed in
            // chooseFirstArea.
            assertEquals("440304", w.county);
            assertEquals("440304", w.districts);
            // "3" is the id of 空调安装, the first category, matching the ids checked in the picker
            // test.
            assertEquals("3", w.service_cate_id);
            assertTrue(w.headimg, w.headimg.startsWith(server.baseUrl()) && w.headimg.endsWith(".jpg"));
            assertTrue(w.health_certificate.startsWith(server.baseUrl()));
            // One upload per pick: own photo, ID front, ID back, health certificate.
            assertEquals(4, server.state().uploads.size());
        }
    }

    @Test
    public void theFormStopsAtTheFirstMissingOrWrongField() throws Exception {
        Activity form = Robolectric.buildActivity(CompleteImformationActivity.class).setup().get();
        // Seventeen characters, one short of the accepted number used later.
        fillTexts(form, "44030419900101123");
        click(form, R.id.tv_commit);
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_id_card, "44030419900101123X");
        click(form, R.id.tv_commit);
        assertEquals("请选择省市区", ShadowToast.getTextOfLatestToast());
        chooseFirstArea(form);
        click(form, R.id.tv_commit);
        assertEquals("请选择服务类型", ShadowToast.getTextOfLatestToast());
        chooseFirstCategory(form);
        pick(form, R.id.iv_img, "me.jpg");
        click(form, R.id.tv_commit);
        assertEquals("请上传身份证正面照", ShadowToast.getTextOfLatestToast());
        synchronized (server.state()) {
            assertEquals("0", server.worker(PHONE).check_status);
        }
    }

    @Test
    public void eachUploadFillsTheSlotItsPictureWasPickedFor() throws Exception {
        // The controller is kept so the activity can be destroyed while an upload is still
        // running.
        ActivityController<CompleteImformationActivity> controller = Robolectric.buildActivity(CompleteImformationActivity.class).setup();
        CompleteImformationActivity form = controller.get();
        // The own photo is still uploading when the ID card's front is picked and the back's pick
        // is cancelled.
        form.onActivityResult(2030, Activity.RESULT_OK, photo(form, "me.jpg"));
        form.onActivityResult(2031, Activity.RESULT_OK, photo(form, "face.jpg"));
        form.onActivityResult(2032, Activity.RESULT_CANCELED, null);
        // Request codes 2030 to 2033 select the own photo, ID front, ID back and health slots;
        // after idle, two distinct URLs show each upload went to its own slot and not to the
        // latest pick.
        TestBackend.idle();
        assertTrue(form.headimg, form.headimg.startsWith(server.baseUrl()));
        assertTrue(form.positive_card, form.positive_card.startsWith(server.baseUrl()));
        assertNotEquals(form.headimg, form.positive_card);
        // The cancelled result carries null data and leaves the back slot empty.
        assertNull(form.back_card);

        // Leaving the screen while a photo uploads closes it without a fault.
        form.onActivityResult(2033, Activity.RESULT_OK, photo(form, "health.jpg"));
        // Destroyed before idle, so the health upload completes only after the screen is gone, and
        // its slot stays null.
        controller.destroy();
        TestBackend.idle();
        assertNull(form.health_certificate);
    }

    @Test
    public void categoriesFromSeveralGroupsAreSavedTogether() {
        // Built with no intent, so the picker runs on its own rather than from the form.
        Activity select = Robolectric.buildActivity(SelectTypeActivity.class).setup().get();
        TestBackend.idle();
        // Confirming with nothing chosen is refused with a toast.
        click(select, R.id.tv_common_right);
        assertEquals("请选择服务类型", ShadowToast.getTextOfLatestToast());
        tap(select, R.id.recyclerView_two, 0);
        tap(select, R.id.recyclerView_two, 1);
        // A second tap on the same row clears it, so its category is missing from the result.
        tap(select, R.id.recyclerView_two, 1);
        // Switches to the second group in the first list; choices made in the first group are
        // kept.
        tap(select, R.id.recyclerView_one, 1);
        // Pins what the second list's first row reads after the switch, so the tap at position 2
        // picks a known category.
        assertEquals("空调维修", ((TextView) ((RecyclerView) select.findViewById(R.id.recyclerView_two))
                .getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        tap(select, R.id.recyclerView_two, 2);
        click(select, R.id.tv_common_right);
        assertEquals(2021, shadowOf(select).getResultCode());
        // Ids and names come back comma-joined in the order chosen: "3" from the first group, "8"
        // from the second.
        assertEquals("3,8", shadowOf(select).getResultIntent().getStringExtra("id"));
        assertEquals("空调安装,冰箱维修", shadowOf(select).getResultIntent().getStringExtra("name"));
        assertTrue(select.isFinishing());
    }
}

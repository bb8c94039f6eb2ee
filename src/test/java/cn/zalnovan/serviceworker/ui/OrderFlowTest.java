/*
 * Walks single orders through OrderDetailsActivity and the screens it opens, against the test
 * backend, with a worker logged in by setUp. detail builds the detail screen from the same extras
 * the order list passes and waits for its load; open taps a button, checks which activity it
 * started and builds that activity from the intent. Camera photos are faked by takePhoto, which
 * writes small files to the cache and hands them back through PictureSelector's result while
 * keeping their bytes in photos. assertUploaded matches those bytes against the server's upload
 * store. Tests read and alter server orders under the state lock, which sets up states such as a
 * running timer or an unpaid difference.
 */
package cn.zalnovan.serviceworker.ui;

import static cn.zalnovan.serviceworker.TestBackend.click;
import static cn.zalnovan.serviceworker.TestBackend.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorCameraEmptyActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import cn.zalnovan.serviceworker.R;
import cn.zalnovan.serviceworker.TestBackend;
import cn.zalnovan.serviceworker.server.BackendServer;
import cn.zalnovan.serviceworker.server.Order;

/** An order's detail and its work flow, through the real screens against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class OrderFlowTest {
    private BackendServer server;
    /**
     * Bytes of each photo taken in this test, in order; its size also names the next file and sets
     * its last byte, so every photo has different content.
     */
    private final List<byte[]> photos = new ArrayList<>();

    @Before
    public void setUp() {
        server = TestBackend.start();
        TestBackend.loginAs("13800000001");
    }

    /**
     * Every caller here holds the server state lock around this.
     */
    private Order order(String no) {
        return server.state().orderByNo(no);
    }

    /**
     * type is always 2 here; from and gua may be null, which the offered-order test uses.
     */
    private static OrderDetailsActivity detail(String no, String tableType, String from, String gua) {
        Intent intent = new Intent(TestBackend.context(), OrderDetailsActivity.class).putExtra("id", no)
                .putExtra("type", "2").putExtra("table_type", tableType).putExtra("from", from).putExtra("gua", gua);
        OrderDetailsActivity activity = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        TestBackend.idle();
        return activity;
    }

    /** Taps a button and opens the screen that it starts. */
    private static <T extends Activity> T open(Activity from, int button, Class<T> type) {
        click(from, button);
        // Fails on the assertion if another activity was started, or on a null pointer if none
        // was.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static void tapTile(Activity activity, int index, int id) {
        // Lays the photo grid out so its tiles exist as children; index 0 is the tile that opens
        // the camera in takePhoto.
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 2000);
        grid.getChildAt(index).findViewById(id).performClick();
    }

    /** Taps the add tile and hands back one compressed camera photo, as PictureSelector does. */
    private void takePhoto(Activity activity) throws Exception {
        // The library drops a second tap within 800 ms; a person takes longer than that per photo.
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        // Zeroing the library's static last-click time, with a null receiver for the static field,
        // makes each tap count as a first tap.
        last.setAccessible(true);
        last.setLong(null, 0);
        tapTile(activity, 0, R.id.iv_thumb);
        // The camera screen is never run; its result is delivered by hand below.
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PictureSelectorCameraEmptyActivity.class.getName(), camera.intent.getComponent().getClassName());
        // The last byte is the count of photos taken so far, so three photos end in 0, 1 and 2.
        byte[] bytes = {(byte) 0xff, (byte) 0xd8, (byte) photos.size()};
        File file = new File(activity.getCacheDir(), "photo" + photos.size() + ".jpg");
        Files.write(file.toPath(), bytes);
        photos.add(bytes);
        LocalMedia media = new LocalMedia();
        // The content path is only a label; the compressed flag and path point the app at the
        // cache file, which is what gets uploaded, as deleting it in workNeedsThreePhotos shows.
        media.setPath("content://media/external/images/media/" + photos.size());
        media.setCompressed(true);
        media.setCompressPath(file.getPath());
        ArrayList<LocalMedia> result = new ArrayList<>(List.of(media));
        // Delivers the result as if the camera screen returned RESULT_OK with this one photo.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(result));
    }

    private void takePhotos(Activity activity, int count) throws Exception {
        for (int i = 0; i < count; i++) {
            takePhoto(activity);
        }
    }

    /** The urls are the last photos taken, stored in the server's file store. */
    private void assertUploaded(List<String> urls) {
        assertEquals(3, urls.size());
        for (int i = 0; i < 3; i++) {
            // The store key is all after /upload/, whose 8 characters are skipped; a url ending in
            // /upload/a.jpg gives the key a.jpg.
            String key = urls.get(i).substring(urls.get(i).indexOf("/upload/") + 8);
            assertTrue(urls.get(i).startsWith(server.baseUrl()));
            // The i-th url must hold the i-th of the last three photos, so upload order matches
            // the order they were taken.
            assertArrayEquals(photos.get(photos.size() - 3 + i), server.state().uploads.get(key).bytes);
        }
    }

    @Test
    public void aServiceOrderIsStartedAndCompletedWithThreePhotos() throws Exception {
        // A taken service order: tv_jie opens StartWorkActivity, and three photos plus commit move
        // work_status to 2 and store start_images.
        OrderDetailsActivity taken = detail("202405270001", "1", "order", "0");
        assertEquals("已接单", text(taken, R.id.tv_state));
        assertEquals("冯十二", text(taken, R.id.tv_name));
        assertEquals("139****0009", text(taken, R.id.tv_phone));
        StartWorkActivity start = open(taken, R.id.tv_jie, StartWorkActivity.class);
        takePhotos(start, 3);
        click(start, R.id.tv_commit);
        assertEquals("开始工作", ShadowToast.getTextOfLatestToast());
        assertTrue(start.isFinishing());
        // The balance is kept before completion so the pay for the job can be checked as a
        // difference.
        BigDecimal balance;
        synchronized (server.state()) {
            assertEquals("2", order("202405270001").work_status);
            assertUploaded(order("202405270001").start_images);
            balance = server.worker("13800000001").balance;
        }

        OrderDetailsActivity working = detail("202405270001", "1", "order", "0");
        assertEquals("进行中", text(working, R.id.tv_state));
        // The same button on an order in progress opens StartWorkActivity for finishing the
        // service.
        StartWorkActivity end = open(working, R.id.tv_jie, StartWorkActivity.class);
        assertEquals("服务已完成", text(end, R.id.tv_state));
        takePhotos(end, 3);
        click(end, R.id.tv_commit);
        assertEquals("完成工作", ShadowToast.getTextOfLatestToast());
        assertTrue(end.isFinishing());
        synchronized (server.state()) {
            assertEquals("3", order("202405270001").work_status);
            assertUploaded(order("202405270001").end_images);
            // Completing this order credits 160.00 to the worker's balance, moves work_status to 3
            // and stores end_images.
            assertEquals(balance.add(new BigDecimal("160.00")), server.worker("13800000001").balance);
        }
        assertEquals("已完成", text(detail("202405270001", "1", "order", "0"), R.id.tv_state));
    }

    @Test
    public void aMaintenanceOrderShowsItsPhotosAndLiveTimerAndIsConfirmedByTheHour() throws Exception {
        // The start time is set 90 seconds in the past, in the format the screens display, so the
        // elapsed time shown is at least 90 seconds.
        String started = LocalDateTime.now().minusSeconds(90).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        synchronized (server.state()) {
            Order o = order("202405280001");
            // Two image urls added on the server show as two items in the detail grid.
            o.images.addAll(List.of(server.baseUrl() + "upload/a.jpg", server.baseUrl() + "upload/b.jpg"));
            o.work_status = "2";
            o.start_time = started;
        }
        OrderDetailsActivity working = detail("202405280001", "2", "order", "0");
        assertEquals("进行中", text(working, R.id.tv_state));
        assertEquals("80.00元/小时", text(working, R.id.tv_price));
        assertEquals(2, ((RecyclerView) working.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals(started, text(working, R.id.tv_f_start));
        // The elapsed time is filled in by a timer, so the test waits until text appears and then
        // until it changes, which shows it keeps ticking.
        TestBackend.await(() -> text(working, R.id.tv_f_lenth).length() > 0);
        String shown = text(working, R.id.tv_f_lenth);
        assertTrue(shown, seconds(shown) >= 90);
        TestBackend.await(() -> !text(working, R.id.tv_f_lenth).equals(shown));

        StartWorkActivity confirm = open(working, R.id.tv_jie, StartWorkActivity.class);
        assertEquals(started, text(confirm, R.id.tv_f_start));
        long worked = seconds(text(confirm, R.id.tv_f_lenth));
        assertTrue(worked >= 90);
        // Charge is 80 per hour times the seconds shown, over 3600, rounded half up to cents; at
        // 90 seconds 7200/3600 gives 2.00, shown as 2.00元. The seconds are read from the same
        // screen, so the timer cannot move between the two values.
        BigDecimal charge = new BigDecimal(80 * worked).divide(new BigDecimal(3600), 2, RoundingMode.HALF_UP);
        assertEquals(charge + "元", text(confirm, R.id.tv_f_price));
    }

    /**
     * Parses three colon-separated parts into seconds, so 0:01:30 gives 90; each part is parsed
     * alone, so hours above 23 still work, and fewer than three parts throws.
     */
    private static long seconds(String hms) {
        String[] parts = hms.split(":");
        return Long.parseLong(parts[0]) * 3600 + Long.parseLong(parts[1]) * 60 + Long.parseLong(parts[2]);
    }

    @Test
    public void anOfferedOrderIsMaskedUntilAcceptedAndThenTheCustomerCanBeCalled() {
        // Opened without saying where from, the button does nothing.
        click(detail("202406020001", "1", null, null), R.id.tv_jie);
        // With from set to 1 the screen treats the order as offered: name and phone are masked and
        // the call button is hidden; tv_jie accepts it, giving it worker 1 and work_status 1 on
        // the server.
        OrderDetailsActivity offered = detail("202406020001", "1", "1", null);
        assertEquals("待接单", text(offered, R.id.tv_state));
        assertEquals("周*", text(offered, R.id.tv_name));
        assertEquals("139****0005", text(offered, R.id.tv_phone));
        assertEquals(View.GONE, offered.findViewById(R.id.iv_call).getVisibility());
        click(offered, R.id.tv_jie);
        assertEquals("接单成功", ShadowToast.getTextOfLatestToast());
        assertTrue(offered.isFinishing());
        synchronized (server.state()) {
            assertEquals(Integer.valueOf(1), order("202406020001").worker_id);
            assertEquals("1", order("202406020001").work_status);
        }

        // Once taken, the full name shows and the call button starts ACTION_DIAL with the
        // customer's full number.
        OrderDetailsActivity taken = detail("202406020001", "1", "order", "0");
        assertEquals("周八", text(taken, R.id.tv_name));
        click(taken, R.id.iv_call);
        Intent dial = shadowOf(taken).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000005", dial.getDataString());
    }

    @Test
    public void workNeedsThreePhotos() throws Exception {
        // Built directly with the extras a list row passes, kai 1 included.
        Intent intent = new Intent(TestBackend.context(), StartWorkActivity.class)
                .putExtra("order_no", "202405270001").putExtra("table_type", "1").putExtra("kai", "1");
        StartWorkActivity start = Robolectric.buildActivity(StartWorkActivity.class, intent).setup().get();
        // Commit without photos is refused, a fourth add tap is refused, and with one photo
        // removed commit is refused without touching the server: work_status stays 1 and nothing
        // is uploaded.
        click(start, R.id.tv_commit);
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        takePhotos(start, 3);
        tapTile(start, 0, R.id.iv_thumb);
        assertEquals("已经选择三张图片", ShadowToast.getTextOfLatestToast());
        tapTile(start, 2, R.id.iv_close);
        click(start, R.id.tv_commit);
        assertEquals("请上传三张图片", ShadowToast.getTextOfLatestToast());
        synchronized (server.state()) {
            assertEquals("1", order("202405270001").work_status);
            assertTrue(server.state().uploads.isEmpty());
        }
        // A photo gone from the phone fails its upload, and the worker is told.
        takePhoto(start);
        // photo3.jpg is the fourth file, the one just taken, since file names count from 0.
        Files.delete(new File(start.getCacheDir(), "photo3.jpg").toPath());
        click(start, R.id.tv_commit);
        TestBackend.idle();
        assertEquals("图片不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnpaidNightFeeOrPriceDifferenceBlocksTheWork() {
        // The unpaid night fee blocks the start button on the detail screen as it does on the list
        // row.
        click(detail("202405270002", "1", "order", "0"), R.id.tv_jie);
        assertEquals("用户未支付夜间服务费", ShadowToast.getTextOfLatestToast());

        // Asking for a price difference: an empty amount is refused, while 80 is stored on the
        // order as 80.00 with a request time that the detail screen then shows.
        Intent intent = new Intent(TestBackend.context(), PriceDifferenceActivity.class).putExtra("order_no", "202405270001");
        PriceDifferenceActivity spread = Robolectric.buildActivity(PriceDifferenceActivity.class, intent).setup().get();
        click(spread, R.id.tv_bu);
        assertEquals("请输入差价金额", ShadowToast.getTextOfLatestToast());
        ((EditText) spread.findViewById(R.id.et_cha)).setText("80");
        click(spread, R.id.tv_bu);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(spread.isFinishing());
        String asked;
        synchronized (server.state()) {
            assertEquals("80.00", order("202405270001").price_spread.setScale(2).toPlainString());
            asked = order("202405270001").spread_time;
        }
        OrderDetailsActivity taken = detail("202405270001", "1", "order", "0");
        assertEquals("￥80.00", text(taken, R.id.tv_cha));
        assertEquals(asked, text(taken, R.id.tv_cha_time));
        // While the difference is unpaid, starting is refused and nothing is opened.
        click(taken, R.id.tv_jie);
        assertEquals("用户还未支付差价，无法开始", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(taken).getNextStartedActivity());

        synchronized (server.state()) {
            // Marking the in-progress order's difference unpaid blocks finishing in the same way.
            order("202405260001").is_pay_price_spread = 0;
        }
        OrderDetailsActivity working = detail("202405260001", "1", "order", "0");
        click(working, R.id.tv_jie);
        assertEquals("用户还未支付差价，无法完成", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(working).getNextStartedActivity());
    }

    @Test
    public void aNewAppointmentTimeWaitsForTheCustomer() {
        // The current appointment is shown first; submitting it unchanged sends nothing, so
        // time_change stays null.
        UpdateTimeActivity update = open(detail("202405270001", "1", "order", "0"), R.id.tv_u_t, UpdateTimeActivity.class);
        assertEquals("2024-05-30 09:00:00", text(update, R.id.tv_time));
        click(update, R.id.tv_submit);
        synchronized (server.state()) {
            assertNull(order("202405270001").time_change);
        }
        click(update, R.id.ll_time);
        // Confirming the picker without moving it chooses a slot; the pattern admits hours 08 to
        // 20, on the hour or at half past.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        String picked = text(update, R.id.tv_time);
        assertTrue(picked, picked.matches("\\d{4}-\\d\\d-\\d\\d (0[89]|1\\d|20):[03]0"));
        click(update, R.id.tv_submit);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(update.isFinishing());

        // The new time waits for the customer and the change button hides; after refuseTimeChange
        // on the server, the refusal and its reason show and the button returns.
        OrderDetailsActivity waiting = detail("202405270001", "1", "order", "0");
        assertEquals(picked, text(waiting, R.id.tv_t_start));
        assertEquals("等待客户同意", text(waiting, R.id.tv_t_state));
        assertEquals(View.GONE, waiting.findViewById(R.id.tv_u_t).getVisibility());
        synchronized (server.state()) {
            order("202405270001").refuseTimeChange("那天不在家");
        }
        OrderDetailsActivity refused = detail("202405270001", "1", "order", "0");
        assertEquals("客户拒绝", text(refused, R.id.tv_t_state));
        assertEquals("那天不在家", text(refused, R.id.tv_reason));
        assertEquals(View.VISIBLE, refused.findViewById(R.id.tv_u_t).getVisibility());
    }

    @Test
    public void aHungUpOrderCanNotBeWorked() {
        // Asking to hang up from the detail finishes it; reopened with gua 1, the screen shows the
        // hung-up state and tv_jie only toasts.
        OrderDetailsActivity taken = detail("202405280001", "2", "order", "0");
        click(taken, R.id.tv_gua);
        assertEquals("申请挂起提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(taken.isFinishing());
        synchronized (server.state()) {
            assertEquals("1", order("202405280001").apply_hang_up);
        }
        OrderDetailsActivity hungUp = detail("202405280001", "2", "order", "1");
        assertEquals("订单挂起中", text(hungUp, R.id.tv_state));
        click(hungUp, R.id.tv_jie);
        assertEquals("订单挂起中，请误操作", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(hungUp).getNextStartedActivity());
    }

    @Test
    public void aRefundNeedsAReasonAndThreePhotos() throws Exception {
        OrderDetailsActivity working = detail("202405260001", "1", "order", "0");
        // Opening the refund screen finishes the detail screen.
        ApplyRefundActivity refund = open(working, R.id.tv_tui, ApplyRefundActivity.class);
        assertTrue(working.isFinishing());
        // Refund checks run in order: the reason, then any photos, then three photos; success sets
        // status 3 and stores the reason and the three uploaded photos.
        click(refund, R.id.tv_commit);
        assertEquals("请输入退款原因", ShadowToast.getTextOfLatestToast());
        ((EditText) refund.findViewById(R.id.et_reason)).setText("客户不需要了");
        click(refund, R.id.tv_commit);
        assertEquals("请上传退款图片", ShadowToast.getTextOfLatestToast());
        takePhotos(refund, 2);
        click(refund, R.id.tv_commit);
        assertEquals("请上传是三张图片", ShadowToast.getTextOfLatestToast());
        takePhoto(refund);
        click(refund, R.id.tv_commit);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        assertTrue(refund.isFinishing());
        synchronized (server.state()) {
            assertEquals("3", order("202405260001").status);
            assertEquals("客户不需要了", order("202405260001").refund_info.reason);
            assertUploaded(order("202405260001").refund_info.images);
        }
        // The reopened detail shows the refund state, its reason and its three photos.
        OrderDetailsActivity refunding = detail("202405260001", "1", "order", "0");
        assertEquals("工程师申请退款中", text(refunding, R.id.tv_state));
        assertEquals("客户不需要了", text(refunding, R.id.tv_refund_info));
        assertEquals(3, ((RecyclerView) refunding.findViewById(R.id.recyclerView_refund)).getAdapter().getItemCount());
    }
}

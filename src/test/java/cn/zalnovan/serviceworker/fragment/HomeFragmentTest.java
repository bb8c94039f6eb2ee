/*
 * Drives MainActivity's home tab against the in-process BackendServer from TestBackend. Each test
 * seeds or edits the server's state while holding its monitor, then starts the screen with
 * start(). It acts through taps, drags, dialog presses, broadcast pushes or simulated GPS fixes,
 * and checks both what the pager's two list pages show and what the server recorded. Requests run
 * on the calling thread but their answers land only when the main looper is idled, so every helper
 * that acts ends by idling before anything is read. Orders from addOrders are appointed in
 * 2024-07, after every seeded one, which is how the assertions tell added rows from seeded ones.
 */
package cn.zalnovan.serviceworker.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import cn.zalnovan.serviceworker.MainActivity;
import cn.zalnovan.serviceworker.R;
import cn.zalnovan.serviceworker.TestBackend;
import cn.zalnovan.serviceworker.server.BackendServer;
import cn.zalnovan.serviceworker.server.Order;
import cn.zalnovan.serviceworker.service.LocationService;
import cn.zalnovan.serviceworker.ui.OrderDetailsActivity;
import cn.zalnovan.serviceworker.ui.UpdateTimeActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

/**
 * The home tab through MainActivity: order taking on and off, the new-task and dispatched lists,
 * accepting and refusing, and the position reports and pushes that reload them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class HomeFragmentTest {
    /**
     * The seeded worker these tests log in as. It is verified, has order taking on, has three
     * orders dispatched to it and has worker id 1, which is the id addOrders(n, 1) dispatches to.
     */
    private static final String PHONE = "13800000001";
    private BackendServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    /**
     * Count of orders addOrders has made in this test; it numbers the next one. A second call
     * continues where the first stopped, so 9 orders then 1 gives order 202406300020. JUnit makes
     * a new instance per test, so it starts at 0 each time.
     */
    private int added;

    @Before
    public void setUp() {
        server = TestBackend.start();
    }

    @After
    public void tearDown() {
        // Its pages leave EventBus, so later tests' pushes reach only their own screen.
        if (controller != null) {
            // controller is null only if the test failed before start(), and then there is no
            // screen to tear down.
            controller.pause().stop().destroy();
        }
    }

    /**
     * Logs in, then builds MainActivity while the io scheduler is a TestScheduler, so every
     * request made during create, start and resume is only queued. Those queued requests run on
     * this thread at triggerActions, and idle() hands their answers to views that already exist.
     */
    private void start(String phone) {
        TestBackend.loginAs(phone);
        // The first frame (which makes the pager's pages) comes before the first answers, as on a phone.
        TestScheduler network = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> network);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Restored before triggerActions, so any request made while those answers are handled runs
        // at once instead of waiting on the TestScheduler.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        network.triggerActions();
        TestBackend.idle();
    }

    /**
     * Looks through the HomeFragment's child fragments and returns the first one of the given
     * class. A page that has not been created yet fails with an AssertionError rather than
     * returning null.
     */
    private <T extends Fragment> T page(Class<T> kind) {
        for (Fragment home : activity.getSupportFragmentManager().getFragments()) {
            if (home instanceof HomeFragment) {
                for (Fragment f : home.getChildFragmentManager().getFragments()) {
                    if (kind.isInstance(f)) {
                        return kind.cast(f);
                    }
                }
            }
        }
        throw new AssertionError("no " + kind.getSimpleName());
    }

    private static RecyclerView list(Fragment page) {
        // Idles first, so answers still waiting on the looper are bound and laid out before the
        // list is read.
        TestBackend.idle();
        return page.getView().findViewById(R.id.recyclerView);
    }

    /** The appointment times of the rows shown, top first. */
    private static List<String> rows(Fragment page) {
        RecyclerView rv = list(page);
        List<String> times = new ArrayList<>();
        // A hidden list counts as no rows, and its adapter is not looked at. This is how the
        // order-taking-off cases read as empty.
        if (!rv.isShown()) {
            return times;
        }
        for (int i = 0; i < rv.getChildCount(); i++) {
            times.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_time)).getText().toString());
        }
        // Only laid-out children are read, so this check fails if any row fell off screen. The
        // class's 4000dp-high screen qualifier is what lets twelve rows all lay out.
        assertEquals(rv.getAdapter().getItemCount(), times.size());
        return times;
    }

    /**
     * Taps a view inside the row at that position from the top, then delivers the answer to
     * whatever request the tap made.
     */
    private static void tap(Fragment page, int row, int id) {
        list(page).getChildAt(row).findViewById(id).performClick();
        TestBackend.idle();
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        TestBackend.idle();
    }

    /**
     * Takes the last dialog shown and requires it to still be showing and to carry this message,
     * so a dismissed or older dialog fails here.
     */
    private static Dialog dialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(text, ((TextView) dialog.findViewById(R.id.text)).getText().toString());
        return dialog;
    }

    private static void press(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        TestBackend.idle();
    }

    /** A finger drag on the page's refresh layout, from y0 to y1. */
    private static void drag(Fragment page, float y0, float y1) {
        // Sends down, a move a third of the way, a move to y1 and up at y1, 10 ms apart, straight
        // to the refresh layout. For example, drag(page, 3000, 100) sends y 3000, 2033.3, 100,
        // 100, a pull up that loads the next page. drag(page, 100, 1000) is a pull down that
        // reloads the first page.
        View v = page.getView().findViewById(R.id.refreshLayout);
        long t = SystemClock.uptimeMillis();
        float[] ys = {y0, y0 + (y1 - y0) / 3, y1, y1};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + 10 * i, actions[i], 100, ys[i], 0);
            v.dispatchTouchEvent(e);
            e.recycle();
        }
        TestBackend.idle();
    }

    private <T> T order(String no, Function<Order, T> read) {
        // Reads one order by its number while holding the state's monitor, the lock that every
        // read or change of the server state in these tests takes.
        synchronized (server.state()) {
            return read.apply(server.state().orderByNo(no));
        }
    }

    /**
     * Cancels on the server only, so the app learns of it through its next request or push.
     */
    private void cancel(String no) {
        order(no, o -> {
            o.cancel();
            return null;
        });
    }

    /** Adds {@code n} orders to the server, created after the seed's, appointed at 2024-07-NN. */
    private void addOrders(int n, Integer dispatchTo) {
        synchronized (server.state()) {
            // For the i-th order of the test, counting across calls, the number is 2024063000
            // followed by 10+i. It is created at 10:(10+i) and appointed for 2024-07-(10+i). For
            // example, i = 8 gives 202406300018, appointed 2024-07-18 10:00:00.
            for (int end = added + n; added < end; ) {
                int i = ++added;
                Order o = new Order();
                o.order_no = "2024063000" + (10 + i);
                o.create_at = "2024-06-30 10:" + (10 + i) + ":00";
                o.appoint_time = "2024-07-" + (10 + i) + " 10:00:00";
                // With null the order stays in the pool shown under new tasks. With a worker id it
                // goes to that worker's dispatched list.
                if (dispatchTo != null) {
                    o.dispatch(dispatchTo);
                }
                server.state().orders.add(o);
            }
        }
    }

    /**
     * The worker's order-taking switch as the server holds it: "1" on, "0" off.
     */
    private String receiveSwitch(String phone) {
        synchronized (server.state()) {
            return server.worker(phone).receive_switch;
        }
    }

    /**
     * In the close-taking prompt, sure leaves order taking on and close turns it off. Turning it
     * off empties and hides the dispatched list and swaps the switch icon. Turning it on again
     * reloads the three seeded rows.
     */
    @Test
    public void orderTakingIsTurnedOffAndOnAfterAskingAndTheListFollows() {
        start(PHONE);
        SystemOrderFragment dispatched = page(SystemOrderFragment.class);
        assertEquals(3, rows(dispatched).size());

        tap(R.id.is_kai);
        // sure only dismisses this dialog: the switch stays "1" and the list keeps its rows.
        press(dialog("是否关闭接单功能"), R.id.sure);
        assertEquals("1", receiveSwitch(PHONE));
        assertEquals(3, rows(dispatched).size());

        tap(R.id.is_kai);
        press(dialog("是否关闭接单功能"), R.id.close);
        assertEquals("关闭成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0", receiveSwitch(PHONE));
        assertEquals(0, rows(dispatched).size());
        assertEquals(View.VISIBLE, dispatched.getView().findViewById(R.id.ll_empty).getVisibility());
        assertEquals(R.mipmap.icon_jie_un, shadowOf(((ImageView) activity.findViewById(R.id.is_kai)).getDrawable()).getCreatedFromResId());

        tap(R.id.is_kai);
        press(dialog("是否开启接单功能"), R.id.close);
        assertEquals("开启成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", receiveSwitch(PHONE));
        assertEquals(View.GONE, dispatched.getView().findViewById(R.id.ll_empty).getVisibility());
        assertEquals(3, rows(dispatched).size());
    }

    /**
     * A switch already off on the server makes the app prompt at launch and keep the dispatched
     * list hidden. Closing that prompt leads straight into the turn-on dialog.
     */
    @Test
    public void aWorkerWithOrderTakingOffIsPromptedAndSeesNoOrders() {
        // Changed before start(), so the very first answers already carry the off switch.
        synchronized (server.state()) {
            server.worker(PHONE).receive_switch = "0";
        }
        start(PHONE);
        SystemOrderFragment dispatched = page(SystemOrderFragment.class);
        Dialog prompt = dialog("已关闭接单功能，暂时无法结单");
        assertEquals(View.VISIBLE, dispatched.getView().findViewById(R.id.ll_empty).getVisibility());
        assertEquals(View.GONE, dispatched.getView().findViewById(R.id.refreshLayout).getVisibility());

        press(prompt, R.id.close);
        press(dialog("是否开启接单功能"), R.id.close);
        assertEquals("开启成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", receiveSwitch(PHONE));
        assertEquals(3, rows(dispatched).size());
    }

    /**
     * Worker 13800000002 is seeded but not verified. The server refuses to turn its switch on, the
     * app shows the refusal as a toast, and tapping the icon still offers to turn on.
     */
    @Test
    public void anUnverifiedWorkerCannotTurnOrderTakingOn() {
        String phone = "13800000002";
        start(phone);
        press(dialog("已关闭接单功能，暂时无法结单"), R.id.close);
        press(dialog("是否开启接单功能"), R.id.close);
        assertEquals("资料审核通过后才能开启接单", ShadowToast.getTextOfLatestToast());
        assertEquals("0", receiveSwitch(phone));
        tap(R.id.is_kai);
        dialog("是否开启接单功能");
        assertEquals(View.VISIBLE, page(SystemOrderFragment.class).getView().findViewById(R.id.ll_empty).getVisibility());
    }

    /**
     * Eight added pool orders plus the seed's four make twelve new tasks. The first page of ten is
     * topped by 2024-07-18, and the pull up brings the last two, ending at the seeded 2024-06-03.
     */
    @Test
    public void newTasksShowTheNoticesArePagedAndTaken() {
        addOrders(8, null);
        start(PHONE);
        SlidingTabLayout tabs = activity.findViewById(R.id.slidingTabLayout);
        // The pager opens on the dispatched tab (index 1), shown by its bold title, so the test
        // switches to index 0 before reading the new-task page.
        assertEquals(Typeface.BOLD, tabs.getTitleView(1).getTypeface().getStyle());
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(0);
        NewTaskFragment tasks = page(NewTaskFragment.class);
        assertEquals(Typeface.BOLD, tabs.getTitleView(0).getTypeface().getStyle());
        assertEquals(Typeface.NORMAL, tabs.getTitleView(1).getTypeface().getStyle());

        ViewFlipper notices = tasks.getView().findViewById(R.id.viewFlipper);
        assertEquals(3, notices.getChildCount());
        assertEquals("端午节期间夜间服务费调整通知", ((TextView) notices.getChildAt(0).findViewById(R.id.text)).getText().toString());
        assertTrue(notices.isFlipping());

        List<String> first = rows(tasks);
        assertEquals(10, first.size());
        assertEquals("2024-07-18 10:00:00", first.get(0));
        drag(tasks, 3000, 100);
        List<String> all = rows(tasks);
        assertEquals(12, all.size());
        assertEquals("2024-06-03 10:00:00", all.get(11));

        // Taking the top row (202406300018, i = 8) assigns it to worker 1 and reloads the first
        // page, whose top is then 2024-07-17.
        tap(tasks, 0, R.id.tv_receive);
        assertEquals("接单成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Integer.valueOf(1), order("202406300018", o -> o.worker_id));
        assertEquals(10, rows(tasks).size());
        assertEquals("2024-07-17 10:00:00", rows(tasks).get(0));

        // The detail intent names the new top row by its number, 202406300017. For a new-task row,
        // table_type, type and from are all "1"; a dispatched row sends "2", "2" and "1".
        list(tasks).getChildAt(0).findViewById(R.id.ll_item).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("202406300017", detail.getStringExtra("id"));
        assertEquals("1", detail.getStringExtra("table_type"));
        assertEquals("1", detail.getStringExtra("type"));
        assertEquals("1", detail.getStringExtra("from"));
    }

    /**
     * Seeded dispatched rows show either a per-hour unit price or a total, each under its own
     * label.
     */
    @Test
    public void dispatchedOrdersShowTheirPricesRefreshPageAndOpenTheirDetail() {
        start(PHONE);
        SystemOrderFragment dispatched = page(SystemOrderFragment.class);
        assertEquals(List.of("2024-06-06 09:00:00", "2024-06-05 16:00:00", "2024-06-05 10:00:00"), rows(dispatched));
        View row = list(dispatched).getChildAt(1);
        assertEquals("冰箱维修", ((TextView) row.findViewById(R.id.tv_type)).getText().toString());
        assertEquals("广东省深圳市南山区蛇口工业七路3号", ((TextView) row.findViewById(R.id.tv_address)).getText().toString());
        assertEquals("订单单价", ((TextView) row.findViewById(R.id.tv_price_key)).getText().toString());
        assertEquals("90.00元/小时", ((TextView) row.findViewById(R.id.tv_price)).getText().toString());
        row = list(dispatched).getChildAt(0);
        assertEquals("订单总价", ((TextView) row.findViewById(R.id.tv_price_key)).getText().toString());
        assertEquals("180.00元", ((TextView) row.findViewById(R.id.tv_price)).getText().toString());
        assertEquals(View.VISIBLE, dispatched.getView().findViewById(R.id.tv_have).getVisibility());

        // With nine more dispatched to worker 1 there are twelve rows. The pull down reloads the
        // first ten, topped by 2024-07-19 (i = 9), and the pull up adds the last two seeded ones.
        addOrders(9, 1);
        drag(dispatched, 100, 1000);
        List<String> first = rows(dispatched);
        assertEquals(10, first.size());
        assertEquals("2024-07-19 10:00:00", first.get(0));
        drag(dispatched, 3000, 100);
        assertEquals(12, rows(dispatched).size());
        assertEquals("2024-06-05 10:00:00", rows(dispatched).get(11));

        // Row 10 is the middle seeded order, 202406020002, appointed 2024-06-05 16:00.
        list(dispatched).getChildAt(10).findViewById(R.id.ll_item).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("202406020002", detail.getStringExtra("id"));
        assertEquals("2", detail.getStringExtra("table_type"));
        assertEquals("2", detail.getStringExtra("type"));
        assertEquals("1", detail.getStringExtra("from"));
    }

    /**
     * Accepting sets the order's worker_id and work_status to 1 and drops it from the list. A
     * second accept of the same order is refused, and an accept of a cancelled order fails and
     * reloads the list.
     */
    @Test
    public void aDispatchedOrderIsAcceptedOnceAndASecondAcceptFails() {
        start(PHONE);
        SystemOrderFragment dispatched = page(SystemOrderFragment.class);
        tap(dispatched, 0, R.id.tv_right);
        assertEquals("接单成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1 1", order("202406020003", o -> o.worker_id + " " + o.work_status));
        assertEquals(List.of("2024-06-05 16:00:00", "2024-06-05 10:00:00"), rows(dispatched));

        View accept = list(dispatched).getChildAt(0).findViewById(R.id.tv_right);
        // Requests run on the calling thread, so the first accept has already reached the server
        // before the second click; only the answers wait for idle(). The later answer is the
        // refusal shown.
        accept.performClick();
        accept.performClick();
        TestBackend.idle();
        assertEquals("该订单已不是派给您的待接订单", ShadowToast.getTextOfLatestToast());
        assertEquals(Integer.valueOf(1), order("202406020002", o -> o.worker_id));

        // With 03 and 02 gone from the list, 01 is the only row left. Cancelling it on the server
        // makes the accept fail and the list reload empty.
        cancel("202406020001");
        tap(dispatched, 0, R.id.tv_right);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows(dispatched).size());
    }

    /**
     * Refusing needs a reason picked from the list or typed in. A refused order goes back to the
     * pool, and refusing an order that is already cancelled closes the popup and reloads the list.
     */
    @Test
    public void refusingADispatchedOrderNeedsAReasonPickedOrTyped() {
        start(PHONE);
        SystemOrderFragment dispatched = page(SystemOrderFragment.class);
        tap(dispatched, 0, R.id.tv_left);
        Dialog pop = ShadowDialog.getLatestDialog();
        RecyclerView reasons = pop.findViewById(R.id.recyclerView);
        // The reason list is bound on the looper, so it is idled before its rows are counted.
        TestBackend.idle();
        assertEquals(4, reasons.getChildCount());
        assertEquals("距离太远", ((TextView) reasons.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        // Committing with no reason stays local: a toast appears, the popup stays open and the
        // order is still dispatched to worker 1.
        press(pop, R.id.tv_commit);
        assertEquals("请选择或输入拒绝理由", ShadowToast.getTextOfLatestToast());
        assertTrue(pop.isShowing());
        assertEquals(Integer.valueOf(1), order("202406020003", o -> o.dispatched_to));

        // Picking the second reason and committing records it in refused_by under 1. It also
        // returns the order to the pool, leaving two rows.
        reasons.getChildAt(1).performClick();
        press(pop, R.id.tv_commit);
        assertEquals("拒绝成功", ShadowToast.getTextOfLatestToast());
        assertFalse(pop.isShowing());
        assertEquals("距离太远", order("202406020003", o -> o.refused_by.get(1)));
        assertTrue(order("202406020003", Order::inPool));
        assertEquals(2, rows(dispatched).size());

        tap(dispatched, 0, R.id.tv_left);
        pop = ShadowDialog.getLatestDialog();
        TestBackend.idle();
        ((RecyclerView) pop.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        ((EditText) pop.findViewById(R.id.et_reason)).setText("家里临时有事");
        // Six characters typed, out of 100. The typed text is what gets recorded, even though a
        // listed reason was also picked.
        assertEquals("6/100", ((TextView) pop.findViewById(R.id.tv_text_num)).getText().toString());
        press(pop, R.id.tv_commit);
        assertEquals("家里临时有事", order("202406020002", o -> o.refused_by.get(1)));

        cancel("202406020001");
        tap(dispatched, 0, R.id.tv_left);
        pop = ShadowDialog.getLatestDialog();
        TestBackend.idle();
        ((RecyclerView) pop.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        press(pop, R.id.tv_commit);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        assertFalse(pop.isShowing());
        assertEquals(0, rows(dispatched).size());
    }

    /** Sends a push as JPush does: a broadcast to the app's receiver. */
    private static void push(String action, String alert) {
        // Carries the JPush action, the package as category and the alert under JPush's extra key.
        // Pushes with the same action differ only in alert text, and that text is what the app
        // acts on.
        Intent intent = new Intent(action).addCategory("cn.zalnovan.serviceworker").putExtra("cn.jpush.android.ALERT", alert);
        TestBackend.context().sendBroadcast(intent);
        TestBackend.idle();
    }

    /**
     * Every MediaPlayer shadow created since listenForSounds, kept so sound() can find the started
     * one.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    private void listenForSounds() {
        for (int id : new int[]{R.raw.neworder, R.raw.cancel}) {
            // ShadowMediaPlayer can only prepare a data source that has media info registered for
            // it. This gives each sound a length of 1000 ms and no preparation delay.
            ShadowMediaPlayer.addMediaInfo(sound(id), new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    /** The sound playing now. */
    private DataSource sound() {
        // Fails unless exactly one player is STARTED, so a sound still playing from an earlier
        // push also fails the check.
        List<DataSource> playing = new ArrayList<>();
        for (ShadowMediaPlayer player : players) {
            if (player.getState() == ShadowMediaPlayer.State.STARTED) {
                playing.add(player.getDataSource());
            }
        }
        assertEquals(1, playing.size());
        return playing.get(0);
    }

    private static DataSource sound(int raw) {
        // The android.resource URI of a raw resource in this package; a player compares equal to
        // it when the app plays that resource.
        return DataSource.toDataSource("android.resource://cn.zalnovan.serviceworker/" + raw);
    }

    /**
     * A push reloads the dispatched list back to its first page, even after paging to twelve rows.
     * A new-order push, with one more order dispatched, shows ten rows topped by 2024-07-20 (i =
     * 10) and plays neworder. A cancel push, after that order is cancelled, puts 2024-07-19 back
     * on top and plays cancel.
     */
    @Test
    public void pushesOfNewAndCancelledOrdersSoundAndReloadTheDispatchedList() {
        listenForSounds();
        addOrders(9, 1);
        start(PHONE);
        SystemOrderFragment dispatched = page(SystemOrderFragment.class);
        drag(dispatched, 3000, 100);
        assertEquals(12, rows(dispatched).size());

        addOrders(1, 1);
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "您有一个新订单，请及时处理");
        List<String> shown = rows(dispatched);
        assertEquals(10, shown.size());
        assertEquals("2024-07-20 10:00:00", shown.get(0));
        assertEquals(sound(R.raw.neworder), sound());

        cancel("202406300020");
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "您有一个订单，用户已取消");
        assertEquals("2024-07-19 10:00:00", rows(dispatched).get(0));
        assertEquals(sound(R.raw.cancel), sound());

        // Opening the notification starts MainActivity from the application context with exactly
        // the new-task and clear-top flags.
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "您有一个新订单，请及时处理");
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, main.getFlags());
    }

    /**
     * Two seeded orders each get a change to 2024-06-09 09:00 that the customer refused. The push
     * acts on the one answered later, 202405280001, answered 2024-06-02 against 2024-06-01.
     */
    @Test
    public void aRefusedTimeChangePushOffersANewTimeOrTheReason() {
        String[][] changes = {{"202405270001", "2024-06-01 10:00:00"}, {"202405280001", "2024-06-02 10:00:00"}};
        synchronized (server.state()) {
            for (String[] change : changes) {
                Order o = server.state().orderByNo(change[0]);
                o.time_change = new Order.TimeChange();
                o.time_change.appoint_time = "2024-06-09 09:00:00";
                o.refuseTimeChange("那天不在家");
                // Set after refuseTimeChange, so these fixed times, not whatever the refusal
                // records, decide which answer is newer.
                o.time_change.answered_at = change[1];
            }
        }
        start(PHONE);
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "您有一个修改服务时间的订单已被用户拒绝");
        // In this dialog, sure opens the order's detail with from "order" and status "1"; close
        // offers a new time instead.
        press(dialog("您申请的上门服务时间被客户拒绝？"), R.id.sure);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("202405280001", detail.getStringExtra("id"));
        assertEquals("2", detail.getStringExtra("table_type"));
        assertEquals("order", detail.getStringExtra("from"));
        assertEquals("1", detail.getStringExtra("status"));

        // The same push again brings the dialog back. Close starts UpdateTimeActivity carrying the
        // refused time as the one to change.
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "您有一个修改服务时间的订单已被用户拒绝");
        Dialog dialog = dialog("您申请的上门服务时间被客户拒绝？");
        press(dialog, R.id.close);
        assertFalse(dialog.isShowing());
        Intent again = shadowOf(activity).getNextStartedActivity();
        assertEquals(UpdateTimeActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("202405280001", again.getStringExtra("id"));
        assertEquals("2", again.getStringExtra("type"));
        assertEquals("2024-06-09 09:00:00", again.getStringExtra("time"));
    }

    /** A GPS fix as the device reports it; fixes come at least 5 s apart. */
    private static void fix(double longitude, double latitude) {
        // Moves the looper clock on 6 s, so this fix is past the gap after the previous one. The
        // fix's wall time and elapsed-realtime stamp are then set to now, so it reads as current.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        LocationManager manager = (LocationManager) TestBackend.context().getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLongitude(longitude);
        location.setLatitude(latitude);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // Hands the fix to the GPS listeners registered with the shadow LocationManager, which
        // here is the one LocationService registered.
        shadowOf(manager).simulateLocation(location);
        TestBackend.idle();
    }

    private void startLocationService() {
        // Grants the location permissions and enables GPS, then takes the LocationService start
        // that the activity requested at launch. Robolectric does not run started services by
        // itself, so the service is built and started from that intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) TestBackend.context().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Intent started = shadowOf(activity).getNextStartedService();
        assertEquals(LocationService.class.getName(), started.getComponent().getClassName());
        // A second start command, as when the app is opened again, keeps one client asking.
        Robolectric.buildService(LocationService.class, started).create().startCommand(0, 1).startCommand(0, 2);
        assertEquals(1, shadowOf(manager).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());
    }

    /**
     * The seed has four pool orders. Each fix is sent to the server as the worker's lng and lat. A
     * pool order added on the server appears only after the next fix, as a fifth row topped by
     * 2024-07-11 (i = 1).
     */
    @Test
    public void theWorkersPositionIsReportedAndANewHallOrderReloadsTheNewTasks() {
        start(PHONE);
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(0);
        NewTaskFragment tasks = page(NewTaskFragment.class);
        assertEquals(4, rows(tasks).size());
        startLocationService();
        fix(113.94, 22.54);
        synchronized (server.state()) {
            assertEquals(113.94, server.worker(PHONE).lng, 1e-9);
            assertEquals(22.54, server.worker(PHONE).lat, 1e-9);
        }

        addOrders(1, null);
        // Adding on the server alone changes nothing the app shows.
        assertEquals(4, rows(tasks).size());
        fix(113.95, 22.55);
        assertEquals(5, rows(tasks).size());
        assertEquals("2024-07-11 10:00:00", rows(tasks).get(0));
        synchronized (server.state()) {
            assertEquals(113.95, server.worker(PHONE).lng, 1e-9);
        }
    }
}

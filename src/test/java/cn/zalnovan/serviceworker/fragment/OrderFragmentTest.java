/*
 * Drives the order tab of MainActivity under Robolectric against the test backend, naming each
 * list row by its order number. setUp starts the backend, logs in a worker, builds MainActivity,
 * taps the order tab and keeps the OrderFragment's view in tab. Every helper reads from that view,
 * so that tab click must come first. show taps one state tab and waits for the reload, rows lays
 * the list out and collects the numbers, and row finds a row's view by its position in that list.
 * Tests then check what row buttons start, toast or change in the server's state, which they read
 * while holding its lock.
 */
package cn.zalnovan.serviceworker.fragment;

import static cn.zalnovan.serviceworker.TestBackend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.zalnovan.serviceworker.MainActivity;
import cn.zalnovan.serviceworker.R;
import cn.zalnovan.serviceworker.TestBackend;
import cn.zalnovan.serviceworker.server.BackendServer;
import cn.zalnovan.serviceworker.ui.OrderDetailsActivity;
import cn.zalnovan.serviceworker.ui.PriceDifferenceActivity;
import cn.zalnovan.serviceworker.ui.StartWorkActivity;

/** The 订单 tab: the worker's orders by state, the refund list and the actions of a row. */
@RunWith(RobolectricTestRunner.class)
public class OrderFragmentTest {
    /**
     * Handle on the test backend, used to inspect orders after a row action changes them.
     */
    private BackendServer server;
    private MainActivity activity;
    /**
     * Root view of the OrderFragment found in setUp; if no OrderFragment is attached it stays null
     * and every helper fails.
     */
    private View tab;

    @Before
    public void setUp() {
        server = TestBackend.start();
        TestBackend.loginAs("13800000001");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // TestBackend.idle follows each step here that reaches the backend, so the screen has its
        // data before the next view is read or clicked.
        TestBackend.idle();
        activity.findViewById(R.id.ll_order).performClick();
        TestBackend.idle();
        // Scans the attached fragments for the OrderFragment; if several matched, the last one
        // would win.
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderFragment) {
                tab = f.getView();
            }
        }
    }

    /**
     * Switches the list to the state tab with the given view id, waits for the reload, and returns
     * the order numbers now shown.
     */
    private List<String> show(int tabId) {
        tab.findViewById(tabId).performClick();
        TestBackend.idle();
        return rows();
    }

    /** The order numbers of the rows shown. */
    private List<String> rows() {
        // A RecyclerView creates no row views until it is measured and laid out; the 6000-pixel
        // height leaves room for every row of these short lists to become a child, which
        // getChildAt relies on.
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 6000);
        List<String> nos = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            nos.add(text(list.getChildAt(i), R.id.tv_dh1));
        }
        return nos;
    }

    /**
     * Lays the list out again through rows() and takes the child at the number's index; a number
     * not shown gives -1, getChildAt(-1) returns null, and the test then fails on its
     * findViewById.
     */
    private View row(String orderNo) {
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        return list.getChildAt(rows().indexOf(orderNo));
    }

    /**
     * Consumes the next intent started from MainActivity and gives its class name, or null when
     * none was started.
     */
    private String next() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void tabsListMyOrdersByStateAndARowOpensItsDetail() {
        // The default tab shows the three orders the worker has taken, in the order the backend
        // returns them, with status, unpaid-fee note and hourly price read from each row.
        assertEquals(List.of("202405280001", "202405270002", "202405270001"), rows());
        assertEquals("已接单", text(row("202405270001"), R.id.tv_status));
        assertEquals("夜间服务费未支付", text(row("202405270002"), R.id.tv_status1));
        assertEquals("订单单价", text(row("202405280001"), R.id.tv_price_key));
        assertTrue(text(row("202405280001"), R.id.tv_price).endsWith("元/小时"));

        // The in-progress tab also lists the two refund orders, which show up again under the
        // refund tab.
        assertEquals(List.of("202405260001", "202405240001", "202405230001"), show(R.id.tv_jin));
        assertEquals("进行中", text(row("202405260001"), R.id.tv_status));
        assertEquals("退款中", text(row("202405240001"), R.id.tv_status));
        assertEquals(List.of("202405250001"), show(R.id.tv_wan));
        assertEquals("已完成", text(row("202405250001"), R.id.tv_status));
        assertEquals(List.of("202405240001", "202405230001"), show(R.id.tv_tk));
        assertEquals("退款完成", text(row("202405230001"), R.id.tv_status));

        // Opening a detail passes the order's table type, an origin tag, its status and a hang-up
        // flag, all as string extras.
        row("202405240001").findViewById(R.id.tv_right).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("202405240001", detail.getStringExtra("id"));
        assertEquals("2", detail.getStringExtra("table_type"));
        assertEquals("order", detail.getStringExtra("from"));
        assertEquals("3", detail.getStringExtra("status"));
        assertEquals("0", detail.getStringExtra("gua"));
    }

    @Test
    public void rowActionsStartHangUpAndAskForAPriceDifference() {
        // A row with an unpaid night fee refuses to start, toasts and opens nothing; the other
        // taken row opens StartWorkActivity with kai set to 1, and its price-difference button
        // opens PriceDifferenceActivity.
        row("202405270002").findViewById(R.id.tv_ks).performClick();
        assertEquals("用户未支付夜间服务费", ShadowToast.getTextOfLatestToast());
        assertNull(next());
        row("202405270001").findViewById(R.id.tv_ks).performClick();
        Intent start = shadowOf(activity).getNextStartedActivity();
        assertEquals(StartWorkActivity.class.getName(), start.getComponent().getClassName());
        assertEquals("202405270001", start.getStringExtra("order_no"));
        assertEquals("1", start.getStringExtra("kai"));
        row("202405270001").findViewById(R.id.tv_cj).performClick();
        Intent spread = shadowOf(activity).getNextStartedActivity();
        assertEquals(PriceDifferenceActivity.class.getName(), spread.getComponent().getClassName());
        assertEquals("202405270001", spread.getStringExtra("order_no"));

        // Asking to hang up sends a request, so idle must come before the toast and the server
        // state are checked.
        row("202405280001").findViewById(R.id.tv_gq).performClick();
        TestBackend.idle();
        assertEquals("申请挂起提交成功", ShadowToast.getTextOfLatestToast());
        // Server state is read under its own lock, as every check of it in these tests does.
        synchronized (server.state()) {
            assertEquals("1", server.state().orderByNo("202405280001").apply_hang_up);
        }
        // The row is rebound after the hang-up: it shows the hung-up status and hides both the
        // start and the hang-up buttons.
        View hungUp = row("202405280001");
        assertEquals("挂起中", text(hungUp, R.id.tv_status));
        assertEquals(View.GONE, hungUp.findViewById(R.id.tv_ks).getVisibility());
        assertEquals(View.GONE, hungUp.findViewById(R.id.tv_gq).getVisibility());
    }

    @Test
    public void onlyARefundedOrderCanBeDeleted() {
        // On the refund tab only the finished refund shows a delete button; deleting goes through
        // a confirm dialog, then the row leaves the list and the server marks only that order as
        // deleted by the worker.
        show(R.id.tv_tk);
        assertEquals(View.GONE, row("202405240001").findViewById(R.id.tv_left).getVisibility());
        row("202405230001").findViewById(R.id.tv_left).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        TestBackend.idle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("202405240001"), rows());
        synchronized (server.state()) {
            assertTrue(server.state().orderByNo("202405230001").deleted_by_worker);
            assertEquals(false, server.state().orderByNo("202405240001").deleted_by_worker);
        }
    }
}

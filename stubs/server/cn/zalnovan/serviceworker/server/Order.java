// Stand-in for the app's backend, which can't be had: an order as the server keeps it (api.md 5),
// shared by the hall (HallApi) and the worker's own orders.
package cn.zalnovan.serviceworker.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One customer order. Field names follow seed.json; fields left out of the seed keep the defaults
 * below. Money is BigDecimal (seed: "200.00" or 200). Times are "YYYY-MM-DD HH:MM:SS" strings.
 * <p>
 * Where it is: in the hall's pool (source_type "1", no dispatched_to, no worker_id), dispatched to
 * one worker (source_type "2", dispatched_to set, no worker_id), or taken (worker_id set,
 * work_status "1" and on).
 */
public class Order {
    /** Sorts newest first: by create_at, later-added first among equal times. */
    static void newestFirst(List<Order> orders) {
        Collections.reverse(orders);
        orders.sort(Comparator.comparing((Order o) -> o.create_at).reversed());
    }

    /** A part used on a service order (table_type "1"). */
    public static class Part {
        public String name = "";
        public String num = "1";
        public BigDecimal price = Money.ZERO;
    }

    /** Where the work is done, and the customer. */
    public static class Address {
        public String area = "";
        public String address = "";
        public String house_num = "";
        public String name = "";
        public String phone = "";
    }

    /** The worker's request to move the appointment. */
    public static class TimeChange {
        /** The time asked for. */
        public String appoint_time = "";
        /** The customer's reason when refused. */
        public String reason = "";
        /** "0" waiting for the customer, "1" agreed, "2" refused. */
        public String update_status = "0";
        /** When the customer answered (refused or agreed); "" while waiting. */
        public String answered_at = "";
    }

    /** A refund request. */
    public static class RefundInfo {
        /** "1" asked by the customer, "2" by the worker. */
        public String type = "2";
        public String reason = "";
        public List<String> images = new ArrayList<>();
    }

    public String order_no = "";
    /** "1" service/installation (fixed total), "2" maintenance (by the hour). */
    public String table_type = "1";
    public String cate_id = "";
    public String cate_name = "";
    public String spec_name = "";
    public String describe = "";
    public String num = "1";
    public List<Part> parts = new ArrayList<>();
    /** The customer's photos (maintenance orders). */
    public List<String> images = new ArrayList<>();
    public BigDecimal price_total = Money.ZERO;
    public BigDecimal price_hour = Money.ZERO;
    public BigDecimal price_goods = Money.ZERO;
    public BigDecimal night_service_cost = Money.ZERO;
    /** "0" unpaid, "1" paid. */
    public String is_pay_night_serve_cost = "1";
    public BigDecimal price_spread = Money.ZERO;
    public int is_spread;
    public int is_pay_price_spread;
    public String spread_time = "";
    public Address address = new Address();
    public String appoint_time = "";
    public String create_at = "";

    /** How it reaches workers: "1" the hall's pool (新任务), "2" dispatched (系统派单). */
    public String source_type = "1";
    /** The worker it is dispatched to, while not taken; null in the pool. */
    public Integer dispatched_to;
    /** Workers who refused it: worker id → reason. They no longer see it in the hall. */
    public Map<Integer, String> refused_by = new LinkedHashMap<>();
    /** The worker who took it; null while in the hall. */
    public Integer worker_id;
    /** "0" not taken, "1" taken, "2" working, "3" done. */
    public String work_status = "0";
    /** "1" normal, "2" cancelled by the customer, "3" refund pending, "4" refunded. */
    public String status = "1";
    public String start_time = "";
    public String end_time = "";
    public List<String> start_images = new ArrayList<>();
    public List<String> end_images = new ArrayList<>();
    /** null = no time change asked for. */
    public TimeChange time_change;
    /** "0" none, "1" hang-up asked for. */
    public String apply_hang_up = "0";
    /** "0" none, "1" refunding, "2" refunded. */
    public String refund_state = "0";
    /** null = no refund asked for. */
    public RefundInfo refund_info;
    /** Why a refund was turned down; "" = not turned down. */
    public String no_remark = "";
    public boolean deleted_by_worker;

    public Order() {
    }

    /** The hall's price: the total of a service order, the hourly rate of a maintenance order. */
    public BigDecimal hallPrice() {
        return "2".equals(table_type) ? price_hour : price_total;
    }

    /** The one-line address of the lists: area followed by the street address. */
    public String addressLine() {
        return address == null ? "" : address.area + address.address;
    }

    /** Open for anyone to take from the hall's pool (refusals aside). */
    public boolean inPool() {
        return !deleted_by_worker && "1".equals(status) && "0".equals(work_status)
                && worker_id == null && dispatched_to == null && "1".equals(source_type);
    }

    /** Dispatched to {@code workerId} and waiting for the answer. */
    public boolean dispatchedTo(int workerId) {
        return !deleted_by_worker && "1".equals(status) && "0".equals(work_status)
                && worker_id == null && dispatched_to != null && dispatched_to == workerId;
    }

    // ---- what the customer or the platform does (no app of theirs here: test and seed hooks) ----

    /** The customer turns down the time asked for: feeds update_time_notice. */
    public void refuseTimeChange(String reason) {
        if (time_change == null) {
            throw new IllegalStateException("no time change asked for on " + order_no);
        }
        time_change.update_status = "2";
        time_change.reason = reason == null ? "" : reason;
        time_change.answered_at = Money.now();
    }

    /** The customer agrees to the time asked for. */
    public void agreeTimeChange() {
        if (time_change == null) {
            throw new IllegalStateException("no time change asked for on " + order_no);
        }
        time_change.update_status = "1";
        time_change.answered_at = Money.now();
        appoint_time = time_change.appoint_time;
    }

    /** The platform dispatches this order to a worker (it leaves the pool). */
    public void dispatch(int workerId) {
        source_type = "2";
        dispatched_to = workerId;
    }

    /** The customer cancels. */
    public void cancel() {
        status = "2";
    }
}

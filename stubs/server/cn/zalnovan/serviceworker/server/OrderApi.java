// Stand-in for the app's backend, which can't be had: the worker's own orders and their work flow
// (api.md 3.4: order_list, refund_list, order_detail_serve, order_maintain_serve, start_work,
// confirm_completed, end_work, update_time, submit_hang_up, submit_price_spread, refund_apply,
// delete_order).
package cn.zalnovan.serviceworker.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The order tab and the detail screen: a taken order goes work_status 1 (taken) → 2 (working,
 * start_time) → 3 (done, end_time, duration, the worker is paid). Time changes wait for the
 * customer, hang-ups and refunds wait for the platform (see the hooks on {@link Order}).
 */
final class OrderApi {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private OrderApi() {
    }

    static void install(BackendServer s) {
        State st = s.state();

        s.get("api_worker/Order/order_list", (p, me) -> {
            String workStatus = p.str("work_status");
            List<Order> found = new ArrayList<>();
            for (Order o : st.orders) {
                // Cancelled orders are not listed; refunds show in their work state too.
                if (isMine(o, me) && !o.status.equals("2")
                        && (!workStatus.matches("[123]") || o.work_status.equals(workStatus))) {
                    found.add(o);
                }
            }
            return Reply.ok("", page(p, found));
        });

        s.get("api_worker/Order/refund_list", (p, me) -> {
            List<Order> found = new ArrayList<>();
            for (Order o : st.orders) {
                if (isMine(o, me) && (o.status.equals("3") || o.status.equals("4"))) {
                    found.add(o);
                }
            }
            return Reply.ok("", page(p, found));
        });

        s.get("api_worker/Order/order_detail_serve", (p, me) -> {
            Order o = visible(st, p, me);
            if (!o.table_type.equals("1")) {
                throw new Reply.Fail("订单不存在");
            }
            Map<String, Object> d = detail(o);
            List<Map<String, Object>> parts = new ArrayList<>();
            int partsNum = 0;
            for (Order.Part part : o.parts) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("name", part.name);
                m.put("num", part.num);
                m.put("price", Money.fmt(part.price));
                parts.add(m);
                partsNum += intOf(part.num);
            }
            d.put("parts_name", parts);
            d.put("parts_num", String.valueOf(partsNum));
            d.put("is_spread", o.is_spread);
            d.put("is_pay_price_spread", o.is_pay_price_spread);
            d.put("price_spread", Money.fmt(o.price_spread));
            d.put("spread_time", o.spread_time);
            return Reply.ok("", d);
        });

        s.get("api_worker/Order/order_maintain_serve", (p, me) -> {
            Order o = visible(st, p, me);
            if (!o.table_type.equals("2")) {
                throw new Reply.Fail("订单不存在");
            }
            Map<String, Object> d = detail(o);
            List<String> names = new ArrayList<>();
            for (Order.Part part : o.parts) {
                names.add(part.name);
            }
            d.put("parts_name", String.join("、", names));
            d.put("images", o.images);
            return Reply.ok("", d);
        });

        s.post("api_worker/Order/start_work", (p, me) -> {
            Order o = mine(st, p, me);
            List<String> images = images(p);
            if (o.work_status.equals("2") && !o.start_time.isEmpty()) {
                // Sent again (one upload answer per picture): the pictures are added.
                o.start_images.addAll(images);
                return Reply.ok("开始工作");
            }
            if (!o.work_status.equals("1")) {
                throw new Reply.Fail("订单状态不能开始工作");
            }
            workable(o);
            if (o.table_type.equals("1")) {
                if (nightFeeUnpaid(o)) {
                    throw new Reply.Fail("用户未支付夜间服务费");
                }
                if (spreadUnpaid(o)) {
                    throw new Reply.Fail("用户还未支付差价，无法开始");
                }
            }
            o.work_status = "2";
            o.start_time = Money.now();
            o.start_images = new ArrayList<>(images);
            return Reply.ok("开始工作");
        });

        s.get("api_worker/Order/confirm_completed", (p, me) -> {
            Order o = mine(st, p, me);
            if (!o.work_status.equals("2")) {
                throw new Reply.Fail("订单不在进行中");
            }
            long seconds = seconds(o.start_time, Money.now());
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("start_time", o.start_time);
            d.put("end_time", Money.now());
            d.put("worker_hour", String.valueOf(seconds));
            d.put("price_total", Money.fmt(charge(o, seconds)));
            return Reply.ok("", d);
        });

        s.get("api_worker/Order/end_work", (p, me) -> {
            Order o = mine(st, p, me);
            List<String> images = images(p);
            if (o.work_status.equals("3") && !o.end_time.isEmpty()) {
                o.end_images.addAll(images);
                return Reply.ok("完成工作");
            }
            if (!o.work_status.equals("2")) {
                throw new Reply.Fail("订单不在进行中");
            }
            workable(o);
            if (o.table_type.equals("1") && spreadUnpaid(o)) {
                throw new Reply.Fail("用户还未支付差价，无法完成");
            }
            o.end_time = Money.now();
            long seconds = seconds(o.start_time, o.end_time);
            o.work_status = "3";
            o.end_images = new ArrayList<>(images);
            BigDecimal earning = charge(o, seconds);
            if (o.table_type.equals("2")) {
                o.price_total = earning;
                o.price_goods = earning;
            }
            if (o.is_spread == 1 && o.is_pay_price_spread == 1) {
                earning = earning.add(o.price_spread);
            }
            if (o.night_service_cost.signum() > 0 && o.is_pay_night_serve_cost.equals("1")) {
                earning = earning.add(o.night_service_cost);
            }
            me.balance = me.balance.add(earning);
            me.balance_all = me.balance_all.add(earning);
            st.addBalanceLog(me, "订单收入", "+" + Money.fmt(earning));
            me.success_order_num++;
            return Reply.ok("完成工作");
        });

        s.post("api_worker/Order/update_time", (p, me) -> {
            Order o = mine(st, p, me);
            String time = p.require("time", "请选择上门时间");
            if (!o.work_status.equals("1")) {
                throw new Reply.Fail("只有已接单的订单可以修改时间");
            }
            workable(o);
            if (o.time_change != null && o.time_change.update_status.equals("0")) {
                throw new Reply.Fail("已申请修改时间，请等待客户同意");
            }
            // Kept as sent; the customer's answer (Order.agreeTimeChange/refuseTimeChange) decides.
            Order.TimeChange change = new Order.TimeChange();
            change.appoint_time = time;
            change.update_status = "0";
            o.time_change = change;
            return Reply.ok("提交成功");
        });

        s.post("api_worker/Order/submit_hang_up", (p, me) -> {
            Order o = mine(st, p, me);
            if (o.apply_hang_up.equals("1")) {
                throw new Reply.Fail("订单已申请挂起");
            }
            if (!o.work_status.equals("1") || !o.status.equals("1")) {
                throw new Reply.Fail("只有已接单的订单可以挂起");
            }
            o.apply_hang_up = "1";
            me.hang_up_num++;
            return Reply.ok("申请挂起提交成功");
        });

        s.post("api_worker/Order/submit_price_spread", (p, me) -> {
            Order o = mine(st, p, me);
            BigDecimal price = Money.parse(p.require("price", "请输入差价金额"));
            if (price == null || price.signum() <= 0) {
                throw new Reply.Fail("请输入正确的差价金额");
            }
            if (!o.table_type.equals("1")) {
                throw new Reply.Fail("维修订单不能申请差价");
            }
            if (!o.work_status.equals("1") && !o.work_status.equals("2")) {
                throw new Reply.Fail("订单状态不能申请差价");
            }
            workable(o);
            if (o.is_spread == 1) {
                throw new Reply.Fail("该订单已申请过差价");
            }
            o.price_spread = price;
            o.is_spread = 1;
            o.is_pay_price_spread = 0;
            o.spread_time = Money.now();
            return Reply.ok("提交成功");
        });

        s.post("api_worker/Order/refund_apply", (p, me) -> {
            Order o = mine(st, p, me);
            String reason = p.require("reason", "请输入退款原因");
            List<String> images = images(p);
            if (o.status.equals("3") && o.refund_info != null && o.refund_info.type.equals("2")
                    && o.refund_info.reason.equals(reason)) {
                // Sent again (one upload answer per picture): the pictures are added.
                o.refund_info.images.addAll(images);
                return Reply.ok("申请成功");
            }
            if (!o.work_status.equals("2") || !o.status.equals("1")) {
                throw new Reply.Fail("该订单不能申请退款");
            }
            Order.RefundInfo info = new Order.RefundInfo();
            info.type = "2";
            info.reason = reason;
            info.images = new ArrayList<>(images);
            o.refund_info = info;
            o.status = "3";
            o.refund_state = "1";
            o.no_remark = "";
            me.refund_order_num++;
            return Reply.ok("申请成功");
        });

        s.get("api_worker/Order/delete_order", (p, me) -> {
            Order o = mine(st, p, me);
            boolean done = o.work_status.equals("3") && !o.status.equals("3");
            if (!done && !o.status.equals("4") && !o.status.equals("2")) {
                throw new Reply.Fail("只能删除已完成或已退款的订单");
            }
            o.deleted_by_worker = true;
            return Reply.ok("删除成功");
        });
    }

    // ---- which orders ----

    private static boolean isMine(Order o, Worker me) {
        return o.worker_id != null && o.worker_id == me.id && !o.deleted_by_worker;
    }

    /** My order named by order_no (and table_type when sent); fails when there is none. */
    private static Order mine(State st, Params p, Worker me) {
        Order o = st.orderByNo(p.require("order_no", "订单号不能为空"));
        String tableType = p.str("table_type");
        if (o == null || !isMine(o, me) || (!tableType.isEmpty() && !tableType.equals(o.table_type))) {
            throw new Reply.Fail("订单不存在");
        }
        return o;
    }

    /** An order I may look at: mine, or one the hall shows me. */
    private static Order visible(State st, Params p, Worker me) {
        Order o = st.orderByNo(p.require("order_no", "订单号不能为空"));
        if (o == null || o.deleted_by_worker
                || !(isMine(o, me) || o.dispatchedTo(me.id) || (o.inPool() && !o.refused_by.containsKey(me.id)))) {
            throw new Reply.Fail("订单不存在");
        }
        return o;
    }

    /** Not cancelled, not in a refund, not hung up. */
    private static void workable(Order o) {
        if (o.status.equals("2")) {
            throw new Reply.Fail("订单已取消");
        }
        if (o.status.equals("3") || o.status.equals("4")) {
            throw new Reply.Fail("订单退款中");
        }
        if (o.apply_hang_up.equals("1")) {
            throw new Reply.Fail("订单挂起中");
        }
    }

    private static boolean nightFeeUnpaid(Order o) {
        return o.night_service_cost.signum() > 0 && o.is_pay_night_serve_cost.equals("0");
    }

    private static boolean spreadUnpaid(Order o) {
        return o.is_spread == 1 && o.is_pay_price_spread == 0 && o.price_spread.signum() > 0;
    }

    // ---- answers ----

    /** {"num": total, "list": one page}, newest first; page and page_size as sent (1 and 10). */
    private static Map<String, Object> page(Params p, List<Order> found) {
        Order.newestFirst(found);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Order o : p.page(found)) {
            list.add(listItem(o));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("num", found.size());
        data.put("list", list);
        return data;
    }

    /** One row of order_list / refund_list (the app's OrderListBean.OrderListDataBean). */
    private static Map<String, Object> listItem(Order o) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("order_no", o.order_no);
        d.put("table_type", o.table_type);
        d.put("appoint_time", o.appoint_time);
        d.put("cate_name", o.cate_name);
        d.put("address_info", o.addressLine());
        d.put("price", Money.fmt(o.hallPrice()));
        d.put("type", o.source_type);
        d.put("status", o.status);
        d.put("refund_state", o.refund_state);
        d.put("is_spread", o.is_spread);
        d.put("night_service_cost", Money.fmt(o.night_service_cost));
        d.put("is_pay_night_serve_cost", o.is_pay_night_serve_cost);
        d.put("is_pay_price_spread", o.is_pay_price_spread);
        d.put("apply_hang_up", o.apply_hang_up);
        return d;
    }

    /** What both detail answers share (OrderDetailServeBean / OrderMaintainServeBean). */
    private static Map<String, Object> detail(Order o) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("ID", o.order_no);
        d.put("order_no", o.order_no);
        d.put("create_at", o.create_at);
        d.put("cate_name", o.cate_name);
        d.put("spec_name", o.spec_name);
        d.put("describe", o.describe);
        d.put("num", o.num);
        d.put("price_hour", Money.fmt(o.price_hour));
        d.put("price_goods", Money.fmt(o.price_goods));
        d.put("price_total", Money.fmt(o.price_total));
        d.put("appoint_time", o.appoint_time);
        d.put("start_time", o.start_time);
        d.put("end_time", o.end_time);
        // Seconds worked: up to now while working, start to end when done.
        String seconds = "0";
        if (o.work_status.equals("2") && !o.start_time.isEmpty()) {
            seconds = String.valueOf(seconds(o.start_time, Money.now()));
        } else if (o.work_status.equals("3") && !o.start_time.isEmpty()) {
            seconds = String.valueOf(seconds(o.start_time, o.end_time));
        }
        d.put("duration", seconds);
        d.put("worker_hour", seconds);
        d.put("work_status", o.work_status);
        d.put("status", o.status);
        d.put("refund_state", o.refund_state);
        d.put("no_remark", o.no_remark);
        d.put("night_service_cost", Money.fmt(o.night_service_cost));
        d.put("is_pay_night_serve_cost", o.is_pay_night_serve_cost);
        d.put("apply_hang_up", o.apply_hang_up);
        Map<String, Object> time = new LinkedHashMap<>();
        time.put("appoint_time", o.time_change == null ? "" : o.time_change.appoint_time);
        time.put("reason", o.time_change == null ? "" : o.time_change.reason);
        time.put("update_status", o.time_change == null ? "" : o.time_change.update_status);
        d.put("update_time_info", time);
        Map<String, Object> refund = new LinkedHashMap<>();
        refund.put("type", o.refund_info == null ? "" : o.refund_info.type);
        refund.put("reason", o.refund_info == null ? "" : o.refund_info.reason);
        refund.put("images", o.refund_info == null ? new ArrayList<String>() : o.refund_info.images);
        d.put("refund_info", refund);
        Map<String, Object> address = new LinkedHashMap<>();
        address.put("area", o.address.area);
        address.put("address", o.address.address);
        address.put("house_num", o.address.house_num);
        address.put("name", o.address.name);
        address.put("phone", o.address.phone);
        d.put("address_info", address);
        return d;
    }

    // ---- sums ----

    /**
     * What the customer pays for the work: a service order its fixed total, a maintenance order
     * its hourly rate for the time worked (by the second, rounded to the fen).
     */
    private static BigDecimal charge(Order o, long seconds) {
        if (o.table_type.equals("1")) {
            return o.price_total;
        }
        return o.price_hour.multiply(BigDecimal.valueOf(seconds))
                .divide(BigDecimal.valueOf(3600), 2, RoundingMode.HALF_UP);
    }

    /** Whole seconds from one "YYYY-MM-DD HH:MM:SS" time to another (0 when unreadable). */
    private static long seconds(String from, String to) {
        try {
            long s = Duration.between(LocalDateTime.parse(from, TIME), LocalDateTime.parse(to, TIME)).getSeconds();
            return Math.max(0, s);
        } catch (DateTimeParseException e) {
            return 0;
        }
    }

    private static List<String> images(Params p) {
        List<String> list = new ArrayList<>();
        for (String url : p.str("images").split(",")) {
            if (!url.trim().isEmpty()) {
                list.add(url.trim());
            }
        }
        if (list.isEmpty()) {
            throw new Reply.Fail("请上传图片");
        }
        return list;
    }

    private static int intOf(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}

// Stand-in for the app's backend, which can't be had: the order hall of the home tab (api.md 3.4:
// hall_order_list, order_receiving, refuse_reason, order_refuse_receiving, update_time_notice;
// 3.3: notice_list; 3.2: update_receive_switch, update_location).
package cn.zalnovan.serviceworker.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The hall endpoints: taking orders on and off, the two hall lists, accepting and refusing. */
final class HallApi {
    private HallApi() {
    }

    static void install(BackendServer s) {
        State st = s.state();

        s.post("api_worker/Worker/update_receive_switch", (p, me) -> {
            String value = p.str("receive_switch");
            if (!value.equals("0") && !value.equals("1")) {
                throw new Reply.Fail("参数错误");
            }
            if (value.equals("1") && !me.check_status.equals("2")) {
                throw new Reply.Fail("资料审核通过后才能开启接单");
            }
            me.receive_switch = value;
            return Reply.ok(value.equals("1") ? "开启成功" : "关闭成功");
        });

        s.get("api_worker/Worker/update_location", (p, me) -> {
            double lng;
            double lat;
            try {
                lng = Double.parseDouble(p.str("longitude"));
                lat = Double.parseDouble(p.str("latitude"));
            } catch (NumberFormatException e) {
                throw new Reply.Fail("定位信息错误");
            }
            if (Math.abs(lng) > 180 || Math.abs(lat) > 90) {
                throw new Reply.Fail("定位信息错误");
            }
            me.lng = lng;
            me.lat = lat;
            me.located_at = Money.now();
            return Reply.ok("");
        });

        s.get("api_worker/Order/hall_order_list", (p, me) -> {
            String type = p.str("type");
            if (!type.equals("1") && !type.equals("2")) {
                throw new Reply.Fail("参数错误");
            }
            List<Order> found = new ArrayList<>();
            // Nothing reaches a worker who has order taking off.
            if (me.receive_switch.equals("1")) {
                for (Order o : st.orders) {
                    boolean shown = type.equals("1")
                            ? o.inPool() && !o.refused_by.containsKey(me.id)
                            : o.dispatchedTo(me.id);
                    if (shown) {
                        found.add(o);
                    }
                }
            }
            Order.newestFirst(found);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Order o : p.page(found)) {
                list.add(hallItem(o));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            data.put("num", String.valueOf(found.size()));
            return Reply.ok("", data);
        });

        s.get("api_worker/Order/order_receiving", (p, me) -> {
            String type = p.str("type");
            Order o = hallOrder(st, p);
            if (!me.check_status.equals("2")) {
                throw new Reply.Fail(999, "资料审核通过后才能接单");
            }
            if (type.equals("1")) {
                if (o.refused_by.containsKey(me.id)) {
                    throw new Reply.Fail("您已拒绝过该订单");
                }
                if (!o.inPool()) {
                    throw new Reply.Fail("订单已被抢");
                }
            } else if (type.equals("2")) {
                if (!o.dispatchedTo(me.id)) {
                    throw new Reply.Fail("该订单已不是派给您的待接订单");
                }
            } else {
                throw new Reply.Fail("参数错误");
            }
            o.worker_id = me.id;
            o.dispatched_to = null;
            o.source_type = type;
            o.work_status = "1";
            me.order_num++;
            return Reply.ok("接单成功");
        });

        s.publicGet("api_worker/Order/refuse_reason", (p, me) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (RefuseReason r : st.refuseReasons) {
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("ID", r.ID);
                d.put("name", r.name);
                list.add(d);
            }
            return Reply.ok("", list);
        });

        s.get("api_worker/Order/order_refuse_receiving", (p, me) -> {
            Order o = hallOrder(st, p);
            String reason = p.require("reason", "请选择拒绝理由");
            if (!o.dispatchedTo(me.id)) {
                throw new Reply.Fail("该订单已不是派给您的待接订单");
            }
            // Back to the pool for the others; this worker sees it no more.
            o.refused_by.put(me.id, reason);
            o.dispatched_to = null;
            o.source_type = "1";
            return Reply.ok("拒绝成功");
        });

        s.publicGet("/api_worker/Order/notice_list", (p, me) -> {
            List<Notice> notices = new ArrayList<>(st.notices);
            Collections.reverse(notices);
            notices.sort(Comparator.comparing((Notice n) -> n.create_at).reversed());
            List<Map<String, Object>> list = new ArrayList<>();
            for (Notice n : notices) {
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("ID", n.ID);
                d.put("title", n.title);
                d.put("create_at", n.create_at);
                list.add(d);
            }
            return Reply.ok("", list);
        });

        s.get("api_worker/Order/update_time_notice", (p, me) -> {
            List<Order> refused = new ArrayList<>();
            for (Order o : st.orders) {
                if (o.worker_id != null && o.worker_id == me.id && !o.deleted_by_worker
                        && o.time_change != null && o.time_change.update_status.equals("2")) {
                    refused.add(o);
                }
            }
            if (refused.isEmpty()) {
                throw new Reply.Fail("暂无被拒绝的改约申请");
            }
            // Oldest answer first: the app reads the last entry.
            refused.sort(Comparator.comparing((Order o) -> o.time_change.answered_at));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Order o : refused) {
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("order_no", o.order_no);
                d.put("table_type", o.table_type);
                d.put("appoint_time", o.time_change.appoint_time);
                d.put("user_name", o.address.name);
                d.put("user_phone", o.address.phone);
                d.put("reason", o.time_change.reason);
                d.put("status", o.time_change.update_status);
                list.add(d);
            }
            return Reply.ok("", list);
        });
    }

    /** One row of hall_order_list (the app's HallOrderListBean.HallOrderListSun). */
    static Map<String, Object> hallItem(Order o) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("order_no", o.order_no);
        d.put("table_type", o.table_type);
        d.put("appoint_time", o.appoint_time);
        d.put("cate_name", o.cate_name);
        d.put("address_info", o.addressLine());
        d.put("price", Money.fmt(o.hallPrice()));
        return d;
    }

    /** The order named by order_no (and table_type when sent); fails when there is none. */
    private static Order hallOrder(State st, Params p) {
        Order o = st.orderByNo(p.require("order_no", "订单号不能为空"));
        if (o == null || o.deleted_by_worker) {
            throw new Reply.Fail("订单不存在");
        }
        String tableType = p.str("table_type");
        if (!tableType.isEmpty() && !tableType.equals(o.table_type)) {
            throw new Reply.Fail("订单不存在");
        }
        if (o.status.equals("2")) {
            throw new Reply.Fail("订单已取消");
        }
        return o;
    }
}

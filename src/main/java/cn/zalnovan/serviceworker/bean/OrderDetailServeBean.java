/*
 * Holds one order's details under data, together with nested types for the address, refund info,
 * time-change info and parts.
 */
package cn.zalnovan.serviceworker.bean;

import java.util.List;

/**
 * @Description: 安装订单详情
 */

public class OrderDetailServeBean {

    public OrderDetailServeData data;

    public class OrderDetailServeData{
        public String ID;
        public String order_no;
        public String create_at;
        public String cate_name;
        /**
         * A list of PartsName entries (name, num, price), whereas OrderMaintainServeBean keeps
         * parts_name as a single String.
         */
        public List<PartsName> parts_name;
        public String describe;
        public String num;
        public String price_hour;
        public String appoint_time;
        public String start_time;
        public String end_time;
        public String duration;
        public String status;
        public String no_remark;
        public String price_goods;
        public String price_total;
        public String spec_name;
        public String parts_num;
        public String work_status;
        /**
         * is_spread and is_pay_price_spread are ints, while most status-like fields here, such as
         * is_pay_night_serve_cost, are Strings.
         */
        public int is_spread;
        public String night_service_cost;
        public String is_pay_night_serve_cost;
        /**
         * Uses the nested type from OrderMaintainServeBean, so this object's fields are
         * appoint_time, reason and update_status.
         */
        public OrderMaintainServeBean.OrderMaintainServeData.UpdateTimeInfo update_time_info;
        public String refund_state;
        public int is_pay_price_spread;
        public String price_spread;
        public RefundInfo refund_info;
        public AddressInfoBean address_info;
        public String apply_hang_up;
        public String spread_time;
        public String worker_hour;
    }
    /**
     * The address types here and in OrderMaintainServeBean have the same fields but are separate
     * classes, so one cannot be assigned to the other.
     */
    public class AddressInfoBean{
        public String area;
        public String address;
        public String name;
        public String phone;
        public String house_num;
    }

    public class RefundInfo{
        public String type;
        public String reason;
        public List<String> images;
    }

    public class UpdateTimeInfo{
        public String appoint_time;
        public String reason;
        public String status;
    }

    public class PartsName{
        public String name;
        public String num;
        public String price;
    }
}

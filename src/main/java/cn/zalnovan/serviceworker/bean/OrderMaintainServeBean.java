/*
 * Holds one order's details under data, with the refund, time-change and address types nested
 * inside OrderMaintainServeData.
 */
package cn.zalnovan.serviceworker.bean;

import java.util.List;

/**
 * @Description: 维修订单详情
 */

public class OrderMaintainServeBean {

    public OrderMaintainServeData data;

    /**
     * The nested types are inner classes of this inner class, so building one by hand needs an
     * OrderMaintainServeData, which in turn needs an OrderMaintainServeBean.
     */
    public class OrderMaintainServeData {
        public String ID;
        public String order_no;
        public String create_at;
        public String cate_name;
        /**
         * parts_name is one String here, unlike the list in OrderDetailServeBean.
         */
        public String parts_name;
        public String describe;
        public String duration;
        public List<String> images;
        public String price_hour;
        public String appoint_time;
        public String start_time;
        public String end_time;
        public String work_status;
        public String no_remark;
        public String price_goods;
        public String price_total;
        public String spec_name;
        public String refund_state;
        public String status;
        public String is_pay_night_serve_cost;
        public String night_service_cost;
        public UpdateTimeInfo update_time_info;
        public RefundInfo refund_info;
        public AddressInfoBean address_info;
        public String apply_hang_up;
        public String worker_hour;

        public class RefundInfo {
            public String type;
            public String reason;
            public List<String> images;
        }

        /**
         * OrderDetailServeBean also uses this type for its update_time_info, so changing its
         * fields changes both detail beans.
         */
        public class UpdateTimeInfo {
            public String appoint_time;
            public String reason;
            public String update_status;
        }

        public class AddressInfoBean {
            public String area;
            public String address;
            public String name;
            public String phone;
            public String house_num;
        }
    }
}

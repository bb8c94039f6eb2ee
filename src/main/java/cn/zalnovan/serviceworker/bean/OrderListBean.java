/*
 * Holds a page of orders: num as an int and a list of order rows, each with status, refund and
 * extra-cost fields.
 */
package cn.zalnovan.serviceworker.bean;

import java.util.List;

/**
 * @Description: 订单列表
 */

public class OrderListBean {


    public OrderListData data;

    public class OrderListData{
        public int num;
        public List<OrderListDataBean> list;
    }

    public class OrderListDataBean{
        public String order_no;
        public String table_type;
        public String appoint_time;
        public String cate_name;
        public String address_info;
        public String price;
        public String type;
        public String status;
        /**
         * A new instance starts with "2" rather than null, so a row whose refund_state is never
         * assigned still holds that value.
         */
        public String refund_state = "2";
        /**
         * is_spread and is_pay_price_spread are ints, while the other flags in this row are
         * Strings.
         */
        public int is_spread;
        public String night_service_cost;
        public String is_pay_night_serve_cost;
        public int is_pay_price_spread;
        public String apply_hang_up;
    }
}

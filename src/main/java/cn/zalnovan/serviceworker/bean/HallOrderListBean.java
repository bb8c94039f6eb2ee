/*
 * Holds a page of order summaries in list, next to a num value kept as a String.
 */
package cn.zalnovan.serviceworker.bean;

import java.util.List;

/**
 * @Description: 工作大厅订单列表
 */

public class HallOrderListBean {

    public HallOrderListBeanData data;

    public class HallOrderListBeanData {
        public List<HallOrderListSun> list;
        /**
         * num is a String here, while OrderListBean.OrderListData keeps num as an int.
         */
        public String num;
    }

    public class HallOrderListSun {
        public String order_no;
        public String table_type;
        public String appoint_time;
        public String cate_name;
        public String address_info;
        public String price;
    }
}

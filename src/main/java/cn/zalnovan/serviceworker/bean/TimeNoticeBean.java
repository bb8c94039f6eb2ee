/*
 * Holds a list of entries, each with order, appointment, user, reason and status values.
 */
package cn.zalnovan.serviceworker.bean;

import java.util.List;

/**
 * @Description: 延约通知列表
 */

public class TimeNoticeBean {

    public List<TimeNoticeData> data;

    /**
     * Every field is a String, including appoint_time and status.
     */
    public class TimeNoticeData {
        public String order_no;
        public String table_type;
        public String appoint_time;
        public String user_name;
        public String user_phone;
        public String reason;
        public String status;
    }
}

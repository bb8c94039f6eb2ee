/*
 * Holds the start time, end time, worker hours and total price under a single data object.
 */
package cn.zalnovan.serviceworker.bean;

/**
 * @Description: 确认完成
 */

public class ConfirmCompletedBean {

    public ConfirmCompletedData data;

    /**
     * A non-static inner class, so creating one directly needs an instance of
     * ConfirmCompletedBean.
     */
    public class ConfirmCompletedData{
        public String start_time;
        public String end_time;
        public String worker_hour;
        public String price_total;
    }
}

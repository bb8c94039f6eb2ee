/*
 * Holds one notice's ID, title and content under data.
 */
package cn.zalnovan.serviceworker.bean;

/**
 * @Description: 通知详情
 */

public class NoticeDetailBean {

    public NoticeDetailData data;

    public class NoticeDetailData{
        public String ID;
        public String title;
        public String content;
    }
}

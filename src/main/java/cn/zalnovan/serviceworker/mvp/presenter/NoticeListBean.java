package cn.zalnovan.serviceworker.mvp.presenter;

import java.util.List;

/**
 * @Description: 公告列表
 */

public class NoticeListBean {

    public List<NoticeListData> data;

    public class NoticeListData {
        /**
         * The one line shown for a notice (item_notice_list's text).
         */
        public String title;
    }
}

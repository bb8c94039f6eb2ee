package cn.zalnovan.serviceworker.bean;

import java.util.List;

/**
 * @Description: 邀请记录
 */

public class ShareRecordBean {

    private List<ShareRecordData> data;

    public List<ShareRecordData> getData() {
        return data;
    }

    /**
     * One invited worker: avatar, name, masked phone and the time of joining.
     */
    public static class ShareRecordData {
        public String headimg;
        public String name;
        public String phone;
        public String create_at;
    }
}

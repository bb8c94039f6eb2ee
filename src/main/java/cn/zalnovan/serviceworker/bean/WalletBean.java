package cn.zalnovan.serviceworker.bean;

import java.util.List;

/**
 * @Description: 余额明细
 */

public class WalletBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One balance record. The three values are shown as they come, so amount carries its own sign,
     * e.g. "-100.00" for a withdrawal.
     */
    public static class DataBean {
        private String title;
        private String create_at;
        private String amount;

        public String getTitle() {
            return title;
        }

        public String getCreate_at() {
            return create_at;
        }

        public String getAmount() {
            return amount;
        }
    }
}

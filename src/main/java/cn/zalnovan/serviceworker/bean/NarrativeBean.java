/*
 * Holds a set of text values such as the rules, deposit, service charges and invite URL under
 * data.
 */
package cn.zalnovan.serviceworker.bean;

/**
 * @Description: 介绍信息
 */

public class NarrativeBean {

    public NarrativeData data;

    public class NarrativeData{
        public String worker_rule;
        public String deposit;
        public String invite_explain;
        public String zfb_service_charge;
        public String wx_service_charge;
        public String yhk_service_charge;
        public String service_charge;
        public String withdrawal_amount;
        /**
         * The only numeric field here; it is a double, so it can be compared without parsing,
         * while withdrawal_amount stays a String.
         */
        public double low_withdraw_amount;
        public String invite_url;
    }
}

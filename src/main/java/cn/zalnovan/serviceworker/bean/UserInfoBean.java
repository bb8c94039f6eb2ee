/*
 * Wraps a user record in a private data field with a getter and setter, and adds BaseBean as the
 * parent type. Both the wrapper and DataBean implement Serializable, so the record can go into an
 * Intent or Bundle only if BaseBean's own fields allow it.
 */
package cn.zalnovan.serviceworker.bean;

import cn.zalnovan.serviceworker.base.BaseBean;

import java.io.Serializable;

/**
 * @Description: 获取用户详情
 */

public class UserInfoBean extends BaseBean implements Serializable{


    private DataBean data;


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, unlike the inner classes in the other beans, so it can be created without an outer
     * instance.
     */
    public static class DataBean implements Serializable{

        public String ID;
        public String openid;
        public String phone;
        public String name;
        public String type;
        public String id_card;
        public String positive_card;
        public String back_card;
        /**
         * balance is a double and withdrawal_error_num is an int, while balance_all, deposit and
         * withdrawal_amount stay Strings and need parsing before any arithmetic.
         */
        public double balance;
        public String withdraw_decode_password;
        public String deposit;
        public String check_status;
        public String address;
        public String live_area;
        public String county;
        public String balance_all;
        public String withdrawal_amount;
        public String bank_card_num;
        public String open_bank;
        public String headimg;
        public String major_certificate;
        public String update_cate_id_status;
        public String service_cate_id;
        public String platform_service_phone;
        public String health_certificate;
        public String service_phone;
        public int withdrawal_error_num;
        public String order_num;
        public String job_num;
        public String good_evaluate_rate;
        public String service_evaluate;
        public String hang_up_num;
        public String receive_switch;
        public String success_order_num;
        public String refund_order_num;
        public String refuse_reason;
    }
}

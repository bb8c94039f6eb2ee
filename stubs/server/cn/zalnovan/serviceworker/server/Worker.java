// Stand-in for the app's backend, which can't be had: a worker account as the server keeps it.
package cn.zalnovan.serviceworker.server;

import java.math.BigDecimal;

/**
 * A worker account. Field names follow seed.json (and mostly the app's UserInfoBean); fields left
 * out of the seed keep the defaults below. Money is BigDecimal (seed: "12.50" or 12.5).
 */
public class Worker {
    public int id;
    public String phone = "";
    public String password = "";
    /** null or "" = not set yet. */
    public String withdraw_password;
    public int withdrawal_error_num;

    public String name = "";
    public String headimg = "";
    public String openid = "";
    public String type = "1";
    public String id_card = "";
    public String bank_card_num = "";
    public String open_bank = "";
    public String province = "";
    public String city = "";
    public String county = "";
    /** The district of the profile's area (the app sends it as well as county). */
    public String districts = "";
    public String address = "";
    public String live_area = "";
    public String positive_card = "";
    public String back_card = "";
    public String health_certificate = "";
    public String major_certificate = "";

    /** "0" incomplete, "1" under review, "2" approved, "3" rejected (+ refuse_reason). */
    public String check_status = "0";
    public String refuse_reason = "";
    public String service_cate_id = "";
    public String pending_cate_id = "";
    /** "0" none, "1" under review, "2" approved, "3" rejected. */
    public String update_cate_id_status = "0";
    /** "0" off, "1" on. */
    public String receive_switch = "0";
    /** The last position reported (update_location); located_at "" = none yet. */
    public double lng;
    public double lat;
    public String located_at = "";
    /** Regional service phone; "" = none. */
    public String service_phone = "";

    public BigDecimal balance = Money.ZERO;
    /** Cumulative earnings. */
    public BigDecimal balance_all = Money.ZERO;
    /** Cumulative withdrawn. */
    public BigDecimal withdrawal_amount = Money.ZERO;
    public BigDecimal deposit = Money.ZERO;

    public int order_num;
    public int success_order_num;
    public int hang_up_num;
    public int refund_order_num;
    public String good_evaluate_rate = "100";
    public String service_evaluate = "5.0";

    public String created_at = "";

    public Worker() {
    }

    public boolean hasWithdrawPassword() {
        return withdraw_password != null && !withdraw_password.isEmpty();
    }
}

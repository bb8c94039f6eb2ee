// Stand-in for the app's backend, which can't be had: a withdrawal request
// (api_worker/Worker/submit_withdrawal).
package cn.zalnovan.serviceworker.server;

import java.math.BigDecimal;

/** A withdrawal the worker asked for; the platform pays it out later (status "0" pending). */
public class Withdrawal {
    public int id;
    public int worker_id;
    /** 1 WeChat, 2 Alipay, 3 bank card. */
    public int type;
    public String user_name = "";
    public BigDecimal amount = Money.ZERO;
    /** The service charge kept back, from the type's percentage in config. */
    public BigDecimal fee = Money.ZERO;
    public String wechat = "";
    public String alipay = "";
    public String bank_card = "";
    public String open_bank = "";
    /** "0" pending, "1" paid out. */
    public String status = "0";
    public String create_at = "";
}

// Stand-in for the app's backend, which can't be had: a deposit payment order
// (api_worker/Worker/pay_deposit), and a request to get the deposit back
// (api_worker/Worker/deposit_refund).
package cn.zalnovan.serviceworker.server;

import java.math.BigDecimal;

/**
 * A deposit payment order. It stays unpaid: no WeChat or Alipay can confirm it here, only
 * {@link MeApi#markDepositPaid} (as the payment's notification would).
 */
public class DepositPayment {
    public int id;
    public int worker_id;
    /** "1" WeChat, "2" Alipay. */
    public String pay_type = "";
    public String out_trade_no = "";
    public BigDecimal amount = Money.ZERO;
    /** "0" unpaid, "1" paid. */
    public String status = "0";
    public String create_at = "";

    /** A request to have the paid deposit back; "0" pending, "1" refunded. */
    public static class Refund {
        public int worker_id;
        public BigDecimal amount = Money.ZERO;
        public String status = "0";
        public String create_at = "";
    }
}

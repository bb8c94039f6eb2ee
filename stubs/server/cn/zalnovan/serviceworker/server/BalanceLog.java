// Stand-in for the app's backend, which can't be had: one line of a worker's balance record
// (api_worker/Worker/balance_list).
package cn.zalnovan.serviceworker.server;

/** A change of a worker's balance; amount is signed text as the app shows it ("+300.00", "-100.00"). */
public class BalanceLog {
    public int worker_id;
    public String title = "";
    public String amount = "";
    public String create_at = "";
}

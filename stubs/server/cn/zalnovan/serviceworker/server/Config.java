// Stand-in for the app's backend, which can't be had: the platform's texts and settings.
package cn.zalnovan.serviceworker.server;

/** Platform texts and settings, from the "config" object of seed.json. */
public class Config {
    /** Registration agreement (HTML), api_worker/Login/agreement. */
    public String agreement_html = "";
    /** Privacy policy (HTML), api/Login/privacy_policy. */
    public String privacy_html = "";
    /** Customer-service phone, api_worker/Login/service. */
    public String service_phone = "";
    /** Platform service phone, worker_info.platform_service_phone. */
    public String platform_service_phone = "";
    /** Platform rules (HTML), narrative.worker_rule. */
    public String worker_rule_html = "";
    /** The deposit a worker pays, narrative.deposit. */
    public String deposit_amount = "500.00";
    /** Withdrawal service charges in percent, by way of payment. */
    public String wx_service_charge = "0";
    public String zfb_service_charge = "0";
    public String yhk_service_charge = "0";
    /** Platform service charge in percent, narrative.service_charge. */
    public String service_charge = "0";
    /** Smallest withdrawal in yuan. */
    public double low_withdraw_amount = 0;
    /** Wrong withdrawal passwords allowed before withdrawing is locked (until it is changed). */
    public int max_withdraw_errors = 5;
    /** Invite explanation (HTML) and the invite page (the inviter's id is appended). */
    public String invite_explain = "";
    public String invite_url = "";
    /** The newest app version (compared with the app's versionName) and its notes (HTML). */
    public String version_title = "1.0.0";
    public String version_content = "";
}

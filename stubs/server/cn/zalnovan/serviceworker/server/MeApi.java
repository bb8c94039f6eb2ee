// Stand-in for the app's backend, which can't be had: the worker's own area of the "me" tab —
// texts and settings (narrative), the profile for audit, categories and areas, wallet and
// withdrawals, the deposit, WeChat binding, feedback, invites and the phone number (api.md 3.2,
// 3.3, 3.5, we_chat_oauth and update_phone of 3.1).
package cn.zalnovan.serviceworker.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The "me" tab's endpoints, plus the platform's side of what they start (audit, payment
 * notification, refund approval), which has no app here and is called by tests or a run.
 */
public final class MeApi {
    /** A profile's photo URLs, in the order the form asks for them. */
    private static final String[][] PHOTOS = {
            {"headimg", "请上传本人照片"},
            {"positive_card", "请上传身份证正面照"},
            {"back_card", "请上传身份证反面照"},
            {"health_certificate", "请上传健康证照片"},
    };

    private MeApi() {
    }

    static void install(BackendServer s) {
        State st = s.state();

        // ---- texts and settings ----

        s.publicGet("api_worker/Worker/narrative", (p, me) -> Reply.ok("", narrative(st, p, me)));

        // ---- profile for audit ----

        s.post("api_worker/Worker/complete_worker_info", (p, me) -> {
            if (me.check_status.equals("1")) {
                throw new Reply.Fail("资料审核中，请勿重复提交");
            }
            if (me.check_status.equals("2")) {
                throw new Reply.Fail("资料已审核通过");
            }
            String name = p.require("name", "请输入姓名");
            String idCard = p.require("id_card", "请输入正确的身份证号");
            if (idCard.length() != 18) {
                throw new Reply.Fail("请输入正确的身份证号");
            }
            String bankCard = p.require("bank_card_num", "请输入银行卡号");
            String openBank = p.require("open_bank", "请输入开户行");
            Area province = child(st.areas, p.require("province", "请选择省市区"));
            Area city = province == null ? null : child(province.children, p.str("city"));
            Area county = city == null ? null : child(city.children, p.str("county"));
            if (county == null) {
                throw new Reply.Fail("请选择服务范围");
            }
            String districts = p.str("districts");
            if (!districts.isEmpty() && child(city.children, districts) == null) {
                throw new Reply.Fail("请选择省市区");
            }
            String address = p.require("address", "请输入现居地");
            String cateIds = requireCateIds(st, p);
            for (String[] photo : PHOTOS) {
                p.require(photo[0], photo[1]);
            }
            me.name = name;
            me.id_card = idCard;
            me.bank_card_num = bankCard;
            me.open_bank = openBank;
            me.province = province.id;
            me.city = city.id;
            me.county = county.id;
            me.districts = districts;
            me.live_area = province.name + city.name + county.name;
            me.address = address;
            me.service_cate_id = cateIds;
            me.headimg = p.str("headimg");
            me.positive_card = p.str("positive_card");
            me.back_card = p.str("back_card");
            me.health_certificate = p.str("health_certificate");
            me.major_certificate = p.str("major_certificate");
            me.check_status = "1";
            me.refuse_reason = "";
            return Reply.ok("提交成功");
        });

        s.publicGet("api/Cate/get_cate_all", (p, me) -> Reply.ok("", st.categories));

        // The areas under "id" with all their sub-areas; none or "0" gives the provinces.
        s.publicGet("api/Area/get_all_area", (p, me) -> {
            String id = p.str("id");
            if (id.isEmpty() || id.equals("0")) {
                return Reply.ok("", st.areas);
            }
            Area area = find(st.areas, id);
            return Reply.ok("", area == null ? new ArrayList<Area>() : area.children);
        });

        // A change of service categories waits for the platform (approveCateChange).
        s.post("api_worker/Worker/update_cate_id", (p, me) -> {
            me.pending_cate_id = requireCateIds(st, p);
            me.update_cate_id_status = "1";
            return Reply.ok("修改成功");
        });

        // ---- wallet ----

        s.get("api_worker/Worker/balance_list", (p, me) -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = st.balanceLogs.size() - 1; i >= 0; i--) {
                BalanceLog log = st.balanceLogs.get(i);
                if (log.worker_id == me.id) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("title", log.title);
                    row.put("create_at", log.create_at);
                    row.put("amount", log.amount);
                    rows.add(row);
                }
            }
            return Reply.ok("", p.has("page") ? p.page(rows) : rows);
        });

        s.post("api_worker/Worker/submit_withdrawal", (p, me) -> {
            if (!me.hasWithdrawPassword()) {
                throw new Reply.Fail("请先设置提现密码");
            }
            int max = st.config.max_withdraw_errors;
            if (me.withdrawal_error_num >= max) {
                throw new Reply.Fail("提现密码错误次数过多，请修改提现密码后再试");
            }
            if (!me.withdraw_password.equals(p.str("withdraw_password"))) {
                me.withdrawal_error_num++;
                int left = max - me.withdrawal_error_num;
                throw new Reply.Fail(left > 0 ? "提现密码错误，还可输入" + left + "次"
                        : "提现密码错误次数过多，请修改提现密码后再试");
            }
            me.withdrawal_error_num = 0;
            BigDecimal amount = Money.parse(p.require("amount", "请先输入提现金额"));
            if (amount == null || amount.signum() <= 0) {
                throw new Reply.Fail("提现金额不正确");
            }
            if (amount.compareTo(me.balance) > 0) {
                throw new Reply.Fail("余额不足");
            }
            if (amount.doubleValue() < st.config.low_withdraw_amount) {
                throw new Reply.Fail("提现金额不可少于" + st.config.low_withdraw_amount + "元");
            }
            Withdrawal w = new Withdrawal();
            w.type = parseInt(p.str("type"));
            String charge;
            if (w.type == 1) {
                w.wechat = p.str("wechat");
                if (me.openid.isEmpty() || !w.wechat.equals(me.openid)) {
                    throw new Reply.Fail("请先绑定微信账号");
                }
                charge = st.config.wx_service_charge;
            } else if (w.type == 2) {
                w.alipay = p.require("alipay", "请先输入提现的支付宝账号");
                charge = st.config.zfb_service_charge;
            } else if (w.type == 3) {
                w.bank_card = p.require("bank_card", "请先输入提现的银行账号");
                w.open_bank = p.require("open_bank", "请先输入提现的开户行");
                charge = st.config.yhk_service_charge;
            } else {
                throw new Reply.Fail("提现方式错误");
            }
            w.user_name = p.require("user_name", "请先输入提现的真实姓名");
            w.id = st.withdrawals.size() + 1;
            w.worker_id = me.id;
            w.amount = amount;
            w.fee = amount.multiply(new BigDecimal(charge)).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
            w.create_at = Money.now();
            st.withdrawals.add(w);
            me.balance = me.balance.subtract(amount);
            me.withdrawal_amount = me.withdrawal_amount.add(amount);
            st.addBalanceLog(me, "提现", "-" + Money.fmt(amount));
            return Reply.ok("提交成功");
        });

        // ---- deposit ----

        // Makes an unpaid payment order and answers what the app hands to WeChat or Alipay.
        s.post("api_worker/Worker/pay_deposit", (p, me) -> {
            if (me.deposit.signum() > 0) {
                throw new Reply.Fail("已缴纳保证金");
            }
            String payType = p.str("pay_type");
            if (!payType.equals("1") && !payType.equals("2")) {
                throw new Reply.Fail("支付方式错误");
            }
            DepositPayment pay = new DepositPayment();
            pay.id = st.depositPayments.size() + 1;
            pay.worker_id = me.id;
            pay.pay_type = payType;
            pay.amount = Money.parse(st.config.deposit_amount);
            pay.create_at = Money.now();
            pay.out_trade_no = "BZJ" + System.currentTimeMillis() + pay.id;
            st.depositPayments.add(pay);
            Map<String, Object> data = new LinkedHashMap<>();
            if (payType.equals("1")) {
                Map<String, Object> config = new LinkedHashMap<>();
                config.put("appid", "YOUR_WECHAT_APP_ID");
                config.put("partnerid", "1900000000");
                config.put("prepayid", "wx" + pay.out_trade_no);
                config.put("package", "Sign=WXPay");
                config.put("noncestr", hex(pay.out_trade_no + "nonce").substring(0, 32));
                config.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                // The "sign" here is a SHA-256 prefix of the trade number, and appid and partnerid
                // are fixed. A real WeChat Pay app payment signs these parameters with the
                // merchant's key, so the WeChat SDK would not accept this config as a real
                // payment.
                config.put("sign", hex(pay.out_trade_no).substring(0, 32).toUpperCase());
                data.put("config", config);
            } else {
                // This order string has a fixed app_id and no sign or sign_type, unlike the string
                // Alipay's server SDK produces for an app payment. The Alipay client therefore
                // cannot use it to start a real payment.
                data.put("config", "app_id=2021000000000000&biz_content={\"out_trade_no\":\""
                        + pay.out_trade_no + "\",\"total_amount\":\"" + Money.fmt(pay.amount)
                        + "\",\"subject\":\"缴纳保证金\"}&method=alipay.trade.app.pay");
                data.put("jump", "");
            }
            return Reply.ok("", data);
        });

        s.get("api_worker/Worker/deposit_refund", (p, me) -> {
            if (me.deposit.signum() <= 0) {
                throw new Reply.Fail("未缴纳保证金");
            }
            for (DepositPayment.Refund r : st.depositRefunds) {
                if (r.worker_id == me.id && r.status.equals("0")) {
                    throw new Reply.Fail("已申请，请等待审核");
                }
            }
            DepositPayment.Refund r = new DepositPayment.Refund();
            r.worker_id = me.id;
            r.amount = me.deposit;
            r.create_at = Money.now();
            st.depositRefunds.add(r);
            return Reply.ok("申请成功");
        });

        // ---- WeChat binding, feedback, invites, phone ----

        // Stands in for exchanging the code at WeChat: the same code always gives the same openid.
        s.get("api_worker/Worker/we_chat_oauth", (p, me) -> {
            String openid = "wx_" + hex(p.require("code", "授权失败")).substring(0, 24);
            for (Worker w : st.workers) {
                if (w != me && openid.equals(w.openid)) {
                    throw new Reply.Fail("该微信已绑定其他账号");
                }
            }
            me.openid = openid;
            return Reply.ok("绑定成功");
        });

        s.post("api_worker/Worker/submit_complain", (p, me) -> {
            Feedback f = new Feedback();
            f.worker_id = me.id;
            f.question = p.require("question", "请输入问题");
            f.suggest = p.require("suggest", "请输入建议");
            f.images = p.str("images");
            f.create_at = Money.now();
            // The same feedback sent again at once (an upload answering twice) is kept once.
            for (Feedback old : st.feedbacks) {
                if (old.worker_id == me.id && old.question.equals(f.question) && old.suggest.equals(f.suggest)
                        && old.images.equals(f.images) && old.create_at.equals(f.create_at)) {
                    return Reply.ok("提交成功");
                }
            }
            st.feedbacks.add(f);
            return Reply.ok("提交成功");
        });

        s.get("api_worker/Worker/invite_list", (p, me) -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = st.invites.size() - 1; i >= 0; i--) {
                Invite inv = st.invites.get(i);
                Worker w = inv.inviter_id == me.id ? st.workerById(inv.invitee_id) : null;
                if (w != null) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("headimg", w.headimg);
                    row.put("name", w.name.isEmpty() ? "新用户" : w.name);
                    row.put("phone", w.phone.length() == 11 ? w.phone.substring(0, 3) + "****" + w.phone.substring(7) : w.phone);
                    row.put("create_at", inv.create_at);
                    rows.add(row);
                }
            }
            return Reply.ok("", p.page(rows));
        });

        // The code was sent to the new number (send_sms), which no other account may hold.
        s.post("api/Member/update_phone", (p, me) -> {
            String phone = AccountApi.requirePhone(p);
            String code = p.require("code", "请输入验证码");
            if (phone.equals(me.phone)) {
                throw new Reply.Fail("新手机号不能与原手机号相同");
            }
            if (st.workerByPhone(phone) != null) {
                throw new Reply.Fail("该手机号已注册");
            }
            st.useSmsCode(phone, code);
            me.phone = phone;
            return Reply.ok("修改成功");
        });
    }

    // ---- the platform's side (tests and runs; the caller holds the state's lock) ----

    /** The audit passes: check_status "2". */
    public static void approveProfile(Worker w) {
        w.check_status = "2";
        w.refuse_reason = "";
    }

    /** The audit fails: check_status "3" with the reason the worker sees. */
    public static void rejectProfile(Worker w, String reason) {
        w.check_status = "3";
        w.refuse_reason = reason;
    }

    /** The platform accepts ("2") or refuses ("3") the pending change of service categories. */
    public static void decideCateChange(Worker w, boolean approve) {
        if (approve) {
            w.service_cate_id = w.pending_cate_id;
        }
        w.pending_cate_id = "";
        w.update_cate_id_status = approve ? "2" : "3";
    }

    /**
     * The payment's notification: the worker's newest unpaid deposit order is paid and the deposit
     * is held. Returns false when there is no unpaid order.
     */
    public static boolean markDepositPaid(State st, Worker w) {
        for (int i = st.depositPayments.size() - 1; i >= 0; i--) {
            DepositPayment pay = st.depositPayments.get(i);
            if (pay.worker_id == w.id && pay.status.equals("0")) {
                pay.status = "1";
                w.deposit = pay.amount;
                return true;
            }
        }
        return false;
    }

    /** The platform pays a pending deposit refund back: the deposit goes to 0. */
    public static boolean approveDepositRefund(State st, Worker w) {
        for (DepositPayment.Refund r : st.depositRefunds) {
            if (r.worker_id == w.id && r.status.equals("0")) {
                r.status = "1";
                w.deposit = Money.ZERO;
                return true;
            }
        }
        return false;
    }

    // ---- helpers ----

    private static Map<String, Object> narrative(State st, Params p, Worker me) {
        Config c = st.config;
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("worker_rule", c.worker_rule_html);
        d.put("deposit", c.deposit_amount);
        d.put("invite_explain", c.invite_explain);
        d.put("zfb_service_charge", c.zfb_service_charge);
        d.put("wx_service_charge", c.wx_service_charge);
        d.put("yhk_service_charge", c.yhk_service_charge);
        d.put("service_charge", c.service_charge);
        d.put("withdrawal_amount", "");
        d.put("low_withdraw_amount", c.low_withdraw_amount);
        String url = c.invite_url.startsWith("http") ? c.invite_url : p.baseUrl() + c.invite_url;
        d.put("invite_url", me == null ? url : url + (url.contains("?") ? "&" : "?") + "inviter=" + me.id);
        return d;
    }

    /** The comma-joined ids of service_cate_id, each a child category; fails otherwise. */
    private static String requireCateIds(State st, Params p) {
        String ids = p.require("service_cate_id", "请选择服务类型");
        for (String id : ids.split(",")) {
            boolean found = false;
            for (Category top : st.categories) {
                for (Category c : top.children) {
                    found |= c.id.equals(id.trim());
                }
            }
            if (!found) {
                throw new Reply.Fail("服务类型不存在");
            }
        }
        return ids;
    }

    private static Area child(List<Area> areas, String id) {
        for (Area a : areas) {
            if (a.id.equals(id)) {
                return a;
            }
        }
        return null;
    }

    private static Area find(List<Area> areas, String id) {
        for (Area a : areas) {
            if (a.id.equals(id)) {
                return a;
            }
            Area inside = find(a.children, id);
            if (inside != null) {
                return inside;
            }
        }
        return null;
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String hex(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

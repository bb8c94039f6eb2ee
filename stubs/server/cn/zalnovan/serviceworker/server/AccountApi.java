// Stand-in for the app's backend, which can't be had: login, registration, SMS codes, passwords,
// texts and the worker's own profile (api.md 3.1, worker_info of 3.2, texts of 3.3).
package cn.zalnovan.serviceworker.server;

import java.util.LinkedHashMap;
import java.util.Map;

/** The account endpoints. */
final class AccountApi {
    /** What the app's carrier one-key login stand-in hands over: "onekey:" + the device's phone. */
    static final String ONE_KEY_PREFIX = "onekey:";

    private AccountApi() {
    }

    static void install(BackendServer s) {
        State st = s.state();

        s.publicPost("api_worker/Login/login", (p, me) -> {
            String phone = requirePhone(p);
            String type = p.str("type");
            Worker w = st.workerByPhone(phone);
            if (type.equals("1")) {
                String password = p.require("password", "请输入密码");
                if (w == null || !w.password.equals(password)) {
                    throw new Reply.Fail("手机号或密码错误");
                }
            } else if (type.equals("2")) {
                String code = p.require("code", "请输入验证码");
                if (w == null) {
                    throw new Reply.Fail("该手机号未注册");
                }
                st.useSmsCode(phone, code);
            } else {
                throw new Reply.Fail("登录方式错误");
            }
            return Reply.ok("登录成功", st.newSession(w));
        });

        s.publicPost("api_worker/Login/register", (p, me) -> {
            String phone = requirePhone(p);
            String code = p.require("code", "请输入验证码");
            String password = requirePassword(p, "password");
            if (st.workerByPhone(phone) != null) {
                throw new Reply.Fail("该手机号已注册");
            }
            st.useSmsCode(phone, code);
            st.addWorker(phone, password);
            return Reply.ok("注册成功");
        });

        s.publicPost("api_worker/Login/send_sms", (p, me) -> {
            String phone = requirePhone(p);
            return Reply.ok("发送成功", st.sendSms(phone));
        });

        s.publicPost("api_worker/Login/reset_password", (p, me) -> {
            String phone = requirePhone(p);
            String code = p.require("code", "请输入验证码");
            String password = requirePassword(p, "password");
            Worker w = st.workerByPhone(phone);
            if (w == null) {
                throw new Reply.Fail("该手机号未注册");
            }
            st.useSmsCode(phone, code);
            w.password = password;
            return Reply.ok("密码重置成功");
        });

        s.publicPost("api_worker/Login/one_key_login", (p, me) -> {
            String token = p.str("access_token");
            Worker w = token.startsWith(ONE_KEY_PREFIX)
                    ? st.workerByPhone(token.substring(ONE_KEY_PREFIX.length())) : null;
            if (w == null) {
                throw new Reply.Fail("一键登录失败");
            }
            return Reply.ok("登录成功", st.newSession(w));
        });

        s.publicGet("api_worker/Login/service", (p, me) -> Reply.ok("", st.config.service_phone));
        s.publicGet("api_worker/Login/agreement", (p, me) -> Reply.ok("", st.config.agreement_html));
        s.publicGet("api/Login/privacy_policy", (p, me) -> Reply.ok("", st.config.privacy_html));

        s.post("api_worker/Worker/update_password", (p, me) -> {
            String phone = requirePhone(p);
            String code = p.require("code", "请输入验证码");
            String password = requirePassword(p, "password");
            if (!password.equals(p.str("password_two"))) {
                throw new Reply.Fail("两次输入的密码不一致");
            }
            if (!phone.equals(me.phone)) {
                throw new Reply.Fail("手机号与当前账号不一致");
            }
            st.useSmsCode(phone, code);
            me.password = password;
            return Reply.ok("修改成功");
        });

        s.post("api_worker/Worker/update_withdraw_password", (p, me) -> {
            String type = p.str("type");
            String password = p.require("password", "请输入提现密码");
            if (!password.matches("\\d{6}")) {
                throw new Reply.Fail("提现密码为6位数字");
            }
            if (!password.equals(p.str("password_again"))) {
                throw new Reply.Fail("两次输入的密码不一致");
            }
            if (type.equals("1")) {
                if (me.hasWithdrawPassword()) {
                    throw new Reply.Fail("已设置提现密码，请通过验证码修改");
                }
            } else if (type.equals("2")) {
                String phone = requirePhone(p);
                String code = p.require("code", "请输入验证码");
                if (!phone.equals(me.phone)) {
                    throw new Reply.Fail("手机号与当前账号不一致");
                }
                st.useSmsCode(phone, code);
            } else {
                throw new Reply.Fail("参数错误");
            }
            me.withdraw_password = password;
            me.withdrawal_error_num = 0;
            return Reply.ok("修改成功");
        });

        s.get("api_worker/Worker/worker_info", (p, me) -> Reply.ok("", workerInfo(st, me)));
    }

    /** The data of worker_info, shaped like the app's UserInfoBean.DataBean (no nulls). */
    static Map<String, Object> workerInfo(State st, Worker w) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("ID", String.valueOf(w.id));
        d.put("openid", w.openid);
        d.put("phone", w.phone);
        d.put("name", w.name);
        d.put("type", w.type);
        d.put("id_card", w.id_card);
        d.put("positive_card", w.positive_card);
        d.put("back_card", w.back_card);
        d.put("balance", w.balance.doubleValue());
        // Never the secret itself: the app only tests for non-empty.
        d.put("withdraw_decode_password", w.hasWithdrawPassword() ? "******" : "");
        d.put("deposit", Money.fmt(w.deposit));
        d.put("check_status", w.check_status);
        d.put("address", w.address);
        d.put("live_area", w.live_area);
        d.put("county", w.county);
        d.put("balance_all", Money.fmt(w.balance_all));
        d.put("withdrawal_amount", Money.fmt(w.withdrawal_amount));
        d.put("bank_card_num", w.bank_card_num);
        d.put("open_bank", w.open_bank);
        d.put("headimg", w.headimg);
        d.put("major_certificate", w.major_certificate);
        d.put("update_cate_id_status", w.update_cate_id_status);
        d.put("service_cate_id", w.service_cate_id);
        d.put("platform_service_phone", st.config.platform_service_phone);
        d.put("health_certificate", w.health_certificate);
        d.put("service_phone", w.service_phone);
        d.put("withdrawal_error_num", w.withdrawal_error_num);
        d.put("order_num", String.valueOf(w.order_num));
        // Read by nothing in the app; meaning unknown (a count, like its neighbours?).
        d.put("job_num", "0");
        d.put("good_evaluate_rate", w.good_evaluate_rate);
        d.put("service_evaluate", w.service_evaluate);
        d.put("hang_up_num", String.valueOf(w.hang_up_num));
        d.put("receive_switch", w.receive_switch);
        d.put("success_order_num", String.valueOf(w.success_order_num));
        d.put("refund_order_num", String.valueOf(w.refund_order_num));
        d.put("refuse_reason", w.refuse_reason);
        return d;
    }

    static String requirePhone(Params p) {
        String phone = p.require("phone", "请输入手机号");
        if (!phone.matches("1\\d{10}")) {
            throw new Reply.Fail("手机号格式不正确");
        }
        return phone;
    }

    static String requirePassword(Params p, String name) {
        String password = p.require(name, "请输入密码");
        if (password.length() < 6 || password.length() > 12) {
            throw new Reply.Fail("密码长度为6-12位");
        }
        return password;
    }
}

// Stand-in for the app's backend, which can't be had: everything the server knows, in memory.
package cn.zalnovan.serviceworker.server;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The server's state, seeded from seed.json. Handlers run while holding this object's lock; code
 * outside a handler (tests) that reads or changes it should synchronize on it too.
 */
public class State {
    /** The shape of seed.json. Later lists (categories, areas, orders, ...) get a field here. */
    public static class Seed {
        public Config config = new Config();
        public List<Worker> workers = new ArrayList<>();
        public List<Category> categories = new ArrayList<>();
        public List<Area> areas = new ArrayList<>();
        public List<BalanceLog> balance_logs = new ArrayList<>();
        public List<Invite> invites = new ArrayList<>();
        public List<Order> orders = new ArrayList<>();
        public List<RefuseReason> refuse_reasons = new ArrayList<>();
        public List<Notice> notices = new ArrayList<>();
    }

    /** A verification code sent to a phone. */
    public static class SmsCode {
        public final String code;
        public final long sentAt;
        public final long expiresAt;

        SmsCode(String code, long sentAt, long expiresAt) {
            this.code = code;
            this.sentAt = sentAt;
            this.expiresAt = expiresAt;
        }
    }

    public static final long SMS_VALID_MILLIS = 5 * 60 * 1000L;

    public final Config config;
    public final List<Worker> workers;
    /** Service categories (top level, each with its children). */
    public final List<Category> categories;
    /** Provinces, each with its cities and their districts. */
    public final List<Area> areas;
    /** Every balance change of every worker, oldest first. */
    public final List<BalanceLog> balanceLogs;
    public final List<Invite> invites;
    /** Every order, in the order they came in (HallApi and the worker's order lists). */
    public final List<Order> orders;
    /** The reasons offered for refusing a dispatched order. */
    public final List<RefuseReason> refuseReasons;
    public final List<Notice> notices;
    public final List<Withdrawal> withdrawals = new ArrayList<>();
    public final List<DepositPayment> depositPayments = new ArrayList<>();
    public final List<DepositPayment.Refund> depositRefunds = new ArrayList<>();
    public final List<Feedback> feedbacks = new ArrayList<>();
    /** Signed upload slots and the files put there, by key (UploadApi). */
    public final Map<String, Upload> uploads = new HashMap<>();
    /** token → worker id. */
    public final Map<String, Integer> sessions = new HashMap<>();
    /** phone → the last code sent, until used or replaced. */
    public final Map<String, SmsCode> smsCodes = new HashMap<>();
    /** phone → the last code sent, kept after use (for tests). */
    public final Map<String, String> lastSmsCodes = new HashMap<>();
    /** Minimum time between two codes to one phone (the app counts down 60 s). */
    public long smsResendMillis = 60 * 1000L;

    private final SecureRandom random = new SecureRandom();

    public State(Seed seed) {
        this.config = seed.config == null ? new Config() : seed.config;
        this.workers = seed.workers == null ? new ArrayList<>() : seed.workers;
        this.categories = seed.categories == null ? new ArrayList<>() : seed.categories;
        this.areas = seed.areas == null ? new ArrayList<>() : seed.areas;
        this.balanceLogs = seed.balance_logs == null ? new ArrayList<>() : seed.balance_logs;
        this.invites = seed.invites == null ? new ArrayList<>() : seed.invites;
        this.orders = seed.orders == null ? new ArrayList<>() : seed.orders;
        this.refuseReasons = seed.refuse_reasons == null ? new ArrayList<>() : seed.refuse_reasons;
        this.notices = seed.notices == null ? new ArrayList<>() : seed.notices;
    }

    public static State load(Path seedFile) {
        try (Reader r = Files.newBufferedReader(seedFile, StandardCharsets.UTF_8)) {
            Seed seed = new Gson().fromJson(r, Seed.class);
            if (seed == null) {
                throw new IllegalStateException("empty seed file " + seedFile);
            }
            return new State(seed);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed file " + seedFile.toAbsolutePath(), e);
        }
    }

    // ---- workers ----

    public Worker workerById(int id) {
        for (Worker w : workers) {
            if (w.id == id) {
                return w;
            }
        }
        return null;
    }

    public Worker workerByPhone(String phone) {
        for (Worker w : workers) {
            if (w.phone.equals(phone)) {
                return w;
            }
        }
        return null;
    }

    public Worker addWorker(String phone, String password) {
        Worker w = new Worker();
        int max = 0;
        for (Worker o : workers) {
            max = Math.max(max, o.id);
        }
        w.id = max + 1;
        w.phone = phone;
        w.password = password;
        w.created_at = Money.now();
        workers.add(w);
        return w;
    }

    /** Records a change of {@code w}'s balance (the caller changes the balance itself). */
    public BalanceLog addBalanceLog(Worker w, String title, String signedAmount) {
        BalanceLog log = new BalanceLog();
        log.worker_id = w.id;
        log.title = title;
        log.amount = signedAmount;
        log.create_at = Money.now();
        balanceLogs.add(log);
        return log;
    }

    // ---- orders ----

    /** The order with this number, or null. */
    public Order orderByNo(String orderNo) {
        for (Order o : orders) {
            if (o.order_no.equals(orderNo)) {
                return o;
            }
        }
        return null;
    }

    // ---- sessions ----

    public String newSession(Worker w) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        String token = sb.toString();
        sessions.put(token, w.id);
        return token;
    }

    /** The worker of a token, or null when the token is unknown or ended. */
    public Worker sessionWorker(String token) {
        Integer id = sessions.get(token);
        return id == null ? null : workerById(id);
    }

    public void endSession(String token) {
        sessions.remove(token);
    }

    // ---- SMS codes ----

    /** Makes, stores and returns a new 6-digit code for {@code phone}. */
    public String sendSms(String phone) {
        long now = System.currentTimeMillis();
        SmsCode old = smsCodes.get(phone);
        if (old != null && now - old.sentAt < smsResendMillis) {
            throw new Reply.Fail("验证码发送过于频繁，请稍后再试");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, new SmsCode(code, now, now + SMS_VALID_MILLIS));
        lastSmsCodes.put(phone, code);
        System.out.println("[server] SMS code for " + phone + ": " + code);
        return code;
    }

    /** Checks {@code code} for {@code phone} and uses it up; fails with code 0 otherwise. */
    public void useSmsCode(String phone, String code) {
        if (code == null || code.isEmpty()) {
            throw new Reply.Fail("请输入验证码");
        }
        SmsCode c = smsCodes.get(phone);
        if (c == null) {
            throw new Reply.Fail("请先获取验证码");
        }
        if (System.currentTimeMillis() > c.expiresAt) {
            smsCodes.remove(phone);
            throw new Reply.Fail("验证码已过期，请重新获取");
        }
        if (!c.code.equals(code)) {
            throw new Reply.Fail("验证码错误");
        }
        smsCodes.remove(phone);
    }
}

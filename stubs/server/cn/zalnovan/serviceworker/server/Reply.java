// Stand-in for the app's backend, which can't be had: the {"code","msg","data"} envelope.
package cn.zalnovan.serviceworker.server;

/** An answer: always sent as HTTP 200 JSON {"code":..,"msg":..,"data":..} (data left out when null). */
public final class Reply {
    public final int code;
    public final String msg;
    public final Object data;

    public Reply(int code, String msg, Object data) {
        this.code = code;
        this.msg = msg == null ? "" : msg;
        this.data = data;
    }

    public static Reply ok(String msg) {
        return new Reply(1, msg, null);
    }

    public static Reply ok(String msg, Object data) {
        return new Reply(1, msg, data);
    }

    public static Reply fail(String msg) {
        return new Reply(0, msg, null);
    }

    /** Thrown by handlers (and State helpers) for a business failure; the core sends it as a Reply. */
    public static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        public final int code;

        public Fail(String msg) {
            this(0, msg);
        }

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }
}

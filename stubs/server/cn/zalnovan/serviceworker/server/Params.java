// Stand-in for the app's backend, which can't be had: the parameters of one request.
package cn.zalnovan.serviceworker.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Query string and form body of one request, merged (body wins), plus the request's base URL. */
public final class Params {
    private final Map<String, String> values;
    private final String baseUrl;

    public Params(Map<String, String> values, String baseUrl) {
        this.values = values;
        this.baseUrl = baseUrl;
    }

    /** The value, or null when the parameter was not sent (Retrofit leaves out null fields). */
    public String get(String name) {
        return values.get(name);
    }

    /** The value trimmed, or "" when the parameter was not sent. */
    public String str(String name) {
        String v = values.get(name);
        return v == null ? "" : v.trim();
    }

    /** The value trimmed; fails with code 0 and {@code msg} when missing or empty. */
    public String require(String name, String msg) {
        String v = str(name);
        if (v.isEmpty()) {
            throw new Reply.Fail(msg);
        }
        return v;
    }

    /** One 1-based page of {@code rows}: "page" (1 unless given) of "page_size" (10 unless given). */
    public <T> List<T> page(List<T> rows) {
        int page = positive("page", 1);
        int size = positive("page_size", 10);
        int from = Math.min(rows.size(), (page - 1) * size);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    private int positive(String name, int dflt) {
        try {
            int v = Integer.parseInt(str(name));
            return v > 0 ? v : dflt;
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    public boolean has(String name) {
        return values.containsKey(name);
    }

    public Map<String, String> all() {
        return Collections.unmodifiableMap(values);
    }

    /** "http://127.0.0.1:PORT/", for building URLs that point back at this server. */
    public String baseUrl() {
        return baseUrl;
    }

    @Override
    public String toString() {
        return values.toString();
    }
}

package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One API request: form and query fields, uploaded file parts and the token header. */
public class Req {

    /** One multipart file part. */
    public static class Part {
        public final String field;
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        public Part(String field, String fileName, String contentType, byte[] bytes) {
            this.field = field;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public final String name;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final List<Part> files = new ArrayList<>();
    public String token;
    /** The signed-in user, set by the front for calls that need one. */
    public Store.User user;

    public Req(String name) {
        this.name = name;
    }

    public boolean has(String key) {
        String v = params.get(key);
        return v != null && !v.isEmpty();
    }

    public String str(String key) {
        String v = params.get(key);
        return v == null ? "" : v.trim();
    }

    public String need(String key) {
        String v = str(key);
        if (v.isEmpty()) {
            throw ApiError.bad("缺少参数 " + key);
        }
        return v;
    }

    public int integer(String key, int def) {
        String v = str(key);
        if (v.isEmpty()) {
            return def;
        }
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw ApiError.bad("参数 " + key + " 不是数字");
        }
    }

    public int needInt(String key) {
        need(key);
        return integer(key, 0);
    }

    public double dbl(String key, double def) {
        String v = str(key);
        if (v.isEmpty()) {
            return def;
        }
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw ApiError.bad("参数 " + key + " 不是数字");
        }
    }
}

// Part of the stand-in backend server (stubs/server), which stands for the app's real backend.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Shared helpers of the routes: answer envelope, paging, keyword / month / date-range filters, field access. */
public final class Api {
    public static final int PAGE_SIZE = 10;

    private Api() {
    }

    /** Thrown by a handler to answer {"status_code":code,"message":...} (HTTP 200, as the app reads it). */
    public static class Fail extends RuntimeException {
        public final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static Map<String, Object> ok(String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status_code", 200);
        m.put("message", message);
        if (data != null) m.put("data", data);
        return m;
    }

    public static Map<String, Object> err(int code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status_code", code);
        m.put("message", message);
        return m;
    }

    /** One page (param "page", from 1) of all: {page, pages, list[, empty_list_message]}. */
    public static Map<String, Object> page(Request r, List<?> all, String emptyMessage) {
        int page = Math.max(1, r.num("page", 1));
        int from = Math.min(all.size(), (page - 1) * PAGE_SIZE);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("page", page);
        m.put("pages", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        m.put("list", all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
        if (from == all.size()) m.put("empty_list_message", emptyMessage);
        return m;
    }

    /** True when kw is empty or one of the fields contains it (case-insensitive). */
    public static boolean keyword(JsonObject o, String kw, String... fields) {
        if (kw == null || kw.trim().isEmpty()) return true;
        String k = kw.trim().toLowerCase();
        for (String f : fields) if (str(o, f).toLowerCase().contains(k)) return true;
        return false;
    }

    /** time "" matches all; "yyyy-MM" a month, "yyyy-MM-dd" a day (date "yyyy-MM-dd[ HH:mm[:ss]]"). */
    public static boolean inTime(String date, String time) {
        return time == null || time.trim().isEmpty() || (date != null && date.startsWith(time.trim()));
    }

    /** Inclusive day range on "yyyy-MM-dd..." strings; an empty bound is open. */
    public static boolean inRange(String date, String start, String end) {
        String d = date == null || date.length() < 10 ? "" : date.substring(0, 10);
        if (start != null && !start.trim().isEmpty() && d.compareTo(start.trim().substring(0, Math.min(10, start.trim().length()))) < 0) return false;
        return end == null || end.trim().isEmpty() || d.compareTo(end.trim().substring(0, Math.min(10, end.trim().length()))) <= 0;
    }

    public static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static int num(JsonObject o, String k) {
        try {
            return (int) Double.parseDouble(str(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static double money(JsonObject o, String k) {
        try {
            return Double.parseDouble(str(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String money(double v) {
        return String.format("%.2f", v);
    }

    /** Now as "yyyy-MM-dd HH:mm:ss", the stores' time format. */
    public static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}

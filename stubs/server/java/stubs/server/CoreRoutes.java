// Part of the stand-in backend server (stubs/server), which stands for the app's real backend.
package stubs.server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/** Login side: login, codes, register, password, RongIM token, update check, timeout count, self info, 专页, uploads. */
public final class CoreRoutes {
    private static final SecureRandom RANDOM = new SecureRandom();

    private CoreRoutes() {
    }

    public static void register(StubServer s) {
        // mobile + password (or a code from getLoginCode) → LoginBean / LoginBean_XDMS
        s.route("getLoginBean", r -> {
            JsonObject u = registered(s, mobile(r));
            if (!r.get("code").isEmpty() && r.get("password").isEmpty()) {
                useCode(s, u.get("mobile").getAsString(), r.get("code"));
            } else if (!Api.str(u, "password").equals(r.need("password", "密码"))) {
                throw new Api.Fail(403, "密码错误");
            }
            s.session = u;
            return Api.ok("登录成功", login(u));
        });
        // mobile [+ type register/login/forget] → a new 6-digit code, kept for the next check
        s.route("getLoginCode", r -> {
            String mobile = mobile(r);
            boolean known = s.find("users", "mobile", mobile) != null;
            String type = r.get("type").isEmpty() ? r.seg(0) : r.get("type");
            if (type.equals("register") && known) throw new Api.Fail(409, "该手机号已注册");
            if ((type.equals("login") || type.equals("forget")) && !known) throw new Api.Fail(404, "该手机号未注册");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            s.codes.put(mobile, code);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("mobile", mobile);
            d.put("code", code);
            return Api.ok("验证码已发送", d);
        });
        // mobile + code + password → a new user with its own token
        s.route("register", r -> {
            String mobile = mobile(r);
            if (s.find("users", "mobile", mobile) != null) throw new Api.Fail(409, "该手机号已注册");
            String password = password(r);
            useCode(s, mobile, r.need("code", "验证码"));
            JsonObject u = new JsonObject();
            u.addProperty("user_id", s.nextId("users", "user_id"));
            u.addProperty("mobile", mobile);
            u.addProperty("password", password);
            u.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
            u.addProperty("name", "用户" + mobile.substring(7));
            u.addProperty("avatar", "");
            u.addProperty("created_at", Api.now());
            s.table("users").add(u);
            s.session = u;
            return Api.ok("注册成功", login(u));
        });
        // mobile + code + new password → password replaced
        s.route("motifyPwd", r -> {
            JsonObject u = registered(s, mobile(r));
            String password = password(r);
            useCode(s, Api.str(u, "mobile"), r.need("code", "验证码"));
            u.addProperty("password", password);
            return Api.ok("密码修改成功", null);
        });
        // the token's user + mobile + the code sent to it → the user's mobile replaced
        s.route("bindPhoneNum", r -> {
            JsonObject u = s.user(r);
            String mobile = mobile(r);
            JsonObject other = s.find("users", "mobile", mobile);
            if (other != null && other != u) throw new Api.Fail(409, "该手机号已被绑定");
            useCode(s, mobile, r.need("code", "验证码"));
            u.addProperty("mobile", mobile);
            return Api.ok("绑定成功", null);
        });
        // token (or the session) → the user's RongIM id and token, derived from the user and its session
        s.route("getRongIMToken", r -> {
            JsonObject u = s.user(r);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("user_id", Api.str(u, "user_id"));
            d.put("token", "rc" + Integer.toHexString((Api.str(u, "user_id") + ":" + Api.str(u, "token")).hashCode()));
            return Api.ok("获取成功", d);
        });
        // version (sent by the app's interceptor) → the newest version and whether it is newer
        s.route("updateCDZS", r -> {
            JsonObject latest = null;
            for (JsonObject v : s.table("versions")) if (latest == null || newer(Api.str(v, "version"), Api.str(latest, "version"))) latest = v;
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("version", Api.str(latest, "version"));
            d.put("version_code", Api.num(latest, "version_code"));
            d.put("is_update", newer(Api.str(latest, "version"), r.get("version")) ? 1 : 0);
            d.put("is_force", Api.num(latest, "is_force"));
            d.put("content", Api.str(latest, "content"));
            d.put("download_url", s.url() + "download/" + Api.str(latest, "file"));
            return Api.ok("获取成功", d);
        });
        // published, unfinished orders whose end time has passed
        s.route("getTimeOutCount", r -> {
            String now = Api.now();
            int n = 0;
            for (JsonObject o : s.table("orders")) {
                if (Api.num(o, "released") == 1 && Api.num(o, "finished") == 0 && Api.str(o, "travel_end_at").compareTo(now) < 0) n++;
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("count", n);
            return Api.ok("获取成功", d);
        });
        // the session user's profile and 专页
        s.route("getSelfInfo", r -> {
            JsonObject u = s.user(r);
            Map<String, Object> d = profile(u);
            d.put("company_name", Api.str(u, "company_name"));
            d.put("page", s.find("pages", "user_id", Api.str(u, "user_id")));
            return Api.ok("获取成功", d);
        });
        // the page's fields → the session user's 专页, made or updated
        s.route("createSmallProPager", r -> {
            JsonObject u = s.user(r);
            JsonObject p = s.find("pages", "user_id", Api.str(u, "user_id"));
            boolean made = p == null;
            if (made) {
                p = new JsonObject();
                p.addProperty("page_id", s.nextId("pages", "page_id"));
                p.addProperty("user_id", Api.num(u, "user_id"));
                p.addProperty("created_at", Api.now());
            }
            int fields = 0;
            for (Map.Entry<String, String> e : r.params.entrySet()) {
                if (e.getKey().matches("client|version|token|page_id|user_id|created_at|url") || e.getValue().trim().isEmpty()) continue;
                p.addProperty(e.getKey(), e.getValue().trim());
                fields++;
            }
            if (fields == 0) throw new Api.Fail(422, "专页信息不能为空");
            p.addProperty("url", s.url() + "page/" + Api.str(p, "page_id"));
            if (made) s.table("pages").add(p);
            return Api.ok(made ? "创建成功" : "修改成功", p);
        });
        // multipart files (or one raw file body) → {part name: URL where GET /uploads/... serves the file}
        s.route("uploadPics", r -> Api.ok("上传成功", upload(s, r)));
        s.route("uploads", r -> {
            Request.Part p = s.files.get(r.seg(0));
            if (p == null) throw new Api.Fail(404, "文件不存在");
            return p;
        });
    }

    /** Stores every file part of r; answers part name → its URL. */
    static Map<String, String> upload(StubServer s, Request r) {
        Map<String, String> d = new LinkedHashMap<>();
        for (Request.Part p : r.parts) {
            if (p.filename == null) continue;
            String id = String.valueOf(s.files.size() + 1);
            s.files.put(id, p);
            d.put(p.name == null || p.name.isEmpty() ? "file" + id : p.name, s.url() + "uploads/" + id + "/" + p.filename);
        }
        if (d.isEmpty()) throw new Api.Fail(422, "请选择图片");
        return d;
    }

    /** data of LoginBean / LoginBean_XDMS: token, user, user_profile. */
    static Map<String, Object> login(JsonObject u) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("user_id", Api.num(u, "user_id"));
        user.put("mobile", Api.str(u, "mobile"));
        user.put("name", Api.str(u, "name"));
        user.put("company_id", Api.num(u, "company_id"));
        user.put("company_name", Api.str(u, "company_name"));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("token", Api.str(u, "token"));
        d.put("user", user);
        d.put("user_profile", profile(u));
        return d;
    }

    private static Map<String, Object> profile(JsonObject u) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("user_id", Api.num(u, "user_id"));
        p.put("name", Api.str(u, "name"));
        p.put("mobile", Api.str(u, "mobile"));
        p.put("avatar", Api.str(u, "avatar"));
        return p;
    }

    private static String mobile(Request r) {
        String m = r.get("mobile").isEmpty() ? r.get("phone") : r.get("mobile");
        if (m.isEmpty()) throw new Api.Fail(422, "请填写手机号");
        if (!m.matches("1\\d{10}")) throw new Api.Fail(422, "手机号格式不正确");
        return m;
    }

    private static String password(Request r) {
        String p = r.need("password", "密码");
        if (p.length() < 6) throw new Api.Fail(422, "密码不能少于6位");
        return p;
    }

    private static JsonObject registered(StubServer s, String mobile) {
        JsonObject u = s.find("users", "mobile", mobile);
        if (u == null) throw new Api.Fail(404, "该手机号未注册");
        return u;
    }

    /** Checks the code last issued for mobile and uses it up. */
    static void useCode(StubServer s, String mobile, String code) {
        if (!code.equals(s.codes.get(mobile))) throw new Api.Fail(403, "验证码错误");
        s.codes.remove(mobile);
    }

    /** True when version a is newer than b ("1.3.2" vs "1.3.0"; an empty b is older than all). */
    private static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.isEmpty() ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q) return p > q;
        }
        return false;
    }

    private static int parse(String n) {
        try {
            return Integer.parseInt(n.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

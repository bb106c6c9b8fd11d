// Part of the stand-in backend server (stubs/server), which stands for the app's real backend.
package stubs.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** customer/: salesmen (业务员) list, detail and delete. */
public final class CustomerRoutes {
    private CustomerRoutes() {
    }

    public static void register(StubServer s) {
        // page, keywords (name / mobile), time ("" | yyyy-MM | yyyy-MM-dd: which orders are counted)
        s.route("getSalesmanList", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject m : s.table("salesmen")) {
                if (Api.keyword(m, r.get("keywords"), "name", "mobile")) rows.add(row(s, m, r.get("time")));
            }
            return Api.ok("获取成功", Api.page(r, rows, r.get("keywords").isEmpty() && r.get("time").isEmpty() ? "暂无业务员" : "没有符合条件的业务员"));
        });
        s.route("getSalesmanDetail", r -> {
            JsonObject m = salesman(s, r);
            Map<String, Object> d = row(s, m, "");
            d.put("definable_fields", m.get("definable_fields"));
            d.put("created_at", Api.str(m, "created_at"));
            return Api.ok("获取成功", d);
        });
        // the salesman goes; the orders keep the name they were made with
        s.route("delSalesman", r -> {
            s.table("salesmen").remove(salesman(s, r));
            return Api.ok("删除成功", null);
        });
    }

    private static JsonObject salesman(StubServer s, Request r) {
        JsonObject m = s.find("salesmen", "salesman_id", r.need("salesman_id", "业务员id"));
        if (m == null) throw new Api.Fail(404, "业务员不存在");
        return m;
    }

    /** salesman_id, name, mobile and order_count: its published orders starting in time. */
    private static Map<String, Object> row(StubServer s, JsonObject m, String time) {
        int count = 0;
        for (JsonObject o : s.table("orders")) {
            if (Api.num(o, "released") == 1 && Api.str(o, "salesman_id").equals(Api.str(m, "salesman_id"))
                    && Api.inTime(Api.str(o, "travel_begin_at"), time)) count++;
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("salesman_id", Api.str(m, "salesman_id"));
        d.put("name", Api.str(m, "name"));
        d.put("mobile", Api.str(m, "mobile"));
        d.put("order_count", count);
        return d;
    }
}

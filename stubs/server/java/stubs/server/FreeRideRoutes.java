// Part of the stand-in backend server (stubs/server), which stands for the app's real backend.
package stubs.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** the driver's free rides and journeys. */
public final class FreeRideRoutes {
    private FreeRideRoutes() {
    }

    public static void register(StubServer s) {
        // tailwind: is_driver 1 → the token's user's open 空车单; else every open one (start_city / end_city filter); page
        s.route("loadFreeRideList", r -> {
            if (!r.seg(0).equals("tailwind")) throw new Api.Fail(404, "接口不存在");
            boolean driver = r.num("is_driver", 0) == 1;
            String uid = driver ? Api.str(s.user(r), "user_id") : null;
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject o : s.table("free_rides")) {
                if (!Api.str(o, "cancelled_at").isEmpty() || driver && !Api.str(o, "user_id").equals(uid)) continue;
                if (!driver && !(Api.keyword(o, r.get("start_city"), "start_city") && Api.keyword(o, r.get("end_city"), "end_city"))) continue;
                rows.add(Collections.singletonMap("order_info", o));
            }
            return Api.ok("获取成功", Api.page(r, rows, driver ? "您还没有发布空车单" : "暂无空车单"));
        });
        // cancel: tailwind_num of one of the token's user's open 空车单 → cancelled, gone from the lists
        s.route("freeRideRequest", r -> {
            JsonObject u = s.user(r);
            if (!r.seg(0).equals("cancel")) throw new Api.Fail(404, "接口不存在");
            JsonObject o = s.find("free_rides", "tailwind_num", r.need("tailwind_num", "空车单号"));
            if (o == null || !Api.str(o, "user_id").equals(Api.str(u, "user_id"))) throw new Api.Fail(404, "空车单不存在");
            if (!Api.str(o, "cancelled_at").isEmpty()) throw new Api.Fail(422, "空车单已取消");
            o.addProperty("cancelled_at", Api.now());
            return Api.ok("取消成功", null);
        });
    }
}

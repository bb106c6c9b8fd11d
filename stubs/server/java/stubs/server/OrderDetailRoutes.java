// Part of the stand-in backend server (stubs/server), which stands for the app's real backend.
package stubs.server;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/** dispatch: one order's actions (cancel, delete, share). */
public final class OrderDetailRoutes {
    private OrderDetailRoutes() {
    }

    public static void register(StubServer s) {
        // order_id of a published order that OrderRoutes.info allows to cancel → deleted_at (seconds)
        s.route("delOrder", r -> {
            JsonObject o = published(s, r);
            if (Api.num(OrderRoutes.info(s, o), "can_cancel") != 1) throw new Api.Fail(422, "订单已取消或已完成，不可取消");
            o.addProperty("deleted_at", System.currentTimeMillis() / 1000);
            return Api.ok("订单已取消", null);
        });
        // order_id of a cancelled order → gone from the store
        s.route("deleteOrder", r -> {
            JsonObject o = published(s, r);
            if (Api.num(o, "deleted_at") <= 0) throw new Api.Fail(422, "只能删除已取消的订单");
            s.table("orders").remove(o);
            return Api.ok("订单已删除", null);
        });
        // getShareUrl/create: type "order" (order_id) or "bill" (customer_id, start_time, end_time) → a link
        // to that order or bill on the host the request came to
        s.route("getShareUrl", r -> {
            String base = "http://" + r.header("Host") + "/share/";
            Map<String, Object> d = new LinkedHashMap<>();
            if (r.get("type").equals("bill")) {
                JsonObject c = s.find("customers", "customer_id", r.need("customer_id", "客户id"));
                if (c == null) throw new Api.Fail(404, "客户不存在");
                d.put("wechat_share_title", Api.str(c, "company") + "对账单");
                d.put("wechat_share_url", base + "bill?customer_id=" + Api.str(c, "customer_id")
                        + "&start_time=" + r.get("start_time") + "&end_time=" + r.get("end_time"));
                d.put("wechat_share_content", r.get("start_time") + " 至 " + r.get("end_time"));
            } else {
                JsonObject o = published(s, r);
                d.put("wechat_share_title", Api.str(o, "customer_company") + " " + Api.str(o, "travel_content"));
                d.put("wechat_share_url", base + "order?order_num=" + Api.str(o, "order_num"));
                d.put("wechat_share_content", Api.str(o, "travel_begin_at") + " 至 " + Api.str(o, "travel_end_at"));
            }
            return Api.ok("获取成功", d);
        });
    }

    private static JsonObject published(StubServer s, Request r) {
        JsonObject o = s.find("orders", "id", r.need("order_id", "订单id"));
        if (o == null || Api.num(o, "released") != 1) throw new Api.Fail(404, "订单不存在");
        return o;
    }
}

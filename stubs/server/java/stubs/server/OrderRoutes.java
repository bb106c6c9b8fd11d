// Part of the stand-in backend server (stubs/server), which stands for the app's real backend.
package stubs.server;

import com.google.gson.JsonObject;

/** Orders shared by the dispatch and bills screens: one order (published or draft) and finishing a task. */
public final class OrderRoutes {
    private OrderRoutes() {
    }

    public static void register(StubServer s) {
        // order_id (published; loadOrderInfo) or unpublished_order_id (a draft; loadSavedOrderInfo) → TaskOrderInfoBean
        s.route("loadOrderInfo", r -> {
            r.need("order_id", "订单id");
            return Api.ok("获取成功", info(s, order(s, r)));
        });
        s.route("loadSavedOrderInfo", r -> Api.ok("获取成功", info(s, order(s, r))));
        // order_num of a published, unfinished order → finished
        s.route("finishTask", r -> {
            JsonObject o = s.find("orders", "order_num", r.need("order_num", "订单号"));
            if (o == null || Api.num(o, "released") != 1) throw new Api.Fail(404, "订单不存在");
            if (Api.num(o, "finished") == 1) throw new Api.Fail(422, "任务已完成");
            o.addProperty("finished", 1);
            return Api.ok("任务已完成", null);
        });
    }

    /** The order named by order_id, or the draft named by unpublished_order_id. */
    static JsonObject order(StubServer s, Request r) {
        boolean draft = r.get("order_id").isEmpty();
        String id = draft ? r.need("unpublished_order_id", "订单id") : r.get("order_id");
        JsonObject o = s.find("orders", "id", id);
        if (o == null || Api.num(o, "released") != (draft ? 0 : 1)) throw new Api.Fail(404, "订单不存在");
        return o;
    }

    /**
     * The stored order with what it allows now (no edit nor cancel once finished or cancelled) and receivable, what
     * its bill still owes.
     */
    static JsonObject info(StubServer s, JsonObject o) {
        JsonObject d = o.deepCopy();
        boolean cancelled = Api.num(o, "deleted_at") > 0;
        d.addProperty("can_edit", cancelled || Api.num(o, "finished") == 1 ? 0 : 1);
        d.addProperty("can_cancel", cancelled || Api.num(o, "finished") == 1 ? 0 : 1);
        d.addProperty("receivable", Api.str(RevenueRoutes.bill(s, o, false), "un_receivable"));
        return d;
    }
}

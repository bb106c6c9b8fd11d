// Part of the stand-in backend server (stubs/server), which stands for the app's real backend.
package stubs.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** the wallet: bank cards, identity, phone binding, balance and its log, withdrawals, one-price orders. Each call acts for the token's user. */
public final class WalletRoutes {
    private WalletRoutes() {
    }

    public static void register(StubServer s) {
        s.route("getBankList", r -> {
            s.user(r);
            return Api.ok("获取成功", s.table("banks"));
        });
        // bank_id, card_no (12-19 digits) → a new card of the user
        s.route("addBank", r -> {
            JsonObject u = s.user(r);
            JsonObject bank = s.find("banks", "bank_id", r.need("bank_id", "开户银行"));
            if (bank == null) throw new Api.Fail(404, "银行不存在");
            String no = r.need("card_no", "银行卡号");
            if (!no.matches("\\d{12,19}")) throw new Api.Fail(422, "银行卡号格式不正确");
            if (s.find("bank_cards", "card_no", no) != null) throw new Api.Fail(409, "该银行卡已添加");
            JsonObject c = new JsonObject();
            c.addProperty("user_bank_id", s.nextId("bank_cards", "user_bank_id"));
            c.addProperty("user_id", Api.num(u, "user_id"));
            c.addProperty("bank_id", Api.num(bank, "bank_id"));
            c.addProperty("bank_name", Api.str(bank, "bank_name"));
            c.addProperty("card_no", no);
            s.table("bank_cards").add(c);
            return Api.ok("添加成功", c);
        });
        s.route("getBankCard", r -> Api.ok("获取成功", mine(s, s.user(r), "bank_cards")));
        s.route("loadIdentityBean", r -> {
            String id = Api.str(wallet(s, s.user(r)), "id_card");
            return Api.ok("获取成功", Collections.singletonMap("id_card", id.length() < 8 ? id : id.substring(0, 4) + "**********" + id.substring(id.length() - 4)));
        });
        s.route("getSelfCenterInfo", r -> {
            JsonObject u = s.user(r);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("mobile", Api.str(u, "mobile"));
            d.put("balance", Api.str(wallet(s, u), "balance"));
            d.put("bank_card_count", mine(s, u, "bank_cards").size());
            return Api.ok("获取成功", d);
        });
        // page → the user's balance and its log, newest first
        s.route("getWallectListBean", r -> {
            JsonObject u = s.user(r);
            Map<String, Object> d = Api.page(r, newest(mine(s, u, "wallet_logs")), "暂无明细");
            d.put("balance", Api.str(wallet(s, u), "balance"));
            return Api.ok("获取成功", d);
        });
        s.route("getWithdrawRecodeListBean", r -> Api.ok("获取成功", Api.page(r, newest(mine(s, s.user(r), "withdrawals")), "暂无提现记录")));
        // user_bank_id (the user's card), money (0 < money <= balance), code (getLoginCode to the user's mobile) → balance reduced
        s.route("sendWithDrawRequest", r -> {
            JsonObject u = s.user(r);
            JsonObject w = wallet(s, u);
            JsonObject card = s.find("bank_cards", "user_bank_id", r.need("user_bank_id", "银行卡"));
            if (card == null || Api.num(card, "user_id") != Api.num(u, "user_id")) throw new Api.Fail(404, "银行卡不存在");
            double money = amount(r, "money");
            if (money <= 0) throw new Api.Fail(422, "请填写提现金额");
            if (money > Api.money(w, "balance")) throw new Api.Fail(422, "余额不足");
            CoreRoutes.useCode(s, Api.str(u, "mobile"), r.need("code", "验证码"));
            w.addProperty("balance", Api.money(Api.money(w, "balance") - money));
            JsonObject x = new JsonObject();
            x.addProperty("withdraw_id", s.nextId("withdrawals", "withdraw_id"));
            x.addProperty("user_id", Api.num(u, "user_id"));
            x.addProperty("user_bank_id", Api.num(card, "user_bank_id"));
            x.addProperty("bank_name", Api.str(card, "bank_name"));
            x.addProperty("money", Api.money(money));
            x.addProperty("status", "审核中");
            x.addProperty("created_at", Api.now());
            s.table("withdrawals").add(x);
            JsonObject log = new JsonObject();
            log.addProperty("log_id", s.nextId("wallet_logs", "log_id"));
            log.addProperty("user_id", Api.num(u, "user_id"));
            log.addProperty("money", Api.money(-money));
            log.addProperty("remark", "提现到" + Api.str(card, "bank_name"));
            log.addProperty("created_at", Api.now());
            s.table("wallet_logs").add(log);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("balance", Api.str(w, "balance"));
            return Api.ok("提现申请已提交", d);
        });
        // start_address, end_address, start_time, price → a new one-price order of the user
        s.route("loadOnePriceSendOrder", r -> {
            JsonObject u = s.user(r);
            JsonObject o = new JsonObject();
            int id = s.nextId("one_price_orders", "id");
            o.addProperty("id", id);
            o.addProperty("order_num", String.format("YKJ%08d", id));
            o.addProperty("user_id", Api.num(u, "user_id"));
            o.addProperty("start_address", r.need("start_address", "出发地"));
            o.addProperty("end_address", r.need("end_address", "目的地"));
            o.addProperty("start_time", r.need("start_time", "出发时间"));
            double price = amount(r, "price");
            if (price <= 0) throw new Api.Fail(422, "请填写一口价");
            o.addProperty("price", Api.money(price));
            o.addProperty("created_at", Api.now());
            s.table("one_price_orders").add(o);
            return Api.ok("发布成功", o);
        });
        // page → the user's one-price orders, newest first
        s.route("loadOneSimpleHistoryInfo", r -> Api.ok("获取成功", Api.page(r, newest(mine(s, s.user(r), "one_price_orders")), "暂无一口价订单")));
    }

    private static JsonObject wallet(StubServer s, JsonObject u) {
        JsonObject w = s.find("wallets", "user_id", Api.str(u, "user_id"));
        if (w == null) {
            w = new JsonObject();
            w.addProperty("user_id", Api.num(u, "user_id"));
            w.addProperty("balance", "0.00");
            s.table("wallets").add(w);
        }
        return w;
    }

    /** The rows of table that belong to u, in store order. */
    private static List<JsonObject> mine(StubServer s, JsonObject u, String table) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : s.table(table)) if (Api.str(o, "user_id").equals(Api.str(u, "user_id"))) rows.add(o);
        return rows;
    }

    private static List<JsonObject> newest(List<JsonObject> rows) {
        Collections.reverse(rows);
        return rows;
    }

    /** The field as an amount; 0 when absent or not a number. */
    private static double amount(Request r, String key) {
        try {
            return Double.parseDouble(r.get(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

// Part of the stand-in backend server (stubs/server), which stands for the app's real backend.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * bills: bills by time and by customer, settlement. One bill per published order ("bills": bill_money,
 * receivable = received so far, bill_status 1 = settled); an order with no bill row owes its money less
 * its deposit. To the app bill_status is 1 未结 / 2 已结.
 */
public final class BillsRoutes {
    private BillsRoutes() {
    }

    public static void register(StubServer s) {
        // keywords, start_time / end_time (travel day), bill_status (1 未结, 2 已结, else all), page
        // → the page of rows and info {has_pay_money, not_pay_money} over every status
        s.route("getTimeBillList", r -> Api.ok("获取成功", list(r, rows(s, r, ""))));
        // the same for one customer (customer_id)
        s.route("getBillDetailList", r -> Api.ok("获取成功", list(r, rows(s, r, r.need("customer_id", "客户id")))));
        // customer_id (optional) → total_order_money, has_pay_money, not_pay_money
        s.route("getBillDetailMoney", r -> {
            Map<String, Object> d = info(rows(s, r, r.get("customer_id")));
            double total = 0;
            for (Map<String, Object> row : rows(s, r, r.get("customer_id"))) total += Double.parseDouble((String) row.get("money"));
            d.put("total_order_money", Api.money(total));
            return Api.ok("获取成功", d);
        });
        // keywords, start_time / end_time (as above), bill_status (2: has settled bills, 1: has unsettled ones), page
        // → one summary row per customer
        s.route("getCustomerBillList", r -> Api.ok("获取成功", Api.page(r, customers(s, r), "暂无客户账单")));
        s.route("getBillList", r -> Api.ok("获取成功", Api.page(r, customers(s, r), "暂无客户账单")));
        // order_id + money → the unsettled bill's amount
        s.route("modifyBillDetailMoney", r -> {
            JsonObject b = RevenueRoutes.bill(s, order(s, r.need("order_id", "订单id")), true);
            r.need("money", "金额");
            double money = RevenueRoutes.amount(r, "money");
            if (Api.num(b, "bill_status") == 1) throw new Api.Fail(422, "已结款的账单不能修改金额");
            b.addProperty("bill_money", Api.money(money));
            b.addProperty("un_receivable", Api.money(money - Api.money(b, "receivable")));
            return Api.ok("修改成功", null);
        });
        // order_id: one id or "id1,id2" → each bill settled at its amount
        s.route("confirmBillDetailMoney", r -> {
            List<JsonObject> bills = new ArrayList<>();
            for (String id : r.need("order_id", "账单").split(",")) bills.add(RevenueRoutes.bill(s, order(s, id.trim()), true));
            for (JsonObject b : bills) settle(b, Api.money(b, "bill_money"), Api.money(b, "discount"));
            return Api.ok("结款成功", null);
        });
        // order_id, money (receivable), discount and the receipt / invoice fields → the order settled
        s.route("sureFinishOrderMoney", r -> {
            JsonObject o = order(s, r.need("order_id", "订单id"));
            r.need("money", "应收金额");
            double money = RevenueRoutes.amount(r, "money"), discount = RevenueRoutes.amount(r, "discount");
            for (Map.Entry<String, String> e : r.params.entrySet()) {
                if (!e.getKey().matches("order_id|money|client|version") && !(e.getKey().equals("travel_content") && e.getValue().isEmpty())) {
                    o.addProperty(e.getKey(), e.getValue());
                }
            }
            settle(RevenueRoutes.bill(s, o, true), money, discount);
            return Api.ok("确认结款成功", null);
        });
        // id (a fee), rebate (at most two decimals), remark → the fee's customer rebate
        s.route("saveUploadModel", r -> {
            JsonObject f = s.find("fees", "fee_id", r.need("id", "费用id"));
            if (f == null) throw new Api.Fail(404, "费用不存在");
            String rebate = r.need("rebate", "客户返佣");
            if (!rebate.matches("\\d+(\\.\\d{1,2})?")) throw new Api.Fail(422, "返佣金额最多保留两位小数");
            f.addProperty("rebate", Api.money(Double.parseDouble(rebate)));
            f.addProperty("remark", r.get("remark"));
            return Api.ok("修改成功", null);
        });
    }

    private static void settle(JsonObject b, double money, double discount) {
        b.addProperty("bill_money", Api.money(money));
        b.addProperty("discount", Api.money(discount));
        b.addProperty("receivable", Api.money(money - discount));
        b.addProperty("un_receivable", "0.00");
        b.addProperty("bill_status", 1);
    }

    /** A published, not cancelled order. */
    private static JsonObject order(StubServer s, String id) {
        JsonObject o = s.find("orders", "id", id);
        if (o == null || Api.num(o, "released") != 1 || Api.num(o, "deleted_at") > 0) throw new Api.Fail(404, "订单不存在");
        return o;
    }

    /** The bill rows of published orders (of customer_id if given) matching keywords and the day range, newest first. */
    private static List<Map<String, Object>> rows(StubServer s, Request r, String customerId) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject o : s.table("orders")) {
            if (Api.num(o, "released") != 1 || Api.num(o, "deleted_at") > 0) continue;
            if (!customerId.isEmpty() && !Api.str(o, "customer_id").equals(customerId)) continue;
            if (!Api.keyword(o, r.get("keywords"), "order_num", "customer_company", "customer_name", "customer_mobile")) continue;
            if (!Api.inRange(Api.str(o, "travel_begin_at"), r.get("start_time"), r.get("end_time"))) continue;
            JsonObject b = RevenueRoutes.bill(s, o, false);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("order_id", Api.str(o, "id"));
            d.put("order_num", Api.str(o, "order_num"));
            d.put("customer_id", Api.num(o, "customer_id"));
            d.put("customer_yardman_name", Api.str(o, "customer_name"));
            d.put("customer_mobile", Api.str(o, "customer_mobile"));
            d.put("company", Api.str(o, "customer_company"));
            d.put("travel_time", Api.str(o, "travel_begin_at") + "至" + Api.str(o, "travel_end_at"));
            d.put("travel_begin", Api.str(o, "travel_begin_at"));
            d.put("travel_end", Api.str(o, "travel_end_at"));
            d.put("money", Api.money(Api.money(b, "bill_money")));
            d.put("receivable", Api.money(Api.money(b, "receivable")));
            d.put("un_receivable", Api.money(Api.money(b, "bill_money") - Api.money(b, "receivable")));
            d.put("deposit", Api.money(Api.money(o, "deposit")));
            d.put("bill_status", Api.num(b, "bill_status") == 1 ? 2 : 1);
            List<Map<String, Object>> cars = new ArrayList<>();
            if (o.has("order_cars")) {
                for (JsonElement e : o.getAsJsonArray("order_cars")) {
                    JsonObject c = e.getAsJsonObject();
                    JsonObject car = s.find("cars", "user_car_id", Api.str(c, "user_car_id"));
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("car_number", Api.str(c, "car_number"));
                    m.put("car_source", c.has("car_source") ? Api.num(c, "car_source") : car == null ? 1 : Api.num(car, "car_source"));
                    m.put("driver_name", Api.str(c, "driver_name"));
                    m.put("driver_mobile", Api.str(c, "driver_mobile"));
                    cars.add(m);
                }
            }
            d.put("car_info", cars);
            rows.add(d);
        }
        rows.sort((a, b) -> ((String) b.get("travel_begin")).compareTo((String) a.get("travel_begin")));
        return rows;
    }

    /** has_pay_money: the settled bills' amounts; not_pay_money: what the unsettled ones still owe. */
    private static Map<String, Object> info(List<Map<String, Object>> rows) {
        double has = 0, not = 0;
        for (Map<String, Object> row : rows) {
            if ((int) row.get("bill_status") == 2) has += Double.parseDouble((String) row.get("money"));
            else not += Double.parseDouble((String) row.get("un_receivable"));
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("has_pay_money", Api.money(has));
        d.put("not_pay_money", Api.money(not));
        return d;
    }

    /** A page of the rows with bill_status 1 / 2 (others: all), and info over all of them. */
    private static Map<String, Object> list(Request r, List<Map<String, Object>> rows) {
        List<Map<String, Object>> shown = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            if (r.num("bill_status", 0) < 1 || r.num("bill_status", 0) > 2 || row.get("bill_status").equals(r.num("bill_status", 0))) shown.add(row);
        }
        boolean filtered = !r.get("keywords").isEmpty() || !r.get("start_time").isEmpty() || !r.get("end_time").isEmpty();
        Map<String, Object> d = Api.page(r, shown, filtered ? "没有符合条件的账单" : "暂无账单");
        d.put("info", info(rows));
        return d;
    }

    /** One summary row per customer with bills (settled ones for bill_status 2, unsettled for 1). */
    private static List<Map<String, Object>> customers(StubServer s, Request r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject c : s.table("customers")) {
            List<Map<String, Object>> rows = rows(s, r, Api.str(c, "customer_id"));
            int has = 0, not = 0;
            String hasMonth = "", notMonth = "";
            double total = 0;
            for (Map<String, Object> row : rows) {
                String month = ((String) row.get("travel_begin")).replaceAll("^(.{7}).*", "$1");
                total += Double.parseDouble((String) row.get("money"));
                if ((int) row.get("bill_status") == 2) {
                    has++;
                    if (month.compareTo(hasMonth) > 0) hasMonth = month;
                } else {
                    not++;
                    if (month.compareTo(notMonth) > 0) notMonth = month;
                }
            }
            int want = r.num("bill_status", 0);
            if (rows.isEmpty() || (want == 2 && has == 0) || (want == 1 && not == 0)) continue;
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("customer_id", Api.num(c, "customer_id"));
            d.put("company", Api.str(c, "company"));
            d.put("mobile", Api.str(c, "customer_mobile"));
            d.put("total_order_money", Api.money(total));
            d.put("total_order_num", rows.size());
            d.putAll(info(rows));
            d.put("has_pay_order_num", has);
            d.put("not_pay_order_num", not);
            d.put("payed_month", hasMonth);
            d.put("not_pay_month", notMonth);
            out.add(d);
        }
        return out;
    }
}

// Part of the stand-in backend server (stubs/server), which stands for the app's real backend.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * bills: revenue, payments and fees. Each published order has a bill (stored in "bills", or made from the
 * order: its deposit already received); an order in "revenue_checks" is reconciled (对账); a bill with
 * bill_status 1 is settled. Fees (收支) are the "fees" rows: audit_status 0 pending, 1 passed, 2 refused.
 */
public final class RevenueRoutes {
    /** The fee items that add up to a fee's total_money (the rebate is apart). */
    static final String[] ITEMS = {"park_money", "toll_money", "oil_money", "meal_money", "hotel_money", "water_money",
            "maintain_money", "repair_money", "washing_money", "driver_salary", "elect_money", "etc_money", "other_money"};

    private RevenueRoutes() {
    }

    public static void register(StubServer s) {
        // keywords (company / contact / mobile), date (yyyy-MM, yyyy-M or yyyy), page → a row per customer with orders then
        s.route("getCustomRevenueList", r -> {
            String month = month(r.get("date"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject c : s.table("customers")) {
                List<JsonObject> orders = orders(s, Api.str(c, "customer_id"), month);
                if (!orders.isEmpty() && Api.keyword(c, r.get("keywords"), "company", "customer_name", "customer_mobile")) {
                    rows.add(revenue(s, c, month, orders));
                }
            }
            return Api.ok("获取成功", Api.page(r, rows, r.get("keywords").isEmpty() ? "暂无营收" : "没有符合条件的客户"));
        });
        // bill_status "0" all, "5" not reconciled, "6" reconciled, "1" not settled; customer_id, keywords, date, page
        s.route("getSingleCustomRevenueList", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject o : orders(s, r.need("customer_id", "客户id"), month(r.get("date")))) {
                if (!Api.keyword(o, r.get("keywords"), "order_num", "travel_content", "team_num")) continue;
                Map<String, Object> row = single(s, o);
                String tab = r.get("bill_status");
                if (tab.equals("5") && !row.get("order_status").equals(3) || tab.equals("6") && !row.get("order_status").equals(4)
                        || tab.equals("1") && !row.get("bill_status").equals(1)) continue;
                rows.add(row);
            }
            return Api.ok("获取成功", Api.page(r, rows, "暂无订单"));
        });
        // bill_id (customer-month of the list), bill_money, discount, money, bill_date → spread over the month's reconciled bills
        s.route("customPayment", r -> {
            String[] id = r.need("bill_id", "账单id").split("-", 2);
            JsonObject c = s.find("customers", "customer_id", id[0]);
            if (c == null || id.length < 2 || !r.get("customer_id").equals(id[0])) throw new Api.Fail(404, "账单不存在");
            List<JsonObject> bills = new ArrayList<>();
            for (JsonObject o : orders(s, id[0], id[1])) if (checked(s, o)) bills.add(bill(s, o, true));
            if (bills.isEmpty()) throw new Api.Fail(422, "该客户本月没有已对账的订单");
            pay(bills, r, r.need("bill_date", "收款时间"));
            Map<String, Object> d = revenue(s, c, id[1], orders(s, id[0], id[1]));
            return Api.ok("收款成功", d);
        });
        // order_id (one or "1,3"), customer_id, bill_money, discount, money, date (receipt day) → reconciled and paid
        s.route("billPayment", r -> {
            List<JsonObject> orders = new ArrayList<>();
            for (String oid : r.need("order_id", "订单").split(",", -1)) {
                JsonObject o = s.find("orders", "id", oid.trim());
                if (o == null || Api.num(o, "released") != 1 || !Api.str(o, "customer_id").equals(r.get("customer_id"))) {
                    throw new Api.Fail(404, "订单不存在: " + oid);
                }
                if (Api.num(bill(s, o, false), "bill_status") == 1) throw new Api.Fail(422, "订单已结算: " + Api.str(o, "order_num"));
                orders.add(o);
            }
            String date = r.need("date", "收款时间");
            List<JsonObject> bills = new ArrayList<>();
            for (JsonObject o : orders) {
                bills.add(bill(s, o, true));
                if (!checked(s, o)) {
                    JsonObject k = new JsonObject();
                    k.addProperty("order_id", Api.num(o, "id"));
                    k.addProperty("checked_at", Api.now());
                    s.table("revenue_checks").add(k);
                }
            }
            pay(bills, r, date);
            return Api.ok("对账成功", null);
        });
        // order_id, money → the order's price and its bill, while not settled
        s.route("motifyPrice", r -> {
            JsonObject o = s.find("orders", "id", r.need("order_id", "订单"));
            if (o == null || Api.num(o, "released") != 1) throw new Api.Fail(404, "订单不存在");
            JsonObject b = bill(s, o, true);
            if (Api.num(b, "bill_status") == 1) throw new Api.Fail(422, "订单已结算，不能改价");
            r.need("money", "订单价格");
            double money = amount(r, "money");
            o.addProperty("money", Api.money(money));
            b.addProperty("bill_money", Api.money(money));
            b.addProperty("un_receivable", Api.money(money - Api.money(b, "receivable") - Api.money(b, "discount")));
            return Api.ok("改价成功", null);
        });
        // order_id (one or "1,3") → settled in full
        s.route("payment", r -> {
            for (String oid : r.need("order_id", "订单").split(",", -1)) {
                JsonObject o = s.find("orders", "id", oid.trim());
                if (o == null || Api.num(o, "released") != 1) throw new Api.Fail(404, "订单不存在: " + oid);
                JsonObject b = bill(s, o, true);
                b.addProperty("receivable", Api.money(Api.money(b, "bill_money") - Api.money(b, "discount")));
                b.addProperty("un_receivable", "0.00");
                b.addProperty("bill_status", 1);
            }
            return Api.ok("结算成功", null);
        });

        // page, keywords (car / order number), audit_status, date → fees, newest first
        s.route("getRevenueList", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject f : s.table("fees")) {
                if (!Api.keyword(f, r.get("keywords"), "car_number", "order_num") || !Api.inTime(Api.str(f, "begin_at"), month(r.get("date")))
                        || !r.get("audit_status").isEmpty() && !r.get("audit_status").equals(Api.str(f, "audit_status"))) continue;
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("fee_id", Api.num(f, "fee_id"));
                d.put("order_num", Api.str(order(s, f), "order_num"));
                d.put("car_number", Api.str(f, "car_number"));
                d.put("begin_at", Api.str(f, "begin_at"));
                d.put("total_money", Api.money(total(f)));
                d.put("audit_status", Api.num(f, "audit_status"));
                rows.add(0, d);
            }
            return Api.ok("获取成功", Api.page(r, rows, "暂无收支记录"));
        });
        // id → MoneyDetailBean: the fee with its order number, drivers and total
        s.route("getMoneyDetail", r -> {
            JsonObject f = fee(s, r);
            JsonObject d = f.deepCopy();
            d.addProperty("order_num", Api.str(order(s, f), "order_num"));
            d.addProperty("total_money", Api.money(total(f)));
            JsonArray drivers = new JsonArray();
            JsonObject driver = s.find("drivers", "driver_id", Api.str(f, "driver_id"));
            if (driver != null) drivers.add(driver);
            d.add("driver", drivers);
            return Api.ok("获取成功", d);
        });
        s.route("deleteMoneyDetail", r -> {
            JsonObject f = fee(s, r);
            if (Api.num(f, "audit_status") == 1) throw new Api.Fail(422, "已审核通过的费用不能删除");
            s.table("fees").remove(f);
            return Api.ok("删除成功", null);
        });
        // id, audit_status 1 (pass) or 2 (refuse, with audit_remark) → OperatorRevenueBean
        s.route("operatorRevenue", r -> {
            JsonObject f = fee(s, r);
            String status = r.need("audit_status", "审核结果");
            if (!status.matches("[12]")) throw new Api.Fail(422, "审核结果不正确");
            if (status.equals("2")) f.addProperty("audit_remark", r.need("audit_remark", "未通过原因"));
            f.addProperty("audit_status", Integer.parseInt(status));
            f.addProperty("audit_at", Api.now());
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("fee_id", Api.num(f, "fee_id"));
            d.put("audit_status", Api.num(f, "audit_status"));
            return Api.ok("审核成功", d);
        });
        // id of a passed fee → reimbursed
        s.route("operatorReimbursed", r -> {
            JsonObject f = fee(s, r);
            if (Api.num(f, "audit_status") != 1) throw new Api.Fail(422, "费用未审核通过");
            if (Api.num(f, "reimbursed") == 1) throw new Api.Fail(422, "费用已报销");
            f.addProperty("reimbursed", 1);
            return Api.ok("报销成功", null);
        });
        // all time: revenue of published orders, received on bills, passed fees, and what is left
        s.route("getHomeAccountMoney", r -> {
            double revenue = 0, received = 0, payout = 0;
            for (JsonObject o : orders(s, null, "")) {
                revenue += Api.money(o, "money");
                received += Api.money(bill(s, o, false), "receivable");
            }
            for (JsonObject f : passed(s, "")) payout += total(f);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("revenue_money", Api.money(revenue));
            d.put("receivable_money", Api.money(received));
            d.put("payout_money", Api.money(payout));
            d.put("balance_money", Api.money(received - payout));
            return Api.ok("获取成功", d);
        });
        // date → the month's orders, revenue, received, passed fees and profit
        s.route("getReportForm", r -> {
            String month = month(r.get("date"));
            double revenue = 0, received = 0, payout = 0;
            List<JsonObject> orders = orders(s, null, month);
            for (JsonObject o : orders) {
                revenue += Api.money(o, "money");
                received += Api.money(bill(s, o, false), "receivable");
            }
            for (JsonObject f : passed(s, month)) payout += total(f);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("order_count", orders.size());
            d.put("revenue_money", Api.money(revenue));
            d.put("receivable_money", Api.money(received));
            d.put("payout_money", Api.money(payout));
            d.put("profit_money", Api.money(revenue - payout));
            return Api.ok("获取成功", d);
        });
        // date → PayoutFormBean: each item of the month's passed fees, the foreign cars and the rebates
        s.route("getPayoutForm", r -> {
            String month = month(r.get("date"));
            Map<String, Object> d = new LinkedHashMap<>();
            double all = 0, rebate = 0, foreign = 0, salesman = 0;
            for (String item : ITEMS) {
                double sum = 0;
                for (JsonObject f : passed(s, month)) sum += Api.money(f, item);
                d.put(item, Api.money(sum));
                all += sum;
            }
            for (JsonObject f : passed(s, month)) rebate += Api.money(f, "rebate");
            for (JsonObject o : orders(s, null, month)) {
                salesman += Api.money(o, "salesman_rebate");
                for (JsonObject car : foreignCars(o)) foreign += Api.money(car, "car_revenue_money");
            }
            d.put("foreign_money", Api.money(foreign));
            d.put("rebate", Api.money(rebate));
            d.put("salesman_rebate", Api.money(salesman));
            d.put("total_money", Api.money(all + foreign + rebate + salesman));
            return Api.ok("获取成功", d);
        });
        // date, type (a fee item or "rebate"), page → the month's passed fees with that item
        s.route("getPayoutDetail", r -> {
            String type = r.need("type", "费用类型");
            if (!type.equals("rebate") && !Arrays.asList(ITEMS).contains(type)) throw new Api.Fail(422, "费用类型不正确");
            List<Map<String, Object>> rows = new ArrayList<>();
            double sum = 0;
            for (JsonObject f : passed(s, month(r.get("date")))) {
                if (Api.money(f, type) == 0) continue;
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("fee_id", Api.num(f, "fee_id"));
                d.put("car_number", Api.str(f, "car_number"));
                d.put("order_num", Api.str(order(s, f), "order_num"));
                d.put("begin_at", Api.str(f, "begin_at"));
                d.put("money", Api.str(f, type));
                sum += Api.money(f, type);
                rows.add(d);
            }
            Map<String, Object> d = Api.page(r, rows, "暂无支出");
            d.put("total_money", Api.money(sum));
            return Api.ok("获取成功", d);
        });
        // page, keywords → foreign (外调) cars by their company: count, money, settled and not
        s.route("getForeignList", r -> {
            Map<String, Map<String, Object>> byCompany = new LinkedHashMap<>();
            for (JsonObject o : orders(s, null, "")) {
                for (JsonObject car : foreignCars(o)) {
                    if (!Api.keyword(car, r.get("keywords"), "out_company")) continue;
                    Map<String, Object> d = byCompany.computeIfAbsent(Api.str(car, "out_company"), k -> new LinkedHashMap<>());
                    d.put("out_company", Api.str(car, "out_company"));
                    d.merge("car_count", 1, (a, b) -> (int) a + (int) b);
                    d.merge(Api.num(car, "is_balance") == 1 ? "balance_money" : "un_balance_money", Api.money(car, "car_revenue_money"), (a, b) -> (double) a + (double) b);
                }
            }
            List<Map<String, Object>> rows = new ArrayList<>(byCompany.values());
            for (Map<String, Object> d : rows) {
                double done = (double) d.getOrDefault("balance_money", 0.0), left = (double) d.getOrDefault("un_balance_money", 0.0);
                d.put("total_money", Api.money(done + left));
                d.put("balance_money", Api.money(done));
                d.put("un_balance_money", Api.money(left));
            }
            return Api.ok("获取成功", Api.page(r, rows, "暂无外调车"));
        });
        // out_company, page → that company's cars
        s.route("getForeignDetailList", r -> {
            String company = r.need("out_company", "外调公司");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject o : orders(s, null, "")) {
                for (JsonObject car : foreignCars(o)) {
                    if (!Api.str(car, "out_company").equals(company)) continue;
                    Map<String, Object> d = new LinkedHashMap<>();
                    d.put("order_car_id", Api.num(car, "order_car_id"));
                    d.put("order_num", Api.str(o, "order_num"));
                    d.put("car_number", Api.str(car, "car_number"));
                    d.put("travel_begin_at", Api.str(o, "travel_begin_at"));
                    d.put("money", Api.str(car, "car_revenue_money"));
                    d.put("is_balance", Api.num(car, "is_balance"));
                    rows.add(d);
                }
            }
            return Api.ok("获取成功", Api.page(r, rows, "暂无外调车"));
        });
        // order_car_id (one or "4,5") of unsettled foreign cars → settled, with their count and money
        s.route("getBalanceResultBean", r -> {
            List<JsonObject> cars = new ArrayList<>();
            for (String id : r.need("order_car_id", "外调车").split(",", -1)) {
                JsonObject found = null;
                for (JsonObject o : orders(s, null, "")) for (JsonObject car : foreignCars(o)) if (Api.str(car, "order_car_id").equals(id.trim())) found = car;
                if (found == null) throw new Api.Fail(404, "外调车不存在: " + id);
                if (Api.num(found, "is_balance") == 1) throw new Api.Fail(422, "外调车已结算: " + Api.str(found, "car_number"));
                cars.add(found);
            }
            double money = 0;
            for (JsonObject car : cars) {
                car.addProperty("is_balance", 1);
                money += Api.money(car, "car_revenue_money");
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("count", cars.size());
            d.put("money", Api.money(money));
            return Api.ok("结算成功", d);
        });
    }

    /** "2026-3" → "2026-03"; "2026-03", "2026" and "" stay. */
    static String month(String date) {
        String[] p = date.trim().split("-");
        return p.length == 2 && p[1].length() == 1 ? p[0] + "-0" + p[1] : date.trim();
    }

    /** Published orders of the customer (null: all) that start in month ("" = all). */
    static List<JsonObject> orders(StubServer s, String customerId, String month) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : s.table("orders")) {
            if (Api.num(o, "released") == 1 && (customerId == null || Api.str(o, "customer_id").equals(customerId))
                    && Api.inTime(Api.str(o, "travel_begin_at"), month)) list.add(o);
        }
        return list;
    }

    /** The order's stored bill; else one made from the order (kept in the store when store is true). */
    static JsonObject bill(StubServer s, JsonObject o, boolean store) {
        JsonObject b = s.find("bills", "order_id", Api.str(o, "id"));
        if (b != null) return b;
        b = new JsonObject();
        b.addProperty("bill_id", s.nextId("bills", "bill_id"));
        b.addProperty("order_id", Api.num(o, "id"));
        b.addProperty("customer_id", Api.num(o, "customer_id"));
        b.addProperty("bill_money", Api.str(o, "money"));
        b.addProperty("receivable", Api.str(o, "deposit"));
        b.addProperty("un_receivable", Api.money(Api.money(o, "money") - Api.money(o, "deposit")));
        b.addProperty("discount", "0.00");
        b.addProperty("bill_status", 0);
        b.addProperty("bill_date", "");
        if (store) s.table("bills").add(b);
        return b;
    }

    static boolean checked(StubServer s, JsonObject o) {
        return s.find("revenue_checks", "order_id", Api.str(o, "id")) != null;
    }

    /**
     * A payment over bills (in order): the asked bill_money and discount totals (the difference goes on the last
     * bill), money fills each bill's balance in turn (what is left on the last); date is the receipt day.
     */
    static void pay(List<JsonObject> bills, Request r, String date) {
        double billMoney = 0, discount = 0, money = amount(r, "money");
        for (JsonObject b : bills) {
            billMoney += Api.money(b, "bill_money");
            discount += Api.money(b, "discount");
        }
        JsonObject last = bills.get(bills.size() - 1);
        if (!r.get("bill_money").isEmpty()) last.addProperty("bill_money", Api.money(Api.money(last, "bill_money") + amount(r, "bill_money") - billMoney));
        if (!r.get("discount").isEmpty()) last.addProperty("discount", Api.money(Api.money(last, "discount") + amount(r, "discount") - discount));
        for (JsonObject b : bills) {
            double received = Api.money(b, "receivable");
            double owed = Math.max(0, Api.money(b, "bill_money") - received - Api.money(b, "discount"));
            double part = b == last ? money : Math.min(owed, money);
            money -= part;
            b.addProperty("receivable", Api.money(received + part));
            b.addProperty("un_receivable", Api.money(Api.money(b, "bill_money") - received - part - Api.money(b, "discount")));
            b.addProperty("bill_date", date);
        }
    }

    /** A field that must be a non-negative amount ("" = 0). */
    static double amount(Request r, String key) {
        try {
            double v = r.get(key).isEmpty() ? 0 : Double.parseDouble(r.get(key));
            if (v >= 0) return v;
        } catch (NumberFormatException e) {
            // answered below
        }
        throw new Api.Fail(422, "金额不正确: " + r.get(key));
    }

    /** CustomRevenueBean / CustomPaymentResultBean: the customer's month; bill_id names it ("customer-month"). */
    static Map<String, Object> revenue(StubServer s, JsonObject c, String month, List<JsonObject> orders) {
        double total = 0, bill = 0, received = 0, left = 0, discount = 0, unBill = 0;
        int disCount = 0, unBillCount = 0;
        for (JsonObject o : orders) {
            total += Api.money(o, "money");
            JsonObject b = bill(s, o, false);
            if (checked(s, o)) {
                bill += Api.money(b, "bill_money");
                received += Api.money(b, "receivable");
                left += Api.money(b, "un_receivable");
                discount += Api.money(b, "discount");
                if (Api.money(b, "discount") > 0) disCount++;
            } else {
                unBill += Api.money(b, "bill_money");
                unBillCount++;
            }
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("customer_id", Api.str(c, "customer_id"));
        d.put("company", Api.str(c, "company"));
        d.put("mobile", Api.str(c, "customer_mobile"));
        d.put("bill_id", Api.str(c, "customer_id") + "-" + month);
        d.put("order_count", String.valueOf(orders.size()));
        d.put("total_money", Api.money(total));
        d.put("bill_money", Api.money(bill));
        d.put("receivable", Api.money(received));
        d.put("un_receivable", Api.money(left));
        d.put("discount", Api.money(discount));
        d.put("dis_count", String.valueOf(disCount));
        d.put("un_bill_money", Api.money(unBill));
        d.put("un_bill_count", String.valueOf(unBillCount));
        return d;
    }

    /**
     * SingleCustomRevenueBean: deposit is what was received, receivable what is still owed; bill_status 2 settled,
     * 1 not; order_status 2 settled, 4 reconciled, 3 not reconciled.
     */
    static Map<String, Object> single(StubServer s, JsonObject o) {
        JsonObject b = bill(s, o, false);
        boolean settled = Api.num(b, "bill_status") == 1;
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("order_id", Api.str(o, "id"));
        d.put("order_num", Api.str(o, "order_num"));
        d.put("customer_id", Api.str(o, "customer_id"));
        d.put("money", Api.str(b, "bill_money"));
        d.put("deposit", Api.str(b, "receivable"));
        d.put("receivable", Api.str(b, "un_receivable"));
        d.put("discount", Api.str(b, "discount"));
        d.put("travel_time", Api.str(o, "travel_begin_at") + " 至 " + Api.str(o, "travel_end_at"));
        d.put("travel_content", Api.str(o, "travel_content"));
        JsonObject c = s.find("customers", "customer_id", Api.str(o, "customer_id"));
        if (c != null) {
            for (JsonElement e : c.getAsJsonArray("contacts")) {
                if (Api.str(e.getAsJsonObject(), "customer_yardman_id").equals(Api.str(o, "customer_yardman_id"))) {
                    d.put("customer_yardman_name", Api.str(e.getAsJsonObject(), "name"));
                    d.put("customer_yardman_mobile", Api.str(e.getAsJsonObject(), "mobile"));
                }
            }
        }
        d.put("car_info", o.get("order_cars"));
        d.put("bill_status", settled ? 2 : 1);
        d.put("order_status", settled ? 2 : checked(s, o) ? 4 : 3);
        return d;
    }

    private static JsonObject fee(StubServer s, Request r) {
        JsonObject f = s.find("fees", "fee_id", r.need("id", "费用id"));
        if (f == null) throw new Api.Fail(404, "费用不存在");
        return f;
    }

    private static JsonObject order(StubServer s, JsonObject fee) {
        return s.find("orders", "id", Api.str(fee, "saas_order_id"));
    }

    static double total(JsonObject fee) {
        double sum = 0;
        for (String item : ITEMS) sum += Api.money(fee, item);
        return sum;
    }

    /** Passed fees starting in month ("" = all). */
    private static List<JsonObject> passed(StubServer s, String month) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject f : s.table("fees")) if (Api.num(f, "audit_status") == 1 && Api.inTime(Api.str(f, "begin_at"), month)) list.add(f);
        return list;
    }

    private static List<JsonObject> foreignCars(JsonObject o) {
        List<JsonObject> list = new ArrayList<>();
        if (o.has("order_cars")) for (JsonElement e : o.getAsJsonArray("order_cars")) {
            if (Api.num(e.getAsJsonObject(), "car_source") == 2) list.add(e.getAsJsonObject());
        }
        return list;
    }
}

// Part of the stand-in backend server (stubs/server), which stands for the app's real backend.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** dispatch: creating, saving and editing orders, with the pickers they use. */
public final class OrderFormRoutes {
    private OrderFormRoutes() {
    }

    public static void register(StubServer s) {
        // customer_id, page → the customer's contacts (计调) {id, name, mobile}
        s.route("getOperators", r -> {
            JsonObject c = s.find("customers", "customer_id", r.get("customer_id"));
            if (c == null) throw new Api.Fail(404, "客户不存在");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonElement e : c.getAsJsonArray("contacts")) {
                JsonObject y = e.getAsJsonObject();
                rows.add(row("id", Api.str(y, "customer_yardman_id"), "name", Api.str(y, "name"), "mobile", Api.str(y, "mobile")));
            }
            return Api.ok("获取成功", Api.page(r, rows, "该客户暂无计调"));
        });
        // page, keywords (company / name / mobile) → customers, with their first contact's id
        s.route("getCustomerList", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject c : s.table("customers")) {
                if (!Api.keyword(c, r.get("keywords"), "company", "customer_name", "customer_mobile")) continue;
                JsonArray contacts = c.getAsJsonArray("contacts");
                rows.add(row("customer_id", Api.num(c, "customer_id"), "company", Api.str(c, "company"), "customer_name", Api.str(c, "customer_name"),
                        "customer_mobile", Api.str(c, "customer_mobile"), "customer_yardman_id",
                        contacts == null || contacts.size() == 0 ? "" : Api.str(contacts.get(0).getAsJsonObject(), "customer_yardman_id")));
            }
            return Api.ok("获取成功", Api.page(r, rows, "暂无客户"));
        });
        // page, keywords (name / mobile) → drivers
        s.route("getDriverList", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject d : s.table("drivers")) {
                if (Api.keyword(d, r.get("keywords"), "driver_name", "driver_mobile")) {
                    rows.add(row("driver_id", Api.str(d, "driver_id"), "driver_name", Api.str(d, "driver_name"), "driver_mobile", Api.str(d, "driver_mobile")));
                }
            }
            return Api.ok("获取成功", Api.page(r, rows, "暂无司机"));
        });
        // start_time, end_time ("yyyy-MM-dd[ HH:mm]"), order_id (its own cars stay free) → the cars free then
        s.route("getCarIdelTimeList", r -> {
            String[] t = window(r.need("start_time", "用车时间"), r.need("end_time", "预计结束时间"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject c : s.table("cars")) {
                if (busy(s, Api.str(c, "user_car_id"), t, r.get("order_id")) != null) continue;
                JsonObject d = s.find("drivers", "driver_id", Api.str(c, "driver_id"));
                rows.add(row("user_car_id", Api.str(c, "user_car_id"), "car_number", Api.str(c, "car_number"), "car_source", Api.num(c, "car_source"),
                        "driver_id", Api.str(d, "driver_id"), "driver_name", Api.str(d, "driver_name"), "driver_mobile", Api.str(d, "driver_mobile"),
                        "begin_at_date", t[0].substring(0, 10), "begin_at_time", t[0].substring(11), "end_at_date", t[1].substring(0, 10), "end_at_time", t[1].substring(11)));
            }
            return Api.ok(rows.isEmpty() ? "该时间段没有空闲车辆" : "获取成功", rows);
        });
        // type ("2": order fields) → field definitions, values empty
        s.route("getCustomFeildList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : s.table("order_fields")) if (Api.str(f, "type").equals(r.get("type"))) rows.add(f.deepCopy());
            return Api.ok("获取成功", rows);
        });
        // multipart image files → {part name: URL}, as uploadPics
        s.route("uploadPicture", r -> Api.ok("上传成功", CoreRoutes.upload(s, r)));
        // a draft: new, or the draft unpublished_order_id again; nothing is required
        s.route("saveOrder", r -> {
            JsonObject o = r.get("unpublished_order_id").isEmpty() ? null : OrderRoutes.order(s, r);
            JsonObject body = r.json.getAsJsonObject();
            if (o == null) o = newOrder(s, body, 0);
            fill(s, o, body);
            return Api.ok("保存成功", null);
        });
        // publish a new order (or the draft unpublished_order_id), or edit the published order_id
        s.route("sendOrMotifyOrder", r -> {
            JsonObject body = r.json.getAsJsonObject();
            JsonObject o = null;
            if (!r.get("order_id").isEmpty()) {
                o = OrderRoutes.order(s, r);
                if (Api.num(OrderRoutes.info(s, o), "can_edit") != 1) throw new Api.Fail(422, "该任务已完成或已取消，不能修改");
            }
            String busy = check(s, r, body);
            if (busy != null) {
                Map<String, Object> m = Api.err(422, busy);
                m.put("error_type", "busy_time");
                return m;
            }
            boolean edit = o != null;
            if (o == null && !r.get("unpublished_order_id").isEmpty()) {
                o = OrderRoutes.order(s, r);
                o.addProperty("released", 1);
                o.addProperty("order_num", orderNum(o));
            }
            if (o == null) o = newOrder(s, body, 1);
            fill(s, o, body);
            return Api.ok(edit ? "修改成功" : "发布成功", row("order_id", Api.num(o, "id")));
        });
    }

    private static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static JsonObject newOrder(StubServer s, JsonObject body, int released) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s.nextId("orders", "id"));
        o.addProperty("released", released);
        o.addProperty("finished", 0);
        o.addProperty("order_num", released == 1 ? orderNum(o) : "");
        o.addProperty("created_at", Api.now());
        s.table("orders").add(o);
        return o;
    }

    private static String orderNum(JsonObject o) {
        return "DD" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%04d", Api.num(o, "id"));
    }

    /** [from, to] as "yyyy-MM-dd HH:mm"; a bare day runs from 00:00 to 23:59. End before start is refused. */
    static String[] window(String from, String to) {
        String[] t = {from.length() == 10 ? from + " 00:00" : from, to.length() == 10 ? to + " 23:59" : to};
        if (t[1].compareTo(t[0]) < 0) throw new Api.Fail(422, "结束时间需大于开始时间");
        return t;
    }

    /** The published, open order other than exceptId whose car user_car_id overlaps t, or null. */
    static JsonObject busy(StubServer s, String carId, String[] t, String exceptId) {
        for (JsonObject o : s.table("orders")) {
            if (Api.num(o, "released") != 1 || Api.num(o, "finished") == 1 || Api.num(o, "deleted_at") > 0 || Api.str(o, "id").equals(exceptId)) continue;
            JsonArray cars = o.getAsJsonArray("order_cars");
            for (int i = 0; cars != null && i < cars.size(); i++) {
                JsonObject c = cars.get(i).getAsJsonObject();
                if (!Api.str(c, "user_car_id").equals(carId)) continue;
                boolean dated = !Api.str(c, "begin_at_date").isEmpty() && !Api.str(c, "end_at_date").isEmpty();
                String[] w = window(dated ? (Api.str(c, "begin_at_date") + " " + Api.str(c, "begin_at_time")).trim() : Api.str(o, "travel_begin_at"),
                        dated ? (Api.str(c, "end_at_date") + " " + Api.str(c, "end_at_time")).trim() : Api.str(o, "travel_end_at"));
                if (w[0].compareTo(t[1]) <= 0 && t[0].compareTo(w[1]) <= 0) return o;
            }
        }
        return null;
    }

    /**
     * What the backend refuses on publish: the form's required fields, the times and the cars (as Api.Fail); a car
     * already taken then is answered by its message (null when all are free).
     */
    private static String check(StubServer s, Request r, JsonObject body) {
        r.need("customer_company", "单位名称");
        r.need("customer_name", "联系人姓名");
        r.need("customer_mobile", "联系方式");
        if (!r.get("pay_type").equals("1") && !r.get("pay_type").equals("2")) throw new Api.Fail(422, "请选择支付方式");
        if (r.get("need_invoice").equals("1")) r.need("invoice_money", "开票金额");
        if (!r.get("customer_id").isEmpty() && s.find("customers", "customer_id", r.get("customer_id")) == null) throw new Api.Fail(404, "客户不存在");
        if (body.has("definable_fields")) {
            for (JsonElement e : body.getAsJsonArray("definable_fields")) {
                if (Api.num(e.getAsJsonObject(), "is_required") == 1 && Api.str(e.getAsJsonObject(), "value").trim().isEmpty()) {
                    throw new Api.Fail(422, "请填写自定义字段:" + Api.str(e.getAsJsonObject(), "name"));
                }
            }
        }
        if (r.get("order_type").equals("2")) {
            for (String leg : new String[]{"pick_order_cars", "send_order_cars"}) {
                JsonObject l = body.getAsJsonObject(leg);
                if (l == null) throw new Api.Fail(422, "请填写" + (leg.startsWith("pick") ? "接站" : "送站") + "信息");
                String busy = cars(s, r, l.getAsJsonArray("driver_cars"), window(Api.str(l, "begin_at_date") + " " + Api.str(l, "begin_at_time"),
                        Api.str(l, "end_at_date") + " " + Api.str(l, "end_at_time")));
                if (busy != null) return busy;
            }
            return null;
        }
        return cars(s, r, body.getAsJsonArray("order_cars"), window(r.need("travel_begin_at", "用车时间"), r.need("travel_end_at", "预计结束时间")));
    }

    /** Each car needs a driver and must be free in its own times (or the order's, t): else the message saying so. */
    private static String cars(StubServer s, Request r, JsonArray cars, String[] t) {
        if (cars == null || cars.size() == 0) throw new Api.Fail(422, "请选择出行车辆");
        for (JsonElement e : cars) {
            JsonObject c = e.getAsJsonObject();
            String num = Api.str(c, "car_num");
            if (num.isEmpty()) throw new Api.Fail(422, "请选择出行车辆");
            if (Api.str(c, "driver_name").isEmpty() || Api.str(c, "driver_mobile").isEmpty()) throw new Api.Fail(422, "请输入车辆" + num + "的司机");
            boolean dated = !Api.str(c, "begin_at_date").isEmpty() && !Api.str(c, "begin_at_time").isEmpty()
                    && !Api.str(c, "end_at_date").isEmpty() && !Api.str(c, "end_at_time").isEmpty();
            String[] w = dated ? window(Api.str(c, "begin_at_date") + " " + Api.str(c, "begin_at_time"), Api.str(c, "end_at_date") + " " + Api.str(c, "end_at_time")) : t;
            JsonObject other = busy(s, Api.str(c, "user_car_id"), w, r.get("order_id"));
            if (other != null) return "车辆" + num + "在" + w[0] + "至" + w[1] + "已有任务(" + Api.str(other, "order_num") + ")";
        }
        return null;
    }

    private static final String[] COPY = {"order_type", "customer_id", "customer_yardman_id", "customer_company", "customer_name", "customer_mobile",
            "salesman_id", "team_num", "tour_guide_name", "tour_guide_mobile", "travel_begin_at", "travel_end_at", "travel_from_place",
            "travel_from_lat", "travel_from_lng", "travel_content", "travel_content_image", "money", "deposit", "imprest", "rebate",
            "salesman_rebate", "pay_type", "need_invoice", "invoice_money", "remark", "customer_driver_see", "tour_driver_see",
            "notify_type", "notify_driver_ivr", "remind_times", "tour_order_id", "backlog_id"};
    private static final String[] INTS = {"order_type", "customer_id", "customer_yardman_id", "salesman_id", "pay_type", "notify_type", "notify_driver_ivr"};
    private static final String[] MONEY = {"money", "deposit", "imprest", "rebate", "salesman_rebate", "invoice_money"};

    /** Writes the request's order into the stored row, in the seed rows' shape (ids and codes as numbers, money "0.00"). */
    private static void fill(StubServer s, JsonObject o, JsonObject body) {
        for (String k : COPY) {
            if (body.has(k) && !body.get(k).isJsonNull()) o.add(k, body.get(k));
            else o.remove(k);
        }
        for (String k : INTS) if (o.has(k)) o.addProperty(k, Api.num(o, k));
        for (String k : MONEY) o.addProperty(k, Api.money(Api.money(o, k)));
        if (!o.has("order_type")) o.addProperty("order_type", 1);
        JsonObject m = s.find("salesmen", "salesman_id", Api.str(o, "salesman_id"));
        o.addProperty("salesman_name", Api.str(m, "name"));
        o.add("definable_fields", body.has("definable_fields") ? body.get("definable_fields") : new JsonArray());
        JsonArray all = new JsonArray();
        if (Api.num(o, "order_type") == 2) {
            for (String leg : new String[]{"pick_order_cars", "send_order_cars"}) {
                JsonObject l = body.has(leg) ? body.getAsJsonObject(leg).deepCopy() : new JsonObject();
                l.addProperty("travel_begin_at", (Api.str(l, "begin_at_date") + " " + Api.str(l, "begin_at_time")).trim());
                l.addProperty("travel_end_at", (Api.str(l, "end_at_date") + " " + Api.str(l, "end_at_time")).trim());
                JsonObject tr = l.has("travels") ? l.getAsJsonObject("travels") : new JsonObject();
                JsonArray path = tr.has("travel_pathway") ? tr.getAsJsonArray("travel_pathway") : new JsonArray();
                for (JsonElement p : path) {
                    for (String k : new String[]{"travel_from_lat", "travel_from_lng"}) {
                        if (Api.str(p.getAsJsonObject(), k).isEmpty()) p.getAsJsonObject().remove(k);
                        else p.getAsJsonObject().addProperty(k, Api.money(p.getAsJsonObject(), k));
                    }
                }
                JsonArray cars = carRows(s, l.getAsJsonArray("driver_cars"));
                for (JsonElement c : cars) {
                    for (String k : new String[]{"begin_at_date", "begin_at_time", "end_at_date", "end_at_time", "shuttle_type"}) c.getAsJsonObject().add(k, l.get(k));
                    all.add(c);
                }
                l.add("driver_cars", cars);
                o.add(leg, l);
            }
            JsonObject pick = o.getAsJsonObject("pick_order_cars");
            o.addProperty("travel_begin_at", Api.str(pick, "travel_begin_at"));
            o.addProperty("travel_end_at", Api.str(o.getAsJsonObject("send_order_cars"), "travel_end_at"));
            JsonObject tr = pick.getAsJsonObject("travels");
            o.addProperty("travel_from_place", Api.str(tr, "travel_from_place"));
            o.addProperty("travel_to_place", Api.str(tr, "travel_to_place"));
            o.addProperty("travel_content", "接送站");
        } else {
            all = carRows(s, body.getAsJsonArray("order_cars"));
        }
        o.add("order_cars", all);
    }

    /** The form's car rows as stored order cars: car_num → car_number, ids as numbers, the external car's company. */
    private static JsonArray carRows(StubServer s, JsonArray rows) {
        JsonArray out = new JsonArray();
        int next = 1;
        for (JsonObject o : s.table("orders")) {
            JsonArray cs = o.getAsJsonArray("order_cars");
            for (int i = 0; cs != null && i < cs.size(); i++) next = Math.max(next, Api.num(cs.get(i).getAsJsonObject(), "order_car_id") + 1);
        }
        for (int i = 0; rows != null && i < rows.size(); i++) {
            JsonObject c = rows.get(i).getAsJsonObject().deepCopy();
            if (Api.str(c, "car_num").isEmpty() && Api.str(c, "user_car_id").replace("null", "").isEmpty()) continue;
            c.addProperty("order_car_id", next++);
            c.addProperty("car_number", Api.str(c, "car_num"));
            c.remove("car_num");
            c.addProperty("user_car_id", Api.num(c, "user_car_id"));
            c.addProperty("driver_id", Api.num(c, "driver_id"));
            c.addProperty("car_source", Api.num(c, "car_source"));
            JsonObject car = s.find("cars", "user_car_id", Api.str(c, "user_car_id"));
            if (car != null && car.has("out_company")) c.add("out_company", car.get("out_company"));
            out.add(c);
        }
        return out;
    }
}

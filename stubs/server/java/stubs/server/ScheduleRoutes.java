// Part of the stand-in backend server (stubs/server), which stands for the app's real backend.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** dispatch: the cars' schedules, the task lists and the drafts. */
public final class ScheduleRoutes {
    private ScheduleRoutes() {
    }

    public static void register(StubServer s) {
        // keywords (car number / driver), start_time..end_time (default today + 6 days, at most 31 days)
        s.route("getHomeSchedualList", r -> {
            LocalDate from = r.get("start_time").isEmpty() ? LocalDate.now() : day(r.get("start_time"));
            LocalDate to = r.get("end_time").isEmpty() ? from.plusDays(6) : day(r.get("end_time"));
            if (to.isBefore(from)) throw new Api.Fail(422, "开始时间不能晚于结束时间");
            if (to.isAfter(from.plusDays(30))) throw new Api.Fail(422, "最多查询31天");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject c : s.table("cars")) {
                JsonObject d = driver(s, c);
                if (!Api.keyword(c, r.get("keywords"), "car_number") && !Api.keyword(d, r.get("keywords"), "driver_name")) continue;
                List<Map<String, Object>> days = new ArrayList<>();
                for (LocalDate x = from; !x.isAfter(to); x = x.plusDays(1)) {
                    List<JsonObject> busy = busy(s, c, x);
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("date", x.toString());
                    m.put("text", x.toString().substring(5));
                    m.put("is_busy", busy.isEmpty() ? 0 : 1);
                    m.put("customer_name", busy.isEmpty() ? "" : Api.str(busy.get(0), "customer_company"));
                    days.add(m);
                }
                Map<String, Object> car = new LinkedHashMap<>();
                car.put("car_id", Api.str(c, "user_car_id"));
                car.put("car_number", Api.str(c, "car_number"));
                car.put("car_source", Api.num(c, "car_source"));
                car.put("driver_id", Api.str(d, "driver_id"));
                car.put("driver_name", Api.str(d, "driver_name"));
                car.put("driver_mobile", Api.str(d, "driver_mobile"));
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("car_info", car);
                row.put("days", days);
                rows.add(row);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", rows);
            data.put("empty_list_message", rows.isEmpty() ? "没有符合条件的车辆" : "");
            return Api.ok("获取成功", data);
        });
        // car_id, month (yyyy-MM) → the car's facts and each day of the month, busy or not
        s.route("loadCarMonthSchedualDetail", r -> {
            JsonObject c = car(s, r);
            YearMonth month;
            try {
                month = YearMonth.parse(r.need("month", "月份"));
            } catch (DateTimeParseException e) {
                throw new Api.Fail(422, "月份格式不对");
            }
            List<Map<String, Object>> days = new ArrayList<>();
            for (LocalDate x = month.atDay(1); !x.isAfter(month.atEndOfMonth()); x = x.plusDays(1)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("date", x.toString());
                m.put("is_busy", busy(s, c, x).isEmpty() ? 0 : 1);
                days.add(m);
            }
            JsonObject d = driver(s, c);
            Map<String, Object> car = new LinkedHashMap<>();
            for (String k : new String[]{"car_number", "car_type", "seat_num", "next_maintain_at", "insurance_at", "inspection_at", "mileage"}) {
                car.put(k, Api.str(c, k));
            }
            car.put("driver_name", Api.str(d, "driver_name"));
            car.put("driver_mobile", Api.str(d, "driver_mobile"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("car_info", car);
            data.put("days", days);
            return Api.ok("获取成功", data);
        });
        // car_id, date → the busy hours of that day and the orders behind them
        s.route("loadCarSchedualDetail", r -> {
            JsonObject c = car(s, r);
            LocalDate x = day(r.need("date", "日期"));
            List<String> times = new ArrayList<>();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject o : busy(s, c, x)) {
                String b = Api.str(o, "travel_begin_at"), e = Api.str(o, "travel_end_at");
                times.add((b.startsWith(x.toString()) ? b.substring(11, 16) : "00:00") + "-" + (e.startsWith(x.toString()) ? e.substring(11, 16) : "24:00"));
                Map<String, Object> m = new LinkedHashMap<>();
                for (String k : new String[]{"order_num", "customer_company", "travel_begin_at", "travel_end_at", "travel_content"}) {
                    m.put(k, Api.str(o, k));
                }
                rows.add(m);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("busy_time", times);
            data.put("list", rows);
            return Api.ok("获取成功", data);
        });
        // published tasks: page, keywords (customer / driver / order no.), start_time..end_time (start day),
        // order_by 1 start desc, 2 start asc, 3 created desc, 4 created asc
        s.route("carCustomerJourneyList", r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject o : s.table("orders")) {
                if (Api.num(o, "released") == 1 && Api.num(o, "deleted_at") == 0 && matches(o, r)) found.add(o);
            }
            String by = r.get("order_by");
            Comparator<JsonObject> cmp = Comparator.comparing(o -> Api.str(o, by.equals("3") || by.equals("4") ? "created_at" : "travel_begin_at"));
            found.sort(by.equals("2") || by.equals("4") ? cmp : cmp.reversed());
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject o : found) {
                List<String> cars = new ArrayList<>();
                for (JsonElement e : cars(o)) cars.add(Api.str(e.getAsJsonObject(), "car_number"));
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("order_id", Api.str(o, "id"));
                for (String k : new String[]{"order_num", "customer_company", "travel_begin_at", "travel_end_at", "travel_content"}) {
                    m.put(k, Api.str(o, k));
                }
                m.put("car_number", String.join("，", cars));
                m.put("finished", Api.num(o, "finished"));
                rows.add(m);
            }
            return Api.ok("获取成功", Api.page(r, rows, "暂无任务"));
        });
        // drafts, newest first: page, keywords, start_time..end_time (start day)
        s.route("getUnreleaseList", r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject o : s.table("orders")) {
                if (Api.num(o, "released") == 0 && matches(o, r)) found.add(o);
            }
            found.sort(Comparator.comparing((JsonObject o) -> Api.str(o, "created_at")).reversed());
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject o : found) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("unpublished_order_id", Api.str(o, "id"));
                m.put("order_num", Api.str(o, "order_num"));
                m.put("travel_begin", Api.str(o, "travel_begin_at"));
                m.put("travel_end", Api.str(o, "travel_end_at"));
                for (String k : new String[]{"customer_company", "customer_mobile", "travel_content", "remark"}) {
                    m.put(k, Api.str(o, k));
                }
                rows.add(m);
            }
            return Api.ok("获取成功", Api.page(r, rows, "暂无未发布的订单"));
        });
        s.route("delUnreleaseOrder", r -> {
            s.table("orders").remove(OrderRoutes.order(s, r));
            return Api.ok("删除成功", null);
        });
    }

    /** Keyword on customer, contact, order number or a driver; start day within start_time..end_time. */
    private static boolean matches(JsonObject o, Request r) {
        String kw = r.get("keywords");
        boolean hit = Api.keyword(o, kw, "customer_company", "customer_name", "order_num");
        for (JsonElement e : cars(o)) hit = hit || Api.keyword(e.getAsJsonObject(), kw, "driver_name");
        return hit && Api.inRange(Api.str(o, "travel_begin_at"), r.get("start_time"), r.get("end_time"));
    }

    /** The published, unfinished, not cancelled orders of car c whose journey covers day x. */
    private static List<JsonObject> busy(StubServer s, JsonObject c, LocalDate x) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : s.table("orders")) {
            if (Api.num(o, "released") != 1 || Api.num(o, "finished") == 1 || Api.num(o, "deleted_at") > 0
                    || !Api.inRange(x.toString(), Api.str(o, "travel_begin_at"), Api.str(o, "travel_end_at"))) continue;
            for (JsonElement e : cars(o)) {
                if (Api.str(e.getAsJsonObject(), "user_car_id").equals(Api.str(c, "user_car_id"))) {
                    list.add(o);
                    break;
                }
            }
        }
        return list;
    }

    private static JsonArray cars(JsonObject o) {
        return o.has("order_cars") ? o.getAsJsonArray("order_cars") : new JsonArray();
    }

    private static JsonObject car(StubServer s, Request r) {
        JsonObject c = s.find("cars", "user_car_id", r.need("car_id", "车辆id"));
        if (c == null) throw new Api.Fail(404, "车辆不存在");
        return c;
    }

    private static JsonObject driver(StubServer s, JsonObject c) {
        return s.find("drivers", "driver_id", Api.str(c, "driver_id"));
    }

    private static LocalDate day(String v) {
        try {
            return LocalDate.parse(v.substring(0, Math.min(10, v.length())));
        } catch (DateTimeParseException e) {
            throw new Api.Fail(422, "日期格式不对");
        }
    }
}

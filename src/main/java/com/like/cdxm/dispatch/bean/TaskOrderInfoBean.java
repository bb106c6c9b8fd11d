/*
 * Models a nested, mutable data tree. TaskOrderInfoBean is an envelope of message, status and
 * status_code around one DataBean, and DataBean holds an order's customer, money, invoice and
 * travel fields together with lists of trips and car assignments. No method computes, parses or
 * validates anything: each one returns or overwrites a single field, except the Parcelable code in
 * DataBean.BusOrderCarsBean.DriverCarsBean. Several nested classes reuse simple names (three
 * TravelsBean, two DriverCarsBean, two Drivers, two TravelPathwayBean), so which class a field
 * refers to follows Java's nearest-enclosing-scope lookup. The one required order of calls is that
 * the parcel write and read sequences in that DriverCarsBean stay in step.
 */
package com.like.cdxm.dispatch.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.like.cdxm.customfeild.bean.CustomFeildListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Outer envelope with three scalar fields beside a single DataBean. Apart from the Android parcel
 * types and java.util lists, the only types used in this tree that are declared elsewhere are
 * CustomFeildListBean.DataBean.ListBean, PathPointBean and
 * com.like.cdxm.dispatch.bean.BusOrderCarsBean.Drivers.
 */
public class TaskOrderInfoBean {

    private String message;
    /**
     * status is text while status_code is an int; they are independent fields, nothing here keeps
     * them consistent, and status_code reads 0 until it is set.
     */
    private String status;
    private int status_code;
    /**
     * Null until setData is called, so callers reaching into the order must handle a missing
     * DataBean.
     */
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getStatus_code() {
        return status_code;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    /**
     * Returns the same DataBean instance that was stored, so changes made through it are seen by
     * every holder of this envelope.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the payload reference outright; fields of the previous DataBean are not merged into
     * the new one.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Trip record used by DataBean.travels. It is not the same class as
     * DateTravelsBean.TravelsBean or PickOrderCarsBean.TravelsBean, which share the simple name
     * but have different fields.
     */
    public static class TravelsBean {

        /**
         * score is kept as text and travel_id as an int that reads 0 when never set. The remaining
         * fields are declared below the first accessors, which Java allows because field placement
         * inside a class body does not affect visibility.
         */
        private String score;
        private int travel_id;

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        /**
         * Car number, contact details, kilometres and timestamps are all plain Strings, so nothing
         * here checks their format, and null means the value was never set.
         */
        private String car_number;
        private String mobile;
        private String name;
        /**
         * practical_km is text as well, so any distance arithmetic must first parse it outside
         * this class.
         */
        private String practical_km;
        /**
         * practical_travel_at sits next to travel_at; both are stored exactly as given, and no
         * ordering between them is enforced.
         */
        private String practical_travel_at;
        private String travel_at;
        private String travel_content;
        private String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getCar_number() {
            return car_number;
        }

        public void setCar_number(String car_number) {
            this.car_number = car_number;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPractical_km() {
            return practical_km;
        }

        public void setPractical_km(String practical_km) {
            this.practical_km = practical_km;
        }

        public String getPractical_travel_at() {
            return practical_travel_at;
        }

        public void setPractical_travel_at(String practical_travel_at) {
            this.practical_travel_at = practical_travel_at;
        }

        public String getTravel_at() {
            return travel_at;
        }

        public void setTravel_at(String travel_at) {
            this.travel_at = travel_at;
        }

        public String getTravel_content() {
            return travel_content;
        }

        public void setTravel_content(String travel_content) {
            this.travel_content = travel_content;
        }

        public int getTravel_id() {
            return travel_id;
        }

        public void setTravel_id(int travel_id) {
            this.travel_id = travel_id;
        }
    }

    /**
     * Trip record for DataBean.real_travels. Unlike TravelsBean it splits mileage into start_km
     * and end_km and carries its own definable_fields list.
     */
    public static class RealTravelsBean {

        private int travel_id;
        private String travel_at;
        /**
         * Both kilometre readings are text, so a distance such as 1250 minus 1200 = 50 can only be
         * derived after the caller parses them, and nothing here guarantees that end_km is not
         * below start_km.
         */
        private String start_km;
        private String end_km;
        private String practical_travel_at;
        private String travel_content;
        private String name;
        private String mobile;
        private String car_number;
        /**
         * Uses the imported CustomFeildListBean's nested ListBean, the same element type as
         * DataBean.definable_fields, so the same code can handle entries at trip level and at
         * order level.
         */
        private List<CustomFeildListBean.DataBean.ListBean> definable_fields;

        /**
         * Hands back the stored list itself, not a copy, so adding or removing entries through the
         * result changes this bean; the result is null when the list was never set.
         */
        public List<CustomFeildListBean.DataBean.ListBean> getDefinable_fields() {
            return definable_fields;
        }

        public void setDefinable_fields(List<CustomFeildListBean.DataBean.ListBean> definable_fields) {
            this.definable_fields = definable_fields;
        }

        public int getTravel_id() {
            return travel_id;
        }

        public void setTravel_id(int travel_id) {
            this.travel_id = travel_id;
        }

        public String getTravel_at() {
            return travel_at;
        }

        public void setTravel_at(String travel_at) {
            this.travel_at = travel_at;
        }

        public String getStart_km() {
            return start_km;
        }

        public void setStart_km(String start_km) {
            this.start_km = start_km;
        }

        public String getEnd_km() {
            return end_km;
        }

        public void setEnd_km(String end_km) {
            this.end_km = end_km;
        }

        public String getPractical_travel_at() {
            return practical_travel_at;
        }

        public void setPractical_travel_at(String practical_travel_at) {
            this.practical_travel_at = practical_travel_at;
        }

        public String getTravel_content() {
            return travel_content;
        }

        public void setTravel_content(String travel_content) {
            this.travel_content = travel_content;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getCar_number() {
            return car_number;
        }

        public void setCar_number(String car_number) {
            this.car_number = car_number;
        }
    }

    /**
     * Secondary-driver record. Through scope lookup it is the element type of
     * PickOrderCarsBean.DriverCarsBean.vice_drivers, while OrderCarsBean uses its own nested
     * Drivers and the parcelable DriverCarsBean uses a class from outside this file.
     */
    public static class Drivers {

        /**
         * driver_id is text here, whereas PickOrderCarsBean.DriverCarsBean and OrderCarsBean hold
         * driver_id as an int, so comparing ids across these classes needs a conversion.
         */
        private String driver_id;
        private String driver_name;
        private String driver_mobile;

        public String getDriver_id() {
            return driver_id;
        }

        public void setDriver_id(String driver_id) {
            this.driver_id = driver_id;
        }

        public String getDriver_name() {
            return driver_name;
        }

        public void setDriver_name(String driver_name) {
            this.driver_name = driver_name;
        }

        public String getDriver_mobile() {
            return driver_mobile;
        }

        public void setDriver_mobile(String driver_mobile) {
            this.driver_mobile = driver_mobile;
        }
    }

    /**
     * Main order payload. It holds scalar order, customer, money and invoice fields, plus lists of
     * trips (travels, real_travels), lists of car assignments (order_cars, bus_order_cars) and two
     * single PickOrderCarsBean slots. Fields and accessors are interleaved, which has no effect on
     * behaviour.
     */
    public static class DataBean {

        /**
         * Numeric ids read 0 when never set, so these getters cannot tell a 0 apart from a missing
         * id.
         */
        private int id;
        private int company_id;
        private String company_name;
        private String team_num;
        /**
         * Amounts such as money, deposit, receivable, rebate, cash and tax_money are Strings. No
         * rounding or arithmetic happens in this class, so a value like "12.50" is returned
         * exactly as stored.
         */
        private String money;
        private String travel_begin_at;
        private String travel_end_at;
        private String travel_content;
        private String travel_from_place;
        /**
         * Coordinates are text here, while PickOrderCarsBean's TravelPathwayBean keeps them as
         * doubles, so moving a point between the two needs parsing or formatting.
         */
        private String travel_from_lat;
        private String travel_from_lng;
        private String travel_content_image;
        private int customer_id;
        /**
         * customer_id and customer_yardman_id are ints, while salesman_id further down is a
         * String, so these ids do not share one type.
         */
        private int customer_yardman_id;
        private String customer_name;
        private String customer_company;
        private String customer_mobile;
        /**
         * customer_driver_see and tour_driver_see are stored as Strings, and no set of allowed
         * values is enforced here.
         */
        private String customer_driver_see;

        public String getCustomer_driver_see() {
            return customer_driver_see;
        }

        public void setCustomer_driver_see(String customer_driver_see) {
            this.customer_driver_see = customer_driver_see;
        }

        /**
         * Reads tour_driver_see, which is declared just below this accessor; Java resolves fields
         * regardless of where in the class body they appear.
         */
        public String getTour_driver_see() {
            return tour_driver_see;
        }

        public void setTour_driver_see(String tour_driver_see) {
            this.tour_driver_see = tour_driver_see;
        }

        private String tour_driver_see;
        private String tour_guide_name;
        private String tour_guide_mobile;
        private String remark;
        /**
         * finished, bill_status, pay_type, notify_type and order_type are ints with no range
         * check, and each defaults to 0 before any setter runs.
         */
        private int finished;
        private String receivable;
        private String deposit;
        private int bill_status;
        private int pay_type;
        private int notify_type;
        private String rebate;
        private int order_type;
        /**
         * deleted_at is an int in this class, so it is held as a number rather than as text like
         * the other fields ending in _at.
         */
        private int deleted_at;

        // Misspelled alias of getSalesman_rebate
        public String getSalseman_rebate() {
            return salesman_rebate;
        }

        /**
         * Writes the same salesman_rebate field as setSalesman_rebate, so whichever of the two
         * setters runs last wins, and both getters return that one value.
         */
        public void setSalseman_rebate(String salesman_rebate) {
            this.salesman_rebate = salesman_rebate;
        }

        private String salesman_rebate;
        /**
         * Each list field declared here is null until set. None is initialised to an empty list,
         * so iterating over one needs a null check.
         */
        private List<BusOrderCarsBean> bus_order_cars;

        /**
         * Elements are RealTravelsBean, the variant with start_km, end_km and definable_fields.
         */
        private List<RealTravelsBean> real_travels;
        private List<OrderCarsBean> order_cars;
        /**
         * The simple name TravelsBean resolves to TaskOrderInfoBean.TravelsBean here, because
         * DataBean itself declares no member of that name. The TravelsBean classes nested inside
         * BusOrderCarsBean and PickOrderCarsBean are not in scope at this point.
         */
        private List<TravelsBean> travels;
        private String imprest;
        private String salesman_name;
        private String invoice_money;
        /**
         * need_invoice is a String rather than a boolean, so whoever reads it compares its values
         * as text.
         */
        private String need_invoice;
        private String tax_number;
        private String invoice_title;
        private String tax_at;
        private String cash;
        private String tax_money;
        private String cash_remark;
        private String other_receive;
        private String receive_remark;
        private String receive_date;
        private String cashier;
        /**
         * can_cancel and can_edit are ints. Nothing here derives them from other fields, so they
         * only reflect what was last set.
         */
        private int can_cancel;
        private int can_edit;
        /**
         * salesman_id is a String even though customer_id and company_id are ints.
         */
        private String salesman_id;

        /**
         * Canonical accessor for salesman_rebate; getSalseman_rebate returns the identical value.
         */
        public String getSalesman_rebate() {
            return salesman_rebate;
        }

        public void setSalesman_rebate(String salesman_rebate) {
            this.salesman_rebate = salesman_rebate;
        }

        /**
         * discount and order_num are text; order_num is kept separately from the int id field.
         */
        private String discount;
        private String order_num;
        /**
         * send_order_cars and pick_order_cars share the PickOrderCarsBean type but are separate
         * references. Setting one never affects the other, and both stay null until set.
         */
        private PickOrderCarsBean send_order_cars;
        private PickOrderCarsBean pick_order_cars;

        /**
         * Returns the stored list itself, so edits made through it, such as toggling an element's
         * show flag, persist in this bean.
         */
        public List<BusOrderCarsBean> getBus_order_cars() {
            return bus_order_cars;
        }

        public void setBus_order_cars(List<BusOrderCarsBean> bus_order_cars) {
            this.bus_order_cars = bus_order_cars;
        }

        public PickOrderCarsBean getSend_order_cars() {
            return send_order_cars;
        }

        public void setSend_order_cars(PickOrderCarsBean send_order_cars) {
            this.send_order_cars = send_order_cars;
        }

        public PickOrderCarsBean getPick_order_cars() {
            return pick_order_cars;
        }

        public void setPick_order_cars(PickOrderCarsBean pick_order_cars) {
            this.pick_order_cars = pick_order_cars;
        }

        public int getOrder_type() {
            return order_type;
        }

        public void setOrder_type(int order_type) {
            this.order_type = order_type;
        }

        public String getTravel_from_lat() {
            return travel_from_lat;
        }

        public void setTravel_from_lat(String travel_from_lat) {
            this.travel_from_lat = travel_from_lat;
        }

        public String getTravel_from_lng() {
            return travel_from_lng;
        }

        public void setTravel_from_lng(String travel_from_lng) {
            this.travel_from_lng = travel_from_lng;
        }

        public String getRebate() {
            return rebate;
        }

        public void setRebate(String rebate) {
            this.rebate = rebate;
        }

        /**
         * Shared-reference getter: mutating the returned list mutates this order's real_travels.
         */
        public List<RealTravelsBean> getReal_travels() {
            return real_travels;
        }

        public void setReal_travels(List<RealTravelsBean> real_travels) {
            this.real_travels = real_travels;
        }

        /**
         * The type is written as CustomFeildListBean.DataBean.ListBean. The qualifier matters
         * because a bare DataBean inside this class would mean TaskOrderInfoBean.DataBean, which
         * has no ListBean.
         */
        private List<CustomFeildListBean.DataBean.ListBean> definable_fields;

        public int getDeleted_at() {
            return deleted_at;
        }

        public void setDeleted_at(int deleted_at) {
            this.deleted_at = deleted_at;
        }

        public String getReceive_date() {
            return receive_date;
        }

        public void setReceive_date(String receive_date) {
            this.receive_date = receive_date;
        }

        public String getCashier() {
            return cashier;
        }

        public void setCashier(String cashier) {
            this.cashier = cashier;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getCash() {
            return cash;
        }

        public void setCash(String cash) {
            this.cash = cash;
        }

        public String getTax_money() {
            return tax_money;
        }

        public void setTax_money(String tax_money) {
            this.tax_money = tax_money;
        }

        public String getTax_number() {
            return tax_number;
        }

        public void setTax_number(String tax_number) {
            this.tax_number = tax_number;
        }

        public String getInvoice_title() {
            return invoice_title;
        }

        public void setInvoice_title(String invoice_title) {
            this.invoice_title = invoice_title;
        }

        public String getTax_at() {
            return tax_at;
        }

        public void setTax_at(String tax_at) {
            this.tax_at = tax_at;
        }

        public String getCash_remark() {
            return cash_remark;
        }

        public void setCash_remark(String cash_remark) {
            this.cash_remark = cash_remark;
        }

        public String getOther_receive() {
            return other_receive;
        }

        public void setOther_receive(String other_receive) {
            this.other_receive = other_receive;
        }

        public String getReceive_remark() {
            return receive_remark;
        }

        public void setReceive_remark(String receive_remark) {
            this.receive_remark = receive_remark;
        }

        public String getTravel_content_image() {
            return travel_content_image;
        }

        public void setTravel_content_image(String travel_content_image) {
            this.travel_content_image = travel_content_image;
        }

        /**
         * Shared-reference getter: the returned list and this bean's field are the same object, or
         * both are null.
         */
        public List<CustomFeildListBean.DataBean.ListBean> getDefinable_fields() {
            return definable_fields;
        }

        public void setDefinable_fields(List<CustomFeildListBean.DataBean.ListBean> definable_fields) {
            this.definable_fields = definable_fields;
        }

        public String getSalesman_id() {
            return salesman_id;
        }

        public void setSalesman_id(String salesman_id) {
            this.salesman_id = salesman_id;
        }

        public String getSalesman_name() {
            return salesman_name;
        }

        public void setSalesman_name(String salesman_name) {
            this.salesman_name = salesman_name;
        }

        public String getNeed_invoice() {
            return need_invoice;
        }

        public void setNeed_invoice(String need_invoice) {
            this.need_invoice = need_invoice;
        }

        public String getInvoice_money() {
            return invoice_money;
        }

        public void setInvoice_money(String invoice_money) {
            this.invoice_money = invoice_money;
        }

        public String getImprest() {
            return imprest;
        }

        public void setImprest(String imprest) {
            this.imprest = imprest;
        }

        /**
         * Returns top-level TravelsBean elements, not the DateTravelsBean.TravelsBean kind found
         * under bus_order_cars.
         */
        public List<TravelsBean> getTravels() {
            return travels;
        }

        public void setTravels(List<TravelsBean> travels) {
            this.travels = travels;
        }

        public String getReceivable() {
            return receivable;
        }

        public void setReceivable(String receivable) {
            this.receivable = receivable;
        }

        /**
         * Plain int flag. For example, setFinished(1) followed by getFinished() gives 1, and no
         * other field changes with it.
         */
        public int getFinished() {
            return finished;
        }

        public void setFinished(int finished) {
            this.finished = finished;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getDeposit() {
            return deposit;
        }

        public void setDeposit(String deposit) {
            this.deposit = deposit;
        }

        public String getOrder_num() {
            return order_num;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public void setCustomer_name(String customer_name) {
            this.customer_name = customer_name;
        }

        public String getCustomer_company() {
            return customer_company;
        }

        public void setCustomer_company(String customer_company) {
            this.customer_company = customer_company;
        }

        public String getCustomer_mobile() {
            return customer_mobile;
        }

        public void setCustomer_mobile(String customer_mobile) {
            this.customer_mobile = customer_mobile;
        }

        public int getCustomer_id() {
            return customer_id;
        }

        public void setCustomer_id(int customer_id) {
            this.customer_id = customer_id;
        }

        public int getCustomer_yardman_id() {
            return customer_yardman_id;
        }

        public void setCustomer_yardman_id(int customer_yardman_id) {
            this.customer_yardman_id = customer_yardman_id;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCompany_id() {
            return company_id;
        }

        public void setCompany_id(int company_id) {
            this.company_id = company_id;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getTeam_num() {
            return team_num;
        }

        public void setTeam_num(String team_num) {
            this.team_num = team_num;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getTravel_begin_at() {
            return travel_begin_at;
        }

        public void setTravel_begin_at(String travel_begin_at) {
            this.travel_begin_at = travel_begin_at;
        }

        public String getTravel_end_at() {
            return travel_end_at;
        }

        public void setTravel_end_at(String travel_end_at) {
            this.travel_end_at = travel_end_at;
        }

        public String getTravel_content() {
            return travel_content;
        }

        public void setTravel_content(String travel_content) {
            this.travel_content = travel_content;
        }

        public String getTravel_from_place() {
            return travel_from_place;
        }

        public void setTravel_from_place(String travel_from_place) {
            this.travel_from_place = travel_from_place;
        }

        public String getTour_guide_name() {
            return tour_guide_name;
        }

        public void setTour_guide_name(String tour_guide_name) {
            this.tour_guide_name = tour_guide_name;
        }

        public String getTour_guide_mobile() {
            return tour_guide_mobile;
        }

        public void setTour_guide_mobile(String tour_guide_mobile) {
            this.tour_guide_mobile = tour_guide_mobile;
        }

        public int getPay_type() {
            return pay_type;
        }

        public void setPay_type(int pay_type) {
            this.pay_type = pay_type;
        }

        public int getNotify_type() {
            return notify_type;
        }

        public void setNotify_type(int notify_type) {
            this.notify_type = notify_type;
        }

        public int getBill_status() {
            return bill_status;
        }

        public void setBill_status(int bill_status) {
            this.bill_status = bill_status;
        }

        public int getCan_edit() {
            return can_edit;
        }

        public void setCan_edit(int can_edit) {
            this.can_edit = can_edit;
        }

        public int getCan_cancel() {
            return can_cancel;
        }

        public void setCan_cancel(int can_cancel) {
            this.can_cancel = can_cancel;
        }

        /**
         * Returns OrderCarsBean elements, whose vice_drivers use OrderCarsBean.Drivers rather than
         * the top-level Drivers.
         */
        public List<OrderCarsBean> getOrder_cars() {
            return order_cars;
        }

        public void setOrder_cars(List<OrderCarsBean> order_cars) {
            this.order_cars = order_cars;
        }

        /**
         * Car-assignment group: a display flag, a list of dated trips and the assigned cars. Each
         * car is the parcelable DriverCarsBean declared inside this class.
         */
        public static class BusOrderCarsBean {

            /**
             * Defaults to false; setShow and isShow only store and return it.
             */
            private boolean show;
            private List<DateTravelsBean> date_travels;
            /**
             * Declared as ArrayList rather than List, so setDriver_cars accepts only an ArrayList.
             * The element type resolves to BusOrderCarsBean.DriverCarsBean, the Parcelable one,
             * not PickOrderCarsBean.DriverCarsBean.
             */
            private ArrayList<DriverCarsBean> driver_cars;

            public boolean isShow() {
                return show;
            }

            public void setShow(boolean show) {
                this.show = show;
            }

            public List<DateTravelsBean> getDate_travels() {
                return date_travels;
            }

            public void setDate_travels(List<DateTravelsBean> date_travels) {
                this.date_travels = date_travels;
            }

            /**
             * Returns the concrete ArrayList instance held by this bean, so callers can pass it
             * wherever an ArrayList of Parcelable elements is required without copying it.
             */
            public ArrayList<DriverCarsBean> getDriver_cars() {
                return driver_cars;
            }

            public void setDriver_cars(ArrayList<DriverCarsBean> driver_cars) {
                this.driver_cars = driver_cars;
            }

            /**
             * One dated trip slot: begin and end times, one nested TravelsBean route and a list of
             * cycle dates.
             */
            public static class DateTravelsBean {

                private String begin_at_time;
                private String end_at_time;
                /**
                 * Resolves to DateTravelsBean.TravelsBean, the member class declared below, which
                 * shadows the top-level TaskOrderInfoBean.TravelsBean inside this class.
                 */
                private TravelsBean travels;
                /**
                 * cycle_date holds Strings in an ArrayList, while cycle_date_pc is a List of
                 * unknown element type.
                 */
                private ArrayList<String> cycle_date;

                public ArrayList<String> getCycle_date() {
                    return cycle_date;
                }

                public void setCycle_date(ArrayList<String> cycle_date) {
                    this.cycle_date = cycle_date;
                }

                /**
                 * Because of the wildcard type, callers can read elements only as Object and
                 * cannot add anything but null without a cast.
                 */
                public List<?> getCycle_date_pc() {
                    return cycle_date_pc;
                }

                public void setCycle_date_pc(List<?> cycle_date_pc) {
                    this.cycle_date_pc = cycle_date_pc;
                }

                private List<?> cycle_date_pc;

                public String getBegin_at_time() {
                    return begin_at_time;
                }

                public void setBegin_at_time(String begin_at_time) {
                    this.begin_at_time = begin_at_time;
                }

                public String getEnd_at_time() {
                    return end_at_time;
                }

                public void setEnd_at_time(String end_at_time) {
                    this.end_at_time = end_at_time;
                }

                public TravelsBean getTravels() {
                    return travels;
                }

                public void setTravels(TravelsBean travels) {
                    this.travels = travels;
                }

                /**
                 * Route of a dated trip: start and end places with coordinates as text, an image
                 * string and a pathway of intermediate points.
                 */
                public static class TravelsBean {

                    private int id;
                    /**
                     * shuttle_type is a double here but an int in PickOrderCarsBean.TravelsBean.
                     * Moving it between the two needs an explicit narrowing cast, so (int) 1.0
                     * gives 1 and (int) 1.7 also gives 1.
                     */
                    private double shuttle_type;
                    private String travel_content;
                    private String travel_from_place;
                    private String travel_to_place;
                    private String travel_from_lat;
                    private String travel_from_lng;
                    private String travel_to_lat;
                    private String travel_to_lng;
                    private String travel_content_image;

                    public String getTravel_content_image() {
                        return travel_content_image;
                    }

                    public void setTravel_content_image(String travel_content_image) {
                        this.travel_content_image = travel_content_image;
                    }

                    /**
                     * The element type PathPointBean is not imported and not declared in any
                     * enclosing class, so it resolves to a class in this same package. The
                     * TravelPathwayBean nested below is a different type.
                     */
                    private List<PathPointBean> travel_pathway;

                    public String getTravel_content() {
                        return travel_content;
                    }

                    public void setTravel_content(String travel_content) {
                        this.travel_content = travel_content;
                    }


                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public double getShuttle_type() {
                        return shuttle_type;
                    }

                    public void setShuttle_type(double shuttle_type) {
                        this.shuttle_type = shuttle_type;
                    }

                    public String getTravel_from_lat() {
                        return travel_from_lat;
                    }

                    public void setTravel_from_lat(String travel_from_lat) {
                        this.travel_from_lat = travel_from_lat;
                    }

                    public String getTravel_from_lng() {
                        return travel_from_lng;
                    }

                    public void setTravel_from_lng(String travel_from_lng) {
                        this.travel_from_lng = travel_from_lng;
                    }

                    public String getTravel_from_place() {
                        return travel_from_place;
                    }

                    public void setTravel_from_place(String travel_from_place) {
                        this.travel_from_place = travel_from_place;
                    }

                    public String getTravel_to_lat() {
                        return travel_to_lat;
                    }

                    public void setTravel_to_lat(String travel_to_lat) {
                        this.travel_to_lat = travel_to_lat;
                    }

                    public String getTravel_to_lng() {
                        return travel_to_lng;
                    }

                    public void setTravel_to_lng(String travel_to_lng) {
                        this.travel_to_lng = travel_to_lng;
                    }

                    public String getTravel_to_place() {
                        return travel_to_place;
                    }

                    public void setTravel_to_place(String travel_to_place) {
                        this.travel_to_place = travel_to_place;
                    }

                    /**
                     * Returns the stored pathway list itself; null until setTravel_pathway is
                     * called.
                     */
                    public List<PathPointBean> getTravel_pathway() {
                        return travel_pathway;
                    }

                    public void setTravel_pathway(List<PathPointBean> travel_pathway) {
                        this.travel_pathway = travel_pathway;
                    }


                    /**
                     * Pathway point with an id, a place name and coordinates kept as Strings,
                     * unlike the doubles in PickOrderCarsBean.TravelsBean.TravelPathwayBean.
                     */
                    public static class TravelPathwayBean {

                        private int id;
                        private String travel_from_place;
                        private String travel_from_lat;
                        private String travel_from_lng;

                        public int getId() {
                            return id;
                        }

                        public void setId(int id) {
                            this.id = id;
                        }

                        public String getTravel_from_place() {
                            return travel_from_place;
                        }

                        public void setTravel_from_place(String travel_from_place) {
                            this.travel_from_place = travel_from_place;
                        }

                        public String getTravel_from_lat() {
                            return travel_from_lat;
                        }

                        public void setTravel_from_lat(String travel_from_lat) {
                            this.travel_from_lat = travel_from_lat;
                        }

                        public String getTravel_from_lng() {
                            return travel_from_lng;
                        }

                        public void setTravel_from_lng(String travel_from_lng) {
                            this.travel_from_lng = travel_from_lng;
                        }
                    }
                }
            }

            /**
             * Parcelable car assignment, so instances can be flattened into an Android Parcel and
             * rebuilt. All sixteen of its fields are written and read back by the methods at the
             * end of the class.
             */
            public static class DriverCarsBean implements Parcelable {

                private int user_car_id;
                private String car_number;
                private String car_revenue_money;
                private String my_collection_money;
                /**
                 * driver_id is a String here, whereas PickOrderCarsBean.DriverCarsBean declares it
                 * as an int.
                 */
                private String driver_id;
                private String driver_name;
                private String imei;
                private String driver_mobile;
                private int driver_status;
                private String driver_status_text;
                private String foreign_money;
                private String collection_money;

                /**
                 * Returns the stored text unchanged. car_revenue_money, foreign_money,
                 * collection_money and my_collection_money are separate Strings, and no sum of
                 * them is kept.
                 */
                public String getCar_revenue_money() {
                    return car_revenue_money;
                }

                public void setCar_revenue_money(String car_revenue_money) {
                    this.car_revenue_money = car_revenue_money;
                }


                private int car_source;
                private String remark_to_driver;
                private String out_company;
                /**
                 * Fully qualified because the simple name BusOrderCarsBean inside this class means
                 * the enclosing DataBean.BusOrderCarsBean, which declares no Drivers. The package
                 * path reaches the separate class of that name, whose Drivers must be Parcelable
                 * for writeTypedList and createTypedArrayList to compile.
                 */
                private List<com.like.cdxm.dispatch.bean.BusOrderCarsBean.Drivers> vice_drivers;

                public int getUser_car_id() {
                    return user_car_id;
                }

                public void setUser_car_id(int user_car_id) {
                    this.user_car_id = user_car_id;
                }

                public String getCar_number() {
                    return car_number;
                }

                public void setCar_number(String car_number) {
                    this.car_number = car_number;
                }


                public String getDriver_id() {
                    return driver_id;
                }

                public void setDriver_id(String driver_id) {
                    this.driver_id = driver_id;
                }

                public String getDriver_name() {
                    return driver_name;
                }

                public void setDriver_name(String driver_name) {
                    this.driver_name = driver_name;
                }

                public String getImei() {
                    return imei;
                }

                public void setImei(String imei) {
                    this.imei = imei;
                }

                public String getDriver_mobile() {
                    return driver_mobile;
                }

                public void setDriver_mobile(String driver_mobile) {
                    this.driver_mobile = driver_mobile;
                }

                public int getDriver_status() {
                    return driver_status;
                }

                public void setDriver_status(int driver_status) {
                    this.driver_status = driver_status;
                }

                public String getDriver_status_text() {
                    return driver_status_text;
                }

                public void setDriver_status_text(String driver_status_text) {
                    this.driver_status_text = driver_status_text;
                }

                public String getForeign_money() {
                    return foreign_money;
                }

                public void setForeign_money(String foreign_money) {
                    this.foreign_money = foreign_money;
                }

                public String getCollection_money() {
                    return collection_money;
                }

                public void setCollection_money(String collection_money) {
                    this.collection_money = collection_money;
                }

                public int getCar_source() {
                    return car_source;
                }

                public void setCar_source(int car_source) {
                    this.car_source = car_source;
                }

                public String getRemark_to_driver() {
                    return remark_to_driver;
                }

                public void setRemark_to_driver(String remark_to_driver) {
                    this.remark_to_driver = remark_to_driver;
                }

                public String getOut_company() {
                    return out_company;
                }

                public void setOut_company(String out_company) {
                    this.out_company = out_company;
                }

                /**
                 * Returns the stored list, whose elements are the external Drivers type. It is
                 * null when never set, a case the parcel code also carries through.
                 */
                public List<com.like.cdxm.dispatch.bean.BusOrderCarsBean.Drivers> getVice_drivers() {
                    return vice_drivers;
                }

                public void setVice_drivers(List<com.like.cdxm.dispatch.bean.BusOrderCarsBean.Drivers> vice_drivers) {
                    this.vice_drivers = vice_drivers;
                }


                public String getMy_collection_money() {
                    return my_collection_money;
                }

                public void setMy_collection_money(String my_collection_money) {
                    this.my_collection_money = my_collection_money;
                }


                /**
                 * Writes the fields in a fixed sequence: car_number, car_source, collection_money,
                 * driver_id, driver_mobile, driver_name, driver_status, driver_status_text,
                 * foreign_money, imei, car_revenue_money, my_collection_money, out_company,
                 * remark_to_driver, user_car_id, then vice_drivers. A Parcel carries no field
                 * names, so the Parcel constructor must read in exactly this sequence. The flags
                 * argument is not consulted.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.car_number);
                    dest.writeInt(this.car_source);
                    dest.writeString(this.collection_money);
                    dest.writeString(this.driver_id);
                    dest.writeString(this.driver_mobile);
                    dest.writeString(this.driver_name);
                    dest.writeInt(this.driver_status);
                    dest.writeString(this.driver_status_text);
                    dest.writeString(this.foreign_money);
                    dest.writeString(this.imei);
                    dest.writeString(this.car_revenue_money);
                    dest.writeString(this.my_collection_money);
                    dest.writeString(this.out_company);
                    dest.writeString(this.remark_to_driver);
                    dest.writeInt(this.user_car_id);
                    // Writes the vice-driver list last. A null list is recorded as absent and read
                    // back as null by createTypedArrayList, so null survives the round trip
                    // instead of becoming an empty list.
                    dest.writeTypedList(this.vice_drivers);
                }

                /**
                 * Explicit no-argument constructor, needed because declaring the Parcel
                 * constructor removes Java's implicit default one; without it, new
                 * DriverCarsBean() would not compile.
                 */
                public DriverCarsBean() {
                }

                /**
                 * Mirrors writeToParcel step by step. For example, dropping the readInt for
                 * car_source would make the next readString consume that int's slot, so
                 * collection_money and every later field would read the wrong data.
                 */
                protected DriverCarsBean(Parcel in) {
                    this.car_number = in.readString();
                    this.car_source = in.readInt();
                    this.collection_money = in.readString();
                    this.driver_id = in.readString();
                    this.driver_mobile = in.readString();
                    this.driver_name = in.readString();
                    this.driver_status = in.readInt();
                    this.driver_status_text = in.readString();
                    this.foreign_money = in.readString();
                    this.imei = in.readString();
                    this.car_revenue_money = in.readString();
                    this.my_collection_money = in.readString();
                    this.out_company = in.readString();
                    this.remark_to_driver = in.readString();
                    this.user_car_id = in.readInt();
                    // Rebuilds the vice drivers through the external Drivers class's CREATOR,
                    // matching the writeTypedList call on the write side.
                    this.vice_drivers = in.createTypedArrayList(com.like.cdxm.dispatch.bean.BusOrderCarsBean.Drivers.CREATOR);
                }

                /**
                 * Android looks up this public static field named CREATOR to unmarshal the class;
                 * createFromParcel delegates to the Parcel constructor.
                 */
                public static final Creator<DriverCarsBean> CREATOR = new Creator<DriverCarsBean>() {
                    @Override
                    public DriverCarsBean createFromParcel(Parcel source) {
                        return new DriverCarsBean(source);
                    }

                    // Returns an array of the requested size filled with nulls; a size of 0 gives
                    // an empty array.
                    @Override
                    public DriverCarsBean[] newArray(int size) {
                        return new DriverCarsBean[size];
                    }
                };

                /**
                 * Returns 0, declaring no special objects such as file descriptors in the written
                 * contents.
                 */
                @Override
                public int describeContents() {
                    return 0;
                }
            }
        }

        /**
         * Single shuttle leg, used for both send_order_cars and pick_order_cars. It stores begin
         * and end twice, once as travel_begin_at and travel_end_at and once split into date and
         * time parts, plus a route and the cars assigned.
         */
        public static class PickOrderCarsBean {

            private String travel_begin_at;
            private String travel_end_at;
            /**
             * The split date and time fields are independent of travel_begin_at and travel_end_at,
             * and nothing here keeps the two forms in agreement.
             */
            private String begin_at_date;
            private String begin_at_time;
            private String end_at_date;
            private String end_at_time;
            /**
             * Leg-level int, separate from the shuttle_type field on the route below; both are
             * stored independently and may hold different values.
             */
            private int shuttle_type;
            /**
             * Resolves to PickOrderCarsBean.TravelsBean, declared inside this class, not to the
             * top-level TravelsBean or the one under DateTravelsBean.
             */
            private TravelsBean travels;
            /**
             * Resolves to PickOrderCarsBean.DriverCarsBean, the non-parcelable variant with
             * commission, start and finish fields, and is declared as List rather than ArrayList.
             */
            private List<DriverCarsBean> driver_cars;

            public String getTravel_begin_at() {
                return travel_begin_at;
            }

            public void setTravel_begin_at(String travel_begin_at) {
                this.travel_begin_at = travel_begin_at;
            }

            public String getTravel_end_at() {
                return travel_end_at;
            }

            public void setTravel_end_at(String travel_end_at) {
                this.travel_end_at = travel_end_at;
            }

            public String getBegin_at_date() {
                return begin_at_date;
            }

            public void setBegin_at_date(String begin_at_date) {
                this.begin_at_date = begin_at_date;
            }

            public String getBegin_at_time() {
                return begin_at_time;
            }

            public void setBegin_at_time(String begin_at_time) {
                this.begin_at_time = begin_at_time;
            }

            public String getEnd_at_date() {
                return end_at_date;
            }

            public void setEnd_at_date(String end_at_date) {
                this.end_at_date = end_at_date;
            }

            public String getEnd_at_time() {
                return end_at_time;
            }

            public void setEnd_at_time(String end_at_time) {
                this.end_at_time = end_at_time;
            }

            /**
             * Returns the leg-level value only; reading it never consults travels.shuttle_type.
             */
            public int getShuttle_type() {
                return shuttle_type;
            }

            public void setShuttle_type(int shuttle_type) {
                this.shuttle_type = shuttle_type;
            }

            public TravelsBean getTravels() {
                return travels;
            }

            public void setTravels(TravelsBean travels) {
                this.travels = travels;
            }

            public List<DriverCarsBean> getDriver_cars() {
                return driver_cars;
            }

            public void setDriver_cars(List<DriverCarsBean> driver_cars) {
                this.driver_cars = driver_cars;
            }

            /**
             * Route for a shuttle leg: an id, place names and text coordinates for both ends, plus
             * pathway points whose coordinates are numeric.
             */
            public static class TravelsBean {

                private int id;
                private int shuttle_type;
                private String travel_from_place;
                private String travel_to_place;
                private String travel_from_lat;
                private String travel_from_lng;
                private String travel_to_lat;
                private String travel_to_lng;
                /**
                 * The element type is the TravelPathwayBean nested right below, not PathPointBean
                 * as in DateTravelsBean.TravelsBean.
                 */
                private List<TravelPathwayBean> travel_pathway;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getShuttle_type() {
                    return shuttle_type;
                }

                public void setShuttle_type(int shuttle_type) {
                    this.shuttle_type = shuttle_type;
                }

                public String getTravel_from_place() {
                    return travel_from_place;
                }

                public void setTravel_from_place(String travel_from_place) {
                    this.travel_from_place = travel_from_place;
                }

                public String getTravel_to_place() {
                    return travel_to_place;
                }

                public void setTravel_to_place(String travel_to_place) {
                    this.travel_to_place = travel_to_place;
                }

                public String getTravel_from_lat() {
                    return travel_from_lat;
                }

                public void setTravel_from_lat(String travel_from_lat) {
                    this.travel_from_lat = travel_from_lat;
                }

                public String getTravel_from_lng() {
                    return travel_from_lng;
                }

                public void setTravel_from_lng(String travel_from_lng) {
                    this.travel_from_lng = travel_from_lng;
                }

                public String getTravel_to_lat() {
                    return travel_to_lat;
                }

                public void setTravel_to_lat(String travel_to_lat) {
                    this.travel_to_lat = travel_to_lat;
                }

                public String getTravel_to_lng() {
                    return travel_to_lng;
                }

                public void setTravel_to_lng(String travel_to_lng) {
                    this.travel_to_lng = travel_to_lng;
                }

                public List<TravelPathwayBean> getTravel_pathway() {
                    return travel_pathway;
                }

                public void setTravel_pathway(List<TravelPathwayBean> travel_pathway) {
                    this.travel_pathway = travel_pathway;
                }

                /**
                 * Pathway point whose coordinates are doubles, so an unset point reads 0.0, 0.0
                 * rather than null.
                 */
                public static class TravelPathwayBean {

                    private int id;
                    private String travel_from_place;
                    private double travel_from_lat;
                    private double travel_from_lng;

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public String getTravel_from_place() {
                        return travel_from_place;
                    }

                    public void setTravel_from_place(String travel_from_place) {
                        this.travel_from_place = travel_from_place;
                    }

                    /**
                     * Returns a primitive double, so an unset latitude comes back as 0.0 and
                     * cannot be told apart from an actual 0.0.
                     */
                    public double getTravel_from_lat() {
                        return travel_from_lat;
                    }

                    public void setTravel_from_lat(double travel_from_lat) {
                        this.travel_from_lat = travel_from_lat;
                    }

                    public double getTravel_from_lng() {
                        return travel_from_lng;
                    }

                    public void setTravel_from_lng(double travel_from_lng) {
                        this.travel_from_lng = travel_from_lng;
                    }
                }
            }

            /**
             * Car assignment on a shuttle leg. It is not Parcelable, so unlike
             * BusOrderCarsBean.DriverCarsBean it cannot be written to a Parcel as it stands.
             */
            public static class DriverCarsBean {

                private int user_car_id;
                private String car_number;
                private String car_revenue_money;
                /**
                 * driver_id is an int here; the getter cannot tell a 0 that was never set from a
                 * real 0.
                 */
                private int driver_id;
                private String driver_name;
                private String imei;
                private String driver_mobile;
                /**
                 * started is an int flag that sits beside the start_at and finish_at strings;
                 * nothing here keeps the flag and the timestamps consistent.
                 */
                private int started;
                private int driver_status;
                private String driver_status_text;
                private String foreign_money;
                private String collection_money;
                private String salesman_commission;
                private String customer_commission;
                private String out_company;
                private int car_source;
                private String my_collection_money;
                private String finish_at;
                private String start_at;
                /**
                 * The simple name Drivers resolves to TaskOrderInfoBean.Drivers, because neither
                 * this class, PickOrderCarsBean nor DataBean declares a Drivers member.
                 */
                private List<Drivers> vice_drivers;
                private String end_at_date;
                private String begin_at_date;
                /**
                 * id sits alongside user_car_id and driver_id as a separate int. Each has its own
                 * setter, and none is derived from another.
                 */
                private int id;
                private String remark_to_driver;

                public String getBegin_at_date() {
                    return begin_at_date;
                }

                public void setBegin_at_date(String begin_at_date) {
                    this.begin_at_date = begin_at_date;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getRemark_to_driver() {
                    return remark_to_driver;
                }

                public void setRemark_to_driver(String remark_to_driver) {
                    this.remark_to_driver = remark_to_driver;
                }

                public String getEnd_at_date() {
                    return end_at_date;
                }

                public void setEnd_at_date(String end_at_date) {
                    this.end_at_date = end_at_date;
                }

                public String getCar_revenue_money() {
                    return car_revenue_money;
                }

                public void setCar_revenue_money(String car_revenue_money) {
                    this.car_revenue_money = car_revenue_money;
                }

                public String getCustomer_commission() {
                    return customer_commission;
                }

                public void setCustomer_commission(String customer_commission) {
                    this.customer_commission = customer_commission;
                }

                public String getSalesman_commission() {
                    return salesman_commission;
                }

                public void setSalesman_commission(String salesman_commission) {
                    this.salesman_commission = salesman_commission;
                }

                public int getUser_car_id() {
                    return user_car_id;
                }

                public void setUser_car_id(int user_car_id) {
                    this.user_car_id = user_car_id;
                }

                public String getCar_number() {
                    return car_number;
                }

                public void setCar_number(String car_number) {
                    this.car_number = car_number;
                }

                public int getDriver_id() {
                    return driver_id;
                }

                public void setDriver_id(int driver_id) {
                    this.driver_id = driver_id;
                }

                public String getDriver_name() {
                    return driver_name;
                }

                public void setDriver_name(String driver_name) {
                    this.driver_name = driver_name;
                }

                public String getImei() {
                    return imei;
                }

                public void setImei(String imei) {
                    this.imei = imei;
                }

                public String getDriver_mobile() {
                    return driver_mobile;
                }

                public void setDriver_mobile(String driver_mobile) {
                    this.driver_mobile = driver_mobile;
                }

                /**
                 * Returns the raw int flag; any meaning of its values is left to callers.
                 */
                public int getStarted() {
                    return started;
                }

                public void setStarted(int started) {
                    this.started = started;
                }

                public int getDriver_status() {
                    return driver_status;
                }

                public void setDriver_status(int driver_status) {
                    this.driver_status = driver_status;
                }

                public String getDriver_status_text() {
                    return driver_status_text;
                }

                public void setDriver_status_text(String driver_status_text) {
                    this.driver_status_text = driver_status_text;
                }

                public String getForeign_money() {
                    return foreign_money;
                }

                public void setForeign_money(String foreign_money) {
                    this.foreign_money = foreign_money;
                }

                public String getCollection_money() {
                    return collection_money;
                }

                public void setCollection_money(String collection_money) {
                    this.collection_money = collection_money;
                }


                public String getOut_company() {
                    return out_company;
                }

                public void setOut_company(String out_company) {
                    this.out_company = out_company;
                }

                public List<Drivers> getVice_drivers() {
                    return vice_drivers;
                }

                public void setVice_drivers(List<Drivers> vice_drivers) {
                    this.vice_drivers = vice_drivers;
                }

                public int getCar_source() {
                    return car_source;
                }

                public void setCar_source(int car_source) {
                    this.car_source = car_source;
                }

                public String getMy_collection_money() {
                    return my_collection_money;
                }

                public void setMy_collection_money(String my_collection_money) {
                    this.my_collection_money = my_collection_money;
                }

                public String getFinish_at() {
                    return finish_at;
                }

                public void setFinish_at(String finish_at) {
                    this.finish_at = finish_at;
                }

                public String getStart_at() {
                    return start_at;
                }

                public void setStart_at(String start_at) {
                    this.start_at = start_at;
                }
            }
        }

        /**
         * Flat car assignment used by DataBean.order_cars. It combines driver, car, money,
         * schedule date and time, and progress fields in one record instead of nesting a route.
         */
        public static class OrderCarsBean {

            private int id;
            private int started;
            private String start_at;
            private String finish_at;
            private String out_company;
            private String my_collection_money;
            private String driver_name;
            private String driver_mobile;
            /**
             * driver_id is an int, while the vice-driver ids in the nested Drivers are Strings.
             */
            private int driver_id;
            private String travel_begin_at;
            private String travel_end_at;
            private String begin_at_date;
            private String begin_at_time;
            private String end_at_date;
            private String end_at_time;
            private String customer_commission;
            private String salesman_commission;
            private String car_revenue_money;
            private int user_car_id;
            private String remark_to_driver;
            private String foreign_money;
            private String collection_money;
            private int driver_status;
            private String driver_status_text;
            private String car_number;
            private int car_source;
            /**
             * Resolves to OrderCarsBean.Drivers, the member class declared at the end of this
             * class, which shadows TaskOrderInfoBean.Drivers here.
             */
            private List<Drivers> vice_drivers;

            public String getCustomer_commission() {
                return customer_commission;
            }

            public void setCustomer_commission(String customer_commission) {
                this.customer_commission = customer_commission;
            }

            public String getSalesman_commission() {
                return salesman_commission;
            }

            public void setSalesman_commission(String salesman_commission) {
                this.salesman_commission = salesman_commission;
            }

            public String getCar_revenue_money() {
                return car_revenue_money;
            }

            public void setCar_revenue_money(String car_revenue_money) {
                this.car_revenue_money = car_revenue_money;
            }

            public String getStart_at() {
                return start_at;
            }

            public void setStart_at(String start_at) {
                this.start_at = start_at;
            }

            public String getFinish_at() {
                return finish_at;
            }

            public void setFinish_at(String finish_at) {
                this.finish_at = finish_at;
            }

            public String getOut_company() {
                return out_company;
            }

            public void setOut_company(String out_company) {
                this.out_company = out_company;
            }

            public int getStarted() {
                return started;
            }

            public void setStarted(int started) {
                this.started = started;
            }

            /**
             * imei is declared in the middle of the class after some accessors. Its placement does
             * not matter to the compiler, but it is easy to miss when listing the fields.
             */
            private String imei;

            public String getImei() {
                return imei;
            }

            public void setImei(String imei) {
                this.imei = imei;
            }

            public String getMy_collection_money() {
                return my_collection_money;
            }

            public void setMy_collection_money(String my_collection_money) {
                this.my_collection_money = my_collection_money;
            }

            /**
             * Returns the stored list itself; null until setVice_drivers is called.
             */
            public List<Drivers> getVice_drivers() {
                return vice_drivers;
            }

            public void setVice_drivers(List<Drivers> vice_drivers) {
                this.vice_drivers = vice_drivers;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }


            public String getDriver_name() {
                return driver_name;
            }

            public void setDriver_name(String driver_name) {
                this.driver_name = driver_name;
            }

            public String getDriver_mobile() {
                return driver_mobile;
            }

            public void setDriver_mobile(String driver_mobile) {
                this.driver_mobile = driver_mobile;
            }

            public int getDriver_id() {
                return driver_id;
            }

            public void setDriver_id(int driver_id) {
                this.driver_id = driver_id;
            }

            public String getTravel_begin_at() {
                return travel_begin_at;
            }

            public void setTravel_begin_at(String travel_begin_at) {
                this.travel_begin_at = travel_begin_at;
            }

            public String getTravel_end_at() {
                return travel_end_at;
            }

            public void setTravel_end_at(String travel_end_at) {
                this.travel_end_at = travel_end_at;
            }

            public String getBegin_at_date() {
                return begin_at_date;
            }

            public void setBegin_at_date(String begin_at_date) {
                this.begin_at_date = begin_at_date;
            }

            public String getBegin_at_time() {
                return begin_at_time;
            }

            public void setBegin_at_time(String begin_at_time) {
                this.begin_at_time = begin_at_time;
            }

            public String getEnd_at_date() {
                return end_at_date;
            }

            public void setEnd_at_date(String end_at_date) {
                this.end_at_date = end_at_date;
            }

            public String getEnd_at_time() {
                return end_at_time;
            }

            public void setEnd_at_time(String end_at_time) {
                this.end_at_time = end_at_time;
            }


            public int getUser_car_id() {
                return user_car_id;
            }

            public void setUser_car_id(int user_car_id) {
                this.user_car_id = user_car_id;
            }

            public String getRemark_to_driver() {
                return remark_to_driver;
            }

            public void setRemark_to_driver(String remark_to_driver) {
                this.remark_to_driver = remark_to_driver;
            }

            public String getForeign_money() {
                return foreign_money;
            }

            public void setForeign_money(String foreign_money) {
                this.foreign_money = foreign_money;
            }

            public String getCollection_money() {
                return collection_money;
            }

            public void setCollection_money(String collection_money) {
                this.collection_money = collection_money;
            }

            public int getDriver_status() {
                return driver_status;
            }

            public void setDriver_status(int driver_status) {
                this.driver_status = driver_status;
            }

            public String getDriver_status_text() {
                return driver_status_text;
            }

            public void setDriver_status_text(String driver_status_text) {
                this.driver_status_text = driver_status_text;
            }

            public String getCar_number() {
                return car_number;
            }

            public void setCar_number(String car_number) {
                this.car_number = car_number;
            }

            public int getCar_source() {
                return car_source;
            }

            public void setCar_source(int car_source) {
                this.car_source = car_source;
            }

            /**
             * Vice-driver entry for OrderCarsBean. It has the same three String fields as
             * TaskOrderInfoBean.Drivers but is a separate type, so a list of one cannot be
             * assigned to a list of the other without copying.
             */
            public static class Drivers {

                private String driver_id;
                private String driver_name;
                private String driver_mobile;

                public String getDriver_id() {
                    return driver_id;
                }

                public void setDriver_id(String driver_id) {
                    this.driver_id = driver_id;
                }

                public String getDriver_name() {
                    return driver_name;
                }

                public void setDriver_name(String driver_name) {
                    this.driver_name = driver_name;
                }

                public String getDriver_mobile() {
                    return driver_mobile;
                }

                public void setDriver_mobile(String driver_mobile) {
                    this.driver_mobile = driver_mobile;
                }
            }
        }
    }
}

/*
 * Models a fee-detail record: status, an int status_code and message wrap one DataBean whose
 * fields carry start and end times, order and car identifiers, itemised costs as strings, audit
 * data, images, drivers and custom fields. All three classes implement Parcelable, so the whole
 * tree can be flattened into a Parcel and rebuilt. Each writeToParcel writes its fields in a fixed
 * order, and the matching Parcel constructor, reached through the class's CREATOR, reads them back
 * in that same order. Nesting is delegated: the outer object writes its DataBean with
 * writeParcelable, and DataBean writes its driver and custom-field lists as typed lists.
 */
package com.like.cdxm.bills.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.like.cdxm.customfeild.bean.CustomFeildListBean;

import java.util.List;

public class MoneyDetailBean implements Parcelable {

    /**
     * data : {"saas_order_id":73,"saas_order_car_id":75,"begin_at":"2017-08-31 11:37:48","end_at":"2017-08-31 13:37:48","saas_car_id":"43","car_number":"56897454170","order_num":"1505161708160012","park_money":"0.00","toll_money":"0.00","oil_money":"0.00","current_km":"0","meal_money":"00.0","hotel_money":"00.0","water_money":"00.0","maintain_money":"00.0","repair_money":"00.0","other_money":"0.00","total_money":"0","remark":"","audit_status":1,"audit_remark":"","fee_id":29,"images":[]}
     * status : success
     * status_code : 0
     * message :
     */

    private DataBean data;
    private String status;
    /**
     * An int, so a value that is never set reads as 0 rather than null, unlike the string fields
     * around it.
     */
    private int status_code;
    private String message;

    /**
     * Reads status, status_code, message and then data, the exact order writeToParcel writes them;
     * reading in any other order would hand each value to the wrong field.
     */
    protected MoneyDetailBean(Parcel in) {
        status = in.readString();
        status_code = in.readInt();
        message = in.readString();
        // The class loader is passed so the Parcel can resolve DataBean from the class name that
        // writeParcelable stored. A null data written earlier comes back as null.
        data = in.readParcelable(DataBean.class.getClassLoader());
    }

    /**
     * Android finds this public static field by name when it unmarshals a MoneyDetailBean.
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates an empty
     * array of the requested size.
     */
    public static final Creator<MoneyDetailBean> CREATOR = new Creator<MoneyDetailBean>() {
        @Override
        public MoneyDetailBean createFromParcel(Parcel in) {
            return new MoneyDetailBean(in);
        }

        @Override
        public MoneyDetailBean[] newArray(int size) {
            return new MoneyDetailBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes status, status_code and message first and data last; the Parcel constructor
        // depends on this exact order.
        dest.writeString(status);
        dest.writeInt(status_code);
        dest.writeString(message);
        // writeParcelable records DataBean's class name before its fields, so readParcelable can
        // find DataBean.CREATOR; the flags pass through unchanged.
        dest.writeParcelable(data, flags);
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the flattened content holds a file descriptor.
        return 0;
    }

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Carries one fee record: order and car ids, times, itemised costs and kilometres as strings,
     * audit status and remark, timestamps, a fee id, image strings, drivers and custom fields. Its
     * fields are declared between the accessors rather than in one block, so scan the whole class
     * when adding one.
     */
    public static class DataBean implements Parcelable {
        /**
         * saas_order_id : 73
         * saas_order_car_id : 75
         * begin_at : 2017-08-31 11:37:48
         * end_at : 2017-08-31 13:37:48
         * saas_car_id : 43
         * car_number : 56897454170
         * order_num : 1505161708160012
         * park_money : 0.00    停车费
         * toll_money : 0.00    路费
         * oil_money : 0.00    油费
         * current_km : 0     行驶里程
         * meal_money : 00.0   餐费
         * hotel_money : 00.0   住宿费
         * water_money : 00.0   洗车费
         * maintain_money : 00.0   维修费
         * repair_money : 00.0
         * other_money : 0.00   补贴费
         * total_money : 0      总费用
         * remark :       备注
         * audit_status : 1
         * audit_remark :
         * fee_id : 29
         * images : []
         */

        private int saas_order_id;
        private int saas_order_car_id;
        private String begin_at;
        private String end_at;
        private String saas_car_id;
        private String car_number;
        private String order_num;
        /**
         * Money and mileage fields keep the strings as received, for example "00.0" or "0.00" in
         * the sample, so any sum or comparison must parse them first; any of them can be null when
         * a key is missing.
         */
        private String park_money;
        private String toll_money;
        private String oil_money;
        private String current_km;
        private String meal_money;
        private String hotel_money;
        private String water_money;
        private String maintain_money;
        private String repair_money;
        private String driver_salary;//司机工资
        private String etc_money;//ETC费
        private String elect_money;//电费
        private String washing_money;//洗车/保养费
        private String other_money;
        /**
         * total_money is stored as given and is not recomputed from the itemised fields anywhere
         * in this class.
         */
        private String total_money;
        private String remark;
        /**
         * An int, so an absent audit_status reads as 0.
         */
        private int audit_status;
        private String audit_remark;

        public String getElect_money() {
            return elect_money;
        }

        public void setElect_money(String elect_money) {
            this.elect_money = elect_money;
        }

        public String getEtc_money() {
            return etc_money;
        }

        public void setEtc_money(String etc_money) {
            this.etc_money = etc_money;
        }

        private String audit_at;//审核时间

        public String getPaid_money() {
            return paid_money;
        }

        public void setPaid_money(String paid_money) {
            this.paid_money = paid_money;
        }

        private String paid_money;//已结款金额

        public String getFee_type() {
            return fee_type;
        }

        public void setFee_type(String fee_type) {
            this.fee_type = fee_type;
        }

        private String fee_type;//费用类型

        public String getRebate() {
            return rebate;
        }

        public void setRebate(String rebate) {
            this.rebate = rebate;
        }

        private String rebate;//回扣

        public String getDriver_salary() {
            return driver_salary;
        }

        public void setDriver_salary(String driver_salary) {
            this.driver_salary = driver_salary;
        }

        public String getWashing_money() {
            return washing_money;
        }

        public void setWashing_money(String washing_money) {
            this.washing_money = washing_money;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        private String created_at;//创建时间

        public List<Drivers> getDriver() {
            return driver;
        }

        public void setDriver(List<Drivers> driver) {
            this.driver = driver;
        }

        /**
         * Each entry is a Drivers object. The list is parceled with writeTypedList, so its element
         * type must stay Parcelable.
         */
        private List<Drivers> driver;//司机

        public List<CustomFeildListBean.DataBean.ListBean> getDefinable_fields() {
            return definable_fields;
        }

        public void setDefinable_fields(List<CustomFeildListBean.DataBean.ListBean> definable_fields) {
            this.definable_fields = definable_fields;
        }

        /**
         * Its elements come from CustomFeildListBean and are rebuilt through that type's CREATOR
         * when unparceled.
         */
        private List<CustomFeildListBean.DataBean.ListBean> definable_fields;//自定义字段

        public String getAudit_at() {
            return audit_at;
        }

        public void setAudit_at(String audit_at) {
            this.audit_at = audit_at;
        }


        /**
         * An int, so an absent fee_id reads as 0.
         */
        private int fee_id;
        /**
         * Image entries are plain strings; the sample holds an empty list.
         */
        private List<String> images;

        public String getOrder_num() {
            return order_num;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
        }

        public int getSaas_order_id() {
            return saas_order_id;
        }

        public void setSaas_order_id(int saas_order_id) {
            this.saas_order_id = saas_order_id;
        }

        public int getSaas_order_car_id() {
            return saas_order_car_id;
        }

        public void setSaas_order_car_id(int saas_order_car_id) {
            this.saas_order_car_id = saas_order_car_id;
        }

        public String getBegin_at() {
            return begin_at;
        }

        public void setBegin_at(String begin_at) {
            this.begin_at = begin_at;
        }

        public String getEnd_at() {
            return end_at;
        }

        public void setEnd_at(String end_at) {
            this.end_at = end_at;
        }

        public String getSaas_car_id() {
            return saas_car_id;
        }

        public void setSaas_car_id(String saas_car_id) {
            this.saas_car_id = saas_car_id;
        }

        public String getCar_number() {
            return car_number;
        }

        public void setCar_number(String car_number) {
            this.car_number = car_number;
        }

        public String getPark_money() {
            return park_money;
        }

        public void setPark_money(String park_money) {
            this.park_money = park_money;
        }

        public String getToll_money() {
            return toll_money;
        }

        public void setToll_money(String toll_money) {
            this.toll_money = toll_money;
        }

        public String getOil_money() {
            return oil_money;
        }

        public void setOil_money(String oil_money) {
            this.oil_money = oil_money;
        }

        public String getCurrent_km() {
            return current_km;
        }

        public void setCurrent_km(String current_km) {
            this.current_km = current_km;
        }

        public String getMeal_money() {
            return meal_money;
        }

        public void setMeal_money(String meal_money) {
            this.meal_money = meal_money;
        }

        public String getHotel_money() {
            return hotel_money;
        }

        public void setHotel_money(String hotel_money) {
            this.hotel_money = hotel_money;
        }

        public String getWater_money() {
            return water_money;
        }

        public void setWater_money(String water_money) {
            this.water_money = water_money;
        }

        public String getMaintain_money() {
            return maintain_money;
        }

        public void setMaintain_money(String maintain_money) {
            this.maintain_money = maintain_money;
        }

        public String getRepair_money() {
            return repair_money;
        }

        public void setRepair_money(String repair_money) {
            this.repair_money = repair_money;
        }

        public String getOther_money() {
            return other_money;
        }

        public void setOther_money(String other_money) {
            this.other_money = other_money;
        }

        public String getTotal_money() {
            return total_money;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getAudit_status() {
            return audit_status;
        }

        public void setAudit_status(int audit_status) {
            this.audit_status = audit_status;
        }

        public String getAudit_remark() {
            return audit_remark;
        }

        public void setAudit_remark(String audit_remark) {
            this.audit_remark = audit_remark;
        }

        public int getFee_id() {
            return fee_id;
        }

        public void setFee_id(int fee_id) {
            this.fee_id = fee_id;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        /**
         * Builds an empty record in code; every field starts at null or 0 until set.
         */
        public DataBean() {
        }

        /**
         * Writes all 34 fields in a fixed order. The four ints go through writeInt at their
         * positions and the strings through writeString, followed by the image list and the two
         * typed lists, ending with fee_type and paid_money. The Parcel constructor reads them back
         * in exactly this sequence, so a field added here must be added at the same position
         * there.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.saas_order_id);
            dest.writeInt(this.saas_order_car_id);
            dest.writeString(this.begin_at);
            dest.writeString(this.end_at);
            dest.writeString(this.saas_car_id);
            dest.writeString(this.car_number);
            dest.writeString(this.order_num);
            dest.writeString(this.park_money);
            dest.writeString(this.toll_money);
            dest.writeString(this.oil_money);
            dest.writeString(this.current_km);
            dest.writeString(this.meal_money);
            dest.writeString(this.hotel_money);
            dest.writeString(this.water_money);
            dest.writeString(this.maintain_money);
            dest.writeString(this.repair_money);
            dest.writeString(this.driver_salary);
            dest.writeString(this.etc_money);
            dest.writeString(this.elect_money);
            dest.writeString(this.washing_money);
            dest.writeString(this.other_money);
            dest.writeString(this.total_money);
            dest.writeString(this.remark);
            dest.writeInt(this.audit_status);
            dest.writeString(this.audit_remark);
            dest.writeString(this.audit_at);
            dest.writeString(this.created_at);
            dest.writeInt(this.fee_id);
            dest.writeString(this.rebate);
            // A null images list is written as a length of -1 and comes back as null, not as an
            // empty list.
            dest.writeStringList(this.images);
            // writeTypedList writes each element's fields without its class name, so the reader
            // must supply the matching CREATOR; a null list again round-trips as null.
            dest.writeTypedList(this.definable_fields);
            dest.writeTypedList(this.driver);
            // fee_type and paid_money come last, and the final reads in the Parcel constructor
            // follow the same order.
            dest.writeString(this.fee_type);
            dest.writeString(this.paid_money);
        }

        /**
         * Mirrors writeToParcel, using readInt for the int fields and readString for the strings
         * in identical order; a single mismatch shifts every later value into the wrong field.
         */
        protected DataBean(Parcel in) {
            this.saas_order_id = in.readInt();
            this.saas_order_car_id = in.readInt();
            this.begin_at = in.readString();
            this.end_at = in.readString();
            this.saas_car_id = in.readString();
            this.car_number = in.readString();
            this.order_num = in.readString();
            this.park_money = in.readString();
            this.toll_money = in.readString();
            this.oil_money = in.readString();
            this.current_km = in.readString();
            this.meal_money = in.readString();
            this.hotel_money = in.readString();
            this.water_money = in.readString();
            this.maintain_money = in.readString();
            this.repair_money = in.readString();
            this.driver_salary = in.readString();
            this.etc_money = in.readString();
            this.elect_money = in.readString();
            this.washing_money = in.readString();
            this.other_money = in.readString();
            this.total_money = in.readString();
            this.remark = in.readString();
            this.audit_status = in.readInt();
            this.audit_remark = in.readString();
            this.audit_at = in.readString();
            this.created_at = in.readString();
            this.fee_id = in.readInt();
            this.rebate = in.readString();
            this.images = in.createStringArrayList();
            // The CREATOR given here must belong to the same type that writeTypedList wrote, or
            // the fields decode as the wrong type.
            this.definable_fields = in.createTypedArrayList(CustomFeildListBean.DataBean.ListBean.CREATOR);
            this.driver = in.createTypedArrayList(Drivers.CREATOR);
            this.fee_type = in.readString();
            this.paid_money = in.readString();
        }

        /**
         * Android looks up this field by name to rebuild a DataBean, including when the outer
         * object's readParcelable restores its data field.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Holds one driver's id, name and mobile as strings. It is parceled as three strings in
         * that order and read back the same way by its Parcel constructor, and DataBean rebuilds
         * its driver list through this class's CREATOR.
         */
        public static class Drivers implements Parcelable {
            /**
             * driver_id : 1
             * driver_name : 1
             * driver_mobile : 1
             * */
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

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.driver_id);
                dest.writeString(this.driver_name);
                dest.writeString(this.driver_mobile);
            }

            /**
             * Creates a driver in code with all three fields null until they are set.
             */
            public Drivers() {
            }

            protected Drivers(Parcel in) {
                this.driver_id = in.readString();
                this.driver_name = in.readString();
                this.driver_mobile = in.readString();
            }

            public static final Creator<Drivers> CREATOR = new Creator<Drivers>() {
                @Override
                public Drivers createFromParcel(Parcel source) {
                    return new Drivers(source);
                }

                @Override
                public Drivers[] newArray(int size) {
                    return new Drivers[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }
        }
    }
}

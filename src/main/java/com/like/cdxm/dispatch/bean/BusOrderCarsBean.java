/*
 * Holds a Parcelable record of a secondary driver's name and mobile. It is nested in an otherwise
 * empty outer class and can travel in Intents and Bundles.
 */
package com.like.cdxm.dispatch.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BusOrderCarsBean {

    /**
     * 副班司机
     */
    public static class Drivers implements Parcelable {
        private String driver_name;
        private String driver_mobile;

        public String getDriver_name() {
            return driver_name;
        }

        public String getDriver_mobile() {
            return driver_mobile;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must match the reads in the Parcel constructor, name first and then
            // mobile, or the two values swap on arrival.
            dest.writeString(this.driver_name);
            dest.writeString(this.driver_mobile);
        }

        public Drivers() {
        }

        protected Drivers(Parcel in) {
            this.driver_name = in.readString();
            this.driver_mobile = in.readString();
        }

        /**
         * Android uses this static CREATOR to rebuild Drivers objects and arrays from a Parcel.
         */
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
    }
}

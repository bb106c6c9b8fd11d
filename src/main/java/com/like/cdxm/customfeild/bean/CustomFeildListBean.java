/*
 * Holds the custom field entry type nested inside the response bean. ListBean is Parcelable, so
 * entries can be put in a Bundle or Intent and rebuilt through CREATOR.
 */
package com.like.cdxm.customfeild.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomFeildListBean {

    public static class DataBean {

        /**
         * 自定义字段
         */
        public static class ListBean implements Parcelable {
            private String name;
            private String value;
            /**
             * The shown code only reads this flag; nothing here enforces it.
             */
            private int is_required;//1必填

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public int getIs_required() {
                return is_required;
            }

            @Override
            public int describeContents() {
                // Zero, since the parcel holds no file descriptors.
                return 0;
            }

            /**
             * Write order is name, value, is_required. The Parcel constructor must read back in
             * exactly this order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.name);
                dest.writeString(this.value);
                dest.writeInt(this.is_required);
            }

            public ListBean() {
            }

            /**
             * Reads fields in the same order writeToParcel wrote them. Swapping any two lines
             * would put the wrong strings in the wrong fields.
             */
            protected ListBean(Parcel in) {
                this.name = in.readString();
                this.value = in.readString();
                this.is_required = in.readInt();
            }

            /**
             * Parcelable requires this public static CREATOR field to rebuild a ListBean from a
             * Parcel.
             */
            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel source) {
                    return new ListBean(source);
                }

                @Override
                public ListBean[] newArray(int size) {
                    // The new array holds only nulls; Parcel fills its slots.
                    return new ListBean[size];
                }
            };
        }
    }
}

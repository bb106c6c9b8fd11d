/*
 * Wraps a single integer count inside a nested data object; only getters, nothing here sets the
 * fields.
 */
package com.like.cdxm.dispatch.bean;

public class TimeOutCount {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int count;

        public int getCount() {
            return count;
        }
    }
}

/*
 * Event that carries a chosen driver back. The sender sets the position, a main-driver flag and a
 * task type, and the driver's id, name and mobile are read through getters only.
 */
package com.like.cdxm.dispatch.bean;

/**
 * 选择司机后回传
 */
public class EventChooseCustomerBean {

    private int position;
    private boolean isMainDriver;
    private int taskType;
    private String driver_id;
    private String driver_name;
    private String driver_mobile;

    public int getPosition() {
        return position;
    }

    public boolean isMainDriver() {
        return isMainDriver;
    }

    public int getTaskType() {
        return taskType;
    }

    public String getDriver_id() {
        return driver_id;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public String getDriver_mobile() {
        return driver_mobile;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * The setter drops the "is" prefix and pairs with the boolean getter isMainDriver().
     */
    public void setMainDriver(boolean mainDriver) {
        isMainDriver = mainDriver;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }
}

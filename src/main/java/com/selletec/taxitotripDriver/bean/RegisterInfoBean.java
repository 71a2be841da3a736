/*
 * The reply carrying a car_id as an int, which reads 0 unless the reply sets it.
 */
package com.selletec.taxitotripDriver.bean;

public class RegisterInfoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int car_id;

        public int getCar_id() {
            return car_id;
        }
    }
}

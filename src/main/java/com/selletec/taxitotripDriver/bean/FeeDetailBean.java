/*
 * Each line pairs a name with a double amount; the list stays null unless the reply carries data.
 */
package com.selletec.taxitotripDriver.bean;

import java.util.List;

/**
 * The fee lines of a guide order.
 */
public class FeeDetailBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private double amount;

        public String getName() {
            return name;
        }

        public double getAmount() {
            return amount;
        }
    }
}

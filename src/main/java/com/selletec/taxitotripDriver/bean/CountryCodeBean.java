/*
 * The reply listing countries, each with a display name and a code string; the code is returned as
 * given and not parsed here.
 */
package com.selletec.taxitotripDriver.bean;

import java.util.List;

public class CountryCodeBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String code;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }
    }
}

package com.selletec.taxitotripDriver.bean;

/**
 * The reply to log in and to register: the session's token and the driver's state.
 */
public class LoginBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String token;
        private int driver_id;
        /** 1 may work; others are still registering or under review. */
        private int status;
        private String amount;

        public String getToken() {
            return token;
        }

        public int getDriver_id() {
            return driver_id;
        }

        public int getStatus() {
            return status;
        }

        public String getAmount() {
            return amount;
        }
    }
}

/*
 * A single account entry with account, holder name, bank address and bank code. These are the same
 * four fields that Request.setWithdrawals posts, so a withdrawal can be filled in from it.
 */
package com.selletec.taxitotripDriver.bean;

/**
 * The account last used for one withdrawal type.
 */
public class PayAccountInfoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String account;
        private String name;
        private String bank_address;
        private String bank_code;

        public String getAccount() {
            return account;
        }

        public String getName() {
            return name;
        }

        public String getBank_address() {
            return bank_address;
        }

        public String getBank_code() {
            return bank_code;
        }
    }
}

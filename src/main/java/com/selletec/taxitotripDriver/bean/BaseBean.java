/*
 * Holds the boolean code and the text msg that every reply carries; each subclass adds its own
 * data field.
 */
package com.selletec.taxitotripDriver.bean;

/**
 * The backend's reply shape: {"status":200,"code":true,"msg":"...","data":...}.
 */
public class BaseBean {
    private boolean code;
    private String msg;

    public boolean isCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}

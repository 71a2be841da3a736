/*
 * Builds the parameters for each backend call and hands them to AsyncUtils.post or AsyncUtils.get
 * with a fixed request code, so one callback can tell the replies apart. The calls share no state,
 * and each request code appears only once in this class. Calls with nothing to send, or with their
 * values in the URL, use get.
 */
package com.selletec.taxitotripDriver.http;

import android.content.Context;

import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * One call per backend request. The request code that each passes on is the one its screen's
 * success() switches on.
 */
public class Request {

    /**
     * All six values go out as form fields under the backend's snake_case keys; for example,
     * countryCode is sent as country_code.
     */
    public static void register(Context context, String account, String code, String password, String referrer, String countryCode, int type, AsyncUtils.AsyncCallback callback) {
        RequestParams params = new RequestParams();
        params.put("account", account);
        params.put("code", code);
        params.put("password", password);
        params.put("referrer", referrer);
        params.put("country_code", countryCode);
        params.put("type", type);
        AsyncUtils.post(context, Api.REGISTER, params, 1000, callback);
    }

    /**
     * Posts only the account and password; unlike register, no code or country code is sent.
     */
    public static void login(Context context, String account, String password, AsyncUtils.AsyncCallback callback) {
        RequestParams params = new RequestParams();
        params.put("account", account);
        params.put("password", password);
        AsyncUtils.post(context, Api.LOGIN, params, 1001, callback);
    }

    /**
     * sex and carType go out as numbers, while the names and the plate number go out as text.
     */
    public static void setRegisterInfo(Context context, String firstName, String lastName, int sex, int carType, String plateNumber, AsyncUtils.AsyncCallback callback) {
        RequestParams params = new RequestParams();
        params.put("first_name", firstName);
        params.put("last_name", lastName);
        params.put("sex", sex);
        params.put("car_type", carType);
        params.put("plate_number", plateNumber);
        AsyncUtils.post(context, Api.REGISTER_INFO, params, 1002, callback);
    }

    public static void setRegisterFinish(Context context, String jobNumber, AsyncUtils.AsyncCallback callback) {
        RequestParams params = new RequestParams();
        params.put("job_number", jobNumber);
        AsyncUtils.post(context, Api.REGISTER_FINISH, params, 1003, callback);
    }

    /** type 1 sends the code to a phone number, 2 to an email address. */
    public static void getSmsCode(Context context, String account, String countryCode, int type, AsyncUtils.AsyncCallback callback) {
        RequestParams params = new RequestParams();
        params.put("account", account);
        params.put("country_code", countryCode);
        params.put("type", type);
        AsyncUtils.post(context, Api.GET_SMS_CODE, params, 1004, callback);
    }

    public static void setUploadImg(Context context, File file, int type, AsyncUtils.AsyncCallback callback) {
        RequestParams params = new RequestParams();
        // If the file can't be opened, the stack trace is printed and the request is still posted
        // without the file field.
        try {
            params.put("file", file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // type is added whether or not the file part was added.
        params.put("type", type);
        AsyncUtils.post(context, Api.UPLOAD_IMG, params, 1005, callback);
    }

    public static void getLoginCode(Context context, AsyncUtils.AsyncCallback callback) {
        AsyncUtils.get(context, Api.GET_LOGIN_CODE, 1006, callback);
    }

    /**
     * The amount goes out as text, as typed, together with the same account fields that
     * PayAccountInfoBean holds.
     */
    public static void setWithdrawals(Context context, String amount, String account, String name, String bankAddress, String bankCode, int type, AsyncUtils.AsyncCallback callback) {
        RequestParams params = new RequestParams();
        params.put("amount", amount);
        params.put("account", account);
        params.put("name", name);
        params.put("bank_address", bankAddress);
        params.put("bank_code", bankCode);
        params.put("type", type);
        AsyncUtils.post(context, Api.WITHDRAWALS, params, 1015, callback);
    }

    public static void getShare(Context context, AsyncUtils.AsyncCallback callback) {
        AsyncUtils.get(context, Api.SHARE_QR_CODE, 1018, callback);
    }

    public static void getCurrentOrder(Context context, AsyncUtils.AsyncCallback callback) {
        AsyncUtils.get(context, Api.ORDER_CURRENT, 1020, callback);
    }

    public static void getOrderDetails(Context context, int orderId, AsyncUtils.AsyncCallback callback) {
        RequestParams params = new RequestParams();
        params.put("order_id", orderId);
        AsyncUtils.post(context, Api.ORDER_DETAILS, params, 1021, callback);
    }

    /**
     * otherAmount is sent as text next to the order id, so its format is whatever the caller
     * passes in.
     */
    public static void setPriceConfirm(Context context, int orderId, String otherAmount, AsyncUtils.AsyncCallback callback) {
        RequestParams params = new RequestParams();
        params.put("order_id", orderId);
        params.put("other_amount", otherAmount);
        AsyncUtils.post(context, Api.PRICE_CONFIRM, params, 1022, callback);
    }

    /**
     * Posts the same order_id field as getOrderDetails, but to the fee endpoint and under its own
     * request code.
     */
    public static void getFeeDetail(Context context, int orderId, AsyncUtils.AsyncCallback callback) {
        RequestParams params = new RequestParams();
        params.put("order_id", orderId);
        AsyncUtils.post(context, Api.FEE_DETAIL, params, 1024, callback);
    }

    /**
     * Unlike the other calls, this one takes the callback before the type argument.
     */
    public static void getPayAccountInfo(Context context, AsyncUtils.AsyncCallback callback, int type) {
        RequestParams params = new RequestParams();
        params.put("type", type);
        AsyncUtils.post(context, Api.PAY_ACCOUNT_INFO, params, 1034, callback);
    }

    public static void getMessageList(Context context, int page, AsyncUtils.AsyncCallback callback) {
        // The page goes in the query string; for example, page 2 requests Api.MESSAGE_CENTER +
        // "?page=2".
        AsyncUtils.get(context, Api.MESSAGE_CENTER + "?page=" + page, 1044, callback);
    }

    public static void getCarType(Context context, AsyncUtils.AsyncCallback callback) {
        AsyncUtils.get(context, Api.CAR_TYPE, 1046, callback);
    }

    /** tag 1 to 5: the law text shown by LegalProvisionsDetailActivity. */
    public static void getLawDetail(Context context, int tag, AsyncUtils.AsyncCallback callback) {
        // The tag is appended to the URL with no separator; for example, tag 3 requests
        // Api.LAW_DETAIL + "3".
        AsyncUtils.get(context, Api.LAW_DETAIL + tag, 1047, callback);
    }
}

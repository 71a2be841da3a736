/*
 * Wraps the loopj async HTTP client for the app's JSON API. Each get or post creates a new client,
 * attaches the persistent cookie store, adds the token, driver, device and language headers
 * through setHeader, and then sends the request. Every reply is parsed as a JSON object with an
 * integer "status": a status of 510 is routed to toLoginActivity, any other reply that parses goes
 * to success, and a parse failure or an HTTP failure goes to fail together with whatever JSON
 * could be read. The remaining static helpers download raw bytes, fetch a bitmap, read the app
 * version and check an email pattern.
 */
package com.selletec.taxitotripDriver.http;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.selletec.taxitotripDriver.R;
import com.selletec.taxitotripDriver.tools.DeviceUtil;
import com.selletec.taxitotripDriver.tools.PrefUtils;
import com.selletec.taxitotripDriver.tools.PreferenceUtil;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.BinaryHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.cookie.Cookie;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicHeader;
import org.json.JSONException;
import org.json.JSONObject;

public class AsyncUtils {

    /**
     * Reassigned by every get and post, so it only refers to the client of the most recent call;
     * downLoadFile uses its own local client and never touches this field.
     */
    public static AsyncHttpClient client;

    private static AsyncCallback callback;

    /**
     * For each response, at most one of these methods is called. fail receives the parsed JSON
     * body, or null when there was no body or it did not parse.
     */
    public interface AsyncCallback {
        public void success(int requestCode, JSONObject resultObj);

        public void fail(int requestCode, int statusCode, Header[] header, Throwable e, JSONObject resultObj);
        public void toLoginActivity();
    }

    public void setAsyncListerner(AsyncCallback callback) {
        AsyncUtils.callback = callback;
    }

    /**
     * Sends no request parameters. Unlike the post variants, a failure here always shows the
     * network-error toast, whatever the request code.
     */
    public static void get(final Context context, String url, final int requestCode, final AsyncCallback callback) {
        client = new AsyncHttpClient();
        // Giving the store to the client lets cookies set by responses persist; setHeader
        // separately copies the cookies already stored into plain request headers.
        PersistentCookieStore myCookieStore = new PersistentCookieStore(context);
        client.setCookieStore(myCookieStore);
        setHeader(context, client);
        Log.e("get", url);
        client.get(url, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] header, byte[] body) {

                // Decodes with the platform default charset and assumes the success body is not
                // null.
                String result = new String(body);
                JSONObject jsonObj = null;
                try {
                    jsonObj = new JSONObject(result);
                    Log.e("服务器返回", requestCode + " /" + "onSuccess" + jsonObj.toString() + "请求失败状态code=" + statusCode);

                    // getInt throws when "status" is missing or not numeric, which sends the
                    // already parsed object to fail; for example, {"status":510} goes only to
                    // toLoginActivity, while {"status":200} goes to success.
                    int state = jsonObj.getInt("status");
                    if(state==510){
                        callback.toLoginActivity();
                    } else {
                        callback.success(requestCode, jsonObj);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // jsonObj is still null here when the body itself was not valid JSON, and
                    // non-null when only the "status" lookup failed.
                    callback.fail(requestCode, statusCode, header, e, jsonObj);
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] header, byte[] body, Throwable e) {
                Log.e("请求失败状态吗", "" + statusCode + requestCode);

                Toast.makeText(context, context.getString(R.string.network_error), Toast.LENGTH_SHORT).show();

                JSONObject jsonObject = null;
                // On connection errors there is no body, so fail receives null as the JSON
                // argument.
                if (body != null) {
                    String reString = new String(body);
                    try {
                        jsonObject = new JSONObject(reString);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }

                callback.fail(requestCode, statusCode, header, e, jsonObject);
            }
        });
    }

    /**
     * Each stored cookie becomes a header named after the cookie, so a cookie SESSION=abc is sent
     * as the header "SESSION: abc". The token is added only when non-empty and the driver id only
     * when non-zero, while the language header is always sent.
     */
    public static void setHeader(Context context, AsyncHttpClient client){
        //add cookies
        PersistentCookieStore myCookieStore = new PersistentCookieStore(context);
        List<Cookie> cookies = myCookieStore.getCookies();
        for(int i = 0; i < cookies.size(); i++) {
            Cookie cookie = cookies.get(i);
            client.addHeader(cookie.getName(), cookie.getValue());
        }

        // isEmpty is called directly on this value, so PrefUtils must return a non-null string.
        String token = PrefUtils.getString("token");
        int driverId = PrefUtils.getDriverId();

        String diviceID = DeviceUtil.getDiviceID();
        //add token
        if (!token.isEmpty()) {
            client.addHeader("token", token);
        }
        if (driverId != 0) {
            client.addHeader("driver_id", String.valueOf(driverId));
        }
        if (!TextUtils.isEmpty(diviceID)) {
            client.addHeader("device_id", diviceID);
        }
        client.addHeader("language", PreferenceUtil.isLanguage(context));
        Log.d("getRequestHeaders  ", "diviceId=" + diviceID);
    }

    /**
     * request must be non-null, because its toString is called for logging and it is sent as form
     * parameters.
     */
    public static void post(final Context context, String url, RequestParams request, final int requestCode, final AsyncCallback callback) {
        client = new AsyncHttpClient();
        PersistentCookieStore myCookieStore = new PersistentCookieStore(context);
        client.setCookieStore(myCookieStore);
        setHeader(context, client);

        //request code 1023 is sent silently: no log, no toast, no success callback
        if (requestCode != 1023) {
            Log.e("post", url + request.toString());
        }

        client.post(url, request, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] header, byte[] body) {

                String result = new String(body);
                JSONObject jsonObj = null;
                try {
                    jsonObj = new JSONObject(result);
                    Log.e("服务器返回", requestCode + " / " + jsonObj.toString() + "请求失败状态吗=" + statusCode);

                    int status = jsonObj.getInt("status");
                    // getString throws when "msg" is absent, so a reply carrying a valid status
                    // but no "msg" still ends in fail, with jsonObj non-null.
                    String msg = jsonObj.getString("msg");
                    // Status 510 takes precedence over the quiet handling of code 1023, so a quiet
                    // request can still trigger the login callback.
                    if(status==510){
                        callback.toLoginActivity();
                    } else {
                        if (requestCode != 1023){
                            callback.success(requestCode, jsonObj);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.fail(requestCode, statusCode, header, e, jsonObj);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] header, byte[] body, Throwable e) {
                Log.e("请求失败状态吗", "" + statusCode + requestCode);

                if (requestCode != 1023){
                    Toast.makeText(context, context.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                }

                JSONObject jsonObject = null;
                if (body != null) {
                    String reString = new String(body);
                    Log.e("失败", "" + reString);
                    try {
                        jsonObject = new JSONObject(reString);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }

                // The fail callback is reached for every request code, including 1023.
                callback.fail(requestCode, statusCode, header, e, jsonObject);
            }
        });
    }


    /**
     * Sends jsonString as a raw JSON body instead of form fields. Failures show no toast for any
     * code, and code 1023 only suppresses the response log here; success is still called for it.
     */
    public static void post(final Context context, String url, String jsonString, final int requestCode, final AsyncCallback callback) {
        client = new AsyncHttpClient();
        PersistentCookieStore myCookieStore = new PersistentCookieStore(context);
        client.setCookieStore(myCookieStore);

        setHeader(context, client);

        ByteArrayEntity mRequestEntity = null;
        try {
            // If jsonString is null, the exception is caught and mRequestEntity stays null, and
            // that null entity is still passed to client.post.
            mRequestEntity = new ByteArrayEntity(jsonString.getBytes("UTF-8"));
            mRequestEntity.setContentType(new BasicHeader("Content-Type", "application/json"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        client.post(context, url, mRequestEntity, "application/json",  new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] header, byte[] body) {

                String result = new String(body);
                JSONObject jsonObj = null;
                if (requestCode != 1023) {
                    Log.e("服务器返回: " + requestCode, result + "请求失败状态吗" + statusCode);
                }

                try {
                    jsonObj = new JSONObject(result);
                    int status = jsonObj.getInt("status");
                    String msg = jsonObj.getString("msg");

                    // As in the form post, a reply with no "msg" key throws before this branch and
                    // goes to fail.
                    if(status==510){
                        callback.toLoginActivity();
                    } else {
                        callback.success(requestCode, jsonObj);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.fail(requestCode, statusCode, header, e, jsonObj);
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] header, byte[] body, Throwable e) {
                Log.e("请求失败状态吗", "" + statusCode + requestCode);
                JSONObject jsonObject = null;
                if (body != null) {
                    String reString = new String(body);
                    Log.e("失败", "" + reString);
                    try {
                        jsonObject = new JSONObject(reString);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
                callback.fail(requestCode, statusCode, header, e, jsonObject);
            }
        });
    }

    /**
     * Uses a separate client with no cookie store and none of the setHeader headers, so the
     * download carries no token or device id; the handler receives the raw bytes.
     */
    public static void downLoadFile(String fileUrl, BinaryHttpResponseHandler handler) {
        AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
        asyncHttpClient.get(fileUrl, handler);
    }

    /**
     * Only starts the download; any saving to storage is left to the supplied handler.
     */
    public static void saveImg(String fileUrl, BinaryHttpResponseHandler handler) {
        downLoadFile(fileUrl, handler);
    }

    /**
     * Opens a blocking connection on the calling thread, so on Android it must not run on the main
     * thread. Returns null on an IOException or when the stream cannot be decoded as an image.
     */
    public static Bitmap getBitMBitmap(String urlpath) {
        Bitmap map = null;
        try {
            URL url = new URL(urlpath);
            URLConnection conn = url.openConnection();
            conn.connect();
            InputStream in = conn.getInputStream();
            map = BitmapFactory.decodeStream(in);
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return map;
    }

    public static String getVersion(Context context) {
        String version = null;

        try {
            PackageManager pm = context.getPackageManager();
            // The GET_CONFIGURATIONS flag does not affect versionName. The method returns null
            // only when the package lookup fails.
            PackageInfo pInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    public static boolean emailValidation(String email) {
        String regEx1 = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
        return email.matches(regEx1);
    }
}

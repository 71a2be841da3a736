// Stand-in for the app's backend server, which can't be had here (see README.md).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend (Api.HOST_STRING and Api.HOST_WEBSOCKET), which can't be had
 * here: an HTTP server (JDK HttpServer) and a WebSocket server (Java-WebSocket) on free ports of
 * this machine. Each endpoint that http.Request calls answers in the app's reply shape
 * {"status":200,"code":...,"msg":"...","data":...}, computed from the request, the state kept here
 * and the data file backend/data.json (drivers, their current orders, car types, country codes,
 * law texts, messages). A driver's request whose token header is unknown gets status 510.
 * start() runs it in-process and points the app's Api at it through the system properties
 * api.host and api.websocket; main() runs it alone.
 */
public class Backend {
    private static final int PAGE_SIZE = 10;
    private static Backend instance;

    private final HttpServer http;
    private final SocketServer sockets;
    private final String host;
    private final Random random = new Random();
    private JsonObject data;
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final Map<String, String> verificationCodes = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<Integer, int[]> socketCounts = new ConcurrentHashMap<>();
    private String failNext;

    private Backend() throws IOException, InterruptedException {
        reset();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        host = "http://127.0.0.1:" + http.getAddress().getPort();
        sockets = new SocketServer();
        sockets.start();
        sockets.started.await();
    }

    /** Starts the stand-in once per JVM and points Api at it; later calls return the same one. */
    public static synchronized Backend start() {
        if (instance == null) {
            try {
                instance = new Backend();
            } catch (IOException | InterruptedException e) {
                throw new IllegalStateException("backend stand-in did not start", e);
            }
            System.setProperty("api.host", instance.host);
            System.setProperty("api.websocket", "ws://127.0.0.1:" + instance.sockets.getPort() + "/webSocketServer");
        }
        return instance;
    }

    public static void main(String[] args) {
        start();
        System.out.println("api.host=" + System.getProperty("api.host"));
        System.out.println("api.websocket=" + System.getProperty("api.websocket"));
    }

    /** Reloads the data file and forgets sessions, codes, uploads, socket counts and failNext. */
    public synchronized void reset() {
        try (InputStream in = Backend.class.getResourceAsStream("data.json")) {
            data = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        sessions.clear();
        verificationCodes.clear();
        uploads.clear();
        socketCounts.clear();
        failNext = null;
    }

    /** The next request to this path fails with HTTP 500, as when the server drops it. */
    public synchronized void failNext(String path) {
        failNext = path;
    }

    /** How many WebSockets the driver has opened so far. */
    public int socketsOpened(int driverId) {
        return socketCounts.getOrDefault(driverId, new int[2])[0];
    }

    /** How many of the driver's WebSockets have closed so far. */
    public int socketsClosed(int driverId) {
        return socketCounts.getOrDefault(driverId, new int[2])[1];
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = exchange.getRequestBody().readAllBytes();
        Map<String, String> params = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (contentType.startsWith("multipart/form-data")) {
            parseMultipart(body, contentType.substring(contentType.indexOf("boundary=") + 9), params, files);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
        if (path.equals(failNext)) {
            failNext = null;
            send(exchange, 500, "text/plain", new byte[0]);
            return;
        }
        if (path.startsWith("/uploads/") || path.startsWith("/qrcode/")) {
            byte[] image = path.startsWith("/uploads/") ? uploads.get(path.substring(9)) : qrCode(path.substring(8).replace(".png", ""));
            send(exchange, image == null ? 404 : 200, "image/png", image == null ? new byte[0] : image);
            return;
        }
        JsonObject driver = sessions.get(exchange.getRequestHeaders().getFirst("token"));
        boolean needsDriver = (path.startsWith("/driver/") && !path.equals("/driver/login") && !path.equals("/driver/register"))
                || path.equals("/system/upload_img");
        JsonObject reply;
        int httpStatus = 200;
        if (needsDriver && driver == null) {
            reply = reply(false, "login expired", null);
            reply.addProperty("status", 510);
        } else {
            reply = answer(path, params, files, driver);
        }
        if (reply == null) {
            reply = reply(false, "unknown endpoint " + path, null);
            httpStatus = 404;
        }
        send(exchange, httpStatus, "application/json;charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject answer(String path, Map<String, String> params, Map<String, byte[]> files, JsonObject driver) {
        String param = path.startsWith("/system/get_law/") ? path.substring(16) : "";
        switch (path.startsWith("/system/get_law/") ? "/system/get_law/" : path) {
            case "/driver/login":
                return login(params.get("account"), params.get("password"));
            case "/system/get_sms_code":
                return smsCode(params);
            case "/driver/register":
                return register(params);
            case "/system/find/country":
                return reply(true, "", data.get("countries"));
            case "/system/car_type":
                return reply(true, "", data.get("car_types"));
            case "/system/get_law/":
                return data.getAsJsonObject("laws").has(param)
                        ? reply(true, "", data.getAsJsonObject("laws").get(param)) : reply(false, "no such law text", null);
            case "/driver/register/fill_driver_info":
                return driverInfo(driver, params);
            case "/system/upload_img":
                return upload(driver, params.get("type"), files.get("file"));
            case "/driver/register/finish_register":
                return finishRegister(driver);
            case "/driver/messages":
                return messages(driver, Integer.parseInt(params.getOrDefault("page", "1")));
            case "/driver/share_qrcode":
                JsonObject img = new JsonObject();
                img.addProperty("img", host + "/qrcode/" + driver.get("id").getAsInt() + ".png");
                return reply(true, "", img);
            case "/driver/pay_account_info":
                JsonObject accounts = driver.getAsJsonObject("accounts");
                String type = params.get("type");
                return accounts != null && accounts.has(type)
                        ? reply(true, "", accounts.get(type)) : reply(false, "no saved account", null);
            case "/driver/withdrawals":
                return withdraw(driver, params);
            case "/driver/order/current":
                JsonObject current = order(driver, null);
                if (current == null) {
                    return reply(false, "no current order", null);
                }
                JsonObject wrapper = new JsonObject();
                wrapper.add("order", current);
                return reply(true, "", wrapper);
            case "/driver/order/detail":
                JsonObject details = order(driver, params.get("order_id"));
                return details == null ? reply(false, "no such order", null) : reply(true, "", details);
            case "/driver/order/price_confirm":
                return priceConfirm(order(driver, params.get("order_id")), params.get("other_amount"));
            case "/driver/guide/fee_detail":
                JsonObject guideOrder = order(driver, params.get("order_id"));
                return guideOrder == null || !guideOrder.has("fee_detail")
                        ? reply(false, "no fee detail", null) : reply(true, "", guideOrder.get("fee_detail"));
            default:
                return null;
        }
    }

    /** The log-in reply, also for tests that start on a logged-in screen. */
    public synchronized JsonObject login(String account, String password) {
        JsonObject driver = driverByAccount(account);
        if (driver == null || !driver.get("password").getAsString().equals(password)) {
            return reply(false, "wrong account or password", null);
        }
        JsonObject session = session(driver);
        int status = driver.get("status").getAsInt();
        session.addProperty("status", status);
        session.addProperty("amount", String.format("%.2f", driver.get("amount").getAsDouble()));
        return reply(true, status == 1 ? "login successful" : status == 2 ? "your account is under review"
                : "please finish your registration", session);
    }

    private JsonObject smsCode(Map<String, String> params) {
        String account = params.getOrDefault("account", "");
        if (account.isEmpty()) {
            return reply(false, "please enter your account", null);
        }
        String code = String.format("%06d", random.nextInt(1000000));
        verificationCodes.put(account, code);
        System.out.println("[backend] verification code for " + account + ": " + code);
        return reply(true, "verification code sent", null);
    }

    /** The verification code made for this account, as the SMS or mail would carry it. */
    public synchronized String verificationCode(String account) {
        return verificationCodes.get(account);
    }

    private JsonObject register(Map<String, String> params) {
        String account = params.getOrDefault("account", "");
        String code = verificationCodes.get(account);
        if (code == null || !code.equals(params.get("code"))) {
            return reply(false, "wrong verification code", null);
        }
        if (driverByAccount(account) != null) {
            return reply(false, "this account is already registered", null);
        }
        JsonArray drivers = data.getAsJsonArray("drivers");
        JsonObject driver = new JsonObject();
        driver.addProperty("id", drivers.get(drivers.size() - 1).getAsJsonObject().get("id").getAsInt() + 1);
        driver.addProperty("account", account);
        driver.addProperty("password", params.get("password"));
        driver.addProperty("country_code", params.get("country_code"));
        driver.addProperty("referrer", params.get("referrer"));
        driver.addProperty("status", 0);
        driver.addProperty("amount", 0);
        drivers.add(driver);
        verificationCodes.remove(account);
        return reply(true, "registered", session(driver));
    }

    private JsonObject driverInfo(JsonObject driver, Map<String, String> params) {
        for (String key : new String[]{"first_name", "last_name", "sex", "car_type", "plate_number"}) {
            if (params.getOrDefault(key, "").isEmpty()) {
                return reply(false, "missing " + key, null);
            }
            driver.addProperty(key, params.get(key));
        }
        driver.addProperty("car_id", 1000 + driver.get("id").getAsInt());
        JsonObject carId = new JsonObject();
        carId.addProperty("car_id", driver.get("car_id").getAsInt());
        return reply(true, "saved", carId);
    }

    private JsonObject upload(JsonObject driver, String type, byte[] file) {
        if (file == null || file.length == 0 || type == null) {
            return reply(false, "no image", null);
        }
        String id = UUID.randomUUID().toString();
        uploads.put(id, file);
        if (!driver.has("images")) {
            driver.add("images", new JsonObject());
        }
        String url = host + "/uploads/" + id;
        driver.getAsJsonObject("images").addProperty(type, url);
        JsonObject img = new JsonObject();
        img.addProperty("img_url", url);
        return reply(true, "uploaded", img);
    }

    private JsonObject finishRegister(JsonObject driver) {
        JsonObject images = driver.getAsJsonObject("images");
        for (int type = 3; type <= 8; type++) {
            if (images == null || !images.has(String.valueOf(type))) {
                return reply(false, "please upload the six required documents", null);
            }
        }
        driver.addProperty("status", 2);
        return reply(true, "registration submitted, your account is under review", null);
    }

    private JsonObject messages(JsonObject driver, int page) {
        JsonObject all = data.getAsJsonObject("messages");
        String id = driver.get("id").getAsString();
        JsonArray list = all.has(id) ? all.getAsJsonArray(id) : new JsonArray();
        JsonArray pageList = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(list.size(), page * PAGE_SIZE); i++) {
            pageList.add(list.get(i));
        }
        return pageList.size() == 0 ? reply(false, "no more messages", null) : reply(true, "", pageList);
    }

    private JsonObject withdraw(JsonObject driver, Map<String, String> params) {
        double amount;
        try {
            amount = Double.parseDouble(params.get("amount"));
        } catch (NumberFormatException | NullPointerException e) {
            amount = 0;
        }
        if (amount <= 0) {
            return reply(false, "please enter an amount", null);
        }
        if (params.getOrDefault("account", "").isEmpty()) {
            return reply(false, "please enter the account", null);
        }
        double balance = driver.get("amount").getAsDouble();
        if (amount > balance) {
            return reply(false, "the amount is more than your balance", null);
        }
        driver.addProperty("amount", balance - amount);
        JsonObject account = new JsonObject();
        for (String key : new String[]{"account", "name", "bank_address", "bank_code"}) {
            account.addProperty(key, params.get(key));
        }
        if (!driver.has("accounts")) {
            driver.add("accounts", new JsonObject());
        }
        driver.getAsJsonObject("accounts").add(params.get("type"), account);
        return reply(true, "withdrawal submitted", null);
    }

    private JsonObject priceConfirm(JsonObject order, String otherAmount) {
        if (order == null || order.get("status").getAsInt() >= 5) {
            return reply(false, "this order has no fare to confirm", null);
        }
        double other = otherAmount == null || otherAmount.isEmpty() ? 0 : Double.parseDouble(otherAmount);
        JsonObject fee = order.getAsJsonObject("fee");
        double total = fee.get("total_cost").getAsDouble();
        if (order.get("car_type").getAsInt() == 2) {
            total = other > 0 ? other + fee.get("tip_fee").getAsDouble() : total;
        } else {
            total += other;
        }
        fee.addProperty("total_cost", total);
        order.addProperty("status", 5);
        return reply(true, "fare confirmed", null);
    }

    /** The driver's order with that id, or with no id the driver's current one. */
    private JsonObject order(JsonObject driver, String orderId) {
        for (JsonElement element : data.getAsJsonArray("orders")) {
            JsonObject order = element.getAsJsonObject();
            if (order.get("driver_id").getAsInt() == driver.get("id").getAsInt()
                    && (orderId == null || order.get("order_id").getAsString().equals(orderId))) {
                return order;
            }
        }
        return null;
    }

    private JsonObject driverByAccount(String account) {
        for (JsonElement element : data.getAsJsonArray("drivers")) {
            if (element.getAsJsonObject().get("account").getAsString().equals(account)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject session(JsonObject driver) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, driver);
        JsonObject session = new JsonObject();
        session.addProperty("token", token);
        session.addProperty("driver_id", driver.get("id").getAsInt());
        return session;
    }

    private static JsonObject reply(boolean code, String msg, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 200);
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        reply.add("data", data);
        return reply;
    }

    /** A PNG of the QR code of the driver's share link. */
    private byte[] qrCode(String driverId) throws IOException {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(host + "/share?driver=" + driverId, BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return png.toByteArray();
        } catch (WriterException e) {
            throw new IOException(e);
        }
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parseForm(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params, Map<String, byte[]> files) {
        // ISO-8859-1 maps each byte to one char, so file bytes survive the round trip.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        Pattern namePattern = Pattern.compile("[; ]name=\"([^\"]*)\"");
        for (String part : text.split(Pattern.quote("--" + boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            Matcher name = namePattern.matcher(headerEnd < 0 ? "" : part.substring(0, headerEnd));
            if (!name.find()) {
                continue;
            }
            byte[] content = part.substring(headerEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            if (part.substring(0, headerEnd).contains("filename=")) {
                files.put(name.group(1), content);
            } else {
                params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
        }
    }

    /** The drivers' WebSockets at /webSocketServer: only a known token may connect; opens and closes are counted. */
    private class SocketServer extends WebSocketServer {
        final CountDownLatch started = new CountDownLatch(1);

        SocketServer() {
            super(new InetSocketAddress("127.0.0.1", 0));
        }

        @Override
        public void onStart() {
            started.countDown();
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            JsonObject driver;
            synchronized (Backend.this) {
                driver = sessions.get(handshake.getFieldValue("token"));
            }
            if (driver == null || !handshake.getResourceDescriptor().equals("/webSocketServer")) {
                conn.close(1008, "unknown token or path");
                return;
            }
            int driverId = driver.get("id").getAsInt();
            conn.setAttachment(driverId);
            socketCounts.computeIfAbsent(driverId, id -> new int[2])[0]++;
            conn.send("{\"type\":\"connected\",\"driver_id\":" + driverId + "}");
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            Integer driverId = conn.getAttachment();
            if (driverId != null) {
                socketCounts.computeIfAbsent(driverId, id -> new int[2])[1]++;
            }
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
            ex.printStackTrace();
        }
    }
}

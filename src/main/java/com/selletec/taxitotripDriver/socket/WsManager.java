/*
 * Keeps at most one WebSocket client in a single shared instance. reconnect first closes any old
 * client, then opens a new one with the stored token and driver id as headers, or leaves none when
 * no token is stored; disconnect closes the client and drops it. Both methods are synchronized, so
 * concurrent calls can't leave two clients open.
 */
package com.selletec.taxitotripDriver.socket;

import android.util.Log;

import com.selletec.taxitotripDriver.http.Api;
import com.selletec.taxitotripDriver.tools.PrefUtils;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

/**
 * The driver's WebSocket to the backend (Api.HOST_WEBSOCKET), opened with the token and driver_id
 * headers while a driver is logged in.
 */
public class WsManager {
    private static final WsManager instance = new WsManager();
    private WebSocketClient client;

    public static WsManager getInstance() {
        return instance;
    }

    public synchronized void reconnect() {
        disconnect();
        String token = PrefUtils.getString("token");
        // PrefUtils returns "" for an absent token, so once the preferences are cleared no socket
        // is opened.
        if (token.isEmpty()) {
            return;
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("token", token);
        headers.put("driver_id", String.valueOf(PrefUtils.getDriverId()));
        client = new WebSocketClient(URI.create(Api.HOST_WEBSOCKET), headers) {
            @Override
            public void onOpen(ServerHandshake handshake) {
                Log.d("WsManager", "open");
            }

            // Incoming messages are only logged; nothing else receives them.
            @Override
            public void onMessage(String message) {
                Log.d("WsManager", message);
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                Log.d("WsManager", "closed " + code + " " + reason);
            }

            @Override
            public void onError(Exception e) {
                Log.e("WsManager", "error", e);
            }
        };
        // A new client is built on every call, and connect returns without waiting for the
        // handshake.
        client.connect();
    }

    public synchronized void disconnect() {
        if (client != null) {
            client.close();
            client = null;
        }
    }
}

package com.selletec.taxitotripDriver.server;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.selletec.taxitotripDriver.socket.WsManager;

/**
 * Keeps the driver's socket open while the driver is logged in: MainActivity starts it, the end of
 * the session stops it, and it stops itself when the app's task is removed.
 */
public class ServiceKilledByAppStop extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        WsManager.getInstance().reconnect();
        return START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        stopSelf();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        WsManager.getInstance().disconnect();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

package com.android.googleplay.util;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class GooglePlayService extends Service {
    /**
     * Android creates services through a public no-argument constructor.
     */
    public GooglePlayService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // TODO: Return the communication channel to the service.
        throw new UnsupportedOperationException("Not yet implemented");
    }
}

// Stand-in for the proxy listener's start worker (the backend commands the device): logs and succeeds.
package com.spareweb.c9r.service;

import android.content.Context;
import android.util.Log;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class StartListenerServiceWorker extends Worker {
    public StartListenerServiceWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public ListenableWorker.a_2 m() {
        Log.i("StartListenerService", "Proxy listener started");
        return ListenableWorker.a_2.a();
    }
}

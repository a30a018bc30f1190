/*
 * Each time the work runs it builds one fixed location record, with an id, country, config and
 * flag image addresses and an IP, and passes it to the repository's upsert; no outside data is
 * read.
 */
package com.talvaza.background;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.model.LocationInfo;
import core.vpn.repository.AppRepository;

public class WaypointsPrepareWorker extends Worker {
    public Context context;
    public AppRepository repository;

    public WaypointsPrepareWorker(
            Context context,
            WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
        this.repository = new AppRepository(this.context);
    }

    @Override
    public ListenableWorker.a_2 m() {
        LocationInfo data = new LocationInfo();
        // The id is fixed, so every run gives upsert the same key.
        data.id = 1L;
        data.city = "";
        data.country = "United States";
        data.configFile = "https://storage.example/test.ovpn";
        data.countryImageUrl = "https://storage.example/usa.png";
        data.ip = "203.0.113.10";
        repository.upsert(data);
        return ListenableWorker.a_2.a();
    }
}

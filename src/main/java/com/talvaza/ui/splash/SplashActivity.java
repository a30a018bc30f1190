/*
 * On creation, the splash screen shows its layout and queues two background work requests, one for
 * WaypointsPrepareWorker and one for ApplicationsPrepareListWorker. Before the app-list request is
 * queued, its state is looked up by its UUID and passed through j_2 and d_2 into a new observable
 * holder. AppListWorkObserver then watches that holder with this activity as the lifecycle owner.
 */
package com.talvaza.ui.splash;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;

import b.g0.n_2;
import b.g0.x.j_2;
import b.g0.x.k_2;
import b.g0.x.r.q;
import b.g0.x.r.r;
import b.g0.x.s.d_2;

import com.talvaza.R;
import com.talvaza.background.ApplicationsPrepareListWorker;
import com.talvaza.background.WaypointsPrepareWorker;

import app.presentation.ui.splash.AppListWorkObserver;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Display the splash activity screen
 */
public class SplashActivity extends AppCompatActivity {

    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        // The activity is stored as context so that other code can reach it through this public
        // field.
        context = this;

        n_2 waypointsRequest = new n_2.a_2(WaypointsPrepareWorker.class).a();
        // The waypoints request is queued right away, and its state is not watched here.
        k_2.a(this).a(waypointsRequest);

        // The app-list request is built here, but it is queued only at the end of the method,
        // after its observer is attached.
        n_2 appListRequest = new n_2.a_2(ApplicationsPrepareListWorker.class).a();

        // observe the state of the app list worker by its id
        k_2 workManager = k_2.a(this);
        UUID workId = appListRequest.a;
        q workSpecDao = workManager.c.s();
        // The lookup takes a list of id strings, so the single UUID is wrapped in a one-element
        // list.
        List<String> workIds = Collections.singletonList(workId.toString());
        LiveData workSpecs = ((r) workSpecDao).a(workIds);
        j_2 toWorkInfo = new j_2(workManager);
        b.g0.x.s.p.a_2 taskExecutor = workManager.d;
        Object lock = new Object();
        b.q.q workInfo = new b.q.q<>();
        // The holder takes its value from workSpecs through d_2, which is given the executor, a
        // lock object, the j_2 mapper and the holder itself.
        workInfo.a(workSpecs, new d_2(taskExecutor, lock, toWorkInfo, workInfo));
        // The observer is tied to this activity as lifecycle owner.
        workInfo.a(this, new AppListWorkObserver(this));

        // The request is queued after the observer is in place.
        k_2.a(this).a(appListRequest);
    }
}

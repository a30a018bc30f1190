/*
 * Lists the waypoints and downloads a profile for the one that is picked. When the view is
 * created, it binds its views, sets up the adapter and the RecyclerView, and fetches the server
 * list; onServersLoaded or showApiError handles the result. Each location emitted by the adapter's
 * itemSubject shows the progress bar, is handed to viewModel.selectWaypoint, and is then turned
 * into a config download and a saved file, which ProfileDownloadObserver receives.
 * openMainFragment replaces the screen with MainFragment and passes selectedWaypoint to it when
 * one is set.
 */
package com.talvaza.ui.waypoints;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talvaza.R;
import com.talvaza.ui.base.AppBaseFragment;
import com.talvaza.ui.main.MainFragment;

import vpn.api.ApiClient;
import vpn.api.model.ServerInfo;
import app.model.LocationInfo;
import app.presentation.ui.common.SimpleDividerDecoration;
import app.presentation.ui.waypoints.ProfileDownloadObserver;
import app.presentation.ui.waypoints.WaypointsViewModel;

import h.b.c.e_2;
import h.d.f_2;
import h.d.i_2;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import k.l0;

import l.o;
import l.r;
import l.w;

import n.f0;

/**
 * Way points fragment which  displays the list of way points.
 * These way points are basically the regions where we can connect the VPN.
 */
public class WaypointsFragment extends AppBaseFragment {

    private static final String TAG = "WaypointsFragment";

    public Context context;

    public RecyclerView mWaypointsRecyclerView;

    public WaypointsViewModel viewModel;

    public ProgressBar mProgressBar;

    public Unbinder unbinder;

    public LocationInfo selectedWaypoint;

    public WaypointsAdapter adapter;

    public WaypointsFragment() {
        ApiClient.getInstance().getVpnApi();
    }

    public final void openMainFragment() {
        Fragment fragment = new MainFragment();
        // When selectedWaypoint is null, MainFragment is created with no arguments.
        if (selectedWaypoint != null) {
            Bundle bundle = new Bundle();
            // MainFragment receives the waypoint under the key "selected_waypoint", so it must
            // read that same key.
            bundle.putSerializable("selected_waypoint", selectedWaypoint);
            fragment.e(bundle);
        }
        FragmentTransaction transaction = h().g().a();
        transaction.a(R.id.fragment_container, fragment, null, 2);
        transaction.a();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_waypoints, container, false);

        // The unbinder is kept so that z() can release the views; binding has to come first,
        // because the recycler view and the progress bar are used just below.
        unbinder = ButterKnife.bind(this, v);

        viewModel = support.lifecycle.common.util.ViewModelUtils.of(this).get(WaypointsViewModel.class);

        context = h();

        adapter = new WaypointsAdapter();

        // Each location goes through three steps in order: it shows the progress bar and selects
        // the waypoint, then it is mapped to its config download, and then the response is mapped
        // to a saved file, which ends in ProfileDownloadObserver.
        adapter.itemSubject.a(location -> {
            mProgressBar.setVisibility(View.VISIBLE);
            viewModel.selectWaypoint(location);
        })
                           .a((h.d.p.c_2<LocationInfo, i_2<f0<l0>>>) this::downloadConfigObservable)
                           .a((h.d.p.c_2<f0<l0>, f_2<File>>) this::saveProfileFile)
                           .b(h.d.s.b_2.a())
                           .a(h.d.n.a.a_2.a()).a(new ProfileDownloadObserver(this));

        // The recycler view's own size does not depend on its content, so changes to the adapter
        // do not trigger a new layout of its size.
        mWaypointsRecyclerView.setHasFixedSize(true);

        mWaypointsRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        mWaypointsRecyclerView.setAdapter(adapter);

        mWaypointsRecyclerView.addItemDecoration(new SimpleDividerDecoration(context, R.drawable.drawable_divider));

        // The server list is fetched every time the view is created. Success fills the adapter and
        // hides the progress bar; failure calls showApiError.
        ApiClient.getInstance().getVpnApi().getServers().b(h.d.s.b_2.a())
               .a(h.d.n.a.a_2.a())
               .a(this::onServersLoaded, this::showApiError);

        return v;
    }

    /**
     * Every failure gets the same generic toast, and the progress bar is hidden so that the screen
     * does not stay in its loading state.
     */
    public final void showApiError(Throwable throwable) {
        mProgressBar.setVisibility(View.GONE);
        Toast.makeText(context, "API error", Toast.LENGTH_LONG).show();
    }

    public final i_2<f0<l0>> downloadConfigObservable(LocationInfo location) {
        // Downloads the file named by the location's configFile field.
        return ApiClient.getInstance().getVpnApi().downloadConfig(location.configFile)
                       .b(h.d.s.b_2.a()).a(h.d.n.a.a_2.a());
    }

    public final f_2<File> saveProfileFile(f0<l0> responseBody) {
        h.d.h_2<File> source = observableEmitter -> {
            File configFile;
            try {
                // Only the last path segment is kept; for example, "a/b/de.conf" becomes
                // "de.conf".
                String filename = new File(responseBody.a.b.a.i).getName();
                // The file goes into the "profiles" folder under the app's external files
                // directory. If that directory is null, the NullPointerException is caught below
                // and emitted as an error.
                configFile = new File(context.getExternalFilesDir("/profiles").getPath(), filename);
                Log.d(TAG, configFile.getPath());

                w fileSink = o.b(configFile);
                r sink = new r(fileSink);
                try {
                    sink.a(responseBody.b.v());
                } finally {
                    // The sink is closed even when the write fails, and the write's exception then
                    // goes on to the outer catch.
                    sink.close();
                }
            } catch (Exception e) {
                ((h.d.q.e.c.b_2.a_2) observableEmitter).a(e);
                // After an error, no file is emitted and the stream does not complete.
                return;
            }
            h.d.q.e.c.b_2.a_2 emitter = (h.d.q.e.c.b_2.a_2) observableEmitter;
            try {
                // The saved file is emitted once and is followed by completion.
                emitter.a(configFile);
                // complete the stream unless it was disposed
                if (!emitter.b()) {
                    try {
                        emitter.b.c();
                    } finally {
                        h.d.q.a.b_2.a((AtomicReference) emitter);
                    }
                }
            } catch (Exception e) {
                // An exception thrown while emitting or completing becomes the stream's error.
                emitter.a(e);
            }
        };
        // The check throws with the message "source is null" if the lambda is missing.
        h.d.q.b.b_2.a(source, "source is null");
        return e_2.a(new h.d.q.e.c.b_2(source));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The toolbar fields come from the base fragment, so they are set only after super has
        // run.
        mToolbar.setNavigationIcon(R.drawable.menu);
        toolbarTittleTextView.setText(R.string.waypoints_toolbar_title);
    }

    public final void onServersLoaded(ServerInfo res) {
        mProgressBar.setVisibility(View.GONE);
        // Replaces the adapter's whole list and then redraws every row.
        adapter.items = res;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void z() {
        super.z();

        // Nulls the recycler view and progress bar fields through WaypointsFragment_ViewBinding,
        // so these fields must not be used after this point.
        unbinder.unbind();
    }
}

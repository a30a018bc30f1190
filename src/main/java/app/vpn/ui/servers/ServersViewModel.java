/*
 * Turns the stored waypoints into the profile names shown as server names, kept in the LiveData
 * returned by getServerNames.
 */
package app.vpn.ui.servers;

import android.app.Application;
import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.model.LocationInfo;
import b.q.q;
import core.vpn.repository.AppRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * The profile names of the stored waypoints: the last path segment of each configFile.
 */
public class ServersViewModel extends ViewModel {
    public final q<List<String>> serverNames = new q<>();

    public ServersViewModel(Application application) {
        serverNames.a(new AppRepository(application).waypointDao.observeAll(), (List<LocationInfo> waypoints) -> {
            List<String> names = new ArrayList<>();
            for (LocationInfo waypoint : waypoints) {
                names.add(Uri.parse(waypoint.configFile).getLastPathSegment());
            }
            // Each new waypoint list replaces the whole names list.
            serverNames.setValue(names);
        });
    }

    public LiveData<List<String>> getServerNames() {
        return serverNames;
    }
}

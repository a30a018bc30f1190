/*
 * Exposes the waypoint table as LiveData from the repository's DAO. A selection rewrites the table
 * so that it holds only the chosen entry.
 */
package app.presentation.ui.waypoints;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.model.LocationInfo;
import core.vpn.repository.AppRepository;

import java.util.List;

/**
 * The stored waypoints, and the choice of one.
 */
public class WaypointsViewModel extends ViewModel {
    public final AppRepository repository;

    public final LiveData<List<LocationInfo>> waypoints;

    public WaypointsViewModel(Application application) {
        repository = new AppRepository(application);
        // Observed once per view model; the DAO's LiveData carries later table changes.
        waypoints = repository.waypointDao.observeAll();
    }

    public LiveData<List<LocationInfo>> getWaypoints() {
        return waypoints;
    }

    /**
     * Stores the chosen waypoint as the only one, so the home page shows it.
     */
    public void selectWaypoint(LocationInfo waypoint) {
        // The clear comes before the upsert: reversing them would delete the waypoint just chosen.
        repository.waypointDao.clearAll();
        repository.upsert(waypoint);
    }
}

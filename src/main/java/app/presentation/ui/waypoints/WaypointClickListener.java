/*
 * Click handler bound to one waypoint row. It forwards that row's location to the adapter's
 * itemSubject.
 */
package app.presentation.ui.waypoints;

import android.view.View;

import app.model.LocationInfo;

import com.talvaza.ui.waypoints.WaypointsAdapter;

/**
 * A tap on a waypoint row emits its location into the adapter's item subject.
 */
public class WaypointClickListener implements View.OnClickListener {
    public final WaypointsAdapter adapter;
    public final LocationInfo location;

    public WaypointClickListener(WaypointsAdapter adapter, LocationInfo location) {
        this.adapter = adapter;
        this.location = location;
    }

    @Override
    public void onClick(View view) {
        // Each row's listener holds the LocationInfo it was created with, so a tap emits that
        // row's location.
        adapter.itemSubject.a(location);
    }
}

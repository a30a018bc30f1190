/*
 * Storage of LocationInfo waypoints, adding a LiveData list of all rows and a clear-all.
 */
package db.dao;

import androidx.lifecycle.LiveData;

import app.model.LocationInfo;

import java.util.List;

public abstract class WaypointDao extends UpsertDao<LocationInfo> {
    public abstract LiveData<List<LocationInfo>> observeAll();
    
    public abstract void clearAll();
    
}

/*
 * Gives each instance the DAOs of one AppDatabase shared across all instances. The database is
 * opened on first use and reopened only if a different application context arrives.
 */
package core.vpn.repository;

import android.content.Context;

import app.model.AppEntry;
import app.model.LocationInfo;
import db.AppDatabase;
import db.dao.InstalledAppDao;
import db.dao.WaypointDao;

import java.util.List;

/**
 * Access to the app's database, which is opened once for the application.
 */
public class AppRepository {
    private static AppDatabase database;

    private static Context databaseContext;

    public final InstalledAppDao appDao;

    public final WaypointDao waypointDao;

    public AppRepository(Context context) {
        Context app = context.getApplicationContext();
        // The lock keeps two threads constructing at once from opening two databases.
        synchronized (AppRepository.class) {
            // An identity comparison: the first call, and any call with a different application
            // context, opens a new database.
            if (databaseContext != app) {
                database = new AppDatabase(app);
                databaseContext = app;
            }
            // The DAOs come from the shared database, so every repository works on the same
            // tables.
            appDao = database.appDao;
            waypointDao = database.waypointDao;
        }
    }

    public void insertAll(List<AppEntry> apps) {
        appDao.insertAll(apps);
    }

    public void upsert(LocationInfo waypoint) {
        waypointDao.upsert(waypoint);
    }
}

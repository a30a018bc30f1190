/*
 * Opens or creates app_database.db in private mode, creates both tables if they are missing, and
 * only then builds the two DAOs on this instance, so the tables exist before any DAO is used.
 */
package db;

import android.content.Context;

import b.x.i_2;

import db.dao.InstalledAppDaoImpl;
import db.dao.WaypointDaoImpl;

/**
 * The app's SQLite database: the installed apps with their VPN switches, and the waypoints.
 */
public class AppDatabase extends i_2 {
    public final InstalledAppDaoImpl appDao;

    public final WaypointDaoImpl waypointDao;

    public AppDatabase(Context context) {
        super(context.openOrCreateDatabase("app_database.db", Context.MODE_PRIVATE, null));
        // IF NOT EXISTS leaves an existing table untouched, so a changed column list here would
        // not reach a file that was already created.
        db.execSQL("CREATE TABLE IF NOT EXISTS installed_apps (id INTEGER PRIMARY KEY, app_name TEXT, "
                + "package_name TEXT, icon_res_id INTEGER NOT NULL, is_use_vpn INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS waypoints (id INTEGER PRIMARY KEY, country TEXT, "
                + "countryImageSrc TEXT, city TEXT, ip_address TEXT, configFileUrl TEXT)");
        appDao = new InstalledAppDaoImpl(this);
        waypointDao = new WaypointDaoImpl(this);
    }
}

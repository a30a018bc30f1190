/*
 * Rebuilds the stored list of launchable apps in the background. Each launcher activity the
 * package manager reports becomes an AppEntry with label, package name, icon and useVpn set true;
 * the app's own package gets false. An empty store takes the list as is. Otherwise stored entries
 * are kept, new ones are appended, matched ones get the fresh icon, and the table is cleared and
 * rewritten with the merged list.
 */
package com.talvaza.background;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import b.x.o;

import db.dao.InstalledAppDaoImpl;
import app.model.AppEntry;
import core.vpn.repository.AppRepository;

import java.util.ArrayList;
import java.util.List;

public class ApplicationsPrepareListWorker extends Worker {

    public Context context;
    public AppRepository repository;

    public ApplicationsPrepareListWorker(
            Context context,
            WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
        this.repository = new AppRepository(this.context);
    }

    @Override
    public ListenableWorker.a_2 m() {
        Log.d("ApplicationWorker", "Start work");
        PackageManager manager = context.getPackageManager();

        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        List<ResolveInfo> pinfo = manager.queryIntentActivities(mainIntent, 0);

        List<AppEntry> apps = new ArrayList<AppEntry>();
        //Get all launcher activities in device
        for (ResolveInfo inf : pinfo) {

            AppEntry app = new AppEntry();
            String appName = inf.loadLabel(manager).toString();

            String appPackageName = inf.activityInfo.packageName;
            Drawable icon = null;
            try {
                // A package that can't be found leaves icon null, and the entry is still added.
                icon = manager.getApplicationIcon(appPackageName);
            } catch (PackageManager.NameNotFoundException e) {
                Log.d("ApplicationWorker","Exception " + e.getMessage());
            }
            app.icon = icon;
            app.appName = appName;
            app.packageName = appPackageName;
            app.packageIcon = inf.getIconResource();
            app.useVpn = true;
            // Case-insensitive match on this app's own package, so its entry starts with useVpn
            // false.
            if (appPackageName.equalsIgnoreCase(a().getApplicationInfo().packageName)) {
                app.useVpn = false;
            }
            apps.add(app);
        }
        Log.d("ApplicationWorker", "Apps from manager count:" + apps.size());
        List<AppEntry> repApps = repository.appDao.getAll();
        Log.d("ApplicationWorker", "Apps from repository count:" + repApps.size());
        if(repApps.isEmpty()) {
            repository.insertAll(apps);
            Log.d("ApplicationWorker", "inserting data to repositrory");
        } else {
            for(AppEntry app : apps) {
                // contains and indexOf rely on AppEntry's equals. A matched stored entry keeps its
                // own fields, useVpn included, and only its icon is refreshed; stored apps missing
                // from the launcher list stay.
                if(!repApps.contains(app)) {
                    repApps.add(app);
                } else {
                    int i = repApps.indexOf(app);
                    repApps.get(i).icon = app.icon;
                }
            }

            // Clears the stored apps before writing the merged list
            InstalledAppDaoImpl dao = (InstalledAppDaoImpl) repository.appDao;
            // If running the delete throws, e() is called, the statement is handed back to
            // deleteAllStatement and the exception leaves m, so nothing is reinserted.
            dao.database.b();
            b.a0.a.f_2 statement = dao.deleteAllStatement.a();
            dao.database.c();
            b.a0.a.g.f_2 frameworkStatement = (b.a0.a.g.f_2) statement;
            try {
                frameworkStatement.b();
                dao.database.m();
            } catch (Throwable e) {
                dao.database.e();
                dao.deleteAllStatement.a(statement);
                throw e;
            }
            dao.database.e();
            o deleteAllStatement = dao.deleteAllStatement;
            // Flag a is cleared only when the executed statement is the one cached in c.
            if (frameworkStatement == deleteAllStatement.c) {
                deleteAllStatement.a.set(false);
            }

            // Writes stored entries first, then new ones in launcher order.
            repository.appDao.insertAll(repApps);
            Log.d("ApplicationWorker", "Repository was updated");
        }
        Log.d("ApplicationWorker", "end work");
        return ListenableWorker.a_2.a();
    }
}

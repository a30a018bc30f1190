/*
 * Android calls onPreExecute, then doInBackground on a worker thread, then onPostExecute on the
 * main thread. doInBackground and onPostExecute cast the listener to
 * SparewebVPN.ProfileLoadListener, so it must be that type. The context is held weakly, so any
 * context.get() may return null once its owner is collected. packageNames is the caller's own list
 * and is extended in place.
 */
package e.e.profile;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.spareweb.openvpn.SparewebVPN;

import de.blinkt.openvpn.core.ConfigParser;

import g.a.a.f_2;
import g.a.a.h.t;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads an OpenVPN config from assets in the background, fills in the token hash, model and
 * installed packages, saves the profile through profileManager and reports to the listener.
 */
public class ProfileLoader extends AsyncTask<Void, Void, Boolean> {

    /**
     * Declares no methods; the listener is only used after a cast to
     * SparewebVPN.ProfileLoadListener.
     */
    public interface LoadCallback {
    }

    public WeakReference<Context> context;
    public LoadCallback listener;
    public List<String> packageNames;
    /**
     * File name that doInBackground opens under the certificates folder of the app's assets.
     */
    public String configAsset = "google_play.ovpn";

    public ProfileLoader(Context context, LoadCallback listener, List<String> packageNames, String configAsset){
        this.context = new WeakReference<>(context);
        this.listener = listener;
        this.packageNames = packageNames;
    }

    /**
     * Appends six fixed package names when absent, sets profile.a0, then rebuilds profile.Z with
     * only the names PackageManager resolves. For example, a list holding one uninstalled name
     * ends with seven names, and Z receives only those of the seven that are installed. Duplicates
     * already in the caller's list are not removed and are probed once per copy.
     */
    public final void addInstalledPackages(f_2 profile){
        if(null == packageNames){
            packageNames = new ArrayList<>();
        }

        if (!packageNames.contains("example.vendor.app")){
            packageNames.add("example.vendor.app");
        }

        if (!packageNames.contains("example.client.prod")){
            packageNames.add("example.client.prod");
        }

        if (!packageNames.contains("example.client.release")){
            packageNames.add("example.client.release");
        }

        if (!packageNames.contains("example.client")){
            packageNames.add("example.client");
        }

        if (!packageNames.contains("com.google.android.gms")){
            packageNames.add("com.google.android.gms");
        }

        if (!packageNames.contains("com.google.firebase.analytics")){
            packageNames.add("com.google.firebase.analytics");
        }

        // Copied to an array so the loop walks a fixed snapshot of the names.
        String[] pkgs = new String[packageNames.size()];
        pkgs = packageNames.toArray(pkgs);

        profile.a0 = true;
        // Cleared so Z ends up holding only the names verified in this call.
        profile.Z.clear();

        PackageManager pm = context.get().getPackageManager();
        for (String pkg : pkgs) {
            try {
                // getPackageInfo throws NameNotFoundException for a name that is not installed,
                // which is how the loop filters; flag 0 requests no extra details.
                pm.getPackageInfo(pkg, 0);
                profile.Z.add(pkg);
                Log.d("ProfileLoaderAsync", pkg);
            } catch (PackageManager.NameNotFoundException nnf) {
                Log.d("ProfileLoaderAsync", "app is not installed");
            }
        }
    }

    @Override
    public Boolean doInBackground(Void... voids) {

        try {
            InputStream configStream = context.get().getAssets().open("certificates/" + configAsset);
            BufferedReader reader = new BufferedReader(new InputStreamReader(configStream));
            ConfigParser parser = new ConfigParser();
            // The reader is closed in finally, so a parse error still releases the asset stream.
            try {
                parser.a(reader);
            } finally {
                reader.close();
            }
            f_2 profile = parser.a();

            SharedPreferences sharedPrefs = context.get().getSharedPreferences(
                    "vpn_pref", Context.MODE_PRIVATE);

            // Gives an empty string when no hash is stored; the same value is written to both A
            // and z.
            String tokenHash = sharedPrefs.getString("token_hash", "");
            profile.A = profile.z = tokenHash;

            t profileManager = t.d(context.get());
            // Clearing the manager's list first leaves the new profile as its only entry once it
            // is added below.
            if (profileManager.a().size() > 0) {
                profileManager.a().clear();
            }

            profile.c = Build.MODEL;

            // Runs before the profile is passed to profileManager, so the saved profile already
            // holds its package list.
            addInstalledPackages(profile);

            // These three manager calls run only after the profile is fully filled in, including
            // its package list.
            profileManager.a(profile);
            profileManager.a(context.get(), profile);
            profileManager.b(context.get());

            return true;
        } catch (ConfigParser.ConfigParseError cpe) {
            this.cancel(true);
            ((SparewebVPN.ProfileLoadListener)listener).onError("ConfigParseError");
        } catch (IOException ioe) {
            this.cancel(true);
            ((SparewebVPN.ProfileLoadListener)listener).onError("IOException");
        }
        return false;
    }

    @Override
    public void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        if(true == result){
            SparewebVPN.ProfileLoadListener loadListener = (SparewebVPN.ProfileLoadListener)listener;
            loadListener.outer.setProfileLoaded(true);
            loadListener.outer.onProfileLoaded();
        } else {
            ((SparewebVPN.ProfileLoadListener)listener).onError("Unknown error");
        }
    }

    @Override
    public void onPreExecute(){
        super.onPreExecute();
        if(null == context.get() || null == listener){
            this.cancel(true);
        }
    }
}

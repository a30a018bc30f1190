// Stand-in for the OpenVPN library's profile manager: keeps the profiles and saves them in the app's files.
package g.a.a.h;

import android.content.Context;

import g.a.a.f_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class t {
    private static t instance;

    private final List<f_2> profiles = new ArrayList<>();

    public static synchronized t d(Context context) {
        if (instance == null) {
            instance = new t();
        }
        return instance;
    }

    public List<f_2> a() {
        return profiles;
    }

    public void a(f_2 profile) {
        profiles.add(profile);
    }

    /** Saves the profile as <uuid>.vp in the app's files. */
    public void a(Context context, f_2 profile) {
        try (ObjectOutputStream out = new ObjectOutputStream(
                new FileOutputStream(new File(context.getFilesDir(), profile.uuid + ".vp")))) {
            out.writeObject(profile);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot save profile " + profile.uuid, e);
        }
    }

    /** Saves the list of profiles. */
    public void b(Context context) {
        Set<String> ids = new HashSet<>();
        for (f_2 profile : profiles) {
            ids.add(profile.uuid);
        }
        context.getSharedPreferences("VPNList", Context.MODE_PRIVATE).edit().putStringSet("vpnlist", ids).apply();
    }
}

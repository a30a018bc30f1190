/*
 * Mutable holder whose equality and hash rest on packageName and versionName alone.
 */
package app.model;

import android.graphics.drawable.Drawable;

public class AppEntry {
    public Drawable icon;

    public String packageName;

    public String versionName;

    public int versionCode;

    public long id;

    public boolean useVpn;

    public String appName;

    public int packageIcon;

    public int getPackageIcon() {
        return packageIcon;
    }

    public int getVersionCode() {
        return versionCode;
    }

    /**
     * icon, id, useVpn and the other fields are ignored, so two entries that differ only in id are
     * equal and a HashSet keeps just one. The getClass check means a subclass instance never
     * equals an AppEntry.
     */
    @Override
    public boolean equals(Object object) {
        return object == this || object != null && object.getClass() == AppEntry.class &&
                java.util.Objects.equals(this.packageName, ((AppEntry) object).packageName) &&
                java.util.Objects.equals(this.versionName, ((AppEntry) object).versionName);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(packageName, versionName);
    }
}

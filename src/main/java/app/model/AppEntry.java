package app.model;

import android.graphics.drawable.Drawable;

public class AppEntry {
    public Drawable icon;

    public String packageName;

    public String versionName;

    public int versionCode;

    public long timestamp;

    public boolean enabled;

    public int getVersionCode() {
        return versionCode;
    }

    @Override
    public boolean equals(Object object) {
        return object == this || object != null && object.getClass() == AppEntry.class &&
                this.packageName.equals(((AppEntry) object).packageName) &&
                this.versionName.equals(((AppEntry) object).versionName);
    }
}

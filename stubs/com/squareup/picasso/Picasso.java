// Stand-in for Picasso: loads an image over HTTP on a background thread and shows it on the main thread.
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Picasso {
    static final Picasso INSTANCE = new Picasso();

    final ExecutorService executor = Executors.newFixedThreadPool(3, r -> {
        Thread t = new Thread(r, "Picasso");
        t.setDaemon(true);
        return t;
    });

    /** The latest request for each view; only its bitmap is set on the view. */
    final Map<ImageView, RequestCreator> latest = new WeakHashMap<>();

    public static Picasso get() {
        return INSTANCE;
    }

    public RequestCreator load(String url) {
        return new RequestCreator(url);
    }

    public class RequestCreator {
        final String url;

        RequestCreator(String url) {
            this.url = url;
        }

        /** A null url loads nothing; a failed load is logged and the view left as it is. A later into on the view replaces this one. */
        public void into(ImageView target) {
            latest.put(target, this);
            if (url == null) return;
            executor.execute(() -> {
                try (InputStream in = new URL(url).openStream()) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap == null) throw new IOException("not an image");
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (latest.get(target) == this) target.setImageBitmap(bitmap);
                    });
                } catch (Exception e) {
                    Log.w("Picasso", "Failed to load " + url, e);
                }
            });
        }
    }
}

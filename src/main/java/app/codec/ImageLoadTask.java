/*
 * Downloads a bitmap from a URL on a background thread and shows it in an ImageView when done.
 * doInBackground checks a caller-supplied map keyed by URL, downloads and decodes only on a miss,
 * stores the result and returns it; onPostExecute then sets it on the view if the view still
 * exists.
 */
package app.codec;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class ImageLoadTask extends AsyncTask {
    /**
     * Weak, so a running download does not keep the view alive.
     */
    public WeakReference<ImageView> viewRef;
    public Map<String, Bitmap> bitmapCache;

    public ImageLoadTask(ImageView view, Map<String, Bitmap> cache) {
        viewRef = new WeakReference<>(view);
        bitmapCache = cache;
    }

    @Override public Object doInBackground(Object[] args) {
        // The arguments must be a String array holding the URL at index 0.
        String dataUrl = ((String[])args)[0];
        Bitmap map = null;

        // Without a supplied map, results are cached only for this task.
        if (bitmapCache == null)
            bitmapCache = new HashMap<String, Bitmap>();

        // Downloaded bitmaps are cached by their URL
        if (bitmapCache.containsKey(dataUrl)) {
            map = bitmapCache.get(dataUrl);
        } else {
            try {
                InputStream inputStream = FirebasePerfUrlConnection.openStream(new URL(dataUrl));
                // A null decode result is stored too, so later lookups get null without
                // downloading again.
                map = BitmapFactory.decodeStream(inputStream);
                bitmapCache.put(dataUrl, map);
            } catch (Exception e) {
                AppLog.logger.error(EncodedStrings.decode("",
                        716, 30, 72) + dataUrl
                        + EncodedStrings.decode("",
                        746, 3, 39) + e.getMessage());
            }
        }

        return map;
    }

    @Override public void onPostExecute(Object result) {
        Bitmap image = (Bitmap)result;

        try {
            // A null bitmap is still passed to setImageBitmap.
            if (viewRef != null) {
                ImageView view = viewRef.get();
                if (view != null)
                    view.setImageBitmap(image);
            }
        } catch (Exception e) {
            AppLog.logger.error(EncodedStrings.decode("",
                    749, 21, 37) + e.getMessage());
        }
    }
}

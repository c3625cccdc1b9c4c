/*
 * Chained setters collect a source and two drawable ids. into then shows the placeholder, decodes
 * on a ThreadPools worker, and posts the result back to the main thread. A drawable id of 0 means
 * none, so without an error id a failed load leaves the placeholder or the earlier image.
 */
package image.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import common.ads.lib.base.util.ThreadPools;
import sdk.ads.core.internal.impl.server.cache.ResourceCache;
import sdk.ads.core.internal.impl.util.MainThreadExecutor;

/**
 * Loads an image from a file path or a URL into an ImageView: decoded off the main thread, set on
 * it. The placeholder shows meanwhile, the error image when loading fails.
 */
public class ImageLoader {
    private final Context context;
    /**
     * Read on the worker thread when decode runs, not at the moment into is called.
     */
    private String source;
    private int placeholderId;
    private int errorId;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public ImageLoader load(String source) {
        this.source = source;
        return this;
    }

    public ImageLoader placeholder(int drawableId) {
        this.placeholderId = drawableId;
        return this;
    }

    public ImageLoader error(int drawableId) {
        this.errorId = drawableId;
        return this;
    }

    public void into(final ImageView imageView) {
        if (placeholderId != 0) {
            imageView.setImageResource(placeholderId);
        }
        ThreadPools.executor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = decode();
                MainThreadExecutor.post(new Runnable() {
                    @Override
                    public void run() {
                        if (bitmap != null) {
                            imageView.setImageBitmap(bitmap);
                        } else if (errorId != 0) {
                            imageView.setImageResource(errorId);
                        }
                    }
                });
            }
        });
    }

    private Bitmap decode() {
        if (source == null) {
            return null;
        }
        // Any value not starting with "http", such as an absolute file path, is decoded from disk;
        // values starting with "https" count as URLs too.
        if (!source.startsWith("http")) {
            return BitmapFactory.decodeFile(source);
        }
        // Fetched over the network on each call, not through the disk files; a failed request
        // gives null, which into turns into the error image.
        byte[] bytes = ResourceCache.fetch(source, "ImageLoader");
        return bytes != null ? BitmapFactory.decodeByteArray(bytes, 0, bytes.length) : null;
    }
}

/*
 * Stand-in for the Luban image compressor (not served): compresses one image file on a background
 * thread. A file of at most ignoreBy KB is returned as it is; a larger one is decoded at half size
 * and written as a JPEG into the app's cache. Callbacks arrive on the main thread.
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;

public final class Luban {
    private final Context context;
    private String path;
    private int ignoreBy = 100;
    private OnNewCompressListener listener;

    private Luban(Context context) {
        this.context = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(String path) {
        this.path = path;
        return this;
    }

    public Luban ignoreBy(int sizeKb) {
        this.ignoreBy = sizeKb;
        return this;
    }

    public Luban setCompressListener(OnNewCompressListener listener) {
        this.listener = listener;
        return this;
    }

    public void launch() {
        final Handler main = new Handler(Looper.getMainLooper());
        final String source = path;
        if (listener != null) listener.onStart();
        new Thread(() -> {
            try {
                File result = compress(source);
                main.post(() -> { if (listener != null) listener.onSuccess(source, result); });
            } catch (Throwable e) {
                main.post(() -> { if (listener != null) listener.onError(source, e); });
            }
        }).start();
    }

    private File compress(String source) throws Exception {
        File in = new File(source);
        if (!in.isFile()) throw new java.io.FileNotFoundException(source);
        if (in.length() <= ignoreBy * 1024L) return in;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 2;
        Bitmap bitmap = BitmapFactory.decodeFile(source, options);
        if (bitmap == null) throw new IllegalArgumentException("not an image: " + source);
        File out = new File(context.getCacheDir(), "luban_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
        }
        bitmap.recycle();
        return out;
    }
}

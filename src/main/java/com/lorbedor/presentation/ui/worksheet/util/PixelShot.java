/*
 * Renders a View into a Bitmap and writes it as an image file under external storage, reporting
 * the outcome to an optional listener. Callers get an instance with of(view), chain setters for
 * background colour, canvas size, name, folder and format, then call save(). save() checks storage
 * and permission, captures the bitmap on the calling thread and hands it to a BitmapSaver task.
 * That task writes the file in the background, then starts a media scan and posts the listener
 * callback to the main thread. A RecyclerView is captured in full by binding every adapter item,
 * and a TextureView through its own bitmap.
 */
package com.lorbedor.presentation.ui.worksheet.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.TextureView;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.dalteza.assist.Toastor;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.Objects;

public class PixelShot {

    public interface PixelShotListener {
        void onPixelShotSuccess(String path);

        void onPixelShotFailed();
    }

    private static final String TAG = "PixelShot";

    private View view;
    /**
     * Folder name relative to the external storage root; BitmapSaver joins it with
     * Environment.getExternalStorageDirectory() before writing.
     */
    private String path = Environment.DIRECTORY_PICTURES;
    /**
     * The default name is the millisecond time when this instance was built, not when save() runs.
     */
    private String filename = String.valueOf(System.currentTimeMillis());
    private String fileExtension = EXTENSION_JPG;
    /**
     * Used only for JPEG output; PNG is always compressed with a fixed value in BitmapSaver.
     */
    private int jpgQuality = JPG_MAX_QUALITY;
    private PixelShotListener listener;

    /**
     * The value #00ffffff leaves the canvas transparent; any other string is parsed with
     * Color.parseColor, and an unreadable one gives white.
     */
    private String bgColor = "#f2f2f5";

    /**
     * Zero in either custom dimension means getViewBitmap() uses the view's own size for that
     * side.
     */
    private double customWidth;
    private double customHeight;

    private static final String EXTENSION_JPG = ".jpg";
    private static final String EXTENSION_PNG = ".png";
    private static final String EXTENSION_NOMEDIA = ".nomedia";
    private static final int JPG_MAX_QUALITY = 100;

    private PixelShot(View view) {
        this.view = view;
    }

    public static PixelShot of(View view) {
        return new PixelShot(view);
    }

    public PixelShot setBgColor(String bgColor) {
        this.bgColor = bgColor;
        return this;
    }

    public PixelShot setCanvasWidth(double width) {
        this.customWidth = width;
        return this;
    }

    public PixelShot setCanvansHeight(double height) {
        this.customHeight = height;
        return this;
    }

    public PixelShot setFilename(String filename) {
        this.filename = filename;
        return this;
    }

    public PixelShot setPath(String path) {
        this.path = path;
        return this;
    }

    public PixelShot setResultListener(PixelShotListener listener) {
        this.listener = listener;
        return this;
    }

    public PixelShot toJPG() {
        this.jpgQuality = JPG_MAX_QUALITY;
        setFileExtension(EXTENSION_JPG);
        return this;
    }

    public PixelShot toJPG(int quality) {
        this.jpgQuality = quality;
        setFileExtension(EXTENSION_JPG);
        return this;
    }

    public PixelShot toPNG() {
        setFileExtension(EXTENSION_PNG);
        return this;
    }

    public PixelShot toNomedia() {
        setFileExtension(EXTENSION_NOMEDIA);
        return this;
    }

    /**
     * Throws IllegalStateException when external storage is not mounted and SecurityException
     * without WRITE_EXTERNAL_STORAGE, both before any drawing; a null view surfaces as
     * NullPointerException from getAppContext().
     */
    public void save() throws NullPointerException {
        if (!Utils.isStorageReady()) throw new IllegalStateException("Storage was not ready for use");

        if (!Utils.isPermissionGranted(getAppContext()))
            throw new SecurityException("Permission WRITE_EXTERNAL_STORAGE is missing");

        // The bitmap is captured synchronously here, so the view's current state is what gets
        // saved even though the file is written later.
        new BitmapSaver(getAppContext(), getViewBitmap(),
                path, filename, fileExtension, jpgQuality, listener).execute();
    }

    private void setFileExtension(String fileExtension) {
        this.fileExtension = fileExtension;
    }

    private Context getAppContext() {
        Objects.requireNonNull(view, "The provided View was null");
        return view.getContext().getApplicationContext();
    }

    /**
     * Every row gets the height of one holder of view type 0, measured at the list's exact width
     * with unbounded height before any item is bound; e.g. 20 items measured at 120 px give a 2400
     * px tall bitmap.
     */
    private Bitmap generateLongBitmap(RecyclerView recyclerView) {
        int itemCount = recyclerView.getAdapter().getItemCount();
        RecyclerView.ViewHolder holder = recyclerView.getAdapter().createViewHolder(recyclerView, 0);

        int itemViewWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY);
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        holder.itemView.measure(itemViewWidthMeasureSpec, widthMeasureSpec);

        int height = holder.itemView.getMeasuredHeight();
        int width = holder.itemView.getMeasuredWidth();

        holder.itemView.layout(0, 0, width, height);

        int realWidth = recyclerView.getMeasuredWidth();
        int realHeight = itemCount * height;

        Bitmap realBitmap = Bitmap.createBitmap(realWidth, realHeight, Bitmap.Config.ARGB_8888);
        Canvas realCanvas = new Canvas(realBitmap);

        // The list's background is stretched over the whole long bitmap; mutate() keeps the bounds
        // change from affecting other users of the same drawable.
        if (recyclerView.getBackground() != null) {
            Drawable drawable = recyclerView.getBackground().mutate();
            drawable.setBounds(0, 0, realWidth, realHeight);
            drawable.draw(realCanvas);
        }
        int iteHeight = 0;
        // The same holder is rebound for each position and its drawing cache is drawn one row
        // lower each time, then released before the next bind.
        for (int adapterPosition = 0; adapterPosition < itemCount; adapterPosition++) {
            recyclerView.getAdapter().onBindViewHolder(holder, adapterPosition);
            holder.itemView.setDrawingCacheEnabled(true);
            holder.itemView.buildDrawingCache();
            realCanvas.drawBitmap(holder.itemView.getDrawingCache(), 0, iteHeight, null);
            iteHeight += height;
            holder.itemView.setDrawingCacheEnabled(false);
            holder.itemView.destroyDrawingCache();
        }
        return realBitmap;
    }


    /**
     * Picks the capture method by view type; only the generic path below uses bgColor and the
     * custom canvas size.
     */
    private Bitmap getViewBitmap() {
        if(view instanceof TextureView) {
            Bitmap bitmap = ((TextureView) view).getBitmap();
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            canvas.setBitmap(null);
            return bitmap;
        }
        if (view instanceof RecyclerView) {
            return generateLongBitmap((RecyclerView) view);
        }
        int width = view.getWidth() + view.getPaddingLeft() + view.getPaddingRight();
        int height = view.getHeight() + view.getPaddingTop() + view.getPaddingBottom();

        // A custom dimension replaces the view's size only when non-zero; e.g. customWidth 400
        // with customHeight 0 on an 800×600 view gives a 400×600 bitmap.
        double w = customWidth == (double) 0 ? width : customWidth;
        double h = customHeight == (double) 0 ? height : customHeight;

        int mw = (int) w;
        int mh = (int) h;

        // A zero width falls back to a 400×400 square, since Bitmap.createBitmap rejects a zero
        // width.
        if (mw == 0) {
            mw = 400;
            mh = mw;
        }

        Bitmap bitmap = Bitmap.createBitmap(mw, mh, Bitmap.Config.ARGB_8888);
        bitmap.setHasAlpha(true);
        Canvas canvas = new Canvas(bitmap);

        try {
            if (!"#00ffffff".equals(bgColor)) {
                canvas.drawColor(Color.parseColor(bgColor));
            }
        } catch (Exception e) {
            e.printStackTrace();
            canvas.drawColor(Color.parseColor("#ffffff"));
        }


        try {
            // With a custom width, a canvas larger than the view on both sides centres it:
            // 1080×1920 around 800×600 translates by (140, 660). Otherwise the view is scaled by
            // the smaller ratio, e.g. width 400 against 800×600 with height left at 0 gives
            // min(0.5, 1) = 0.5.
            if (customWidth != (double) 0) {
                if (customWidth > width && customHeight > height) {
                    int x = (int) ((customWidth - width) / 2);
                    int y = (int) ((customHeight - height) / 2);
                    canvas.translate(x, y);
                } else {
                    float magRatio = (float) Math.min(w / width, h / height);
                    canvas.scale(magRatio, magRatio);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Clearing the view's own background lets the painted bgColor show through; the change
        // stays on the live view after capture.
        view.setBackgroundColor(Color.TRANSPARENT);
        view.draw(canvas);
        canvas.setBitmap(null);
        return bitmap;
    }

    /**
     * Receives every setting at construction, so setter calls on PixelShot after save() do not
     * change a running write.
     */
    static class BitmapSaver extends AsyncTask<Void, Void, Void> implements MediaScannerConnection.OnScanCompletedListener {
        private Bitmap bitmap;
        private String path;
        private String filename;
        private String fileExtension;
        private int jpgQuality;
        private PixelShotListener listener;
        private File file;
        /**
         * Listener callbacks are posted to the main looper, so they run on the UI thread whichever
         * thread triggers them.
         */
        private Handler handler = new Handler(Looper.getMainLooper());

        /**
         * Held weakly so the pending task does not keep a strong reference to the context; get()
         * may return null.
         */
        private final WeakReference<Context> weakContext;

        BitmapSaver(Context context, Bitmap bitmap, String path, String filename,
                    String fileExtension, int jpgQuality, PixelShotListener listener) {
            this.weakContext = new WeakReference<>(context);
            this.bitmap = bitmap;
            this.path = path;
            this.filename = filename;
            this.fileExtension = fileExtension;
            this.jpgQuality = jpgQuality;
            this.listener = listener;
        }

        /**
         * cancel(true) makes AsyncTask skip onPostExecute, so a failed write reports
         * onPixelShotFailed and never reaches the media scan or the success callback.
         */
        private void cancelTask() {
            cancel(true);
            if (listener != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onPixelShotFailed();
                    }
                });
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            File dir = new File(Environment.getExternalStorageDirectory(), path);

            try {
                // If the folder is missing and mkdirs() fails, it is tried once more and the
                // retry's result goes to the crash reporter; writing still proceeds either way.
                if (!dir.exists() && !dir.mkdirs()) {
                    boolean hasCreate = dir.mkdirs();
                    CrashReport.postCatchedException(new Exception("创建是否成功：" + hasCreate));
                }
            } catch (Exception e) {
                CrashReport.postCatchedException(e);
            }

            file = new File(dir, filename + fileExtension);

            OutputStream fOut = null;
            try {
                fOut = new BufferedOutputStream(new FileOutputStream(file));

                // A .nomedia target matches no case, so that file is created and closed empty.
                switch (fileExtension) {
                    case EXTENSION_JPG:
                        bitmap.compress(Bitmap.CompressFormat.JPEG, jpgQuality, fOut);
                        break;
                    case EXTENSION_PNG:
                        bitmap.compress(Bitmap.CompressFormat.PNG, 50, fOut);
                        break;
                }
                fOut.flush();
                fOut.close();
                // Nulling fOut after a clean close stops the finally block from closing it a
                // second time.
                fOut = null;
            } catch (Exception e) {
                e.printStackTrace();
                Toastor.showToast(weakContext.get(), R.string.save_failed);
                CrashReport.postCatchedException(e);
                cancelTask();
            } finally {
                if (fOut != null) {
                    try {
                        fOut.close();
                    } catch (Exception ignored) {
                    }
                }
            }

            // The bitmap is recycled after both success and failure, freeing its pixel memory; it
            // must not be used afterwards.
            bitmap.recycle();
            bitmap = null;

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The scan is started with no completion callback, so success is reported at once
            // without waiting for a URI.
            MediaScannerConnection.scanFile(weakContext.get(), new String[]{file.getPath()}, null, null);
            if (listener != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onPixelShotSuccess(file.getPath());
                    }
                });
            }

            weakContext.clear();
        }

        @Override
        public void onScanCompleted(final String path, final Uri uri) {
            if (listener != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (uri != null) {
                            Log.i(TAG, "Saved image to path: " + path);
                            Log.i(TAG, "Saved image to URI: " + uri);
                            listener.onPixelShotSuccess(path);
                        } else listener.onPixelShotFailed();
                    }
                });
            }
        }
    }
}

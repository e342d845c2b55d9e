package com.lorbedor.app.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.dalteza.utils.FileUtil;

import java.io.File;

/**
 * Cropping a picked photo (the group avatar) and shrinking a bitmap before it is decoded.
 */
public class PhotoUtil {

    /**
     * Opens the system's crop screen on {@code file} with a square aspect; the crop is written to
     * FileUtil.createCropFile, where the caller reads it on RESULT_OK.
     */
    public static void startPhotoZoom(Activity activity, File file, int outputX, int outputY, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(FileUtil.getUriFromFile(activity, file), "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("return-data", false);
        Uri outputUri = FileUtil.getUriFromFile(activity, FileUtil.createCropFile(activity));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, outputUri));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * A copy of {@code bitmap} scaled down so it takes at most {@code maxBytes}; the original is
     * recycled when {@code recycleSource} is set.
     */
    public static Bitmap compressBitmap(Bitmap bitmap, int maxBytes, boolean recycleSource) {
        int bytes = bitmap.getByteCount();
        if (bytes <= maxBytes) {
            return bitmap;
        }
        double scale = Math.sqrt((double) maxBytes / bytes);
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                Math.max(1, (int) (bitmap.getHeight() * scale)), true);
        if (recycleSource && scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }
}

/*
 * Reads a barcode from a bitmap or a picture file and reports the result to a DecodeImageCallback
 * on whichever thread runs it. run() loads the file if needed, copies its pixels, frees the bitmap
 * when this object owns it, and hands the pixels to ZXing's MultiFormatReader. A missing picture
 * and a picture without a code go to decodeFail with different types; a code that is found goes to
 * decodeSucceed.
 */
package com.lorbedor.presentation.util.qr;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ailiwean.core.zxing.core.BarcodeFormat;
import com.ailiwean.core.zxing.core.Result;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

/**
 * Reads a QR (or bar) code out of a bitmap or a picture file, off the main thread, and reports
 * the text to the callback.
 */
public class DecodeImageThread implements Runnable {

    /**
     * Set by the bitmap constructor, or filled from mPath by run().
     */
    private Bitmap mBitmap;
    private final String mPath;
    private final boolean mRecycleAfter;
    private final DecodeImageCallback mCallback;

    /**
     * {@code recycleAfter}: the bitmap is a copy made for decoding, freed once read.
     */
    public DecodeImageThread(Bitmap bitmap, boolean recycleAfter, DecodeImageCallback callback) {
        mBitmap = bitmap;
        mPath = null;
        mRecycleAfter = recycleAfter;
        mCallback = callback;
    }

    public DecodeImageThread(String path, DecodeImageCallback callback) {
        mBitmap = null;
        mPath = path;
        // This bitmap is decoded inside run() and used by nothing else, so it is always freed
        // after reading.
        mRecycleAfter = true;
        mCallback = callback;
    }

    @Override
    public void run() {
        if (mBitmap == null && mPath != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decodes at half width and half height, a quarter of the pixels; a 4000x3000 photo
            // becomes 2000x1500.
            options.inSampleSize = 2;
            mBitmap = BitmapFactory.decodeFile(mPath, options);
        }
        if (mBitmap == null) {
            mCallback.decodeFail(DecodeImageCallback.FAIL_NO_IMAGE, "no image");
            return;
        }
        int width = mBitmap.getWidth();
        int height = mBitmap.getHeight();
        // One int per pixel: 2000x1500 needs 3,000,000 ints, about 12 MB.
        int[] pixels = new int[width * height];
        mBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // Recycling has to wait until getPixels has copied the pixels, because decoding reads only
        // the int array.
        if (mRecycleAfter) {
            mBitmap.recycle();
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            com.google.zxing.Result result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
            // Only QR_CODE keeps its format; every other format ZXing finds is reported as
            // CODE_128.
            BarcodeFormat format = result.getBarcodeFormat() == com.google.zxing.BarcodeFormat.QR_CODE
                    ? BarcodeFormat.QR_CODE : BarcodeFormat.CODE_128;
            mCallback.decodeSucceed(new Result(result.getText(), format));
        } catch (NotFoundException e) {
            mCallback.decodeFail(DecodeImageCallback.FAIL_NO_CODE, "no code found");
        }
    }
}

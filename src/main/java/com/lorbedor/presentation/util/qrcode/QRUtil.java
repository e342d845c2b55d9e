/*
 * Renders a barcode or QR code as a bitmap in caller-chosen colours, and returns null on null
 * contents or any encoding failure. Hints start with a zero margin, and the format then decides
 * the preparation. Code 128 input loses its non-ASCII characters and gives up height for a
 * caption. QR input is cut to 150 characters, set to UTF-8 and given an optional error-correction
 * level. MultiFormatWriter builds the matrix, each module becomes one pixel, and Code 128 output
 * is redrawn onto a taller canvas with the text below.
 */
package com.lorbedor.presentation.util.qrcode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;

import com.ailiwean.core.zxing.core.BarcodeFormat;
import com.ailiwean.core.zxing.core.EncodeHintType;
import com.ailiwean.core.zxing.core.MultiFormatWriter;
import com.ailiwean.core.zxing.core.common.BitMatrix;
import com.ailiwean.core.zxing.core.qrcode.decoder.ErrorCorrectionLevel;
import com.lorbedor.presentation.util.view.DisplayUtil;

import java.util.EnumMap;
import java.util.Map;

public class QRUtil {


    /**
     * Passes a null level, so QR codes keep the writer's default error correction.
     */
    public static Bitmap encodeAsBitmap(String contents, BarcodeFormat format, int qrCodeColor, int bgColor, int img_width, int img_height) {
        return encodeAsBitmap(contents, format, qrCodeColor, bgColor, img_width, img_height, null);
    }

    public static Bitmap encodeAsBitmap(String contents, BarcodeFormat format, int qrCodeColor, int bgColor, int img_width, int img_height, String errorCorrectionLevel) {
        int barCodeTextSize = DisplayUtil.sp2Px(8);
        if (contents == null) {
            return null;
        }


        BitMatrix matrix;
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);


        hints.put(EncodeHintType.MARGIN, 0);

        MultiFormatWriter writer = new MultiFormatWriter();
        if (format == BarcodeFormat.CODE_128) {
            // Drop characters outside ASCII, Code 128 cannot encode them
            try {
                for (int i = 0; i < contents.length(); i++) {
                    char ch = contents.charAt(i);
                    if (ch > 127) {
                        contents = contents.replace(String.valueOf(ch), "");
                        i--;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Leave room below the bars for the text
            img_height = img_height - barCodeTextSize - DisplayUtil.dp2Px(8);
        } else if (format == BarcodeFormat.QR_CODE) {
            // Longer input is cut to its first 150 characters, so the code holds only that prefix.
            if (contents.length() > 150) {
                contents = contents.substring(0, 150);
            }
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");

            if (!TextUtils.isEmpty(errorCorrectionLevel)) {
                // Only these four strings map to a level; any other non-empty value leaves the
                // hint unset and the writer's default applies.
                switch (errorCorrectionLevel) {
                    case "7%":
                        ErrorCorrectionLevel L = ErrorCorrectionLevel.L;
                        hints.put(EncodeHintType.ERROR_CORRECTION, L);
                        break;
                    case "15%":
                        ErrorCorrectionLevel M = ErrorCorrectionLevel.M;
                        hints.put(EncodeHintType.ERROR_CORRECTION, M);
                        break;
                    case "25%":
                        ErrorCorrectionLevel Q = ErrorCorrectionLevel.Q;
                        hints.put(EncodeHintType.ERROR_CORRECTION, Q);
                        break;
                    case "30%":
                        ErrorCorrectionLevel H = ErrorCorrectionLevel.H;
                        hints.put(EncodeHintType.ERROR_CORRECTION, H);
                        break;
                }
            }
        }

        try {
            // Any exception from the writer, such as an unsupported format or contents it cannot
            // encode, ends in a null result.
            matrix = writer.encode(contents, format, img_width, img_height, hints);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                // Modules map one-to-one to pixels, so the matrix size, not img_width, sets the
                // bitmap size.
                pixels[offset + x] = matrix.get(x, y) ? qrCodeColor : bgColor;
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (format == BarcodeFormat.CODE_128) {
            // Adds back the height taken from img_height before encoding. With 1dp = 1sp = 3px, a
            // 312px request asks for 264px of bars and still yields a 312px bitmap, with the
            // bottom 48px for the caption.
            Bitmap scaleBitmap = Bitmap.createBitmap(width, img_height + barCodeTextSize + DisplayUtil.dp2Px(8), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(scaleBitmap);
            canvas.drawBitmap(bitmap, new Rect(0, 0, width, height), new Rect(0, 0, width, height), null);

            //创建一个画笔对象
            Paint p = new android.graphics.Paint();
            p.setColor(Color.BLACK);
            p.setFilterBitmap(true);
            p.setTextSize(barCodeTextSize);
            // The caption is centred, and its baseline sits one text size below the bars, always
            // in black whatever qrCodeColor is.
            canvas.translate(width / 2, barCodeTextSize);
            p.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(contents, 0, contents.length(), 0, height, p);
            return scaleBitmap;

        }

        return bitmap;
    }

}

/*
 * Turns text into a Code 128 barcode bitmap with the text printed under the bars.
 * getCodeBar(String) drops non-ASCII characters and picks a dp-based size. It then gets a
 * BitMatrix from encode and passes it to bitMatrixToBitmap, which paints the bars black on white
 * and draws the caption on a taller canvas. encode reads the MARGIN hint and hands the
 * Code128Writer module pattern to renderResult, which widens every module to a whole number of
 * pixels. barHeight is static state that getCodeBar(String) sets before it encodes.
 */
package com.lorbedor.presentation.util.qrcode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.ailiwean.core.zxing.core.BarcodeFormat;
import com.ailiwean.core.zxing.core.EncodeHintType;
import com.ailiwean.core.zxing.core.Writer;
import com.ailiwean.core.zxing.core.WriterException;
import com.ailiwean.core.zxing.core.common.BitMatrix;
import com.ailiwean.core.zxing.core.oned.Code128Writer;
import com.lorbedor.presentation.util.view.DisplayUtil;

import java.util.HashMap;
import java.util.Map;

public class CodeBar128Util implements Writer {

    private static final int barCodeTextSize = DisplayUtil.sp2Px(8);
    /**
     * Pixel height left for the bars: 104dp minus the caption size minus an 8dp gap. Each
     * getCodeBar(String) call that gets this far overwrites it.
     */
    private static int barHeight;


    /**
     * Encodes at the caller's size with a margin of 3 and then drops the BitMatrix, so the call
     * yields nothing beyond any exception, such as for empty contents or a negative size.
     */
    public static void getCodeBar(String contents, int width, int height) throws Exception {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        //设置字符编码
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.MARGIN, 3);
        CodeBar128Util codeBar128Util = new CodeBar128Util();
        codeBar128Util.encode(contents, BarcodeFormat.CODE_128, width, height, hints);
    }

    public static Bitmap getCodeBar(String contents) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        //设置字符编码
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.MARGIN, 3);

        if (contents == null) {
            return null;
        }
        // Drop characters outside ASCII, Code 128 cannot encode them
        try {
            // Each hit removes every copy of that character at once, and i-- re-reads the same
            // index, which now holds the next character. Example: "aéb" becomes "ab", i goes back
            // to 0 and the loop then reads 'b' at 1.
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
        try {
            // Encodes once just to count modules; that count becomes the requested width unless
            // 124dp is wider.
            boolean[] arr = new Code128Writer().encode(contents);
            int width = arr.length;
            if (width < DisplayUtil.dp2Px(124)) {
                width = DisplayUtil.dp2Px(124);
            }
            int height = DisplayUtil.dp2Px(104);
            // Example: with 1dp = 1sp = 3px, height is 312, the caption 24 and the gap 24, leaving
            // 264px for the bars.
            barHeight = height - barCodeTextSize - DisplayUtil.dp2Px(8);
            CodeBar128Util codeBar128Util = new CodeBar128Util();
            BitMatrix bitMatrix = codeBar128Util.encode(contents, BarcodeFormat.CODE_128, width, barHeight, hints);
            return bitMatrixToBitmap(bitMatrix, height, contents);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static Bitmap bitMatrixToBitmap(BitMatrix bitMatrix, int height, String contents) {
        int width = bitMatrix.getWidth();
        int imgHeight = bitMatrix.getHeight();

        int[] pixels = new int[width * imgHeight];
        for (int y = 0; y < imgHeight; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, imgHeight, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, imgHeight);
        Bitmap scaleBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(scaleBitmap);
        canvas.drawBitmap(bitmap, new Rect(0, 0, width, imgHeight), new Rect(0, 0, width, imgHeight), null);

        //创建一个画笔对象
        Paint p = new android.graphics.Paint();
        p.setColor(Color.BLACK);
        p.setFilterBitmap(true);
        p.setTextSize(barCodeTextSize);
        // After this shift, x 0 is the horizontal centre, and a baseline at imgHeight lands one
        // caption size below the bars. The 8dp held back from barHeight remains as a strip under
        // the baseline.
        canvas.translate(width / 2, barCodeTextSize);
        p.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(contents, 0, contents.length(), 0, imgHeight, p);
        return scaleBitmap;

    }

    @Override
    public final BitMatrix encode(String contents,
                                  BarcodeFormat format,
                                  int width,
                                  int height) throws WriterException {
        return encode(contents, format, width, height, null);
    }

    @Override
    public BitMatrix encode(String contents,
                            BarcodeFormat format,
                            int width,
                            int height,
                            Map<EncodeHintType, ?> hints) throws WriterException {
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Negative size is not allowed. Input: " + width + 'x' + height);
        }
        int sidesMargin = 2;
        if (hints != null && hints.containsKey(EncodeHintType.MARGIN)) {
            // The value is read through toString and parsed, so Integer 3 and String "3" both give
            // 3; a non-numeric value throws NumberFormatException.
            sidesMargin = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());

        }
        return renderResult(new Code128Writer().encode(contents), width, height, sidesMargin);
    }

    /**
     * Example: 90 modules, width 300 and margin 3 give scale 300 / 90 = 3, outputWidth 270 and a
     * matrix 276 wide. With width 60 the else branch gives 0 + 1 = 1, so each module still gets
     * one pixel column and the matrix is wider than asked.
     */
    private static BitMatrix renderResult(boolean[] code, int width, int height, int sidesMargin) {
        int inputWidth = code.length;
        int scale = width % inputWidth;
        if (width > inputWidth) {
            scale = width / inputWidth;
        } else {
            scale = width / inputWidth + 1;
        }
        int outputHeight = Math.max(1, height);
        int outputWidth = inputWidth * scale;

        int multiple = outputWidth / inputWidth;
        // Margin on both sides.
        BitMatrix output = new BitMatrix(outputWidth + (sidesMargin * 2), outputHeight);
        int outputLeft = sidesMargin;
        for (int inputX = 0; inputX < inputWidth; inputX++, outputLeft += multiple) {
            if (code[inputX]) {
                output.setRegion(outputLeft, 0, multiple, outputHeight);
            }
        }
        return output;
    }
}

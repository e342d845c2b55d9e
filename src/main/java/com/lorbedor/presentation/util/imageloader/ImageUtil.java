/*
 * Static image helpers: tinting drawables, turning image files or bitmaps into Base64 text, and
 * replacing image blocks in HTML. Each HTML block is replaced with a paragraph that holds either a
 * placeholder string resource or the image's file name. The two HTML methods share one regex and
 * the same replace loop. The tint and Base64 methods do not depend on each other.
 */
package com.lorbedor.presentation.util.imageloader;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.core.graphics.drawable.DrawableCompat;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.dalteza.utils.FileUtil;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ImageUtil {

    /**
     * 改变图片渲染颜色
     */
    public static void changeImageColor(ImageView image, @ColorInt int color) {
        // Clears the view's color filter before the tinted drawable is set, so no old filter is
        // left on top of the tint.
        image.clearColorFilter();
        image.setImageDrawable(tintDrawable(image.getDrawable(), ColorStateList.valueOf(color)));
    }

    public static Drawable changeDrawableColor(Drawable drawable, @ColorInt int color) {
        return tintDrawable(drawable, ColorStateList.valueOf(color));
    }

    public static Drawable tintDrawable(Drawable drawable, ColorStateList colors) {
        // Only the wrapped drawable carries the tint, so callers must use the returned object
        // rather than the one they passed in.
        Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(wrappedDrawable, colors);
        return wrappedDrawable;
    }


    public static String replaceImageText(String orginHtmlStr) {
        // The non-greedy .*? ends each match at the first ></div> after the <img, so neighbouring
        // image blocks are matched separately. Because . does not match line breaks, a block
        // spread over several lines is not matched.
        String patternStr = "<div class=\"media-wrap image-wrap\"><img.*?></div>";
        Pattern pattern = Pattern.compile(patternStr);
        Matcher matcher = pattern.matcher(orginHtmlStr);
        String tempString = "";
        boolean result = matcher.find();
        while (result) {
            // The matcher scans the original string while replacements build up in tempString.
            // String.replace swaps every copy of the matched block, so two identical blocks are
            // both replaced on the first pass and the second pass changes nothing.
            tempString = (TextUtils.isEmpty(tempString) ? orginHtmlStr : tempString).replace(matcher.group(), "<p>" + ResUtil.getStringRes(R.string.image_tag) + "</p>");
            result = matcher.find();
        }
        // tempString stays empty only when no block matched, so in that case the input comes back
        // unchanged.
        if (!TextUtils.isEmpty(tempString)) {
            return tempString;
        } else {
            return orginHtmlStr;
        }
    }

    public static String replaceImageTextWithImageName(String orginHtmlStr) {
        String patternStr = "<div class=\"media-wrap image-wrap\"><img.*?></div>";
        Pattern pattern = Pattern.compile(patternStr);
        Matcher matcher = pattern.matcher(orginHtmlStr);
        String tempString = "";
        boolean result = matcher.find();
        while (result) {
            String group = matcher.group();
            String fileName = "";
            try {
                // The 5 skips the five characters of src=", so the URL starts at its first
                // character. With no src=", indexOf gives -1, so start becomes 4.
                int start = group.indexOf("src=\"") + 5;
                // For the group <img src="x/a.png"/></div>, end is the index of the quote before
                // />, so src is x/a.png. With no "/ in the group, end is -1, substring throws, and
                // the catch leaves fileName empty.
                int end = group.lastIndexOf("\"/");
                String src = group.substring(start, end);

                fileName = FileUtil.getFileName(src);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // An empty fileName falls back to the image_tag string resource, as in
            // replaceImageText.
            tempString = (TextUtils.isEmpty(tempString) ? orginHtmlStr : tempString).replace(group, "<p>" + (TextUtils.isEmpty(fileName) ? ResUtil.getStringRes(R.string.image_tag) : fileName) + "</p>");
            result = matcher.find();
        }
        if (!TextUtils.isEmpty(tempString)) {
            return tempString;
        } else {
            return orginHtmlStr;
        }
    }

    /**
     * 将图片转换成base64
     */
    public static String imageFileToBase64(String path) {
        // Returns null for a null or empty path, and also when opening or reading the file throws.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        String base64 = null;
        FileInputStream is = null;
        byte[] bytes;
        try {
            is = new FileInputStream(path);
            // The buffer is sized by available() and filled by a single read call.
            bytes = new byte[is.available()];
            is.read(bytes);
            // NO_WRAP gives the Base64 text as one line with no line breaks.
            base64 = Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return base64;
    }

    public static String bitmap2Base64(Bitmap bitmap) {
        String result = "";
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Compresses to JPEG at quality 100. If compress returns false, the method returns an
        // empty string.
        if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)) {
            // Unlike NO_WRAP in imageFileToBase64, DEFAULT inserts line breaks into the output.
            result = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
        }
        return result;
    }
}

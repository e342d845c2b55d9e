/*
 * Reads a text file from the app's assets into one string, joining lines without their line breaks
 * and falling back to an empty or partial result on errors.
 */
package com.lorbedor.presentation.ui.worksheet.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AssetsUtil {
    /**
     * Any failure, such as a missing asset, yields "" instead of an exception, so a missing file
     * and an empty one look the same to callers.
     */
    public static String getAssetsFileContent(String fullFileName, Context context){
        try {
            return toString(context.getAssets().open(fullFileName));
        } catch (Exception ignored) {
        }
        return "";
    }

    public static String toString(InputStream is) {
        StringBuilder sb = new StringBuilder();
        BufferedReader br = null;
        InputStreamReader is_r;
        try {
            is_r = new InputStreamReader(is);
            br = new BufferedReader(is_r);
            String line;
            // readLine strips line terminators, so "a\nb" comes back as "ab"; an IOException
            // mid-read returns whatever was read so far.
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            is.close();
        } catch (IOException e) {

        }
        return sb.toString();
    }
}

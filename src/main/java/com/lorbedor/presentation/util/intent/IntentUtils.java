package com.lorbedor.presentation.util.intent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dalteza.utils.FileUtil;

import java.io.File;

/**
 * Picking a file with the system's file chooser and turning what it returns into a file path.
 */
public class IntentUtils {

    public static void openSystemFileSeelector(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(Intent.createChooser(intent, null), requestCode);
    }

    /**
     * The path of the chosen file; content the app cannot reach by path is copied first.
     */
    public static String getRealPathFromURI(Context context, Uri uri) {
        File file = FileUtil.getFileFromUri(uri, context);
        return file == null ? null : file.getAbsolutePath();
    }
}

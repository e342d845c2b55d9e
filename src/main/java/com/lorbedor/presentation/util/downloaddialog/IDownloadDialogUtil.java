/*
 * Declares the download dialog operations, together with a callback that is notified when the user
 * acts on the progress dialog.
 */
package com.lorbedor.presentation.util.downloaddialog;

import android.app.Activity;
import android.app.Dialog;

public interface IDownloadDialogUtil {

    /**
     * The returned dialog may be null, which callers should expect when the file path cannot be
     * used.
     */
    public Dialog showDownloadDialog(Activity activity, final String url, String fileName, final long fileSize, final boolean canBackDownload);

    public void showDialog(Activity activity, IDownloadDialogUtilDialogClickCallBack callBack);

    public interface IDownloadDialogUtilDialogClickCallBack {
        /**
         * Called once for each showing of the progress dialog, whichever way it is closed.
         */
        public void dialogClick();
    }

}

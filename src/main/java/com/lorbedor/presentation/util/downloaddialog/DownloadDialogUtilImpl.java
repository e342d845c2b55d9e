/*
 * Shows the dialogs around downloading a file into the system download folder and drives one
 * download at a time. showDownloadDialog checks the target path, then offers either open,
 * redownload or cancel for a file that already has the expected size, or a plain confirm. Either
 * choice leads to downLoad, which checks storage, shows a progress dialog and subscribes to the
 * interactor's download stream. Each emission updates the dialog and, once the user chose
 * background download, an ongoing notification through mHandler. The singleton keeps the current
 * dialog, task, notification and NotificationManager in fields, and every notification uses id 0.
 * A later download therefore takes over the state of an earlier one, and showDialog's cancel
 * button acts on whatever task downLoad stored last.
 */
package com.lorbedor.presentation.util.downloaddialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.app.utils.NotificationUtil;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.exception.download.DownloadCanceledException;
import com.lorbedor.data.repository.download.DownloadTaskModel;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.interactor.download.IDownloadInteractor;
import com.lorbedor.presentation.receivers.PendingIntentBroadReceiver;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.toast.IToastor;
import com.dalteza.utils.FileUtil;
import com.dalteza.utils.SystemUtil;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Subscriber;

/**
 * As a singleton, one instance and one set of fields serve every caller.
 */
@Singleton
public class DownloadDialogUtilImpl implements IDownloadDialogUtil {
    private final IDownloadInteractor mDownloadUploadInteractor;
    private final IToastor mToastor;

    @Inject
    public DownloadDialogUtilImpl(IDownloadInteractor downloadUploadInteractor, IToastor toastor) {
        mDownloadUploadInteractor = downloadUploadInteractor;
        mToastor = toastor;
    }

    /**
     * Holds the most recently built dialog, from either showDialog or downLoad; progress emissions
     * write into whichever dialog is current.
     */
    private MaterialDialog dialog;
    /**
     * Set only by downLoad, so it stays null if showDialog's cancel is pressed before any download
     * has started.
     */
    private DownloadTaskModel mDownloadTaskModel;

    /**
     * Shows a progress dialog for a download already running and calls callBack.dialogClick
     * exactly once, whether the user presses a button or the dialog is dismissed another way.
     * Without a prior downLoad the progress never moves, because only downLoad's subscriber sets
     * it.
     */
    @Override
    public void showDialog(final Activity activity, final IDownloadDialogUtilDialogClickCallBack callBack) {
        // Returns without calling the callback when a dialog is already on screen, so stacked
        // calls do not open a second dialog.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        // A one-element array lets the anonymous listeners change the flag while the local
        // variable itself stays effectively final.
        final boolean[] clicked = {false};
        // A determinate bar with a maximum of 100 matches the percent scale that downLoad's onNext
        // and mHandler work with.
        dialog = new MaterialDialog.Builder(activity).content(R.string.is_downloading)
                .progress(false, 100)
                .positiveText(R.string.download_background)
                .positiveColorRes(R.color.blue_lorbedor_sky)
                .negativeText(R.string.cancel)
                .negativeColorRes(R.color.text_gray_3)
                .dismissListener(new DialogInterface.OnDismissListener() {
                    // Runs after either button as well, since both dismiss the dialog; the flag
                    // keeps the callback to one call per click.
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (callBack != null && !clicked[0]) {
                            callBack.dialogClick();
                        }
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        //设置notification
                        Intent intent = new Intent(activity, PendingIntentBroadReceiver.class);
                        intent.setAction("action.pendingintentbroadreceiver.click");
                        // Request code 0 with FLAG_UPDATE_CURRENT means every call reuses the same
                        // PendingIntent for this receiver action and replaces its extras.
                        PendingIntent pi = PendingIntent.getBroadcast(activity, 0,
                                intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        // Stored in the field so that the cancel subscriber and mHandler can later
                        // update or remove this notification.
                        manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(activity);
                        // The custom layout provides tv_progress and progress_bar, the two views
                        // that mHandler writes the percentage into.
                        builder.setCustomContentView(new RemoteViews(activity.getPackageName(),
                                R.layout.notification_progress_layout));
                        builder.setSmallIcon(NotificationUtil.getNotificationIcon());
                        builder.setSound(null);
                        builder.setVibrate(null);
                        if (pi != null) {
                            builder.setContentIntent(pi);
                        }
                        builder.setAutoCancel(false);
                        notif = builder.build();
                        // Plain assignment replaces every flag the builder set with just
                        // FLAG_ONGOING_EVENT, so the user cannot swipe the notification away while
                        // progress is shown.
                        notif.flags =  Notification.FLAG_ONGOING_EVENT;
                        manager.notify(0, notif);
                        clicked[0] = true;
                        if (callBack != null) {
                            callBack.dialogClick();
                        }
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // The cancel result is checked only in onNext, and the notification is
                        // removed only when it is true. Errors are swallowed, so a failed cancel
                        // leaves the notification in place.
                        mDownloadUploadInteractor.cancelDownload(mDownloadTaskModel).subscribe(new Subscriber<Boolean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(Boolean aBoolean) {
                                if (aBoolean && manager != null) {
                                    manager.cancel(0);//取消通知
                                }
                            }
                        });
                        clicked[0] = true;
                        if (callBack != null) {
                            callBack.dialogClick();
                        }
                    }
                })
                .build();
        dialog.setCanceledOnTouchOutside(false);//点击外面不消失
        dialog.setCancelable(false);//返回键不消失
        dialog.show();
    }

    /**
     * Returns the dialog that is showing, or null after a toast when the path check fails or any
     * IOException is thrown while building the file path.
     */
    @Override
    public Dialog showDownloadDialog(Activity activity, final String url, String fileName, final long fileSize, final boolean canBackDownload) {
        // Held weakly so the dialog callbacks do not keep a finished activity alive. Each callback
        // returns early once the reference has been cleared.
        WeakReference<Activity> hostActivity = new WeakReference<>(activity);
        Log.d("fileName", fileName);
        try {
            final File file = new File(FileUtil.getSystemDownload(), fileName);
            // Canonical paths make a fileName such as "../x" resolve outside the folder. The check
            // then throws, and the catch turns that into the same toast-and-null result as a
            // failure to create the folder.
            if (!isInsideFolder(new File(String.valueOf(FileUtil.getSystemDownload())), file)) {
                throw new IOException("file name leads outside the download folder");
            }
            // Equal length alone counts as already downloaded; the content is not compared. For
            // example, an existing 2048-byte file with fileSize 2048 offers to open it, while 2047
            // bytes goes to the confirm dialog.
            if (file.exists() && file.length() == fileSize) {
                return new MaterialDialog.Builder(activity).content(R.string.file_has_been_downloaded)
                        .positiveText(R.string.open_immediately)
                        .positiveColorRes(R.color.blue_lorbedor_sky)
                        .negativeText(R.string.cancel)
                        .negativeColorRes(R.color.text_gray_3)
                        .neutralText(R.string.file_redownload)
                        .neutralColorRes(R.color.text_red_warn)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                if (hostActivity.get() == null) {
                                    return;
                                }
                                AppOpenUtil.openFile(hostActivity.get(), file.getAbsolutePath());
                            }
                        })
                        .onNeutral(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                if (hostActivity.get() == null) {
                                    return;
                                }
                                // Redownloading sets overwriteFile(true) so the existing file can
                                // be replaced. The first-download branch below leaves this unset.
                                DownloadTaskModel downloadTaskModel = new DownloadTaskModel.Builder()
                                        .url(url)
                                        .filePath(file.getAbsolutePath())
                                        .fileSize(fileSize)
                                        .overwriteFile(true)
                                        .build();
                                downLoad(hostActivity.get(), downloadTaskModel, canBackDownload);

                            }
                        }).show();
            } else {
                return new MaterialDialog.Builder(activity).title(R.string.download)
                        .content(fileName)
                        .positiveText(R.string.confirm)
                        .positiveColorRes(R.color.blue_lorbedor_sky)
                        .negativeText(R.string.cancel)
                        .negativeColorRes(R.color.text_gray_3)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                if (hostActivity.get() == null) {
                                    return;
                                }
                                DownloadTaskModel downloadTaskModel = new DownloadTaskModel.Builder()
                                        .url(url)
                                        .filePath(file.getAbsolutePath())
                                        .fileSize(fileSize)
                                        .build();
                                downLoad(hostActivity.get(), downloadTaskModel, canBackDownload);
                            }
                        }).show();
            }

        } catch (IOException e) {
            mToastor.showToast(R.string.download_folder_create_fail);
            return null;
        }
    }

    /**
     * Returns true only when the canonical path of file lies under folder. Adding the separator
     * stops a sibling with a shared prefix from matching: with base /sdcard/Download, the target
     * /sdcard/Download2/a fails against the prefix /sdcard/Download/. getCanonicalPath can throw
     * IOException, which the caller handles as a failure.
     */
    private static boolean isInsideFolder(File folder, File file) throws IOException {
        String base = folder.getCanonicalPath();
        String target = file.getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return target.startsWith(prefix);
    }

    /**
     * Both early returns show only a toast. No dialog is built, mDownloadTaskModel is unchanged
     * and the download is not started.
     */
    private void downLoad(final Activity activity, final DownloadTaskModel downloadTaskModel, boolean canBackDownload) {
        WeakReference<Activity> hostActivity = new WeakReference<>(activity);
        if (!FileUtil.isExternalStorageAvailable()) {
            mToastor.showToast(R.string.sd_card_not_exit);
            return;
        }
        // The threshold 50 * 1024 * 1024f equals 52,428,800; the comparison is done in float.
        float ramAvalible = SystemUtil.getAvailableExternalStorageSize(0);
        // at least 50 MB of free storage is required
        if (ramAvalible < 50 * 1024 * 1024f) {
            mToastor.showSingletonToast(R.string.phone_ram_not_enough);
            return;
        }

        // Published here so that showDialog's cancel button can cancel this task; each later call
        // overwrites it.
        mDownloadTaskModel = downloadTaskModel;
        // The two branches attach the same button handlers, but only this branch sets button
        // texts. The other branch builds its dialog with no positive or negative text.
        if (canBackDownload) {
            dialog = new MaterialDialog.Builder(activity).content(R.string.is_downloading)
                    .progress(false, 100)
                    .positiveText(R.string.download_background)
                    .positiveColorRes(R.color.blue_lorbedor_sky)
                    .negativeText(R.string.cancel)
                    .negativeColorRes(R.color.text_gray_3)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            //设置notification
                            Intent intent = new Intent(activity, PendingIntentBroadReceiver.class);
                            intent.setAction("action.pendingintentbroadreceiver.click");
                            PendingIntent pi = PendingIntent.getBroadcast(activity, 0,
                                    intent, PendingIntent.FLAG_UPDATE_CURRENT);
                            manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
                            NotificationCompat.Builder builder = new NotificationCompat.Builder(activity);
                            builder.setCustomContentView(new RemoteViews(activity.getPackageName(),
                                    R.layout.notification_progress_layout));
                            builder.setSmallIcon(NotificationUtil.getNotificationIcon());
                            builder.setSound(null);
                            builder.setVibrate(null);
                            if (pi != null) {
                                builder.setContentIntent(pi);
                            }
                            builder.setAutoCancel(false);
                            notif = builder.build();
                            notif.flags =  Notification.FLAG_ONGOING_EVENT;
                            manager.notify(0, notif);
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // Cancels this call's own task, not the shared field, so a download
                            // started later is left alone.
                            mDownloadUploadInteractor.cancelDownload(downloadTaskModel)
                                    .subscribe(new Subscriber<Boolean>() {
                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {

                                        }

                                        @Override
                                        public void onNext(Boolean aBoolean) {
                                            if (aBoolean && manager != null) {
                                                manager.cancel(0);//取消通知
                                            }
                                        }
                                    });
                        }
                    })
                    .build();
        } else {
            dialog = new MaterialDialog.Builder(activity).content(R.string.is_downloading)
                    .progress(false, 100)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            //设置notification
                            Intent intent = new Intent(activity, PendingIntentBroadReceiver.class);
                            intent.setAction("action.pendingintentbroadreceiver.click");
                            PendingIntent pi = PendingIntent.getBroadcast(activity, 0,
                                    intent, PendingIntent.FLAG_UPDATE_CURRENT);
                            manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
                            NotificationCompat.Builder builder = new NotificationCompat.Builder(activity);
                            builder.setCustomContentView(new RemoteViews(activity.getPackageName(),
                                    R.layout.notification_progress_layout));
                            builder.setSmallIcon(NotificationUtil.getNotificationIcon());
                            builder.setSound(null);
                            builder.setVibrate(null);
                            if (pi != null) {
                                builder.setContentIntent(pi);
                            }
                            builder.setAutoCancel(false);
                            notif = builder.build();
                            notif.flags =  Notification.FLAG_ONGOING_EVENT;
                            manager.notify(0, notif);
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            mDownloadUploadInteractor.cancelDownload(downloadTaskModel)
                                    .subscribe(new Subscriber<Boolean>() {
                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {

                                        }

                                        @Override
                                        public void onNext(Boolean aBoolean) {
                                            if (aBoolean && manager != null) {
                                                manager.cancel(0);//取消通知
                                            }
                                        }
                                    });
                        }
                    })
                    .build();
        }
        dialog.setCanceledOnTouchOutside(false);//点击外面不消失
        dialog.setCancelable(false);//返回键不消失
        dialog.show();

        // Each emission carries the task's updated status. The dialog, notif and manager read
        // inside these callbacks are the shared fields, not values captured at the time of this
        // call.
        mDownloadUploadInteractor.download(downloadTaskModel)
                .compose(RxUtil.<DownloadTaskModel>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<DownloadTaskModel>() {
                    @Override
                    public void onError(Throwable e) {
                        // A user cancellation ends silently. Any other error shows a toast only if
                        // the activity still exists, and the cleanup below runs in both cases.
                        if (e instanceof DownloadCanceledException) {
                            // cancelled by the user, no failure toast
                        } else if (hostActivity.get() != null) {
                            mToastor.showToast(R.string.file_download_fail);
                        }

                        if (manager != null) {
                            manager.cancel(0);//取消通知
                        }
                        // Clearing notif makes mHandler skip any progress messages still queued.
                        notif = null;
                        dialog.dismiss();
                    }

                    @Override
                    public void onNext(DownloadTaskModel downloadTaskModel) {
                        // Example: progress 512 of length 2048 gives 0.25, so the bar is set to 25
                        // of 100. If length is 0, float division gives NaN or Infinity, and the
                        // int casts turn these into 0 or Integer.MAX_VALUE.
                        float rate = downloadTaskModel.getTaskStatus().progress * 1f / downloadTaskModel.getTaskStatus().length;
                        dialog.setProgress((int) (dialog.getMaxProgress() * rate));
                        // status 0: download finished
                        if (downloadTaskModel.getTaskStatus().status == 0) {
                            dialog.setContent(R.string.download_finished);
                            dialog.setProgress(dialog.getMaxProgress());
                            dialog.getActionButton(DialogAction.POSITIVE).setEnabled(true);
                            // On completion the progress notification is cleared and notif is
                            // nulled, so a foreground finish sends no progress message.
                            dialog.dismiss();
                            if (manager != null) {
                                manager.cancel(0);//取消通知
                            }
                            notif = null;

                            if (!LorbedorApp.isRunningBackground) {
                                AppOpenUtil.openFile(hostActivity.get(), downloadTaskModel.getFilePath());
                            } else {
                                //如果是后台运行的话
                                Intent intent = new Intent(activity, PendingIntentBroadReceiver.class);
                                intent.setAction("action.pendingintentbroadreceiver.click");
                                intent.putExtra("type", 2);
                                intent.putExtra("filePath", downloadTaskModel.getFilePath());
                                PendingIntent pi = PendingIntent.getBroadcast(activity, 0,
                                        intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                //加入通知吧
                                manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
                                NotificationCompat.Builder builder = new NotificationCompat.Builder(activity);
                                builder.setSmallIcon(NotificationUtil.getNotificationIcon());
                                builder.setContentTitle(ResUtil.getStringRes(R.string.download_finished))
                                        .setContentText(ResUtil.getStringRes(R.string.new_version_ready) + "," + ResUtil.getStringRes(R.string.click_to_install));
                                builder.setSound(null);
                                builder.setVibrate(null);
                                if (pi != null) {
                                    builder.setContentIntent(pi);
                                }
                                builder.setAutoCancel(false);
                                notif = builder.build();
                                manager.notify(0, notif);
                            }
                        }
                        // notif is non-null only after the user chose background download, so
                        // progress reaches the notification only in that case.
                        if (notif != null) {
                            Message message = new Message();
                            message.what = 0;
                            // With a maximum of 100 this is the same whole percentage as the
                            // dialog's progress, for example 25.
                            message.obj = (int) (rate * dialog.getMaxProgress());
                            mHandler.sendMessage(message);
                        }
                    }
                });
    }

    /**
     * Built when the user picks background download, and set back to null on completion or error.
     */
    private Notification notif;
    /**
     * Not reset after cancel or completion; later callbacks keep using the last manager obtained.
     */
    private NotificationManager manager;

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this singleton, so
     * progress notifications are updated on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Writes, for example, "25%" and a bar at 25 of 100 into the custom view. The
                    // view update is skipped when the notification has no contentView, but the
                    // notification is still re-posted below.
                    if (notif != null && notif.contentView != null) {
                        notif.contentView.setTextViewText(R.id.tv_progress, msg.obj + "%");
                        notif.contentView.setProgressBar(R.id.progress_bar, 100, (Integer) msg.obj, false);
                    }
                    // Skipped once the notification has been cleared.
                    if (manager != null && notif != null) {
                        // Posting again with the same id 0 updates the existing notification in
                        // place instead of adding a new one.
                        manager.notify(0, notif);
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };
}

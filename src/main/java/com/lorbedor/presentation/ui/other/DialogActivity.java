/*
 * Transparent, toolbar-less activity that shows one of three dialogs, or asks its presenter for
 * node details, and then closes itself. initInjector fills mPresenter through the Dagger component
 * and reads the launch extras into mShowType, mEvent and mExt through Bundler. initData then
 * switches on mShowType. Every dialog button, and the dismiss listener, calls finishView, so the
 * activity lives only as long as its dialog.
 */
package com.lorbedor.presentation.ui.other;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.event.ShowDownDialogEvent;
import com.lorbedor.presentation.ui.other.component.DaggerOtherComponent;
import com.lorbedor.presentation.ui.other.presenter.IDialogActivityPresenter;
import com.lorbedor.presentation.util.downloaddialog.IDownloadDialogUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;

import in.workarounds.bundler.Bundler;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Inject;

public class DialogActivity extends BaseActivityV2 {

    /**
     * Chooses the branch in initData. If the launch extra is missing it stays 0, which matches no
     * Type case, so nothing is shown.
     */
    int mShowType;
    /**
     * Holds the counts shown by showUploadDialog. It is only read on the SHOW_UPLOAD_TO_KC path.
     */
    ShowDownDialogEvent mEvent;
    /**
     * Passed unchanged to the presenter on the GET_NODE_DETAIL path. It is null if the extra was
     * absent.
     */
    String mExt;

    @Inject
    IDialogActivityPresenter mPresenter;

    /**
     * Allowed values for mShowType. The annotation exists only at source level, so nothing checks
     * the value at runtime.
     */
    @IntDef({Type.SHOW_DOWNLOAD_APK, Type.SHOW_UPLOAD_TO_KC, Type.GET_NODE_DETAIL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int SHOW_DOWNLOAD_APK = 1;
        int SHOW_UPLOAD_TO_KC = 2;
        int GET_NODE_DETAIL = 3;
    }

    @Override
    protected void initInjector() {
        // Injects mPresenter first. Bundler.inject then copies the intent extras into the fields
        // above, using the keys in DialogActivityBundler.
        DaggerOtherComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);

        Bundler.inject(this);
    }

    @Nullable
    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is forced on every SDK level except Build.VERSION_CODES.O, which keeps its
        // default orientation.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void initData() {
        switch (mShowType) {
            case Type.SHOW_DOWNLOAD_APK:
                // The download-dialog utility reports a click through this callback, and the
                // activity then closes.
                util().downloadDialogUtil().showDialog(this, new IDownloadDialogUtil.IDownloadDialogUtilDialogClickCallBack() {
                    @Override
                    public void dialogClick() {
                        finishView();
                    }
                });
                break;
            case Type.SHOW_UPLOAD_TO_KC:
                showUploadDialog();
                break;
            case Type.GET_NODE_DETAIL:
                mPresenter.getNodeDetail(mExt);
                break;
        }
    }

    /**
     * Requires mEvent to be non-null, because its counts are read directly. The upload tip is
     * chosen whenever mUploadingNum is above zero. For example, with 3 uploads the upload string
     * is formatted with 3. With 0 uploads and 2 downloads, the download-failed string is formatted
     * with 2 instead.
     */
    private void showUploadDialog() {
        MaterialDialog.Builder builder = new DialogBuilder(this);

        StringBuilder sb = new StringBuilder();
        if (mEvent.mUploadingNum > 0) {
            sb.append(res().getString(R.string.uploda_download_tips, mEvent.mUploadingNum));
        } else {
            sb.append(res().getString(R.string.download_failed_tips, mEvent.mDownloadingNum));
        }
        builder.content(sb.toString()).
                positiveText(res().getString(R.string.go_to_upload_down_list))
                .negativeText(res().getString(R.string.i_know))
                .dismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        finishView();
                    }
                }).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                // Opens the transfer list before this activity finishes itself.
                Bundler.transmissionCenterActivity().start(DialogActivity.this);
                finishView();
            }
        }).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                finishView();
            }
        });
        builder.build().show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dialog;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void setStatusBar() {
        // Paired with the dialog layout and hasToolbar returning false, so only the dialog appears
        // over the previous screen.
        StatusBarUtils.setTransparent(this);
    }
}

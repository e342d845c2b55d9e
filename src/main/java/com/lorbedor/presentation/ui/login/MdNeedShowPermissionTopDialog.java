/*
 * Permission prompt dialog built on DialogBuilder that shows a custom layout with one row for the
 * phone permission and one for storage. The rows' visibility is worked out once, in the
 * constructor, from RxPermissions' grants at that moment. A grant made after construction is
 * therefore not reflected. build then attaches that view before delegating to the parent build.
 */
package com.lorbedor.presentation.ui.login;

import android.Manifest;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.tbruyelle.rxpermissions.RxPermissions;

/**
 * 权限提示对话框
 */
public class MdNeedShowPermissionTopDialog extends DialogBuilder {
    private final Context mContext;
    private final RxPermissions mRxPermission;
    private View mCustomView;
    private View mLlPhonePermission;
    private View mLlStoragePermission;

    public MdNeedShowPermissionTopDialog(Context context, RxPermissions rxPermission) {
        super(context);
        mContext = context;
        mRxPermission = rxPermission;
        setContentView();
    }

    private void setContentView() {
        mCustomView = LayoutInflater.from(mContext).inflate(R.layout.dialog_md_need_confirm_permissions, null, false);
        mLlPhonePermission = mCustomView.findViewById(R.id.ll_phone_permission);
        mLlStoragePermission = mCustomView.findViewById(R.id.ll_storage_permission);

        if (mRxPermission.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE) &&
                mRxPermission.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            mLlStoragePermission.setVisibility(View.GONE);
        } else {
            mLlStoragePermission.setVisibility(View.VISIBLE);
        }

        // 存储权限提示始终隐藏
        mLlStoragePermission.setVisibility(View.GONE);

        // The phone row appears only while READ_PHONE_STATE is not granted and is hidden once it
        // has been granted.
        if (!mRxPermission.isGranted(Manifest.permission.READ_PHONE_STATE)) {
            mLlPhonePermission.setVisibility(View.VISIBLE);
        } else {
            mLlPhonePermission.setVisibility(View.GONE);
        }
    }

    @Override
    public MaterialDialog build() {
        // mCustomView is set by the constructor, so by this point it has already been inflated and
        // is attached here.
        if (mCustomView != null) {
            customView(mCustomView, true);
        }

        return super.build();
    }
}

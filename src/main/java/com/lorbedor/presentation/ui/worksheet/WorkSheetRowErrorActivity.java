/*
 * Shows why a worksheet row cannot be opened, choosing the message from mResultCode and filling in
 * the entity name or a generic worksheet label. Bundler supplies the three extras during
 * initInjector, before initData reads them. For result code 7 with a worksheet id, an apply button
 * is shown and each tap asks the presenter to request joining that worksheet. Back first closes an
 * open loading dialog and only then leaves.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetErrorPresenter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import rx.functions.Action1;

public class WorkSheetRowErrorActivity extends BaseActivityV2 {
    int mResultCode;
    String mEntityName;
    String mWorksheetId;

    TextView mTvErrorMessage;
    TextView mTvApply;
    @Inject IWorksheetErrorPresenter mPresenter;

    @Override
    protected void initInjector() {
        // Dagger runs before Bundler.inject, so both the presenter and the extras are in place
        // before setView and initData use them.
        DaggerWorkSheetComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // Every tap sends the current mWorksheetId; the button can only be seen when that id is
        // non-empty.
        RxViewUtil.clicks(mTvApply).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.applyJoinWorksheet(mWorksheetId);
            }
        });
    }

    @Override
    protected void initData() {
        String message = "";
        switch (mResultCode) {
            // Example: with mEntityName empty and mWorksheetId "w1", the message uses the generic
            // work_sheet label and the apply button becomes visible, because applying needs the
            // id.
            case 7:
                message = getString(R.string.worksheet_no_permission, TextUtils.isEmpty(mEntityName) ? getString(R.string.work_sheet) : mEntityName);
                if (!TextUtils.isEmpty(mWorksheetId))
                    mTvApply.setVisibility(View.VISIBLE);
                break;
            case 8:
                // Here and in the default case, the label is the generic work_sheet string
                // whenever mWorksheetId is non-empty, and mEntityName otherwise.
                message = getString(R.string.worksheet_deleted_or_share_closed, !TextUtils.isEmpty(mWorksheetId) ? getString(R.string.work_sheet) : mEntityName);
                break;
            default:
                message = getString(R.string.worksheet_deleted, !TextUtils.isEmpty(mWorksheetId) ? getString(R.string.work_sheet) : mEntityName);
                break;
        }

        mTvErrorMessage.setText(message);
    }

    @Override
    public void onBackPressed() {
        // When a progress dialog is showing, back only hides it and the activity stays open; the
        // next press reaches super.
        if (null != mProgressDialog && mProgressDialog.isShowing()) {
            hideLoadingDialog();
            return;
        }

        super.onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_sheet_row_error;
    }
}

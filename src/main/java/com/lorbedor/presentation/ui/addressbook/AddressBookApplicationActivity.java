/*
 * Shows a screen of nine single-line rows, each of which opens a different message or file screen
 * through Bundler when tapped. Its layout comes from getLayoutId, and the nine row fields are
 * filled by the matching ViewBinder. The isHrVisiable flag can be set from the launching intent
 * through AddressBookApplicationActivityBundler.Parser.into, and setView reads it to decide
 * whether the examine row shows. There is no presenter, and initInjector and initData do nothing.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.View;

import com.lorbedor.R;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.itemlayout.ItemLayoutSingleLine;

import in.workarounds.bundler.Bundler;

import rx.functions.Action1;

public class AddressBookApplicationActivity extends BaseActivityV2 {

    /**
     * Defaults to false. Parser.into only overwrites it when the intent carries the key, so a
     * launch without the extra keeps the examine row hidden.
     */
    boolean isHrVisiable;

    /**
     * These fields stay null until the ViewBinder runs and return to null after unbind, so setView
     * relies on binding having already happened.
     */
    ItemLayoutSingleLine mIlSystem;
    ItemLayoutSingleLine mIlPost;
    ItemLayoutSingleLine mIlTask;
    ItemLayoutSingleLine mIlSchedule;
    ItemLayoutSingleLine mIlKnowledge;
    ItemLayoutSingleLine mIlFileTransfer;
    ItemLayoutSingleLine mIlExamine;
    ItemLayoutSingleLine mIlWorksheet;
    ItemLayoutSingleLine mIlWorkflow;

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        // The examine row can show only for the LorbeDor build type, and then only when
        // isHrVisiable is true; every other build type always hides it.
        if (OemTypeEnumBiz.isLorbeDor()) {
            // Example: on the LorbeDor build with isHrVisiable false, the row is GONE; with true,
            // it is VISIBLE.
            mIlExamine.setVisibility(isHrVisiable ? View.VISIBLE : View.GONE);
        } else {
            mIlExamine.setVisibility(View.GONE);
        }

        setTitle(R.string.more_feature);
        // Each row gets its own click subscription that starts one target screen with this
        // activity as the context; the returned Subscription is not kept.
        RxViewUtil.clicks(mIlSystem).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.messageSystemActivity().start(AddressBookApplicationActivity.this);
            }
        });
        RxViewUtil.clicks(mIlPost).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.messagePostActivity().start(AddressBookApplicationActivity.this);
            }
        });
        RxViewUtil.clicks(mIlTask).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.messageTaskActivity().start(AddressBookApplicationActivity.this);
            }
        });
        RxViewUtil.clicks(mIlSchedule).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.messageScheduleActivity().start(AddressBookApplicationActivity.this);
            }
        });
        RxViewUtil.clicks(mIlKnowledge).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.messageKCActivity().start(AddressBookApplicationActivity.this);
            }
        });
        RxViewUtil.clicks(mIlFileTransfer).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.fileTransferDetailActivity().start(AddressBookApplicationActivity.this);
            }
        });
        // This subscription is made even when the row is GONE; a GONE view receives no taps, so it
        // only fires when the row is shown.
        RxViewUtil.clicks(mIlExamine).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.messageExamineActivity().start(AddressBookApplicationActivity.this);
            }
        });
        RxViewUtil.clicks(mIlWorksheet).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.messageWorksheetActivity().start(AddressBookApplicationActivity.this);
            }
        });
        RxViewUtil.clicks(mIlWorkflow).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.messageWorkflowActivity().start(AddressBookApplicationActivity.this);
            }
        });
    }

    @Override
    protected IPresenter bindPresenter() {
        // Returning null means this screen has no presenter.
        return null;
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain all nine ids the ViewBinder requires, including
        // il_file_examine, or binding fails.
        return R.layout.activity_addressbook_application;
    }

}

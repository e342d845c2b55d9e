/*
 * Drives the share settings screen for a whole worksheet or a single row. Setters store the
 * worksheet name, ids, row image and share URL; getShareUrl fills mShareUrl from the server, and
 * every share channel later reads these fields. Changes to the share status go through two private
 * observables that run asynchronously, route errors to the view and post an event-bus event on
 * success. The share entry points first switch sharing on, as status 2, when it is off, and
 * dispatch to a channel only after that request emits.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.app.Activity;
import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.event.share.EventChangeRowShareRangeStatus;
import com.lorbedor.presentation.ui.worksheet.event.share.EventChangeShareRangeStatus;
import com.lorbedor.presentation.ui.worksheet.presenter.IShareSettingPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IShareSettingView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.share.ShareUtil;
import com.dalteza.assist.Toastor;

import rx.Observable;
import rx.functions.Action1;

public class ShareSettingPresenter<T extends IShareSettingView> extends BasePresenter<T> implements IShareSettingPresenter {
    private WorksheetViewData mViewData;

    /**
     * Used as the share title, and as the subject in plain-text sharing.
     */
    private String mWorksheetName;

    /**
     * Set only by setWorksheetRowName. Together with a non-empty mShareRowImageUrl it makes the
     * share card use the row image.
     */
    private String mRowId;

    private String mShareRowImageUrl;

    /**
     * Filled by getShareUrl's request or by setShareUrl, and read at share time by every channel.
     */
    private String mShareUrl;

    /**
     * Target worksheet when the share methods have to switch sharing on first.
     */
    private String mWorksheetId;

    @Override
    public String getShareUrl() {
        return mShareUrl;
    }

    @Override
    public void setShareUrl(String shareUrl) {
        mShareUrl = shareUrl;
    }

    public ShareSettingPresenter(WorksheetViewData viewData) {
        mViewData = viewData;
    }

    @Override
    public void setShareRowImageUrl(String imageUrl) {
        mShareRowImageUrl = imageUrl;
    }

    @Override
    public void setWorksheetName(String worksheetName, String worksheetId) {
        // mRowId is not cleared here, so a row id from an earlier setWorksheetRowName call stays
        // in effect.
        mWorksheetName = worksheetName;
        mWorksheetId = worksheetId;
    }

    @Override
    public void setWorksheetRowName(String worksheetId, String rowId, String worksheetName) {
        mWorksheetName = worksheetName;
        mWorksheetId = worksheetId;
        mRowId = rowId;
    }

    @Override
    public void editShareRange(final String worksheetId, final boolean isShared) {
        // The boolean maps to status 2 when shared and 1 otherwise.
        editWorksheetShareRange(worksheetId, isShared ? 2 : 1)
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.showEditShareRangeSuccess(isShared);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the view's toggle is set back to the opposite of the
                        // requested state.
                        mView.restoreShareStatus(!isShared);
                    }
                });
    }

    @Override
    public void editWorksheetRowShareRange(final String worksheetId, final String rowId, final boolean isShared) {
        // The success UI update and the event are produced by editRowShareRange's doOnNext, so
        // onNext has nothing left to do.
        editRowShareRange(worksheetId, rowId, isShared ? 2 : 1)
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.restoreShareStatus(!isShared);
                    }
                });
    }

    /**
     * The doOnNext side effects run for every emitted value before the subscriber's onNext,
     * whether the Boolean is true or false.
     */
    private Observable<Boolean> editRowShareRange(final String worksheetId, final String rowId, final int shareStatus){
        return mViewData.editWorksheetRowShareRange(worksheetId, rowId, shareStatus)
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>error(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .doOnNext(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean o) {
                        // The row variant updates the view here, while the worksheet variant
                        // leaves that to its subscriber.
                        mView.showEditShareRangeSuccess(shareStatus == 2);
                        MDEventBus.getBus().post(new EventChangeRowShareRangeStatus(worksheetId, rowId, shareStatus));
                    }
                });
    }

    private Observable<Boolean> editWorksheetShareRange(final String worksheetId, final int shareStatus){
        return mViewData.editWorksheetShareRange(worksheetId, shareStatus)
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>error(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .doOnNext(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean o) {
                        MDEventBus.getBus().post(new EventChangeShareRangeStatus(worksheetId, shareStatus));
                    }
                });
    }

    @Override
    public void getShareUrl(String worksheetId, String rowId, final String appId, final String viewId) {
        // Requests share type 1 when rowId is null or empty, meaning worksheet level, and type 2
        // for a row.
        mViewData.getWorksheetShareUrl(worksheetId, rowId, TextUtils.isEmpty(rowId)? 1: 2, appId, viewId)
                .compose(RxUtil.<String>applyAsySchedulers())
                .compose(RxUtil.loadingDialog(mView))
                .compose(this.<String>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<String>(){

                    @Override
                    public void onNext(String shareUrl) {
                        StringBuilder shareUrlGen = new StringBuilder(shareUrl);
                        // The URL is only stored, and nothing is shown on success. Channels that
                        // run before this emits read the previous value of mShareUrl.
                        mShareUrl = shareUrlGen.toString();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.showGetShareUrlError(e);
                    }
                });
    }


    @Override
    public void share(final int shareType, boolean shareStatus, final boolean isRow) {
        // When sharing is off, it is switched on (status 2) before sharing. If that request
        // errors, onNext never runs and no share happens.
        if (!shareStatus) {
            if(isRow){
                editRowShareRange(mWorksheetId, mRowId, 2)
                        .subscribe(new SimpleSubscriber<Boolean>(){
                            @Override
                            public void onNext(Boolean aBoolean) {
                                if(aBoolean){
                                    mView.restoreShareStatus(true);
                                }
                                // isRow is true throughout this branch, so the row hint is always
                                // chosen here.
                                util().toastor().showToast(getString(isRow? R.string.worksheet_row_share_hint: R.string.worksheet_share_url_hint));
                                // Calls the private one-argument overload, which dispatches to a
                                // channel; it does not re-enter this method.
                                share(shareType);
                            }
                        });
            }else {
                editWorksheetShareRange(mWorksheetId, 2)
                        .subscribe(new SimpleSubscriber<Boolean>() {
                            @Override
                            public void onNext(Boolean aBoolean) {
                                if (aBoolean) {
                                    mView.restoreShareStatus(true);
                                }
                                // isRow is false throughout this branch, so the worksheet hint is
                                // always chosen here.
                                util().toastor().showToast(getString(isRow ? R.string.worksheet_row_share_hint : R.string.worksheet_share_url_hint));
                                share(shareType);
                            }
                        });
            }
        } else {
            share(shareType);
        }
    }

    @Override
    public void share(final int shareType, boolean shareStatus) {
        // Defaults to worksheet-level sharing.
        share(shareType, shareStatus, false);
    }

    @Override
    public void shareWorkSheetViewWxProgram(int wx, boolean shareStatus, final String rowId, final String appId, final String selectionId, final String worksheetId, final String
            viewId, final String imageUrl, final int mDrawableId) {

        // rowId only decides which kind of share this is. Switching sharing on uses the stored
        // mWorksheetId and mRowId from the setters.
        final boolean isRow = !TextUtils.isEmpty(rowId);

        if (!shareStatus) {
            if(isRow){
                editRowShareRange(mWorksheetId, mRowId, 2)
                        .subscribe(new SimpleSubscriber<Boolean>(){
                            @Override
                            public void onNext(Boolean aBoolean) {
                                if(aBoolean){
                                    mView.restoreShareStatus(true);
                                }
                                util().toastor().showToast(getString(isRow? R.string.worksheet_row_share_hint: R.string.worksheet_share_url_hint));
                                // mShareUrl is read when this callback runs, after the status
                                // change succeeded.
                                shareWorkSheetProgram(rowId, appId, selectionId, worksheetId, viewId, mShareUrl, imageUrl, mDrawableId);
                            }
                        });
            }else {
                editWorksheetShareRange(mWorksheetId, 2)
                        .subscribe(new SimpleSubscriber<Boolean>() {
                            @Override
                            public void onNext(Boolean aBoolean) {
                                if (aBoolean) {
                                    mView.restoreShareStatus(true);
                                }
                                util().toastor().showToast(getString(isRow ? R.string.worksheet_row_share_hint : R.string.worksheet_share_url_hint));
                                shareWorkSheetProgram(rowId, appId, selectionId, worksheetId, viewId, mShareUrl, imageUrl, mDrawableId);
                            }
                        });
            }
        } else {
            shareWorkSheetProgram(rowId, appId, selectionId, worksheetId, viewId, mShareUrl, imageUrl, mDrawableId);
        }
    }

    private void shareWorkSheetProgram(String rowId, String appId, String selectionId, String worksheetId, String viewId, String shareUrl, String imageUrl, int mDrawableId) {
        // The builder supplies the title, URL and image, and the mini-program call receives the
        // ids.
        getShareBuilder()
                .build()
                .shareWxProgram(rowId, appId, selectionId, worksheetId, viewId, shareUrl, imageUrl, mDrawableId);
    }

    /**
     * 0 opens chat selection, 3, 4 and 5 pass 1, 2 and 8 to ShareUtil's share, 6 copies the link
     * and 7 opens a system text share. Any other value does nothing.
     */
    private void share(int type) {
        switch (type) {
            case 0:
                mView.jumpToChatSelect(mShareUrl);
                break;
            case 3:
                getShareBuilder().build().share(1);
                break;
            case 4:
                getShareBuilder().build().share(2);
                break;
            case 5:
                getShareBuilder().build().share(8);
                break;
            case 6:
                // 复制链接
                AppUtil.copy(getCopyText());
                Toastor.showToast(mView.context(), getString(R.string.copy_result));
                // Only the copy and text-share channels close the screen afterwards.
                mView.finishView();
                break;
            case 7:
                AppOpenUtil.shareText(mView.context(), mWorksheetName, mShareUrl);
                mView.finishView();
                break;
        }
    }

    private ShareUtil.Builder getShareBuilder() {
        // The view's context is cast to Activity, so a non-Activity context throws
        // ClassCastException here.
        ShareUtil.Builder builder = new ShareUtil.Builder((Activity) mView.context())
                .mTitle(mWorksheetName)
                .mUrl(mShareUrl);
        // The row image is used only when both the row id and the image URL are non-empty;
        // otherwise the worksheet icon drawable is used.
        if (!TextUtils.isEmpty(mRowId) && !TextUtils.isEmpty(mShareRowImageUrl)) {
            builder.mImageUrl(mShareRowImageUrl);
        } else {
            builder.mImageId(R.drawable.ic_worksheet);
        }
        return builder;
    }

    private String getCopyText() {
        // String concatenation always yields a non-null String, even when mShareUrl is null.
        return mShareUrl + "";
    }
}

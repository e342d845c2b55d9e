/*
 * Manages the public share link of a custom page: it caches the share entity, URL and title,
 * switches sharing on or off through WorksheetViewData, and sends the URL to a chosen share
 * channel. initData must run before editShareStatus or share, because both read the cached
 * entity's sourceId and sourceType. After a successful server edit, the returned entity replaces
 * the cached one, the view is told to publish the change, and the switch is set to match. A failed
 * edit flips the switch back. Calling share while the switch is off first turns sharing on and
 * only then sends the link.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.app.Activity;

import com.lorbedor.R;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.data.model.net.worksheet.CustomPageShareEntity;
import com.lorbedor.data.model.net.worksheet.EditCustomPageShareEntity;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ICustomPageSharePresenter;
import com.lorbedor.presentation.ui.worksheet.view.ICustomPageShareView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.share.ShareUtil;
import com.dalteza.assist.Toastor;

import rx.Subscriber;

public class CustomPageSharePresenter<T extends ICustomPageShareView> extends BasePresenter<T> implements ICustomPageSharePresenter {
    private final WorksheetViewData mWorkSheetViewData;
    /**
     * Replaced by the server's entity after each successful edit, so later share calls use its URL
     * and source fields.
     */
    private CustomPageShareEntity mShareEntity;
    private String mShareUrl;
    private String mShareTitle;

    public CustomPageSharePresenter(WorksheetViewData workSheetViewData) {
        mWorkSheetViewData = workSheetViewData;
    }

    @Override
    public void initData(CustomPageShareEntity shareEntity, String shareTitle) {
        mShareEntity = shareEntity;
        // A null entity leaves the URL as an empty string rather than null, but mShareEntity
        // itself stays null, and both editShareStatus and share dereference it.
        mShareUrl = shareEntity != null ? shareEntity.url : "";
        mShareTitle = shareTitle;
    }

    @Override
    public void editShareStatus(boolean isChecked) {
        // The wanted state is sent as 1 when checked and 0 when unchecked; the switch is only
        // confirmed or reverted once the reply arrives.
        mWorkSheetViewData.editPageShareEntityToken(mShareEntity.sourceId, mShareEntity.sourceType, isChecked ? 1 : 0)
                .compose(RxUtil.common(mView))
                .subscribe(new Subscriber<EditCustomPageShareEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a request error the switch goes back to the state it had before the
                        // user's tap.
                        mView.restoreShareStatus(!isChecked);
                    }

                    @Override
                    public void onNext(EditCustomPageShareEntity res) {
                        // A missing reply or a false flag is handled like an error: the switch is
                        // reverted.
                        if (res == null || !res.flag) {
                            mView.restoreShareStatus(!isChecked);
                            return;
                        }
                        // URL and entity are updated before the change event and the switch
                        // update, so listeners and later share calls see the new link.
                        mShareUrl = res.mCustomPageShareEntity.url;
                        mShareEntity = res.mCustomPageShareEntity;
                        mView.sendShareEntityChangedEvent(res.mCustomPageShareEntity);
                        mView.restoreShareStatus(isChecked);
                    }
                });
    }

    @Override
    public void share(final int shareType, final boolean isChecked) {
        // A checked switch means sharing is already on, so the link is sent at once; otherwise
        // sharing is first turned on with status 1.
        final boolean isToShare = isChecked;
        if (isToShare) {
            share(shareType);
        }  else {
            mWorkSheetViewData.editPageShareEntityToken(mShareEntity.sourceId, mShareEntity.sourceType, 1)
                    .compose(RxUtil.common(mView))
                    .subscribe(new Subscriber<EditCustomPageShareEntity>() {
                        @Override
                        public void onCompleted() {

                        }

                        // Errors are dropped here: nothing is shared, and the switch and cache are
                        // left untouched.
                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(EditCustomPageShareEntity res) {
                            if (res == null || !res.flag) {
                                return;
                            }
                            // Sharing goes ahead only if the server reports the entity with status
                            // 1; any other reply ends the call without feedback.
                            if (res.mCustomPageShareEntity == null || res.mCustomPageShareEntity.status != 1) {
                                return;
                            }
                            mShareUrl = res.mCustomPageShareEntity.url;
                            mShareEntity = res.mCustomPageShareEntity;
                            mView.sendShareEntityChangedEvent(res.mCustomPageShareEntity);
                            // The switch is shown as on and a hint is toasted, then the link goes
                            // out using the URL just received.
                            mView.restoreShareStatus(true);
                            util().toastor().showToast(getString(R.string.worksheet_row_share_hint));
                            share(shareType);
                        }
                    });
        }
    }

    /**
     * Each shareType code picks one channel. Codes 3, 4 and 5 go through ShareUtil with targets 1,
     * 2 and 8. Code 0 opens chat selection, 7 opens the system text share, 6 copies to the
     * clipboard, and 8 opens the QR view. Codes 7 and 6 also close the view. Any other code does
     * nothing.
     */
    private void share(int shareType) {
        switch (shareType) {
            case 3:
                getShareBuilder().build().share(1);
                return;
            case 4:
                getShareBuilder().build().share(2);
                return;
            case 5:
                getShareBuilder().build().share(8);
                return;
            case 0:
                mView.jumpToChatSelect(mShareUrl);
                return;
            case 7:
                AppOpenUtil.shareText(mView.context(), null, mShareUrl);
                mView.finishView();
                return;
            case 6:
                AppUtil.copy(getCopyText());
                Toastor.showToast(mView.context(), getString(R.string.copy_result));
                mView.finishView();
                return;
            case 8:
                mView.intoQrViewActivity(mShareUrl);
                return;
        }
    }

    private ShareUtil.Builder getShareBuilder() {
        // The view's context is cast to Activity, so this path throws ClassCastException if the
        // view is backed by another kind of context.
        ShareUtil.Builder builder = new ShareUtil.Builder((Activity) mView.context())
                .mUrl(mShareUrl);
        // Source type 21 and 31 each get their own preview image; for other types no image is set
        // on the builder.
        if (mShareEntity.sourceType == 21) {
            builder.mImageId(R.drawable.ic_custom_page_share);
        } else if (mShareEntity.sourceType == 31) {
            builder.mImageId(R.drawable.ic_custom_page_report_share);
        }
        builder.mTitle(mShareTitle);
        return builder;
    }

    private String getCopyText() {
        // String concatenation turns a null URL into the text "null" instead of throwing.
        return "" + mShareUrl;
    }
}

/*
 * Presenter that switches a worksheet's public-share state and turns a chosen share type into the
 * matching view or share action. initId must run first, because updateStatus and share read the
 * stored worksheet id, name and message title. Both status changes go through
 * updatePublicWorksheetState with a dialog-wrapping transformer and are bound to the destroy
 * event. The view is updated only when that call emits true. share sends private links straight to
 * privateShare. Public links go to publicShare, after switching public sharing on first if it is
 * not already open.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.app.Activity;

import com.lorbedor.R;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetPublicPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetPublicShareView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.share.ShareUtil;
import com.dalteza.assist.Toastor;

public class WorkSheetPublicPresenter<T extends IWorkSheetPublicShareView> extends
        BasePresenter<T> implements IWorkSheetPublicPresenter {

  /**
   * Data source for the public-state update calls in updateStatus and share.
   */
  private final WorksheetViewData mWorkSheetViewData;
  /**
   * This field and the four after it stay null until initId is called.
   */
  private String mWorkSheetId;
  private String mAppId;
  private String mViewId;
  private String mWorkSheetName;
  private String mShareMessageTitle;

  public WorkSheetPublicPresenter(
      WorksheetViewData worksheetViewData
  ) {
    mWorkSheetViewData = worksheetViewData;
  }

  @Override
  public void initId(
      String appId,
      String workSheetId,
      String viewId,
      String workSheetName,
      String shareMessageTitle
  ) {
    mAppId = appId;
    mWorkSheetId = workSheetId;
    mViewId = viewId;
    mWorkSheetName = workSheetName;
    mShareMessageTitle = shareMessageTitle;
  }

  @Override
  public void updateStatus(final boolean isChecked) {
    // A checked switch sends state 2 and an unchecked one sends 1. A false result leaves the
    // view's switch unchanged.
    mWorkSheetViewData.updatePublicWorksheetState(mWorkSheetId, isChecked ? 2 : 1)
        .compose(RxUtil.commonWithDialog(mView))
        .compose(bindToDestroyEvent())
        .subscribe(new SimpleSubscriber<Boolean>() {
          @Override
          public void onNext(Boolean aBoolean) {
            if (aBoolean) {
              mView.updateShareStatus(isChecked);
            }
          }
        });
  }

  @Override
  public void share(final int shareType, boolean isPublicOrPrivate, boolean shareOpened, final String publicShareUrl, final String desc) {
    if (isPublicOrPrivate) {
      if (shareOpened) {
        publicShare(shareType, publicShareUrl, desc);
      } else {
        // Switches public sharing on (state 2) before sharing. If the call emits false, nothing is
        // shared.
        mWorkSheetViewData.updatePublicWorksheetState(mWorkSheetId, 2)
            .compose(RxUtil.commonWithDialog(mView))
            .compose(bindToDestroyEvent())
            .subscribe(new SimpleSubscriber<Boolean>() {
              @Override
              public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                  mView.updateShareStatus(true);
                  publicShare(shareType, publicShareUrl, desc);
                }
              }
            });
      }
    } else {
      privateShare(shareType, publicShareUrl);
    }
  }

  /**
   * Type 0 opens chat selection. Types 3, 4 and 5 share through ShareUtil with arguments 1, 2 and
   * 8. Type 7 hands the link to text sharing and type 6 copies it, and both then finish the view.
   * Any other type does nothing.
   */
  private void publicShare(int shareType, String publicShareUrl, String desc){
    switch (shareType) {
      case 0:
        mView.jumpToChatSelect(publicShareUrl);
        break;
      case 3:
        getShareBuilder(publicShareUrl, desc)
            .build()
            .share(1);
        break;
      case 4:
        getShareBuilder(publicShareUrl, desc)
            .build()
            .share(2);
        break;
      case 5:
        getShareBuilder(publicShareUrl, desc)
            .build()
            .share(8);
        break;
      case 7:
        AppOpenUtil.shareText(mView.context(), mWorkSheetName, publicShareUrl);
        mView.finishView();
        break;
      case 6:
        AppUtil.copy(publicShareUrl);
        Toastor.showToast(mView.context(), getString(R.string.copy_result));
        mView.finishView();
        break;
      default:
        break;
    }
  }

  private ShareUtil.Builder getShareBuilder(String shareUrl, String desc) {
    // The view's context must be an Activity, or this cast throws ClassCastException.
    ShareUtil.Builder builder = new ShareUtil.Builder(((Activity) mView.context()))
        .mTitle(this.mShareMessageTitle)
        .mText(desc)
        .mUrl(shareUrl);
    builder.mImageId(R.drawable.ic_worksheet);
    return builder;
  }

  /**
   * Private links support only types 0, 6 and 7, so types 3 to 5 fall to the default and do
   * nothing.
   */
  private void privateShare(int shareType, String publicShareUrl) {
    switch (shareType) {
      case 0:
        mView.jumpToChatSelect(publicShareUrl);
        break;
      case 6:
        AppUtil.copy(publicShareUrl);
        Toastor.showToast(mView.context(), getString(R.string.copy_result));
        mView.finishView();
        break;
      case 7:
        AppOpenUtil.shareText(mView.context(), mWorkSheetName, publicShareUrl);
        mView.finishView();
        break;
      default:
        break;
    }
  }
}

/*
 * Presenter that loads the ambassador spread URL from AmbassadorData and shares it.
 * getAmbassadorSpreadUrl sends the URL to the view through loadData, and the view later calls
 * shareAmbassador with that URL and a type. Sharing uses string resources for the title and
 * message and mView.context() for launching. Both methods use mView, so they must run only while a
 * view is attached.
 */
package com.lorbedor.presentation.ui.share.presenter.impl;

import android.app.Activity;

import com.lorbedor.R;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.domain.viewdata.share.AmbassadorData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.share.presenter.IAmbassadorPresenter;
import com.lorbedor.presentation.ui.share.view.IAmbassadorView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.share.ShareUtil;

import javax.inject.Inject;

import rx.Subscriber;

public class AmbassadorPresenter extends BasePresenter<IAmbassadorView> implements IAmbassadorPresenter {

    private AmbassadorData mAmbassadorData;

    @Inject
    public AmbassadorPresenter(AmbassadorData ambassadorData) {
        mAmbassadorData = ambassadorData;
    }

    @Override
    public void getAmbassadorSpreadUrl() {
        // The chain unsubscribes when the view is destroyed, runs the fetch off the main thread
        // and delivers results back, and shows a loading dialog meanwhile.
        mAmbassadorData.getAmbassadorSpreadUrl()
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingDialog(mView))
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A null second argument is passed, so showError gets only the exception.
                        mView.showError(e, null);
                    }

                    @Override
                    public void onNext(String url) {
                        // Every emitted URL goes to the view, so a source that emits twice reloads
                        // the view twice.
                        mView.loadData(url);
                    }
                });
    }

    @Override
    public void shareAmbassador(String url, int type) {
        // 0 and 1 both share through ShareUtil and differ only in the code passed to share; 2
        // copies text to the clipboard; 3 uses a system text share; any other type does nothing.
        switch (type) {
            case 0:
                getShareBuilder(url, getCurUser().fullName)
                        .build()
                        .share(1);
                break;
            case 1:
                getShareBuilder(url, getCurUser().fullName)
                        .build()
                        .share(8);
                break;
            case 2:
                // The copied text is title2, a space, then the url.
                AppUtil.copy(getCopyText(url, getCurUser().fullName));
                mView.showMsg(getString(R.string.copy_result));
                break;
            case 3:
                // The title is formatted with the user's full name, and the url follows the message
                // after a space.
                AppOpenUtil.shareText(mView.context(), String.format(getString(R.string.ambassador_share_title), getCurUser().fullName), getString(R.string.ambassador_share_message) + " " + url);
                break;
        }
    }

    private ShareUtil.Builder getShareBuilder(String shareUrl, String userName) {
        // mView.context() must be an Activity, or this cast throws ClassCastException.
        return new ShareUtil.Builder((Activity) mView.context())
                .mTitle(getString(R.string.ambassador_share_title2))
                .mText(getString(R.string.ambassador_share_message))
                .mImageId(R.drawable.md_app_icon)
                .mUrl(shareUrl);
    }

    private String getCopyText(String shareUrl, String userName) {
        StringBuilder stringBuilder = new StringBuilder(getString(R.string.ambassador_share_title2));
        stringBuilder.append(' ').append(shareUrl);
        return stringBuilder.toString();
    }
}

/*
 * Drives a screen where the user picks a kind before continuing. selectUserKind stores the choice
 * and updates the view. gotoNextPage then submits that kind through the passport view data, clears
 * the current user's selectScale flag, saves the user locally, routes the view by kind and
 * finishes it. Both methods share mUserKind, so gotoNextPage does nothing until selectUserKind has
 * stored a positive value.
 */
package com.lorbedor.presentation.ui.login.presenter;

import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.login.view.IGuideToSelectUserKindView;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.Observable;
import rx.functions.Func1;

public class GuideToSelectUserKindPresenter extends BasePresenter<IGuideToSelectUserKindView> implements IGuideToSelectUserKindPresenter {

    private PassportViewData mPassportViewData;
    private CurUserViewData mCurUserViewData;
    
    /**
     * Zero until a choice is made; gotoNextPage treats zero or below as nothing chosen, and also
     * stops when there is no current user.
     */
    private int mUserKind;
    
    public GuideToSelectUserKindPresenter(PassportViewData passportViewData, CurUserViewData curUserViewData){
        mPassportViewData = passportViewData;
        mCurUserViewData = curUserViewData;
    }
    
    @Override
    public void gotoNextPage() {
        if(getCurUser().isNull() || mUserKind<=0 ) return;
        
        mPassportViewData.selectPassportScale(mUserKind)
                .flatMap(new Func1<Void, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Void aVoid) {
                        // Runs only after selectPassportScale emits, so the local user is not
                        // changed or saved if that call fails.
                        getCurUser().selectScale = false;
                        return mCurUserViewData.updateLocalUser(getCurUser());
                    }
                })
                .compose(bindToDestroyEvent())
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>loadingView(mView))
                .subscribe(new SimpleSubscriber<Boolean>(){

                    @Override
                    public void onNext(Boolean some) {
                        // Kind 1 goes home and kinds 2 and 3 go to company creation. Any other
                        // positive kind matches no case, yet finishView still runs.
                        switch (mUserKind){
                            case 1:
                                mView.gotoHomePage();
                                break;
                            case 2:
                            case 3:
                                mView.gotoCreateCompany();
                                break;
                        }
                        mView.finishView();
                    }
                });
    }

    @Override
    public void selectUserKind(int userKind) {
        // Re-selecting the current kind returns early, so the view is not told again.
        if(mUserKind==userKind){
            return;
        }
        else {
            mUserKind = userKind;
            mView.setNextStepEnabled(true);
            mView.setUserKindSelected(userKind);
        }
    }
}

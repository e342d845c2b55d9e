/*
 * Base presenter that holds one view, accepts only views from a fixed set of base activity,
 * fragment and dialog classes, and reaches the app and util components and the current user
 * through that view. It also turns its own create-to-destroy calls into an RxJava event stream.
 * setView must run first, because getAppComponent, util, getString and the user lookups all read
 * mView. Each lifecycle method pushes one PresenterEvent into lifecycleSubject. The bind methods
 * build transformers from that subject, so a subscription completes when the matching event
 * arrives.
 */
package com.lorbedor.presentation.ui.base;

import android.text.TextUtils;

import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.common.di.componet.UtilComponent;
import com.lorbedor.presentation.rxlifecycle.PresenterEvent;
import com.lorbedor.presentation.rxlifecycle.PresenterLifecycleProvider;
import com.lorbedor.presentation.util.view.bottomsheet.BaseToolbarDownBottomSheetDialogFragment;
import com.trello.rxlifecycle.RxLifecycle;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;

public class BasePresenter<T extends IBaseView> implements PresenterLifecycleProvider, IPresenter {
    /**
     * A BehaviorSubject replays its latest event to each new subscriber, which is how
     * bindToLifecycle learns the current stage at the moment it is applied.
     */
    final private BehaviorSubject<PresenterEvent> lifecycleSubject = BehaviorSubject.create();

    /**
     * The event that ends a subscription made at each presenter event: CREATE ends at DESTROY,
     * START at STOP, RESUME at PAUSE, PAUSE at STOP, STOP at DESTROY; nothing may subscribe after
     * DESTROY.
     */
    private static final Func1<PresenterEvent, PresenterEvent> PRESENTER_LIFECYCLE = new Func1<PresenterEvent, PresenterEvent>() {
        @Override
        public PresenterEvent call(PresenterEvent lastEvent) {
            switch (lastEvent) {
                case CREATE:
                    return PresenterEvent.DESTROY;
                case START:
                    return PresenterEvent.STOP;
                case RESUME:
                    return PresenterEvent.PAUSE;
                case PAUSE:
                    return PresenterEvent.STOP;
                case STOP:
                    return PresenterEvent.DESTROY;
                default:
                    throw new IllegalStateException("Cannot bind to the presenter lifecycle after it was destroyed");
            }
        }
    };
    /**
     * Null until setView; the component lookups below test it and return null instead of throwing.
     */
    protected T mView;

    public T getView() {
        return mView;
    }

    /**
     * Throws RuntimeException for a null view or for one that extends none of the nine accepted
     * base classes. These nine match the branches of util(), so after a successful call util()
     * finds a branch.
     */
    public void setView(final T view) {
        mView = view;
        if (view == null) {
            throw new RuntimeException("mView cant be null");
        }
        if (!(view instanceof BaseActivityV2)
                && !(view instanceof BaseFragmentV2)
                && !(view instanceof BaseFragmentNoShdow)
                && !(view instanceof BaseActivity3V2)
                && !(view instanceof BaseActivityNoShadowV2)
                && !(view instanceof BaseV4DialogFragment)
                && !(view instanceof BaseToolbarDownBottomSheetDialogFragment)
                && !(view instanceof BaseEditImageActivityV2)
                && !(view instanceof BaseDialogFragment)) {
            throw new RuntimeException("mView must be extends BaseActivityV2 or BaseFragmentV2 or BaseV4DialogFragment");
        }
    }

    /**
     * These six methods are the only places that feed lifecycleSubject, so a stream bound with the
     * transformers below ends only after the matching method is called.
     */
    public void create() {
        lifecycleSubject.onNext(PresenterEvent.CREATE);
    }

    public void start() {
        lifecycleSubject.onNext(PresenterEvent.START);
    }

    public void resume() {
        lifecycleSubject.onNext(PresenterEvent.RESUME);
    }

    public void pause() {
        lifecycleSubject.onNext(PresenterEvent.PAUSE);
    }

    public void stop() {
        lifecycleSubject.onNext(PresenterEvent.STOP);
    }

    public void destroy() {
        lifecycleSubject.onNext(PresenterEvent.DESTROY);
    }

    /**
     * A view matching none of the seven branches, such as one that is only a BaseDialogFragment,
     * gets null, and so does an unset view.
     */
    public ApplicationComponent getAppComponent() {
        if (mView != null && mView instanceof BaseActivityV2) {
            return ((BaseActivityV2) mView).getApplicationComponent();
        } else if (mView != null && mView instanceof BaseFragmentV2) {
            return ((BaseFragmentV2) mView).getAppComponent();
        } else if (mView != null && mView instanceof BaseFragmentNoShdow) {
            return ((BaseFragmentNoShdow) mView).getAppComponent();
        } else if (mView != null && mView instanceof BaseActivity3V2) {
            return ((BaseActivity3V2) mView).getApplicationComponent();
        } else if (mView != null && mView instanceof BaseActivityNoShadowV2) {
            return ((BaseActivityNoShadowV2) mView).getApplicationComponent();
        } else if (mView != null && mView instanceof BaseEditImageActivityV2) {
            return ((BaseEditImageActivityV2) mView).getApplicationComponent();
        } else if (mView != null && mView instanceof BaseToolbarDownBottomSheetDialogFragment) {
            return ((BaseToolbarDownBottomSheetDialogFragment) mView).getApplicationComponent();
        } else return null;
    }

    /**
     * Returns null for any view type not listed.
     */
    public UtilComponent util() {
        if (mView != null && mView instanceof BaseActivityV2) {
            return mView.util();
        } else if (mView != null && mView instanceof BaseFragmentV2) {
            return mView.util();
        } else if (mView != null && mView instanceof BaseFragmentNoShdow) {
            return mView.util();
        } else if (mView != null && mView instanceof BaseActivity3V2) {
            return mView.util();
        } else if (mView != null && mView instanceof BaseActivityNoShadowV2) {
            return mView.util();
        } else if (mView != null && mView instanceof BaseEditImageActivityV2) {
            return mView.util();
        } else if (mView != null && (mView instanceof BaseV4DialogFragment
                || mView instanceof BaseToolbarDownBottomSheetDialogFragment
                || mView instanceof BaseDialogFragment)) {
            return mView.util();
        } else return null;
    }

    /**
     * Needs util() to be non-null, so calling it before setView throws NullPointerException.
     */
    public String getString(int resId) {
        return util().res().getString(resId);
    }

    public String getString(int id, Object... formatArgs) {
        return util().res().getString(id, formatArgs);
    }

    /**
     * Returns the CurUser.NULL placeholder instead of null when the app component, its global
     * entity or the auth entity is missing, so callers can read fields without a null check.
     */
    @Override
    public CurUser getCurUser() {
        if (getAppComponent() == null || getAppComponent().globalEntity() == null || getAppComponent().globalEntity().getAuthEntity() == null) {
            return CurUser.NULL;
        }
        return getAppComponent().globalEntity().getCurUser();
    }

    /**
     * Maps an empty or null contactId to null, so callers test only for null.
     */
    public String getCurUserAccountId() {
        CurUser curUser = getCurUser();
        if (!TextUtils.isEmpty(curUser.contactId)) {
            return curUser.contactId;
        } else {
            return null;
        }
    }

    /**
     * Unlike getCurUser, it tests isNull() on the stored user. On failure it sends the view to the
     * login page, finishes it and returns null, so callers must stop on null.
     */
    public CurUser getCurUserStrictly() {
        if (getAppComponent() == null || getAppComponent().globalEntity() == null || getAppComponent().globalEntity().getCurUser().isNull()) {
            mView.gotoLoginPage();
            mView.finishView();
            return null;
        }
        return getAppComponent().globalEntity().getCurUser();
    }

    /**
     * asObservable hides the subject: subscribers can watch events but cannot push them.
     */
    @Override
    public final Observable<PresenterEvent> lifecycle() {
        return lifecycleSubject.asObservable();
    }

    /**
     * The transformer completes the stream when lifecycleSubject next emits event; e.g.
     * bindToDestroyEvent lets it run until destroy() is called.
     */
    @Override
    public final <F> Observable.Transformer<F, F> bindUntilEvent(PresenterEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    public final <F> Observable.Transformer<F, F> bindToDestroyEvent() {
        return bindUntilEvent(PresenterEvent.DESTROY);
    }

    /**
     * The end event is derived through PRESENTER_LIFECYCLE from the latest event held when bound:
     * after resume() it ends at PAUSE, after create() at DESTROY, and after destroy() it reaches
     * the IllegalStateException branch.
     */
    @Override
    public <F> Observable.Transformer<F, F> bindToLifecycle() {
        return RxLifecycle.bind(lifecycleSubject, PRESENTER_LIFECYCLE);
    }

}

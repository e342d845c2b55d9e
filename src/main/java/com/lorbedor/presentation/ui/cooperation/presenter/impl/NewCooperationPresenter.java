/*
 * Drives a cooperation screen with three parts: a row of recently installed apps, an ordered set
 * of cards, and an APK section. Recent apps come from cached preference JSON when present,
 * otherwise from the server, whose reply is cached for the next start. Card order is stored as a
 * string under a preference key and zipped onto the default cards, falling back to their default
 * order. The APK section keeps three in-memory flags: opened, load failed and loading. Only the
 * opened flag is persisted, so later starts show the APK layout instead of the default.
 */
package com.lorbedor.presentation.ui.cooperation.presenter.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorbedor.data.model.net.apk.ApkInfo;
import com.lorbedor.data.model.net.apk.ApkOutData;
import com.lorbedor.data.model.net.app.ExtendedApp;
import com.lorbedor.data.model.net.app.RecentInstalledApps;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.app.ApplicationViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.cooperation.model.Card;
import com.lorbedor.presentation.ui.cooperation.presenter.INewCooperationPresenter;
import com.lorbedor.presentation.ui.cooperation.view.INewCooperationView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;

public class NewCooperationPresenter<T extends INewCooperationView> extends BasePresenter<T> implements INewCooperationPresenter {

    /**
     * Preference key for a boolean set once the APK section has been opened. It is read in initAPK
     * and written in saveLoadedAPKStatus.
     */
    public static final String PREFER_KEY_FIRST_LOAD_APK = "first_load_apk";
    /**
     * Preference key for the last selected ApkInfo as Gson JSON. An empty string means nothing is
     * selected.
     */
    public static final String PREFER_KEY_LAST_SELECT_APK = "last_select_apk";

    private boolean mHasOpenedApk = false;
    private boolean mLoadApkFailed = false;
    /**
     * True from subscription until the APK request terminates, by success or by error.
     */
    private boolean mIsLoadingApk = false;

    private ApplicationViewData mApplicationViewData;
    private final APKViewData mApkViewData;
    private Gson mGson;


    public NewCooperationPresenter(ApplicationViewData mApplicationViewData,
                                   APKViewData mApkViewData) {
        this.mApplicationViewData = mApplicationViewData;
        this.mApkViewData = mApkViewData;
        mGson = new Gson();
    }

    @Override
    public void initData() {
        // The card area is set up before the APK section, and both read their start state from
        // preferences.
        initCard();
        initAPK();
    }

    private void initAPK() {
        // The flag is restored from preferences before hasOpenedApk reads it. On a first run it
        // defaults to false, which leads to showDefaultAPK.
        mHasOpenedApk = util().preferenceManager().get(PREFER_KEY_FIRST_LOAD_APK,false);
        boolean hasOpened = hasOpenedApk();
        if (hasOpened) {
            String apkString = util().preferenceManager().get(PREFER_KEY_LAST_SELECT_APK,"");
            if (!TextUtils.isEmpty(apkString)) {
                // The JSON here is what saveSelectApk wrote. A non-empty value is parsed back and
                // shown, while an empty one shows the layout with nothing selected.
                ApkInfo apkInfo = mGson.fromJson(apkString,ApkInfo.class);
                mView.showAPKLayout(apkInfo);
                mView.showAPKLayout();
            }else  {
                mView.showAPKLayout();
            }
        }else {
            mView.showDefaultAPK();
        }
    }

    private void initCard() {
        // The preference read runs at once, as the argument of just. A null result is passed on
        // and skipped by the non-null filter below, which lets the remote source take over.
        Observable<RecentInstalledApps> localObservable = Observable.just(util().preferenceManager()
                .uGetJson("recent_installed_apps", RecentInstalledApps.class))
                .onErrorReturn(new Func1<Throwable, RecentInstalledApps>() {
                    @Override
                    public RecentInstalledApps call(Throwable throwable) {
                        return null;
                    }
                });

        // A non-null server reply is written back under the same preference key as JSON, so the
        // next start can render from the cache.
        Observable<RecentInstalledApps> remoteObservable = mApplicationViewData.getRecentInstalledApps()
                .doOnNext(new Action1<RecentInstalledApps>() {
                    @Override
                    public void call(RecentInstalledApps routeQueryList) {
                        if (routeQueryList == null) {
                            return;
                        }
                        util().preferenceManager()
                                .uPutJson("recent_installed_apps",mGson.toJson(routeQueryList));

                    }
                });

        // concat subscribes to the remote source only after the cached item is rejected. Because
        // first takes the first non-null item, a cached value means no network request. If neither
        // source gives a non-null item, first signals an error, which reaches onError and shows
        // the default apps.
        Observable.concat(localObservable,remoteObservable)
                .first(new Func1<RecentInstalledApps, Boolean>() {
                    @Override
                    public Boolean call(RecentInstalledApps recentInstalledApps) {
                        return recentInstalledApps != null;
                    }
                })
                .compose(bindToDestroyEvent())
                .compose(RxUtil.<RecentInstalledApps>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<RecentInstalledApps>() {
                    @Override
                    public void onNext(RecentInstalledApps recentInstalledApps) {
                        // A cached but invalid value is not refreshed from the server here. It
                        // falls back to the default apps, and onError(null) reuses that path.
                        if (recentInstalledApps == null || !recentInstalledApps.isValid()) {
                            onError(null);
                            return;
                        }
                        List<ExtendedApp> recentApps = new ArrayList<ExtendedApp>();
                        for (ExtendedApp extendedApp: recentInstalledApps.mRecentApps) {
                            // Apps without an avatar are dropped. The count passed on is the value
                            // from the data, not the filtered size: with 5 apps of which 2 have
                            // avatars, 2 are shown with the original count.
                            if (!TextUtils.isEmpty(extendedApp.avatar)) {
                                recentApps.add(extendedApp);
                            }
                        }
                        if (recentApps.size()>0) {
                            mView.showRecentApps(recentApps,recentInstalledApps.count);
                        }else {
                            onError(null);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showDefaultApps();
                    }
                });


    }


    @Override
    public List<Card> getSavedCards() {
        // zip pairs default cards with saved orders by position and stops at the shorter source.
        // If fewer orders are saved than there are default cards, no list of full length exists,
        // first errors, and the default cards return with their own orders. For example, 6
        // defaults and 5 saved numbers give a 5-card list, which fails the check. A non-numeric
        // saved entry also ends in the defaults. toBlocking makes this a synchronous call on the
        // caller's thread.
        return Observable.zip(getDefaultCards(), getCardOrders(), new Func2<Card, Integer, Card>() {
            @Override
            public Card call(Card card, Integer order) {
                card.mOrder = order;
                return card;
            }
        }).toList()
                .first(new Func1<List<Card>, Boolean>() {
                    @Override
                    public Boolean call(List<Card> cards) {
                        return cards.size() == Card.DEFAULT_ORDER.length;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends List<Card>>>() {
                    @Override
                    public Observable<? extends List<Card>> call(Throwable throwable) {
                        return getDefaultCards().toList();
                    }
                })
                .toBlocking()
                .first();
    }

    private Observable<Card> getDefaultCards() {
        return Observable
                .from(Card.DEFAULT_ORDER)
                .map(new Func1<Integer, Card>() {
                    @Override
                    public Card call(Integer type) {
                        return Card.getCardByType(type);
                    }
                });
    }

    private Observable<Integer> getCardOrders() {
        // The stored value is the string saveCardOrders wrote with CollectionUtil.toString, split
        // back by getListFromString. Each part must parse as an integer.
        return Observable.just(util().preferenceManager().uGet("cooperation_cards_order_v2", ""))
                .flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(String sp) {
                        return Observable.from(CollectionUtil.getListFromString(sp));
                    }
                })
                .map(new Func1<String, Integer>() {
                    @Override
                    public Integer call(String s) {
                        return Integer.valueOf(s);
                    }
                });
    }

    @Override
    public void saveCardOrders(List<Integer> orders) {
        // Written under the key that getCardOrders reads. The list position matches the card
        // position used by the zip in getSavedCards.
        util().preferenceManager().uPut("cooperation_cards_order_v2", CollectionUtil.toString(orders));
    }


    @Override
    public void getApkList(final boolean showLoading,final String apkId) {
        mApkViewData.getApkList()
                .compose(RxUtil.<ApkOutData>applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mIsLoadingApk = true;
                        if (showLoading) {
                            mView.showApkLoading();
                        }
                    }
                }).doAfterTerminate(new Action0() {
            @Override
            public void call() {
                mIsLoadingApk = false;
                if (showLoading) {
                    mView.hideApkLoading();
                }
            }
        })
                .subscribe(new SimpleSubscriber<ApkOutData>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onNext(ApkOutData apkInfoList) {
                        // After a failed load, a successful retry first restores the APK area: the
                        // default view if it was never opened, the APK layout otherwise. The list
                        // is then rendered with apkId selected when one is given, and the failure
                        // flag is cleared.
                        if (mLoadApkFailed) {
                            if (!mHasOpenedApk) {
                                mView.showDefaultAPK();
                            }else {
                                mView.showAPKLayout();
                            }
                        }
                        if (!TextUtils.isEmpty(apkId)) {
                            mView.renderApkList(apkInfoList,apkId);
                        }else {
                            mView.renderApkList(apkInfoList);
                        }

                        mLoadApkFailed = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The flag is set before the error is shown, so a later success knows to
                        // restore the layout. saveLoadedAPKStatus also reads this flag.
                        mLoadApkFailed = true;
                        mView.showLoadApkError(null);
                    }
                });
    }

    @Override
    public void saveLoadedAPKStatus() {
        // Acts only while the section is still unopened. It persists the opened flag so initAPK
        // shows the APK layout next time. It also shows the layout now unless the last load
        // failed, in which case the error view stays.
        if (!mHasOpenedApk) {
            util().preferenceManager().put(PREFER_KEY_FIRST_LOAD_APK,true);
            mHasOpenedApk = true;
            if (!mLoadApkFailed) {
                mView.showAPKLayout();
            }

        }
    }

    @Override
    public void saveSelectApk(ApkInfo apkInfo) {
        // A null apkInfo stores an empty string, which initAPK treats as no selection.
        String apkString = "";
        if (apkInfo != null) {
            apkString = mGson.toJson(apkInfo);
        }
        util().preferenceManager().put(PREFER_KEY_LAST_SELECT_APK,apkString);
    }

    @Override
    public void setLoadFailedStatus(boolean status) {
        // Lets the view set or clear the failure flag directly. This changes what the next
        // successful getApkList and saveLoadedAPKStatus show.
        mLoadApkFailed = status;
    }

    @Override
    public boolean hasOpenedApk() {
        return mHasOpenedApk;
    }

    @Override
    public void destroy() {
        super.destroy();
        mGson = null;
    }
}

/*
 * Loads the account's personal and company apps through ApplicationViewData and groups them per
 * company into two lists for the view. It also opens a single app, either as an installed app with
 * an access token or as a web app through its callback URL. In initData, the account response is
 * first flattened into one CompanyApps list. Each entry then goes through classifyApps, and the
 * resulting pair is rendered. On error the view gets nulls.
 */
package com.lorbedor.presentation.ui.cooperation.presenter.impl;

import android.util.Pair;

import com.lorbedor.data.model.net.app.AccountApps;
import com.lorbedor.data.model.net.app.AppAuthEntity;
import com.lorbedor.data.model.net.app.AppCallbackUrl;
import com.lorbedor.data.model.net.app.CompanyApps;
import com.lorbedor.data.model.net.app.ExtendedApp;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.app.ApplicationViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.cooperation.presenter.IExtendAppsPresenter;
import com.lorbedor.presentation.ui.cooperation.view.IExtendAppsView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public class ExtendAppsPresenter<T extends IExtendAppsView> extends BasePresenter<T> implements IExtendAppsPresenter{

    /**
     * Source of the account apps, app tokens and callback URLs. It is injected once and used by
     * every request in this class.
     */
    ApplicationViewData mApplicationViewData;
    public ExtendAppsPresenter(ApplicationViewData mApplicationViewData) {
        this.mApplicationViewData = mApplicationViewData;
    }

    @Override
    public void initData() {
        mApplicationViewData.getAccountApps()
                .map(new Func1<AccountApps, List<CompanyApps>>() {
                    @Override
                    public List<CompanyApps> call(AccountApps accountApps) {
                        // Personal apps, when present, are wrapped as one CompanyApps entry placed
                        // ahead of all company entries, so the view sees them first. An account
                        // with neither kind yields an empty list.
                        final List<CompanyApps> totalCompanyList = new ArrayList<>();
                        if (accountApps.hasPersonalApps()) {
                            totalCompanyList.add(new CompanyApps(accountApps.personalApps));
                        }
                        if (accountApps.hasCompanyApps()) {
                            totalCompanyList.addAll(accountApps.companyApps);
                        }
                        return totalCompanyList;
                    }
                })
                .map(new Func1<List<CompanyApps>, Pair<List<CompanyApps>,List<CompanyApps>>>() {
                    @Override
                    public Pair<List<CompanyApps>,List<CompanyApps>> call(List<CompanyApps> companyApplicationViewDataList) {
                        final List<CompanyApps> hasSDeskApps = new ArrayList<>();
                        final List<CompanyApps> hasNoSDeskApps = new ArrayList<>();


                        // Each company adds at most one entry to each list, and only to a list
                        // where it has at least one app. A company with no apps therefore appears
                        // in neither list.
                        for (CompanyApps companyApplications: companyApplicationViewDataList) {
                            classifyApps(companyApplications, hasSDeskApps, hasNoSDeskApps);
                        }

                        return Pair.create(hasSDeskApps,hasNoSDeskApps);
                    }
                }).compose(bindToDestroyEvent())
                .compose(RxUtil.<Pair<List<CompanyApps>,List<CompanyApps>>>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<Pair<List<CompanyApps>,List<CompanyApps>>>() {

                    @Override
                    public void onNext(Pair<List<CompanyApps>,List<CompanyApps>> listListPair) {
                        // The first list of the pair becomes renderApps' first argument and the
                        // second list its second.
                        mView.renderApps(listListPair.first,listListPair.second);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the view gets two nulls rather than empty lists, so
                        // renderApps has to accept null for both.
                        mView.renderApps(null, null);
                    }
                });
    }

    @Override
    public void getAppToken(String appId, String appKey, final String appPackage, final String appActivity) {
        // The data source takes the key before the id, the reverse of this method's parameter
        // order.
        mApplicationViewData.getAppToken(appKey,appId)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.<AppAuthEntity>applyAsySchedulers())
                .compose(RxUtil.<AppAuthEntity>error(mView))
                .subscribe(new SimpleSubscriber<AppAuthEntity>() {
                    @Override
                    public void onNext(AppAuthEntity appAuthEntity) {
                        // Package and activity are not sent with the request. They are carried
                        // through the closure and passed along with the token, so the view can
                        // launch that component.
                        mView.openInstalledApp(appAuthEntity.accessToken,appPackage,appActivity);
                    }
                });
    }

    @Override
    public void getAppCallbackUrl(String appId, String appKey) {
        // Same argument order as in getAppToken: key first, then id.
        mApplicationViewData.getAppCallback(appKey,appId)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.<AppCallbackUrl>applyAsySchedulers())
                .compose(RxUtil.<AppCallbackUrl>error(mView))
                .subscribe(new SimpleSubscriber<AppCallbackUrl>() {
                    @Override
                    public void onNext(AppCallbackUrl appCallbackUrl) {
                        // Only the url field of the reply is used; the view opens it as a web app.
                        mView.openWebApp(appCallbackUrl.url);
                    }
                });
    }

    // 将公司的应用分为支持和不支持两类
    private void classifyApps(CompanyApps companyApps, List<CompanyApps> supportCompany, List<CompanyApps> unSupportCompany) {
        final List<ExtendedApp> supportApps = new ArrayList<>();
        final List<ExtendedApp> unSupportApps = new ArrayList<>();
        for (ExtendedApp application: companyApps.apps) {
            //分类逻辑
            supportApps.add(application);

        }

        // A group produces an entry only when it is non-empty. The entry is built from the source
        // company and that group's apps.
        if (supportApps.size()>0) {
            supportCompany.add(new CompanyApps(companyApps, supportApps));
        }

        if (unSupportApps.size()>0) {
            unSupportCompany.add(new CompanyApps(companyApps, unSupportApps));
        }
    }
}

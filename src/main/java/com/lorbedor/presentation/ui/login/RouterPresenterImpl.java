/*
 * Decides where an incoming link leads and drives the view there. load reads the route from the
 * URI host. The login route works signed out, and every other route first checks getCurUser and
 * otherwise falls back to the login page. A file link fetches the node named by the url parameter
 * and opens its preview. An app link fetches the library entry and shows it, after which the view
 * can call getCompanies and installApp. Each load path ends in finishView except a successful app
 * fetch, which leaves the dialog up.
 */
package com.lorbedor.presentation.ui.login;

import android.net.Uri;
import android.text.TextUtils;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.app.AppLibrary;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.login.presenter.IRouterPresenter;
import com.lorbedor.presentation.ui.login.view.IRouterView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * Routes a link opened from outside (scheme lorbedor): login?account=&password= opens the login
 * page with that account, home opens home, file?url= previews a knowledge file, app?id= shows an
 * app library entry to install. Anything but login needs a signed-in user, else the login page
 * opens.
 */
public class RouterPresenterImpl extends BasePresenter<IRouterView> implements IRouterPresenter {

    public static final String ROUTE_LOGIN = "login";
    public static final String ROUTE_HOME = "home";
    public static final String ROUTE_FILE = "file";
    public static final String ROUTE_APP = "app";

    private final KnowledgeViewData mKnowledgeViewData;
    private final APKViewData mApkViewData;
    private final CompanyViewData mCompanyViewData;

    public RouterPresenterImpl(KnowledgeViewData knowledgeViewData, APKViewData apkViewData, CompanyViewData companyViewData) {
        mKnowledgeViewData = knowledgeViewData;
        mApkViewData = apkViewData;
        mCompanyViewData = companyViewData;
    }

    @Override
    public void load(Uri uri) {
        // A null URI gives a null route, which matches no constant. It then leads to login when
        // signed out and to home when signed in.
        String route = uri == null ? null : uri.getHost();
        if (ROUTE_LOGIN.equals(route)) {
            // A missing query parameter comes back null and reaches the view as null. This route
            // is checked before the sign-in test so a signed-out user can use it.
            mView.gotoLoginPage(uri.getQueryParameter("account"), uri.getQueryParameter("password"));
            mView.finishView();
            return;
        }
        // Every other route needs a user; the login page then opens with no prefilled account or
        // password.
        if (getCurUser().isNull()) {
            mView.gotoLoginPage(null, null);
            mView.finishView();
            return;
        }
        // A file or app route with an empty or missing parameter falls through to the home branch.
        if (ROUTE_FILE.equals(route) && !TextUtils.isEmpty(uri.getQueryParameter("url"))) {
            getKnowledgeNode(uri.getQueryParameter("url"));
        } else if (ROUTE_APP.equals(route) && !TextUtils.isEmpty(uri.getQueryParameter("id"))) {
            getAppLibrary(uri.getQueryParameter("id"));
        } else {
            mView.gotoHomePage();
            mView.finishView();
        }
    }

    /**
     * The node id is the last path segment of the file's link.
     */
    @Override
    public void getKnowledgeNode(String url) {
        Uri fileUri = Uri.parse(url);
        String nodeId = TextUtils.isEmpty(fileUri.getLastPathSegment()) ? url : fileUri.getLastPathSegment();
        mKnowledgeViewData.getNodeDetail(nodeId)
                .compose(RxUtil.<Node>commonWithDialog(mView))
                .compose(this.<Node>bindToDestroyEvent())
                .subscribe(new Subscriber<Node>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No error is shown; the router only closes.
                        mView.finishView();
                    }

                    @Override
                    public void onNext(Node node) {
                        // The preview opens first, then this screen closes.
                        mView.gotoPreviewPage(node);
                        mView.finishView();
                    }
                });
    }

    private void getAppLibrary(String libraryId) {
        mApkViewData.getAppLibraryDetail(libraryId)
                .compose(RxUtil.<AppLibrary>commonWithDialog(mView))
                .compose(this.<AppLibrary>bindToDestroyEvent())
                .subscribe(new Subscriber<AppLibrary>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.finishView();
                    }

                    @Override
                    public void onNext(AppLibrary appLibrary) {
                        // finishView is not called on this path, so the screen stays up showing
                        // the library dialog.
                        mView.showLibraryDialog(appLibrary);
                    }
                });
    }

    /**
     * The chosen company is kept, so the next install dialog selects it again.
     */
    @Override
    public void installApp(String libraryId, final String companyId) {
        // A failure reports false with no app. The company id is written only on an emitted
        // answer.
        mApkViewData.installApp(libraryId, companyId)
                .compose(RxUtil.<HomeApp>common(mView))
                .compose(this.<HomeApp>bindToDestroyEvent())
                .subscribe(new Subscriber<HomeApp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.installAppResult(false, null);
                    }

                    @Override
                    public void onNext(HomeApp homeApp) {
                        util().preferenceManager().uPut("install_app_project_id", companyId);
                        // An emitted null HomeApp is reported as a failure, though the company id
                        // has already been saved.
                        mView.installAppResult(homeApp != null, homeApp);
                    }
                });
    }

    @Override
    public void getCompanies(final AppLibrary appLibrary) {
        mCompanyViewData.getCompanies()
                .compose(RxUtil.<List<Company>>common(mView))
                .compose(this.<List<Company>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<Company>>() {
                    @Override
                    public void onNext(List<Company> companies) {
                        // The view gets its own list, empty instead of null, together with the
                        // library entry it asked about.
                        mView.showInstallAppDialog(companies == null ? new ArrayList<Company>() : new ArrayList<>(companies), appLibrary);
                    }
                });
    }
}

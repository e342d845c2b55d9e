/*
 * Transparent activity that passes the Uri of its launching intent to the router presenter and
 * reacts to the presenter's callbacks by opening the login, home, file-preview or library-detail
 * screens. It also runs an install-app flow. An EventInsitallAppLibrary addressed to this class
 * makes the presenter fetch companies. showInstallAppDialog then lets the user pick a company and
 * start the install. installAppResult closes the dialog, opens the app detail page on success, and
 * finishes the activity. The activity registers with the event bus during injection and
 * unregisters in onDestroy.
 */
package com.lorbedor.presentation.ui.login;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDButton;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.app.AppLibrary;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.app.adapter.SelectInstallAppCompanyAdapter;
import com.lorbedor.presentation.ui.app.event.EventCalcenInstallAppLibrary;
import com.lorbedor.presentation.ui.app.event.EventInsitallAppLibrary;
import com.lorbedor.presentation.ui.app.event.EventInstallAppSuccess;
import com.lorbedor.presentation.ui.app.view.PriceDialog;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.login.component.DaggerLoginComponent;
import com.lorbedor.presentation.ui.login.presenter.IRouterPresenter;
import com.lorbedor.presentation.ui.login.view.IRouterView;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.CollectionUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class RouterActivity extends BaseActivityV2 implements IRouterView {

    @Inject
    IRouterPresenter mRouterPresenter;
    /**
     * Kept so that installAppResult can dismiss the dialog opened by showInstallAppDialog; it is
     * null until the dialog is first built.
     */
    private MaterialDialog mInstallDialog;

    @Override
    protected void initInjector() {
        // This registration is paired with the unregister call in onDestroy.
        MDEventBus.getBus().register(this);
        DaggerLoginComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mRouterPresenter;
    }

    @Override
    protected void initData() {
        // The intent's data Uri is passed through unchanged, including when it is null.
        mRouterPresenter.load(getIntent().getData());
    }

    @Override
    protected void setView() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_transparent_container;
    }

    /**
     * Every start from this activity turns off the transition animation, so the routed screen
     * appears without a visible switch from this transparent screen.
     */
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(0, 0);
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    public void gotoLoginPage(String account, String encryptPassword) {
        Bundler.loginActivity()
                .account(account)
                .encryptPassword(encryptPassword)
                .start(this);
    }

    @Override
    public void gotoHomePage() {
        Bundler.newHomeActivity()
                .start(this);
    }

    @Override
    public void gotoPreviewPage(Node node) {
        // Null nodes and nodes that are not files are ignored. Pictures go to the image preview
        // and all other files go to the file preview.
        if (node != null && node.isFile()) {
            if (node.isPicture()) {
                PreviewUtil.previewNormalImage(this, node);
            } else {
                PreviewUtil.previewFile(this, node);
            }
        }
    }

    @Override
    public void showLibraryDialog(AppLibrary data) {
        // Opens the library detail screen for the given library and closes this router instead of
        // showing a dialog.
        Bundler.apkLibraryDetailActivity(data.libraryId).start(this);
        finishView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void onEventInsitallAppLibrary(EventInsitallAppLibrary t) {
        // Only events whose mClass is this class and that carry a library are handled, so the same
        // event posted for other screens is ignored.
        if (t.mAppLibrary != null && getClass().equals(t.mClass)) {
            mRouterPresenter.getCompanies(t.mAppLibrary);
        }
    }

    @Override
    public void showInstallAppDialog(final List<Company> companies, final AppLibrary AppLibrary) {
        // With no companies a toast is shown and no dialog is built, so the code below always has
        // at least one company to work with.
        if (CollectionUtil.isEmpty(companies)) {
            Toastor.showToast(this, R.string.no_can_install_app_company);
            return;
        }

        // One-element arrays let the anonymous callbacks change the selection and the install
        // flag, because captured locals must be effectively final.
        final Company mSelectedCompany[] = new Company[1];

        // The company id stored under "install_app_project_id" is preselected if it is in the
        // list; otherwise the first company is chosen. For example, a stored "c2" with companies
        // [c1, c2] selects c2, while a stored "c9" or an empty value selects c1 and its id.
        String mSelectCompanyId = util().preferenceManager().uGet("install_app_project_id", "");
        if (TextUtils.isEmpty(mSelectCompanyId)) {
            if (!CollectionUtil.isEmpty(companies)) {
                companies.get(0).isSelected = true;
                mSelectedCompany[0] = companies.get(0);
                mSelectCompanyId = companies.get(0).companyId;
            }
        } else {
            if (!CollectionUtil.isEmpty(companies)) {
                boolean hasData = false;
                for (Company company : companies) {
                    if (company.companyId.equals(mSelectCompanyId)) {
                        company.isSelected = true;
                        mSelectedCompany[0] = company;
                        hasData = true;
                        break;
                    }
                }
                if (!hasData) {
                    companies.get(0).isSelected = true;
                    mSelectedCompany[0] = companies.get(0);
                    mSelectCompanyId = companies.get(0).companyId;
                }
            }
        }

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_install_app, null);
        RelativeLayout rlBg = (RelativeLayout) view.findViewById(R.id.rl_bg);
        ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
        TextView tvName = (TextView) view.findViewById(R.id.tv_library_name);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

        // iconColor must be a string that Color.parseColor accepts, such as "#RRGGBB"; otherwise
        // this line throws IllegalArgumentException.
        ImageUtil.changeDrawableColor(rlBg.getBackground(), Color.parseColor(AppLibrary.iconColor));
        ImageLoader.displayImage(this, AppLibrary.iconUrl, ivIcon);
        tvName.setText(AppLibrary.name);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The cast requires the list to be an ArrayList; any other List type throws
        // ClassCastException here.
        final SelectInstallAppCompanyAdapter adapter = new SelectInstallAppCompanyAdapter((ArrayList<Company>) companies);
        recyclerView.setAdapter(adapter);

        // isInstallIng blocks repeated install taps. mSelectCompanyId2 holds the id actually sent
        // to installApp and is updated by item clicks.
        final boolean[] isInstallIng = {false};
        final String[] mSelectCompanyId2 = {mSelectCompanyId};
        // With autoDismiss(false) the buttons do not close the dialog on their own, so each
        // callback dismisses it where needed.
        mInstallDialog = new DialogBuilder(this)
                .customView(view, false)
                .autoDismiss(false)
                .positiveText(R.string.install)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                        materialDialog.dismiss();
                    }
                })
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                        materialDialog.dismiss();
                        finishView();
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(final MaterialDialog materialDialog, DialogAction dialogAction) {
                        // Taps are ignored while an install is already running.
                        if (isInstallIng[0]) {
                            return;
                        }

                        final MDButton positiveAb = materialDialog.getActionButton(DialogAction.POSITIVE);
                        final MDButton negativeAb = materialDialog.getActionButton(DialogAction.NEGATIVE);
                        if (!isInstallIng[0]) {
                            // A company that is neither normal nor free gets the price dialog
                            // instead, and the install dialog closes without installing.
                            if (!mSelectedCompany[0].isNormalOrFree()) {
                                new PriceDialog(RouterActivity.this, 5)
                                        .showNegativeButton(false)
                                        .showPositiveButton(false)
                                        .show();
                                materialDialog.dismiss();
                                return;
                            }
                            // When only managers may create apps and the user is not an admin, a
                            // toast is shown and the dialog stays open for another choice.
                            if (mSelectedCompany[0].mOnlyManagerCreateApp && !mSelectedCompany[0].isAdmin) {
                                Toastor.showToast(RouterActivity.this, R.string.only_admin_can_add_app);
                                return;
                            }
                            // The dialog is locked before the request goes out: the button text
                            // changes, the adapter is marked as installing, cancelling is blocked,
                            // and the negative button is disabled. The result comes back through
                            // installAppResult.
                            positiveAb.setText(R.string.installing);
                            adapter.setInstalling(true);
                            isInstallIng[0] = true;
                            materialDialog.setCancelable(false);
                            negativeAb.setEnabled(false);
                            mRouterPresenter.installApp(AppLibrary.libraryId, mSelectCompanyId2[0]);
                        }
                    }
                })
                .build();

        // The positive button is enabled again whenever a company is tapped.
        final MDButton positiveAb = mInstallDialog.getActionButton(DialogAction.POSITIVE);
        adapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Only the tapped position is marked selected and all others are cleared. The
                // tapped company and its id become the ones used for the install.
                for (Company company : companies) {
                    if (companies.indexOf(company) == position) {
                        company.isSelected = true;
                        mSelectCompanyId2[0] = company.companyId;
                        mSelectedCompany[0] = company;
                    } else {
                        company.isSelected = false;
                    }
                }
                adapter.notifyDataSetChanged();
                positiveAb.setEnabled(true);
            }
        });
        mInstallDialog.show();
    }

    @Override
    public void installAppResult(boolean success, HomeApp homeApp) {
        // The dialog is dismissed only if it is still showing. The activity finishes whether or
        // not the install succeeded.
        if (mInstallDialog != null && mInstallDialog.isShowing()) {
            mInstallDialog.dismiss();
        }
        if (success) {
            Bundler.appDetailActivity(homeApp).start(this);
            MDEventBus.getBus().post(new EventInstallAppSuccess(homeApp));
        }
        finishView();
    }

    @Subscribe
    public void onEventCalcenInstallAppLibrary(EventCalcenInstallAppLibrary t) {
        finishView();
    }
}

/*
 * Screen that lists the app libraries of one category and lets the user install one into a chosen
 * company. The category arrives through Bundler injection and the presenter through Dagger.
 * initData asks the presenter for the category's libraries, which come back through
 * renderLibraries into the list shared with the adapter. An install tap, or an
 * EventInsitallAppLibrary from the event bus, asks the presenter for companies, and
 * showInstallAppDialog opens the choice dialog. Its install button calls installApp, and
 * installAppResult then either opens the app's detail screen and closes this one, or shows an
 * error dialog. The activity stays registered on the event bus from initInjector until onDestroy.
 */
package com.lorbedor.presentation.ui.app;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDButton;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.app.AppCategory;
import com.lorbedor.data.model.net.app.AppLibrary;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.apk.component.DaggerAPKComponent;
import com.lorbedor.presentation.ui.app.adapter.AppLibraryListAdapter;
import com.lorbedor.presentation.ui.app.adapter.SelectInstallAppCompanyAdapter;
import com.lorbedor.presentation.ui.app.event.EventInsitallAppLibrary;
import com.lorbedor.presentation.ui.app.event.EventInstallAppSuccess;
import com.lorbedor.presentation.ui.app.presenter.IAppLibraryListPresenter;
import com.lorbedor.presentation.ui.app.view.IAppLibraryListView;
import com.lorbedor.presentation.ui.app.view.PriceDialog;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.CollectionUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class AppLibraryListActivity extends BaseActivityV2 implements IAppLibraryListView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh)
    RefreshLayout mSwipeRefresh;

    /**
     * Filled by Bundler.inject from the launching intent; setView and initData read its fields, so
     * it must be set before the screen is built.
     */
    AppCategory mAppCategory;

    @Inject
    IAppLibraryListPresenter mPresenter;

    /**
     * This single list instance is shared with the adapter, and click positions index into it;
     * renderLibraries refills it in place, so the adapter always sees current data.
     */
    private ArrayList<AppLibrary> mDataList = new ArrayList<>();
    private AppLibraryListAdapter mAdapter;
    /**
     * Kept so that installAppResult can close the install dialog when the request ends.
     */
    private MaterialDialog mInstallDialog;


    @Override
    protected void initInjector() {
        // Intent extras are copied into fields first, then Dagger sets mPresenter; the event bus
        // registration made here is undone in onDestroy.
        Bundler.inject(this);
        DaggerAPKComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(mAppCategory.name);
        setShadowViewVisible(false);
        mRecyclerView.setPadding(0, 0, 0, DisplayUtil.dp2Px(8.0f));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before initClickListener runs, because that method attaches the
        // adapter's click listener.
        mAdapter = new AppLibraryListAdapter(mDataList);
        mRecyclerView.setAdapter(mAdapter);
        initClickListener();
    }

    private void initClickListener() {
        // Pull-to-refresh reloads the whole list through the presenter; hiderRefresh later stops
        // the spinner.
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });

        mAdapter.setOnAppLibraryClickListener(new AppLibraryListAdapter.OnAppLibraryClickListener() {
            @Override
            public void onInstallClick(int postion) {
                // Only the position goes to the presenter; showInstallAppDialog later reads the
                // library at the position it is given.
                mPresenter.getCompanies(postion);
            }

            @Override
            public void onVideoClick(int position) {
                AppLibrary library = mDataList.get(position);
                // A tap on a library with no video file URL is ignored.
                if (!TextUtils.isEmpty(library.video.fileUrl)) {
                    Bundler.videoPlayerActivity(library.video.fileUrl, library.video.previewUrl)
                            .start(AppLibraryListActivity.this);
                }
            }

            @Override
            public void onLibraryClick(int position) {
                Bundler.apkLibraryDetailActivity(mDataList.get(position).libraryId).start(AppLibraryListActivity.this);
            }
        });
    }

    /**
     * Preselects a company, then builds a custom dialog showing the library's tinted background,
     * icon and name above a selectable list of companies. The install button starts installApp for
     * the selected company. The selection is held in one-element arrays so that the anonymous
     * callbacks below can change it.
     */
    @Override
    public void showInstallAppDialog(final List<Company> list, int positon) {
        // With no company to install into, a toast is shown and no dialog, so the list is
        // non-empty from here on.
        if (CollectionUtil.isEmpty(list)) {
            Toastor.showToast(this, R.string.no_can_install_app_company);
            return;
        }
        // Id of the company used for the last install; it is empty when none was saved.
        String projectId = util().preferenceManager().uGet("install_app_project_id", "");
        final Company[] mSelectedCompany = new Company[1];

        String mSelectCompanyId;
        // Example: with saved id B and companies A, B, C, company B is selected; if the saved id
        // matches none of them, A is selected, just as when no id was saved.
        if (TextUtils.isEmpty(projectId)) {
            //如果工作台上次取的companyid（也就是上一次安装应用选择默认的项目）不存在 默认取第一位的，如果第一条也没值 就request传空
            if (!CollectionUtil.isEmpty(list)) {
                list.get(0).isSelected = true;
                mSelectedCompany[0] = list.get(0);
                mSelectCompanyId = list.get(0).companyId;
            } else {
                mSelectCompanyId = projectId;
            }
        } else {
            mSelectCompanyId = projectId;
            //找到上次默认安装的项目，选中并找到对应的项目
            if (!CollectionUtil.isEmpty(list)) {
                boolean hasSelect = false;
                for (Company company : list) {
                    if (company.companyId.equals(projectId)) {
                        company.isSelected = true;
                        mSelectedCompany[0] = company;
                        hasSelect = true;
                        break;
                    }
                }
                if (!hasSelect) {
                    //如果上次默认的项目，现在已经没有可安装应用的项目了。就默认选第一个
                    list.get(0).isSelected = true;
                    mSelectedCompany[0] = list.get(0);
                    mSelectCompanyId = list.get(0).companyId;
                }
            }
        }

        final AppLibrary appLibrary = mDataList.get(positon);

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_install_app, null);
        RelativeLayout rlBg = (RelativeLayout) view.findViewById(R.id.rl_bg);
        ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
        TextView tvLibraryName = (TextView) view.findViewById(R.id.tv_library_name);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        // Color.parseColor throws IllegalArgumentException if iconColor is not a valid color
        // string.
        ImageUtil.changeDrawableColor(rlBg.getBackground(), Color.parseColor(appLibrary.iconColor));
        ImageLoader.displayImageWithGlide(this, appLibrary.iconUrl, ivIcon);
        tvLibraryName.setText(appLibrary.name);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The cast requires the caller to pass an ArrayList; any other List type throws
        // ClassCastException here.
        final SelectInstallAppCompanyAdapter adapter = new SelectInstallAppCompanyAdapter((ArrayList<Company>) list);
        recyclerView.setAdapter(adapter);


        // 安装应用 只有普通版/免费版才继续安装，否则出现提示去出价
        final boolean[] isInstallIng = {false};
        // Holds the id that is sent to installApp; the selection listener below overwrites it on
        // each tap, together with mSelectedCompany.
        final String[] mSelectCompanyId1 = {mSelectCompanyId};
        // autoDismiss(false) keeps the dialog open after a button press, so each callback
        // dismisses it itself and the dialog can show progress until installAppResult closes it.
        MaterialDialog.Builder builder = new DialogBuilder(this)
                .customView(view, false)
                .autoDismiss(false)
                .positiveText(R.string.install)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Repeated presses while a request is in flight do nothing.
                        if (isInstallIng[0]) {
                            return;
                        }

                        final MDButton positiveButton = dialog.getActionButton(DialogAction.POSITIVE);
                        final MDButton negativeButton = dialog.getActionButton(DialogAction.NEGATIVE);
                        if (!isInstallIng[0]) {
                            // A company that is not on the normal or free plan gets a price dialog
                            // instead, and the install dialog closes.
                            if (!mSelectedCompany[0].isNormalOrFree()) {
                                new PriceDialog(
                                        AppLibraryListActivity.this,
                                        5).
                                        showNegativeButton(false).//也不显示取消按钮
                                        showPositiveButton(false).//也不显示确认按钮
                                        show();
                                dialog.dismiss();
                                return;
                            }

                            // When only managers may create apps in the company, a non-admin gets
                            // a toast and the dialog stays open for another choice.
                            if (mSelectedCompany[0].mOnlyManagerCreateApp && !mSelectedCompany[0].isAdmin) {
                                Toastor.showToast(AppLibraryListActivity.this, R.string.only_admin_can_add_app);
                                return;
                            }

                            // Locks the dialog before sending: the button reads installing, the
                            // adapter is told so, and back and the negative button are disabled;
                            // only installAppResult ends this state.
                            positiveButton.setText(R.string.installing);
                            adapter.setInstalling(true);
                            isInstallIng[0] = true;
                            dialog.setCancelable(false);
                            negativeButton.setEnabled(false);
                            mPresenter.installApp(appLibrary.libraryId, mSelectCompanyId1[0]);
                        }
                    }
                });
        mInstallDialog = builder.build();
        // The button is fetched from the built dialog so that the selection listener can enable
        // it.
        final View positiveButton = mInstallDialog.getActionButton(DialogAction.POSITIVE);
        //项目选择改变
        adapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Marks only the company at the tapped position as selected, clears the flag on
                // the others, and records that company as the install target.
                for (Company c : list) {
                    if (list.indexOf(c) == position) {
                        c.isSelected = true;
                        mSelectCompanyId1[0] = c.companyId;
                        mSelectedCompany[0] = c;
                    } else {
                        c.isSelected = false;
                    }
                }
                adapter.notifyDataSetChanged();
                positiveButton.setEnabled(true);
            }
        });
        mInstallDialog.show();
    }

    /**
     * Closes the install dialog in every case. On success it opens the new app's detail screen,
     * posts EventInstallAppSuccess to other subscribers and finishes this screen. On failure only
     * two API error codes get a response: 300009 shows a dialog built from the company_app_num_max
     * strings, and 300010 asks the presenter to show a dialog for the company with finalProjectId.
     * Any other failure just closes the dialog.
     */
    @Override
    public void installAppResult(boolean success, HomeApp homeApp, Throwable throwable, String finalProjectId) {
        if (mInstallDialog != null && mInstallDialog.isShowing()) {
            mInstallDialog.dismiss();
        }

        if (success) {
            Bundler.appDetailActivity(homeApp).start(AppLibraryListActivity.this);
            MDEventBus.getBus().post(new EventInstallAppSuccess(homeApp));
            finishView();
        } else {
            if (throwable != null && throwable instanceof APIException) {
                APIException exception = (APIException) throwable;
                if (exception.errorCode == 300009) {
                    new DialogBuilder(this)
                            .showNegativeButton(false)
                            .positiveColor(res().getColor(R.color.blue_lorbedor))
                            .title(R.string.company_app_num_max_title)
                            .content(res().getString(R.string.company_app_num_max_content, 1))
                            .show();
                } else if (exception.errorCode == 300010) {
                    mPresenter.getCompanyByIdAndShowDialog(finalProjectId);
                }
            }
        }
    }

    @Override
    public void showWorkSheetNumDialog(Company company) {
        WorkSheetControlUtils.worksheetNumOverDialogShow(company, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recyclerview_whith_refresh;
    }

    @Override
    protected void initData() {
        mPresenter.getAppLibraries(mAppCategory.categoryId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife fills mRecyclerView and mSwipeRefresh here, after super.onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public void hiderRefresh() {
        // A stop is posted only while the spinner is actually running.
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.postRefreshing(false);
        }
    }

    @Override
    public void renderLibraries(ArrayList<AppLibrary> appLibraries) {
        // Replaces the contents in place, which keeps the adapter's reference valid, then redraws
        // the whole list.
        mDataList.clear();
        mDataList.addAll(appLibraries);
        mAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onEventInsitallAppLibrary(EventInsitallAppLibrary event) {
        // Events for libraries not in this list are ignored. indexOf matches by equals, so the
        // event may carry a different instance; for example, a library found at index 3 leads to
        // getCompanies(3), the same path as tapping its install button.
        if (event.mAppLibrary != null && mDataList.indexOf(event.mAppLibrary) != -1) {
            mPresenter.getCompanies(mDataList.indexOf(event.mAppLibrary));
        }
    }
}

/*
 * A paged list of one application's entities, shown as folders, with a floating create-folder
 * button. initInjector builds the Dagger component, fills mAppsBean, mProjectid and mApkName from
 * the launch extras, and registers on the event bus. Paging is driven by BaseLoadMoreActivity.
 * onBeforeLoadData gives the presenter the app id, and createItem supplies the row item. A row tap
 * asks the presenter for node details, and loadNode opens the node list with the result. The
 * presenter toggles the create button through setShowCreateFolder. A matching
 * EventCreateShareFolder reloads the list.
 */
package com.lorbedor.presentation.ui.apk;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.model.net.apk.ApkApplication;
import com.lorbedor.data.model.net.apk.AppEntityData;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.knowledge.RootDetail;
import com.lorbedor.domain.viewdata.apk.vm.AppEntityDataVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.apk.adapter.AppEntityDataAdapterItem;
import com.lorbedor.presentation.ui.apk.component.DaggerAPKComponent;
import com.lorbedor.presentation.ui.apk.event.EventCreateShareFolder;
import com.lorbedor.presentation.ui.apk.presenter.IAppEntityFilesListPresenter;
import com.lorbedor.presentation.ui.apk.view.IAppEntityFilesListView;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.base.listener.OnItemClickListener;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.AnimUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class AppEntityFilesListActivity extends BaseLoadMoreActivity<AppEntityDataVM> implements IAppEntityFilesListView {
    @Inject
    IAppEntityFilesListPresenter mPresenter;

    Toolbar mMyToolbar;
    DrawableBoundsTextView mTvCreateEntity;
    ApkApplication mAppsBean;
    String mProjectid;
    String mApkName;

    @Override
    protected void initInjector() {
        DaggerAPKComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Extras must be in place before setView, setStatusBar and initToolbar, which all read
        // mAppsBean without null checks.
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected boolean hasToolbar() {
        // The layout has its own toolbar, bound as mMyToolbar, which initToolbar hands to the base
        // class.
        return false;
    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_entity_work_sheet_list;
    }

    @Override
    protected void setView() {
        setTitle(mAppsBean.appName);
        // The button label is the create_folder string prefixed with "+ ".
        mTvCreateEntity.setText("+ " + res().getString(R.string.create_folder));
        // mAdapter and mRecyclerView are used only after super.setView has run.
        super.setView();
        mAdapter.setOnItemClickListener(new OnItemClickListener<AppEntityDataVM>() {
            @Override
            public void onItemClick(AppEntityDataVM appEntityDataVM, int position) {
                AppEntityData mAppEntityData = appEntityDataVM.getData();
                mPresenter.getNodeDetail(mAppEntityData.appEntityId);
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling down by more than the threshold hides the create button, and scrolling
                // up by more than it shows the button. Any dy between the negative and positive
                // threshold leaves it as it is.
                if (dy > AnimUtil.FAB_TRANSLATION_RESPONSE_DIFF) {
                    setFabButtonVisible(false);
                }
                if (dy < -AnimUtil.FAB_TRANSLATION_RESPONSE_DIFF) {
                    setFabButtonVisible(true);
                }
            }
        });
        RxViewUtil.clicks(mTvCreateEntity).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // This class is passed to the create-folder screen along with appId. These are the
                // values onCreateFolder checks, so this list refreshes after a folder is created.
                Bundler.createShareFolderActivity(AppEntityFilesListActivity.class).mAppId(mAppsBean.appId).mProjectid(mProjectid).start(AppEntityFilesListActivity.this);
            }
        });
    }

    private void setFabButtonVisible(boolean visbible) {
        if (visbible) {
            AnimUtil.showFab(mTvCreateEntity);
        } else {
            AnimUtil.hideFab(mTvCreateEntity);
        }
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Color.parseColor throws IllegalArgumentException if iconColor is not a colour string it
        // accepts, such as "#RRGGBB". The same applies in initToolbar.
        StatusBarUtils.setColor(this, Color.parseColor(mAppsBean.iconColor));
    }

    @Override
    protected void onBeforeLoadData() {
        // Runs before each load so the presenter requests entities for this application.
        mPresenter.setAppId(mAppsBean.appId);
    }

    @Override
    public BaseAdapterItem createItem(int type) {
        return new AppEntityDataAdapterItem();
    }

    @Override
    protected void initToolbar() {
        // The base toolbar field is pointed at the layout's toolbar first, so super.initToolbar
        // sets up that view.
        mToolbar = mMyToolbar;
        super.initToolbar();
        mMyToolbar.setSubtitle(mApkName);
        mMyToolbar.setBackgroundColor(Color.parseColor(mAppsBean.iconColor));
    }

    @Override
    public void setShowCreateFolder(final boolean isKcAdd) {
        // Posts to the UI thread so the presenter may call this from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTvCreateEntity.setVisibility(isKcAdd ? View.VISIBLE : View.GONE);
            }
        });
    }


    @Override
    public void loadNode(RootDetail mRootDetail) {
        // With the check below, any permission other than 4, for example 2, opens the node list as
        // editable.
        Node mNode = Node.fromRootDetail(mRootDetail);
        // permission 4 is read-only
        Bundler.nodeListActivity(0)
                .rootNode(mNode)
                .editable(mRootDetail.permission != 4)
                .start(this);
    }

    @Subscribe
    public void onCreateFolder(EventCreateShareFolder event) {
        // Only events carrying this class and this appId trigger a reload; other events are
        // ignored.
        if (event.check(AppEntityFilesListActivity.class, mAppsBean.appId)) {
            refresh();
        }
    }
}

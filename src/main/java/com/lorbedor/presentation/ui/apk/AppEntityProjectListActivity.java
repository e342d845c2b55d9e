/*
 * Lists the project entities of one app in a load-more list and offers a button for creating a new
 * project. Injection, argument parsing and event-bus registration happen together in initInjector,
 * and the app passed in the intent then drives the title, subtitle, colors and the presenter's app
 * id. The presenter pushes available templates and whether adding is allowed back through
 * setTemplates and setIsAdd, and these decide where the create button leads and whether it
 * appears. Bus events for a created or deleted project keep the list current by refreshing it or
 * by removing the matching row.
 */
package com.lorbedor.presentation.ui.apk;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.model.net.apk.ApkApplication;
import com.lorbedor.data.model.net.apk.AppEntityData;
import com.lorbedor.data.model.net.task.ProjectTemplate;
import com.lorbedor.domain.viewdata.apk.vm.AppEntityDataVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.apk.adapter.ProjectEntityDataAdapterItem;
import com.lorbedor.presentation.ui.apk.component.DaggerAPKComponent;
import com.lorbedor.presentation.ui.apk.presenter.IAppEntityProjectsListPresenter;
import com.lorbedor.presentation.ui.apk.view.IAppEntityProjectsListView;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.base.listener.OnItemClickListener;
import com.lorbedor.presentation.ui.task.event.EventCreateProjectSuccess;
import com.lorbedor.presentation.ui.task.event.EventProjectDeleted;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.AnimUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class AppEntityProjectListActivity extends BaseLoadMoreActivity<AppEntityDataVM> implements IAppEntityProjectsListView {

  /**
   * Filled by the Dagger component in initInjector and handed to the base class as the load-more
   * presenter.
   */
  @Inject
  IAppEntityProjectsListPresenter mPresenter;

  Toolbar mMyToolbar;

  DrawableBoundsTextView mTvCreateEntity;

  /**
   * Filled from the launch intent by Bundler.inject; setView, setStatusBar, initToolbar and
   * onBeforeLoadData all dereference it, so the intent must carry it.
   */
  ApkApplication mAppsBean;

  String mApkName;

  /**
   * Null until the presenter calls setTemplates; the create button treats null the same as an
   * empty list.
   */
  private ArrayList<ProjectTemplate> mTemplates;

  String mProjectId;

  @Override
  protected void initInjector() {
    // Dagger injection runs before Bundler.inject and before bus registration, so the presenter
    // and intent fields are set before any event can arrive.
    DaggerAPKComponent.builder()
        .applicationComponent(getApplicationComponent())
        .build()
        .inject(this);
    Bundler.inject(this);
    MDEventBus.getBus().register(this);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Pairs with the register call in initInjector, so the destroyed activity no longer receives
    // bus events.
    MDEventBus.getBus().unregister(this);
  }

  @Override
  protected IPresenter bindLoadMorePresenter() {
    return mPresenter;
  }

  @Override
  protected void setView() {
    // The title comes from the app passed in the intent and is set before the base view setup
    // runs.
    setTitle(mAppsBean.appName);
    super.setView();
    mAdapter.setOnItemClickListener(new OnItemClickListener<AppEntityDataVM>() {
      @Override
      public void onItemClick(AppEntityDataVM appEntityDataVM, int position) {
        // Rows without an entity id are ignored, since the task list screen needs that id.
        if (!TextUtils.isEmpty(appEntityDataVM.getData().appEntityId)){
          Bundler.projectTaskListActivity(appEntityDataVM.getData().appEntityId)
              .start(AppEntityProjectListActivity.this);
        }
      }
    });
    mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Each scroll step compares its pixel delta with the threshold: a downward step above it
        // hides the create button, an upward step below its negative shows it, and smaller steps
        // change nothing.
        if (dy > AnimUtil.FAB_TRANSLATION_RESPONSE_DIFF) {
          setFabButtonVisible(false);
        }
        if (dy < -AnimUtil.FAB_TRANSLATION_RESPONSE_DIFF) {
          setFabButtonVisible(true);
        }
      }
    });
    RxViewUtil.clicks(mTvCreateEntity)
        .subscribe(new Action1<Void>() {
          @Override
          public void call(Void aVoid) {
            // With one template that template opens directly, with two or more the user picks one
            // first, and with none or null the plain new-project screen opens with the
            // common-template flag set.
            if (mTemplates != null && !mTemplates.isEmpty()) {
              if (mTemplates.size() == 1) {
                Bundler.createTemplateProjectActivity(mTemplates.get(0))
                    .mAppId(mAppsBean.appId)
                    .mProjectId(mProjectId)
                    .start(AppEntityProjectListActivity.this);
              } else {
                Bundler.selectAddApkFolderTemplatesActivity(mTemplates, mProjectId, mAppsBean.appId)
                    .start(AppEntityProjectListActivity.this);
              }
            }else {
              Bundler.newAddProjectActivity()
                  .mNotContainsCommonTemplate(true)
                  .mProjectId(mProjectId)
                  .mAppId(mAppsBean.appId)
                  .start(AppEntityProjectListActivity.this);
            }
          }
        });
  }

  @Override
  public void setTemplates(ArrayList<ProjectTemplate> templates) {
    mTemplates = templates;
  }

  private void setFabButtonVisible(boolean isVisible) {
    if (isVisible){
      AnimUtil.showFab(mTvCreateEntity);
    }else {
      AnimUtil.hideFab(mTvCreateEntity);
    }
  }

  @Override
  protected void setStatusBar() {
    super.setStatusBar();
    // Color.parseColor throws IllegalArgumentException if iconColor is not a valid color string.
    StatusBarUtils.setColor(this, Color.parseColor(mAppsBean.iconColor));
  }

  @Override
  protected void onBeforeLoadData() {
    // Gives the presenter the app id before the base class starts loading, so requests are scoped
    // to this app.
    mPresenter.setAppId(mAppsBean.appId);
  }

  @Override
  public BaseAdapterItem createItem(int type) {
    return new ProjectEntityDataAdapterItem();
  }

  @Override
  protected void initToolbar() {
    // mToolbar must point at the layout's toolbar before the base setup runs, because hasToolbar
    // returns false and the base class is meant to use this one.
    mToolbar = mMyToolbar;
    super.initToolbar();
    mMyToolbar.setSubtitle(mApkName);
    mMyToolbar.setBackgroundColor(Color.parseColor(mAppsBean.iconColor));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_app_entity_work_sheet_list;
  }

  @Override
  protected boolean hasToolbar() {
    return false;
  }

  @Override
  public void setIsAdd(final boolean isAdd) {
    // The change goes through runOnUiThread so the view is touched on the main thread whichever
    // thread the presenter calls from.
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        // False leaves the button as it is; this method only ever makes it visible.
        if (isAdd) {
          mTvCreateEntity.setVisibility(View.VISIBLE);
        }
      }
    });
  }

  @Subscribe
  public void eventProjectCreated(EventCreateProjectSuccess eventCreateProjectSuccess) {
    if (eventCreateProjectSuccess.appId.equals(mAppsBean.appId)) {
      refresh();
    }
  }

  @Subscribe
  public void onProjectDeleted(EventProjectDeleted eventProjectDeleted) {
    // Only the first row whose entity id matches is removed, and leaving the loop right after the
    // remove keeps the for-each iterator from throwing ConcurrentModificationException.
    for (AppEntityDataVM AppEntityDataVM : mList) {
      if(AppEntityDataVM.getData().appEntityId != null
          && AppEntityDataVM.getData().appEntityId.equals(eventProjectDeleted.projectId)){
        mList.remove(AppEntityDataVM);
        break;
      }
    }
    // After the last row is removed the adapter switches to its empty state before the redraw.
    if (mList.isEmpty()) {
      mAdapter.showEmpty();
    }
    mAdapter.notifyDataSetChanged();
  }

}

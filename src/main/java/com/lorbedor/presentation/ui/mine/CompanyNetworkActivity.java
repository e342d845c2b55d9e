/*
 * Screen listing the user's company cards. On start, on pull-to-refresh and on each event-bus
 * notice it asks the presenter to reload, and the presenter answers through renderCompanyList,
 * showLoading and hideLoading. Every adapter data change reaches a subscription that rebuilds the
 * options menu and switches between the list and the empty view, so what is visible follows the
 * adapter's contents. Buttons and the menu item open the join or create company screens, the card
 * edit action opens the card editor, and the create entries are hidden when
 * OemTypeEnumBiz.isPrivate() holds.
 */
package com.lorbedor.presentation.ui.mine;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.jakewharton.rxbinding.support.v7.widget.RxRecyclerViewAdapter;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.mine.adapter.CompanyCardAdapter;
import com.lorbedor.presentation.ui.mine.adapter.CompanyCardViewHolder;
import com.lorbedor.presentation.ui.mine.component.DaggerMineComponent;
import com.lorbedor.presentation.ui.mine.event.CompanyCardUpdateEvent;
import com.lorbedor.presentation.ui.mine.event.CompanyCreateEvent;
import com.lorbedor.presentation.ui.mine.presenter.ICompanyNetworkPresenter;
import com.lorbedor.presentation.ui.mine.view.ICompanyNetworkView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class CompanyNetworkActivity extends BaseActivityV2 implements ICompanyNetworkView {

  @Inject
  ICompanyNetworkPresenter mPresenter;
  // Views are bound by CompanyNetworkActivity$$ViewBinder
  RecyclerView mRvCompany;
  RefreshLayout mRefreshLayout;
  TextView mVJoinCompany;
  LinearLayout mVCreateCompany;
  View mVEmpty;
  TextView mVFooter;

  private CompanyCardAdapter mAdapter;

  @Override
  protected void initInjector() {
    // Intent extras are injected and Dagger sets mPresenter here, before setView and initData use
    // it.
    Bundler.inject(this);
    DaggerMineComponent.builder()
        .applicationComponent(getApplicationComponent())
        .build()
        .inject(this);
    // Registered here and unregistered in onDestroy, so the @Subscribe handlers below only fire
    // while the activity lives.
    MDEventBus.getBus().register(this);
  }


  @Override
  protected int getLayoutId() {
    return R.layout.activity_company_network;
  }

  @Override
  protected IPresenter bindPresenter() {
    return mPresenter;
  }

  @Override
  protected void setView() {
    setTitle(R.string.company_network);

    // Pull-to-refresh reloads the list; bindToDestroyEvent ends this and the other subscriptions
    // in setView when the activity is destroyed.
    RxSwipeRefreshLayout.refreshes(mRefreshLayout)
        .compose(bindToDestroyEvent())
        .subscribe(new Action1<Void>() {
          @Override
          public void call(Void aVoid) {
            mPresenter.loadCompanyList();
          }
        });

    // Starts with an empty list that renderCompanyList later replaces; the current user's full
    // name is passed once at creation.
    mAdapter = new CompanyCardAdapter(this, new ArrayList<>(), getApplicationComponent().globalEntity().getCurUser().fullName);
    mAdapter.setCompanyCardItemAction(new CompanyCardViewHolder.onCompanyCardItemAction() {
      @Override
      public void onEditClick(Company company, int position) {
        // Opens the card editor for the tapped company, passing its id, card and code.
        Bundler.editCompanyCardActivity(2)
            .companyId(company.companyId)
            .companyCard(company.companyCard)
            .companyCode(company.companyCode)
            .start(CompanyNetworkActivity.this);
      }
    });
    mRvCompany.setAdapter(mAdapter);
    mRvCompany.setLayoutManager(new LinearLayoutManager(this));
    mRvCompany.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Gives every item 8dp above and below, so adjacent cards sit 16dp apart.
        outRect.top = DisplayUtil.dp2Px(8f);
        outRect.bottom = DisplayUtil.dp2Px(8f);
      }

      @Override
      public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Filling the whole canvas with the gray background before items are drawn shows that
        // color in the gaps between cards.
        c.drawColor(util().res().getColor(R.color.bg_gray));
      }
    });

    RxRecyclerViewAdapter.dataChanges(mAdapter)
        .compose(bindToDestroyEvent())
        .subscribe(new Action1<CompanyCardAdapter>() {
          @Override
          public void call(CompanyCardAdapter adapter) {
            // Rebuilds the menu because onCreateOptionsMenu shows the add item only when the
            // adapter has cards.
            invalidateOptionsMenu();
            if (adapter.isEmpty()) {
              showEmptyView();
            } else {
              hideEmptyView();
            }
          }
        });

    // The footer and the empty view's create button both lead to the same create-company flow.
    RxViewUtil.clicks(mVFooter)
        .compose(bindToDestroyEvent())
        .subscribe(new Action1<Void>() {
          @Override
          public void call(Void aVoid) {
            onCreateCompany();
          }
        });

    RxViewUtil.clicks(mVCreateCompany)
        .compose(bindToDestroyEvent())
        .subscribe(new Action1<Void>() {
          @Override
          public void call(Void aVoid) {
            onCreateCompany();
          }
        });

    RxViewUtil.clicks(mVJoinCompany)
        .compose(bindToDestroyEvent())
        .subscribe(new Action1<Void>() {
          @Override
          public void call(Void aVoid) {
            onJoinCompany();
          }
        });
  }

  @Override
  public void showEmptyView() {
    mRvCompany.setVisibility(View.GONE);
    mVFooter.setVisibility(View.GONE);
    mVEmpty.setVisibility(View.VISIBLE);
    // Private deployments get no create-company entry, leaving only join in the empty view.
    if (OemTypeEnumBiz.isPrivate()) {
      mVCreateCompany.setVisibility(View.GONE);
    } else {
      mVCreateCompany.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void hideEmptyView() {
    mRvCompany.setVisibility(View.VISIBLE);
    // The same rule applies to the footer below a non-empty list.
    if (OemTypeEnumBiz.isPrivate()) {
      mVFooter.setVisibility(View.GONE);
    } else {
      mVFooter.setVisibility(View.VISIBLE);
    }
    mVEmpty.setVisibility(View.GONE);
  }

  @Override
  public void renderCompanyList(List<Company> list) {
    mAdapter.setCompanyList(list);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_add_company_network, menu);
    // The add item appears only with a non-empty list, while the empty view offers its own join
    // button; isWndOrHafuOrIreSearch hides it in every case.
    menu.findItem(R.id.action_add_company_network).setVisible(!mAdapter.isEmpty());
    if (OemTypeEnumBiz.isWndOrHafuOrIreSearch()) {
      menu.findItem(R.id.action_add_company_network).setVisible(false);
    }
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.action_add_company_network) {
      onJoinCompany();
    }
    // Every item, including the handled one, still passes through to the base class.
    return super.onOptionsItemSelected(item);
  }

  public void onJoinCompany() {
    Bundler.joinCompanyActivity()
        .start(CompanyNetworkActivity.this);
  }

  public void onCreateCompany() {
    Bundler.createCompanyActivity(false)
        .start(CompanyNetworkActivity.this);
  }

  @Override
  protected void initData() {
    mPresenter.loadCompanyList();
  }

  @Override
  public void showLoading() {
    // While the empty view shows, the list is gone, so a dialog signals loading; otherwise the
    // refresh spinner is posted.
    if (mVEmpty.getVisibility() == View.VISIBLE) {
      showLoadingDialog();
    } else {
      mRefreshLayout.postRefreshing(true);
    }
  }

  @Override
  public void hideLoading() {
    // Both indicators are cleared because either may have been shown by showLoading.
    hideLoadingDialog();
    mRefreshLayout.postRefreshing(false);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Matches the register call in initInjector.
    MDEventBus.getBus().unregister(this);
  }

  @Subscribe
  public void onCompanyCardUpdate(CompanyCardUpdateEvent updateEvent) {
    mPresenter.loadCompanyList();
  }

  @Subscribe
  public void onCompanyCreate(CompanyCreateEvent createEvent) {
    mPresenter.loadCompanyList();
  }
}

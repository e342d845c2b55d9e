/*
 * Screen that lists contacts for one member type and lets the user pick several of them.
 * initInjector injects the presenter and then copies the launch arguments (mType, mDataList,
 * mClass, mSourceId) through Bundler. setView wires the list, the confirm button and
 * pull-to-refresh, and initData asks the presenter for members. The presenter answers through
 * refreshDataList, which refills mDataList in place; that is the same list object handed to the
 * adapter. Confirm posts a ContactSelectResultEvent with the selected contacts on the event bus
 * and closes the screen.
 */
package com.lorbedor.presentation.ui.post;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.post.adapter.SelectAtMemberAdapter;
import com.lorbedor.presentation.ui.post.component.DaggerPostComponent;
import com.lorbedor.presentation.ui.post.ipresenter.ISelectAtMemberPresenter;
import com.lorbedor.presentation.ui.post.view.ISelectAtMemberView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

public class SelectAtMembersActivity extends BaseActivityV2 implements ISelectAtMemberView {

  @IntDef({
      MemberType.TASK,
      MemberType.PROJECT,
      MemberType.SCHEDULE
  })
  @Retention(RetentionPolicy.SOURCE)
  public @interface MemberType {
    // getTitleString and refreshVisibility both switch on these four constants.
    int TASK = 0;
    int PROJECT = 1;
    int SCHEDULE = 2;
    int WORKSHEET = 3;
  }

  @BindView(R.id.recycler_view)
  RecyclerView mRecyclerView;
  @BindView(R.id.tv_confirm)
  TextView mTvConfirm;
  @BindView(R.id.rl_content)
  RelativeLayout mRlContent;
  @BindView(R.id.ll_empty)
  LinearLayout mLlEmpty;
  @BindView(R.id.swipe_refresh)
  RefreshLayout mSwipeRefresh;
  @BindView(R.id.layout_empty_title)
  TextView mLayoutEmptyTitle;

  @Inject
  ISelectAtMemberPresenter mPresenter;
  private SelectAtMemberAdapter mAdapter;
  /**
   * If the intent carries no m_type, the field keeps 0, which is TASK.
   */
  @Arg
  @MemberType
  int mType;
  /**
   * Replaced by the Bundler when an m_data_list argument is present; otherwise it starts as this
   * empty list.
   */
  @Arg
  ArrayList<Contact> mDataList = new ArrayList<>();
  @Arg
  Class mClass;
  @Arg
  String mSourceId;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_select_at_members;
  }

  @Override
  protected void initInjector() {
    DaggerPostComponent.builder()
        .applicationComponent(getApplicationComponent())
        .build()
        .inject(this);
    // Reads the @Arg fields from the launch intent's extras. Fields whose key is absent keep their
    // declared defaults.
    Bundler.inject(this);
  }

  @Override
  protected IPresenter bindPresenter() {
    return mPresenter;
  }

  @Override
  protected void setView() {
    setTitle(getTitleString());
    refreshVisibility();
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mAdapter = new SelectAtMemberAdapter(mDataList, mType);
    mRecyclerView.setAdapter(mAdapter);
    mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        // Toggles selection on the Contact object held in mDataList, then redraws the whole list
        // and re-checks the confirm button.
        mDataList.get(position).isSelected = !mDataList.get(position).isSelected;
        mAdapter.notifyDataSetChanged();
        checkConfirmCanClick();
      }
    });
    RxViewUtil
        .clicks(mTvConfirm)
        .subscribe(new Action1<Void>() {
          @Override
          public void call(Void aVoid) {
            // Only contacts with isSelected set are sent. mClass and mSourceId are passed through
            // exactly as they were received.
            ContactSelectResultEvent event = new ContactSelectResultEvent(mClass, mSourceId, getSelectContact());
            MDEventBus.getBus().post(event);
            finishView();
          }
        });
    mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        refreshData();
      }
    });
  }

  /**
   * Returns a new list in mDataList's order. The list is empty when nothing is selected.
   */
  private List<Contact> getSelectContact() {
    List<Contact> list = new ArrayList<>();
    for (Contact contact : mDataList) {
      if (contact.isSelected) {
        list.add(contact);
      }
    }
    return list;
  }

  /**
   * Becomes enabled as soon as one contact is selected. With an empty list or no selection, the
   * button is disabled.
   */
  private void checkConfirmCanClick() {
    boolean canClick = false;
    for (Contact contact : mDataList) {
      if (contact.isSelected) {
        canClick = true;
        break;
      }
    }
    mTvConfirm.setEnabled(canClick);
  }

  @Override
  protected void initData() {
    refreshData();
  }

  private void refreshData() {
    mPresenter.getMembers(mType, mSourceId);
  }

  /**
   * Starts from the task title, so any mType outside the four constants also gets the task title.
   */
  @StringRes
  public int getTitleString() {
    int title = R.string.select_at_member_task_title;
    switch (mType) {
      case MemberType.TASK:
        title = R.string.select_at_member_task_title;
        break;
      case MemberType.PROJECT:
        title = R.string.select_at_member_project_title;
        break;
      case MemberType.SCHEDULE:
        title = R.string.select_at_member_schedule_title;
        break;
      case MemberType.WORKSHEET:
        title = R.string.select_at_member_worksheet_title;
        break;
    }
    return title;
  }

  /**
   * Stops the refresh spinner, then clears and refills mDataList instead of replacing it. After
   * that it updates visibility, redraws the list and re-checks the confirm button. Selection flags
   * come from the incoming Contact objects.
   */
  @Override
  public void refreshDataList(ArrayList<Contact> dataList) {
    mSwipeRefresh.setRefreshing(false);
    mDataList.clear();
    mDataList.addAll(dataList);
    refreshVisibility();
    mAdapter.notifyDataSetChanged();
    checkConfirmCanClick();
  }

  /**
   * An empty list hides the content and shows the empty view. The empty text is chosen per mType,
   * and an mType outside the four constants leaves the text unchanged.
   */
  private void refreshVisibility() {
    mRlContent.setVisibility(mDataList.isEmpty() ? View.GONE : View.VISIBLE);
    mLlEmpty.setVisibility(mDataList.isEmpty() ? View.VISIBLE : View.GONE);
    switch (mType) {
      case MemberType.TASK:
        mLayoutEmptyTitle.setText(R.string.no_task_members);
        break;
      case MemberType.PROJECT:
        mLayoutEmptyTitle.setText(R.string.no_project_members);
        break;
      case MemberType.SCHEDULE:
        mLayoutEmptyTitle.setText(R.string.no_schedule_members);
        break;
      case MemberType.WORKSHEET:
        mLayoutEmptyTitle.setText(R.string.no_worksheet_members);
        break;
    }
  }

  /**
   * Besides the base loading UI, shows the pull-to-refresh spinner, so a load started from
   * initData looks the same as a swipe.
   */
  @Override
  public void showLoading() {
    super.showLoading();
    mSwipeRefresh.setRefreshing(true);
  }

  @Override
  public void hideLoading() {
    super.hideLoading();
    mSwipeRefresh.setRefreshing(false);
  }
}

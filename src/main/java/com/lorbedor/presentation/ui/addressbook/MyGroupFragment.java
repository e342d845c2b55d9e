/*
 * Lists groups in a RecyclerView with pinned section headers, and lets the user either browse them
 * or pick from them, depending on mSelectMode from the fragment arguments. The presenter loads
 * data on initData, on pull-to-refresh and on group create or rename events. It sends results back
 * through update or showSearchResult, and both refill the single mGroupList given to GroupAdapter.
 * Search text goes to searchJoinGroup, while clearing or hiding the search calls init on the
 * presenter. The fragment joins the event bus in initInjector and leaves it in onDestroyView, so
 * the @Subscribe handlers only fire in between.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.app.adapters.DialogListAdapter;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.EditGroupEvent;
import com.lorbedor.presentation.eventbus.events.SelectGroupEvent;
import com.lorbedor.presentation.ui.addressbook.adapter.GroupAdapter;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.event.CreateGroupResultEvent;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnGroupItemClickListener;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IMyGroupPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IMyGroupView;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.listener.SearchCallback;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;
import com.oushangfeng.pinnedsectionitemdecoration.SmallPinnedHeaderItemDecoration;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * 我的群组
 */
public class MyGroupFragment extends BaseAddressBookFragment implements IMyGroupView
{

    RecyclerView mRvMyGroup;

    /**
     * Pull-to-refresh container, which also serves as the loading indicator through showLoading
     * and hideLoading.
     */
    RefreshLayout mRflMyGroup;

    Button mBtnCreateGroup;

    /**
     * Shown only outside select mode, when the plain group list comes back empty.
     */
    LinearLayout mViewEmptyGroup;

    RecyclerViewFastScroller mFastScroller;

    /**
     * Separate from mViewEmptyGroup so an empty search reads as "no match" rather than "no
     * groups".
     */
    TextView mTvEmptySearchResult;

    @Inject
    IMyGroupPresenter mMyGroupPresenter;

    /**
     * Filled from the argument key m_select_mode by Bundler.inject. It stays 0 (plain browsing)
     * when the key is absent, and 1, 2 or 3 choose the click behaviour below.
     */
    int mSelectMode;

    private GroupAdapter mGroupAdapter;
    /**
     * Changed in place and never reassigned, so it stays the same list object that was handed to
     * GroupAdapter in setView.
     */
    private List<Group> mGroupList = new ArrayList<>();

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_my_groups;
    }

    @Override
    protected void initInjector()
    {
        // Dagger must run first so mMyGroupPresenter is set before bindPresenter returns it.
        // Bundler.inject then sets mSelectMode before setView reads it.
        DaggerAddressBookComponent.builder().applicationComponent(getAppComponent())
                .build().inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override protected IPresenter bindPresenter()
    {
        return mMyGroupPresenter;
    }

    @Override protected void setView()
    {
        // The options menu with the add action appears only while browsing, not while selecting.
        setHasOptionsMenu(!isSelect(mSelectMode));

        mRvMyGroup.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvMyGroup.addItemDecoration(new SmallPinnedHeaderItemDecoration.Builder(R.id.tv_initial, 0).create());
        mGroupAdapter = new GroupAdapter(mActivity, mGroupList, true);
        mRvMyGroup.setAdapter(mGroupAdapter);

        mFastScroller.setRecyclerView(mRvMyGroup);
        // Swipe refresh is disabled while the fast scroller is dragged, so a downward drag on the
        // scroller cannot start a refresh.
        mFastScroller.setOnScrollListener(new RecyclerViewFastScroller.OnScrollListener() {
            @Override
            public void onScroll(boolean isScrolling) {
                mRflMyGroup.setEnabled(!isScrolling);
            }
        });

        RxSwipeRefreshLayout.refreshes(mRflMyGroup).subscribe(new Action1<Void>()
        {
            @Override
            public void call(Void aVoid)
            {
                mMyGroupPresenter.refresh();
            }
        });

        // The button and the action_add menu item both go through getHasProject;
        // showGroupCreateDialog then branches on whether a project exists.
        RxViewUtil.clicks(mBtnCreateGroup).compose(this.<Void>bindToDestroyEvent()).subscribe(new Action1<Void>()
        {
            @Override
            public void call(Void aVoid)
            {
                mMyGroupPresenter.getHasProject();
            }
        });

        mGroupAdapter.setGroupItemClickListener(new OnGroupItemClickListener()
        {
            @Override
            public void onGroupItemClick(int position, Group group)
            {
                // Modes 1 and 2 open member selection inside the group, 3 toggles the group
                // itself, and 0 opens its detail page. Any other value ignores the click.
                switch (mSelectMode)
                {
                    case 1:
                    case 2:
                        mFragmentListener.gotoNextFragment(
                                Bundler.groupMemberSelectFragment(group.groupId, false, mSelectMode)
                                        .create());
                        break;
                    case 3:
                        // The adapter's toString is passed as a tag and is compared again by
                        // selectGroupEvent.check in updateGroupList.
                        selectGroup(group, mGroupAdapter.toString());
                        // Only the clicked row is redrawn, to show its new selection state.
                        mGroupAdapter.notifyItemChanged(position);
                        break;
                    case 0: //正常浏览
                        Bundler.groupDetailActivity(group.groupId).start(mActivity);
                        break;
                }
            }
        });
    }

    @Override protected void initData()
    {
        // The first load happens here, and the search callback is attached so typed text reaches
        // the presenter.
        mMyGroupPresenter.refresh();
        addSearchCallback(mSearchCallback);
    }

    //设置群组列表
    @Override public void update(List<Group> groupList)
    {
        mGroupList.clear();
        mGroupList.addAll(groupList);
        mTvEmptySearchResult.setVisibility(View.GONE);

        // In select mode the empty-view toggling is skipped, and the rows are marked against the
        // current selection instead.
        if (isSelect(mSelectMode))
        {
            mRvMyGroup.setVisibility(View.VISIBLE);
            checkGroupList(mGroupList);
        }
        else
        {
            if (mGroupList.size() > 0)
            {
                mViewEmptyGroup.setVisibility(View.GONE);
                mRvMyGroup.setVisibility(View.VISIBLE);
            }
            else
            {
                mViewEmptyGroup.setVisibility(View.VISIBLE);
                mRvMyGroup.setVisibility(View.GONE);
            }
        }

        // Always called, including for an empty result, so rows cleared above also disappear from
        // the screen.
        mGroupAdapter.notifyDataSetChanged();
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.menu_my_group, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case R.id.action_add:
                mMyGroupPresenter.getHasProject();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Subscribe
    @Override public void updateGroupList(SelectGroupEvent selectGroupEvent)
    {
        // The list is re-marked and redrawn only when check returns false for this adapter's tag.
        if (!selectGroupEvent.check(mGroupAdapter.toString()))
        {
            checkGroupList(mGroupList);
            mGroupAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    @Override public void onGroupCreateResult(CreateGroupResultEvent createGroupResultEvent)
    {
        // A group was created elsewhere, so the whole list is reloaded rather than patched.
        mMyGroupPresenter.refresh();
    }

    @Subscribe
    @Override public void onGroupRenamed(EditGroupEvent eventGroupRenamed)
    {
        mMyGroupPresenter.refresh();
    }

    @Override public void showGroupCreateDialog(Boolean hasProject)
    {
        if (hasProject)
        {
            // The dialog rows come from this string array; the list callback maps row 0 to
            // groupCreateActivity(false) and row 1 to groupCreateActivity(true).
            final String[] menuRes = mActivity.getResources().getStringArray(R.array.create_group);

            new MaterialDialog.Builder(mActivity).adapter(
                    new DialogListAdapter(mActivity, menuRes.length)
                    {
                        @Override public void setText(int dialogPosition, TextView textView)
                        {
                            textView.setText(menuRes[dialogPosition]);
                        }
                    }, new MaterialDialog.ListCallback()
                    {
                        @Override
                        public void onSelection(MaterialDialog materialDialog, View view, int dialogPosition,
                                                CharSequence charSequence)
                        {
                            switch (dialogPosition)
                            {
                                case 0:
                                    Bundler.groupCreateActivity(Boolean.FALSE).start(mActivity);
                                    break;
                                case 1:
                                    Bundler.groupCreateActivity(Boolean.TRUE).start(mActivity);
                                    break;
                            }
                            // The dialog is cancelled after any selection, including a row index
                            // outside 0 and 1.
                            materialDialog.cancel();
                        }
                    })
                    .show();
        }
        else
        {
            // Without a project there is no choice to make, so the same screen as dialog row 1
            // opens directly.
            Bundler.groupCreateActivity(Boolean.TRUE).start(mActivity);
        }
    }

    @Override public void showSearchResult(List<Group> groups)
    {
        mGroupList.clear();
        mGroupList.addAll(groups);
        // Example: a query matching 2 groups shows the list and hides both empty views, while 0
        // matches shows only mTvEmptySearchResult.
        if (mGroupList.size() > 0)
        {
            mTvEmptySearchResult.setVisibility(View.GONE);
            mViewEmptyGroup.setVisibility(View.GONE);
            mRvMyGroup.setVisibility(View.VISIBLE);
        }
        else
        {
            mTvEmptySearchResult.setVisibility(View.VISIBLE);
            mViewEmptyGroup.setVisibility(View.GONE);
            mRvMyGroup.setVisibility(View.GONE);
        }
        mGroupAdapter.notifyDataSetChanged();
    }

    @Override public void showLoading()
    {
        // postRefreshing is used instead of setting the spinner directly, so the call works even
        // before the layout has been attached.
        mRflMyGroup.postRefreshing(true);
    }

    @Override public void hideLoading()
    {
        mRflMyGroup.postRefreshing(false);
    }

    @Override
    public void onHideSearch() {
        // Leaving search asks the presenter to restore the full list, replacing the search results
        // held in mGroupList.
        mMyGroupPresenter.init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Must match the register call in initInjector; otherwise the bus would keep calling
        // handlers on views that no longer exist.
        MDEventBus.getBus().unregister(this);
    }

    /**
     * The debounced text and the explicitly submitted text run the same search.
     */
    private SearchCallback mSearchCallback = new SearchCallback()
    {
        @Override
        public void onSearchTextDebounceSubmit(String s)
        {
            mMyGroupPresenter.searchJoinGroup(s);
        }

        @Override
        public void onSearchTextSubmit(String s) {
            mMyGroupPresenter.searchJoinGroup(s);
        }

        @Override
        public void onSearchClear()
        {
            // The "no match" text is hidden first, so it does not stay on screen over the restored
            // list.
            if (mTvEmptySearchResult.getVisibility() == View.VISIBLE)
            {
                mTvEmptySearchResult.setVisibility(View.GONE);
            }
            mMyGroupPresenter.init();
        }
    };
}

/*
 * Shows a group's members as a selectable contact list with pinned initial headers, a fast
 * scroller and pull-to-refresh. initInjector fills the presenter and the argument fields and
 * registers on the event bus. setView builds the list only when isSelect(mSelectMode) holds, and
 * initData starts the first load in that same case. The presenter answers through
 * updateGroupMemberForSelect or updateGroupMemberFailed, and both stop the spinner. The loaded
 * list is shared by the adapter, the select-all menu and the event handler, which re-syncs
 * selection when a SelectContactEvent arrives.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.SelectContactEvent;
import com.lorbedor.presentation.ui.addressbook.adapter.ContactAdapter;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactItemClickListener;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupMemberSelectPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IGroupMemberSelectView;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;
import com.oushangfeng.pinnedsectionitemdecoration.SmallPinnedHeaderItemDecoration;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class GroupMemberSelectFragment extends BaseAddressBookFragment implements IGroupMemberSelectView {

    /**
     * GroupMemberSelectFragment$$ViewBinder sets these views and its unbinder sets them back to
     * null.
     */
    RecyclerView mRvGroupMember;
    RefreshLayout mRflGroupMember;
    RecyclerViewFastScroller mFastScroller;

    /**
     * GroupMemberSelectFragmentBundler's Parser.into writes only the keys present in the Bundle,
     * so an absent key leaves its field at null, false or 0.
     */
    String mGroupId;
    boolean hasOperatePermission;
    int mSelectMode;
    int mMaxSelectableCount;

    @Inject
    IGroupMemberSelectPresenter mGroupMemberPresenter;

    /**
     * Decides whether the menu item reads cancel or check_all. onCreateOptionsMenu recomputes it
     * from the list, and each tap flips it.
     */
    private boolean isAllSelect = false;

    private ContactAdapter mContactAdapter;

    /**
     * ContactAdapter is given this same list instance, so updates clear and refill it in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    private List<Contact> mGroupMemberSelectList = new ArrayList<>();

    @Override
    protected void initInjector() {
        DaggerAddressBookComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        // Paired with the unregister in onDestroy; updateContactList receives SelectContactEvent
        // through this registration.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mGroupMemberPresenter;
    }

    @Override
    protected void setView() {
        setHasOptionsMenu(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        mRvGroupMember.setLayoutManager(linearLayoutManager);

        // Outside select modes the adapter, refresh, click and scroller wiring are all skipped, so
        // mContactAdapter stays null.
        if (isSelect(mSelectMode)){
            // Keeps the row view with id tv_initial pinned as a header while the list scrolls.
            SmallPinnedHeaderItemDecoration smallPinnedHeaderItemDecoration = new SmallPinnedHeaderItemDecoration.Builder(R.id.tv_initial, 0).create();
            mRvGroupMember.addItemDecoration(smallPinnedHeaderItemDecoration);
            mContactAdapter = new ContactAdapter(mActivity, mGroupMemberSelectList, true);
            mRvGroupMember.setAdapter(mContactAdapter);

            // Each pull-to-refresh gesture reloads the group's members; the subscription is
            // composed with bindToDestroyEvent from the base class.
            RxSwipeRefreshLayout.refreshes(mRflGroupMember)
                    .compose(bindToDestroyEvent())
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            mGroupMemberPresenter.refreshCompanyGroupMemberForSelect(mGroupId);
                        }
                    });

            mContactAdapter.setOnContactItemClickListener(new OnContactItemClickListener() {
                @Override
                public void onContactItemClick(int position, Contact contact) {
                    // The adapter's toString is passed as a tag. updateContactList gives the same
                    // string to event.check and skips the full redraw when it returns true,
                    // leaving only the single-row update below.
                    selectContact(contact, mContactAdapter.toString());
                    mContactAdapter.notifyItemChanged(position);
                }
            });

            mFastScroller.setRecyclerView(mRvGroupMember);
            mFastScroller.setOnScrollListener(new RecyclerViewFastScroller.OnScrollListener() {
                @Override
                public void onScroll(boolean isScrolling) {
                    // Pull-to-refresh is disabled while the fast scroller is dragged and
                    // re-enabled when the drag ends; the null check covers callbacks that arrive
                    // after the views are unbound.
                    if (mRflGroupMember != null)
                        mRflGroupMember.setEnabled(!isScrolling);
                }
            });
        }
    }

    @Override
    protected void initData() {
        // The spinner is shown only when the mode loads data, so the load result clears it.
        if (isSelect(mSelectMode)){
            mRflGroupMember.postRefreshing(true);
            mGroupMemberPresenter.refreshCompanyGroupMemberForSelect(mGroupId);
        }
    }

    @Override
    public void updateGroupMemberForSelect(List<Contact> list) {
        mGroupMemberSelectList.clear();
        mGroupMemberSelectList.addAll(list);
        checkContactList(mGroupMemberSelectList);
        // Makes onCreateOptionsMenu run again, so the select-all title reflects the newly loaded
        // list.
        mActivity.invalidateOptionsMenu();
        mContactAdapter.notifyDataSetChanged();
        mRflGroupMember.postRefreshing(false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.all_select, menu);
        MenuItem item = menu.findItem(R.id.action_select_all);
        // The item shows only in mode 2 with a limit other than 1. For example, mode 2 with limit
        // 1 hides it, while mode 2 with limit 0 or 5 shows it.
        if (mSelectMode == 2 && mMaxSelectableCount != 1) {
            item.setVisible(true);
            isAllSelect = checkIsAllSelect();
            item.setTitle(isAllSelect ? R.string.cancel : R.string.check_all);
        } else {
            item.setVisible(false);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_select_all){
            // The flag is flipped before it is applied, so the first tap after a check_all title
            // selects, and the next tap deselects.
            isAllSelect = !isAllSelect;
            selectAllContact(mGroupMemberSelectList, isAllSelect);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean checkIsAllSelect() {
        // An empty list returns false, so the title stays check_all before data loads. Shielded
        // contacts are skipped: two members, one selected and one shielded, count as all selected.
        if (mGroupMemberSelectList.size() <= 0) return false;
        for (Contact contact : mGroupMemberSelectList){
            if (!contact.isSelected && !contact.isShield) return false;
        }
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_member_new;
    }

    @Override
    public void updateGroupMemberFailed() {
        mRflGroupMember.postRefreshing(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    @Override
    public void updateContactList(SelectContactEvent event) {
        // Re-syncs selection even when no adapter exists; only the redraw is guarded against a
        // null adapter.
        checkContactList(mGroupMemberSelectList);
        if (mContactAdapter != null && !event.check(mContactAdapter.toString())) mContactAdapter.notifyDataSetChanged();
    }
}

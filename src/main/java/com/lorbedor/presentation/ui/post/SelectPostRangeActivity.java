/*
 * Lets the user choose where a post is shared. The presenter loads the selectable ranges, then
 * updateSelectableRange marks the preselected items and installs a list adapter. Taps in that list
 * or in the selected-items dialog change one shared selection list, mSelectedGroupList.
 * updateSelectedView copies that list onto each item's selected flag, and the bottom bar and
 * confirm menu are rebuilt from it. Confirming splits the selection into group and project
 * results, posts them on the event bus and finishes. A single entry of type 2 counts as selecting
 * oneself and shuts out every other choice.
 */
package com.lorbedor.presentation.ui.post;

import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lighters.library.expanddrag.callback.ExpandCollapseListener;
import com.lorbedor.R;
import com.lorbedor.app.views.utils.LinearLayoutManagerWithSmoothScroller;
import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.post.adapter.SendRangeAdapter;
import com.lorbedor.presentation.ui.post.component.DaggerPostComponent;
import com.lorbedor.presentation.ui.post.event.EventSelectRangeCancel;
import com.lorbedor.presentation.ui.post.event.SelectRangeResultEvent;
import com.lorbedor.presentation.ui.post.ipresenter.ISelectPostRangePresenter;
import com.lorbedor.presentation.ui.post.listener.OnGroupRangeItemClickListener;
import com.lorbedor.presentation.ui.post.model.SetRange;
import com.lorbedor.presentation.ui.post.view.ISelectPostRangeView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

public class SelectPostRangeActivity extends BaseActivityV2 implements ISelectPostRangeView {

    /**
     * Filled by the Dagger component in initInjector and handed to the base class through
     * bindPresenter.
     */
    @Inject
    ISelectPostRangePresenter mSelectPostRangePresenter;

    /**
     * Assigned from layout ids by the view binder below and set back to null when it unbinds.
     */
    RecyclerView mRvSendRange;
    TextView mTvSelectedTitle;
    TextView mTvSelectedCount;
    LinearLayout mLlBottomSelected;

    /**
     * Launch options copied from the intent extras by Bundler.inject. They are read only while
     * preselecting in updateSelectableRange, and the default group id also locks that group
     * against toggling.
     */
    String mDefaultSharGroupId;
    ArrayList<String> mSelectGroupIdList;
    ArrayList<String> mSelectProjectIdList;
    boolean mIsSelectMySelf;

    private SendRangeAdapter mSendRangeAdapter;
    /**
     * Kept as one list object: updateSelectableRange clears and refills it, and both adapters are
     * built on it.
     */
    private List<SetRange> mSetRangeList = new ArrayList<>();
    /**
     * Holds the selected items in the order they were chosen. A single type 2 entry means oneself;
     * the preselection passes skip items already present so nothing is added twice.
     */
    private List<PostGroupVM> mSelectedGroupList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_post_range;
    }

    @Override
    protected void initInjector() {
        // The component must inject first, then the extras are copied into the option fields
        // before setView or initData reads them.
        DaggerPostComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);

        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mSelectPostRangePresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.select_share_area);

        // This first adapter wraps the still-empty range list, so the screen shows nothing until
        // updateSelectableRange builds a fresh adapter.
        mSendRangeAdapter = new SendRangeAdapter(this, mSetRangeList);
        mRvSendRange.setLayoutManager(new LinearLayoutManagerWithSmoothScroller(this));
        mRvSendRange.setAdapter(mSendRangeAdapter);
        mSendRangeAdapter.setExpandCollapseListener(new ExpandCollapseListener() {
            @Override
            public void onListItemExpanded(int position) {
                // The expanded position is mapped to its parent row index first, so the scroll
                // lands on the header that was opened.
                mRvSendRange.smoothScrollToPosition(mSendRangeAdapter.getParentPositionByIndex(position));
            }

            @Override
            public void onListItemCollapsed(int position) {
            }
        });
        // Clicks on the bottom bar open the selected-items dialog; the subscription ends with the
        // destroy event.
        RxViewUtil.clicks(mLlBottomSelected).compose(this.<Void>bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showSelectedGroups();
            }
        });
        // With nothing selected yet, this shows the plain title and hides the count.
        updateBottomSelectedView();
    }

    @Override
    protected void initData() {
        // The load runs through the presenter and the result arrives later in
        // updateSelectableRange.
        mSelectPostRangePresenter.getSelectableRange();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_only_confirm_icon, menu);

        MenuItem menuItem = menu.findItem(R.id.action_confirm);
        // Confirm is shown only with at least one selection; each invalidateOptionsMenu call
        // reruns this check.
        menuItem.setVisible(mSelectedGroupList != null && mSelectedGroupList.size() > 0);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_confirm:
                confirmSelectResult();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void confirmSelectResult() {
        // These locals stay empty when oneself is selected, so only the flag carries the result.
        // Example: a selection of group g (type 0) and project p (type 1) gives group ids
        // [g.getId()] and project ids [p.getProjectId()]. Items of any other type are dropped.
        ArrayList<String> mSelectGroupIdList = new ArrayList<>();
        ArrayList<String> mSelectProjectIdList = new ArrayList<>();
        ArrayList<PostGroupVM> mSelectGroupList = new ArrayList<>();
        ArrayList<PostGroupVM> mSelectProjectList = new ArrayList<>();

        if (!isSelectedMySelf()) {
            for (PostGroupVM postGroupVM : mSelectedGroupList) {
                if (postGroupVM.getType() == 1) {
                    mSelectProjectIdList.add(postGroupVM.getProjectId());
                    mSelectProjectList.add(postGroupVM);
                } else if (postGroupVM.getType() == 0) {
                    mSelectGroupIdList.add(postGroupVM.getId());
                    mSelectGroupList.add(postGroupVM);
                }
            }
        }
        // Consumers receive both the ids and the full items, and the activity closes straight
        // after posting.
        MDEventBus.getBus().post(new SelectRangeResultEvent(mSelectGroupIdList, mSelectProjectIdList,
                mSelectGroupList, mSelectProjectList, isSelectedMySelf()));
        finish();
    }

    @Override
    public void updateSelectableRange(List<SetRange> setRangeList) {
        mSetRangeList.clear();
        mSetRangeList.addAll(setRangeList);

        // Preselects oneself: in each non-due range, the first child with both an empty id and an
        // empty project id is marked, and the break stops the search in that range.
        if (mIsSelectMySelf) {
            for (SetRange setRange : setRangeList) {
                // Ranges flagged isDue are skipped by all four preselection passes.
                if (!setRange.isDue) {
                    for (PostGroupVM postGroupVM : setRange.getChildItemList()) {
                        if (TextUtils.isEmpty(postGroupVM.getId()) && TextUtils.isEmpty(postGroupVM.getProjectId())) {
                            postGroupVM.setSelected(true);
                            if (!mSelectedGroupList.contains(postGroupVM)) {
                                mSelectedGroupList.add(postGroupVM);
                            }
                            break;
                        }
                    }
                }
            }
        }
        // Marks each child whose id equals a requested group id. The inner break only stops
        // comparing ids for that child; later children are still checked.
        if (mSelectGroupIdList != null && !mSelectGroupIdList.isEmpty()) {
            for (SetRange setRange : setRangeList) {
                if (!setRange.isDue) {
                    for (PostGroupVM postGroupVM : setRange.getChildItemList()) {
                        for (String groupId : mSelectGroupIdList) {
                            if (postGroupVM.getId() != null && postGroupVM.getId().equals(groupId)) {
                                postGroupVM.setSelected(true);
                                if (!mSelectedGroupList.contains(postGroupVM)) {
                                    mSelectedGroupList.add(postGroupVM);
                                }
                                break;
                            }
                        }
                    }
                }
            }
        }
        // A child matches a requested project only when it has no group id and its project id
        // equals one in the list.
        if (mSelectProjectIdList != null && !mSelectProjectIdList.isEmpty()) {
            for (SetRange setRange : setRangeList) {
                if (!setRange.isDue) {
                    for (PostGroupVM postGroupVM : setRange.getChildItemList()) {
                        for (String projectId : mSelectProjectIdList) {
                            if (TextUtils.isEmpty(postGroupVM.getId()) && postGroupVM.getProjectId().equals(projectId)) {
                                postGroupVM.setSelected(true);
                                if (!mSelectedGroupList.contains(postGroupVM)) {
                                    mSelectedGroupList.add(postGroupVM);
                                }
                                break;
                            }
                        }
                    }
                }
            }
        }
        // The default group is preselected, and both click handlers refuse to toggle it, so it
        // stays selected.
        if(!TextUtils.isEmpty(mDefaultSharGroupId)){
            for (SetRange setRange : setRangeList) {
                if (!setRange.isDue) {
                    for (PostGroupVM postGroupVM : setRange.getChildItemList()) {
                        if (postGroupVM.getId() != null && postGroupVM.getId().equals(mDefaultSharGroupId)) {
                            postGroupVM.setSelected(true);
                            if (!mSelectedGroupList.contains(postGroupVM)) {
                                mSelectedGroupList.add(postGroupVM);
                            }
                            break;
                        }
                    }
                }
            }
        }

        // A fresh adapter replaces the one from setView and carries the item click listener.
        mSendRangeAdapter = new SendRangeAdapter(this, mSetRangeList);
        mSendRangeAdapter.setGroupItemClickListener(new OnGroupRangeItemClickListener() {
            @Override
            public void onGroupItemClick(int position, PostGroupVM postGroupVM) {
                //主动分享的分享范围 需要禁止掉默认圈子的选择
                if(!TextUtils.isEmpty(postGroupVM.getId())
                        && postGroupVM.getId().equals(mDefaultSharGroupId))
                    return;
                // Selecting a type 2 item clears everything first, and so does selecting any item
                // while oneself is the only entry. Example: [A, B] plus oneself gives [oneself];
                // then tapping C gives [C]. An unselected item is simply removed.
                if (postGroupVM.isSelected()) {
                    if (postGroupVM.getType() == 2 || isSelectedMySelf()) {
                        mSelectedGroupList.clear();
                    }
                    mSelectedGroupList.add(postGroupVM);
                } else {
                    mSelectedGroupList.remove(postGroupVM);
                }

                // The item flags are synced first, then the bottom bar, then the confirm menu
                // visibility.
                updateSelectedView();
                updateBottomSelectedView();
                invalidateOptionsMenu();
            }
        });
        mRvSendRange.setAdapter(mSendRangeAdapter);
        updateBottomSelectedView();
        invalidateOptionsMenu();
    }

    @Override
    public void updateBottomSelectedView() {
        // The bar has three states: empty (plain title, no count, not clickable), oneself (oneself
        // title, no count, not clickable), or a clickable bar showing the number selected.
        if (mSelectedGroupList.size() <= 0) {
            mLlBottomSelected.setClickable(false);
            mTvSelectedTitle.setText(getString(R.string.already_selected));
            mTvSelectedCount.setVisibility(View.GONE);
        } else {
            if (isSelectedMySelf()) {
                mLlBottomSelected.setClickable(false);
                mTvSelectedTitle.setText(getString(R.string.myself));
                mTvSelectedCount.setVisibility(View.GONE);
            } else {
                mLlBottomSelected.setClickable(true);
                mTvSelectedTitle.setText(getString(R.string.already_selected));
                mTvSelectedCount.setVisibility(View.VISIBLE);
                mTvSelectedCount.setText(String.valueOf(mSelectedGroupList.size()));
            }

        }
    }

    private boolean isSelectedMySelf() {
        // True only when the list has exactly one entry and its type is 2; a type 2 item among
        // others does not count.
        return mSelectedGroupList.size() == 1 && mSelectedGroupList.get(0).getType() == 2;
    }

    @Override
    public void showSelectedGroups() {

        SendRangeSelectedDialog sendRangeSelectedDialog = new SendRangeSelectedDialog(this, mSelectedGroupList, new SendRangeSelectedDialog.OnSelectChangeCallback() {
            @Override
            public void onGroupSelectStatusChanged(SendRangeSelectedDialog dialog, int position, PostGroupVM postGroupVM) {

                //主动分享的分享范围 需要禁止掉默认圈子的选择
                if(!TextUtils.isEmpty(postGroupVM.getId())
                        && postGroupVM.getId().equals(mDefaultSharGroupId))
                    return;
                // Unlike the list handler, the dialog flips the flag itself and applies no oneself
                // exclusivity before adding or removing.
                postGroupVM.setSelected(!postGroupVM.isSelected());
                dialog.updateCountView();

                if (postGroupVM.isSelected()) {
                    mSelectedGroupList.add(postGroupVM);
                } else {
                    mSelectedGroupList.remove(postGroupVM);
                }

                updateSelectedView();
                updateBottomSelectedView();
                invalidateOptionsMenu();
            }
        });
        sendRangeSelectedDialog.show();
    }

    @Override
    public void updateSelectedView() {
        // Rebuilds every item's flag from list membership across all ranges, due ones included,
        // then redraws the whole adapter.
        for (SetRange setRange : mSetRangeList) {
            for (PostGroupVM postGroupVM : setRange.getChildItemList()) {
                if (mSelectedGroupList.contains(postGroupVM)) {
                    postGroupVM.setSelected(true);
                } else {
                    postGroupVM.setSelected(false);
                }
            }
        }
        mSendRangeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // The cancel event goes out only when leaving with an empty selection; in every other case
        // the screen closes without posting anything.
        if(!isSelectedMySelf()){
            if(mSelectedGroupList.isEmpty()){
                MDEventBus.getBus().post(new EventSelectRangeCancel());
            }
        }
        super.onBackPressed();
    }
}

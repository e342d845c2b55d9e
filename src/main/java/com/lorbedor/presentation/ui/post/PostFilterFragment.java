/*
 * Shows a post filter panel where the user picks a "by me" filter kind, a post type, a time range
 * and a group or project scope, and mirrors the current filter held by the inherited listener.
 * After ButterKnife binds the views and Dagger injects the presenter, setView builds the range and
 * most-common lists and their click handlers, and initData asks the presenter for the selectable
 * range, which updateSelectView displays. Clicks either change the filter through inherited
 * setters or ask the container view to open a sub-page. Event-bus events for time, type and filter
 * changes call the update methods, and most updates end by refreshing the reset button's enabled
 * state.
 */
package com.lorbedor.presentation.ui.post;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.views.ItemDecorationAlbumColumns;
import com.lorbedor.app.views.WrapperRecyclerView;
import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;
import com.lorbedor.domain.viewdata.post.vm.PostProjectVM;
import com.lorbedor.domain.viewdata.post.vm.PostSelectableRangeVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.post.adapter.MostCommonAdapter;
import com.lorbedor.presentation.ui.post.adapter.PostSelectableRangeAdapter;
import com.lorbedor.presentation.ui.post.component.DaggerPostComponent;
import com.lorbedor.presentation.ui.post.event.FilterChangeEvent;
import com.lorbedor.presentation.ui.post.event.FilterTimeChangeEvent;
import com.lorbedor.presentation.ui.post.event.PostTypeChangeEvent;
import com.lorbedor.presentation.ui.post.ipresenter.IPostFilterPresenter;
import com.lorbedor.presentation.ui.post.model.PostFilter;
import com.lorbedor.presentation.ui.post.view.IPostFilterContainerView;
import com.lorbedor.presentation.ui.post.view.IPostFilterView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class PostFilterFragment extends BasePostFilterFragment implements IPostFilterView {

    @BindView(R.id.rl_header)
    RelativeLayout mRlHeader;
    @BindView(R.id.tv_reset)
    TextView mTvReset;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.chb_top_post)
    DrawableBoundsRadioButton mChbTopPost;
    @BindView(R.id.chb_collected_by_me)
    DrawableBoundsRadioButton mChbCollectedByMe;
    @BindView(R.id.chb_replied_by_me)
    DrawableBoundsRadioButton mChbRepliedByMe;
    @BindView(R.id.chb_published_by_me)
    DrawableBoundsRadioButton mChbPublishedByMe;
    @BindView(R.id.drg_belong)
    LinearLayout mDrgBelong;
    @BindView(R.id.recycler_view_most_common)
    RecyclerView mRecyclerViewMostCommon;
    @BindView(R.id.ll_most_common)
    LinearLayout mLlMostCommon;
    @BindView(R.id.tv_type_title)
    TextView mTvTypeTitle;
    @BindView(R.id.tv_filter_type)
    TextView mTvFilterType;
    @BindView(R.id.fl_type)
    FrameLayout mFlType;
    @BindView(R.id.tv_time_title)
    TextView mTvTimeTitle;
    @BindView(R.id.tv_filter_time)
    TextView mTvFilterTime;
    @BindView(R.id.fl_time)
    FrameLayout mFlTime;
    @BindView(R.id.v_divider)
    View mVDivider;
    @BindView(R.id.rv_post_range)
    WrapperRecyclerView mRvPostRange;
    @Inject
    IPostFilterPresenter mPostFilterPresenter;

    private PostSelectableRangeAdapter mSelectableRangeAdapter;
    private MostCommonAdapter mMostCommonAdapter;
    /**
     * Starts as an empty model and is replaced whole by updateSelectView; the click listeners
     * below read this field when the click happens, so they see whichever model was set last.
     */
    private PostSelectableRangeVM mPostSelectableRangeVM = new PostSelectableRangeVM();
    /**
     * Read by setView to preselect the radio button matching its mFilterType.
     */
    public PostFilter mPostFilter = new PostFilter();
    /**
     * Null until setPostFilterContainerView is called; each navigation click checks for null and
     * does nothing without a container.
     */
    private IPostFilterContainerView mPostFilterContainerView;

    private CheckBox[] mPostFilterCheckBoxes;

    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_post_filter_v2;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding the returned view fills the @BindView fields that setView and the update methods
        // use; the unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initInjector() {
        DaggerPostComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);

        // Registered during injection and paired with the unregister in onDestroyView; the
        // @Subscribe methods below receive events only while registered.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPostFilterPresenter;
    }

    @Override
    protected void setView() {
        mSelectableRangeAdapter = new PostSelectableRangeAdapter(mActivity, mPostSelectableRangeVM);
        mRvPostRange.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvPostRange.setAdapter(mSelectableRangeAdapter);

        mSelectableRangeAdapter.setRangeClickListener(new PostSelectableRangeAdapter.OnPostFilterRangeClickListener() {
            @Override
            public void onCommonGroupItemClick(PostGroupVM postGroupVM) {
                // A clicked group from the personal list toggles like a radio group that can be
                // emptied: every other personal group is deselected and the clicked one flips. For
                // example, with personal groups A (selected) and B, clicking B clears A, selects B
                // and sets B as the filter group; clicking B again deselects it and sets the
                // filter group to null. A group not in the personal list is set directly without
                // toggling.
                if (mPostSelectableRangeVM.getPersonalPostGroupVMList() != null
                        && mPostSelectableRangeVM.getPersonalPostGroupVMList().indexOf(postGroupVM) != -1) {
                    for (PostGroupVM vm : mPostSelectableRangeVM.getPersonalPostGroupVMList()) {
                        if (postGroupVM != vm) {
                            vm.setSelected(false);
                        } else {
                            postGroupVM.setSelected(!postGroupVM.isSelected());
                            if (postGroupVM.isSelected()) {
                                setPostFilterGroup(postGroupVM);
                            } else {
                                setPostFilterGroup(null);
                            }
                        }
                    }
                } else {
                    setPostFilterGroup(postGroupVM);
                }
            }

            @Override
            public void onProjectItemClick(PostProjectVM postProjectVM) {
                if (mPostFilterContainerView != null) {
                    mPostFilterContainerView.gotoFilterProjectPage(postProjectVM);
                }
            }

            @Override
            public void onPersonalItemClick() {
                if (mPostFilterContainerView != null) {
                    mPostFilterContainerView.gotoFilterPersonalPage(mPostSelectableRangeVM.getPersonalPostGroupVMList());
                }
            }
        });

        // The type and time rows do not change the filter themselves; they only ask the container
        // view to open a sub-page, and nothing happens when no container is set.
        RxViewUtil.clicks(mFlType)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mPostFilterContainerView != null) {
                            mPostFilterContainerView.gotoFilterTypePage();
                        }
                    }
                });

        RxViewUtil.clicks(mFlTime)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mPostFilterContainerView != null) {
                            mPostFilterContainerView.gotoFilterTimePage();
                        }
                    }
                });

        // Reset runs clearAllFilter, which also deselects the personal groups after clearing the
        // filter.
        RxViewUtil.clicks(mTvReset)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        clearAllFilter();
                    }
                });

        // Confirm is only forwarded to the inherited listener; this fragment does not apply the
        // filter itself.
        RxViewUtil.clicks(mTvConfirm)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mPostFilterListener != null) {
                            mPostFilterListener.confirm();
                        }
                    }
                });

        // Two-column grid for the most common groups, with a 10 dp spacing decoration converted to
        // pixels.
        mRecyclerViewMostCommon.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mRecyclerViewMostCommon.addItemDecoration(new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(10.0F), 2));
        mMostCommonAdapter = new MostCommonAdapter();
        mRecyclerViewMostCommon.setAdapter(mMostCommonAdapter);
        mMostCommonAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the model's common group list, the same list updateSelectView
                // hands to this adapter, so both must stay the same list for the index to pick the
                // clicked group.
                PostGroupVM vm = mPostSelectableRangeVM.getCommonPostGroupVMList().get(position);
                setPostFilterGroup(vm);
            }
        });

        // Preselects the radio button for the initial filter kind; a value other than 0, -2, 1 or
        // 3 leaves all four unchecked. onClick and updateFilterStatus use the same codes, so all
        // three mappings must be changed together.
        if (mPostFilter != null) {
            switch (mPostFilter.mFilterType) {
                case 0://我收藏的动态
                    mChbCollectedByMe.setChecked(true);
                    break;
                case -2://我评论过的动态
                    mChbRepliedByMe.setChecked(true);
                    break;
                case 1://我发表的动态
                    mChbPublishedByMe.setChecked(true);
                    break;
                case 3://置顶动态
                    mChbTopPost.setChecked(true);
                    break;
            }
        }
    }

    @Override
    protected void initData() {
        // Requests the selectable range from the presenter, then shows the current post type at
        // once; updateTypeView returns early when no listener is set.
        mPostFilterPresenter.getSelectableRange();

        updateTypeView();
    }

    @OnClick({R.id.chb_top_post,
            R.id.chb_collected_by_me,
            R.id.chb_replied_by_me,
            R.id.chb_published_by_me})
    public void onClick(View view) {
        // Maps each button to its filter kind code, the same codes used by setView and
        // updateFilterStatus; the reset button state is refreshed even for an unmatched id.
        switch (view.getId()) {
            case R.id.chb_top_post://置顶动态
                setPostFilterType(3);
                break;
            case R.id.chb_collected_by_me://我收藏的动态
                setPostFilterType(0);
                break;
            case R.id.chb_replied_by_me://我评论过的动态
                setPostFilterType(-2);
                break;
            case R.id.chb_published_by_me://我发表的动态
                setPostFilterType(1);
                break;
            default:
                break;
        }
        handleClearAllButton();
    }

    @Override
    public void updateSelectView(PostSelectableRangeVM selectableRangeVM) {
        // The adapter is given the new model and set again on the list, so the list binds its rows
        // anew; the most-common section is shown only when the new model has at least one common
        // group and is GONE for an empty list.
        mPostSelectableRangeVM = selectableRangeVM;
        mSelectableRangeAdapter.setSelectableRangeVM(mPostSelectableRangeVM);
        mRvPostRange.setAdapter(mSelectableRangeAdapter);
        mSelectableRangeAdapter.notifyDataSetChanged();

        if (mPostSelectableRangeVM.getCommonPostGroupVMList().size() > 0) {
            mLlMostCommon.setVisibility(View.VISIBLE);
        } else {
            mLlMostCommon.setVisibility(View.GONE);
        }

        mMostCommonAdapter.setDataList(mPostSelectableRangeVM.getCommonPostGroupVMList());
        mMostCommonAdapter.notifyDataSetChanged();
    }

    @Override
    public void setPostFilterContainerView(IPostFilterContainerView postFilterContainerView) {
        mPostFilterContainerView = postFilterContainerView;
    }

    @Override
    public void updateTypeView() {
        if (mPostFilterListener == null) {
            return;
        }
        // Type codes map to string resources: 1 link, 2 picture, 3 document, 4 questions and
        // answers, 7 vote, 8 video. Code 0 or any other code leaves type null, which hides the
        // label instead of showing empty text.
        String type = null;
        switch (mPostFilterListener.getType()) {
            case 0:
                break;
            case 1:
                type = getString(R.string.link);
                break;
            case 2:
                type = getString(R.string.picture);
                break;
            case 3:
                type = getString(R.string.document);
                break;
            case 4:
                type = getString(R.string.questions_and_answers);
                break;
            case 7:
                type = getString(R.string.vote);
                break;
            case 8:
                type = getString(R.string.video);
                break;
        }
        if (TextUtils.isEmpty(type)) {
            mTvFilterType.setVisibility(View.GONE);
        } else {
            mTvFilterType.setVisibility(View.VISIBLE);
            mTvFilterType.setText(type);
        }
        handleClearAllButton();
    }

    @Override
    public void updateFilterTimeView(String date) {
        // A null or empty date hides the time label; otherwise the string is shown as given.
        if (TextUtils.isEmpty(date)) {
            mTvFilterTime.setVisibility(View.GONE);
        } else {
            mTvFilterTime.setVisibility(View.VISIBLE);
            mTvFilterTime.setText(date);
        }
        handleClearAllButton();
    }

    @Override
    public void updateFilterView() {
        if (mPostFilterListener == null) {
            return;
        }

        updateFilterStatus(mPostFilterListener.getFilterType());

        if (mPostFilterListener.getFilterType() == 3 || mPostFilterListener.getFilterType() == -2) {
            mFlType.setEnabled(false);
            mFlTime.setEnabled(false);
            mTvTypeTitle.setTextColor(getResources().getColor(R.color.gray_not_enable));
            mTvTimeTitle.setTextColor(getResources().getColor(R.color.gray_not_enable));
            mTvFilterType.setTextColor(getResources().getColor(R.color.gray_not_enable));
            mTvFilterTime.setTextColor(getResources().getColor(R.color.gray_not_enable));
        } else {
            mFlType.setEnabled(true);
            mFlTime.setEnabled(true);
            mTvTypeTitle.setTextColor(getResources().getColor(R.color.text_dark));
            mTvTimeTitle.setTextColor(getResources().getColor(R.color.text_dark));
            mTvFilterType.setTextColor(getResources().getColor(R.color.text_blue));
            mTvFilterTime.setTextColor(getResources().getColor(R.color.text_blue));
        }

        // Marks only the common group equal to the listener's selected group; when none is
        // selected, every common group ends up unselected.
        PostGroupVM postGroupVM = mPostFilterListener.getSelectedPostGroup();
        for (PostGroupVM vm : mPostSelectableRangeVM.getCommonPostGroupVMList()) {
            if (vm.equals(postGroupVM)) {
                vm.setSelected(true);
            } else {
                vm.setSelected(false);
            }
        }

        if (postGroupVM != null) {
            // A group with no project id counts as personal: its name is shown on the personal
            // entry and every project's selected name is cleared. Otherwise only the project whose
            // id matches gets a name, the "all" string when the group type is 1 or the group's own
            // name for any other type, and every other project is cleared.
            if (TextUtils.isEmpty(postGroupVM.getProjectId())) {//个人群组
                mPostSelectableRangeVM.setSelectedPersonGroupName(postGroupVM.getName());
                for (PostProjectVM vm : mPostSelectableRangeVM.getPostProjectVMList()) {
                    vm.setSelectedGroupName(null);
                }
            } else {//项目群组
                mPostSelectableRangeVM.setSelectedPersonGroupName(null);
                for (PostProjectVM vm : mPostSelectableRangeVM.getPostProjectVMList()) {
                    if (vm.getId().equals(postGroupVM.getProjectId())) {
                        if (postGroupVM.getType() == 1) {// 选中的是项目全部群组
                            vm.setSelectedGroupName(getString(R.string.all));
                        } else {
                            vm.setSelectedGroupName(postGroupVM.getName());
                        }
                    } else {
                        vm.setSelectedGroupName(null);
                    }
                }
            }
            for (PostGroupVM vm : mPostSelectableRangeVM.getCommonPostGroupVMList()) {
                if (vm.equals(postGroupVM)) {
                    vm.setSelected(true);
                } else {
                    vm.setSelected(false);
                }
            }
        } else {
            // With no selected group the personal name, all project names and all common
            // selections are cleared, so nothing stays highlighted.
            mPostSelectableRangeVM.setSelectedPersonGroupName(null);
            for (PostProjectVM vm : mPostSelectableRangeVM.getPostProjectVMList()) {
                vm.setSelectedGroupName(null);
            }
            for (PostGroupVM vm : mPostSelectableRangeVM.getCommonPostGroupVMList()) {
                vm.setSelected(false);
            }
        }
        // Both lists are refreshed so the selection flags and names set above are redrawn.
        if (mSelectableRangeAdapter != null) {
            mSelectableRangeAdapter.notifyDataSetChanged();
        }
        if (mMostCommonAdapter != null) {
            mMostCommonAdapter.notifyDataSetChanged();
        }
        handleClearAllButton();
    }

    /**
     * Checks exactly the radio button matching the kind and unchecks the other three; any other
     * value, for example 2, unchecks all four.
     */
    private void updateFilterStatus(int filterType) {
        switch (filterType) {
            case 0:
                mChbCollectedByMe.setChecked(true);
                mChbPublishedByMe.setChecked(false);
                mChbRepliedByMe.setChecked(false);
                mChbTopPost.setChecked(false);

                break;
            case 1:
                mChbCollectedByMe.setChecked(false);
                mChbPublishedByMe.setChecked(true);
                mChbRepliedByMe.setChecked(false);
                mChbTopPost.setChecked(false);

                break;
            case -2:
                mChbCollectedByMe.setChecked(false);
                mChbPublishedByMe.setChecked(false);
                mChbRepliedByMe.setChecked(true);
                mChbTopPost.setChecked(false);

                break;
            case 3:
                mChbCollectedByMe.setChecked(false);
                mChbPublishedByMe.setChecked(false);
                mChbRepliedByMe.setChecked(false);
                mChbTopPost.setChecked(true);

                break;
            default:
                mChbCollectedByMe.setChecked(false);
                mChbPublishedByMe.setChecked(false);
                mChbRepliedByMe.setChecked(false);
                mChbTopPost.setChecked(false);
                break;
        }
    }

    @Override
    public void clearAllFilter() {
        clearFilter();
        // Personal group selection is kept in the range model, so it is cleared here as well; when
        // the model has no personal list, the adapter is not refreshed.
        if (mPostSelectableRangeVM.getPersonalPostGroupVMList() != null) {
            for (PostGroupVM vm : mPostSelectableRangeVM.getPersonalPostGroupVMList()) {
                vm.setSelected(false);
            }
            mSelectableRangeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void handleClearAllButton() {
        // Reset is enabled unless the listener holds a filter that reports itself as default; for
        // example, with no listener or no filter the button stays enabled, and with a default
        // filter it is disabled.
        mTvReset.setEnabled(mPostFilterListener == null || mPostFilterListener.getPostFilter() == null || !mPostFilterListener.getPostFilter().checkIsDefault());
    }

    @Override
    public void onDestroyView() {
        // Unregistering before unbinding stops event callbacks from running against the view
        // fields that unbind sets to null.
        super.onDestroyView();
        MDEventBus.getBus().unregister(this);
        unbinder.unbind();
    }

    @Override
    @Subscribe
    public void updateFilterTime(FilterTimeChangeEvent filterTimeChangeEvent) {
        if (mPostFilterListener == null) {
            return;
        }
        // Hands the listener's start and end dates to the presenter to compute the date string;
        // nothing is done without a listener.
        mPostFilterPresenter.calculateFilterDateStr(mPostFilterListener.getStartDate(), mPostFilterListener.getEndDate());
    }

    @Override
    @Subscribe
    public void updatePostType(PostTypeChangeEvent postTypeChangeEvent) {
        // The event payload is not read; the type label is redrawn from the listener's current
        // state.
        updateTypeView();
    }

    @Override
    @Subscribe
    public void updateFilterChange(FilterChangeEvent filterChangeEvent) {
        // The event payload is not read; the whole filter view is redrawn from the listener's
        // current state.
        updateFilterView();
    }

}

/*
 * Shows a pageable list of posts loaded by a presenter: all posts with a quick-filter bar, or the
 * posts for the source ID mSourceId, with mPostTye choosing the request. doUpdatePostTask picks
 * the presenter call and paging cursor. The presenter answers through refreshPostList,
 * handleHasMore, showErrorView or showPostCache, and a scroll listener asks for the next page near
 * the end, with isLoadMore telling refreshPostList to append. Bus handlers are registered in
 * initInjector and unregistered in onDestroyView. They patch rows after a detail or reply screen
 * returns, reload after a filter change or a new post, and turn picked images, files, nodes or
 * videos into a send-post screen.
 */
package com.lorbedor.presentation.ui.post;

import android.content.res.ColorStateList;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.app.utils.EdgeChangerUtil;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.app.views.RecyclerViewDivider;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.data.model.net.worksheet.WorkSheetModularIds;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.map.EventSelectMap;
import com.lorbedor.presentation.ui.map.MapUtils;
import com.lorbedor.presentation.ui.other.event.EventVideoRecordEnd;
import com.lorbedor.presentation.ui.post.adapter.PostAdapter;
import com.lorbedor.presentation.ui.post.component.DaggerPostComponent;
import com.lorbedor.presentation.ui.post.event.PostDetailChangeEvent;
import com.lorbedor.presentation.ui.post.event.PostReplyResultEvent;
import com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent;
import com.lorbedor.presentation.ui.post.event.SendPostResultEvent;
import com.lorbedor.presentation.ui.post.event.UpdatePostEvent;
import com.lorbedor.presentation.ui.post.ipresenter.IPostListPresenter;
import com.lorbedor.presentation.ui.post.model.PostFilter;
import com.lorbedor.presentation.ui.post.view.IPostListView;
import com.lorbedor.presentation.ui.post.viewholder.PostListViewHolder;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

import in.workarounds.bundler.Bundler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class PostListFragment extends BaseFragmentV2 implements IPostListView {
    @BindView(R.id.rl_post_list)
    RefreshLayout mRlPostList;
    @BindView(R.id.rv_post_list)
    RecyclerView mRvPostList;
    @BindView(R.id.view_no_post_in_filter)
    View mEmptyPostInFilter;
    @BindView(R.id.view_empty_post)
    View mEmptyPost;
    @BindView(R.id.view_empty_error)
    View mEmptyError;

    @BindView(R.id.tv_filter)
    TextView mTvFilter;
    @BindView(R.id.iv_filter_icon)
    ImageView mIvFilterIcon;
    @BindView(R.id.ll_filter)
    LinearLayout mLlFilter;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.rl_filter_icon)
    RelativeLayout mRlFilterIcon;
    @BindView(R.id.rb_top)
    DrawableBoundsRadioButton mRbTop;
    @BindView(R.id.rb_collect)
    DrawableBoundsRadioButton mRbCollect;
    @BindView(R.id.rb_publish_by_me)
    DrawableBoundsRadioButton mRbPublishByMe;
    @BindView(R.id.ll_top_post_filter)
    RelativeLayout mRlFilterContainer;


    /**
     * Returned by bindPresenter and used for every load and for the like, collect, vote and folder
     * lookups.
     */
    @Inject
    IPostListPresenter mPostListPresenter;

    /**
     * Read in setView to show the filter bar only for 1, and in doUpdatePostTask to pick the
     * request; values other than 1 to 4 send no request.
     */
    int mPostTye;//动态类型
    /**
     * Empty means the all-post page; otherwise it is passed to the group, user and tag requests
     * and used to match selection events to this screen.
     */
    String mSourceId;
    String mSourceTitle;
    /**
     * When false, setView leaves the list background as the layout defines it.
     */
    boolean hasBackground = true;

    /**
     * The adapter is built over this same list, so changes here show after a notify call.
     */
    private List<Post> mPostList = new ArrayList<>();
    private PostAdapter mPostAdapter;
    private LinearLayoutManager mPostListLayoutManager;
    /**
     * Replaced wholesale by onUpdatePostEvent. topFilterClick sets mFilterType to -1 for no quick
     * filter or to 0, 1 or 3 for the radio buttons. The value -2 switches loading to
     * getPostRepliedByMe with a comment-ID cursor.
     */
    public PostFilter mPostFilter = new PostFilter();
    /**
     * Set only by the scroll listener. refreshPostList reads it to append instead of replace, then
     * clears it; showErrorView clears it as well.
     */
    private boolean isLoadMore;
    /**
     * Set only by handleHasMore; the scroll listener loads another page only while it is true.
     */
    private boolean mHasMore;//动态列表是否还有更多数据
    /**
     * Set by the host through setOnFilterClickListener; it may be null, and every use checks for
     * that.
     */
    private OnFilterClickListener mOnFilterClickListener;
    /**
     * The picker opened by onAddPhotoClick, kept so goToSendPost can dismiss it when a selection
     * arrives.
     */
    private SelectFileV4Fragment dialogFragment;
    /**
     * Adapter position of the row whose detail or reply screen was last opened, or -1 when none;
     * onReplyPostResult and onPostDetailChange use it to find the row to patch.
     */
    private int mEnterPostPosition = -1;
    /**
     * Holds at most one file, since every call to goToSendPost clears it first. It is passed to
     * the send screen on every call, and is empty unless that call picked a file.
     */
    private ArrayList<File> selectLocalFile = new ArrayList<>();


    /**
     * Dependencies are injected first so mPostListPresenter is set before bindPresenter returns
     * it; Bundler.inject then fills the Bundler-managed fields, and onDestroyView undoes the bus
     * registration.
     */
    @Override
    protected void initInjector() {
        DaggerPostComponent.builder()
                .applicationComponent(getAppComponent())
                .build().inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPostListPresenter;
    }

    @Override
    protected void setView() {

        // Only the all-post type shows the quick-filter bar.
        if (mPostTye == 1) {
            mRlFilterContainer.setVisibility(View.VISIBLE);
        } else {
            mRlFilterContainer.setVisibility(View.GONE);
        }
        ViewCompat.setElevation(mRlFilterContainer, DisplayUtil.dip2px(getContext(), 3f));
        if (hasBackground) {
            mRlPostList.setBackgroundColor(res().getColor(R.color.bg_gray));
        }
        mPostListLayoutManager = new LinearLayoutManager(mActivity);
        mRvPostList.setLayoutManager(mPostListLayoutManager);
        // On the all-post page the adapter is built with true, and code elsewhere subtracts one
        // from its positions before indexing mPostList; the current user's avatar is passed only
        // when the presenter's user is set.
        if (isAllPostPage()) {
            mPostAdapter = new PostAdapter(mActivity, mPostList, true);
            if (!mPostListPresenter.getCurUser().isNull()) {
                mPostAdapter.setCurUserAvatar(mPostListPresenter.getCurUser().avatar);
            }
        } else {
            mPostAdapter = new PostAdapter(mActivity, mPostList, false);
        }
        mRvPostList.setAdapter(mPostAdapter);

        // A pull-to-refresh gesture reloads with isLoadMore false, so refreshPostList replaces the
        // list; the subscription ends with the destroy event.
        RxSwipeRefreshLayout.refreshes(mRlPostList)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        doUpdatePostTask();
                    }
                });
        mRvPostList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Fires only when the last visible position equals size minus 2 exactly: with 20
                // posts, that is when position 18 becomes last visible. The refreshing check stops
                // a second page request while one is running.
                if (mPostListLayoutManager.findLastVisibleItemPosition() == mPostList.size() - 2) {
                    if (mHasMore && !mRlPostList.isRefreshing()) {
                        mRlPostList.postRefreshing(true);
                        // Must be set before doUpdatePostTask so that it builds a cursor from the
                        // last post and refreshPostList appends.
                        isLoadMore = true;
                        doUpdatePostTask();
                    }
                }
            }
        });

        // Deferred with post so it runs after the current setup pass on the UI thread.
        mRvPostList.post(new Runnable() {
            @Override
            public void run() {
                EdgeChangerUtil.setEdgeGlowColor(mRvPostList, ResUtil.getColorRes(R.color.cooperation_post));
            }
        });
        mPostAdapter.setOnPostItemClickListener(new PostAdapter.OnPostActionListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Remembered so results from the detail screen can patch this row.
                mEnterPostPosition = position;
                Post post = mPostAdapter.getItem(position);
                PostDetailActivityBundler.Builder builder = Bundler.postDetailActivity(post.postId);
                // A post the user replied to is not handed over, so the detail screen gets only
                // its ID.
                if (!post.isReplyByMe) {
                    builder.mPost(post);
                }
                builder.start(mActivity);
            }

            @Override
            public void onReply(View view, int position, String postId) {
                mEnterPostPosition = position;
                // The send screen is opened with 2 and the post ID here, while goToSendPost opens
                // it with 1 and no ID.
                Bundler.newSendPostActivity(2,postId,null,PostListFragment.class).start(mActivity);
            }

            @Override
            public void onLike(int position) {
                Post post = mPostAdapter.getItem(position);
                mPostListPresenter.updateLikePost(post);
            }

            @Override
            public void onCollect(int position) {
                Post post = mPostAdapter.getItem(position);
                mPostListPresenter.updateCollectPost(post);
            }

            @Override
            public void onVote(int position, Post post, Integer... optionIndexs) {
                // The presenter receives an mPostList index: on the all-post page, adapter
                // position 5 becomes 4, and voteSuccess later writes the updated post back at that
                // index.
                int index = position;
                if (isAllPostPage()) {
                    index -= 1;
                }
                mPostListPresenter.vote(index, post.postId, optionIndexs);
            }

            @Override
            public void onShareFolderClick(PostAttachmentFolder shareFolder) {
                // The presenter answers through getUserExitRoot, which previews the folder's share
                // URL.
                mPostListPresenter.getUserExitRoot(shareFolder.nodeId);
            }

            @Override
            public void onAddPhotoClick() {
                // Picks come back as bus events matched on this class and mSourceId, and
                // goToSendPost then dismisses this dialog.
                dialogFragment = new SelectFileV4Fragment.Builder(getChildFragmentManager(), PostListFragment.class, mSourceId)
                        .setShowVideoFile(true)
                        .create();
                dialogFragment.show();
            }

            @Override
            public void onLocationClick(int position) {
                MapUtils.selectOpenMapType(
                        getActivity(),
                        mPostAdapter.getItem(position).mLocation);
            }

            @Override
            public void onCommentSourceClick(int position) {
                Post post = mPostAdapter.getItem(position);
                goToDetaiByPostAppid(post);
            }
        });

        RecyclerViewDivider divider = new RecyclerViewDivider.Builder(mActivity)
                .setStyle(1)
                .setSize(16f)
                .setColorRes(R.color.bg_gray)
                .build();
        mRvPostList.addItemDecoration(divider);

        mPostAdapter.setOnOriPostClickListener(new PostListViewHolder.OnOriPostClickListener() {
            @Override
            public void onOriPostClick(String postId) {
                // Reset to -1 because the original post is not a row of this list, so later detail
                // or reply events must not patch any row.
                mEnterPostPosition = -1;
                PostDetailActivityBundler.Builder builder = Bundler.postDetailActivity(postId);
                builder.start(mActivity);
            }

            @Override
            public void onOriPostAppIdClick(Post oriPost) {
                goToDetaiByPostAppid(oriPost);
            }
        });
        // Restores the radio buttons from a preset filter; unlike updateTopShow, it only checks
        // one button and leaves the icon, text color and count as they are.
        initClick();
        if (mPostFilter != null) {
            switch (mPostFilter.mFilterType) {
                case 0:
                    mRbCollect.setChecked(true);
                    break;
                case 1:
                    mRbPublishByMe.setChecked(true);
                    break;
                case 3:
                    mRbTop.setChecked(true);
                    break;
            }
        }
    }

    /**
     * Opens the screen for the item a post refers to, chosen by postAppId 1 to 5; other values
     * open nothing. For 4 and 5, modularId is JSON holding worksheet, view, app and record IDs; a
     * parse or launch failure is printed and swallowed, so no screen opens.
     */
    private void goToDetaiByPostAppid(Post post) {
        switch (post.postAppId) {
            case 1:
                Bundler.newTaskDetailCheckListActivity(post.modularId).start(getActivity());
                break;
            case 2:
                Bundler.projectTaskListActivity(post.modularId).start(getActivity());
                break;
            case 3:
                Bundler.scheduleDetailActivity().scheduleId(post.modularId).start(getActivity());
                break;
            case 4:
                try {
                    WorkSheetModularIds modularIds = new Gson().fromJson(post.modularId, WorkSheetModularIds.class);
                    Bundler.newWorkSheetViewTabActivity(modularIds.appId, new AppWorkSheet(modularIds.sheetId), "")
                            .mCurrentViewId(modularIds.viewId)
                            .mGetType(3)
                            .start(getActivity());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case 5:
                try {
                    WorkSheetModularIds modularIds = new Gson().fromJson(post.modularId, WorkSheetModularIds.class);
                    String worksheetId = modularIds.sheetId;
                    String recordId = modularIds.recordId;
                    Bundler.workSheetRecordDetailFragmentActivity(
                            worksheetId,
                            3,
                            2)
                            .mRowId(recordId)
                            .mAppId(modularIds.appId)
                            .mWorkSheetView(new WorkSheetView(modularIds.viewId))
                            .start(getActivity());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * The filter text hands off to the host's listener, while each radio button toggles one quick
     * filter through topFilterClick.
     */
    private void initClick() {
        RxViewUtil.clicks(mLlFilter).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnFilterClickListener != null) {
                    mOnFilterClickListener.onFilterClick();
                }
            }
        });
        RxViewUtil.clicks(mRbTop).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                topFilterClick(mRbTop);
            }
        });
        RxViewUtil.clicks(mRbCollect).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                topFilterClick(mRbCollect);
            }
        });
        RxViewUtil.clicks(mRbPublishByMe).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                topFilterClick(mRbPublishByMe);
            }
        });
    }

    /**
     * Toggles a quick filter: tapping the active one resets it to -1. For example, with type 3
     * active, a tap on rb_top gives -1, while a tap on rb_collect gives 0.
     */
    private void topFilterClick(DrawableBoundsRadioButton checkbox) {
        int filterType = -1;
        switch (checkbox.getId()) {
            case R.id.rb_top:
                filterType = 3;
                break;
            case R.id.rb_collect:
                filterType = 0;
                break;
            case R.id.rb_publish_by_me:
                filterType = 1;
                break;
        }
        if (filterType == mPostFilter.mFilterType) {
            mPostFilter.mFilterType = -1;
        } else {
            mPostFilter.mFilterType = filterType;
        }

        // The host is told first; then the list returns to the top with the spinner on, the bar is
        // redrawn, and a fresh page is requested.
        if (mOnFilterClickListener != null) {
            mOnFilterClickListener.onTypeChanged(mPostFilter.mFilterType);
        }

        mRvPostList.scrollToPosition(0);
        mRlPostList.postRefreshing(true);
        updateTopShow();
        doUpdatePostTask();
    }

    public void setOnFilterClickListener(OnFilterClickListener listener) {
        mOnFilterClickListener = listener;
    }

    /**
     * Implemented by the host: onFilterClick for taps on the filter text, onTypeChanged with the
     * new mFilterType, which is -1 when a quick filter is cleared.
     */
    public interface OnFilterClickListener {
        void onFilterClick();

        void onTypeChanged(int type);
    }

    @Override
    public void getUserExitRoot(Boolean isExist, Node node) {
        // The presenter's answer to onShareFolderClick; the folder is previewed through
        // node.share_url.
        PreviewUtil.previewFolder(getActivity(), node.share_url);
    }

    @Override
    public void showPopupWindow() {
        // A focusable popup pinned to the bottom of the window; dismissing it restores full window
        // opacity through setBackgroundAlpha.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.add_post_popupwindow, null);
        RecyclerView mRecyclerViewAddPostPhoto = (RecyclerView) view.findViewById(R.id.recyclerview_add_post_photo);
        PopupWindow window = new PopupWindow(view
                , ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.WRAP_CONTENT, true); // 创建popupwindow对象
        window.setOutsideTouchable(true); // 设置popupwindow外部可点击
        window.setBackgroundDrawable(new BitmapDrawable()); // 设置背景
        window.setAnimationStyle(R.style.AddPostPopupwindow); // 设置动画
        window.showAtLocation(view, Gravity.BOTTOM, 0, 0); // 设置显示的位置

        // 设置popupwindow消失的时候外部背景的透明度
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
    }

    /**
     * Alpha 1 is fully opaque; the value applies to the whole activity window.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public boolean isAllPostPage() {
        // A null or empty mSourceId means the all-post page, which changes the adapter mode and
        // the position offsets.
        return TextUtils.isEmpty(mSourceId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_post_list;
    }


    @Override
    protected void initData() {
        // The first load runs with isLoadMore false, so it replaces the list and sets the empty
        // views.
        mRlPostList.postRefreshing(true);
        doUpdatePostTask();
    }

    @Override
    public void doUpdatePostTask() {
        // A refresh passes 0 and null. Paging passes the last post's autoId, or its commentId when
        // mFilterType is -2; with 20 loaded posts, the cursor comes from index 19.
        long lastAutoId = 0;
        String lastCommentId = null;
        if (isLoadMore && mPostList.size() > 0) {
            if (mPostFilter.mFilterType != -2) {
                lastAutoId = mPostList.get(mPostList.size() - 1).autoId;
            } else {
                lastCommentId = mPostList.get(mPostList.size() - 1).commentId;
            }
        }
        switch (mPostTye) {
            case 1://所有动态
                // mMaxId is written into the shared filter before the call, so a refresh resets it
                // to 0.
                mPostFilter.mMaxId = lastAutoId;
                if (mPostFilter.mFilterType != -2) {
                    mPostListPresenter.getAllPost(mPostFilter);
                } else {
                    mPostListPresenter.getPostRepliedByMe(lastCommentId);
                }
                break;
            case 2://群组动态
                mPostListPresenter.getGroupPost(mSourceId, lastAutoId);
                break;
            case 3://个人动态
                mPostListPresenter.getUserPost(mSourceId, lastAutoId);
                break;
            case 4://标签动态
                mPostListPresenter.getTagPost(mSourceId, lastAutoId);
                break;
        }
    }

    @Override
    public void refreshPostList(List<Post> postList) {
        // A fresh load replaces the list and chooses between the list and an empty view; a page
        // just appends, so an empty page leaves earlier rows in place.
        if (!isLoadMore) {
            mPostList.clear();
            handleEmptyView(postList.size() == 0);
        }
        mPostList.addAll(postList);
        mPostAdapter.notifyDataSetChanged();
        mRlPostList.postRefreshing(false);
        // Reset after each answer, so the next request is a refresh unless the scroll listener
        // sets it again.
        isLoadMore = false;
    }

    @Override
    public void handleEmptyView(boolean isEmpty) {
        if (isEmpty) {
            if (mRvPostList.getVisibility() == View.VISIBLE) {
                mRvPostList.setVisibility(View.GONE);
            }
            // A default filter shows the plain empty view, while any active filter shows the
            // in-filter empty view; the error view is hidden either way.
            if (mPostFilter.checkIsDefault()) {
                mEmptyPost.setVisibility(View.VISIBLE);
                mEmptyPostInFilter.setVisibility(View.GONE);
                mEmptyError.setVisibility(View.GONE);
            } else {
                mEmptyPostInFilter.setVisibility(View.VISIBLE);
                mEmptyPost.setVisibility(View.GONE);
                mEmptyError.setVisibility(View.GONE);
            }
        } else {
            if (mRvPostList.getVisibility() != View.VISIBLE) {
                mRvPostList.setVisibility(View.VISIBLE);
            }
            mEmptyPost.setVisibility(View.GONE);
            mEmptyPostInFilter.setVisibility(View.GONE);
            mEmptyError.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleHasMore(boolean hasMore) {
        // Read by the scroll listener before it requests another page.
        mHasMore = hasMore;
    }

    /**
     * 刷新动态顶部过滤器
     */
    @Subscribe
    @Override
    public void onUpdatePostEvent(UpdatePostEvent event) {
        // Events without a filter are ignored; otherwise the received filter replaces mPostFilter
        // before the bar is redrawn and the list reloads from the top.
        if (event.mFilter != null) {
            mRvPostList.scrollToPosition(0);
            mRlPostList.postRefreshing(true);
            mPostFilter = event.mFilter;
            updateTopShow();
            doUpdatePostTask();
        }
    }

    /**
     * Redraws the filter bar from mPostFilter: one radio button is checked for types 0, 1 and 3
     * and none otherwise. The icon and text color mark a non-default filter, and the badge shows
     * getSelectCount and hides at 0.
     */
    private void updateTopShow() {
        switch (mPostFilter.mFilterType) {
            case 0:
                mRbTop.setChecked(false);
                mRbCollect.setChecked(true);
                mRbPublishByMe.setChecked(false);
                break;
            case 1:
                mRbTop.setChecked(false);
                mRbCollect.setChecked(false);
                mRbPublishByMe.setChecked(true);
                break;
            case 3:
                mRbTop.setChecked(true);
                mRbCollect.setChecked(false);
                mRbPublishByMe.setChecked(false);
                break;
            default:
                mRbTop.setChecked(false);
                mRbCollect.setChecked(false);
                mRbPublishByMe.setChecked(false);
                break;
        }

        mIvFilterIcon.setImageResource(mPostFilter.checkIsDefault() ? R.drawable.selector_post_filter_normal : R.drawable.ic_post_filter_after_blue);

        // With a default filter, the text is gray when not pressed and blue when pressed; with an
        // active filter, colors3 keeps it blue in both states.
        int[][] states2 = new int[][]{
                new int[]{-android.R.attr.state_pressed},
                new int[]{android.R.attr.state_pressed}
        };

        int[] colors2 = new int[]{getResources().getColor(R.color.gray_not_enable), getResources().getColor(R.color.blue_lorbedor)};
        int[] colors3 = new int[]{getResources().getColor(R.color.blue_lorbedor), getResources().getColor(R.color.blue_lorbedor)};

        ColorStateList csl1 = new ColorStateList(states2, colors2);
        ColorStateList csl2 = new ColorStateList(states2, colors3);

        mTvFilter.setTextColor(mPostFilter.checkIsDefault() ? csl1 : csl2);

        int filterCount = mPostFilter.getSelectCount();
        if (filterCount == 0) {
            mTvCount.setVisibility(View.GONE);
        } else {
            mTvCount.setVisibility(View.VISIBLE);
            mTvCount.setText(String.valueOf(filterCount));
        }
    }

    @Subscribe
    @Override
    public void onReplyPostResult(PostReplyResultEvent event) {
        // Only the remembered row is checked; the event must name this class and that row's post
        // ID before the reply count goes up by one.
        if (mEnterPostPosition != -1) {
            Post post = mPostAdapter.getItem(mEnterPostPosition);
            if (event.check(getClass(), post.postId)) {
                post.replyCount++;
                mPostAdapter.notifyItemChanged(mEnterPostPosition);
            }
        }
    }

    @Subscribe
    @Override
    public void onSendPostResult(SendPostResultEvent event) {
        // A sent post triggers a reload from the top of the list.
        mRvPostList.scrollToPosition(0);
        mRlPostList.postRefreshing(true);
        doUpdatePostTask();
    }

    @Subscribe
    @Override
    public void onPostDetailChange(PostDetailChangeEvent event) {
        // Nothing happens when no row is remembered, when the event carries no post, or when
        // mFilterType is -2.
        if (mEnterPostPosition != -1 && event.mPost != null) {
            if (mPostFilter.mFilterType != -2) {
                // mEnterPostPosition is an adapter position; on the all-post page it is one ahead
                // of the list index, so position 4 is mPostList index 3.
                int position = mEnterPostPosition;
                if (isAllPostPage()) {
                    position -= 1;
                }
                if (event.isDelete) {
                    // A delete removes the row only when it is still in range and has the same id.
                    if (position >= 0 && position < mPostList.size()
                            && TextUtils.equals(mPostList.get(position).postId, event.mPost.postId)) {
                        mPostList.remove(position);
                    }
                } else {
                    // An edit replaces the row only when the post ID at that index still matches
                    // the event's post.
                    if (TextUtils.equals(mPostList.get(position).postId, event.mPost.postId)) {
                        mPostList.set(position, event.mPost);
                    }
                }
                mPostAdapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe
    @Override
    public void onSelectImageAndKnowledgeResult(SelectKnowledgeAndImageEvent event) {
        // Each selection handler acts only on events addressed to this class and mSourceId, so
        // other list screens on the bus ignore these picks.
        if (event.check(PostListFragment.class, mSourceId)) {
            goToSendPost(event.imageSelectResultEvent, event.nodeSelectResultEvent, null, null);
        }
    }

    @Subscribe
    public void onEventRecordVideo(EventVideoRecordEnd event) {
        if (event.check(getClass(), mSourceId)) {
            goToSendPost(null, null, null, event);
        }
    }

    @Subscribe
    @Override
    public void onSelectImageResult(ImageSelectResultEvent event) {
        if (event.check(PostListFragment.class, mSourceId)) {
            goToSendPost(event, null, null, null);
        }
    }

    @Subscribe
    @Override
    public void onSelectKnowledgeResult(NodeSelectResultEvent event) {
        if (event.check(PostListFragment.class, mSourceId)) {
            goToSendPost(null, event, null, null);
        }
    }

    @Subscribe
    @Override
    public void onSelectLocalFileResult(FileSelectResultEvent event) {
        if (event.check(PostListFragment.class, mSourceId)) {
            goToSendPost(null, null, event, null);
        }
    }

    /**
     * Dismisses the picker if it is still showing, then launches the send screen with at most one
     * picked file. An image list is built only when images or a video arrived, with the video
     * appended after the images; parts that are absent go as null.
     */
    private void goToSendPost(ImageSelectResultEvent imageSelect,
                              NodeSelectResultEvent nodeSelect,
                              FileSelectResultEvent fileSelect,
                              EventVideoRecordEnd videoRecord) {
        if (dialogFragment != null && dialogFragment.getDialog() != null && dialogFragment.getDialog().isShowing()) {
            dialogFragment.dismiss();
        }
        dialogFragment = null;
        // Cleared first so a file from an earlier call is never sent again.
        selectLocalFile.clear();
        if (fileSelect != null && !TextUtils.isEmpty(fileSelect.getSelectedFilePath())) {
            selectLocalFile.add(new File(fileSelect.getSelectedFilePath()));
        }

        ArrayList<ImageFile> imageList = null;
        if (imageSelect != null || videoRecord != null) {
            imageList = new ArrayList<>();
            if (imageSelect != null) {
                imageList.addAll(imageSelect.getSelectedImages());
            }
            if (videoRecord != null) {
                // The recorded video travels in the image list as an ImageFile flagged true,
                // carrying its duration.
                imageList.add(new ImageFile(videoRecord.filePath, videoRecord.duration, true));
            }
        }

        Bundler.newSendPostActivity(1, null, null, getClass())
                .mSelectedImageFileList(imageList)
                .mShareFileList(selectLocalFile)
                .mSelectNodeList(nodeSelect != null ? (ArrayList<Node>) nodeSelect.mSelectedNodeList : null)
                .start(getContext());
    }

    @Override
    public void voteSuccess(int position, Post post) {
        // position is an mPostList index, already shifted by onVote on the all-post page.
        mPostList.set(position, post);
        mPostAdapter.notifyDataSetChanged();
    }

    @Override
    public void showErrorView() {
        // Cleared before the null check so a failed page load never leaves the next request in
        // append mode.
        isLoadMore = false;
        // mRlPostList is null once the views are unbound, so an error that arrives after the view
        // is gone returns here.
        if (mRlPostList == null) {
            return;
        }
        mRlPostList.postRefreshing(false);
        // Posts already on screen stay visible; the error view only replaces an empty list.
        if (mPostList.size() > 0) {
            return;
        }
        mRvPostList.setVisibility(View.GONE);
        mEmptyError.setVisibility(View.VISIBLE);
        mEmptyPost.setVisibility(View.GONE);
        mEmptyPostInFilter.setVisibility(View.GONE);
    }

    @Override
    public void updateItem() {
        mPostAdapter.notifyDataSetChanged();
    }

    @Override
    public void showPostCache(List<Post> postList) {
        // Cached posts are shown only while nothing is loaded, so they never overwrite a fetched
        // list.
        if (mPostList.size() > 0) {
            return;
        }
        mPostList.clear();
        handleEmptyView(postList.size() == 0);
        mPostList.addAll(postList);
        mPostAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initInjector, so bus events stop reaching this fragment
        // once its views are destroyed.
        MDEventBus.getBus().unregister(this);
        selectLocalFile.clear();
    }

    @Override
    public void showLoading() {
        mRlPostList.postRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mRlPostList.postRefreshing(false);
    }

    @Subscribe
    public void onMapSelect(EventSelectMap eventSelectMap) {
        // Shows a short message naming the chosen map type, and for 3 reports that none is
        // installed; other types show nothing.
        switch (eventSelectMap.mapType) {
            case 0:
                showMsg("高德");
                break;
            case 1:
                showMsg("百度");
                break;
            case 2:
                showMsg("google");
                break;
            case 3:
                showMsg("没安装");
                break;
        }
    }

}

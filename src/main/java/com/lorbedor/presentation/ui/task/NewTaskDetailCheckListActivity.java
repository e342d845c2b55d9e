/*
 * Hosts a task's checklists: each checklist is a row that expands to show its items, and taps on
 * rows and items are turned into presenter calls. initInjector wires the presenter and the launch
 * arguments before anything else runs. Two listener objects, one for checklist rows and one for
 * the items inside them, read from the shared mCheckList by position. Before each request they
 * store the target row, and the item where there is one, in mUpdateCheckPos and
 * mUpdateCheckItemPos; each new request overwrites them. A checkbox flag blocks a second status
 * request while one is pending.
 */
package com.lorbedor.presentation.ui.task;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.freelib.multiitem.adapter.holder.BaseViewHolder;
import com.freelib.multiitem.helper.ItemDragHelper;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.views.BadgeView;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.app.views.SlidingTabLayout;
import com.lorbedor.app.views.StickyNavLayout;
import com.lorbedor.app.views.WrapLinearLayout;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.data.model.net.task.CheckDetailList;
import com.lorbedor.data.model.net.task.CheckItemList;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.post.SelectFileV4Fragment;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.task.adapter.CheckDetailListAdapter;
import com.lorbedor.presentation.ui.task.adapter.CheckListItemRvManager;
import com.lorbedor.presentation.ui.task.adapter.SubTaskAdapter;
import com.lorbedor.presentation.ui.task.adapter.TaskControlAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.presenter.INewTaskDetailCheckListPresenter;
import com.lorbedor.presentation.ui.task.view.INewTaskDetailCheckListView;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.task.view.ITaskFileView;
import com.lorbedor.presentation.ui.task.view.ITaskLogView;
import com.lorbedor.presentation.ui.task.view.customView.SnowView;
import com.lorbedor.presentation.ui.task.viewholder.CheckDetailListViewHolder;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.MDRichEditor;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheet;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheetEntity;
import com.lorbedor.presentation.util.view.custom.TaskTimelineView;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayout;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayoutAdapter;
import com.lorbedor.presentation.util.view.layout.WrapLayout;
import com.lorbedor.presentation.util.view.tag.TagGroup;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

public class NewTaskDetailCheckListActivity extends BaseActivityV2 implements INewTaskDetailCheckListView {

    /**
     * Filled by Bundler.inject from the launch extras and passed to the presenter in initInjector,
     * so it is only meaningful after that call.
     */
    @Arg
    String mTaskId;
    @Arg
    String mClass;
    /**
     * Set by the Dagger component in initInjector; it is null until then, so no callback below may
     * run before injection.
     */
    @Inject
    INewTaskDetailCheckListPresenter mPresenter;
    DrawableBoundsTextView mTvTitle;
    TextView mTvStart;
    SlidingTabLayout mIdStickynavlayoutIndicator;
    ViewPager mIdStickynavlayoutViewpager;
    StickyNavLayout mSnl;
    LinearLayout mLlTaskAttachment;
    RecyclerView mRecyclerViewAttachment;
    TextView mTvAttachmentInfo;
    GroupMemberLayout mGmlMembers;
    TextView mTvTaskMemberCount;
    FrameLayout mFlMembers;
    LinearLayout mLlMembersEmpty;
    LinearLayout mLlMembers;
    SnowView mSnowView;
    LinearLayout mLlTop;
    RefreshLayout mSwipeRefresh;
    Button mBtnPermissionApply;
    RelativeLayout mRlNoPermission;
    RelativeLayout mRlChargeUser;
    ImageView mIvChargeUser;
    TextView mTvChargeUser;
    ImageView mIvTaskStatus;
    RelativeLayout mRlTaskStatus;
    TextView mTvErrorStatus;
    TextView mTvTaskStatus;
    TextView mTvTaskStatusHint;
    LinearLayout mLlTag;
    TagGroup mTgTaskTag;
    LinearLayout mLlSubTask;
    RecyclerView mRvSubTask;
    RecyclerView mRvCheckList;
    TextView mTvFinishTime;
    TextView mTvSourceType;
    RelativeLayout mRlSourceType;
    TaskTimelineView mTimeline;
    RelativeLayout mRlComment;
    TextView mTvSubTask;
    MDRichEditor mReDescription;
    TextView mTvFolder;
    TextView mTvPlanStartTime;
    TextView mTvPlanEndTime;
    FrameLayout mTabShadow1;
    WrapLinearLayout mIdStickynavlayoutTopview;
    View mVDivider;
    DrawableBoundsTextView mTvTopicCount;
    DrawableBoundsTextView mTvWatchBoard;
    WrapLayout mLlProject;
    TextView mTvNoPermission;
    TextView mTvUnApprove;
    BadgeView mTvUnApproveCount;
    View mVEditorCover;
    //自定义控件下拉
    RecyclerView mRvCustomControl;
    ImageView mIvCustomControlExpend;
    RelativeLayout mRlCustomControlDropDown;
    /**
     * Height of the top area in pixels; zero until assigned.
     */
    private int mTopHeight;
    //任务附件Adapter
    private TaskControlAttachmentChildAdapter mTaskAttachmentAdapter;
    //任务参与者
    private GroupMemberLayoutAdapter<TaskMember> mMemberLayoutAdapter;
    //自定义控件
    private List<TaskCustomControl> mTaskCustomControls;
    private Task mTask;
    /**
     * Contacts picked as charger; starts as an empty list, not null, so it can be filled without a
     * null check.
     */
    private ArrayList<Contact> mSelectCharger = new ArrayList<>();
    private String currentChargerId;
    private int mCommentCount;
    private Calendar mCalendar;
    /**
     * Date-only pattern with a four-digit year, two-digit month and two-digit day joined by
     * hyphens; the date-time pattern below adds 24-hour hours and minutes.
     */
    private SimpleDateFormat mSdfDate = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat mSdfDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private SelectAreaDialogFragment mSelectAreaDialog;
    private String mCity;
    private String mArea;
    private String mProvince;
    private String mCityId;
    private String mAreaId;
    private String mProvinceId;
    private RoundedImageView mIvCharger;

    private Calendar mPlanStartCalendar;
    private Calendar mPlanEndCalendar;
    private int mCreateTaskType;

    private String mLastCityId;


    private String mCityValue;
    private SelectFileV4Fragment selectFragment;
    private boolean isControlExpend;
    private MaterialDialog mDialog;
    private MaterialDialog mRelevanceDialog;
    private boolean mSelectCopyCharger;
    private int mSelectViewPagePos;
    private TaskControlAdapter mControlAdapter;
    private boolean mIsControlAttachment;
    private boolean mIsNotHand;
    /**
     * Attachments of the task itself; starts empty rather than null.
     */
    private ArrayList<AttachmentUploadInfo> mTaskAttachments = new ArrayList<>();
    private int mTaskAttachmentCount;
    String[] mTitles;
    private ITaskCommentView mTaskCommentView;
    private ITaskFileView mTaskFileView;
    private ITaskLogView mTaskLogView;
    private int mUpdateRelevanceParentPos;
    private int mUpdateRelevanceChildPos;

    private RelevanceControl mAddRelevanceControl;

    /**
     * Fixed ARGB colours parsed once when the activity is constructed; Color.parseColor throws on
     * a malformed string, so these literals must stay valid hex.
     */
    private final int COLOR_GRAY = Color.parseColor("#DDDDDD");
    private int COLOR_YELLOW = Color.parseColor("#FFA700");
    private int COLOR_GREEN = Color.parseColor("#00C983");
    private int COLOR_BLUE = Color.parseColor("#2196F3");
    private int COLOR_RED = Color.parseColor("#FF0000");

    private SubTaskAdapter mSubTaskAdapter;

    private ProjectDetail mProjectDetail;

    private int mUpdateRelevancePos;
    private TitleBottomSheet mTitleBottomSheet;
    private ArrayList<TitleBottomSheetEntity> mBottomSheetEntities = new ArrayList<>();
    private int mUpdateControlPos;
    private TaskCustomControl mControl;
    private String mOldSeekValue;
    private boolean isToFinish = false;
    private ArrayList<String> mTimeStrs = new ArrayList<>();
    private CheckDetailListAdapter mCheckItemAdapter;
    /**
     * Backing list for the checklist recycler; the outer position every callback receives is an
     * index into it, and each entry's items list is indexed by the inner position.
     */
    private ArrayList<CheckDetailList> mCheckList = new ArrayList<>();
    private ItemDragHelper mDragHelper;
    /**
     * Drag bookkeeping is stored as pairs: the outer recycler position plus the item position
     * inside that checklist, once for the start and once for the end.
     */
    private int mDragStartRecPos;
    private int mDragStartItemPos;
    private int mDragEndRecPos;
    private int mDragEndItemPos;
    /**
     * 检查项 更新的位置
     */
    private int mUpdateCheckPos;
    /**
     * 检查 更新子项 的位置
     */
    private int mUpdateCheckItemPos;
    /**
     * 防止快速点击  重复调用API
     */
    private boolean mCheckBoxIsUpdating;


    @Override
    protected void initInjector() {
        // Order matters: Dagger must inject first so mPresenter exists, and Bundler must fill
        // mTaskId before setTaskId reads it. Reversing either step would pass null or dereference
        // a null presenter.
        DaggerTaskComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        Bundler.inject(this);
        // Registers this activity with the app event bus so it can receive posted events.
        MDEventBus.getBus().register(this);
        mPresenter.setTaskId(mTaskId);
    }

    @Override
    protected IPresenter bindPresenter() {
        // Hands the injected presenter to BaseActivityV2; it is non-null only because initInjector
        // has already run.
        return mPresenter;
    }


    /**
     * Receives actions on a whole checklist row: adding an item, expanding, the more menu and
     * renaming.
     */
    private CheckDetailListViewHolder.ClickAction mClickAction = new CheckDetailListViewHolder.ClickAction() {
        @Override
        public void onAddCheckItemClick(int position, String content) {
            // Content that is only whitespace trims to length zero. For example, "   " shows the
            // warning and sends nothing.
            if (content.trim().length() == 0) {
                showMsg(R.string.add_check_item_warn);
            } else {
                // The row is recorded only for a valid request, so a rejected blank entry leaves
                // the previous position in place.
                mUpdateCheckPos = position;
                mPresenter.addCheckItems(mCheckList.get(position).checkListId, content);
            }
        }

        @Override
        public void onExpendClick(int position) {
            // Flips the expand flag on the model and not on the view holder. A full
            // notifyDataSetChanged then rebinds every row from the models, so the new state shows
            // and any half-typed add-item input is cleared first.
            mCheckList.get(position).isExpend = !mCheckList.get(position).isExpend;
            clearAddCheckItem();
            mCheckItemAdapter.notifyDataSetChanged();
        }

        @Override
        public void onCheckDetailMoreClick(final int position) {
            // Users without edit rights get the error message and no menu. The same gate guards
            // renaming and the item menu below.
            if (!mPresenter.canEditCheckDetailList()) {
                showMsg(R.string.error_code_30001);
                return;
            }
            // The order of this array fixes the switch below: index 0 adds a checklist after this
            // one and index 1 deletes it.
            String[] items = new String[]{getString(R.string.add_check_detail_list_after),
                    getString(R.string.delete)};
            new DialogBuilder(NewTaskDetailCheckListActivity.this)
                    .showPositiveButton(false)
                    .showNegativeButton(false)
                    .cancelable(true)
                    .items(items)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int pos, CharSequence posText) {
                            switch (pos) {
                                case 0:
                                    new DialogBuilder(NewTaskDetailCheckListActivity.this)
                                            .title(R.string.add_check_detail_list_after)
                                            .input(R.string.add_check_list_hint, R.string.detail_list, false, new MaterialDialog.InputCallback() {
                                                @Override
                                                public void onInput(MaterialDialog dialog, CharSequence input) {
                                                    if (StringUtil.isBlank(input.toString())) {
                                                        return;
                                                    }
                                                    // Sends the new name with this row's id and its
                                                    // position, so the new checklist can be tied to the
                                                    // row it follows; the list is then scrolled.
                                                    mPresenter.addCheckDetail(input.toString(), mCheckList.get(position).checkListId, position);
                                                    addCheckDetailScrollTop();
                                                }
                                            })
                                            .inputMaxLength(100)
                                            .show();
                                    break;
                                case 1:
                                    new DialogBuilder(NewTaskDetailCheckListActivity.this)
                                            .title(R.string.confirm_delete_check_detail_list)
                                            .content(R.string.delete_check_detail_list_warn)
                                            .positiveColor(res().getColor(R.color.red))
                                            .positiveText(R.string.delete)
                                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                                                    // Runs only on the positive button; dismissing the
                                                    // confirmation deletes nothing. The position was
                                                    // captured when the menu opened.
                                                    mPresenter.removeCheckDetailList(position, mCheckList.get(position).checkListId);
                                                }
                                            }).show();
                                    break;
                            }
                        }
                    })
                    .build()
                    .show();
        }

        @Override
        public void updateCheckName(String checkName, int position) {
            if (!mPresenter.canEditCheckDetailList()) {
                showMsg(R.string.error_code_30001);
                return;
            }
            // The row is recorded before the rename request so later code can find which checklist
            // the new name belongs to.
            mUpdateCheckPos = position;
            mPresenter.updateCheckName(mCheckList.get(position).checkListId, checkName);
        }

        @Override
        public void showViewMsg(int resId) {
            showMsg(resId);
        }
    };


    /**
     * Receives actions on single items; outRecyclerPos picks the checklist and checkListPos picks
     * the item inside it.
     */
    private CheckListItemRvManager.CheckItemClickAction mCheckItemClickAction = new CheckListItemRvManager.CheckItemClickAction() {
        @Override
        public void onCheckBoxClick(int outRecyclerPos, int checkListPos, boolean isChecked) {
            // While a status request is pending, the tap is refused and every row is rebound from
            // the unchanged models, so the checkbox goes back to its stored state.
            if (mCheckBoxIsUpdating) {
                showMsg(R.string.not_click_quickly);
                clearAddCheckItem();
                mCheckItemAdapter.notifyDataSetChanged();
            } else {
                mUpdateCheckPos = outRecyclerPos;
                mUpdateCheckItemPos = checkListPos;

                // Two-level lookup. For example, outRecyclerPos 1 and checkListPos 2 give the
                // third item of the second checklist.
                CheckItemList item = mCheckList.get(outRecyclerPos).items.get(checkListPos);
                mPresenter.updateCheckItemStatus(item.itemId, isChecked);
                // Set only after the request is sent, so every tap that follows hits the guard
                // above until the flag is cleared again.
                mCheckBoxIsUpdating = true;
            }
        }

        @Override
        public void onMoreAction(final int outRecyclerPos, final int checkListPos) {
            if (!mPresenter.canEditCheckDetailList()) {
                showMsg(R.string.error_code_30001);
                return;
            }
            // Index 0 converts the item into a task and index 1 deletes it; the switch below
            // depends on this order.
            String[] items = {getString(R.string.change_to_task),
                    getString(R.string.delete)};
            new DialogBuilder(NewTaskDetailCheckListActivity.this)
                    .showPositiveButton(false)
                    .showNegativeButton(false)
                    .cancelable(true)
                    .items(items)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int pos, CharSequence posText) {
                            switch (pos) {
                                case 0:
                                    // Positions are stored only once an option is chosen, so
                                    // closing the menu leaves the previous values unchanged.
                                    mUpdateCheckPos = outRecyclerPos;
                                    mUpdateCheckItemPos = checkListPos;
                                    mPresenter.getIdForItemConvertTask(mCheckList.get(outRecyclerPos).items.get(checkListPos).itemId);
                                    break;
                                case 1:
                                    new DialogBuilder(NewTaskDetailCheckListActivity.this)
                                            .title(R.string.confirm_delete_check_item)
                                            .content(R.string.delete_check_detail_item_warn)
                                            .positiveColor(res().getColor(R.color.red))
                                            .positiveText(R.string.delete)
                                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                                                    // Positions are stored on confirmation and then read
                                                    // straight back to find the item id, so the stored
                                                    // pair and the deleted item always match.
                                                    mUpdateCheckPos = outRecyclerPos;
                                                    mUpdateCheckItemPos = checkListPos;
                                                    mPresenter.removeCheckItem(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).itemId);
                                                }
                                            }).show();
                                    break;
                            }
                        }
                    })
                    .build()
                    .show();
        }

        @Override
        public void onModifyCheckName(int outRecyclerPos, int checkListPos, String name) {
            // Renaming records both positions and sends the item id with the new name; unlike the
            // menus above, it has no edit-rights check here.
            mUpdateCheckPos = outRecyclerPos;
            mUpdateCheckItemPos = checkListPos;
            CheckItemList item = mCheckList.get(outRecyclerPos).items.get(checkListPos);
            mPresenter.updateCheckItemName(item.itemId, name);
        }

        @Override
        public void showViewMsg(int resId) {
            showMsg(resId);
        }

        @Override
        public void onSubItemLongClick(BaseViewHolder viewHolder) {
            // Dragging is not allowed when the task is locked and the user is a member; the long
            // press is ignored with no message.
            if (mTask.is_lock && mTask.is_member) {
                return;
            }
            // Hands the pressed holder to ItemDragHelper, which starts moving the item.
            mDragHelper.startDrag(viewHolder);
        }
    };

}

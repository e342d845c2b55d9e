/*
 * Hosts a task's checklists: each checklist is a row that expands to show its items, and taps on
 * rows and items are turned into presenter calls. initInjector wires the presenter and the launch
 * arguments before anything else runs. Two listener objects, one for checklist rows and one for
 * the items inside them, read from the shared mCheckList by position. Before each request they
 * store the target row, and the item where there is one, in mUpdateCheckPos and
 * mUpdateCheckItemPos; each new request overwrites them. A checkbox flag blocks a second status
 * request while one is pending.
 *
 * Builds the task detail screen and wires the user actions on it to the injected presenter.
 * setView sets up a pager of comment, file and log fragments, a read-only rich-text description,
 * horizontal attachments, member avatars, subtasks, custom controls and draggable check lists.
 * Every edit first passes a presenter permission check, then either opens another screen or calls
 * the presenter directly. Before it opens another screen it stores which control or relevance
 * entry is being changed, so the result can be applied to the right one. Pull-to-refresh reloads
 * the presenter data and every tab fragment that has already been created.
 *
 * Task detail screen that wires each view's click to navigation or to a presenter call, and keeps
 * the loaded task, its custom controls and its attachment list as shared state. Clicks go through
 * RxViewUtil subscriptions set up in initClick, so every view field must be bound before that
 * runs. Long presses on custom controls open small item dialogs for copying, calling or mailing a
 * value. Relevance controls store a JSON array in their value, which the delete sheet parses and
 * sends back through the presenter. Approval relevances open a React Native page only after the
 * cached company list and the HR app install and version checks pass.
 *
 * Acts as a task detail screen that edits the task's planned start and end times, custom control
 * values, attachments and area choice, and scrolls its sticky header layout to given sections.
 * Each time is picked in two steps: a date picker fills a shared Calendar and then opens a time
 * picker, whose result is checked against the other stored time before it goes to the presenter.
 * The presenter answers through updateTime on success, or through showErrDialog when the change
 * conflicts with related tasks; that dialog can resend the same times with a chosen update type.
 * mTask holds the times being shown, and every re-render reads from it, so it must be set before
 * any picker opens. Touch events go first to the drag helper and only reach normal dispatch when
 * it declines them.
 *
 * Shows one task's detail screen and lets the user edit its custom fields. On window setup it
 * reads the task id from the launching intent, hands it to the injected presenter and asks it for
 * data. The presenter calls back into the render methods, which fill in the header, tags,
 * attachments and source row, or into the no-permission and error views. Edits made in the dialogs
 * and pickers (multi-choice, single choice, date, date-time, title) all go back through presenter
 * calls such as updateControlValue and editTitle. The pickers share mCalendar and
 * mUpdateControlPos, so only one edit should be open at a time.
 *
 * Shows one task's details and turns the user's taps into calls on the injected presenter. The
 * presenter holds the task and the permission checks, such as canEntrust, canDelete and
 * canEditDeadline. Each navigation method first checks permission, then opens another screen
 * through Bundler, usually passing this class and the task id. The dialog methods build
 * MaterialDialogs whose callbacks call back into the presenter with addSubTask, editDeadline,
 * copyTask, deleteTask or exitTask. The render methods copy task fields into views, and the
 * copy-dialog and delete-dialog flows keep their state in fields shared across callbacks.
 *
 * Shows a task's detail screen: status line, planned start and end times, a colored timeline, the
 * star, subtasks and custom controls, all drawn from a Task the injected presenter supplies. The
 * presenter calls the render methods here, and renderStatus, renderStartTime and renderDeadline
 * all go through updateStatus, which ends by redrawing the timeline. EventBus handlers accept only
 * results aimed at this screen and this task, then either pass the change to the presenter or
 * re-render directly. Shared fields such as mTask, mIsNotHand and mSelectCopyCharger decide how
 * each later render or contact result behaves.
 *
 * Shows one task's detail screen, with its sub-task checklist and custom controls, and keeps that
 * screen in sync with edits, deletions and attachment picks that arrive as EventBus events. The
 * injected presenter owns the task and performs every server action; the activity renders what the
 * presenter reports through the view callbacks and opens menus, bottom sheets and dialogs that
 * call back into the presenter. The custom-control list, the positions mUpdateControlPos and
 * mUpdateRelevancePos, and mAddRelevanceControl are shared state: renderControls must have stored
 * the list, and the positions must point at the control being edited, before update callbacks or
 * attachment results arrive. Attachment results from any picker all go through setChooseResult,
 * which hands them to the attachment upload screen.
 *
 * Activity acting as the view of a task's checklist screen. The injected presenter makes the
 * server calls and answers through the INewTaskDetailCheckListView callbacks here, which change
 * mCheckList or mTaskCustomControls in place and then refresh the matching adapter. Event-bus
 * subscribers take results from other screens: region pickers, attachment uploads, stage changes,
 * comment counts and task creation. Most callbacks get no positions as arguments; they read
 * mUpdateCheckPos, mUpdateCheckItemPos, mUpdateControlPos or the drag fields, so these must be set
 * before the matching presenter request. Turning a checklist item into a task may first need
 * project detail, in which case the branch is kept in mCreateTaskType and finished in
 * renderProjectDetail.
 *
 * Task detail screen that keeps a list of custom controls (mTaskCustomControls), shows them
 * through mControlAdapter, and responds to EventBus events and the presenter. Controls of type 21
 * keep a JSON array of RelevanceControl in their value string. Delete events blank the matching
 * entries in that array and re-serialize it. Selection events from the schedule and knowledge-node
 * pickers build a RelevanceControl and pass it through associatedControlsEvent, which hands the
 * change to the presenter for the control at mUpdateControlPos. Status and time pickers read mTask
 * and call presenter update methods. Positions and the task id are read as they stand when an
 * event arrives, so they must hold the right values beforehand.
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
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.ButterKnife;
import com.afollestad.materialdialogs.GravityEnum;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.cocosw.bottomsheet.BottomSheet;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;
import com.freelib.multiitem.listener.OnItemDragListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.task.AddCheckItemList;
import com.lorbedor.data.model.net.task.DeleteRelevanceData;
import com.lorbedor.data.model.net.task.ItemConvertTaskData;
import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.data.model.net.task.UpdateTaskStartEndTimeData;
import com.lorbedor.data.model.net.worksheet.WorkSheetModularIds;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.domain.viewdata.company.vm.CompanyVM;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.biz.TaskBiz;
import com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel;
import com.lorbedor.presentation.reactnative.util.RnModelUtil;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.event.LinkFileEvent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.other.event.EventVideoRecordEnd;
import com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.reactnative.adapter.AttachmentCheckListActivityAdapter;
import com.lorbedor.presentation.ui.reactnative.event.AttachmentUploadEvent;
import com.lorbedor.presentation.ui.schedule.ScheduleSelectActivity;
import com.lorbedor.presentation.ui.schedule.event.ScheduleCreateEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleExitEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSelectEvent;
import com.lorbedor.presentation.ui.share.ShareSuccessDialog;
import com.lorbedor.presentation.ui.share.event.ShareSuccessEvent;
import com.lorbedor.presentation.ui.task.event.AssociatedControlsEvent;
import com.lorbedor.presentation.ui.task.event.EventAddTaskComment;
import com.lorbedor.presentation.ui.task.event.EventLinkProjectSelected;
import com.lorbedor.presentation.ui.task.event.EventModifyStage;
import com.lorbedor.presentation.ui.task.event.EventParentTaskSelected;
import com.lorbedor.presentation.ui.task.event.EventProjectDeleted;
import com.lorbedor.presentation.ui.task.event.EventRefreshTaskStructure;
import com.lorbedor.presentation.ui.task.event.EventRemoveCityValue;
import com.lorbedor.presentation.ui.task.event.EventRichEditorResult;
import com.lorbedor.presentation.ui.task.event.EventSelectedArea;
import com.lorbedor.presentation.ui.task.event.EventSelectedCity;
import com.lorbedor.presentation.ui.task.event.EventSelectedProvince;
import com.lorbedor.presentation.ui.task.event.EventSetTaskTag;
import com.lorbedor.presentation.ui.task.event.EventTaskCommentCount;
import com.lorbedor.presentation.ui.task.event.EventTaskCreated;
import com.lorbedor.presentation.ui.task.event.EventTaskDeleted;
import com.lorbedor.presentation.ui.task.event.EventTaskExited;
import com.lorbedor.presentation.ui.task.event.EventTaskMemberChanged;
import com.lorbedor.presentation.ui.task.event.EventTaskModified;
import com.lorbedor.presentation.ui.task.event.EventTaskStatusChanged;
import com.lorbedor.presentation.ui.task.event.EventUpdateControlInput;
import com.lorbedor.presentation.ui.task.helper.ScrollChangeListener;
import com.lorbedor.presentation.ui.task.view.DialogDeleteTaskProjectBuilder;
import com.lorbedor.presentation.ui.task.view.TaskControlSeekBarPopupWindow;
import com.lorbedor.presentation.ui.task.view.TaskControlStarPopupWindow;
import com.lorbedor.presentation.ui.task.view.customView.CustomSeekBar;
import com.lorbedor.presentation.ui.task.view.customView.StarBar;
import com.lorbedor.presentation.ui.task.viewholder.SubTaskAddViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.SubTaskViewHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventRowInput;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rn.CheckMdhrInstallDialog;
import com.lorbedor.presentation.util.rn.CheckMdhrVrersionDialog;
import com.lorbedor.presentation.util.rn.RNIntentUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.system.DatePickerUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.SublimePickerFragment;
import com.rengwuxian.materialedittext.MaterialEditText;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import rx.Observable;
import rx.functions.Action1;

/**
 * Implements the view side of the presenter contract; the presenter calls back into updateTime and
 * showErrDialog after each start or end time request.
 * Task detail screen with check lists, custom controls, attachments, tags and source type.
 * Only performs view work; each change to the task goes through mPresenter, and the render methods
 * are the way results come back.
 */
public class NewTaskDetailCheckListActivity extends BaseActivityV2 implements INewTaskDetailCheckListView {

    /**
     * Filled by Bundler.inject from the launch extras and passed to the presenter in initInjector,
     * so it is only meaningful after that call.
     * Id of the task shown; it is passed to every fragment, adapter and child screen opened from
     * here.
     * Task id passed to every screen started from here; it is also part of the preference key that
     * stores the control-list expand state.
     * Id of the task shown on this screen; set from the intent extras in onWindowInitialized and
     * passed with every presenter update.
     * Matched against the task id carried by rich-editor and tag events so that results meant for
     * other tasks are ignored.
     * Used to match task-specific selection events, to key the stored expand state of the
     * controls, and to build the share link.
     * Key that every event check compares against, so that only events for this task and screen
     * are handled; it is also the task id passed to the presenter.
     */
    @Arg
    String mTaskId;
    @Arg
    String mClass;
    /**
     * Set by the Dagger component in initInjector; it is null until then, so no callback below may
     * run before injection.
     * Injected presenter. It supplies the current task and the permission checks (edit
     * attachments, entrust, add sub task) and performs every server update started from this
     * screen.
     * Supplies the current task and user and performs every edit; most handlers below read the
     * live task through getTask() rather than from mTask.
     * Supplies the current task, user and permission checks, and performs status, star, notify,
     * lock and checklist changes.
     * Every server round trip goes through this presenter, and its result comes back through one
     * of the view methods below.
     * Presenter that performs every server update and decides whether status can be edited.
     */
    @Inject
    INewTaskDetailCheckListPresenter mPresenter;
    DrawableBoundsTextView mTvTitle;
    TextView mTvStart;
    SlidingTabLayout mIdStickynavlayoutIndicator;
    ViewPager mIdStickynavlayoutViewpager;
    /**
     * Anchor view for every Snackbar this screen shows.
     */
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
    /**
     * Shown only when at least one custom control exists.
     */
    FrameLayout mTabShadow1;
    WrapLinearLayout mIdStickynavlayoutTopview;
    View mVDivider;
    DrawableBoundsTextView mTvTopicCount;
    DrawableBoundsTextView mTvWatchBoard;
    //views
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
     * Height of the top block plus 26dp, measured once after layout; it is 0 until the delayed
     * measure runs.
     * Reused as scratch by both scroll helpers, which each overwrite it before use.
     */
    private int mTopHeight;
    //任务附件Adapter
    private TaskControlAttachmentChildAdapter mTaskAttachmentAdapter;
    /**
     * Receives at most six members from renderMembers, whatever the task's total member count.
     */
    //任务参与者
    private GroupMemberLayoutAdapter<TaskMember> mMemberLayoutAdapter;
    /**
     * Custom controls of the task, indexed by the controlPos given to
     * showDelectRelevanceBottomSheet; a relevance control's value holds a JSON array of
     * RelevanceControl.
     * Custom controls of the task; the date pickers read the control to update from this list at
     * mUpdateControlPos.
     * Null until renderControls runs; the same list is given to mControlAdapter, so in-place value
     * edits show after notifyDataSetChanged.
     * Controls backing the adapter; while null, the project, schedule and task-status handlers
     * return at once.
     */
    //自定义控件
    private List<TaskCustomControl> mTaskCustomControls;
    /**
     * Task being displayed; it stays null until data arrives, so code that reads task_name has to
     * run after that.
     * Source of the start and end times shown on screen; the pickers read it and updateTime writes
     * back into it.
     * Both showTaskCopyDialog and renderCompleteTime dereference this, so it must be non-null
     * before either runs.
     * Task read by the finish flow for its status, sub-tasks, permission and actual start time;
     * replaced by updateActualStartTime.
     * Source of task_status, actualStartTime and completed_time for the status and time dialogs;
     * all three time strings are parsed as "yyyy-MM-dd HH:mm".
     */
    private Task mTask;
    /**
     * Contacts picked as charger; starts as an empty list, not null, so it can be filled without a
     * null check.
     * Passed as mShieldContactList when the copy dialog's avatar opens the address book;
     * showTaskCopyDialog adds the current user to it each time it runs.
     * In the copy-charger mode it is cleared before each add, so it holds the single contact last
     * picked.
     */
    private ArrayList<Contact> mSelectCharger = new ArrayList<>();
    /**
     * Charger id sent to copyTask; it defaults to the current user and is switched by the copy
     * dialog's charger checkbox.
     */
    private String currentChargerId;
    /**
     * Number of comments on the task; lowered by one in onTaskCommentDeleted before the count
     * display is refreshed.
     */
    private int mCommentCount;
    private Calendar mCalendar;
    /**
     * Date-only pattern with a four-digit year, two-digit month and two-digit day joined by
     * hyphens; the date-time pattern below adds 24-hour hours and minutes.
     * Date-only format for date controls, e.g. "2024-03-05"; the date-time format below adds hours
     * and minutes but no seconds.
     * Formatters are set to null in onDestroy, so nothing may format dates after the activity is
     * destroyed.
     */
    private SimpleDateFormat mSdfDate = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat mSdfDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Set only when the area dialog opens; the city and area strings above are reset to empty at
     * that moment.
     */
    private SelectAreaDialogFragment mSelectAreaDialog;
    private String mCity;
    private String mArea;
    /**
     * Region picked so far, kept across the province, city and area pickers so deeper levels can
     * build the full path.
     */
    private String mProvince;
    private String mCityId;
    private String mAreaId;
    private String mProvinceId;
    /**
     * The avatar inside the copy dialog, not the header avatar; it is reassigned each time
     * showTaskCopyDialog inflates a new dialog view.
     */
    private RoundedImageView mIvCharger;

    /**
     * Rebuilt from mTask each time a picker opens, then filled in by the date callback and the
     * time callback in turn.
     */
    private Calendar mPlanStartCalendar;
    private Calendar mPlanEndCalendar;
    /**
     * Records which itemConvertTask branch waited for project detail (0, 1 or 2) so
     * renderProjectDetail can pick the matching company id when the detail arrives.
     */
    private int mCreateTaskType;

    private String mLastCityId;


    /**
     * mCityValue is the slash-joined path sent to the server and mLastCityId the id of the deepest
     * level chosen.
     */
    private String mCityValue;
    /**
     * Picker dialog that setChooseResult dismisses once a result comes back.
     */
    private SelectFileV4Fragment selectFragment;
    /**
     * Toggled by the drop-down row. True hides the control list, so the name reads opposite to the
     * visible state.
     * Loaded per task from preferences in renderControls.
     */
    private boolean isControlExpend;
    /**
     * Holds only the dialog built by showNewDeleteDialog, so that dismisDialog can close it from
     * the builder's cancel callbacks.
     */
    private MaterialDialog mDialog;
    /**
     * Loading dialog, built on first use and reused by later showLoading calls.
     */
    private MaterialDialog mRelevanceDialog;
    /**
     * Records which flow opened the address-book picker: false for changing the task's charge
     * user, true for choosing the copy's charger.
     * Chooses how a contact pick is used: false edits the task's charger through the presenter,
     * true only fills mIvCharger, mSelectCharger and currentChargerId.
     */
    private boolean mSelectCopyCharger;
    /**
     * Page index of the view pager; any page other than 0 is switched back to 0 before scrolling
     * to the comment area.
     */
    private int mSelectViewPagePos;
    private TaskControlAdapter mControlAdapter;
    /**
     * Set when an attachment upload or edit starts from a custom control.
     * Reset to false on both paths that open the attachment screen for the task's own attachments.
     * Decides where an upload result goes: true sends it into a custom control, false replaces the
     * task's own attachments.
     */
    private boolean mIsControlAttachment;
    /**
     * Set by onEventTaskModified so that renders triggered by an outside modification skip the
     * finish-time slide animations and change visibility at once.
     * Cleared at the end of finishTaskClick.
     */
    private boolean mIsNotHand;
    /**
     * Attachments of the task itself; starts empty rather than null.
     * Attachment list handed to the upload screen; renderMoreAttachments replaces it with the full
     * list fetched by the presenter.
     */
    private ArrayList<AttachmentUploadInfo> mTaskAttachments = new ArrayList<>();
    /**
     * Compared against 4 on the attachment row click to decide whether the cached list is enough
     * or the full list must be fetched first.
     */
    private int mTaskAttachmentCount;
    /**
     * Tab titles; their count sets how many pager pages exist.
     */
    String[] mTitles;
    /**
     * The three tab fragments are kept in fields so pull-to-refresh can reach any that have been
     * created.
     * Optional; renderTitle forwards the task name only when this is set.
     */
    private ITaskCommentView mTaskCommentView;
    private ITaskFileView mTaskFileView;
    private ITaskLogView mTaskLogView;
    /**
     * Parent control index and entry index of the relevance item last tapped.
     * Index of the control that onEventTaskStatusChanged edits; mUpdateRelevanceChildPos indexes
     * into the decoded relevance array of that control.
     */
    private int mUpdateRelevanceParentPos;
    private int mUpdateRelevanceChildPos;

    /**
     * Entry that updateRelevanceDateValue appends when it is not deleting.
     * Holds the most recent relevance entry received, assigned before the presenter update is
     * sent.
     */
    private RelevanceControl mAddRelevanceControl;

    /**
     * Fixed ARGB colours parsed once when the activity is constructed; Color.parseColor throws on
     * a malformed string, so these literals must stay valid hex.
     * Gray fills the parts of the timeline that are not yet reached or not covered by any other
     * segment.
     */
    private final int COLOR_GRAY = Color.parseColor("#DDDDDD");
    private int COLOR_YELLOW = Color.parseColor("#FFA700");
    private int COLOR_GREEN = Color.parseColor("#00C983");
    private int COLOR_BLUE = Color.parseColor("#2196F3");
    private int COLOR_RED = Color.parseColor("#FF0000");

    private SubTaskAdapter mSubTaskAdapter;

    private ProjectDetail mProjectDetail;

    /**
     * Index of the relevance entry removed when updateRelevanceDateValue deletes.
     */
    private int mUpdateRelevancePos;
    private TitleBottomSheet mTitleBottomSheet;
    /**
     * Item list handed to TitleBottomSheet; showBottomSheet sets each item's visibility, text and
     * icon by numeric id.
     */
    private ArrayList<TitleBottomSheetEntity> mBottomSheetEntities = new ArrayList<>();
    /**
     * Index into mTaskCustomControls of the control being edited, uploaded to or rated.
     * Record which control and which relevance entry the delete sheet was last opened for.
     * Index into mTaskCustomControls of the control being edited by the seek bar or star popup; it
     * must be valid before either popup opens.
     * Index into mTaskCustomControls of the control that a date or date-time picker will write to;
     * it must point at that control before the picker opens.
     * Index into mTaskCustomControls of the control whose value is rewritten by the update
     * callbacks and setChooseResult.
     * Index into mTaskCustomControls that onEventUpdateInputControl and updateCityValue(String)
     * write the new value into.
     * Index of the control that receives values from associatedControlsEvent and
     * onEventUpdateInputControl; it defaults to 0 if never assigned.
     */
    private int mUpdateControlPos;
    /**
     * Control most recently tapped for editing, stored together with mUpdateControlPos.
     * Region control being edited; its type decides at which level a pick is committed.
     */
    private TaskCustomControl mControl;
    /**
     * Slider control value saved just before the slider picker opens.
     * Together with mUpdateControlPos, records the custom-control value before an edit so
     * updateErrorValue can restore it if the edit fails.
     */
    private String mOldSeekValue;
    /**
     * While true, onEventTaskModified ignores incoming modifications.
     */
    private boolean isToFinish = false;
    /**
     * Filled in onWindowInitialized with the 24 hour labels "0:00" to "23:00".
     */
    private ArrayList<String> mTimeStrs = new ArrayList<>();
    private CheckDetailListAdapter mCheckItemAdapter;
    /**
     * Backing list for the checklist recycler; the outer position every callback receives is an
     * index into it, and each entry's items list is indexed by the inner position.
     * Check lists shown by mCheckItemAdapter; the drag handler reads item ids and list ids from
     * it.
     * Data behind mCheckItemAdapter; the callbacks edit this list in place and then only notify
     * the adapter, never handing it a new list.
     */
    private ArrayList<CheckDetailList> mCheckList = new ArrayList<>();
    private ItemDragHelper mDragHelper;
    /**
     * Drag bookkeeping is stored as pairs: the outer recycler position plus the item position
     * inside that checklist, once for the start and once for the end.
     * Check list index and item index where the last drag began and ended.
     * Start and end of the last item drag; updateCheckItemIndex uses them to move the item back
     * when the server rejects the new order.
     */
    private int mDragStartRecPos;
    private int mDragStartItemPos;
    private int mDragEndRecPos;
    private int mDragEndItemPos;
    /**
     * 检查项 更新的位置
     * Checklist index and item index inside it that the next checklist callback,
     * renderProjectDetail, itemConvertTask and taskCreateSuccess apply their result to.
     */
    private int mUpdateCheckPos;
    /**
     * 检查 更新子项 的位置
     */
    private int mUpdateCheckItemPos;
    /**
     * 防止快速点击  重复调用API
     * Reset to false in updateCheckItemStatus whether the server call succeeded or failed.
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

    @Override
    protected void setView() {
        // Gives the refresh layout the sticky nav layout as its scroll-up child; the scroll
        // listener below also switches refresh on only at the top.
        mSwipeRefresh.setScrollUpChild(mSnl);
        mSwipeRefresh.setEnabled(true);
        // Each fragment is created the first time its page is asked for and is then reused from
        // its field.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }

            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0: {
                        if (mTaskCommentView == null) {
                            // Reads mTask.task_name, so mTask must be loaded before the comment or
                            // file page is built.
                            mTaskCommentView = Bundler.taskCommentFragment(mTaskId, mTask.task_name).create();
                            // The activity itself listens for deleted comments, and the comment
                            // fragment gets all task members.
                            mTaskCommentView.setOnTaskCommentDeletedListener(NewTaskDetailCheckListActivity.this);
                            mTaskCommentView.setMembers(getTaskAllMembers());
                        }
                        return (Fragment) mTaskCommentView;
                    }
                    case 1: {
                        if (mTaskFileView == null) {
                            mTaskFileView = Bundler.taskFileFragment(mTaskId, mTask.task_name).create();
                        }
                        return (Fragment) mTaskFileView;
                    }
                    case 2: {
                        if (mTaskLogView == null) {
                            mTaskLogView = Bundler.taskLogFragment(mTaskId).create();
                        }
                        return (Fragment) mTaskLogView;
                    }
                    default:
                        // Positions past 2 have no fragment, so mTitles should not hold more than
                        // three titles.
                        return null;
                }
            }

            @Override
            public int getCount() {
                return mTitles.length;
            }
        };
        // With three pages, a limit of 3 keeps every page alive while the user switches tabs.
        mIdStickynavlayoutViewpager.setOffscreenPageLimit(3);
        mIdStickynavlayoutViewpager.setAdapter(adapter);
        mIdStickynavlayoutIndicator.setSelectedIndicatorColors(getResources().getColor(R.color.blue_lorbedor_sky));
        mIdStickynavlayoutIndicator.setDefTabTextColor(getResources().getColor(R.color.text_sub));
        mIdStickynavlayoutIndicator.setSelectedTabTextColor(getResources().getColor(R.color.blue_lorbedor_sky));
        mIdStickynavlayoutIndicator.setCustomTabView(R.layout.task_detail_tab_view, R.id.task_detail_tab_tv_name);
        mIdStickynavlayoutIndicator.setBackgroundResource(R.color.bg_white);
        mIdStickynavlayoutIndicator.setViewPager(mIdStickynavlayoutViewpager);
        mIdStickynavlayoutIndicator.setDividerColors(0);
        mIdStickynavlayoutIndicator.setIndicatorDrawMode(4);
        mIdStickynavlayoutViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only records the current tab; nothing else on this screen reacts to the change.
                mSelectViewPagePos = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The description is display-only, and every background is made transparent so the rich
        // editor shows the screen's own background.
        mReDescription.setEditable(false);
        mReDescription.setEditorBackgroundColor(Color.TRANSPARENT);
        mReDescription.setBackgroundColor(Color.TRANSPARENT);
        mReDescription.setTextBackgroundColor(Color.TRANSPARENT);
        mReDescription.setDrawingCacheBackgroundColor(Color.TRANSPARENT);

        mRecyclerViewAttachment.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mTaskAttachmentAdapter = new TaskControlAttachmentChildAdapter(null, this, mTaskId, 3, null, 0);
        mRecyclerViewAttachment.setAdapter(mTaskAttachmentAdapter);

        // Inflates one avatar view per member and loads that member's avatar into it as an
        // ImageView.
        mMemberLayoutAdapter = new GroupMemberLayoutAdapter<TaskMember>() {
            @Override
            protected View generateItemView() {
                return LayoutInflater.from(NewTaskDetailCheckListActivity.this).inflate(R.layout.item_group_member_avatar, null);
            }

            @Override
            protected void displayAvatar(View view, TaskMember item) {
                ImageLoader.displayAvatar(NewTaskDetailCheckListActivity.this, item.avatar, (ImageView) view);
            }
        };
        mGmlMembers.setAdapter(mMemberLayoutAdapter);

        // Vertical scrolling is switched off so all subtask rows are laid out and the outer sticky
        // layout does the scrolling.
        mRvSubTask.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The adapter gets the current user's contact id from the presenter.
        mSubTaskAdapter = new SubTaskAdapter(true, mPresenter.getCurUser().contactId);
        mRvSubTask.setAdapter(mSubTaskAdapter);
        mSubTaskAdapter.setOnAddTaskItemClickListener(new SubTaskAddViewHolder.OnAddTaskItemClickListener() {
            @Override
            public void onAddTaskItemClick(String content) {
                // Blank text never reaches the presenter; the keyboard is hidden and a message is
                // shown instead.
                if (StringUtil.isBlank(content)) {
                    KeyBoardUtils.hideKeyboard(mRootView);
                    showMsg(R.string.task_title_cant_be_null);
                    return;
                }
                mPresenter.addSubTask(content);
            }

            @Override
            public void onInputFocused() {
                scrollInputSubTask();
            }
        });
        mSubTaskAdapter.setOnSubTaskActionListener(new SubTaskViewHolder.OnSubTaskActionListener() {

            @Override
            public void onClick(int pos) {
                // Opens the same kind of detail screen for the tapped subtask, then clears the
                // add-success flag and redraws the list.
                Bundler.newTaskDetailCheckListActivity(mSubTaskAdapter.getItem(pos).task_id)
                        .start(NewTaskDetailCheckListActivity.this);
                mSubTaskAdapter.setAddSuccess(false);
                mSubTaskAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCheckedChanged(int pos, boolean isCheck) {
                KeyBoardUtils.hideKeyboard(mRootView);
                final Task item = mSubTaskAdapter.getItem(pos);
                setAddSubTaskSuccess(false);
                // A status of 1 needs confirmation first; any other status is toggled straight
                // away.
                if (item.task_status == 1) {
                    BottomSheet.Builder builder = new BottomSheet.Builder(NewTaskDetailCheckListActivity.this);
                    builder.title(R.string.task_finish_to_unfinsh_info);
                    // The sheet item's id is its own string resource id, so the listener compares
                    // which against that id.
                    builder.sheet(R.string.task_dialog_unfinish, R.string.task_dialog_unfinish);
                    builder.listener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == R.string.task_dialog_unfinish) {
                                mPresenter.toggleSubTaskStatus(item);
                            }
                        }
                    }).show();
                } else {
                    mPresenter.toggleSubTaskStatus(item);
                }
            }
        });
        mRvCustomControl.setLayoutManager(new LinearLayoutManager(this));
        mControlAdapter = new TaskControlAdapter(mRvCustomControl.getRecycledViewPool());
        mRvCustomControl.setAdapter(mControlAdapter);
        mControlAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, final int pos) {
                // Every control edit is gated by canEditDeadline; without permission a message is
                // shown and nothing opens.
                if (!mPresenter.canEditDeadline()) {
                    showMsg(R.string.error_code_30001);
                    return;
                }
                // Position and control are saved before dispatch so a value returned from a picker
                // or child screen lands on this control.
                mUpdateControlPos = pos;
                mControl = mTaskCustomControls.get(pos);
                // The control type picks the editor: the listed text-like types share the input
                // screen, 3 gets a phone editor, 15 and 16 date pickers, 10 a multi-choice dialog,
                // 9 and 11 a single-choice dialog, 28 a star or slider picker, and 19, 23 and 24
                // an area window that is told the type.
                switch (mControl.type) {
                    case 2:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                        Bundler.taskControlInputActivity(mControl, mTaskId, NewTaskDetailCheckListActivity.class).start(NewTaskDetailCheckListActivity.this);
                        break;
                    case 3:
                        Bundler.editWorkSheetPhoneControlActivity(mControl.value, NewTaskDetailCheckListActivity.class, mTaskId).start(NewTaskDetailCheckListActivity.this);
                        break;
                    case 15:
                        showDatePicker();
                        break;
                    case 16:
                        showDateTimePicker();
                        break;
                    case 10:
                        showCheckBoxDialog(mControl);
                        break;
                    case 9:
                    case 11:
                        showRadioDialog(mControl);
                        break;
                    case 28:
                        // For type 28, enum_default 1 shows stars and 2 shows a slider; any other
                        // value does nothing.
                        switch (mControl.enum_default) {
                            case 1:
                                showSelectStarBar(view);
                                break;
                            case 2:
                                mOldSeekValue = mTaskCustomControls.get(mUpdateControlPos).value;
                                showSelectSeekBar(view);
                                break;
                        }
                        break;
                    case 19:
                        showSelectAreaWindow(19);
                        break;
                    case 23:
                        showSelectAreaWindow(23);
                        break;
                    case 24:
                        showSelectAreaWindow(24);
                        break;
                    default:
                        break;
                }
            }
        });
        mControlAdapter.setOnGradeControlValueChangeListener(new WorkSheetRecordDetailControlAdapter.OnGradeControlValueChangeListener() {
            @Override
            public void onValueChage(int position, float value) {
                mUpdateControlPos = position;
                // The rating is cut to an int before it is sent, so 3.7 is stored as "3"; the last
                // argument is false.
                mPresenter.updateControlValue(mTaskId, mTaskCustomControls.get(position), String.valueOf((int) value), false);
            }
        });
        mControlAdapter.setOnRecyclerItemLongClickListener(new OnRecyclerItemLongClickListener() {
            @Override
            public boolean onItemLongClick(View view, int pos) {
                final TaskCustomControl control = mTaskCustomControls.get(pos);
                // Phone and email actions run only when the control has a value; the listed types
                // have no long-click action.
                switch (control.type) {
                    case 3:
                    case 4:
                        if (!TextUtils.isEmpty(control.value))
                            phoneLongClickAction(control);
                        break;
                    case 5:
                        if (!TextUtils.isEmpty(control.value))
                            emilLongClickAction(control);
                        break;
                    case 14:
                    case 26:
                    case 28:
                    case 17:
                    case 18:
                    case 21:
                    case 22:
                        // these control types offer no copy on long click
                        break;
                    default:
                        // Any type not listed is assumed to show its value in a TextView; empty
                        // text copies nothing.
                        TextView textView = (TextView) view;
                        if (!TextUtils.isEmpty(textView.getText().toString())) {
                            otherControlCopyAction(textView.getText().toString());
                        }
                        break;
                }
                // Returning false leaves the long click unconsumed.
                return false;
            }
        });
        mControlAdapter.setOnUploadAction(new AttachmentCheckListActivityAdapter.OnUploadAction() {
            @Override
            public void onDelete(AttachmentUploadInfo info) {

            }

            @Override
            public void onReUpload(AttachmentUploadInfo info) {

            }

            @Override
            public void onPreview(AttachmentUploadInfo info, ArrayList<AttachmentUploadInfo> list) {
                // Pictures and videos open in the image previewer at the index of info in list;
                // other files open in the file previewer.
                if (info.isPic || FileUtil.isVideo(info.getFileName())) {
                    PreviewUtil.previewNormalImages(NewTaskDetailCheckListActivity.this,
                            list, list.indexOf(info), 3,
                            mTaskId, mTask.task_name);
                } else {
                    PreviewUtil.previewFile(NewTaskDetailCheckListActivity.this, RnModelUtil.uploadInfo2File(info));
                }
            }

            @Override
            public void showWayDialog() {

            }
        });
        mControlAdapter.setOnUpLoadEditAction(new TaskControlAdapter.UpLoadEditAction() {
            @Override
            public void upLoad(int pos) {
                if (!mPresenter.canEditDeadline()) {
                    showMsg(R.string.error_code_30001);
                    return;
                }
                mUpdateControlPos = pos;
                mIsControlAttachment = true;
                showSelectWayDialog(pos);
            }

            @Override
            public void edit(int position) {
                if (!mPresenter.canEditDeadline()) {
                    showMsg(R.string.error_code_30001);
                    return;
                }
                mUpdateControlPos = position;
                mUpdateControlPos = position;
                Gson gson = new Gson();
                // The control value is a JSON array of preview models; it is parsed, converted and
                // passed as the already-uploaded files to the upload screen in edit mode with type
                // 2.
                List<TaskpreviewImagesModel> list = gson.fromJson(mTaskCustomControls.get(position).value, new TypeToken<List<TaskpreviewImagesModel>>() {
                }.getType());
                Bundler.attachmentUploadActivity(true, true).mUploadedList(RnModelUtil.rn2Java(list)).
                        mControlId(mTaskCustomControls.get(position).controlId).
                        mTaskId(mTaskId).
                        mClass(NewTaskDetailCheckListActivity.class).mType(2)
                        .start(NewTaskDetailCheckListActivity.this);
                // Set after the upload screen is started, as in upload, so returning results are
                // treated as control attachments.
                mIsControlAttachment = true;
            }

            @Override
            public void imagePreviewClick(int layoutPosition, List<AttachmentUploadInfo> allFiles, int clickImagePosition, String sourceId, String taskName, int type) {
                // indexOf on the element at clickImagePosition gives that same index unless an
                // equal element comes earlier, in which case it gives the earlier index.
                PreviewUtil.previewNormalImages(NewTaskDetailCheckListActivity.this,
                        allFiles, allFiles.indexOf(allFiles.get(clickImagePosition)),
                        type, mTaskId, taskName);
            }

            @Override
            public void filePreviewClick(int pos, int parentPos, AttachmentUploadInfo
                    attachmentUploadInfo, List<AttachmentUploadInfo> allFiles) {

                PreviewUtil.previewFile(NewTaskDetailCheckListActivity.this, RnModelUtil.uploadInfo2File(attachmentUploadInfo));
            }

            @Override
            public void photoClick(int position) {

            }

            @Override
            public void videoClick(int position) {

            }
        });
        mControlAdapter.setRelevanceAction(new TaskControlAdapter.RelevanceAction() {

            @Override
            public void addRelevance(int pos) {
                // Relevance edits use their own permission check, canEditRelevance.
                if (!mPresenter.canEditRelevance()) {
                    showMsg(R.string.error_code_30001);
                    return;
                }
                mUpdateControlPos = pos;
                TaskCustomControl relevanceControl = mTaskCustomControls.get(pos);
                // An enum_default of 0 lets the user choose the kind of relevance from a sheet;
                // any other value goes straight to that kind.
                if (relevanceControl.enum_default == 0) {
                    showRelevanceBottomSheet();
                } else {
                    goToAssociatedControls(relevanceControl.enum_default);
                }
            }

            @Override
            public void onRelevanceItemClick(int parentPostion, int position, int taskListType) {
                mUpdateRelevanceParentPos = parentPostion;
                mUpdateRelevanceChildPos = position;
                TaskCustomControl control = mTaskCustomControls.get(parentPostion);
                ArrayList<RelevanceControl> relevanceControls = new ArrayList<>();
                Gson gson = new Gson();
                // The parent control value is parsed as a JSON list of relevance entries, and
                // position picks the tapped entry.
                relevanceControls = gson.fromJson(control.value, new TypeToken<List<RelevanceControl>>() {
                }.getType());
                RelevanceControl relevanceControl = relevanceControls.get(position);
                // Entries with no sid or marked deleted have nowhere to go, so the tap is ignored.
                if (TextUtils.isEmpty(relevanceControl.sid)) {
                    return;
                }
                if (relevanceControl.isDeleted()) {
                    return;
                }
                // Type 1 opens a task, 2 a project task list, 3 and 7 a schedule with sidext as
                // recur time, 4 asks the presenter for node details, and 5 opens an approval.
                switch (relevanceControl.type) {
                    case 1:
                        Bundler.newTaskDetailCheckListActivity(relevanceControl.sid).start(NewTaskDetailCheckListActivity.this);
                        break;
                    case 2:
                        Bundler.projectTaskListActivity(relevanceControl.sid).start(NewTaskDetailCheckListActivity.this);
                        break;
                    case 3:
                        // no break 等同于case 7
                    case 7:
                        Bundler.scheduleDetailActivity().scheduleId(relevanceControl.sid).recurTime(relevanceControl.sidext).start(NewTaskDetailCheckListActivity.this);
                        break;
                    case 4:
                        mPresenter.getNodeDetail(relevanceControl.sid);
                        break;
                    case 5:
                        startApprovalDetailActivity(relevanceControl);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onRelevanceDeleteClick(int parentPostion, int position) {
                if (!mPresenter.canEditRelevance()) {
                    showMsg(R.string.error_code_30001);
                    return;
                }
                // Deletion asks for confirmation through a bottom sheet that gets both indexes.
                showDelectRelevanceBottomSheet(parentPostion, position);
            }

        });
        // As with subtasks, inner scrolling is off so the outer layout scrolls the check lists.
        mRvCheckList.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        /*拖拽*/
        mDragHelper = new ItemDragHelper(mRvCheckList);
        mDragHelper.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onDragFinish(RecyclerView recyclerView, int recyclerPos, int itemPos) {
                super.onDragFinish(recyclerView, recyclerPos, itemPos);
                // 开始位置
                mDragStartRecPos = originalRecyclerPosition;
                mDragStartItemPos = originalItemPosition;
                // 目标位置
                mDragEndRecPos = recyclerPos;
                mDragEndItemPos = itemPos;
                // Dropping an item back where it started sends no request.
                if (mDragStartRecPos == mDragEndRecPos && mDragStartItemPos == mDragEndItemPos) {
                    return;
                }
                // The item at the target index is taken to be the moved one, so mCheckList must
                // already hold the new order here. At index 0 no previous item exists and null is
                // sent.
                if (mDragEndItemPos == 0) {
                    mPresenter.updateCheckItemIndex(mCheckList.get(mDragEndRecPos).items.get(mDragEndItemPos).itemId, null, mCheckList.get(mDragEndRecPos).checkListId);
                } else {
                    // Otherwise the item just above is sent as the anchor: a drop at index 2 of
                    // list 1 sends items[2] of list 1 after items[1], with that list's id.
                    mPresenter.updateCheckItemIndex(mCheckList.get(mDragEndRecPos).items.get(mDragEndItemPos).itemId,
                            mCheckList.get(mDragEndRecPos).items.get(mDragEndItemPos - 1).itemId, mCheckList.get(mDragEndRecPos).checkListId);
                }
            }
        });

        mCheckItemAdapter = new CheckDetailListAdapter();
        mCheckItemAdapter.setData(mCheckList);
        mCheckItemAdapter.setClickAction(mClickAction);
        mCheckItemAdapter.setCheckItemClickAction(mCheckItemClickAction);
        mRvCheckList.setAdapter(mCheckItemAdapter);
        // The height is read after a 300 ms delay so the top block has been measured; until then
        // mTopHeight stays 0.
        mLlTop.postDelayed(new Runnable() {
            @Override
            public void run() {
                mTopHeight = mLlTop.getMeasuredHeight() + DisplayUtil.dp2Px(26);
            }
        }, 300);
        mSnl.setMyOnScrollChangeListener(new ScrollChangeListener() {
            @Override
            public void onScrollChanged(View view, int x, int y, int oldX, int oldY, boolean isScrollFinish) {
                L.d("任务滑动：y:" + y + "  oldy:" + oldY);
                // Pull-to-refresh is enabled only when the sticky layout is scrolled to the very
                // top, at y of 0.
                mSwipeRefresh.setEnabled(!(y != 0));
                // 滑动到某个View不见的时候显示title
                int[] pointTvName = new int[2];
                mTvTitle.getLocationOnScreen(pointTvName);
                // The title view's screen y, minus the toolbar height, status bar height and 2dp,
                // is positive while it still shows below the toolbar. For example 300 - 150 - 60 -
                // 6 = 84 keeps the bar title empty; once the value drops to 0 or below, the task
                // name is shown.
                if ((pointTvName[1] - mToolbar.getMeasuredHeight() - DisplayUtil.getStatusBarHeight(NewTaskDetailCheckListActivity.this)) - DisplayUtil.dp2Px(2) > 0) {
                    setTitle("");
                } else {
                    // The task name is shown only once mTask has loaded.
                    if (mTask != null) {
                        setTitle(mTask.task_name);
                    }
                }
            }
        });
        initClick();
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads the task through the presenter, then refreshes only the tab fragments
                // that exist.
                mPresenter.getData();
                // An exception from one fragment's refresh skips the fragments after it and is
                // only printed.
                try {
                    if (mTaskCommentView != null) {
                        mTaskCommentView.refresh();
                    }
                    if (mTaskFileView != null) {
                        mTaskFileView.refresh();
                    }
                    if (mTaskLogView != null) {
                        mTaskLogView.refresh();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Item dialog with no buttons. Only index 0 of the copy_action array copies the value and
     * shows a toast; any other item just closes the dialog.
     */
    private void otherControlCopyAction(final String value) {
        new DialogBuilder(this)
                .showNegativeButton(false)
                .showPositiveButton(false)
                .items(R.array.copy_action)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // Any index other than 0 does nothing.
                        if (which == 0) {
                            AppUtil.copy(value);
                            showMsg(R.string.copy_result);
                        }
                    }
                })
                .show();
    }

    /**
     * Index 0 dials control.value and index 1 copies it. Other indexes fall through the switch
     * without action.
     */
    private void phoneLongClickAction(final TaskCustomControl control) {
        new DialogBuilder(this)
                .showNegativeButton(false)
                .showPositiveButton(false)
                .items(R.array.phone_click_action)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        switch (which) {
                            case 0:
                                AppOpenUtil.call(NewTaskDetailCheckListActivity.this, control.value);
                                break;
                            case 1:
                                AppUtil.copy(control.value);
                                showMsg(R.string.copy_result);
                                break;
                        }
                    }
                })
                .show();
    }

    /**
     * Index 0 opens a mail composer with control.value as the only recipient and an empty subject;
     * index 1 copies the address.
     */
    private void emilLongClickAction(final TaskCustomControl control) {
        new DialogBuilder(this)
                .showNegativeButton(false)
                .showPositiveButton(false)
                .items(R.array.email_click_action)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        switch (which) {
                            case 0:
                                AppOpenUtil.sendMail(NewTaskDetailCheckListActivity.this, new String[]{control.value}, "");
                                break;
                            case 1:
                                AppUtil.copy(control.value);
                                showMsg(R.string.copy_result);
                                break;
                        }
                    }
                })
                .show();
    }

    /**
     * Subscribes one click handler per view. Each handler only forwards to a method or the
     * presenter, so the behavior lives in those targets.
     */
    private void initClick() {
        RxViewUtil.clicks(mTvTaskStatusHint).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                updateActualStartTime();
            }
        });

        RxViewUtil.clicks(mTvStart).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                startTaskNow();
            }
        });

        RxViewUtil.clicks(mRlTaskStatus).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showChangeTaskStatusDialog();
            }
        });

        RxViewUtil.clicks(mTvPlanStartTime).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                choosePlanStartTime();
            }
        });

        RxViewUtil.clicks(mTvPlanEndTime).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                choosePlanEndDate();
            }
        });
        RxViewUtil.clicks(mTvTopicCount).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                scrollToCommentArea();
            }
        });

        RxViewUtil.clicks(mLlTaskAttachment).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                //跳转到九宫格附件列表
                if (mTaskAttachmentCount < 4) {
                    mIsControlAttachment = false;
                    Bundler.attachmentUploadActivity(true, true)
                            .mUploadedList(mTaskAttachments)
                            .mCanEdit(mPresenter.canEditAttachments())
                            .mTaskId(mTaskId)
                            .mClass(NewTaskDetailCheckListActivity.class)
                            .mType(1)
                            .start(NewTaskDetailCheckListActivity.this);
                } else {
                    // No navigation happens here; the screen opens only when the presenter calls
                    // back with the list.
                    mPresenter.getTaskAttachments();
                }
            }
        });

        RxViewUtil.clicks(mRlSourceType).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                taskSourceClick();
            }
        });

        RxViewUtil.clicks(mRlChargeUser).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showChargerUserAction();
            }
        });

        RxViewUtil.clicks(mLlTag).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                gotoAddTaskTagPage();
            }
        });

        RxViewUtil.clicks(mTvTitle).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showTitleInputDialog();
            }
        });

        RxViewUtil.clicks(mVEditorCover).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                gotoDescriptionEditPage();
            }
        });

        RxViewUtil.clicks(mFlMembers).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                gotoMembersPage();
            }
        });

        RxViewUtil.clicks(mBtnPermissionApply).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.apply();
            }
        });

        RxViewUtil.clicks(mRlComment).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The guard checks mTask, but the id and name are read from the presenter's task,
                // so both must refer to the same task.
                if (mTask != null)
                    Bundler.newSendPostActivity(3, mPresenter.getTask().task_id, null, NewTaskDetailCheckListActivity.class)
                            .mSourceName(mPresenter.getTask().task_name)
                            .mMembers(getTaskAllMembers())
                            .start(NewTaskDetailCheckListActivity.this);
            }
        });

        RxViewUtil.clicks(mLlSubTask).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Sub-task row and project row open the same structure screen; only the
                // mIsSubTskInto flag differs (true here, false below).
                if (mTask != null)
                    Bundler.taskStructureActivity(mPresenter.getTask())
                            .mCanEdit(mPresenter.canAddSubTask())
                            .mIsSubTskInto(true)
                            .start(NewTaskDetailCheckListActivity.this);
            }
        });

        RxViewUtil.clicks(mLlProject).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Same check and presenter-supplied task as the sub-task row, opening the
                // structure screen in project mode.
                if (mTask != null)
                    Bundler.taskStructureActivity(mPresenter.getTask())
                            .mCanEdit(mPresenter.canAddSubTask())
                            .mIsSubTskInto(false)
                            .start(NewTaskDetailCheckListActivity.this);
            }
        });


        RxViewUtil.clicks(mTvFinishTime).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                chooseCompleteTime();
            }
        });

        RxViewUtil.clicks(mRlCustomControlDropDown).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Flip the flag first, because changeControlExpend reads it to set visibility and
                // icon and to persist the new value.
                isControlExpend = !isControlExpend;
                changeControlExpend();
            }
        });
    }

    /**
     * Routes by sourceType: 1 opens a schedule, 2 a post and 3 a worksheet record. Any other value
     * does nothing. mTask is dereferenced without a null check, so it must be loaded before the
     * row is clicked.
     */
    private void taskSourceClick() {
        switch (mTask.sourceType) {
            case 1://日程任务
                // sourceId must contain "_". "sched_recur" splits into two parts. A trailing "_"
                // such as "sched_" splits into one part, because String.split drops trailing empty
                // strings, and opens the schedule without a recurrence time.
                if (!TextUtils.isEmpty(mTask.sourceId) && mTask.sourceId.contains("_")) {
                    if (mTask.sourceId.split("_").length == 2) {
                        String scheduleId = mTask.sourceId.split("_")[0];
                        String recurTime = mTask.sourceId.split("_")[1];
                        // Parses the recurrence part with seven fraction digits and a zone offset,
                        // then reformats it as "yyyy-MM-dd HH:mm:ss" for the schedule screen.
                        SimpleDateFormat sourceDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZ");
                        try {
                            recurTime = DateUtil.getStr(sourceDateFormat.parse(recurTime), "yyyy-MM-dd HH:mm:ss");
                            Bundler.scheduleDetailActivity()
                                    .clazz(NewTaskDetailCheckListActivity.class)
                                    .id(mTaskId)
                                    .scheduleId(scheduleId)
                                    .recurTime(recurTime)
                                    .start(this);
                        } catch (Exception e) {
                            // A parse failure is only printed, and the schedule screen is not
                            // opened.
                            e.printStackTrace();
                        }

                    } else if (mTask.sourceId.split("_").length == 1) {
                        String scheduleId = mTask.sourceId.split("_")[0];
                        Bundler.scheduleDetailActivity()
                                .clazz(NewTaskDetailCheckListActivity.class)
                                .id(mTaskId)
                                .scheduleId(scheduleId)
                                .start(this);
                    }
                }
                break;
            case 2://动态
                // For sourceType 2 the whole sourceId is used as the post id.
                if (!TextUtils.isEmpty(mTask.sourceId)) {
                    Bundler.postDetailActivity(mTask.sourceId).start(this);
                }
                break;
            case 3://工作表
                if (!TextUtils.isEmpty(mTask.sourceId)) {
                    try {
                        // For worksheet sources, sourceId is JSON holding the sheet, record, app
                        // and view ids. Malformed JSON or a null result is caught and logged, and
                        // nothing opens.
                        Gson gson = new Gson();
                        WorkSheetModularIds module = gson.fromJson(mTask.sourceId, WorkSheetModularIds.class);
                        String sheetId = module.sheetId;
                        String rowId = module.recordId;
                        Bundler.workSheetRecordDetailFragmentActivity(sheetId, 1, 2)
                                .mRowId(rowId)
                                .mAppId(module.appId)
                                .mWorkSheetView(new WorkSheetView(module.viewId))
                                .start(this);
                    } catch (Exception e) {
                        L.e(e);
                    }
                }
                break;
        }
    }

    /**
     * Builds the contact list handed to the comment page: the charge user first, then the official
     * members. Entries whose contactId is empty or equals the undefined-user id are skipped. No
     * de-duplication is done, so a charge user who is also a member appears twice. Returns an
     * empty list when mTask is null.
     */
    private ArrayList<Contact> getTaskAllMembers() {
        ArrayList<Contact> members = new ArrayList<>();
        if (mTask != null) {
            //获取负责人
            if (!mTask.charge_user.contactId.equals(getString(R.string.user_undefined_id)) && !TextUtils.isEmpty(mTask.charge_user.contactId)) {
                members.add(mTask.getTaskChargeMmeber());
            }

            //获取成员
            List<TaskMember> tmembers = mTask.getOfficialMembers();
            for (Contact contact : tmembers) {
                if (!contact.contactId.equals(getString(R.string.user_undefined_id)) && !TextUtils.isEmpty(contact.contactId)) {
                    members.add(contact);
                }
            }
        }
        return members;
    }

    /**
     * true gives GONE plus the drop_down2 icon, false gives VISIBLE plus the plain icon. The value
     * is saved under "task_control_expend" + mTaskId, so each task keeps its own state.
     */
    private void changeControlExpend() {
        mRvCustomControl.setVisibility(isControlExpend ? View.GONE : View.VISIBLE);
        mIvCustomControlExpend.setImageResource(isControlExpend ? R.drawable.btn_task_detail_drop_down2 : R.drawable.btn_task_detail_drop_down);
        util().preferenceManager().uPut("task_control_expend" + mTaskId, isControlExpend);
    }

    /**
     * The sheet is shown only if at least one option applies: entrust when the presenter allows
     * it, and view profile when the charge user's account id is non-empty and not
     * "user-undefined". Otherwise the click does nothing.
     */
    private void showChargerUserAction() {
        if (mPresenter.canEntrust() || (!mTask.charge_user_account_id.equals("user-undefined") && !TextUtils.isEmpty(mTask.charge_user_account_id))) {
            BottomSheet.Builder builder = new BottomSheet.Builder(this);
            if (mPresenter.canEntrust()) {
                // The string resource id doubles as the sheet item id, so the listener below
                // switches on the same R.string values.
                builder.sheet(R.string.menu_task_detail_entrust, R.string.menu_task_detail_entrust);
            }

            if (!mTask.charge_user_account_id.equals("user-undefined") && !TextUtils.isEmpty(mTask.charge_user_account_id)) {
                builder.sheet(R.string.look_personal_detail, R.string.look_personal_detail);
            }

            builder.listener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case R.string.menu_task_detail_entrust:
                            gotoCharUserSelectPage();
                            break;
                        case R.string.look_personal_detail:
                            Bundler.contactDetailActivity(mTask.charge_user_account_id)
                                    .start(NewTaskDetailCheckListActivity.this);
                            break;
                    }
                }
            });
            builder.show();
        }
    }

    private void startApprovalDetailActivity(RelevanceControl relevanceControl) {
        // Reads the cached company list as a JSON array; the null and size check below keeps an
        // absent or empty cache from reaching the loop.
        JSONArray projectArray = JSONArray.parseArray(util().preferenceManager().uGet("company_without_my_friends",""));
        String projectId = relevanceControl.projectId;
        // With no projectId on the relevance, falls back to the company stored as current, read
        // through CompanyVM.
        if(TextUtils.isEmpty(projectId)){
            String companyJson = util().preferenceManager().uGet("company_current","");
            if(!TextUtils.isEmpty(companyJson)){
                Company company = new Gson().fromJson(companyJson,CompanyVM.class).getData();
                projectId = company.companyId;
            }
        }
        JSONObject projetJsonObject = null;
        if(projectArray != null && projectArray.size() != 0){
            for (int i = 0 ; i < projectArray.size() ; i ++){
                JSONObject jsonObject = projectArray.getJSONObject(i);
                // Matches an entry with a value equal to the id, in any field. The loop does not
                // break, so when several entries match, the last one wins.
                boolean isContain = jsonObject.containsValue(projectId);
                if(isContain){
                    projetJsonObject = jsonObject;
                }
            }
        }
        // No matching company means the user cannot open this approval; a message is shown and
        // nothing is launched.
        if(projetJsonObject == null) {
            showMsg(R.string.not_permisson_to_look_examine_message);
            return;
        }
        // Builds {"props":{"id":sid,"date":ext2?},"path":"Approval/FormDetail"}. date is added
        // only when ext2 is not blank.
        JSONObject propsJsonObject = new JSONObject();
        propsJsonObject.put("id", relevanceControl.sid);
        if (!StringUtil.isBlank(relevanceControl.ext2)) {
            propsJsonObject.put("date", relevanceControl.ext2);
        }
        JSONObject initialPropsJsonObject = new JSONObject();
        initialPropsJsonObject.put("props", propsJsonObject);
        initialPropsJsonObject.put("path", "Approval/FormDetail");
        // Three outcomes: the HR app is not known, so the install dialog appears with empty
        // listeners; it is installed but below the version check, so the version dialog appears;
        // otherwise the React Native page opens. When it is known but not installed, no branch
        // runs.
        if (!LorbedorApp.getInstance().isHRAppKnown()) {
            new CheckMdhrInstallDialog(NewTaskDetailCheckListActivity.this, new CheckMdhrInstallDialog.MDHRActionListener() {
                @Override
                public void onPositiveClick() {

                }

                @Override
                public void onNegativeClick() {

                }
            });
        } else if (util().app().checkAppInstalled(LorbedorApp.mMDHRPackageName)) {
            if (util().app().checkHrVersionBelow1200()) {
                new CheckMdhrVrersionDialog(context());
            } else {
                RNIntentUtil.newJumpToRN(context(),util(),projectId,projetJsonObject,initialPropsJsonObject);
            }
        }
    }

    /**
     * Saves both positions in the fields, parses the control's JSON value into RelevanceControl
     * entries and picks the one at relevancePos. The deleted entry's name is shown as the title
     * only while it is not already marked deleted.
     */
    private void showDelectRelevanceBottomSheet(int controlPos, int relevancePos) {
        mUpdateControlPos = controlPos;
        mUpdateRelevancePos = relevancePos;
        final TaskCustomControl taskCustomControl = mTaskCustomControls.get(controlPos);
        ArrayList<RelevanceControl> relevanceControls = new ArrayList<>();
        Gson gson = new Gson();
        relevanceControls = gson.fromJson(taskCustomControl.value, new TypeToken<java.util.List<RelevanceControl>>() {
        }.getType());

        final RelevanceControl relevanceControl = relevanceControls.get(relevancePos);
        BottomSheet.Builder builder = new BottomSheet.Builder(NewTaskDetailCheckListActivity.this);
        if (!(relevanceControl.isDeleted())) {
            builder.title(relevanceControl.name);
        }
        builder.sheet(R.string.delete_relevance, R.string.delete_relevance);
        builder.listener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == R.string.delete_relevance) {
                    // The delete request carries the entry's type, sid and sidext with isd set to
                    // true. It is serialized to JSON and sent with the whole control, and the
                    // trailing true is passed on to the presenter.
                    DeleteRelevanceData relevanceValue = new DeleteRelevanceData();
                    relevanceValue.type = relevanceControl.type;
                    relevanceValue.sid = relevanceControl.sid;
                    relevanceValue.isd = true;
                    relevanceValue.sidext = relevanceControl.sidext;
                    mPresenter.updateRelevanceControlValue(mTaskId, taskCustomControl, new Gson().toJson(relevanceValue), true);
                }
            }
        });
        builder.show();
    }

    /**
     * Maps each menu item to the type code passed to goToAssociatedControls: approval 5, project
     * 2, schedule 3, task 1. Unknown items are ignored.
     */
    private void showRelevanceBottomSheet() {
        new BottomSheet.Builder(this).title(R.string.select_relevance_type).sheet(R.menu.menu_select_relevance).listener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.menu_approval:
                        goToAssociatedControls(5);
                        break;
                    case R.id.menu_project:
                        goToAssociatedControls(2);
                        break;
                    case R.id.menu_schedule:
                        goToAssociatedControls(3);
                        break;
                    case R.id.menu_task:
                        goToAssociatedControls(1);
                        break;
                    default:
                        break;
                }
                // Returning false leaves the menu click unconsumed by this listener.
                return false;
            }
        })
                .show();
    }

    /**
     * Presenter callback after getTaskAttachments. The preview models are converted through
     * RnModelUtil and replace the cached list, then the attachment screen opens with the same
     * arguments as the direct path in initClick.
     */
    @Override
    public void renderMoreAttachments(ArrayList<com.lorbedor.data.model.net.task.TaskpreviewImagesModel> previewImageList) {
        mTaskAttachments = RnModelUtil.rn2JavaData(previewImageList);
        mIsControlAttachment = false;
        Bundler.attachmentUploadActivity(true, true)
                .mUploadedList(mTaskAttachments)
                .mCanEdit(mPresenter.canEditAttachments())
                .mTaskId(mTaskId)
                .mClass(NewTaskDetailCheckListActivity.class)
                .mType(1)
                .start(NewTaskDetailCheckListActivity.this);
    }

    @Override
    public void previewNode(Node node) {
        // Previews the node with source type 3, the task id and the task name. mTask is
        // dereferenced directly, so it must be loaded when the presenter calls this.
        PreviewUtil.previewNodeFrom(this, node, 3, mTaskId, mTask.task_name);
    }


    /**
     * Type 4 opens file selection and type 3 opens schedule selection; every other type goes to
     * the generic associated controls screen, with this activity class and the task id as the
     * return target.
     */
    private void goToAssociatedControls(int type) {
        switch (type) {
            case 4:
                Bundler.selectFileActivity(1)
                        .mClass(NewTaskDetailCheckListActivity.class)
                        .mId(mTaskId).source_type(1).source_id(mTaskId).start(this);
                break;
            case 3:
                Bundler.scheduleSelectActivity()
                        .clazz(NewTaskDetailCheckListActivity.class)
                        .id(mTaskId)
                        .start(this);
                break;
            default:
                Bundler.associatedControlsActivity(type, 1, mTaskId, NewTaskDetailCheckListActivity.class, mTaskId).start(this);
                break;

        }

    }

    /**
     * Returns at once when the presenter forbids deadline edits. The start calendar defaults to
     * now when the task has no start time, and the end calendar is null when there is no deadline,
     * so the picker gets no upper bound.
     */
    private void choosePlanStartTime() {
        if (!mPresenter.canEditDeadline()) {
            return;
        }
        mPlanStartCalendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(mTask.start_time)) {
            mPlanStartCalendar.setTime(DateUtil.getDate(mTask.start_time, "yyyy-MM-dd HH:mm"));
        }
        if (TextUtils.isEmpty(mTask.dead_line)) {
            mPlanEndCalendar = null;
        } else {
            mPlanEndCalendar = Calendar.getInstance();
            mPlanEndCalendar.setTime(DateUtil.getDate(mTask.dead_line, "yyyy-MM-dd HH:mm"));
        }
        // Also passes whether the task has no actual start time. Clearing sends an empty start and
        // keeps the current deadline, with the start flag set to true.
        DatePickerUtil.datePicker(getSupportFragmentManager(), mPlanStartCalendar, mPlanEndCalendar, TextUtils.isEmpty(mTask.actualStartTime), new DatePickerUtil.DateSetListener() {
            @Override
            public void onDateSet(int year, int month, int day) {
                // Minutes and seconds are zeroed here because the time step only sets the hour;
                // for example, 14:37 on the old value becomes 14:00 on the chosen day once the
                // hour 14 is picked.
                mPlanStartCalendar.set(Calendar.YEAR, year);
                mPlanStartCalendar.set(Calendar.DAY_OF_MONTH, day);
                mPlanStartCalendar.set(Calendar.MONTH, month);
                mPlanStartCalendar.set(Calendar.SECOND, 0);
                mPlanStartCalendar.set(Calendar.MINUTE, 0);
                choosePlanStartTime(mPlanStartCalendar, mPlanEndCalendar);
            }

            @Override
            public void onClear() {
                mPresenter.updateStartEndTime(mTaskId, "", mTask.dead_line, true, null);
            }
        });
    }

    /**
     * The second step of choosing a start time. Only the hour from the time picker is applied to
     * the calendar, and the result is formatted with seconds for the presenter.
     */
    private void choosePlanStartTime(final Calendar startTime, final Calendar endTime) {
        DatePickerUtil.timePicker(getSupportFragmentManager(), startTime, endTime, true, false, false, new DatePickerUtil.OnTimeSetListener() {
            @Override
            public void onTimeSet(int hour, int minute, int second) {
                startTime.set(Calendar.HOUR_OF_DAY, hour);
                String start_str = DateUtil.getStr(startTime.getTime(), "yyyy-MM-dd HH:mm:ss");

                // With no deadline, the start is sent on its own and the end is null. Otherwise it
                // is sent only if it passes the start-before-end check against the stored
                // deadline. On failure a message is shown and the start label is redrawn from
                // mTask, which was never changed.
                if (TextUtils.isEmpty(mTask.dead_line)) {
                    mPresenter.updateStartEndTime(mTaskId, start_str, null, true, null);
                } else if (Boolean.valueOf(DateUtil.checkStartEndTime(start_str, mTask.dead_line, "yyyy-MM-dd HH:mm:ss"))) {
                    mPresenter.updateStartEndTime(mTaskId, start_str, mTask.dead_line, true, null);
                } else {
                    showMsg(R.string.not_after_end_time);
                    renderStartTime(mTask);
                }
            }

            @Override
            public void onClear() {

            }
        });

    }

    /**
     * Mirrors choosePlanStartTime for the deadline: the end calendar defaults to now, and the
     * start calendar is null when the task has no start time.
     */
    private void choosePlanEndDate() {
        if (!mPresenter.canEditDeadline()) {
            return;
        }
        mPlanEndCalendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(mTask.dead_line)) {
            mPlanEndCalendar.setTime(DateUtil.getDate(mTask.dead_line, "yyyy-MM-dd HH:mm"));
        }


        if (!TextUtils.isEmpty(mTask.start_time)) {
            mPlanStartCalendar = Calendar.getInstance();
            mPlanStartCalendar.setTime(DateUtil.getDate(mTask.start_time, "yyyy-MM-dd HH:mm"));
        } else {
            mPlanStartCalendar = null;

        }
        // Taken as a local copy so that the time step uses the start calendar built here, even if
        // the field is rebuilt before the date callback fires.
        final Calendar finalPlanStartCalendar = mPlanStartCalendar;
        DatePickerUtil.endDatePicker(getSupportFragmentManager(), mPlanStartCalendar, mPlanEndCalendar, true, new DatePickerUtil.DateSetListener() {
            @Override
            public void onDateSet(int year, int month, int day) {
                mPlanEndCalendar.set(Calendar.YEAR, year);
                mPlanEndCalendar.set(Calendar.DAY_OF_MONTH, day);
                mPlanEndCalendar.set(Calendar.MONTH, month);
                mPlanEndCalendar.set(Calendar.SECOND, 0);
                mPlanEndCalendar.set(Calendar.MINUTE, 0);
                choosePlanEndTime(finalPlanStartCalendar, mPlanEndCalendar);
            }

            // Clearing sends an empty deadline and keeps the stored start time; the flag false
            // marks this as an end time change.
            @Override
            public void onClear() {
                mPresenter.updateStartEndTime(mTaskId, mTask.start_time, "", false, null);
            }
        });
    }

    /**
     * The parameter shadows the field of the same name, so the picker's lower bound is the
     * snapshot passed in from choosePlanEndDate.
     */
    private void choosePlanEndTime(Calendar mPlanStartCalendar, final Calendar endTime) {
        DatePickerUtil.endTimePicker(getSupportFragmentManager(), mPlanStartCalendar, endTime, true, false, false, new DatePickerUtil.OnTimeSetListener() {
            @Override
            public void onTimeSet(int hour, int minute, int second) {
                endTime.set(Calendar.HOUR_OF_DAY, hour);
                String end_str = DateUtil.getStr(endTime.getTime(), "yyyy-MM-dd HH:mm:ss");

                // With no start time, only the end is sent. Otherwise the pair must pass the check
                // with the stored start first. A failure shows a message and redraws the deadline
                // from the unchanged mTask.
                if (TextUtils.isEmpty(mTask.start_time)) {
                    mPresenter.updateStartEndTime(mTaskId, null, end_str, false, null);
                } else if (Boolean.valueOf(DateUtil.checkStartEndTime(mTask.start_time, end_str, "yyyy-MM-dd HH:mm:ss"))) {
                    mPresenter.updateStartEndTime(mTaskId, mTask.start_time, end_str, false, null);
                } else {
                    showMsg(R.string.not_front_begin_time);
                    renderDeadline(mTask);
                }

            }

            @Override
            public void onClear() {

            }
        });
    }



    /**
     * The flag matches the one the pickers send: true stores and redraws only the start time,
     * false only the deadline, so the other value in the call is ignored.
     */
    @Override
    public void updateTime(boolean timeLock, String startTime, String endTime) {
        if (timeLock) {
            mTask.start_time = startTime;
            renderStartTime(mTask);
        } else {
            mTask.dead_line = endTime;
            renderDeadline(mTask);
        }
    }

    @Override
    public void showErrDialog(final UpdateTaskStartEndTimeData updateTaskStartEndTimeData, final String startTime, final String endTime, final boolean timeLock) {
        if (updateTaskStartEndTimeData.update_types != null && updateTaskStartEndTimeData.update_types.length != 0) {
            if (updateTaskStartEndTimeData.update_types.length == 2) {
                // The start string must be in the full seconds format sent by the pickers. It is
                // reparsed and reformatted into the shorter month, day and time pattern used in
                // the first list item.
                String date = DateUtil.getStr(DateUtil.getDate(startTime, "yyyy-MM-dd HH:mm:ss"), "MM月dd日 HH:mm");
                String[] items = new String[]{getString(R.string.all_sub_not_front_parent, date), getString(R.string.parent_start_set_sub_start)};

                new DialogBuilder(this)
                        .showPositiveButton(true)
                        .showNegativeButton(true)
                        .positiveText(R.string.change)
                        .items(items)
                        .title(R.string.parent_start_after_sub)
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                renderStartTime(mTask);
                                renderDeadline(mTask);
                            }
                        })
                        .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                // Resends the same start and end, but with time_lock taken from
                                // the server data and not from the first request, together with
                                // the selected update type as a string. Returning true lets the
                                // dialog accept the selection.
                                mPresenter.updateStartEndTime(mTaskId, startTime, endTime, updateTaskStartEndTimeData.time_lock, String.valueOf(updateTaskStartEndTimeData.update_types[which]));
                                return true;
                            }
                        })
                        .show();
            } else if (updateTaskStartEndTimeData.update_types.length == 1) {
                switch (updateTaskStartEndTimeData.update_types[0]) {
                    case 3:
                        new DialogBuilder(this)
                                .showPositiveButton(true)
                                .showNegativeButton(true)
                                .positiveText(R.string.change)
                                .title(R.string.perent_end_before_sub)
                                .content(R.string.perent_end_before_sub_info)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        mPresenter.updateStartEndTime(mTaskId, startTime, endTime, updateTaskStartEndTimeData.time_lock, String.valueOf(updateTaskStartEndTimeData.update_types[0]));
                                    }
                                })
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        renderStartTime(mTask);
                                        renderDeadline(mTask);
                                    }
                                })
                                .show();
                        break;
                    case 4:
                        new DialogBuilder(this)
                                .showPositiveButton(true)
                                .showNegativeButton(true)
                                .positiveText(R.string.change)
                                .title(R.string.sub_start_before_parent)
                                .content(R.string.sub_start_before_parent_info)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        mPresenter.updateStartEndTime(mTaskId, startTime, endTime, updateTaskStartEndTimeData.time_lock, String.valueOf(updateTaskStartEndTimeData.update_types[0]));
                                    }
                                })
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        renderStartTime(mTask);
                                        renderDeadline(mTask);
                                    }
                                })
                                .show();
                        break;
                    case 5:
                        new DialogBuilder(this)
                                .showPositiveButton(true)
                                .showNegativeButton(true)
                                .positiveText(R.string.change)
                                .title(R.string.sub_end_after_parent)
                                .content(R.string.sub_end_after_parent_info)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        mPresenter.updateStartEndTime(mTaskId, startTime, endTime, updateTaskStartEndTimeData.time_lock, String.valueOf(updateTaskStartEndTimeData.update_types[0]));
                                    }
                                })
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        renderStartTime(mTask);
                                        renderDeadline(mTask);
                                    }
                                })
                                .show();
                        break;
                }

            }
        }
    }

    private void scrollToCommentArea() {
        if (mSelectViewPagePos != 0) {
            mIdStickynavlayoutViewpager.setCurrentItem(0);
        }
        // The 50 ms delay lets a page switch finish laying out before the top view's measured
        // height is read. The sticky layout is then scrolled by exactly that height.
        mIdStickynavlayoutViewpager.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSnl.smoothScrollTo(0, mIdStickynavlayoutTopview.getMeasuredHeight());
            }
        }, 50);
    }

    private void showSelectSeekBar(View anchor) {
        // mControl.value must parse as an integer, or parseInt throws before the popup appears.
        // The popup is positioned below the toolbar's measured height.
        TaskControlSeekBarPopupWindow popupWindow = new TaskControlSeekBarPopupWindow(this, Integer.parseInt(mControl.value));
        popupWindow.showPop(anchor, mToolbar.getMeasuredHeight());
        popupWindow.setOnProgressChangeListener(new CustomSeekBar.onProgressChangeListener() {
            @Override
            public void onProgressChange(int progress) {
                // Each progress step only updates the local list and refreshes the adapter for
                // live display. The value is sent to the presenter once, when the drag ends.
                mTaskCustomControls.get(mUpdateControlPos).value = String.valueOf(progress);
                mControlAdapter.notifyDataSetChanged();
            }

            @Override
            public void onDragEnd(int progress) {

                mPresenter.updateControlValue(mTaskId, mTaskCustomControls.get(mUpdateControlPos), String.valueOf(progress), false);
            }
        });
    }

    private void showSelectStarBar(View anchor) {
        TaskControlStarPopupWindow popupWindow = new TaskControlStarPopupWindow(this, Float.parseFloat(mControl.value), mControl.controlName);
        popupWindow.showPop(anchor, mToolbar.getMeasuredHeight());
        popupWindow.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {
                // Keeps only the first character of the float's text as the new value; for
                // example, a mark of 3.5 becomes "3.5", then "3", and is sent as "3".
                mPresenter.updateControlValue(mTaskId, mTaskCustomControls.get(mUpdateControlPos), String.valueOf(Integer.parseInt(String.valueOf(mark).substring(0, 1))), false);
            }
        });
    }

    private void scrollInputSubTask() {
        // Delayed by 50 ms so the header and sub task list have been measured. The scroll target
        // is the header height minus the list height, plus one row for each unfinished sub task
        // beyond three.
        mRvSubTask.postDelayed(new Runnable() {
            @Override
            public void run() {
                mTopHeight = mLlTop.getMeasuredHeight();
                int subTaskHeghit = mRvSubTask.getMeasuredHeight();
                int subHeight;
                int flag = mTask.sub_count - mTask.completed_num;
                // every open sub task beyond the third adds one 48dp row
                if (flag > 3) {
                    // For example, 8 sub tasks with 2 completed gives 6 open, so (6 - 3) * 48 =
                    // 144 dp is converted to pixels and added to the scroll.
                    subHeight = DisplayUtil.dp2Px((flag - 3) * 48);
                } else {
                    subHeight = 0;
                }
                int scrollHeight = mTopHeight - subTaskHeghit + subHeight;
                mSnl.scrollTo(0, scrollHeight);
            }
        }, 50);
    }

    /**
     * The position argument is not read. Every call builds a new selector with this activity and
     * the task id as the target, capped at 10 files, with video and link files enabled.
     */
    private void showSelectWayDialog(int position) {
        selectFragment = new SelectFileV4Fragment.Builder(getSupportFragmentManager(), NewTaskDetailCheckListActivity.class, mTaskId)
                .setMaxSelectCount(10)
                .setShowVideoFile(true)
                .setShowLinkFile(true)
                .create();
        selectFragment.show();
    }

    private void addCheckDetailScrollTop() {
        // Scrolls past the header plus a fixed 26 dp and past the whole check list. It reads
        // measured heights right away, so it assumes layout has already run; for example, a 400 px
        // header, a 52 px offset and a 300 px list scroll to 752 px.
        mTopHeight = mLlTop.getMeasuredHeight() + DisplayUtil.dp2Px(26.0F);
        int heighTodeatil = mRvCheckList.getMeasuredHeight();
        int scrollHeight = mTopHeight + heighTodeatil;
        mSnl.scrollTo(0, scrollHeight);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The short-circuit means that once the drag helper consumes an event, super is never
        // called and normal views do not receive it.
        return mDragHelper.onTouch(ev) || super.dispatchTouchEvent(ev);
    }

    private void showSelectAreaWindow(int areaType) {
        mSelectAreaDialog = Bundler.selectAreaDialogFragment(areaType, "", NewTaskDetailCheckListActivity.class).create();
        mSelectAreaDialog.show(getSupportFragmentManager(), "");
        // The city and area fields are reset after the dialog is shown, so any values left from an
        // earlier selection are dropped before new ones arrive.
        clearCityData();
    }

    private void clearCityData() {
        mCityValue = "";
        mLastCityId = "";
        mProvince = "";
        mCity = "";
        mArea = "";
        mProvinceId = "";
        mCityId = "";
        mAreaId = "";
    }

    /**
     * Opens a multi-choice dialog for a control whose option keys build a string of '0' and '1'
     * characters. Options already chosen are marked by matching each option key against
     * getOptionSelectIndexBinary; the inner loop stops at the first match. The neutral button
     * clears the value by sending an empty string.
     */
    private void showCheckBoxDialog(final TaskCustomControl control) {
        final boolean[] booleans = new boolean[control.options.size()];
        String[] items = new String[control.options.size()];
        // The cast assumes getOptionSelectIndexBinary returns an ArrayList; if its result is some
        // other List type, this line throws ClassCastException.
        ArrayList<String> selectPos = (ArrayList<String>) control.getOptionSelectIndexBinary();
        ArrayList<Integer> initSelectItems = new ArrayList<>();
        for (int i = 0; i < control.options.size(); i++) {
            items[i] = control.options.get(i).value;
            for (int j = 0; j < selectPos.size(); j++) {
                if (control.options.get(i).key.equals(selectPos.get(j))) {
                    booleans[i] = true;
                    initSelectItems.add(i);
                    break;
                } else {
                    booleans[i] = false;
                }
            }
        }
        new DialogBuilder(this)
                .title(control.controlName)
                .items(items)
                .cancelable(true)
                .neutralText(R.string.clear)
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        mPresenter.updateControlValue(mTaskId, control, "", true);
                    }
                })
                .itemsCallbackMultiChoice(initSelectItems.toArray(new Integer[initSelectItems.size()]), new MaterialDialog.ListCallbackMultiChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                        StringBuilder sb = new StringBuilder();
                        ArrayList<String> strs = new ArrayList<>();
                        // Positions outside the options list are skipped, so only real option keys
                        // are collected.
                        for (Integer integer : which) {
                            if (integer < control.options.size()) {
                                strs.add(control.options.get(integer).key);
                            }
                        }
                        String first = "";
                        if (strs.size() > 0) {
                            // Collections.max on strings compares them as text, so "100" beats
                            // "10" and "1"; the longest key of this form becomes the starting
                            // pattern.
                            sb.append(Collections.max(strs));
                            first = Collections.max(strs);
                        }
                        // Each shorter selected key sets a '1' at the position given by the length
                        // difference. Example: keys "1" and "100" are selected, so sb starts as
                        // "100", and "1" gives index 3 - 1 = 2, making "101". Keys as long as the
                        // maximum change nothing.
                        for (Integer w : which) {
                            if (w < control.options.size() && control.options.get(w).key.length() < first.length()) {
                                int index = first.length() - control.options.get(w).key.length();
                                if (index < sb.length())
                                    sb.replace(index, index + 1, "1");
                            }
                        }
                        // An empty selection sends an empty string, the same value the clear
                        // button sends.
                        mPresenter.updateControlValue(mTaskId, control, sb.toString(), true);
                        return true;
                    }
                }).show();
    }

    /**
     * Opens a single-choice dialog for a control, with the current value preselected. Values are
     * compared as numbers, so "1" and "1.0" match; both the value and each key must parse as
     * floats. With no match selectPos stays -1 and nothing is preselected.
     */
    private void showRadioDialog(final TaskCustomControl control) {
        ArrayList<String> strs = new ArrayList<>();
        int selectPos = -1;
        for (int i = 0; i < control.options.size(); i++) {
            strs.add(control.options.get(i).value);
            if (!TextUtils.isEmpty(control.value) && Float.parseFloat(control.value) == Float.parseFloat(control.options.get(i).key)) {
                selectPos = i;
            }
        }
        new DialogBuilder(this)
                .items(strs)
                .cancelable(true)
                .title(control.controlName)
                .neutralText(R.string.clear)
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        mPresenter.updateControlValue(mTaskId, control, "", true);
                    }
                })
                .itemsCallbackSingleChoice(selectPos, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int index, CharSequence text) {
                        // A negative index means nothing was chosen, so no update is sent;
                        // otherwise the chosen option's key becomes the value.
                        if (index >= 0)
                            mPresenter.updateControlValue(mTaskId, control, String.valueOf(control.options.get(index).key), true);
                        return true;
                    }
                })
                .build().show();
    }

    /**
     * Chains a date picker into a time picker, both working on a fresh mCalendar set to the
     * current time. The chosen date is stored first, then hour and minute, and the result is sent
     * as "yyyy-MM-dd HH:mm". The clear callbacks do nothing, so clearing either picker leaves the
     * control unchanged.
     */
    private void showDateTimePicker() {
        mCalendar = Calendar.getInstance(Locale.CHINA);
        DatePickerUtil.datePicker(getSupportFragmentManager(), mCalendar, false, new DatePickerUtil.DateSetListener() {
            @Override
            public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
                mCalendar.set(Calendar.YEAR, year);
                mCalendar.set(Calendar.MONTH, monthOfYear);
                mCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                DatePickerUtil.timePicker(getSupportFragmentManager(), mCalendar, true, false, new DatePickerUtil.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(int hourOfDay, int minute, int second) {
                        mCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        mCalendar.set(Calendar.MINUTE, minute);
                        mPresenter.updateControlValue(mTaskId, mTaskCustomControls.get(mUpdateControlPos),
                                mSdfDateTime.format(mCalendar.getTime()), false);
                    }

                    @Override
                    public void onClear() {
                    }
                });
            }

            @Override
            public void onClear() {
            }
        });
    }

    /**
     * Sets a date control using only the date picker; the time fields in mCalendar are kept but
     * not shown in the "yyyy-MM-dd" result. Clearing does nothing.
     */
    private void showDatePicker() {
        mCalendar = Calendar.getInstance(Locale.CHINA);
        DatePickerUtil.datePicker(getSupportFragmentManager(), mCalendar, false, new DatePickerUtil.DateSetListener() {
            @Override
            public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
                mCalendar.set(Calendar.YEAR, year);
                mCalendar.set(Calendar.MONTH, monthOfYear);
                mCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                mPresenter.updateControlValue(mTaskId, mTaskCustomControls.get(mUpdateControlPos), mSdfDate.format(mCalendar.getTime()), false);
            }

            @Override
            public void onClear() {

            }
        });
    }

    /**
     * Builds the entries of the bottom menu. Each entry carries an id separate from its position;
     * for example id 9 is listed before ids 7 and 8. Code that handles a tap should match on the
     * id, not on the list position.
     */
    @Override
    protected void initData() {
        //bottomMenu
        mBottomSheetEntities.add(new TitleBottomSheetEntity(0, getString(R.string.menu_task_detail_add_subtask), R.drawable.ic_add_subtask_mid));
        mBottomSheetEntities.add(new TitleBottomSheetEntity(1, getString(R.string.add_check_list), R.drawable.ic_btn_add_check_list_mid));
        mBottomSheetEntities.add(new TitleBottomSheetEntity(2, getString(R.string.menu_add_task_tag), R.drawable.ic_label));
        mBottomSheetEntities.add(new TitleBottomSheetEntity(3, getString(R.string.star), R.drawable.task_detail_menu_star));
        // Entries with ids -1 and -2 have no title and no icon.
        mBottomSheetEntities.add(new TitleBottomSheetEntity(-1, "", 0));
        mBottomSheetEntities.add(new TitleBottomSheetEntity(4, getString(R.string.menu_task_detail_notice_open), R.drawable.task_detail_menu_remind));
        mBottomSheetEntities.add(new TitleBottomSheetEntity(5, getString(R.string.menu_task_detail_copy), R.drawable.task_detail_menu_copy));
        mBottomSheetEntities.add(new TitleBottomSheetEntity(6, getString(R.string.task_lock), R.drawable.task_detail_menu_locking));
        mBottomSheetEntities.add(new TitleBottomSheetEntity(9, getString(R.string.get_qr_code), R.drawable.ic_message_qr_code));
        mBottomSheetEntities.add(new TitleBottomSheetEntity(-2, "", 0));
        // The exit and delete entries are the only ones given the red font color.
        mBottomSheetEntities.add(new TitleBottomSheetEntity(7, getString(R.string.menu_task_detail_exit), R.drawable.btn_exit_gray, getResources().getColor(R.color.font_red_color)));
        mBottomSheetEntities.add(new TitleBottomSheetEntity(8, getString(R.string.menu_task_detail_delete), R.drawable.task_detail_menu_delete, getResources().getColor(R.color.font_red_color)));
    }

    @Override
    public void onWindowInitialized() {
        super.onWindowInitialized();
        // Both extras are checked in turn; when both are set, "entityid" wins because it is read
        // second. Empty extras are ignored, so mTaskId can stay null if neither is present.
        if (getIntent() != null) {
            if (!TextUtils.isEmpty(getIntent().getStringExtra("mTaskId"))) {
                mTaskId = getIntent().getStringExtra("mTaskId");
                mPresenter.setTaskId(mTaskId);
            }
            if (!TextUtils.isEmpty(getIntent().getStringExtra("entityid"))) {
                mTaskId = getIntent().getStringExtra("entityid");
                mPresenter.setTaskId(mTaskId);
            }
        }
        //time picker str list
        for (int i = 0; i < 24; i++) {
            mTimeStrs.add(i + ":00");
        }
        // Data is only requested after the task id has been handed to the presenter.
        mPresenter.getData();
    }

    @Override
    public void hideRefresh() {
        // Only stops the refresh indicator if it is actually spinning.
        if (mSwipeRefresh != null && mSwipeRefresh.isRefreshing())
            mSwipeRefresh.postRefreshing(false);
    }

    @Override
    public void renderTaskDetail(Task task) {
        mTask = task;
        //自定义控件
        mControlAdapter.setEntityIdName(mTaskId, task.task_name);

        if (mTaskAttachmentAdapter != null) {
            mTaskAttachmentAdapter.setTaskName(mTask.task_name);
        }

        if (mTaskCommentView != null) {
            mTaskCommentView.setMembers(getTaskAllMembers());
        }

        mSnl.setVisibility(View.VISIBLE);
        mRlComment.setVisibility(View.VISIBLE);
        mRlNoPermission.setVisibility(View.GONE);

        // Description placeholder text depends on edit permission; the same canEditDescription
        // result also decides whether custom controls can be edited.
        if (mPresenter.canEditDescription()) {
            mReDescription.setPlaceholder(getString(R.string.add_description));
        } else {
            mReDescription.setPlaceholder(getString(R.string.not_add_description));
        }

        renderChargeUser(task);
        renderDeadline(task);
        renderStartTime(task);
        renderLinkFolder(task);
        renderLinkParentTask(task);
        renderTitle(task);
        renderDescription(task);
        renderMembers(task);
        renderSubTaskNum(task);
        renderStar(task);
        renderStatus(task);
        renderTag(task);
        rendetTopProjectView(task);
        mControlAdapter.setHasPermission(mPresenter.canEditDescription());
        mCheckItemAdapter.setHasPermissonEdit(mPresenter.canEditCheckDetailList());
        renderTaskAttachments(task);
        renderTaskSourceType(task);
    }

    /**
     * Shows the source row only for sourceType 1, 2 or 3, each inserting its own label into the
     * same template; any other value hides the row.
     */
    private void renderTaskSourceType(Task task) {
        mRlSourceType.setVisibility(View.VISIBLE);
        switch (task.sourceType) {
            case 1:
                mTvSourceType.setText(getString(R.string.task_from_type, getString(R.string.schedule)));
                break;
            case 2:
                mTvSourceType.setText(getString(R.string.task_from_type, getString(R.string.trend)));
                break;
            case 3:
                mTvSourceType.setText(getString(R.string.task_from_type, getString(R.string.work_sheet_row)));
                break;
            default:
                mRlSourceType.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Stores the attachment count and the converted attachment list, then sets the attachment row
     * text, color and arrow. Edit permission only changes the empty-state text (upload prompt
     * versus no-attachments text). A non-empty list shows the count in blue with a right arrow; a
     * null list does not refresh the adapter.
     */
    private void renderTaskAttachments(Task task) {
        mTaskAttachmentCount = task.attachmentCount;
        mTaskAttachments = RnModelUtil.rn2JavaData(task.attachments);
        Drawable leftDrawable = ContextCompat.getDrawable(this, R.drawable.ic_task_attachment);
        Drawable rightDrawable = null;
        if (mPresenter.canEditAttachments()) {
            if (task.attachments == null) {
                mTvAttachmentInfo.setText(getString(R.string.upload_attachment));
                mTvAttachmentInfo.setTextColor(res().getColor(R.color.tab_unselected_gray));
                rightDrawable = null;
            } else if (task.attachments.size() == 0) {
                mTvAttachmentInfo.setText(getString(R.string.upload_attachment));
                mTvAttachmentInfo.setTextColor(res().getColor(R.color.tab_unselected_gray));
                mTaskAttachmentAdapter.setUploadInfos(RnModelUtil.rn2JavaData(task.attachments));
                rightDrawable = null;
            } else {
                mTvAttachmentInfo.setText(getString(R.string.task_attachments_num, task.attachmentCount));
                mTvAttachmentInfo.setTextColor(res().getColor(R.color.blue_lorbedor));
                mTaskAttachmentAdapter.setUploadInfos(RnModelUtil.rn2JavaData(task.attachments));
                rightDrawable = ContextCompat.getDrawable(this, R.drawable.ic_arrow_center_right);
            }
        } else {
            if (task.attachments == null) {
                mTvAttachmentInfo.setText(getString(R.string.up_upload_attachments));
                mTvAttachmentInfo.setTextColor(res().getColor(R.color.tab_unselected_gray));
                rightDrawable = null;
            } else if (task.attachments.size() == 0 || task.attachments == null) {
                mTvAttachmentInfo.setText(getString(R.string.up_upload_attachments));
                mTvAttachmentInfo.setTextColor(res().getColor(R.color.tab_unselected_gray));
                mTaskAttachmentAdapter.setUploadInfos(RnModelUtil.rn2JavaData(task.attachments));
                rightDrawable = null;
            } else {
                mTvAttachmentInfo.setText(getString(R.string.task_attachments_num, task.attachmentCount));
                mTvAttachmentInfo.setTextColor(res().getColor(R.color.blue_lorbedor));
                mTaskAttachmentAdapter.setUploadInfos(RnModelUtil.rn2JavaData(task.attachments));
                rightDrawable = ContextCompat.getDrawable(this, R.drawable.ic_arrow_center_right);
            }
        }
        mTvAttachmentInfo.setCompoundDrawables(leftDrawable, null, rightDrawable, null);
    }

    @Override
    public void rendetTopProjectView(Task task) {
        // The board label appears only when the task has a stage id and shows the stage name.
        if (!TextUtils.isEmpty(task.stage_id)) {
            mTvWatchBoard.setVisibility(View.VISIBLE);
            mTvWatchBoard.setText(task.stage_name);
        } else {
            mTvWatchBoard.setVisibility(View.GONE);
        }
        // Parent task takes priority over folder, then project name, then the personal-project
        // fallback. When parent_task_id is set, parent_task must not be null, as its name is read
        // here.
        if (!TextUtils.isEmpty(task.parent_task_id)) {
            Drawable left = getResources().getDrawable(R.drawable.btn_back_gray);
            ImageUtil.changeDrawableColor(left, getResources().getColor(R.color.text_gray_9e));
            mTvFolder.setCompoundDrawables(left, null, null, null);
            mTvFolder.setText(getString(R.string.task_detail_parent_template, task.parent_task.task_name));
        } else {
            if (task.folder != null) {
                Drawable left = getResources().getDrawable(R.drawable.ic_project);
                mTvFolder.setCompoundDrawables(left, null, null, null);
                mTvFolder.setText(getString(R.string.task_detail_folder_template, task.folder.folder_name));
            } else if (!TextUtils.isEmpty(task.project_name)) {
                Drawable left = getResources().getDrawable(R.drawable.ic_task_internet);
                mTvFolder.setCompoundDrawables(left, null, null, null);
                mTvFolder.setText(getString(R.string.task_detail_project_template, task.project_name));
            } else {
                Drawable left = getResources().getDrawable(R.drawable.ic_task_internet);
                mTvFolder.setCompoundDrawables(left, null, null, null);
                mTvFolder.setText(getString(R.string.task_detail_project_template, getString(R.string.personal_project_with_friend)));
            }
        }
        // The label texts change width, so the wrapping container is asked to lay itself out
        // again.
        mLlProject.requestLayout();
    }

    private void renderTag(Task task) {
        // Tags are converted to view models; an empty result hides the whole tag row.
        List<TaskTagVM> tagVMs = VMUtil.toVMList(task.mTaskTags, TaskTagVM.class);
        if (tagVMs.size() > 0) {
            mLlTag.setVisibility(View.VISIBLE);
            mTgTaskTag.setTagList(tagVMs);
        } else {
            mLlTag.setVisibility(View.GONE);
        }
    }

    /**
     * Reverses the visibility set by renderTaskDetail, hiding the content and comment bar and
     * showing the no-permission view. invalidateOptionsMenu makes the options menu rebuild for
     * this state.
     */
    @Override
    public void showNoPermissionView() {
        invalidateOptionsMenu();
        mSnl.setVisibility(View.GONE);
        mRlComment.setVisibility(View.GONE);
        mRlNoPermission.setVisibility(View.VISIBLE);
    }

    @Override
    public void showQueryingError(String errorMsg) {
        // The long snackbar joins the fixed failure text and the error message on two lines; its
        // retry action calls getData again, the same entry point used at startup.
        Snackbar.make(mSnl, getString(R.string.task_get_detail_fail) + "\n" + errorMsg, Snackbar.LENGTH_LONG)
                .setAction(R.string.retry, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.getData();
                    }
                }).show();
    }

    @Override
    public void onTaskCommentDeleted() {
        // File and log views are refreshed only if they have been attached, then the comment count
        // is lowered and redrawn.
        if (mTaskFileView != null) {
            mTaskFileView.refresh();
        }
        if (mTaskLogView != null) {
            mTaskLogView.refresh();
        }
        mCommentCount--;
        updateCount();
    }

    @Override
    public void showTitleInputDialog() {
        // Does nothing when the user cannot edit the title.
        if (!mPresenter.canEditTitle()) return;
        new DialogBuilder(this)
                .title(R.string.task_enter_task_title)
                .input("", mPresenter.getTask().task_name, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        // Blank input is ignored; inputRange also limits the text to 1 to 100
                        // characters before the callback runs.
                        if (StringUtil.isBlank(input.toString())) {
                            return;
                        }
                        mPresenter.editTitle(input.toString());
                    }
                }).inputRange(1, 100).show();
    }


    @Override
    public void showSubTaskTitleInputDialog() {
        new DialogBuilder(this)
                .title(R.string.enter_subtask_title)
                .input("", "", false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        // Input that StringUtil.isBlank rejects, such as spaces only, never
                        // reaches the presenter.
                        if (StringUtil.isBlank(input.toString())) {
                            return;
                        }
                        mPresenter.addSubTask(input.toString());
                    }
                })
                .show();
    }

    @Override
    public void gotoCharUserSelectPage() {
        // Without permission the tap is ignored with no message.
        if (!mPresenter.canEntrust()) {
            return;
        }

        // The current charge user is handed to the picker through mShieldContactList.
        ArrayList<Contact> selectedPersons = new ArrayList<>();
        selectedPersons.add(mPresenter.getTask().charge_user);
        // Marks this pick as a charge-user change, unlike the copy dialog's avatar click, which
        // sets the flag to true.
        mSelectCopyCharger = false;
        Bundler.addressBookSelectActivity(20,
                NewTaskDetailCheckListActivity.class, mPresenter.getTask().task_id)
                .mShieldContactList(selectedPersons)
                .start(this);
    }

    @Override
    public void gotoFolderPage() {
        // A task with no folder does nothing here instead of opening an empty project list.
        if (mPresenter.getTask().folder != null) {
            Bundler.projectTaskListActivity(mPresenter.getTask().folder.folder_id).start(this);
        }
    }

    @Override
    public void gotoParentTaskPage() {
        // Same guard as gotoFolderPage: with no parent task the call is a no-op.
        if (mPresenter.getTask().parent_task != null) {
            Bundler.newTaskDetailCheckListActivity(mPresenter.getTask().parent_task.task_id).start(this);
        }
    }

    @Override
    public void gotoDescriptionEditPage() {
        // Passes the presenter's canEditDescription result together with the current description,
        // so the editor gets both the text and the permission.
        Bundler.richTextEditorActivity(NewTaskDetailCheckListActivity.class, mTaskId, mPresenter.canEditDescription())
                .mContent(mPresenter.getTask().des)
                .start(this);
    }

    @Override
    public void gotoLinkFolderPage() {
        if (!mPresenter.canLinkFolder()) {
            return;
        }
        Bundler.linkProjectListActivity(NewTaskDetailCheckListActivity.class, mPresenter.getTask().task_id, mPresenter.getTask().project_id)
                .start(this);
    }

    @Override
    public void gotoLinkParentPage() {
        if (!mPresenter.canLinkParent()) {
            return;
        }
        Bundler.taskParentListActivity(NewTaskDetailCheckListActivity.class, mPresenter.getTask())
                .start(this);
    }

    @Override
    public void showTaskCopyDialog() {
        // Per-checkbox flags: 0 folder, 1 description, 2 attachment, 3 charger, 4 members, 5
        // deadline, 6 tags, 7 subtasks, 8 checklist. The capacity of 8 is only a sizing hint, so
        // key 8 still fits, and keys never put read back as false.
        final SparseBooleanArray booleanArray = new SparseBooleanArray(8);
        final Contact chargeUser = mTask.charge_user;
        final Contact myInfo = mPresenter.getCurUser();
        // Until the charger checkbox changes this, the copy is assigned to the current user.
        currentChargerId = myInfo.contactId;
        mSelectCharger.add(myInfo);
        View customView = LayoutInflater.from(this).inflate(R.layout.dialog_task_copy, null);
        final MaterialEditText etTitle = (MaterialEditText) customView.findViewById(R.id.et_dialog_task_copy_title);
        CheckBox cbFolderId = (CheckBox) customView.findViewById(R.id.cb_dialog_task_copy_folder_id);
        CheckBox cbDesc = (CheckBox) customView.findViewById(R.id.cb_dialog_task_copy_desc);
        CheckBox cbAttachment = (CheckBox) customView.findViewById(R.id.cb_dialog_task_copy_attachment);
        CheckBox cbCharger = (CheckBox) customView.findViewById(R.id.cb_dialog_task_copy_charger);
        // Assigns mIvCharger and wires it in one step; a click marks the copy-charger flow and
        // opens the picker with mSelectCharger as the shielded list.
        RxViewUtil.clicks(mIvCharger = (RoundedImageView) customView.findViewById(R.id.iv_charge_user))
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mSelectCopyCharger = true;
                        Bundler.addressBookSelectActivity(20,
                                NewTaskDetailCheckListActivity.class, mPresenter.getTask().task_id)
                                .mShieldContactList(mSelectCharger)
                                .start(NewTaskDetailCheckListActivity.this);
                    }
                });
        CheckBox cbMembers = (CheckBox) customView.findViewById(R.id.cb_dialog_task_copy_members);
        CheckBox cbDeadline = (CheckBox) customView.findViewById(R.id.cb_dialog_task_copy_deadline);
        CheckBox cbTags = (CheckBox) customView.findViewById(R.id.cb_dialog_task_copy_tags);
        CheckBox cbSubTasks = (CheckBox) customView.findViewById(R.id.cb_dialog_task_copy_subtask);
        CheckBox cbChecklist = (CheckBox) customView.findViewById(R.id.cb_dialog_task_copy_checklist);
        ImageLoader.displayAvatar(this, myInfo.avatar, mIvCharger);
        // append leaves the cursor after the suggested title; for a task named "Report" the field
        // holds "Report-" followed by the task_copy string.
        etTitle.append(mPresenter.getTask().task_name + "-" + getString(R.string.task_copy));

        // The dialog is shown before the Rx listeners below are attached. RxBinding emits each
        // widget's current state on subscribe, so the positive button and booleanArray are set at
        // once, not only after the first change.
        final MaterialDialog dialog = new DialogBuilder(this)
                .customView(customView, true)
                .title(R.string.menu_task_detail_copy)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        String taskTitle = etTitle.getText().toString();
                        // The arguments do not follow index order: description 1, folder 0,
                        // members 4, deadline 5, subtasks 7, attachment 2, checklist 8, then
                        // currentChargerId, then tags 6. Keep this mapping aligned with copyTask's
                        // parameter order when adding options.
                        mPresenter.copyTask(taskTitle,
                                booleanArray.get(1),
                                booleanArray.get(0),
                                booleanArray.get(4),
                                booleanArray.get(5),
                                booleanArray.get(7),
                                booleanArray.get(2),
                                booleanArray.get(8),
                                currentChargerId,
                                booleanArray.get(6));
                    }
                })
                .show();

        RxTextView.textChangeEvents(etTitle)
                .subscribe(new Action1<TextViewTextChangeEvent>() {
                    @Override
                    public void call(TextViewTextChangeEvent textViewTextChangeEvent) {
                        String text = textViewTextChangeEvent.text().toString();
                        // Keeps the positive button disabled while the title is blank, so copyTask
                        // never receives an empty title.
                        dialog.getActionButton(DialogAction.POSITIVE).setEnabled(!StringUtil.isBlank(text));
                    }
                });

        RxCompoundButton.checkedChanges(cbFolderId)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        booleanArray.put(0, aBoolean);
                    }
                });
        RxCompoundButton.checkedChanges(cbDesc)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        booleanArray.put(1, aBoolean);
                    }
                });
        RxCompoundButton.checkedChanges(cbAttachment)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        booleanArray.put(2, aBoolean);
                    }
                });
        RxCompoundButton.checkedChanges(cbCharger)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        // The charger choice reaches copyTask only through currentChargerId, which
                        // this listener sets.
                        booleanArray.put(3, aBoolean);
                        // Checked keeps the original charge user and hides the avatar picker.
                        // Unchecked reverts to the current user and redraws the current user's
                        // avatar, replacing any avatar shown earlier.
                        if (aBoolean) {
                            mIvCharger.setVisibility(View.GONE);
                            currentChargerId = chargeUser.contactId;
                        } else {
                            mIvCharger.setVisibility(View.VISIBLE);
                            currentChargerId = myInfo.contactId;
                            ImageLoader.displayAvatar(NewTaskDetailCheckListActivity.this, myInfo.avatar, mIvCharger);
                        }
                    }
                });
        RxCompoundButton.checkedChanges(cbMembers)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        booleanArray.put(4, aBoolean);
                    }
                });
        RxCompoundButton.checkedChanges(cbDeadline)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        booleanArray.put(5, aBoolean);
                    }
                });
        RxCompoundButton.checkedChanges(cbTags)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        booleanArray.put(6, aBoolean);
                    }
                });
        RxCompoundButton.checkedChanges(cbSubTasks)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        booleanArray.put(7, aBoolean);
                    }
                });
        RxCompoundButton.checkedChanges(cbChecklist)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        booleanArray.put(8, aBoolean);
                    }
                });
    }

    @Override
    public void showDeadlinePickDialog() {
        // No dialog appears without deadline permission.
        if (!mPresenter.canEditDeadline()) {
            return;
        }
        new DialogBuilder(this)
                .showPositiveButton(false)
                .showNegativeButton(false)
                .title(R.string.choose_deadline)
                .items(R.array.task_deadline_selection)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        // Dismissed first, because option 4 opens a second picker on top.
                        dialog.dismiss();
                        // Stays null for options 0 and 4, so the shared editDeadline call after
                        // the switch is skipped for them.
                        Calendar calendar = null;
                        switch (position) {
                            case 0:
                                // Option 0 sends an empty date string and returns nothing else.
                                mPresenter.editDeadline("", false);
                                break;
                            case 1:
                                // Option 1 uses today's date.
                                calendar = Calendar.getInstance();
                                break;
                            case 2:
                                calendar = Calendar.getInstance();
                                // Option 2 is tomorrow; Calendar rolls the month over, so Jan 31
                                // becomes Feb 1.
                                calendar.add(Calendar.DAY_OF_MONTH, 1);
                                break;
                            case 3:
                                calendar = Calendar.getInstance();
                                // 6 is Calendar.FRIDAY, so this picks the Friday of the current
                                // week as the calendar's locale defines it, which can be earlier
                                // than today.
                                calendar.set(Calendar.DAY_OF_WEEK, 6);
                                break;
                            case 4:
                                showCustomDeadlinePickDialog();
                                break;
                        }
                        if (calendar != null) {
                            // Every preset is sent as a "yyyy-MM-dd" string built with
                            // DateUtil.getChinaDateStr, and the second argument is always false.
                            mPresenter.editDeadline(DateUtil.getChinaDateStr(calendar.getTime(), "yyyy-MM-dd"), false);
                        }
                    }
                })
                .show();
    }

    @Override
    public void gotoMembersPage() {
        Bundler.taskMemberActivity(NewTaskDetailCheckListActivity.class, mPresenter.getTask(), 0)
                .start(this);
    }

    private void gotoAddTaskTagPage() {
        // Bundler needs an ArrayList, so the result of VMUtil.toVMList is cast to one, and the
        // current tags become the preselected tags.
        ArrayList<TaskTagVM> defaultTagVMS = (ArrayList<TaskTagVM>) VMUtil.toVMList(mPresenter.getTask().mTaskTags, TaskTagVM.class);
        Bundler.addTaskTagActivity(mTaskId, defaultTagVMS).start(this);
    }

    @Override
    public void showCustomDeadlinePickDialog() {
        final SublimePickerFragment mSublimePicker = new SublimePickerFragment();
        // Cancelling does nothing, so the deadline stays as it was.
        mSublimePicker.setCallback(new SublimePickerFragment.Callback() {
            @Override
            public void onCancelled() {

            }

            @Override
            public void onDateTimeRecurrenceSet(SelectedDate selectedDate,
                                                int mHour, int mMinute,
                                                SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                                String recurrenceRule) {
                // Only the selection's start date is used; hour, minute and recurrence are
                // ignored, matching the date-only picker.
                mPresenter.editDeadline(DateUtil.getChinaDateStr(selectedDate.getStartDate().getTime(), "yyyy-MM-dd"), false);
            }
        });
        // Options
        SublimeOptions options = new SublimeOptions();
        // Only the date picker is shown
        options.setPickerToShow(SublimeOptions.Picker.DATE_PICKER);
        options.setDisplayOptions(1);
        // Opens on the existing deadline when there is one, otherwise on today.
        Calendar calendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(mPresenter.getTask().dead_line)) {
            calendar.setTime(DateUtil.getDateFromAPI(mPresenter.getTask().dead_line, "yyyy-MM-dd"));
        }
        options.setDateParams(calendar);
        Pair<Boolean, SublimeOptions> pair = new Pair<>(Boolean.TRUE, options);
        Bundle bundle = new Bundle();
        // The picker fragment reads its options from the bundle key "SUBLIME_OPTIONS", so the key
        // must match what it expects.
        bundle.putParcelable("SUBLIME_OPTIONS", pair.second);
        mSublimePicker.setArguments(bundle);
        mSublimePicker.setStyle(SublimePickerFragment.STYLE_NO_TITLE, 0);
        mSublimePicker.show(getSupportFragmentManager(), SublimePickerFragment.TAG);
    }

    @Override
    public void showDeleteDialog() {
        if (!mPresenter.canDelete()) {
            return;
        }
        MaterialDialog.Builder builder = new DialogBuilder(this)
                .title(R.string.task_delete_confirm);
        final CheckBox checkBox;
        // The delete-subtasks checkbox appears only when unfinished subtasks remain; otherwise the
        // dialog is a plain confirmation.
        if (mPresenter.getTask().getUnFinishedSubTasksCount() > 0) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_task_delete, null);
            checkBox = (CheckBox) view.findViewById(R.id.cb_delete_subtasks);
            builder.customView(view, false);
        } else {
            checkBox = null;
        }
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // With no checkbox the presenter always receives false.
                        mPresenter.deleteTask(checkBox != null && checkBox.isChecked());
                    }
                })
                .show();
    }

    @Override
    public void showNewDeleteDialog() {
        if (!mPresenter.canDelete()) {
            return;
        }
        // Decides the layout: with unfinished subtasks the builder's own three choices are used
        // and the standard buttons are hidden; without them a plain delete/cancel pair is shown.
        boolean hasSubTask = mPresenter.getTask().getUnFinishedSubTasksCount() > 0;
        mDialog = new DialogDeleteTaskProjectBuilder(this)
                .setContent(R.string.delete_task_warn_info)
                .setOnlyDeleteText(R.string.only_delete_current_task)
                .setDeleteAllText(R.string.delete_all_tasks)
                .setCancelText(R.string.cancel)
                .setHasSubTask(hasSubTask)
                .onClickCallBack(new DialogDeleteTaskProjectBuilder.OnClickCallback() {
                    @Override
                    public void onDeleteCurrentClick() {
                        // Deletes only this task and leaves its subtasks.
                        mPresenter.deleteTask(false);
                    }

                    @Override
                    public void onDeleteAllClick() {
                        // Deletes this task together with its subtasks.
                        mPresenter.deleteTask(true);
                    }

                    @Override
                    public void oncancelClick() {
                        dismisDialog();
                    }
                })
                .showNegativeButton(!hasSubTask)
                .showPositiveButton(!hasSubTask)
                .positiveColor(res().getColor(R.color.red))
                .positiveText(hasSubTask ? null : getString(R.string.menu_task_detail_delete))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The standard positive button exists only when there are no subtasks, so
                        // it deletes just this task.
                        mPresenter.deleteTask(false);
                    }
                })
                .negativeColor(res().getColor(R.color.blue_lorbedor_sky))
                .negativeText(hasSubTask ? null : getString(R.string.cancel))
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dismisDialog();
                    }
                })
                .canceledOnTouchOutside(false)
                .title(R.string.dialog_delete_task_title)
                .build();
        // Stored in mDialog before showing, so the cancel callbacks can dismiss this exact
        // instance.
        mDialog.show();
    }

    private void dismisDialog() {
        // Clearing the field afterwards keeps a second call harmless.
        if (mDialog != null) mDialog.dismiss();
        mDialog = null;
    }

    @Override
    public void showExitDialog() {
        if (!mPresenter.canExit()) {
            return;
        }
        new DialogBuilder(this)
                .title(R.string.task_exit_confirm)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        mPresenter.exitTask();
                    }
                })
                .show();
    }

    @Override
    public void renderChargeUser(Task task) {
        // Reads charge_user without a null check, so the task passed in must carry a charge user.
        ImageLoader.displayCircleImage(this, task.charge_user.avatar, R.drawable.default_avatar, mIvChargeUser);
        mTvChargeUser.setText(task.charge_user.fullName);
    }

    @Override
    public void renderTitle(Task task) {
        mTvTitle.setText(task.task_name);
        if (mTaskCommentView != null) {
            mTaskCommentView.setTaskName(task.task_name);
        }
    }

    @Override
    public void renderDescription(Task task) {
        // A null or empty description still calls setHtml(""), which clears text left from an
        // earlier render.
        if (!TextUtils.isEmpty(task.des)) {
            mReDescription.setHtml(task.des);
        } else {
            mReDescription.setHtml("");
        }
    }

    @Override
    public void renderMembers(final Task task) {
        // Unapproved members come first, so they take the visible slots before official members.
        List<TaskMember> members = new ArrayList<>();
        members.addAll(task.getUnApprovedMembers());
        members.addAll(task.getOfficialMembers());
        // distinct drops a member found in both lists, and limit keeps the first six. For example,
        // 3 unapproved and 5 official with one in both gives 7 distinct, and the first 6 are
        // shown. toList emits one list even when empty.
        Observable.from(members)
                .distinct()
                .limit(6)
                .toList()
                .subscribe(new Action1<List<TaskMember>>() {
                    @Override
                    public void call(List<TaskMember> taskMembers) {
                        mMemberLayoutAdapter.setData(taskMembers);
                        int unApprovedCount = task.getUnApprovedMembers().size();
                        // The pending-approval badge replaces the member count only for users
                        // allowed to approve or reject, and only when someone is waiting.
                        if (mPresenter.canApplyRejectMember() && unApprovedCount > 0) {
                            mTvTaskMemberCount.setVisibility(View.GONE);
                            mTvUnApprove.setVisibility(View.VISIBLE);
                            mTvUnApproveCount.setVisibility(View.VISIBLE);
                            mTvUnApproveCount.setText(String.valueOf(unApprovedCount));
                            mTvUnApproveCount.setBackground(1000, android.graphics.Color.RED);
                            mLlMembersEmpty.setVisibility(View.GONE);
                        } else {
                            mTvTaskMemberCount.setVisibility(View.VISIBLE);
                            mTvUnApprove.setVisibility(View.GONE);
                            mTvUnApproveCount.setVisibility(View.GONE);
                            // 已审核人员
                            if (task.getOfficialMembers().size() > 0) {
                                mLlMembers.setVisibility(View.VISIBLE);
                                mLlMembersEmpty.setVisibility(View.GONE);
                                // The count uses the full official list, not the six shown; 9
                                // official members show six avatars and a count of 9.
                                mTvTaskMemberCount.setText(getString(R.string.task_joiner_count, task.getOfficialMembers().size()));
                            } else {
                                mLlMembers.setVisibility(View.GONE);
                                mLlMembersEmpty.setVisibility(View.VISIBLE);
                                // With no official members the count label becomes an add-members
                                // prompt and the empty placeholder replaces the avatar row.
                                mTvTaskMemberCount.setText(R.string.add_joiner);
                            }
                        }
                    }
                });

    }

    @Override
    public void renderCompleteTime(Task task) {
        // Copies the new completion time into mTask before updateStatus, so the status refresh
        // reads the updated value.
        mTask.completed_time = task.completed_time;
        mTvFinishTime.setText(getString(R.string.actual_finish_time_format, TaskBiz.formatTaskActualTime(task.completed_time, "yyyy-MM-dd HH:mm")));
        updateStatus(mTask);
    }

    @Override
    public void renderStatus(Task task) {
        // Stored and followed by invalidateOptionsMenu so the options menu is rebuilt from the new
        // task state.
        this.mTask = task;
        invalidateOptionsMenu();
        // A status of 1 shows the green finish-time bar; any other status hides it.
        if (task.task_status == 1) {
            // Deferred by 10 ms so the runnable reads the bar's measured height when it builds the
            // slide offsets.
            mTvFinishTime.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!mIsNotHand) {
                        // Moves the bar up by its own height; the second animation then slides it
                        // from that offset back to its place over 500 ms.
                        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -mTvFinishTime.getMeasuredHeight());
                        translateAnimation.setDuration(1);
                        mTvFinishTime.startAnimation(translateAnimation);

                        TranslateAnimation translateAnimation2 = new TranslateAnimation(0, 0, -mTvFinishTime.getMeasuredHeight(), 0);
                        translateAnimation2.setDuration(500);
                        mTvFinishTime.startAnimation(translateAnimation2);
                    }
                    // Made visible in either case; only the slide depends on mIsNotHand.
                    mTvFinishTime.setVisibility(View.VISIBLE);
                }
            }, 10);
            mTvFinishTime.setBackgroundColor(Color.parseColor("#00C983"));
            mTvFinishTime.setAlpha(0.8f);
            // The finish time comes from completed_time in the same minute format the other time
            // fields use.
            mTvFinishTime.setText(getString(R.string.actual_finish_time_format, TaskBiz.formatTaskActualTime(task.completed_time, "yyyy-MM-dd HH:mm")));
        } else {
            if (!mIsNotHand){
                TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -mTvFinishTime.getMeasuredHeight());
                translateAnimation.setDuration(500);
                mTvFinishTime.startAnimation(translateAnimation);

                // The 500 ms delay matches the slide-up duration, so the bar is set GONE only
                // after it has moved out of sight.
                mTvFinishTime.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mTvFinishTime.setVisibility(View.GONE);
                    }
                }, 500);
            }
            else{
                mTvFinishTime.setVisibility(View.GONE);
            }

        }
        updateStatus(task);
    }

    private void updateStatus(Task task) {
        // Refreshes the task's plan state before getTaskStatus reads it, so the label matches the
        // current times.
        task.updatePlanStatus();
        // Codes 1, 2 and 3 map to finished, in progress and not started; any other code leaves the
        // label, icon and both views as they were.
        switch (TaskBiz.getTaskStatus(task)) {
            case 1:
                mTvTaskStatus.setText(getString(R.string.task_drop_down_list_advanced_search_filter_type_finished));
                mIvTaskStatus.setImageResource(R.drawable.ic_completed);
                // The actual-start hint appears only when a planned start_time exists; with no
                // plan there is nothing to compare it to.
                if (!TextUtils.isEmpty(task.start_time)) {
                    mTvStart.setVisibility(View.GONE);
                    mTvTaskStatusHint.setVisibility(View.VISIBLE);
                } else {
                    mTvStart.setVisibility(View.GONE);
                    mTvTaskStatusHint.setVisibility(View.GONE);
                }
                break;
            case 2:
                mTvTaskStatus.setText(getString(R.string.task_drop_down_list_advanced_search_filter_type_processing));
                mIvTaskStatus.setImageResource(R.drawable.ic_conduct);
                if (!TextUtils.isEmpty(task.start_time)) {
                    mTvStart.setVisibility(View.GONE);
                    mTvTaskStatusHint.setVisibility(View.VISIBLE);
                } else {
                    mTvStart.setVisibility(View.GONE);
                    mTvTaskStatusHint.setVisibility(View.GONE);
                }
                break;
            case 3:
                mTvTaskStatus.setText(getString(R.string.not_start));
                mIvTaskStatus.setImageResource(R.drawable.ic_not_started);
                // A not-started task with a planned start but no actual start shows mTvStart
                // instead of the hint; once actualStartTime is set the hint takes its place.
                if (!TextUtils.isEmpty(task.start_time)) {
                    if (!TextUtils.isEmpty(task.actualStartTime)) {
                        mTvStart.setVisibility(View.GONE);
                        mTvTaskStatusHint.setVisibility(View.VISIBLE);
                    } else {
                        mTvStart.setVisibility(View.VISIBLE);
                        mTvTaskStatusHint.setVisibility(View.GONE);
                    }

                } else {
                    mTvStart.setVisibility(View.GONE);
                    mTvTaskStatusHint.setVisibility(View.GONE);
                }
                break;
        }

        SpannableString ss = TaskBiz.getTaskStatusDescString(task);
        // When a status description exists, the error line shows below the label, so the label
        // stops being vertically centered; otherwise centering is restored.
        if (ss != null) {
            mTvErrorStatus.setVisibility(View.VISIBLE);
            mTvErrorStatus.setText(ss);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvTaskStatus.getLayoutParams();
            // removeRule exists only from API 17; on older devices the centering rule stays in
            // place.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                layoutParams.removeRule(RelativeLayout.CENTER_VERTICAL);
            }
            mTvTaskStatus.setLayoutParams(layoutParams);
        } else {
            mTvErrorStatus.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvTaskStatus.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            mTvTaskStatus.setLayoutParams(layoutParams);
        }
        // Any exception while building the hint is logged, and the hint keeps whatever text it
        // held before.
        try {
            String start = TaskBiz.formatTaskActualTime(task.actualStartTime, "yyyy-MM-dd HH:mm");
            if (TextUtils.isEmpty(start)) {
                // With no actual start the placeholder "..." is shown and no comparison text is
                // appended.
                start = "...";
            } else {
                // Replaces the last two characters, the minutes, with "00", so a formatted time
                // ending in ":37" is shown ending in ":00".
                start = start.substring(0, start.length() - 2) + "00";
            }
            final String startTip = getString(R.string.actual_start_time_format, start, start.equals("...") ? "" : TaskBiz.getCompareStartTimeString(task));
            SpannableString spannableString = new SpannableString(startTip);
            // Only a real time is colored and bolded, gray when isOnTimeStart holds and yellow
            // when it does not; the span covers the first place that time appears in the formatted
            // text.
            if (!TextUtils.equals("...", start)) {
                spannableString.setSpan(new ForegroundColorSpan(TaskBiz.isOnTimeStart(task) ? Color.parseColor("#757575") : COLOR_YELLOW)
                        , startTip.indexOf(start)
                        , startTip.indexOf(start) + start.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD)
                        , startTip.indexOf(start)
                        , startTip.indexOf(start) + start.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            mTvTaskStatusHint.setText(spannableString);
        } catch (Exception e) {
            L.e(e);
        }
        // Every status refresh also redraws the timeline, so start, deadline and status changes
        // all reach it.
        renderTimelineView(task);
    }

    @Override
    public void showFinishTaskAnimation() {
        // Plays the SnowView effect; nothing else on the screen changes here.
        mSnowView.refresView();
    }

    @Override
    public void renderStar(Task task) {
        if (task.is_favorite) {
            // The star sits as the right compound drawable of the title; clearing all four
            // drawables removes it.
            mTvTitle.setCompoundDrawables(null, null, getResources().getDrawable(R.drawable.btn_star_border_yellow), null);
        } else {
            mTvTitle.setCompoundDrawables(null, null, null, null);
        }
    }

    @Override
    public void renderStartTime(Task task) {
        // A set start time is drawn bold in dark text; an empty one shows the gray set-start
        // prompt.
        if (!TextUtils.isEmpty(task.start_time)) {
            mTvPlanStartTime.setText(TaskBiz.formatTaskActualTime(task.start_time, "yyyy-MM-dd HH:mm"));
            mTvPlanStartTime.setTypeface(null, Typeface.BOLD);
            mTvPlanStartTime.setTextColor(Color.parseColor("#333333"));
        } else {
            mTvPlanStartTime.setText(getString(R.string.set_start_time));
            mTvPlanStartTime.setTextColor(Color.parseColor("#9e9e9e"));
            mTvPlanStartTime.setTypeface(null, Typeface.NORMAL);
        }
        // A changed start time can change the status and the hint, so the status is recomputed.
        updateStatus(task);
    }

    @Override
    public void renderDeadline(Task task) {
        // Same pattern as the start time: bold dark text for a deadline, a gray prompt when none
        // is set.
        if (!TextUtils.isEmpty(task.dead_line)) {
            mTvPlanEndTime.setText(TaskBiz.formatTaskActualTime(task.dead_line, "yyyy-MM-dd HH:mm"));
            mTvPlanEndTime.setTextColor(Color.parseColor("#333333"));
            mTvPlanEndTime.setTypeface(null, Typeface.BOLD);
        } else {
            mTvPlanEndTime.setText(getString(R.string.set_end_time));
            mTvPlanEndTime.setTextColor(Color.parseColor("#9e9e9e"));
            mTvPlanEndTime.setTypeface(null, Typeface.NORMAL);
        }
        updateStatus(task);
    }

    // Segments of the timeline are fractions of the planned span from start_time to dead_line
    private void renderTimelineView(Task task) {
        // updateTimeStatus fills timelineStatus; the switch below reads only that code, and codes
        // not listed leave the timeline as it was.
        task.updateTimeStatus();
        L.d("timelineStatus: " + task.timelineStatus);
        // In every Option here the first flag is true for gray and yellow segments and false for
        // green, red and blue, and the last flag is true only for blue segments.
        switch (task.timelineStatus) {
            case 0:
            case 2:
            case 3:
            case 4:
            case 6:
            case 11:
            case 14:
            case 18:
                // These codes draw one full-width gray bar.
                mTimeline.updateFirstOption(new TaskTimelineView.Option(true, COLOR_GRAY, 1, false));
                break;
            case 1:
            case 5:
            case 8:
            case 9:
            case 10:
            case 22:
            case 23:
            case 25:
            case 26:
                // These codes draw one full-width green bar.
                mTimeline.updateFirstOption(new TaskTimelineView.Option(false, COLOR_GREEN, 1, false));
                break;
            case 7:
            case 13:
            case 17:
                // These codes draw one full-width red bar.
                mTimeline.updateFirstOption(new TaskTimelineView.Option(false, COLOR_RED, 1, false));
                break;
            // Yellow runs from the planned start to now, and gray fills the rest; with a plan of
            // 09:00 to 17:00 and now 11:00, first = 2/8 = 0.25 and gray gets 0.75.
            case 12: {
                Calendar cal = Calendar.getInstance();
                // Every time field is parsed with the pattern "yyyy-MM-dd HH:mm", so the stored
                // strings must follow it.
                float startTime = DateUtil.getDate(task.start_time, "yyyy-MM-dd HH:mm").getTime();
                float total = DateUtil.getDate(task.dead_line, "yyyy-MM-dd HH:mm").getTime() - startTime;
                float first = (cal.getTime().getTime() - startTime) / total;
                mTimeline.updateFirstAndSecond(new TaskTimelineView.Option(true, COLOR_YELLOW, first, false),
                        new TaskTimelineView.Option(true, COLOR_GRAY, 1 - first, false));
                break;
            }
            // Blue runs from the planned start to now, and gray fills the rest; with a plan of
            // 09:00 to 17:00 and now 13:00, progress = 4/8 = 0.5.
            case 15: {
                float now = Calendar.getInstance().getTime().getTime();
                float startTime = DateUtil.getDate(task.start_time, "yyyy-MM-dd HH:mm").getTime();
                float progress = (now - startTime) / (DateUtil.getDate(task.dead_line, "yyyy-MM-dd HH:mm").getTime() - startTime);
                mTimeline.updateFirstAndSecond(new TaskTimelineView.Option(false, COLOR_BLUE, progress, true),
                        new TaskTimelineView.Option(true, COLOR_GRAY, 1 - progress, false));
                break;
            }
            // Three segments: yellow from the planned start to the actual start, blue from the
            // actual start to now, then gray; with a plan of 09:00 to 17:00, an actual start at
            // 10:00 and now 13:00, first = 0.125, second = 0.375 and gray = 0.5.
            case 16: {
                float now = Calendar.getInstance().getTime().getTime();
                float startTime = DateUtil.getDate(task.start_time, "yyyy-MM-dd HH:mm").getTime();
                float total = DateUtil.getDate(task.dead_line, "yyyy-MM-dd HH:mm").getTime() - startTime;
                float actualStart = DateUtil.getDate(task.actualStartTime, "yyyy-MM-dd HH:mm").getTime();
                float first = (actualStart - startTime) / total;
                float second = (now - actualStart) / total;
                mTimeline.updateOptions(new TaskTimelineView.Option(true, COLOR_YELLOW, first, false),
                        new TaskTimelineView.Option(false, COLOR_BLUE, second, true),
                        new TaskTimelineView.Option(true, COLOR_GRAY, 1 - first - second, false));
                break;
            }
            // Green runs from the planned start to completed_time; a task done at 15:00 on a 09:00
            // to 17:00 plan gives 6/8 = 0.75 green and 0.25 gray.
            case 19:
            case 20: {
                float startTime = DateUtil.getDate(task.start_time, "yyyy-MM-dd HH:mm").getTime();
                float total = DateUtil.getDate(task.dead_line, "yyyy-MM-dd HH:mm").getTime() - startTime;
                float first = (DateUtil.getDate(task.completed_time, "yyyy-MM-dd HH:mm").getTime() - startTime) / total;
                mTimeline.updateFirstAndSecond(new TaskTimelineView.Option(false, COLOR_GREEN, first, false),
                        new TaskTimelineView.Option(true, COLOR_GRAY, 1 - first, false));
                break;
            }
            // Like code 16, but the middle segment ends at completed_time and is green; with an
            // actual start at 10:00 and completion at 14:00 on a 09:00 to 17:00 plan, first =
            // 0.125, second = 0.5 and gray = 0.375.
            case 21: {
                float startTime = DateUtil.getDate(task.start_time, "yyyy-MM-dd HH:mm").getTime();
                float total = DateUtil.getDate(task.dead_line, "yyyy-MM-dd HH:mm").getTime() - startTime;
                float actualStart = DateUtil.getDate(task.actualStartTime, "yyyy-MM-dd HH:mm").getTime();
                float doneTime = DateUtil.getDate(task.completed_time, "yyyy-MM-dd HH:mm").getTime();
                float first = (actualStart - startTime) / total;
                float second = (doneTime - actualStart) / total;
                mTimeline.updateOptions(new TaskTimelineView.Option(true, COLOR_YELLOW, first, false),
                        new TaskTimelineView.Option(false, COLOR_GREEN, second, false),
                        new TaskTimelineView.Option(true, COLOR_GRAY, 1 - first - second, false));
                break;
            }
            // Yellow runs from the planned start to the actual start, and green fills the rest; an
            // actual start at 11:00 on a 09:00 to 17:00 plan gives 0.25 yellow and 0.75 green.
            case 24:
            case 27: {
                float startTime = DateUtil.getDate(task.start_time, "yyyy-MM-dd HH:mm").getTime();
                float total = DateUtil.getDate(task.dead_line, "yyyy-MM-dd HH:mm").getTime() - startTime;
                float first = (DateUtil.getDate(task.actualStartTime, "yyyy-MM-dd HH:mm").getTime() - startTime) / total;
                mTimeline.updateFirstAndSecond(new TaskTimelineView.Option(true, COLOR_YELLOW, first, false),
                        new TaskTimelineView.Option(false, COLOR_GREEN, 1 - first, false));
                break;
            }
            // A single full-width yellow bar.
            case 28:
                mTimeline.updateFirstOption(new TaskTimelineView.Option(true, COLOR_YELLOW, 1, false));
                break;
            // Same split as codes 24 and 27, but the part after the actual start is red instead of
            // green.
            case 30: {
                float startTime = DateUtil.getDate(task.start_time, "yyyy-MM-dd HH:mm").getTime();
                float total = DateUtil.getDate(task.dead_line, "yyyy-MM-dd HH:mm").getTime() - startTime;
                float first = (DateUtil.getDate(task.actualStartTime, "yyyy-MM-dd HH:mm").getTime() - startTime) / total;
                mTimeline.updateFirstAndSecond(new TaskTimelineView.Option(true, COLOR_YELLOW, first, false),
                        new TaskTimelineView.Option(false, COLOR_RED, 1 - first, false));
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void renderSubTasks(Task task) {
        mSubTaskAdapter.setTask(task);
        // The adapter is told whether the current user is the parent task's charger by comparing
        // contact ids.
        mSubTaskAdapter.setMotherTaskCharger(TextUtils.equals(task.charge_user.contactId, mPresenter.getCurUser().contactId));
        mSubTaskAdapter.setCanAddSubTask(mPresenter.canAddSubTask());
        mSubTaskAdapter.notifyDataSetChange();
    }

    @Override
    public void setAddSubTaskSuccess(boolean isSuccess) {
        // The flag goes to the adapter before the refresh, and the view scrolls to the subtask
        // input only when the add succeeded.
        mSubTaskAdapter.setAddSuccess(isSuccess);
        mSubTaskAdapter.notifyDataSetChanged();
        if (isSuccess)
            scrollInputSubTask();
    }

    @Override
    public void updateErrorValue() {
        // Puts back the value saved before the failed edit; mUpdateControlPos must still point at
        // the edited control in mTaskCustomControls.
        mTaskCustomControls.get(mUpdateControlPos).value = mOldSeekValue;
        mControlAdapter.notifyDataSetChanged();
    }

    @Override
    public void renderLock(Task task) {
        // Only rebuilds the options menu; the task argument is not read here.
        invalidateOptionsMenu();
    }

    @Override
    public void renderNotify(Task task) {
        invalidateOptionsMenu();
    }

    @Override
    @Subscribe
    public void onEventDescriptionSubmit(EventRichEditorResult event) {
        // check filters out results meant for another screen class or another task id.
        if (!event.check(NewTaskDetailCheckListActivity.class, mTaskId)) return;
        mPresenter.editDescription(event.mContent);
    }

    @Override
    @Subscribe
    public void onEventTaskMemberChanged(EventTaskMemberChanged event) {
        // Only a change to the task shown here is applied; both the presenter's task and mTask are
        // replaced before the charger and members are redrawn.
        if (mPresenter.getTask().equals(event.task)) {
            mPresenter.setTask(event.task);
            mTask = event.task;
            renderChargeUser(mPresenter.getTask());
            renderMembers(mPresenter.getTask());
        }
    }

    @Override
    @Subscribe
    public void onEventParentTaskSelected(EventParentTaskSelected event) {
        // The selection must come from this screen and for this same task, or another open detail
        // screen would apply it too.
        if (NewTaskDetailCheckListActivity.class.equals(event.mFromClass)
                && mPresenter.getTask().equals(event.mFromTask)) {
            mPresenter.editLinkParentTask(event.selectedParentTask);
        }
    }

    @Override
    @Subscribe
    public void onEventLinkProjectSelected(EventLinkProjectSelected event) {
        if (NewTaskDetailCheckListActivity.class.equals(event.mFromClass)
                && TextUtils.equals(mPresenter.getTask().task_id, event.mTaskId)) {
            mPresenter.editLinkFolder(event.mSelectedProject);
        }
    }

    @Override
    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent event) {
        // In the default mode the pick edits the task's charger; picks for other screens or tasks,
        // empty picks, and the charger already set are ignored.
        if (!mSelectCopyCharger) {
            if (!event.check(NewTaskDetailCheckListActivity.class, mPresenter.getTask().task_id))
                return;
            Contact contact = event.getSingleSelectedContact();
            if (contact == null)
                return;
            if (!contact.equals(mPresenter.getTask().charge_user))
                mPresenter.editCharger(contact);
        } else if (mIvCharger != null) {
            if (!event.check(NewTaskDetailCheckListActivity.class, mPresenter.getTask().task_id))
                return;
            Contact contact = event.getSingleSelectedContact();
            if (contact == null)
                return;
            ImageLoader.displayAvatar(this, contact.avatar, mIvCharger);
            mSelectCharger.clear();
            mSelectCharger.add(contact);
            currentChargerId = contact.contactId;
        }
    }

    @Override
    @Subscribe
    public void onEventTaskModified(EventTaskModified event) {
        // Ignored when the event has no task, concerns another task, or isToFinish is set.
        if (event.task != null && mPresenter.getTask().task_id.equals(event.task.task_id) && !isToFinish) {
            // Marks the render as coming from an outside modification, so renderStatus changes the
            // finish bar without animation.
            mIsNotHand = true;
            renderTaskDetail(event.task);
            renderSubTaskNum(event.task);
            renderSubTasks(event.task);
        }
    }

    @Override
    @Subscribe
    public void onTaskTagChanged(EventSetTaskTag event) {
        // Tags for other tasks are ignored; the new list is written into the presenter's task
        // before the tag view is redrawn.
        if (!event.check(mTaskId))
            return;
        mPresenter.getTask().mTaskTags = event.getTagList();
        renderTag(mPresenter.getTask());
    }

    /**
     * Does two independent things: refreshes the sub-task count and list when the event's task is
     * the one shown here, then clears the display data of relevance entries pointing at the
     * deleted task id.
     */
    @Override
    @Subscribe
    public void onEventTaskDeleted(EventTaskDeleted eventTaskDeleted) {
        // Only the event's task id is compared, and the rendering uses the event's task rather
        // than the presenter's.
        if (eventTaskDeleted.mTask != null && mPresenter.getTask().task_id.equals(eventTaskDeleted.mTask.task_id)) {
            //刷新任务和子任务列表
            renderSubTaskNum(eventTaskDeleted.mTask);
            renderSubTasks(eventTaskDeleted.mTask);
        }

        // Relevance cleanup iterates mTaskCustomControls, so nothing is done before the controls
        // have been rendered.
        if (null == mTaskCustomControls) return;
        //更新关联记录
        updateTaskRelevance(eventTaskDeleted.taskId);
    }

    /**
     * Controls of type 21 keep a JSON array of RelevanceControl in value; each entry whose sid
     * equals taskId keeps its sid but has its name, avatar, account and ext fields set to empty
     * strings. For example, with two entries where only the second matches, both stay in the array
     * and only the second is blanked. An empty taskId returns at once.
     */
    private void updateTaskRelevance(String taskId) {
        if (TextUtils.isEmpty(taskId)) return;
        for (TaskCustomControl bean : mTaskCustomControls) {
            if (bean.type == 21) {
                List<RelevanceControl> linkResults = new ArrayList<>();
                linkResults = new Gson().fromJson(bean.value, new TypeToken<List<RelevanceControl>>() {
                }.getType());
                for (RelevanceControl relevanceControl : linkResults) {
                    if (relevanceControl.sid.equals(taskId)) {
                        relevanceControl.sidext = "";
                        relevanceControl.accountId = "";
                        relevanceControl.fullname = "";
                        relevanceControl.avatar = "";
                        relevanceControl.name = "";
                        relevanceControl.ext1 = "";
                        relevanceControl.ext2 = "";
                        // The whole list is written back on each match, so several matches in one
                        // control all end up in the final JSON.
                        bean.value = new Gson().toJson(linkResults);
                        mControlAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    @Subscribe
    public void onSelectImageAndKnowledgeResult(SelectKnowledgeAndImageEvent event) {
        // Unlike the other picker handlers, this one also requires the event to carry mTaskId.
        if (event.check(NewTaskDetailCheckListActivity.class, mTaskId)) {
            setChooseResult(event.imageSelectResultEvent, null,
                    event.nodeSelectResultEvent, null, null);
        }
    }

    /**
     * An event with a fileId makes the presenter reload all data; otherwise an event aimed at this
     * class is forwarded as a link attachment.
     */
    @Subscribe
    public void onLinkFileEvent(LinkFileEvent event) {
        if (!TextUtils.isEmpty(event.fileId)) {
            mPresenter.getData();
        } else if (event.check(NewTaskDetailCheckListActivity.class, null)) {
            setChooseResult(null, null, null, null, event);
        }
    }

    @Override
    @Subscribe
    public void onSelectImageResult(ImageSelectResultEvent event) {
        if (event.check(NewTaskDetailCheckListActivity.class, null)) {
            setChooseResult(event, null, null, null, null);
        }
    }

    @Override
    @Subscribe
    public void onSelectKnowledgeResult(NodeSelectResultEvent event) {
        if (event.check(NewTaskDetailCheckListActivity.class, null)) {
            setChooseResult(null, null, event, null, null);
        }
    }

    @Subscribe
    public void onEventRecordVideo(EventVideoRecordEnd event) {
        // Video recordings become the video entry of the selected-image list in setChooseResult.
        if (!event.check(NewTaskDetailCheckListActivity.class, null)) return;
        setChooseResult(null, null, null, event, null);
    }

    @Override
    @Subscribe
    public void onSelectLocalFileResult(FileSelectResultEvent event) {
        if (event.check(NewTaskDetailCheckListActivity.class, null)) {
            setChooseResult(null, event, null, null, null);
        }
    }

    /**
     * Callers pass exactly one non-null event. The control at mUpdateControlPos must hold a JSON
     * array of TaskpreviewImagesModel, its already uploaded attachments, which are sent together
     * with the new selection to the attachment upload screen.
     */
    private void setChooseResult(ImageSelectResultEvent imageSelectResultEvent,
                                 FileSelectResultEvent fileSelectResultEvent,
                                 NodeSelectResultEvent nodeSelectResultEvent,
                                 EventVideoRecordEnd videoRecordEvent,
                                 LinkFileEvent linkFileEvent) {
        // Dismisses the picker only while its dialog is actually showing.
        if (null != selectFragment && null != selectFragment.getDialog()
                && selectFragment.getDialog().isShowing())
            selectFragment.dismiss();
        List<TaskpreviewImagesModel> previewImagesModels = new ArrayList<>();
        previewImagesModels = new Gson().fromJson(mTaskCustomControls.get(mUpdateControlPos).value,
                new TypeToken<List<TaskpreviewImagesModel>>() {
                }.getType());
        ArrayList<ImageFile> selectImage = null;
        // selectImage stays null unless images or a video were picked. With two images and a
        // recorded video it holds three entries, the video last and built with true as its third
        // argument.
        if (null != imageSelectResultEvent || null != videoRecordEvent) {
            selectImage = new ArrayList<>();
            if (null != imageSelectResultEvent)
                selectImage.addAll(imageSelectResultEvent.getSelectedImages());
            if (null != videoRecordEvent) {
                ImageFile videoInfo = new ImageFile(videoRecordEvent.filePath
                        , videoRecordEvent.duration, true);
                selectImage.add(videoInfo);
            }

        }

        // Passes this class and mTaskId, the same values the event checks above compare against,
        // along with the control id of the edited control.
        Bundler.attachmentUploadActivity(true, true)
                .mUploadedList(RnModelUtil.rn2Java(previewImagesModels))
                .mControlId(mTaskCustomControls.get(mUpdateControlPos).controlId)
                .mTaskId(mTaskId)
                .mClass(NewTaskDetailCheckListActivity.class)
                .selectImageFiles(selectImage)
                .selectNodeList(nodeSelectResultEvent != null ? (ArrayList) nodeSelectResultEvent.mSelectedNodeList : null)
                .localPath(fileSelectResultEvent != null ? fileSelectResultEvent.getSelectedFilePath() : null)
                .linkFileTitle(linkFileEvent != null ? linkFileEvent.title : null)
                .linkFileLinkUrl(linkFileEvent != null ? linkFileEvent.linkUrl : null)
                .start(this);
    }

    /**
     * Sticky subscription, so a share result posted before this screen registered is still
     * delivered; only mType 1 opens the success dialog.
     */
    @Subscribe(sticky = true)
    @Override
    public void onShareSuccess(ShareSuccessEvent shareSuccessEvent) {
        if (shareSuccessEvent.mType == 1) {
            ShareSuccessDialog.show(shareSuccessEvent, this);
        }
    }

    @Override
    public void showCompleteMsg(int resId) {
        Snackbar.make(mSnl, resId, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showErrorMsg(Throwable throwable, int resId) {
        // Shows the resource message and the throwable's message on two lines.
        Snackbar.make(mSnl, getString(resId) + "\n" + throwable.getMessage(), Snackbar
                .LENGTH_LONG).show();
    }

    @Override
    public void renderControls(List<TaskCustomControl> taskCustomControls) {
        mRlCustomControlDropDown.setVisibility(View.VISIBLE);
        isControlExpend = util().preferenceManager().uGet("task_control_expend" + mTaskId, false);
        changeControlExpend();
        if (taskCustomControls != null) Collections.sort(taskCustomControls);
        // The shadow is visible only for a non-empty list; the stored list becomes the one the
        // update callbacks index into.
        if (taskCustomControls != null) {
            if (taskCustomControls.size() != 0) {
                mTabShadow1.setVisibility(View.VISIBLE);
            } else {
                mTabShadow1.setVisibility(View.GONE);
            }
            mTaskCustomControls = taskCustomControls;
            mControlAdapter.setDataList(taskCustomControls);
            mControlAdapter.notifyDataSetChanged();
        } else {
            mTabShadow1.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateDateValue(String value) {
        mTaskCustomControls.get(mUpdateControlPos).value = value;
        mControlAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateRelevanceDateValue(String value, boolean isDelete) {
        TaskCustomControl control = this.mTaskCustomControls.get(mUpdateControlPos);
        List<RelevanceControl> linkResults = new ArrayList<>();
        linkResults = new Gson().fromJson(control.value, new TypeToken<List<RelevanceControl>>() {
        }.getType());
        if (isDelete) {
            linkResults.remove(mUpdateRelevancePos);
        } else {
            linkResults.add(mAddRelevanceControl);
        }
        mTaskCustomControls.get(mUpdateControlPos).value = new Gson().toJson(linkResults);
        mControlAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateActualStartTime(Task task) {
        mTask = task;
        if (!TextUtils.isEmpty(mTask.actualStartTime) && mTask.task_status != 1) {
            mTask.task_status = 0;
        }
        updateStatus(mTask);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Without a loaded task or permission no menu is inflated.
        if (mPresenter == null || mPresenter.getTask() == null || !mPresenter.hasPermission()) {
            return super.onCreateOptionsMenu(menu);
        }
        getMenuInflater().inflate(R.menu.menu_new_task_detail_check_list, menu);
        menu.findItem(R.id.menu_task_finish).setVisible(mPresenter.canEditStatus());
        // Status 1 switches the finish item to the unfinish text and the finished icon.
        menu.findItem(R.id.menu_task_finish).setTitle(mPresenter.getTask().task_status == 1 ? R.string.task_dialog_unfinish : R.string.task_dialog_finish);
        menu.findItem(R.id.menu_task_finish).setIcon(mPresenter.getTask().task_status == 1 ? R.drawable.ic_task_finished_v2 : R.drawable.ic_task_finished_gray);
        // The add-checklist item is always hidden here; the same action is reachable from
        // bottom-sheet item 0.
        menu.findItem(R.id.menu_add_check_list).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every case still falls through to the superclass handler.
        switch (item.getItemId()) {
            case R.id.menu_task_finish:
                finishTaskClick();
                break;
            case R.id.menu_add_check_list:
                mSubTaskAdapter.setAddSuccess(true);
                mSubTaskAdapter.notifyDataSetChanged();
                scrollInputSubTask();
                break;
            case R.id.menu_more_action:
                showBottomSheet();
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Leaves inline sub-task input mode first. A task with status 1 gets an unfinish sheet, with
     * an extra unfinish-with-sub-tasks choice when it has sub-tasks and permission 1; the sheet
     * item ids are the string resource ids, which the listener switches on.
     */
    private void finishTaskClick() {
        mSubTaskAdapter.setAddSuccess(false);
        if (mTask.task_status == 1) {
            BottomSheet.Builder builder = new BottomSheet.Builder(this)
                    .title(R.string.task_finish_to_unfinsh_info)
                    .sheet(R.string.task_dialog_unfinish, R.string.task_dialog_unfinish);
            if (mTask.sub_tasks.size() > 0 && mTask.permission == 1) {
                builder.sheet(R.string.task_dialog_unfinish_with_sub, R.string.task_dialog_unfinish_with_sub);
            }

            builder.listener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.string.task_dialog_unfinish:
                            mPresenter.toggleStatus();
                            break;
                        case R.string.task_dialog_unfinish_with_sub:
                            mPresenter.toggleStatusWithSub();
                            break;
                    }
                    return false;
                }
            }).show();
        } else {
            // The current time is truncated to the minute and formatted like the actual start time
            // so the two strings compare at the same precision.
            Calendar nowcal = Calendar.getInstance();
            nowcal.set(Calendar.SECOND, 0);
            nowcal.set(Calendar.MILLISECOND, 0);
            String timeNow = DateUtil.getStr(nowcal.getTime(), "yyyy-MM-dd HH:mm");
            // When compareTime returns a positive value for the actual start time against the
            // current minute, the user must confirm before the finish flow continues; otherwise it
            // continues at once.
            if (!TextUtils.isEmpty(mTask.actualStartTime) &&
                    DateUtil.compareTime(mTask.actualStartTime, timeNow, "yyyy-MM-dd HH:mm") > 0) {
                new DialogBuilder(this)
                        .title(R.string.finished_task_when_unstart_hint_title)
                        .content(R.string.finished_task_when_unstart_hint)
                        .positiveText(R.string.finish_task)
                        .positiveColor(res().getColor(R.color.blue_lorbedor))
                        .negativeColor(res().getColor(R.color.blue_lorbedor))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                finishTaskHasSubTaks();
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            }
                        })
                        .show();
            } else {
                finishTaskHasSubTaks();
            }
        }
        // Runs as soon as the sheet or dialog is shown, not after the user has chosen.
        mIsNotHand = false;
    }

    /**
     * With sub-tasks the user chooses between finishing only this task and, when permission is 1,
     * finishing it with all sub-tasks; without sub-tasks the status is toggled directly.
     */
    private void finishTaskHasSubTaks() {
        if (mTask.sub_tasks.size() > 0) {
            BottomSheet.Builder builder = new BottomSheet.Builder(this)
                    .sheet(R.string.finish_task, R.string.finish_task);
            if (mTask.permission == 1) {
                builder.sheet(R.string.finish_task_with_all_sub_task, R.string.finish_task_with_all_sub_task);
            }

            builder.listener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.string.finish_task:
                            mPresenter.toggleStatus();
                            break;
                        case R.string.finish_task_with_all_sub_task:
                            mPresenter.toggleStatusWithSub();
                            break;
                    }
                    return false;
                }
            }).show();
        } else {
            mPresenter.toggleStatus();
        }
    }

    /**
     * Works out which of the numbered items to show. isCharge is permission 1; isAdd decides item
     * 7. With permission 1 it is set only for a user who is not the charge user but is a member of
     * type 0 or 1; with permission 2 it is always true; otherwise it is set for a member of type 0
     * or 1.
     */
    private void showBottomSheet() {
        final Task task = mPresenter.getTask();
        final boolean isCharge = task.permission == 1;
        boolean isAdd = false;
        if (task.permission == 1) {
            // the person in charge of the task cannot exit it
            if (!TextUtils.equals(task.charge_user_account_id, mPresenter.getCurUser().contactId)) {
                for (TaskMember member : task.members) {
                    if (TextUtils.equals(member.contactId, mPresenter.getCurUser().contactId)
                            && (member.member_type == 0 || member.member_type == 1)) {
                        isAdd = true;
                        break;
                    }
                }
            }
        } else if (task.permission == 2) {
            // isAdd is already true here, so the loop below cannot change the result.
            isAdd = true;
            for (TaskMember member : task.members) {
                if (TextUtils.equals(member.contactId, mPresenter.getCurUser().contactId)
                        && (member.member_type == 0 || member.member_type == 1)) {
                    isAdd = true;
                    break;
                }
            }
        } else {
            for (TaskMember member : task.members) {
                if (TextUtils.equals(member.contactId, mPresenter.getCurUser().contactId)
                        && (member.member_type == 0 || member.member_type == 1)) {
                    isAdd = true;
                    break;
                }
            }
        }
        // Item ids here match the click switch below. Items 0 and 1 appear for permission 1, or
        // for permission 2 on an unlocked task, since && binds tighter than ||; item -2 appears
        // when either item 7 or 8 does.
        new TitleBottomSheet.Builder(NewTaskDetailCheckListActivity.this)
                .setSheetTitle(task.task_name)
                .setEntityList(mBottomSheetEntities)
                .setBottomSheetItemStatus(3, task.is_favorite ? R.string.menu_task_project_favorite_remove : R.string.menu_task_project_favorite_add,
                        task.is_favorite ? R.drawable.btn_star_border_yellow : R.drawable.task_detail_menu_star, true)
                .setBottomSheetItemStatus(4, task.is_notice ? R.string.menu_task_detail_notice_close : R.string.menu_task_detail_notice_open,
                        task.is_notice ? R.drawable.task_detail_menu_remind : R.drawable.ic_message_notifications_off_small, task.permission == 1 || task.permission == 2)
                .setBottomSheetItemStatus(6, task.is_lock ? R.string.task_unlock : R.string.task_lock, task.is_lock ? R.drawable.ic_task_openness2 : R.drawable.task_detail_menu_locking, task.permission == 1)
                .setBottomSheetItemStatus(5, task.permission != 0)
                .setBottomSheetItemStatus(0, task.permission == 1 || !task.is_lock && task.permission == 2)
                .setBottomSheetItemStatus(1, task.permission == 1 || !task.is_lock && task.permission == 2)
                .setBottomSheetItemStatus(8, isCharge)
                .setBottomSheetItemStatus(7, isAdd)
                .setBottomSheetItemStatus(-2, isCharge || isAdd)
                .setItemClickListener(new TitleBottomSheet.ItemClickListener() {
                    @Override
                    public void itemClick(int id, BottomSheetDialog dialog) {
                        // 0 opens inline sub-task input, 1 the add-checklist dialog, 2 tags, 3 to
                        // 6 star, notify, copy and lock, 7 exit, 8 delete, and 9 a QR preview of
                        // the share link built from the host, the share path and mTaskId.
                        switch (id) {
                            case 0:
                                mSubTaskAdapter.setAddSuccess(true);
                                mSubTaskAdapter.notifyDataSetChanged();
                                scrollInputSubTask();
                                break;
                            case 1:
                                showAddCheckListDialog();
                                break;
                            case 2:
                                gotoAddTaskTagPage();
                                break;
                            case 3:
                                mPresenter.toggleStar();
                                break;
                            case 4:
                                mPresenter.toggleNotify();
                                break;
                            case 5:
                                showTaskCopyDialog();
                                break;
                            case 6:
                                mPresenter.toggleLock();
                                break;
                            case 7:
                                showExitDialog();
                                break;
                            case 8:
                                showNewDeleteDialog();
                                break;
                            case 9:
                                Bundler.qRPreviewActivity(NetConstant.HOST + NetConstant.TASK_SHARE_URL + mTaskId, task.task_name, 1)
                                        .enterAnimRes(R.anim.page_scale_in).exitAnimRes(R.anim.page_scale_out)
                                        .start(NewTaskDetailCheckListActivity.this);
                                break;
                            default:
                                break;
                        }
                    }
                }).show();
    }

    private void showAddCheckListDialog() {
        // Users without checklist edit rights only get an error message.
        if (!mPresenter.canEditCheckDetailList()) {
            showMsg(R.string.error_code_30001);
            return;
        }
        new DialogBuilder(this)
                .title(R.string.add_check_list).input(R.string.add_check_list_hint,
                R.string.detail_list, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        // Whitespace-only input is rejected; otherwise the untrimmed text goes to
                        // the presenter with null and -1, and the list scrolls to the top.
                        if (input.toString().trim().length() == 0) {
                            showMsg(R.string.add_check_detail_warn);
                        } else {
                            mPresenter.addCheckDetail(input.toString(), null, -1);
                            addCheckDetailScrollTop();
                        }
                    }
                })
                .inputRange(0, 100)
                .show();
    }

    @Override
    public void finish() {
        // The modified-task event is posted before the activity closes, carrying the presenter's
        // current task.
        isToFinish = true;
        if (mPresenter != null && mPresenter.getTask() != null) {
            MDEventBus.getBus().post(new EventTaskModified(mPresenter.getTask()));
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops events from reaching the subscribers below while the fields
        // they use are being nulled.
        MDEventBus.getBus().unregister(this);
        selectFragment = null;
        mCalendar = null;
        mPlanStartCalendar = null;
        mPlanEndCalendar = null;
        mTask = null;
        mCheckList.clear();
        if (mTaskCustomControls != null) {
            mTaskCustomControls.clear();
            mTaskCustomControls = null;
        }
        mSdfDate = null;
        mSdfDateTime = null;
        mProjectDetail = null;
        mSnowView.recycle();
        super.onDestroy();
        if (mCheckItemAdapter != null) {
            mCheckItemAdapter.setClickAction(null);
            mCheckItemAdapter.setCheckItemClickAction(null);
        }
        mClickAction = null;
        mCheckItemClickAction = null;
    }

    /**
     * check filters out events meant for another screen or task; the value then goes into the
     * control at mUpdateControlPos and only that row is redrawn.
     */
    @Subscribe
    public void onEventUpdateInputControl(EventUpdateControlInput event) {
        if(!event.check( NewTaskDetailCheckListActivity.class, mTaskId)) return;

        mTaskCustomControls.get(mUpdateControlPos).value = event.value;
        mControlAdapter.notifyItemChanged(mUpdateControlPos);
    }

    /**
     * Name and id are always stored for later levels, but the value is sent only when the control
     * type is 19; picking province "A" sends "A" with that province's id.
     */
    @Subscribe
    public void onEventSelectProvince(EventSelectedProvince event) {
        if (event.mProvinceCity != null) {
            mProvince = event.mProvinceCity.name;
            mProvinceId = event.mProvinceCity.id;
            if (mControl.type == 19) {
                //省
                mCityValue = mProvince;
                mLastCityId = event.mProvinceCity.id;
                updateCityValue();
            }
        }
    }

    /**
     * With type 23, picking province "A" then city "B" sends "A/B" with B's id; other types only
     * store the city for the area step.
     */
    @Subscribe
    public void onEventSelectCity(EventSelectedCity event) {
        if (event.mProvinceCity != null) {
            mCity = event.mProvinceCity.name;
            mCityId = event.mProvinceCity.id;
            if (mControl.type == 23) {
                //市
                mCityValue = mProvince + "/" + mCity;
                mLastCityId = event.mProvinceCity.id;
                updateCityValue();
            }
        } else {
            //上一级
            if (mControl.type == 23 && !TextUtils.isEmpty(mProvince)) {
                //市
                mCityValue = mProvince;
                mLastCityId = mProvinceId;//市选择是null的，表示选择上一级省
                updateCityValue();
            }
        }
    }

    /**
     * Only type 24 commits here; province "A", city "B", area "C" sends "A/B/C" with C's id.
     */
    @Subscribe
    public void onEventSelectArea(EventSelectedArea event) {
        if (event.mProvinceCity != null) {
            mArea = event.mProvinceCity.name;
            mAreaId = event.mProvinceCity.id;
            if (mControl.type == 24) {
                //地
                mCityValue = mProvince + "/" + mCity + "/" + mArea;
                mLastCityId = event.mProvinceCity.id;
                updateCityValue();
            }
        } else {
            //上一级
            if (mControl.type == 24 && !TextUtils.isEmpty(mProvince)) {
                //地
                if (TextUtils.isEmpty(mCity)) {
                    mCityValue = mProvince;
                    mLastCityId = mProvinceId;//市选择是null的，表示选择上一级区域，即省本身
                    updateCityValue();
                } else {
                    mCityValue = mProvince + "/" + mCity;
                    mLastCityId = mCityId;//区域选择是null的，表示选择上一级区域，即市本身
                    updateCityValue();
                }
            }
        }
    }

    /**
     * Clears the control by sending an empty value with a null id.
     */
    @Subscribe
    public void onRemoveCityValue(EventRemoveCityValue event) {
        mPresenter.updateCityControlValue(mTaskId, mControl, "", null);
    }

    /**
     * Sends the path and id built by the picker handlers; the saved value returns through
     * updateCityValue(String).
     */
    private void updateCityValue() {
        mPresenter.updateCityControlValue(mTaskId, mControl, mCityValue, mLastCityId);
    }

    /**
     * Stores the value returned by the presenter at mUpdateControlPos and redraws the whole
     * control list.
     */
    @Override
    public void updateCityValue(String value) {
        mTaskCustomControls.get(mUpdateControlPos).value = value;
        mControlAdapter.notifyDataSetChanged();
    }

    /**
     * Ignores uploads for other screens or tasks; for a control the upload info is turned into
     * JSON and passed to updateDateValue, otherwise the task's attachment list and count are
     * replaced and redrawn.
     */
    @Subscribe
    public void onAttachmentUploaded(AttachmentUploadEvent event) {
        if (!event.check(NewTaskDetailCheckListActivity.class, mTaskId)) return;

        if(mIsControlAttachment) {
            updateDateValue(new Gson().toJson(RnModelUtil.java2RN2(event.mUploadInfos)));
        } else {
            mTask.attachments = RnModelUtil.java2RN2Data(event.mUploadInfos);
            mTask.attachmentCount = mTask.attachments.size();
            renderTaskAttachments(mTask);
        }
    }

    /**
     * -1 appends the new checklist; any other position inserts it just after, so position 2 places
     * it at index 3.
     */
    @Override
    public void addCheckDetail(CheckDetailList checkDetailList, int adapterPosition) {
        if (adapterPosition == -1) {
            mCheckList.add(checkDetailList);
        } else {
            mCheckList.add(adapterPosition + 1, checkDetailList);
        }
        // Clears every isAddItemSuccess flag so no older checklist keeps the "just added" state.
        clearAddCheckItem();
        mCheckItemAdapter.notifyDataSetChanged();
        if (mCheckList.size() > 1) {
            // The delay gives the RecyclerView time to measure the new row before heights are
            // read.
            mLlTop.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int recHeight = mRvCheckList.getMeasuredHeight();
                    int lastItemHeight = mRvCheckList.getChildAt(mCheckList.size() - 1).getMeasuredHeight();
                    // Scrolls so the last row sits at the bottom of the view: top 300, list 1200
                    // and last row 200 give a scroll offset of 1300.
                    int disHeight = mTopHeight + recHeight - lastItemHeight;
                    //scroller
                    mSnl.scrollTo(0, disHeight);
                }
            }, 500);

        }
    }

    /**
     * Removes the checklist locally with a remove animation once the presenter reports deletion.
     */
    @Override
    public void deleteCheckDetailList(int adapterPosition) {
        mCheckList.remove(adapterPosition);
        mCheckItemAdapter.notifyItemRemoved(adapterPosition);
    }

    /**
     * Inserts the new checklist directly below adapterPosition and animates only that insertion.
     */
    @Override
    public void addCheckDetailAfter(CheckDetailList checkDetailList, int adapterPosition) {
        mCheckList.add(adapterPosition + 1, checkDetailList);
        mCheckItemAdapter.notifyItemInserted(adapterPosition + 1);
    }

    /**
     * Replaces the whole list contents, keeping the same list instance the adapter reads.
     */
    @Override
    public void renderCheckDetailList(ArrayList<CheckDetailList> checkDetailLists) {
        mCheckList.clear();
        mCheckList.addAll(checkDetailLists);
        mCheckItemAdapter.notifyDataSetChanged();
    }

    /**
     * Success only stores the name without a redraw; failure redraws from mCheckList, which still
     * holds the old name, so the edited text is undone.
     */
    @Override
    public void updateCheckDetailName(String name, Boolean status) {
        if (status) {
            mCheckList.get(mUpdateCheckPos).name = name;
        } else {
            showMsg(R.string.update_check_name_failed);
            mCheckItemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Flags only this checklist as having just added items, after clearing the flag on all the
     * others.
     */
    @Override
    public void addCheckItems(AddCheckItemList addCheckItemList) {
        if (mCheckList.get(mUpdateCheckPos).isNewCheckDetail) {
            mCheckList.get(mUpdateCheckPos).isNewCheckDetail = false;
        }
        clearAddCheckItem();
        mCheckList.get(mUpdateCheckPos).isAddItemSuccess = true;
        // Without overflow the returned items are always appended; with overflow they are appended
        // only when the list is non-empty.
        if (!addCheckItemList.overflow) {
            mCheckList.get(mUpdateCheckPos).items.addAll(addCheckItemList.items);
        } else if (addCheckItemList.overflow && (addCheckItemList.items != null && addCheckItemList.items.size() > 0)) {
            mCheckList.get(mUpdateCheckPos).items.addAll(addCheckItemList.items);
        }
        mCheckItemAdapter.notifyDataSetChanged();
    }

    /**
     * Success writes the name into the item at mUpdateCheckPos/mUpdateCheckItemPos; both outcomes
     * redraw, so a failure shows the old name again.
     */
    @Override
    public void updateCheckItenName(String name, Boolean status) {
        clearAddCheckItem();
        if (status) {
            mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).name = name;
            mCheckItemAdapter.notifyDataSetChanged();
        } else {
            showMsg(R.string.update_check_item_name_failed);
            mCheckItemAdapter.notifyDataSetChanged();
        }
    }

    private void clearAddCheckItem() {
        for (CheckDetailList checkDetailList : mCheckList) {
            checkDetailList.isAddItemSuccess = false;
        }
    }

    /**
     * The new check state is written into the model only when the server accepted it; on failure
     * the redraw brings back the old state.
     */
    @Override
    public void updateCheckItemStatus(Boolean status, boolean check) {
        clearAddCheckItem();
        mCheckBoxIsUpdating = false;
        if (status) {
            mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).status = check;
            mCheckItemAdapter.notifyDataSetChanged();
        } else {
            showMsg(R.string.update_check_item_status_failed);
            mCheckItemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The item at mUpdateCheckItemPos is removed only on success; on failure the list is left as
     * it was.
     */
    @Override
    public void removeCheckItem(Boolean status) {
        clearAddCheckItem();
        if (status) {
            mCheckList.get(mUpdateCheckPos).items.remove(mUpdateCheckItemPos);
            mCheckItemAdapter.notifyDataSetChanged();
        } else {
            showMsg(R.string.delete_failed);
        }
    }

    /**
     * The adapter has already shown the drag, so success only redraws.
     */
    @Override
    public void updateCheckItemIndex(Boolean status) {
        clearAddCheckItem();
        if (status) {
            mCheckItemAdapter.notifyDataSetChanged();
        } else {
            showMsg(R.string.check_item_drag_failed);
            // On failure the item is taken out of the drop spot and put back at its start spot;
            // dragging from checklist 0 item 2 to checklist 1 item 0 puts checklist 1's first item
            // back at index 2 of checklist 0, and a move inside one checklist is undone too.
            mCheckList.get(mDragStartRecPos).items.add(mDragStartItemPos, mCheckList.get(mDragEndRecPos).items.remove(mDragEndItemPos));
            mCheckItemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Completes a conversion that waited for project detail: type 1 uses the task's project_id as
     * company id, types 0 and 2 use "project_mine", and all pass the fetched detail as the folder.
     */
    @Override
    public void renderProjectDetail(ProjectDetail projectDetail) {
        mProjectDetail = projectDetail;
        switch (mCreateTaskType) {
            case 0:
                Bundler.taskCreateActivity(1, NewTaskDetailCheckListActivity.class, null).mCompanyId("project_mine")
                        .mTitle(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).name)
                        .mFolder(mProjectDetail)
                        .mItemId(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).itemId)
                        .start(this);
                break;
            case 1:
                Bundler.taskCreateActivity(1, NewTaskDetailCheckListActivity.class, null).mCompanyId(mTask.project_id)
                        .mTitle(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).name)
                        .mFolder(mProjectDetail)
                        .mItemId(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).itemId)
                        .start(this);
                break;
            case 2:
                Bundler.taskCreateActivity(1, NewTaskDetailCheckListActivity.class, null).mCompanyId("project_mine")
                        .mTitle(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).name)
                        .mFolder(mProjectDetail)
                        .mItemId(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).itemId)
                        .start(this);
                break;
        }
    }

    /**
     * Picks the company id and folder for a new task made from the chosen item, based on whether
     * the task has a project_id, a folder, both or neither.
     */
    @Override
    public void itemConvertTask(ItemConvertTaskData itemConvertTaskData) {
        // With neither, the task is created under "project_mine" with no folder.
        if (mTask.folder == null && TextUtils.isEmpty(mTask.project_id)) {
            Bundler.taskCreateActivity(1, NewTaskDetailCheckListActivity.class, null).mCompanyId("project_mine")
                    .mTitle(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).name)
                    .mItemId(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).itemId)
                    .start(this);
        } else if (!TextUtils.isEmpty(mTask.project_id) && mTask.folder == null) {
            if (TextUtils.isEmpty(itemConvertTaskData.projectId)) {
                Toastor.showToast(this, R.string.company_no_permission_item_convert_task);
                Bundler.taskCreateActivity(1, NewTaskDetailCheckListActivity.class, null).mCompanyId("project_mine")
                        .mTitle(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).name)
                        .mItemId(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).itemId)
                        .start(this);
            } else {
                Bundler.taskCreateActivity(1, NewTaskDetailCheckListActivity.class, null).mCompanyId(mTask.project_id)
                        .mTitle(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).name)
                        .mItemId(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).itemId)
                        .start(this);
            }
        } else if (TextUtils.isEmpty(mTask.project_id) && mTask.folder != null) {
            if (TextUtils.isEmpty(itemConvertTaskData.folderId)) {
                Toastor.showToast(this, R.string.project_no_permission_item_convert_task);
                Bundler.taskCreateActivity(1, NewTaskDetailCheckListActivity.class, null).mCompanyId("project_mine")
                        .mTitle(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).name)
                        .mItemId(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).itemId)
                        .start(this);
            } else {
                if (mProjectDetail != null) {
                    Bundler.taskCreateActivity(1, NewTaskDetailCheckListActivity.class, null).mCompanyId("project_mine")
                            .mTitle(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).name)
                            .mFolder(mProjectDetail)
                            .mItemId(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).itemId)
                            .start(this);
                } else {
                    mPresenter.getProjectDetailByFolderId(mPresenter.getTask().folder.folder_id);
                    mCreateTaskType = 0;
                }

            }
        } else {
            if (mTask.project_id.equals(itemConvertTaskData.projectId) && mTask.folder.folder_id.equals(itemConvertTaskData.folderId)) {
                if (mProjectDetail != null) {
                    Bundler.taskCreateActivity(1, NewTaskDetailCheckListActivity.class, null).mCompanyId(itemConvertTaskData.projectId)
                            .mTitle(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).name)
                            .mFolder(mProjectDetail)
                            .mItemId(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).itemId)
                            .start(this);
                } else {
                    mPresenter.getProjectDetailByFolderId(mPresenter.getTask().folder.folder_id);
                    mCreateTaskType = 1;
                }

            } else {
                // A folder without permission keeps the returned company but drops the folder; a
                // company without permission keeps the folder under "project_mine".
                if (TextUtils.isEmpty(itemConvertTaskData.folderId)) {
                    Toastor.showToast(this, R.string.project_no_permission_item_convert_task);
                    Bundler.taskCreateActivity(1, NewTaskDetailCheckListActivity.class, null).mCompanyId(itemConvertTaskData.projectId)
                            .mTitle(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).name)
                            .mItemId(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).itemId)
                            .start(this);
                } else if (TextUtils.isEmpty(itemConvertTaskData.projectId)) {
                    Toastor.showToast(this, R.string.company_no_permission_item_convert_task);
                    if (mProjectDetail != null) {
                        Bundler.taskCreateActivity(1, NewTaskDetailCheckListActivity.class, null).mCompanyId("project_mine")
                                .mTitle(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).name)
                                .mFolder(mProjectDetail)
                                .mItemId(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).itemId)
                                .start(this);
                    } else {
                        mPresenter.getProjectDetailByFolderId(mPresenter.getTask().folder.folder_id);
                        mCreateTaskType = 2;
                    }

                }
            }
        }
    }

    /**
     * Passes the refresh result on to other listeners through the event bus.
     */
    @Override
    public void postTaskStructureRefresh(Throwable throwable) {
        MDEventBus.getBus().post(new EventRefreshTaskStructure(throwable));
    }


    /**
     * Shows the new stage; the responsible user is replaced only when the board carries one with a
     * non-empty contactId.
     */
    @Subscribe
    public void onModifyStage(EventModifyStage event) {
        mTask.stage_id = event.mProjectBoardVM.getData().stage_id;
        mTask.stage_name = event.mProjectBoardVM.getData().stage_name;
        rendetTopProjectView(mTask);

        ProjectBoard board = event.mProjectBoardVM.getData();
        if (board.chargerUser != null && !TextUtils.isEmpty(board.chargerUser.contactId)) {
            mTask.charge_user = board.chargerUser;
            renderChargeUser(mTask);
        }
    }

    /**
     * Only events for this screen pass; the converted item is then removed from its checklist
     * using the stored positions.
     */
    @Subscribe
    public void taskCreateSuccess(EventTaskCreated eventTaskCreated) {
        if(!eventTaskCreated.check(NewTaskDetailCheckListActivity.class, null)) return;
        if (eventTaskCreated.check(NewTaskDetailCheckListActivity.class, null)) {
            clearAddCheckItem();
            mCheckList.get(mUpdateCheckPos).items.remove(mUpdateCheckItemPos);
            mCheckItemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only counts for this task are taken.
     */
    @Subscribe
    public void renderCommentCount(EventTaskCommentCount event) {
        if (event.taskId.equals(mTaskId)) {
            mCommentCount = event.count;
            updateCount();
        }
    }

    /**
     * Counts up by one for every added-comment event, without checking which task it belongs to.
     */
    @Subscribe
    public void onTaskCommentAdd(EventAddTaskComment event) {
        mCommentCount++;
        updateCount();
    }

    private void updateCount() {
        // A count of zero shows blank text instead of "0".
        if (mCommentCount == 0) mTvTopicCount.setText("");
        else mTvTopicCount.setText(String.valueOf(mCommentCount));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_task_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views of the layout to this activity after the base class has set
        // the content.
        ButterKnife.bind(this);

    }


    @Override
    public void onBackPressed() {
        // Hides the soft keyboard attached to the root view before the default back handling
        // closes the screen.
        KeyBoardUtils.hideKeyboard(mRootView);
        super.onBackPressed();
    }

    /**
     * Runs only when the event marks a real delete with a non-empty project id. Every type-21
     * control is decoded, and each entry whose sid equals that id has its display fields emptied.
     * sid and type are kept, so the link stays in place but shows blank text.
     */
    @Subscribe
    public void onEventProjectDeleted(EventProjectDeleted eventProjectDeleted) {
        if (mTaskCustomControls == null) {
            return;
        }
        if (!eventProjectDeleted.isDelete) {
            return;
        }
        if (!TextUtils.isEmpty(eventProjectDeleted.projectId)) {
            for (TaskCustomControl controlVM : mTaskCustomControls) {
                if (controlVM.type == 21) {
                    List<RelevanceControl> list = new ArrayList<>();
                    // The value is decoded into a new list each time, so edits to the entries
                    // reach the control only after re-serialization.
                    list = new Gson().fromJson(controlVM.value, new TypeToken<List<RelevanceControl>>() {
                    }.getType());
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        RelevanceControl relevanceControl = (RelevanceControl) iterator.next();
                        if (relevanceControl.sid.equals(eventProjectDeleted.projectId)) {
                            relevanceControl.sidext = "";
                            relevanceControl.accountId = "";
                            relevanceControl.fullname = "";
                            relevanceControl.avatar = "";
                            relevanceControl.name = "";
                            relevanceControl.ext1 = "";
                            relevanceControl.ext2 = "";
                            // The whole list is re-serialized after each match. With two matching
                            // entries, the value is written twice, and the second write carries
                            // both blanked entries.
                            Gson gson = new Gson();
                            controlVM.value = gson.toJson(list);
                            mControlAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }

    /**
     * Same blanking as the project handler, keyed on the deleted schedule's id. It needs a detail
     * object, isDelete set, and a non-empty id.
     */
    @Subscribe
    public void onSheduleDeleted(ScheduleExitEvent scheduleExitEvent) {
        if (mTaskCustomControls == null) {
            return;
        }
        if (scheduleExitEvent.mScheduleDetailVM == null) {
            return;
        }
        if (!scheduleExitEvent.isDelete) {
            return;
        }
        if (!TextUtils.isEmpty(scheduleExitEvent.mScheduleDetailVM.getId())) {
            for (TaskCustomControl controlVM : mTaskCustomControls) {
                if (controlVM.type == 21) {
                    List<RelevanceControl> list = new ArrayList<>();
                    list = new Gson().fromJson(controlVM.value, new TypeToken<List<RelevanceControl>>() {
                    }.getType());
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        RelevanceControl relevanceControl = (RelevanceControl) iterator.next();
                        if (relevanceControl.sid.equals(scheduleExitEvent.mScheduleDetailVM.getId())) {
                            relevanceControl.sidext = "";
                            relevanceControl.accountId = "";
                            relevanceControl.fullname = "";
                            relevanceControl.avatar = "";
                            relevanceControl.name = "";
                            relevanceControl.ext1 = "";
                            relevanceControl.ext2 = "";
                            Gson gson = new Gson();
                            controlVM.value = gson.toJson(list);
                            mControlAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }

    /**
     * Also called directly by the picker handlers on their own thread. The check drops events
     * aimed at another screen class or task id. A DeleteRelevanceData carrying the entry's type,
     * sid and sidext, with isd false, is serialized and sent as the new value of the control at
     * mUpdateControlPos.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void associatedControlsEvent(AssociatedControlsEvent associatedControlsEvent) {
        if (associatedControlsEvent == null) {
            return;
        }
        if (!associatedControlsEvent.check(NewTaskDetailCheckListActivity.class, mTaskId)) {
            return;
        }
        if (associatedControlsEvent.mRelevanceControl != null) {
            mAddRelevanceControl = associatedControlsEvent.mRelevanceControl;
            RelevanceControl vm = associatedControlsEvent.mRelevanceControl;
            DeleteRelevanceData data = new DeleteRelevanceData();
            data.type = vm.type;
            data.sid = vm.sid;
            data.isd = false;
            data.sidext = vm.sidext;
            Gson gson = new Gson();
            // Reads the control list without a null guard, so the controls must be loaded before
            // any relevance event arrives.
            mPresenter.updateRelevanceControlValue(mTaskId, mTaskCustomControls.get(mUpdateControlPos), gson.toJson(data), false);
        }
    }

    /**
     * Turns a chosen schedule into a relevance entry. The type depends on whether the schedule
     * recurs: an empty recurringTime gives type 3, and any recurringTime gives type 7. sidext
     * takes the recurrence time from the detail object, and the creator's avatar, name and contact
     * id fill the person fields.
     */
    @Subscribe
    public void scheduleSelectEvent(ScheduleSelectEvent scheduleSelectEvent) {
        if (scheduleSelectEvent.check(NewTaskDetailCheckListActivity.class, mTaskId)) {
            RelevanceControl relevanceControl = new RelevanceControl();
            relevanceControl.name = scheduleSelectEvent.mScheduleDetailVM.getData().name;
            if (TextUtils.isEmpty(scheduleSelectEvent.mScheduleDetailVM.getData().recurringTime)) {
                relevanceControl.type = 3;
            } else {
                relevanceControl.type = 7;
            }
            relevanceControl.sid = scheduleSelectEvent.mScheduleDetailVM.getData().id;
            relevanceControl.sidext = scheduleSelectEvent.mScheduleDetailVM.getRecurTime();
            relevanceControl.avatar = scheduleSelectEvent.mScheduleDetailVM.getData().createAccount.avatar;
            relevanceControl.fullname = scheduleSelectEvent.mScheduleDetailVM.getData().createAccount.fullName;
            relevanceControl.accountId = scheduleSelectEvent.mScheduleDetailVM.getData().createAccount.contactId;
            // The forwarded event names this class and task id, so its check in
            // associatedControlsEvent passes.
            associatedControlsEvent(new AssociatedControlsEvent(NewTaskDetailCheckListActivity.class, mTaskId, relevanceControl));
        }

    }

    /**
     * The incoming check names ScheduleSelectActivity rather than this class, so only creations
     * started from the schedule selection screen for this task are accepted. A newly created
     * schedule is always stored as type 3.
     */
    @Subscribe
    public void scheduleCreateEvent(ScheduleCreateEvent scheduleCreateEvent) {
        if (scheduleCreateEvent.check(ScheduleSelectActivity.class, mTaskId)) {
            RelevanceControl relevanceControl = new RelevanceControl();
            relevanceControl.name = scheduleCreateEvent.mScheduleDetailVM.getData().name;
            relevanceControl.type = 3;
            relevanceControl.sid = scheduleCreateEvent.mScheduleDetailVM.getData().id;
            relevanceControl.sidext = scheduleCreateEvent.mScheduleDetailVM.getRecurTime();
            relevanceControl.avatar = scheduleCreateEvent.mScheduleDetailVM.getData().createAccount.avatar;
            relevanceControl.fullname = scheduleCreateEvent.mScheduleDetailVM.getData().createAccount.fullName;
            relevanceControl.accountId = scheduleCreateEvent.mScheduleDetailVM.getData().createAccount.contactId;
            // The event is re-targeted at this class before forwarding so that
            // associatedControlsEvent accepts it.
            associatedControlsEvent(new AssociatedControlsEvent(NewTaskDetailCheckListActivity.class, mTaskId, relevanceControl));
        }
    }

    /**
     * Only the first selected node is used; any further selections are ignored. It becomes a
     * type-4 entry whose name is the file name without its extension and whose sid is the node id.
     */
    @Subscribe
    public void kcNodeSelectedEvent(NodeSelectResultEvent nodeSelectResultEvent) {
        if (nodeSelectResultEvent.check(NewTaskDetailCheckListActivity.class, mTaskId)) {
            RelevanceControl relevanceControl = new RelevanceControl();
            relevanceControl.name = FileUtil.getFileNameWithoutExtension(nodeSelectResultEvent.mSelectedNodeList.get(0).node_name);
            relevanceControl.type = 4;
            relevanceControl.sid = nodeSelectResultEvent.mSelectedNodeList.get(0).node_id;
            relevanceControl.sidext = "";
            relevanceControl.avatar = nodeSelectResultEvent.mSelectedNodeList.get(0).createUser.avatar;
            relevanceControl.fullname = nodeSelectResultEvent.mSelectedNodeList.get(0).createUser.fullName;
            relevanceControl.accountId = nodeSelectResultEvent.mSelectedNodeList.get(0).createUser.contactId;
            // ext1 keeps the extension with exactly one leading dot: "pdf" becomes ".pdf", and
            // ".pdf" stays unchanged.
            relevanceControl.ext1 = FileUtil.getFileExt(nodeSelectResultEvent.mSelectedNodeList.get(0).node_name);
            if (!relevanceControl.ext1.startsWith(".")) {
                relevanceControl.ext1 = "." + relevanceControl.ext1;
            }
            associatedControlsEvent(new AssociatedControlsEvent(NewTaskDetailCheckListActivity.class, mTaskId, relevanceControl));
        }
    }

    /**
     * Posted with runOnUiThread, so the presenter may call it from any thread. The first call
     * builds an indeterminate, non-auto-dismissing progress dialog that an outside touch cannot
     * cancel. Later calls only show it again.
     */
    @Override
    public void showLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mRelevanceDialog == null) {
                    mRelevanceDialog = new MaterialDialog.Builder(NewTaskDetailCheckListActivity.this)
                            .content(R.string.loading)
                            .contentGravity(GravityEnum.CENTER)
                            .progress(true, 0)
                            .autoDismiss(false).build();
                    mRelevanceDialog.setCanceledOnTouchOutside(false);
                    mRelevanceDialog.show();
                } else {
                    mRelevanceDialog.show();
                }
            }
        });

    }

    /**
     * Dismisses the dialog only if it exists and is visible, so calling it before showLoading or
     * calling it twice does nothing.
     */
    @Override
    public void hideLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mRelevanceDialog != null && mRelevanceDialog.isShowing()) {
                    mRelevanceDialog.dismiss();
                }
            }
        });

    }



    /**
     * Does nothing when the presenter forbids status edits. A task with status 1 goes straight to
     * finishTaskClick without a menu. Otherwise a bottom sheet is built from TaskBiz for the
     * current task, with the same value passed for both sheet arguments.
     */
    private void showChangeTaskStatusDialog() {
        if (!mPresenter.canEditStatus()) {
            return;
        }

        if (mTask.task_status == 1) {
            finishTaskClick();
            return;
        }

        BottomSheet.Builder builder = new BottomSheet.Builder(this);
        builder.title(TaskBiz.getChangeTaskStatusTitle(mTask));
        builder.sheet(TaskBiz.getChangeTaskStatusContent(mTask), TaskBiz.getChangeTaskStatusContent(mTask));
        builder.listener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Item ids are string resource ids, which is why the cases compare against
                // R.string constants; an unknown id falls through and does nothing.
                switch (menuItem.getItemId()) {
                    case R.string.change_actul_start_time:
                        updateActualStartTime();
                        break;
                    case R.string.finish_task:
                        finishTaskClick();
                        break;
                    case R.string.set_unstart:
                        mPresenter.toggleStatus();
                        break;
                    case R.string.start_now:
                        startTaskNow();
                        break;
                }
                return false;
            }
        }).show();
    }

    /**
     * Records the current moment, to the minute, as the actual start time, after the same
     * permission check as the status menu.
     */
    private void startTaskNow() {
        if (!mPresenter.canEditStatus()) {
            return;
        }

        String start = DateUtil.getStr(Calendar.getInstance().getTime(), "yyyy-MM-dd HH:mm");
        mPresenter.updateTaskActualStartTime(start, true);
    }

    /**
     * Two-step picker whose initial value is the existing actual start time, or now if none is
     * set. When a completion time exists, the latest start allowed is one hour before it:
     * completion at 18:30 gives a bound of 17:30. Clearing at the date step sends null, which
     * removes the start time.
     */
    private void updateActualStartTime() {
        final Calendar calendar = Calendar.getInstance();

        if (!TextUtils.isEmpty(mTask.actualStartTime)) {
            calendar.setTime(DateUtil.getDate(mTask.actualStartTime, "yyyy-MM-dd HH:mm"));
        }

        Calendar finishCalendar = null;
        if (!TextUtils.isEmpty(mTask.completed_time)) {
            finishCalendar = Calendar.getInstance();
            finishCalendar.setTime(DateUtil.getDate(mTask.completed_time, "yyyy-MM-dd HH:mm"));
            finishCalendar.add(Calendar.HOUR_OF_DAY, -1);
        }
        // Copied to a final local so the nested time-picker listener can use it.
        final Calendar finalFinishCalendar = finishCalendar;
        DatePickerUtil.datePicker(getSupportFragmentManager(), calendar, finishCalendar, true, new DatePickerUtil.DateSetListener() {
            @Override
            public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // Minutes and seconds are zeroed after a date is picked, so the time picker opens
                // on the whole hour.
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                DatePickerUtil.timePicker(getSupportFragmentManager(), calendar, finalFinishCalendar, true, false, false, new DatePickerUtil.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(int hourOfDay, int minute, int second) {
                        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        calendar.set(Calendar.MINUTE, minute);
                        // Seconds are forced to 0 because the stored start format carries only
                        // hours and minutes.
                        calendar.set(Calendar.SECOND, 0);
                        mPresenter.updateTaskActualStartTime(DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd HH:mm"), true);
                    }

                    @Override
                    public void onClear() {

                    }
                });
            }

            @Override
            public void onClear() {
                mPresenter.updateTaskActualStartTime(null, true);
            }
        });
    }

    /**
     * Picks the completion time, starting from the existing completion or now. When an actual
     * start exists, the earliest completion allowed is one hour after it: a start at 09:15 gives
     * 10:15. The result is sent with seconds, as "yyyy-MM-dd HH:mm:ss", unlike the start time.
     * Clearing at the date step calls finishTaskClick instead of sending an empty value.
     */
    private void chooseCompleteTime() {
        if (!mPresenter.canEditStatus()) {
            return;
        }
        final Calendar calendar = Calendar.getInstance();

        if (!TextUtils.isEmpty(mTask.completed_time)) {
            calendar.setTime(DateUtil.getDate(mTask.completed_time, "yyyy-MM-dd HH:mm"));
        }

        Calendar startCalendar = null;
        if (!TextUtils.isEmpty(mTask.actualStartTime)) {
            startCalendar = Calendar.getInstance();
            startCalendar.setTime(DateUtil.getDate(mTask.actualStartTime, "yyyy-MM-dd HH:mm"));
            startCalendar.add(Calendar.HOUR_OF_DAY, 1);
        }
        final Calendar finalStartCalendar = startCalendar;
        DatePickerUtil.endDatePicker(getSupportFragmentManager(), startCalendar, calendar, true, new DatePickerUtil.DateSetListener() {
            @Override
            public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                DatePickerUtil.endTimePicker(getSupportFragmentManager(), finalStartCalendar, calendar, true, false, false, new DatePickerUtil.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(int hourOfDay, int minute, int second) {
                        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        calendar.set(Calendar.MINUTE, minute);
                        // Unlike the start-time path, the picker's seconds are kept here.
                        calendar.set(Calendar.SECOND, second);
                        mPresenter.updateCompleteTime(DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
                    }

                    @Override
                    public void onClear() {

                    }
                });
            }

            @Override
            public void onClear() {
                finishTaskClick();
            }
        });
    }

    /**
     * Updates one entry only: the control at mUpdateRelevanceParentPos and, inside its decoded
     * array, the entry at mUpdateRelevanceChildPos. When that entry is type 1 and names the changed
     * task, the new task_status is written to ext1 as a string, for example 1 becomes "1". The list
     * is then re-serialized and the adapter redraws.
     */
    @Subscribe
    public void onEventTaskStatusChanged(EventTaskStatusChanged eventTaskStatusChanged) {
        if (mTaskCustomControls == null) return;
        if (mUpdateRelevanceParentPos >= mTaskCustomControls.size()) return;
        // 21: associated-records control; 1: relevance to a task
        if (mTaskCustomControls.get(mUpdateRelevanceParentPos).type == 21) {
            TaskCustomControl controlVM = mTaskCustomControls.get(mUpdateRelevanceParentPos);
            List<RelevanceControl> list = new ArrayList<>();
            Type type = new TypeToken<List<RelevanceControl>>() {
            }.getType();
            list = new Gson().fromJson(controlVM.value, type);
            if (list == null || mUpdateRelevanceChildPos >= list.size()) return;
            RelevanceControl relevanceControl = list.get(mUpdateRelevanceChildPos);
            if (relevanceControl.type == 1 && eventTaskStatusChanged.mTask != null
                    && TextUtils.equals(relevanceControl.sid, eventTaskStatusChanged.mTask.task_id)) {
                relevanceControl.ext1 = String.valueOf(eventTaskStatusChanged.mTask.task_status);
                Gson gson = new Gson();
                controlVM.value = gson.toJson(list);
                mControlAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Accepts row input only for this screen and task, and sends the raw value as the new value of
     * the control at mUpdateControlPos. The final false argument is passed as given.
     */
    @Subscribe
    public void onEventUpdateInputControl(EventRowInput event) {
        if (!event.check(NewTaskDetailCheckListActivity.class, mTaskId)) {
            return;
        }
        String controlValue = event.value;
        mPresenter.updateControlValue(mTaskId, mTaskCustomControls.get(mUpdateControlPos), controlValue, false);
    }

    @Subscribe
    public void onTaskExited(EventTaskExited eventTaskExited) {

    }

    @Override
    public void renderLinkParentTask(Task result) {

    }

    @Override
    public void renderSubTaskNum(Task result) {

    }

    @Override
    public void renderLinkFolder(final Task task) {

    }

    /**
     * Source-only annotation that groups the ids 0 to 9 used for the entries of the "more" bottom
     * sheet. Its retention means it leaves no trace in the compiled class.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface MoreBottomSheetId {
        int ADD_SUB_TASK = 0;
        int ADD_CHECK_ITEM = 1;
        int ADD_TAG = 2;
        int ADD_START = 3;
        int REMIND = 4;
        int COPY_TASK = 5;
        int LOCK_TASK = 6;
        int EXIT_TASK = 7;
        int DELETE_TASK = 8;
        int QR_CODE = 9;
    }
}

/*
 * Drives the screen for composing a new task, where the presenter owns one options object that
 * every input writes into and the render methods read back into the views. initInjector injects
 * the presenter, fills launch fields and registers on the event bus. initData builds the hour
 * labels, seeds the options from the launch fields (plus preset times in Gantt mode) and hands off
 * to the presenter. setView wires a grid of shortcut handles that reveal hidden rows, plus click
 * and text listeners. Choices made on other screens return as bus events filtered by origin class.
 * The finish menu converts a schedule or post, or creates a plain task.
 */
package com.lorbedor.presentation.ui.task;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.adapters.BaseRecyclerViewAdapter;
import com.lorbedor.app.utils.DialogUtil;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.views.WrapperRecyclerView;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.presentation.biz.TaskBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.AddressBookSelectActivityBundler;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.other.event.CompanySelectEvent;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventLinkProjectSelected;
import com.lorbedor.presentation.ui.task.event.EventTaskCreated;
import com.lorbedor.presentation.ui.task.event.EventTaskMemberChanged;
import com.lorbedor.presentation.ui.task.presenter.ITaskCreatePresenter;
import com.lorbedor.presentation.ui.task.view.ITaskCreateView;
import com.lorbedor.presentation.ui.task.view.util.TaskCreateHandle;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayout;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayoutAdapter;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.DisplayUtil;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.functions.Action1;

/**
 * Acts as the ITaskCreateView for ITaskCreatePresenter: the presenter calls the render and goto
 * methods, and this class writes user input straight into mPresenter.getOptions().
 */
public class TaskCreateActivity extends BaseActivityV2 implements ITaskCreateView {

    /**
     * Launch modes read from mType. FROM_GANTT_CHART_VIEW presets 9:00 and 18:00 times and shows
     * both time rows at once. FROM_PROJECT locks the company and folder rows. DEFAULT is the only
     * mode that opens the task detail screen after creation. SOURCE retention means the annotation
     * only guides compile-time checks.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({Type.DEFAULT, Type.FROM_SELECT, Type.FROM_PROJECT, Type.FROM_GANTT_CHART_VIEW, Type.RELEVANCE})
    public @interface Type {
        int DEFAULT = 0;
        int FROM_SELECT = 1;
        int FROM_PROJECT = 2;
        int FROM_GANTT_CHART_VIEW = 3;
        int RELEVANCE = 4;
    }

    /**
     * The views below are assigned by TaskCreateActivity$$ViewBinder through ButterKnife.bind in
     * onCreate, so they are null until then and cannot be private.
     */
    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.tv_company)
    TextView mTvCompany;
    @BindView(R.id.ll_company)
    LinearLayout mLlCompany;
    @BindView(R.id.et_description)
    EditText mEtDescription;
    @BindView(R.id.ll_description)
    LinearLayout mLlDescription;
    @BindView(R.id.iv_charge_user_icon)
    ImageView mIvChargeUserIcon;
    @BindView(R.id.iv_charge_user)
    RoundedImageView mIvChargeUser;
    @BindView(R.id.rl_charge_user)
    RelativeLayout mRlChargeUser;
    @BindView(R.id.iv_members)
    ImageView mIvMembers;
    @BindView(R.id.tv_members_label)
    TextView mTvMembersLabel;
    @BindView(R.id.gml_members)
    GroupMemberLayout mGmlMembers;
    @BindView(R.id.rl_members)
    RelativeLayout mRlMembers;
    @BindView(R.id.tv_folder)
    TextView mTvFolder;
    @BindView(R.id.ll_folder)
    LinearLayout mLlFolder;
    @BindView(R.id.tv_stage)
    TextView mTvStage;
    @BindView(R.id.ll_stage)
    LinearLayout mLlStage;
    @BindView(R.id.tv_start_time_hint)
    TextView mTvStartTimeHint;
    @BindView(R.id.tv_start_date)
    TextView mTvStartDate;
    @BindView(R.id.tv_start_hour)
    TextView mTvStartHour;
    @BindView(R.id.iv_clear_start_time)
    ImageView mIvClearStartTime;
    @BindView(R.id.ll_start_time_container)
    LinearLayout mLlStartTimeContainer;
    @BindView(R.id.ll_start_time)
    LinearLayout mLlStartTime;
    @BindView(R.id.tv_end_time_hint)
    TextView mTvEndTimeHint;
    @BindView(R.id.tv_end_date)
    TextView mTvEndDate;
    @BindView(R.id.tv_end_hour)
    TextView mTvEndHour;
    @BindView(R.id.iv_clear_end_time)
    ImageView mIvClearEndTime;
    @BindView(R.id.ll_end_time_container)
    LinearLayout mLlEndTimeContainer;
    @BindView(R.id.ll_deadline)
    LinearLayout mLlDeadline;
    /**
     * Three-column grid of shortcut handles; each handle disappears once used, revealing the row
     * it stands for.
     */
    @BindView(R.id.rv_handle)
    WrapperRecyclerView mRvHandle;

    /**
     * Launch arguments. initData passes most of them to the presenter, mScheduleDetail and mPost
     * choose what the finish menu does, and mClass and mId are echoed in EventTaskCreated so the
     * opener can recognise its own result.
     */
    int mType;
    String mTitle;
    String mDescription;
    ArrayList<Contact> mTaskMembers;
    String mCompanyId;
    boolean mFixedCompany;
    ProjectDetail mFolder;
    boolean mFixedFolder;
    ProjectBoard mStage;
    boolean mFixedStage;
    String mItemId;
    String mId;
    Class mClass;
    ScheduleDetail mScheduleDetail;
    Post mPost;

    @Inject
    ITaskCreatePresenter mPresenter;

    /**
     * Same list instance the handle adapter renders, so removing an entry here and calling
     * notifyDataSetChanged hides that shortcut.
     */
    private final List<TaskCreateHandle> mTaskCreateHandles = new ArrayList<>();
    /**
     * Created in setView; renderDescription and renderMembers call it, so they must not run before
     * setView.
     */
    private TaskCreateHandleAdapter mCreateHandleAdapter;
    private GroupMemberLayoutAdapter<TaskMember> mMemberLayoutAdapter;
    /**
     * Null until onCreateOptionsMenu runs, which is why the title watcher checks it before
     * toggling.
     */
    private MenuItem mMenuFinish;
    /**
     * Built lazily on the first showLoading and reused afterwards.
     */
    private Dialog mSendingDialog;
    /**
     * Holds 24 labels, "0:00" through "23:00". A list position equals the hour, so the index
     * returned by the hour dialogs goes straight into HOUR_OF_DAY.
     */
    private ArrayList<String> mTimeStrs = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_create_v2;
    }

    @Override
    protected void initInjector() {
        // The presenter must be injected here, because setView and initData both call
        // mPresenter.getOptions().
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        // Registration lets the @Subscribe handlers below receive results from the picker screens.
        // onDestroy removes it.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.create_task);
        // One animation object is shared by every reveal. It slides a row in from one screen width
        // to the right over 300 ms.
        final TranslateAnimation rightToLeftAnimation = new TranslateAnimation(DisplayUtil.getScreenWidthPixel(this), 0f, 0f, 0f);
        rightToLeftAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        rightToLeftAnimation.setDuration(300);
        // Gantt mode uses the handle set that leaves out the time shortcut and shows both time
        // rows straight away, since initData presets their values.
        if (mType == Type.FROM_GANTT_CHART_VIEW) {
            mTaskCreateHandles.addAll(TaskCreateHandle.getHandlesNoDeadline(util().res()));
            mLlDeadline.setVisibility(View.VISIBLE);
            mLlStartTime.setVisibility(View.VISIBLE);
        } else {
            mTaskCreateHandles.addAll(TaskCreateHandle.getHandles(util().res()));
        }
        mCreateHandleAdapter = new TaskCreateHandleAdapter(this, mTaskCreateHandles);
        mRvHandle.setLayoutManager(new GridLayoutManager(this, 3));
        mRvHandle.setAdapter(mCreateHandleAdapter);
        // The handle is removed before its row is shown, so each shortcut can fire only once.
        // Index 1 reveals members, 2 reveals the description and 3 reveals both time rows. Any
        // other index only removes the shortcut.
        mCreateHandleAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                TaskCreateHandle handle = mTaskCreateHandles.remove(position);
                mCreateHandleAdapter.notifyDataSetChanged();
                switch (handle.index) {
                    case 1:
                        mRlMembers.setVisibility(View.VISIBLE);
                        mRlMembers.startAnimation(rightToLeftAnimation);
                        break;

                    case 2:
                        mLlDescription.setVisibility(View.VISIBLE);
                        mLlDescription.startAnimation(rightToLeftAnimation);
                        break;

                    case 3:
                        mLlDeadline.setVisibility(View.VISIBLE);
                        mLlStartTime.setVisibility(View.VISIBLE);
                        mLlDeadline.startAnimation(rightToLeftAnimation);
                        mLlStartTime.startAnimation(rightToLeftAnimation);
                        break;
                }
            }
        });
        // Renders member avatars inside the GroupMemberLayout. renderMembers feeds it at most six
        // distinct members.
        mMemberLayoutAdapter = new GroupMemberLayoutAdapter<TaskMember>() {
            @Override
            protected View generateItemView() {
                return LayoutInflater.from(TaskCreateActivity.this).inflate(R.layout.item_group_member_avatar, null);
            }

            @Override
            protected void displayAvatar(View itemView, TaskMember member) {
                ImageLoader.displayAvatar(TaskCreateActivity.this, member.avatar, (ImageView) itemView);
            }
        };
        mGmlMembers.setAdapter(mMemberLayoutAdapter);

        // Rows the options mark as fixed are disabled, so their click listeners below never fire.
        RxViewUtil.enabled(mLlCompany).call(!mPresenter.getOptions().fixedCompany);
        RxViewUtil.enabled(mLlFolder).call(!mPresenter.getOptions().fixedFolder);
        RxViewUtil.enabled(mLlStage).call(!mPresenter.getOptions().fixedStage);
        RxViewUtil.clicks(mLlCompany)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        gotoCompanyListPage();
                    }
                });
        RxViewUtil.clicks(mLlFolder)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        gotoFolderListPage();
                    }
                });
        RxViewUtil.clicks(mLlStage)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showStageListDialog();
                    }
                });

        RxViewUtil.clicks(mRlChargeUser)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Opens the contact picker for the charge user. The current charger is
                        // passed as a shield list so the same person cannot be picked again. The
                        // chosen contact comes back through onContactSelectResultEvent.
                        AddressBookSelectActivityBundler.Builder builder = Bundler
                                .addressBookSelectActivity(20, TaskCreateActivity.class, null);
                        if (mPresenter.getOptions().chargeUser != null) {
                            ArrayList<Contact> shieldList = new ArrayList<>();
                            shieldList.add(mPresenter.getOptions().chargeUser);
                            builder.mShieldContactList(shieldList);
                        }
                        builder.start(TaskCreateActivity.this);
                    }
                });
        RxViewUtil.clicks(mRlMembers)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        gotoMembersPage();
                    }
                });
        RxViewUtil.clicks(mLlStartTime)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showDeadlineDialog(true);
                    }
                });
        RxViewUtil.clicks(mLlDeadline)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showDeadlineDialog(false);
                    }
                });
        // Every edit copies the title into the options. A blank title keeps the finish item
        // disabled, so createTask cannot be triggered without one.
        RxTextView.textChangeEvents(mEtTitle)
                .subscribe(new Action1<TextViewTextChangeEvent>() {
                    @Override
                    public void call(TextViewTextChangeEvent event) {
                        String text = event.text().toString();
                        mPresenter.getOptions().title = text;
                        if (mMenuFinish != null) {
                            mMenuFinish.setEnabled(!StringUtil.isBlank(text));
                        }
                    }
                });
        RxTextView.textChangeEvents(mEtDescription)
                .subscribe(new Action1<TextViewTextChangeEvent>() {
                    @Override
                    public void call(TextViewTextChangeEvent event) {
                        mPresenter.getOptions().description = event.text().toString();
                    }
                });
        // Greys out the company and folder text in project mode. gotoCompanyListPage and
        // gotoFolderListPage also return early in that mode.
        mTvCompany.setEnabled(mType != Type.FROM_PROJECT);
        mTvFolder.setEnabled(mType != Type.FROM_PROJECT);
        RxViewUtil.clicks(mIvClearStartTime)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Clearing sets the option to null and returns the row to its hint state,
                        // so getSelectHourIndex falls back to its default 9 next time.
                        mPresenter.getOptions().startTime = null;
                        mTvStartDate.setText("");
                        mTvStartHour.setText("");
                        mLlStartTimeContainer.setVisibility(View.GONE);
                        mTvStartTimeHint.setVisibility(View.VISIBLE);
                    }
                });
        RxViewUtil.clicks(mIvClearEndTime)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mPresenter.getOptions().deadline = null;
                        mTvEndDate.setText("");
                        mTvEndHour.setText("");
                        mLlEndTimeContainer.setVisibility(View.GONE);
                        mTvEndTimeHint.setVisibility(View.VISIBLE);
                    }
                });

        RxViewUtil.clicks(mTvStartHour)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The hour can only be changed once a date is shown, because only then
                        // does the options hold a non-null startTime for the Calendar to start
                        // from.
                        if (TextUtils.isEmpty(mTvStartDate.getText().toString()))
                            return;

                        final Calendar mCalendar = Calendar.getInstance();
                        mCalendar.setTime(mPresenter.getOptions().startTime);

                        new DialogBuilder(TaskCreateActivity.this)
                                .title(R.string.choose_time)
                                .items(mTimeStrs)
                                .itemsCallbackSingleChoice(getSelectHourIndex(true), new MaterialDialog.ListCallbackSingleChoice() {
                                    @Override
                                    public boolean onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
                                        // Only the hour changes and the date stays. Picking
                                        // "14:00" gives i = 14, so the label shows "14:00" and
                                        // startTime becomes 14:00 on the same day.
                                        mCalendar.set(Calendar.HOUR_OF_DAY, i);
                                        mTvStartHour.setText(mCalendar.get(Calendar.HOUR_OF_DAY) + ":00");
                                        mPresenter.getOptions().startTime = mCalendar.getTime();
                                        return true;
                                    }
                                })
                                .show();
                    }
                });
        RxViewUtil.clicks(mTvEndHour)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Mirrors the start-hour picker for the deadline. An empty date label
                        // means no deadline is set, so nothing opens.
                        if (TextUtils.isEmpty(mTvEndDate.getText().toString()))
                            return;

                        final Calendar mCalendar = Calendar.getInstance();
                        mCalendar.setTime(mPresenter.getOptions().deadline);

                        new DialogBuilder(TaskCreateActivity.this)
                                .title(R.string.choose_time)
                                .items(mTimeStrs)
                                .itemsCallbackSingleChoice(getSelectHourIndex(false), new MaterialDialog.ListCallbackSingleChoice() {
                                    @Override
                                    public boolean onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
                                        mCalendar.set(Calendar.HOUR_OF_DAY, i);
                                        mTvEndHour.setText(mCalendar.get(Calendar.HOUR_OF_DAY) + ":00");
                                        mPresenter.getOptions().deadline = mCalendar.getTime();
                                        return true;
                                    }
                                })
                                .show();
                    }
                });
    }

    @Override
    protected void initData() {
        // Labels must exist before any hour dialog opens, because the dialogs index into this list
        // by hour.
        for (int i = 0; i < 24; i++) {
            mTimeStrs.add(i + ":00");
        }
        // Seeds the options from the launch arguments. mPresenter.initData afterwards works from
        // these values.
        mPresenter.setTaskCreateOptions(mTitle, mDescription, mTaskMembers, mCompanyId, mFixedCompany, mFolder, mFixedFolder, mStage, mFixedStage, mItemId);
        if (mType == Type.FROM_GANTT_CHART_VIEW) {
            // Only HOUR_OF_DAY and MINUTE are set, so both presets fall on today and keep the
            // current seconds and milliseconds.
            Calendar startTime = Calendar.getInstance();
            startTime.set(Calendar.HOUR_OF_DAY, 9);
            startTime.set(Calendar.MINUTE, 0);
            Calendar endTime = Calendar.getInstance();
            endTime.set(Calendar.HOUR_OF_DAY, 18);
            endTime.set(Calendar.MINUTE, 0);
            mPresenter.getOptions().startTime = startTime.getTime();
            mPresenter.getOptions().deadline = endTime.getTime();
        }
        mPresenter.initData();
    }

    @Override
    public int getType() {
        return mType;
    }

    @Override
    public void renderCompany() {
        // The company row is hidden entirely when the options report only a friend company.
        mLlCompany.setVisibility(mPresenter.getOptions().isOnlyFriendCompany ? View.GONE : View.VISIBLE);
        mTvCompany.setText(mPresenter.getOptions().company.companyName);
    }

    @Override
    public void renderFolder() {
        // With no folder, the row shows the "not bound" text and the stage row is hidden, since
        // stages belong to a folder.
        if (mPresenter.getOptions().folder == null) {
            mTvFolder.setText(R.string.task_detail_not_bind_project);
            mLlStage.setVisibility(View.GONE);
        } else {
            mTvFolder.setText(mPresenter.getOptions().folder.folder_name);
        }
    }

    @Override
    public void renderStage() {
        // The stage row needs both the options permission and a chosen stage.
        if (mPresenter.getOptions().isShowStage() && mPresenter.getOptions().stage != null) {
            mLlStage.setVisibility(View.VISIBLE);
            mTvStage.setText(mPresenter.getOptions().stage.stage_name);
        } else {
            mLlStage.setVisibility(View.GONE);
        }

        // Charger rule: with no stage the current user becomes charger. A stage with its own
        // chargerUser sets that user. Otherwise the charger is left unchanged.
        if (mPresenter.getOptions().stage == null) {
            changeCharger(mPresenter.getCurUser());
        } else {
            if (mPresenter.getOptions().stage.chargerUser != null)
                changeCharger(mPresenter.getOptions().stage.chargerUser);
        }
    }

    @Override
    public void renderDescription() {
        // A prefilled description is appended, its row is revealed and its shortcut is removed.
        // Finding the shortcut relies on TaskCreateHandle equality with the freshly built
        // description handle.
        if (!TextUtils.isEmpty(mPresenter.getOptions().description)) {
            mEtDescription.append(mPresenter.getOptions().description);
            mLlDescription.setVisibility(View.VISIBLE);
            mTaskCreateHandles.remove(mTaskCreateHandles.indexOf(TaskCreateHandle.getDescriptionHandle(util().res())));
            mCreateHandleAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void renderChargeUser() {
        ImageLoader.displayAvatar(this, mPresenter.getOptions().chargeUser.avatar, mIvChargeUser);
    }

    @Override
    public void renderMembers() {
        List<TaskMember> members = new ArrayList<>();
        new TaskMember(mPresenter.getOptions().chargeUser);

        // Any existing member reveals the members row and drops the members shortcut. The indexOf
        // check stops a second call from removing it twice.
        members.addAll(mPresenter.getOptions().members);
        if (members.size() > 0 &&
                mTaskCreateHandles.indexOf(TaskCreateHandle.getMemberHandle(util().res())) != -1) {
            mTaskCreateHandles.remove(mTaskCreateHandles.indexOf(TaskCreateHandle.getMemberHandle(util().res())));
            mCreateHandleAdapter.notifyDataSetChanged();
            mRlMembers.setVisibility(View.VISIBLE);
        }

        // Duplicates are dropped and only the first six are shown. For example, eight members with
        // one duplicate leave seven distinct, and six avatars appear.
        Observable.from(members)
                .distinct()
                .limit(6)
                .toList()
                .subscribe(new Action1<List<TaskMember>>() {
                    @Override
                    public void call(List<TaskMember> taskMembers) {
                        mMemberLayoutAdapter.setData(taskMembers);
                    }
                });
    }

    @Override
    public void renderDeadline() {
        // A null deadline shows the hint. Otherwise the date goes through TaskBiz formatting and
        // the hour is shown as "HH:mm", e.g. "09:00". getSelectHourIndex still reads that as 9,
        // because it parses the text before ':'.
        if (mPresenter.getOptions().deadline == null || mPresenter.getOptions() == null) {
            mLlEndTimeContainer.setVisibility(View.GONE);
            mTvEndTimeHint.setVisibility(View.VISIBLE);
        } else {
            mLlEndTimeContainer.setVisibility(View.VISIBLE);
            mTvEndTimeHint.setVisibility(View.GONE);
            mTvEndDate.setText(TaskBiz.getTaskStartEndTimeString(
                    this,
                    DateUtil.getStr(mPresenter.getOptions().deadline, "yyyy-MM-dd HH:mm:ss"),
                    "yyyy-MM-dd HH:mm:ss"));
            mTvEndHour.setText(DateUtil.getStr(mPresenter.getOptions().deadline, "HH:mm"));
        }
    }

    @Override
    public void renderStartTime() {
        // Same layout rule as renderDeadline, applied to the start time row.
        if (mPresenter.getOptions().startTime == null || mPresenter.getOptions() == null) {
            mLlStartTimeContainer.setVisibility(View.GONE);
            mTvStartTimeHint.setVisibility(View.VISIBLE);
        } else {
            mLlStartTimeContainer.setVisibility(View.VISIBLE);
            mTvStartTimeHint.setVisibility(View.GONE);
            mTvStartDate.setText(TaskBiz.getTaskStartEndTimeString(
                    this,
                    DateUtil.getStr(mPresenter.getOptions().startTime, "yyyy-MM-dd HH:mm:ss"),
                    "yyyy-MM-dd HH:mm:ss"));
            mTvStartHour.setText(DateUtil.getStr(mPresenter.getOptions().startTime, "HH:mm"));
        }
    }

    @Override
    public void renderTitle() {
        mEtTitle.setText(mPresenter.getOptions().title);
        // Moves the cursor to the end of the restored title. The title must be non-null here.
        mEtTitle.setSelection(mPresenter.getOptions().title.length());
    }

    @Override
    public void gotoCompanyListPage() {
        if (mType == Type.FROM_PROJECT)
            return;
        Bundler.companyListActivity(TaskCreateActivity.class, "")
                .start(this);
    }

    @Override
    public void gotoFolderListPage() {
        if (mType == Type.FROM_PROJECT)
            return;
        // The project list is scoped to the current company. The current folder id, or "" when
        // unbound, is passed so that screen can mark it. The answer arrives in
        // onEventLinkProjectSelected.
        Bundler.linkProjectListActivity(TaskCreateActivity.class, null, mPresenter.getOptions().company.companyId)
                .mCurrentFolderId(mPresenter.getOptions().folder != null ? mPresenter.getOptions().folder.folder_id : "")
                .start(this);
    }

    @Override
    public void showStageListDialog() {
        // Names are collected in the same order as folder.stages, so the tapped position indexes
        // the stage directly. A folder must be set, which holds because the stage row is hidden
        // without one.
        List<String> stageNames = new ArrayList<>();
        for (ProjectBoard stage : mPresenter.getOptions().folder.stages) {
            stageNames.add(stage.stage_name);
        }
        new DialogBuilder(this)
                .showPositiveButton(false)
                .showNegativeButton(false)
                .items(stageNames)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        mPresenter.getOptions().stage = mPresenter.getOptions().folder.stages.get(which);
                        renderStage();
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void gotoMembersPage() {
        // A temporary Task carries the charger and members to the member screen. Edits come back
        // as EventTaskMemberChanged.
        Task task = new Task();
        task.charge_user = mPresenter.getOptions().chargeUser;
        task.members = mPresenter.getOptions().members;
        Bundler.taskMemberActivity(TaskCreateActivity.class, task, 1)
                .start(this);
    }

    @Override
    public void showDeadlineDialog(final boolean isStartTime) {

        // The picker opens on today's date, not the stored date, at the hour shown on the label
        // (or 9 for start and 18 for end), with minutes and seconds at zero.
        final Calendar mCalendar = Calendar.getInstance();
        mCalendar.set(Calendar.HOUR_OF_DAY, getSelectHourIndex(isStartTime));
        mCalendar.set(Calendar.MINUTE, 0);
        mCalendar.set(Calendar.SECOND, 0);

        DialogUtil.showDatePickerDialog(this, mCalendar, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                //点击确定之后再年月日的基础上增加 时间
                mCalendar.set(Calendar.YEAR, year);
                mCalendar.set(Calendar.MONTH, monthOfYear);
                mCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                // The date is applied at once with the current hour, before the hour list opens.
                // If the hour dialog is dismissed, the new date keeps that hour.
                if (isStartTime) {
                    mTvStartTimeHint.setVisibility(View.GONE);
                    mLlStartTimeContainer.setVisibility(View.VISIBLE);
                    mTvStartDate.setText(TaskBiz.getTaskStartEndTimeString(
                            TaskCreateActivity.this,
                            DateUtil.getStr(mCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"),
                            "yyyy-MM-dd HH:mm:ss"));
                    mTvStartHour.setText(mCalendar.get(Calendar.HOUR_OF_DAY) + ":00");
                    mPresenter.getOptions().startTime = mCalendar.getTime();
                } else {
                    mTvEndTimeHint.setVisibility(View.GONE);
                    mLlEndTimeContainer.setVisibility(View.VISIBLE);
                    mTvEndDate.setText(TaskBiz.getTaskStartEndTimeString(
                            TaskCreateActivity.this,
                            DateUtil.getStr(mCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"),
                            "yyyy-MM-dd HH:mm:ss"));
                    mTvEndHour.setText(mCalendar.get(Calendar.HOUR_OF_DAY) + ":00");
                    mPresenter.getOptions().deadline = mCalendar.getTime();
                }

                new DialogBuilder(TaskCreateActivity.this)
                        .title(R.string.choose_time)
                        .items(mTimeStrs)
                        .itemsCallbackSingleChoice(getSelectHourIndex(isStartTime), new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
                                mCalendar.set(Calendar.HOUR_OF_DAY, i);
                                if (isStartTime) {
                                    mPresenter.getOptions().startTime = mCalendar.getTime();
                                    mTvStartHour.setText(mCalendar.get(Calendar.HOUR_OF_DAY) + ":00");
                                } else {
                                    mPresenter.getOptions().deadline = mCalendar.getTime();
                                    mTvEndHour.setText(mCalendar.get(Calendar.HOUR_OF_DAY) + ":00");
                                }
                                return true;
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * Reads the hour from the label text before ':'. "14:00" gives 14 and "09:00" gives 9. An
     * empty label gives 9 for start and 18 for end. The result is used as a Calendar hour and as
     * an index into mTimeStrs.
     */
    public int getSelectHourIndex(boolean isStartTime) {
        return isStartTime ?
                TextUtils.isEmpty(mTvStartHour.getText().toString()) ?
                        9 : Integer.parseInt(mTvStartHour.getText().toString().split(":")[0]) :
                TextUtils.isEmpty(mTvEndHour.getText().toString()) ?
                        18 : Integer.parseInt(mTvEndHour.getText().toString().split(":")[0]);
    }

    @Override
    @Subscribe
    public void onCompanySelected(CompanySelectEvent event) {
        // Only company picks started from this screen with no entity id are handled. A new company
        // drops the folder and stage, and renderStage then resets the charger to the current user.
        if (event.mFromClass.equals(TaskCreateActivity.class) && TextUtils.isEmpty(event.mFromEntityId)) {
            mPresenter.getOptions().company = event.mCompany;
            mPresenter.getOptions().folder = null;
            mPresenter.getOptions().stage = null;
            renderCompany();
            renderFolder();
            renderStage();
        }
    }

    @Override
    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent event) {
        // Ignores results meant for other screens and results with no single chosen contact.
        // Applying the charger is left to the presenter.
        if (!event.check(TaskCreateActivity.class, null)) {
            return;
        }

        Contact contact = event.getSingleSelectedContact();
        if (contact == null) {
            return;
        }

        mPresenter.editChargeUser(contact);
    }

    @Override
    @Subscribe
    public void onEventTaskMemberChanged(EventTaskMemberChanged event) {
        // Both charger and members are replaced together, then both rows are redrawn.
        if (event.mClass.equals(TaskCreateActivity.class)) {
            mPresenter.getOptions().chargeUser = event.task.charge_user;
            mPresenter.getOptions().members = event.task.members;
            renderChargeUser();
            renderMembers();
        }
    }

    @Override
    @Subscribe
    public void onEventLinkProjectSelected(EventLinkProjectSelected event) {
        // Accepts only picks made from this screen for a new task, meaning one with a null task
        // id.
        if (!TaskCreateActivity.class.equals(event.mFromClass) ||
                !TextUtils.equals(null, event.mTaskId)) {
            return;
        }
        // Picking a different folder binds it and defaults to its first stage, which must exist.
        // Picking the already bound folder again unbinds it and clears the stage.
        if (mPresenter.getOptions().folder == null ||
                !mPresenter.getOptions().folder.folder_id.equals(event.mSelectedProject.folder_id)) {
            mPresenter.getOptions().folder = event.mSelectedProject;
            renderFolder();
            mPresenter.getOptions().stage = mPresenter.getOptions().folder.stages.get(0);
            renderStage();
        } else {
            mPresenter.getOptions().folder = null;
            mPresenter.getOptions().stage = null;
            renderFolder();
            renderStage();
        }
    }

    private void changeCharger(Contact contact) {
        // Contacts with an empty contactId are ignored, leaving the current charger in place.
        if (!TextUtils.isEmpty(contact.contactId)) {
            mPresenter.getOptions().chargeUser = contact;
            renderChargeUser();
        }
    }

    @Override
    public void onCreateSuccess(Task task) {
        // Posts the created task with the launch class and id so the opener can match it. Only
        // DEFAULT mode then opens the detail screen. The onboarding flag is stored before the
        // screen closes.
        MDEventBus.getBus().post(new EventTaskCreated(mClass, mId, task));
        if (mType == Type.DEFAULT) {
            Bundler.newTaskDetailCheckListActivity(task.task_id).start(this);
        }
        util().preferenceManager().uPut("onboard_task_created", true);
        finishView();
    }

    @Override
    public void showLoading() {
        if (mSendingDialog == null) {
            // Indeterminate progress that the user cannot cancel, so the request finishes before
            // the screen can be used again.
            mSendingDialog = new MaterialDialog.Builder(this)
                    .content(R.string.creating_dot)
                    .contentGravity(GravityEnum.CENTER)
                    .progress(true, 0)
                    .autoDismiss(false)
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .build();
        }
        mSendingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (mSendingDialog != null) {
            mSendingDialog.dismiss();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_task_create, menu);
        // Initial enabled state follows the current title. The item is kept so the title watcher
        // can toggle it later.
        mMenuFinish = menu.findItem(R.id.menu_finish).setEnabled(!StringUtil.isBlank(mPresenter.getOptions().title));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_finish) {
            // Schedule conversion takes priority over post conversion, and a plain create happens
            // only when neither was passed in.
            if (mScheduleDetail != null) {
                mPresenter.convertCalendarToTask(mScheduleDetail);
            } else if (mPost != null) {
                mPresenter.convertPostToTask(mPost);
            } else {
                mPresenter.createTask();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register call in initInjector, so a destroyed screen receives no further
        // picker results.
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen leaves the foreground, e.g. while a picker
        // screen is open.
        KeyBoardUtils.hideKeyboard(mEtTitle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through TaskCreateActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    public void goToTaskDetailActivity(String taskId) {
        // Unlike onCreateSuccess, this path opens the detail screen regardless of mType and posts
        // no event.
        Bundler.newTaskDetailCheckListActivity(taskId).start(this);
        finishView();
    }

    /**
     * Holds the activity's own handle list rather than a copy, so the activity mutates it and the
     * adapter only reads it.
     */
    class TaskCreateHandleAdapter extends BaseRecyclerViewAdapter {

        private List<TaskCreateHandle> mData;

        public TaskCreateHandleAdapter(Context context, List<TaskCreateHandle> data) {
            super(context);
            mData = data;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_schedule_create_handle, parent, false);
            return new ScheduleCreateHandleHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof ScheduleCreateHandleHolder) {
                ScheduleCreateHandleHolder viewHolder = (ScheduleCreateHandleHolder) holder;
                // Each cell shows the handle's icon and title. Positions shift after a removal,
                // which is why the click handler removes by the clicked position.
                TaskCreateHandle handle = mData.get(position);
                viewHolder.ivIcon.setImageResource(handle.imgRes);
                viewHolder.tvTitle.setText(handle.title);
            }
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        /**
         * Looks up the icon under iv_avatar and the label under tv_title in
         * item_schedule_create_handle.
         */
        private class ScheduleCreateHandleHolder extends BaseViewHolder {

            private ImageView ivIcon;
            private TextView tvTitle;

            public ScheduleCreateHandleHolder(View itemView) {
                super(itemView);
                ivIcon = (ImageView) itemView.findViewById(R.id.iv_avatar);
                tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            }
        }
    }
}

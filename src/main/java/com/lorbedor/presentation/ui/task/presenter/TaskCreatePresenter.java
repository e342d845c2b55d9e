/*
 * Keeps a single TaskCreateOptions that the view reads through getOptions and the presenter fills
 * in. initData reads the company id stored by setTaskCreateOptions, so calling that setter later
 * leaves the id unused. Each send runs checkOptions first and then shares the same chain of
 * loading view, error display and destroy binding. If the companies cannot be loaded, or none is
 * chosen, the personal company id project_mine is used.
 */
package com.lorbedor.presentation.ui.task.presenter;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.data.model.net.task.ConvertCalendarToTask;
import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.util.TaskCreateOptions;
import com.lorbedor.presentation.biz.CompanyBiz;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.ITaskCreateView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the options of the task being composed. initData picks the company (the one the screen
 * was opened with, else the last one used, else the first usable one) and the current user as
 * charger, then has the view draw every field. createTask sends the options once the title is not
 * blank and, once the task exists, remembers its company for next time; converting a post or a
 * schedule sends them with the source and opens the new task.
 */
public class TaskCreatePresenter<T extends ITaskCreateView> extends BasePresenter<T> implements ITaskCreatePresenter {

    /**
     * This preference key holds the company of the last task created or converted.
     */
    private static final String KEY_LAST_COMPANY = "last_create_task_company_id";
    /**
     * This id is used when no real company applies, and it is saved in place of a missing company
     * id.
     */
    private static final String MINE_COMPANY_ID = "project_mine";

    private final TaskViewData mTaskViewData;
    private final CompanyViewData mCompanyViewData;
    /**
     * The view gets this same object by reference through getOptions.
     */
    private final TaskCreateOptions mOptions = new TaskCreateOptions();
    private String mDefaultCompanyId;

    public TaskCreatePresenter(TaskViewData taskViewData, CompanyViewData companyViewData) {
        mTaskViewData = taskViewData;
        mCompanyViewData = companyViewData;
    }

    @Override
    public TaskCreateOptions getOptions() {
        return mOptions;
    }

    @Override
    public void setTaskCreateOptions(String title, String description, ArrayList<Contact> members, String companyId,
                                     boolean fixedCompany, ProjectDetail folder, boolean fixedFolder,
                                     ProjectBoard stage, boolean fixedStage, String itemId) {
        mOptions.title = title;
        mOptions.description = description;
        // Members always start as a fresh list, empty when none are given, with each contact
        // wrapped as a TaskMember.
        mOptions.members = new ArrayList<>();
        if (members != null) {
            for (Contact member : members) {
                mOptions.members.add(new TaskMember(member));
            }
        }
        // The id is only remembered here; the company itself is chosen later in initData.
        mDefaultCompanyId = companyId;
        mOptions.fixedCompany = fixedCompany;
        mOptions.folder = folder;
        mOptions.fixedFolder = fixedFolder;
        mOptions.stage = stage;
        // With no stage given and isShowStage true, the folder's first stage is used, so the
        // folder and its stage list must then be non-null and non-empty.
        if (stage == null && mOptions.isShowStage()) {
            mOptions.stage = folder.stages.get(0);
        }
        mOptions.fixedStage = fixedStage;
        mOptions.itemId = itemId;
    }

    @Override
    public void initData() {
        // A charger set earlier, e.g. by editChargeUser, is kept.
        if (mOptions.chargeUser == null) {
            mOptions.chargeUser = getCurUser();
        }
        // The given description is drawn once, before the user can type: the view appends it.
        mView.renderDescription();
        mCompanyViewData.getCompaniesWithMine(getString(R.string.personal_project_with_friend))
                .compose(RxUtil.<List<Company>>applyAsySchedulers())
                .compose(this.<List<Company>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<Company>>() {
                    @Override
                    public void onNext(List<Company> companies) {
                        // A company already set is kept; otherwise getSuggestCompany chooses from
                        // the list using the given id and the last-used id.
                        if (mOptions.company == null && companies != null && !companies.isEmpty()) {
                            mOptions.company = CompanyBiz.getSuggestCompany(mDefaultCompanyId, getLastCompanyId(), companies);
                        }
                        // This also covers an empty list and a null suggestion.
                        if (mOptions.company == null) {
                            mOptions.company = new Company(MINE_COMPANY_ID, getString(R.string.personal_project_with_friend));
                        }
                        renderAll();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e);
                        // On failure the personal company replaces even a company already chosen,
                        // and the form is still drawn.
                        mOptions.company = new Company(MINE_COMPANY_ID, getString(R.string.personal_project_with_friend));
                        renderAll();
                    }
                });
    }

    private void renderAll() {
        mView.renderCompany();
        mView.renderFolder();
        mView.renderStage();
        // An empty title is not rendered, so the view's title field is left alone.
        if (!TextUtils.isEmpty(mOptions.title)) {
            mView.renderTitle();
        }
        mView.renderChargeUser();
        mView.renderMembers();
        mView.renderStartTime();
        mView.renderDeadline();
    }

    /**
     * The title must hold more than blanks, and a deadline may not come before the start.
     */
    private boolean checkOptions() {
        if (StringUtil.isBlank(mOptions.title)) {
            mView.showMsg(R.string.task_title_cant_be_null);
            return false;
        }
        // Equal times pass, because only a deadline strictly before the start fails.
        if (mOptions.startTime != null && mOptions.deadline != null && mOptions.deadline.before(mOptions.startTime)) {
            mView.showMsg(R.string.task_deadline_before_start);
            return false;
        }
        return true;
    }

    @Override
    public void createTask() {
        if (!checkOptions()) {
            return;
        }
        mTaskViewData.addTask(mOptions)
                .compose(RxUtil.<Task>applyAsySchedulers())
                .compose(RxUtil.<Task>error(mView))
                .compose(RxUtil.<Task>loadingView(mView))
                .compose(this.<Task>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Task>() {
                    @Override
                    public void onNext(Task task) {
                        mView.onCreateSuccess(task);
                        // The company is saved only after a task is created, so a failed create
                        // leaves the stored company unchanged.
                        saveCompanyId();
                    }
                });
    }

    @Override
    public void convertPostToTask(Post post) {
        if (!checkOptions()) {
            return;
        }
        // Post and schedule conversions share the same result handling in onConverted.
        onConverted(mTaskViewData.convertPostToTask(post, mOptions));
    }

    @Override
    public void convertCalendarToTask(ScheduleDetail calendarData) {
        if (!checkOptions()) {
            return;
        }
        onConverted(mTaskViewData.convertCalendarToTask(calendarData, mOptions));
    }

    private void onConverted(rx.Observable<ConvertCalendarToTask> observable) {
        observable.compose(RxUtil.<ConvertCalendarToTask>applyAsySchedulers())
                .compose(RxUtil.<ConvertCalendarToTask>error(mView))
                .compose(RxUtil.<ConvertCalendarToTask>loadingView(mView))
                .compose(this.<ConvertCalendarToTask>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ConvertCalendarToTask>() {
                    @Override
                    public void onNext(ConvertCalendarToTask result) {
                        // A result with no task id counts as a failure even though the request
                        // itself succeeded.
                        if (result != null && !TextUtils.isEmpty(result.taskId)) {
                            mView.goToTaskDetailActivity(result.taskId);
                            saveCompanyId();
                        } else {
                            mView.showMsg(R.string.execute_fail);
                        }
                    }
                });
    }

    @Override
    public void editChargeUser(Contact contact) {
        mOptions.chargeUser = contact;
        mView.renderChargeUser();
    }

    @Override
    public void saveCompanyId() {
        // A null company or an empty id is saved as project_mine.
        String companyId = mOptions.company == null ? null : mOptions.company.companyId;
        if (TextUtils.isEmpty(companyId)) {
            companyId = MINE_COMPANY_ID;
        }
        util().preferenceManager().uPut(KEY_LAST_COMPANY, companyId);
    }

    @Override
    public String getLastCompanyId() {
        // This returns an empty string when nothing has been saved yet.
        return util().preferenceManager().uGet(KEY_LAST_COMPANY, "");
    }
}

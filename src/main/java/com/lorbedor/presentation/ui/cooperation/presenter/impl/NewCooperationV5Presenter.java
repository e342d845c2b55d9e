/*
 * Loads the four cards of a cooperation home screen and handles adding a task from it. The
 * schedule card covers the next seven days, the task card shows up to five tasks, the post card
 * combines two post queries, and the knowledge card shows recent files. Each load runs a view-data
 * observable through RxUtil and binds it to the destroy event, then hands the result or an error
 * to the view. For the add-task dialog, the company list is fetched once, filtered to enabled
 * companies and cached with a suggested default, so later opens reuse it. The schedule filter
 * reads the "Set_schedule_category" preference, which SetScheduleCategoryPresenter writes as a
 * "|"-separated list of category ids.
 */
package com.lorbedor.presentation.ui.cooperation.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.CooperationModelCardData;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.PostData;
import com.lorbedor.data.model.net.schedule.ScheduleDateList;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleListViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.util.TaskCreateOptions;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.presentation.biz.CompanyBiz;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.cooperation.presenter.INewCooperationV5Presenter;
import com.lorbedor.presentation.ui.cooperation.view.INewCooperationV5View;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.utils.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.Subscriber;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * 协作presenter
 */

public class NewCooperationV5Presenter<T extends INewCooperationV5View> extends BasePresenter<T> implements
        INewCooperationV5Presenter {

    /**
     * Data sources injected through the constructor; each card reads from its own one, and the
     * company source serves both the add-task dialog and the app settings.
     */
    private final ScheduleListViewData mScheduleViewData;
    private final TaskViewData mTaskViewData;
    private final PostViewData mPostViewData;
    private final KnowledgeViewData mKnowledgeViewData;
    private final CompanyViewData mCompanyViewData;


    /**
     * Cache for the add-task dialog, filled only in getCompaniesAddTask's onNext; mCompanyLoaded
     * turns true there and nothing in this class resets it, so the list stays as first loaded.
     */
    private Company mDefaultCompany;
    private List<Company> mCompanies;
    private boolean mCompanyLoaded;

    @Override
    public boolean isCompanyLoaded() {
        return mCompanyLoaded;
    }

    public NewCooperationV5Presenter(ScheduleListViewData scheduleViewData, TaskViewData taskViewData, PostViewData postViewData, KnowledgeViewData knowledgeViewData,
                                     CompanyViewData companyViewData) {
        mScheduleViewData = scheduleViewData;
        mTaskViewData = taskViewData;
        mPostViewData = postViewData;
        mKnowledgeViewData = knowledgeViewData;
        mCompanyViewData = companyViewData;
    }

    /**
     * Builds a category bitmask and a comma-separated id list from the saved preference. Ids "1"
     * and "2" set bits 0b001 and 0b100, and any other id sets 0b10000 and joins the list. For
     * example, "1|2|abc|" gives mask 0b10101 = 21 and ids "abc". With no saved key it sends the
     * same mask 21 with "All". A saved empty string sends mask 0 and "".
     */
    @Override
    public void refreshScheduleList() {
        // 根据用户设置的筛选分类，显示日程
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Today plus six more days, so the query spans seven calendar dates counted inclusively.
        endDate.add(Calendar.DAY_OF_MONTH, 6);
        ArrayList<String> userIds = new ArrayList<>();
        userIds.add(getCurUserAccountId());
        String scheduleIds;
        StringBuilder builder = new StringBuilder();
        int scheduleCategory = 0;
        // An absent key means the user never opened the category settings, so every kind is
        // requested.
        if (!util().preferenceManager().uContains("Set_schedule_category")) {
            scheduleCategory = 21;
            scheduleIds = "All";
        } else {
            String scheduleId = util().preferenceManager().uGet("Set_schedule_category", "");
            if (!TextUtils.isEmpty(scheduleId)) {
                // "|" is escaped because split takes a regex, where a bare "|" means alternation;
                // split also drops the trailing empty piece left by a terminating "|".
                String[] ids = scheduleId.split("\\|");
                for (String id : ids) {
                    if (!id.equals("2") && !id.equals("1")) {
                        builder.append(id).append(",");
                    }
                    if ("2".equals(id)) {
                        scheduleCategory = scheduleCategory | 0b100;
                    }else if ("1".equals(id)){
                        scheduleCategory = scheduleCategory | 0b001;
                    }else {
                        scheduleCategory = scheduleCategory | 0b10000;
                    }
                }
                // Removes the comma appended after the last custom id; when only "1" and/or "2"
                // were saved, the builder stays empty and the id list is "".
                scheduleIds = builder.length() > 0 ? builder.deleteCharAt(builder.length() - 1).toString() : "";
            } else {
                scheduleIds = "";
            }
        }
        // Both dates are formatted as "yyyy-MM-dd" strings, and only the current user's account id
        // is queried.
        mScheduleViewData.getScheduleDateList(userIds, scheduleCategory, scheduleIds, DateUtil.getStr(startDate.getTime(),
                "yyyy-MM-dd"), DateUtil.getStr(endDate.getTime(), "yyyy-MM-dd"))
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<List<ScheduleDateList>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.renderScheduleError();
                    }

                    @Override
                    public void onNext(List<ScheduleDateList> scheduleDateLists) {
                        mView.renderScheduleData(scheduleDateLists);
                    }
                });
    }

    /**
     * Requests page 1 with a page size of 5, filtered by the task card's settings.
     */
    @Override
    public void refreshTaskList() {
        TaskFilter taskFilter = new TaskFilter.Builder().build();
        // The task card's own setting (SetTaskCardViewContentActivity, on by default) limits the
        // card to the tasks the user is in charge of.
        taskFilter.filterType = util().preferenceManager().uGet("Only_show_my_charge_task", true)
                ? TaskFilter.FilterType.MY_CHARGE : TaskFilter.FilterType.ALL;
        // The sort field is overwritten only when the user has saved a sort; otherwise the value
        // from TaskFilter.Builder stays in place.
        if (util().preferenceManager().uContains("task_sort")) {
            taskFilter.sort = util().preferenceManager().uGet("task_sort", 10);
        }
        mTaskViewData.getTaskList(1, 5, taskFilter)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<List<Task>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.renderTaskError();
                    }

                    @Override
                    public void onNext(List<Task> tasks) {
                        mView.renderTaskData(tasks);
                    }
                });
    }

    /**
     * Runs the status update with a dialog shown. Only a successful result reaches the view, which
     * receives the list position and the new status so it can update that one row. onError is
     * empty, so a failed update leaves the view unchanged.
     */
    @Override
    public void toogleTaskStatus(final Task task, final int status, final int position) {
        mTaskViewData.updateTaskStatus(task, status)
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.toogleTaskStatusSucced(position, status);
                    }
                });
    }


    /**
     * Fetches the user's companies, passing the localized label for the personal project entry. It
     * keeps only enabled companies and picks a suggested default from the last company a task was
     * created in. The list and the default are then cached and the dialog is shown.
     */
    public void getCompaniesAddTask() {
        mCompanyViewData.getCompaniesWithMine(util().res().getString(R.string.personal_project_with_friend))
                .map(new Func1<List<Company>, ArrayList<Company>>() {
                    @Override
                    public ArrayList<Company> call(List<Company> companies) {
                        ArrayList<Company> companyArrayList = new ArrayList<>();
                        for (Company company : companies) {
                            if (company.isEnabled()) {
                                companyArrayList.add(company);
                            }

                        }
                        return companyArrayList;
                    }
                })
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<List<Company>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<Company> companies) {
                        // The suggestion receives null as its first argument and the stored last
                        // company id, which is "" when none was saved.
                        mDefaultCompany = CompanyBiz.getSuggestCompany(null, getLastCompanyId(), companies);
                        mCompanies = companies;
                        mCompanyLoaded = true;
                        mView.showAddTaskDialog(mDefaultCompany, mCompanies);
                    }
                });
    }

    /**
     * Returns the id saved under "last_create_task_company_id", or "" if nothing has been stored
     * yet.
     */
    public String getLastCompanyId() {
        return util().preferenceManager().uGet("last_create_task_company_id", "");
    }

    /**
     * Shows the dialog from the cache once it is loaded; otherwise it triggers the fetch, which
     * opens the dialog itself when the data arrives.
     */
    @Override
    public void showAddTaskDialog() {
        if (mCompanyLoaded) {
            mView.showAddTaskDialog(mDefaultCompany, mCompanies);
        } else {
            getCompaniesAddTask();
        }
    }

    /**
     * Creates a task with the given title and company, assigned to the current user. On success,
     * the view is only asked to reload its task data rather than given the new Task.
     */
    @Override
    public void createTask(Company company, String taskName) {
        TaskCreateOptions taskCreateOptions = new TaskCreateOptions();
        taskCreateOptions.title = taskName;
        taskCreateOptions.chargeUser = getCurUser();
        taskCreateOptions.company = company;
        mTaskViewData.addTask(taskCreateOptions)
                .compose(RxUtil.<Task>commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Task>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Task task) {
                        mView.refreshTaskData();
                    }
                });
    }

    /**
     * Zips two getAllPost queries that differ only in their fifth argument (-1 and 3). Zip waits
     * for one emission from each before building the card, and an error from either query goes to
     * renderPostError. The first query supplies the listed posts, and the size of the second
     * query's list becomes mTopPostCount.
     */
    @Override
    public void refreshPostList() {
        mPostViewData.getAllPost(-1, null, null, 0L, -1, null, null)
                .zipWith(mPostViewData.getAllPost(-1, null, null, 0L, 3, null, null),
                        new Func2<PostData, PostData, CooperationModelCardData>() {
                    @Override
                    public CooperationModelCardData call(PostData postData, PostData postDatatop) {
                        CooperationModelCardData cooperationModelCardData = new CooperationModelCardData(3, 1);
                        // A missing response or list leaves mTopPostCount at whatever the
                        // constructor set.
                        if (postDatatop != null && postDatatop.mPostList != null) {
                            cooperationModelCardData.mTopPostCount = postDatatop.mPostList.size();
                        }
                        // The view always receives a non-null mDataList, which is empty when the
                        // first response or its list is missing.
                        if (postData != null && postData.mPostList != null) {
                            cooperationModelCardData.mDataList = (ArrayList) postData.mPostList;
                        } else {
                            cooperationModelCardData.mDataList = new ArrayList();
                        }
                        return cooperationModelCardData;
                    }
                })
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<CooperationModelCardData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.renderPostError();
                    }

                    @Override
                    public void onNext(CooperationModelCardData postData) {
                        mView.renderPostData(postData);
                    }

                });
    }


    /**
     * Loads recent knowledge files, passing an empty string as the query argument.
     */
    @Override
    public void refreshKnowledgeList() {
        mKnowledgeViewData.getRecentFiles("")
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<List<Node>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.renderKnowledgeError();
                    }

                    @Override
                    public void onNext(List<Node> nodes) {
                        mView.renderKnowledgeData(nodes);
                    }
                });
    }

    /**
     * Reads the current account's settings from local storage; SimpleSubscriber supplies the
     * completion and error callbacks, so only a delivered value reaches the view.
     */
    @Override
    public void getAppSetting() {
        mCompanyViewData.getAppSettingFromLocal(getCurUserAccountId())
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<AppSetting>() {
                    @Override
                    public void onNext(AppSetting appSetting) {
                        mView.renderAppSetting(appSetting);
                    }
                });
    }
}

/*
 * Builds per-person Gantt data for subordinates' tasks in a project, following an ordered list of
 * visibility settings. When every setting is hidden, the presenter renders empty rows locally
 * without a request. Otherwise it asks the server for the visible account ids only and merges the
 * returned task lists back into one row per setting, in settings order. The other methods load
 * companies, flip one person's hidden flag on the server, and reload the project's settings, each
 * passing its result straight to the view.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.task.ChargeTasksKV;
import com.lorbedor.data.model.net.task.FolderGanttCharge;
import com.lorbedor.data.model.net.task.SubordinateTaskGanttData;
import com.lorbedor.data.model.net.task.SubordniteTaskSetting;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.ISubordinateTaskView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class SubordinateTaskPresenter<T extends ISubordinateTaskView> extends BasePresenter<T> implements ISubordinatePresenter {
    private final TaskViewData mTaskViewData;
    private final CompanyViewData mCompanyViewData;

    public SubordinateTaskPresenter(final TaskViewData taskViewData, final CompanyViewData companyViewData) {
        mTaskViewData = taskViewData;
        mCompanyViewData = companyViewData;
    }


    /**
     * settings is final because the subscriber reads it again when the response arrives, to
     * rebuild rows in its order.
     */
    @Override
    public void getSubordinateTaskGantt(String projectId, final ArrayList<SubordniteTaskSetting> settings, String startTime, String endTime) {
        // An empty settings list also counts as all hidden, so it renders an empty row list and
        // sends no request.
        if (checkSettingsIsAllHidden(settings)) {
            SubordinateTaskGanttData data = new SubordinateTaskGanttData();
            ArrayList<ChargeTasksKV> list = new ArrayList<>();
            for (SubordniteTaskSetting setting : settings) {
                ChargeTasksKV kv = new ChargeTasksKV();
                kv.charge = new FolderGanttCharge(setting.accountId, setting.fullname, setting.avatar, setting.type, setting.hidden);
                kv.tasks = new ArrayList<>();
                list.add(kv);
            }
            data.accountTasksKVs = list;
            // With no server data, maxTime is set to "" instead of being left unset.
            data.maxTime = "";
            mView.renderData(data);
            return;
        }
        // getAccountIds sends only non-hidden accounts, so hidden people get no tasks from the
        // server unless the response happens to include them.
        mTaskViewData.getSubordinateTaskGantt(projectId, getAccountIds(settings), startTime, endTime)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<SubordinateTaskGanttData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(final Throwable e) {
                    }

                    @Override
                    public void onNext(final SubordinateTaskGanttData response) {
                        // The output has exactly one row per setting, in settings order and not
                        // server order, so hidden people keep their place with empty task lists.
                        SubordinateTaskGanttData data = new SubordinateTaskGanttData();
                        ArrayList<ChargeTasksKV> list = new ArrayList<>();
                        for (int i = 0; i < settings.size(); i++) {
                            SubordniteTaskSetting setting = settings.get(i);
                            ChargeTasksKV kv = new ChargeTasksKV();
                            kv.charge = new FolderGanttCharge(setting.accountId, setting.fullname, setting.avatar, setting.type, setting.hidden);
                            // Searches linearly for the matching account. A miss on the last entry
                            // gives an empty list, and if the server list is empty the loop never
                            // runs and kv.tasks keeps its empty default.
                            kv.tasks = new ArrayList<>();
                            for (int j = 0; j < response.accountTasksKVs.size(); j++) {
                                ChargeTasksKV serverKV = response.accountTasksKVs.get(j);
                                // Matching is by accountId equality. The first match wins and its
                                // task list object is used directly.
                                if (kv.charge.accountId.equals(serverKV.charge.accountId)) {
                                    kv.tasks = serverKV.tasks;
                                    break;
                                } else if (j == response.accountTasksKVs.size() - 1) {
                                    kv.tasks = new ArrayList<>();
                                }
                            }
                            list.add(kv);
                        }
                        data.accountTasksKVs = list;
                        // maxTime is taken from the server response as-is.
                        data.maxTime = response.maxTime;
                        mView.renderData(data);
                    }
                });
    }

    /**
     * Returns false at the first visible setting, and true when none is visible, including for an
     * empty list.
     */
    private boolean checkSettingsIsAllHidden(ArrayList<SubordniteTaskSetting> settings) {
        for (SubordniteTaskSetting setting : settings) {
            if (!setting.hidden) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void getCompanies() {
        mCompanyViewData.getCompanies()
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<List<Company>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(final Throwable e) {
                    }

                    @Override
                    public void onNext(final List<Company> data) {
                        mView.setCompanies(data);
                    }


                });
    }

    /**
     * Joins the visible ids with commas through List.toString. For example, visible ids a and b
     * give "[a, b]", which becomes "a,b"; no visible ids give "". Brackets and spaces inside an id
     * are stripped as well.
     */
    private String getAccountIds(ArrayList<SubordniteTaskSetting> settings) {
        ArrayList<String> ids = new ArrayList<>();

        for (SubordniteTaskSetting setting : settings) {
            if (!setting.hidden) {
                ids.add(setting.accountId);
            }
        }
        return ids.toString()
                .replace("[", "")
                .replace("]", "")
                .replace(" ", "");
    }

    @Override
    public void setUserHidden(String projectId, final FolderGanttCharge charge) {
        // Sends the inverse of the current hidden flag. The same charge object is passed back to
        // the view with the success flag, so the view gets the pre-toggle state.
        mTaskViewData.updateUserStatusOfSetting(projectId, charge.accountId, !charge.hidden)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(final Throwable e) {

                    }

                    @Override
                    public void onNext(final Boolean success) {
                        mView.userHiddenResult(success, charge);
                    }
                });
    }

    @Override
    public void refreshCompanySetting(final String mProjectid) {
        // Fetches the project's settings list and passes it unchanged to updateSettings.
        mTaskViewData.getSettings(mProjectid)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<List<SubordniteTaskSetting>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(final Throwable e) {

                    }

                    @Override
                    public void onNext(final List<SubordniteTaskSetting> data) {
                        mView.updateSettings(data);
                    }
                });
    }
}

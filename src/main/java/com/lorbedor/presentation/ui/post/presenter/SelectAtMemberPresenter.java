/*
 * Loads the people who can be @-mentioned for one source item and hands them to the view as a
 * single Contact list. getMembers picks a view-data source by sourceModel, fetches that item's
 * detail, and maps it on the stream into an ArrayList with the person in charge first and the
 * members after. The list reaches the view through refreshDataList. Every branch composes
 * RxUtil.common(mView) and bindToDestroyEvent() before subscribing, so all four paths share the
 * same delivery setup and differ only in how the list is built.
 */
package com.lorbedor.presentation.ui.post.presenter;

import android.text.TextUtils;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.data.model.net.schedule.ScheduleUser;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.post.ipresenter.ISelectAtMemberPresenter;
import com.lorbedor.presentation.ui.post.view.ISelectAtMemberView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public class SelectAtMemberPresenter<T extends ISelectAtMemberView> extends BasePresenter<T> implements ISelectAtMemberPresenter {
    /**
     * The three view-data sources are injected once through the constructor and never reassigned;
     * mTaskViewData serves both the task branch and the project branch.
     */
    private final TaskViewData mTaskViewData;
    private final ScheduleViewData mScheduleViewData;
    private final WorksheetViewData mWorkSheetViewData;

    public SelectAtMemberPresenter(TaskViewData taskViewData, ScheduleViewData scheduleViewData, WorksheetViewData worksheetViewData) {
        mTaskViewData = taskViewData;
        mScheduleViewData = scheduleViewData;
        mWorkSheetViewData = worksheetViewData;
    }

    /**
     * sourceId is passed unchanged to the fetch chosen by sourceModel. A sourceModel outside 0 to
     * 3 matches no branch, so nothing is fetched and refreshDataList is never called for that
     * request.
     */
    @Override
    public void getMembers(int sourceModel, String sourceId) {
        // 0: task, 1: project, 2: schedule, 3: worksheet
        if (sourceModel == 0) {
            // For a task whose charge user has contactId equal to the user_undefined_id string and
            // which has two official members with real ids, the mapped list holds just those two
            // members, in the order getOfficialMembers returns them.
            mTaskViewData.getTaskDetail(sourceId)
                    .map(new Func1<Task, ArrayList<Contact>>() {
                        @Override
                        public ArrayList<Contact> call(Task mTask) {
                            ArrayList<Contact> contacts = new ArrayList<>();
                            // A null task still produces an empty list, and that empty list is
                            // passed to refreshDataList rather than being dropped.
                            if (mTask != null) {
                                // contactId is checked for emptiness before equals, so a null
                                // contactId on the charge user is skipped.
                                if (TextUtils.isEmpty(mTask.charge_user.contactId)
                                        || mTask.charge_user.contactId.equals(mView.res().getString(com.lorbedor.R.string.user_undefined_id))) {
                                } else {
                                    contacts.add(mTask.getTaskChargeMmeber());
                                }
                                // Members go through the same filter as the charge user, so a
                                // member with a null contactId is skipped too.
                                List<TaskMember> members = mTask.getOfficialMembers();
                                for (TaskMember member : members) {
                                    if (TextUtils.isEmpty(member.contactId)
                                            || member.contactId.equals(getString(com.lorbedor.R.string.user_undefined_id))) {
                                    } else {
                                        contacts.add(member);
                                    }
                                }
                            }
                            return contacts;
                        }
                    })
                    .compose(RxUtil.common(mView))
                    .compose(bindToDestroyEvent())
                    .subscribe(new SimpleSubscriber<ArrayList<Contact>>() {
                        // Only onNext is overridden here, and the same is true in every branch;
                        // other stream events are left to SimpleSubscriber and the composed
                        // transformers.
                        @Override
                        public void onNext(ArrayList<Contact> taskContacts) {
                            mView.refreshDataList(taskContacts);
                        }
                    });
        } else if (sourceModel == 1) {
            // In the project branch the charger is added only when its contactId is non-empty,
            // with no comparison against user_undefined_id. The members from getAlreadyInMembers
            // are added as they are, with no filter.
            mTaskViewData.getProjectDetailById(sourceId)
                    .map(new Func1<ProjectDetail, ArrayList<Contact>>() {
                        @Override
                        public ArrayList<Contact> call(ProjectDetail mProjectDetail) {
                            ArrayList<Contact> contacts = new ArrayList<>();
                            if (mProjectDetail != null) {
                                if (!TextUtils.isEmpty(mProjectDetail.getChargerMember().contactId)) {
                                    contacts.add(mProjectDetail.getChargerMember());
                                }
                                contacts.addAll(mProjectDetail.getAlreadyInMembers());
                            }
                            return contacts;
                        }
                    })
                    .compose(RxUtil.common(mView))
                    .compose(bindToDestroyEvent())
                    .subscribe(new SimpleSubscriber<ArrayList<Contact>>() {
                        @Override
                        public void onNext(ArrayList<Contact> taskContacts) {
                            mView.refreshDataList(taskContacts);
                        }
                    });
        } else if (sourceModel == 2) {
            // No null check guards scheduleDetailVM, so the schedule owner is always the first
            // entry. The schedule members are then appended in their given order with no
            // filtering.
            mScheduleViewData.getDetail(sourceId, "")
                    .map(new Func1<ScheduleDetailVM, ArrayList<Contact>>() {
                        @Override
                        public ArrayList<Contact> call(ScheduleDetailVM scheduleDetailVM) {
                            ArrayList<Contact> contacts = new ArrayList<>();
                            // isCharger is set on the ScheduleUser built here from getUser(), and
                            // that new object is the one placed in the list.
                            ScheduleUser user = new ScheduleUser(scheduleDetailVM.getUser());
                            user.isCharger = true;
                            contacts.add(user);
                            contacts.addAll(scheduleDetailVM.getMembers());
                            return contacts;
                        }
                    })
                    .compose(RxUtil.common(mView))
                    .compose(bindToDestroyEvent())
                    .subscribe(new SimpleSubscriber<ArrayList<Contact>>() {
                        @Override
                        public void onNext(ArrayList<Contact> taskContacts) {
                            mView.refreshDataList(taskContacts);
                        }
                    });
        } else if (sourceModel == 3) {
            // The worksheet list is built in a fixed order: charge account, admin members, admin
            // members from apk, normal members, then apk members. addAll does not remove
            // duplicates, so a person in two of these lists appears twice.
            mWorkSheetViewData.getOldWorkSheetDetailInfo(sourceId, false)
                    .map(new Func1<WorkSheetDetail, ArrayList<Contact>>() {
                        @Override
                        public ArrayList<Contact> call(WorkSheetDetail mWorkSheetDetail) {
                            ArrayList<Contact> contacts = new ArrayList<>();
                            if (mWorkSheetDetail != null) {
                                // The flag is written directly on the detail's own mChargeAccount
                                // object, so that object stays marked as charger after this
                                // mapping.
                                mWorkSheetDetail.mChargeAccount.isCharger = true;
                                contacts.add(mWorkSheetDetail.mChargeAccount);
                                contacts.addAll(mWorkSheetDetail.mAdminMembers);
                                contacts.addAll(mWorkSheetDetail.mAdminMembersFromApk);
                                contacts.addAll(mWorkSheetDetail.mNormalMembers);
                                contacts.addAll(mWorkSheetDetail.mApkMembers);
                            }
                            return contacts;
                        }
                    })
                    .compose(RxUtil.common(mView))
                    .compose(bindToDestroyEvent())
                    .subscribe(new SimpleSubscriber<ArrayList<Contact>>() {
                        @Override
                        public void onNext(ArrayList<Contact> taskContacts) {
                            mView.refreshDataList(taskContacts);
                        }
                    });
        }
    }
}

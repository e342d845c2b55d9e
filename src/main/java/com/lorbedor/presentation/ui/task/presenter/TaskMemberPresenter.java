/*
 * Manages the member list of one task for a member-editing view: accepting or rejecting join
 * requests, handing the task to a new charger, and adding or removing members. setData must supply
 * the task before any other call, since every method reads mTask. Where the view's getType() is 1,
 * entrust, removeMember and addMembers edit mTask.members and charge_user in memory only. Where it
 * is 0, they call TaskViewData and ask the view to finish or refresh only once that call
 * completes. Any other type value leaves those three methods doing nothing.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.ITaskMemberView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * 任务成员
 */
public class TaskMemberPresenter<T extends ITaskMemberView> extends BasePresenter<T> implements ITaskMemberPresenter {
    /**
     * Data layer used for every server call; the can* checks also defer to it whenever the view
     * type is not 1.
     */
    private final TaskViewData mTaskViewData;
    /**
     * Task whose members are shown; set by setData and mutated in place by the type-1 branches.
     */
    private Task mTask;

    public TaskMemberPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void setData(Task task) {
        mTask = task;
    }

    @Override
    public void acceptMember(final TaskMember member) {
        // Sends joining status 0 for this member. The view's acceptMember is called only from
        // onCompleted, so a failed request leaves the view unchanged because onError is empty.
        mTaskViewData.updateJoiningStatusOnTask(mTask, 0, member)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .subscribe(new Subscriber<Void>() {

                    @Override
                    public void onCompleted() {
                        mView.acceptMember(member);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {

                    }
                });
    }

    @Override
    public void rejectMember(TaskMember member) {
        // Same request as acceptMember but with status 2; on completion the view reloads its whole
        // member list instead of updating one entry.
        mTaskViewData.updateJoiningStatusOnTask(mTask, 2, member)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .subscribe(new Subscriber<Void>() {

                    @Override
                    public void onCompleted() {
                        mView.refreshMembers();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {

                    }
                });
    }

    @Override
    public void entrust(Contact newCharger) {
        switch (mView.getType()) {
            case 1:
                // Type 1 edits the local task only: the new charger is first taken out of the
                // member list so it is not listed both as charger and as member.
                if (mTask.members.contains(newCharger)) {
                    mTask.members.remove(newCharger);
                }

                // The outgoing charger is read here, before charge_user is overwritten below, and
                // inserted at index 0 with member_type and apply_type 0 if not already present;
                // swapping the order would add the new charger instead.
                if (!mTask.members.contains(mTask.charge_user)) {
                    Contact contact = mTask.charge_user;
                    TaskMember member = new TaskMember(contact);
                    member.member_type = 0;
                    member.apply_type = 0;
                    mTask.members.add(0, member);
                }

                mTask.charge_user = newCharger;

                mView.finishView();

                break;
            case 0:
                // Type 0 persists the change through TaskViewData and closes the view only when
                // the update completes.
                mTaskViewData.updateTaskChargerProperty(mTask, newCharger)
                        .compose(bindToDestroyEvent())
                        .compose(RxUtil.applyAsySchedulers())
                        .compose(RxUtil.error(mView))
                        .subscribe(new Subscriber<Void>() {
                            @Override
                            public void onCompleted() {
                                mView.finishView();
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(Void aVoid) {

                            }
                        });
                break;
        }
    }

    @Override
    public boolean canEntrust() {
        // Type 1 always allows the action, short-circuiting the TaskViewData check; canAddMember
        // and canDeleteMember follow the same pattern.
        return mView.getType() == 1 || mTaskViewData.canEntrust(mTask);
    }

    @Override
    public boolean canAddMember() {
        return mView.getType() == 1 || mTaskViewData.canAddMember(mTask);
    }

    @Override
    public boolean canDeleteMember() {
        return mView.getType() == 1 || mTaskViewData.canDeleteMember(mTask);
    }

    @Override
    public void removeMember(TaskMember member) {
        switch (mView.getType()) {
            case 1:
                // Local removal refreshes at once, while the type-0 branch refreshes only after
                // the server removal completes.
                mTask.members.remove(member);
                mView.refreshMembers();
                break;
            case 0:
                mTaskViewData.removeAMemberFromATask(mTask, member)
                        .compose(bindToDestroyEvent())
                        .compose(RxUtil.applyAsySchedulers())
                        .compose(RxUtil.error(mView))
                        .subscribe(new Subscriber<Void>() {
                            @Override
                            public void onCompleted() {
                                mView.refreshMembers();
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(Void aVoid) {

                            }
                        });
                break;
        }
    }

    @Override
    public void addMembers(List<Contact> contactList) {
        switch (mView.getType()) {
            case 1:
                // Each contact is wrapped as a TaskMember with apply_type and member_type 0, and
                // the batch goes to the front in its original order: members [A] plus contacts [B,
                // C] gives [B, C, A].
                List<TaskMember> memberList = new ArrayList<>();
                for (Contact contactEntity : contactList) {
                    TaskMember member = new TaskMember(contactEntity);
                    member.apply_type = 0;
                    member.member_type = 0;
                    memberList.add(member);
                }

                mTask.members.addAll(0, memberList);
                mView.refreshMembers();
                break;
            case 0:
                mTaskViewData.addMembersToATask(mTask, contactList)
                        .compose(bindToDestroyEvent())
                        .compose(RxUtil.applyAsySchedulers())
                        .compose(RxUtil.error(mView))
                        .subscribe(new Subscriber<Void>() {
                            @Override
                            public void onCompleted() {
                                mView.refreshMembers();
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(Void aVoid) {

                            }
                        });
                break;
        }
    }

    @Override
    public void addMemberFromInvitation(Contact contact) {
        // Unlike addMembers, this ignores the view type, always edits only the local task, and
        // appends the member at the end of the list.
        TaskMember member = new TaskMember(contact);
        member.apply_type = 0;
        member.member_type = 0;
        mTask.members.add(member);
        mView.refreshMembers();
    }
}

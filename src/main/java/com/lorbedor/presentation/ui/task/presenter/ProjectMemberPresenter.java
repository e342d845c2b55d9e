/*
 * Drives the project member screen through TaskViewData: it loads a project's detail, adds and
 * approves members, removes members, changes admin status and sets the project's charger. Each
 * action uses the same chain of async scheduling, view error and loading handling, and
 * destroy-event binding. On success it updates local objects and asks the view to refresh. The
 * detail from getProjectDetailById is cached, and deleteMember and addProjectAdmin later edit it
 * in place, so that load must have delivered before either of their success handlers runs.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.data.model.net.task.ProjectMember;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.IProjectMemberView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class ProjectMemberPresenter<T extends IProjectMemberView> extends BasePresenter<T> implements IProjectMemberPresenter {

    private TaskViewData mTaskViewData;

    /**
     * Last detail received from getProjectDetailById. It is the same object passed to the view's
     * loadData, and deleteMember and addProjectAdmin change its members list in place instead of
     * fetching again.
     */
    private ProjectDetail mProjectDetail;

    public ProjectMemberPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void getProjectDetailById(String projectId) {
        mTaskViewData.getProjectDetailById(projectId)
                .compose(RxUtil.<ProjectDetail>applyAsySchedulers())
                .compose(RxUtil.<ProjectDetail>error(mView))
                .compose(RxUtil.<ProjectDetail>loadingView(mView))
                .compose(this.<ProjectDetail>bindToDestroyEvent())
                .subscribe(new Subscriber<ProjectDetail>() {
                    @Override
                    public void onNext(ProjectDetail projectDetail) {
                        mProjectDetail = projectDetail;
                        mView.loadData(projectDetail);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    public void addMember(final List<Contact> members, String projectId, String companyId) {
        // Each contact becomes a ProjectMember with member_type 1, the same value
        // agreeSingleMember sets when it approves a single member.
        final List<ProjectMember> projectMembers = new ArrayList<>();

        for (Contact c : members) {
            ProjectMember projectMember = new ProjectMember(c);
            projectMember.member_type = 1;
            projectMembers.add(projectMember);
        }

        // Builds a comma-joined id string: contacts with ids a, b and c give "a,b,c," and the
        // trailing comma is trimmed below. With no members the builder stays empty, so ids stays
        // the empty string.
        StringBuilder sb = new StringBuilder(32);
        for (ProjectMember c : projectMembers) {
            sb.append(c.contactId)
                    .append(",");
        }

        String ids = "";
        if (sb.toString().endsWith(",")) {
            ids = sb.toString().substring(0, sb.toString().length() - 1);
        }

        mTaskViewData.addProjectMember(ids, projectId, companyId)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView))
                .compose(RxUtil.<Void>loadingView(mView))
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        // The view gets the locally built list because this call emits only Void
                        // and returns no member data.
                        mView.refreshMembers(projectMembers);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    public void agreeSingleMember(final ProjectMember member, String projectId, String companyId) {
        // Approving one member reuses addProjectMember with a single id, so it goes through the
        // same server call as a bulk add. It shows a cancelable loading dialog instead of the
        // loading view.
        final String contactId = member.contactId;
        mTaskViewData.addProjectMember(contactId, projectId, companyId)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView))
                .compose(RxUtil.<Void>loadingCancelDialog(mView))
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        // The caller's member object is changed only after the server call
                        // succeeds, and then the view is told to refresh.
                        member.member_type = 1;
                        mView.refreshMemberForSingleAdd();
                    }
                });
    }

    @Override
    public void deleteMember(final ProjectMember member, String projectId, boolean removeTaskMember, String companyId) {
        mTaskViewData.quitProject(projectId, member.contactId, removeTaskMember, companyId)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView))
                .compose(RxUtil.<Void>loadingCancelDialog(mView))
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        // Removal from the cached detail uses ProjectMember equality. Unlike
                        // addMember, refreshMembers gets null here.
                        mProjectDetail.members.remove(member);
                        mView.refreshMembers(null);
                    }
                });
    }

    @Override
    public void addProjectAdmin(final int position, final String charger, String folderId, final boolean isAdmin, String companyId) {
        mTaskViewData.addProjectAdmin(charger, folderId, isAdmin, companyId)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView))
                .compose(RxUtil.<Void>loadingView(mView))
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        // Only the first member whose contactId equals charger gets the new admin
                        // flag, because the loop breaks there.
                        for (ProjectMember member : mProjectDetail.members) {
                            if (member.contactId.equals(charger)) {
                                member.is_admin = isAdmin;
                                break;
                            }
                        }
                        mView.refreshAdminNoPos();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    public void setProjectCharger(final ProjectMember member, String projectId, String companyId) {
        mTaskViewData.updateProjectDetail(member.contactId, null, projectId, null, companyId)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView))
                .compose(RxUtil.<Void>loadingView(mView))
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        // The member list is refreshed first, then the view is told which member
                        // is now the charger.
                        mView.refreshMembers(null);
                        mView.refreshCharger(member);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }
}

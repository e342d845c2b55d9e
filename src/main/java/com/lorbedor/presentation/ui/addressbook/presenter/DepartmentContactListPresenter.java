/*
 * Loads one department's contacts through ContactViewData.getProjectContactsByDepartment and hands
 * the whole ContactStamp to the view's renderData. The chain goes through RxUtil.commonWithDialog
 * and is then bound to the destroy event. Its onCompleted and onError are empty, so a failed load
 * leads to no call from this class.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.data.model.net.contact.ContactStamp;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IDepartmentContactListPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IDepartmentContactListView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.Subscriber;

public class DepartmentContactListPresenter<T extends IDepartmentContactListView> extends BasePresenter<T> implements IDepartmentContactListPresenter {

    private final ContactViewData mContactViewData;

    public DepartmentContactListPresenter(ContactViewData contactViewData) {
        mContactViewData = contactViewData;
    }

    @Override
    public void getDepartContacts(String projectId, String depart, String departmentId) {
        // Arguments pass through in order: project id, depart, department id.
        mContactViewData.getProjectContactsByDepartment(projectId, depart,departmentId)
                .compose(RxUtil.<ContactStamp>commonWithDialog(mView))
                .compose(this.<ContactStamp>bindToDestroyEvent())
                .subscribe(new Subscriber<ContactStamp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ContactStamp contactStamp) {
                        // Receives the whole stamp, whereas DepartmentContactPresenter passes only
                        // its contacts.
                        mView.renderData(contactStamp);
                    }
                });

    }
}

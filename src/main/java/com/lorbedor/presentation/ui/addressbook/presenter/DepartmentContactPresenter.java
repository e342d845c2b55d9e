/*
 * Fetches a department's contacts through ContactViewData.getProjectContactsByDepartment and gives
 * only the stamp's contacts to the view's updateDepartmentContact. The chain goes through
 * RxUtil.commonWithDialog and is bound to the destroy event. Its empty onError and onCompleted
 * make no view call, so only a successful emission changes the view.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.data.model.net.contact.ContactStamp;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IDepartmentContactPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IDepartmentContactView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.Subscriber;

public class DepartmentContactPresenter extends BasePresenter<IDepartmentContactView> implements IDepartmentContactPresenter {
    private ContactViewData mContactViewData;

    public DepartmentContactPresenter(ContactViewData contactViewData) {
        mContactViewData = contactViewData;
    }

    @Override
    public void getDepartmentContact(String companyId, String departmentName, String departmentId) {
        // companyId goes where DepartmentContactListPresenter passes a project id; both use the
        // same call.
        mContactViewData.getProjectContactsByDepartment(companyId,departmentName,departmentId)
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
                        // Only the contacts field is forwarded, so a stamp whose contacts is null
                        // reaches the view as null.
                        mView.updateDepartmentContact(contactStamp.contacts);
                    }
                });
    }
}

/*
 * Sends three separate worksheet requests and reports each result to the view: changing one row's
 * owner, loading worksheet detail, and moving every row from one owner to another. Each request
 * shows a dialog through RxUtil.commonWithDialog and is unsubscribed when the presenter's destroy
 * event fires. Success reaches the view only from a SimpleSubscriber's onNext, and errors are left
 * to SimpleSubscriber.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectWorkSheetRowOwnerPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ISelectWorkSheetRowOwnerView;
import com.lorbedor.presentation.util.rx.RxUtil;

public class SelectWorkSheetRowOwnerPresenter<T extends ISelectWorkSheetRowOwnerView> extends BasePresenter<T> implements ISelectWorkSheetRowOwnerPresenter {

    private final WorksheetViewData mWorkSheetViewData;

    public SelectWorkSheetRowOwnerPresenter(WorksheetViewData worksheetViewData) {
        mWorkSheetViewData = worksheetViewData;
    }

    @Override
    public void changeOwner(String worksheetId, String rowId, final Contact contact, String viewId, String appId) {
        // Only the contact's id is sent. The whole Contact is handed back to the view on success
        // so it can display the new owner, whatever Boolean value is emitted.
        mWorkSheetViewData.updateWorksheetRowsOwner(worksheetId, rowId, contact.contactId, viewId, appId)
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>(){
                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.changeOwnerSuccess(contact);
                    }
                });
    }

    @Override
    public void getWorkSheetInfo(String worksheetId, String appId) {
        // The two boolean flags are passed through unchanged, and the loaded detail goes straight
        // to the view for rendering.
        mWorkSheetViewData.getAppWorkSheetDetailInfo(worksheetId, true, appId, false)
                .compose(RxUtil.<WorkSheetDetail>commonWithDialog(mView))
                .compose(this.<WorkSheetDetail>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>(){
                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        mView.renderWorkSheetDetail(workSheetDetail);
                    }
                });
    }

    @Override
    public void changeAllOwner(String worksheetId, final Contact ownAccount, final Contact contact) {
        // Both contact ids are sent in the order ownAccount, then contact. Both Contact objects
        // are handed back to the view so it can update the rows of either account.
        mWorkSheetViewData.updateWorkSheetAllRowOwner(worksheetId, ownAccount.contactId, contact.contactId)
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>(){
                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.changeAllOwnerSuccess(ownAccount, contact);
                    }
                });
    }

}

/*
 * Uploads an address for a QR code id to the check service and reports success or failure to the
 * view, with a loading view shown while the request runs.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import android.util.Log;

import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ISendAddressPresenter;
import com.lorbedor.presentation.ui.addressbook.view.ISendAddressView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

public class SendAddressPresenter<T extends ISendAddressView> extends BasePresenter<T> implements ISendAddressPresenter {

   private CompanyViewData mCompanyViewData;

    public SendAddressPresenter(CompanyViewData companyViewData) {
        mCompanyViewData = companyViewData;
    }

    @Override
    public void uploadAddress(String address, String uniqueId) {
        // The address and id are both written to the info log before the request is sent.
        Log.i("address", "{address:" + address + "}");
        Log.i("uniqueId",uniqueId);
        // The URL ends in the unique id and the body is built by string concatenation, so address
        // "Room 3" gives the body "{address:Room 3}".
        mCompanyViewData.uploadAttanceConfig(NetConstant.CHECK+"/api/QRCode/" +uniqueId,"{address:" + address +"}")
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void attanceResult) {
                        mView.showSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error's message, which may be null, is handed to the view as the
                        // failure text.
                        mView.ShowFailed(e.getMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}

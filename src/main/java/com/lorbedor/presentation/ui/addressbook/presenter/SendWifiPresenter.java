/*
 * Uploads the scanned Wi-Fi networks, by SSID and BSSID, as the configuration of the record named
 * by an ID, and reports success or the error message to the view.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import android.net.wifi.ScanResult;

import com.google.gson.Gson;
import com.lorbedor.data.model.net.company.WifiModel;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ISendWifiPresenter;
import com.lorbedor.presentation.ui.addressbook.view.ISendWifiView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

public class SendWifiPresenter<T extends ISendWifiView> extends BasePresenter<T> implements ISendWifiPresenter {

    private CompanyViewData mCompanyViewData;

    public SendWifiPresenter(CompanyViewData companyViewData) {
        this.mCompanyViewData = companyViewData;
    }

    @Override
    public void uploadwifi(List<ScanResult> wifiList,String recodeID) {
        // Each ScanResult becomes one WifiModel holding its SSID and BSSID, in scan order; three
        // scan results give a JSON array of three objects, and an empty list gives an empty array.
        Gson gson = new Gson();
        List<WifiModel> wifiModels = new ArrayList<>();
        for (int i = 0; i < wifiList.size(); i++) {
            WifiModel wifiModel = new WifiModel();
            wifiModel.setWifiName(wifiList.get(i).SSID);
            wifiModel.setMac(wifiList.get(i).BSSID);
            wifiModels.add(wifiModel);
        }
        String str = gson.toJson(wifiModels);
        // The path is NetConstant.CHECK followed by /api/QRCode/ and the ID, and the body is the
        // array set as the value of a wifi key, as in {wifi:[...]}; the call also passes through
        // RxUtil's loadingView composer.
        mCompanyViewData.uploadAttanceConfig(NetConstant.CHECK+"/api/QRCode/"+recodeID,"{wifi:"+str+"}")
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>loadingView(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Void attanceResult) {
                        mView.showSuccessMsg();
                    }

                    // The view gets the throwable's message, which can be null.
                    @Override
                    public void onError(Throwable e) {
                        mView.showFailMsg(e.getMessage());
                    }
                });

    }
}

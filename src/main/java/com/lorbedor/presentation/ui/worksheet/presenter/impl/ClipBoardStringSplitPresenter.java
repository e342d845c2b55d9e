/*
 * Requests a token through WorksheetViewData's getBaiduToken and passes the raw response to L.d;
 * nothing is reported back to the view.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IClipBoardStringSplitPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IClipBoardStringSplitView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;

import okhttp3.ResponseBody;

import rx.Subscriber;

public class ClipBoardStringSplitPresenter<T extends IClipBoardStringSplitView> extends BasePresenter<T> implements IClipBoardStringSplitPresenter {

    private final WorksheetViewData mWorkSheetViewData;

    public ClipBoardStringSplitPresenter(WorksheetViewData worksheetViewData) {
        mWorkSheetViewData = worksheetViewData;
    }

    @Override
    public void getBaiduToken() {
        // All three request arguments are literals on this line, so changing the endpoint or
        // credentials means editing here. The chain uses RxUtil.common with the view and is then
        // bound to the destroy event.
        mWorkSheetViewData.getBaiduToken("https://aip.baidubce.com/oauth/2.0/token", "YOUR_BAIDU_API_KEY", "YOUR_BAIDU_SECRET_KEY")
                .compose(RxUtil.<ResponseBody>common(mView)).compose(bindToDestroyEvent()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                L.d("");
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                // Concatenating with "" passes String.valueOf(responseBody), the object's
                // toString(), and does not read the body content.
                L.d("" + responseBody);
            }
        });
    }
}

/*
 * Lists the print templates of a worksheet view and opens a chosen one as a Word or PDF preview.
 * The Word URL is built locally from the API base address, and the PDF path embeds that URL,
 * encoded twice, in a document viewer request. getPrintWordPdfPathByNet instead asks the server
 * for the URL and stores it on the template model, so later calls with the same model open it
 * without a request.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetPrintModel;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectRowPrintExportModelPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ISelectRowPrintExportModelView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import rx.Subscriber;

public class SelectRowPrintExportModelPresenter<T extends ISelectRowPrintExportModelView> extends BasePresenter<T> implements ISelectRowPrintExportModelPresenter{

    private final WorksheetViewData mWorkSheetViewData;

    public SelectRowPrintExportModelPresenter(WorksheetViewData workSheetViewData) {
        mWorkSheetViewData = workSheetViewData;
    }

    @Override
    public void getModelList(String worksheetId, String viewId) {
        // Requests print templates with a fixed type argument of 2; the list goes to the view
        // unchanged, and errors are ignored.
        mWorkSheetViewData.getPrintList(worksheetId, viewId, 2)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<ArrayList<WorkSheetPrintModel>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ArrayList<WorkSheetPrintModel> workSheetPrintModels) {
                        mView.renderModelList(workSheetPrintModels);
                    }
                });
    }

    @Override
    public void getPrintWordPath(String modelId, String appId, String worksheetId, String rowId, String userId, String viewId) {
        StringBuilder url = getWordPreviewUrl(modelId, appId, worksheetId, rowId, userId);
        mView.intoWordPreview(url.toString());
    }

    /**
     * The base address loses one trailing slash and then a trailing "/api", and a slash is put
     * back before the export path. For example, a base ending in "/api/" is cut to end before
     * "/api". Parameter values are appended without encoding, and userId is sent as projectId.
     */
    private StringBuilder getWordPreviewUrl(String modelId, String appId, String worksheetId, String rowId, String userId) {
        StringBuilder stringBuilder = new StringBuilder();
        String baseUrl = NetConstant.API;
        if (baseUrl.endsWith("/")) {
            baseUrl = baseUrl.substring(0, baseUrl.length() - 1);
        }
        if (baseUrl.endsWith("/api")) {
            baseUrl = baseUrl.substring(0, baseUrl.lastIndexOf("/api"));
        }
        stringBuilder.append(baseUrl);
        if (!baseUrl.endsWith("/")) {
            stringBuilder.append("/");
        }
        stringBuilder.append("excelapi/ExportWord/ExportWord?")
                .append("id=" + modelId)
                .append("&worksheetId=" + worksheetId)
                .append("&rowId=" + rowId)
                .append("&appId=" + appId)
                .append("&projectId=" + userId)
                .append("&accountId=" + getCurUserAccountId());

        return stringBuilder;
    }

    @Override
    public void getPrintPdfPath(String modelId, String appId, String worksheetId, String rowId, String userId, String viewId) {
        // The Word URL is encoded twice because it sits inside a WOPIsrc value that is itself
        // already percent-encoded.
        String pdfPath = "https://docview.example/wv/WordViewer/request.pdf?WOPIsrc=https%3A%2F%2Fdocview%2Eexample%2Foh%2Fwopi%2Ffiles%2F%40%2FwFileId%3FwFileId%3D"+encodeURIComponent(encodeURIComponent(getWordPreviewUrl(modelId, appId, worksheetId, rowId, userId).toString())) +"&access_token=1&access_token_ttl=0" +
                "&z=YOUR_DOCVIEW_TOKEN&type=printpdf";
        mView.intoPdfPreview(pdfPath);
    }

    /**
     * URLEncoder turns spaces into "+". The unencoded input is returned only if UTF-8 is rejected,
     * which Java platforms never do.
     */
    private String encodeURIComponent(String url) {
        try {
            return URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return url;
    }


    @Override
    public void getPrintWordPdfPathByNet(final WorkSheetPrintModel workSheetPrintModel, String appId, String worksheetId, String rowId, String userId, final int type) {
        if(workSheetPrintModel != null){
            if(type == 0 && !TextUtils.isEmpty(workSheetPrintModel.mPrintPdfUrl)){
                mView.intoPdfPreview(workSheetPrintModel.mPrintPdfUrl);
                return;
            }
            if(type == 1 && !TextUtils.isEmpty(workSheetPrintModel.mPrintWordUrl)){
                mView.intoWordPreview(workSheetPrintModel.mPrintWordUrl);
                return;
            }

            mWorkSheetViewData.getWorkSheetPrintUrl(workSheetPrintModel.mId, appId, worksheetId, rowId, userId, type)
                    .compose(RxUtil.commonWithDialogDelay(mView))
                    .compose(bindToDestroyEvent())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(String url) {
                            // Storing the URL on the model lets a later call with the same model
                            // return early from the cached branch.
                            if(type == 0){
                                workSheetPrintModel.mPrintPdfUrl = url;
                                mView.intoPdfPreview(url);
                            }else if(type == 1){
                                workSheetPrintModel.mPrintWordUrl = url;
                                mView.intoWordPreview(url);
                            }
                        }
                    });
        }
    }
}

/*
 * Turns QR images and decoded QR text into app actions. The two discern methods decode an image on
 * a new background thread and report a QRCodeScanResultEvent on the event bus, carrying null on
 * failure. getQrCodeResult interprets a decoded string: it opens attendance setup pages, shows a
 * copy dialog for non-URL text, or hands the URL to a result service. handleQrCodeResult routes a
 * resolved invitation entity to the matching detail screen.
 */
package com.lorbedor.presentation.biz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ailiwean.core.zxing.core.Result;
import com.lorbedor.R;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.app.utils.PhotoUtil;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.invitation.InvitationQrcodeEntity;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.preview.event.HandleQrCodeResultEvent;
import com.lorbedor.presentation.ui.preview.event.QRCodeScanResultEvent;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.qr.DecodeImageCallback;
import com.lorbedor.presentation.util.qr.DecodeImageThread;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;

import java.net.MalformedURLException;
import java.net.URL;

public class QrScanBiz {
    /**
     * Loads the image through Glide, then decodes either the bitmap itself or, above 1 MiB, a copy
     * compressed toward 1 MiB; in that case it passes true to the decode thread. If loading fails,
     * onFailed does nothing, so no result event is posted at all.
     */
    public static void discernBitmapHasQrCode(Activity mActivity, String photoUrl) {
        ImageLoader.displayImageWithGlide(mActivity, photoUrl, new ImageLoadGlideCallBack() {
            @Override
            public void onSuccess(Bitmap resource) {
                int byteCount = getBitmapSize(resource);
                DecodeImageCallback decodeImageCallback = new DecodeImageCallback() {
                    @Override
                    public void decodeSucceed(Result result) {
                        MDEventBus.getBus().post(new QRCodeScanResultEvent(result));
                    }

                    @Override
                    public void decodeFail(int type, String reason) {
                        L.d("scan fail: " + reason);
                        MDEventBus.getBus().post(new QRCodeScanResultEvent(null));
                    }
                };
                L.d("byteCount: " + byteCount);
                // Example: a 1000 by 1000 ARGB_8888 bitmap takes 4,000,000 bytes, which is above
                // the 1,048,576 limit, so the compressed copy is decoded.
                if (byteCount > 1024 * 1024) {
                    Bitmap newBitmap = PhotoUtil.compressBitmap(resource, 1024 * 1024, false);
                    DecodeImageThread decodeImageThread = new DecodeImageThread(newBitmap, true, decodeImageCallback);
                    new Thread(decodeImageThread).start();
                } else {
                    DecodeImageThread decodeImageThread = new DecodeImageThread(resource, false, decodeImageCallback);
                    new Thread(decodeImageThread).start();
                }
            }

            @Override
            public void onFailed() {

            }
        });
    }

    /**
     * Decodes straight from the given path with no size check, and reports through the same event
     * as the Glide-based method.
     */
    public static void discernLocalBitmapHasQrCode(Activity mActivity, String photoUrl) {
        DecodeImageCallback decodeImageCallback = new DecodeImageCallback() {
            @Override
            public void decodeSucceed(Result result) {
                MDEventBus.getBus().post(new QRCodeScanResultEvent(result));
            }

            @Override
            public void decodeFail(int type, String reason) {
                L.d("scan fail: " + reason);
                MDEventBus.getBus().post(new QRCodeScanResultEvent(null));
            }
        };
        DecodeImageThread decodeImageThread = new DecodeImageThread(photoUrl, decodeImageCallback);
        new Thread(decodeImageThread).start();
    }

    /**
     * A null string does nothing. Only a parsable URL whose query has action configAttendance with
     * type wifi or address is handled here. Any other parsable URL, including one with no query,
     * goes to the QR result service at the end.
     */
    public static void getQrCodeResult(Activity mActivity, String qrCodeUrl) {
        if (qrCodeUrl != null) {
            try {
                URL url = new URL(qrCodeUrl);
                String query = url.getQuery();
                if (query != null && !query.equals("")) {
                    String[] paramArr = query.split("&");
                    if (paramArr != null && paramArr.length > 0) {
                        String action = "";
                        String type = "";
                        String uniqueId = "";
                        // Parameters are matched by prefix, and the value is everything after the
                        // first '='. For example, "action=configAttendance&type=wifi&uniqueId=abc"
                        // gives action configAttendance, type wifi and uniqueId abc. A parameter
                        // without '=' yields its whole text as the value, and a later duplicate
                        // overwrites an earlier one.
                        for (int i = 0; i < paramArr.length; i++) {
                            String param = paramArr[i];
                            if (param.startsWith("action")) {
                                action = param.substring(param.indexOf("=") + 1, param.length());
                            } else if (param.startsWith("type")) {
                                type = param.substring(param.indexOf("=") + 1, param.length());
                            } else if (param.startsWith("uniqueId")) {
                                uniqueId = param.substring(param.indexOf("=") + 1, param.length());
                            }
                        }
                        if (action.equals("configAttendance")) {
                            if (type.equals("wifi")) {
                                //wifi二维码，跳转添加wifi页
                                Bundler.sendWifiActivity(uniqueId).start(mActivity);
                                // Each handled branch posts HandleQrCodeResultEvent and returns,
                                // so the result service at the end is not also started.
                                MDEventBus.getBus().post(new HandleQrCodeResultEvent(qrCodeUrl, null));
                                return;
                            } else if (type.equals("address")) {
                                //地址二维码，跳转添加地址页
                                Bundler.sendAddressActivity(uniqueId, 1).start(mActivity);
                                MDEventBus.getBus().post(new HandleQrCodeResultEvent(qrCodeUrl, null));
                                return;
                            }
                        }
                    }
                }
            } catch (MalformedURLException e) {
                // Text that does not parse as a URL, such as plain words, lands here. It is shown
                // in a dialog whose positive button copies it; the negative button has no action
                // of its own.
                MaterialDialog.Builder builder = new MaterialDialog.Builder(mActivity);
                builder.title(ResUtil.getResources().getString(R.string.scan_result));
                builder.content(qrCodeUrl);
                builder.positiveText(ResUtil.getResources().getString(R.string.copy));
                builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        AppUtil.copy(qrCodeUrl);
                    }
                });
                builder.negativeText(ResUtil.getResources().getString(R.string.complete));
                builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                    }
                });
                builder.show();
                MDEventBus.getBus().post(new HandleQrCodeResultEvent(qrCodeUrl, null));
                return;
            }
            Bundler.getQrCodeResultService(qrCodeUrl).start(mActivity);
        }
    }

    /**
     * 直接跳转
     */
    public static void handleQrCodeResult(Context mActivity, InvitationQrcodeEntity qrEntity, String qrUrl) {
        // A null entity, or any fromType not listed such as 3, opens the raw URL in a web view
        // instead. FLAG_ACTIVITY_NEW_TASK is added on every route because the Context may not be
        // an Activity, and Android needs that flag to start an activity from such a context.
        if (qrEntity != null) {
            switch (qrEntity.fromType) {
                case 0://personal 所有的管理员 用户进入人脉
                    // Opens the creator's contact page, and only when sourceId is present and the
                    // creator account is known; otherwise nothing opens.
                    if (!TextUtils.isEmpty(qrEntity.sourceId) && qrEntity.createAccount != null) {
                        Bundler.contactDetailActivity(qrEntity.createAccount.contactId)
                                .addFlag(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .start(mActivity);
                    }
                    break;
                case 1://Group
                    Bundler.groupDetailActivity(qrEntity.sourceId).addFlag(Intent.FLAG_ACTIVITY_NEW_TASK).start(mActivity);
                    break;
                case 2://Task
                    Bundler.newTaskDetailCheckListActivity(qrEntity.sourceId).addFlag(Intent.FLAG_ACTIVITY_NEW_TASK).start(mActivity);
                    break;
                case 4://company card
                    // Without company data this case opens nothing.
                    if (qrEntity.mCompany != null) {
                        Bundler.editCompanyCardActivity(0).companyCode(qrEntity.mCompany.companyCode).showVerifyCodeInput(true).addFlag(Intent.FLAG_ACTIVITY_NEW_TASK).start(mActivity);
                    }
                    break;
                case 5://schedule
                    Bundler.scheduleDetailActivity().scheduleId(qrEntity.sourceId).addFlag(Intent.FLAG_ACTIVITY_NEW_TASK).start(mActivity);
                    break;
                default:
                    Bundler.webViewActivity(qrUrl, mActivity.getClass(), null).addFlag(Intent.FLAG_ACTIVITY_NEW_TASK).start(mActivity);
                    break;
            }
        } else {
            Bundler.webViewActivity(qrUrl, mActivity.getClass(), null).addFlag(Intent.FLAG_ACTIVITY_NEW_TASK).start(mActivity);
        }
    }
    /**
     * Uses the most precise size API available: the allocation size from Lollipop on, the byte
     * count from Honeycomb MR1 on, and rows times height before that.
     */
    private static int getBitmapSize(Bitmap bitmap){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            return bitmap.getAllocationByteCount();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1){
            return bitmap.getByteCount();
        }
        return bitmap.getRowBytes() * bitmap.getHeight();
    }
}

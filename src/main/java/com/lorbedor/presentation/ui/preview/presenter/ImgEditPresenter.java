/*
 * Presenter for an image editing screen that finds a chat session to share to, sends the edited
 * files and an optional text to chosen sessions, and turns a photo's EXIF coordinates into an
 * address-and-time stamp. Every result goes back through the IImgEditView callbacks. Both Rx
 * requests are bound to the destroy event, so their callbacks stop once the view is torn down.
 * sendShareMessage runs synchronously and does not depend on the other two methods.
 */
package com.lorbedor.presentation.ui.preview.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorbedor.data.model.local.LatLong2AddressInfo;
import com.lorbedor.data.model.local.PhotoExifInfo;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.preview.PreviewViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.preview.view.IImgEditView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.alnerix.imaging.core.IMGLatlongTime;

import okhttp3.ResponseBody;

public class ImgEditPresenter<T extends IImgEditView> extends BasePresenter<T> implements IImgEditPresenter {
    KnowledgeViewData mKnowledgeViewData;
    PreviewViewData mPreviewViewData;
    ChatViewData mChatViewData;

    public ImgEditPresenter(KnowledgeViewData knowledgeViewData,
                            PreviewViewData previewViewData,
                            ChatViewData chatViewData) {
        mKnowledgeViewData = knowledgeViewData;
        mPreviewViewData = previewViewData;
        mChatViewData = chatViewData;
    }

    @Override
    public void getSessionById(String sourceId) {
        // Loads the session by id; the dialog-delay transformer handles threading and the loading
        // dialog shown on the view.
        mChatViewData.getSession(sourceId)
                .compose(RxUtil.<Session>commonWithDialogDelay(mView))
                .compose(this.<Session>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Session>() {

                    @Override
                    public void onNext(Session session) {
                        // A null session opens no dialog, and nothing tells the view why.
                        if (session != null) {
                            mView.showSendMessageDialog(session);
                        }
                    }
                });
    }

    @Override
    public void sendShareMessage(ArrayList<Session> sessions, String msg, ArrayList<File> fileList, boolean isImage) {
        // For each session the file messages come first, then the text, so each chat sees the
        // files before the caption. For example, 2 sessions, 3 files and a non-empty msg give 2 ×
        // (3 + 1) = 8 messages.
        List<SessionMsgEntity> messages = new ArrayList<>();
        for (Session session : sessions) {
            for (File file : fileList) {
                // isImage applies to the whole list, so mixed picture and file lists are not split
                // by type.
                if (isImage) {
                    messages.add(util().socketManager().generatePicMessage(session, file.getPath()));
                } else {
                    messages.add(util().socketManager().generateFileMessage(session, file.getPath()));
                }
            }
            // A null or empty msg adds no text message.
            if (!TextUtils.isEmpty(msg)) {
                messages.add(util().socketManager().generateTextMessage(session, msg));
            }
        }

        // All messages go out in one batched call.
        util().socketManager().sendMessage(messages, false, "");

        // Success is reported as soon as sendMessage returns, for all sessions together.
        mView.sendMessageSuccess(sessions);
    }

    @Override
    public void getAddressByLatLong(PhotoExifInfo photoExifInfo) {
        double lat = photoExifInfo.lat;
        double lon = photoExifInfo.lon;

        // A coordinate that is exactly zero counts as missing. In that case the view gets only the
        // EXIF time with an empty address, and no request is made.
        if (lat == 0 || lon == 0) {
            IMGLatlongTime time = new IMGLatlongTime("", photoExifInfo.time);
            mView.renderIMGLatlongTime(time);
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("https://restapi.amap.com/v3/geocode/regeo");
            sb.append("?");
            sb.append("key=YOUR_AMAP_KEY");
            // The location parameter puts longitude before latitude.
            sb.append("&location=" + lon + "," + lat);
            sb.append("&poitype=&radius=&extensions=&batch=false&roadlevel=0");
            L.d("逆地理编码url:" + sb);

            mKnowledgeViewData.getAddressByLatlong(sb.toString())
                    .compose(RxUtil.common(mView))
                    .compose(this.<ResponseBody>bindToDestroyEvent())
                    .subscribe(new SimpleSubscriber<ResponseBody>() {
                        @Override
                        public void onNext(ResponseBody responseBody) {
                            try {
                                // Reads the whole body as a string. An IOException is only
                                // printed, and the view receives nothing.
                                String result = responseBody.string();
                                Gson gson = new Gson();
                                if (!TextUtils.isEmpty(result)) {
                                    LatLong2AddressInfo latLong2AddressInfo = gson.fromJson(result, LatLong2AddressInfo.class);
                                    if (latLong2AddressInfo != null) {
                                        // A stamp is rendered only when the status is "1" and
                                        // regeocode is present. Any other response is dropped
                                        // silently.
                                        if ("1".equals(latLong2AddressInfo.status)) {
                                            if (latLong2AddressInfo.regeocode != null) {
                                                // Unlike the no-location case, this constructor also
                                                // carries lat and lon.
                                                IMGLatlongTime time = new IMGLatlongTime(latLong2AddressInfo.regeocode.formattedAddress,
                                                        photoExifInfo.time, lat, lon);
                                                mView.renderIMGLatlongTime(time);
                                            }
                                        }
                                    }
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }
}

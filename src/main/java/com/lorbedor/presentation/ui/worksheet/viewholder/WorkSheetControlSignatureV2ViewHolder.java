/*
 * Shows one worksheet signature control as a list row: an add-signature prompt, a no-permission
 * label, or a preview of the first stored signature with its upload state. The constructor
 * attaches click handlers to the row, the upload container and the description icon, and each
 * forwards the holder's current layout position to a listener. bind reads the control's value in
 * several JSON shapes, turns it into AttachmentUploadInfo items (rn2Java handles the model-list
 * shapes), loads the first item's image and keeps that item in mInfo. The reupload click sends
 * mInfo back, so it carries whatever the latest bind with data stored.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.utils.FileUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class WorkSheetControlSignatureV2ViewHolder extends BaseWorkSheetControlViewHolder {

    ImageView mImage;
    TextView mTvNoPermission;
    DrawableBoundsTextView mTvDuration;
    ImageView mIvReupload;
    TextView mTvUploadingText;
    LinearLayout mLlUploadingContainer;
    LinearLayout mLlImagePreview;
    LinearLayout mLlAddSignature;
    LinearLayout mLlContent;
    private Context mContext;
    /**
     * The first attachment from the most recent bind that parsed any data, and the object handed
     * to the reupload listener. It stays null until such a bind happens.
     */
    private AttachmentUploadInfo mInfo;
    /**
     * Kept so the next bind can unsubscribe the previous image click before adding a new one.
     * Without this, clicks would stack on the recycled mImage view.
     */
    private Subscription mImageClickSubscription;

    public WorkSheetControlSignatureV2ViewHolder(final ViewGroup parent
            , final OnRecyclerItemClickListener onRecyclerItemClickListener
            , final WorkSheetRecordDetailControlAdapter.SignatureReUploadListener signatureReUploadListener
            , final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener) {
        super(parent, onNormalOtherClickListener);
        mContext = parent.getContext();
        // getLayoutPosition is read at click time, so a recycled holder reports its current row
        // and not the row it was created for.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
        RxViewUtil.clicks(mLlUploadingContainer).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The container is visible in both upload states, so the icon's visibility decides
                // whether to react. Only a bind that saw status 3 shows the icon.
                if (signatureReUploadListener != null && mIvReupload.getVisibility() == View.VISIBLE) {
                    signatureReUploadListener.onReUpload(getLayoutPosition(), mInfo);
                }
            }
        });

        // The description click passes the control held by the base class at click time, so it
        // follows the latest bind.
        RxViewUtil.clicks(mIvDesc).subscribe(new Action1<Void>() {

            @Override
            public void call(Void aVoid) {
                if (onNormalOtherClickListener != null) {
                    onNormalOtherClickListener.onDescClick(itemView, getLayoutPosition(), mControl);
                }
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_worksheet_signature_control_v2;
    }

    /**
     * hasPermissionEdit only picks between the add prompt and the no-permission label; the base
     * bind always gets false. isUpdateRow is passed on only to the control's permission parsing.
     */
    public void bind(final WorksheetTemplateControl customControl
            , final boolean hasPermissionEdit
            , int isUpdateRow) {
        super.bind(customControl, false);

        mTvControlName.setTextColor(customControl.mTitleColor);
        customControl.parseFiledPermission(isUpdateRow);

        // An empty value or the literal "[]" means there is no signature. For example, with
        // hasPermissionEdit true the add prompt is shown and the label is hidden, and with false
        // it is the other way round. Any other value shows the preview area, even if it later
        // parses to nothing.
        if (TextUtils.isEmpty(customControl.value) || "[]".equals(customControl.value)) {
            mLlAddSignature.setVisibility(hasPermissionEdit ? View.VISIBLE : View.GONE);
            mTvNoPermission.setVisibility(hasPermissionEdit ? View.GONE : View.VISIBLE);
            mLlImagePreview.setVisibility(View.GONE);
        } else {
            mTvNoPermission.setVisibility(View.GONE);
            mLlAddSignature.setVisibility(View.GONE);
            mLlImagePreview.setVisibility(View.VISIBLE);
        }

        mImage.setScaleType(ImageView.ScaleType.FIT_CENTER);

        Gson gson = new Gson();
        String value = customControl.value;
        ArrayList<AttachmentUploadInfo> data = new ArrayList<>();
        // The element type of the model-list fallback, built once because two separate tiers use
        // it.
        Type reactListType = new TypeToken<List<TaskpreviewImagesModel>>() {
        }.getType();
        if (!TextUtils.isEmpty(value)) {
            // Only a value that contains '[' is parsed as JSON. Any other non-empty value is taken
            // as one image path: "sig.png" becomes a single item whose originalFileFullPath is
            // "sig.png" and whose allowView is true.
            if (value.contains("[")) {
                try {
                    data = gson.fromJson(value, new TypeToken<List<AttachmentUploadInfo>>() {
                    }.getType());
                    if (null != data && data.size() > 0) {
                        // A first item flagged by isErrorData means the array holds model-shaped
                        // entries. The value is parsed again as models, converted, and written
                        // back to the control in model form.
                        if (data.get(0).isErrorData()) {
                            ArrayList<TaskpreviewImagesModel> rnData = gson.fromJson(value, reactListType);
                            data = rn2Java(rnData);
                            customControl.value = gson.toJson(rnData);
                        }
                    }
                } catch (Exception e) {
                    // Fallback order: a list of models, then a single model object, then a list of
                    // path strings. Each tier runs only if the previous one threw.
                    try {
                        ArrayList<TaskpreviewImagesModel> rnData = gson.fromJson(value, reactListType);
                        data = rn2Java(rnData);
                    } catch (Exception e1) {
                        try {
                            TaskpreviewImagesModel taskpreviewImagesModel = gson.fromJson(value, TaskpreviewImagesModel.class);
                            ArrayList<TaskpreviewImagesModel> list = new ArrayList<>();
                            list.add(taskpreviewImagesModel);
                            data = rn2Java(list);
                            e1.printStackTrace();
                        } catch (Exception e2) {
                            // Last attempt, a JSON array of path strings. A value that fits no
                            // shape leaves data empty. When this
                            // tier runs, data is the empty list from above, since every earlier
                            // fromJson threw before assigning it.
                            ArrayList<String> list = null;
                            try {
                                list = gson.fromJson(value, new TypeToken<List<String>>() {
                                }.getType());
                            } catch (Exception e3) {
                                e3.printStackTrace();
                            }
                            if (list != null && list.size() > 0) {
                                for (String str : list) {
                                    AttachmentUploadInfo info = new AttachmentUploadInfo(str);
                                    info.originalFileFullPath = str;
                                    info.allowView = true;
                                    data.add(info);
                                }
                            }
                        }
                    }
                }
            } else {
                AttachmentUploadInfo info = new AttachmentUploadInfo(value);
                info.originalFileFullPath = value;
                info.allowView = true;
                data.add(info);
            }
        }

        // Only the first parsed attachment is displayed; any further items are ignored.
        if (null != data && data.size() > 0) {
            final AttachmentUploadInfo uploadInfo = data.get(0);
            // Shows ic_default while loading, or if the path cannot be loaded.
            ImageLoader.displayImageWithGlide(itemView.getContext(), uploadInfo.originalFileFullPath, R.drawable.ic_default, mImage);
            // Each bind with data replaces the earlier click subscription. The new one previews
            // the attachment captured at this bind.
            if (mImageClickSubscription != null) {
                mImageClickSubscription.unsubscribe();
            }
            mImageClickSubscription = RxViewUtil.clicks(mImage).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    PreviewUtil.previewNormalImage(mContext, uploadInfo, 7);
                }
            });

            mInfo = uploadInfo;
            // The duration label is always hidden for signatures.
            mTvDuration.setVisibility(View.GONE);
            // Status 2 shows the percent text without the icon. Status 3 shows the reupload string
            // and the icon, which also enables the container click. Any other value, including the
            // 1 that rn2Java sets, hides both.
            if (uploadInfo.status == 2) {
                mLlUploadingContainer.setVisibility(View.VISIBLE);
                mTvUploadingText.setText(uploadInfo.getPercent());
                mIvReupload.setVisibility(View.GONE);
            } else if (uploadInfo.status == 3) {
                mLlUploadingContainer.setVisibility(View.VISIBLE);
                mTvUploadingText.setText(R.string.file_reupload);
                mIvReupload.setVisibility(View.VISIBLE);
            } else {
                mLlUploadingContainer.setVisibility(View.GONE);
                mIvReupload.setVisibility(View.GONE);
            }
        }

        // The description icon is shown only when the control has a non-empty description.
        mIvDesc.setVisibility(TextUtils.isEmpty(customControl.mDesc) ? View.GONE : View.VISIBLE);
    }

    /**
     * Converts model entries into attachment infos, field by field. A null list yields an empty
     * list. Every entry gets status 1, percent 1.0 and result true, so converted items never show
     * the upload container in bind.
     */
    private static ArrayList<AttachmentUploadInfo> rn2Java(List<TaskpreviewImagesModel> result) {
        final ArrayList<AttachmentUploadInfo> infos = new ArrayList<>();
        if (null == result) {
            return infos;
        }
        for (TaskpreviewImagesModel model : result) {
            AttachmentUploadInfo attachmentUploadInfo = new AttachmentUploadInfo(model.file_name);
            attachmentUploadInfo.status = 1;
            attachmentUploadInfo.setPercent(1.0);
            attachmentUploadInfo.result = true;

            // server and originalFileFullPath both receive the original full path, and bind loads
            // its image from originalFileFullPath.
            attachmentUploadInfo.server = model.original_file_full_path;
            attachmentUploadInfo.originalFileFullPath = model.original_file_full_path;
            attachmentUploadInfo.thumbnailFullPath = model.thumbnail_full_path;
            attachmentUploadInfo.filePath = model.file_path;
            // file_name is split up: filename keeps it without the extension, and ext takes only
            // the extension. original_file_name is stored separately, unchanged.
            attachmentUploadInfo.filename = FileUtil.getFileNameWithoutExtension(model.file_name);
            attachmentUploadInfo.isDelete = model.is_delete;
            attachmentUploadInfo.fileType = model.file_type;
            attachmentUploadInfo.largeThumbnailFullPath = model.large_thumbnail_full_path;
            attachmentUploadInfo.originLinkUrl = model.origin_link_url;
            attachmentUploadInfo.shortLinkUrl = model.short_link_url;
            attachmentUploadInfo.isKnowledge = model.is_knowledge;
            attachmentUploadInfo.nodeId = model.node_id;
            // file_id becomes the key and file_size the size.
            attachmentUploadInfo.key = model.file_id;
            attachmentUploadInfo.size = model.file_size;
            // isPic is true only when file_type is 1, and uploadType copies file_type as it is.
            attachmentUploadInfo.isPic = model.file_type == 1;
            attachmentUploadInfo.uploadType = model.file_type;
            attachmentUploadInfo.originalFileName = model.original_file_name;
            attachmentUploadInfo.allowDown = model.allow_down;
            attachmentUploadInfo.allowView = model.allow_view;
            attachmentUploadInfo.ext = FileUtil.getFileExt(model.file_name);

            attachmentUploadInfo.thumbnailName = model.thumbnail_name;
            attachmentUploadInfo.largeThumbnailName = model.large_thumbnail_name;
            attachmentUploadInfo.largeThumbnailPath = model.large_thumbnail_path;
            attachmentUploadInfo.thumbnailPath = model.thumbnail_path;
            attachmentUploadInfo.duration = model.duration;
            attachmentUploadInfo.allowEdit = model.allow_edit;
            // allowEdit and isEdit are copied straight from the model's allow_edit and isEdit
            // fields.
            attachmentUploadInfo.isEdit = model.isEdit;
            infos.add(attachmentUploadInfo);
        }
        return infos;
    }
}

/*
 * Renders a signature control inside a worksheet record. It shows the title with its required and
 * rule-error state, then either an add-signature prompt or no-permission text when empty, or a
 * preview of the first stored image with its upload state. The constructor inflates the row, binds
 * the views and subscribes three click handlers once. Each call to bind refills the row and stores
 * the control and the first attachment in mControl and mInfo, which those handlers read at click
 * time. bind decodes control.value from one of several JSON shapes or a plain path, and rn2Java
 * converts the alternate model into AttachmentUploadInfo.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.utils.FileUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class WorkSheetControlSignatureViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.iv_desc)
    ImageView mIvDesc;
    @BindView(R.id.ll_control_name)
    LinearLayout mLlControlName;
    @BindView(R.id.tv_no_permission)
    TextView mTvNoPermission;
    @BindView(R.id.image)
    ImageView mImage;
    @BindView(R.id.tv_duration)
    DrawableBoundsTextView mTvDuration;
    @BindView(R.id.iv_reupload)
    ImageView mIvReupload;
    @BindView(R.id.tv_uploading_text)
    TextView mTvUploadingText;
    @BindView(R.id.ll_uploading_container)
    LinearLayout mLlUploadingContainer;
    @BindView(R.id.ll_add_signature)
    LinearLayout mLlAddSignature;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.ll_image_preview)
    LinearLayout mLlImagePreview;
    @BindView(R.id.iv_no_permission_edit)
    ImageView mIvNoPermissionEdit;
    @BindView(R.id.tv_required_input)
    TextView mTvRequiredInput;
    @BindView(R.id.custom_layout)
    CustomLayout mCustomLayout;

    /**
     * Set by updateRequired on every bind and passed to the description click handler.
     */
    private WorksheetTemplateControl mControl;

    /**
     * First attachment from the latest bind that found one. It is handed to the re-upload
     * listener.
     */
    private AttachmentUploadInfo mInfo;

    /**
     * Kept so each bind can release the previous image-click handler before adding its own.
     */
    private Subscription mImageClickSubscription;

    private Context mContext;

    public WorkSheetControlSignatureViewHolder(final ViewGroup parent,
                                            final OnRecyclerItemClickListener onRecyclerItemClickListener,
                                            final WorkSheetRecordDetailControlAdapter.SignatureReUploadListener signatureReUploadListener,
                                            final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener) {
        // Inflates with attachToRoot false, because RecyclerView adds the item view itself.
        // ButterKnife.bind must run next, before any bound field such as mLlUploadingContainer is
        // used.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_signature_control,parent,false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        // These subscriptions are made once per holder and never released. getLayoutPosition is
        // read inside each handler, so a recycled holder reports its current position.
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
                // The re-upload icon is shown only for status 3 in bind. While it is hidden, for
                // example during an upload, tapping the container does nothing.
                if (signatureReUploadListener != null && mIvReupload.getVisibility() == View.VISIBLE) {
                    signatureReUploadListener.onReUpload(getLayoutPosition(),mInfo);
                }
            }
        });
        RxViewUtil.clicks(mIvDesc).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onNormalOtherClickListener != null) {
                    // Passes mControl from the most recent bind, not the control that was bound
                    // when the holder was created.
                    onNormalOtherClickListener.onDescClick(itemView, getLayoutPosition(), mControl);
                }
            }
        });
    }

    /**
     * The title is set first through updateRequired, which also stores mControl. The visibility of
     * the empty, no-permission and preview areas comes next, and then value parsing picks the
     * image and the upload state. isUpdateRow is only forwarded to parseFiledPermission.
     */
    public void bind(final WorksheetTemplateControl control,boolean hasPermissionEdit, int isUpdateRow) {
        if (control.mTitleColor != 0) {
            mTvControlName.setTextColor(control.mTitleColor);
        }
        updateRequired(control);
        control.parseFiledPermission(isUpdateRow);
        // A value of "[]" counts as empty here. An empty value shows the add-signature prompt when
        // hasPermissionEdit is true and the no-permission text otherwise, and the preview is
        // always hidden.
        if (!TextUtils.isEmpty(control.value) && !"[]".equals(control.value)) {
            mTvNoPermission.setVisibility(View.GONE);
            mLlAddSignature.setVisibility(View.GONE);
            mLlImagePreview.setVisibility(View.VISIBLE);
        } else {
            mLlAddSignature.setVisibility(hasPermissionEdit ? View.VISIBLE : View.GONE);
            mTvNoPermission.setVisibility(hasPermissionEdit ? View.GONE : View.VISIBLE);
            mLlImagePreview.setVisibility(View.GONE);
        }
        mImage.setScaleType(ImageView.ScaleType.FIT_CENTER);

        Gson gson = new Gson();
        String value = control.value;
        ArrayList<AttachmentUploadInfo> dataList = new ArrayList<>();
        // Element type for the alternate TaskpreviewImagesModel list, which several fallback
        // branches below reuse.
        Type type_tpi = new TypeToken<List<TaskpreviewImagesModel>>() {

        }.getType();
        if (!TextUtils.isEmpty(value)) {
            // Any value containing "[" is treated as JSON. Gson tries the shapes in order: an
            // AttachmentUploadInfo list, a TaskpreviewImagesModel list, a single
            // TaskpreviewImagesModel object, and finally a list of plain URL strings. Each step
            // runs only if the one before it threw.
            if (value.contains("[")) {
                try {
                    dataList = gson.fromJson(value, new TypeToken<List<AttachmentUploadInfo>>() {

                    }.getType());
                    // If the first entry reports isErrorData, the JSON is parsed again as the
                    // alternate model. control.value is then rewritten as that list re-serialized,
                    // so the stored value changes as a side effect of binding.
                    if (dataList != null && dataList.size() > 0 && dataList.get(0).isErrorData()) {
                        ArrayList<TaskpreviewImagesModel> tpList = gson.fromJson(value, type_tpi);
                        dataList = rn2Java(tpList);
                        control.value = gson.toJson(tpList);
                    }
                } catch (Exception e) {
                    try {
                        ArrayList<TaskpreviewImagesModel> tpList = gson.fromJson(value, type_tpi);
                        dataList = rn2Java(tpList);
                    } catch (Exception e1) {
                        try {
                            TaskpreviewImagesModel tpModel = gson.fromJson(value, TaskpreviewImagesModel.class);
                            ArrayList<TaskpreviewImagesModel> tpList = new ArrayList<>();
                            tpList.add(tpModel);
                            dataList = rn2Java(tpList);
                            e1.printStackTrace();
                        } catch (Exception e2) {
                            // If this last parse also throws, dataList stays empty.
                            ArrayList<String> dataListStr = null;
                            try {
                                dataListStr = gson.fromJson(value, new TypeToken<List<String>>() {

                                }.getType());
                            } catch (Exception e3) {
                                e3.printStackTrace();
                            }
                            if (dataListStr != null && dataListStr.size() > 0) {
                                for (String url : dataListStr) {
                                    AttachmentUploadInfo info = new AttachmentUploadInfo(url);
                                    info.originalFileFullPath = url;
                                    info.allowView = true;
                                    dataList.add(info);
                                }
                            }
                        }
                    }
                }
            } else {
                // A value without "[" is taken as one image path, and it is marked viewable so the
                // preview can open it.
                AttachmentUploadInfo uploadInfo = new AttachmentUploadInfo(value);
                uploadInfo.originalFileFullPath = value;
                uploadInfo.allowView = true;
                dataList.add(uploadInfo);

            }
        }

        if (dataList != null && dataList.size() > 0) {

            // Only the first attachment is shown, even when the value holds several. ic_default is
            // the placeholder while Glide loads the image.
            final AttachmentUploadInfo attachmentUploadInfo = dataList.get(0);
            ImageLoader.displayImageWithGlide(itemView.getContext(), attachmentUploadInfo.originalFileFullPath, R.drawable.ic_default, mImage);
            // The click subscription from the previous bind is released before a new one is added.
            if (mImageClickSubscription != null) {
                mImageClickSubscription.unsubscribe();
            }
            mImageClickSubscription = RxViewUtil.clicks(mImage).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    // attachmentUploadInfo is captured as final, so each handler previews the
                    // attachment from its own bind.
                    PreviewUtil.previewNormalImage(mContext, attachmentUploadInfo, 7);
                }
            });
            mInfo = attachmentUploadInfo;

            // The duration view is always hidden in this holder.
            mTvDuration.setVisibility(View.GONE);
            // Status 2 shows the percent text without the icon, and status 3 shows the
            // file_reupload text with the icon. That icon is what enables the container click
            // handler. Any other status hides both.
            if (attachmentUploadInfo.status == 2) {
                mLlUploadingContainer.setVisibility(View.VISIBLE);
                mTvUploadingText.setText(attachmentUploadInfo.getPercent());
                mIvReupload.setVisibility(View.GONE);
            }else if(attachmentUploadInfo.status == 3){
                mLlUploadingContainer.setVisibility(View.VISIBLE);
                mTvUploadingText.setText(R.string.file_reupload);
                mIvReupload.setVisibility(View.VISIBLE);
            }else {
                mLlUploadingContainer.setVisibility(View.GONE);
                mIvReupload.setVisibility(View.GONE);
            }

        }
        // The description icon, and so its click handler, appears only when mDesc is non-empty.
        mIvDesc.setVisibility(TextUtils.isEmpty(control.mDesc) ? View.GONE : View.VISIBLE);
    }

    private void updateRequired(WorksheetTemplateControl control){
        mControl = control;
        // Any non-empty value other than "0" clears the must-input error flag. Unlike the check in
        // bind, "[]" counts as a value here.
        if (!TextUtils.isEmpty(control.value) && !"0".equals(control.value)) {
            control.mShowMustInputError = false;
        }
        if (!TextUtils.isEmpty(control.mControlName)) {
            if (control.isRequiredResult()) {
                if (control.mShowMustInputError) {
                    // A required control whose error flag is still set shows its name followed by
                    // the not_empty text. The whole string is colored opaque red (ARGB
                    // 0xffff0000).
                    final SpannableStringBuilder builder = new SpannableStringBuilder(control.mControlName + " " + ResUtil.getStringRes(R.string.not_empty));
                    builder.setSpan(new ForegroundColorSpan(0xffff0000), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(builder);
                } else {
                    if(!TextUtils.isEmpty(control.ruleErrMsg)){
                        final SpannableStringBuilder builder = new SpannableStringBuilder(control.ruleErrMsg);
                        builder.setSpan(new ForegroundColorSpan(0xffff0000), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mTvControlName.setText(builder);
                    }else {
                        // Reapplies the title color on this path as well, for when the title color
                        // has been set by bind's caller.
                        if(control.mTitleColor!=0){
                            mTvControlName.setTextColor(control.mTitleColor);
                        }
                        final SpannableStringBuilder builder = new SpannableStringBuilder(control.mControlName);
                        // The span starts and ends at builder.length(), so it covers no characters
                        // and the name keeps its normal text color.
                        builder.setSpan(new ForegroundColorSpan(0xffff0000), builder.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mTvControlName.setText(builder);
                    }
                }
            } else if(!TextUtils.isEmpty(control.ruleErrMsg)){
                // 规则显示逻辑
                final SpannableStringBuilder builder = new SpannableStringBuilder(control.ruleErrMsg);
                builder.setSpan(new ForegroundColorSpan(0xffff0000), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvControlName.setText(builder);
            }else {
                mTvControlName.setText(control.mControlName);
            }
        } else {
            // An empty control name clears the title rather than leaving the text from the control
            // this recycled holder showed before.
            mTvControlName.setText("");
        }
        // Runs last, after the title text has been set, and receives the title view together with
        // the permission, required and custom-layout views.
        WorkSheetControlUtils.handleRequiredNoPermissionAndDescShow(control, mIvNoPermissionEdit, mTvRequiredInput, mCustomLayout, mTvControlName);
    }

    /**
     * Maps each TaskpreviewImagesModel to an AttachmentUploadInfo and returns an empty list for
     * null input. Every entry is marked status 1 with percent 1.0 and result true. This keeps it
     * out of the uploading and re-upload branches in bind, which are used only for statuses 2 and
     * 3.
     */
    private static ArrayList<AttachmentUploadInfo> rn2Java(List<TaskpreviewImagesModel> tpList) {
        ArrayList<AttachmentUploadInfo> list = new ArrayList<>();
        if (tpList == null)
            return list;

        for (TaskpreviewImagesModel tpModel : tpList) {
            AttachmentUploadInfo info = new AttachmentUploadInfo(tpModel.file_name);

            info.status = 1;
            info.setPercent(1.0);
            info.result = true;
            // server and originalFileFullPath both take original_file_full_path, and bind loads
            // the preview from the latter.
            info.server = tpModel.original_file_full_path;
            info.originalFileFullPath = tpModel.original_file_full_path;
            info.thumbnailFullPath = tpModel.thumbnail_full_path;
            info.filePath = tpModel.file_path;
            // filename drops the extension of file_name, and ext below takes it from the same
            // name.
            info.filename = FileUtil.getFileNameWithoutExtension(tpModel.file_name);
            info.isDelete = tpModel.is_delete;
            info.fileType = tpModel.file_type;
            info.largeThumbnailFullPath = tpModel.large_thumbnail_full_path;
            info.originLinkUrl = tpModel.origin_link_url;
            info.shortLinkUrl = tpModel.short_link_url;
            info.isKnowledge = tpModel.is_knowledge;
            info.nodeId = tpModel.node_id;
            info.key = tpModel.file_id;
            info.size = tpModel.file_size;
            // file_type feeds both isPic, which is true only for type 1, and uploadType unchanged.
            info.isPic = (tpModel.file_type == 1);
            info.uploadType = tpModel.file_type;
            info.originalFileName = tpModel.original_file_name;
            info.allowDown = tpModel.allow_down;
            info.allowView = tpModel.allow_view;
            info.ext = FileUtil.getFileExt(tpModel.file_name);
            info.thumbnailName = tpModel.thumbnail_name;
            info.largeThumbnailName = tpModel.large_thumbnail_name;
            info.largeThumbnailPath = tpModel.large_thumbnail_path;
            info.thumbnailPath = tpModel.thumbnail_path;
            info.duration = tpModel.duration;
            info.allowEdit = tpModel.allow_edit;
            info.isEdit = tpModel.isEdit;
            list.add(info);
        }
        return list;
    }

}

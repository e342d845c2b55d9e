/*
 * Shows the first image of a worksheet signature control and opens a preview of it when tapped.
 * item.value may be a bare path, a JSON list of AttachmentUploadInfo, a JSON list of
 * TaskpreviewImagesModel, or a single TaskpreviewImagesModel object. bind tries these forms in
 * turn and converts the latter ones through RnModelUtil.rn2Java. The constructor inflates the
 * signature layout into the base holder's mRlContent before ButterKnife binds the views.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel;
import com.lorbedor.presentation.reactnative.util.RnModelUtil;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class WorkSheetTableSignatureViewHolder extends BaseWorkSheetTableViewControlViewHolder {

    @BindView(R.id.iv_signature)
    ImageView mIvSignature;
    @BindView(R.id.card)
    CardView mCard;
    @BindView(R.id.root_view)
    LinearLayout mRootView;

    private final Context mContext;

    /**
     * The layout is inflated into mRlContent before ButterKnife.bind, since the bound ids only
     * exist in that layout.
     */
    public WorkSheetTableSignatureViewHolder(View itemView) {
        super(itemView, itemView.getContext());
        LayoutInflater.from(itemView.getContext())
                .inflate(R.layout.item_worksheet_table_signature_type, mRlContent, true);
        ButterKnife.bind(this, itemView);
        mContext = itemView.getContext();
    }

    public void bind(WorksheetTemplateControl item, int position) {
        //处理签名字段
        final Gson gson = new Gson();
        // value keeps the text as received, because item.value can be rewritten further down while
        // parsing still reads value.
        String value = item.value;
        ArrayList<AttachmentUploadInfo> attachmentUploadInfoList = new ArrayList<>();
        Type taskPreviewImageListType = new TypeToken<List<TaskpreviewImagesModel>>() {
        }.getType();
        // The image and click listener are reset first so that a recycled holder shows nothing
        // when value is empty or every parse fails.
        mIvSignature.setImageDrawable(null);
        mIvSignature.setOnClickListener(null);
        if (!TextUtils.isEmpty(item.value)) {
            // A value containing no "[" is taken as a single image path. It becomes one entry
            // whose originalFileFullPath is the whole string, with allowView set to true.
            if (value.contains("[")) {
                try {
                    //先按照java格式转换
                    Type javaListType = new TypeToken<List<AttachmentUploadInfo>>() {
                    }.getType();
                    attachmentUploadInfoList = gson.fromJson(value, javaListType);
                    // If the first entry reports isErrorData, the same JSON is read again as a
                    // TaskpreviewImagesModel list and converted.
                    if (attachmentUploadInfoList != null && attachmentUploadInfoList.size() > 0 && attachmentUploadInfoList.get(0).isErrorData()) {
                        ArrayList<TaskpreviewImagesModel> taskpreviewImagesList = gson.fromJson(value, taskPreviewImageListType);
                        attachmentUploadInfoList = RnModelUtil.rn2Java(taskpreviewImagesList);
                        // This rewrites the bound item's value with the re-serialised
                        // TaskpreviewImagesModel list, so the model changes as a side effect of
                        // binding.
                        item.value = gson.toJson(taskpreviewImagesList);
                    }
                } catch (Exception e) {
                    //按照RN的格式进行转换
                    try {
                        // Second attempt, reached when the AttachmentUploadInfo parse throws: the
                        // value is read as a TaskpreviewImagesModel list.
                        ArrayList<TaskpreviewImagesModel> taskpreviewImagesList = gson.fromJson(value, taskPreviewImageListType);
                        attachmentUploadInfoList = RnModelUtil.rn2Java(taskpreviewImagesList);
                    } catch (Exception e1) {
                        // If this last attempt also fails, no image is shown.
                        try {
                            // Third attempt: the value is read as a single object and wrapped into
                            // a one-element list before conversion.
                            TaskpreviewImagesModel TaskpreviewImagesModel = gson.fromJson(value, TaskpreviewImagesModel.class);
                            ArrayList<TaskpreviewImagesModel> taskpreviewImagesList = new ArrayList<>();
                            taskpreviewImagesList.add(TaskpreviewImagesModel);
                            attachmentUploadInfoList = RnModelUtil.rn2Java(taskpreviewImagesList);
                        } catch (Exception e2) {
                            // A null list makes the display check below skip, so no image and no
                            // click handler are set.
                            attachmentUploadInfoList = null;
                            e2.printStackTrace();
                        }
                        e1.printStackTrace();
                    }
                }
            } else {
                AttachmentUploadInfo attachmentUploadInfo = new AttachmentUploadInfo(value);
                attachmentUploadInfo.originalFileFullPath = value;
                attachmentUploadInfo.allowView = true;
                attachmentUploadInfoList.add(attachmentUploadInfo);
            }

            if (attachmentUploadInfoList != null && attachmentUploadInfoList.size() > 0) {
                // Only the first attachment is displayed; any further entries are ignored.
                final AttachmentUploadInfo uploadInfo = attachmentUploadInfoList.get(0);
                ImageLoader.displayImageWithGlide(itemView.getContext(), uploadInfo.originalFileFullPath,
                        R.drawable.ic_default, mIvSignature);
                // The click handler captures this bind's uploadInfo, so a tap previews the
                // attachment of the current row.
                RxViewUtil.clicks(mIvSignature).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void unused) {
                        PreviewUtil.previewNormalImage(mContext, uploadInfo, 7);
                    }
                });
            }

        }
    }
}

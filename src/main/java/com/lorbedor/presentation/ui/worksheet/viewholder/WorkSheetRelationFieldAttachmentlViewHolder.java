/*
 * Shows one attachment field of a worksheet record: a title, an optional description icon, and
 * either a four-column grid of attachments or a no-permission text. The owning adapter creates the
 * holder once, wiring the upload callback into the grid adapter and the description click into its
 * listener, then calls bind for each control it shows. bind turns control.value, a JSON string
 * that may arrive in several shapes, into AttachmentUploadInfo items. It falls back through
 * image-model and string-wrapped forms, and rn2Java converts the image models. The last bound
 * control is kept in mControl so the description click can report it.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.views.ItemDecorationAlbumColumns;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel;
import com.lorbedor.presentation.ui.reactnative.adapter.AttachmentCheckListActivityAdapter;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.dalteza.utils.FileUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class WorkSheetRelationFieldAttachmentlViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.tv_no_permission)
    TextView mTvNoPermission;
    @BindView(R.id.rv_attachment)
    RecyclerView mRvAttachment;
    @BindView(R.id.v_divider)
    View mVDivider;
    @BindView(R.id.iv_desc)
    ImageView mIvDesc;
    @BindView(R.id.custom_layout)
    CustomLayout mCustomLayout;
    @BindView(R.id.ll_control_name)
    LinearLayout mLlControlName;

    private final Gson mGson;
    /**
     * Last control passed to bind. It is null until the first bind, and that null is what a
     * description click before then reports.
     */
    private WorksheetTemplateControl mControl;
    private AttachmentCheckListActivityAdapter mAdapter;

    public WorkSheetRelationFieldAttachmentlViewHolder(ViewGroup parent, RecyclerView.RecycledViewPool recycledViewPool,
                                                       AttachmentCheckListActivityAdapter.OnUploadAction onUploadAction,
                                                       final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_relation_field_attachment, parent, false));
        ButterKnife.bind(this, itemView);
        mGson = new Gson();
        // The grid sits inside the outer list, so nested scrolling is turned off and the outer
        // list does the scrolling.
        mRvAttachment.setNestedScrollingEnabled(false);
        GridLayoutManager layoutManager = new GridLayoutManager(parent.getContext(), 4);
        mRvAttachment.setLayoutManager(layoutManager);
        // Spacing is 4 dp converted to pixels, with the same column count of 4 as the layout
        // manager above; keep the two column counts equal when changing either.
        mRvAttachment.addItemDecoration(new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(4), 4));
        mAdapter = new AttachmentCheckListActivityAdapter();
        mRvAttachment.setAdapter(mAdapter);
        mAdapter.setOnUploadAction(onUploadAction);
        // getLayoutPosition and mControl are read at click time, so the listener gets the holder's
        // current position and the control from its latest bind.
        RxViewUtil.clicks(mIvDesc).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onNormalOtherClickListener != null) {
                    onNormalOtherClickListener.onDescClick(itemView, getLayoutPosition(), mControl);
                }
            }
        });
    }

    public void bind(WorksheetTemplateControl control) {
        mControl = control;
        mTvControlName.setTextColor(control.mTitleColor);
        if (!TextUtils.isEmpty(control.mControlName)) {
            mTvControlName.setText(control.mControlName);
        } else {
            // Clears the title explicitly, because a reused holder would otherwise keep the
            // previous control's name.
            mTvControlName.setText("");
        }
        if (!TextUtils.isEmpty(control.value)) {
            String dataListString = control.value;
            ArrayList<AttachmentUploadInfo> uploadInfos = new ArrayList<>();
            // This local Gson shadows the mGson field, and all parsing below uses the local one.
            Gson mGson = new Gson();
            ArrayList<TaskpreviewImagesModel> images;
            Type type = new TypeToken<List<TaskpreviewImagesModel>>() {
            }.getType();
            // First attempt: read the value as a list of AttachmentUploadInfo. When its first item
            // reports isErrorData, the same text is read again as TaskpreviewImagesModel items and
            // converted through rn2Java. The image-model JSON is then written back into
            // control.value, so bind changes the caller's control object.
            try {
                uploadInfos = mGson.fromJson(dataListString, new TypeToken<List<AttachmentUploadInfo>>() {
                }.getType());
                if (uploadInfos != null && uploadInfos.size() > 0 && uploadInfos.get(0).isErrorData()) {
                    images = mGson.fromJson(dataListString, type);
                    uploadInfos = rn2Java(images);
                    control.value = mGson.toJson(images);
                }
            } catch (Exception e) {
                // Second attempt, reached when the first throws: read the value directly as a list
                // of image models.
                try {
                    uploadInfos = rn2Java(mGson.fromJson(dataListString, type));
                } catch (Exception e1) {
                    e1.printStackTrace();
                    // Third attempt: the value is a JSON list of strings whose first string holds
                    // the image-model array. For example, a one-string list wrapping an array of
                    // two images gives two items. Further strings are ignored, and an empty or
                    // null list leaves uploadInfos unchanged.
                    try {
                        ArrayList<String> jsonStringList = mGson.fromJson(dataListString, new TypeToken<List<String>>() {
                        }.getType());
                        if (jsonStringList != null && jsonStringList.size() > 0) {
                            uploadInfos = rn2Java(mGson.fromJson(jsonStringList.get(0), type));
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
            // A throwing parse leaves uploadInfos as it was, so failing input still shows the
            // grid. uploadInfos is null only when the first read returns null, which is the one
            // way this branch reaches showEmpty.
            if (uploadInfos != null) {
                // This path makes the grid visible again, so a holder that showEmpty hid shows it
                // when reused.
                mRvAttachment.setVisibility(View.VISIBLE);
                mTvNoPermission.setVisibility(View.GONE);
                mAdapter.setUploadInfos(uploadInfos);
            } else {
                showEmpty();
            }
        } else {
            showEmpty();
        }

        // The icon is hidden when mDesc is empty, so the description click can only fire for
        // controls that have one.
        mIvDesc.setVisibility(TextUtils.isEmpty(control.mDesc) ? View.GONE : View.VISIBLE);
        //重新刷新 布局
        mTvControlName.post(new Runnable() {
            @Override
            public void run() {
                // Runs from the main-thread queue after bind returns, so mCustomLayout is laid out
                // again once the new title, visibility changes and grid items are in place.
                mCustomLayout.requestLayout();
            }
        });
    }

    /**
     * Hides the list and shows the no-permission text. A later bind with attachments turns the
     * list back on.
     */
    private void showEmpty() {
        mRvAttachment.setVisibility(View.GONE);
        mTvNoPermission.setVisibility(View.VISIBLE);
    }

    /**
     * Converts image models into AttachmentUploadInfo items marked as already uploaded: status 1,
     * percent 1.0, result true, and server set to the full original path. A null list gives an
     * empty list.
     */
    private static ArrayList<AttachmentUploadInfo> rn2Java(List<TaskpreviewImagesModel> images) {
        ArrayList<AttachmentUploadInfo> values = new ArrayList<>();
        if (images == null) {
            return values;
        }
        for (TaskpreviewImagesModel image : images) {
            AttachmentUploadInfo attachmentUploadInfo = new AttachmentUploadInfo(image.original_file_name);
            attachmentUploadInfo.status = 1;
            attachmentUploadInfo.setPercent(1.0);
            attachmentUploadInfo.result = true;
            attachmentUploadInfo.server = image.original_file_full_path;

            attachmentUploadInfo.originalFileFullPath = image.original_file_full_path;
            attachmentUploadInfo.thumbnailFullPath = image.thumbnail_full_path;
            attachmentUploadInfo.filePath = image.file_path;
            // filename keeps file_name without its extension, while ext below takes the extension
            // from the same file_name through FileUtil.
            attachmentUploadInfo.filename = FileUtil.getFileNameWithoutExtension(image.file_name);
            attachmentUploadInfo.isDelete = image.is_delete;
            attachmentUploadInfo.fileType = image.file_type;
            attachmentUploadInfo.largeThumbnailFullPath = image.large_thumbnail_full_path;
            attachmentUploadInfo.originLinkUrl = image.origin_link_url;
            attachmentUploadInfo.shortLinkUrl = image.short_link_url;
            attachmentUploadInfo.isKnowledge = image.is_knowledge;
            attachmentUploadInfo.nodeId = image.node_id;
            attachmentUploadInfo.key = image.file_id;
            attachmentUploadInfo.size = image.file_size;
            // isPic is true only when file_type is 1, while uploadType copies file_type unchanged.
            attachmentUploadInfo.isPic = image.file_type == 1;
            attachmentUploadInfo.uploadType = image.file_type;
            attachmentUploadInfo.originalFileName = image.original_file_name;
            attachmentUploadInfo.allowDown = image.allow_down;
            attachmentUploadInfo.allowView = image.allow_view;
            attachmentUploadInfo.ext = FileUtil.getFileExt(image.file_name);
            attachmentUploadInfo.thumbnailName = image.thumbnail_name;
            attachmentUploadInfo.largeThumbnailName = image.large_thumbnail_name;
            attachmentUploadInfo.largeThumbnailPath = image.large_thumbnail_path;
            attachmentUploadInfo.thumbnailPath = image.thumbnail_path;
            attachmentUploadInfo.duration = image.duration;
            attachmentUploadInfo.allowEdit = image.allow_edit;
            attachmentUploadInfo.isEdit = image.isEdit;
            attachmentUploadInfo.preview_url = image.preview_url;
            values.add(attachmentUploadInfo);
        }
        return values;
    }
}

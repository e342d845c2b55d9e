/*
 * Shows one attachment control row in a list: a horizontal strip of attachments, an add area with
 * photo and video buttons, a count or error text and a no-permission note. The constructor sets up
 * a child adapter for the strip and click handlers that pass the row position to the upload and
 * edit callbacks. Each setData overload parses the control's JSON value into AttachmentUploadInfo
 * items and hands them, with the row position, to the child adapter. It then calls
 * updatePermission, which sets visibility, colours, the row's enabled state and the count text.
 * These come from the edit permission, the control's settings and the upload statuses.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.data.model.net.worksheet.WorkSheetUploadJson;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.task.TaskControlAttachmentChildAdapter;
import com.lorbedor.presentation.ui.task.adapter.TaskControlAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.viewholder.BaseWorkSheetControlViewHolder;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.custom.HorizontalRecyclerView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.utils.FileUtil;
import com.dalteza.utils.StringUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import rx.functions.Action1;

public class TaskControlAttachmentV2ViewHolder extends BaseWorkSheetControlViewHolder {

    @BindView(R.id.tv_no_permission)
    TextView mTvNoPermission;
    @BindView(R.id.rv_attachment)
    HorizontalRecyclerView mRvAttachment;
    @BindView(R.id.tv_upload_attachment)
    TextView mTvUploadAttachment;
    @BindView(R.id.iv_photo)
    ImageView mIvPhoto;
    @BindView(R.id.iv_video)
    ImageView mIvVideo;
    @BindView(R.id.rl_add_attachment)
    RelativeLayout mRlAddAttachment;

    private boolean mHasPermissionEdit;
    private TaskControlAttachmentChildAdapter mAdapter;

    public TaskControlAttachmentV2ViewHolder(ViewGroup parent, final TaskControlAdapter.UpLoadEditAction uploadEditAction, final OnRecyclerItemClickListener onRecyclerItemClickListener, String endityId, String endityName, int mTypeFrom, final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener) {
        super(parent, onNormalOtherClickListener);
        // Nested scrolling is off and the layout manager refuses vertical scrolls, so the strip
        // scrolls only sideways and vertical drags are left to the enclosing list.
        mRvAttachment.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRvAttachment.setLayoutManager(linearLayoutManager);
        // The child adapter is built with the list position seen at construction time. Both
        // setData overloads correct it on every bind through setParentPosition.
        mAdapter = new TaskControlAttachmentChildAdapter(null, itemView.getContext(),  endityId, mTypeFrom, uploadEditAction, getLayoutPosition(), false);
        mAdapter.setTaskName(endityName);
        mRvAttachment.setAdapter(mAdapter);
        // Each click handler calls getLayoutPosition when the click happens, not at construction,
        // so it reports the row's current position.
        RxViewUtil.clicks(mIvPhoto).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                uploadEditAction.photoClick(getLayoutPosition());
            }
        });

        RxViewUtil.clicks(mIvVideo).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                uploadEditAction.videoClick(getLayoutPosition());
            }
        });

        // mTvAttachmentCount, mIvDesc, mTvControlName, mCustomLayout and mControl belong to the
        // base holder. A tap on the count text goes straight to edit.
        RxViewUtil.clicks(mTvAttachmentCount).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                uploadEditAction.edit(getLayoutPosition());
            }
        });
        // A row tap takes one action, checked in order. It uploads while the upload text is shown,
        // which with isShown also needs its ancestors visible. Otherwise it edits while the count
        // text is visible, and otherwise it makes the generic item click. The first two branches
        // return even when uploadEditAction is null, so the item click runs only when both views
        // are hidden.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mTvUploadAttachment.isShown()) {
                    if (uploadEditAction != null) {
                        uploadEditAction.upLoad(getLayoutPosition());
                    }
                    return;
                }
                if (mTvAttachmentCount.getVisibility() == View.VISIBLE) {
                    if (uploadEditAction != null) {
                        uploadEditAction.edit(getLayoutPosition());
                    }
                    return;
                }
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });

        RxViewUtil.clicks(mIvDesc).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onNormalOtherClickListener != null){
                    onNormalOtherClickListener.onDescClick(itemView,getLayoutPosition(),mControl);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_task_control_attachment_v2;
    }

    /**
     * This is the task variant. The value is read only as a JSON list of TaskpreviewImagesModel,
     * and rn2Java turns every item into a finished upload. A null value gives null images, an
     * empty info list and a count of zero. Nothing here catches a Gson parse failure, so malformed
     * JSON throws to the caller.
     */
    public void setData(TaskCustomControl customControl, boolean hasPermissionEdit) {
        String value = customControl.value;
        ArrayList<TaskpreviewImagesModel> images = new Gson().fromJson(value, new TypeToken<List<TaskpreviewImagesModel>>() {
        }.getType());
        ArrayList<AttachmentUploadInfo> infos = rn2Java(images);
        mAdapter.setParentPosition(getLayoutPosition());
        mAdapter.setUploadInfos(infos);
        // A blank name leaves whatever text an earlier bind put there.
        if (!StringUtil.isBlank(customControl.controlName)) {
            mTvControlName.setText(customControl.controlName);
        }
        // Passing a null control means updatePermission only sets visibility. The capture buttons
        // and the count text keep their earlier state.
        updatePermission(hasPermissionEdit, images != null? images.size() :0, null, 0, infos);
        mIvDesc.setVisibility(View.GONE);
        // The relayout is posted, so it runs on a later pass of the UI thread after the new name
        // text has been applied.
        mTvControlName.post(new Runnable() {
            @Override
            public void run() {
                mCustomLayout.requestLayout();
            }
        });

    }

    /**
     * This is the worksheet variant. Parsing first reads the value as a list of
     * AttachmentUploadInfo. If the first item reports isErrorData, or that check throws, the value
     * is read again as TaskpreviewImagesModel and converted by rn2Java. Only in the isErrorData
     * case is customControl.value also replaced with the re-serialised list. If the first read
     * itself throws, the TaskpreviewImagesModel read is tried instead.
     */
    public void setData(WorksheetTemplateControl customControl, boolean hasPermissionEdit, int position) {
        super.bind(customControl, false);
        if (customControl.mTitleColor != 0) {
            mTvControlName.setTextColor(customControl.mTitleColor);
        }
        mHasPermissionEdit = hasPermissionEdit;
        String value = customControl.value;
        Gson gson = new Gson();
        ArrayList<AttachmentUploadInfo> infos = new ArrayList<>();
        // This outer catch is reached only when a fallback read as TaskpreviewImagesModel also
        // throws. It then tries the value as a WorkSheetUploadJson object.
        try {
            Type listType = new TypeToken<List<TaskpreviewImagesModel>>() {
            }.getType();
            List<TaskpreviewImagesModel> images = new ArrayList<>();
            try {
                infos = gson.fromJson(value, new TypeToken<List<AttachmentUploadInfo>>() {
                }.getType());
                try {
                    if (infos != null && infos.size() > 0 && infos.get(0).isErrorData()) {
                        images = gson.fromJson(value, listType);
                        infos = rn2Java(images);
                        customControl.value = gson.toJson(images);
                    }
                } catch (Exception e) {
                    images = gson.fromJson(value, listType);
                    infos = rn2Java(images);
                }
            } catch (Exception e) {
                images = gson.fromJson(value, listType);
                infos = rn2Java(images);
            }
        } catch (Exception e) {
            // The complete count set here does not last. It is always replaced by the status-based
            // count further down. A value that fits none of the shapes shows no attachment.
            try {
                WorkSheetUploadJson uploadJson = gson.fromJson(value, WorkSheetUploadJson.class);
                if (uploadJson != null && uploadJson.attachments != null){
                    customControl.mFileUploadCompleteNum = uploadJson.attachments.size();
                }
                if (uploadJson != null) {
                    infos = WorkSheetControlUtils.converseUploadJsonToInfos(uploadJson);
                    if(infos != null)
                        infos.size();
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            e.printStackTrace();
        }
        // Here the caller supplies the position rather than getLayoutPosition.
        mAdapter.setParentPosition(position);
        mAdapter.setUploadInfos(infos);
        // Counts items that are finished and not knowledge items. For example, statuses 1, 1 and
        // 2, with the second item a knowledge item, give num 1.
        int num = 0;
        if (infos != null){
            for (AttachmentUploadInfo info : infos){
                // status 1: upload complete
                if (info.status == 1 && !info.isKnowledge){
                    num++;
                }
            }
        }
        customControl.mFileUploadCompleteNum = num;
        // count is every parsed item, and notKnowCount is every non-knowledge item whatever its
        // status.
        updatePermission(hasPermissionEdit, infos != null? infos.size() :0, customControl, getNotKnowCount(infos), infos);
        // The description icon shows only when the control has a description. The task overload
        // always hides it.
        mIvDesc.setVisibility(TextUtils.isEmpty(customControl.mDesc) ? View.GONE : View.VISIBLE);
    }

    /**
     * A null list counts as zero.
     */
    private int getNotKnowCount(ArrayList<AttachmentUploadInfo> datalist){
        if (datalist == null)
            return 0;
        int count = 0;
        for (AttachmentUploadInfo info : datalist){
            if (!info.isKnowledge){
                count++;
            }
        }
        return count;
    }

    /**
     * The count is the number of attachments. The notKnowCount is the number that are not
     * knowledge items. The task overload passes a null control, so only the visibility part
     * applies to it.
     */
    private void updatePermission(boolean hasPermissionEdit, int count, WorksheetTemplateControl customControl, int notKnowCount, ArrayList<AttachmentUploadInfo> datalist) {
        // The row is re-enabled at the start of each bind because the capture-button branch below
        // may disable it. Without this, a recycled row could stay disabled.
        itemView.setEnabled(true);
        mRlAddAttachment.setVisibility(hasPermissionEdit ? View.VISIBLE : View.GONE);
        mTvAttachmentCount.setVisibility(hasPermissionEdit ? View.VISIBLE : View.GONE);
        // The note shows only when there is no edit permission and no attachment. The final else
        // branch computes the same result again.
        mTvNoPermission.setVisibility(hasPermissionEdit || (datalist != null && !datalist.isEmpty()) ? View.GONE : View.VISIBLE);
        if (hasPermissionEdit) {
            // With permission, the count text is hidden when there are no attachments, which
            // overrides the line above.
            mTvAttachmentCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            mRlAddAttachment.setVisibility(View.VISIBLE);
            mTvUploadAttachment.setVisibility(View.VISIBLE);
            if (customControl != null){
                // mEnumDefault2 picks which capture buttons appear. 0 shows neither, 1 shows
                // photo, 2 shows video and 3 shows both. A strDefault starting with '1' greys out
                // the upload text and disables row taps. Other values leave the capture buttons
                // from an earlier bind in place.
                if (customControl.mEnumDefault2 == 0){
                    mTvUploadAttachment.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
                    mIvPhoto.setVisibility(View.GONE);
                    mIvVideo.setVisibility(View.GONE);
                } else  if (customControl.mEnumDefault2 == 1){
                    if (!TextUtils.isEmpty(customControl.strDefault)){
                        if (customControl.strDefault.length() > 0 && '1' == customControl.strDefault.charAt(0)){
                            mTvUploadAttachment.setTextColor(ResUtil.getColorRes(R.color.gray_link_bg));
                            itemView.setEnabled(false);
                        } else {
                            mTvUploadAttachment.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
                            itemView.setEnabled(true);
                        }
                    } else {
                        mTvUploadAttachment.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
                        itemView.setEnabled(true);
                    }

                    mIvPhoto.setVisibility(View.VISIBLE);
                    mIvVideo.setVisibility(View.GONE);
                } else  if (customControl.mEnumDefault2 == 2){
                    if (!TextUtils.isEmpty(customControl.strDefault)){
                        if (customControl.strDefault.length() > 0 && '1' == customControl.strDefault.charAt(0)){
                            mTvUploadAttachment.setTextColor(ResUtil.getColorRes(R.color.gray_link_bg));
                            itemView.setEnabled(false);
                        } else {
                            mTvUploadAttachment.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
                            itemView.setEnabled(true);
                        }
                    } else {
                        mTvUploadAttachment.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
                        itemView.setEnabled(true);
                    }

                    mIvVideo.setVisibility(View.VISIBLE);
                    mIvPhoto.setVisibility(View.GONE);
                }else  if (customControl.mEnumDefault2 == 3){
                    if (!TextUtils.isEmpty(customControl.strDefault)){
                        if (customControl.strDefault.length() > 0 && '1' == customControl.strDefault.charAt(0)){
                            mTvUploadAttachment.setTextColor(ResUtil.getColorRes(R.color.gray_link_bg));
                            itemView.setEnabled(false);
                        } else {
                            mTvUploadAttachment.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
                            itemView.setEnabled(true);
                        }
                    } else {
                        mTvUploadAttachment.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
                        itemView.setEnabled(true);
                    }

                    mIvPhoto.setVisibility(View.VISIBLE);
                    mIvVideo.setVisibility(View.VISIBLE);
                }

            }
            // A failed item takes priority and shows the error text in red. Otherwise the plain
            // count shows when the complete number equals notKnowCount or count. For example, with
            // 3 items all finished and none knowledge, 3 equals 3 and the text is the plain count
            // of 3. With count 4, notKnowCount 3 and complete 1, neither matches and 4 >= 1, so
            // the percent string gets 3 - 1 = 2.
            if (customControl != null && datalist != null){
                if (uploadFailed(datalist)){
                    mTvAttachmentCount.setText(itemView.getContext().getString(R.string.file_upload_error));
                    mTvAttachmentCount.setTextColor(ResUtil.getColorRes(R.color.red_progress));
                } else {
                    if (customControl.mFileUploadCompleteNum != notKnowCount && customControl.mFileUploadCompleteNum != count){
                        if (count >= customControl.mFileUploadCompleteNum){
                            mTvAttachmentCount.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
                            mTvAttachmentCount.setText(ResUtil.getStringRes(R.string.x_file_upload_percent, notKnowCount - customControl.mFileUploadCompleteNum, ""));
                        } else {
                            mTvAttachmentCount.setText(itemView.getContext().getString(R.string.x_file, count));
                            mTvAttachmentCount.setTextColor(ResUtil.getColorRes(R.color.text_main));
                        }
                    } else {
                        mTvAttachmentCount.setText(itemView.getContext().getString(R.string.x_file, count));
                        mTvAttachmentCount.setTextColor(ResUtil.getColorRes(R.color.text_main));
                    }
                }
            }
        } else {
            // Without permission, the add area and the count text stay hidden from the lines
            // above. Only the note is decided here.
            mTvNoPermission.setVisibility(datalist == null || datalist.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Returns true at the first failed item. An empty list returns false.
     */
    private boolean uploadFailed(ArrayList<AttachmentUploadInfo> datalist){
        for (AttachmentUploadInfo info : datalist){
            // status 3: upload failed
            if (info.status == 3) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps each task preview model to an AttachmentUploadInfo marked as a finished upload: status
     * 1, percent 1.0 and result true. A null list gives an empty list rather than null, so callers
     * can iterate the result without a check.
     */
    private static ArrayList<AttachmentUploadInfo> rn2Java(List<TaskpreviewImagesModel> images) {
        ArrayList<AttachmentUploadInfo> infos = new ArrayList<>();
        if (images == null) {
            return infos;
        }
        for (TaskpreviewImagesModel imagesModel : images) {
            AttachmentUploadInfo info = new AttachmentUploadInfo(imagesModel.file_name);
            info.status = 1;
            info.setPercent(1.0D);
            info.result = true;
            // Both server and originalFileFullPath take the original full path.
            info.server = imagesModel.original_file_full_path;
            info.originalFileFullPath = imagesModel.original_file_full_path;
            info.thumbnailFullPath = imagesModel.thumbnail_full_path;
            info.filePath = imagesModel.file_path;
            // The constructor gets the whole file_name. filename drops the extension, and ext is
            // taken from the same file_name below.
            info.filename = FileUtil.getFileNameWithoutExtension(imagesModel.file_name);
            info.isDelete = imagesModel.is_delete;
            info.fileType = imagesModel.file_type;
            info.largeThumbnailFullPath = imagesModel.large_thumbnail_full_path;
            info.originLinkUrl = imagesModel.origin_link_url;
            info.shortLinkUrl = imagesModel.short_link_url;
            info.isKnowledge = imagesModel.is_knowledge;
            info.nodeId = imagesModel.node_id;
            info.key = imagesModel.file_id;

            info.size = imagesModel.file_size;
            // file_type 1 marks a picture. The same file_type is also copied into uploadType.
            if (imagesModel.file_type == 1) {
                info.isPic = true;
            } else {
                info.isPic = false;
            }
            info.uploadType = imagesModel.file_type;
            info.originalFileName = imagesModel.original_file_name;

            info.allowDown = imagesModel.allow_down;
            info.allowView = imagesModel.allow_view;
            info.ext = FileUtil.getFileExt(imagesModel.file_name);
            info.thumbnailName = imagesModel.thumbnail_name;
            info.largeThumbnailName = imagesModel.large_thumbnail_name;
            info.largeThumbnailPath = imagesModel.large_thumbnail_path;
            info.thumbnailPath = imagesModel.thumbnail_path;
            info.duration = imagesModel.duration;
            info.allowEdit = imagesModel.allow_edit;
            info.isEdit = imagesModel.isEdit;
            info.preview_url = imagesModel.preview_url;
            infos.add(info);
        }
        return infos;
    }
}

/*
 * Shows one attachment field of a task or worksheet as a list row, with a title, a horizontal list
 * of attachments and upload, photo, video and count controls. The constructor binds the views,
 * installs the child adapter and wires clicks that report the row's current position to the
 * callbacks. Either setData overload turns the control's JSON value into AttachmentUploadInfo
 * entries for the child adapter and then calls updatePermission, whose visibility choices decide
 * what a tap on the whole row does. The worksheet overload also counts completed uploads and runs
 * updateRequired first, so the title and mControl are current.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.data.model.net.worksheet.WorkSheetUploadJson;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel;
import com.lorbedor.presentation.reactnative.util.RnModelUtil;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.task.TaskControlAttachmentChildAdapter;
import com.lorbedor.presentation.ui.task.adapter.TaskControlAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.utils.FileUtil;
import com.dalteza.utils.StringUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Holders are reused across rows, so each setData must set every view it depends on; anything it
 * leaves alone keeps the previous row's state.
 */
public class TaskControlAttachmentViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.rv_attachment)
    RecyclerView mRvAttachment;
    @BindView(R.id.tv_upload_attachment)
    TextView mTvUploadAttachment;
    @BindView(R.id.tv_attachment_count)
    DrawableBoundsTextView mTvAttachmentCount;
    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.tv_no_permission)
    TextView mTvNoPermission;
    @BindView(R.id.iv_desc)
    ImageView mIvDesc;
    @BindView(R.id.ll_control_name)
    LinearLayout mLlControlName;
    @BindView(R.id.rl_add_attachment)
    RelativeLayout mRlAddAttachment;
    @BindView(R.id.iv_photo)
    ImageView mIvPhoto;
    @BindView(R.id.iv_video)
    ImageView mIvVideo;
    @BindView(R.id.v_divider)
    View mVDivider;
    @BindView(R.id.iv_no_permission_edit)
    ImageView mIvNoPermissionEdit;
    @BindView(R.id.tv_required_input)
    TextView mTvRequiredInput;
    @BindView(R.id.custom_layout)
    CustomLayout mCustomLayout;
    private TaskControlAttachmentChildAdapter mAdapter;
    /**
     * Set only by updateRequired, that is by the worksheet setData. The description click hands it
     * to the listener, so it is null until a worksheet control has been bound.
     */
    private WorksheetTemplateControl mControl;
    private boolean mHasPermissionEdit;


    public TaskControlAttachmentViewHolder(ViewGroup parent, final TaskControlAdapter.UpLoadEditAction uploadEditAction,
                                           final OnRecyclerItemClickListener onRecyclerItemClickListener,
                                           String entityId,
                                           String taskName,
                                           int type,
                                           final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener normalOtherClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_control_attachment, parent, false));
        ButterKnife.bind(this, itemView);
        // Nested scrolling is off and vertical scrolling is refused, so the horizontal attachment
        // list scrolls only sideways and leaves vertical drags to the enclosing list.
        mRvAttachment.setNestedScrollingEnabled(false);
        mRvAttachment.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The child adapter starts with no data; each setData supplies the entries through
        // setUploadInfos.
        mAdapter = new TaskControlAttachmentChildAdapter(null, itemView.getContext(), entityId, type, uploadEditAction, getLayoutPosition());
        mAdapter.setTaskName(taskName);
        mRvAttachment.setAdapter(mAdapter);
        // Each handler calls getLayoutPosition() at tap time, so a recycled holder reports the row
        // it currently shows rather than the one it was built for.
        RxViewUtil.clicks(mIvPhoto).
                subscribe(aVoid -> uploadEditAction.photoClick(getLayoutPosition()));
        RxViewUtil.clicks(mIvVideo).
                subscribe(aVoid -> uploadEditAction.videoClick(getLayoutPosition()));
        RxViewUtil.clicks(mTvAttachmentCount).
                subscribe(aVoid -> uploadEditAction.edit(getLayoutPosition()));
        // A tap on the row prefers upload, then edit, then the generic item listener, keyed on
        // which label updatePermission left visible. With permission the upload label is always
        // visible, so upLoad wins; without permission both labels are hidden and the item listener
        // gets the tap.
        RxViewUtil.clicks(itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mTvUploadAttachment.getVisibility() == View.VISIBLE) {
                            if (uploadEditAction != null) {
                                uploadEditAction.upLoad(getLayoutPosition());
                            }
                        } else if (mTvAttachmentCount.getVisibility() == View.VISIBLE) {
                            if (uploadEditAction != null) {
                                uploadEditAction.edit(getLayoutPosition());
                            }
                        } else if (onRecyclerItemClickListener != null) {
                            onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                        }
                    }
                });
        // The control passed is whatever the last worksheet bind stored, or null if there was
        // none; the task overload hides this icon anyway.
        RxViewUtil.clicks(mIvDesc).
                subscribe(aVoid -> {
                    if (normalOtherClickListener != null) {
                        normalOtherClickListener.onDescClick(itemView, getLayoutPosition(), mControl);
                    }
                });
    }

    /**
     * Converts the snake_case preview models into AttachmentUploadInfo entries, copying paths,
     * names, flags and sizes. Each entry is marked with status 1, percent 1.0 and result true, the
     * status the worksheet overload counts as complete. A null list gives an empty one, so callers
     * can pass a null parse result straight in.
     */
    private static ArrayList<AttachmentUploadInfo> rn2Java(List<TaskpreviewImagesModel> data) {
        ArrayList<AttachmentUploadInfo> datas = new ArrayList<>();

        if (data == null) {
            return datas;
        }
        for (TaskpreviewImagesModel old : data) {
            AttachmentUploadInfo newModel = new AttachmentUploadInfo(old.file_name);
            newModel.status = 1;
            newModel.setPercent(1d);
            newModel.result = true;
            newModel.server = old.original_file_full_path;
            newModel.server = RnModelUtil.getServerByPath(old.original_file_full_path);
            newModel.originalFileFullPath = old.original_file_full_path;
            newModel.thumbnailFullPath = old.thumbnail_full_path;
            newModel.filePath = old.file_path;
            newModel.filename = com.dalteza.utils.FileUtil.getFileNameWithoutExtension(old.file_name);
            newModel.isDelete = old.is_delete;
            newModel.fileType = old.file_type;
            newModel.largeThumbnailFullPath = old.large_thumbnail_full_path;
            newModel.originLinkUrl = old.origin_link_url;
            newModel.shortLinkUrl = old.short_link_url;
            newModel.isKnowledge = old.is_knowledge;
            newModel.nodeId = old.node_id;
            newModel.size = old.file_size;
            // file_type 1 alone sets isPic; the same file_type is also copied into uploadType.
            newModel.isPic = old.file_type == 1;
            newModel.uploadType = old.file_type;
            newModel.originalFileName = old.original_file_name;
            newModel.allowDown = old.allow_down;
            newModel.allowView = old.allow_view;
            newModel.ext = FileUtil.getFileExt(old.file_name);
            // The key is built from the full path plus the server and ext computed just above, so
            // those two assignments must stay before this one.
            newModel.key = RnModelUtil.getKeyByFullPath(old.original_file_full_path, newModel.server, newModel.ext);
            newModel.thumbnailName = old.thumbnail_name;
            newModel.largeThumbnailName = old.large_thumbnail_name;
            newModel.largeThumbnailPath = old.large_thumbnail_path;
            newModel.thumbnailPath = old.thumbnail_path;
            newModel.duration = old.duration;
            newModel.allowEdit = old.allow_edit;
            newModel.isEdit = old.isEdit;
            newModel.preview_url = old.preview_url;
            datas.add(newModel);
        }
        return datas;
    }

    /**
     * Binds a task control, parsing the value only as a list of preview models. A null value
     * yields a null list, which rn2Java turns into an empty one. Malformed JSON is not caught here
     * and propagates to the caller.
     */
    public void setData(TaskCustomControl customControl, boolean hasPermission) {
        String jsonStr = customControl.value;
        ArrayList<TaskpreviewImagesModel> pullData = new Gson().fromJson(jsonStr,
                new TypeToken<List<TaskpreviewImagesModel>>() {
                }.getType());
        mAdapter.setUploadInfos(rn2Java(pullData));
        // A blank name leaves the title as it was, which on a recycled holder is the previous
        // row's text.
        if (!StringUtil.isBlank(customControl.controlName)) {
            mTvControlName.setText(customControl.controlName);
        }
        // No control and no list are passed, so the upload-mode and count-text branches are
        // skipped. Without permission, the null list also makes the no-permission label show even
        // when attachments exist.
        updatePermission(hasPermission, pullData != null ? pullData.size() : 0, null, 0, null);
        //隐藏自定义描述
        mIvDesc.setVisibility(View.GONE);

        // Posted so the custom layout is laid out again after the title change has gone through
        // the view's message queue, rather than mid-bind.
        mTvControlName.post(new Runnable() {
            @Override
            public void run() {
                mCustomLayout.requestLayout();
            }
        });
    }

    /**
     * Chooses the title text for a worksheet control and records the control for the description
     * click. A value other than empty or "[]" clears the must-input error flag; an empty list
     * string keeps it. With a non-empty name, a required and flagged control shows the name plus
     * the not-empty text, all in red. Otherwise a rule error message, if any, replaces the name in
     * red, and failing that the plain name is shown. An empty name leaves the title untouched.
     */
    private void updateRequired(WorksheetTemplateControl control) {
        mControl = control;
        //是否必填
        if (!TextUtils.isEmpty(control.value) && !"[]".equals(control.value)) {
            control.mShowMustInputError = false;
        }
        if (!TextUtils.isEmpty(control.mControlName)) {
            if (control.isRequiredResult()) {
                if (control.mShowMustInputError) {
                    SpannableStringBuilder builder = new SpannableStringBuilder(control.mControlName + " " + ResUtil.getStringRes(R.string.not_empty));
                    // 0xffff0000 is opaque red in ARGB, and the span covers the whole text.
                    ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(0xffff0000);
                    builder.setSpan(foregroundColorSpan1, 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(builder);
                } else {
                    if (!TextUtils.isEmpty(control.ruleErrMsg)) {
                        SpannableStringBuilder builder = new SpannableStringBuilder(control.ruleErrMsg);
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(0xffff0000);
                        builder.setSpan(foregroundColorSpan, 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mTvControlName.setText(builder);
                    } else {
                        // A zero colour leaves the current text colour in place.
                        if (control.mTitleColor != 0) {
                            mTvControlName.setTextColor(control.mTitleColor);
                        }
                        SpannableStringBuilder builder = new SpannableStringBuilder(control.mControlName);
                        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(0xffff0000);
                        // Start and end both equal the length, so this span colours no characters
                        // and the name shows in the title colour.
                        builder.setSpan(foregroundColorSpan1, builder.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mTvControlName.setText(builder);
                    }
                }
            } else {
                if (!TextUtils.isEmpty(control.ruleErrMsg)) {
                    SpannableStringBuilder builder = new SpannableStringBuilder(control.ruleErrMsg);
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(0xffff0000);
                    builder.setSpan(foregroundColorSpan, 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(builder);
                } else {
                    mTvControlName.setText(control.mControlName);
                }
            }
        }
        WorkSheetControlUtils.handleRequiredNoPermissionAndDescShow(control, mIvNoPermissionEdit, mTvRequiredInput, mCustomLayout, mTvControlName);

        mTvControlName.post(new Runnable() {
            @Override
            public void run() {
                mCustomLayout.requestLayout();
            }
        });
    }


    /**
     * Binds a worksheet control, trying three shapes of the stored JSON in turn. First it reads a
     * list of AttachmentUploadInfo; if the first entry reports isErrorData, the same text is
     * re-read as preview models, converted, and written back to value in that format. If the first
     * read throws, the preview-model list is tried. If that throws too, the value is read as a
     * WorkSheetUploadJson object and converted, and an exception there is not caught.
     */
    public void setData(WorksheetTemplateControl customControl, boolean hasPermission, int parentPosition) {
        if (customControl.mTitleColor != 0) {
            mTvControlName.setTextColor(customControl.mTitleColor);
        }
        mHasPermissionEdit = hasPermission;
        String jsonStr = customControl.value;
        Gson gson = new Gson();
        // Replaced by the first parse. Gson returns null for a null value, and the count and size
        // steps below check for null.
        ArrayList<AttachmentUploadInfo> pullData = new ArrayList<>();
        Type tType = new TypeToken<List<TaskpreviewImagesModel>>() {
        }.getType();
        try {
            pullData = gson.fromJson(jsonStr,
                    new TypeToken<List<AttachmentUploadInfo>>() {
                    }.getType());
            if (pullData != null && pullData.size() > 0 && pullData.get(0).isErrorData()) {
                ArrayList<TaskpreviewImagesModel> otherData = gson.fromJson(jsonStr,
                        tType);
                pullData = rn2Java(otherData);
                customControl.value = gson.toJson(otherData);
            }
        } catch (Exception ignored) {
            try {
                pullData = rn2Java(gson.fromJson(jsonStr,
                        tType));
            } catch (Exception e) {
                WorkSheetUploadJson mUploadJson = gson.fromJson(jsonStr, WorkSheetUploadJson.class);
                if (mUploadJson != null && mUploadJson.attachments != null) {
                    customControl.mFileUploadCompleteNum = mUploadJson.attachments.size();
                }
                if (mUploadJson != null) {
                    pullData = WorkSheetControlUtils.converseUploadJsonToInfos(mUploadJson);
                    if (pullData != null) {
                        pullData.size();
                    }
                }
                e.printStackTrace();
            }
        }
        mAdapter.setParentPosition(parentPosition);
        mAdapter.setUploadInfos(pullData);
        // Counts entries with status 1 that are not knowledge items. Example: four entries with
        // statuses 1, 1, 2, 1, where the last is a knowledge item, give completeUpload 2.
        int completeUpload = 0;
        if (pullData != null) {
            for (AttachmentUploadInfo info : pullData) {
                if (info.status == 1 && !info.isKnowledge) {
                    completeUpload++;
                }
            }
        }
        // Stored on the control before updatePermission, which compares it with the list sizes to
        // pick the count text.
        customControl.mFileUploadCompleteNum = completeUpload;
        updateRequired(customControl);
        updatePermission(hasPermission, pullData != null ? pullData.size() : 0, customControl, getNotKnowCount(pullData), pullData);
        //设置描述开始
        mIvDesc.setVisibility(TextUtils.isEmpty(customControl.mDesc) ? View.GONE : View.VISIBLE);
    }

    /**
     * Counts entries that are not knowledge items, with a null list counting as 0. This is the
     * notKnowSize that updatePermission compares with the completed count.
     */
    private int getNotKnowCount(ArrayList<AttachmentUploadInfo> datalist) {
        if (datalist == null) {
            return 0;
        }
        int count = 0;
        for (AttachmentUploadInfo info : datalist) {
            if (!info.isKnowledge) {
                count++;
            }
        }
        return count;
    }

    /**
     * Shows or hides the upload, capture and count controls and sets the count text. The first
     * three lines set a baseline that the branches then refine. With permission, the count shows
     * only when dataSize is above 0 and the upload label always shows. Without permission, the
     * count is hidden and the no-permission label appears only for a null or empty list. The
     * capture modes and the count text need a non-null control, so the task overload gets
     * visibility changes only.
     */
    private void updatePermission(boolean hasPermission, int dataSize, WorksheetTemplateControl control, int notKnowSize, ArrayList<AttachmentUploadInfo> datalist) {
        mRlAddAttachment.setVisibility(hasPermission ? View.VISIBLE : View.GONE);
        mTvAttachmentCount.setVisibility(hasPermission ? View.VISIBLE : View.GONE);
        mTvNoPermission.setVisibility(!hasPermission && (datalist == null || datalist.isEmpty()) ? View.VISIBLE : View.GONE);

        if (hasPermission) {
            mTvAttachmentCount.setVisibility(dataSize > 0 ? View.VISIBLE : View.GONE);
            mRlAddAttachment.setVisibility(View.VISIBLE);
            mTvUploadAttachment.setVisibility(View.VISIBLE);
            if (control != null) {
                // mEnumDefault2 picks which capture icons show: 0 neither, 1 photo, 2 video, 3
                // both; any other value leaves the icons as the previous bind left them. In modes
                // 1 to 3, a strDefault starting with '1' greys the upload label and disables the
                // row; any other or empty value keeps it blue and enabled. Mode 0 does not touch
                // the row's enabled state.
                if (control.mEnumDefault2 == 0) {
                    mTvUploadAttachment.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
                    mIvPhoto.setVisibility(View.GONE);
                    mIvVideo.setVisibility(View.GONE);
                } else if (control.mEnumDefault2 == 1) {
                    //仅拍照
                    if (!TextUtils.isEmpty(control.strDefault)) {
                        if (control.strDefault.length() > 0) {
                            boolean isEnable = '1' == control.strDefault.charAt(0);
                            if (isEnable) {//禁用附件上传
                                mTvUploadAttachment.setTextColor(ResUtil.getColorRes(R.color.gray_link_bg));
                                itemView.setEnabled(false);
                            } else {
                                mTvUploadAttachment.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
                                itemView.setEnabled(true);
                            }
                        }
                    } else {
                        mTvUploadAttachment.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
                        itemView.setEnabled(true);
                    }
                    mIvPhoto.setVisibility(View.VISIBLE);
                    mIvVideo.setVisibility(View.GONE);
                } else if (control.mEnumDefault2 == 2) {
                    //仅录像
                    if (!TextUtils.isEmpty(control.strDefault)) {
                        if (control.strDefault.length() > 0) {
                            boolean isEnable = '1' == control.strDefault.charAt(0);
                            if (isEnable) {//禁用附件上传
                                mTvUploadAttachment.setTextColor(ResUtil.getColorRes(R.color.gray_link_bg));
                                itemView.setEnabled(false);
                            } else {
                                mTvUploadAttachment.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
                                itemView.setEnabled(true);
                            }
                        }
                    } else {
                        mTvUploadAttachment.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
                        itemView.setEnabled(true);
                    }
                    mIvVideo.setVisibility(View.VISIBLE);
                    mIvPhoto.setVisibility(View.GONE);
                } else if (control.mEnumDefault2 == 3) {
                    //拍照和录像
                    if (!TextUtils.isEmpty(control.strDefault)) {
                        if (control.strDefault.length() > 0) {
                            boolean isEnable = '1' == control.strDefault.charAt(0);
                            if (isEnable) {//禁用附件上传
                                mTvUploadAttachment.setTextColor(ResUtil.getColorRes(R.color.gray_link_bg));
                                itemView.setEnabled(false);
                            } else {
                                mTvUploadAttachment.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
                                itemView.setEnabled(true);
                            }
                        }
                    } else {
                        mTvUploadAttachment.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
                        itemView.setEnabled(true);
                    }
                    mIvVideo.setVisibility(View.VISIBLE);
                    mIvPhoto.setVisibility(View.VISIBLE);
                }
            }
            // Any entry with status 3 shows the upload-error text in red. Otherwise, when the
            // completed count matches neither notKnowSize nor dataSize, the pending count
            // notKnowSize minus completed is shown in blue. For example, dataSize 4 with one
            // knowledge item and 1 completed gives 3 - 1 = 2. When the completed count matches
            // either size, or exceeds dataSize, the plain file count is shown.
            if (control != null && datalist != null) {
                if (uploadFailed(datalist)) {
                    mTvAttachmentCount.setText(itemView.getContext().getString(R.string.file_upload_error));
                    mTvAttachmentCount.setTextColor(ResUtil.getColorRes(R.color.red_progress));
                } else if (control.mFileUploadCompleteNum != notKnowSize && control.mFileUploadCompleteNum != dataSize) {
                    if (dataSize >= control.mFileUploadCompleteNum) {
                        mTvAttachmentCount.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
                        mTvAttachmentCount.setText(ResUtil.getStringRes(R.string.x_file_upload_percent,
                                (notKnowSize - control.mFileUploadCompleteNum), "")
                        );
                    } else {
                        mTvAttachmentCount.setText(itemView.getContext().getString(R.string.x_file, dataSize));
                        mTvAttachmentCount.setTextColor(ResUtil.getColorRes(R.color.text_main));
                    }
                } else {
                    mTvAttachmentCount.setText(itemView.getContext().getString(R.string.x_file, dataSize));
                    mTvAttachmentCount.setTextColor(ResUtil.getColorRes(R.color.text_main));
                }
            }

        } else {
            // Repeats the baseline for the no-permission label and hides the upload label, which
            // the row click handler then treats as absent.
            mTvNoPermission.setVisibility(datalist == null || datalist.isEmpty() ? View.VISIBLE : View.GONE);
            mTvUploadAttachment.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true at the first entry whose status is 3, and an empty list gives false. The caller
     * checks for a null list first.
     */
    private boolean uploadFailed(ArrayList<AttachmentUploadInfo> datalist) {
        for (AttachmentUploadInfo info : datalist) {
            if (info.status == 3) {
                return true;
            }
        }
        return false;
    }
}

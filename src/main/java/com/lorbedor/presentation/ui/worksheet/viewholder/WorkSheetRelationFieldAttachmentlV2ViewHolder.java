/*
 * Shows a relation field's attachments as a four-column grid, or the no-permission text when there
 * is nothing to list. The constructor sets up the grid with an AttachmentCheckListActivityAdapter
 * and sends description taps to the listener. bind parses the control's JSON value in up to three
 * forms, tried in order. It first tries a list of AttachmentUploadInfo, then a list of
 * TaskpreviewImagesModel, and finally a list of strings whose first entry holds that second form.
 * Any TaskpreviewImagesModel list is converted by rn2Java before it goes to the adapter.
 * getLayoutId supplies the row layout to the base class.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.views.ItemDecorationAlbumColumns;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel;
import com.lorbedor.presentation.ui.reactnative.adapter.AttachmentCheckListActivityAdapter;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class WorkSheetRelationFieldAttachmentlV2ViewHolder extends BaseWorkSheetControlViewHolder {


    @BindView(R.id.tv_no_permission)
    TextView mTvNoPermission;
    @BindView(R.id.rv_attachment)
    RecyclerView mRvAttachment;
    private final Gson mGson = new Gson();
    private AttachmentCheckListActivityAdapter mAdapter;

    public WorkSheetRelationFieldAttachmentlV2ViewHolder(ViewGroup parent,
                                                         RecyclerView.RecycledViewPool recycledViewPool,
                                                         AttachmentCheckListActivityAdapter.OnUploadAction onUploadAction,
                                                         WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener) {
        super(parent, onNormalOtherClickListener);
        // mRvAttachment is used right after the superclass constructor returns, so it must already
        // be bound by then. Turning off nested scrolling keeps the grid from scrolling on its own
        // inside the outer list.
        mRvAttachment.setNestedScrollingEnabled(false);
        GridLayoutManager manager =
                new GridLayoutManager(parent.getContext(), 4);
        mRvAttachment.setLayoutManager(manager);
        // Uses 4 dp spacing for 4 columns, which matches the span count given to the manager
        // above.
        mRvAttachment.addItemDecoration(new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(4.0F), 4));
        mAdapter = new AttachmentCheckListActivityAdapter();
        mRvAttachment.setAdapter(mAdapter);
        // Upload actions raised by the grid's items go straight to the handler the caller passed
        // in.
        mAdapter.setOnUploadAction(onUploadAction);
        RxViewUtil.clicks(mIvDesc).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onNormalOtherClickListener != null) {
                    // mControl is read at tap time, so the listener gets the control from the
                    // latest bind.
                    onNormalOtherClickListener.onDescClick(itemView, getLayoutPosition(), mControl);
                }
            }
        });
    }

    public void bind(WorksheetTemplateControl controlTypeEntity) {
        // Passes false as the permission argument to the base bind. The lines below then set this
        // row's title, attachment list and description icon.
        super.bind(controlTypeEntity, false);
        mControl = controlTypeEntity;
        // mTitleColor is used directly as a colour int.
        mTvControlName.setTextColor(controlTypeEntity.mTitleColor);
        if (!TextUtils.isEmpty(controlTypeEntity.mControlName)) {
            mTvControlName.setText(controlTypeEntity.mControlName);
        } else {
            // An empty name is set explicitly, so a recycled row does not keep the previous title.
            mTvControlName.setText("");
        }
        if (!TextUtils.isEmpty(controlTypeEntity.value)) {
            String value = controlTypeEntity.value;
            Gson gsonUtil = new Gson();
            ArrayList<AttachmentUploadInfo> model = new ArrayList<>();
            try {
                // First attempt reads the value as AttachmentUploadInfo objects. If the first item
                // reports isErrorData, the same text is read again as TaskpreviewImagesModel and
                // converted.
                model = gsonUtil.fromJson(value, new TypeToken<List<AttachmentUploadInfo>>() {
                }.getType());
                if (model != null && model.size() > 0 && model.get(0).isErrorData()) {
                    ArrayList<TaskpreviewImagesModel> rnModel = gsonUtil.fromJson(value, new TypeToken<List<TaskpreviewImagesModel>>() {
                    }.getType());
                    model = rn2Java(rnModel);
                    // Only this path writes back to the control. It stores the parsed
                    // TaskpreviewImagesModel list in value as Gson serialises it.
                    controlTypeEntity.value = gsonUtil.toJson(rnModel);
                }
            } catch (Exception e) {
                // Reached when the first attempt throws, for example when the value is not an
                // array of objects. This retry converts the TaskpreviewImagesModel list but leaves
                // value untouched.
                try {
                    ArrayList<TaskpreviewImagesModel> rnModel = gsonUtil.fromJson(value, new TypeToken<List<TaskpreviewImagesModel>>() {
                    }.getType());
                    model = rn2Java(rnModel);
                } catch (Exception e1) {
                    e1.printStackTrace();
                    // Handles values such as ["[{...}]"]. Only the first string is parsed as the
                    // model list and later strings are ignored. An empty or null string list
                    // leaves model as it was before this attempt.
                    try {
                        // 值可能是包了一层字符串数组的 JSON
                        ArrayList<String> rnStr = gsonUtil.fromJson(value, new TypeToken<List<String>>() {
                        }.getType());
                        if (rnStr != null && rnStr.size() > 0) {
                            String jsonValue = rnStr.get(0);
                            ArrayList<TaskpreviewImagesModel> rnModel = gsonUtil.fromJson(jsonValue, new TypeToken<List<TaskpreviewImagesModel>>() {

                            }.getType());
                            model = rn2Java(rnModel);
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        // Setting null here, or Gson returning null for a JSON null value, sends
                        // bind to showEmpty below.
                        model = null;
                    }
                }

            }
            // A non-null but empty list still shows the grid, with no items, rather than the
            // no-permission text.
            if (model != null) {
                mRvAttachment.setVisibility(View.VISIBLE);
                mTvNoPermission.setVisibility(View.GONE);
                mAdapter.setUploadInfos(model);
            } else {
                showEmpty();
            }
        } else {
            showEmpty();
        }
        mIvDesc.setVisibility(TextUtils.isEmpty(controlTypeEntity.mDesc) ? View.GONE : View.VISIBLE);
        // Posted to the title's message queue, so mCustomLayout lays out again after this pass has
        // taken the new title and visibility.
        mTvControlName.post(new Runnable() {
            @Override
            public void run() {
                mCustomLayout.requestLayout();
            }
        });

    }

    /**
     * Hides the list and shows the no-permission text; bind shows the list again when the value
     * parses.
     */
    private void showEmpty() {
        mRvAttachment.setVisibility(View.GONE);
        mTvNoPermission.setVisibility(View.VISIBLE);
    }

    /**
     * Turns each TaskpreviewImagesModel into an AttachmentUploadInfo with status 1, percent 1.0
     * and result true, and a null input gives an empty list. server and originalFileFullPath both
     * take original_file_full_path, and key takes file_id. isPic is true only when file_type is 1.
     * file_name is split by FileUtil into filename without its extension and ext.
     */
    private static ArrayList<AttachmentUploadInfo> rn2Java(List<TaskpreviewImagesModel> taskpreviewImagesModels) {
        ArrayList<AttachmentUploadInfo> attachmentUploadInfos = new ArrayList<>();
        if (taskpreviewImagesModels == null) {
            return attachmentUploadInfos;
        }
        for (TaskpreviewImagesModel taskpreviewImagesModel : taskpreviewImagesModels) {
            // The constructor receives original_file_name, and originalFileName is set again from
            // the same field further down.
            AttachmentUploadInfo infos = new AttachmentUploadInfo(taskpreviewImagesModel.original_file_name);
            infos.status = 1;
            infos.setPercent(1.0);
            infos.result = true;
            infos.server = taskpreviewImagesModel.original_file_full_path;
            infos.originalFileFullPath = taskpreviewImagesModel.original_file_full_path;
            infos.thumbnailFullPath = taskpreviewImagesModel.thumbnail_full_path;
            infos.filePath = taskpreviewImagesModel.file_path;
            infos.filename = FileUtil.getFileNameWithoutExtension(taskpreviewImagesModel.file_name);
            infos.isDelete = taskpreviewImagesModel.is_delete;
            infos.fileType = taskpreviewImagesModel.file_type;
            infos.largeThumbnailFullPath = taskpreviewImagesModel.large_thumbnail_full_path;
            infos.originLinkUrl = taskpreviewImagesModel.origin_link_url;
            infos.shortLinkUrl = taskpreviewImagesModel.short_link_url;
            infos.isKnowledge = taskpreviewImagesModel.is_knowledge;
            infos.nodeId = taskpreviewImagesModel.node_id;
            infos.key = taskpreviewImagesModel.file_id;
            infos.size = taskpreviewImagesModel.file_size;
            infos.isPic = taskpreviewImagesModel.file_type == 1;
            infos.uploadType = taskpreviewImagesModel.file_type;
            infos.originalFileName = taskpreviewImagesModel.original_file_name;
            infos.allowDown = taskpreviewImagesModel.allow_down;
            infos.allowView = taskpreviewImagesModel.allow_view;
            infos.ext = FileUtil.getFileExt(taskpreviewImagesModel.file_name);
            infos.thumbnailName = taskpreviewImagesModel.thumbnail_name;
            infos.largeThumbnailName = taskpreviewImagesModel.large_thumbnail_name;
            infos.largeThumbnailPath = taskpreviewImagesModel.large_thumbnail_path;
            infos.thumbnailPath = taskpreviewImagesModel.thumbnail_path;
            infos.duration = taskpreviewImagesModel.duration;
            infos.allowEdit = taskpreviewImagesModel.allow_edit;
            infos.isEdit = taskpreviewImagesModel.isEdit;
            infos.preview_url = taskpreviewImagesModel.preview_url;
            attachmentUploadInfos.add(infos);
        }
        return attachmentUploadInfos;
    }

    /**
     * The row layout must contain tv_no_permission and rv_attachment, or the binder throws when
     * the holder is created.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.item_relation_field_attachment_v2;
    }
}

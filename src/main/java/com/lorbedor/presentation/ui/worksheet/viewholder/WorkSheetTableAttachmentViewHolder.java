/*
 * Shows a worksheet attachment cell as a horizontal list of upload entries. The constructor
 * inflates the cell into the base content container and attaches one child adapter to the list.
 * bind decodes the control's JSON value into upload entries, pushes them to that adapter and lets
 * the base class refresh the cell. Decoding tries a list of AttachmentUploadInfo first, then a
 * list of TaskpreviewImagesModel converted by RnModelUtil, then a single WorkSheetUploadJson
 * object.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorkSheetUploadJson;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel;
import com.lorbedor.presentation.reactnative.util.RnModelUtil;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.task.TaskControlAttachmentChildAdapter;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class WorkSheetTableAttachmentViewHolder extends BaseWorkSheetTableViewControlViewHolder {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.root_view)
    LinearLayout mRootView;

    /**
     * One adapter is created per holder and refilled on every bind instead of being replaced.
     */
    private final TaskControlAttachmentChildAdapter mAdapter;

    public WorkSheetTableAttachmentViewHolder(View itemView) {
        super(itemView, itemView.getContext());

        LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_worksheet_table_attachment_type, mRlContent, true);
        ButterKnife.bind(this, itemView);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new TaskControlAttachmentChildAdapter(null, itemView.getContext(), "", 0, null, this.getLayoutPosition());
        mRecyclerView.setAdapter(mAdapter);
    }

    public void bind(final WorksheetTemplateControl control, int pos) {
        String value = control.value;
        Gson gson = new Gson();
        // This starting empty list survives only when the first parse throws and every later parse
        // throws as well. In that case the adapter is given an empty list.
        ArrayList list = new ArrayList<>();
        Type type = new TypeToken<List<TaskpreviewImagesModel>>(){}.getType();
        try {
            // Gson returns null for an empty value, so list can be null from here on.
            list = gson.fromJson(value, new TypeToken<List<AttachmentUploadInfo>>() {
            }.getType());
            // A first entry flagged by isErrorData means the JSON is in the other model shape. It
            // is re-parsed as TaskpreviewImagesModel and converted.
            if (list != null && list.size() > 0 && (((AttachmentUploadInfo)list.get(0)).isErrorData())) {
                ArrayList<TaskpreviewImagesModel> rnList = gson.fromJson(value, type);
                list = RnModelUtil.rn2Java(rnList);
                // Rewrites the control's stored value with the re-serialized models, so the stored
                // value is normalized in this case.
                control.value = gson.toJson(rnList);
            }
        } catch (Exception e) {
            try {
                // Reached when the first parse throws. The value is tried as the alternate model
                // list, and control.value is not rewritten on this path.
                ArrayList<TaskpreviewImagesModel> rnList = gson.fromJson(value, type);
                list = RnModelUtil.rn2Java(rnList);
            } catch (Exception e1) {
                // Last fallback: a single upload object. If this parse throws, the list is left
                // as it was.
                try {
                    WorkSheetUploadJson uploadJson = gson.fromJson(value, WorkSheetUploadJson.class);
                    if (uploadJson != null) {
                        list = WorkSheetControlUtils.converseUploadJsonToInfos(uploadJson);
                        if (list != null) {
                            list.size();
                        }
                    }
                } catch (Exception e2) {
                    // The value matches none of the expected shapes.
                }
            }
        }
        // The list holds whichever parse last assigned it, and it can be null.
        mAdapter.setUploadInfos(list, true);
        // Called after the adapter is filled so the base class's display refresh happens last.
        refreshShow(control, pos);
    }
}

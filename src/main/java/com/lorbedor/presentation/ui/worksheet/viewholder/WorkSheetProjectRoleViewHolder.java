/*
 * Shows a worksheet control whose value is a JSON list of project roles. A non-empty list is shown
 * as chips in a nested flow-laid-out RecyclerView, and an empty value is shown as a hint in a text
 * view. The constructor sets up the chip list and routes taps on the row, including taps that land
 * on the chips, to an optional item-click listener with the row position. bind parses
 * customControl.value on every call and switches between the chip list and the text view.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding.view.RxView;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.NestedRecyclerView;
import com.library.flowlayout.SpaceItemDecoration;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetSelectedProjectRoleAdapter;
import com.lorbedor.presentation.util.view.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class WorkSheetProjectRoleViewHolder extends BaseWorkSheetControlViewHolder {

    @BindView(R.id.et_control_value)
    TextView mEtControlValue;

    @BindView(R.id.recycler_view_text_flow)
    NestedRecyclerView mRecyclerViewTextFlow;

    @BindView(R.id.ic_arrow)
    ImageView mIcArrow;


    private WorkSheetSelectedProjectRoleAdapter mDepartmentAdapter;

    public WorkSheetProjectRoleViewHolder(ViewGroup parent, WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(parent, onNormalOtherClickListener);

        mRecyclerViewTextFlow.setLayoutManager(new FlowLayoutManager());
        mRecyclerViewTextFlow.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dp2Px(4)));
        // Touches on the chip list are handed to the row's own touch handling, so a tap on a chip
        // registers as a tap on the row. The row's return value tells the chip list whether the
        // event was consumed.
        mRecyclerViewTextFlow.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return itemView.onTouchEvent(event);
            }
        });
        RxView.clicks(itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if(onRecyclerItemClickListener != null){
                            onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                        }
                    }
                });
    }

    @Override
    public void bind(WorksheetTemplateControl customControl, boolean mHasPermissionEdit){
        super.bind(customControl, false);

        // The chip list starts hidden so that a failed parse below leaves it hidden.
        mRecyclerViewTextFlow.setVisibility(View.GONE);

        // Any exception from parsing or binding is dropped. The chip list stays hidden, and the
        // text view keeps whatever text and visibility it had before.
        try {
            // An empty value and the literal "[]" both count as no selection.
            if(!TextUtils.isEmpty(customControl.value) && !"[]".equals(customControl.value)){
                ArrayList<ProjectRole> projectRoleList = new Gson().fromJson(customControl.value, new TypeToken<List<ProjectRole>>() {}.getType());
                // Chips are shown for any list except one holding exactly one role with an empty
                // mOrganizeName. For example, two roles give two chips, but a single role with no
                // name shows project_role_deleted.
                if(projectRoleList == null || projectRoleList.size() != 1 || !TextUtils.isEmpty(projectRoleList.get(0).mOrganizeName)){
                    mEtControlValue.setVisibility(View.GONE);
                    mRecyclerViewTextFlow.setVisibility(View.VISIBLE);
                    mDepartmentAdapter = new WorkSheetSelectedProjectRoleAdapter(projectRoleList);
                    mRecyclerViewTextFlow.setAdapter(mDepartmentAdapter);
                }else {
                    mEtControlValue.setText(R.string.project_role_deleted);
                    mEtControlValue.setVisibility(View.VISIBLE);
                    mRecyclerViewTextFlow.setVisibility(View.GONE);
                }
            }else {
                // Fields that isOtherRowFiled accepts show no hint. Otherwise the hint asks the
                // user to pick a role when editing is allowed, and says nothing is selected when
                // it is not.
                if(customControl.isOtherRowFiled()){
                    mEtControlValue.setHint("");
                } else {
                    mEtControlValue.setHint(mHasPermissionEdit ? R.string.select_project_role : R.string.not_select);
                }
                mEtControlValue.setText("");
                mEtControlValue.setVisibility(View.VISIBLE);
                mRecyclerViewTextFlow.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_worksheet_project_role_control;
    }
}

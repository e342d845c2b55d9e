/*
 * Lets the user pick which worksheet template controls to copy, keeping a "select all" checkbox
 * and a RecyclerView of per-item checkboxes in step with the mIsSelected flags on mDataList.
 * setView fills the list and wires both listeners, and each change writes straight into the shared
 * list objects. The listeners keep at least one item selected. Pressing back posts the same list
 * in an EventSelectTemplate on MDEventBus and closes the screen.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.CopyTemplateSelectAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectTemplate;
import com.lorbedor.presentation.ui.worksheet.viewholder.CopyTemplateSelectViewholder;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;

import javax.annotation.Nullable;

public class CopyTemplateSelectActivity extends BaseActivityV2 {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.cb_copy_all)
    CheckBox mCbCopyAll;
    /**
     * Expected to arrive in the m_data_list extra, which CopyTemplateSelectActivityBundler's
     * Parser.into copies in only when that key is present.
     */
    @Nullable
    @Arg
    ArrayList<WorksheetTemplateControl> mDataList;
    private CopyTemplateSelectAdapter mAdapter;
    /**
     * Gate for the select-all listener: while false, programmatic setChecked calls on mCbCopyAll
     * leave the item flags untouched.
     */
    private boolean mIsAllClick = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_copy_template;
    }

    @Override
    protected void setView() {
        setTitle(R.string.copy_template);
        //刷新是否选中全部状态
        boolean isAll = true;
        for (WorksheetTemplateControl data : mDataList) {
            if (!data.mIsSelected) {
                isAll = false;
                break;
            }
        }
        // This runs before the checkbox listener below is registered, so setting the initial state
        // here rewrites no item's selection.
        if (isAll) {
            mCbCopyAll.setChecked(true);
        } else {
            mCbCopyAll.setChecked(false);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CopyTemplateSelectAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setDataList(mDataList);
        mAdapter.setOnCbCheckedChangeListener(new CopyTemplateSelectViewholder.OnCbCheckedChangeListener() {
            @Override
            public void onCheckChange(int position, boolean isChecked) {
                //判断是否全部item为false，如果全部为false则选中第一项
                mDataList.get(position).mIsSelected = isChecked;
                // After the change, the loop scans for any selected item, and if none is left,
                // item 0 is re-selected. For example, unchecking the only checked row of three
                // turns row 0 back on.
                boolean isAll = true;
                for (int i = 0; i < mDataList.size(); i++) {
                    if (mDataList.get(i).mIsSelected) {
                        isAll = false;
                        break;
                    }
                }
                if (isAll) {
                    mDataList.get(0).mIsSelected = true;
                    mAdapter.notifyDataSetChanged();
                }
                boolean isAll2 = true;
                for (int i = 0; i < mDataList.size(); i++) {
                    if (!mDataList.get(i).mIsSelected) {
                        // The gate is lowered around setChecked(false) so the select-all listener
                        // does not reset every item to "only item 0". The user's partial choice
                        // stays intact.
                        mIsAllClick = false;
                        mCbCopyAll.setChecked(false);
                        mIsAllClick = true;
                        isAll2 = false;
                        break;
                    }
                }
                if (isAll2) {
                    // This call is not gated, so the select-all listener also runs, marking every
                    // item selected (already true) and refreshing the adapter.
                    mCbCopyAll.setChecked(true);
                }
            }
        });
        mCbCopyAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //处理不是点击造成的全选
                if (!mIsAllClick) return;
                for (int i = 0; i < mDataList.size(); i++) {
                    if (isChecked) {
                        mDataList.get(i).mIsSelected = true;
                    } else {
                        // Unchecking select-all leaves only the first item selected, which keeps
                        // at least one item chosen.
                        mDataList.get(i).mIsSelected = i == 0;
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        mCbCopyAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                L.d("点击");
                // Re-arms the gate on a real tap. The item listener also restores it right after
                // its own programmatic uncheck.
                mIsAllClick = true;
            }
        });
    }

    @Override
    public void onBackPressed() {
        mDataList.toString();
        EventSelectTemplate eventSelectTemplate = new EventSelectTemplate();
        // The event carries the same list object edited on this screen, so the receiver sees the
        // mIsSelected flags as they were left here.
        eventSelectTemplate.mDataList = mDataList;
        MDEventBus.getBus().post(eventSelectTemplate);
        finishView();
    }
}

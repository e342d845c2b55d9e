/*
 * Shows a relation field that lists linked records: the title plus either a vertical record list
 * or a no-permission text. The constructor sets up the list with a RelevanceListAdapter. bind
 * receives a Gson from its caller and flattens control.value into RelevanceControl items for that
 * adapter.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.task.adapter.RelevanceListAdapter;
import com.lorbedor.presentation.ui.task.adapter.TaskControlAdapter;

import java.util.ArrayList;
import java.util.List;

public class WorkSheetRelationFieldRelevanceViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.tv_no_permission)
    TextView mTvNoPermission;
    @BindView(R.id.rv_relevance)
    RecyclerView mRvRelevance;

    private RelevanceListAdapter mAdapter;

    public WorkSheetRelationFieldRelevanceViewHolder(ViewGroup parent, RecyclerView.RecycledViewPool recycledViewPool, final TaskControlAdapter.RelevanceAction userAction) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_relation_field_relevance, parent, false));
        ButterKnife.bind(this, itemView);
        mAdapter = new RelevanceListAdapter(true, null);
        mRvRelevance.setLayoutManager(new LinearLayoutManager(parent.getContext()));
        mRvRelevance.setAdapter(mAdapter);
    }

    /**
     * Uses the Gson its caller passes in rather than one of its own, so a non-null instance is
     * required.
     */
    public void bind(WorksheetTemplateControl control, Gson mGson) {
        mTvControlName.setTextColor(control.mTitleColor);
        if (!TextUtils.isEmpty(control.mControlName)) {
            mTvControlName.setText(control.mControlName);
        } else {
            mTvControlName.setText("");
        }
        // control.value is a JSON array of strings, and each string is itself a JSON array of
        // records. For example, a three-string list holding an array of two records, then "[]",
        // then an empty string gives two records. The last two strings are skipped, and records
        // are appended in order.
        if (!TextUtils.isEmpty(control.value)) {
            ArrayList<RelevanceControl> values = new ArrayList<>();
            ArrayList<String> dataStrings = mGson.fromJson(control.value, new TypeToken<List<String>>() {
            }.getType());
            // A null parse result, as from the JSON text null, shows the no-permission state. An
            // empty outer array instead shows an empty but visible list.
            if (dataStrings != null) {
                ArrayList<RelevanceControl> dataList = new ArrayList<>();
                for (int i = 0; i < dataStrings.size(); i++) {
                    if (!TextUtils.isEmpty(dataStrings.get(i)) && !dataStrings.get(i).equals("[]")) {
                        // Inner strings are parsed without a catch, so one malformed entry makes
                        // bind throw.
                        ArrayList<RelevanceControl> taskControlModelArrayList = mGson.fromJson(dataStrings.get(i), new TypeToken<List<RelevanceControl>>() {
                        }.getType());
                        dataList.addAll(taskControlModelArrayList);
                    }
                }
                // The list is made visible again here, so a holder hidden by showEmpty shows its
                // records when reused.
                mRvRelevance.setVisibility(View.VISIBLE);
                mTvNoPermission.setVisibility(View.GONE);
                mAdapter.setDataList(dataList, true);
            } else {
                showEmpty();
            }
        } else {
            showEmpty();
        }
    }

    /**
     * Hides the record list and shows the no-permission text. bind restores the list when a value
     * is parsed.
     */
    private void showEmpty() {
        mRvRelevance.setVisibility(View.GONE);
        mTvNoPermission.setVisibility(View.VISIBLE);
    }
}

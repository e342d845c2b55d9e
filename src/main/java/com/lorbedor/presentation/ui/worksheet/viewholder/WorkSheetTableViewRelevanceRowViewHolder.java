/*
 * Shows a cell for a related-record control, either as a count text or as a horizontal list of
 * related records, chosen by control type and settings. The constructor inflates the cell layout
 * into the base holder's mRlContent, binds the views and sets up the list with a
 * WorkSheetRowDropDownAdapter and 6 dp spacing. bind reads the control's value, which may be a
 * plain integer count or a JSON array of WorkSheetRelevanceRowData. It decides which of the two
 * views to show, fills it, and then calls the base refreshShow.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.library.flowlayout.SpaceItemDecoration;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRowDropDownAdapter;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.dalteza.assist.L;

import java.util.ArrayList;
import java.util.List;

public class WorkSheetTableViewRelevanceRowViewHolder extends BaseWorkSheetTableViewControlViewHolder {
    LinearLayout mRootView;
    TextView mTvRelevanceNum;
    RecyclerView mRecyclerView;
    private final WorkSheetRowDropDownAdapter mDropDownAdapter;
    /**
     * Holds the records parsed by the last bind; a parse that yields null or fails leaves an empty
     * list here.
     */
    private ArrayList<WorkSheetRelevanceRowData> datalist = new ArrayList<>();

    public WorkSheetTableViewRelevanceRowViewHolder(View itemView) {
        super(itemView, itemView.getContext());
        // Inflation must come before ButterKnife.bind, since the bound views live in the inflated
        // layout.
        LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_worksheet_table_relevance_type, mRlContent, true);
        ButterKnife.bind(this, itemView);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
        mDropDownAdapter = new WorkSheetRowDropDownAdapter(null, true);
        mRecyclerView.setAdapter(mDropDownAdapter);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dp2Px(6)));
    }

    public void bind(WorksheetTemplateControl worksheetItemBase, int outPosition) {
        String value = worksheetItemBase.value;
        if (!TextUtils.isEmpty(value)) {
            // Type 34 always shows the count text: a numeric value is the count, and any other
            // value is parsed as a JSON array whose size is the count.
            if (worksheetItemBase.mType == 34) {
                mRecyclerView.setVisibility(View.GONE);
                mTvRelevanceNum.setVisibility(View.VISIBLE);
                try {
                    Integer valueJobj = Integer.parseInt(value);
                    // A count of zero or less clears the text, so "0" shows nothing and "3" shows
                    // the formatted count string with 3.
                    if (valueJobj > 0) {
                        mTvRelevanceNum.setText(ResUtil.getStringRes(R.string.relevance_row_num, valueJobj));
                    }
                    else {
                        mTvRelevanceNum.setText("");
                    }
                } catch (Exception e) {
                    // The value is not an integer, so it is read as JSON; a failed parse is logged
                    // and treated as an empty list.
                    try {
                        Gson gson = new Gson();
                        datalist = gson.fromJson(worksheetItemBase.value, new TypeToken<List<WorkSheetRelevanceRowData>>() { }.getType());
                    } catch (Exception ex) {
                        L.e(ex);
                        datalist = null;
                    }
                    if (datalist == null) {
                        datalist = new ArrayList<>();
                    }
                    if (datalist.size() > 0) {
                        mTvRelevanceNum.setText(ResUtil.getStringRes(R.string.relevance_row_num, datalist.size()));
                    }
                    else {
                        mTvRelevanceNum.setText("");
                    }
                    e.printStackTrace();
                }
            } else {
                try {
                    Gson gson = new Gson();
                    datalist = gson.fromJson(worksheetItemBase.value, new TypeToken<List<WorkSheetRelevanceRowData>>() { }.getType());
                } catch (Exception ex) {
                    L.e(ex);
                    datalist = null;
                }
                if (datalist == null) {
                    datalist = new ArrayList<>();
                }
                // Count mode applies only to type 29 with mEnumDefault 2 and advanced setting
                // showtype "2"; every other case lists the records.
                if(worksheetItemBase.mType == 29 && worksheetItemBase.mEnumDefault == 2 && worksheetItemBase.mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(worksheetItemBase.mWorkSheetRowAdvanceSetting.showtype) && "2".equals(worksheetItemBase.mWorkSheetRowAdvanceSetting.showtype)) {
                    mTvRelevanceNum.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);

                    if(datalist != null) {
                        int resultSize = datalist.size();
                        try {
                            // A numeric value overrides the parsed size. For a JSON array,
                            // parseInt throws and the array size stays, so two records show 2.
                            resultSize = Integer.parseInt(value);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        if(resultSize > 0) {
                            mTvRelevanceNum.setText(ResUtil.getStringRes(R.string.relevance_row_num, resultSize));
                        }
                        else {
                            mTvRelevanceNum.setText("");
                        }
                    }
                }
                else {
                    mTvRelevanceNum.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);

                    // Whether record entries show an icon depends on the control and on a
                    // platform-version check of the content view's context.
                    boolean isShowIcon = worksheetItemBase.canRelevanceClick(OemTypeEnumBiz.isPrivateAndVersionLow330(mRlContent.getContext()));
                    mDropDownAdapter.setDataList(datalist, isShowIcon, worksheetItemBase, getLayoutPosition());
                }
            }
        } else {
            // An empty or null value hides both the count and the list.
            mRecyclerView.setVisibility(View.GONE);
            mTvRelevanceNum.setVisibility(View.GONE);
        }
        // Runs on every path, after the content views are set.
        refreshShow(worksheetItemBase, outPosition);
    }
}

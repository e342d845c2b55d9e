/*
 * Shows one filter value as a text tab with a delete icon, turning the stored string into display
 * text according to the control's type. The constructor inflates the row, binds the views and
 * sends delete taps to onDeleteClick with the fixed filter item and the current layout position.
 * bind(String, WorkSheetFilterItem) branches on mControl.mType. Some types map an option key to
 * its value, some parse JSON for a name or row id, and one formats a grade string. Any other type
 * shows the item unchanged.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.worksheet.WorkSheetFilterMember;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.RelevanceRowFilterBean;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.adapter.QuickSearchFiledAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class WorkSheetFastFilterTextTabViewHolder extends RecyclerView.ViewHolder {

    TextView  mTvValue;
    ImageView mIvDelete;

    private final Gson                   mGson;
    private final WorksheetTemplateControl mControl;

    public WorkSheetFastFilterTextTabViewHolder(ViewGroup parent, WorksheetTemplateControl control, final QuickSearchFiledAdapter.OnFilterValuesUpdateListener onFilterValuesActionListener, final WorkSheetFilterItem workSheetFilterItem) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_filter_text_value_tab, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(mIvDelete).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
            }
        });
        mControl = control;
        RxViewUtil.clicks(mIvDelete).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The position is read when the tap happens, so it reflects the row's current
                // place in the adapter. With no listener the tap is ignored.
                if (null != onFilterValuesActionListener)
                    onFilterValuesActionListener.onDeleteClick(workSheetFilterItem, getLayoutPosition());
            }
        });
        mGson = new Gson();
    }

    public void bind(String item, WorkSheetFilterItem filterItem) {
        int type = mControl.mType;
        // type 30 takes the type of its source control
        if (type == 30) {
            type = mControl.mSourceControlType;
        }
        // These types scan every entry of mOptions and set the text for each entry whose key
        // equals item. If several match, the last one wins. If none match, setText is not called
        // for this item.
        if (type == 10 || type == 11 || type == 9) {
            for (TaskProjectOption option : mControl.mOptions) {
                if (option.key.equals(item)) {
                    mTvValue.setText(option.value);
                }
            }
        } else if (type == 27) {
            // Types 27, 48, 19, 23 and 24 all parse the item as WorkSheetFilterMember JSON and
            // show its name. Unlike the branches further down, these have no try block, so bad
            // JSON throws out of bind.
            WorkSheetFilterMember filterMember = mGson.fromJson(item, WorkSheetFilterMember.class);
            mTvValue.setText(filterMember.name);
        } else if (type == 48) {
            WorkSheetFilterMember filterMember = mGson.fromJson(item, WorkSheetFilterMember.class);
            mTvValue.setText(filterMember.name);
        } else if (type == 19
                || type == 23
                || type == 24) {
            WorkSheetFilterMember filterMember = mGson.fromJson(item, WorkSheetFilterMember.class);
            mTvValue.setText(filterMember.name);
        } else if (type == 28) {
            if (mControl.mEnumDefault == 1) {
                // The item must be a decimal integer string such as "4". It is passed as the
                // format argument to the star string when mEnumDefault is 1, and to the seek-bar
                // string otherwise. A non-numeric item throws NumberFormatException.
                mTvValue.setText(ResUtil.getStringRes(R.string.relation_grade_star, Integer.parseInt(item)));
            } else {
                mTvValue.setText(ResUtil.getStringRes(R.string.relation_grade_seek_bar, Integer.parseInt(item)));
            }
        } else if (type == 29) {
            // With a null filterItem this branch sets no text at all.
            if (null != filterItem) {
                // Filter types 24 and 25 show the related row's name; other filter types show the
                // row id. Both fall back to the raw item if it is not valid JSON.
                if (filterItem.filterType == 24
                        || filterItem.filterType == 25) {
                    //关联控件显示ib_text内容区别于被关联控件显示rowid
                    try {
                        RelevanceRowFilterBean Relevancebean = new Gson().fromJson(item, RelevanceRowFilterBean.class);
                        // Gson returns null for an empty item, and then the text is left unset.
                        if (null != Relevancebean) {
                            mTvValue.setText(Relevancebean.mRowName);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        mTvValue.setText(item);
                    }

                } else {
                    try {
                        RelevanceRowFilterBean Relevancebean = new Gson().fromJson(item, RelevanceRowFilterBean.class);
                        if (null != Relevancebean) {
                            mTvValue.setText(Relevancebean.mRowId);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        mTvValue.setText(item);
                    }
                }
            }
        } else if (type == 35) {
            // Type 35 shows the row name; on bad JSON the error is logged and the raw item is
            // shown.
            try {
                RelevanceRowFilterBean relevanceRowFilterBean = new Gson().fromJson(item, RelevanceRowFilterBean.class);
                if (null != relevanceRowFilterBean) {
                    mTvValue.setText(relevanceRowFilterBean.mRowName);
                }
            } catch (Exception e) {
                e.printStackTrace();
                mTvValue.setText(item);
            }
        } else {
            mTvValue.setText(item);
        }
    }
}

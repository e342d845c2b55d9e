/*
 * Shows one filter rule as a text row whose colour marks whether it is the chosen rule. bind
 * colours the row blue or the main text colour, then sets the label that WorkSheetCustomFilterUtil
 * gives for the rule type, the control and the control type, using the context saved at
 * construction. Clicks on the whole row go to the listener with the layout position.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SelectWorkSheetFilterRuleViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_rule_name)
    TextView mTvRuleName;
    private final Context mContext;

    public SelectWorkSheetFilterRuleViewHolder(ViewGroup parent, final OnRecyclerItemClickListener recyclerClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_worksheet_filter_rule, parent, false));
        ButterKnife.bind(this, itemView);
        // The parent's context is kept so that bind can pass it to getTextByFilterType each time a
        // row is drawn.
        mContext = parent.getContext();
        RxViewUtil.clicks(itemView).
                subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (recyclerClickListener != null) {
                            recyclerClickListener.onItemClick(itemView, getLayoutPosition());
                        }
                    }
                });
    }

    /**
     * @param selectType 这个是选中的; 0 highlights the first item
     */
    public void bind(int filterType, int selectType, WorksheetTemplateControl control, int controlType) {
        // When selectType is 0, filterType is ignored and only position decides the colour.
        // Example: rows at positions 0, 1 and 2 become blue, text_main and text_main.
        if (selectType == 0) {
            if (getLayoutPosition() == 0) {
                mTvRuleName.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
            } else {
                mTvRuleName.setTextColor(ResUtil.getColorRes(R.color.text_main));
            }
        } else {
            // Otherwise the match is by value. Example: with selectType 4, only the row whose
            // filterType is 4 turns blue, wherever it sits in the list.
            if (filterType == selectType) {
                mTvRuleName.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
            } else {
                mTvRuleName.setTextColor(ResUtil.getColorRes(R.color.text_main));
            }
        }
        // The text is set after the colour on every bind, so a reused holder never keeps an
        // earlier row's label or colour.
        String ruleName = WorkSheetCustomFilterUtil.getTextByFilterType(filterType, control, controlType, mContext);
        mTvRuleName.setText(ruleName);
    }
}

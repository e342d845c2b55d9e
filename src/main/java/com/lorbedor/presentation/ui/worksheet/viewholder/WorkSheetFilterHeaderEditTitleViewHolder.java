/*
 * Header row of a custom-filter list, with an editable filter name and a rule tab label. The
 * constructor attaches a TextWatcher that passes every finished edit to onTitleChanged, and
 * enables editing only when canEdit is true. bind sets the name text and shows or hides the rule
 * tab.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetCustomFilterItemsAdapter;
import com.lorbedor.presentation.util.view.recyclerview.layoutmanager.StickyHeaderGridAdapter;

public class WorkSheetFilterHeaderEditTitleViewHolder extends StickyHeaderGridAdapter.ViewHolder {

    EditText mEtFilterName;
    TextView mTvFilterRuleTab;

    public WorkSheetFilterHeaderEditTitleViewHolder(ViewGroup parent, final WorkSheetCustomFilterItemsAdapter.OnFilterActionClickListener onFilterActionClickListener, boolean canEdit) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_filter_list_edit_title_header, parent, false));
        ButterKnife.bind(this, itemView);
        mEtFilterName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (null != onFilterActionClickListener) {
                    // afterTextChanged also runs when bind calls setText, so binding a name
                    // reports it to onTitleChanged just as a user edit would.
                    onFilterActionClickListener.onTitleChanged(s.toString());
                }
            }
        });
        // A disabled field still shows the bound text and still fires the watcher when bind runs.
        mEtFilterName.setEnabled(canEdit);
    }


    public void bind(String filterString, boolean showFilterRule) {
        mEtFilterName.setText(filterString);
        mTvFilterRuleTab.setVisibility(showFilterRule ? View.VISIBLE : View.GONE);
    }


}

/*
 * RecyclerView holder for one country row, inflated from its own layout and wired by ButterKnife.
 * It shows the English or Chinese name, the dialing code with a leading plus sign, and the initial
 * letter only when the adapter marks the row as a header.
 */
package com.lorbedor.presentation.ui.login.adapteritem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.local.register.CountryCode;
import com.lorbedor.domain.viewdata.login.vm.CountryCodeVM;
import com.lorbedor.presentation.ui.login.adapter.CountryListAdapter;

public class CountryItemAdapterItem extends RecyclerView.ViewHolder {

    public TextView mTvInitial;
    TextView mTvCountryDistrictNumber;
    TextView mTvCountryName;
    View mDivider;
    private boolean mIsShowEnglish;

    public CountryItemAdapterItem(boolean isEnglish, Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.item_country_content, parent, false));
        // Fills the view fields from the inflated row; bind relies on them being non-null.
        ButterKnife.bind(this, itemView);
        // The language is chosen once per holder, so a reused holder keeps the language from its
        // creation.
        mIsShowEnglish = isEnglish;
    }


    public void bind(CountryCodeVM item,int viewType) {
        CountryCode data = item.getData();
        if (mIsShowEnglish) {
            mTvCountryName.setText(data.en);
        } else {
            mTvCountryName.setText(data.zh);
        }
        // Prefixes a plus sign, so a code of 86 shows as "+86".
        mTvCountryDistrictNumber.setText("+" + data.code);
        // Non-header rows get an empty initial, so a reused row does not keep a letter from an
        // earlier header.
        if (viewType==CountryListAdapter.ITEM_TYPE_HEADER) {
            mTvInitial.setText(item.getFirstLetter());
        } else {
            mTvInitial.setText("");
        }
    }
}

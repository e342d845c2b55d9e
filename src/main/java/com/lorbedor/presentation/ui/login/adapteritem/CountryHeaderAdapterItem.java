/*
 * Row holder for a country-list letter header, whose three views are filled by the matching view
 * binder. It shows the header title and hides the top divider only on the first position.
 */
package com.lorbedor.presentation.ui.login.adapteritem;

import android.view.View;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.base.HeaderListItem;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;

import java.util.List;

public class CountryHeaderAdapterItem extends BaseAdapterItem<HeaderListItem> {

    TextView mTvCountryHeaderPrefix;
    View mTopDivider;

    View mBottomDivider;

    @Override
    public int getLayoutResId() {
        return R.layout.item_country_header;
    }

    @Override
    public void bind(List<HeaderListItem> items, HeaderListItem item, final int position) {

        // A null item leaves the previous text in place, so a reused row can keep an old title.
        if (item != null)
            mTvCountryHeaderPrefix.setText(item.getTitle());
        // Only position 0 hides the top divider; every other position makes it visible again,
        // which resets reused rows.
        if (position == 0)
            mTopDivider.setVisibility(View.GONE);
        else
            mTopDivider.setVisibility(View.VISIBLE);

    }

    @Override
    public void setViews() {

    }
}

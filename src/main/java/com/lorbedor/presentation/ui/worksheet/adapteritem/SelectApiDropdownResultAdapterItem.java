/*
 * A list row for ApiSearchResultVM items. getLayoutResId supplies the row layout, whose two text
 * views the generated ViewBinder binds into the fields, and bind() fills them from the view
 * model's ApiSearchResult.
 */
package com.lorbedor.presentation.ui.worksheet.adapteritem;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.worksheet.ApiSearchResult;
import com.lorbedor.domain.viewdata.worksheet.vm.ApiSearchResultVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;

import java.util.List;

/**
 * One result of an API query field's search: its title, and its description below when it has one.
 */
public class SelectApiDropdownResultAdapterItem extends BaseAdapterItem<ApiSearchResultVM> {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_sub_title)
    TextView mTvSubTitle;

    @Override
    public void setViews() {
    }

    @Override
    public void bind(List<ApiSearchResultVM> list, ApiSearchResultVM resultVM, int position) {
        // Reads the result's title and desc directly, with no null check on resultVM or on its
        // data.
        ApiSearchResult result = resultVM.getData();
        mTvTitle.setText(result.title);
        mTvSubTitle.setText(result.desc);
        // TextUtils.isEmpty treats null and empty text alike and hides the subtitle so it takes no
        // space; a recycled row shows it again when the next result has a description.
        mTvSubTitle.setVisibility(TextUtils.isEmpty(result.desc) ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_select_api_dropdown_result;
    }
}

/*
 * Shows a landline field editor that only restyles inherited views. setView hides the value row
 * and value preview, sets the tip text, and turns the title preview into a padded gray label
 * centered vertically with side margins. Arguments arrive in mClass, mId and mTemplateControl via
 * Bundler.inject, and getTemplateControl hands that control back unchanged. Views are bound after
 * the base inflates the layout and are released in onDestroyView.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.view.DisplayUtil;

import in.workarounds.bundler.Bundler;

public class WorksheetLinFiledFragment extends BaseFiledFragment {

    @Override
    public String getDefaultFiledTitle() {
        return "";
    }

    @Override
    public String getDefaultFiledValue() {
        return "";
    }

    @Override
    public WorksheetTemplateControl getTemplateControl() {
        return mTemplateControl;
    }

    Unbinder unbinder;
    TextView mTvFiledNameTip;

    Class mClass;
    String mId;
    WorksheetTemplateControl mTemplateControl;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_filed_line;
    }

    @Override
    protected void setView() {
        super.setView();
        mLlValue.setVisibility(View.GONE);
        mTvValuePreview.setVisibility(View.GONE);
        mTvFiledNameTip.setText(R.string.landline_title);
        mTvTitlePreview.setBackgroundResource(R.drawable.shape_gray_bg3);
        // Padding is dp2Px(8) on the left and right and dp2Px(4) on the top and bottom, matching
        // the gray background set just above.
        mTvTitlePreview.setPadding(DisplayUtil.dp2Px(8), DisplayUtil.dp2Px(4), DisplayUtil.dp2Px(8), DisplayUtil.dp2Px(4));
        // The cast requires the title preview's parent to be a RelativeLayout; any other parent
        // type throws ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvTitlePreview.getLayoutParams();
        // removeRule exists only from API 17, so on older devices ALIGN_PARENT_TOP stays alongside
        // the added CENTER_VERTICAL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
        }
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.leftMargin = DisplayUtil.dp2Px(16);
        layoutParams.rightMargin = DisplayUtil.dp2Px(16);
        // Setting the params back makes the view apply the changed rules and margins.
        mTvTitlePreview.setLayoutParams(layoutParams);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Needs the root view from super.onCreateView, so it must follow that call.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Relies on onCreateView having assigned unbinder before the view is destroyed.
        unbinder.unbind();
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

}

/*
 * Pages one fragment per relevance control in a FragmentPagerAdapter and builds the matching tab
 * views. The page count comes from the controls list, while the pages come from the fragment list,
 * so the two lists must be the same length and in the same order. getCustomView inflates a tab
 * that shows the control's related count and name.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;

public class WorkSheetRowListPageAdapter extends FragmentPagerAdapter {

    ArrayList<WorksheetTemplateControl> mRelevanceControls;

    ArrayList<Fragment> mFragments;

    private final Context mContext;

    public WorkSheetRowListPageAdapter(FragmentManager fm, Context context, ArrayList<WorksheetTemplateControl> relationControls, ArrayList<Fragment> fragmentList) {
        super(fm);
        this.mContext = context;
        this.mRelevanceControls = relationControls;
        this.mFragments = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        // Indexes the fragment list by page. A fragment list shorter than the controls list throws
        // here.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mRelevanceControls == null ? 0 : mRelevanceControls.size();
    }

    public View getCustomView(int position) {
        // Inflated without a parent, so each call returns a new, unattached tab view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.tab_worksheet_relevance_row, null);
        TextView tvSize = (TextView) view.findViewById(R.id.tv_size);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);

        // Only the first tab starts in the highlight colour. The others keep the colour from the
        // layout.
        if (position == 0) {
            tvSize.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
            tvName.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
        }

        WorksheetTemplateControl control = mRelevanceControls.get(position);
        // The count text is derived from the control's value by the utility and not from the
        // fragment's data.
        tvSize.setText(WorkSheetControlUtils.getMultipleRelevanceCountByValue(control.value));
        tvName.setText(control.mControlName);
        return view;
    }
}

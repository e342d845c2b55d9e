/*
 * Supplies the fragment pages of a ViewPager and builds the matching tab views. Page 0 is a detail
 * page, pages 1 to n follow the relevance controls in order, and any later page gets a fixed
 * label. Fragments are tracked by object rather than by position. Together, getItemId,
 * getItemPosition, instantiateItem and destroyItem let setRelevanceList swap in a new fragment
 * list, keep the fragments that stay, drop those that leave, and add new ones even when a fragment
 * with a matching tag already exists.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;
import java.util.List;

public class NewWorkSheetRowListPageAdapter extends FragmentPagerAdapter {

    private final FragmentManager mFragmentManager;
    private final Context mContext;
    ArrayList<WorksheetTemplateControl> mRelevanceControls;
    ArrayList<Fragment> mFragments;
    private final ViewPager mViewPager;

    public NewWorkSheetRowListPageAdapter(FragmentManager fm, Context context, ArrayList<WorksheetTemplateControl> relevanceControls, ArrayList<Fragment> fragments, ViewPager pager) {
        super(fm);
        mFragmentManager = fm;
        mContext = context;
        mRelevanceControls = relevanceControls;
        mFragments = fragments;
        mViewPager = pager;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }

    /**
     * Builds a tab view for one page. With 2 relevance controls, position 0 is the detail tab with
     * blue text and its underline shown. Positions 1 and 2 show controls 0 and 1 with their
     * counts. Position 3 shows the fixed label with its left divider visible.
     */
    public View getCustomView(int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.new_tab_worksheet_relevance_row, null);

        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        TextView tvSize = (TextView) view.findViewById(R.id.tv_size);
        View viewLine = view.findViewById(R.id.view_line);
        View viewDivider = view.findViewById(R.id.view_left_divider);

        if (position == 0) {
            tvName.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
            viewLine.setVisibility(View.VISIBLE);
        }

        viewDivider.setVisibility(View.GONE);

        if (position == 0) {
            tvName.setText(R.string.detail);
        } else {
            // Shifts past the detail tab so the position indexes mRelevanceControls.
            position -= 1;
            if (position < mRelevanceControls.size()) {
                WorksheetTemplateControl control = mRelevanceControls.get(position);
                String countStr = WorkSheetControlUtils.getMultipleRelevanceCountByValue(control.value);
                // An empty count or "0" hides the count view, so only a nonzero count appears, for
                // example "(5)".
                if (TextUtils.isEmpty(countStr) || "0".equals(countStr)) {
                    tvName.setText(control.mControlName);
                    tvSize.setVisibility(View.GONE);
                } else {
                    tvName.setText(control.mControlName);
                    tvSize.setVisibility(View.VISIBLE);
                    tvSize.setText("(" + countStr + ")");
                }
            } else {
                tvName.setText("审批");
                viewDivider.setVisibility(View.VISIBLE);
            }
        }
        return view;
    }

    /**
     * Uses the same name-and-count layout as getCustomView, but for a given control instead of a
     * page position. No highlight or divider is set here.
     */
    public View getCustomViewByControl(WorksheetTemplateControl mControl) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.new_tab_worksheet_relevance_row, null);

        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        TextView tvSize = (TextView) view.findViewById(R.id.tv_size);

        View viewLine = view.findViewById(R.id.view_line);

        String countStr = WorkSheetControlUtils.getMultipleRelevanceCountByValue(mControl.value);
        if (TextUtils.isEmpty(countStr) || "0".equals(countStr)) {
            tvName.setText(mControl.mControlName);
            tvSize.setVisibility(View.GONE);

        } else {
            tvName.setText(mControl.mControlName);
            tvSize.setVisibility(View.VISIBLE);
            tvSize.setText("(" + countStr + ")");
        }
        return view;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE for a fragment no longer in the list makes the ViewPager destroy
        // that page after notifyDataSetChanged. Fragments still present report their new index.
        if (((Fragment) object).isAdded() && mFragments.contains(object)) {
            return mFragments.indexOf(object);
        } else {
            return PagerAdapter.POSITION_NONE;
        }
    }

    public void setRelevanceList(List<WorksheetTemplateControl> relevanceControls, ArrayList<Fragment> fragments) {
        mRelevanceControls = (ArrayList<WorksheetTemplateControl>) relevanceControls;
        mFragments = fragments;
        notifyDataSetChanged();
        // Keeps every page alive off screen, so switching tabs does not destroy and rebuild
        // fragments.
        mViewPager.setOffscreenPageLimit(mFragments.size());
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter tags fragments by item id. Using the fragment's hash ties the tag
        // to the fragment object instead of to its position, so a fragment that moved is found
        // again after the list changes.
        return mFragments.get(position).hashCode();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super either finds a fragment by tag or asks getItem. If the one it returns is not the
        // fragment now at this position, the list's fragment is added directly and returned
        // instead.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        Fragment fragmentPosition = mFragments.get(position);
        if (fragment == fragmentPosition) {
            return fragment;
        }
        mFragmentManager.beginTransaction().add(container.getId(), fragmentPosition).commit();
        return fragmentPosition;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        // Fragments still in the list take the normal FragmentPagerAdapter path. Removed ones are
        // taken out of the manager, but this is skipped after state is saved, because committing a
        // transaction then would throw.
        if (mFragments.contains(fragment)) {
            super.destroyItem(container, position, object);
        } else {
            if (!mFragmentManager.isStateSaved()) {
                mFragmentManager.beginTransaction().remove(fragment).commit();
            }
        }
    }
}

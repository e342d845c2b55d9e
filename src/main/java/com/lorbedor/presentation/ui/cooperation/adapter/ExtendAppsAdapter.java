/*
 * Lists extended apps grouped by company in a RecyclerView, in one of two layouts chosen by the
 * isSupportType flag passed to setApps. In the supported layout the rows are the company groups,
 * or a single empty-state row when there are none, followed by a hidden-apps tip row and an
 * add-app row. In the other layout a header label comes first, then the groups. getItemCount,
 * getItemViewType, isLastCompany and the index shift in onBindViewHolder all derive positions from
 * the same fields, so they must change together. Each group row fills a four-column grid with app
 * cells and padding spaces, and clicks are forwarded to an OnActionListener.
 */
package com.lorbedor.presentation.ui.cooperation.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.gridlayout.widget.GridLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.app.CompanyApps;
import com.lorbedor.data.model.net.app.ExtendedApp;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.utils.CollectionUtil;

import java.util.List;

import rx.functions.Action1;

public class ExtendAppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_COMPANY_APPS = 1;
    private static final int TYPE_TIP = 2;
    private static final int TYPE_ADD_APP = 3;
    private static final int TYPE_HEADER_LABEL = 4;
    private static final int TYPE_EMPTY = 5;
    private List<CompanyApps> mCompanyGroups;
    private OnActionListener mOnActionListener;
    private boolean mIsSupportType = true;
    /**
     * Count shown in the tip row; 0 hides the tip text and leaves the row without a click handler.
     */
    private int mHiddenAppCount = 0;

    public void setOnActionListener(OnActionListener onActionListener) {
        mOnActionListener = onActionListener;
    }

    public void setApps(List<CompanyApps> companyGroups, boolean isSupportType) {
        // Passes a hidden count of 0, so the tip row's text stays hidden.
        setApps(companyGroups, isSupportType, 0);
    }

    public void setApps(List<CompanyApps> companyGroups, boolean isSupportType, int hiddenAppCount) {
        mCompanyGroups = companyGroups;
        mIsSupportType = isSupportType;
        mHiddenAppCount = hiddenAppCount;

        // A full refresh is used because the flag and count change the number, types and order of
        // rows, not only their content.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Tip and add-app rows share one inflated layout and get their look at bind time; header
        // and empty rows share a TextView holder built in code.
        switch (viewType) {
            case TYPE_COMPANY_APPS:
                return new CompanyAppsViewHolder(parent);
            case TYPE_TIP:
            case TYPE_ADD_APP:
                return new DrawableLabelViewHolder(parent);
            case TYPE_HEADER_LABEL:
            case TYPE_EMPTY:
                return new LabelViewHolder(parent.getContext());
        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_COMPANY_APPS:
                // In the header layout position 0 is the header, so group indices shift by one:
                // position 1 binds group 0.
                int companyApps = mIsSupportType ? position : position - 1;
                ((CompanyAppsViewHolder) holder).bind(mCompanyGroups.get(companyApps), mOnActionListener, isLastCompany(position));
                break;
            case TYPE_TIP:
                DrawableLabelViewHolder tipHolder = (DrawableLabelViewHolder) holder;
                tipHolder.hiddenAppTipsStyle(mHiddenAppCount);
                // The click is subscribed only when some apps are hidden; the listener field is
                // read at click time, so a later setOnActionListener still takes effect.
                if (mHiddenAppCount > 0) {
                    RxViewUtil.clicks(holder.itemView).subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            if (mOnActionListener != null)
                                mOnActionListener.onHiddenTipClick();
                        }
                    });
                }
                break;
            case TYPE_ADD_APP:
                DrawableLabelViewHolder addAppHolder = (DrawableLabelViewHolder) holder;
                addAppHolder.addAppStyle();

                // The add-app row is clickable in every state, unlike the tip row.
                RxViewUtil.clicks(holder.itemView).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mOnActionListener != null)
                            mOnActionListener.onAddApp();
                    }
                });
                break;
            case TYPE_HEADER_LABEL:
                // Full-width grey label with 8dp vertical and 16dp horizontal padding.
                int padding = DisplayUtil.dp2Px(8);
                RecyclerView.LayoutParams labelParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                LabelViewHolder headerHolder = (LabelViewHolder) holder;
                headerHolder.mLabel.setLayoutParams(labelParams);
                headerHolder.mLabel.setBackgroundColor(ResUtil.getColorRes(R.color.bg_gray));
                headerHolder.mLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                headerHolder.mLabel.setTextColor(ResUtil.getColorRes(R.color.text_sub));
                headerHolder.mLabel.setText(R.string.hidden_apps_tips);
                headerHolder.mLabel.setPadding(padding * 2, padding, padding * 2, padding);
                headerHolder.mLabel.setGravity(Gravity.CENTER_VERTICAL);
                break;
            case TYPE_EMPTY:
                LabelViewHolder emptyHolder = (LabelViewHolder) holder;
                // Empty row is 160dp tall with 18sp centred text.
                emptyHolder.emptyStyle(160, 18);
                emptyHolder.mLabel.setText(R.string.no_extend_apps_support_mobile);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Example with 3 groups: 5 rows, groups at 0 to 2, tip at 3, add-app at 4. With no groups:
        // 3 rows, the empty row at 0. In the header layout with 3 groups: 4 rows, header at 0,
        // groups at 1 to 3.
        if (mIsSupportType) {
            return 2 + (CollectionUtil.getSize(mCompanyGroups) > 0 ? mCompanyGroups.size() : 1);
        } else {
            return 1 + CollectionUtil.getSize(mCompanyGroups);
        }

    }

    /**
     * In the supported layout the last group sits three rows from the end, before the tip and
     * add-app rows (3 groups: position 2); in the header layout it is the last row. Both branches
     * give false when there are no groups, since no group row exists then.
     */
    private boolean isLastCompany(int position) {
        if (mIsSupportType) {
            return CollectionUtil.getSize(mCompanyGroups) > 0 && position == getItemCount() - 2 - 1;
        } else {
            return CollectionUtil.getSize(mCompanyGroups) > 0 && position == getItemCount() - 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The two trailing rows are checked first, so with no groups the one remaining row becomes
        // the empty row.
        if (mIsSupportType) {
            return position == getItemCount() - 1 ? TYPE_ADD_APP :
                    position == getItemCount() - 2 ? TYPE_TIP :
                            CollectionUtil.getSize(mCompanyGroups) > 0 ? TYPE_COMPANY_APPS : TYPE_EMPTY;
        } else {
            return position == 0 ? TYPE_HEADER_LABEL : TYPE_COMPANY_APPS;
        }
    }

    static class CompanyAppsViewHolder extends RecyclerView.ViewHolder {
        /**
         * Columns per grid row; used both for the padding count and for placing spaces.
         */
        private static final int COUNT_PER_ROW = 4;
        TextView mTvCompanyName;
        GridLayout mGlApps;
        View mVDivider;

        private LayoutInflater mLayoutInflater;
        Context mContext;

        public CompanyAppsViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_extend_apps_layout, parent, false));
            ButterKnife.bind(this, itemView);

            mContext = parent.getContext();
        }

        public void bind(CompanyApps companyApps, OnActionListener onActionListener, boolean isLast) {
            if (companyApps.isPersonalApps()) {
                mTvCompanyName.setText(R.string.personal_apps);
            } else {
                mTvCompanyName.setText(companyApps.companyName);
            }

            // The holder can be reused for another group, so its cells are cleared first;
            // otherwise cells from earlier binds would pile up in the grid.
            mGlApps.removeAllViews();
            // With no valid apps the grid stays empty and only the name and divider show.
            if (companyApps.hasValidApps()) {
                // Counts the blank cells needed to fill the last row. With 6 apps this gives 2.
                // When the app count is already a multiple of 4 it gives 0, so no blank row is
                // added.
                int count = (COUNT_PER_ROW - companyApps.apps.size() % COUNT_PER_ROW) % COUNT_PER_ROW;
                for (int i = 0; i < companyApps.apps.size(); i++) {
                    ExtendedApp app = companyApps.apps.get(i);
                    View appItemView = generateAppView(app);
                    mGlApps.addView(appItemView);

                    // Each cell captures its own app and the group's companyId, so a click reports
                    // that app; the listener used is the one passed to this bind call.
                    RxViewUtil.clicks(appItemView).subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            if (onActionListener != null)
                                onActionListener.onAppClick(companyApps.companyId, app);
                        }
                    });
                }
                // pad the last row with empty cells
                for (int j = 0; j < count; j++) {
                    View spaceItem = generateSpace(companyApps.apps.size() + j);
                    mGlApps.addView(spaceItem);
                }
            }

            // The divider is hidden for the last group and shown again for any other, because
            // holders are recycled between groups.
            mVDivider.setVisibility(isLast ? View.GONE : View.VISIBLE);
        }

        /**
         * Places a blank cell by its flat index: row index / 4, column index % 4. With 6 apps the
         * two spaces get indices 6 and 7, i.e. row 1, columns 2 and 3. Zero width with weight 1
         * lets columns share the width equally, so a short last row keeps the same column widths
         * as full rows.
         */
        public View generateSpace(int index) {
            Space space = new Space(mContext);

            GridLayout.Spec rowSpec = GridLayout.spec(index / COUNT_PER_ROW, 1.0F);
            GridLayout.Spec columnSpec = GridLayout.spec(index % COUNT_PER_ROW, 1.0F);
            GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams(rowSpec, columnSpec);
            layoutParams.width = 0;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            space.setLayoutParams(layoutParams);

            return space;
        }

        /**
         * Inflates one app cell against the grid so it gets the grid's layout params, but does not
         * attach it; bind adds it and wires its click. The icon is loaded from app.avatar through
         * ImageLoader.
         */
        public View generateAppView(ExtendedApp app) {
            mLayoutInflater = LayoutInflater.from(mContext);

            View appItemView = mLayoutInflater.inflate(R.layout.item_extend_app, mGlApps, false);
            ImageView ivAppIcon = (ImageView) appItemView.findViewById(R.id.iv_app_icon);
            TextView tvAppName = (TextView) appItemView.findViewById(R.id.tv_app_name);

            ImageLoader.displayImage(mContext, app.avatar, ivAppIcon);
            tvAppName.setText(app.appName);

            return appItemView;
        }
    }

    /**
     * Shared by the tip and add-app rows; the row's look comes entirely from whichever style
     * method onBindViewHolder calls.
     */
    static class DrawableLabelViewHolder extends RecyclerView.ViewHolder {
        DrawableBoundsTextView mTv;

        public DrawableLabelViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_extend_add_app, parent, false));
            ButterKnife.bind(this, itemView);
        }

        public void addAppStyle() {
            int size = DisplayUtil.dp2Px(18);
            mTv.setDrawableHeight(size);
            mTv.setDrawableWidth(size);
            mTv.setCompoundDrawablePadding(DisplayUtil.dp2Px(4));
            mTv.setCompoundDrawables(ResUtil.getDrawableRes(R.drawable.btn_task_add_subtask_gray), null, null, null);
            mTv.setTextColor(ResUtil.getColorRes(R.color.text_main));
            mTv.setText(R.string.add_app);
        }

        public void hiddenAppTipsStyle(int hiddenAppCount) {
            // A zero count hides the text; the other branch sets VISIBLE again because a holder
            // hidden earlier can be rebound with a positive count.
            if (hiddenAppCount == 0) {
                mTv.setVisibility(View.GONE);
            } else {
                int size = DisplayUtil.dp2Px(14);
                mTv.setVisibility(View.VISIBLE);
                mTv.setDrawableHeight(size);
                mTv.setDrawableWidth(size);
                mTv.setCompoundDrawablePadding(DisplayUtil.dp2Px(4));
                mTv.setCompoundDrawables(ResUtil.getDrawableRes(R.drawable.ic_use_help_blue), null, null, null);
                mTv.setTextColor(ResUtil.getColorRes(R.color.cooperation_post));
                mTv.setText(ResUtil.getStringRes(R.string.hidden_x_apps_not_support_mobile, hiddenAppCount));
                mTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            }
        }
    }

    /**
     * Callbacks for the tip row, an app cell and the add-app row; every call site skips them when
     * no listener is set.
     */
    public interface OnActionListener {
        void onHiddenTipClick();

        void onAppClick(String companyId, ExtendedApp extendedApp);

        void onAddApp();
    }
}

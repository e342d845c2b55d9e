/*
 * Shows one worksheet section of an app's detail in edit mode: a header with the section name, an
 * expand arrow and a more-actions icon, above a nested list of the section's worksheets. The
 * constructor inflates the row, binds its views and subscribes to both icons once. bind stores the
 * section, divider flag and detail data in fields, so the expand click can call bind again with
 * the same inputs after flipping the section's isExpend flag. More-action clicks go to the shared
 * listener with the section, the icon view and the row position.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.freelib.multiitem.adapter.BaseItemAdapter;
import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppSection;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.presentation.ui.app.adapter.AppWorksheetItemRvManager;
import com.lorbedor.presentation.ui.app.adapter.EditAppDetailAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class EditAppDetailSectionsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_section_name)
    TextView mTvSectionName;
    @BindView(R.id.iv_more_action)
    ImageView mIvMoreAction;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_expend)
    ImageView mIvExpend;
    @BindView(R.id.rl_section_name)
    RelativeLayout mRlSectionName;
    @BindView(R.id.divider)
    View mDivider;

    /**
     * May be null. The more-action click checks for null before calling it, and it is also handed
     * unchanged to every worksheet row manager.
     */
    private final EditAppDetailAdapter.OnWorkSheetActionListener mOnWorkSheetActionListener;
    private AppSection mAppSection;
    private boolean mHideDivider;
    private final Context mContext;
    private AppDetailData mAppDetailData;

    public EditAppDetailSectionsViewHolder(final ViewGroup parent, final EditAppDetailAdapter.OnWorkSheetActionListener onWorkSheetActionListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_edit_detail_worksheet_section, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        this.mOnWorkSheetActionListener = onWorkSheetActionListener;
        initListener();
    }

    private void initListener() {
        RxViewUtil.clicks(mIvExpend).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The flag is flipped on the section object itself, so the expanded state stays
                // with the data wherever that object is shown again.
                mAppSection.isExpend = !mAppSection.isExpend;
                // Re-running bind redraws the header, the arrow and the nested list from the
                // stored inputs.
                bind(mAppSection, mHideDivider, mAppDetailData);
            }
        });
        RxViewUtil.clicks(mIvMoreAction).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // getLayoutPosition is read at click time, so it reflects where the row sits now,
                // not where it was when bound.
                if (null != mOnWorkSheetActionListener)
                    mOnWorkSheetActionListener.onWorksheetSectionMoreClick(mAppSection, mIvMoreAction, getLayoutPosition());
            }
        });
    }

    public void bind(final AppSection appSection, final boolean hideDivider, final AppDetailData appDetailData) {
        mAppSection = appSection;
        mHideDivider = hideDivider;
        mAppDetailData = appDetailData;
        // GONE removes the divider from layout entirely rather than leaving an empty gap.
        mDivider.setVisibility(hideDivider ? View.GONE : View.VISIBLE);
        // A null or empty name hides the whole header layout; otherwise the header is made visible
        // again, which matters when a recycled holder previously showed a nameless section.
        if (TextUtils.isEmpty(appSection.name)) {
            mRlSectionName.setVisibility(View.GONE);
        } else {
            mRlSectionName.setVisibility(View.VISIBLE);
            mTvSectionName.setText(appSection.name);
        }

        // Expanded sections show the nested list; collapsed ones remove it. The arrow drawable
        // swaps between the two states.
        if (appSection.isExpend) {
            mRecyclerView.setVisibility(View.VISIBLE);
            mIvExpend.setImageResource(R.drawable.btn_task_detail_drop_down);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mIvExpend.setImageResource(R.drawable.btn_task_detail_drop_down2);
        }
        // A fresh layout manager and adapter are built on every bind, including each expand
        // toggle. The nested list therefore always reflects appSection.mAppWorkSheets as it is at
        // that moment.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        BaseItemAdapter adapter = new BaseItemAdapter();
        // Only AppWorkSheet is registered, so the section's list is expected to hold that type.
        // The row manager receives this holder's position as it is at bind time.
        adapter.register(AppWorkSheet.class, new AppWorksheetItemRvManager(getLayoutPosition(), mContext, mOnWorkSheetActionListener, appDetailData));
        adapter.setDataItems(appSection.mAppWorkSheets);
        mRecyclerView.setAdapter(adapter);
    }
}

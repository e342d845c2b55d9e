/*
 * Shows one app section: a header with its name and an expand icon, and a nested list of the
 * section's worksheets. A tap on the header reports the section's layout position to the listener,
 * which decides whether to expand it. Each bind reads isListShrink to show or hide the nested
 * list, and installs a fresh layout manager and AppWorkSheetAdapter built from the section's
 * worksheets and this holder's position.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppSection;
import com.lorbedor.presentation.ui.app.adapter.AppSectionsAdapter;
import com.lorbedor.presentation.ui.app.adapter.AppWorkSheetAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class AppSectionsViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_expend)
    ImageView mIvExpend;
    @BindView(R.id.tv_section_name)
    TextView mTvSectionName;
    @BindView(R.id.ll_section)
    LinearLayout mLlSection;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private final Context mContext;
    /**
     * Kept so that bind can hand the same listener to each nested worksheet adapter it creates.
     */
    private final AppSectionsAdapter.OnWorkSheetClickListener mOnWorkSheetClickListener;

    public AppSectionsViewHolder(ViewGroup parent, final AppSectionsAdapter.OnWorkSheetClickListener onWorkSheetClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_section, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        mOnWorkSheetClickListener = onWorkSheetClickListener;
        // Only the header row is clickable here; clicks on worksheets are handled by the nested
        // adapter.
        RxViewUtil.clicks(mLlSection).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onWorkSheetClickListener != null) {
                    onWorkSheetClickListener.onExpendClick(getLayoutPosition());
                }
            }
        });
    }

    /**
     * An empty or null name hides the whole header, so that section has no expand toggle and only
     * its worksheet list can show.
     */
    public void bind(AppSection appSection, boolean hideDivider) {
        if (TextUtils.isEmpty(appSection.name)) {
            mLlSection.setVisibility(View.GONE);
        } else {
            mLlSection.setVisibility(View.VISIBLE);
            mTvSectionName.setText(appSection.name);
        }
        // isListShrink true hides the worksheets and shows the up arrow; false shows them and the
        // down arrow.
        mRecyclerView.setVisibility(appSection.isListShrink ? View.GONE : View.VISIBLE);
        mIvExpend.setImageResource(appSection.isListShrink ? R.drawable.ic_drop_up_75 : R.drawable.ic_drop_down_75);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // getLayoutPosition is passed so the worksheet adapter can tell the listener which section
        // a worksheet belongs to; a new manager and adapter are created on every bind.
        AppWorkSheetAdapter appWorkSheetAdapter = new AppWorkSheetAdapter(appSection.mAppWorkSheets, mOnWorkSheetClickListener, getLayoutPosition());
        mRecyclerView.setAdapter(appWorkSheetAdapter);
    }
}

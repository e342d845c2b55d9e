/*
 * Shows one section name as a selectable chip in a list and reports taps on unselected chips. The
 * constructor inflates the row, binds mTvName and subscribes to row clicks once. bind must run
 * before any click, because the click handler reads mAppSection to skip chips that are already
 * selected. Selected sections get white text on the blue shape; the others get gray text on the
 * gray shape.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.app.AppSection;
import com.lorbedor.presentation.ui.app.adapter.AddAppWorksheetSelectSectionAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class AddAppWorksheetSelectSectionViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_name)
    TextView mTvName;

    private AppSection mAppSection;


    public AddAppWorksheetSelectSectionViewHolder(ViewGroup parent, final AddAppWorksheetSelectSectionAdapter.OnSelectChangeListener onSelectChangeListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_app_worksheet_section, parent, false));
        ButterKnife.bind(this, itemView);

        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Tapping an already selected chip does nothing, so the adapter hears the current
                // layout position only when the selection would change.
                if (onSelectChangeListener != null && !mAppSection.isSelected) {
                    onSelectChangeListener.onSelectChange(getLayoutPosition());
                }
            }
        });
    }

    public void bind(AppSection appSection) {
        mAppSection = appSection;
        mTvName.setText(appSection.name);
        mTvName.setTextColor(ResUtil.getColorRes(appSection.isSelected ? R.color.white : R.color.text_gray_75));
        mTvName.setBackground(ResUtil.getDrawableRes(appSection.isSelected ? R.drawable.shape_add_app_wr_section_bg_blue : R.drawable.shape_add_app_wr_section_bg_gray));
    }
}

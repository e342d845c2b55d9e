/*
 * A RecyclerView row showing one WorkSheetField as an icon, a name and a tinted background. The
 * constructor inflates item_add_wk_field, binds the view fields and subscribes a single click
 * handler. bind is then called for each position and swaps the field that the handler reports.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.local.worksheet.WorkSheetField;
import com.lorbedor.presentation.ui.worksheet.adapter.NewAddFieldGroupAdapter;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class AddFieldViewHolder extends RecyclerView.ViewHolder {

    ImageView mIvIcon;
    TextView mTvFieldName;
    ImageView mIvBackground;

    /**
     * Null until the first bind and replaced on every rebind, so a click reports the field
     * currently shown.
     */
    private WorkSheetField mFiled;

    public AddFieldViewHolder(ViewGroup parent, final NewAddFieldGroupAdapter.OnFiledClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_wk_field, parent, false));
        ButterKnife.bind(this, itemView);
        // Subscribed once per holder. The listener is checked at click time, and a click that
        // comes before bind passes null.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onFiledClick(mFiled);
                }
            }
        });
    }

    public void bind(WorkSheetField filed) {
        mFiled = filed;
        mIvIcon.setImageResource(filed.icon_id);
        mTvFieldName.setText(filed.name);
        // icon_bg must be a Color.parseColor string such as "#RRGGBB" or "#AARRGGBB"; any other
        // value throws IllegalArgumentException after the icon and name have already been set.
        ImageUtil.changeDrawableColor(mIvBackground.getBackground(), Color.parseColor(filed.icon_bg));
    }
}

/*
 * Shows one selectable app color as a swatch: bind tints the row background with the color string
 * and shows the check marker only when that color is selected. Taps on the row hand the current
 * layout position to the edit listener. The holder itself changes no selection state; a new look
 * appears only when bind is called again.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppColor;
import com.lorbedor.presentation.ui.app.adapter.EditAppDetailAdapter;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class AppColorViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_selected)
    ImageView mIvSelected;
    @BindView(R.id.rl_bg)
    RelativeLayout mRlBg;

    private AppColor mAppColor;


    public AppColorViewHolder(ViewGroup parent, final EditAppDetailAdapter.OnEditAppHeaderListener onEditAppHeaderListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_color, parent, false));
        ButterKnife.bind(this, itemView);

        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onEditAppHeaderListener != null) {
                    onEditAppHeaderListener.onColorChange(getLayoutPosition());
                }
            }
        });
    }

    public void bind(AppColor appColor) {
        mAppColor = appColor;
        // INVISIBLE rather than GONE keeps the marker's space, so selecting a swatch does not
        // shift its layout.
        mIvSelected.setVisibility(appColor.isSelected ? View.VISIBLE : View.INVISIBLE);
        // Color.parseColor accepts forms such as "#1E88E5"; a string it cannot read makes it throw
        // IllegalArgumentException, so bind fails for that row.
        ImageUtil.changeDrawableColor(mRlBg.getBackground(), Color.parseColor(appColor.color));
    }
}

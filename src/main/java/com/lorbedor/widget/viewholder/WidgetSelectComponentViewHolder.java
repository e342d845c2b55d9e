/*
 * Row holder for the components of a custom page. It reuses the app row layout but fills only the
 * name view. The constructor inflates and binds the row and forwards each click with the layout
 * position to the listener, if one is set. bind then picks the label according to the component
 * type it is given.
 */
package com.lorbedor.widget.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class WidgetSelectComponentViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_name)
    TextView mTvName;


    public WidgetSelectComponentViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_widget_select_app, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    // componentType 1 shows the component name, 2 shows the button label
    public void bind(CustomPageData.CustomPageComponent component, int componentType) {
        // A type other than 1 or 2 sets no text, so a recycled holder keeps its earlier label.
        if(componentType == 1) {
            mTvName.setText(component.name);
        } else if (componentType == 2) {
            // A missing button object, or explain text that is null or empty, falls back to the
            // generic custom button string.
            if (component.mComponentButton != null && !TextUtils.isEmpty(component.mComponentButton.explain)) {
                mTvName.setText(component.mComponentButton.explain);
            } else {
                mTvName.setText(R.string.custom_btn);
            }
        }
    }
}

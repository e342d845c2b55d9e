/*
 * Row holder that lists an app's worksheets by name, using the shared app row layout. The
 * constructor inflates and binds the row and reports each click with its position to the listener,
 * if one is set. bind fills in the name.
 */
package com.lorbedor.widget.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class WidgetSelectWorkSheetViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_name)
    TextView mTvName;


    public WidgetSelectWorkSheetViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_widget_select_app, parent, false));
        ButterKnife.bind(this, itemView);
        // The position is read when the click happens, not at construction, so the index follows
        // the holder as it is rebound to other rows.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(AppWorkSheet sheet) {
        mTvName.setText(sheet.workSheetName);
    }
}

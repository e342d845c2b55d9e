/*
 * Shows one stage choice with its name and a selected mark, and reports taps on the row to the
 * item listener with the current layout position. The listener is called without a null check, so
 * the constructor needs a non-null one.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.domain.viewdata.task.vm.ProjectBoardVM;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class ModifyStageViewHolder extends RecyclerView.ViewHolder {

    TextView mTvStageName;
    ImageView mIvSelected;

    public ModifyStageViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_modify_stage, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
            }
        });
    }

    public void bind(ProjectBoardVM projectBoardVM) {

        // With no stage data, bind changes nothing, so a reused row keeps the name and mark it
        // showed before.
        if (projectBoardVM.getData() != null) {
            mTvStageName.setText(projectBoardVM.getData().stage_name);
            // INVISIBLE rather than GONE keeps the mark's space in the layout when the stage is
            // not selected.
            mIvSelected.setVisibility(projectBoardVM.isSelected() ? View.VISIBLE : View.INVISIBLE);
        }
    }
}

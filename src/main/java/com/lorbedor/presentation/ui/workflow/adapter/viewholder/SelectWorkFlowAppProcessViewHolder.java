/*
 * Renders one workflow process as a row with its name and a check icon. The icon is visible only
 * when the process is the one recorded on the currently selected app. Row clicks go to the
 * listener with the row's layout position. The holder keeps no process of its own, so the caller
 * maps that position back to a process.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.workflow.WorkFlowProcess;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SelectWorkFlowAppProcessViewHolder extends RecyclerView.ViewHolder {

    TextView mTvProcessName;
    ImageView mIvSelected;

    public SelectWorkFlowAppProcessViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_app_process, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null){
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    /**
     * selectApp may be null, and so may its mSelectedProcess; either case hides the check.
     */
    public void bind(WorkFlowProcess process , HomeApp selectApp){
        mTvProcessName.setText(process.processName);
        if (selectApp != null){
            if (selectApp.mSelectedProcess != null){
                // Both ids must match. For example, a selected process with id P under app A
                // checks only the row whose process id is P and whose apkId is A, so a process
                // with the same id under another app stays unchecked. Both equals receivers, the
                // selected process id and selectApp.appId, must be non-null.
                if (selectApp.mSelectedProcess.id.equals(process.id) && selectApp.appId.equals(process.apkId)){
                    mIvSelected.setVisibility(View.VISIBLE);
                }else {
                    mIvSelected.setVisibility(View.GONE);
                }
            }else {
                mIvSelected.setVisibility(View.GONE);
            }
        }else {
            mIvSelected.setVisibility(View.GONE);
        }
    }
}

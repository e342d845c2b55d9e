/*
 * One selectable company row in the install-app flow, showing the company name and a check icon
 * when that company is selected. The constructor subscribes to row clicks once and forwards them
 * with the row's current layout position. bind sets the installing flag that both this click
 * handler and the row's clickability read, and it greys out unselected names while installing.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SelectInstallAppCompanyViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;

    /**
     * Updated on every bind. While it is true, row clicks are not forwarded.
     */
    private boolean mIstallIng;

    public SelectInstallAppCompanyViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_install_app_select_company, parent, false));
        ButterKnife.bind(this, itemView);

        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The flag is read at click time, so rebinding with installing set to true stops
                // forwarding even though the subscription stays active.
                if (null != onRecyclerItemClickListener && !mIstallIng)
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
            }
        });
    }

    public void bind(Company company, boolean istallIng) {
        mIstallIng = istallIng;
        // Both the clickable state and the flag are set, so the row blocks clicks through two
        // separate checks.
        itemView.setClickable(!mIstallIng);
        mIvSelected.setVisibility(company.isSelected ? View.VISIBLE : View.GONE);
        mTvName.setText(company.companyName);
        // While installing, selected companies keep the main text colour and all others turn gray;
        // outside installation every name uses the main colour.
        if (istallIng) {
            mTvName.setTextColor(company.isSelected ? ResUtil.getColorRes(R.color.text_main) : ResUtil.getColorRes(R.color.text_gray_9e));
        } else {
            mTvName.setTextColor(ResUtil.getColorRes(R.color.text_main));
        }
    }
}

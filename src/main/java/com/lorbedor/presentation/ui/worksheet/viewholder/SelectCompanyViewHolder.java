/*
 * Shows one Company row with its name and an avatar chosen by whether it is a friend company, and
 * reports taps with the row position and the Company object. Unlike the other holders in this
 * package, it subscribes to clicks in bind rather than in the constructor, so the handler can
 * capture the company passed in. The listener is stored at construction and checked for null on
 * every tap.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnCompanyItemClickListener;

import rx.functions.Action1;

public class SelectCompanyViewHolder extends RecyclerView.ViewHolder
{
    ImageView mIvCompanyAvatar;

    TextView mTvCompanyName;

    TextView mTvDueTips;

    View mVDivider;

    private OnCompanyItemClickListener mOnCompanyItemClickListener;

    public SelectCompanyViewHolder(ViewGroup parent, OnCompanyItemClickListener onCompanyItemClickListener)
    {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_company, parent, false));
        ButterKnife.bind(this, itemView);
        mOnCompanyItemClickListener = onCompanyItemClickListener;
    }

    public void bind(final Company company)
    {
        mTvCompanyName.setText(company.companyName);
        mTvCompanyName.requestLayout();
        mIvCompanyAvatar.setImageResource(company.isMyFriendCompany() ? R.drawable.ic_knowledge_personal : R.drawable.ic_internet_blue);

        // A new clicks subscription is made on every bind. The company handed to the listener is
        // the one captured by this particular call, not one looked up by position.
        RxView.clicks(itemView)
                .subscribe(new Action1<Void>()
                {
                    @Override
                    public void call(Void aVoid)
                    {
                        if (mOnCompanyItemClickListener != null)
                        {
                            // Both the layout position at tap time and the captured Company are
                            // passed, so the listener does not need to index back into the
                            // adapter's data.
                            mOnCompanyItemClickListener.onCompanyClick(getLayoutPosition(), company);
                        }
                    }
                });
    }
}

/*
 * Feeds a RecyclerView of checkable filter labels. Row 0 is an "all" label, row 1 a friends label
 * built from the current app name, and each later row one company from the list. The ContactFilter
 * passed in decides which row appears checked, by its type (0, 1 or 2) and, for type 2, the
 * matching companyId. A click reaches the listener's onFilterClick with the same type code and the
 * company, or null for the first two rows.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.addressbook.model.ContactFilter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsCheckBox;

import java.util.List;

import rx.functions.Action1;

public class ContactFilterAdapter extends RecyclerView.Adapter<ContactFilterAdapter.CheckableLabelViewHolder> {

    /**
     * Row kinds returned by getItemViewType; their values match the ContactFilter type codes
     * compared in onBindViewHolder and the codes sent to onFilterClick.
     */
    private static final int ITEM_TYPE_ALL = 0;
    private static final int ITEM_TYPE_FRIEND = 1;
    private static final int ITEM_TYPE_COMPANY = 2;

    private Context mContext;
    private LayoutInflater mInflater;
    private List<Company> mCompanyList;
    /**
     * Read on every bind to pick the checked row, so a change to it shows once the rows are
     * rebound.
     */
    private ContactFilter mContactFilter;
    /**
     * onCreateViewHolder copies this into each new holder, so it must be set before rows are
     * created; setting it later leaves existing holders with the old value.
     */
    private OnFilterItemClickListener mFilterItemClickListener;

    public ContactFilterAdapter(Context context, List<Company> companyList, ContactFilter contactFilter) {
        mContext = context;
        mCompanyList = companyList;
        mContactFilter = contactFilter;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public CheckableLabelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CheckableLabelViewHolder holder = new CheckableLabelViewHolder(mInflater.inflate(R.layout.item_checkable_label, parent, false));
        holder.setClickListener(mFilterItemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(CheckableLabelViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case ITEM_TYPE_ALL:
                // A last argument of true marks the "all" row, so its clicks report type 0; the
                // friends row passes false and reports type 1.
                holder.bind(mContext.getString(R.string.all), mContactFilter.getType() == 0, true);
                break;
            case ITEM_TYPE_FRIEND:
                holder.bind(mContext.getString(R.string.lorbedor_friends, OemTypeEnumBiz.mCurrentAppName), mContactFilter.getType() == 1, false);
                break;
            case ITEM_TYPE_COMPANY:
                // the first two rows are "all" and "friends"
                Company company = mCompanyList.get(position - 2);
                // A company row is checked only when the filter has type 2 and a company whose
                // companyId equals this row's; for example, a type 2 filter on company A checks
                // only A's row, and a type 0 filter checks none of them.
                boolean isSelected = mContactFilter.getType() == 2
                        && mContactFilter.getCompany() != null
                        && mContactFilter.getCompany().companyId.equals(company.companyId);
                holder.bind(company, isSelected);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Two fixed rows come before the companies, so an empty company list still gives two rows.
        return mCompanyList.size() + 2;
    }

    public void setFilterItemClickListener(OnFilterItemClickListener filterItemClickListener) {
        this.mFilterItemClickListener = filterItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return ITEM_TYPE_ALL;
        } else if (position == 1) {
            return ITEM_TYPE_FRIEND;
        } else {
            return ITEM_TYPE_COMPANY;
        }
    }

    public static class CheckableLabelViewHolder extends RecyclerView.ViewHolder {

        /**
         * Filled in by ButterKnife.bind in the constructor from the chb_label view.
         */
        DrawableBoundsCheckBox mChbLabel;

        private OnFilterItemClickListener mClickListener;

        public CheckableLabelViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setClickListener(OnFilterItemClickListener clickListener) {
            this.mClickListener = clickListener;
        }

        public void bind(final Company company, boolean isChecked) {
            mChbLabel.setText(company.companyName);
            mChbLabel.setChecked(isChecked);
            // The handler reads mClickListener when the click happens, so clicks do nothing while
            // it is null; company rows always report type 2 with the company bound here.
            RxViewUtil.clicks(mChbLabel).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mClickListener != null) {
                        mClickListener.onFilterClick(2, company);
                    }
                }
            });
        }

        public void bind(String label, boolean isChecked, final boolean isAll) {
            mChbLabel.setText(label);
            mChbLabel.setChecked(isChecked);
            RxViewUtil.clicks(mChbLabel).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mClickListener != null) {
                        if (isAll) {
                            mClickListener.onFilterClick(0, null);
                        } else {
                            mClickListener.onFilterClick(1, null);
                        }
                    }
                }
            });
        }

    }

    /**
     * contactType is 0 for all, 1 for friends and 2 for a company; company is non-null only for
     * type 2.
     */
    public interface OnFilterItemClickListener {
        void onFilterClick(int contactType, Company company);
    }

}

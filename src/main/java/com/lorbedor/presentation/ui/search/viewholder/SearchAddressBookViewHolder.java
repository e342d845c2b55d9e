/*
 * Row holder for a contact in address-book search results. The constructor inflates the row, binds
 * its views, keeps the parent's Context for image loading and strings, and forwards taps to an
 * optional listener by position. bind writes avatar, name, profession and company from a Contact.
 * Two helpers summarise a list of Company entries: one gives a label and the other counts entries
 * that have a company id.
 */
package com.lorbedor.presentation.ui.search.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.List;

import rx.functions.Action1;

public class SearchAddressBookViewHolder extends RecyclerView.ViewHolder {
    RoundedImageView mIvAvatar;
    TextView mTvName;
    TextView mTvProfession;
    TextView mTvCompany;
    TextView mTvCompanyCount;

    private final Context mContext;

    public SearchAddressBookViewHolder(ViewGroup parent, ActionListener actionListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_addressbook, parent, false));
        mContext = parent.getContext();
        // Binding must follow super(), which sets itemView, and must precede any bind call, which
        // writes to the bound fields.
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (null != actionListener) {
                    actionListener.onItemClick(getLayoutPosition());
                }
            }
        });
    }

    public void bind(Contact usersEntity) {
        // The one-argument overload passes true for showBottomDivider.
        bind(usersEntity, true);
    }

    public void bind(Contact contact, boolean showBottomDivider) {
        // A null contact leaves the row exactly as it was last bound, so a recycled holder can
        // keep an earlier contact's data.
        if (null == contact) {
            return;
        }
        ImageLoader.displayAvatar(mContext, contact.avatar, mIvAvatar);
        mTvName.setText(contact.fullName);
        // requestLayout asks the view to be measured again after the text changes.
        mTvName.requestLayout();
        mTvProfession.setText(contact.profession);

        mTvCompany.setText(contact.companyName);

        mTvCompany.requestLayout();
    }

    /**
     * Returns null for a null or empty list; otherwise it walks the list in order. Each entry with
     * an empty companyId adds the friends string followed by a space. The first entry with a
     * companyId adds its companyName and ends the loop. Example: [no id, id "c1" named "X", id
     * "c2"] gives friends-text + " " + "X".
     */
    public String getCompanyText(List<Company> companyEntities) {
        if (null == companyEntities || companyEntities.isEmpty()) {
            return null;
        } else {
            String str = "";
            for (Company entity : companyEntities) {
                if (!TextUtils.isEmpty(entity.companyId)) {
                    str += entity.companyName;
                    break;
                } else {
                    // The friends string is formatted with OemTypeEnumBiz.mCurrentAppName, so the
                    // label depends on that static value when this runs.
                    str += mContext.getString(R.string.lorbedor_friends, OemTypeEnumBiz.mCurrentAppName) + " ";
                }
            }
            return str;
        }
    }

    /**
     * Counts entries whose companyId is non-empty, returning 0 for a null or empty list; for
     * example, ids "a", "" and "b" give 2.
     */
    public int getCompanyCount(List<Company> companyEntities) {
        int count = 0;
        if (null == companyEntities || companyEntities.isEmpty()) {
            return 0;
        } else {
            for (Company entity : companyEntities) {
                if (!TextUtils.isEmpty(entity.companyId)) {
                    ++count;
                }
            }
            return count;
        }
    }
}

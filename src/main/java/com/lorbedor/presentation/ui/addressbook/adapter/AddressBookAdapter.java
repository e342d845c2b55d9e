/*
 * Builds one RecyclerView list for an address book from four caller-supplied lists in a fixed
 * order: a header row, the company rows, then optional labelled blocks of special contacts, common
 * contacts and groups. getItemCount, getItemViewType and groupLabelPosition all derive block
 * boundaries from the current list sizes, and onBindViewHolder reverses those offsets to turn an
 * adapter position into a list index. A block whose list is empty takes no rows, not even its
 * label, while the header row is always present. Click listeners and selection settings stored on
 * the adapter are handed on to the view holders.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnCompanyItemClickListener;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactItemClickListener;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnGroupItemClickListener;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnHeaderClickListener;
import com.lorbedor.presentation.ui.addressbook.viewholder.AddressBookHeaderViewHolder;
import com.lorbedor.presentation.ui.addressbook.viewholder.CompanyViewHolder;
import com.lorbedor.presentation.ui.addressbook.viewholder.ContactViewHolder;
import com.lorbedor.presentation.ui.addressbook.viewholder.GroupViewHolder;
import com.lorbedor.presentation.ui.addressbook.viewholder.LabelViewHolder;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Example layout with 2 companies, 3 special contacts, 4 common contacts and 1 group: header 0,
 * companies 1-2, special label 3, specials 4-6, contact label 7, contacts 8-11, group label 12,
 * group 13, giving 14 rows.
 */
public class AddressBookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The three label types share one holder class and layout, as do the two contact types, so
     * only the bind step tells them apart.
     */
    private static final int ITEM_TYPE_HEADER = 0;
    private static final int ITEM_TYPE_COMPANY = 1;
    private static final int ITEM_TYPE_COMMON_CONTACT_LABEL = 2;
    private static final int ITEM_TYPE_COMMON_CONTACT = 3;
    private static final int ITEM_TYPE_COMMON_GROUP_LABEL = 4;
    private static final int ITEM_TYPE_COMMON_GROUP = 5;
    private static final int ITEM_TYPE_SPECIAL_CONTACT_LABEL = 6;
    private static final int ITEM_TYPE_SPECIAL_CONTACT = 7;

    /**
     * Read only when the header row is bound, so a change takes effect the next time row 0 is
     * rebound.
     */
    private boolean hasNewFriend;
    /**
     * Both values go only to the header holder, and only when it is created.
     */
    private int mSelectMode;
    private int mSelectType;
    /**
     * Passed to every contact holder, special or common, on each bind.
     */
    private final boolean mHideProjectProfession;
    private Context mContext;
    /**
     * Lists start empty so that a null constructor argument still leaves a list whose size() can
     * be read by the layout arithmetic.
     */
    private List<Contact> mSpecialContactsList = new ArrayList<>();
    private List<Company> mCompanyList = new ArrayList<>();
    private List<Contact> mContactList = new ArrayList<>();
    private List<Group> mGroupList = new ArrayList<>();
    private LayoutInflater mInflater;
    private OnHeaderClickListener mOnHeaderClickListener;
    private OnCompanyItemClickListener mOnCompanyItemClickListener;
    private OnContactItemClickListener mOnContactItemClickListener;
    private OnGroupItemClickListener mOnGroupItemClickListener;

    /**
     * Null lists are skipped, keeping the empty defaults; non-null lists are stored by reference,
     * so later changes by the caller alter the row count at once and the adapter must be notified
     * to keep the view consistent.
     */
    public AddressBookAdapter(Context context, List<Company> companyList, List<Contact> contactList, List<Group> groupList, int selectMode, int selectType, boolean hideProjectProfession, List<Contact> specialContactsList) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        if (companyList != null) {
            this.mCompanyList = companyList;
        }
        if (contactList != null) {
            this.mContactList = contactList;
        }
        if (groupList != null) {
            this.mGroupList = groupList;
        }
        this.mSelectMode = selectMode;
        this.mSelectType = selectType;
        this.mHideProjectProfession = hideProjectProfession;
        if (specialContactsList != null) {
            this.mSpecialContactsList = specialContactsList;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case ITEM_TYPE_HEADER:
                // Select mode and type are fixed at creation; a recycled header holder keeps the
                // values it was built with.
                return new AddressBookHeaderViewHolder(mInflater.inflate(R.layout.layout_address_book_header, parent, false), mSelectMode, mSelectType);
            case ITEM_TYPE_COMPANY:
                // The company, contact and group listeners are copied into holders only here, so
                // they must be set on the adapter before rows are first created; holders made
                // earlier keep the old listener.
                CompanyViewHolder companyViewHolder = new CompanyViewHolder(mInflater.inflate(R.layout.item_company, parent, false), false);
                companyViewHolder.setOnCompanyItemClickListener(mOnCompanyItemClickListener);
                return companyViewHolder;
            case ITEM_TYPE_COMMON_CONTACT_LABEL:
            case ITEM_TYPE_COMMON_GROUP_LABEL:
            case ITEM_TYPE_SPECIAL_CONTACT_LABEL:
                // All label rows use one layout; the text or hidden state is applied in
                // onBindViewHolder.
                return new LabelViewHolder(mInflater.inflate(R.layout.item_label_new, parent, false));
            case ITEM_TYPE_COMMON_CONTACT:
            case ITEM_TYPE_SPECIAL_CONTACT:
                ContactViewHolder contactViewHolder = new ContactViewHolder(mInflater.inflate(R.layout.item_contact_new, parent, false));
                contactViewHolder.setOnContactItemClickListener(mOnContactItemClickListener);
                return contactViewHolder;
            case ITEM_TYPE_COMMON_GROUP:
                GroupViewHolder groupViewHolder = new GroupViewHolder(mInflater.inflate(R.layout.item_group_new, parent, false));
                groupViewHolder.setGroupItemClickListener(mOnGroupItemClickListener);
                return groupViewHolder;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Contact contact;
        switch (getItemViewType(position)) {
            case ITEM_TYPE_HEADER:
                if (holder instanceof AddressBookHeaderViewHolder) {
                    AddressBookHeaderViewHolder addressBookHeaderViewHolder = (AddressBookHeaderViewHolder) holder;
                    // Unlike other rows, the header listener is reattached on every bind, so
                    // setting it late still reaches the header once it is rebound.
                    addressBookHeaderViewHolder.setOnHeaderClickListener(mOnHeaderClickListener);
                    addressBookHeaderViewHolder.bind(this.hasNewFriend);
                    return;
                }
                return;
            case ITEM_TYPE_COMPANY:
                if (holder instanceof CompanyViewHolder) {
                    // Companies start right after the header, so row 1 maps to index 0.
                    int i = position - 1;
                    CompanyViewHolder companyViewHolder = (CompanyViewHolder) holder;
                    companyViewHolder.bind(mCompanyList.get(i));
                    // The divider is hidden only under the last company: with 3 companies, row 3
                    // gets none.
                    companyViewHolder.showDivider(position != this.mCompanyList.size());
                    return;
                }
                return;
            case ITEM_TYPE_COMMON_CONTACT_LABEL:
                if (holder instanceof LabelViewHolder) {
                    ((LabelViewHolder) holder).setLabel(ResUtil.getStringRes(R.string.most_cooperation));
                    return;
                }
                return;
            case ITEM_TYPE_COMMON_CONTACT:
                if (holder instanceof ContactViewHolder) {
                    ContactViewHolder contactViewHolder = (ContactViewHolder) holder;
                    int tempPosition;
                    // tempPosition counts the special-contact label row when that block exists.
                    boolean hasSpecial = mSpecialContactsList != null && mSpecialContactsList.size() > 0;
                    if (hasSpecial) {
                        tempPosition = 1;
                    } else {
                        tempPosition = 0;
                    }
                    // Index is position minus header and contact label (2), minus companies, minus
                    // the special block with its label; with 2 companies and 3 specials, row 8
                    // gives 8 - 2 - 2 - 4 = 0.
                    contact = this.mContactList.get(((position - 2) - this.mCompanyList.size()) - (mSpecialContactsList != null && mSpecialContactsList.size() > 0 ? this.mSpecialContactsList.size() + tempPosition : tempPosition));
                    contactViewHolder.bind(contact);
                    contactViewHolder.hidePorjectProfession(this.mHideProjectProfession);
                    return;
                }
                return;
            case ITEM_TYPE_COMMON_GROUP_LABEL:
                if (holder instanceof LabelViewHolder) {
                    ((LabelViewHolder) holder).setLabel(ResUtil.getStringRes(R.string.common_group));
                    return;
                }
                return;
            case ITEM_TYPE_COMMON_GROUP:
                // Group rows follow the group label, so the first group sits at
                // groupLabelPosition() + 1 and maps to index 0.
                if (holder instanceof GroupViewHolder) {
                    ((GroupViewHolder) holder).bind(mGroupList.get(position - groupLabelPosition() - 1));
                    return;
                }
                return;
            case ITEM_TYPE_SPECIAL_CONTACT_LABEL:
                // The special-contact label still takes a row position but gets no label text; it
                // is only marked with setLabelHide(true).
                if (holder instanceof LabelViewHolder) {
                    ((LabelViewHolder) holder).setLabelHide(true);
                    return;
                }
                return;
            case ITEM_TYPE_SPECIAL_CONTACT:
                if (holder instanceof ContactViewHolder) {
                    ContactViewHolder contactViewHolder = (ContactViewHolder) holder;
                    // Specials follow the header, companies and their own label; with 2 companies,
                    // row 4 gives 4 - 2 - 2 = 0.
                    contactViewHolder.bind(mSpecialContactsList.get((position - 2) - mCompanyList.size()));
                    contactViewHolder.hidePorjectProfession(this.mHideProjectProfession);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Contact and group rows pass their avatar image views to ImageLoader.glideClear when
        // recycled, using the row's own context.
        if (holder instanceof ContactViewHolder) {
            ImageLoader.glideClear(holder.itemView.getContext(), ((ContactViewHolder) holder).mIvAvatar);
        } else if (holder instanceof GroupViewHolder) {
            ImageLoader.glideClear(holder.itemView.getContext(), ((GroupViewHolder) holder).mIvGroupAvatar);
        }
    }

    @Override
    public int getItemCount() {
        // One header row plus each non-empty block with one extra label row; companies have no
        // label. For 2, 3, 4 and 1 items: 2 + 4 + 1 + 5 + 2 = 14.
        return this.mCompanyList.size() + (this.mSpecialContactsList.size() == 0 ? 0 : this.mSpecialContactsList.size() + 1) + 1 + (this.mContactList.size() == 0 ? 0 : this.mContactList.size() + 1) + (this.mGroupList.size() == 0 ? 0 : this.mGroupList.size() + 1);
    }

    @Override
    public int getItemViewType(int position) {
        // tempPosition is the first row after the companies, where the special label or the
        // contact label begins.
        int tempPosition = 1 + this.mCompanyList.size();
        if (position == 0) {
            return ITEM_TYPE_HEADER;
        }
        if (position <= this.mCompanyList.size()) {
            return ITEM_TYPE_COMPANY;
        }
        // The special block is checked first because it sits between the companies and the common
        // contacts.
        if (this.mSpecialContactsList.size() != 0) {
            if (position == this.mCompanyList.size() + 1) {
                return ITEM_TYPE_SPECIAL_CONTACT_LABEL;
            }
            if (position <= this.mCompanyList.size() + 1 + this.mSpecialContactsList.size()) {
                return ITEM_TYPE_SPECIAL_CONTACT;
            }
        }
        if (this.mContactList.size() != 0) {
            // The contact label comes after the companies and, when present, the special block
            // with its label; with 2 companies and 3 specials it is row 3 + 4 = 7.
            if (position == tempPosition + (mSpecialContactsList != null && mSpecialContactsList.size() > 0 ? this.mSpecialContactsList.size() + 1 : 0)) {
                return ITEM_TYPE_COMMON_CONTACT_LABEL;
            }
            // Rows up to the last contact are contact rows; any group rows follow them.
            if (position < groupLabelPosition()) {
                return ITEM_TYPE_COMMON_CONTACT;
            }
        }
        if (this.mGroupList.size() == 0) {
            return super.getItemViewType(position);
        } else {
            // Groups start after the companies and any special and common-contact blocks.
            if (position == groupLabelPosition()) {
                return ITEM_TYPE_COMMON_GROUP_LABEL;
            }
            return ITEM_TYPE_COMMON_GROUP;
        }
    }

    /**
     * Row of the group label: header, companies, then each non-empty special and contact block
     * with its label. When there are no groups this equals getItemCount, so contact rows end just
     * before it in every case.
     */
    private int groupLabelPosition() {
        return 1 + this.mCompanyList.size()
                + (this.mSpecialContactsList.size() == 0 ? 0 : this.mSpecialContactsList.size() + 1)
                + (this.mContactList.size() == 0 ? 0 : this.mContactList.size() + 1);
    }

    public void setOnHeaderClickListener(OnHeaderClickListener onHeaderClickListener) {
        this.mOnHeaderClickListener = onHeaderClickListener;
    }

    public void setOnCompanyItemClickListener(OnCompanyItemClickListener onCompanyItemClickListener) {
        this.mOnCompanyItemClickListener = onCompanyItemClickListener;
    }

    public void setOnContactItemClickListener(OnContactItemClickListener onContactItemClickListener) {
        this.mOnContactItemClickListener = onContactItemClickListener;
    }

    public void setOnGroupItemClickListener(OnGroupItemClickListener onGroupItemClickListener) {
        this.mOnGroupItemClickListener = onGroupItemClickListener;
    }

    public void setHasNewFriend(boolean hasNewFriend) {
        this.hasNewFriend = hasNewFriend;
    }
}

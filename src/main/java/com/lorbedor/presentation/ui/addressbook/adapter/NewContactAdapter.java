/*
 * Shows two optional sections in one RecyclerView, pending applications and recommended contacts,
 * and each section starts with a label row only when its list has items. getItemCount and
 * getItemViewType work out the row layout from the two list sizes. onCreateViewHolder picks a
 * label or contact holder from that type, and onBindViewHolder turns the adapter position back
 * into an index in the matching list. With two applications and three recommendations the rows
 * are: 0 label, 1-2 applications, 3 label, 4-6 recommendations. The click listener reaches holders
 * only when they are created.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.addressbook.viewholder.LabelViewHolder;
import com.lorbedor.presentation.ui.addressbook.viewholder.NewContactViewHolder;

import java.util.ArrayList;
import java.util.List;

public class NewContactAdapter extends RecyclerView.Adapter {

    private Context mContext;

    private LayoutInflater mInflater;

    /**
     * The constructor replaces these initializers with the caller's own lists, so the caller
     * changes those lists and then notifies this adapter.
     */
    private List<Contact> mApplyContactList = new ArrayList<>();
    private List<Contact> mCommendContactList = new ArrayList<>();

    /**
     * View type codes; in onCreateViewHolder the label types map to LabelViewHolder and the
     * contact types to NewContactViewHolder.
     */
    private final static int ITEM_TYPE_APPLY_LABEL = 1;

    private final static int ITEM_TYPE_APPLY_CONTACT = 2;

    private final static int ITEM_TYPE_COMMEND_LABEL = 3;

    private final static int ITEM_TYPE_COMMEND_CONTACT = 4;

    private OnContactItemClickListener mContactItemClickListener;

    public NewContactAdapter(final Context context, final List<Contact> applyContactList, final List<Contact> commendContactList) {
        mContext = context;
        mApplyContactList = applyContactList;
        mCommendContactList = commendContactList;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case ITEM_TYPE_APPLY_LABEL: {
                return new LabelViewHolder(mInflater.inflate(R.layout.item_label_new, parent, false));
            }
            case ITEM_TYPE_APPLY_CONTACT: {
                NewContactViewHolder viewHolder = new NewContactViewHolder(mInflater.inflate(R.layout.item_new_contact, parent, false));
                // The listener is passed in only here, so setContactItemClickListener must be
                // called before rows are first created; holders made earlier keep whatever
                // listener was set then.
                viewHolder.setContactItemClickListener(mContactItemClickListener);
                return viewHolder;
            }
            case ITEM_TYPE_COMMEND_LABEL: {
                return new LabelViewHolder(mInflater.inflate(R.layout.item_label_new, parent, false));
            }
            case ITEM_TYPE_COMMEND_CONTACT: {
                NewContactViewHolder viewHolder = new NewContactViewHolder(mInflater.inflate(R.layout.item_new_contact, parent, false));
                viewHolder.setContactItemClickListener(mContactItemClickListener);
                return viewHolder;
            }
            // Not reached for in-range positions, since getItemViewType yields one of the four
            // codes above for every row that getItemCount counts.
            default: {
                return null;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case ITEM_TYPE_APPLY_LABEL: {
                LabelViewHolder applyLabelHolder = (LabelViewHolder) holder;
                applyLabelHolder.setLabel(ResUtil.getStringRes(R.string.need_pass_contact));
                break;
            }
            case ITEM_TYPE_APPLY_CONTACT: {
                NewContactViewHolder viewHolder = (NewContactViewHolder) holder;
                // Row 0 is the label, so the application index is position minus one. The second
                // argument is true for the final application row, where position equals the list
                // size (position 2 when there are two).
                Contact contact = mApplyContactList.get(position - 1);
                viewHolder.bind(contact, position == mApplyContactList.size());
                break;
            }
            case ITEM_TYPE_COMMEND_LABEL: {
                LabelViewHolder commendLabelHolder = (LabelViewHolder) holder;
                commendLabelHolder.setLabel(ResUtil.getStringRes(R.string.commend_contact));
                break;
            }
            case ITEM_TYPE_COMMEND_CONTACT: {
                NewContactViewHolder viewHolder = (NewContactViewHolder) holder;
                // Position of the first recommendation row: 1 after a lone label, or size + 2 past
                // the application label, the applications and the recommendation label. With two
                // applications labelPos is 4, so position 6 gives index 2, which is the last of
                // three and passes true.
                int labelPos = mApplyContactList.size() == 0 ? 1 : mApplyContactList.size() + 2;
                Contact commendContact = mCommendContactList.get(position - labelPos);
                viewHolder.bind(commendContact, position - labelPos == mCommendContactList.size() - 1);
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // One row per contact plus one label for each list that is not empty; two empty lists give
        // zero rows.
        int count = mApplyContactList.size() + mCommendContactList.size();
        if (mCommendContactList.size() != 0) {
            count++;
        }
        if (mApplyContactList.size() != 0) {
            count++;
        }

        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // The application section is laid out only when it has items; otherwise the recommendation
        // section starts at position 0.
        if (mApplyContactList.size() != 0) {
            if (position == 0) {
                return ITEM_TYPE_APPLY_LABEL;
            }
            // 所有待处理申请
            int firstAddContactLabelPosHolder = 1; // 第一个添加联系人的下标
            int lastAddContactPosHolder = firstAddContactLabelPosHolder + mApplyContactList.size(); // 最后一个添加联系人之后的Position

            // Positions 1 through size are application rows; anything at or past
            // lastAddContactPosHolder falls through to the recommendation section.
            if (position < lastAddContactPosHolder) {
                return ITEM_TYPE_APPLY_CONTACT;
            }
        }
        if (mCommendContactList.size() != 0) {
            // 所有包含推荐联系人label的
            int firstCommendContactLabelPosHolder = mApplyContactList.size() == 0 ? 0 : mApplyContactList.size() + 1;
            if (position == firstCommendContactLabelPosHolder) {
                return ITEM_TYPE_COMMEND_LABEL;
            }
            return ITEM_TYPE_COMMEND_CONTACT;
        }

        // Returns the base adapter's default type; only positions that no section covers land
        // here, and getItemCount keeps those out of range.
        return super.getItemViewType(position);
    }


    public void setContactItemClickListener(OnContactItemClickListener contactItemClickListener) {
        mContactItemClickListener = contactItemClickListener;
    }

    /**
     * Callbacks handed to every NewContactViewHolder; each one receives the bound contact and a
     * position.
     */
    public interface OnContactItemClickListener {

        void onContactItemClick(Contact contact, int position);


        void onRefuseApply(Contact contact, int position);

        void onAgreeApply(Contact contact, int position);

        void onAddFriendClick(Contact contact, int position);

        void onIgnoreCommendClick(Contact contact, int position);
    }
}

/*
 * Shows departments as expandable parent rows with their contacts as child rows, on top of an
 * expand-drag adapter base that receives the department list. Parents bind through
 * DepartmentViewHolder and children through ContactViewHolder, each inflated from its own layout.
 * The contact click listener is handed to each child holder on bind. When a contact row is
 * recycled, its avatar's Glide request is cleared.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lighters.library.expanddrag.Adapter.ExpandDragRecyclerAdapter;
import com.lighters.library.expanddrag.Model.ParentListItem;
import com.lighters.library.expanddrag.ViewHolder.LoadMoreViewHolder;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactItemClickListener;
import com.lorbedor.presentation.ui.addressbook.model.Department;
import com.lorbedor.presentation.ui.addressbook.viewholder.ContactViewHolder;
import com.lorbedor.presentation.ui.addressbook.viewholder.DepartmentViewHolder;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import java.util.List;

public class DepartmentAdapter extends ExpandDragRecyclerAdapter<DepartmentViewHolder, ContactViewHolder, LoadMoreViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private OnContactItemClickListener mOnContactItemClickListener;

    public DepartmentAdapter(Context context, List<Department> departmentList) {
        super(departmentList);
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public DepartmentViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup) {
        return new DepartmentViewHolder(mInflater.inflate(R.layout.item_department, parentViewGroup, false));
    }

    @Override
    public LoadMoreViewHolder onCreateLoadMoreViewHolder(ViewGroup parentViewGroup) {
        return null;
    }

    @Override
    public ContactViewHolder onCreateChildViewHolder(ViewGroup childViewGroup) {
        return new ContactViewHolder(mInflater.inflate(R.layout.item_contact_new, childViewGroup, false));
    }

    @Override
    public void onBindParentViewHolder(DepartmentViewHolder parentViewHolder, int parentPosition, ParentListItem parentListItem) {
        // The base hands items over as ParentListItem; the cast holds because the constructor
        // accepts only Department items.
        Department department = (Department) parentListItem;
        parentViewHolder.bind(department);
    }

    @Override
    public void onBindLoadMoreViewHolder(LoadMoreViewHolder loadMoreViewHolder, int parentPosition, int loadMorePosition, Object item) {

    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Only contact rows load an avatar, so only they are cleared. Clearing the Glide request
        // stops a reused row from showing an image that was loading for its previous contact.
        if (holder instanceof ContactViewHolder) {
            ImageLoader.glideClear(holder.itemView.getContext(), ((ContactViewHolder) holder).mIvAvatar);
        }
    }

    @Override
    public void onBindChildViewHolder(ContactViewHolder contactViewHolder, int childPosition, Object item) {
        // Children arrive as Object from a department's child list and are treated as Contact.
        Contact contact = (Contact) item;
        // Set on every bind, so a reused holder always uses the current listener, even one set
        // after the holder was created.
        contactViewHolder.setOnContactItemClickListener(mOnContactItemClickListener);
        contactViewHolder.bind(contact);
    }

    public void setOnContactItemClickListener(OnContactItemClickListener onContactItemClickListener) {
        this.mOnContactItemClickListener = onContactItemClickListener;
    }

}

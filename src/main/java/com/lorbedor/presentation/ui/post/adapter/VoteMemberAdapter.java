/*
 * Adapts a list of Contact objects for a grid, filling each cell's avatar and full name every time
 * getView is called. getCount treats a null list as empty. The item id is simply the position.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import java.util.List;

/**
 * The voters of one vote option, shown in a grid: avatar and name.
 */
public class VoteMemberAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<Contact> mMembers;

    public VoteMemberAdapter(Context context, List<Contact> members) {
        mContext = context;
        mMembers = members;
    }

    @Override
    public int getCount() {
        return mMembers == null ? 0 : mMembers.size();
    }

    @Override
    public Contact getItem(int position) {
        return mMembers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView when the grid supplies one, so only new cells are inflated. With no
        // holder, both views are looked up by id on every call.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_vote_member, parent, false);
        }
        Contact contact = getItem(position);
        ImageLoader.displayAvatar(mContext, contact.avatar, (ImageView) convertView.findViewById(R.id.iv_avatar));
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(contact.fullName);
        return convertView;
    }
}

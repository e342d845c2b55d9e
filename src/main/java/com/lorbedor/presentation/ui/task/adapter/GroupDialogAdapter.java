/*
 * A ListView adapter that reuses row views. Selection lives in each Group's isSelected field in
 * the caller's list. This adapter only reads that field, both to draw the tick and in
 * checkIfNothingSelected.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import java.util.List;

/**
 * Groups a project can be opened to, in the visibility dialog: avatar, name and a tick on the
 * selected ones. The list is the caller's; it flips isSelected and notifies.
 */
public class GroupDialogAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * The caller's list itself. Changes the caller makes show up after it notifies the adapter.
     */
    private final List<Group> mGroups;

    public GroupDialogAdapter(Context context, List<Group> groups) {
        mContext = context;
        mGroups = groups;
    }

    /**
     * True when no group in the list is selected.
     */
    public boolean checkIfNothingSelected() {
        // A null or empty list counts as nothing selected.
        if (mGroups != null) {
            for (Group group : mGroups) {
                if (group.isSelected) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public int getCount() {
        return mGroups == null ? 0 : mGroups.size();
    }

    @Override
    public Group getItem(int position) {
        // This has no null check. It is only reached for positions below getCount, which is 0 when
        // the list is null.
        return mGroups.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A view is inflated only when none is recycled. A reused view still shows the previous
        // group, so every field is set below.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_group_dialog, parent, false);
        }
        Group group = getItem(position);
        ImageView ivAvatar = (ImageView) convertView.findViewById(R.id.iv_avatar);
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
        ImageView ivSelected = (ImageView) convertView.findViewById(R.id.iv_selected);
        ImageLoader.displayAvatar(mContext, group.avatar, ivAvatar);
        tvName.setText(group.groupName);
        // INVISIBLE keeps the tick's space, so names stay aligned whether or not a group is
        // selected.
        ivSelected.setVisibility(group.isSelected ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}

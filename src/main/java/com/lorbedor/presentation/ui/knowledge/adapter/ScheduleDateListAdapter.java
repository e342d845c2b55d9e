/*
 * Lists schedule entries through the shared header-and-footer base adapter, which builds a row
 * item for each view type through onCreateItem. A partial bind carrying the KEY_UPDATE_CHECK
 * payload updates only the avatar of a schedule row to match its selection, leaving the rest of
 * the row as it was drawn.
 */
package com.lorbedor.presentation.ui.knowledge.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.schedule.vm.IScheduleListItem;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.base.adapter.BaseAdapter;
import com.lorbedor.presentation.ui.base.adapter.BaseHeaderAndFooterAdapter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.schedule.adpateritem.ScheduleListHeaderAdapterItem;
import com.lorbedor.presentation.ui.schedule.adpateritem.ScheduleListItemAdapterItem;
import com.lorbedor.presentation.ui.schedule.adpateritem.ScheduleListTodayCreateAdapterItem;
import com.lorbedor.presentation.ui.schedule.adpateritem.ScheduleListUnconfirmedAdapterItem;
import com.lorbedor.presentation.ui.schedule.adpateritem.ScheduleListWeekAdapterItem;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import java.util.List;

public class ScheduleDateListAdapter extends BaseHeaderAndFooterAdapter<IScheduleListItem> {

    /**
     * Payload sent with an item change to trigger the selection-only update in onBindViewHolder.
     */
    public static final String KEY_UPDATE_CHECK = "update_check";

    public ScheduleDateListAdapter(Context context, List<IScheduleListItem> list) {
        super(context, list);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List<Object> payloads) {
        // No payload means a full bind through the base class; with payloads, only
        // KEY_UPDATE_CHECK is handled, and only on holders whose item is a
        // ScheduleListItemAdapterItem, so other payloads and rows are left untouched.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(viewHolder, position, payloads);
        } else {
            for (Object payload : payloads) {
                if (payload.equals(KEY_UPDATE_CHECK) && viewHolder instanceof BaseAdapter.BaseAdapterViewHolder) {
                    BaseAdapter.BaseAdapterViewHolder holder = (BaseAdapter.BaseAdapterViewHolder) viewHolder;
                    if (holder.mItem instanceof ScheduleListItemAdapterItem) {
                        ScheduleListItemAdapterItem item = (ScheduleListItemAdapterItem) holder.mItem;
                        // The entry at this position is cast to ScheduleDetailVM; a selected entry
                        // shows the check icon in place of the avatar, and an unselected one
                        // reloads the creator's avatar.
                        ScheduleDetailVM scheduleDetail = (ScheduleDetailVM) mList.get(position);
                        if (scheduleDetail.isSelected()) {
                            item.mImgItemScheduleAvatar.setImageResource(R.drawable.ic_choose_svg);
                        } else {
                            ImageLoader.displayAvatar(holder.itemView.getContext(), scheduleDetail.getData().createAccount.avatar, item.mImgItemScheduleAvatar);
                        }
                    }
                }
            }
        }
    }

    @Override
    public BaseAdapterItem onCreateItem(int viewType) {
        switch (viewType) {
            case 2:
                return new ScheduleListItemAdapterItem();
            case 5:
                return new ScheduleListHeaderAdapterItem();
            case 4:
                return new ScheduleListUnconfirmedAdapterItem();
            case 3:
                return new ScheduleListWeekAdapterItem();
            case 6:
                return new ScheduleListTodayCreateAdapterItem();
        }
        return null;
    }

}

// Stand-in for MultiItem's BaseItemAdapter: a RecyclerView adapter over the caller's own data list, each data class bound by its registered BaseViewHolderManager, with an optional load-more footer.
package com.freelib.multiitem.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.freelib.multiitem.adapter.holder.BaseViewHolder;
import com.freelib.multiitem.adapter.holder.BaseViewHolderManager;
import com.freelib.multiitem.item.LoadMoreManager;
import com.freelib.multiitem.listener.OnItemLongClickListener;

import java.util.ArrayList;
import java.util.List;

public class BaseItemAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int TYPE_LOAD_MORE = Integer.MAX_VALUE;

    private final List<Class<?>> dataClasses = new ArrayList<>();
    private final List<BaseViewHolderManager> managers = new ArrayList<>();
    private List<Object> dataItems = new ArrayList<>();
    private LoadMoreManager loadMoreManager;
    private OnItemLongClickListener onItemLongClickListener;

    public void register(Class<?> dataClass, BaseViewHolderManager manager) {
        dataClasses.add(dataClass);
        managers.add(manager);
    }

    /** Shows this list itself: moves made by a drag change it. */
    @SuppressWarnings("unchecked")
    public void setDataItems(List<?> items) {
        dataItems = items != null ? (List<Object>) items : new ArrayList<>();
        notifyDataSetChanged();
    }

    public List<Object> getDataList() {
        return dataItems;
    }

    public void enableLoadMore(LoadMoreManager manager) {
        loadMoreManager = manager;
        notifyDataSetChanged();
    }

    public void setLoadCompleted(boolean isLoadAll) {
        if (loadMoreManager != null) loadMoreManager.setLoadCompleted(isLoadAll);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return dataItems.size() + (loadMoreManager != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= dataItems.size()) return TYPE_LOAD_MORE;
        Object item = dataItems.get(position);
        for (int i = 0; i < dataClasses.size(); i++) {
            if (dataClasses.get(i).isInstance(item)) return i;
        }
        throw new IllegalStateException("No view holder manager registered for " + item.getClass().getName());
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_LOAD_MORE) return new BaseViewHolder(loadMoreManager.onCreateView(parent));
        final BaseViewHolder holder = managers.get(viewType).onCreateViewHolder(parent);
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemLongClickListener == null) return false;
                onItemLongClickListener.performLongClick(holder);
                return true;
            }
        });
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (position >= dataItems.size()) {
            loadMoreManager.onBind();
            return;
        }
        managers.get(getItemViewType(position)).onBindViewHolder(holder, dataItems.get(position));
    }
}

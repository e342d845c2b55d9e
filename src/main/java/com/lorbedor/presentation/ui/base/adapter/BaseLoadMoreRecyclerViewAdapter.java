/*
 * Keeps items in an ArrayList and, while load-more is shown, adds one trailing footer row after
 * them, so data indexes equal adapter positions. Attaching to a RecyclerView installs a
 * LoadMoreOnScrollListener that calls itemClickListener.loadMore when the end is reached, plus an
 * observer that clears the listener's loading flag on every notifyDataSetChanged; detaching
 * removes both. The footer holder made in onCreateViewHolder is kept so the show methods can
 * switch it between progress, reload and message states.
 */
package com.lorbedor.presentation.ui.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.functions.Action1;

public abstract class BaseLoadMoreRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LoadMoreOnScrollListener onScrollListener;
    /**
     * Starts empty; setDataList swaps in the given reference without notifying.
     */
    private ArrayList<T> dataList = new ArrayList<>();

    public BaseLoadMoreFootViewHolder mFootViewHolder;
    public LayoutInflater layoutInflater;
    public LoadMoreAdapterItemClickListener itemClickListener;
    /**
     * Must differ from every value getViewType returns, or that row would be created and bound as
     * the footer.
     */
    public final int TYPE_FOOT_VIEW = -100;
    public Context mContext;
    private RecyclerView mRecyclerView;
    private boolean showLoadMore = true;
    private BaseLoadMoreRecyclerViewAdapter.NotifyObserver mNotifyObserver;

    public BaseLoadMoreRecyclerViewAdapter(Context context) {
        mContext = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public void destroy() {
        // mRecyclerView is set together with the listener on attach and the listener is cleared on
        // detach, so this does nothing outside that span.
        if (onScrollListener != null) {
            mRecyclerView.removeOnScrollListener(onScrollListener);
        }
    }

    public ArrayList<T> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<T> dataList) {
        this.dataList = dataList;
    }

    public void setData(List<T> data) {
        dataList.clear();
        dataList.addAll(data);
        notifyDataSetChanged();
    }

    public void delete(T t) {
        // ArrayList.remove(Object) drops the first equal element, the same one indexOf found, so
        // the notified position matches the removed item.
        int index = dataList.indexOf(t);
        dataList.remove(t);
        notifyItemRemoved(index);
    }

    public void addData(T data) {
        dataList.add(data);
        // Notifies the new item's index, which is the size after adding minus one.
        notifyItemInserted(dataList.size() - 1);
    }

    /**
     * The caller must notify before the view reads the new rows.
     */
    public void setDataWithoutNotify(List<T> data) {
        dataList.clear();
        dataList.addAll(data);
    }

    public void remove(int deletePosition) {
        dataList.remove(deletePosition);
        notifyItemRemoved(deletePosition);
    }


    public void addData(List<T> data) {
        // notifyDataSetChanged reaches NotifyObserver.onChanged and clears the scroll listener's
        // loading flag; the item-level notifications in insertData, remove and replaceData do not.
        dataList.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<T> data, Comparator<T> comparator) {
        dataList.addAll(data);
        // Sorts the whole list, old and new items together, not only the added ones.
        Collections.sort(dataList, comparator);
        notifyDataSetChanged();
    }

    public void addData(List<T> data, int index) {
        dataList.addAll(index, data);
        notifyDataSetChanged();
    }

    public void addData(T data, int index) {
        dataList.add(index, data);
        notifyDataSetChanged();
    }

    public void insertData(T data, int index) {
        dataList.add(index, data);
        notifyItemInserted(index);
    }

    public void replaceData(T data, int index) {
        dataList.remove(index);
        dataList.add(index, data);
        notifyItemChanged(index);
    }

    /**
     * toPosition counts after the removal: with [A, B, C], moving 0 to 2 gives [B, C] and then [B,
     * C, A].
     */
    public void moveData(int fromPosition, int toPosition) {
        T t = dataList.remove(fromPosition);
        dataList.add(toPosition, t);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(LoadMoreAdapterItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public final int getItemCount() {
        return showLoadMore ? getCount() + 1 : getCount();
    }

    public int getCount() {
        return dataList.size();
    }

    @Override
    public final int getItemViewType(int position) {
        if (showLoadMore) {
            return position == getItemCount() - 1 ? TYPE_FOOT_VIEW : getViewType(position);
        } else {
            return getViewType(position);
        }
    }

    public abstract int getViewType(int position);

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        // A new scroll listener is made on each attach; its shouldLoading flag starts false, so no
        // page is requested until setCanLoading(true), setLoadMoreEnable(true) or
        // showLoading(true) runs.
        onScrollListener = new LoadMoreOnScrollListener(mRecyclerView) {
            @Override
            public void onLoadMore(int currentPage) {
                if (null != itemClickListener) {
                    itemClickListener.loadMore();
                }
            }
        };
        mRecyclerView.addOnScrollListener(onScrollListener);
        // Clears loading without taking an item-count snapshot, so the first end-of-list scroll
        // can fire once loading is allowed.
        onScrollListener.setLoading(false);

        mNotifyObserver = new BaseLoadMoreRecyclerViewAdapter.NotifyObserver();
        registerAdapterDataObserver(mNotifyObserver);
    }

    /**
     * Only the full-change callback is overridden, so range notifications leave the loading flag
     * as it is.
     */
    class NotifyObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public void onChanged() {
            super.onChanged();
            if (onScrollListener != null) {
                onScrollListener.setLoading(false);
            }
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Removes only the scroll listener this adapter added.
        if (onScrollListener != null) {
            mRecyclerView.removeOnScrollListener(onScrollListener);
        }
        if (mNotifyObserver != null) {
            unregisterAdapterDataObserver(mNotifyObserver);
        }
        onScrollListener = null;
        mNotifyObserver = null;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_FOOT_VIEW) {
            // Only the most recently created footer holder is kept, and all footer show methods
            // act on it.
            mFootViewHolder = getFootViewHolder(parent);
            holder = mFootViewHolder;
        } else {
            holder = createHolder(parent, viewType);
        }
        return holder;
    }

    protected abstract VH createHolder(ViewGroup parent, int viewType);

    public void loadMore() {

    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        if (getItemViewType(position) == TYPE_FOOT_VIEW) {
            ViewGroup footLayout = mFootViewHolder.getFootViewLayout();
            // In Android, setOnClickListener makes a view clickable. On the first bind, with no
            // listener yet, this is true; on later binds it keeps whatever showNoData or
            // showErrorText set, so the new listener does not re-enable a footer marked
            // unclickable.
            boolean footClickable = !footLayout.hasOnClickListeners() || footLayout.isClickable();
            footLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != itemClickListener) {
                        mFootViewHolder.showProgress();
                        itemClickListener.footViewClick();
                    }
                }
            });
            footLayout.setClickable(footClickable);
        } else if (itemClickListener != null) {
            // A new click and long-click subscription is made on each bind of a recycled holder;
            // getAdapterPosition gives the holder's position at click time, not at bind time.
            // Without a listener the row keeps the holder's own taps (a chat row's onItemClick).
            RxViewUtil.clicks(viewHolder.itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (itemClickListener != null) {
                        itemClickListener.itemClickListener(viewHolder, viewHolder.getAdapterPosition());
                    }
                }
            });
            RxViewUtil.longClicks(viewHolder.itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (itemClickListener != null) {
                        itemClickListener.itemLongClickListener(viewHolder, viewHolder.getAdapterPosition());
                    }
                }
            });
            bindView((VH) viewHolder, position);
        } else {
            bindView((VH) viewHolder, position);
        }
    }

    public T getItem(int position) {
        return dataList.get(position);
    }

    protected abstract void bindView(VH item, int position);

    /**
     * Subclasses may override this to supply their own footer; the layout is inflated against the
     * parent for its layout params but not attached.
     */
    public BaseLoadMoreFootViewHolder getFootViewHolder(ViewGroup parent) {
        return new FootViewHolder(layoutInflater.inflate(R.layout.item_footview, parent, false));
    }

    /**
     * showProgress shows the bar with the loading text, showClickText hides it and shows the
     * reload text, and showText hides it and shows the given message.
     */
    class FootViewHolder extends BaseLoadMoreFootViewHolder {
        private TextView tvLoad;
        private LinearLayout ll_foot;
        private ProgressBar progressBar;

        public FootViewHolder(View itemView) {
            super(itemView);
            ll_foot = (LinearLayout) itemView.findViewById(R.id.ll_foot);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
            tvLoad = (TextView) itemView.findViewById(R.id.tvLoad);
        }

        @Override
        public void setClickable(boolean clickable) {
            this.ll_foot.setClickable(clickable);
        }

        @Override
        public ViewGroup getFootViewLayout() {
            return ll_foot;
        }

        @Override
        public void setLoadText(String text) {
            tvLoad.setText(text);
        }

        @Override
        public void showProgress() {
            progressBar.setVisibility(View.VISIBLE);
            tvLoad.setText(mContext.getString(R.string.loading));
        }

        @Override
        public void showClickText() {
            progressBar.setVisibility(View.GONE);
            tvLoad.setText(mContext.getString(R.string.reload));
        }

        @Override
        public void showText(String text) {
            progressBar.setVisibility(View.GONE);
            this.setLoadText(text);
        }

    }

    /**
     * Needs the adapter to be attached, since the scroll listener exists only between attach and
     * detach.
     */
    public void setIsLoading(boolean loading) {
        onScrollListener.setLoading(loading);
    }

    public void footShowClickText() {
        // The footer holder exists only after the footer row has been created, hence the null
        // checks here and in the methods below.
        if (mFootViewHolder != null) {
            mFootViewHolder.showClickText();
        }
    }

    /**
     * Makes the footer unclickable and shows a fixed all-data-loaded message; because
     * onBindViewHolder keeps the clickable state, later binds leave it unclickable.
     */
    public void showNoData() {
        if (mFootViewHolder != null) {
            mFootViewHolder.setClickable(false);
            mFootViewHolder.showText("已加载全部数据");
        }
    }

    public void showErrorText(String error) {
        if (mFootViewHolder != null) {
            mFootViewHolder.setClickable(true);
            mFootViewHolder.showText(error);
        }
    }

    /**
     * Throws IndexOutOfBoundsException when the list is empty.
     */
    public T getLastData() {
        return dataList.get(dataList.size() - 1);
    }

    public void showLoading() {
        // Any exception from the footer views is printed and swallowed.
        try {
            if (mFootViewHolder != null) {
                mFootViewHolder.setClickable(true);
                mFootViewHolder.showProgress();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showLoading(boolean canLoadMore) {
        showLoading();
        setCanLoading(canLoadMore);
    }

    /**
     * Allowing loading snapshots the current item count and clears the loading flag; disallowing
     * sets loading with a fresh snapshot. Before attach or after detach nothing happens.
     */
    public void setCanLoading(boolean canLoading) {
        if (onScrollListener != null) {
            onScrollListener.setCanLoading(canLoading);
            onScrollListener.setLoading(!canLoading);
        }
    }

    /**
     * Changes whether the footer row is counted but does not notify, so the caller must refresh
     * the adapter for the row count to change.
     */
    public void setLoadMoreEnable(boolean loadMoreEnable) {
        showLoadMore = loadMoreEnable;
        setCanLoading(loadMoreEnable);
    }

    public boolean isShowLoadMore() {
        return showLoadMore;
    }

    /**
     * Requires the footer holder to exist, so the footer row must have been created first.
     */
    public void footShowProgress() {
        mFootViewHolder.showProgress();
    }

    public void setFootClickable(boolean clickable) {
        if (mFootViewHolder != null) {
            mFootViewHolder.setClickable(clickable);
        }
    }


}

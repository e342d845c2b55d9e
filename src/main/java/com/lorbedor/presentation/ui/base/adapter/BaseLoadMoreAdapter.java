/*
 * Adds a reusable loading footer and a lazily built empty-state header on top of a
 * header-and-footer adapter, and also serves as a sticky-header source that groups rows by date.
 * showLoadMore and hideLoadMore attach and detach one LoadMoreView, while showEmpty and hideEmpty
 * manage the empty layout in the header slot. getHeaderId computes each row's date label and
 * caches it on the row's ChatFileEntity, and onBindHeaderViewHolder reads that cached label, so
 * the text shown is the one from the last getHeaderId call for that position.
 */
package com.lorbedor.presentation.ui.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.views.StickyHeaderAdapter;
import com.lorbedor.data.model.local.chat.ChatFileEntity;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.domain.viewdata.chat.vm.ChatFileEntityVM;
import com.lorbedor.presentation.ui.base.view.LoadMoreView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.dalteza.utils.DateUtil;

import java.util.Date;
import java.util.List;

import rx.functions.Action1;

public abstract class BaseLoadMoreAdapter<T extends IListItem> extends BaseHeaderAndFooterAdapter<T> implements StickyHeaderAdapter<BaseLoadMoreAdapter.HeaderHolder> {
    private Context mContext;
    private LoadMoreView mLoadMoreView;
    private CommonEmptyLayout mEmptyLayout;
    private CommonEmptyLayout.EmptyOption mEmptyOption;
    private EmptyClickListener mEmptyClickListener;

    public List<T> getList() {
        return mList;
    }

    /**
     * Same reference the constructor received, not a copy.
     */
    private List<T> mList;

    public BaseLoadMoreAdapter(Context context, List<T> list) {
        super(context, list);
        this.mContext = context;
        mLoadMoreView = new LoadMoreView(context);
        this.mList=list;
    }

    public void showLoadMore() {
        mLoadMoreView.showLoading();
        // A view that has a parent cannot be added elsewhere, so when no footer is set a leftover
        // attachment is removed first; a parent that is not a ViewGroup cannot be removed from, so
        // a new LoadMoreView replaces the view instead.
        if (getFooterView() == null && mLoadMoreView.getParent() != null) {
            if (mLoadMoreView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mLoadMoreView.getParent()).removeView(mLoadMoreView);
            } else {
                mLoadMoreView = new LoadMoreView(mContext);
            }
        }
        // Adding only into an empty footer slot keeps repeated calls from stacking loading rows.
        if (getFooterView() == null) {
            addFooterView(mLoadMoreView);
        }
    }

    public void hideLoadMore() {
        // After removal the view is also detached from any ViewGroup parent, so a later
        // showLoadMore can add it again.
        if (getFooterView() != null && mLoadMoreView != null) {
            removeFooterView(mLoadMoreView);
            if (mLoadMoreView.getParent() != null) {
                if (mLoadMoreView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) mLoadMoreView.getParent()).removeView(mLoadMoreView);
                }
            }
        }
    }

    public void setEmptyOption(CommonEmptyLayout.EmptyOption emptyOption) {
        this.mEmptyOption = emptyOption;
    }

    public void setEmptyClickListener(EmptyClickListener emptyClickListener) {
        this.mEmptyClickListener = emptyClickListener;
    }

    public void showEmpty() {
        if (mEmptyLayout == null) {
            mEmptyLayout = new CommonEmptyLayout(mContext);
            // The listener is read at click time, so one set after the layout is built still
            // receives taps.
            RxViewUtil.clicks(mEmptyLayout).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mEmptyClickListener != null) {
                        mEmptyClickListener.emptyClick();
                    }
                }
            });
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mEmptyLayout.setLayoutParams(layoutParams);
        }
        if (mEmptyOption != null) {
            mEmptyLayout.setEmptyOption(mEmptyOption);
        } else {
            mEmptyLayout.setTitle(mContext.getString(R.string.common_no_data));
            mEmptyLayout.setIconDrawableId(R.drawable.ic_content_null);
            mEmptyLayout.setOffset(-DisplayUtil.dp2Px(48.0F));
        }
        if (getHeaderView() == null) {
            addHeaderView(mEmptyLayout);
        }
    }

    public void hideEmpty() {
        if (mEmptyLayout != null) {
            removeHeaderView(mEmptyLayout);
            // Clearing the reference makes the next showEmpty build a fresh layout and a fresh
            // click subscription.
            mEmptyLayout = null;
        }
    }

    public void showLoadMoreFinished() {
        hideLoadMore();
    }

    public interface EmptyClickListener {
        void emptyClick();
    }

    /**
     * Returns an empty id for a null or empty list or when position equals the list size, so with
     * three items position 3 gives "". Other items are cast to ChatFileEntityVM, so the list must
     * hold that type; the time is parsed as yyyy-MM-dd, formatted as a date-stage label and cached
     * on the entity's letter field.
     */
    @Override
    public String getHeaderId(int position) {
        if (mList == null || mList.size() == 0 || position == mList.size()) {
            return  "";
        } else {
            ChatFileEntity chatFileEntity = ((ChatFileEntityVM) mList.get(position)).getData();
            Date date = DateUtil.getDateFromAPI(chatFileEntity.time, "yyyy-MM-dd");
            chatFileEntity.letter = DateUtil.getFormattedDateStage(mContext, date);
            return chatFileEntity.letter;
        }
    }

    @Override
    public BaseLoadMoreAdapter.HeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new BaseLoadMoreAdapter.HeaderHolder(LayoutInflater.from(mContext).inflate(R.layout.item_decoration, parent, false));
    }

    /**
     * Same guard as getHeaderId, leaving the text unchanged for those positions; otherwise it
     * shows the letter cached by getHeaderId instead of recomputing it.
     */
    @Override
    public void onBindHeaderViewHolder(BaseLoadMoreAdapter.HeaderHolder viewholder, int position) {
        if (mList == null || mList.size() == 0 || position == mList.size()) {
        } else {
            ChatFileEntity chatFileEntity = ((ChatFileEntityVM) mList.get(position)).getData();
            viewholder.header.setText(chatFileEntity.letter);
        }
    }

    /**
     * The root view of item_decoration is cast straight to TextView, so that root must be a
     * TextView.
     */
    public static class HeaderHolder extends RecyclerView.ViewHolder {
        public TextView header;

        public HeaderHolder(View itemView) {
            super(itemView);
            this.header = (TextView) itemView;

        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        public ViewHolder(final View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.name);

        }
    }

}

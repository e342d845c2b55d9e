/*
 * Shows a bottom sheet dialog with an optional title and a list of entries, and reports the id of
 * the tapped entry to a listener. Callers use the nested Builder: setEntityList first (the status
 * setters throw without it), then optional status edits, then show, which drops entries whose show
 * flag is false and opens a new sheet only if any remain. create builds the dialog, whose
 * constructor inflates the layout, finds the views and then binds a TitleBottomSheetAdapter to the
 * dialog's own mEntityList. That list is shared with the adapter, so setEntityList refills it in
 * place and dismiss empties it.
 */
package com.lorbedor.presentation.util.view.bottomsheet;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TitleBottomSheet extends BottomSheetDialog {

    private TextView mTvTitle;
    private RecyclerView mRecyclerView;
    private Context mContext;
    private String mSheetTitle;
    /**
     * The adapter receives this same list instance, so changes here show up in the adapter after
     * notifyDataSetChanged.
     */
    private List<TitleBottomSheetEntity> mEntityList = new ArrayList<>();
    private ItemClickListener mItemClickListener;
    private ViewGroup mContentView;
    private TitleBottomSheetAdapter mAdapter;

    private TitleBottomSheet(@NonNull Context context) {
        super(context);
        mContext = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        mContentView = (ViewGroup) inflater.inflate(R.layout.layout_common_sheet_title, null, false);
        this.setContentView(mContentView);

        // initView must come first because initData uses the RecyclerView it looks up.
        initView();
        initData();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Emptying the shared list means a dismissed sheet has no entries left for the adapter.
        mEntityList.clear();
    }

    private void initData() {
        mAdapter = new TitleBottomSheetAdapter(mEntityList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setItemClickListener(new BaseRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh, int position) {
                if (mItemClickListener != null) {
                    // The listener is called before dismiss because dismiss clears the list that
                    // get(position) reads from.
                    mItemClickListener.itemClick(mEntityList.get(position).id, TitleBottomSheet.this);
                }
                dismiss();
            }
        });
    }

    public void setSheetTitle(String sheetTitle) {
        // A null or empty title hides the title view; a non-empty title is shown.
        if (TextUtils.isEmpty(sheetTitle)) {
            mTvTitle.setVisibility(View.GONE);
        } else {
            mSheetTitle = sheetTitle;
            mTvTitle.setText(sheetTitle);
        }
    }

    public void setEntityList(List<TitleBottomSheetEntity> entityList) {
        mEntityList.clear();
        mEntityList.addAll(entityList);
        mAdapter.notifyDataSetChanged();

        // The content view's parent is the sheet container set up by setContentView, whose layout
        // params carry the BottomSheetBehavior that from() reads.
        View parent = (View) mContentView.getParent();
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        // Measuring with UNSPECIFIED gives the content's full natural height, so the peek height
        // shows every entry at once instead of a partial sheet.
        mContentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        behavior.setPeekHeight(mContentView.getMeasuredHeight());
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
        // Top-centred gravity places the sheet's content at the top of the container.
        lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        parent.setLayoutParams(lp);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    private void initView() {
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
    }

    public interface ItemClickListener {
        /**
         * Receives the id of the tapped entry and the dialog; the dialog dismisses itself right
         * after this call.
         */
        void itemClick(int id, BottomSheetDialog dialog);
    }

    public static class Builder {
        private Context mContext;
        private String mSheetTitle;
        private List<TitleBottomSheetEntity> mEntityList = null;
        private ItemClickListener mItemClickListener;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setSheetTitle(String sheetTitle) {
            mSheetTitle = sheetTitle;
            return this;
        }

        public Builder setEntityList(List<TitleBottomSheetEntity> entityList) {
            // Builds a new list from each entry's clone() result; the status setters and show()
            // change this list, and show() removes entries from it, not from the caller's list.
            mEntityList = new ArrayList<>();
            for (TitleBottomSheetEntity t : entityList) {
                mEntityList.add(t.clone());
            }
            return this;
        }

        public Builder setItemClickListener(ItemClickListener itemClickListener) {
            mItemClickListener = itemClickListener;
            return this;
        }

        /**
         * Only the first entry with a matching id is changed; an id with no match leaves the list
         * as it is.
         */
        private Builder setBottomSheetItemStatus(int id, int res, boolean enable) {
            if (mEntityList == null) {
                throw new IllegalStateException("mEntityList can't be null");
            }
            for (TitleBottomSheetEntity entity : mEntityList) {
                if (entity.id == id) {
                    entity.value = mContext.getString(res);
                    entity.show = enable;
                    break;
                }
            }
            return this;
        }

        /**
         * Sets text from a string resource, the show flag and the icon of the first entry with
         * this id.
         */
        public Builder setBottomSheetItemStatus(int id, int res, int iconId, boolean enable) {
            if (mEntityList == null) {
                throw new IllegalStateException("mEntityList can't be null");
            }
            for (TitleBottomSheetEntity entity : mEntityList) {
                if (entity.id == id) {
                    entity.value = mContext.getString(res);
                    entity.show = enable;
                    entity.iconId = iconId;
                    break;
                }
            }
            return this;
        }

        /**
         * Changes only the show flag of the first entry with this id, keeping its text and icon.
         */
        public Builder setBottomSheetItemStatus(int id, boolean enable) {
            if (mEntityList == null) {
                throw new IllegalStateException("mEntityList can't be null");
            }
            for (TitleBottomSheetEntity entity : mEntityList) {
                if (entity.id == id) {
                    entity.show = enable;
                    break;
                }
            }
            return this;
        }

        private TitleBottomSheet create() {
            // Builds a new dialog each time, so every show() opens a separate sheet.
            TitleBottomSheet titleBottomSheet = new TitleBottomSheet(mContext);
            titleBottomSheet.setSheetTitle(mSheetTitle);
            if (mEntityList != null) {
                titleBottomSheet.setEntityList(mEntityList);
            }
            titleBottomSheet.setItemClickListener(mItemClickListener);
            return titleBottomSheet;
        }

        public void show() {
            // Requires setEntityList to have run first; entries whose show flag is false are
            // removed here so the sheet never lists them.
            Iterator<TitleBottomSheetEntity> it = mEntityList.iterator();
            while (it.hasNext()) {
                TitleBottomSheetEntity entity = it.next();
                if (!entity.show) {
                    it.remove();
                }
            }
            // With no visible entries left, no sheet is created or shown.
            if (!mEntityList.isEmpty()) {
                create().show();
            }
        }
    }
}

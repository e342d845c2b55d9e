/*
 * Feeds a sticky-header grid with one section per company: each header is a company row and each
 * item one of its worksheets. Outside search mode, a search header also sits in section 0. Every
 * section-to-company lookup subtracts one when mInSearch is false, so getSectionCount, the
 * view-type methods and the bind methods must agree on that offset. A section shows items only
 * once its company data is both expanded and loaded; an empty worksheet list then yields a single
 * placeholder row. Row clicks and long clicks go to the optional WorksheetClickListener set
 * through setClickListener.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.local.worksheet.WorkSheetsOfCompanyData;
import com.lorbedor.data.model.net.worksheet.WorkSheet;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.recyclerview.layoutmanager.StickyHeaderGridAdapter;

import java.util.ArrayList;

import rx.functions.Action1;

public class WorksheetStickyListAdapter extends StickyHeaderGridAdapter {

    /**
     * Callbacks report either a section number or a company index, depending on the row; see the
     * bind methods below.
     */
    public interface WorksheetClickListener{
        void companyClick(int position);

        void worksheetClick(int parentsPosition, int itemPosition);

        void worksheetLongClick(View view, int parentsPosition, int itemPosition);

        void emptyWorksheetClick(int parentsPosition, int itemPosition);
    }

    /**
     * Header types (3, 4) and item types (1, 2) are only compared with values returned by
     * getSectionHeaderViewType and getSectionItemViewType.
     */
    private final int TYPE_CHILD_NO_DATA = 1;

    private final int TYPE_CHILD_NORMAL = 2;

    private final int TYPE_PARENT_SEARCH = 3;

    private final int TYPE_PARENT_NORMAL = 4;

    private ArrayList<WorkSheetsOfCompanyData> mCompanyData;
    private LayoutInflater mInflater;
    private Context mContext;
    private WorksheetClickListener mClickListener;
    /**
     * When false, section 0 is the search header and every company shifts down one section; for
     * example, section 3 reads mCompanyData.get(2).
     */
    private boolean mInSearch = false;

    public WorksheetStickyListAdapter(Context context, ArrayList<WorkSheetsOfCompanyData> companyData, boolean inSearch) {
        mContext = context;
        // The list is kept as the same object, so changes to it made elsewhere show only after a
        // notify call.
        mCompanyData = companyData;
        mInSearch = inSearch;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        HeaderViewHolder viewHolder;
        // Only the search type gets the search header; any other header type builds a company row.
        if (headerType == TYPE_PARENT_SEARCH) {
            viewHolder = new SearchViewHolder(parent);
        } else {
            viewHolder = new CompanyViewHolder(parent);
        }
        return viewHolder;
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        ItemViewHolder viewHolder;
        if (itemType == TYPE_CHILD_NO_DATA) {
            viewHolder = new WorksheetEmptyViewHolder(parent);
        } else {
            viewHolder = new WorksheetViewHolder(parent);
        }
        return viewHolder;
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int parentsPosition) {
        // The company entry is looked up with the shifted index, but the click position passed on
        // is the raw section number.
        if (viewHolder instanceof CompanyViewHolder) {
            ((CompanyViewHolder)viewHolder).bind(mCompanyData.get(mInSearch?parentsPosition:parentsPosition-1), parentsPosition);
        } else if (viewHolder instanceof SearchViewHolder) {
            ((SearchViewHolder)viewHolder).bind(parentsPosition);
        }
    }

    @Override
    public void onBindItemViewHolder(ItemViewHolder viewHolder, int parentsPosition, int itemPosition) {
        // Worksheet rows receive the shifted company index, while the empty placeholder receives
        // the raw section number.
        if (viewHolder instanceof WorksheetViewHolder) {
            ((WorksheetViewHolder)viewHolder).bind(mCompanyData.get(mInSearch?parentsPosition:parentsPosition-1).mWorkSheets.get(itemPosition), mInSearch?parentsPosition:parentsPosition-1, itemPosition);
        } else if (viewHolder instanceof WorksheetEmptyViewHolder) {
            ((WorksheetEmptyViewHolder)viewHolder).bind(parentsPosition, itemPosition);
        }
    }

    @Override
    public int getSectionHeaderViewType(int section) {
        // The search header exists only outside search mode, and only as section 0.
        if (!mInSearch && section == 0) {
            return TYPE_PARENT_SEARCH;
        }
        return TYPE_PARENT_NORMAL;
    }

    @Override
    public int getSectionItemViewType(int section, int position) {
        WorkSheetsOfCompanyData companyData = mCompanyData.get(mInSearch?section:section-1);
        // A null or empty worksheet list makes the section's single item the placeholder type,
        // matching the count of 1 from getSectionItemCount.
        if (companyData.mWorkSheets == null || companyData.mWorkSheets.isEmpty()) {
            return TYPE_CHILD_NO_DATA;
        }
        return TYPE_CHILD_NORMAL;
    }

    public void setClickListener(WorksheetClickListener listener) {
        mClickListener = listener;
    }

    @Override
    public int getSectionCount() {
        // With 3 companies this gives 3 sections in search mode and 4 otherwise; a null list gives
        // 0 or just the search header.
        if (mInSearch) {
            return mCompanyData != null ? mCompanyData.size() : 0;
        }
        return mCompanyData != null ? (1 + mCompanyData.size()) : 1;
    }

    @Override
    public int getSectionItemCount(int section) {
        int itemCount = 0;
        int sectionType = getSectionHeaderViewType(section);
        // The search header section never has items.
        if (sectionType == TYPE_PARENT_SEARCH) {
            return itemCount;
        }
        if (mCompanyData != null) {
            WorkSheetsOfCompanyData companyData = mCompanyData.get(!mInSearch?section-1:section);
            // An expanded, loaded company with 5 worksheets gives 5 items and one with none gives
            // 1 placeholder; a collapsed or not-yet-loaded company gives 0.
            if (companyData.isExpanded && companyData.isLoadedData) {
                itemCount = companyData.mWorkSheets == null || companyData.mWorkSheets.isEmpty() ? 1 : companyData.mWorkSheets.size();
            }
        }
        return itemCount;
    }

    public void setInSearch(boolean inSearch) {
        mInSearch = inSearch;
        // Toggling the mode shifts every section index by one, so all sections are refreshed.
        notifyAllSectionsDataSetChanged();
    }

    /**
     * Header row for one company, showing its name and either an expand arrow or a loading
     * spinner.
     */
    class CompanyViewHolder extends HeaderViewHolder {

        @BindView(R.id.tv_company_name)
        TextView mTvCompanyName;
        @BindView(R.id.iv_expand_flag)
        ImageView mIvExpandFlag;
        @BindView(R.id.pb_loading)
        ProgressBar mPbLoading;

        public CompanyViewHolder(ViewGroup parent) {
            super(mInflater.inflate(R.layout.item_worksheet_company2, parent, false));
            ButterKnife.bind(this, itemView);
        }

        public void bind(WorkSheetsOfCompanyData companyData, final int parentsPosition){
            //公司信息
            if (companyData.isTop) {
                mTvCompanyName.setText(mContext.getString(R.string.top_work_sheet));
            } else {
                if (!companyData.mCompany.isEnabled()) {
                    // For a disabled company the suffix is appended, and the gray span runs from
                    // the first '(' in the combined text to its end.
                    SpannableStringBuilder builder = new SpannableStringBuilder(companyData.mCompany.companyName + mContext.getString(R.string.bracket_due));
                    ForegroundColorSpan grayForegroundSpan = new ForegroundColorSpan(Color.GRAY);
                    builder.setSpan(grayForegroundSpan, builder.toString().indexOf("("), builder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    mTvCompanyName.setText(builder);
                } else {
                    mTvCompanyName.setText(companyData.mCompany.companyName);
                }
            }
            // Search results show neither arrow nor spinner; otherwise the spinner replaces the
            // arrow while loading, and the arrow image reflects isExpanded.
            if (companyData.isSearchData) {
                mIvExpandFlag.setVisibility(View.GONE);
                mPbLoading.setVisibility(View.GONE);
            } else {
                //是否在加载中
                if (companyData.isLoading) {
                    mIvExpandFlag.setVisibility(View.GONE);
                    mPbLoading.setVisibility(View.VISIBLE);
                } else {
                    mPbLoading.setVisibility(View.GONE);
                    mIvExpandFlag.setVisibility(View.VISIBLE);
                    mIvExpandFlag.setImageResource(companyData.isExpanded?R.drawable.btn_task_detail_drop_down:R.drawable.btn_task_detail_drop_down2);
                }
            }
            // A click reports the raw section number, so outside search mode company index 0
            // arrives as 1.
            RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mClickListener != null) {
                        mClickListener.companyClick(parentsPosition);
                    }
                }
            });
        }
    }

    /**
     * Row for one worksheet: its title, plus the charge account's avatar when there is one.
     */
    class WorksheetViewHolder extends ItemViewHolder {

        @BindView(R.id.imageView)
        ImageView mImageView;
        @BindView(R.id.tv_work_sheet_title)
        TextView mTvWorkSheetTitle;
        @BindView(R.id.ll_item_project_title)
        LinearLayout mLlItemProjectTitle;
        @BindView(R.id.iv_avatar)
        ImageView mIvAvatar;

        public WorksheetViewHolder(ViewGroup parent) {
            super(mInflater.inflate(R.layout.item_worksheet, parent, false));
            ButterKnife.bind(this, itemView);
        }

        public void bind(WorkSheet workSheet, final int parentsPosition, final int itemPosition) {
            mTvWorkSheetTitle.setText(workSheet.name);
            // Both click and long click report the company index and the worksheet's position in
            // that company's list; the long click also passes the row view.
            RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mClickListener != null) {
                        mClickListener.worksheetClick(parentsPosition,itemPosition);
                    }
                }
            });
            RxViewUtil.longClicks(itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mClickListener != null) {
                        mClickListener.worksheetLongClick(itemView,parentsPosition,itemPosition);
                    }
                }
            });
            // Without a charge account the avatar is hidden; otherwise it loads as a circle with
            // default_avatar as the placeholder.
            if (workSheet.mChargeAccount != null) {
                mIvAvatar.setVisibility(View.VISIBLE);
                ImageLoader.displayCircleImage(mContext, workSheet.mChargeAccount.avatar, R.drawable.default_avatar, mIvAvatar);
            } else {
                mIvAvatar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The one placeholder row of a loaded, expanded company that has no worksheets.
     */
    class WorksheetEmptyViewHolder extends ItemViewHolder {

        public WorksheetEmptyViewHolder(ViewGroup parent) {
            super(mInflater.inflate(R.layout.item_worksheet_empty, parent, false));
            ButterKnife.bind(this, itemView);
        }

        public void bind(final int parentsPosition, final int itemPosition) {
            // A click reports the raw section number and the item position, which is 0 because the
            // placeholder is the section's only item.
            RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mClickListener != null) {
                        mClickListener.emptyWorksheetClick(parentsPosition, itemPosition);
                    }
                }
            });
        }
    }

    /**
     * Section 0 header outside search mode; it binds no views.
     */
    class SearchViewHolder extends HeaderViewHolder {

        public SearchViewHolder(ViewGroup parent) {
            super(mInflater.inflate(R.layout.item_worksheet_search_head, parent, false));
        }

        public void bind(final int parentsPosition){
            // A click reuses companyClick with the section number, which is 0 here, so a listener
            // tells it apart from a company row by that position.
            RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mClickListener != null) {
                        mClickListener.companyClick(parentsPosition);
                    }
                }
            });
        }
    }
}

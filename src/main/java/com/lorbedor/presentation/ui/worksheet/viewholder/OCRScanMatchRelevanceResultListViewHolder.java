/*
 * A list row showing one OCR-matched worksheet control and the related-record rows found for it.
 * The constructor inflates the row, binds its views, wires a whole-row click that toggles the
 * control's selection, and sets up a nested list fed by SelectedOcrRelevanceRowAdapter. bind picks
 * which of the spinner, nested rows and tip text are visible, using the control's loading status,
 * search result list and selected records. Taps on the tip go through selectRow to the
 * row-selection listener.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorkSheetOcrControl;
import com.lorbedor.presentation.ui.worksheet.adapter.OCRScanMatchResultListAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectedOcrRelevanceRowAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

import rx.functions.Action1;

public class OCRScanMatchRelevanceResultListViewHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;
    @BindView(R.id.ll_selected_row)
    LinearLayout mLlSelectedRow;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.ll_bg)
    LinearLayout mLlBg;


    private final OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private final OCRScanMatchResultListAdapter.OnSelectRelevanceRowClickListener mOnSelectRelevanceRowClickListener;
    /**
     * The control most recently passed to bind. The row click handler toggles and rebinds it, so
     * bind must have run before the row is clicked.
     */
    private WorkSheetOcrControl mControl;

    /**
     * 8 dp converted to pixels once here. It is used as the tip's top margin when chosen rows are
     * shown above the tip.
     */
    private final int mTopMargin;

    private final SelectedOcrRelevanceRowAdapter mAdapter;

    public OCRScanMatchRelevanceResultListViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener, OCRScanMatchResultListAdapter.OnSelectRelevanceRowClickListener onSelectRelevanceRowClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ocr_scan_match_relevance_list, parent, false));
        ButterKnife.bind(this, itemView);
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
        mOnSelectRelevanceRowClickListener = onSelectRelevanceRowClickListener;
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Flips the flag on the shared control object, then rebinds at once so the check
                // mark and background match it before the listener is told. The position passed is
                // the current layout position.
                mControl.mIsSelected = !mControl.mIsSelected;
                bind(mControl);
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });

        mTopMargin = DisplayUtil.dp2Px(8);

        // The nested list needs a vertical linear layout manager before it can lay out the related
        // rows.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext()));
        mAdapter = new SelectedOcrRelevanceRowAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    public void bind(final WorkSheetOcrControl control) {
        mControl = control;
        mTvControlName.setText(control.mControlName);
        mIvSelected.setVisibility(control.mIsSelected ? View.VISIBLE : View.INVISIBLE);
        // Selected rows get a fixed ARGB tint parsed from the string; other rows get the white
        // color resource.
        mLlBg.setBackgroundColor(control.mIsSelected ? Color.parseColor("#112196F3") : ResUtil.getColorRes(R.color.white));

        // Status 0 shows only the spinner and status 1 shows results. Any other value leaves the
        // views as the previous bind left them.
        if (control.mRelevanceRowLoadingStatus == 0) {
            mProgressBar.setVisibility(View.VISIBLE);
            mLlSelectedRow.setVisibility(View.GONE);
            mTvTips.setVisibility(View.GONE);
        } else if (control.mRelevanceRowLoadingStatus == 1) {
            // A null or empty search result shows the grey no-match tip with its margins reset to
            // zero and hides the nested rows.
            if (control.mSearchRelevlaceRowsList == null || control.mSearchRelevlaceRowsList.isEmpty()) {
                mProgressBar.setVisibility(View.GONE);
                mLlSelectedRow.setVisibility(View.GONE);
                mTvTips.setVisibility(View.VISIBLE);
                mTvTips.setTextColor(ResUtil.getColorRes(R.color.gray_link_bg));
                mTvTips.setText(R.string.no_match_content);
                ((ViewGroup.MarginLayoutParams) mTvTips.getLayoutParams()).setMargins(0, 0, 0, 0);
            } else {
                // Exactly one match is put straight into the nested list with no prompt shown.
                if (control.mSearchRelevlaceRowsList.size() == 1) {
                    mProgressBar.setVisibility(View.GONE);
                    mLlSelectedRow.setVisibility(View.VISIBLE);
                    mTvTips.setVisibility(View.GONE);
                    mTvTips.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
                    mAdapter.setDataList(control.mSearchRelevlaceRowsList);
                } else if (control.mSearchRelevlaceRowsList.size() > 1) {
                    // Several matches with nothing chosen yet show only the prompt tip, and
                    // tapping it asks the listener to pick a row. For example, three matches with
                    // an empty mSelectedRecords land here.
                    if (control.mSelectedRecords == null || control.mSelectedRecords.isEmpty()) {
                        mProgressBar.setVisibility(View.GONE);
                        mLlSelectedRow.setVisibility(View.GONE);
                        mTvTips.setVisibility(View.VISIBLE);
                        ((ViewGroup.MarginLayoutParams) mTvTips.getLayoutParams()).setMargins(0, 0, 0, 0);
                        mTvTips.setText(R.string.more_scan_items_click_select);
                        mTvTips.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));

                        // Taps on the tip hand the control captured by this bind to selectRow.
                        RxViewUtil.clicks(mTvTips).subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                selectRow(control);
                            }
                        });

                    } else {
                        // Several matches with records already chosen put those records in the
                        // nested list. The tip sits below them, pushed down by mTopMargin, and
                        // offers a reselect through the same listener. For example, three matches
                        // with one chosen record show that record plus the reselect tip.
                        mProgressBar.setVisibility(View.GONE);
                        mLlSelectedRow.setVisibility(View.VISIBLE);
                        mTvTips.setVisibility(View.VISIBLE);
                        ((ViewGroup.MarginLayoutParams) mTvTips.getLayoutParams()).setMargins(0, mTopMargin, 0, 0);
                        mTvTips.setText(R.string.reselect);
                        RxViewUtil.clicks(mTvTips).subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                selectRow(control);
                            }
                        });
                        mTvTips.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
                        mAdapter.setDataList(control.mSelectedRecords);
                    }
                }
            }
        }

    }

    /**
     * Does nothing when no row-selection listener was given.
     */
    private void selectRow(WorkSheetOcrControl control) {
        if (mOnSelectRelevanceRowClickListener != null) {
            mOnSelectRelevanceRowClickListener.onSelectRelevanceClick(control);
        }
    }
}

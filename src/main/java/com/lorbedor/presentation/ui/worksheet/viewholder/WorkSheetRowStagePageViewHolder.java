/*
 * Renders one column of a board-like worksheet view: a header with the stage's label and total
 * record count, above a vertical list of that stage's records. The constructor inflates the card,
 * sizes it and wires a BaseItemAdapter whose single manager draws WorksheetRecordListEntity rows.
 * bind then feeds a WorkSheetRowStage into that adapter, sets outer margins from the column
 * position, arms paging once and picks a header layout by the grouping control's mType. The
 * current stage is kept in mStage, so the load-more callback asks for more of whichever stage the
 * holder is showing at that moment.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.freelib.multiitem.adapter.BaseItemAdapter;
import com.freelib.multiitem.listener.OnLoadMoreListener;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowStage;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRowStagePageAdapter;
import com.lorbedor.presentation.ui.worksheet.widget.BaseLoadMoreHolderMnager;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;

public class WorkSheetRowStagePageViewHolder extends RecyclerView.ViewHolder {

    // Bound by WorkSheetRowStagePageViewHolder$$ViewBinder
    LinearLayout mLlStageNameContainer;
    TextView mTvRowCount;
    RecyclerView mRecyclerViewRow;
    LinearLayout mRootLayout;

    private final Context mContext;
    private final BaseItemAdapter mAdapter;
    private final WorkSheetView mWorkSheetView;
    private final WorkSheetRowStagePageAdapter.OnRecordClickListener mOnRecordClickListener;
    private final WorkSheetStageViewRecordDataRvManager mRvManager;
    private WorkSheetRowStage mStage;
    /**
     * Guards enableLoadMore so paging is attached at most once per holder; a recycled holder keeps
     * it for later stages, and the callback checks hasMoreData itself.
     */
    private boolean loadMoreIsSet;

    public WorkSheetRowStagePageViewHolder(ViewGroup parent, WorkSheetView workSheetView, WorkSheetRowStagePageAdapter.OnRecordClickListener onRecordClickListener, boolean isLandSpace, String appId, int outPos) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_stage_page, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        // Card width is the screen width minus 24dp on each side; for example, a 1080px screen at
        // density 3 gives 1080 - 144 = 936px. In landscape this is replaced just below by a fixed
        // 324dp.
        mRootLayout.getLayoutParams().width = DisplayUtil.getScreenWidthPixel() - DisplayUtil.dp2Px(24) * 2;
        mWorkSheetView = workSheetView;
        mOnRecordClickListener = onRecordClickListener;
        if (isLandSpace) {
            mRootLayout.getLayoutParams().width = DisplayUtil.dp2Px(324);
        }
        mRecyclerViewRow.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new BaseItemAdapter();
        // getLayoutPosition is read before the holder has any adapter position, so the manager's
        // real outer position is supplied later by setOutPos in bind.
        mRvManager = new WorkSheetStageViewRecordDataRvManager(getLayoutPosition(), mContext, workSheetView, onRecordClickListener, mRecyclerViewRow, appId, false);
        mAdapter.register(WorksheetRecordListEntity.class, mRvManager);
        mRecyclerViewRow.setAdapter(mAdapter);
    }

    /**
     * Called for each adapter position after construction; position and end choose the outer
     * margins, so only the first and last columns get an 18dp gap at the screen edge.
     */
    public void bind(final WorkSheetRowStage stage, WorksheetTemplateControl viewGroupControl, int position, boolean end) {
        mRvManager.setOutPos(position);
        mStage = stage;
        if (position == 0) {
            // dp24 holds 18dp in pixels. The second setMargins call is the one that takes effect:
            // a left gap always, and a right gap only when this first column is also the end.
            int dp24 = DisplayUtil.dp2Px(18);
            ((ViewGroup.MarginLayoutParams) mRootLayout.getLayoutParams()).setMargins(dp24, 0, 0, 0);
            ((ViewGroup.MarginLayoutParams) mRootLayout.getLayoutParams()).setMargins(dp24, 0, end ? dp24 : 0, 0);
        } else if (end) {
            int dp24 = DisplayUtil.dp2Px(18);
            ((ViewGroup.MarginLayoutParams) mRootLayout.getLayoutParams()).setMargins(0, 0, dp24, 0);
        } else {
            ((ViewGroup.MarginLayoutParams) mRootLayout.getLayoutParams()).setMargins(0, 0, 0, 0);
        }
        // The adapter is reused across rebinds of the holder, so replacing its items here drops
        // the rows of the previously bound stage.
        mAdapter.setDataItems(stage.rowDatas);
        try {
            // Marks paging as finished when the stage has no more data; adapter exceptions are
            // only logged, so a failure here does not abort the rest of the bind.
            mAdapter.setLoadCompleted(!mStage.hasMoreData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mStage != null && mStage.hasMoreData && !loadMoreIsSet) {
            mAdapter.enableLoadMore(new BaseLoadMoreHolderMnager(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // mStage is read when the footer fires, not when the listener was created, so
                    // the request targets the stage currently bound to this recycled holder.
                    if (mOnRecordClickListener != null && mStage.hasMoreData) {
                        mOnRecordClickListener.onLoadMore(mStage);
                    }
                }
            }));
            loadMoreIsSet = true;
        }
        try {
            // Applied again after enableLoadMore may have run, so the newly attached load-more
            // footer also reflects stage.hasMoreData.
            mAdapter.setLoadCompleted(!stage.hasMoreData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mTvRowCount.setText(String.valueOf(stage.totalNum));
        if (viewGroupControl != null) {
            // Header views are inflated with attachToRoot true, so clearing first keeps a recycled
            // holder from stacking the previous stage's label next to the new one.
            mLlStageNameContainer.removeAllViews();
            switch (viewGroupControl.mType) {
                // Types 9, 10 and 11 look up the option whose key equals kanBanKey; when no option
                // matches, the name is empty and the label gets the uncoloured style.
                case 9:
                case 10:
                case 11:
                    if (isNotValueStage(stage)) {
                        setNotSpecified();
                    } else {
                        String optionName = getOptionNameByKey(stage.kanBanKey, viewGroupControl.mOptions);
                        TaskProjectOption taskProjectOption = getOptionByKey(stage.kanBanKey, viewGroupControl.mOptions);
                        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_worksheet_stage_radio_option_name, mLlStageNameContainer, true);
                        final TextView mTvName = view.findViewById(R.id.tv_name);
                        mTvName.setText(optionName);
                        mTvName.setBackground(mContext.getResources().getDrawable(R.drawable.bg_worksheet_option_value));
                        if (taskProjectOption != null) {
                            // Option colours are shown only when mEnumDefault2 is 1 and the option
                            // has a colour string; the text is then text_main on a light
                            // background and white on a dark one.
                            if (viewGroupControl.mEnumDefault2 == 1) {
                                if (!TextUtils.isEmpty(taskProjectOption.color)) {
                                    mTvName.setTextColor(getColor(R.color.white));
                                    setHasColorOption(mTvName.getBackground(), Color.parseColor(taskProjectOption.color));
                                    if (WorkSheetControlUtils.isLightColor(taskProjectOption.color)) {
                                        mTvName.setTextColor(mContext.getResources().getColor(R.color.text_main));
                                    } else {
                                        mTvName.setTextColor(mContext.getResources().getColor(R.color.white));
                                    }
                                } else {
                                    setNoColorOption(mTvName);
                                }
                            } else {
                                setNoColorOption(mTvName);
                            }
                        } else {
                            setNoColorOption(mTvName);
                        }
                    }
                    break;
                case 26:
                    // Type 26 keeps the member as JSON in stageName, which is parsed into a
                    // Contact to show its full name and avatar; an empty stageName leaves the
                    // inflated row blank.
                    if (isNotValueStage(stage)) {
                        setNotSpecified();
                    } else {
                        View view = LayoutInflater.from(mContext).inflate(R.layout.item_worksheet_stage_member_name, mLlStageNameContainer, true);
                        TextView mTvName = view.findViewById(R.id.tv_name);
                        ImageView mIvAvatar = view.findViewById(R.id.iv_avatar);
                        if (!TextUtils.isEmpty(stage.stageName)) {
                            Contact contact = new Gson().fromJson(stage.stageName, Contact.class);
                            if (contact != null) {
                                mTvName.setText(contact.fullName);
                                ImageLoader.displayImageWithGlideNoPlaceholderAndError(
                                        mContext,
                                        contact.avatar,
                                        mIvAvatar
                                );
                            }
                        }
                    }
                    break;
                case 28:
                    // Type 28 shows stageName as it is when mEnumDefault is 1. Otherwise kanBanKey
                    // is parsed as an integer into relation_grade_seek_bar, so key "3" formats
                    // with 3; a non-numeric key is only logged and leaves the layout's default
                    // grade text.
                    if (viewGroupControl.mEnumDefault == 1) {
                        if (isNotValueStage(stage)) {
                            setNotSpecified();
                        } else {
                            View view = LayoutInflater.from(mContext).inflate(R.layout.item_worksheet_stage_grade, mLlStageNameContainer, true);
                            TextView mTvGrade = view.findViewById(R.id.tv_grade);
                            try {
                                mTvGrade.setText(stage.stageName);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        if (isNotValueStage(stage)) {
                            setNotSpecified();
                        } else {
                            View view = LayoutInflater.from(mContext).inflate(R.layout.item_worksheet_stage_grade, mLlStageNameContainer, true);
                            TextView mTvGrade = view.findViewById(R.id.tv_grade);
                            try {
                                mTvGrade.setText(mContext.getString(R.string.relation_grade_seek_bar, Integer.parseInt(stage.kanBanKey)));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                case 29:
                    if (isNotValueStage(stage)) {
                        setNotSpecified();
                    } else {
                        // Type 29 shows stageName as plain text; any other mType leaves the header
                        // empty after the clear above.
                        View view = LayoutInflater.from(mContext).inflate(R.layout.item_worksheet_stage_relevance_name, mLlStageNameContainer, true);
                        TextView mTvName = view.findViewById(R.id.tv_name);
                        mTvName.setText(stage.stageName);
                    }
                    break;
            }
        }
    }

    /**
     * Reuses the option layout with the main text colour and no background to show the
     * not_specified string for stages whose key is "-1".
     */
    private void setNotSpecified() {
        View noSpecialView = LayoutInflater.from(mContext).inflate(R.layout.layout_worksheet_stage_radio_option_name, mLlStageNameContainer, true);
        final TextView mTvNoName = noSpecialView.findViewById(R.id.tv_name);
        mTvNoName.setTextColor(getColor(R.color.text_main));
        mTvNoName.setText(R.string.not_specified);
        mTvNoName.setBackground(null);
    }

    /**
     * Appends one star view per unit of the numeric key, so "3" adds three stars; zero, negative
     * or non-numeric keys add nothing, and a non-numeric key is only logged.
     */
    private void addStartByKeyNum(String key) {
        try {
            final Integer num = Integer.parseInt(key);
            if (num > 0) {
                for (int i = 0; i < num; i++) {
                    final View view = LayoutInflater.from(mContext).inflate(R.layout.item_worksheet_stage_one_star, mLlStageNameContainer, false);
                    mLlStageNameContainer.addView(view);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tints the background through ImageUtil; exceptions are logged, so a background that cannot
     * be tinted leaves the label as it was.
     */
    private void setHasColorOption(Drawable backgroundDrawable, int color) {
        try {
            ImageUtil.changeDrawableColor(backgroundDrawable, color);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uncoloured style: main text colour with the background tinted transparent.
     */
    private void setNoColorOption(TextView mTvName) {
        mTvName.setTextColor(getColor(R.color.text_main));
        setHasColorOption(mTvName.getBackground(), getColor(R.color.transparent));
    }

    /**
     * Linear search that returns the first option with a matching key, or null when options is
     * null or has no match; getOptionNameByKey below works the same way but returns the value, or
     * "".
     */
    private TaskProjectOption getOptionByKey(String key, ArrayList<TaskProjectOption> options) {
        if (options != null) {
            for (TaskProjectOption taskProjectOption : options) {
                if (taskProjectOption.key.equals(key)) {
                    return taskProjectOption;
                }
            }
        }
        return null;
    }

    private String getOptionNameByKey(String key, ArrayList<TaskProjectOption> options) {
        if (options != null) {
            for (TaskProjectOption taskProjectOption : options) {
                if (taskProjectOption.key.equals(key)) {
                    return taskProjectOption.value;
                }
            }
        }
        return "";
    }

    private int getColor(int colorRes) {
        return mContext.getResources().getColor(colorRes);
    }

    /**
     * A kanBanKey of "-1" marks a stage with no value, which every mType branch renders through
     * setNotSpecified.
     */
    private boolean isNotValueStage(WorkSheetRowStage stage) {
        return stage.kanBanKey.equals("-1");
    }
}

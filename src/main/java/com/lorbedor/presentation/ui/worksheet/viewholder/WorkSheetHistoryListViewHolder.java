/*
 * Renders one worksheet record as a card row in a RecyclerView and adapts the card to the settings
 * of the current WorkSheetView. The constructor inflates one of two item layouts, binds the views,
 * wires a long-click callback and a horizontal list for the record's shown controls, and hides
 * value rows according to viewType. bind reorders the cover and text blocks, sets the margins and
 * the selection marker, and posts the single-checkbox control; it then calls setCommonData, which
 * fills in the title, the status flags, the shown controls, the abstract and the cover image.
 * bindSearchData reuses setCommonData for search results. mWorkSheetView is shared state that each
 * bind replaces, and the posted runnables read it when they run.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetHistoryListAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRowItemShowControlsAdapter;
import com.lorbedor.presentation.ui.worksheet.widget.RecordListItemView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class WorkSheetHistoryListViewHolder extends RecyclerView.ViewHolder {

    /**
     * Holds the cover block and ll_container as its first two children; bind detaches them and
     * adds them back in the order the view setting asks for.
     */
    public LinearLayout mClRoot;
    CardView mCard;
    DrawableBoundsTextView mTvTitle;
    ImageView mIvCover;
    RelativeLayout mRlCover;
    ImageView mIvSelected;
    /**
     * Lists the record's shown controls; setCommonData may replace its layout manager on each
     * bind.
     */
    RecyclerView mRlShowControls;
    FrameLayout mFlEditTag;
    /**
     * Not set by the view binder: the constructor looks it up by hand, and it is null when the
     * inflated layout has no tv_record_size, so every use checks for null.
     */
    TextView mTvRecordSize;
    LinearLayout mLlImage;
    TextView mTvAbstract;
    RelativeLayout mRootView;
    LinearLayout mLlValue;
    LinearLayout mLlSubControl;
    TextView mTvSubTitle;
    RecordListItemView mTvSubValue;
    LinearLayout mLlThirdControl;
    TextView mTvThirdTitle;
    RecordListItemView mTvThirdValue;
    LinearLayout mLlFourControl;
    TextView mTvFourTitle;
    RecordListItemView mTvFourValue;
    /**
     * Created once per holder and given a new list on each bind.
     */
    private final WorkSheetRowItemShowControlsAdapter mShowControlsAdapter;
    /**
     * dp2Px(96); used as the minimum card height for coverType 2 and 3, and as the cover width for
     * coverType 1.
     */
    private final int mRootMinHeight;
    /**
     * Replaced on every bind; posted runnables read the value current when they run, not the one
     * current when they were posted.
     */
    private WorkSheetView mWorkSheetView;
    private final int mIvCirclePadding;
    /**
     * Cover size for coverType 2 and 3: dp2Px(92) minus the margin on both sides. If dp2Px gave
     * 184 for 92 and 20 for 10, this would be 144.
     */
    private final int mIvCircleWidth;
    /**
     * Inner padding of the cover for coverType 2 and 3, which leaves a one-unit ring of the
     * background shape showing around the image.
     */
    final int ivpadding = DisplayUtil.dp2Px(1);
    CheckBox mCbChekbox;
    LinearLayout mLlCheckBoxControl;
    View mViewLine;
    ImageView mIvTop;
    RelativeLayout mLlImageTop;
    LinearLayout mLlContainer;
    LinearLayout mLlAttachmentCount;
    TextView mTvAttachmentCountLeftRight;
    LinearLayout mLlAttachmentCountLeftRight;
    TextView mTvAttachmentCount;
    /**
     * Selection-mode flag from the last bind; when it is true, setCommonData removes the cover's
     * click listener.
     */
    private boolean mShowCheck;
    /**
     * Passed on to cover image loading together with the record and the view.
     */
    private final String mAppId;
    /**
     * Receives clicks on the single-checkbox control, with the layout position, the control and
     * the record; may be null.
     */
    private final WorkSheetHistoryListAdapter.OnCardCheckBoxClickListener mOnCardCheckBoxClickListener;
    private final Context mContext;

    /**
     * showTitle picks which of the two item layouts to inflate. viewType decides how many value
     * rows stay visible: 1 shows the title only, 2 adds the second row, 3 adds the third row, and
     * any other value keeps all rows.
     */
    public WorkSheetHistoryListViewHolder(ViewGroup parent, boolean showTitle, int viewType, WorkSheetView workSheetView, String appId, OnRecyclerItemLongClickListener onRecyclerItemLongClickListener, WorkSheetHistoryListAdapter.OnCardCheckBoxClickListener onCardCheckBoxClickListener) {
        super(showTitle ? LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_title_histroy_v2, parent, false) : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_histroy_v2, parent, false));

        // Must run before any bound field is used below, because it fills those fields through the
        // view binder.
        ButterKnife.bind(this, itemView);

        mContext = parent.getContext();

        mWorkSheetView = workSheetView;

        mIvCirclePadding = DisplayUtil.dp2Px(10);
        mIvCircleWidth = DisplayUtil.dp2Px(92) - mIvCirclePadding * 2;
        mRootMinHeight = DisplayUtil.dp2Px(96);
        mOnCardCheckBoxClickListener = onCardCheckBoxClickListener;

        mTvRecordSize = itemView.findViewById(R.id.tv_record_size);

        // A long press anywhere on the card reports the current layout position; with a null
        // listener the press does nothing.
        RxViewUtil.longClicks(itemView).subscribe(aVoid -> {
            if (onRecyclerItemLongClickListener != null) {
                onRecyclerItemLongClickListener.onItemLongClick(itemView, getLayoutPosition());
            }
        });

        // Horizontal by default; setCommonData may replace this manager on each bind.
        mRlShowControls.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mShowControlsAdapter = new WorkSheetRowItemShowControlsAdapter();
        mRlShowControls.setAdapter(mShowControlsAdapter);

        switch (viewType) {
            case 1:
                //只展示标题
                mLlSubControl.setVisibility(View.GONE);
                mLlThirdControl.setVisibility(View.GONE);
                mLlFourControl.setVisibility(View.GONE);
                // With only the title shown, the root padding is set to zero.
                mClRoot.setPadding(0, 0, 0, 0);
                break;
            case 2:
                //显示二级文案
                mLlThirdControl.setVisibility(View.GONE);
                mLlFourControl.setVisibility(View.GONE);
                break;
            case 3:
                //显示二级三级文案
                mLlFourControl.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        mAppId = appId;
    }

    /**
     * The holder is recycled, so this resets the layout order, margins, checkbox row and selection
     * styling a previous record may have left. isPreviewGallery selects the stage control list and
     * the hint abstract.
     */
    public void bind(final WorksheetRecordListEntity recordListEntity, int size, boolean showCheck, WorkSheetView workSheetView, boolean isPreviewGallery) {
        // Stored first, because the reordering below and the posted checkbox block both read the
        // field.
        mWorkSheetView = workSheetView;
        // Gallery cards outside the preview have no margins; every other case gets dp2Px(12) on
        // both sides and dp2Px(8) at the bottom.
        if (workSheetView != null && workSheetView.isGallery() && !isPreviewGallery) {
            ((ViewGroup.MarginLayoutParams) mCard.getLayoutParams()).setMargins(0, 0, 0, 0);
        } else {
            ((ViewGroup.MarginLayoutParams) mCard.getLayoutParams()).setMargins(DisplayUtil.dp2Px(12), 0, DisplayUtil.dp2Px(12), DisplayUtil.dp2Px(8));
        }
        //先赋值Layout根据标识进行调整位置

        try {
            // The first two children arrive in whatever order the previous bind left them.
            // Swapping so that child1 is never ll_container makes the order known before the views
            // are added back.
            View child1 = mClRoot.getChildAt(0);
            View child2 = mClRoot.getChildAt(1);
            View child3 = null;

            View child4 = mLlImage.findViewById(R.id.view_line);
            View child5 = mLlImage.findViewById(R.id.rl_cover);
            // Both blocks are detached and added back in the required order. Any exception is only
            // printed and the rest of bind still runs, so the children may be left only partly
            // added.
            mClRoot.removeAllViews();
            // With coverposition "1", the block other than ll_container goes first and rl_cover
            // comes before the divider line. Any other value, or no setting at all, puts
            // ll_container first and the line before rl_cover.
            if (mWorkSheetView != null && mWorkSheetView.hasWorkSheetAdvanceSetting() && !TextUtils.isEmpty(mWorkSheetView.mWorkSheetViewAdvanceSetting.coverposition) && mWorkSheetView.mWorkSheetViewAdvanceSetting.coverposition.equals("1")) {
                if (child1.getId() == R.id.ll_container) {
                    child3 = child1;
                    child1 = child2;
                    child2 = child3;
                }
                mClRoot.addView(child1);
                mClRoot.addView(child2);
                mLlImage.removeAllViews();
                mLlImage.addView(child5);
                mLlImage.addView(child4);

            } else {
                // Same normalization as in the branch above, so that child2 is ll_container when
                // it is added first.
                if (child1.getId() == R.id.ll_container) {
                    child3 = child1;
                    child1 = child2;
                    child2 = child3;
                }
                mClRoot.addView(child2);
                mClRoot.addView(child1);
                mLlImage.removeAllViews();
                mLlImage.addView(child4);
                mLlImage.addView(child5);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //单个复选框控件在任意视图中，在图片上面的checkbox！！！


        mLlCheckBoxControl.setVisibility(View.GONE);
        // Posted, so it runs after setCommonData below has finished and after the pending layout
        // pass. It reads mWorkSheetView and the record as they are at that time.
        mIvCover.post(() -> {
            if (mWorkSheetView != null) {
                refreshIvParams();
                if (mWorkSheetView.hasWorkSheetAdvanceSetting() && !TextUtils.isEmpty(mWorkSheetView.mWorkSheetViewAdvanceSetting.checkradioid)) {
                    // checkradioid names the control shown as a checkbox on the card; the row
                    // appears only when the record contains that control.
                    WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(recordListEntity.mAllControls, mWorkSheetView.mWorkSheetViewAdvanceSetting.checkradioid);
                    if (control != null) {
                        mLlCheckBoxControl.setVisibility(View.VISIBLE);
                        // Called before mCanEditable is read below, which sets whether the box and
                        // its row are enabled.
                        control.parseFiledPermission(2);
                        mCbChekbox.setEnabled(control.mCanEditable);
                        mLlCheckBoxControl.setEnabled(control.mCanEditable);
                        // Only the value "1" counts as checked; null, empty or any other value
                        // leaves the box clear.
                        if (!TextUtils.isEmpty(control.value) && "1".equals(control.value)) {
                            mCbChekbox.setChecked(true);
                        } else {
                            mCbChekbox.setChecked(false);
                        }
                        if (control.mCanEditable) {
                            // Only an editable control gets a click handler; each click passes the
                            // current layout position along with the control and the record
                            // captured for this bind.
                            RxViewUtil.clicks(mLlCheckBoxControl).subscribe(new Action1<Void>() {
                                @Override
                                public void call(Void aVoid) {
                                    if (mOnCardCheckBoxClickListener != null) {
                                        mOnCardCheckBoxClickListener.onCardCheckBoxClick(getLayoutPosition(), control, recordListEntity);
                                    }
                                }
                            });
                        }
                    } else {
                        mLlCheckBoxControl.setVisibility(View.GONE);
                    }
                } else {
                    mLlCheckBoxControl.setVisibility(View.GONE);
                }
            }
        });


        // Kept for setCommonData, which drops the cover click listener while selection mode is on.
        mShowCheck = showCheck;
        mWorkSheetView = workSheetView;
        mLlValue.setVisibility(View.GONE);

        // size is shown through the num_record string whenever the layout holds the count view.
        if (mTvRecordSize != null) {
            mTvRecordSize.setText(itemView.getContext().getString(R.string.num_record, size + ""));
        }

        //设置正常信息
        setCommonData(recordListEntity, isPreviewGallery);

        // The marker shows whenever selection mode is on. The blue border and blue icon appear
        // only when selection mode is on and the record is checked, so a checked record outside
        // selection mode shows neither.
        mIvSelected.setVisibility(showCheck ? View.VISIBLE : View.GONE);
        mClRoot.setBackground(showCheck && recordListEntity.isChecked() ? mContext.getResources().getDrawable(R.drawable.shape_3_white_blue_boder) : null);
        mIvSelected.setImageResource(showCheck && recordListEntity.isChecked() ? R.drawable.ic_row_selected_blue : R.drawable.ic_row_selected_gray);
    }

    /**
     * Shared by bind and bindSearchData. Fills the title, shown controls, status flags, abstract
     * and cover, each from the record and the current mWorkSheetView.
     */
    private void setCommonData(final WorksheetRecordListEntity recordListEntity, final boolean isPreviewGallery) {
        //首先设置Title

        String text = WorkSheetControlUtils.formatControlTitleValue(recordListEntity.getTitleControl(), mContext);
        // formatTitle keeps the formatted text from before the fallback, so an untitled record
        // stores that empty result while the card shows the unnamed string.
        recordListEntity.formatTitle = text;
        text = TextUtils.isEmpty(text) ? ResUtil.getStringRes(R.string.unnamed) : text;

        setTitle(text);
        // For a table, a stage or no view, the list layout follows mAppCardShowType. A gallery
        // always lists vertically, and any other view kind keeps the manager it already has.
        if (mWorkSheetView == null || mWorkSheetView.isTable() || mWorkSheetView.isStage()) {
            if (TextUtils.isEmpty(getWorkSheetViewAppShowMode()) || getWorkSheetViewAppShowMode().equals("0")) {
                // 默认横向排列
                mRlShowControls.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            }
            String appShowMode = getWorkSheetViewAppShowMode();
            if (TextUtils.isEmpty(appShowMode)) {
                // 默认横向排列
                mRlShowControls.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            } else {
                // Null or empty never reaches this switch because of the check above; a value
                // other than "0", "1" or "2" keeps the previous manager.
                switch (appShowMode) {
                    case "0":
                    case "":
                        //横向排列
                        mRlShowControls.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                        break;
                    case "1":
                        //纵向
                        mRlShowControls.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                        break;
                    case "2":
                        //两列
                        final GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
                        mRlShowControls.setLayoutManager(gridLayoutManager);
                        // Lets a lone last item fill both columns. With 5 items, position 4 is
                        // last and even, so it spans 2; with 4 items, position 3 is odd and spans
                        // 1.
                        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                            @Override
                            public int getSpanSize(int position) {
                                //如果是单数,并且是最后一个的话,占两个 0 1    2
                                if (position == mShowControlsAdapter.getItemCount() - 1 && position % 2 == 0) {
                                    return 2;
                                }
                                return 1;
                            }
                        });
                        break;
                }
            }
        } else if (mWorkSheetView.isGallery()) {
            //在画廊时都是纵向排列
            mRlShowControls.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        }

        // The gallery preview uses the stage control list and every other case uses the regular
        // one; the processed list is written back to the record.
        if (mWorkSheetView != null && mWorkSheetView.isGallery() && isPreviewGallery) {
            recordListEntity.mStageShowControls = WorkSheetControlUtils.handleShowControls(recordListEntity.mStageShowControls, mWorkSheetView, recordListEntity.mAllControls, recordListEntity);
            // The measured width may still be 0 on a fresh holder; the posted block below passes
            // the width again after layout.
            mShowControlsAdapter.setDataList(recordListEntity.mStageShowControls, mRlShowControls.getMeasuredWidth(), getWorkSheetViewAppShowMode(), mWorkSheetView);
        } else {
            recordListEntity.mShowControls = WorkSheetControlUtils.handleShowControls(recordListEntity.mShowControls, mWorkSheetView, recordListEntity.mAllControls, recordListEntity);
            mShowControlsAdapter.setDataList(recordListEntity.mShowControls, mRlShowControls.getMeasuredWidth(), getWorkSheetViewAppShowMode(), mWorkSheetView);
        }
        // Runs after layout: it processes the same list again and gives the adapter the measured
        // width and the current show mode.
        mRlShowControls.post(new Runnable() {
            @Override
            public void run() {

                if (mWorkSheetView != null && mWorkSheetView.isGallery() && isPreviewGallery) {
                    recordListEntity.mStageShowControls = WorkSheetControlUtils.handleShowControls(recordListEntity.mStageShowControls, mWorkSheetView, recordListEntity.mAllControls, recordListEntity);
                    mShowControlsAdapter.setWidth(mRlShowControls.getMeasuredWidth(), getWorkSheetViewAppShowMode());
                    // Touches on the inner list are handed to the card's own touch handling, and
                    // the card's result is returned as the list's.
                    mRlShowControls.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return itemView.onTouchEvent(event);
                        }
                    });
                } else {
                    recordListEntity.mShowControls = WorkSheetControlUtils.handleShowControls(recordListEntity.mShowControls, mWorkSheetView, recordListEntity.mAllControls, recordListEntity);
                    mShowControlsAdapter.setWidth(mRlShowControls.getMeasuredWidth(), getWorkSheetViewAppShowMode());
                    mRlShowControls.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return itemView.onTouchEvent(event);
                        }
                    });
                }
            }
        });


        //是否是未读状态
        setReadStatus(recordListEntity.isUnread);
        setDiscussStatus(recordListEntity.mDiscussUnreads);
        setDeleted(recordListEntity.mIsDeleted);
        // The edit tag shows only for edited records and is hidden otherwise, because the holder
        // is reused.
        setEdited(recordListEntity.mIsEdited);


        // 进行摘要文本赋值
        if (mWorkSheetView != null && mWorkSheetView.hasWorkSheetAdvanceSetting() && !TextUtils.isEmpty(mWorkSheetView.mWorkSheetViewAdvanceSetting.mAbstractControlId)) {
            // A found abstract control is cached on the record. If the id matches no control, a
            // control cached earlier stays and is still shown.
            WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(recordListEntity.mAllControls, mWorkSheetView.mWorkSheetViewAdvanceSetting.mAbstractControlId);
            if (control != null) {
                recordListEntity.abstractControl = control;
            }
        }
        if (recordListEntity.abstractControl != null) {
            mTvAbstract.setVisibility(View.VISIBLE);
            String abstractText = WorkSheetControlUtils.formatControlTitleValue(recordListEntity.abstractControl, mContext);
            L.d(text + "--abstract:" + abstractText);
            // A dash stands in when the control has no value or formats to empty text.
            if (!TextUtils.isEmpty(recordListEntity.abstractControl.value) && !TextUtils.isEmpty(abstractText)) {
                mTvAbstract.setText(abstractText);
            } else {
                mTvAbstract.setText("-");
            }
            // Gallery cards keep at least three lines for the abstract; other views keep one.
            if (mWorkSheetView != null && mWorkSheetView.isGallery()) {
                mTvAbstract.setMinLines(3);
            } else {
                // 默认是1行
                mTvAbstract.setMinLines(1);
            }
        } else {
            // In the gallery preview, a missing abstract shows a hint text instead of being
            // hidden.
            if (isPreviewGallery) {
                mTvAbstract.setVisibility(View.VISIBLE);
                mTvAbstract.setText(R.string.worksheet_card_abstract_tips);
            } else {
                mTvAbstract.setVisibility(View.GONE);
            }
        }

        // 这个只针对画廊视图
        mLlAttachmentCount.setVisibility(View.GONE);
        // Both attachment counters start hidden; only a gallery cover with more than one file
        // shows one.
        mLlAttachmentCountLeftRight.setVisibility(View.GONE);

        if (mWorkSheetView != null) {
            // Cover size and style are applied now, and bind's posted block applies them again
            // later.
            refreshIvParams();
            if (!TextUtils.isEmpty(mWorkSheetView.coverCid)) {
                // The cover control is looked up once and then cached on the record.
                if (recordListEntity.coverControl == null) {
                    recordListEntity.coverControl = WorkSheetControlUtils.getControlById(recordListEntity.mAllControls, mWorkSheetView.coverCid);
                }
                if (recordListEntity.coverControl != null) {
                    if (!TextUtils.isEmpty(recordListEntity.coverControl.value)) {

                        String coverValue = recordListEntity.coverControl.value;
                        Gson gson = new Gson();
                        ArrayList<AttachmentUploadInfo> localFileInfos = new ArrayList<>();
                        new TypeToken<List<TaskpreviewImagesModel>>() {
                        }.getType();
                        // Turns the cover value into the file list used for the image and for the
                        // count badge.
                        localFileInfos = WorkSheetControlUtils.handleConverControl(recordListEntity, coverValue, gson, localFileInfos);
                        // Table and stage always use the side cover in mLlImage; a gallery picks
                        // the top or the side cover by isCoverTop.
                        if (mWorkSheetView.isTable() || mWorkSheetView.isStage()) {
                            //显示底部
                            mLlImageTop.setVisibility(View.GONE);
                            mLlImage.setVisibility(View.VISIBLE);
                            // Removes the touch forwarders that renderEmptyImage may have set for
                            // a previous record before the real cover loads.
                            mIvCover.setOnTouchListener(null);
                            mIvTop.setOnTouchListener(null);
                            WorkSheetControlUtils.loadImageClick(recordListEntity, localFileInfos, mWorkSheetView, mAppId, mContext, mLlImage, mIvCover, itemView);
                        } else if (mWorkSheetView.isGallery()) {
                            if (mWorkSheetView.isCoverTop()) {
                                //显示顶部
                                mLlImageTop.setVisibility(View.VISIBLE);
                                mLlImage.setVisibility(View.GONE);
                                // The badge shows only for more than one file, for example "3" for
                                // three files; with one file it stays hidden from the reset above.
                                if (localFileInfos != null && localFileInfos.size() > 1) {
                                    mLlAttachmentCount.setVisibility(View.VISIBLE);
                                    mLlAttachmentCountLeftRight.setVisibility(View.GONE);
                                    mTvAttachmentCount.setText(String.valueOf(localFileInfos.size()));
                                }
                                mIvCover.setOnTouchListener(null);
                                mIvTop.setOnTouchListener(null);
                                WorkSheetControlUtils.loadImageClick(recordListEntity, localFileInfos, mWorkSheetView, mAppId, mContext, mLlImageTop, mIvTop, itemView);
                            } else {
                                mLlImageTop.setVisibility(View.GONE);
                                mLlImage.setVisibility(View.VISIBLE);
                                if (localFileInfos != null && localFileInfos.size() > 1) {
                                    mLlAttachmentCount.setVisibility(View.GONE);
                                    mLlAttachmentCountLeftRight.setVisibility(View.VISIBLE);
                                    mTvAttachmentCountLeftRight.setText(String.valueOf(localFileInfos.size()));
                                }
                                mIvCover.setOnTouchListener(null);
                                mIvTop.setOnTouchListener(null);
                                WorkSheetControlUtils.loadImageClick(recordListEntity, localFileInfos, mWorkSheetView, mAppId, mContext, mLlImage, mIvCover, itemView);
                            }
                        }

                    } else {
                        //空,渲染空
                        renderEmptyImage(false);
                    }
                } else {
                    //封面控件被移除,默认直接隐藏
                    renderEmptyImage(true);
                }

            } else {
                //未设置封面,直接隐藏
                mLlImage.setVisibility(View.GONE);
                mLlImageTop.setVisibility(View.GONE);
            }

        } else {
            //没有视图,直接渲染空
            renderEmptyImage(false);
        }
        // Posted so that the root has a measured width. A top cover gets two-thirds of that width
        // as its height, dividing first: a width of 1000 gives 333 * 2 = 666.
        mRootView.post(new Runnable() {
            @Override
            public void run() {
                // Applies whenever isCoverTop is true, whatever kind of view is current.
                if (mWorkSheetView != null && mWorkSheetView.isCoverTop()) {
                    int width = mRootView.getMeasuredWidth();
                    ViewGroup.LayoutParams layoutParams = mLlImageTop.getLayoutParams();
                    ViewGroup.LayoutParams iviewLayoutParams = mIvTop.getLayoutParams();
                    layoutParams.height = width / 3 * 2;
                    iviewLayoutParams.height = width / 3 * 2;
                    mLlImageTop.setLayoutParams(layoutParams);
                    mIvTop.setLayoutParams(iviewLayoutParams);
                }
            }
        });


        // 选择状态下封面不响应点击
        if (mShowCheck) {
            // Only removed here; nothing in this class sets it again.
            mIvCover.setOnClickListener(null);
        }

    }

    /**
     * Sets cover geometry and background by coverType. 0 fills the height with no margins, 1 is a
     * side strip of width dp2Px(96) with the divider visible, 2 is a square of mIvCircleWidth with
     * a circle background, and 3 sets only the height and uses a square background. Any other
     * value changes no parameters but still requests layout.
     */
    private void refreshIvParams() {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mIvCover.getLayoutParams();
        if (mWorkSheetView != null) {
            // Types 0 and 3 leave the width as it was, so this reused view keeps whatever width
            // the layout or an earlier type set.
            if (mWorkSheetView.coverType == 0) {
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.setMargins(0, 0, 0, 0);
                mClRoot.setMinimumHeight(0);
                mViewLine.setVisibility(View.INVISIBLE);
                mIvCover.setBackground(ResUtil.getDrawableRes(R.drawable.shape_cover_bg));

                mIvCover.setPadding(0, 0, 0, 0);
            } else if (mWorkSheetView.coverType == 1) {
                layoutParams.width = mRootMinHeight;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.setMargins(0, 0, 0, 0);
                mClRoot.setMinimumHeight(0);
                mViewLine.setVisibility(View.VISIBLE);
                mIvCover.setBackground(ResUtil.getDrawableRes(R.drawable.shape_cover_bg));
                mIvCover.setPadding(0, 0, 0, 0);
            } else if (mWorkSheetView.coverType == 2) {
                layoutParams.width = mIvCircleWidth;
                layoutParams.height = mIvCircleWidth;
                layoutParams.setMargins(mIvCirclePadding, mIvCirclePadding, mIvCirclePadding, mIvCirclePadding);
                mClRoot.setMinimumHeight(mRootMinHeight);
                mViewLine.setVisibility(View.INVISIBLE);
                mIvCover.setBackground(ResUtil.getDrawableRes(R.drawable.shape_cover_circle_bg));
                mIvCover.setPadding(ivpadding, ivpadding, ivpadding, ivpadding);
            } else if (mWorkSheetView.coverType == 3) {
                layoutParams.height = mIvCircleWidth;
                layoutParams.setMargins(mIvCirclePadding, mIvCirclePadding, mIvCirclePadding, mIvCirclePadding);
                mClRoot.setMinimumHeight(mRootMinHeight);
                mViewLine.setVisibility(View.INVISIBLE);
                mIvCover.setBackground(ResUtil.getDrawableRes(R.drawable.shape_cover_square_bg));
                mIvCover.setPadding(ivpadding, ivpadding, ivpadding, ivpadding);
            }
        }
        // The parameters are set back and both cover views laid out again, because changing fields
        // of the params object alone does not trigger a new layout.
        mIvCover.setLayoutParams(layoutParams);
        mIvCover.requestLayout();
        mIvCover.postInvalidate();
        mRlCover.requestLayout();
        mRlCover.postInvalidate();
    }

    /**
     * true means the cover control is missing, and both cover areas hide. false shows the
     * placeholder in the area that the view kind would use.
     */
    private void renderEmptyImage(boolean isConverNull) {
        if (isConverNull) {
            //封面控件被移除,默认直接隐藏
            mLlImage.setVisibility(View.GONE);
            mLlImageTop.setVisibility(View.GONE);
        } else {
            if (mWorkSheetView == null || mWorkSheetView.isTable() || mWorkSheetView.isStage()) {

                mLlImage.setVisibility(View.VISIBLE);
                mLlImageTop.setVisibility(View.GONE);
                loadEmptyImage();
                // Touches on the placeholder are passed on to the card's own touch handling.
                mIvCover.setOnTouchListener((v, event) -> itemView.onTouchEvent(event));
            } else if (mWorkSheetView.isGallery()) {
                // A gallery picks the top or the side area as a real cover would; a view kind
                // other than table, stage or gallery changes nothing here.
                if (mWorkSheetView.isCoverTop()) {
                    //显示顶部
                    mLlImage.setVisibility(View.GONE);
                    mLlImageTop.setVisibility(View.VISIBLE);
                    // 这里需要加载空缺省图

                    ImageLoader.displayImage(mContext, R.drawable.ic_worksheet_cover_empty, mIvTop);
                    mIvTop.setOnTouchListener((v, event) -> itemView.onTouchEvent(event));

                } else {
                    //显示底部
                    mLlImage.setVisibility(View.VISIBLE);
                    // 这里需要加载空缺省图
                    loadEmptyImage();

                    mLlImageTop.setVisibility(View.GONE);
                    mIvCover.setOnTouchListener((v, event) -> itemView.onTouchEvent(event));

                }

            }
        }
    }

    private void loadEmptyImage() {
        // coverType 2 gets the rounded placeholder, to go with the circle background set in
        // refreshIvParams.
        if (mWorkSheetView != null && mWorkSheetView.coverType == 2) {
            ImageLoader.displayImageRound(mContext, R.drawable.ic_worksheet_cover_empty, mIvCover);
        } else {
            ImageLoader.displayImage(mContext, R.drawable.ic_worksheet_cover_empty, mIvCover);
        }
    }

    /**
     * Returns "0", horizontal, when there is no view or no advance setting; otherwise it passes on
     * the setting's value, which may be null or empty, and callers check for that.
     */
    private String getWorkSheetViewAppShowMode() {
        if (mWorkSheetView != null && mWorkSheetView.mWorkSheetViewAdvanceSetting != null) {
            return mWorkSheetView.mWorkSheetViewAdvanceSetting.mAppCardShowType;
        }
        return "0";
    }

    public void setEdited(boolean isEdited) {
        mFlEditTag.setVisibility(isEdited ? View.VISIBLE : View.GONE);
    }

    /**
     * These three pass the value, type, enum default and control of one row to its
     * RecordListItemView, which does the rendering.
     */
    public void setFourValue(WorksheetRecordListEntity recordListEntity) {
        mTvFourValue.setValue(recordListEntity.getFourValue(), recordListEntity.getFourType(), recordListEntity.getFourEnumDefault(), recordListEntity.getFourtControl());
    }

    public void setThirdValue(WorksheetRecordListEntity recordListEntity) {
        mTvThirdValue.setValue(recordListEntity.getThirdValue(), recordListEntity.getThirdType(), recordListEntity.getThridEnumDefault(), recordListEntity.getThirdControl());
    }

    public void setSecondValue(WorksheetRecordListEntity recordListEntity) {
        mTvSubValue.setValue(recordListEntity.getSubValue(), recordListEntity.getSubType(), recordListEntity.getSubEnumDefault(), recordListEntity.getSubControl());
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    /**
     * Unread records get a bold title; read records get the default typeface.
     */
    public void setReadStatus(boolean isUnread) {
        if (isUnread) {
            mTvTitle.setTypeface(null, Typeface.BOLD);
        } else {
            mTvTitle.setTypeface(Typeface.DEFAULT);
        }
    }

    public void setDiscussStatus(boolean unread) {
        if (unread) {
            // Puts the unread icon at the end of the title; clearing all four drawables removes
            // it.
            mTvTitle.setCompoundDrawables(null, null, itemView.getContext().getDrawable(R.drawable.ic_new_blue), null);
        } else {
            mTvTitle.setCompoundDrawables(null, null, null, null);
        }
    }

    public void setDeleted(boolean isDeleted) {
        // Deleted replaces all paint flags with strike-through plus anti-aliasing; not deleted
        // clears only the strike-through bit and keeps the other flags.
        if (isDeleted) {
            mTvTitle.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            mTvTitle.getPaint().setFlags(mTvTitle.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }


    /**
     * 用于全局搜索
     */

    public void bindSearchData(WorksheetRecordListEntity recordListEntity, int size) {
        // Search results skip the layout reordering, margins, checkbox row and selection styling
        // that bind applies, and never take the gallery preview path.
        mLlValue.setVisibility(View.GONE);
        if (mTvRecordSize != null) {
            // The count uses the search result string in place of num_record.
            mTvRecordSize.setText(itemView.getContext().getString(R.string.x_search_result, size + ""));
        }
        setCommonData(recordListEntity, false);
    }

}

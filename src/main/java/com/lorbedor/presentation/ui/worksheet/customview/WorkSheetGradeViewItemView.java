/*
 * Shows one worksheet record as a card with a title, a child-count badge, an optional cover image
 * and a list of stage fields, and reports taps and long presses to an OnActionListener. The
 * constructor inflates the layout, binds its views and subscribes the click handlers once. Each
 * setData call stores the record, view configuration, app id and width mode, then calls
 * refreshShow, which rebuilds every visible part from that state. The count-area handler and
 * refreshShow both read the entity, so setData must run before the card is used. The listener is
 * read at click time, so it may be set before or after setData.
 */
package com.lorbedor.presentation.ui.worksheet.customview;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.views.ItemDecorationAlbumColumns;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetStageRowShowFiledAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.Toastor;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.functions.Action1;

public class WorkSheetGradeViewItemView extends LinearLayout {

    /**
     * Filled by ButterKnife.bind in initView; each id must exist in
     * item_worksheet_grade_view_record_list or binding fails.
     */
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.iv_cover)
    ImageView mIvCover;
    @BindView(R.id.ll_image)
    LinearLayout mLlImage;
    @BindView(R.id.ll_item_root)
    RelativeLayout mLlItemRoot;
    @BindView(R.id.card_content)
    CardView mCardContent;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.ll_count)
    LinearLayout mLlCount;
    @BindView(R.id.iv_top)
    ImageView mIvTop;
    @BindView(R.id.tv_attachment_count)
    TextView mTvAttachmentCount;
    @BindView(R.id.ll_attachment_count)
    LinearLayout mLlAttachmentCount;
    @BindView(R.id.rl_image_top)
    RelativeLayout mLlImageTop;
    @BindView(R.id.tv_abstract)
    TextView mTvAbstract;
    @BindView(R.id.tv_attachment_count_left_right)
    TextView mTvAttachmentCountLeftRight;
    @BindView(R.id.ll_attachment_count_left_right)
    LinearLayout mLlAttachmentCountLeftRight;
    @BindView(R.id.rl_cover)
    RelativeLayout mRlCover;

    private final Context mContext;
    private WorksheetRecordListEntity entity;
    private WorkSheetView mWorkSheetView;
    private String mAppId;
    private Point mPoint;
    private boolean mIsLast;
    private WorkSheetStageRowShowFiledAdapter mAdapter;
    private String mCurrentSheetId;

    private boolean mMatchWidth;

    public int mMarginTop;

    public int mMarginLeft;

    /**
     * Created once per view so refreshShow can remove this exact object before adding it again.
     */
    private final ItemDecorationAlbumColumns addItemDecoration = new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(10), 1);
    private OnActionListener mOnActionListener;

    public Point getPoint() {
        return mPoint;
    }

    public WorksheetRecordListEntity getEntity() {
        return entity;
    }

    public boolean isLast() {
        return mIsLast;
    }

    public WorkSheetGradeViewItemView(Context context) {
        this(context, null);
    }

    public WorkSheetGradeViewItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WorkSheetGradeViewItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.item_worksheet_grade_view_record_list, this);
        ButterKnife.bind(this, this);
        // The count area asks the listener to expand only when the record's level is not 10; at
        // level 10 it shows a toast instead, and with no listener set nothing happens.
        RxViewUtil.clicks(mLlCount).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnActionListener != null) {
                    if (entity.level!= 10) {
                        mOnActionListener.onTvExpendClick();
                    }else {
                        Toastor.showToast(mContext,R.string.expend_max_level);
                    }
                }
            }
        });
        // Taps anywhere on the card and taps on the field list both go to onItemClick.
        RxViewUtil.clicks(this).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnActionListener != null) {
                    mOnActionListener.onItemClick();
                }
            }
        });

        RxViewUtil.clicks(mRecyclerView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnActionListener != null) {
                    mOnActionListener.onItemClick();
                }
            }
        });
        RxViewUtil.longClicks(this).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnActionListener != null) {
                    mOnActionListener.onItemLongClick();
                }
            }
        });

        // Touches on the list are handed to this view's own onTouchEvent and its result returned,
        // so presses inside the field list still drive the card's press handling rather than being
        // taken by the RecyclerView.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return WorkSheetGradeViewItemView.this.onTouchEvent(event);
            }
        });
    }

    /**
     * Passes matchWidth false, so the card keeps its current width, including MATCH_PARENT if an
     * earlier call on this view set it.
     */
    public void setData(WorksheetRecordListEntity datas, WorkSheetView workSheetView,String appId,String mCurrentSheetId) {
        setData(datas, workSheetView,appId,false,mCurrentSheetId);
    }

    /**
     * Leaves mCurrentSheetId at whatever an earlier call stored (null if none), which affects
     * which view control refreshShow picks for the field list.
     */
    public void setData(WorksheetRecordListEntity datas, WorkSheetView workSheetView,String appId, boolean matchWidth) {
        entity = datas;
        mWorkSheetView = workSheetView;
        mAppId = appId;
        mMatchWidth = matchWidth;
        refreshShow();
    }

    public void setData(WorksheetRecordListEntity datas, WorkSheetView workSheetView,String appId, boolean matchWidth,String currentSheetId) {
        entity = datas;
        mWorkSheetView = workSheetView;
        mAppId = appId;
        mMatchWidth = matchWidth;
        mCurrentSheetId=currentSheetId;
        refreshShow();
    }

    /**
     * Uses the same order as refreshShow: level 10 takes precedence over isShouqi. This lets a
     * caller update only the badge background without rebuilding the whole card.
     */
    public void changeCountShow(WorksheetRecordListEntity data) {
        if (data.level==10){
            mTvCount.setBackground(mContext.getResources().getDrawable(R.drawable.shape_28_ddd));
        }else if (data.isShouqi) {
            mTvCount.setBackground(mContext.getResources().getDrawable(R.drawable.shape_28_blue_circle));
        } else {
            mTvCount.setBackground(mContext.getResources().getDrawable(R.drawable.shape_28_9e_circle));
        }
    }

    private void refreshShow() {
        if (mMatchWidth) {
            // Only widens the card; nothing restores the old width when matchWidth is false, so a
            // reused view keeps MATCH_PARENT once it is set.
            ViewGroup.LayoutParams lp = mCardContent.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mCardContent.setLayoutParams(lp);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // RecyclerView keeps every added decoration, so removing first stops the spacing from
        // stacking when refreshShow runs again on the same view.
        mRecyclerView.removeItemDecoration(addItemDecoration);
        mRecyclerView.addItemDecoration(addItemDecoration);
        setTitle(WorkSheetControlUtils.formatControlTitleValue(entity.getTitleControl(),mContext));
        // A count of 0 hides the badge; a count of 3, for example, shows the text 3.
        if (entity.mChidEntitiesCount==0){
            mTvCount.setVisibility(GONE);
        }else {
            mTvCount.setVisibility(VISIBLE);
            mTvCount.setText(entity.mChidEntitiesCount+"");
        }
        if (entity.level==10){
            mTvCount.setBackground(mContext.getResources().getDrawable(R.drawable.shape_28_ddd));
        }else if (entity.isShouqi) {
            mTvCount.setBackground(mContext.getResources().getDrawable(R.drawable.shape_28_blue_circle));
        } else {
            mTvCount.setBackground(mContext.getResources().getDrawable(R.drawable.shape_28_9e_circle));
        }
        // With no view configuration, the cover views keep whatever visibility they already had.
        if (mWorkSheetView != null) {
            // Only coverType 0 and 1 set a scale type; any other value keeps the previous one.
            if (mWorkSheetView.coverType == 0) {
                mIvCover.setScaleType(ImageView.ScaleType.CENTER);
            } else if (mWorkSheetView.coverType == 1) {
                mIvCover.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            }
            if (!TextUtils.isEmpty(mWorkSheetView.coverCid)) {
                if (entity.coverControl != null) {
                    String value = entity.coverControl.value;
                    if (!TextUtils.isEmpty(value)) {

                        Gson gson = new Gson();

                        ArrayList<AttachmentUploadInfo> attachments = new ArrayList<>();
                        // handleConverControl receives the raw value, a Gson and a new empty list.
                        // Its result may be null, which both branches below treat like zero or one
                        // attachment.
                        ArrayList<AttachmentUploadInfo> attachmentResUpload = WorkSheetControlUtils.handleConverControl(entity, value,gson,attachments);

                        if (mWorkSheetView.isCoverTop()) {
                            mLlImageTop.setVisibility(VISIBLE);
                            mLlImage.setVisibility(GONE);
                            // The multi-attachment count is shown only when there is more than one
                            // attachment. With 0 or 1 attachments, both count views are hidden.
                            if (attachmentResUpload != null && attachmentResUpload.size() > 1) {
                                mLlAttachmentCount.setVisibility(VISIBLE);
                                mLlAttachmentCountLeftRight.setVisibility(GONE);
                                mTvAttachmentCount.setText(String.valueOf(attachmentResUpload.size()));
                            } else {
                                mLlAttachmentCount.setVisibility(GONE);
                                mLlAttachmentCountLeftRight.setVisibility(GONE);
                            }
                            // Touch listeners are cleared on both image views before
                            // loadImageClick runs, so none left from an earlier record on this
                            // view carries over.
                            mIvCover.setOnTouchListener(null);
                            mIvTop.setOnTouchListener(null);
                            WorkSheetControlUtils.loadImageClick(entity, attachmentResUpload, mWorkSheetView, mAppId, mContext, mLlImageTop, mIvTop, WorkSheetGradeViewItemView.this);
                        } else {
                            mLlImageTop.setVisibility(GONE);
                            mLlImage.setVisibility(VISIBLE);
                            if (attachmentResUpload != null && attachmentResUpload.size() > 1) {
                                mLlAttachmentCount.setVisibility(GONE);
                                mLlAttachmentCountLeftRight.setVisibility(VISIBLE);
                                mTvAttachmentCountLeftRight.setText(String.valueOf(attachmentResUpload.size()));
                            } else {
                                mLlAttachmentCount.setVisibility(GONE);
                                mLlAttachmentCountLeftRight.setVisibility(GONE);
                            }
                            mIvCover.setOnTouchListener(null);
                            mIvTop.setOnTouchListener(null);
                            WorkSheetControlUtils.loadImageClick(entity, attachmentResUpload, mWorkSheetView, mAppId, mContext, mLlImage, mIvCover, WorkSheetGradeViewItemView.this);
                        }
                    } else {
                        mLlImage.setVisibility(GONE);
                        mLlImageTop.setVisibility(GONE);
                    }
                } else {
                    mLlImage.setVisibility(GONE);
                    mLlImageTop.setVisibility(GONE);
                }
            } else {
                // With no cover field configured, both mLlImage and mLlImageTop are hidden here.
                mLlImage.setVisibility(GONE);
                mLlImageTop.setVisibility(GONE);
            }
        }
        // Visibility is decided on the unfiltered list, so a record whose stage fields are all
        // empty still shows the list, with no rows.
        if (entity.mStageShowControls == null || entity.mStageShowControls.isEmpty()) {
            mRecyclerView.setVisibility(GONE);
        } else {
            mRecyclerView.setVisibility(VISIBLE);
            // Keeps only controls that do not report themselves empty, so the adapter gets just
            // fields with something to show.
            ArrayList<WorksheetTemplateControl> showControls = new ArrayList<>();
            for (WorksheetTemplateControl worksheetTemplateControl : entity.mStageShowControls) {
                if (!worksheetTemplateControl.isEmpty()) {
                    showControls.add(worksheetTemplateControl);
                }
            }
            WorkSheetView.ViewControl viewControl=null;
            if (mWorkSheetView.mViewControls != null) {
                // There is no break, so if several view controls match, the last one wins; with no
                // match, the view's own showControlName goes to the adapter.
                for (WorkSheetView.ViewControl item : mWorkSheetView.mViewControls) {
                    if (item.worksheetId.equals(entity.mWsid)&&!item.worksheetId.equals(mCurrentSheetId)) {// 记录所属表且非当前表
                        viewControl=item;
                    }
                }
            }
            // A new adapter is built on every refresh, replacing the one from the previous call.
            mAdapter = new WorkSheetStageRowShowFiledAdapter(showControls, viewControl!=null? viewControl.showControlName : mWorkSheetView.showControlName);
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int layoutHeight = DisplayUtil.dp2Px(288);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setTitle(String title) {
        mTvName.setText(replaceBlank(title));
    }

    /**
     * Returns an empty string for null and replaces each \n with a space, so "a\nb" becomes "a b";
     * a \r is kept, so "a\r\nb" becomes "a\r b".
     */
    public static String replaceBlank(String src) {

        String dest = "";
        if (src != null) {
            Pattern pattern = Pattern.compile("\n");
            Matcher matcher = pattern.matcher(src);
            dest = matcher.replaceAll(" ");
        }
        return dest;
    }

    public void setIsLast(boolean isLast) {
        mIsLast = isLast;
    }


    /**
     * Only stores the offsets in the public fields for callers to read; no layout params change
     * here.
     */
    public void setMargin(int left, int top) {
        this.mMarginLeft = left;
        this.mMarginTop = top;


    }


    public void setPoint(Point point) {
        mPoint = point;
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        mOnActionListener = onActionListener;
    }

    /**
     * onTvExpendClick comes from the count area, onItemLongClick from a long press on the card,
     * and onItemClick from taps on the card or its field list.
     */
    public interface OnActionListener {
        void onTvExpendClick();
        void onItemLongClick();
        void onItemClick();
    }
}

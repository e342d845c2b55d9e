/*
 * Renders one record as a card through the multi-item BaseViewHolderManager. onBindViewHolder
 * binds the card's views onto this manager with ButterKnife and wires click and long-click to the
 * record listener. It then fills the abstract line, title, cover image and a nested list of
 * non-empty fields according to the WorkSheetView settings. The view fields live on the manager
 * and are rebound on every onBindViewHolder call, so during a call they point at the holder being
 * bound. The entity caches its resolved abstract and cover controls, and setOutPos can change the
 * outer position that later clicks report.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.freelib.multiitem.adapter.holder.BaseViewHolder;
import com.freelib.multiitem.adapter.holder.BaseViewHolderManager;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.views.ItemDecorationAlbumColumns;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRowStagePageAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetStageRowShowFiledAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.functions.Action1;

public class WorkSheetStageViewRecordDataRvManager  extends BaseViewHolderManager<WorksheetRecordListEntity> {

    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;//全部内容（除附件和子表）
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.tv_attachment_count_left_right)
    TextView mTvAttachmentCountLeftRight;
    @BindView(R.id.ll_attachment_count_left_right)
    LinearLayout mLlAttachmentCountLeftRight;
    @BindView(R.id.rl_cover)
    RelativeLayout mRlCover;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_cover)
    ImageView mIvCover;
    @BindView(R.id.ll_item_root)
    RelativeLayout mLlItemRoot;
    @BindView(R.id.ll_image)
    LinearLayout mLlImage;
    @BindView(R.id.iv_top)
    ImageView mIvTop;
    @BindView(R.id.rl_image_top)
    RelativeLayout mLlImageTop;
    @BindView(R.id.tv_attachment_count)
    TextView mTvAttachmentCount;
    @BindView(R.id.ll_attachment_count)
    LinearLayout mLlAttachmentCount;
    @BindView(R.id.tv_abstract)
    TextView mTvAbstract;

    /**
     * The outer position passed to the click and drag callbacks. Listeners read it when they fire,
     * so setOutPos affects clicks made after binding.
     */
    private int mOutPos;
    private final Context mContext;
    private final WorkSheetView mWorkSheetView;
    private final WorkSheetRowStagePageAdapter.OnRecordClickListener mOnRecordClickListener;
    /**
     * A single decoration instance reused on every bind, which lets it be removed and re-added
     * without piling up.
     */
    private ItemDecorationAlbumColumns addItemDecoration;
    /**
     * The list handed to onDrag on long click, separate from the nested field list mRecyclerView.
     */
    private final RecyclerView mRecyclerViewRow;

    private WorkSheetStageRowShowFiledAdapter mAdapter;

    private final String mAppId;
    private final boolean mIsPreview;//是否是工作表预览

    public WorkSheetStageViewRecordDataRvManager(int outPos, Context context
            , WorkSheetView workSheetView, WorkSheetRowStagePageAdapter.OnRecordClickListener onRecordClickListener, RecyclerView recyclerViewRow,
                                                 String appId, boolean isPreview) {
        mContext = context;
        mWorkSheetView = workSheetView;
        mOnRecordClickListener = onRecordClickListener;
        addItemDecoration = new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(10), 1);
        mRecyclerViewRow = recyclerViewRow;
        mAppId = appId;
        mIsPreview = isPreview;
        mOutPos = outPos;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_worksheet_stage_record_list;
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder baseViewHolder, final WorksheetRecordListEntity entity) {
        // Rebinding on each call points the manager's fields at this holder's views before any of
        // them is touched below.
        ButterKnife.bind(this, baseViewHolder.itemView);
        RxViewUtil.clicks(baseViewHolder.itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if(mOnRecordClickListener != null){
                    // entity and baseViewHolder are captured per bind, while mOutPos is read at
                    // click time and the item position is fetched at click time.
                    mOnRecordClickListener.onRecordClick(entity, mOutPos, baseViewHolder.getItemPosition());
                }
            }
        });

        RxViewUtil.longClicks(baseViewHolder.itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if(mOnRecordClickListener != null){
                    mOnRecordClickListener.onDrag(baseViewHolder, mRecyclerViewRow, baseViewHolder.itemView, mOutPos);
                }
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The decoration is removed before it is added, so rebinding the same holder leaves
        // exactly one 10dp decoration instead of stacking them.
        mRecyclerView.removeItemDecoration(addItemDecoration);
        mRecyclerView.addItemDecoration(addItemDecoration);

        //如果视图设置了摘要控件，使用该控件作为记录摘要
        if(mWorkSheetView != null && mWorkSheetView.hasWorkSheetAdvanceSetting() && !TextUtils.isEmpty(mWorkSheetView.mWorkSheetViewAdvanceSetting.mAbstractControlId)){

            // The abstract control found by id is stored on the entity. If the lookup fails, any
            // abstractControl the entity already had is kept.
            WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(entity.mAllControls, mWorkSheetView.mWorkSheetViewAdvanceSetting.mAbstractControlId);
            if(control != null){
                entity.abstractControl = control;
            }
        }

        if(entity.abstractControl != null){
            mTvAbstract.setVisibility(View.VISIBLE);
            String result = WorkSheetControlUtils.formatControlTitleValue(entity.abstractControl, mContext);
            // A dash is shown when either the raw value or its formatted text is empty, so the
            // abstract line is never blank while visible.
            if(TextUtils.isEmpty(entity.abstractControl.value) || TextUtils.isEmpty(result)){
                mTvAbstract.setText("-");
            }else{
                mTvAbstract.setText(result);
            }
        }else {
            // Without an abstract control, preview mode shows a hint text in the abstract slot;
            // otherwise the slot is hidden.
            if(mIsPreview){
                mTvAbstract.setVisibility(View.VISIBLE);
                mTvAbstract.setText(R.string.worksheet_card_abstract_tips);
            }else{
                mTvAbstract.setVisibility(View.GONE);
            }
        }

        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //在父控件提供事件传递
                return baseViewHolder.itemView.onTouchEvent(event);
            }
        });

        setTitle(WorkSheetControlUtils.formatControlTitleValue(entity.getTitleControl(), mContext));
        // Both attachment-count badges start hidden on every bind; a later branch shows one of
        // them only when there is more than one attachment.
        mLlAttachmentCount.setVisibility(View.GONE);
        mLlAttachmentCountLeftRight.setVisibility(View.GONE);

        //工作表的 图片铺满 方式
        if(mWorkSheetView != null) {
            // coverType 0 selects CENTER and 1 selects CENTER_INSIDE, applied to the top image or
            // the side image depending on layout. Any other value leaves the scale type as it was.
            if(mWorkSheetView.coverType == 0){
                if(mWorkSheetView.isCoverTop()) {
                    mIvTop.setScaleType(ImageView.ScaleType.CENTER);
                }else{
                    mIvCover.setScaleType(ImageView.ScaleType.CENTER);
                }
            }else  if(mWorkSheetView.coverType == 1){
                if(mWorkSheetView.isCoverTop()) {
                    mIvTop.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                }else{
                    mIvCover.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                }
            }


            //未设置封面（附件）时不显示图片
            if(TextUtils.isEmpty(mWorkSheetView.coverCid)){
                mLlImage.setVisibility(View.GONE);
                mLlImageTop.setVisibility(View.GONE);
            }else{
                // The cover control is resolved once per entity and cached on it, so later binds
                // skip the lookup.
                if(entity.coverControl == null){
                    entity.coverControl = WorkSheetControlUtils.getControlById(entity.mAllControls, mWorkSheetView.coverCid);
                }

                if(entity.coverControl != null) {
                    if(!TextUtils.isEmpty(entity.coverControl.value)) {
                        Gson gson = new Gson();
                        //解析转换出attachments
                        ArrayList<AttachmentUploadInfo> datalist = new ArrayList<>();
                        // handleConverControl parses the cover value into attachment entries; its
                        // result may be null, which the size checks below allow for.
                        datalist = WorkSheetControlUtils.handleConverControl(entity, entity.coverControl.value, gson, datalist);

                        if (mWorkSheetView.isCoverTop()) {
                            mLlImageTop.setVisibility(View.VISIBLE);
                            mLlImage.setVisibility(View.GONE);

                            // The count badge appears only for two or more attachments. For
                            // example, three attachments show "3" on the top-layout badge.
                            if(datalist != null && datalist.size() > 1){
                                mLlAttachmentCount.setVisibility(View.VISIBLE);
                                mLlAttachmentCountLeftRight.setVisibility(View.GONE);
                                mTvAttachmentCount.setText(String.valueOf(datalist.size()));
                            }
                            // Touch listeners left from an earlier bind are cleared on both images
                            // before loadImageClick sets up the visible one.
                            mIvCover.setOnTouchListener(null);
                            mIvTop.setOnTouchListener(null);

                            WorkSheetControlUtils.loadImageClick(entity, datalist, mWorkSheetView, mAppId, mContext, mLlImageTop, mIvTop, baseViewHolder.itemView);
                        } else {
                            mLlImageTop.setVisibility(View.GONE);
                            mLlImage.setVisibility(View.VISIBLE);
                            if(datalist != null && datalist.size() > 1){
                                mLlAttachmentCount.setVisibility(View.GONE);
                                mLlAttachmentCountLeftRight.setVisibility(View.VISIBLE);
                                mTvAttachmentCountLeftRight.setText(String.valueOf(datalist.size()));
                            }
                            mIvCover.setOnTouchListener(null);
                            mIvTop.setOnTouchListener(null);

                            WorkSheetControlUtils.loadImageClick(entity, datalist, mWorkSheetView, mAppId, mContext, mLlImage, mIvCover, baseViewHolder.itemView);
                        }
                    }else{
                        mLlImage.setVisibility(View.GONE);
                        mLlImageTop.setVisibility(View.GONE);
                    }
                }else{
                    mLlImage.setVisibility(View.GONE);
                    mLlImageTop.setVisibility(View.GONE);
                }
            }
        }

        //看板卡片中显示的非空字段
        if(entity.mStageShowControls != null && !entity.mStageShowControls.isEmpty()){
            mRecyclerView.setVisibility(View.VISIBLE);

            ArrayList<WorksheetTemplateControl> controlList = new ArrayList<>();
            for(WorksheetTemplateControl control: entity.mStageShowControls){
                // Only non-empty controls go into the nested list. If every control is empty, the
                // list stays visible with an empty adapter.
                if(!control.isEmpty()){
                    controlList.add(control);
                }
            }

            // mWorkSheetView is null-checked here, like the branches above.
            mAdapter = new WorkSheetStageRowShowFiledAdapter(controlList, mWorkSheetView != null && mWorkSheetView.showControlName);
            mRecyclerView.setAdapter(mAdapter);
        }else{
            mRecyclerView.setVisibility(View.GONE);
        }

        //上图下文的卡片，固定比例映射图片高度
        if(mWorkSheetView != null && mWorkSheetView.isCoverTop()){
            // The top image box height is two thirds of the screen width minus 64dp. Because of
            // integer division, a width of 1000 gives 1000 / 3 = 333, then times 2 = 666.
            int pixel = DisplayUtil.getScreenWidthPixel() - DisplayUtil.dp2Px(64);
            ViewGroup.LayoutParams layoutParams = mLlImageTop.getLayoutParams();
            layoutParams.height = pixel/3*2;
            mLlImageTop.setLayoutParams(layoutParams);
        }
    }


    /**
     * Builds composite ids as "worksheetId|rowId" and "appId|viewId". If building them throws, for
     * example when mWorkSheetView is null, both ids fall back to empty strings. The preview starts
     * at the index of info in the list, which is -1 when info is not in it.
     */
    private void picClick(WorksheetRecordListEntity entity, ArrayList<AttachmentUploadInfo> finalDatalist, AttachmentUploadInfo info) {
        String worksheetId = "";
        String appId = "";
        try {
            worksheetId =  mWorkSheetView.worksheetId + "|"  + entity.mRowId;
            appId = mAppId + "|" + mWorkSheetView.viewId;
        } catch (Exception e) {
            e.printStackTrace();
        }
        String title = entity.getTitle();
        PreviewUtil.previewNormalExtendsidImages(mContext, finalDatalist, finalDatalist.indexOf(info), 6, worksheetId, title, appId);
    }

    public void setTitle(String title) {
        // Newlines in the title become spaces, so a multi-line title control shows on one line.
        mTvName.setText(replaceBlank(title));
    }

    /**
     * Replaces every "\n" with a space and leaves other characters, including "\r", unchanged;
     * "a\nb" becomes "a b". A null input returns an empty string.
     */
    public static String replaceBlank(String str)
    {
        String dest = "";
        if (str!=null) {
            Pattern p = Pattern.compile("\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll(" ");
        }
        return dest;
    }

    /**
     * Only updates the stored position. Listeners already subscribed read the new value on their
     * next click or long press.
     */
    public void setOutPos(int pos){
        this.mOutPos = pos;
    }
}

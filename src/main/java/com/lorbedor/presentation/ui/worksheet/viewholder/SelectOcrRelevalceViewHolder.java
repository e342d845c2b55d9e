/*
 * Fills one row of a selectable list of worksheet records. The constructor inflates the row
 * layout, binds the annotated fields through ButterKnife and forwards clicks on the row to the
 * given listener with the row's current layout position. bind first fills the title and the up to
 * three lower rows through setCommonData, then hides rows beyond the record's line count, shows a
 * cover from the record's first attachment and marks the selection state. The three value setters
 * hand each row's value, type, enum default and control to its RecordListItemView.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.worksheet.widget.RecordListItemView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;

import rx.functions.Action1;

public class SelectOcrRelevalceViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_title)
    DrawableBoundsTextView mTvTitle;
    @BindView(R.id.tv_sub_title)
    TextView mTvSubTitle;
    @BindView(R.id.tv_sub_value)
    RecordListItemView mTvSubValue;
    @BindView(R.id.ll_sub_control)
    LinearLayout mLlSubControl;
    @BindView(R.id.tv_third_title)
    TextView mTvThirdTitle;
    @BindView(R.id.tv_third_value)
    RecordListItemView mTvThirdValue;
    @BindView(R.id.ll_third_control)
    LinearLayout mLlThirdControl;
    @BindView(R.id.tv_four_title)
    TextView mTvFourTitle;
    @BindView(R.id.tv_four_value)
    RecordListItemView mTvFourValue;
    @BindView(R.id.ll_four_control)
    LinearLayout mLlFourControl;
    @BindView(R.id.ll_value)
    LinearLayout mLlValue;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.iv_cover)
    ImageView mIvCover;
    @BindView(R.id.ll_image)
    LinearLayout mLlImage;
    @BindView(R.id.cl_root)
    LinearLayout mClRoot;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;
    @BindView(R.id.fl_edit_tag)
    FrameLayout mFlEditTag;

    /**
     * Context of the parent list, kept for title formatting, cover loading and the selected-border
     * drawable.
     */
    private final Context mContext;

    public SelectOcrRelevalceViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        // Inflates with attachToRoot false: the parent supplies layout params for the row, while
        // RecyclerView itself adds the row to the list.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_histroy_v2,parent,false));
        // Must run before any bound field is read; it fills the annotated fields through this
        // holder's binder class.
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    // getLayoutPosition is read at click time, so the listener gets the row's
                    // current position even after items have moved since this holder was created.
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    /**
     * Binds one record row; setCommonData runs before the line-count switch, so the switch
     * hides any row beyond the line limit.
     */
    public void bind(WorksheetRecordListEntity data, String mWorkSheetId) {
        setCommonData(data);
        // Cases fall through: fewer lines hide every row below them
        switch (data.mLines) {
            // mLines 1 keeps only the title and also drops the root padding; with 2 the sub row
            // can remain, with 3 the sub and third rows can remain. Any other value, such as 4,
            // leaves the rows as setCommonData set them.
            case 1:
                mLlSubControl.setVisibility(View.GONE);
                mClRoot.setPadding(0, 0, 0, 0);
            case 2:
                mLlThirdControl.setVisibility(View.GONE);
            case 3:
                mLlFourControl.setVisibility(View.GONE);
                break;

        }

        //显示图片封面
        if (data.coverControl != null) {
            // A cover control with an empty value, no attachments or an attachment without a
            // fileID makes the cover area INVISIBLE, keeping its space; only a missing cover
            // control uses GONE, which removes the space.
            if (!TextUtils.isEmpty(data.coverControl.value)) {
                // The cover value is turned into attachments by handleConverControl, given a new
                // Gson instance and a new empty list.
                ArrayList<AttachmentUploadInfo> attachmentUploadInfoList = WorkSheetControlUtils.handleConverControl(data, data.coverControl.value, new Gson(), new ArrayList<AttachmentUploadInfo>());
                // Only the first attachment is used; a null or empty list hides the cover area.
                if (attachmentUploadInfoList != null && attachmentUploadInfoList.size() > 0) {
                    AttachmentUploadInfo attachmentUploadInfo = attachmentUploadInfoList.get(0);
                    if (TextUtils.isEmpty(attachmentUploadInfo.fileID)) {
                        mLlImage.setVisibility(View.INVISIBLE);
                    } else if (attachmentUploadInfo.isPic) {
                        mLlImage.setVisibility(View.VISIBLE);
                        ImageLoader.displayImageWithGlideNoPlaceholderAndError(mContext, attachmentUploadInfo.largeThumbnailFullPath, mIvCover);
                    } else if (FileUtil.isVideo(attachmentUploadInfo.originalFileName)) {
                        mLlImage.setVisibility(View.VISIBLE);
                        ImageLoader.displayImageWithGlideNoPlaceholderAndError(mContext, attachmentUploadInfo.thumbnailPath, mIvCover);
                    } else {
                        mLlImage.setVisibility(View.VISIBLE);
                        ImageLoader.displayImageWithGlideNoPlaceholderAndError(mContext, ImageLoader.generateImageUrlByFileId(attachmentUploadInfo.fileID, mWorkSheetId), mIvCover);
                    }
                } else {
                    mLlImage.setVisibility(View.INVISIBLE);
                }
            } else {
                mLlImage.setVisibility(View.INVISIBLE);
            }
        } else {
            mLlImage.setVisibility(View.GONE);
        }
        // The selection icon is shown for every row; isSelected picks the blue or gray icon and,
        // on the next line, a bordered background or no background at all.
        mIvSelected.setVisibility(View.VISIBLE);
        mIvSelected.setImageResource(data.isSelected ? R.drawable.ic_row_selected_blue : R.drawable.ic_row_selected_gray);
        mClRoot.setBackground(data.isSelected ?  mContext.getResources().getDrawable(R.drawable.shape_3_white_blue_boder) : null);


    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    /**
     * Hands the fourth row's value, type, enum default and control to its RecordListItemView;
     * setCommonData calls it only when the fourth control is non-null.
     */
    public void setFourValue(WorksheetRecordListEntity data) {
        mTvFourValue.setValue(data.getFourValue(), data.getFourType(), data.getFourEnumDefault(), data.getFourtControl());
    }

    public void setThirdValue(WorksheetRecordListEntity data) {
        mTvThirdValue.setValue(data.getThirdValue(), data.getThirdType(), data.getThridEnumDefault(), data.getThirdControl());
    }

    public void setSecondValue(WorksheetRecordListEntity data) {
        mTvSubValue.setValue(data.getSubValue(), data.getSubType(), data.getSubEnumDefault(), data.getSubControl());
    }

    /**
     * Fills the title and the sub, third and fourth rows. Each lower row is shown only when its
     * control is non-null; its label is the system name for the control id when checkIsSystemFiled
     * accepts that id, otherwise the record's own title for that row, and its value goes through
     * the matching value setter.
     */
    private void setCommonData(WorksheetRecordListEntity data) {
        //设置title
        String title = WorkSheetControlUtils.formatControlTitleValue(data.getTitleControl(), mContext);

        setTitle(title);


        //副标题
        if (data.getSubControl() != null) {
            mLlSubControl.setVisibility(View.VISIBLE);
            if (data.checkIsSystemFiled(data.getSubControlId())) {
                mTvSubTitle.setText(WorkSheetControlUtils.getSystemNameById(data.getSubControlId()));
            } else {
                mTvSubTitle.setText(data.getSubTitle());
            }
            setSecondValue(data);
        } else {
              mLlSubControl.setVisibility(View.GONE);
        }


        //第三行
        if (data.getThirdControl() != null) {
            mTvThirdTitle.setText(data.getThirdTitle());
            if (data.checkIsSystemFiled(data.getThirdControlId())) {
                mTvThirdTitle.setText(WorkSheetControlUtils.getSystemNameById(data.getThirdControlId()));
            } else {
                mTvThirdTitle.setText(data.getThirdTitle());
            }
            setThirdValue(data);
            // Setting VISIBLE again matters for recycled holders, whose row may have been hidden
            // by the line-count switch or by a previous record.
            mLlThirdControl.setVisibility(View.VISIBLE);
        } else {
            mLlThirdControl.setVisibility(View.GONE);
        }
        if (data.getFourtControl() != null) {
            mTvFourTitle.setText(data.getFourTitle());
            if (data.checkIsSystemFiled(data.getFourtControlId())) {
                mTvFourTitle.setText(WorkSheetControlUtils.getSystemNameById(data.getFourtControlId()));
            } else {
                mTvFourTitle.setText(data.getFourTitle());
            }
            setFourValue(data);
            mLlFourControl.setVisibility(View.VISIBLE);
        } else {
            mLlFourControl.setVisibility(View.GONE);
        }
    }
}

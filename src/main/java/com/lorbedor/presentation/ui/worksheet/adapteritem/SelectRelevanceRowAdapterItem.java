/*
 * Binds one related-record row in a selection list. bind restores the root padding saved on the
 * first bind and reads the relevance control's advance setting to decide whether only the title
 * shows. It then picks a cover image, and setCommonData fills the title and up to three labelled
 * value lines. Last, it caps the visible lines by mLines and marks the row as selected or not.
 * Holders are reused, so each step sets every view state it touches. The order matters: padding
 * restore, then the title-only flag, then setCommonData, then the mLines switch.
 */
package com.lorbedor.presentation.ui.worksheet.adapteritem;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.domain.viewdata.worksheet.vm.WorksheetRecordListEntityVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.worksheet.widget.RecordListItemView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectRelevanceRowAdapterItem extends BaseAdapterItem<WorksheetRecordListEntityVM> {

    /**
     * May be null, in which case the full layout with value lines and cover is used.
     */
    private final WorksheetTemplateControl mRelevanceControl;
    /**
     * Combined with a file id to build the cover URL for attachments that are neither pictures nor
     * videos.
     */
    private final String mWorkSheetId;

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
    @BindView(R.id.iv_cover)
    ImageView mIvCover;
    @BindView(R.id.cl_root)
    LinearLayout mClRoot;
    @BindView(R.id.fl_edit_tag)
    FrameLayout mFlEditTag;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;
    @BindView(R.id.ll_image)
    LinearLayout mLlImage;
    /**
     * Set in bind before setCommonData reads it; when true, all three value lines are hidden,
     * whether or not their controls exist.
     */
    private boolean mHideControlsShow;
    /**
     * Root padding as left, top, right, bottom, saved so the zero padding of the single-line case
     * can be undone when the row is reused.
     */
    private int[] mRootPadding;


    public SelectRelevanceRowAdapterItem(WorksheetTemplateControl relevanceControl, String workSheetId) {
        mRelevanceControl = relevanceControl;
        mWorkSheetId = workSheetId;
    }

    @Override
    public void setViews() {
    }

    @Override
    public void bind(List<WorksheetRecordListEntityVM> itemList, WorksheetRecordListEntityVM item, int position) {
        WorksheetRecordListEntity viewModel = item.getData();
        // Captured only on the first bind, and before the switch below can zero the padding, so it
        // always holds the layout's own values.
        if (mRootPadding == null) {
            mRootPadding = new int[]{mClRoot.getPaddingLeft(), mClRoot.getPaddingTop(), mClRoot.getPaddingRight(), mClRoot.getPaddingBottom()};
        }
        // Restored on every bind, because a reused row may still carry the zero padding of an
        // earlier single-line record.
        mClRoot.setPadding(mRootPadding[0], mRootPadding[1], mRootPadding[2], mRootPadding[3]);
        // Title-only mode needs all of these: a control, an advance setting, showtype equal to "3"
        // and isDdSet false. Any other case falls through to the cover logic.
        if (mRelevanceControl != null && mRelevanceControl.mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mRelevanceControl.mWorkSheetRowAdvanceSetting.showtype)
                && "3".equals(mRelevanceControl.mWorkSheetRowAdvanceSetting.showtype) && !mRelevanceControl.mWorkSheetRowAdvanceSetting.isDdSet()) {
            // 查看内容，仅显示标题
            mHideControlsShow = true;
            mLlImage.setVisibility(View.GONE);
        } else {
            mHideControlsShow = false;
            // With no cover control, the image area is GONE and takes no space. A cover control
            // with an empty value keeps the space but leaves it blank (INVISIBLE).
            if (viewModel.coverControl != null) {
                if (!TextUtils.isEmpty(viewModel.coverControl.value)) {

                    // Only the first parsed attachment is used as the cover; an empty or null
                    // result blanks the image area (INVISIBLE).
                    ArrayList<AttachmentUploadInfo> attachmentUploadInfos = WorkSheetControlUtils.handleConverControl(viewModel, viewModel.coverControl.value, new Gson(), new ArrayList<>());
                    if (attachmentUploadInfos != null && attachmentUploadInfos.size() > 0) {
                        AttachmentUploadInfo attachmentUploadInfo = attachmentUploadInfos.get(0);
                        if (TextUtils.isEmpty(attachmentUploadInfo.fileID)) {
                            // 附件无文件 ID，封面留空
                            mLlImage.setVisibility(View.INVISIBLE);
                        } else {
                            // Pictures load their large thumbnail, and videos, judged by the
                            // original file name, load their thumbnail path. Any other file loads
                            // an image URL built from the file id and mWorkSheetId. All three
                            // branches make the image area visible.
                            if (attachmentUploadInfo.isPic) {
                                mLlImage.setVisibility(View.VISIBLE);
                                ImageLoader.displayImageWithGlideNoPlaceholderAndError(mView.getContext(), attachmentUploadInfo.largeThumbnailFullPath, mIvCover);
                            } else if (FileUtil.isVideo(attachmentUploadInfo.originalFileName)) {
                                mLlImage.setVisibility(View.VISIBLE);
                                ImageLoader.displayImageWithGlideNoPlaceholderAndError(mView.getContext(), attachmentUploadInfo.thumbnailPath, mIvCover);
                            } else {
                                mLlImage.setVisibility(View.VISIBLE);
                                ImageLoader.displayImageWithGlideNoPlaceholderAndError(mView.getContext(), ImageLoader.generateImageUrlByFileId(attachmentUploadInfo.fileID, mWorkSheetId), mIvCover);
                            }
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
        }
        // Must run after mHideControlsShow is set above, because setCommonData reads the flag to
        // hide the value lines.
        setCommonData(viewModel);
        // mLines caps how many control lines show; other values hide nothing here. It runs after
        // setCommonData, which shows each line whose control exists, so the cap holds.
        switch (viewModel.mLines) {
            case 1:
                mLlSubControl.setVisibility(View.GONE);
                mLlThirdControl.setVisibility(View.GONE);
                mLlFourControl.setVisibility(View.GONE);
                // Only the single-line layout drops the root padding; other counts keep the
                // layout's original padding.
                mClRoot.setPadding(0, 0, 0, 0);
                break;
            // Example: mLines 2 with all three controls present. setCommonData shows the sub,
            // third and fourth lines, then this case hides the third and fourth, leaving the title
            // and one value line.
            case 2:
                mLlThirdControl.setVisibility(View.GONE);
                mLlFourControl.setVisibility(View.GONE);
                break;
            case 3:
                mLlFourControl.setVisibility(View.GONE);
                break;
        }
        // The mark is always visible; only its icon and the root border follow the selected state.
        // A null background clears a border left by an earlier selected record.
        mIvSelected.setVisibility(View.VISIBLE);
        mIvSelected.setImageResource(item.isSelected() ? R.drawable.ic_row_selected_blue : R.drawable.ic_row_selected_gray);
        mClRoot.setBackground(item.isSelected() ? mView.getContext().getResources().getDrawable(R.drawable.shape_3_white_blue_boder) : null);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_worksheet_histroy_v2;
    }


    public void setTitle(String value) {
        mTvTitle.setText(value);
    }

    /**
     * Each setXValue method hands the line's value, type, enum default and control to its
     * RecordListItemView. setCommonData calls them only when that control is non-null and
     * title-only mode is off.
     */
    public void setFourValue(WorksheetRecordListEntity viewModel) {
        mTvFourValue.setValue(viewModel.getFourValue(), viewModel.getFourType(), viewModel.getFourEnumDefault(), viewModel.getFourtControl());

    }

    public void setThirdValue(WorksheetRecordListEntity viewModel) {
        mTvThirdValue.setValue(viewModel.getThirdValue(), viewModel.getThirdType(), viewModel.getThridEnumDefault(), viewModel.getThirdControl());

    }
    public void setSecondValue(WorksheetRecordListEntity viewModel) {
        mTvSubValue.setValue(viewModel.getSubValue(), viewModel.getSubType(), viewModel.getSubEnumDefault(), viewModel.getSubControl());
    }

    /**
     * Each value line is shown only when its control exists and title-only mode is off. Its label
     * is the system name when checkIsSystemFiled matches the control id, and the stored title
     * otherwise.
     */
    private void setCommonData(WorksheetRecordListEntity viewModel) {
        setTitle(WorkSheetControlUtils.formatControlTitleValue(viewModel.getTitleControl(), mView.getContext()));
        if (viewModel.getSubControl() == null || mHideControlsShow) {
            mLlSubControl.setVisibility(View.GONE);
        } else {
            mLlSubControl.setVisibility(View.VISIBLE);
            if (viewModel.checkIsSystemFiled(viewModel.getSubControlId())) {
                mTvSubTitle.setText(WorkSheetControlUtils.getSystemNameById(viewModel.getSubControlId()));
            } else {
                mTvSubTitle.setText(viewModel.getSubTitle());
            }

            setSecondValue(viewModel);
        }
        if (viewModel.getThirdControl() == null || mHideControlsShow) {
            mLlThirdControl.setVisibility(View.GONE);
        } else {
            mTvThirdTitle.setText(viewModel.getThirdTitle());
            if (viewModel.checkIsSystemFiled(viewModel.getThirdControlId())) {
                mTvThirdTitle.setText(WorkSheetControlUtils.getSystemNameById(viewModel.getThirdControlId()));
            } else {
                mTvThirdTitle.setText(viewModel.getThirdTitle());
            }

            setThirdValue(viewModel);
            mLlThirdControl.setVisibility(View.VISIBLE);
        }
        if (viewModel.getFourtControl() == null || mHideControlsShow) {
            mLlFourControl.setVisibility(View.GONE);
        } else {
            mTvFourTitle.setText(viewModel.getFourTitle());
            if (viewModel.checkIsSystemFiled(viewModel.getFourtControlId())) {
                mTvFourTitle.setText(WorkSheetControlUtils.getSystemNameById(viewModel.getFourtControlId()));
            } else {
                mTvFourTitle.setText(viewModel.getFourTitle());
            }
            setFourValue(viewModel);
            mLlFourControl.setVisibility(View.VISIBLE);
        }
    }
}

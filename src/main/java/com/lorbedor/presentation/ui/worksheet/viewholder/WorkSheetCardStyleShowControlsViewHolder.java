/*
 * Shows one template control as a row with a type icon, the control name and a sort handle. The
 * constructor inflates item_card_style_show_controls, binds the views and subscribes once to two
 * long-click streams that report to the adapter's OnIvDragLongClickListener. A long press on the
 * handle passes this holder, while a long press anywhere on the row passes its layout position and
 * item view. bind only sets display state, so those subscriptions serve every control the holder
 * shows later.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetCardStyleShowControlsAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class WorkSheetCardStyleShowControlsViewHolder extends RecyclerView.ViewHolder {
    ImageView mIvType;
    TextView mTvControlName;
    ImageView mIvSort;

    /**
     * The listener is final so the anonymous actions can capture it, and it may be null, so each
     * action checks it.
     */
    public WorkSheetCardStyleShowControlsViewHolder(ViewGroup parent, final WorkSheetCardStyleShowControlsAdapter.OnIvDragLongClickListener onIvDragLongClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_style_show_controls, parent, false));
        // This must come before the subscriptions, because mIvSort is null until the views are
        // bound.
        ButterKnife.bind(this, itemView);
        // This passes the holder itself rather than a position, so the receiver gets the whole
        // ViewHolder.
        RxViewUtil.longClicks(mIvSort).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onIvDragLongClickListener != null) {
                    onIvDragLongClickListener.onIvDragLongClick(WorkSheetCardStyleShowControlsViewHolder.this);
                }
            }
        });

        // The position is read when the press happens rather than at construction, so it follows
        // the row as the holder is reused or moved.
        RxViewUtil.longClicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onIvDragLongClickListener != null) {
                    onIvDragLongClickListener.onItemLongClick(getLayoutPosition(), itemView);
                }
            }
        });
    }

    public void bind(WorksheetTemplateControl control) {
        // The handle is made visible on every bind, so a recycled view shows it whatever its
        // earlier visibility was.
        mIvSort.setVisibility(View.VISIBLE);
        mTvControlName.setText(control.mControlName);
        // Scale goes back to 1 on every bind so a reused view always starts at normal size.
        mIvType.setScaleX(1);
        mIvType.setScaleY(1);
        // Icon by control type
        switch (control.mType) {
            // Codes 1 and 2 share the text icon, which is also the fallback in default.
            case 1:
            case 2:
                mIvType.setImageResource(R.drawable.ic_text_gray);
                break;
            case 3:
            case 4:
                mIvType.setImageResource(R.drawable.ic_field_phone_gray);
                break;
            case 5:
                mIvType.setImageResource(R.drawable.ic_mailbox_gray);
                break;
            case 6:
                mIvType.setImageResource(R.drawable.ic_number_gray);
                break;
            case 7:
                mIvType.setImageResource(R.drawable.ic_certificate_gray);
                break;
            case 8:
                mIvType.setImageResource(R.drawable.ic_amount_gray);
                break;
            case 9:
            case 10:
                mIvType.setImageResource(R.drawable.ic_option_gray);
                break;
            case 11:
                mIvType.setImageResource(R.drawable.ic_selected_gray);
                break;
            case 14:
                mIvType.setImageResource(R.drawable.ic_document_gray);
                break;
            case 15:
            case 16:
                mIvType.setImageResource(R.drawable.ic_time_gray);
                break;
            case 17:
            case 18:
                mIvType.setImageResource(R.drawable.ic_time_buckets_gray);
                break;
            // Codes 19, 23 and 24 all map to this same area icon.
            case 19:
                mIvType.setImageResource(R.drawable.ic_area_gray);
                break;
            case 21:
                mIvType.setImageResource(R.drawable.ic_connection_gray);
                break;
            case 22:
                mIvType.setImageResource(R.drawable.ic_border_gray);
                break;
            case 23:
                mIvType.setImageResource(R.drawable.ic_area_gray);
                break;
            case 24:
                mIvType.setImageResource(R.drawable.ic_area_gray);
                break;
            case 25:
                mIvType.setImageResource(R.drawable.ic_amountinwords_gray);
                break;
            case 26:
                mIvType.setImageResource(R.drawable.ic_people_gray);
                break;
            case 27:
                mIvType.setImageResource(R.drawable.ic_department_gray);
                break;
            case 28:
                mIvType.setImageResource(R.drawable.ic_level_gray);
                break;
            case 29:
                mIvType.setImageResource(R.drawable.ic_relevance_row_gray);
                break;
            case 30:
                mIvType.setImageResource(R.drawable.ic_relevance_row_field_gray);
                break;
            case 31:
                mIvType.setImageResource(R.drawable.ic_formula_gray);
                break;
            case 32:
                mIvType.setImageResource(R.drawable.ic_textstitching_gray);
                break;
            case 33:
                mIvType.setImageResource(R.drawable.ic_auto_number_gray);
                break;
            case 34:
                mIvType.setImageResource(R.drawable.ic_filed_sun_relevance_row_gray);
                break;
            case 36: //检查框
                mIvType.setImageResource(R.drawable.ic_filed_checkbox_gray);
                break;
            case 37:
                mIvType.setImageResource(R.drawable.ic_filed_summary_gray);
                break;
            case 40:
                mIvType.setImageResource(R.drawable.ic_filed_location_gray_75);
                break;
            case 42:
                mIvType.setImageResource(R.drawable.ic_filed_signature_grey);
                break;
            case 45:
                mIvType.setImageResource(R.drawable.ic_filed_div_embed_grey);
                break;
            case 46:
                mIvType.setImageResource(R.drawable.ic_filed_time);
                break;
            case 48:
                mIvType.setImageResource(R.drawable.ic_filed_project_role);
                break;
            case 50:
                mIvType.setImageResource(R.drawable.ic_filed_api_search_grey);
                break;
            case 10010:
                mIvType.setImageResource(R.drawable.ic_direction_gray);
                break;
            // Any code not listed, such as 12, 20 or 35, gets the text icon, so the image is
            // always replaced and a reused row never shows the previous control's icon.
            default:
                mIvType.setImageResource(R.drawable.ic_text_gray);
                break;
        }
    }
}

/*
 * Renders the configured fields of a worksheet template as a list of previews, one per
 * WorksheetTemplateControl. getItemViewType returns each control's mType, so RecyclerView asks
 * onCreateViewHolder for a view per distinct type, and createView builds a sample widget for that
 * type inside a shared row frame. onBindViewHolder fills the holder and routes long presses on the
 * filter icon and on the row root to the ItemClickListener's menuClick and itemLongClick. Data
 * arrives through setDataList; until then the list is null and the adapter reports no rows.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.viewholder.ConfigedFieldViewHolder;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

import java.util.ArrayList;

import rx.functions.Action1;

public class ConfigedFieldAdapter extends RecyclerView.Adapter<ConfigedFieldViewHolder> {

    /**
     * Null until setDataList runs; getItemCount then reports zero, so no position is requested.
     */
    public ArrayList<WorksheetTemplateControl> mDataList;
    private ConfigedFieldViewHolder.ItemClickListener mItemClickListener;
    private LayoutInflater mInflater;
    private Context mContext;

    public ConfigedFieldAdapter(Context context, ConfigedFieldViewHolder.ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
        this.mContext = context;
        // One inflater, taken from the constructor's context, is reused for every row that
        // createView builds.
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public ConfigedFieldViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The viewType is the control's mType, so a row is only recycled for controls of that same
        // type.
        ConfigedFieldViewHolder fieldViewHolder = new ConfigedFieldViewHolder(createView(viewType, viewGroup), mItemClickListener);
        return fieldViewHolder;
    }

    @Override
    public void onBindViewHolder(final ConfigedFieldViewHolder holder, final int i) {
        holder.bind(mDataList.get(i));
        // A long press on the filter icon asks for the field's menu. The position is read with
        // getLayoutPosition at press time, not taken from the bound index i, so it follows the
        // layout as it is when the press happens.
        RxViewUtil.longClicks(holder.mImageFilter).
                subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The listener field is read at press time, so with a null listener the
                        // gesture is ignored, and a listener set later is still used.
                        if (mItemClickListener != null)
                            mItemClickListener.menuClick(holder.getLayoutPosition(), holder);
                    }
                });
        // A long press anywhere on the row root goes to itemLongClick, using the same position
        // lookup.
        RxViewUtil.longClicks(holder.mClRoot)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mItemClickListener != null)
                            mItemClickListener.itemLongClick(holder.getLayoutPosition(), holder);
                    }
                });
    }

    @Override
    public int getItemCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

    public void setDataList(ArrayList<WorksheetTemplateControl> dataList) {
        // The list is kept by reference and every row is redrawn; passing null empties the
        // display.
        this.mDataList = dataList;
        notifyDataSetChanged();
    }

    public void setOnConfigedFieldActionListener(ConfigedFieldViewHolder.ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the raw control type ties view creation to createView's switch; a type it does
        // not list falls to that switch's default branch.
        return mDataList.get(position).mType;
    }

    // Builds the preview content for a field of the given control type
    private View createView(int type, ViewGroup parent) {
        // Every row starts from the same frame layout: rl_content holds the type-specific preview,
        // and image_arrow is the trailing arrow that some types hide or show.
        View itemView = mInflater.inflate(R.layout.item_worksheet_eidt_filed, parent, false);
        RelativeLayout contentView = itemView.findViewById(R.id.rl_content);
        ImageView imageArrow = itemView.findViewById(R.id.image_arrow);
        // With attachToRoot set to true, inflate returns contentView itself rather than the new
        // child, so the findViewById calls that follow search inside contentView.
        switch (type) {
            case 1:
            case 2:
                mInflater.inflate(R.layout.item_worksheet_filed_text, contentView, true);
                break;
            case 3:
            case 4:
                mInflater.inflate(R.layout.item_worksheet_filed_number, contentView, true);
                break;
            case 5:
                // Reuses the number layout, with a literal sample as its hint.
                ViewGroup view2 = (ViewGroup) mInflater.inflate(R.layout.item_worksheet_filed_number, contentView, true);
                TextView hintView = view2.findViewById(R.id.tv_hint);
                hintView.setText("e.g. " + "8888@company.example");
                break;
            case 6:
                // Types 6 and 8 both show the unit label beside a sample value; they differ only
                // in the hint text and the unit string shown.
                ViewGroup viewGroup = (ViewGroup) mInflater.inflate(R.layout.item_worksheet_filed_number, contentView, true);
                TextView hintViewTV = viewGroup.findViewById(R.id.tv_hint);
                TextView tvUnit = viewGroup.findViewById(R.id.tv_unit);
                tvUnit.setVisibility(View.VISIBLE);
                hintViewTV.setText("e.g. 32");
                tvUnit.setText(parent.getContext().getString(R.string.individual));
                break;
            case 7:
                mInflater.inflate(R.layout.item_worksheet_filed_number, contentView, true);
                break;
            case 8:
                ViewGroup viewGroup2 = (ViewGroup) mInflater.inflate(R.layout.item_worksheet_filed_number, contentView, true);
                TextView hintViewTV2 = viewGroup2.findViewById(R.id.tv_hint);
                TextView tvUnit2 = viewGroup2.findViewById(R.id.tv_unit);
                tvUnit2.setVisibility(View.VISIBLE);
                hintViewTV2.setText("e.g. 300");
                tvUnit2.setText(parent.getContext().getString(R.string.yuan));
                break;
            case 9:
                // Types 9, 10 and 11 share the two-option layout: 9 hides the second option and 10
                // shows both.
                View view_option2 = mInflater.inflate(R.layout.item_worksheet_filed_option2, contentView, true);
                view_option2.findViewById(R.id.view_option2).setVisibility(View.GONE);
                break;
            case 10:
                mInflater.inflate(R.layout.item_worksheet_filed_option2, contentView, true);
                break;
            case 11:
                // Type 11 keeps one option, uses a drop-down arrow and narrows the first option to
                // 62 dp; the cast requires view_option1 to sit in a RelativeLayout.
                View view_option3 = mInflater.inflate(R.layout.item_worksheet_filed_option2, contentView, true);
                view_option3.findViewById(R.id.view_option2).setVisibility(View.GONE);
                ImageView imgArrow = view_option3.findViewById(R.id.img_arrow);
                imgArrow.setImageResource(R.drawable.btn_task_detail_drop_down2);
                View view_option1 = view_option3.findViewById(R.id.view_option1);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view_option1.getLayoutParams();
                layoutParams.width = DisplayUtil.dp2Px(62.0F);
                view_option1.setLayoutParams(layoutParams);
                break;
            case 14:
                // The background is removed so the attachment row draws without the frame's
                // content background.
                contentView.setBackground(null);
                mInflater.inflate(R.layout.item_worksheet_filed_attachment, contentView, true);
                break;
            case 15:
            case 16:
            case 19:
            case 22:
            case 23:
            case 24:
                mInflater.inflate(R.layout.item_worksheet_filed_number, contentView, true);

                break;
            case 17:
            case 18:

                // Time-range rows are taller, with 36 dp of content inside a 94 dp root. The casts
                // require rl_content's parent to be a ConstraintLayout and cl_root to exist in the
                // frame.
                ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) contentView.getLayoutParams();
                layoutParams1.height = DisplayUtil.dp2Px(36.0F);
                contentView.setLayoutParams(layoutParams1);

                ConstraintLayout cl_root = itemView.findViewById(R.id.cl_root);
                ViewGroup.LayoutParams rootLayoutParams = cl_root.getLayoutParams();
                rootLayoutParams.height = DisplayUtil.dp2Px(94.0F);
                cl_root.setLayoutParams(rootLayoutParams);

                ViewGroup viewTimeRange = (ViewGroup) mInflater.inflate(R.layout.item_worksheet_filed_time_range, contentView, true);
                TextView hintViewView = viewTimeRange.findViewById(R.id.tv_hint);
                hintViewView.setText("e.g.");
                break;
            case 10010:
                // Type 10010 is taller still, with 42 dp of content in a 100 dp root, sized before
                // the remark layout is inflated into it.
                ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) contentView.getLayoutParams();
                layoutParams2.height = DisplayUtil.dp2Px(42.0F);
                contentView.setLayoutParams(layoutParams2);

                ConstraintLayout cl_root1 = itemView.findViewById(R.id.cl_root);
                ViewGroup.LayoutParams layoutParams3 = cl_root1.getLayoutParams();
                layoutParams3.height = DisplayUtil.dp2Px(100.0F);
                cl_root1.setLayoutParams(layoutParams3);
                mInflater.inflate(R.layout.item_worksheet_filed_remark, contentView, true);
                break;
            case 36:
                contentView.setBackground(null);
                // Type 36 is the only branch that forces the arrow visible; in every other type,
                // the arrow keeps the frame's own setting unless a branch hides it.
                imageArrow.setVisibility(View.VISIBLE);
                mInflater.inflate(R.layout.item_worksheet_filed_checkbox, contentView, true);
                break;
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 37:
            case 38:
                // Like the default branch, these types hide the arrow, but they keep the number
                // layout's own hint.
                imageArrow.setVisibility(View.GONE);
                mInflater.inflate(R.layout.item_worksheet_filed_number, contentView, true);
                break;
            case 41:
                // Type 41 inflates nothing, so the content area stays empty inside the frame.
                break;
            case 21:
                contentView.setBackground(null);
                ViewGroup viewHead = (ViewGroup) mInflater.inflate(R.layout.item_worksheet_filed_attachment, contentView, true);
                // Type 21 reuses the attachment layout and sets four different icons in place of
                // its images.
                ImageView image1 = viewHead.findViewById(R.id.image1);
                ImageView image2 = viewHead.findViewById(R.id.image2);
                ImageView image3 = viewHead.findViewById(R.id.image3);
                ImageView image4 = viewHead.findViewById(R.id.image4);
                image1.setImageResource(R.drawable.ic_btn_task_bc);
                image2.setImageResource(R.drawable.ic_connection_p);
                image3.setImageResource(R.drawable.btn_calendar_calendar_bc);
                image4.setImageResource(R.drawable.ic_connection_f);
                break;
            case 26:
                contentView.setBackground(null);
                ViewGroup viewAttachment = (ViewGroup) mInflater.inflate(R.layout.item_worksheet_filed_attachment, contentView, true);
                // Type 26 shows three icons: the fourth slot is hidden, and the others lose their
                // background and padding and scale with FIT_XY to fill their bounds.
                viewAttachment.findViewById(R.id.image4).setVisibility(View.GONE);
                ImageView image11 = viewAttachment.findViewById(R.id.image1);
                ImageView image22 = viewAttachment.findViewById(R.id.image2);
                ImageView image33 = viewAttachment.findViewById(R.id.image3);
                image11.setBackground(null);
                image22.setBackground(null);
                image33.setBackground(null);
                image11.setPadding(0, 0, 0, 0);
                image22.setPadding(0, 0, 0, 0);
                image33.setPadding(0, 0, 0, 0);
                image11.setScaleType(ImageView.ScaleType.FIT_XY);
                image22.setScaleType(ImageView.ScaleType.FIT_XY);
                image33.setScaleType(ImageView.ScaleType.FIT_XY);
                image11.setImageResource(R.drawable.ic_invite_contact);
                image22.setImageResource(R.drawable.ic_invite_contact);
                image33.setImageResource(R.drawable.btn_message_add_group_members_new);
                break;
            case 25:
                ViewGroup viewMONEY_UPPER = (ViewGroup) mInflater.inflate(R.layout.item_worksheet_filed_number, contentView, true);
                TextView hintViewVMONEY_UPPER = viewMONEY_UPPER.findViewById(R.id.tv_hint);
                // The hints for types 25 and 27 put the literal prefix "e.g." before a localized
                // sample; the prefix itself is not a string resource.
                hintViewVMONEY_UPPER.setText("e.g. " + parent.getContext().getString(R.string.three_hundred_capital));
                break;
            case 27:
                ViewGroup viewDepartment = (ViewGroup) mInflater.inflate(R.layout.item_worksheet_filed_number, contentView, true);
                TextView hintViewDepartment = viewDepartment.findViewById(R.id.tv_hint);
                hintViewDepartment.setText("e.g. " + parent.getContext().getString(R.string.product_department));
                break;
            case 28:
                contentView.setBackground(null);
                mInflater.inflate(R.layout.item_worksheet_filed_level, contentView, true);
                break;
            case 40:
                // The location and signature previews use their own layouts and take their hint
                // text from string resources.
                ViewGroup viewLocation = (ViewGroup) mInflater.inflate(R.layout.item_worksheet_filed_location, contentView, true);
                TextView hintViewLocation = viewLocation.findViewById(R.id.tv_hint);
                hintViewLocation.setText(parent.getContext().getString(R.string.location_current));
                break;
            case 42:
                ViewGroup viewSignature = (ViewGroup) mInflater.inflate(R.layout.item_worksheet_filed_signature, contentView, true);
                TextView hintViewSignature = viewSignature.findViewById(R.id.tv_hint);
                hintViewSignature.setText(parent.getContext().getString(R.string.add_signature_filed));
                break;
            default:
                // Any type not listed lands here: the arrow is hidden, and the number layout shows
                // the R.string.edit_in_web hint.
                imageArrow.setVisibility(View.GONE);
                ViewGroup viewDefault = (ViewGroup) mInflater.inflate(R.layout.item_worksheet_filed_number, contentView, true);
                TextView hintViewDefault = viewDefault.findViewById(R.id.tv_hint);
                hintViewDefault.setText(parent.getContext().getString(R.string.edit_in_web));
        }
        // The whole frame is returned, and the holder wraps it.
        return itemView;
    }

}

/*
 * Shows a remarks control's rich text in a worksheet list row, inflating its own layout and
 * binding its views in the constructor. A click anywhere on the row is passed to the item listener
 * with the row's layout position. bind either collapses the root layout to zero height or fills
 * the content text and lets the root wrap it. It does this by working directly on the root's
 * layout params.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.MDStringFormatter;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.addressbook.LinkMovementClickMethod;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class WorkSheetControlRemarksViewHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_look_more)
    TextView mTvLookMore;
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;

    private final Context mContext;


    public WorkSheetControlRemarksViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_control_remarks, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    /**
     * Every path assigns params.height, so a recycled row never keeps an earlier height. Zero
     * height keeps the row in the adapter while it takes no vertical space.
     */
    public void bind(final WorksheetTemplateControl control, boolean hideCreateControl) {
        ViewGroup.LayoutParams params = mLlRoot.getLayoutParams();
        if(hideCreateControl){
            params.height =0;
        }else{

            if(!TextUtils.isEmpty(control.mDataSource)){
                // The data source first goes through replaceImageTextWithImageName and is then
                // parsed as HTML. The emptiness check on the parsed result catches sources that
                // are non-empty but yield no text.
                String replaceText = ImageUtil.replaceImageTextWithImageName(control.mDataSource);
                Spanned spannedText = Html.fromHtml(replaceText);
                if(!TextUtils.isEmpty(spannedText)){
                    MDStringFormatter stringFormatter = new MDStringFormatter(spannedText).addEvent(true, mContext);
                    mTvContent.setText(stringFormatter.format());
                    mTvContent.setMovementMethod(LinkMovementClickMethod.getInstance());
                    mTvLookMore.setVisibility(View.VISIBLE);
                    // The content and look-more views are set only on this path; the collapsing
                    // branches leave them untouched and rely on the zero height to hide them.
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }else{
                    params.height =0;
                }
            }else{
                params.height =0;
            }
        }
        // Passing the params back is what applies the changed height; changing the object alone
        // does not request a new layout.
        mLlRoot.setLayoutParams(params);
    }


}

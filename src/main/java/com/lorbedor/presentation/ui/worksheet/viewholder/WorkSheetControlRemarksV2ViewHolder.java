/*
 * Shows a remarks control's rich-text content in a worksheet list row, or collapses the row to
 * zero height when it is hidden or has nothing to show. It extends the shared control holder,
 * supplying its layout through getLayoutId and passing no listener to the base constructor. Row
 * clicks instead go to the item listener with the layout position. bind first delegates to the
 * base bind, then converts the data source from HTML, formats it and decides the root's height.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.MDStringFormatter;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.addressbook.LinkMovementClickMethod;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class WorkSheetControlRemarksV2ViewHolder extends BaseWorkSheetControlViewHolder {


    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_look_more)
    TextView mTvLookMore;
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;

    private final Context mContext;


    public WorkSheetControlRemarksV2ViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        // The base class receives null as its second argument; this holder delivers its own row
        // click through the subscription below.
        super(parent, null);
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

    @Override
    public void bind(final WorksheetTemplateControl control, final boolean hideCreateControl) {
        // The base bind always receives false, so only this override acts on hideCreateControl.
        super.bind(control, false);
        ViewGroup.LayoutParams params = mLlRoot.getLayoutParams();
        if(hideCreateControl){
            params.height =0;
        }else{
            // The row collapses in three cases: when it is hidden, when the data source is empty,
            // or when the HTML parses to empty text. Only the innermost branch sets WRAP_CONTENT.
            if(!TextUtils.isEmpty(control.mDataSource)){
                String replaceText = ImageUtil.replaceImageTextWithImageName(control.mDataSource);
                Spanned spannedText = Html.fromHtml(replaceText);
                if(!TextUtils.isEmpty(spannedText)){
                    MDStringFormatter stringFormatter = new MDStringFormatter(spannedText).addEvent(true, mContext);
                    mTvContent.setText(stringFormatter.format());
                    mTvContent.setMovementMethod(LinkMovementClickMethod.getInstance());
                    mTvLookMore.setVisibility(View.VISIBLE);
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }else{
                    params.height =0;
                }
            }else{
                params.height =0;
            }
        }
        // Every branch has set a height by this point, so a recycled row never keeps the height
        // from the control it showed before.
        mLlRoot.setLayoutParams(params);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_worksheet_control_remarks_v2;
    }
}

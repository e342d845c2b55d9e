/*
 * Shows one selected member value of a worksheet filter as a removable tab. The constructor
 * inflates the layout, binds the avatar, text and delete views, and wires the delete icon to
 * report the filter item and this holder's position to the listener. bind parses the value string
 * as JSON into a member. It shows the member's name and avatar when they are present, and
 * otherwise passes the contactId to WorkSheetControlUtils to fill the text or image.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.worksheet.WorkSheetFilterMember;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetFilterTextTabAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import rx.functions.Action1;

public class WorkSheetFilterMemberTabViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_avatar)
    RoundedImageView mIvAvatar;
    @BindView(R.id.tv_value)
    TextView mTvValue;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    private final Context mContext;
    private final Gson mGson;
    /**
     * Stored here, but bind does not read it.
     */
    private final WorksheetTemplateControl mControl;

    public WorkSheetFilterMemberTabViewHolder(ViewGroup parent, WorksheetTemplateControl control, WorkSheetFilterTextTabAdapter.OnFilterValuesActionListener onFilterValuesActionListener, WorkSheetFilterItem workSheetFilterItem) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_filter_member_tab, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(mIvDelete).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {

            }
        });
        mControl = control;
        mGson = new Gson();
        // Kept so that bind can pass a context to the image loader.
        mContext = parent.getContext();

        RxViewUtil.clicks(mIvDelete).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // With no listener, taps on the delete icon are ignored.
                if (onFilterValuesActionListener != null) {
                    // The position is read when the click happens, not when the holder is built,
                    // so it follows the holder after rows move. The filter item, however, stays
                    // the one captured at construction.
                    onFilterValuesActionListener.onDeleteClick(workSheetFilterItem, getLayoutPosition());
                }
            }
        });
    }


    public void bind(String value) {
        // Parsing runs before the try, so malformed JSON escapes bind. If Gson returns null, for
        // example for a null value, the member.name read below throws and is caught, and the views
        // keep whatever a previous binding left.
        WorkSheetFilterMember member = mGson.fromJson(value, WorkSheetFilterMember.class);
        try {
            // A null or empty name falls back to the contactId lookup.
            if (!TextUtils.isEmpty(member.name)) {
                mTvValue.setText(member.name);
            } else {
                WorkSheetControlUtils.setSpecialUserContactName(member.contactId, mTvValue);
            }
            // The avatar follows the same rule: a non-empty URL is loaded directly, and otherwise
            // the image is chosen from the contactId.
            if (!TextUtils.isEmpty(member.avatar)) {
                ImageLoader.displayAvatar(mContext, member.avatar, mIvAvatar);
            } else {
                WorkSheetControlUtils.setSpecialUserContactAvatar(member.contactId, mIvAvatar);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

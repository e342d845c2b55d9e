/*
 * Shows one member slot of a worksheet member control: a contact's avatar, or, when there is no
 * contact, an add or change button. bind fills the image and its visibility, then registers a row
 * click that passes the contact and the caller's position to OnItemClickListener.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class WorkSheetControlMembersViewholder extends RecyclerView.ViewHolder {

    @BindView(R.id.riv_avatar)
    RoundedImageView mRivAvatar;
    private final Context mContext;
    private int mOutPos; // 记录外面的position 方便回调
    private OnItemClickListener mOnItemClickListener;

    public WorkSheetControlMembersViewholder(ViewGroup parent, OnItemClickListener onItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_control_members, parent, false));
        mContext = parent.getContext();
        ButterKnife.bind(this, itemView);
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * A null contact marks the placeholder slot. Its icon depends on control.mEnumDefault: 0 shows
     * add while imageNum is 0 and change once there are images, and 1 shows add; for example,
     * mEnumDefault 0 with imageNum 2 shows the change icon.
     */
    public void bind(final Contact contact, int pos, WorksheetTemplateControl control, int imageNum, boolean hasPermissionEdit) {
        this.mOutPos = pos;
        if (contact != null) {
            mRivAvatar.setVisibility(View.VISIBLE);
            ImageLoader.displayAvatar(mContext, contact.avatar, mRivAvatar);
        } else {
            if (control.mEnumDefault == 0) {
                if (imageNum == 0) {
                    mRivAvatar.setImageResource(R.drawable.ic_btn_add_member);
                } else {
                    mRivAvatar.setImageResource(R.drawable.ic_btn_change_member);
                }
            } else if (control.mEnumDefault == 1) {
                mRivAvatar.setImageResource(R.drawable.ic_btn_add_member);
            }
            // The placeholder button is hidden when the user cannot edit; contact avatars are
            // always shown.
            mRivAvatar.setVisibility(hasPermissionEdit ? View.VISIBLE : View.GONE);
        }
        // The click passes the contact captured here, which is null for the placeholder, together
        // with mOutPos read at click time.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemContactClick(contact, mOutPos);
                }
            }
        });

    }

    /**
     * Receives a null contact when the add or change placeholder is tapped.
     */
    public interface OnItemClickListener {
        void onItemContactClick(Contact contact, int position);
    }

}

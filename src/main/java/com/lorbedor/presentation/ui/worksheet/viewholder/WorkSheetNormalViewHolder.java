/*
 * Shows one member row with the contact's full name, circular avatar, an optional apk-name line
 * and an action icon. Whether the icon shows depends on the row's source, the permission type and
 * whether the row is the current contact. Clicks on the icon go to the more-action listener, and
 * clicks on the row go to the item listener, both with the contact given to bind.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class WorkSheetNormalViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.iv_action)
    ImageView mIvAction;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_apk_name)
    TextView mTvApkName;


    /**
     * The parent's context, kept for the image loader to draw the avatar.
     */
    private final Context mContext;
    private final OnMemberItemClickListener mOnMemberItemClickListener;
    private final OnWorkSheetMemberMoreAction mOnWorkSheetMemberMoreAction;

    public WorkSheetNormalViewHolder(ViewGroup parent, final OnMemberItemClickListener onMemberItemClickListener, final OnWorkSheetMemberMoreAction onWorkSheetMemberMoreAction) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_member_normal, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        mOnMemberItemClickListener = onMemberItemClickListener;
        mOnWorkSheetMemberMoreAction = onWorkSheetMemberMoreAction;
    }

    /**
     * This is separate from bind, so the caller sets the apk name on its own; a null or empty name
     * hides the line.
     */
    public void bindApkName(String apkName) {
        if (!TextUtils.isEmpty(apkName)) {
            mTvApkName.setVisibility(View.VISIBLE);
            mTvApkName.setText(apkName);
        } else {
            mTvApkName.setVisibility(View.GONE);
        }
    }

    public void bind(String currentContactId, final Contact contact, int permissionType, boolean isFromApk) {
        mTvName.setText(contact.fullName);
        // The avatar is loaded as a circle, with the default avatar drawable as the placeholder.
        ImageLoader.displayCircleImage(mContext, contact.avatar, R.drawable.default_avatar, mIvAvatar);
        // Rows from an apk never show the action icon. Permission types 1 and 2 always show it.
        // Any other type shows it only on the current contact's own row; for example, type 0 with
        // both ids "u1" shows it.
        if (isFromApk) {
            mIvAction.setVisibility(View.GONE);
        } else
            if (permissionType == 1 || permissionType == 2) {
                mIvAction.setVisibility(View.VISIBLE);
            } else {
                mIvAction.setVisibility(TextUtils.equals(currentContactId, contact.contactId) ? View.VISIBLE : View.GONE);
            }
        // The click handlers are subscribed inside bind so that they capture the contact passed to
        // this call.
        RxViewUtil.clicks(mIvAction).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnWorkSheetMemberMoreAction != null) {
                    mOnWorkSheetMemberMoreAction.onMemberMoreActionClick(contact);
                }
            }
        });
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnMemberItemClickListener != null) {
                    mOnMemberItemClickListener.onMemberItemClick(contact);
                }
            }
        });
    }

    /**
     * Receives the contact of a row when the row itself is clicked.
     */
    public interface OnMemberItemClickListener {
        void onMemberItemClick(Contact contact);
    }

    /**
     * Receives the contact of a row when its action icon is clicked.
     */
    public interface OnWorkSheetMemberMoreAction {
        void onMemberMoreActionClick(Contact contact);
    }
}

/*
 * Row holder for the address book header, which shows shortcut entries for new contacts, my
 * contacts, groups, app and other collaborators. The constructor binds the views, sets their
 * visibility from selectMode and then from selectType, and wires each entry's clicks to a listener
 * that is read at click time. bind only toggles the new-contact red dot, so it can run on every
 * rebind.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnHeaderClickListener;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import rx.functions.Action1;

public class AddressBookHeaderViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ll_new_contact)
    LinearLayout mLlNewContact;
    @BindView(R.id.ll_my_contact)
    LinearLayout mLlMyContact;
    @BindView(R.id.ll_my_group)
    LinearLayout mLlMyGroup;
    @BindView(R.id.ll_app)
    LinearLayout mLlApp;
    @BindView(R.id.ll_other_collaborators)
    LinearLayout mLlOtherCollaborators;
    @BindView(R.id.iv_new_contact_red_point)
    ImageView mIvNewContactRedPoint;
    @BindView(R.id.tv_my_contact)
    DrawableBoundsTextView mTvMyContact;

    /**
     * Context of itemView, used for the label string lookups.
     */
    private Context mContext;
    /**
     * May be null or set after construction. Each click handler reads it when the click fires, so
     * a later setOnHeaderClickListener still takes effect, and clicks are ignored while it is
     * null.
     */
    private OnHeaderClickListener mOnHeaderClickListener;

    public AddressBookHeaderViewHolder(View itemView, int selectMode, int selectType) {
        super(itemView);
        // Binding must happen before any field use below, or every view field is still null.
        ButterKnife.bind(this, itemView);
        mContext = itemView.getContext();

        // select modes 1 and 2 pick contacts, mode 3 picks groups
        if (selectMode == 1 || selectMode == 2) {
            mLlNewContact.setVisibility(View.GONE);
            mLlMyContact.setVisibility(View.VISIBLE);
            mLlMyGroup.setVisibility(View.GONE);
            mLlApp.setVisibility(View.GONE);
            mLlOtherCollaborators.setVisibility(View.VISIBLE);
            // In these modes the contact label is filled with the current app name from
            // OemTypeEnumBiz.
            mTvMyContact.setText(mContext.getString(R.string.lorbedor_friends, OemTypeEnumBiz.mCurrentAppName));
        } else if (selectMode == 3) {
            mLlNewContact.setVisibility(View.GONE);
            mLlMyContact.setVisibility(View.GONE);
            mLlMyGroup.setVisibility(View.VISIBLE);
            mLlApp.setVisibility(View.GONE);
            mLlOtherCollaborators.setVisibility(View.GONE);
        } else {
            mLlNewContact.setVisibility(View.VISIBLE);
            mLlMyContact.setVisibility(View.VISIBLE);
            mLlMyGroup.setVisibility(View.VISIBLE);
            mLlApp.setVisibility(View.VISIBLE);
            mLlOtherCollaborators.setVisibility(View.VISIBLE);
            mTvMyContact.setText(mContext.getString(R.string.contact));
        }

        // Checked after the mode branch so it overrides it. For example, selectMode 0 with
        // selectType 4 leaves new contact, group and app visible, while selectMode 1 with
        // selectType 4 hides all five entries.
        if (selectType == 4) {
            mLlMyContact.setVisibility(View.GONE);
            mLlOtherCollaborators.setVisibility(View.GONE);
        }

        // Subscriptions are made once here rather than in bind, so rebinding the holder adds no
        // extra handlers.
        RxViewUtil.clicks(mLlNewContact).subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                if (mOnHeaderClickListener != null) {
                    mOnHeaderClickListener.onNewContactClick();
                }
            }
        });
        RxViewUtil.clicks(mLlMyContact).subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                if (mOnHeaderClickListener != null) {
                    mOnHeaderClickListener.onMyContactClick();
                }
            }
        });
        RxViewUtil.clicks(mLlMyGroup).subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                if (mOnHeaderClickListener != null) {
                    mOnHeaderClickListener.onMyGroupClick();
                }
            }
        });
        RxViewUtil.clicks(mLlApp).subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                if (mOnHeaderClickListener != null) {
                    mOnHeaderClickListener.onAppClick();
                }
            }
        });
        RxViewUtil.clicks(mLlOtherCollaborators).subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                if (mOnHeaderClickListener != null) {
                    mOnHeaderClickListener.onOtherCollaboratorsClick();
                }
            }
        });
    }

    /**
     * When showNewFriendPoint is false the dot is set to GONE, so it releases its space instead of
     * leaving a blank gap.
     */
    public void bind(boolean showNewFriendPoint) {
        mIvNewContactRedPoint.setVisibility(showNewFriendPoint ? View.VISIBLE : View.GONE);
    }

    public void setOnHeaderClickListener(OnHeaderClickListener onHeaderClickListener) {
        mOnHeaderClickListener = onHeaderClickListener;
    }
}

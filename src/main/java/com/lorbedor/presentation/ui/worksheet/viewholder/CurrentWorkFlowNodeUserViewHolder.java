/*
 * Shows one selectable contact row. bind fills the check icon, name and avatar from a Contact. A
 * click on the row flips that contact's isSelected flag in place, redraws the row and reports the
 * row's layout position to the adapter's listener. Because the Contact object itself is changed,
 * any list holding it sees the new selection state.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.worksheet.adapter.CurrentWorkFlowNodeUserAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class CurrentWorkFlowNodeUserViewHolder extends RecyclerView.ViewHolder{

    ImageView mIvSelected;
    RoundedImageView mIvAvatar;
    TextView mTvName;

    /**
     * This is the contact from the latest bind, which the click handler reads and changes, so bind
     * must run before the row can be clicked.
     */
    private Contact mContact;

    public CurrentWorkFlowNodeUserViewHolder(ViewGroup itemView, final CurrentWorkFlowNodeUserAdapter.OnCurrentFlowNodeUserListener currentFlowNodeUserListener) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout params.
        super(LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_flownode_current_user, itemView, false));
        // The binding needs itemView, which exists only after super returns.
        ButterKnife.bind(this, this.itemView);
        RxViewUtil.clicks(this.itemView).subscribe(new Action1<Void>() {
          @Override
          public void call(Void aVoid) {
            // Toggle the selection and refresh this row
            mContact.isSelected = !mContact.isSelected;
            bind(mContact);
            if(currentFlowNodeUserListener != null){
              // The layout position can differ from the adapter position while adapter updates are
              // still pending.
              currentFlowNodeUserListener.onItemSelectChanged(getLayoutPosition());
            }
          }
        });
    }

    public void bind(Contact contact){
        mContact = contact;
        // Example: isSelected true shows ic_flow_user_checked, and false shows the unchecked
        // drawable.
        mIvSelected.setImageResource(contact.isSelected ? R.drawable.ic_flow_user_checked : R.drawable.ic_flow_user_unchecked);
        mTvName.setText(contact.fullName);
        ImageLoader.displayAvatar(this.itemView.getContext(), contact.avatar, mIvAvatar);
    }
}

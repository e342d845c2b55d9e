/*
 * Shows a single-member worksheet control as one row: the first contact decoded from the control's
 * JSON value, with its name and round avatar. Without a contact it shows an add icon or a
 * no-permission label, depending on canEdit. The title, description icon and mControl come from
 * the base holder. This class routes row taps and description-icon taps to the two listeners,
 * together with the current layout position. bind stores the control before deciding what to show,
 * because showempty reads mControl's type.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.assist.L;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class WorkSheetMembersSingleV2ViewHolder extends BaseWorkSheetControlViewHolder {

    @BindView(R.id.tv_no_permission)
    TextView mTvNoPermission;
    @BindView(R.id.iv_add_or_user)
    ImageView mIvAddOrUser;
    @BindView(R.id.tv_username)
    TextView mTvUsername;

    private final Context mContext;

    public WorkSheetMembersSingleV2ViewHolder(ViewGroup parent, final OnRecyclerItemClickListener listener, final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener descListener) {
        // The base holder is given the parent and the description listener, and the views bound
        // here are used after this call.
        super(parent, descListener);
        mContext = parent.getContext();
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (listener != null) {
                    listener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
        RxViewUtil.clicks(mIvDesc).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (descListener != null) {
                    // Passes mControl as set by the latest bind, so the tap reports the control
                    // currently shown.
                    descListener.onDescClick(itemView, getLayoutPosition(), mControl);
                }
            }
        });
    }

    public void bind(WorksheetTemplateControl customControl, int pos, boolean canEdit) {
        // The base bind runs first with false, and everything below overrides the views it sets.
        super.bind(customControl, false);
        // Must be assigned before showempty, which reads mControl.mType.
        mControl = customControl;
        mTvControlName.setTextColor(customControl.mTitleColor);
        if (TextUtils.isEmpty(customControl.value)) {
            showempty(canEdit);
        } else {
            customControl.value.equals("[\"");
            // Malformed JSON is caught below and shown as an empty selection instead of failing
            // the bind.
            try {
                ArrayList<Contact> selectContacts = new Gson().fromJson(customControl.value, new TypeToken<List<Contact>>() {
                }.getType());
                if (selectContacts != null) {
                    // Only the first contact is shown. For a list of three, the name and avatar of
                    // the first are used and the other two are ignored.
                    if (selectContacts.size() > 0) {
                        mTvUsername.setVisibility(View.VISIBLE);
                        mTvUsername.setText(selectContacts.get(0).fullName);
                        mIvAddOrUser.setVisibility(View.VISIBLE);
                        // default_avatar is the fallback image for the contact's avatar URL.
                        ImageLoader.displayCircleImage(mContext, selectContacts.get(0).avatar, R.drawable.default_avatar, mIvAddOrUser);
                        mTvNoPermission.setVisibility(View.GONE);
                    } else {
                        showempty(canEdit);
                    }
                }
            } catch (Exception e) {
                L.d("人员解析出错:" + e.getMessage());
                e.printStackTrace();
                showempty(canEdit);
            }
        }
        // The description icon shows only when the control has description text.
        mIvDesc.setVisibility(TextUtils.isEmpty(customControl.mDesc) ? View.GONE : View.VISIBLE);

    }

    private void showempty(boolean canEdit) {
        mTvUsername.setVisibility(View.GONE);
        // Editable: the no-permission label is hidden. A control whose mType is 30 keeps the
        // icon's space but hides it, and any other type shows the add-member icon.
        if (canEdit) {
            mTvNoPermission.setVisibility(View.GONE);
            if (mControl.mType == 30) {
                mIvAddOrUser.setVisibility(View.INVISIBLE);
            } else {
                mIvAddOrUser.setVisibility(View.VISIBLE);
                mIvAddOrUser.setImageResource(R.drawable.ic_btn_add_member);
            }
        } else {
            // Read-only: the icon is removed and the no-permission label takes its place.
            mIvAddOrUser.setVisibility(View.GONE);
            mTvNoPermission.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout resource this holder reports to the base class through the getLayoutId override.
        return R.layout.item_control_member_single_v2;
    }
}

/*
 * Renders a worksheet control whose value is a JSON list of contacts. When the list has entries it
 * shows a count and up to six distinct avatars; otherwise it shows an empty state chosen by edit
 * permission and control type. The constructor wires item and description clicks to the listeners
 * once, and bind runs for each item and stores mControl before anything reads it. mTvControlName,
 * mIvDesc and mControl are inherited from BaseWorkSheetControlViewHolder.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayout;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayoutAdapter;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class WorkSheetMembersMultipleV2ViewHolder extends BaseWorkSheetControlViewHolder {

    @BindView(R.id.tv_no_permission)
    TextView mTvNoPermission;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    @BindView(R.id.gml_members)
    GroupMemberLayout mGmlMembers;
    @BindView(R.id.tv_user_num)
    TextView mTvUserNum;
    @BindView(R.id.iv_right_arrow)
    ImageView mIvRightArrow;
    @BindView(R.id.rl_has_member)
    RelativeLayout mRlHasMember;
    /**
     * Taken from the parent so the avatar adapter can inflate item views and load images long
     * after construction.
     */
    private final Context mContext;

    public WorkSheetMembersMultipleV2ViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener, final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener) {
        super(parent, onNormalOtherClickListener);
        this.mContext = parent.getContext();
        // The position is read with getLayoutPosition when the click happens, not when the item is
        // bound.
        RxViewUtil.clicks(itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onRecyclerItemClickListener != null) {
                            onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                        }
                    }
                });
        RxViewUtil.clicks(mIvDesc)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onNormalOtherClickListener != null) {
                            // Passes whichever control the most recent bind stored in mControl.
                            onNormalOtherClickListener.onDescClick(itemView, getLayoutPosition(), mControl);
                        }
                    }
                });

    }

    public void bind(WorksheetTemplateControl control, int position, boolean hasPermissionEdit) {
        super.bind(control, false);
        // Must be set before showempty runs, because showempty reads mControl.mType.
        mControl = control;
        mTvControlName.setTextColor(control.mTitleColor);
        if(!TextUtils.isEmpty(control.value)){
            try {
                // value is parsed as a JSON array of contacts; malformed JSON throws and is caught
                // below, which shows the empty state instead.
                List<Contact> usersData = new Gson().fromJson(control.value, new TypeToken<List<Contact>>() {}.getType());
                // A JSON literal null makes fromJson return null, so size() throws and the catch
                // shows the empty state. The value "[]" gives an empty list and reaches showempty
                // through the else branch.
                if(usersData.size() > 0){
                    mRlHasMember.setVisibility(View.VISIBLE);
                    mIvAdd.setVisibility(View.GONE);
                    // The count uses the whole parsed list. For example, nine entries with one
                    // repeat show a count of 9 but at most six avatars.
                    mTvUserNum.setText(ResUtil.getStringRes(R.string.some_man_format,usersData.size()));
                    // A new adapter is built on every bind, so a recycled holder does not carry
                    // over avatars from its previous item.
                    final GroupMemberLayoutAdapter<Contact> mMembersAdapter = new GroupMemberLayoutAdapter<Contact>() {
                        @Override
                        protected View generateItemView() {
                            return LayoutInflater.from(mContext).inflate(R.layout.item_group_member_avatar, null);
                        }

                        @Override
                        protected void displayAvatar(View view, Contact taskMember) {
                            // A contact with no avatar URL leaves the inflated item view
                            // untouched.
                            if (TextUtils.isEmpty(taskMember.avatar)) {
                                return;
                            }
                            ImageLoader.displayAvatar(mContext, taskMember.avatar, (ImageView) view);
                        }
                    };
                    mGmlMembers.setAdapter(mMembersAdapter);
                    // distinct drops repeats using Contact's equals and hashCode, limit keeps the
                    // first six in list order, and toList emits them as one list. With no
                    // scheduler this runs synchronously, so the adapter has its data before bind
                    // returns.
                    Observable.from(usersData)
                            .distinct()
                            .limit(6)
                            .toList()
                            .subscribe(new Action1<List<Contact>>() {
                                @Override
                                public void call(List<Contact> data) {

                                    mMembersAdapter.setData(data);

                                }
                            });
                    mTvNoPermission.setVisibility(View.GONE);
                }else{
                    showempty(hasPermissionEdit);
                }
            }catch (Exception e){
                e.printStackTrace();
                showempty(hasPermissionEdit);
            }
        }else {
            showempty(hasPermissionEdit);
        }
        // The description icon appears only when the control has description text.
        mIvDesc.setVisibility(TextUtils.isEmpty(control.mDesc) ? View.GONE : View.VISIBLE);
    }

    /**
     * Hides the member row. With edit permission, type 30 keeps the add icon's space but makes it
     * invisible, while other types show the add-member icon. Without permission, the add icon is
     * removed and the no-permission text is shown.
     */
    private void showempty(boolean hasPermissionEdit){
        mRlHasMember.setVisibility(View.GONE);
        if(hasPermissionEdit){
            if(mControl.mType == 30){
                mIvAdd.setVisibility(View.INVISIBLE);
            }else{
                mIvAdd.setVisibility(View.VISIBLE);
                mIvAdd.setImageResource(R.drawable.ic_btn_add_member);
            }
            mTvNoPermission.setVisibility(View.GONE);
        }else{
            mIvAdd.setVisibility(View.GONE);
            mTvNoPermission.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_control_member_multiple_v2;
    }
}

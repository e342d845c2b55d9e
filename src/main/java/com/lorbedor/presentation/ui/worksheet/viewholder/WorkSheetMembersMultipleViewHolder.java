/*
 * Renders a worksheet control whose value is a JSON list of contacts. It inflates its own layout
 * and binds its views with ButterKnife. bind stores the control, builds a title that can carry a
 * red required or rule error, and then either shows a count with up to six distinct avatars or an
 * empty state chosen by edit permission and control type. Item clicks and description clicks go to
 * the listeners given to the constructor.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayout;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayoutAdapter;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class WorkSheetMembersMultipleViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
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
    @BindView(R.id.v_divider)
    View mVDivider;
    @BindView(R.id.iv_desc)
    ImageView mIvDesc;
    @BindView(R.id.tv_no_permission)
    TextView mTvNoPermission;
    @BindView(R.id.iv_no_permission_edit)
    ImageView mIvNoPermissionEdit;
    @BindView(R.id.tv_required_input)
    TextView mTvRequiredInput;
    @BindView(R.id.ll_control_name)
    LinearLayout mLlControlName;
    @BindView(R.id.custom_layout)
    CustomLayout mCustomLayout;
    /**
     * Written by bind and read by showempty and the description click handler.
     */
    private WorksheetTemplateControl mControl;
    private final Context mContext;

    public WorkSheetMembersMultipleViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener, final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener) {
        // Inflated against the parent with attachToRoot false, so it gets the parent's layout
        // params and RecyclerView does the attaching.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_control_member_multiple, parent, false));
        // Must come before the click subscriptions below, because mIvDesc stays null until
        // ButterKnife assigns it.
        ButterKnife.bind(this, itemView);
        this.mContext = parent.getContext();
        // getLayoutPosition is read at click time, so the reported position follows the item's
        // current place in the list.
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
                            // Hands over the control from the most recent bind.
                            onNormalOtherClickListener.onDescClick(itemView, getLayoutPosition(), mControl);
                        }
                    }
                });

    }

    public void bind(WorksheetTemplateControl control, int position, boolean hasPermissionEdit) {
        // Stored first, because updateRequired's helpers, showempty and the description click all
        // rely on the current control.
        mControl = control;
        // Zero counts as no colour, so the TextView keeps whatever colour it already had.
        if (control.mTitleColor != 0) {
            mTvControlName.setTextColor(control.mTitleColor);
        }
        // Runs before value is parsed. It may clear mShowMustInputError on the control itself, and
        // that change stays in the model.
        updateRequired(control);
        if(!TextUtils.isEmpty(control.value)){
            try {
                // A JSON array of contacts; malformed JSON is logged and shown as the empty state.
                List<Contact> usersData = new Gson().fromJson(control.value, new TypeToken<List<Contact>>() {}.getType());
                // A JSON null gives a null list, so size() throws and the catch shows the empty
                // state; "[]" reaches showempty through the else branch.
                if(usersData.size() > 0){
                    mRlHasMember.setVisibility(View.VISIBLE);
                    mIvAdd.setVisibility(View.GONE);
                    // The count is the size of the whole parsed list, including repeated contacts
                    // that the avatar row drops.
                    mTvUserNum.setText(ResUtil.getStringRes(R.string.some_man_format,usersData.size()));
                    final GroupMemberLayoutAdapter<Contact> mMembersAdapter = new GroupMemberLayoutAdapter<Contact>() {
                        @Override
                        protected View generateItemView() {
                            return LayoutInflater.from(mContext).inflate(R.layout.item_group_member_avatar, null);
                        }

                        @Override
                        protected void displayAvatar(View view, Contact taskMember) {
                            if (TextUtils.isEmpty(taskMember.avatar)) {
                                return;
                            }
                            ImageLoader.displayAvatar(mContext, taskMember.avatar, (ImageView) view);
                        }
                    };
                    mGmlMembers.setAdapter(mMembersAdapter);
                    // Keeps the first six distinct contacts, judged by Contact's equals and
                    // hashCode, and delivers them synchronously as one list, so the adapter is
                    // filled before bind returns.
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
        // The description icon shows only when the control has description text.
        mIvDesc.setVisibility(TextUtils.isEmpty(control.mDesc) ? View.GONE : View.VISIBLE);
    }

    /**
     * Hides the member row. With edit permission, type 30 hides the add icon but keeps its space,
     * and other types show the add-member icon. Without permission, the add icon is removed and
     * the no-permission text is shown.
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

    /**
     * Chooses the title text from the control's required flag, its must-input error flag and its
     * rule error message, then passes the views to WorkSheetControlUtils.
     */
    private void updateRequired(WorksheetTemplateControl customControl) {
        // "[]" counts as empty here too, so an empty member list leaves any pending must-input
        // error in place.
        if (!TextUtils.isEmpty(customControl.value) && !"[]".equals(customControl.value)){
            customControl.mShowMustInputError = false;
        }

        // With no control name, the title text is left as it was.
        if (!TextUtils.isEmpty(customControl.mControlName)) {
            if (customControl.isRequiredResult()) {
                if (customControl.mShowMustInputError) {
                    // For a name "Owners", the whole text "Owners " followed by the not_empty
                    // string is coloured red.
                    SpannableStringBuilder s = new SpannableStringBuilder(customControl.mControlName + " " + ResUtil.getStringRes(R.string.not_empty));// 异常提示信息
                    ForegroundColorSpan nameSpan = new ForegroundColorSpan(Color.RED);// 异常提示信息颜色
                    s.setSpan(nameSpan, 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(s);
                } else if (!TextUtils.isEmpty(customControl.ruleErrMsg)) {
                    SpannableStringBuilder s = new SpannableStringBuilder(customControl.ruleErrMsg);// 异常提示信息
                    ForegroundColorSpan nameSpan = new ForegroundColorSpan(Color.RED);// 异常提示信息颜色
                    s.setSpan(nameSpan, 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(s);
                } else {
                    if (customControl.mTitleColor != 0) {
                        mTvControlName.setTextColor(customControl.mTitleColor);
                    }
                    SpannableStringBuilder s = new SpannableStringBuilder(customControl.mControlName);
                    ForegroundColorSpan nameSpan = new ForegroundColorSpan(Color.RED);// 异常提示信息颜色
                    // The span starts and ends at the text's length, so it covers no characters
                    // and the name shows in the TextView's own colour.
                    s.setSpan(nameSpan, s.length(), s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(s);

                }
            } else {
                // Controls that are not required can still show a rule error in red in place of
                // the name.
                if (!TextUtils.isEmpty(customControl.ruleErrMsg)) {
                    SpannableStringBuilder s = new SpannableStringBuilder(customControl.ruleErrMsg);// 异常提示信息
                    ForegroundColorSpan nameSpan = new ForegroundColorSpan(Color.RED);// 异常提示信息颜色
                    s.setSpan(nameSpan, 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(s);
                } else {
                    mTvControlName.setText(customControl.mControlName);
                }
            }
        }

        // Called on every path, including when the control name is empty, and after the title text
        // has been set.
        WorkSheetControlUtils.handleRequiredNoPermissionAndDescShow(customControl, mIvNoPermissionEdit, mTvRequiredInput, mCustomLayout, mTvControlName);
    }
}

/*
 * Shows a worksheet table control whose value is a JSON list of contacts, either as one avatar
 * with a name or as a row of up to six distinct avatars. The constructor inflates the member
 * layout into the base holder's mRlContent before ButterKnife binds the views. bind hides both
 * member views, parses item.value with Gson and picks the single or group display, then calls
 * refreshShow from the base whatever the outcome.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayout;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayoutAdapter;
import com.dalteza.assist.L;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class WorkSheetTableMemberViewHolder extends BaseWorkSheetTableViewControlViewHolder {

    @BindView(R.id.iv_one_user_avatar)
    ImageView mIvOneUserAvatar;
    @BindView(R.id.tv_username)
    TextView mTvUsername;
    @BindView(R.id.ll_one_member)
    LinearLayout mLlOneMember;
    @BindView(R.id.gml_members)
    GroupMemberLayout mGmlMembers;
    @BindView(R.id.root_view)
    LinearLayout mRootView;

    /**
     * Kept from the item view and used for image loading and for inflating avatar item views in
     * the adapter.
     */
    private final Context mContext;


    public WorkSheetTableMemberViewHolder(View itemView) {
        super(itemView, itemView.getContext());
        // Inflation into mRlContent must happen before ButterKnife.bind, because the bound ids
        // exist only in this inflated layout and the required-view lookup would otherwise throw.
        LayoutInflater.from(itemView.getContext())
                .inflate(R.layout.item_worksheet_table_member_type, mRlContent, true);
        ButterKnife.bind(this, itemView);
        mContext = itemView.getContext();
    }

    public void bind(WorksheetTemplateControl item, int position) {
        //~ 成员
        mLlOneMember.setVisibility(View.GONE);
        mGmlMembers.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(item.value)) {
            if (item.value.equals("[\"")) {
            }

            // Any parse failure is only logged; the member views stay hidden.
            try {
                Gson gson = new Gson();
                Type type = new TypeToken<List<Contact>>() {
                }.getType();
                // A JSON null gives a null list and "[]" gives an empty one; the check below
                // leaves both views hidden in either case.
                ArrayList<Contact> bean = gson.fromJson(item.value, type);
                if (bean != null && bean.size() > 0) {

                    // The single display is used when mEnumDefault is 0 or there is exactly one
                    // contact. For example, mEnumDefault 0 with three contacts shows only the
                    // first, while a non-zero mEnumDefault with three contacts uses the group
                    // layout.
                    if (item.mEnumDefault == 0 || bean.size() == 1) {
                        mLlOneMember.setVisibility(View.VISIBLE);
                        mGmlMembers.setVisibility(View.GONE);
                        mTvUsername.setText(bean.get(0).fullName);
                        ImageLoader.displayCircleImage(mContext, bean.get(0).avatar, R.drawable.default_avatar, mIvOneUserAvatar);
                    } else {
                        mLlOneMember.setVisibility(View.GONE);
                        mGmlMembers.setVisibility(View.VISIBLE);
                        GroupMemberLayoutAdapter<Contact> mMembersAdapter = new GroupMemberLayoutAdapter<Contact>() {
                            @Override
                            protected View generateItemView() {
                                return LayoutInflater.from(mContext).inflate(R.layout.item_group_member_avatar, null);
                            }

                            @Override
                            protected void displayAvatar(View view, Contact taskMember) {
                                // A contact with no avatar keeps whatever the freshly inflated
                                // item view shows by default.
                                if (TextUtils.isEmpty(taskMember.avatar)) {
                                    return;
                                }
                                ImageLoader.displayAvatar(mContext, taskMember.avatar
                                        , (ImageView) view);
                            }
                        };

                        // The adapter is attached before data arrives, so the synchronous
                        // subscription below fills it during bind.
                        mGmlMembers.setAdapter(mMembersAdapter);
                        // distinct drops contacts that are equal by Contact's equals, then limit
                        // keeps the first six. For example, eight contacts with one duplicate
                        // become seven distinct ones, and six of those are shown.
                        Observable.from(bean).distinct().limit(6).toList().subscribe(new Action1<List<Contact>>() {
                            @Override
                            public void call(List<Contact> users) {
                                mMembersAdapter.setData(users);
                            }
                        });
                    }
                }
            } catch (Exception e) {
                L.d("人员解析出错:" + e.getMessage());
                e.printStackTrace();
            }
        }

        // Runs even when value is empty or parsing threw, since the exception is caught above.
        refreshShow(item, position);
    }



}

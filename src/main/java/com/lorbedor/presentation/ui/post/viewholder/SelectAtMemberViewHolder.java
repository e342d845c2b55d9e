/*
 * Shows one selectable member row in a RecyclerView: it inflates item_select_at_member, binds its
 * views through ButterKnife, and reports clicks on the contact area to an optional listener along
 * with the row's layout position. bindData fills in the avatar, the name, a company-and-profession
 * line and the selection mark. It then decides whether to show a section header by comparing this
 * item's role flags with the item just before it in dataList. Which flags count depends on the
 * item's runtime subtype. dataList must be the list the adapter displays, in the same order,
 * because position minus one is read as the row above.
 */
package com.lorbedor.presentation.ui.post.viewholder;

import android.content.Context;
import android.text.TextUtils;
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.data.model.net.schedule.ScheduleUser;
import com.lorbedor.data.model.net.task.ProjectMember;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.ArrayList;

import rx.functions.Action1;

public class SelectAtMemberViewHolder extends RecyclerView.ViewHolder {
    private final Context mContext;
    /**
     * Only the value 3 is checked. It turns on section headers for rows whose item is a plain
     * Contact rather than one of the three subtypes.
     */
    private final int mType;
    @BindView(R.id.ll_tab)
    LinearLayout mLlTab;
    @BindView(R.id.iv_avatar)
    RoundedImageView mIvAvatar;
    @BindView(R.id.iv_select)
    ImageView mIvSelect;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_des)
    TextView mTvDes;
    @BindView(R.id.ll_contact_content)
    RelativeLayout mLlContactContent;
    @BindView(R.id.tv_tab)
    TextView mTvTab;

    public SelectAtMemberViewHolder(ViewGroup parent, int type, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_at_member, parent, false));
        // The bind has to come before the click subscription below, which reads mLlContactContent.
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        this.mType = type;
        // Only the contact area is clickable, not the header. The position is read when the click
        // happens, so a recycled holder reports its current row.
        RxViewUtil.clicks(mLlContactContent).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(mLlContactContent, getLayoutPosition());
                }
            }
        });

    }

    public void bindData(Contact contact, ArrayList<Contact> dataList) {
        ImageLoader.displayAvatar(mContext, contact.avatar, mIvAvatar);
        mTvName.setText(contact.fullName);

        // Example: company "Acme" with profession "Designer" gives "Acme Designer". Company alone
        // gives "Acme " with a trailing space. Profession alone gives "Designer". Both empty gives
        // "", which hides the description line.
        String companyDesc = TextUtils.isEmpty(contact.companyName)?"":contact.companyName+" ";
        if(!TextUtils.isEmpty(contact.profession)){
            companyDesc += contact.profession;
        }

        // With a description, the name is aligned to the avatar's top so that both lines sit
        // beside it. Without one, the name is centred vertically. Each branch removes the opposite
        // rule because these LayoutParams survive when a recycled holder is bound again, and
        // setLayoutParams afterwards applies the change.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvName.getLayoutParams();
        if (!TextUtils.isEmpty(companyDesc)) {
            layoutParams.removeRule(RelativeLayout.CENTER_VERTICAL);
            layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.iv_avatar);

            mTvDes.setText(companyDesc);
            mTvDes.setVisibility(View.VISIBLE);
        } else {
            layoutParams.removeRule(RelativeLayout.ALIGN_TOP);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);

            mTvDes.setVisibility(View.GONE);
        }
        mTvName.setLayoutParams(layoutParams);
        mIvSelect.setVisibility(contact.isSelected ? View.VISIBLE : View.GONE);

        // The section tab is shown on the first item and wherever the role differs from the previous item
        if (contact instanceof TaskMember) {
            if (getLayoutPosition() == 0) {
                mLlTab.setVisibility(View.VISIBLE);
                if (((TaskMember) contact).isCharger) {
                    mTvTab.setText(R.string.task_charger);
                } else {
                    mTvTab.setText(R.string.project_member);
                }
            } else {
                // This assumes the previous item is also a TaskMember; otherwise the cast throws
                // ClassCastException. The same holds for the ProjectMember and ScheduleUser
                // branches below.
                Contact dataa = dataList.get(getLayoutPosition() - 1);
                TaskMember currentTaskMember = (TaskMember) contact;
                TaskMember dataTaskMember = (TaskMember) dataa;
                if (currentTaskMember.isCharger != dataTaskMember.isCharger) {
                    mLlTab.setVisibility(View.VISIBLE);
                    if (currentTaskMember.isCharger) {
                        mTvTab.setText(R.string.task_charger);
                    } else {
                        mTvTab.setText(R.string.project_member);
                    }
                } else {
                    mLlTab.setVisibility(View.GONE);
                }
            }
        } else if (contact instanceof ProjectMember) {
            if (getLayoutPosition() == 0) {
                mLlTab.setVisibility(View.VISIBLE);
                ProjectMember projectMember = (ProjectMember) contact;

                // Charger wins over admin: a member with both isCharger and is_admin set is
                // labelled as task charger.
                if (projectMember.isCharger) {
                    mTvTab.setText(R.string.task_charger);
                } else if (projectMember.is_admin) {
                    mTvTab.setText(R.string.admin);
                } else {
                    mTvTab.setText(R.string.project_member);
                }
            } else {
                Contact dataa = dataList.get(getLayoutPosition() - 1);
                ProjectMember currentProjectMember = (ProjectMember) contact;
                ProjectMember dataProjectMember = (ProjectMember) dataa;

                // The header stays hidden only when both flags match the previous row. Example:
                // previous row is admin but not charger, current row is neither, so the header
                // shows with the project_member label.
                if ((currentProjectMember.isCharger) == dataProjectMember.isCharger && (currentProjectMember.is_admin == dataProjectMember.is_admin)) {
                    mLlTab.setVisibility(View.GONE);
                } else {
                    mLlTab.setVisibility(View.VISIBLE);
                    if (currentProjectMember.isCharger) {
                        mTvTab.setText(R.string.task_charger);
                    } else if (currentProjectMember.is_admin) {
                        mTvTab.setText(R.string.admin);
                    } else {
                        mTvTab.setText(R.string.project_member);
                    }
                }
            }
        } else if (contact instanceof ScheduleUser) {
            if (getLayoutPosition() == 0) {
                mLlTab.setVisibility(View.VISIBLE);
                ScheduleUser scheduleUser = (ScheduleUser) contact;
                if (scheduleUser.isCharger) {
                    // For schedule users, the isCharger flag is labelled as schedule creator
                    // rather than task charger.
                    mTvTab.setText(R.string.schedule_creator);
                } else {
                    mTvTab.setText(R.string.project_member);
                }
            } else {
                Contact dataa = dataList.get(getLayoutPosition() - 1);
                ScheduleUser currentScheduleUser = (ScheduleUser) contact;
                ScheduleUser dataScheduleUser = (ScheduleUser) dataa;
                if (currentScheduleUser.isCharger != dataScheduleUser.isCharger) {
                    mLlTab.setVisibility(View.VISIBLE);
                    if (currentScheduleUser.isCharger) {
                        mTvTab.setText(R.string.schedule_creator);
                    } else {
                        mTvTab.setText(R.string.project_member);
                    }
                } else {
                    mLlTab.setVisibility(View.GONE);
                }
            }
        } else {

            // Plain contacts get a header only when mType is 3. For any other type mLlTab is not
            // touched, so it keeps whatever visibility the layout or an earlier bind left on it.
            if (mType == 3) {
                if (getLayoutPosition() == 0) {
                    mLlTab.setVisibility(View.VISIBLE);
                    if (contact.isCharger) {
                        mTvTab.setText(R.string.task_charger);
                    } else if (contact.isAdmin) {
                        mTvTab.setText(R.string.admin);
                    } else {
                        mTvTab.setText(R.string.project_member);
                    }
                } else {
                    Contact dataa = dataList.get(getLayoutPosition() - 1);

                    // This is the same rule as the ProjectMember branch, but it uses Contact's own
                    // isCharger and isAdmin fields.
                    if ((contact.isCharger) == dataa.isCharger && (contact.isAdmin == dataa.isAdmin)) {
                        mLlTab.setVisibility(View.GONE);
                    } else {
                        mLlTab.setVisibility(View.VISIBLE);
                        if (contact.isCharger) {
                            mTvTab.setText(R.string.task_charger);
                        } else if (contact.isAdmin) {
                            mTvTab.setText(R.string.admin);
                        } else {
                            mTvTab.setText(R.string.project_member);
                        }
                    }
                }
            }
        }
    }
}

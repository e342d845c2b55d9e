/*
 * Shows one contact's detail card as a list: a base-info row first, then one row per job, then one
 * row per education entry. getItemViewType maps a position to one of three ItemType values using
 * the job count. onCreateViewHolder inflates the matching holder layout, and onBindViewHolder
 * turns the position into an index into jobs or educations using the same offsets. getItemCount
 * treats a null jobs or educations list as empty, and each holder hides optional rows whose text
 * is empty.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.contact.ContactCard;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ContactDetailInfoCardAdapter extends RecyclerView.Adapter {

    /**
     * Source retention drops the annotation at compile time; it only marks ints that must be one
     * of the three constants below.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ItemType {
        int ITEM_TYPE_BASE_INFO = 0;
        int ITEM_TYPE_JOB = 1;
        int ITEM_TYPE_EDU = 2;
    }

    /**
     * Binds one job entry; the company name and position are always shown, and the description row
     * only when it is non-empty.
     */
    static class JobViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_company_name)
        TextView mTvCompanyName;
        @BindView(R.id.tv_top_position)
        TextView mTvTopPosition;
        @BindView(R.id.ll_top_position)
        LinearLayout mLlTopPosition;
        @BindView(R.id.tv_des)
        TextView mTvDes;
        @BindView(R.id.ll_des)
        LinearLayout mLlDes;
        @BindView(R.id.tv_start_and_end_date)
        TextView mTvStartAndEndDate;
        @BindView(R.id.ll_start_and_end_date)
        LinearLayout mLlStartAndEndDate;

        public JobViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(ContactCard.Jobs job) {
            mTvCompanyName.setText(job.companyName);
            mTvTopPosition.setText(job.job);
            if (TextUtils.isEmpty(job.des)) {
                mLlDes.setVisibility(View.GONE);
            } else {
                mLlDes.setVisibility(View.VISIBLE);
                mTvDes.setText(job.des);
            }
            // The substitute is written back into the job object, so later binds of this entry see
            // the end date as already set.
            if (TextUtils.isEmpty(job.endDate)) {
                job.endDate = itemView.getContext().getString(R.string.now);
            }
            // The format string receives the start date first, then the end date.
            mTvStartAndEndDate.setText(itemView.getContext().getString(R.string.start_and_end_date_format, job.startDate, job.endDate));
        }
    }

    /**
     * Binds one education entry; the major row shows the education field and, like the lesson row,
     * is hidden when that text is empty.
     */
    static class EduViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_school_name)
        TextView mTvSchoolName;
        @BindView(R.id.tv_major)
        TextView mTvMajor;
        @BindView(R.id.ll_major)
        LinearLayout mLlMajor;
        @BindView(R.id.tv_lesson)
        TextView mTvLesson;
        @BindView(R.id.ll_lesson)
        LinearLayout mLlLesson;
        @BindView(R.id.tv_start_and_end_date)
        TextView mTvStartAndEndDate;
        @BindView(R.id.ll_start_and_end_date)
        LinearLayout mLlStartAndEndDate;

        public EduViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(ContactCard.Educations education) {
            mTvSchoolName.setText(education.schoolName);
            if (TextUtils.isEmpty(education.education)) {
                mLlMajor.setVisibility(View.GONE);
            } else {
                mLlMajor.setVisibility(View.VISIBLE);
                mTvMajor.setText(education.education);
            }
            if (TextUtils.isEmpty(education.lesson)) {
                mLlLesson.setVisibility(View.GONE);
            } else {
                mLlLesson.setVisibility(View.VISIBLE);
                mTvLesson.setText(education.lesson);
            }
            // As with jobs, an empty end date is replaced by the "now" string and stored back in
            // the entry.
            if (TextUtils.isEmpty(education.endDate)) {
                education.endDate = itemView.getContext().getString(R.string.now);
            }
            mTvStartAndEndDate.setText(itemView.getContext().getString(R.string.start_and_end_date_format, education.startDate, education.endDate));
        }
    }

    /**
     * Binds the contact's own fields; the name is always set, and the birthday, company,
     * profession and phone rows collapse when empty.
     */
    static class BaseInfoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_birthday)
        TextView mTvBirthday;
        @BindView(R.id.ll_birthday)
        LinearLayout mLlBirthday;
        @BindView(R.id.tv_company)
        TextView mTvCompany;
        @BindView(R.id.ll_company)
        LinearLayout mLlCompany;
        @BindView(R.id.tv_job)
        TextView mTvJob;
        @BindView(R.id.ll_job)
        LinearLayout mLlJob;
        @BindView(R.id.tv_phone)
        TextView mTvPhone;
        @BindView(R.id.ll_phone)
        LinearLayout mLlPhone;

        public BaseInfoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(ContactCard contactCard) {
            mTvName.setText(contactCard.fullName);
            // Each optional row is also set to VISIBLE explicitly, since a reused holder may still
            // have it hidden from an earlier bind.
            if (TextUtils.isEmpty(contactCard.birthday)) {
                mLlBirthday.setVisibility(View.GONE);
            } else {
                mLlBirthday.setVisibility(View.VISIBLE);
                mTvBirthday.setText(contactCard.birthday);
            }
            if (TextUtils.isEmpty(contactCard.companyName)) {
                mLlCompany.setVisibility(View.GONE);
            } else {
                mLlCompany.setVisibility(View.VISIBLE);
                mTvCompany.setText(contactCard.companyName);
            }

            if (TextUtils.isEmpty(contactCard.profession)) {
                mLlJob.setVisibility(View.GONE);
            } else {
                mLlJob.setVisibility(View.VISIBLE);
                mTvJob.setText(contactCard.profession);
            }

            // The phone row is also hidden when the contact has marked the mobile number private,
            // even if a number is present.
            if (TextUtils.isEmpty(contactCard.mobilePhone) || contactCard.isPrivateMobile) {
                mLlPhone.setVisibility(View.GONE);
            } else {
                mLlPhone.setVisibility(View.VISIBLE);
                mTvPhone.setText(contactCard.mobilePhone);
            }
        }
    }

    /**
     * Held as passed; the row count and every bind read its jobs and educations lists directly.
     */
    private ContactCard mContactCard;
    private Context mContext;
    private LayoutInflater mInflater;

    public ContactDetailInfoCardAdapter(Context context, ContactCard contactCard) {
        mContext = context;
        mContactCard = contactCard;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * viewType comes from getItemViewType below, which only returns the three ItemType constants.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, @ItemType int viewType) {
        switch (viewType) {
            case ItemType.ITEM_TYPE_BASE_INFO:
                return new BaseInfoViewHolder(mInflater.inflate(R.layout.item_contact_base_info, parent, false));
            case ItemType.ITEM_TYPE_JOB:
                return new JobViewHolder(mInflater.inflate(R.layout.item_contact_job, parent, false));
            case ItemType.ITEM_TYPE_EDU:
                return new EduViewHolder(mInflater.inflate(R.layout.item_contact_edu, parent, false));
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Recomputes the type from the position; the instanceof checks skip binding when the
        // holder's class does not match that type.
        @ItemType int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case ItemType.ITEM_TYPE_BASE_INFO:
                if (holder instanceof BaseInfoViewHolder) {
                    ((BaseInfoViewHolder)holder).bind(mContactCard);
                }
                break;
            case ItemType.ITEM_TYPE_JOB:
                // Job rows start at position 1, so position 1 maps to jobs index 0.
                if (holder instanceof JobViewHolder) {
                    ((JobViewHolder)holder).bind(mContactCard.jobs.get(position - 1));
                }
                break;
            case ItemType.ITEM_TYPE_EDU:
                // For example, with 2 jobs, position 3 gives firstEduPosition 3 and educations
                // index 0; with jobs null or empty, educations start at position 1.
                if (holder instanceof EduViewHolder) {
                    // Educations follow the base info row and all job rows
                    int firstEduPosition = mContactCard.jobs == null ? 1 : 1 + mContactCard.jobs.size();
                    ((EduViewHolder)holder).bind(mContactCard.educations.get(position - firstEduPosition));
                }
                break;
            default:
                break;
        }
    }

    @Override
    @ItemType public int getItemViewType(int position) {
        // Positions 1 through jobs.size() are jobs; with 2 jobs, positions 1 and 2 are jobs and
        // every position from 3 on is education. A null or empty jobs list sends every position
        // after 0 to education.
        if (position == 0) {
            return ItemType.ITEM_TYPE_BASE_INFO;
        } else if (mContactCard.jobs != null && position < mContactCard.jobs.size() + 1) {
            return ItemType.ITEM_TYPE_JOB;
        } else {
            return ItemType.ITEM_TYPE_EDU;
        }
    }

    @Override
    public int getItemCount() {
        // Null lists count as zero, so a card with neither list still shows its base-info row; 2
        // jobs and 3 educations give 1 + 2 + 3 = 6 rows.
        int jobCount = mContactCard.jobs == null ? 0 : mContactCard.jobs.size();
        int eduCount = mContactCard.educations == null ? 0 : mContactCard.educations.size();
        return 1 + jobCount + eduCount;
    }
}

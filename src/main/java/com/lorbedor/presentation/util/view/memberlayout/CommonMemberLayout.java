/*
 * A titled member panel: a header showing a title and a people count, above a MemberLayout row.
 * The constructor inflates the panel, binds its views, and then takes the title from the cml_title
 * attribute if it is set. setAdapter connects the adapter to the row and then redirects the
 * adapter's data notifications to this panel. Each new list therefore reaches updateView here,
 * which passes it on to the row and refreshes the count.
 */
package com.lorbedor.presentation.util.view.memberlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorbedor.R;

import java.util.List;

public class CommonMemberLayout<T> extends LinearLayout implements MemberLayoutNotifyCallback<T> {

    /**
     * -1 means no fixed count, so updateView shows the list size; once setMemberCount sets another
     * value, that value is shown instead.
     */
    private int mMemberCount = -1;

    TextView mTvTitle;

    TextView mTvCount;

    MemberLayout<T> mMlMembers;

    String mTitle;

    public CommonMemberLayout(Context context) {
        this(context, null);
    }

    public CommonMemberLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonMemberLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(getContext()).inflate(R.layout.layout_member, this, true);
        ButterKnife.bind(this);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonMemberLayout);
        String title = a.getString(R.styleable.CommonMemberLayout_cml_title);
        // A missing or empty attribute keeps the default title loaded from the string resource
        // during binding.
        if (!TextUtils.isEmpty(title)) {
            mTitle = title;
        }

        a.recycle();

        mTvTitle.setText(mTitle);

        // Layout previews have no data, so they show a sample count of 10.
        if (isInEditMode()) {
            mTvCount.setText(getResources().getString(R.string.people_count_template, 10));
        }
    }

    public void setTitle(String title) {
        mTitle = title;
        mTvTitle.setText(title);
    }

    public void setMemberCount(int memberCount) {
        mMemberCount = memberCount;
        mTvCount.setText(getResources().getString(R.string.people_count_template, mMemberCount));
    }

    public void setAdapter(MemberLayoutAdapter<T> memberLayoutAdapter) {
        mMlMembers.setAdapter(memberLayoutAdapter);
        // This must run after the row's setAdapter, which points the callback at the row.
        // Replacing it here routes notifications through updateView below, so the count stays in
        // step with the data.
        memberLayoutAdapter.setMemberLayoutNotifyCallback(this);
    }

    @Override
    public void updateView(List<? extends T> dataList) {
        mMlMembers.updateView(dataList);
        // For example, a list of 4 with no fixed count shows 4; after setMemberCount(20) it shows
        // 20 whatever the list size.
        mTvCount.setText(getResources().getString(R.string.people_count_template, mMemberCount == -1 ? dataList.size() : mMemberCount));
    }

    public void setAllowAdd(boolean allowAdd) {
        mMlMembers.setAllowAdd(allowAdd);
    }
}

/*
 * One cell of the member row, holding an avatar image and an admin badge image that MemberLayout
 * fills in during layout.
 */
package com.lorbedor.presentation.util.view.memberlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lorbedor.R;

public class CommonMemberItemView extends FrameLayout {
    public final ImageView mIvAvatar;
    public final ImageView mIvAdmin;

    public CommonMemberItemView(Context context) {
        this(context, null);
    }

    public CommonMemberItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonMemberItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attaching the inflated layout to this frame lets the lookups below find its children, so
        // the layout must define iv_avatar and iv_admin.
        LayoutInflater.from(getContext()).inflate(R.layout.item_common_layout_member, this, true);

        mIvAvatar = (ImageView) findViewById(R.id.iv_avatar);
        mIvAdmin = (ImageView) findViewById(R.id.iv_admin);
    }
}

/*
 * Row for one HomeAppGroup that shows a tinted avatar loaded from a URL, the group name, the
 * number of app ids and a star icon. The whole row and the mLlMarked area each report mOutpos, the
 * current layout position and the bound group to the listener. These values are read from fields
 * at tap time, so bind must run before taps carry a group.
 */
package com.lorbedor.presentation.ui.home.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.apk.HomeAppGroup;
import com.lorbedor.presentation.ui.home.adapter.HomeAppGroupListAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class HomeAppGroupViewHolder extends RecyclerView.ViewHolder {

    private final Context mContext;

    @BindView(R.id.iv_group_avatar)
    ImageView mIvGroupAvatar;
    @BindView(R.id.tv_group_name)
    TextView mTvGroupName;
    @BindView(R.id.tv_group_app_count)
    TextView mTvGroupAppCount;
    @BindView(R.id.iv_marked)
    ImageView mIvMarked;
    @BindView(R.id.ll_marked)
    LinearLayout mLlMarked;

    /**
     * The group currently shown. The image callback also compares against it to spot stale loads.
     */
    private HomeAppGroup mHomeAppGroup;
    /**
     * Index of the enclosing section, supplied by bind. The inner index is taken from
     * getLayoutPosition at tap time instead.
     */
    private int mOutpos;

    public HomeAppGroupViewHolder(ViewGroup container, HomeAppGroupListAdapter.OnItemClickListener onItemClickListener) {
        super(LayoutInflater.from(container.getContext()).inflate(R.layout.item_app_group, container, false));
        ButterKnife.bind(this, itemView);
        mContext = container.getContext();
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onItemClickListener != null) {
                    // getLayoutPosition is read when the tap happens, so it reflects where the row
                    // is now.
                    onItemClickListener.onHomeAppGroupClick(mOutpos, getLayoutPosition(), mHomeAppGroup);
                }
            }
        });
        // A separate subscription for the star area. It reports the same three values to
        // onHomeAppGroupMarkedClick instead.
        RxViewUtil.clicks(mLlMarked).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onItemClickListener != null) {
                    onItemClickListener.onHomeAppGroupMarkedClick(mOutpos, getLayoutPosition(), mHomeAppGroup);
                }
            }
        });
    }

    /**
     * When homeAppGroup is null, the avatar, name and count are not touched, but the star is still
     * set, and it shows unstarred.
     */
    public void bind(HomeAppGroup homeAppGroup, int outerPos, int pos) {
        mHomeAppGroup = homeAppGroup;
        mOutpos = outerPos;
        if (homeAppGroup != null) {
            // The old bitmap is cleared first, so an empty icon URL or a failed load leaves the
            // avatar blank.
            mIvGroupAvatar.setImageDrawable(null);
            if (!TextUtils.isEmpty(homeAppGroup.iconUrl)) {
                // The load is asynchronous; a bitmap that arrives after this holder was rebound to
                // another group is ignored.
                ImageLoader.displayImageWithGlide(mContext, homeAppGroup.iconUrl, new ImageLoadGlideCallBack() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        if (mHomeAppGroup != homeAppGroup) {
                            return;
                        }
                        mIvGroupAvatar.setImageBitmap(bitmap);
                        // The tint is applied after the bitmap is set, using the fixed color
                        // parsed from the hex string.
                        ImageUtil.changeImageColor(mIvGroupAvatar, Color.parseColor("#9d9d9d"));
                    }

                    @Override
                    public void onFailed() {

                    }
                });
            }
            mTvGroupName.setText(homeAppGroup.name);
            // A null appIds list counts as 0; for example, a group with three ids shows "3".
            mTvGroupAppCount.setText(String.valueOf(homeAppGroup.appIds != null ? homeAppGroup.appIds.size() : 0));
        }
        // The starred drawable is used only when the group is non-null and isMarked is true. The
        // null check guards the field read.
        mIvMarked.setImageResource(homeAppGroup != null && homeAppGroup.isMarked ? R.drawable.ic_knowledge_starred : R.drawable.ic_knowledge_un_starred);
    }
}

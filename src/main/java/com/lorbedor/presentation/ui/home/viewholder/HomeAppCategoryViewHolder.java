/*
 * Row for one AppCategory. bind shows the category's name, picture and divider, and a tap opens
 * the app library list for the category last bound. The click handler reads mCategory when the tap
 * happens rather than capturing it at construction, so a recycled holder opens the category it
 * currently shows.
 */
package com.lorbedor.presentation.ui.home.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppCategory;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import rx.functions.Action1;

public class HomeAppCategoryViewHolder extends RecyclerView.ViewHolder {

    private final Context mContext;

    @BindView(R.id.iv_category)
    ImageView mIvCategory;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.divider)
    View mDivider;

    /**
     * Set by bind and read by the click subscription; it is null until the first bind.
     */
    private AppCategory mCategory;

    public HomeAppCategoryViewHolder(ViewGroup container) {
        super(LayoutInflater.from(container.getContext()).inflate(R.layout.item_app_category, container, false));
        ButterKnife.bind(this, itemView);
        mContext = container.getContext();
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Uses the mContext taken from the container, and the mCategory value at the
                // moment of the tap.
                Bundler.appLibraryListActivity(mCategory).start(mContext);
            }
        });
    }

    /**
     * Every field the row displays is written on each call, so a recycled holder shows nothing
     * from its previous category.
     */
    public void bind(AppCategory category,boolean hideLine){
        mCategory = category;
        mTvName.setText(category.name);
        // Without a picture the image is cleared, so a recycled row does not keep the
        // previous category's icon.
        if (category.picture != null)
            ImageLoader.displayImage(mContext, category.picture.viewUrl, mIvCategory);
        else
            mIvCategory.setImageDrawable(null);
        // GONE removes the divider's space as well as hiding it. Passing false makes it visible
        // again, which a recycled row needs.
        mDivider.setVisibility(hideLine ? View.GONE : View.VISIBLE);
    }
}

/*
 * Shows one KcnodesEntity search result as a row. The constructor inflates item_search_kc, binds
 * its views through ButterKnife and forwards taps on the row to the listener. bind picks an icon
 * from the node's type and file name, then fills the title, company and path texts and shows or
 * hides the divider.
 */
package com.lorbedor.presentation.ui.search.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.search.GlobalSearch.KcnodesWrapperEntity.KcnodesEntity;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.FileUtil;

import rx.functions.Action1;

public class SearchKCViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_company)
    TextView  mTvCompany;
    @BindView(R.id.tv_title)
    TextView  mTvTitle;
    @BindView(R.id.tv_path)
    TextView  mTvPath;
    @BindView(R.id.v_divider)
    View      mVDivider;

    public SearchKCViewHolder(ViewGroup parent, ActionListener actionListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_kc, parent, false));
        ButterKnife.bind(this, itemView);
        // The position is read when the tap happens, so a recycled holder reports the row it
        // currently shows. With a null listener, taps do nothing.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (actionListener != null) {
                    actionListener.onItemClick(getLayoutPosition());
                }
            }
        });
    }

    /**
     * Convenience overload that always shows the divider.
     */
    public void bind(KcnodesEntity model) {
        bind(model, true);
    }

    public void bind(KcnodesEntity model, boolean showDivider) {
        if (model == null) {
            return;
        }
        // Type 1 is drawn as a folder and type 2 as a file; any other type leaves the icon as the
        // previous bind set it.
        switch (model.type) {
            // folder
            case 1:
                // The pending image request for this view is cancelled first, so a thumbnail load
                // started for an earlier item on this recycled view cannot replace the static icon
                // when it finishes.
                ImageLoader.cancelRequest(itemView.getContext(), mIvIcon);
                mIvIcon.setImageResource(R.drawable.folder);
                break;
            // file
            case 2:
                // Picture files get a thumbnail loaded from filePath; other files get a static
                // icon that FileUtil picks from the name.
                if (FileUtil.isPicture(model.name)) {
                    ImageLoader.displayThumbnail(itemView.getContext(), model.filePath, mIvIcon);
                } else {
                    ImageLoader.cancelRequest(itemView.getContext(), mIvIcon);
                    mIvIcon.setImageResource(FileUtil.getFileTypeImgRes(model.name));
                }
                break;
        }
        mTvTitle.setText(model.name);
        mTvCompany.setText(model.companyName);
        mTvPath.setText(model.position);
        mVDivider.setVisibility(showDivider ? View.VISIBLE : View.GONE);
    }
}

/*
 * Displays one knowledge node row: an icon chosen from the view type the adapter passes in, the
 * node name, and an optional action icon. The constructor inflates the row, binds the fields and
 * keeps the parent's context for image loading. bind() fills the row and forwards action and row
 * clicks to the adapter's listener, checking it for null each time.
 */
package com.lorbedor.presentation.ui.knowledge.viewholder;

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
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.knowledge.adapter.KCNodeAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.FileUtil;

import rx.functions.Action1;

public class NodeViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_node_icon)
    ImageView mIvNodeIcon;
    @BindView(R.id.tv_node_name)
    TextView mTvNodeName;
    @BindView(R.id.iv_action)
    ImageView mIvAction;

    private Context mContext;

    public NodeViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_node, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
    }

    /**
     * There is no null guard here, and the name line reads node on every path, so node must not be
     * null.
     */
    public void bind(final Node node, boolean enableMoreAction, final KCNodeAdapter.OnNodeClickListener listener, int viewType) {
        // view types: 0 folder, 1 shared folder, 2 image, 3 video, 4 other file
        switch (viewType){
            case 0:
                mIvNodeIcon.setImageResource(R.drawable.ic_knowledge_folder);
                break;
            case 1:
                mIvNodeIcon.setImageResource(R.drawable.ic_knowledge_share_folder);
                break;
            case 2:
                // Images load from node.file_path, while videos in case 3 load node.thumbnail, so
                // the two cases need different fields filled in.
                ImageLoader.displayThumbnail(mContext, node.file_path, mIvNodeIcon);
                break;
            case 3:
                ImageLoader.displayImageWithGlide(mContext, node.thumbnail, mIvNodeIcon);
                break;
            case 4:
                // FileUtil picks the drawable from node_name, so the icon follows the name rather
                // than any type field.
                mIvNodeIcon.setImageResource(FileUtil.getFileTypeImgRes(node.node_name));
                break;
            default:
                break;
        }
        mTvNodeName.setText(node.node_name);
        // The action handler is attached even when the icon is GONE; a GONE view takes no touches,
        // so only a visible icon can report onAction.
        mIvAction.setVisibility(enableMoreAction ? View.VISIBLE : View.GONE);
        RxViewUtil.clicks(mIvAction).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if(listener != null) {
                    listener.onAction(node);
                }
            }
        });
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if(listener != null) {
                    listener.onClick(node);
                }
            }
        });
    }
}

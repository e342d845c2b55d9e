/*
 * One knowledge-node row in a card list. bind stores the node and the list it came from, sets the
 * name and picks the icon. The click handler set up in the constructor reads those stored values,
 * so bind must run before the row can be clicked.
 */
package com.lorbedor.presentation.ui.cooperation.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;

import rx.functions.Action1;

public class CardKnowledgeDataViewHolder extends RecyclerView.ViewHolder {
    private final Context mContext;

    @BindView(R.id.iv_image)
    ImageView mIvImage;
    @BindView(R.id.tv_file_name)
    TextView mTvFileName;
    @BindView(R.id.tv_open_client)
    TextView mTvOpenClient;
    @BindView(R.id.tv_open_time)
    TextView mTvOpenTime;

    private Node mNode;
    /**
     * Replaced by reference on each bind. It is only used to find the node's index and to pass the
     * whole list to the image preview.
     */
    private ArrayList<Node> mNodes = new ArrayList<>();

    public CardKnowledgeDataViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_knowledge_card_data, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Pictures open a gallery over all nodes, starting at this node's index from
                // indexOf. Any other node opens a single-file preview.
                if (mNode.isPicture()) {
                    PreviewUtil.previewImagesForKC(mContext, mNodes, mNodes.indexOf(mNode));
                } else {
                    PreviewUtil.previewFileForKC(mContext, mNode);
                }
            }
        });
    }

    public void bind(Node node, ArrayList<Node> nodes) {
        mNode = node;
        mNodes = nodes;
        mTvFileName.setText(node.node_name);
        // Pictures show a thumbnail of file_path and videos load their thumbnail URL. All other
        // nodes get a file-type icon chosen from the node name.
        if (node.isPicture()) {
            ImageLoader.displayThumbnail(mContext, node.file_path, mIvImage);
        } else if (node.isVideo()) {
            ImageLoader.displayImageWithGlide(mContext, node.thumbnail, mIvImage);
        } else {
            mIvImage.setImageResource(FileUtil.getFileTypeImgRes(node.node_name));
        }
    }

}

/*
 * Shows a list of Node items, all through NodeViewHolder. Each holder receives the node, whether
 * to show its action control, the click listener, and a view type derived from the node. Folders
 * are split by their visible_type, and files are split into picture, video or other.
 * SimpleNodeClickListener turns the two raw callbacks into separate hooks for folders, images,
 * links and other files, which subclasses override as needed. The list is held by reference and
 * may be null, which counts as empty.
 */
package com.lorbedor.presentation.ui.knowledge.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.knowledge.viewholder.NodeViewHolder;

import java.util.List;

public class KCNodeAdapter extends RecyclerView.Adapter<NodeViewHolder> {

    public List<Node> mNodes;
    private boolean mShowAction;
    private OnNodeClickListener mOnNodeClickListener;

    public static final int TYPE_FOLDER_NO_SHARE = 0;
    public static final int TYPE_FOLDER_SHARE = 1;
    public static final int TYPE_PIC = 2;
    public static final int TYPE_VIDEO = 3;
    public static final int TYPE_FILE = 4;

    public interface OnNodeClickListener {
        void onClick(Node node);
        void onAction(Node node);
    }

    /**
     * onClick and onAction are final so the folder/file dispatch always runs; subclasses extend
     * behavior only through the empty hooks.
     */
    public static class SimpleNodeClickListener implements OnNodeClickListener {

        @Override
        public final void onAction(Node node) {
            if (!node.isFile()) {
                onFolderAction(node);
            } else {
                onFileAction(node);
            }
        }

        @Override
        public final void onClick(Node node) {
            if (!node.isFile()) {
                onFolderClick(node);
                return;
            }
            // Pictures are checked before links, so a node reporting both goes to onImageClick.
            if (node.isPicture()) {
                onImageClick(node);
            } else if (node.isLink()) {
                onLinkClick(node);
            } else {
                onFileClick(node);
            }
        }

        public void onFolderAction(Node node) {
            // for subclasses to implement
        }

        public void onFolderClick(Node node) {
            // for subclasses to implement
        }

        public void onFileAction(Node node) {
            // for subclasses to implement
        }

        public void onImageClick(Node node) {
            // for subclasses to implement
        }

        public void onFileClick(Node node) {
            // for subclasses to implement
        }

        public void onLinkClick(Node node) {
            // for subclasses to implement
        }

    }

    public KCNodeAdapter(List<Node> nodes, boolean showAction) {
        this.mNodes = nodes;
        mShowAction = showAction;
    }

    /**
     * Setting the list to null, rather than emptying it, drops the row count to zero without
     * modifying the caller's list.
     */
    public void clear() {
        this.mNodes = null;
        notifyDataSetChanged();
    }

    public void setNodes(List<Node> nodes, boolean showAction) {
        this.mNodes = nodes;
        mShowAction = showAction;
        notifyDataSetChanged();
    }

    /**
     * Unlike setNodes, this does not notify. The caller must dispatch a change itself, such as a
     * DiffUtil result, after swapping the list.
     */
    public void setDatas(List<Node> nodes) {
        this.mNodes = nodes;
    }

    public List<Node> getNodes() {
        return mNodes;
    }

    public void setListener(OnNodeClickListener listener) {
        this.mOnNodeClickListener = listener;
    }

    @Override
    public NodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NodeViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(final NodeViewHolder holder, int position) {
        holder.bind(mNodes.get(position), mShowAction, mOnNodeClickListener, getItemViewType(position));
    }

    @Override
    public int getItemCount() {
        return mNodes != null ? mNodes.size() : 0;
    }

    /**
     * A folder whose visible_type is 4 gets TYPE_FOLDER_SHARE, and any other folder gets
     * TYPE_FOLDER_NO_SHARE. For files, a picture check takes precedence over video, and everything
     * else is TYPE_FILE.
     */
    @Override
    public int getItemViewType(int position) {
        Node node = mNodes.get(position);
        if (!node.isFile()) {
            if (node.visible_type == 4) {
                return TYPE_FOLDER_SHARE;
            }
            return TYPE_FOLDER_NO_SHARE;
        } else {
            if (node.isPicture()) {
                return TYPE_PIC;
            }
            if (node.isVideo()) {
                return TYPE_VIDEO;
            }
            return TYPE_FILE;
        }
    }

    @Override
    public void onViewRecycled(@NonNull NodeViewHolder holder) {
        super.onViewRecycled(holder);
    }
}

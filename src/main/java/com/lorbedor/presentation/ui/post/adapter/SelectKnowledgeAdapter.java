/*
 * Binds each Node to a row with its name, thumbnail and a tick taken from the node's own
 * isSelected field. Clicks on selectable rows go to a KCNodeAdapter.OnNodeClickListener. Selection
 * state lives on the nodes, so the listener changes them and the caller redraws the list. The
 * setters do not notify the adapter, so a new OCR flag changes which rows are selectable only on
 * the next bind.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.knowledge.adapter.KCNodeAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import java.util.List;

/**
 * Recent knowledge files to attach, each with a tick when selected. For an OCR control only
 * pictures can be read, so other files are shown dimmed and cannot be picked.
 */
public class SelectKnowledgeAdapter extends RecyclerView.Adapter<SelectKnowledgeAdapter.NodeViewHolder> {

    private final Context mContext;
    private final List<Node> mNodes;
    private boolean mIsOcrControl;
    private WorksheetTemplateControl mOcrControl;
    private KCNodeAdapter.OnNodeClickListener mClickListener;

    public SelectKnowledgeAdapter(Context context, List<Node> nodes) {
        mContext = context;
        mNodes = nodes;
    }

    public void setIsOcrControl(boolean isOcrControl) {
        mIsOcrControl = isOcrControl;
    }

    public void setOcrControl(WorksheetTemplateControl ocrControl) {
        mOcrControl = ocrControl;
    }

    public void setClickListener(KCNodeAdapter.OnNodeClickListener clickListener) {
        mClickListener = clickListener;
    }

    /**
     * Outside OCR every node can be picked; inside OCR, only nodes whose isPicture returns true.
     */
    private boolean isSelectable(Node node) {
        return !mIsOcrControl || node.isPicture();
    }

    @Override
    public NodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NodeViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_select_knowledge, parent, false));
    }

    @Override
    public void onBindViewHolder(NodeViewHolder holder, int position) {
        final Node node = mNodes.get(position);
        holder.mTvName.setText(node.node_name);
        ImageLoader.displayThumbnail(mContext, node.thumbnail, holder.mIvIcon);
        holder.mIvSelect.setSelected(node.isSelected);
        // Computed once per bind and captured by the click listener, so a later setIsOcrControl
        // affects a row only after it is bound again.
        final boolean selectable = isSelectable(node);
        // Rows that cannot be picked are drawn at 40% opacity. The alpha is set in both cases
        // because recycled rows keep their previous value.
        holder.itemView.setAlpha(selectable ? 1f : 0.4f);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows that cannot be picked, and any click made before a listener is set, do
                // nothing.
                if (selectable && mClickListener != null) {
                    mClickListener.onClick(node);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mNodes == null ? 0 : mNodes.size();
    }

    static class NodeViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvIcon;
        TextView mTvName;
        ImageView mIvSelect;

        NodeViewHolder(View itemView) {
            super(itemView);
            mIvIcon = (ImageView) itemView.findViewById(R.id.iv_icon);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            mIvSelect = (ImageView) itemView.findViewById(R.id.iv_select);
        }
    }
}

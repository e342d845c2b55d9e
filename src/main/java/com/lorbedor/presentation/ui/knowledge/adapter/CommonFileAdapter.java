/*
 * Shows a list of Node items as rows inflated from item_common_file. Each row is bound by a
 * FileViewHolder along with a flag that hides its option control. The list starts as the adapter's
 * own empty ArrayList. setData replaces it and addData appends to it, and both redraw every row.
 * The click action is handed to each holder when the holder is created, so
 * setOnFileItemClickAction must be called before the first rows are built.
 */
package com.lorbedor.presentation.ui.knowledge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.knowledge.viewholder.FileViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CommonFileAdapter extends RecyclerView.Adapter<FileViewHolder> {

    private Context mContext;
    private List<Node> mNodes = new ArrayList<>();
    private FileViewHolder.OnFileItemClickAction mOnFileItemClickAction;
    private boolean hideOption = false;

    public CommonFileAdapter(Context context, List<Node> nodes, boolean hideOption) {
        mContext = context;
        this.hideOption = hideOption;
        // A null or empty list is ignored, so mNodes keeps its own empty ArrayList. A non-empty
        // list is kept by reference, not copied, so later addData calls append to the caller's
        // list.
        if (nodes != null && nodes.size() > 0)
            mNodes = nodes;
    }

    @NonNull
    @Override
    public FileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View  itemView = LayoutInflater.from(mContext)
                .inflate(R.layout.item_common_file, parent, false);
        return new FileViewHolder(itemView, mOnFileItemClickAction);
    }

    @Override
    public void onBindViewHolder(@NonNull FileViewHolder holder, int position) {
        holder.bind(mNodes.get(position), hideOption);
    }

    @Override
    public int getItemCount() {
        if (mNodes != null)
            return mNodes.size();
        return 0;
    }

    /**
     * Holders that already exist keep the action they were given. Only holders created after this
     * call receive the new one.
     */
    public void setOnFileItemClickAction(FileViewHolder.OnFileItemClickAction onFileItemClickAction) {
        this.mOnFileItemClickAction = onFileItemClickAction;
    }

    public void setData(List<Node> nodes){
        mNodes = nodes;
        notifyDataSetChanged();
    }

    public void addData(List<Node> nodes){
        mNodes.addAll(nodes);
        notifyDataSetChanged();
    }

    public Node getItem(int position){
        return mNodes.get(position);
    }

}

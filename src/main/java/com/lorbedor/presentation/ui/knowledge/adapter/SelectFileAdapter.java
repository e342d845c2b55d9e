/*
 * Shows Node entries for picking a file, binding each one through SelectFileViewHolder.bind
 * together with the WorksheetTemplateControl given at construction. The node list is copied at
 * construction and not replaced afterwards, and the click listener is handed to each holder when
 * it is created.
 */
package com.lorbedor.presentation.ui.knowledge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.knowledge.viewholder.SelectFileViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SelectFileAdapter extends RecyclerView.Adapter<SelectFileViewHolder> {
    private Context mContext;
    /**
     * The adapter's own list, filled from the constructor argument; a null or empty argument
     * leaves it empty.
     */
    private List<Node> mNodes = new ArrayList<>();
    private final WorksheetTemplateControl mOcrControl;
    private SelectFileViewHolder.OnFileItemClickListener mOnFileItemClickAction;

    public SelectFileAdapter(Context context, List<Node> nodes, WorksheetTemplateControl ocrControl) {
        mContext = context;
        mOcrControl = ocrControl;
        if (nodes != null && nodes.size() > 0) {
            mNodes.addAll(nodes);
        }
    }

    @Override
    public SelectFileViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_select_file, viewGroup, false);
        // The listener is captured here, so setOnFileItemClickAction must run before rows are
        // first created.
        return new SelectFileViewHolder(view, mOnFileItemClickAction);
    }

    @Override
    public void onBindViewHolder(SelectFileViewHolder holder, int position) {
        holder.bind(mNodes.get(position), mOcrControl);
    }

    @Override
    public int getItemCount() {
        if (mNodes != null) {
            return mNodes.size();
        } else {
            return 0;
        }
    }

    public void setOnFileItemClickAction(SelectFileViewHolder.OnFileItemClickListener onFileItemClickAction) {
        mOnFileItemClickAction = onFileItemClickAction;
    }
}

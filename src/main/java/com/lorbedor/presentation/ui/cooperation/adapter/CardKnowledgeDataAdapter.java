/*
 * Feeds a RecyclerView with at most five knowledge nodes. Each node is bound into a
 * CardKnowledgeDataViewHolder together with the whole node list.
 */
package com.lorbedor.presentation.ui.cooperation.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.cooperation.viewholder.CardKnowledgeDataViewHolder;

import java.util.ArrayList;

public class CardKnowledgeDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The empty default is replaced by the constructor argument, which is kept by reference, so
     * the caller and the adapter share one list.
     */
    private ArrayList<Node> mDataList = new ArrayList<>();

    public CardKnowledgeDataAdapter(ArrayList<Node> nodes) {
        mDataList = nodes;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardKnowledgeDataViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only CardKnowledgeDataViewHolder instances are bound, and bind receives the whole list
        // as well as the node at this position.
        if (holder instanceof CardKnowledgeDataViewHolder) {
            ((CardKnowledgeDataViewHolder) holder).bind(mDataList.get(position), mDataList);
        }
    }

    @Override
    public int getItemCount() {
        // Caps the count at five: a list of 8 shows items 0 to 4, and a list of 3 shows all three.
        return mDataList.size() <= 5 ? mDataList.size() : 5;
    }
}

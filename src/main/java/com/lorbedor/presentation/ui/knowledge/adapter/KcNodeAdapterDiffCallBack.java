/*
 * Compares two Node lists for DiffUtil, treating a null list as empty. Items match by node_id, and
 * an item counts as unchanged when file_path, parent_id and update_time all match.
 */
package com.lorbedor.presentation.ui.knowledge.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import com.lorbedor.data.model.net.knowledge.Node;

import java.util.List;

public class KcNodeAdapterDiffCallBack extends DiffUtil.Callback {
    public List<Node> mOldNodes;
    public List<Node> mNewNodes;

    public KcNodeAdapterDiffCallBack(List<Node> mOldNodes, List<Node> mNewNodes) {
        this.mOldNodes = mOldNodes;
        this.mNewNodes = mNewNodes;
    }

    @Override
    public int getOldListSize() {
        return (mOldNodes != null) ? mOldNodes.size() : 0;
    }

    @Override
    public int getNewListSize() {
        return (mNewNodes != null) ? mNewNodes.size() : 0;
    }

    /**
     * TextUtils.equals treats two null ids as equal, so nodes without an id match each other.
     */
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Node oldNote = mOldNodes.get(oldItemPosition);
        Node newNote = mNewNodes.get(newItemPosition);
        return TextUtils.equals(oldNote.node_id, newNote.node_id);
    }

    /**
     * Other Node fields are not compared, so a change confined to them produces no update for that
     * row.
     */
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Node oldNote = mOldNodes.get(oldItemPosition);
        Node newNote = mNewNodes.get(newItemPosition);
        if (!TextUtils.equals(oldNote.file_path, newNote.file_path)) {
            return false;
        }
        if (!TextUtils.equals(oldNote.parent_id, newNote.parent_id)) {
            return false;
        }
        if (!TextUtils.equals(oldNote.update_time, newNote.update_time)) {
            return false;
        }
        // => true和false 决定走更新的方法
        return true;
    }
}

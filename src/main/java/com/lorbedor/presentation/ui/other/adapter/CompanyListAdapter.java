/*
 * Shows a list of companies, optionally preceded by one or two file rows: a "my file" row, plus a
 * "recently" row above it when both mHasTop and showRecently are set. getItemCount,
 * getItemViewType and the company offset in onBindViewHolder all derive from the same two flags,
 * so they must change together. Every setter that affects content calls notifyDataSetChanged,
 * while the listener setters only take effect for holders created afterwards.
 */
package com.lorbedor.presentation.ui.other.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnCompanyItemClickListener;
import com.lorbedor.presentation.ui.knowledge.viewholder.FileViewHolder;
import com.lorbedor.presentation.ui.other.viewholder.CompanyViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CompanyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final static int TYPE_MY_FILE = 0;
    private final static int TYPE_COMPANY = 1;
    private final int TYPE_RECENTLY = 2;
    /**
     * Owned by the adapter: setCompanyList copies entries in, so later changes to the caller's
     * list are not reflected.
     */
    private final List<Company> mCompanyList = new ArrayList<>();
    private OnCompanyItemClickListener mOnCompanyItemClickListener;
    private Node mNode;
    private Node mRecentlyNode;
    private boolean mHasTop;
    private boolean showRecently = false;
    private FileViewHolder.OnFileItemClickAction mFileClickAction;

    public void setOnCompanyItemClickListener(OnCompanyItemClickListener onCompanyItemClickListener) {
        mOnCompanyItemClickListener = onCompanyItemClickListener;
    }

    public CompanyListAdapter() {

    }

    public void setHasTop(boolean bool) {
        this.mHasTop = bool;
        notifyDataSetChanged();
    }

    public void setCompanyList(List<Company> companyList) {
        mCompanyList.clear();
        mCompanyList.addAll(companyList);
        notifyDataSetChanged();
    }

    /**
     * Has an effect only while mHasTop is true, since without the top rows neither the count nor
     * the types consult this flag.
     */
    public void setShowRecently(boolean showRecently) {
        this.showRecently = showRecently;
        notifyDataSetChanged();
    }

    public void setNode(Node node) {
        mNode = node;
        notifyDataSetChanged();
    }

    public void setRecently(Node node) {
        mRecentlyNode = node;
        notifyDataSetChanged();
    }

    public void setOnFileClickAction(FileViewHolder.OnFileItemClickAction action) {
        mFileClickAction = action;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_MY_FILE:
                // Both file rows use the same layout and FileViewHolder, differing only in which
                // node is bound; the click action is captured here, so setOnFileClickAction must
                // run before these holders are created.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common_file, parent, false);
                holder = new FileViewHolder(view, mFileClickAction);
                break;
            case TYPE_COMPANY:
                holder = new CompanyViewHolder(parent, mOnCompanyItemClickListener);
                break;
            case TYPE_RECENTLY:
                View viewRecent = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common_file, parent, false);
                holder = new FileViewHolder(viewRecent, mFileClickAction);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_COMPANY:
                // Skips the top rows; with mHasTop and showRecently true, position 4 maps to
                // company index 4 - 2 = 2.
                if (mHasTop) {
                    ((CompanyViewHolder) holder).bind(mCompanyList.get(position - (showRecently ? 2 : 1)));
                } else {
                    ((CompanyViewHolder) holder).bind(mCompanyList.get(position));
                }
                break;
            case TYPE_MY_FILE:
                ((FileViewHolder) holder).bind(mNode, true);
                break;
            case TYPE_RECENTLY:
                ((FileViewHolder) holder).bind(mRecentlyNode, true);
        }
    }

    @Override
    public int getItemCount() {
        // For example, 3 companies give 3 rows without the top, 4 with only "my file", and 5 with
        // "recently" as well.
        if (!mHasTop) {
            return mCompanyList.size();
        } else {
            if (!showRecently) {
                return mCompanyList.size() + 1;
            }
            return mCompanyList.size() + 2;
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Only positions 0 and 1 can be file rows, and only while mHasTop is set; every other
        // position, including all of them when mHasTop is false, is a company.
        if (mHasTop) {
            if (showRecently) {
                if (position == 0) {
                    return TYPE_RECENTLY;
                }
                if (position == 1) {
                    return TYPE_MY_FILE;
                }
            } else {
                if (position == 0) {
                    return TYPE_MY_FILE;
                }
            }
        }
        return TYPE_COMPANY;
    }
}

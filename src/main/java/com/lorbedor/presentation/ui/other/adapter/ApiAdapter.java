/*
 * Lays out a single scrolling list in blocks: an API header, then API rows, a socket header,
 * socket rows, a host header, host rows, an upload header, upload rows, and finally check rows.
 * getItemViewType and getItem both derive a row's block by comparing the position against running
 * sums of the list sizes, so the two methods must keep identical thresholds. setData replaces the
 * backing lists and triggers a full rebind. onCreateViewHolder then picks a header or row holder
 * from the type, and onBindViewHolder feeds row holders the entity from getItem.
 */
package com.lorbedor.presentation.ui.other.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.local.other.APIEntity;
import com.lorbedor.presentation.ui.other.viewholder.ApiHeaderViewHolder;
import com.lorbedor.presentation.ui.other.viewholder.ApiViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ApiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Header types (0 to 4 and 10) all map to ApiHeaderViewHolder and row types (5 to 9 and 11)
     * all map to ApiViewHolder, so a new type must be added to the matching case group in
     * onCreateViewHolder and, for rows, onBindViewHolder.
     */
    public static final int TYPE_API_HEADER = 0;
    public static final int TYPE_API_SOCKET_HEADER = 1;
    public static final int TYPE_HOST_HEADER = 2;
    public static final int TYPE_HR_API_HEADER = 3;
    public static final int TYPE_CHECK_API_HEADER = 4;
    public static final int TYPE_API = 5;
    public static final int TYPE_API_SOCKET = 6;
    public static final int TYPE_HOST = 7;
    public static final int TYPE_HR_API = 8;
    public static final int TYPE_CHECK_API = 9;
    public static final int TYPE_UPLOAD_HEADER = 10;
    public static final int TYPE_UPLOAD = 11;
    private List<APIEntity> mApiList;
    private List<APIEntity> mApiSocketList;
    private List<APIEntity> mHostList;
    private List<APIEntity> mHrApiList;
    private List<APIEntity> mCheckApiList;
    private List<APIEntity> mUploadList;
    /**
     * Both listeners are handed to holders only in their constructors, so holders created before a
     * setter call keep the listener they were built with.
     */
    private ApiViewHolder.ActionListener mActionListener;
    private ApiHeaderViewHolder.ActionListener mAddClickListener;

    public ApiAdapter() {
        mApiList = new ArrayList<>();
        mApiSocketList = new ArrayList<>();
        mHostList = new ArrayList<>();
        mHrApiList = new ArrayList<>();
        mCheckApiList = new ArrayList<>();
        mUploadList = new ArrayList<>();
    }

    public void setActionListener(ApiViewHolder.ActionListener listener) {
        mActionListener = listener;
    }

    public void setAddClickListener(ApiHeaderViewHolder.ActionListener listener) {
        mAddClickListener = listener;
    }

    public void setData(List<APIEntity> apiList,
                        List<APIEntity> apiSocketList,
                        List<APIEntity> hostList,
                        List<APIEntity> hrApiList,
                        List<APIEntity> checkApiList,
                        List<APIEntity> uploadList) {
        // The caller's lists are kept by reference, not copied, so changing them later without
        // another notify call leaves getItemCount and the cached layout out of step.
        mApiList = apiList;
        mApiSocketList = apiSocketList;
        mHostList = hostList;
        mHrApiList = hrApiList;
        mCheckApiList = checkApiList;
        mUploadList = uploadList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_API_HEADER:
            case TYPE_API_SOCKET_HEADER:
            case TYPE_HOST_HEADER:
            case TYPE_HR_API_HEADER:
            case TYPE_CHECK_API_HEADER:
            case TYPE_UPLOAD_HEADER:
                // The exact view type is passed through, which is the only thing distinguishing
                // one section header holder from another.
                holder = new ApiHeaderViewHolder(parent, viewType, mAddClickListener);
                break;
            case TYPE_API:
            case TYPE_API_SOCKET:
            case TYPE_HOST:
            case TYPE_HR_API:
            case TYPE_CHECK_API:
            case TYPE_UPLOAD:
                holder = new ApiViewHolder(parent, mActionListener);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only row types are bound; header holders receive nothing here beyond what their
        // constructor set.
        switch (getItemViewType(position)) {
            case TYPE_API:
            case TYPE_API_SOCKET:
            case TYPE_HOST:
            case TYPE_HR_API:
            case TYPE_CHECK_API:
            case TYPE_UPLOAD:
                if(holder instanceof ApiViewHolder)
                    ((ApiViewHolder)holder).bind(getItem(position));
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Adds four header rows to the entity counts; for example, 2 API, 1 socket, 0 host, 1
        // upload and 1 check entity give 5 + 4 = 9 rows.
        return mApiList.size() + mApiSocketList.size() + mHostList.size() + mCheckApiList.size() + mUploadList.size() + 4;
    }

    @Override
    public int getItemViewType(int position) {
        // Each block starts one position after the previous block's end; with sizes 2, 1, 0 and 1
        // for API, socket, host and upload, position 0 is the API header, 1 to 2 are API rows, 3
        // is the socket header, 4 is a socket row, 5 is the host header, 6 is the upload header
        // and 7 is an upload row.
        if (position == 0)
            return TYPE_API_HEADER;
        if (position < mApiList.size() + 1)
            return TYPE_API;
        if (position == mApiList.size() + 1)
            return TYPE_API_SOCKET_HEADER;
        if (position < mApiList.size() + mApiSocketList.size() + 2)
            return TYPE_API_SOCKET;
        if (position == mApiList.size() + mApiSocketList.size() + 2)
            return TYPE_HOST_HEADER;
        if (position < mApiList.size() + mApiSocketList.size() + mHostList.size() + 3)
            return TYPE_HOST;
        if (position == mApiList.size() + mApiSocketList.size() + mHostList.size() + 3)
            return TYPE_UPLOAD_HEADER;
        if (position < mApiList.size() + mApiSocketList.size() + mHostList.size() + mUploadList.size() + 4)
            return TYPE_UPLOAD;
        // Every position after the upload rows falls through to a check row, so this is reached
        // for the final block without an explicit bound.
        return TYPE_CHECK_API;
    }

    /**
     * Uses the same thresholds as getItemViewType, returning null at header positions and
     * otherwise subtracting the block's start to get a list index.
     */
    public APIEntity getItem(int position) {
        if (position == 0)
            return null;
        if (position < mApiList.size() + 1)
            return mApiList.get(position - 1);
        if (position == mApiList.size() + 1)
            return null;
        if (position < mApiList.size() + mApiSocketList.size() + 2)
            return mApiSocketList.get(position - mApiList.size() - 2);
        if (position == mApiList.size() + mApiSocketList.size() + 2)
            return null;
        if (position < mApiList.size() + mApiSocketList.size() + mHostList.size() + 3)
            return mHostList.get(position - mApiList.size() - mApiSocketList.size() - 3);
        if (position == mApiList.size() + mApiSocketList.size() + mHostList.size() + 3)
            return null;
        if (position < mApiList.size() + mApiSocketList.size() + mHostList.size() + mUploadList.size() + 4)
            return mUploadList.get(position - mApiList.size() - mApiSocketList.size() - mHostList.size() - 4);
        // Continuing the example above, position 8 gives 8 - 2 - 1 - 0 - 1 - 4 = 0, the first
        // check entity.
        return mCheckApiList.get(position - mApiList.size() - mApiSocketList.size() - mHostList.size() - mUploadList.size() - 4);
    }
}

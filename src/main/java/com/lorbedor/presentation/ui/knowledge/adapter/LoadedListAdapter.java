/*
 * Shows a flat list of finished transfers in the same item layout as the in-progress list, with
 * the progress bar and on/off button hidden and the size text reused for the finish time. The list
 * is held by reference and replaced through setLoadInfos, which redraws every row.
 * onBindViewHolder highlights checked entries only while showType is 1.
 */
package com.lorbedor.presentation.ui.knowledge.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.cache.file.LoadInfo;
import com.lorbedor.presentation.ui.knowledge.viewholder.TransmissionViewHolder;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

public class LoadedListAdapter extends RecyclerView.Adapter<TransmissionViewHolder> {

    private Context mContext;
    /**
     * Holds the caller's list itself; getLoadInfos returns it and getItem indexes straight into
     * it.
     */
    private List<? extends LoadInfo> mLoadInfos = new ArrayList<>();
    /**
     * Only the value 1 turns on the checked highlight in onBindViewHolder.
     */
    public int showType = 0; // 0=normal 1=pick
    private OnRecyclerItemClickListener onRecyclerItemClickListener;
    private OnRecyclerItemLongClickListener onRecyclerItemLongClickListener;

    public LoadedListAdapter(Context context, List<? extends LoadInfo> loadInfos) {
        mContext = context;
        mLoadInfos = loadInfos;
    }

    public List<? extends LoadInfo> getLoadInfos() {
        return mLoadInfos;
    }

    public void setLoadInfos(List<? extends LoadInfo> takeOutDownloadInfos) {
        mLoadInfos = takeOutDownloadInfos;
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.onRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    public void setItemLongClickListener(OnRecyclerItemLongClickListener longClickListener) {
        this.onRecyclerItemLongClickListener = longClickListener;
    }

    @Override
    public TransmissionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TransmissionViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_transmission, parent, false)
                , onRecyclerItemClickListener
                , onRecyclerItemLongClickListener);
    }

    @Override
    public void onBindViewHolder(TransmissionViewHolder transmissionViewHolder, int position) {
        LoadInfo loadinfo = mLoadInfos.get(position);
        // An empty or null name shows an empty string, so a reused holder does not keep the
        // previous row's name.
        if (!TextUtils.isEmpty(loadinfo.name)) {
            transmissionViewHolder.mTvFile.setText(loadinfo.name);
        } else {
            transmissionViewHolder.mTvFile.setText("");
        }

        if (loadinfo.isFolder) {
            transmissionViewHolder.mImgFileType.setScaleType(ImageView.ScaleType.FIT_CENTER);
            transmissionViewHolder.mImgFileType.setImageResource(R.drawable.wenjianjia_2);
        } else if (loadinfo.serverType == 1) {
            transmissionViewHolder.mImgFileType.setScaleType(ImageView.ScaleType.CENTER_CROP);
            try {
                ImageLoader.displayThumbnail(mContext, loadinfo.node.file_path, transmissionViewHolder.mImgFileType);
            } catch (Exception e) {
                transmissionViewHolder.mImgFileType.setScaleType(ImageView.ScaleType.FIT_CENTER);
                transmissionViewHolder.mImgFileType.setImageResource(FileUtil.getFileTypeImgRes(loadinfo.name));
            }
        } else {
            if (!TextUtils.isEmpty(loadinfo.thumbnail)) {
                ImageLoader.displayImage(mContext, loadinfo.thumbnail, transmissionViewHolder.mImgFileType);
            } else {
                transmissionViewHolder.mImgFileType.setScaleType(ImageView.ScaleType.FIT_CENTER);
                transmissionViewHolder.mImgFileType.setImageResource(FileUtil.getFileTypeImgRes(loadinfo.name));
            }
        }
        // Visibility is set on every bind, and INVISIBLE keeps the hidden views' space so every
        // row keeps the same height.
        transmissionViewHolder.mTvProgressFileSize.setVisibility(View.VISIBLE);
        transmissionViewHolder.mTvProgressFileSize.setText(loadinfo.finishTime);
        transmissionViewHolder.mProgressLinear.setVisibility(View.INVISIBLE);
        transmissionViewHolder.mBtnOnOff.setVisibility(View.INVISIBLE);

        // In normal mode every row is drawn unselected, even if its checked flag is still set.
        if (showType == 1 && loadinfo.checked) {
            // 选择模式
            transmissionViewHolder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.bg_gray_e));
            transmissionViewHolder.mCheckRect.setVisibility(View.VISIBLE);
        } else {
            transmissionViewHolder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            transmissionViewHolder.mCheckRect.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mLoadInfos != null ? mLoadInfos.size() : 0;
    }

    public LoadInfo getItem(int position) {
        return mLoadInfos.get(position);
    }
}

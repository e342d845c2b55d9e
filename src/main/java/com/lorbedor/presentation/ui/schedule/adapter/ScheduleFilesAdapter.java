/*
 * Binds a caller-owned list of ScheduleFile into RecyclerView rows. Each bind sets the original
 * name, the size text from LoadUtil.formatSize, and an icon chosen by fileType. Taps are forwarded
 * with the row's position to an OnRecyclerItemClickListener, which decides what to open. The list
 * reference is held, so the caller must notify the adapter after changing it.
 */
package com.lorbedor.presentation.ui.schedule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.schedule.ScheduleFile;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.dalteza.utils.LoadUtil;

import java.util.List;

/**
 * Attachments of a schedule: a picture (fileType 1) shows its thumbnail, any other file a file
 * icon, with the original name and size.
 */
public class ScheduleFilesAdapter extends RecyclerView.Adapter<ScheduleFilesAdapter.FileViewHolder> {

    private final Context mContext;
    private final List<ScheduleFile> mFiles;
    private OnRecyclerItemClickListener mOnItemClickListener;

    public ScheduleFilesAdapter(Context context, List<ScheduleFile> files) {
        mContext = context;
        mFiles = files;
    }

    public void setOnItemClickListener(OnRecyclerItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FileViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_schedule_file, parent, false));
    }

    @Override
    public void onBindViewHolder(final FileViewHolder holder, int position) {
        ScheduleFile file = mFiles.get(position);
        holder.mTvName.setText(file.originalFileName);
        holder.mTvSize.setText(LoadUtil.formatSize(file.fileSize));
        // Only fileType 1 loads a thumbnail from thumbnailFullPath. Every other value, for example
        // 0 or 2, shows the generic file icon.
        if (file.fileType == 1) {
            ImageLoader.displayThumbnail(mContext, file.thumbnailFullPath, holder.mIvIcon);
        } else {
            holder.mIvIcon.setImageResource(R.drawable.ic_schedule_file);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // getAdapterPosition is read at tap time, so it reflects moves since binding.
                    // It is RecyclerView.NO_POSITION (-1) when the row has no current position,
                    // and the listener receives that value unchanged.
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list means zero rows, so onBindViewHolder never indexes it.
        return mFiles == null ? 0 : mFiles.size();
    }

    static class FileViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvIcon;
        TextView mTvName;
        TextView mTvSize;

        FileViewHolder(View itemView) {
            super(itemView);
            mIvIcon = (ImageView) itemView.findViewById(R.id.iv_file_icon);
            mTvName = (TextView) itemView.findViewById(R.id.tv_file_name);
            mTvSize = (TextView) itemView.findViewById(R.id.tv_file_size);
        }
    }
}

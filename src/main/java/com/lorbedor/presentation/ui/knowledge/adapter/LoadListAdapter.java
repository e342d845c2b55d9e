/*
 * Feeds a RecyclerView with one list of in-progress transfers: a header row at position 0, then
 * the upload entries, then the download entries, both lists held by reference from setData.
 * getItemCount, getItemViewType, onBindViewHolder and getItem share one position mapping: position
 * p with 1 ≤ p ≤ upload count reads uploads[p - 1], and larger positions read downloads[p - upload
 * count - 1]. hasLoadingTask derives switchType from the entries' loadStatus, and onBindViewHolder
 * reads it to draw the header's start-all or pause-all state. Upload rows whose loadStatus is 6
 * get a separate compress view type that shows a compressing label and ignores taps.
 */
package com.lorbedor.presentation.ui.knowledge.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.IntDef;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding.view.RxView;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.cache.file.LoadInfo;
import com.lorbedor.data.cache.file.UploadInfo;
import com.lorbedor.presentation.ui.knowledge.viewholder.SwitchViewHolder;
import com.lorbedor.presentation.ui.knowledge.viewholder.TransmissionViewHolder;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.FileUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class LoadListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Upload entries, shown at positions 1 to size right after the header; setData stores the
     * caller's list itself rather than a copy.
     */
    private ArrayList<UploadInfo> mUploadInfos;
    private ArrayList<DownloadInfo> mDownloadInfos;
    private Context mContext;
    /**
     * View types: TYPE_SWITCH is the header at position 0, TYPE_TASK an ordinary transfer row, and
     * TYPE_COMPRESS an upload row with loadStatus 6; both row types inflate the same item layout.
     */
    private static final int TYPE_SWITCH = 0;
    private static final int TYPE_TASK = 1;
    private final int TYPE_COMPRESS = 2;
    public int showType = ShowType.NORMAL;
    /**
     * Header state: SWITCH_PAUSE while any entry is waiting or running (loadStatus 1 or 3),
     * otherwise SWITCH_START; only hasLoadingTask recomputes it.
     */
    private int switchType = SwitchType.SWITCH_START;
    /**
     * Both listeners are read when a row's tap arrives, not when the row is bound, so they must be
     * set before the user taps a row.
     */
    private OnRecyclerItemClickListener onRecyclerItemClickListener;
    private OnRecyclerItemLongClickListener onRecyclerItemLongClickListener;

    public int getSwitchType() {
        return switchType;
    }

    /**
     * Returns the list given to setData, so entries changed through it appear only after
     * notifyDataSetChange redraws the rows.
     */
    public ArrayList<UploadInfo> getUploadInfos() {
        return mUploadInfos;
    }

    public ArrayList<DownloadInfo> getDownloadInfos() {
        return mDownloadInfos;
    }

    /**
     * Replaces both lists and calls notifyDataSetChange, which recomputes the header state before
     * redrawing; getItemCount counts a null list as empty.
     */
    public void setData(ArrayList<UploadInfo> uploadInfos, ArrayList<DownloadInfo> downloadInfos) {
        mUploadInfos = uploadInfos;
        mDownloadInfos = downloadInfos;
        notifyDataSetChange();
    }

    /**
     * Runs hasLoadingTask while both lists are still null, which leaves switchType at SWITCH_START
     * until setData supplies entries.
     */
    public LoadListAdapter(Context mContext) {
        this.mContext = mContext;
        hasLoadingTask();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_SWITCH:
                return new SwitchViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_loadlist_switch, parent, false), onRecyclerItemClickListener, onRecyclerItemLongClickListener);
            case TYPE_TASK:
                return new TransmissionViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_transmission, parent, false), false);
            case TYPE_COMPRESS:
                return new TransmissionViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_transmission, parent, false), true);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            // Header: switchType 0 (SWITCH_START) shows the start-all icon and text, and 1
            // (SWITCH_PAUSE) shows the pause-all ones.
            case TYPE_SWITCH:
                SwitchViewHolder switchViewHolder = ((SwitchViewHolder) holder);
                if (switchType == 0) {//全部开始/暂停
                    switchViewHolder.mSwitchBtn.setImageResource(R.drawable.action_knowledge);
                    switchViewHolder.mSwitchTv.setText(R.string.all_start);
                }
                if (switchType == 1) {//全部开始/暂停
                    switchViewHolder.mSwitchBtn.setImageResource(R.drawable.stop);
                    switchViewHolder.mSwitchTv.setText(R.string.all_pause);
                }
                break;
            case TYPE_TASK:
            case TYPE_COMPRESS:
                TransmissionViewHolder transmissionViewHolder = ((TransmissionViewHolder) holder);
                LoadInfo loadinfo = null;
                // Same split as getItem: with 2 uploads and 3 downloads, position 2 reads
                // uploads[1], while position 3 fails 3 - 1 < 2 and reads downloads[3 - 2 - 1] =
                // downloads[0]. The small arrow icon marks upload or download.
                if (mUploadInfos.size() > 0 && position - 1 < mUploadInfos.size()) {
                    loadinfo = mUploadInfos.get(position - 1);
                    transmissionViewHolder.typeSignal.setImageResource(R.drawable.up_knowledge);
                } else {
                    loadinfo = mDownloadInfos.get(position - mUploadInfos.size() - 1);
                    transmissionViewHolder.typeSignal.setImageResource(R.drawable.download_knowledge);
                }
                if (loadinfo != null) {

                    transmissionViewHolder.mTvFile.setText(loadinfo.name);
                    // Icon choice: a folder gets the folder drawable; serverType 1 loads the local
                    // file at filePath through Glide, cropped to fill; otherwise the thumbnail URL
                    // is used if present, else a type icon picked from the file name.
                    if (loadinfo.isFolder) {
                        transmissionViewHolder.mImgFileType.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        transmissionViewHolder.mImgFileType.setImageResource(R.drawable.wenjianjia_2);
                    } else if (loadinfo.serverType == 1) {
                        transmissionViewHolder.mImgFileType.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        // If the Glide call throws, the row falls back to the name-based type icon
                        // and restores FIT_CENTER so that icon is not cropped.
                        try {
                            ImageLoader.displayImageWithGlide(mContext, "file://" + loadinfo.filePath, transmissionViewHolder.mImgFileType);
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

                    // progress is a fraction of the whole: 0.25 becomes 25 on the bar, and for a
                    // 4096-byte file the size text formats 1024 and 4096 joined by a slash; the
                    // cast truncates, so 0.999 shows 99.
                    int progress = (int) (loadinfo.progress * 100);
                    transmissionViewHolder.mProgressLinear.setProgress(progress);

                    transmissionViewHolder.mTvProgressFileSize.setText(FileUtil.getFormatSize(loadinfo.fileLength * loadinfo.progress) + "/" + FileUtil.getFormatSize(loadinfo.fileLength));
                    // The on/off button shows the suspend icon for statuses 0, 1 and 4 and the
                    // downloading icon for status 3.
                    if (loadinfo.loadStatus == 1 || loadinfo.loadStatus == 4 || loadinfo.loadStatus == 0) {////暂停
                        transmissionViewHolder.mBtnOnOff.setImageResource(R.drawable.ic_knowledge_suspend);
                    }
                    if (loadinfo.loadStatus == 3) {//下载中
                        transmissionViewHolder.mBtnOnOff.setImageResource(R.drawable.ic_knowledge_downloading);
                    }
                    // Status text: compress rows always read compressing; otherwise statuses 3 and
                    // 0 pick running or failed wording by whether the entry is a DownloadInfo or
                    // an UploadInfo, and 4 and 1 show pause and waiting for both kinds.
                    if (getItemViewType(position) == TYPE_COMPRESS) {
                        transmissionViewHolder.mTvTaskStatus.setText(R.string.compressing);
                    } else {
                        if (loadinfo instanceof DownloadInfo) {
                            if (loadinfo.loadStatus == 3) {
                                transmissionViewHolder.mTvTaskStatus.setText(mContext.getString(R.string.is_downloading));
                            }
                            if (loadinfo.loadStatus == 0) {
                                transmissionViewHolder.mTvTaskStatus.setText(mContext.getString(R.string.file_download_failed));
                            }
                        }
                        if (loadinfo instanceof UploadInfo) {
                            if (loadinfo.loadStatus == 3) {
                                transmissionViewHolder.mTvTaskStatus.setText(mContext.getString(R.string.is_uploading));
                            }
                            if (loadinfo.loadStatus == 0) {
                                transmissionViewHolder.mTvTaskStatus.setText(mContext.getString(R.string.file_upload_failed));
                            }
                        }
                        if (loadinfo.loadStatus == 4) {//暂停
                            transmissionViewHolder.mTvTaskStatus.setText(mContext.getString(R.string.pause));
                        }
                        if (loadinfo.loadStatus == 1) {
                            transmissionViewHolder.mTvTaskStatus.setText(mContext.getString(R.string.waiting));
                        }
                    }

                    // A checked entry gets the gray background and a visible check mark, and an
                    // unchecked one resets both, since holders are reused for other positions.
                    if (loadinfo.checked) {
                        transmissionViewHolder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.bg_gray_e));
                        transmissionViewHolder.mCheckRect.setVisibility(View.VISIBLE);
                    } else {
                        transmissionViewHolder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                        transmissionViewHolder.mCheckRect.setVisibility(View.GONE);
                    }

                    // throttleFirst on the main thread passes the first tap and drops further taps
                    // for one second, so a quick double tap fires onItemClick once.
                    RxView.clicks(transmissionViewHolder.itemView)
                            .throttleFirst(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                            .subscribe(new Action1<Void>() {
                                @Override
                                public void call(Void aVoid) {
                                    // The view type is checked again when the tap arrives, using
                                    // the position captured at bind time, so compress rows never
                                    // reach the listeners.
                                    if (getItemViewType(position) != TYPE_COMPRESS) {
                                        onRecyclerItemClickListener.onItemClick(holder.itemView, position);
                                    }
                                }
                            });

                    // Long presses go to the long-click listener under the same compress-row rule,
                    // with no throttling.
                    RxViewUtil.longClicks(transmissionViewHolder.itemView)
                            .subscribe(new Action1<Void>() {
                                @Override
                                public void call(Void aVoid) {
                                    if (getItemViewType(position) != TYPE_COMPRESS) {
                                        onRecyclerItemLongClickListener.onItemLongClick(holder.itemView, position);
                                    }
                                }
                            });
                }
                break;
        }
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.onRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    public void setOnRecyclerItemLongClickListener(OnRecyclerItemLongClickListener onRecyclerItemLongClickListener) {
        this.onRecyclerItemLongClickListener = onRecyclerItemLongClickListener;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (mUploadInfos != null) {
            count += mUploadInfos.size();
        }
        if (mDownloadInfos != null) {
            count += mDownloadInfos.size();
        }
        if (count == 0) {
            return 0;
        } else {
            return count + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_SWITCH;
        } else if (position < mUploadInfos.size() + 1) {
            if (mUploadInfos.get(position - 1).loadStatus == 6) {
                return TYPE_COMPRESS;
            }
        }
        return TYPE_TASK;
    }

    /**
     * Maps an adapter position to its entry with the same split as onBindViewHolder; position 0 is
     * the header and has no entry, so callers pass positions from 1 on.
     */
    public LoadInfo getItem(int position) {
        LoadInfo loadinfo = null;
        if (mUploadInfos.size() > 0 && position - 1 < mUploadInfos.size()) {
            loadinfo = mUploadInfos.get(position - 1);
        } else {
            loadinfo = mDownloadInfos.get(position - mUploadInfos.size() - 1);
        }
        return loadinfo;
    }

    @IntDef({SwitchType.SWITCH_START, SwitchType.SWITCH_PAUSE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SwitchType {
        int SWITCH_START = 0; //全部开始
        int SWITCH_PAUSE = 1;//全部暂停
    }

    /**
     * Sets SWITCH_PAUSE and returns at the first upload, then the first download, with loadStatus
     * 1 or 3; null or empty lists, or no such entry, give SWITCH_START.
     */
    public void hasLoadingTask() {
        if (mUploadInfos != null) {
            for (UploadInfo uploadInfo : mUploadInfos) {
                if (uploadInfo.loadStatus == 1 || uploadInfo.loadStatus == 3) {
                    switchType = SwitchType.SWITCH_PAUSE;
                    return;
                }
            }
        }
        if (mDownloadInfos != null) {
            for (DownloadInfo downloadInfo : mDownloadInfos) {
                if (downloadInfo.loadStatus == 1 || downloadInfo.loadStatus == 3) {
                    switchType = SwitchType.SWITCH_PAUSE;
                    return;
                }
            }
        }
        switchType = SwitchType.SWITCH_START;
    }

    /**
     * Recomputes the header state before the full redraw so the header row is bound with the
     * current switchType; callers who change entries in place need this rather than plain
     * notifyDataSetChanged.
     */
    public void notifyDataSetChange() {
        hasLoadingTask();
        notifyDataSetChanged();
    }

    /**
     * Values for showType: NORMAL (0) and PICK (1).
     */
    @IntDef({ShowType.NORMAL, ShowType.PICK})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShowType {
        int NORMAL = 0; //正常模式
        int PICK = 1;//选择取件模式
    }
}

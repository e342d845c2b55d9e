/*
 * Holds a file transfer row's views as public fields for the adapter to fill. One constructor
 * passes click and long-click listeners to the base holder. The other gives the base the view
 * alone and, in select mode, hides the on/off button and the size progress text.
 */
package com.lorbedor.presentation.ui.knowledge.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.app.viewholders.BaseRecyclerViewHolder;

public class TransmissionViewHolder extends BaseRecyclerViewHolder {

    // 压缩时最前面的文件类型标识
    @BindView(R.id.img_file_type)
    public ImageView mImgFileType;
    // 箭头
    @BindView(R.id.img_up_or_down)
    public ImageView typeSignal;
    // 进度条
    @BindView(R.id.progress_linear)
    public ProgressBar mProgressLinear;
    // 上传或下载文件名称
    @BindView(R.id.tv_file)
    public TextView mTvFile;
    // 上传或下载文件大小进度
    @BindView(R.id.tv_progress_file_size)
    public TextView mTvProgressFileSize;
    // 任务或压缩状态标签
    @BindView(R.id.tv_task_status)
    public TextView mTvTaskStatus;
    // 关闭、启用压缩按钮
    @BindView(R.id.btn_on_off)
    public ImageView mBtnOnOff;
    // 选中框
    @BindView(R.id.check_rect)
    public View mCheckRect;

    /**
     * Variant for normal lists, where the base holder handles click and long-click through the
     * given listeners.
     */
    public TransmissionViewHolder(View view, OnRecyclerItemClickListener clickListener,
                                  OnRecyclerItemLongClickListener longClickListener) {
        super(view, clickListener, longClickListener);
        ButterKnife.bind(this,view);
    }

    public TransmissionViewHolder(View view, boolean selectMode) {
        super(view);
        ButterKnife.bind(this,view);
        // These reads depend on the bind call just above; INVISIBLE rather than GONE keeps the
        // space, so rows in select mode keep the same layout as normal rows.
        mBtnOnOff.setVisibility(selectMode?View.INVISIBLE:View.VISIBLE);
        mTvProgressFileSize.setVisibility(selectMode?View.INVISIBLE:View.VISIBLE);
    }
}

/*
 * Lists the documents attached to a post being written, one row per IPostDoc inflated from
 * item_send_document. Each DocumentViewHolder shows the file name, an icon chosen from the file
 * type or a folder icon for knowledge folders, and an upload percentage while the upload is
 * unfinished. Taps on the delete button and on the row container are passed to
 * OnDocumentItemClickListener as layout positions only, so the receiver has to map the position
 * back to a document.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.post.model.IPostDoc;
import com.lorbedor.presentation.ui.post.model.PostDocFromKnowledge;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;

import rx.functions.Action1;

public class SendPostDocumentAdapter extends RecyclerView.Adapter<SendPostDocumentAdapter.DocumentViewHolder> {

    private ArrayList<IPostDoc> mPostDocList;

    private LayoutInflater mInflater;

    private Context mContext;

    private OnDocumentItemClickListener mOnDocumentItemClickListener;

    /**
     * Callbacks receive the row's layout position at tap time, which matches an index in
     * mPostDocList only while the list and the displayed rows agree.
     */
    public interface OnDocumentItemClickListener {

        //删除item
        void onDelDocClick(int position);

        void docFileClick(int position);
    }

    public SendPostDocumentAdapter(Context context, ArrayList<IPostDoc> uploadDocInfoList) {
        mContext = context;
        mPostDocList = uploadDocInfoList;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public DocumentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DocumentViewHolder documentViewHolder = new DocumentViewHolder(
                mInflater.inflate(R.layout.item_send_document, parent, false));
        // The listener is fixed into each holder when it is created; setting it after rows exist
        // does not reach those holders.
        documentViewHolder.setDocumentItemClickListener(mOnDocumentItemClickListener);
        return documentViewHolder;
    }

    @Override
    public void onBindViewHolder(DocumentViewHolder holder, int position) {
        holder.bind(mPostDocList.get(position));
    }

    @Override
    public int getItemCount() {
        return mPostDocList.size();
    }

    public void setOnDocumentItemClickListener(OnDocumentItemClickListener tmp) {
        this.mOnDocumentItemClickListener = tmp;
    }


    public static class DocumentViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvDocIcon;

        TextView mTvDocName;

        TextView mTvUploadProgress;

        ImageView mIvDel;

        LinearLayout mLayout;

        private Context mContext;

        private OnDocumentItemClickListener mDocumentItemClickListener;

        public DocumentViewHolder(View itemView) {
            super(itemView);
            mContext = itemView.getContext();
            ButterKnife.bind(this, itemView);
        }

        public void setDocumentItemClickListener(OnDocumentItemClickListener documentItemClickListener) {
            this.mDocumentItemClickListener = documentItemClickListener;
        }

        /**
         * Runs on every binding; it wires both tap targets and then refreshes progress, name and
         * icon from postDoc.
         */
        void bind(IPostDoc postDoc) {
            RxViewUtil.clicks(mIvDel).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mDocumentItemClickListener != null) {
                        mDocumentItemClickListener.onDelDocClick(getLayoutPosition());
                    }
                }
            });

            RxViewUtil.clicks(mLayout).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mDocumentItemClickListener != null) {
                        mDocumentItemClickListener.docFileClick(getLayoutPosition());
                    }
                }
            });

            // Progress is hidden when the upload status is 1 or getPercent() returns exactly 100.
            // Otherwise getPercent() is scaled by 100 and truncated to an int for percent_format,
            // so 0.425 shows as 42.
            if ((postDoc.getUploadStatus() == 1) || (postDoc.getPercent() == 100)) {
                mTvUploadProgress.setVisibility(View.GONE);
            } else {
                mTvUploadProgress.setVisibility(View.VISIBLE);
                mTvUploadProgress.setText(mContext.getString(R.string.percent_format, (int) (postDoc.getPercent() * 100)));
            }
            mTvDocName.setText(postDoc.getFileName());

            // Only a PostDocFromKnowledge whose mType is 1 gets the folder icon; every other
            // document, including knowledge items of other types, gets an icon picked by FileUtil
            // from its file name.
            if (postDoc instanceof PostDocFromKnowledge) {
                if (((PostDocFromKnowledge) postDoc).mType == 1) {
                    mIvDocIcon.setImageResource(R.drawable.ic_knowledge_share_folder);
                } else {
                    mIvDocIcon.setImageResource(FileUtil.getFileTypeImgRes(postDoc.getFileName()));
                }
            } else {
                mIvDocIcon.setImageResource(FileUtil.getFileTypeImgRes(postDoc.getFileName()));
            }
        }
    }
}

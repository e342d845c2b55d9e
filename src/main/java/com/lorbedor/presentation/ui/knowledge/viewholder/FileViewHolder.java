/*
 * Row holder for a file list: it shows a Node's name and an icon picked from the node's type, and
 * forwards clicks. The constructor binds the views, then subscribes to clicks on the whole row and
 * on the action button. Each click passes the current layout position to the OnFileItemClickAction
 * given at construction. bind must be called for each row to refresh the text, icon and button
 * visibility.
 */
package com.lorbedor.presentation.ui.knowledge.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.FileUtil;

import rx.functions.Action1;

public class FileViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_name)
    TextView title;
    @BindView(R.id.img_btn)
    ImageView action;
    @BindView(R.id.img_icon)
    ImageView icon;

    private FileViewHolder.OnFileItemClickAction mOnFileItemClickAction;

    public FileViewHolder(View itemView, FileViewHolder.OnFileItemClickAction onTaskActionListener) {
        super(itemView);
        this.mOnFileItemClickAction = onTaskActionListener;
        ButterKnife.bind(this, itemView);
        // The position is read with getLayoutPosition when the click happens, so it matches the
        // row's current place after rows move; with a null listener the click is dropped.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnFileItemClickAction != null) {
                    mOnFileItemClickAction.onClickItem(getLayoutPosition());
                }
            }
        });
        RxViewUtil.clicks(action).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnFileItemClickAction != null) {
                    mOnFileItemClickAction.onClickAction(getLayoutPosition());
                }
            }
        });
    }

    public void bind(Node node, boolean hideOption) {
        title.setText(node.node_name);
        // A type 2 node shows a thumbnail loaded from file_path when FileUtil treats its name as a
        // picture; otherwise it shows an icon resource that FileUtil picks from the name.
        if (node.type == 2) {
            if (FileUtil.isPicture(node.node_name)) {
                ImageLoader.displayThumbnail(icon.getContext(), node.file_path, icon);
            } else {
                icon.setImageResource(FileUtil.getFileTypeImgRes(node.node_name));
            }
        }
        // A type 1 node gets a folder icon, and the mine and recently ids each get their own. A
        // root_id of share_folder_id_flag overrides any of these because it is applied last.
        if (node.type == 1) {
            if (node.node_id.equals("file_node_mine_id")) {
                icon.setImageResource(R.drawable.ic_knowledge_my_files);
            } else if (node.node_id.equals("file_node_recently_id")) {
                icon.setImageResource(R.drawable.ic_knowledge_folder_bule);
            } else {
                icon.setImageResource(R.drawable.ic_knowledge_folder);
            }
            if (TextUtils.equals(node.root_id, "share_folder_id_flag")) {
                icon.setImageResource(R.drawable.ic_knowledge_share_file);
            }
        }

        // Visibility is set on every bind, so a recycled row shows the button again when
        // rebound with hideOption false.
        if (hideOption) {
            action.setVisibility(View.GONE);
        } else {
            action.setVisibility(View.VISIBLE);
        }
    }

    public interface OnFileItemClickAction {
        void onClickItem(int position);

        void onClickAction(int position);
    }
}

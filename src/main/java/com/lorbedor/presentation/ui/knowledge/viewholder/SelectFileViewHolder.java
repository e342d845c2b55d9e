/*
 * Shows one entry in a file picker: the node name, an icon chosen by node type and file kind, a
 * selection mark, and an enabled or dimmed state set by an optional recognition control. The
 * constructor takes an already inflated view and a position callback, binds the fields and wires
 * the row click once. bind() only updates views, so rebinding adds no new handlers. The click
 * reports the layout position, not the node, so the adapter must map it back to its data.
 */
package com.lorbedor.presentation.ui.knowledge.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.FileUtil;

import rx.functions.Action1;

public class SelectFileViewHolder extends RecyclerView.ViewHolder {

    public SelectFileViewHolder(View itemView, OnFileItemClickListener action) {
        super(itemView);
        mOnFileItemClickAction = action;
        ButterKnife.bind(this, itemView);

        // Subscribing in the constructor gives one handler per holder for its whole life;
        // getLayoutPosition is read at click time, so it follows whichever item the recycled
        // holder currently shows.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The callback is stored before this handler can fire, but the caller may have
                // passed null, hence the check.
                if (mOnFileItemClickAction != null)
                    mOnFileItemClickAction.onClickItem(getLayoutPosition());
            }
        });
    }

    @BindView(R.id.tv_name)
    TextView title;
    @BindView(R.id.img_icon)
    ImageView icon;
    @BindView(R.id.selected_icon)
    ImageView selected;
    @BindView(R.id.rl_root)
    RelativeLayout mRoot;

    private OnFileItemClickListener mOnFileItemClickAction;

    public interface OnFileItemClickListener {
        void onClickItem(int position);
    }

    /**
     * ocrControl may be null, and then every row is enabled at full opacity; node and its name
     * must not be null.
     */
    public void bind(Node node, WorksheetTemplateControl ocrControl) {
        title.setText(node.node_name);

        // type 2: file, type 1: folder
        if (node.type == 2) {
            // Pictures show their thumbnail, and other files get a drawable chosen from the name.
            if (FileUtil.isPicture(node.node_name)) {
                ImageLoader.displayImage(icon.getContext(), node.thumbnail, icon);
            } else {
                icon.setImageResource(FileUtil.getFileTypeImgRes(node.node_name));
            }
        } else if (node.type == 1) {
            // node_id is dereferenced, so folder nodes need a non-null id; the id
            // file_node_mine_id gets the contacts_me drawable instead of the plain folder. A type
            // other than 1 or 2 leaves the icon as it was.
            if (node.node_id.equals("file_node_mine_id")) {
                icon.setImageResource(R.drawable.contacts_me);
            } else {
                icon.setImageResource(R.drawable.folder);
            }
        }

        // The mark is hidden with INVISIBLE, not GONE, so it keeps its space and the row does not
        // shift when selection toggles.
        if (node.isSelected == true) {
            selected.setVisibility(View.VISIBLE);
        } else selected.setVisibility(View.INVISIBLE);
        if (ocrControl != null) {
            if (node.type == 2) {
                // 判断大模型识别控件限制样式
                if (ocrControl.mEnumDefault == 3) {

                    // When mEnumDefault is 3, a PDF or picture stays at alpha 1 and enabled, while
                    // any other file drops to 0.5 and is disabled.
                    if (FileUtil.isPdf(node.node_name) || FileUtil.isPicture(node.node_name)) {
                        // 设置可选
                        mRoot.setAlpha(1f);
                        // Disabling itemView is what blocks selection, because a disabled view
                        // does not deliver clicks to the constructor's handler; alpha on mRoot
                        // only changes the look.
                        itemView.setEnabled(true);
                    } else {
                        // 设置不可选
                        mRoot.setAlpha(0.5f);
                        itemView.setEnabled(false);
                    }
                } else {
                    // 不是大模型识别控件,过滤掉所有非图片样式
                    if (FileUtil.isPicture(node.node_name)) {
                        // 设置可选
                        mRoot.setAlpha(1f);
                        itemView.setEnabled(true);
                    } else {
                        // 设置不可选
                        mRoot.setAlpha(0.5f);
                        itemView.setEnabled(false);
                    }
                }
            } else {
                // 设置可选
                mRoot.setAlpha(1f);
                // A node that is not type 2 stays enabled at full opacity whatever the control
                // says.
                itemView.setEnabled(true);
            }
        } else {
            // 设置可选
            mRoot.setAlpha(1f);
            // Every branch sets both alpha and enabled, which resets any dimmed state a recycled
            // holder carried from an earlier row.
            itemView.setEnabled(true);
        }

    }
}

/*
 * Caches the widgets of one task list row: cover, title, project, date, subtask and checklist
 * counts, badge, favorite, color tag and tree expander. The constructor hands the click listeners
 * to the superclass first and then resolves every field from itemView by resource id. The fields
 * are public so that binding code outside this class can set them directly.
 */
package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.app.views.BadgeView;
import com.lorbedor.presentation.ui.task.widget.TreeExpandView;
import com.lorbedor.presentation.util.view.tag.TagLabel;

public class TaskViewHolder extends BaseRecyclerViewHolder {
    /**
     * Fields typed as plain View expose only View methods to callers. The others are cast to their
     * concrete widget types.
     */
    public View vFinishCover;
    public RelativeLayout rlContainer;
    public RelativeLayout rlContent;
    public View vNew;
    public ImageView imgAvatar;
    public RoundedImageView imgExpandIcon;
    public TreeExpandView treeExpandView;
    public TextView tvProjectTitle;
    public TextView tvTitle;
    public ImageView imgFavorite;
    public TextView tvDate;
    public ImageView imgSubTask;
    public TextView tvSubTask;
    public TextView tvCheckNum;
    public BadgeView bvNew;
    public View divider;
    public View vLoadMore;
    public TagLabel mTlColorTag;
    public TaskViewHolder(View rView,
                          OnRecyclerItemClickListener itemClickListener,
                          OnRecyclerItemLongClickListener itemLongClickListener) {
        super(rView, itemClickListener, itemLongClickListener);
        // Each lookup reads itemView, which the superclass sets, so super(...) must stay first. An
        // id absent from the layout leaves its field null, and a widget of the wrong type throws
        // ClassCastException during construction.
        rlContainer = (RelativeLayout) itemView.findViewById(R.id.rl_item_task_container);
        vFinishCover = itemView.findViewById(R.id.v_item_task_finish_cover);
        rlContent = (RelativeLayout) itemView.findViewById(R.id.rl_item_task_content);
        vNew = itemView.findViewById(R.id.tv_item_task_new);
        imgAvatar = (ImageView) itemView.findViewById(R.id.img_item_task_avatar);
        imgExpandIcon = (RoundedImageView) itemView.findViewById(R.id.img_item_task_expand_icon);
        treeExpandView = (TreeExpandView) itemView.findViewById(R.id.tev_item_task);
        tvProjectTitle = (TextView) itemView.findViewById(R.id.tv_item_task_project_title);
        tvTitle = (TextView) itemView.findViewById(R.id.tv_item_task_title);
        // TagLabel, like TreeExpandView, is a custom widget, so the layout must declare this id
        // with exactly that class or the cast fails.
        mTlColorTag = (TagLabel) itemView.findViewById(R.id.tl_task_color_tag);
        imgFavorite = (ImageView) itemView.findViewById(R.id.img_item_task_favorite);
        tvDate = (TextView) itemView.findViewById(R.id.tv_item_task_date);
        imgSubTask = (ImageView) itemView.findViewById(R.id.img_item_task_subtask);
        tvSubTask = (TextView) itemView.findViewById(R.id.tv_item_task_subtask);
        tvCheckNum = (TextView) itemView.findViewById(R.id.tv_check_item_num);
        bvNew = (BadgeView) itemView.findViewById(R.id.bv_item_task_new);
        divider = itemView.findViewById(R.id.v_item_task_divider);
        vLoadMore = itemView.findViewById(R.id.v_item_task_load_more);
    }
}

/*
 * Lays out the components of a custom page in a staggered grid, choosing a holder kind from each
 * component's type and sizing each cell from a height unit derived from the screen width. Because
 * getItemViewType returns the position, onCreateViewHolder reads the component for that position
 * directly. Cell height and full-span are set at bind and set again when the view attaches. The
 * action and button listeners are handed to holders at creation, so they must be set before the
 * list is laid out.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorbedor.data.model.net.worksheet.ComponentButton;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.presentation.ui.worksheet.viewholder.CustomPageButtonViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.CustomPageEmptyViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.CustomPageHtmlViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.CustomPageKnowledgeUrlViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.CustomPageReportListViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.CustomPageRichTextViewHolder;
import com.lorbedor.presentation.util.view.DisplayUtil;

import java.util.ArrayList;

public class CustomPageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<CustomPageData.CustomPageComponent> mDataList = new ArrayList<>();

    private final Window mWindow;
    private OnCustomPageActionListener mOnCustomPageActionListener;
    private OnBtnClickListener mOnBtnClickListener;

    /**
     * Height in pixels of one layout row unit; a cell's height is this value times its layout
     * height h.
     */
    private int mOneHeight = 0;
    //知识地址
    private static final int KNOWLEDGE_URL = -1;


    public CustomPageAdapter(ArrayList<CustomPageData.CustomPageComponent> list, Window window) {
        mDataList = list;
        mWindow = window;
        // The screen width is raised to at least 1080, halved with integer division, scaled by
        // 0.28 and truncated: 1080 gives 540 * 0.28 = 151.2, so 151; 1440 gives 720 * 0.28 =
        // 201.6, so 201.
        int screenWidthPixel = DisplayUtil.getScreenWidthPixel();
        if (screenWidthPixel < 1080) {
            screenWidthPixel = 1080;
        }
        mOneHeight = (int) ((screenWidthPixel / 2) * 0.28);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int type;
        // viewType is the position here, so this index picks the component the holder is created
        // for.
        CustomPageData.CustomPageComponent customPageComponent = mDataList.get(viewType);
        // A type 3 component with the knowledge-link flag gets the knowledge link holder; any other
        // takes its type from the component.
        if (customPageComponent.type == 3 && customPageComponent.isKnowledgeUrl) {
            type = KNOWLEDGE_URL;
        } else {
            type = customPageComponent.type;
        }
        // Types 1, 2, 3, 0 and 4 map to report list, rich text, HTML, empty and button holders;
        // any other type falls through to an HTML holder at the end.
        if (type == 1) {
            return new CustomPageReportListViewHolder(parent, mOnCustomPageActionListener);
        } else if (type == 2) {
            return new CustomPageRichTextViewHolder(parent);
        } else if (type == 3) {
            return new CustomPageHtmlViewHolder(parent, mWindow);
        } else if (type == 0) {
            return new CustomPageEmptyViewHolder(parent);
        } else if (type == 4) {
            return new CustomPageButtonViewHolder(parent, mOnBtnClickListener);
        } else if (type == KNOWLEDGE_URL) {
            return new CustomPageKnowledgeUrlViewHolder(parent);
        }

        return new CustomPageHtmlViewHolder(parent, mWindow);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The component's mobile settings must be non-null. A layout with w other than 2 gets a
        // single-column cell; w equal to 2, or no layout at all, spans the full width, and a
        // missing layout uses 6 units (6 * 151 = 906 px at the minimum unit).
        final CustomPageData.CustomPageComponent.LayoutBean layout = mDataList.get(position).mobile.layout;
        if (layout != null && layout.w != 2) { //单列初始
            final ViewGroup.LayoutParams fl = holder.itemView.getLayoutParams();
            // Sizing only applies under a StaggeredGridLayoutManager; with other layout params the
            // size is left untouched.
            if (fl != null && fl instanceof StaggeredGridLayoutManager.LayoutParams) {
                final StaggeredGridLayoutManager.LayoutParams slp = (StaggeredGridLayoutManager.LayoutParams) fl;
                slp.height = mOneHeight * layout.h;
                slp.setFullSpan(false);
                holder.itemView.setLayoutParams(fl);
            }
        } else { //多列,初始化
            final ViewGroup.LayoutParams fl = holder.itemView.getLayoutParams();
            if (fl != null && fl instanceof StaggeredGridLayoutManager.LayoutParams) {
                final StaggeredGridLayoutManager.LayoutParams slp = (StaggeredGridLayoutManager.LayoutParams) fl;
                slp.height = mOneHeight * (layout != null ?  layout.h : 6);
                slp.setFullSpan(true);
                holder.itemView.setLayoutParams(fl);
            }
        }

        // Dispatch goes by holder class, not component type, so a holder from the fallback branch
        // is bound as HTML.
        if (holder instanceof CustomPageHtmlViewHolder) {
            ((CustomPageHtmlViewHolder) holder).bind(mDataList.get(position));
        } else if (holder instanceof CustomPageReportListViewHolder) {//报表
            ((CustomPageReportListViewHolder) holder).bind(mDataList.get(position));
        } else if (holder instanceof CustomPageRichTextViewHolder) {//富文本
            ((CustomPageRichTextViewHolder) holder).bind(mDataList.get(position));
        } else if (holder instanceof CustomPageEmptyViewHolder) {//空
            ((CustomPageEmptyViewHolder) holder).bind(mDataList.get(position));
        } else if (holder instanceof CustomPageButtonViewHolder) {//按钮
            ((CustomPageButtonViewHolder) holder).bind(mDataList.get(position));
        } else if (holder instanceof CustomPageKnowledgeUrlViewHolder) {//知识
            ((CustomPageKnowledgeUrlViewHolder) holder).bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setOnCustomPageActionListener(OnCustomPageActionListener onCustomPageActionListener) {
        this.mOnCustomPageActionListener = onCustomPageActionListener;
    }


    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // getLayoutPosition is the position as currently laid out, which can differ from the
        // adapter position while updates are pending.
        int layoutPosition = holder.getLayoutPosition();
        try {
            final CustomPageData.CustomPageComponent customPageComponent = mDataList.get(layoutPosition);
            final CustomPageData.CustomPageComponent.LayoutBean layout = customPageComponent.mobile.layout;
            // Repeats the bind-time sizing on attach: a layout with w == 2 spans the full width
            // and any other w takes one column, height h units.
            if (layout.w == 2) {//双列
                final ViewGroup.LayoutParams fl = holder.itemView.getLayoutParams();
                if (fl != null && fl instanceof StaggeredGridLayoutManager.LayoutParams) {
                    final StaggeredGridLayoutManager.LayoutParams slp = (StaggeredGridLayoutManager.LayoutParams) fl;
                    slp.height = mOneHeight * layout.h;
                    slp.setFullSpan(true);
                    holder.itemView.setLayoutParams(fl);
                }
            } else {//单列
                final ViewGroup.LayoutParams fl = holder.itemView.getLayoutParams();
                if (fl != null && fl instanceof StaggeredGridLayoutManager.LayoutParams) {
                    final StaggeredGridLayoutManager.LayoutParams slp = (StaggeredGridLayoutManager.LayoutParams) fl;
                    slp.height = mOneHeight * layout.h;
                    slp.setFullSpan(false);
                    holder.itemView.setLayoutParams(fl);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passed to each report list holder at creation: a full-screen request by position, file
     * loading by url, name and extension, and a report load for a laid-out position.
     */
    public interface OnCustomPageActionListener {
        void onFullScreenClick(int position);

        void loadFile(String url, String filename, String extname);

        void onReportLoad(int layoutPosition);
    }


    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.mOnBtnClickListener = onBtnClickListener;
    }

    /**
     * Receives the outer component's position, the button's index in its list and the button data;
     * CustomPageBtnListAdapter hands this same listener to its rows.
     */
    public interface OnBtnClickListener {
        void onBtnClick(int layoutPosition, int position, ComponentButton.ButtonListBean buttonBean);
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}

/*
 * Builds the edit screen for an app as one list: a header row for name, color and icon, one row
 * per app section, and a footer row. The header reads the color list, icon pages, current icon
 * position and background color, and the setters that change these trigger a redraw. Section rows
 * report more actions and drag requests through OnWorkSheetActionListener. The footer offers
 * deleting the app and adding a section.
 */
package com.lorbedor.presentation.ui.app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.freelib.multiitem.adapter.holder.BaseViewHolder;
import com.lorbedor.data.model.net.app.AppColor;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppIcon;
import com.lorbedor.data.model.net.app.AppSection;
import com.lorbedor.presentation.ui.app.viewholder.EditAppDetailFooterViewHolder;
import com.lorbedor.presentation.ui.app.viewholder.EditAppDetailHeaderViewHolder;
import com.lorbedor.presentation.ui.app.viewholder.EditAppDetailSectionsViewHolder;

import java.util.ArrayList;

public class EditAppDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row layout: header at position 0, one row per entry of appSections at positions 1 to n, and
     * the footer at n + 1.
     */
    private final static int TYPE_HEADER = 1;
    private final static int TYPE_ITEM = 2;
    private final static int TYPE_FOOTER = 3;
    private final AppDetailData mAppDetailData;
    private ArrayList<AppColor> mColorList;
    private ArrayList<ArrayList<AppIcon>> mIconList;
    /**
     * Header-only state that is passed to EditAppDetailHeaderViewHolder on each bind.
     */
    private int mCurrentIconPos;
    private boolean mIsCustomIconPage;
    private boolean mNoCustomIconList;
    private String mBgColor;
    private OnEditAppHeaderListener mOnEditAppHeaderListener;
    private OnWorkSheetActionListener mOnWorkSheetActionListener;
    private OnEditAppFooterListener mOnEditAppFooterListener;

    /**
     * Stores the position without notifying, so the header shows it only at its next bind.
     */
    public void setCurrentIconPos(int position) {
        mCurrentIconPos = position;
    }

    /**
     * Only position 0 is redrawn because only the header bind reads mBgColor.
     */
    public void setBgColor(String bgColor) {
        mBgColor = bgColor;
        notifyItemChanged(0);
    }

    public EditAppDetailAdapter(AppDetailData appDetailData, String bgColor) {
        this.mAppDetailData = appDetailData;
        this.mBgColor = bgColor;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HEADER:
                return new EditAppDetailHeaderViewHolder(parent, mOnEditAppHeaderListener);
            case TYPE_ITEM:
                return new EditAppDetailSectionsViewHolder(parent, mOnWorkSheetActionListener);
            case TYPE_FOOTER:
                return new EditAppDetailFooterViewHolder(parent, mOnEditAppFooterListener);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EditAppDetailHeaderViewHolder) {
            ((EditAppDetailHeaderViewHolder) holder).bind(mAppDetailData, mColorList, mIconList, mBgColor, mCurrentIconPos, mIsCustomIconPage, mNoCustomIconList);
        } else if (holder instanceof EditAppDetailSectionsViewHolder) {
            ((EditAppDetailSectionsViewHolder) holder).bind(mAppDetailData.appSections.get(position - 1), position - 1 == mAppDetailData.appSections.size() - 1, mAppDetailData);
        } else if (holder instanceof EditAppDetailFooterViewHolder) {
            ((EditAppDetailFooterViewHolder) holder).bind(mAppDetailData.permissionType == 200, mAppDetailData);
        }
    }

    @Override
    public int getItemCount() {
        // Adds the header and footer rows. appSections must not be null, and an empty list still
        // shows the header at 0 and the footer at 1.
        return mAppDetailData.appSections.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // With 0 sections, position 1 fails the 1 <= 0 test and becomes the footer.
        return position == 0 ? TYPE_HEADER : position <= mAppDetailData.appSections.size() ? TYPE_ITEM : TYPE_FOOTER;
    }

    public void setColorList(ArrayList<AppColor> colorList) {
        mColorList = colorList;
        notifyDataSetChanged();
    }

    /**
     * Replaces all icon state together and redraws every row, though only the header bind reads
     * it.
     */
    public void setIconList(ArrayList<ArrayList<AppIcon>> iconList, int currentPos, boolean isCustomIconPage, boolean noCustomIconList) {
        mIconList = iconList;
        mCurrentIconPos = currentPos;
        mIsCustomIconPage = isCustomIconPage;
        mNoCustomIconList = noCustomIconList;
        notifyDataSetChanged();
    }

    /**
     * Returns the list the adapter holds, so changes made through it are seen by the header on its
     * next bind.
     */
    public ArrayList<ArrayList<AppIcon>> getDataList() {
        return this.mIconList;
    }

    public void setOnEditAppHeaderListener(OnEditAppHeaderListener mOnEditAppHeaderListener) {
        this.mOnEditAppHeaderListener = mOnEditAppHeaderListener;
    }

    public void setOnWorkSheetActionListener(OnWorkSheetActionListener onWorkSheetActionListener) {
        this.mOnWorkSheetActionListener = onWorkSheetActionListener;
    }

    public void setOnEditAppFooterListener(OnEditAppFooterListener onEditAppFooterListener) {
        this.mOnEditAppFooterListener = onEditAppFooterListener;
    }

    public interface OnEditAppHeaderListener {
        void onIconTypeChange(int iconType);
        void onIconClick(int iconPos, int currentIconPos);
        void onColorChange(int colorRes);
        void onNameChange(String name);
    }

    /**
     * startDrag is called by AppWorksheetItemRvManager when the user long-presses a worksheet's
     * sort handle.
     */
    public interface OnWorkSheetActionListener {
        void onWorksheetSectionMoreClick(AppSection appSection, View v, int pos);
        void startDrag(BaseViewHolder holder);
    }

    public interface OnEditAppFooterListener {
        void onDeleteAppClick();
        void onAddSectionClick();
    }
}

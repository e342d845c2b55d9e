/*
 * Shows a popup list of a worksheet view's text-type filter fields and reports the one the user
 * taps. The constructor filters the incoming items, inflates the layout, sizes the window and then
 * wires the RecyclerView through setView. showPop toggles the window and dims the host Activity
 * while it is open, and the dismiss listener restores full opacity. A tap posts an
 * EventQuickSearchTextFiledSelected on MDEventBus with the tapped item and closes the popup.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.worksheet.adapter.QuickSearchSelectTextFiledAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventQuickSearchTextFiledSelected;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;

public class QuickTextSelectPopWindow extends PopupWindow {
    private final Activity mContext;
    private RecyclerView mRecyclerView;
    private QuickSearchSelectTextFiledAdapter mAdapter;
    private final ArrayList<WorksheetTemplateControl> mControls;
    /**
     * Holds only the items that WorkSheetControlUtils.isSheetFilterTextType accepts against the
     * controls. The adapter is built from this same list, so click positions index straight into
     * it.
     */
    private final ArrayList<WorkSheetFilterItem> mFilterItems;
    private final WorkSheetFilterItem mSelectedControlId;
    private final WorkSheetView mWorkSheetView;

    public QuickTextSelectPopWindow(Activity context, ArrayList<WorkSheetFilterItem> filteItems, WorkSheetFilterItem selectedControlId, ArrayList<WorksheetTemplateControl> controls, WorkSheetView currentWroksheetView) {
        this.mContext = context;
        this.mWorkSheetView = currentWroksheetView;
        // A fresh list is built, so a null filteItems gives an empty popup and the caller's list
        // is left as it was.
        mFilterItems = new ArrayList<>();
        if (filteItems != null) {
            for (WorkSheetFilterItem item : filteItems) {
                if (WorkSheetControlUtils.isSheetFilterTextType(item, controls)) {
                    mFilterItems.add(item);
                }
            }
        }
        mSelectedControlId = selectedControlId;
        mControls = controls;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.pop_quick_search_select_text_filed, null);
        setContentView(view);
        // The width leaves 16dp on each side, which matches the 16dp x offset that showPop passes
        // to showAtLocation.
        setWidth(DisplayUtil.getScreenWidthPixel() - DisplayUtil.dp2Px(32));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setClippingEnabled(true);
        setTouchable(true);
        setOutsideTouchable(true);

        // A non-null background drawable is set so that, together with setOutsideTouchable(true),
        // a touch outside the popup dismisses it.
        setBackgroundDrawable(new BitmapDrawable());
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // This undoes the dimming from showPop however the popup closed: an item tap, an
                // outside touch or a second showPop call.
                WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
                lp.alpha = 1f;
                mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                mContext.getWindow().setAttributes(lp);
            }
        });
        setView(view);
    }

    private void setView(View contentView) {
        mRecyclerView = contentView.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The selected item's controlId is handed to the adapter, and an empty string is passed
        // instead of null when there is no selection.
        mAdapter = new QuickSearchSelectTextFiledAdapter(mFilterItems, mControls, mSelectedControlId != null ? mSelectedControlId.controlId : "");
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                MDEventBus.getBus().post(new EventQuickSearchTextFiledSelected(mWorkSheetView, mFilterItems.get(position)));
                dismiss();
            }
        });
    }

    /**
     * A call while the popup is showing closes it instead, so the anchor acts as a toggle. The
     * left edge is fixed at 16dp and the top sits 16dp below the anchor's bottom in screen
     * coordinates. For example, an anchor top of 200px, a measured height of 120px and
     * dp2Px(16)=48 give y=368.
     */
    public void showPop(View anchor, int toolBarHeight) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        if (!isShowing()) {
            // This dims the whole Activity window behind the popup; onDismiss later resets alpha
            // to 1 and clears the flag.
            WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
            lp.alpha = 0.5f;
            mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            mContext.getWindow().setAttributes(lp);
            showAtLocation(anchor, Gravity.NO_GRAVITY, DisplayUtil.dp2Px(16), location[1] + anchor.getMeasuredHeight() + DisplayUtil.dp2Px(16));
        } else {
            dismiss();
        }
    }
}

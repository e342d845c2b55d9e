/*
 * Shows a popup list of a worksheet view's calendar time configurations and reports the one the
 * user taps. The constructor inflates the same layout as the text-field popup, sizes the window
 * and calls setView. setView first copies the view's calendar configs into mDataList and then
 * binds them to the adapter. showPop toggles the window above the anchor while dimming the host
 * Activity, and the dismiss listener restores full opacity. A tap posts an
 * EventCalendarTagGroupSelected on MDEventBus with the config at that position.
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
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetCalendarViewTimeConfig;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectCalendarTagGroupAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventCalendarTagGroupSelected;
import com.lorbedor.presentation.util.view.DisplayUtil;

import java.util.ArrayList;

public class SelectCalendarTagGroupPopWindow extends PopupWindow {
    private final Activity mContext;
    private RecyclerView mRecyclerView;
    private SelectCalendarTagGroupAdapter mAdapter;
    private final ArrayList<WorksheetTemplateControl> mControls;
    /**
     * This list is filled once by handleData. The adapter and the click handler both index into
     * it, and showPop uses its size to place the window.
     */
    public ArrayList<WorkSheetCalendarViewTimeConfig> mDataList = new ArrayList<>();
    private final WorkSheetView mWorkSheetView;
    private final View view;

    public SelectCalendarTagGroupPopWindow(Activity context, ArrayList<WorksheetTemplateControl> controls, WorkSheetView currentWroksheetView) {
        super(context);
        this.mContext = context;
        this.mWorkSheetView = currentWroksheetView;
        mControls = controls;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.pop_quick_search_select_text_filed, null);
        setContentView(view);
        setWidth(DisplayUtil.getScreenWidthPixel() - DisplayUtil.dp2Px(32));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setClippingEnabled(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // The Activity window is set to half opacity here at construction, before any showPop
        // call; the dismiss listener sets it back to 1.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 0.5f;
        context.getWindow().setAttributes(lp);

        setBackgroundDrawable(new BitmapDrawable());
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
                lp.alpha = 1f;
                mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                mContext.getWindow().setAttributes(lp);
            }
        });
        setView(view);
    }

    private void setView(View contentView) {
        // This must run before the adapter is created because the adapter receives mDataList. It
        // dereferences mWorkSheetView, which is why the constructor assigns that field before
        // calling setView.
        handleData();
        mRecyclerView = contentView.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // No item is preselected here: an empty string is passed where the text popup passes the
        // chosen controlId.
        mAdapter = new SelectCalendarTagGroupAdapter(mDataList, mControls, "");
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                MDEventBus.getBus().post(new EventCalendarTagGroupSelected(mWorkSheetView, mDataList.get(position)));
                dismiss();
            }
        });
    }

    private void handleData() {
        // This appends rather than replaces, and it runs only once, from setView during
        // construction, so the list holds each config once.
        mDataList.addAll(mWorkSheetView.getCalendarTimeConfigs());
    }

    /**
     * As with the text popup, a call while the popup is showing dismisses it instead of showing it
     * again.
     */
    public void showPop(View anchor, int toolBarHeight) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        if (!isShowing()) {
            WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
            lp.alpha = 0.5f;
            mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            mContext.getWindow().setAttributes(lp);
            // Shown above the anchor, offset by the estimated list height
            int height = mDataList.size() * DisplayUtil.dp2Px(48);
            // For example, 3 configs with dp2Px(48)=144 and dp2Px(16)=48 and an anchor top of
            // 1500px give y=1500-432-48=1020. The window's real height is not measured, so a row
            // taller than 48dp makes the popup overlap the anchor.
            showAtLocation(anchor, Gravity.NO_GRAVITY, DisplayUtil.dp2Px(16), location[1] - height - DisplayUtil.dp2Px(16));
        } else {
            dismiss();
        }
    }
}

/*
 * On every onStart it finds the sheet's container by the material library's id and sets up its
 * BottomSheetBehavior. The sheet is made hideable, given getPeekHeight as its peek height, put in
 * the collapsed state, and made to dismiss the fragment once it is hidden. Subclasses change the
 * opening height by overriding getPeekHeight.
 */
package com.lorbedor.presentation.util.view.bottomsheet;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lorbedor.presentation.util.view.DisplayUtil;

/**
 * A bottom sheet that opens at two thirds of the screen and can be dragged up to full height or
 * down out of sight, which dismisses it.
 */
public abstract class BaseDragBottomSheetDialogFragment extends BottomSheetDialogFragment {

    @Override
    public void onStart() {
        super.onStart();
        // If the dialog or its container is missing, the behaviour keeps its defaults.
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        View bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet == null) {
            return;
        }
        // A transparent container lets the subclass's own background shapes, such as rounded tops,
        // show through.
        bottomSheet.setBackgroundColor(Color.TRANSPARENT);
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setHideable(true);
        behavior.setPeekHeight(getPeekHeight());
        // Collapsed is the state that shows the sheet at its peek height.
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View sheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    // Dismissing while allowing state loss avoids an exception when the sheet is
                    // hidden after the fragment's state has been saved.
                    dismissAllowingStateLoss();
                }
            }

            @Override
            public void onSlide(@NonNull View sheet, float slideOffset) {
            }
        });
    }

    protected int getPeekHeight() {
        return DisplayUtil.getScreenHeightPixel() * 2 / 3;
    }
}

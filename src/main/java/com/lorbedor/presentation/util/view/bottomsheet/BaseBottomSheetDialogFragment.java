/*
 * Shows content as a bottom sheet dialog whose height is two thirds of the display height, and
 * dismisses it when the user taps outside or the sheet reaches the hidden state. onStart sets the
 * sheet container's height and wires the outside-tap dismissal, then calls refreshHeight, which
 * defers to the view's message queue to fetch the sheet's BottomSheetBehavior, attach the hide
 * callback, set the peek height and clear the container background. Subclasses supply the content;
 * onDestroy drops the behavior and callback references.
 */
package com.lorbedor.presentation.util.view.bottomsheet;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lorbedor.R;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public abstract class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {
    private BottomSheetBehavior<View> mBottomSheetBehavior;
    /**
     * Dismisses the fragment once the sheet reaches STATE_HIDDEN, for example after a full
     * downward swipe; sliding alone does nothing.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // These ids name the sheet container and the outside scrim in the Material bottom
            // sheet dialog layout; lookups happen in onStart because the dialog's views exist by
            // then.
            View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            View touchOutside = dialog.findViewById(R.id.touch_outside);

            bottomSheet.getLayoutParams().height = getHeight();

            // A tap on the scrim outside the sheet dismisses the fragment.
            RxViewUtil.clicks(touchOutside)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            dismiss();
                        }
                    });
        }
        refreshHeight();
    }

    public void refreshHeight() {
        final View view = getView();
        // Posting waits until the content view is attached, so getParent returns the sheet
        // container whose CoordinatorLayout params carry the BottomSheetBehavior.
        view.post(new Runnable() {
            @Override
            public void run() {
                View parent = (View) view.getParent();
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent).getLayoutParams();
                CoordinatorLayout.Behavior behavior = params.getBehavior();
                mBottomSheetBehavior = (BottomSheetBehavior<View>) behavior;
                mBottomSheetBehavior.setBottomSheetCallback(mBottomSheetBehaviorCallback);
                // The peek height equals the container height from onStart, so the sheet opens at
                // its full two-thirds height instead of a partial peek.
                mBottomSheetBehavior.setPeekHeight(getHeight());
                parent.setBackgroundColor(Color.TRANSPARENT);
            }
        });
    }

    public int getHeight() {
        if (getActivity() == null)
            return 0;
        // Multiplies before dividing in int arithmetic, so a 1920 px display gives 3840 / 3 =
        // 1280, and 1000 px gives 2000 / 3 = 666.
        return getActivity().getWindowManager().getDefaultDisplay().getHeight() * 2 / 3;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mBottomSheetBehaviorCallback = null;
        mBottomSheetBehavior = null;
    }
}

/*
 * Bottom-sheet confirmation dialog for deleting a number of attachments. The constructor builds a
 * two-button view whose delete label includes the count. A click on delete calls the caller's
 * OnActionCallBack.delete() and then closes the sheet, while cancel only closes it.
 */
package com.lorbedor.presentation.ui.reactnative.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorbedor.R;
import com.lorbedor.presentation.util.res.ResUtilImpl;

public class DeleteAttachmentBottomSheet extends BottomSheetDialog implements View.OnClickListener {

    private TextView mTvDelete;
    private TextView mTvCancel;
    private final OnActionCallBack mAction;

    /**
     * num only feeds the warning text. mAction is assigned after buildDialog, which works because
     * it is read only later, when a button is clicked.
     */
    public DeleteAttachmentBottomSheet(Context context, int num, OnActionCallBack action) {
        super(context);
        buildDialog(num);
        mAction = action;
    }

    private void buildDialog(int num) {
        View view = getLayoutInflater().inflate(R.layout.dialog_attachment_delete, null);
        mTvDelete = view.findViewById(R.id.tv_delete);
        mTvCancel = view.findViewById(R.id.tv_cancel);
        mTvDelete.setText(new ResUtilImpl(view.getContext()).getString(R.string.attachment_delete_warn, num));
        mTvDelete.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);

        setContentView(view);
        setCanceledOnTouchOutside(true);
        // Peek at the full content height and pin the sheet to the top center
        View parent = (View) view.getParent();
        final BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        // Passing 0 for both specs measures without constraints. The peek height then equals the
        // view's natural height, so the whole sheet shows without dragging.
        view.measure(0, 0);
        behavior.setPeekHeight(view.getMeasuredHeight());
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        parent.setLayoutParams(layoutParams);

        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Resetting to collapsed on dismiss makes a sheet that was dragged open again at
                // the peek height the next time it is shown.
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_delete:
                mAction.delete();
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    public interface OnActionCallBack{
        void delete();
    }
}

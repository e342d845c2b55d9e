/*
 * Shows a boolean worksheet control as a checkbox in a table cell. bind sets the checked state
 * from the control value and enables the views according to the control's edit flags. A click on
 * the left cover view notifies the listener and then toggles the checkbox. The click handler reads
 * mControl and mOutPos from the last bind, so a click depends on bind having run.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetTableViewAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class WorkSheetTableCheckBoxControlViewHolder extends BaseWorkSheetTableViewControlViewHolder {

    @BindView(R.id.checkbox)
    CheckBox mCheckbox;
    @BindView(R.id.root_view)
    LinearLayout mRootView;
    @BindView(R.id.view_left_cover)
    View mViewLeftCover;

    private int mOutPos;
    private WorksheetTemplateControl mControl;

    public WorkSheetTableCheckBoxControlViewHolder(View itemView, final WorkSheetTableViewAdapter.OnInnerControlClickListener onInnerControlClickListener) {
        super(itemView, itemView.getContext());

        LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_worksheet_table_checkbox_control_type, mRlContent, true);
        ButterKnife.bind(this, itemView);

        // Clicks go through the cover view, and the checkbox is flipped by hand below.
        RxViewUtil.clicks(mViewLeftCover)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Same edit test that bind applies to the enabled state. Clicks on a
                        // read-only control do nothing.
                        if (mControl.mCanEditable || mControl.filedPermissionEdit) {
                            if (onInnerControlClickListener != null) {
                                onInnerControlClickListener.onControlClick(mOutPos, WorkSheetTableCheckBoxControlViewHolder.this.getLayoutPosition(), mControl);
                                // Toggles only after the listener has been notified, and only when
                                // a listener exists.
                                mCheckbox.setChecked(!mCheckbox.isChecked());
                            }
                        }
                    }
                });
    }

    public void bind(final WorksheetTemplateControl control, int pos) {
        mControl = control;
        mOutPos = pos;
        // Only the exact string "1" counts as checked. Null, empty, "0" and any other text leave
        // the box unchecked.
        if (!TextUtils.isEmpty(control.value) && "1".equals(control.value)) {
            mCheckbox.setChecked(true);
        } else {
            mCheckbox.setChecked(false);
        }
        // Runs before filedPermissionEdit is read on the next lines.
        control.parseFiledPermission(2);
        mCheckbox.setEnabled(control.mCanEditable || control.filedPermissionEdit);
        mViewLeftCover.setEnabled(control.mCanEditable || control.filedPermissionEdit);
        // Uses the stored outer position, which the click handler also reports.
        refreshShow(control, mOutPos);
    }
}

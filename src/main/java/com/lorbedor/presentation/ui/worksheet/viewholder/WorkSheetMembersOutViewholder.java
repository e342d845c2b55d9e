/*
 * Shows a worksheet member control as one row: a title with required-field marking above a
 * six-column grid of the contacts decoded from the control's JSON value. The constructor inflates
 * and binds the row, sets up the grid with a shared view pool and spacing, and creates the one
 * adapter that every bind call refills. bind restores the title color, rebuilds the title text
 * through updateRequired, hands the parsed contacts and the row position to the adapter, and sets
 * the grid's visibility through updatePermission. A tap on the row reports the holder's layout
 * position to the item-click listener.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.app.views.ItemDecorationAlbumColumns;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetControlMembersAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class WorkSheetMembersOutViewholder extends RecyclerView.ViewHolder {

    /**
     * One adapter serves the holder for its whole lifetime; bind only replaces its data.
     */
    private final WorkSheetControlMembersAdapter mAdapter;
    /**
     * Captured right after binding and before any bind call recolors the title, so a recycled row
     * can return to the layout's own title colors.
     */
    private final ColorStateList mDefaultTitleColors;

    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    public WorkSheetMembersOutViewholder(ViewGroup parent, RecyclerView.RecycledViewPool viewPool, final WorkSheetControlMembersViewholder.OnItemClickListener listener, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_work_control_member_out, parent, false));
        ButterKnife.bind(this, itemView);
        mDefaultTitleColors = mTvControlName.getTextColors();
        // The six columns here must match the column count given to the item decoration below.
        mRecyclerView.setLayoutManager(new GridLayoutManager(parent.getContext(), 6));
        // The pool comes from the caller, so member grids in different rows can reuse each other's
        // item views.
        mRecyclerView.setRecycledViewPool(viewPool);
        mRecyclerView.addItemDecoration(new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(8), 6));
        mAdapter = new WorkSheetControlMembersAdapter(listener, onRecyclerItemClickListener);
        mRecyclerView.setAdapter(mAdapter);

        // The position is read when the click happens, not taken from bind, so it follows the row
        // if items move.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(WorksheetTemplateControl customControl, int pos, boolean canEdit) {
        // A title color of 0 means the control has none, and the captured default colors are
        // applied instead.
        if (customControl.mTitleColor != 0) {
            mTvControlName.setTextColor(customControl.mTitleColor);
        } else {
            mTvControlName.setTextColor(mDefaultTitleColors);
        }
        // The row takes clicks only in read-only mode. While editing, the row itself ignores taps.
        itemView.setClickable(!canEdit);
        // Runs before the value is parsed and may clear the control's mShowMustInputError flag.
        updateRequired(customControl);
        // A null value binds an empty contact list, so a recycled row never shows the last bound
        // members.
        if (customControl.value != null) {
            // Gson returns null for an empty string or the JSON literal null, which the next check
            // turns into an empty list.
            ArrayList<Contact> selectContacts = new Gson().fromJson(customControl.value, new TypeToken<List<Contact>>() {
            }.getType());
            if (selectContacts != null) {
                mAdapter.setDataList(selectContacts, customControl, canEdit);
                // For example, canEdit false with an empty decoded list hides the grid.
                updatePermission(selectContacts, canEdit);
            } else {
                mAdapter.setDataList(new ArrayList<Contact>(), customControl, canEdit);
            }
        } else {
            ArrayList<Contact> emptyContacts = new ArrayList<Contact>();
            mAdapter.setDataList(emptyContacts, customControl, canEdit);
            updatePermission(emptyContacts, canEdit);
        }
        // Gives the adapter this row's position in the outer list.
        mAdapter.setOutPos(pos);
    }

    private void updatePermission(ArrayList<Contact> selectContacts, boolean canEdit) {
        // INVISIBLE keeps the grid's space. The grid is hidden only when the row is read-only and
        // has no contacts: canEdit false with [] gives INVISIBLE, while canEdit true with [] gives
        // VISIBLE.
        mRecyclerView.setVisibility(!canEdit && selectContacts.isEmpty() ? View.INVISIBLE : View.VISIBLE);
    }

    private void updateRequired(WorksheetTemplateControl customControl) {
        // Any stored selection other than the empty array "[]" clears the must-input error on the
        // shared control model, so the next bind no longer shows it.
        if (!TextUtils.isEmpty(customControl.value) && !"[]".equals(customControl.value)) {
            customControl.mShowMustInputError = false;
        }
        // With an empty control name the title text is left as it was.
        if (!TextUtils.isEmpty(customControl.mControlName)) {
            if (customControl.isRequiredResult()) {
                if (customControl.mShowMustInputError) {
                    // In error state the whole title, for example "Owner <not_empty text> *", is
                    // colored red.
                    SpannableStringBuilder builder = new SpannableStringBuilder(customControl.mControlName + " " + ResUtil.getStringRes(R.string.not_empty) + " *");
                    builder.setSpan(new ForegroundColorSpan(Color.RED), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(builder);
                } else {
                    if (customControl.mTitleColor != 0) {
                        mTvControlName.setTextColor(customControl.mTitleColor);
                    }
                    // Only the last character is red. For "Owner *" (length 7) the span covers 6
                    // to 7, which is the asterisk.
                    SpannableStringBuilder builder = new SpannableStringBuilder(customControl.mControlName + " *");
                    builder.setSpan(new ForegroundColorSpan(Color.RED), builder.length() - 1, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(builder);
                }
            } else {
                mTvControlName.setText(customControl.mControlName);
            }
        }
    }
}

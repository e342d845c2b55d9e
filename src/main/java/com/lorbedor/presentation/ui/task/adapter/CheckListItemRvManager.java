/*
 * Binds one recycled row per CheckItemList. Each bind first clears the old listeners, then sets
 * the row's state from the item and the edit flag, then attaches fresh listeners that capture this
 * item. A rename is committed only on focus loss. The Done key moves focus to mFocusRoot, which
 * triggers that check.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.freelib.multiitem.adapter.holder.BaseViewHolder;
import com.freelib.multiitem.adapter.holder.BaseViewHolderManager;
import com.lorbedor.R;
import com.lorbedor.data.model.net.task.CheckItemList;

/**
 * Rows of the items inside one checklist card: a checkbox, the item's name (editable, renamed
 * when the field loses focus with a changed, non-blank name) and a more button. Every callback
 * carries the card's position and the item's position inside it.
 */
public class CheckListItemRvManager extends BaseViewHolderManager<CheckItemList> {

    /**
     * Actions on one check item; outRecyclerPos is the checklist card, checkListPos the item in
     * it.
     */
    public interface CheckItemClickAction {
        void onCheckBoxClick(int outRecyclerPos, int checkListPos, boolean isChecked);

        void onMoreAction(int outRecyclerPos, int checkListPos);

        void onModifyCheckName(int outRecyclerPos, int checkListPos, String name);

        void showViewMsg(int resId);

        void onSubItemLongClick(BaseViewHolder viewHolder);
    }

    /**
     * The card's position, fixed when this manager is built. It is sent unchanged with every
     * callback.
     */
    private final int mOutRecyclerPos;
    private final CheckItemClickAction mAction;
    /**
     * The view that takes focus when Done is pressed, pulling focus off the name field.
     */
    private final LinearLayout mFocusRoot;
    private final boolean mCanEdit;

    public CheckListItemRvManager(int outRecyclerPos, CheckItemClickAction action, LinearLayout focusRoot, boolean canEdit) {
        super();
        mOutRecyclerPos = outRecyclerPos;
        mAction = action;
        mFocusRoot = focusRoot;
        mCanEdit = canEdit;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_check_list_item;
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final CheckItemList item) {
        View itemView = holder.itemView;
        final CheckBox cbStatus = (CheckBox) itemView.findViewById(R.id.cb_status);
        final EditText etName = (EditText) itemView.findViewById(R.id.et_check_item_name);
        ImageView ivMore = (ImageView) itemView.findViewById(R.id.iv_more);

        cbStatus.setOnClickListener(null);
        cbStatus.setChecked(item.status);
        cbStatus.setEnabled(mCanEdit);
        // With the listener removed, a focus loss during rebinding cannot reach the previous
        // item's listener. For example, setFocusable(false) below clears focus from a focused
        // field.
        etName.setOnFocusChangeListener(null);
        etName.setText(item.name);
        // OR adds the strike-through flag and AND-NOT removes it, leaving the other paint flags
        // unchanged. Both branches are needed because a recycled field may still carry the
        // previous item's strike.
        etName.setPaintFlags(item.status ? etName.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG
                : etName.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        // Without edit rights the name cannot take focus, so it can't be typed into. The more
        // button is hidden as well.
        etName.setFocusable(mCanEdit);
        etName.setFocusableInTouchMode(mCanEdit);
        ivMore.setVisibility(mCanEdit ? View.VISIBLE : View.GONE);

        cbStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAction != null) {
                    // The item position is read at click time, so it reflects the row's current
                    // place. isChecked already holds the state after the toggle.
                    mAction.onCheckBoxClick(mOutRecyclerPos, holder.getItemPosition(), cbStatus.isChecked());
                }
            }
        });
        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAction != null) {
                    mAction.onMoreAction(mOutRecyclerPos, holder.getItemPosition());
                }
            }
        });
        etName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only the loss of focus is handled. Gaining focus does nothing.
                if (hasFocus || mAction == null) {
                    return;
                }
                String name = etName.getText().toString();
                // A blank name such as "   " is reverted to item.name and a warning is shown, with
                // no callback. For item.name "Buy", typing "Buy" sends nothing, while "Buy milk"
                // calls onModifyCheckName.
                if (name.trim().length() == 0) {
                    etName.setText(item.name);
                    mAction.showViewMsg(R.string.add_check_item_warn);
                } else if (!name.equals(item.name)) {
                    mAction.onModifyCheckName(mOutRecyclerPos, holder.getItemPosition(), name);
                }
            }
        });
        etName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME actions may arrive with a null event, hence the null check. Moving focus to
                // the root fires the focus listener above, and returning true consumes the key.
                if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    mFocusRoot.requestFocus();
                    return true;
                }
                return false;
            }
        });
    }
}

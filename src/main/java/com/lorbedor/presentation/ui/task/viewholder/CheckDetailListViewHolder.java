/*
 * Shows one checklist as a list row: its editable name, checked count, percentage progress bar, an
 * expandable nested list of check items and an input row for adding items. The constructor
 * inflates and binds the views and stores the callbacks and the edit flag. bind fills the views
 * from a CheckDetailList, wires all the listeners and gives the item list a fresh adapter each
 * time. User actions go out through ClickAction by layout position, and nested item long clicks go
 * to CheckItemClickAction. The model flags isNewCheckDetail, isAddItemSuccess and isExpend decide
 * focus, keyboard and collapse state.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.freelib.multiitem.adapter.BaseItemAdapter;
import com.freelib.multiitem.adapter.holder.BaseViewHolder;
import com.freelib.multiitem.listener.OnItemLongClickListener;
import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.data.model.net.task.CheckDetailList;
import com.lorbedor.data.model.net.task.CheckItemList;
import com.lorbedor.presentation.ui.task.adapter.CheckListItemRvManager;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.StringUtil;

import rx.functions.Action1;

public class CheckDetailListViewHolder extends RecyclerView.ViewHolder {
    EditText mEtCheckListName;
    TextView mTvCheckListItemNum;
    ImageView mIvExpend;
    ImageView mIvMore;
    LinearLayout mLlRightAction;
    RelativeLayout mRlExpend;
    TextView mTvProgress;
    ProgressBar mPbCheckList;
    RecyclerView mRecyclerView;
    EditText mEtNewCheckItem;
    LinearLayout mLlNewCheckItem;
    LinearLayout mLlContent;
    View mTabShadow;
    LinearLayout mLlCheckDetailRoot;

    private final Context mContext;
    private final ClickAction mClickAction;
    private final CheckListItemRvManager.CheckItemClickAction mCheckItemClickAction;
    /**
     * When false, the add-item row is hidden, the name field cannot take focus and the nested item
     * manager gets the same flag.
     */
    private final boolean mCanEdit;

    public CheckDetailListViewHolder(ViewGroup parent, ClickAction action, CheckListItemRvManager.CheckItemClickAction checkItemClickAction, boolean canEdit) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check_detail_list, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        mClickAction = action;
        mCheckItemClickAction = checkItemClickAction;
        mCanEdit = canEdit;
    }

    public void bind(final CheckDetailList checkDetailList) {
        mEtCheckListName.setText(checkDetailList.name);
        String num = checkDetailList.getCheckedNum();
        mTvCheckListItemNum.setText(num);
        mTvProgress.setText(checkDetailList.getProgress() + "%");
        mPbCheckList.setProgress(checkDetailList.getProgress());
        if (checkDetailList.items.size() >= 100) {
            mLlNewCheckItem.setVisibility(View.GONE);
        } else {
            mLlNewCheckItem.setVisibility(View.VISIBLE);
        }
        // A newly created checklist, or one that just had an item added, moves focus to the
        // new-item field and opens the keyboard after a delay. Otherwise focus goes to the root,
        // so neither text field keeps it.
        if (checkDetailList.isNewCheckDetail) {
            mEtNewCheckItem.requestFocus();
            showKeyBoard(mEtNewCheckItem);
        } else if(checkDetailList.isAddItemSuccess){
            mEtNewCheckItem.requestFocus();
            showKeyBoard(mEtNewCheckItem);
        } else {
            mLlCheckDetailRoot.requestFocus();
        }
        // isExpend true collapses the content and shows the second drop-down icon, so the flag
        // here means collapsed. Clearing focus undoes any request made just above.
        if (checkDetailList.isExpend) {
            mLlContent.setVisibility(View.GONE);
            mIvExpend.setImageResource(R.drawable.btn_task_detail_drop_down2);
            mEtNewCheckItem.clearFocus();
        } else {
            mLlContent.setVisibility(View.VISIBLE);
            mIvExpend.setImageResource(R.drawable.btn_task_detail_drop_down);
        }
        // This runs after the 100-item check and shows the add row only when editable and under the limit.
        mLlNewCheckItem.setVisibility(mCanEdit && checkDetailList.items.size() < 100 ? View.VISIBLE : View.GONE);
        mEtCheckListName.setFocusable(mCanEdit);
        mEtCheckListName.setFocusableInTouchMode(mCanEdit);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        BaseItemAdapter adapter = new BaseItemAdapter();
        // The item manager gets this row's layout position as it stands at bind time, along with
        // the root view and the edit flag.
        adapter.register(CheckItemList.class, new CheckListItemRvManager(getLayoutPosition(), mCheckItemClickAction, mLlCheckDetailRoot, mCanEdit));
        adapter.setDataItems(checkDetailList.items);
        mRecyclerView.setAdapter(adapter);
        // Long presses on nested items pass the item's holder straight to the item callback, if
        // one was given.
        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            protected void onItemLongClick(BaseViewHolder vh) {
                if (mCheckItemClickAction != null) {
                    mCheckItemClickAction.onSubItemLongClick(vh);
                }
            }
        });
        // Tapping the add row focuses the input and opens the keyboard at once, without the 200 ms
        // delay that showKeyBoard uses.
        RxViewUtil.clicks(mLlNewCheckItem).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mEtNewCheckItem.requestFocus();
                KeyBoardUtils.showKeyboard(mEtNewCheckItem);
            }
        });
        RxViewUtil.clicks(mIvExpend).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The position is read at click time, not at bind time, so it follows moves in the
                // adapter.
                mClickAction.onExpendClick(getLayoutPosition());
            }
        });
        mEtNewCheckItem.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles the Done action or an Enter key event. Other actions return false, so
                // default handling runs.
                if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode())) {
                    // Blank input hides the keyboard and shows a warning instead of adding an
                    // item. Non-empty input is sent with the row's position.
                    if (StringUtil.isBlank(mEtNewCheckItem.getText().toString())) {
                        KeyBoardUtils.hideKeyboard(mEtNewCheckItem);
                        mClickAction.showViewMsg(R.string.add_check_item_warn);
                    } else if (!TextUtils.isEmpty(mEtNewCheckItem.getText().toString())) {
                        mClickAction.onAddCheckItemClick(getLayoutPosition(), mEtNewCheckItem.getText().toString());
                    }
                    // The field is emptied and unfocused in both cases. Losing focus also resets
                    // isNewCheckDetail through the focus listener below.
                    mEtNewCheckItem.setText("");
                    //让EditText失去焦点
                    mEtNewCheckItem.clearFocus();
                    return true;
                }
                return false;
            }
        });
        //焦点变化监听
        mEtNewCheckItem.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // Clearing the flag stops the next bind from refocusing the field and
                    // reopening the keyboard.
                    checkDetailList.isNewCheckDetail = false;
                }
            }
        });
        mEtCheckListName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // While the name is being edited, the expand icon gives way to the more button.
                mIvExpend.setVisibility(hasFocus ? View.GONE : View.VISIBLE);
                mIvMore.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
                if (!hasFocus) {
                    //更新清单名称
                    if (mEtCheckListName.getText().toString().trim().length() == 0) {
                        // An all-whitespace name is rejected: the old name is restored and a
                        // warning is shown.
                        mEtCheckListName.setText(checkDetailList.name);
                        mClickAction.showViewMsg(R.string.add_check_detail_warn);
                    } else if (!TextUtils.isEmpty(mEtCheckListName.getText().toString())) {
                        // Only a changed name is sent. Exceptions from the callback are caught and
                        // printed, so a failed update doesn't break the focus change.
                        if (!mEtCheckListName.getText().toString().equals(checkDetailList.name)) {
                            try {
                                mClickAction.updateCheckName(mEtCheckListName.getText().toString(), getLayoutPosition());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        mEtCheckListName.setText(checkDetailList.name);
                    }
                }
            }
        });
        mEtCheckListName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done or Enter ends the name edit by hiding the keyboard and moving focus to the
                // root. That fires the focus listener above, which saves or restores the name.
                if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode())) {
                    //让EditText失去焦点
                    //1.获取输入管理器
                    InputMethodManager imm = (InputMethodManager) itemView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    //2.隐藏输入键盘
                    imm.hideSoftInputFromWindow(mEtCheckListName.getWindowToken(), 0);
                    //让mllRoot获取焦点
                    mLlCheckDetailRoot.requestFocus();
                    return true;
                }
                return false;
            }
        });
        RxViewUtil.clicks(mIvMore).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mClickAction.onCheckDetailMoreClick(getLayoutPosition());
            }
        });
    }

    /**
     * Posts the keyboard request 200 ms later on the field's queue instead of calling it at once,
     * so it runs after bind has returned.
     */
    private void showKeyBoard(final EditText editText) {
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyBoardUtils.showKeyboard(editText);
            }
        }, 200);
    }

    /**
     * Row-level callbacks. Each position passed is the holder's layout position at the time of the
     * event, and msg is a string resource id.
     */
    public interface ClickAction {
        void onCheckDetailMoreClick(int position);

        void onExpendClick(int position);

        void updateCheckName(String newName, int position);

        void onAddCheckItemClick(int position, String name);

        void showViewMsg(int msg);
    }
}

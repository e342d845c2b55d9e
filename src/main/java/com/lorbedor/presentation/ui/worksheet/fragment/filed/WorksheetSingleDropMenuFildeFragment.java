/*
 * Edits a single-choice dropdown worksheet field as a list of options the user can select, rename
 * through a dialog, add, reorder by long-press drag and delete by swipe or a delete button. Every
 * edit acts directly on mTemplateControl.mOptions, the same list the adapter and drag callback
 * hold. mLastSelectPosition caches the selected row, mDefault holds that option's key and the
 * preview shows its value. Existing options that are removed, or that load already flagged as
 * deleted, wait in mDeletedOptions until getResultTemplate appends them and renumbers every index.
 * setView and initData both read mTemplateControl, which initInjector fills from the fragment
 * arguments.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.content.Context;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.filed.OptionFiledAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.recyclerview.DragToSortCallback;
import com.lorbedor.presentation.util.view.recyclerview.SwipeToDeleteCallback;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Iterator;

import rx.functions.Action1;

public class WorksheetSingleDropMenuFildeFragment extends BaseFiledFragment {

    Class mClass;
    String mId;
    /**
     * Filled from the fragment arguments; mTemplateControl is the field being edited, and mClass
     * and mId are only stored.
     */
    WorksheetTemplateControl mTemplateControl;

    RecyclerView mRecyclerView;
    DrawableBoundsTextView mTvAddFile;

    private OptionFiledAdapter mAdapter;

    /**
     * Index of the selected option in mOptions, or -1 for none; drags and removals can leave it
     * stale, so syncSelectPosition re-checks it before it is used.
     */
    private int mLastSelectPosition = -1;
    private int mLastDeleteItemPosition = -1;
    /**
     * Existing options the user removed, each flagged mIsDelete, kept so the result still carries
     * them.
     */
    private ArrayList<TaskProjectOption> mDeletedOptions = new ArrayList<>();

    private ItemTouchHelper mItemSortHelper;
    private ItemTouchHelper mSwipeDeleteHelper;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_filed_single_dropmenu;
    }

    @Override
    protected void setView() {
        super.setView();
        mTvValuePreview.setCompoundDrawables(null, null, getContext().getResources().getDrawable(R.drawable.ic_arrow_right), null);
        // Guarantees a real list for the adapter and the drag callback to share, since both mutate
        // it in place.
        if (mTemplateControl.mOptions == null) {
            mTemplateControl.mOptions = new ArrayList<>();
        }
        mLlValue.setVisibility(View.GONE);
        // The list never scrolls on its own, so all rows are laid out within the parent.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The adapter gets the same list instance, so each mutation below must be followed by the
        // matching notify call to keep the rows in step.
        mAdapter = new OptionFiledAdapter(mTemplateControl.mOptions, getContext(), mTemplateControl.mType);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setItemClickListener(new OptionFiledAdapter.ItemClickListener() {
            @Override
            public void checkClick(int selectPosition, OptionFiledAdapter.ViewHolder holder) {
                // Re-checks the cached index first because a drag or removal may have moved the
                // selected row. For example, selecting row 2 while row 0 is selected clears row 0,
                // marks row 2, and copies its value to the preview and its key to mDefault.
                // Tapping the row that is already selected changes nothing.
                syncSelectPosition();
                if (mLastSelectPosition != selectPosition) {
                    if (mLastSelectPosition > -1) {
                        mTemplateControl.mOptions.get(mLastSelectPosition).isSelected = false;
                        mAdapter.notifyItemChanged(mLastSelectPosition);
                    }
                    mTemplateControl.mOptions.get(selectPosition).isSelected = true;
                    mAdapter.notifyItemChanged(selectPosition);
                    mLastSelectPosition = selectPosition;
                    mTvValuePreview.setText(mTemplateControl.mOptions.get(selectPosition).value);
                    mTemplateControl.mDefault = mTemplateControl.mOptions.get(selectPosition).key;
                }
            }

            @Override
            public void textClick(int textPosition, OptionFiledAdapter.ViewHolder holder) {
                showEditOptionValueDialog(textPosition);
            }

            @Override
            public void deletedClick(int deletePosition, OptionFiledAdapter.ViewHolder holder) {
                // The last remaining option cannot be deleted; removal uses the holder's current
                // layout position.
                if (mTemplateControl.mOptions.size() > 1) {
                    showUndoMsg(holder.getLayoutPosition());
                } else {
                    showMsg(R.string.keep_as_least_one_option);
                }
            }

            @Override
            public void changeColor(int position, OptionFiledAdapter.ViewHolder holder) {
            }
        });
        mAdapter.setItemLongClickListener(new BaseRecyclerViewAdapter.ItemLongClickListener() {
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder holder, int position) {
                // The long press hands the row to the sort helper for dragging; the vibration is
                // only a cue, so any failure getting the service is printed and ignored.
                mItemSortHelper.startDrag(holder);
                try {
                    final Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                    vibrator.vibrate(70);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        RxViewUtil.clicks(mTvAddFile)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        addNewOption();
                    }
                });
        // The drag callback is given the same option list, so a reorder moves the underlying
        // options as well as the rows.
        mItemSortHelper = new ItemTouchHelper(new DragToSortCallback<>(mAdapter, mTemplateControl.mOptions));
        mItemSortHelper.attachToRecyclerView(mRecyclerView);
        mSwipeDeleteHelper = new ItemTouchHelper(new SwipeToDeleteCallback(getContext()) {
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                showUndoMsg(viewHolder.getLayoutPosition());
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Returning no movement flags blocks the swipe when only one option is left, and
                // the message shows each time the helper asks.
                if (mTemplateControl.mOptions.size() > 1) {
                    return super.getMovementFlags(recyclerView, viewHolder);
                } else {
                    showMsg(R.string.keep_as_least_one_option);
                    return 0;
                }
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // Reordering belongs to the sort helper, so this helper refuses moves.
                return false;
            }
        });
        mSwipeDeleteHelper.attachToRecyclerView(mRecyclerView);
    }

    /**
     * Labels the new option with the count after adding, so with 3 options the new label gets 4.
     * isNew marks it so a later removal drops it outright instead of keeping it as a deleted
     * record. When it is the only option, it becomes the selection.
     */
    private void addNewOption() {
        int curCount = mTemplateControl.mOptions.size();
        TaskProjectOption option = new TaskProjectOption(getString(R.string.option_x, String.valueOf(curCount + 1)));
        option.isNew = true;
        mTemplateControl.mOptions.add(option);
        int newCount = mTemplateControl.mOptions.size();
        mAdapter.notifyItemInserted(newCount - 1);

        if (newCount == 1) {
            setFirstToSelect();
        }
    }

    /**
     * Removes the option at position immediately. Options loaded from the template are flagged
     * mIsDelete and kept in mDeletedOptions, while options added in this session are simply
     * dropped.
     */
    private void showUndoMsg(int position) {
        TaskProjectOption item = mTemplateControl.mOptions.get(position);
        if (!item.isNew) {
            item.mIsDelete = true;
            mDeletedOptions.add(item);
        }
        // Syncs before removing so the cached index still refers to the list as it was. For
        // example, with row 3 selected, removing row 1 leaves the selection at 2, and removing row
        // 3 moves the selection to row 0.
        syncSelectPosition();
        mLastDeleteItemPosition = position;
        mTemplateControl.mOptions.remove(mLastDeleteItemPosition);
        mAdapter.notifyItemRemoved(mLastDeleteItemPosition);
        // If the removed option was the selected one, selection moves to the first option.
        // mLastSelectPosition shifts down when an earlier row is removed.
        if (mLastSelectPosition == mLastDeleteItemPosition && !mTemplateControl.mOptions.isEmpty()) {
            // The removed option stays in mDeletedOptions and is appended to the result, so its
            // flag is cleared to keep a single selected option.
            item.isSelected = false;
            setFirstToSelect();
            mTvValuePreview.setText(mTemplateControl.mOptions.get(0).value);
            mTemplateControl.mDefault = mTemplateControl.mOptions.get(0).key;
        } else if (mLastSelectPosition > mLastDeleteItemPosition) {
            mLastSelectPosition--;
        }
    }

    /**
     * Keeps the cached index if it is in range and that option is still selected; otherwise it
     * takes the first selected option found, or -1 if there is none.
     */
    private void syncSelectPosition() {
        int size = mTemplateControl.mOptions.size();
        if (mLastSelectPosition > -1 && mLastSelectPosition < size
                && mTemplateControl.mOptions.get(mLastSelectPosition).isSelected) {
            return;
        }
        mLastSelectPosition = -1;
        for (int i = 0; i < size; i++) {
            if (mTemplateControl.mOptions.get(i).isSelected) {
                mLastSelectPosition = i;
                return;
            }
        }
    }

    /**
     * Requires a non-empty list and does not clear other rows; callers use it only when no
     * remaining option is selected.
     */
    private void setFirstToSelect() {
        mLastSelectPosition = 0;
        mTemplateControl.mOptions.get(mLastSelectPosition).isSelected = true;
        mAdapter.notifyItemChanged(mLastSelectPosition);
    }

    /**
     * Moves options already flagged as deleted out of the live list, then picks the selection: the
     * option whose key equals mDefault when mDefault is set, else the first option already flagged
     * as selected.
     */
    @Override
    protected void initData() {
        super.initData();
        if (mTemplateControl.mOptions != null) {
            ArrayList<TaskProjectOption> options = mTemplateControl.mOptions;
            for (TaskProjectOption optionState : options) {
                if (optionState.mIsDelete) {
                    mDeletedOptions.add(optionState);
                }
            }
            // Removal goes through the iterator because removing from the list inside a for-each
            // loop throws ConcurrentModificationException.
            Iterator<TaskProjectOption> iterator = options.iterator();
            while (iterator.hasNext()) {
                TaskProjectOption optionState = iterator.next();
                if (optionState.mIsDelete) {
                    iterator.remove();
                }
            }
            // If no key matches mDefault, nothing is selected and mLastSelectPosition stays -1.
            if (!TextUtils.isEmpty(mTemplateControl.mDefault)) {
                iterator = options.iterator();
                while (iterator.hasNext()) {
                    TaskProjectOption option = iterator.next();
                    if (TextUtils.equals(option.key, mTemplateControl.mDefault)) {
                        option.isSelected = true;
                        mLastSelectPosition = options.indexOf(option);
                        mAdapter.notifyItemChanged(mLastSelectPosition);
                        mTvValuePreview.setText(option.value);
                        break;
                    }
                }
            } else {
                iterator = options.iterator();
                while (iterator.hasNext()) {
                    TaskProjectOption option = iterator.next();
                    if (option.isSelected) {
                        mLastSelectPosition = options.indexOf(option);
                        mAdapter.notifyItemChanged(mLastSelectPosition);
                        mTvValuePreview.setText(option.value);
                        break;
                    }
                }
            }
        }
    }

    /**
     * The dialog is prefilled with the current value; blank input shows a message and leaves the
     * option unchanged.
     */
    private void showEditOptionValueDialog(final int position) {
        new DialogBuilder(getContext())
                .title(R.string.edit_option_value)
                .input(null, mTemplateControl.mOptions.get(position).value, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        if (StringUtil.isBlank(input.toString())) {
                            showMsg(R.string.content_cant_be_empty);
                        } else {
                            mTemplateControl.mOptions.get(position).value = input.toString();
                            mAdapter.notifyItemChanged(position);
                        }
                    }
                }).show();
    }

    @Override
    public String getDefaultFiledTitle() {
        return getString(R.string.single_drop_menu);
    }

    @Override
    public String getDefaultFiledValue() {
        return "";
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    public WorksheetTemplateControl getTemplateControl() {
        return mTemplateControl;
    }

    /**
     * Appends the deleted options after the live ones, then sets each option's index to its list
     * position; for example, two live options and one deleted option get 0, 1 and 2. It mutates
     * mTemplateControl itself, so each call appends mDeletedOptions again.
     */
    @Override
    public WorksheetTemplateControl getResultTemplate() {
        if (!mDeletedOptions.isEmpty()) {
            mTemplateControl.mOptions.addAll(mDeletedOptions);
        }
        for (TaskProjectOption option : mTemplateControl.mOptions) {
            option.index = mTemplateControl.mOptions.indexOf(option);
        }
        return mTemplateControl;
    }
}

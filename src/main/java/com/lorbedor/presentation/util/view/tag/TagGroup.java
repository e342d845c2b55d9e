/*
 * Lays out tags as chips that wrap onto new rows and lets them be added and removed while editing.
 * mTagList holds the tag data and mTagViewList the views, index for index, plus one input view
 * (state 1) kept last while in edit mode; updateTagView rebuilds the children from the view list
 * after each bulk change. onMeasure computes each view's left and top into mTagViewPositions and
 * onLayout places views from it, so that array must hold two ints per view before a measure. Child
 * TagViews report adds, deletes, checks and typing back through TagActionListener, and changes go
 * on to the registered listeners.
 */
package com.lorbedor.presentation.util.view.tag;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.lorbedor.R;
import com.lorbedor.data.model.net.task.TaskTag;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.util.view.tag.callback.TagActionListener;
import com.lorbedor.presentation.util.view.tag.callback.TagGroupChangeListener;
import com.lorbedor.presentation.util.view.tag.callback.TagSearchCallback;

import java.util.ArrayList;
import java.util.List;

public class TagGroup extends ViewGroup implements TagActionListener {

    private static final String TAG = "TagGroup";

    private boolean mSingline;
    private boolean mIsEditMode = false;
    /**
     * Spacing in pixels between chips on a row and between rows, also added once below the last
     * row.
     */
    private int mGap = 16;

    private Context mContext;
    private List<TagView> mTagViewList = new ArrayList<>();
    private List<TaskTagVM> mTagList = new ArrayList<>();
    private TagSearchCallback mSearchCallback;
    private TagGroupChangeListener mChangeListener;

    /**
     * Left and top for entry i of mTagViewList at 2*i and 2*i+1, written by onMeasure and read by
     * onLayout.
     */
    private int[] mTagViewPositions;

    /**
     * Scratch fields reused by onLayout for each child in turn.
     */
    int mTagViewLeft;
    int mTagViewTop;

    public TagGroup(Context context) {
        this(context, null);
    }

    public TagGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured first so getMeasuredWidth and getMeasuredHeight are valid in the
        // loop.
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int childCount = mTagViewList.size();

        int lastTop = 0;
        int lastLeft = 0;
        int lastHeight = 0;

        // Example with width 300, gap 16, child widths 100, 120 and 90 and height 40: the first
        // goes to (0, 0); the second fits at 116 since 116 + 120 is at most 300; the third would
        // end at 342, so it wraps to (0, 56); the measured height is then 56 + 40 + 16 = 112.
        for (int i = 0; i < childCount; i++) {
            TagView child = mTagViewList.get(i);
            final int childWidth = child.getMeasuredWidth();
            final int childHeight = child.getMeasuredHeight();

            // raw position
            int childLeft = lastLeft;
            // A wrapped child's top adds only the previous child's height plus the gap, and a
            // first child wider than the row also wraps, giving top 0 + 0 + 16.
            int childTop = lastTop;

            // check right bounds
            if ((lastLeft + childWidth) > widthSize) {
                // reset left to 0
                childLeft = 0;

                // change top position
                childTop = lastTop + lastHeight + mGap;
            }

            // adjust position
            mTagViewPositions[2 * i] = childLeft;
            mTagViewPositions[2 * i + 1] = childTop;

            // adjust last left and top
            lastTop = childTop;
            lastLeft = childLeft + childWidth + mGap;

            // adjust last height
            lastHeight = childHeight;
        }
        final int realWidth = widthSize;
        // With no views this is just the gap, 16.
        final int realHeight = lastTop + lastHeight + mGap;
        // Width always takes the spec size, so the group fills whatever width it is offered.
        setMeasuredDimension(realWidth, realHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int childCount = mTagViewList.size();
        for (int i = 0; i < childCount; i++) {
            TagView child = this.mTagViewList.get(i);
            mTagViewLeft = mTagViewPositions[2 * i];
            mTagViewTop = mTagViewPositions[2 * i + 1];
            child.layout(mTagViewLeft, mTagViewTop, mTagViewLeft + child.getMeasuredWidth(), mTagViewTop + child.getMeasuredHeight());
        }
        // A trailing input view gets focus after each layout so typing continues there.
        if (childCount > 0 && mTagViewList.get(childCount - 1).isInputTag()) {
            mTagViewList.get(childCount - 1).requestFocus();
        }
    }

    /**
     * Switches between edit mode and display mode.
     *
     * @param isEditMode If {@code true} change to edit mode, {@code false} otherwise.
     */
    public void setMode(boolean isEditMode) {
        // Only a real change of mode rebuilds the children.
        if (mIsEditMode != isEditMode) {
            mIsEditMode = isEditMode;
            // when not edit mode, remove the trailing input tag (state 1).
            if (!isEditMode && mTagViewList.size() > 0
                    && mTagViewList.get(mTagViewList.size() - 1).getState() == 1) {
                // The view list then holds only data views, aligned with mTagList.
                mTagViewList.remove(mTagViewList.size() - 1);
            }
            // On entering edit mode, updateTagView appends the input view.
            updateTagView();
        }
    }

    /**
     * @return Current mode, {@code true} is edit mode, {@code false} otherwise.
     */
    public boolean isEditMode() {
        return mIsEditMode;
    }

    private void updateTagView() {
        // All children are detached and re-added from mTagViewList, so that list, not the current
        // children, decides what is shown.
        removeAllViews();

        // Runs before the loop so the input view is added, and laid out, last.
        if (mIsEditMode) addInputTagView();

        for (TagView tagView : mTagViewList) {
            addView(tagView, generateDefaultLayoutParams());
            tagView.setTagActionListener(this);
            // Chips respond to clicks only in edit mode.
            tagView.setClickable(mIsEditMode);
            // isInEditMode is View's layout-editor check, not mIsEditMode; at run time it is
            // false, so each rebuild unchecks every chip.
            if (!isInEditMode()) tagView.setChecked(false);
        }

        // The array only grows here, so after removals it may be longer than needed, which
        // onMeasure tolerates.
        if (mTagViewPositions == null || mTagViewPositions.length < (mTagViewList.size() * 2)) {
            mTagViewPositions = new int[mTagViewList.size() * 2];
        }

        requestLayout();
        invalidate();
    }

    /**
     * Adds an input {@link TagView} as last item.
     */
    private void addInputTagView() {
        // Skips when the last view is already an input view, so repeated rebuilds in edit mode
        // never stack them.
        if (mTagViewList.size() > 0 && mTagViewList.get(mTagViewList.size() - 1).getState() == 1)
            return;
        TagView tag = new TagView(getContext());
        tag.setState(1);
        mTagViewList.add(tag);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDeleteTag(TagView tag) {
        // The view's index is used for mTagList too, relying on both lists staying index-aligned;
        // a view not in the list is ignored.
        final int index = mTagViewList.indexOf(tag);
        if (index == -1) return;

        // The listener is told before removal, while the data item is still in the list.
        if (mChangeListener != null)
            mChangeListener.onTagRemove(mTagList.get(index));

        mTagList.remove(index);
        mTagViewList.remove(tag);
        removeView(tag);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onAddTag(TagView tagview, String tagname) {
        TaskTagVM tag = new TaskTagVM();
        tag.setData(new TaskTag(tagname));
        tag.setSelected(true);
        // Duplicates are found through TaskTagVM equality with the new item; on a match a toast is
        // shown and false tells the calling view the name was not accepted.
        if (mTagList.indexOf(tag) != -1) {
            Toast.makeText(getContext(), R.string.tag_already_added, Toast.LENGTH_LONG).show();
            return false;
        }
        // Appended at the end, which is the calling view's index when that view is the last one,
        // so the lists stay aligned.
        mTagList.add(tag);

        if (mChangeListener != null)
            mChangeListener.onTagAdded(tag);

        // A fresh state-1 view becomes the next input slot; it is attached directly instead of
        // through updateTagView.
        TagView tagView = new TagView(getContext());
        tagView.setState(1);
        addTagView(tagView);
        return true;
    }

    private void addTagView(TagView tag) {
        addView(tag, generateDefaultLayoutParams());
        tag.setTagActionListener(TagGroup.this);
        mTagViewList.add(tag);
        // Reallocated at the new size so the coming onMeasure has room for its position.
        mTagViewPositions = new int[mTagViewList.size() * 2];
        requestLayout();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onChecked(TagView tag) {
        // Keeps at most one checked chip by clearing every other checked one.
        for (TagView tagView : mTagViewList) {
            // set other tag checked to false
            if (tagView != tag && tagView.isChecked()) {
                tagView.setChecked(false);
            }
        }
    }

    @Override
    public void onInputState(TagView tag) {
        // Starting input on one view clears the check on all others, as in onChecked.
        for (TagView tagView : mTagViewList) {
            // set other tag checked to false
            if (tagView != tag && tagView.isChecked()) {
                tagView.setChecked(false);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onInputting(String text) {
        if (mSearchCallback != null) {
            // TextUtils.isEmpty treats null and an empty string alike, both giving onSearchClear.
            if (TextUtils.isEmpty(text))
                mSearchCallback.onSearchClear();
            else
                mSearchCallback.onSearchChanged(text);
        }
    }

    public void setTagList(List<TaskTagVM> taglist) {
        // The caller's list is kept, not copied, so later adds and removes here change it too.
        mTagList = taglist;
        // Views are rebuilt from scratch; any input view is dropped here and recreated by
        // updateTagView in edit mode.
        mTagViewList.clear();
        for (TaskTagVM tag : mTagList) {
            TagView tagView = createTagView(tag);
            mTagViewList.add(tagView);
        }
        updateTagView();
    }

    public void setSingline(boolean singline) {
        // Affects only views made afterwards by createTagView, so set it before setTagList or
        // addNewTag.
        mSingline = singline;
    }

    private TagView createTagView(TaskTagVM tag) {
        TagView tagView = new TagView(mContext);
        if (mSingline) {
            tagView.setSingleLine();
            tagView.setEllipsize(TextUtils.TruncateAt.END);
            tagView.setMaxLines(1);
        }
        tagView.setText(tag.getTagName());
        // Colour tags show an oval in their colour; others hide it.
        if (tag.isColorTag()) {
            tagView.setShowOval(true);
            tagView.setTagColor(tag.getTagColor());
        } else {
            tagView.setShowOval(false);
        }
        return tagView;
    }

    public void addNewTag(TaskTagVM tag) {
        mTagList.add(tag);
        TagView tagView = createTagView(tag);
        // In edit mode the new view goes before the trailing input view so that view stays last
        // and index i of both lists names the same tag.
        if (!mIsEditMode || mTagViewList.size() == 0) {
            mTagViewList.add(tagView);
        } else {
            mTagViewList.add(mTagViewList.size() - 1, tagView);
        }
        updateTagView();
    }

    public void removeTag(TaskTagVM needRemoveTag) {
        // Found by TaskTagVM equality; the same index then picks the view since the lists are
        // aligned.
        int ind = mTagList.indexOf(needRemoveTag);
        if (ind == -1) return;

        mTagList.remove(ind);
        mTagViewList.remove(ind);
        updateTagView();
    }

    public void setTagSearchCallback(TagSearchCallback callback) {
        this.mSearchCallback = callback;
    }

    public void setTagChangeListener(TagGroupChangeListener changListener) {
        this.mChangeListener = changListener;
    }

    public void emptyInput() {
        // Only a trailing input view is cleared; otherwise nothing happens.
        if (mTagViewList.size() > 0 && mTagViewList.get(mTagViewList.size() - 1).getState() == 1) {
            mTagViewList.get(mTagViewList.size() - 1).setText(null);
        }
    }
}

/*
 * Shows the current clipboard text split into pieces and lets the user pick some of them.
 * Bundler.inject fills mClass and mId from the launch intent, and Dagger supplies the presenter.
 * setView hands mSplitStrings to the adapter, and the list is later refilled in place and followed
 * by notify calls. Taps toggle pieces in and out of mSelectedString, and the confirm item is
 * enabled only while that list is non-empty. Confirming posts the selection with mClass and mId on
 * the event bus, then closes the screen.
 */
package com.lorbedor.presentation.ui.worksheet.util;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.data.model.local.ClipBoardSplitString;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.ClipBoardSplitAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectClipBoardString;
import com.lorbedor.presentation.ui.worksheet.presenter.IClipBoardStringSplitPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IClipBoardStringSplitView;
import com.lorbedor.presentation.util.app.PatternUtils;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

import javax.inject.Inject;

@RequireBundler
public class ClipBoardStringSplitActivity extends BaseActivityV2 implements IClipBoardStringSplitView {
    @BindView(R.id.tv_clip_board_null)
    TextView mTvClipBoardEmpty;
    @BindView(R.id.tv_clip_board_content)
    TextView mTvClipBoardContent;
    @BindView(R.id.v_divider)
    View mVDivider;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Inject
    IClipBoardStringSplitPresenter mPresenter;

    /**
     * Passed back unchanged in EventSelectClipBoardString together with mId, so the receiver can
     * match the result to its request.
     */
    @Arg
    Class mClass;
    @Arg
    String mId;


    private ClipBoardSplitAdapter mAdapter;
    /**
     * Given to the adapter at construction; contents are replaced in place, then a notify call
     * redraws the rows.
     */
    private ArrayList<ClipBoardSplitString> mSplitStrings = new ArrayList<>();
    /**
     * Holds picks in tap order, so the posted list follows the order in which the user selected
     * pieces, not their display order.
     */
    private ArrayList<ClipBoardSplitString> mSelectedString = new ArrayList<>();
    /**
     * Last clipboard text that was shown; readClipboardShow compares against it to skip a reload
     * when nothing changed.
     */
    private String mLastClipboardString;




    @Override
    protected void initInjector() {
        // Must run before anything reads mClass or mId; it copies only the keys present in the
        // intent.
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.clip_board);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ClipBoardSplitAdapter(mSplitStrings);
        mRecyclerView.setAdapter(mAdapter);
        readClipboardShow();
        initClickListener();
    }

    /**
     * Flips the tapped piece's flag and mirrors it in mSelectedString, with the contains checks
     * keeping that list free of duplicates. invalidateOptionsMenu re-runs onCreateOptionsMenu so
     * the confirm item follows the selection count.
     */
    private void initClickListener() {
        mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ClipBoardSplitString splitString = mSplitStrings.get(position);
                splitString.mIsSelected = !splitString.mIsSelected;
                if (splitString.mIsSelected) {
                    if (!mSelectedString.contains(splitString)) {
                        mSelectedString.add(splitString);
                    }
                } else {
                    if (mSelectedString.contains(splitString)) {
                        mSelectedString.remove(splitString);
                    }
                }
                invalidateOptionsMenu();
                mAdapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * Runs from setView and again on every onResume. If the clipboard still holds the same
     * non-empty text, it returns early and keeps the selection: copy "a b", tick one piece, leave
     * and come back, and the tick remains. New or empty clipboard text clears both lists and
     * rebuilds the pieces through PatternUtils. An empty clipboard shows the empty label instead
     * of the content and the list.
     */
    private void readClipboardShow() {
        String clipboardInfo = AppUtil.readClipboard();

        if (clipboardInfo != null && !TextUtils.isEmpty(mLastClipboardString) && clipboardInfo.equals(mLastClipboardString)) {
            return;
        }

        if (TextUtils.isEmpty(clipboardInfo)) {
            mTvClipBoardEmpty.setVisibility(View.VISIBLE);
            mTvClipBoardContent.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mTvClipBoardEmpty.setVisibility(View.GONE);
            mTvClipBoardContent.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mTvClipBoardContent.setText(clipboardInfo);
        }

        // The selection is cleared together with the pieces because the old pieces are no longer
        // in the rebuilt list.
        mSplitStrings.clear();
        mSelectedString.clear();
        if (!TextUtils.isEmpty(clipboardInfo)) {
            mSplitStrings.addAll(PatternUtils.getSplitStringByString(clipboardInfo));
        }

        mAdapter.notifyDataSetChanged();
        mLastClipboardString = clipboardInfo;
        invalidateOptionsMenu();
        L.d("");
    }

    @Override
    protected void onResume() {
        super.onResume();
        readClipboardShow();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clip_board_split;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_only_confirm_icon, menu);
        // Runs on every invalidateOptionsMenu, so the enabled state is recomputed from the current
        // selection size.
        menu.findItem(R.id.action_confirm).setEnabled(mSelectedString.size() > 0);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_confirm) {
            // Posts the selection list itself, then finish closes the screen.
            MDEventBus.getBus().post(new EventSelectClipBoardString(mSelectedString, mClass, mId));
            finish();
        }

        return super.onOptionsItemSelected(item);
    }


}

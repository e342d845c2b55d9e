/*
 * Lets the user reorder cooperation cards and switch each one on or off. setView reads the saved
 * comma-separated card order from preferences and builds the list with each type's saved
 * visibility. It then marks the types forbidden by forbidSuitesStr as hidden, and wires show
 * toggles, which are saved at once, and handle-started drag sorting. On back, if anything changed,
 * the current order is saved and a refresh event is posted so other screens reload the cards.
 */
package com.lorbedor.presentation.ui.cooperation;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.local.CooperationModelCardData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.cooperation.adapter.EditCooperationCardAdapter;
import com.lorbedor.presentation.ui.cooperation.event.EventNeedRefreshCardData;
import com.lorbedor.presentation.ui.cooperation.viewholder.EditCooperationCardViewHolder;
import com.lorbedor.presentation.util.view.recyclerview.DragToSortCallback;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;

public class EditCooperationCardActivity extends BaseActivityNoShadowV2{

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Arg
    String forbidSuitesStr;

    private ArrayList<CooperationModelCardData> mDataList = new ArrayList<>();

    private EditCooperationCardAdapter mAdapter;

    private DragToSortCallback mSortCallback;

    private ItemTouchHelper mItemSortHelper;

    private boolean mNeedRefreshList;

    @Override
    protected void initInjector() {
        // Fills the @Arg field forbidSuitesStr from the launch arguments.
        Bundler.inject(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_cooperation_card;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        setTitle(R.string.edit_card);

        // Without a saved order, the default order from CooperationModelCardData is used.
        String sortData = util().preferenceManager().uGet(
                "new_cooperation_card_sort",
                CooperationModelCardData.getDefaultSort());

        String[] sortArray = sortData.split(",");

        // A stored value of "3,1,2" yields types 3, 1 and 2 in that order. Empty entries are
        // skipped, but a non-numeric entry makes parseInt throw.
        for (String sort : sortArray) {
            if(!TextUtils.isEmpty(sort)){
                int type = Integer.parseInt(sort);
                // Visibility is stored under a key for each type, so it follows the card wherever
                // it is moved. Types with no stored value are shown.
                boolean isShow = util().preferenceManager().uGet(
                        "new_cooperation_card_show" + type,
                        true);
                CooperationModelCardData modelCardData = new CooperationModelCardData(type,isShow);
                mDataList.add(modelCardData);
            }
        }

        //禁用部分无权使用看板等
        if(!TextUtils.isEmpty(forbidSuitesStr)){
            // The pipe is escaped because split takes a regular expression.
            String[] suites = forbidSuitesStr.split("\\|");

            if(suites != null && suites.length > 0){
                for (String tag : suites) {

                    // Each tag maps to a card type: tag 1 to type 3, tag 2 to type 2, tag 3 to
                    // type 1 and tag 4 to type 4. Unknown tags are ignored.
                    switch (tag) {
                        case "1":
                            hideCard(3);
                            break;
                        case "2":
                            hideCard(2);
                            break;
                        case "3":
                            hideCard(1);
                            break;
                        case "4":
                            hideCard(4);
                            break;
                    }
                }
            }
        }

        mAdapter = new EditCooperationCardAdapter(mDataList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnEditCooperationCardListener(new EditCooperationCardAdapter.OnEditCooperationCardListener() {
            @Override
            public void onShowChange(int position, boolean needShow) {
                // The list is marked dirty even when the value did not change, so the order gets
                // saved on back. The position check keeps a stale index from reading past the
                // list.
                mNeedRefreshList = true;

                if (position < mDataList.size()) {
                    util().preferenceManager().uPut(
                            "new_cooperation_card_show" + mDataList.get(position).mDataType,
                            needShow);
                }
            }

            @Override
            public void onDragLongClick(EditCooperationCardViewHolder viewHolder) {
                if (mItemSortHelper != null) {
                    mItemSortHelper.startDrag(viewHolder);
                }
            }
        });

        mSortCallback = new DragToSortCallback(mAdapter, mDataList) {

            @Override
            public boolean isLongPressDragEnabled() {
                // Long-press drag is turned off so that a drag starts only through
                // onDragLongClick, which calls startDrag.
                return false;
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                // Any move marks the list dirty before the base callback does the move.
                mNeedRefreshList = true;
                return super.onMove(recyclerView, source, target);
            }

        };

        mItemSortHelper = new ItemTouchHelper(mSortCallback);
        mItemSortHelper.attachToRecyclerView(mRecyclerView);
    }

    /**
     * Sets isHide on every entry of the given type rather than removing it, so the card keeps its
     * place in the list and in the saved order.
     */
    private void hideCard(int cardType){
        if(mDataList != null && mDataList.size() > 0){
            for(CooperationModelCardData modelCardData : mDataList){
                if(modelCardData.mDataType == cardType){
                    modelCardData.isHide = true;
                }

            }
        }



    }

    @Override
    public void onBackPressed() {
        // The saving below runs after the base back handling, while the activity is finishing.
        super.onBackPressed();

        if (mNeedRefreshList) {
            StringBuilder sb = new StringBuilder();
            // Types are joined in the current list order, for example 2, 1, 3 becomes "2,1,3,". A
            // hidden card's type is still written.
            for (CooperationModelCardData data : mDataList) {
                sb.append(data.mDataType);
                sb.append(",");
            }

            // Only the trailing comma is removed. An empty list stores an empty string.
            if(!TextUtils.isEmpty(sb.toString()) && sb.toString().endsWith(",")){
                sb.deleteCharAt(sb.length()-1);
            }

            util().preferenceManager().uPut("new_cooperation_card_sort", sb.toString());

            // The event is posted after the preference write, so receivers read the new order.
            MDEventBus.getBus().post(new EventNeedRefreshCardData());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after the base onCreate.
        ButterKnife.bind(this);
    }

}

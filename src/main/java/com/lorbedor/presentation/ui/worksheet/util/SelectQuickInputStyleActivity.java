/*
 * Shows a three-column grid of quick-input styles and, on a tap, opens the screen for the chosen
 * style and closes itself. The target class and id arrive through Bundler injection and are passed
 * unchanged to QuickInputIntentUtils along with the tapped style value. setView fills the style
 * list, then creates the adapter from it, then attaches the click handler, which relies on adapter
 * positions matching list indices.
 */
package com.lorbedor.presentation.ui.worksheet.util;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.views.ItemDecorationAlbumColumns;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectQuickInputStyleAdapter;
import com.lorbedor.presentation.util.intent.QuickInputIntentUtils;
import com.lorbedor.presentation.util.view.DisplayUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;

/**
 * 简易模拟输入样式选择
 */
public class SelectQuickInputStyleActivity extends BaseActivityV2 {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Arg
    Class mClass;
    @Arg
    String mId;

    private SelectQuickInputStyleAdapter mAdapter;

    /**
     * Style values in grid order; the adapter and the click handler both index this list by
     * position.
     */
    private ArrayList<Integer> mInputStyleType = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        setTitle(R.string.select_quick_input_type);
        mInputStyleType.add(1);
        mInputStyleType.add(2);
        mInputStyleType.add(4);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Uses the same 3 columns as the layout manager, with 16 dp spacing between cells.
        mRecyclerView.addItemDecoration(new ItemDecorationAlbumColumns(3, DisplayUtil.dp2Px(16)));
        mAdapter = new SelectQuickInputStyleAdapter(mInputStyleType);
        mRecyclerView.setAdapter(mAdapter);
        initClick();
    }

    private void initClick() {
        mAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                QuickInputIntentUtils.intoActivityByType(mInputStyleType.get(position), mClass, mId, SelectQuickInputStyleActivity.this);
                // Finishing after the launch keeps this picker out of the back stack.
                finishView();
            }
        });
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter backs this screen.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_quick_input_style;
    }

    @Override
    protected void initData() {

    }
}

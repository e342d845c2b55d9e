/*
 * Shows one level of a province, city or area picker as a vertical list and reports the user's
 * choice through the app event bus. mCurrentType picks the level. The province level asks the
 * presenter for its list in initData, while the other levels wait for the host to call setProvince
 * or setCity with the parent item so the presenter loads its children by id. Lists arrive through
 * setProvinceData, which refills the mDataList that backs the adapter, so setView must already
 * have run. Each tap marks the row, posts the selection event for that level with mClass and
 * mRowId, and remembers the item for confirmSelect.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.ProvinceCity;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.SelectAreaAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventSelectAreaDismiss;
import com.lorbedor.presentation.ui.task.event.EventSelectedArea;
import com.lorbedor.presentation.ui.task.event.EventSelectedCity;
import com.lorbedor.presentation.ui.task.event.EventSelectedProvince;
import com.lorbedor.presentation.ui.task.presenter.ISelectAreaPresenter;
import com.lorbedor.presentation.ui.task.view.ISelectAreaView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;

import javax.inject.Inject;

public class SelectAreaFragment extends BaseFragmentV2 implements ISelectAreaView
{
    /**
     * Level codes compared with mCurrentType: province 1, city 2, area 3. The click handler and
     * confirmSelect treat any value other than 1 or 2 as the area level.
     */
    public static final int TYPE_PROVINCE = 1;
    public static final int TYPE_CITY = TYPE_PROVINCE + 1;
    public static final int TYPE_AREA = TYPE_CITY + 1;
    @Inject
    ISelectAreaPresenter mPresenter;
    /**
     * Bundler.inject fills these from the fragment arguments. mClass and mRowId are copied
     * unchanged into every selection event this fragment posts.
     */
    @Arg
    int mSelectType;
    @Arg
    int mCurrentType;
    @Arg
    Class mClass;
    @Arg
    String mRowId;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private SelectAreaAdapter mAdapter;
    /**
     * The adapter is handed this exact list instance, so setProvinceData clears and refills it in
     * place; assigning a new list here would leave the adapter showing the old one.
     */
    private ArrayList<ProvinceCity> mDataList = new ArrayList<>();
    /**
     * -1 until the first tap, then the adapter index of the row tapped last.
     */
    private int mSelectPosition = -1;
    /**
     * Last tapped item for each level, kept for confirmSelect. Each stays null until a row at that
     * level is tapped, so confirmSelect before any tap posts an event carrying null.
     */
    private ProvinceCity mProvince;
    private ProvinceCity mCity;
    private ProvinceCity mArea;

    @Override
    public void showLoading()
    {
    }

    @Override
    public void hideLoading()
    {
    }

    @Override
    protected void initInjector()
    {
        // Dagger sets mPresenter and Bundler then copies the arguments into the @Arg fields;
        // initData needs both, because it reads mCurrentType and calls mPresenter.
        DaggerTaskComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter()
    {
        return mPresenter;
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_recycler_view_vertical;
    }

    @Override
    protected void setView()
    {
        // The adapter is tied to mDataList before any data arrives, so later fills only need
        // notifyDataSetChanged.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new SelectAreaAdapter();
        mAdapter.setData(mDataList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener()
        {
            @Override
            public void onItemClick(View view, int position)
            {
                mSelectPosition = position;
                mAdapter.setSelectPos(mSelectPosition);
                // For example, a tap on row 2 at the city level (mCurrentType 2) posts
                // EventSelectedCity with mDataList.get(2) and stores that item in mCity.
                if (mCurrentType == TYPE_PROVINCE)
                {
                    MDEventBus.getBus().post(new EventSelectedProvince(mDataList.get(position), mClass, mRowId));
                    mProvince = mDataList.get(position);
                }
                else if (mCurrentType == TYPE_CITY)
                {
                    MDEventBus.getBus().post(new EventSelectedCity(mDataList.get(position), mClass, mRowId));
                    mCity = mDataList.get(position);
                }
                else
                {
                    MDEventBus.getBus().post(new EventSelectedArea(mDataList.get(position), mClass, mRowId));
                    mArea = mDataList.get(position);
                }
            }
        });
    }

    /**
     * 点击确认的时候才选择
     */
    public void confirmSelect()
    {
        // Posts the event for the current level using the item remembered from the last tap, not
        // mSelectPosition.
        if (mCurrentType == TYPE_PROVINCE)
        {
            MDEventBus.getBus().post(new EventSelectedProvince(mProvince, mClass, mRowId));
        }
        else if (mCurrentType == TYPE_CITY)
        {
            MDEventBus.getBus().post(new EventSelectedCity(mCity, mClass, mRowId));
        }
        else
        {
            MDEventBus.getBus().post(new EventSelectedArea(mArea, mClass, mRowId));
        }
    }

    @Override
    protected void initData()
    {
        //只有省份要走这个，其他的走过来就产生了
        if (mCurrentType == TYPE_PROVINCE)
        {
            mPresenter.loadProvice();
        }
    }

    /**
     * 加载省份
     */
    @Override
    public void setProvinceData(ArrayList<ProvinceCity> data)
    {
        // The list is refilled in place because the adapter holds this same instance; the adapter
        // is then notified and the RecyclerView laid out again.
        mDataList.clear();
        mDataList.addAll(data);
        mAdapter.notifyDataSetChanged();
        mRecyclerView.requestLayout();
        // An empty result posts EventSelectAreaDismiss instead of leaving an empty list on screen.
        if (mDataList.isEmpty())
        {
            MDEventBus.getBus().post(new EventSelectAreaDismiss());
        }
    }

    /**
     * Both setters load the next level by the parent's id; a null argument throws
     * NullPointerException when its id is read.
     */
    public void setProvince(ProvinceCity province)
    {
        mPresenter.loadAreaById(province.id);
    }

    public void setCity(ProvinceCity city)
    {
        mPresenter.loadAreaById(city.id);
    }

    @Override
    public void onDestroy()
    {
        // After the base teardown the list and the remembered items are released. mDataList
        // becomes null, so no list callback may arrive after this point.
        super.onDestroy();
        mDataList.clear();
        mDataList = null;
        mProvince = null;
        mCity = null;
        mArea = null;
    }
}

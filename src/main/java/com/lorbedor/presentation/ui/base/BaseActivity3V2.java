/*
 * A base activity for toolbar screens that runs one fixed onCreate sequence. Before the superclass
 * runs, it sets an optional window background and calls onBeforeCreate. Afterwards it emits the
 * CREATE lifecycle event, injects dependencies, inflates and sets the layout from getLayoutId,
 * binds views and creates the presenter. It then sets up the toolbar from getToolbarId before
 * setView and initData. Subclasses supply the layout, the toolbar id and initData, and they can
 * hook into the steps in between.
 */
package com.lorbedor.presentation.ui.base;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.dalteza.assist.L;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.ActivityLifecycleProvider;

public abstract class BaseActivity3V2 extends BaseActivityV2 implements ActivityLifecycleProvider, IBaseView {
    @Override
    public boolean hasHeir() {
        return true;
    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A null color leaves the theme's window background in place; it is set before
        // super.onCreate, so it applies from the first frame.
        if (null != getBackgroundColor()) {
            getWindow().setBackgroundDrawable(new ColorDrawable(getBackgroundColor()));
        }
        onBeforeCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        L.i("current_activity:" + getClass().getSimpleName());
        // Lifecycle subscribers receive CREATE before the layout exists, right after the
        // superclass setup.
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        //从savedInstanceState恢复保存的数据
        onBeforeContentViewInit(savedInstanceState);
        //初始化dagger组件
        getApplicationComponent().inject(this);
        // Inflated without a parent and kept in mRootView, so onLayoutInflated can adjust the tree
        // before setContentView attaches it.
        mRootView = (ViewGroup) LayoutInflater.from(this).inflate(getLayoutId(), null);
        onLayoutInflated();
        setContentView(mRootView);
        // Must follow setContentView, because view lookup searches the activity's content.
        ButterKnife.bind(this);
        initInjector();
        setPresenter(bindPresenter());
        // create runs only for BasePresenter instances, after the views are bound, so a presenter
        // can use them.
        if (null != mPresenter && mPresenter instanceof BasePresenter) {
            ((BasePresenter) mPresenter).create();
        }
        onAfterContentViewInit(savedInstanceState);
        // mToolbar is looked up by the subclass's id before the no-argument initToolbar uses it,
        // so the id must exist in the inflated layout.
        initToolbar(getToolbarId());
        setView();
        initData();
    }

    protected void initToolbar(int toolbarId) {
        mToolbar = (Toolbar) findViewById(toolbarId);
        initToolbar();
    }

    /**
     * Toolbar Id
     */
    protected abstract int getToolbarId();

    @Override
    protected abstract void initData();
}

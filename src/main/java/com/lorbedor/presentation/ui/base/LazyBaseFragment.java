package com.lorbedor.presentation.ui.base;

/**
 * A BaseFragmentV2 that loads its data only once it is shown: initLazyData runs when the view is
 * ready and the page is visible to the user (for pager pages, when it is first swiped to).
 * Calling initData again on a visible page loads again.
 */
public abstract class LazyBaseFragment extends BaseFragmentV2 {

    private boolean mIsViewReady;
    private boolean mIsLazyLoaded;

    protected abstract void initLazyData();

    @Override
    protected void initData() {
        mIsViewReady = true;
        if (getUserVisibleHint()) {
            mIsLazyLoaded = true;
            initLazyData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && mIsViewReady && !mIsLazyLoaded) {
            mIsLazyLoaded = true;
            initLazyData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mIsViewReady = false;
        mIsLazyLoaded = false;
    }
}

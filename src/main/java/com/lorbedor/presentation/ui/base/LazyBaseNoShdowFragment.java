package com.lorbedor.presentation.ui.base;

/**
 * A BaseFragmentNoShdow (no toolbar shadow) that loads its data only once it is shown: initLazyData runs when the view is
 * ready and the page is visible to the user (for pager pages, when it is first swiped to).
 * Calling initData again on a visible page loads again.
 */
public abstract class LazyBaseNoShdowFragment extends BaseFragmentNoShdow {

    private boolean mIsViewReady;
    /** Whether initLazyData has run for the current view. */
    protected boolean isLoadData;

    protected abstract void initLazyData();

    @Override
    protected void initData() {
        mIsViewReady = true;
        if (getUserVisibleHint()) {
            isLoadData = true;
            initLazyData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && mIsViewReady && !isLoadData) {
            isLoadData = true;
            initLazyData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mIsViewReady = false;
        isLoadData = false;
    }
}

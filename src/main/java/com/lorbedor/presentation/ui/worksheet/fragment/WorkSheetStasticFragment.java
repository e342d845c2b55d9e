package com.lorbedor.presentation.ui.worksheet.fragment;

import com.lorbedor.R;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.event.EventChangeReportListIndex;

import in.workarounds.bundler.Bundler;

/**
 * Statistics page of a worksheet's record screen: shown, it opens the worksheet's statistics screen
 * with the public and the personal report lists.
 */
public class WorkSheetStasticFragment extends BaseFragmentV2 {

    String mWorksheetId;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // The report lists load their own data.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_stastic;
    }

    @Override
    protected void setView() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The report lists need a no-shadow host, so the statistics open in their own screen and
        // the pager goes back to the records.
        if (isVisibleToUser && getActivity() != null) {
            Bundler.workSheetStatisticActivity(mWorksheetId, null, null).start(getActivity());
            getActivity().getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    MDEventBus.getBus().post(new EventChangeReportListIndex(0));
                }
            });
        }
    }

    @Override
    protected void initData() {

    }
}

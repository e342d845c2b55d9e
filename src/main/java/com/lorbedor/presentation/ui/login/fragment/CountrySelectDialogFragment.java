/*
 * Bottom-sheet dialog that hosts a CountrySelectFragment and closes once a country is chosen.
 * onCreateView inflates the layout and wires the back icon to dismiss. onViewCreated fills
 * mControl from the arguments and registers on the event bus. onActivityCreated runs after that
 * and embeds the child fragment, passing mControl on. A SelectCountryEvent from the child
 * dismisses the dialog, and onDestroy unregisters from the bus.
 */
package com.lorbedor.presentation.ui.login.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.login.event.SelectCountryEvent;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.bottomsheet.BaseToolbarDownBottomSheetDialogFragment;

import in.workarounds.bundler.Bundler;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class CountrySelectDialogFragment extends BaseToolbarDownBottomSheetDialogFragment {

    WorksheetTemplateControl mControl;

    private ImageView mIvBack;
    private TextView mTvRemove;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This must run before onActivityCreated, because initFragment forwards mControl to the
        // child list.
        Bundler.inject(this);
        // This pairs with unregister in onDestroy; without it, eventCountSelected never fires.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_country_selected, container, false);
        findView(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initFragment();
    }

    private void initFragment() {
        CountrySelectFragment fragment = Bundler.countrySelectFragment(R.layout.fragment_countryselect)
                .mControl(mControl)
                .create();
        // The child fragment manager ties the list's lifetime to this dialog. addToBackStack(null)
        // records the replace without a name.
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack(null)
                .commit();
    }

    private void findView(View view) {
        mIvBack = view.findViewById(R.id.iv_back);
        mTvRemove = view.findViewById(R.id.btn_remove);
        // Only the back icon is active here, so the remove button stays hidden.
        mTvRemove.setVisibility(View.GONE);
        RxViewUtil.clicks(mIvBack).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                dismiss();
            }
        });
    }

    @Subscribe
    public void eventCountSelected(SelectCountryEvent event) {
        dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }
}

/*
 * Shows a full-screen dialog anchored at the bottom, with a tab strip over a ViewPager of up to
 * three SelectAreaFragment pages; mSelectType decides how many. The pages report back through
 * MDEventBus. A chosen province or city either moves to the next tab and hands the choice to the
 * next page, or closes the dialog once the type's last level is reached. Arguments are injected in
 * onCreate and must be in place before findView reads hideRemove and setData reads mSelectType.
 * Closing calls the dismiss listener, unless the close came from the empty area or the remove
 * button.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorbedor.R;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.task.event.EventRemoveCityValue;
import com.lorbedor.presentation.ui.task.event.EventSelectAreaDismiss;
import com.lorbedor.presentation.ui.task.event.EventSelectedArea;
import com.lorbedor.presentation.ui.task.event.EventSelectedCity;
import com.lorbedor.presentation.ui.task.event.EventSelectedProvince;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.adapter.BasePagerAdapter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class SelectAreaDialogFragment extends DialogFragment {
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<String> mTitles = new ArrayList<>();
    private View mView;
    private SelectAreaFragment mProvinceFragment;
    private SelectAreaFragment mCityFragment;
    private SelectAreaFragment mAreaFragment;
    private ViewPager mViewPager;
    private TabLayout mTabLayout;
    private OnDismissListener mOnDismissListener;
    /**
     * Set when the empty spacer is tapped, and it stops the dismiss listener. Neither flag is ever
     * reset, so later dismissals of the same instance also skip the listener.
     */
    private boolean mIsEmptyClick;
    /**
     * Set by the remove button before it dismisses, which also stops the listener.
     */
    private boolean mIsRemoveClick;

    @Arg
    public int mSelectType;
    @Arg(required = false)
    public String mRowId;
    @Arg(required = false)
    public Class mClass;
    @Arg(required = false)
    public boolean hideRemove;

    /**
     * When mSelectType is 23, the chosen province's id is checked against these ids, and a match
     * closes the dialog right after the province is picked.
     */
    private ArrayList<String> mZhixiashiCodes;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy, so the @Subscribe handlers receive events only
        // while the fragment exists.
        MDEventBus.getBus().register(this);
        super.onCreate(savedInstanceState);
        // Fills the @Arg fields from the arguments. This must happen before onCreateView, because
        // findView reads hideRemove and setData in onViewCreated reads mSelectType.
        Bundler.inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_control_select_area, null);
        findView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The dialog already exists by onStart. Zero decor padding with MATCH_PARENT width and
        // height lets the layout cover the whole screen, anchored at the bottom.
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        //背景透明
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setData();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Notifies only for closes not caused by the spacer or the remove button, for example the
        // confirm button or a bus event at the final level.
        if (!mIsEmptyClick && mOnDismissListener != null && !mIsRemoveClick) {
            mOnDismissListener.onDialogDismiss();
        }
        super.onDismiss(dialog);
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
    }

    private void findView(View view) {
        mTabLayout = view.findViewById(R.id.tab_layout);
        mViewPager = view.findViewById(R.id.my_view_pager);
        mView = view.findViewById(R.id.view);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mView.getLayoutParams();
        // Gives the tappable spacer half the screen height. The cast requires the spacer's parent
        // to be a LinearLayout.
        params.height = DisplayUtil.getScreenHeightPixel() / 2;
        mView.setLayoutParams(params);
        // hideRemove is read here, so it must already be injected; its default of false would show
        // the button.
        view.findViewById(R.id.btn_remove).setVisibility(hideRemove ? View.GONE : View.VISIBLE);

        mZhixiashiCodes = new ArrayList<>();
        mZhixiashiCodes.add("110000");
        mZhixiashiCodes.add("120000");
        mZhixiashiCodes.add("310000");
        mZhixiashiCodes.add("500000");
        mZhixiashiCodes.add("820000");
        mZhixiashiCodes.add("810000");
        mZhixiashiCodes.add("910000");

        // Tapping the spacer marks the close as an empty click before dismissing, so onDismiss
        // skips the listener.
        RxViewUtil.clicks(mView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mIsEmptyClick = true;
                dismiss();
            }
        });
        // Sets the flag before posting and dismissing, so the onDismiss call that follows already
        // sees it. The event carries mClass and mRowId as they came in the arguments.
        RxViewUtil.clicks(view.findViewById(R.id.btn_remove)).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mIsRemoveClick = true;
                MDEventBus.getBus().post(new EventRemoveCityValue(mClass, mRowId));
                dismiss();
            }
        });

        // Confirm leaves both flags false, so this close does notify the listener.
        RxViewUtil.clicks(view.findViewById(R.id.btn_confirm)).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                dismiss();
            }
        });
    }

    /**
     * Each page is a SelectAreaFragment built with the same select type, class and row id, plus
     * its position 1, 2 or 3. Any other mSelectType adds no pages, so the adapter gets empty
     * lists.
     */
    private void setData() {
        // 19: province only, 23: province + city, 24: province + city + county
        if (mSelectType == 19) {
            Fragment provinceFragment = Bundler.selectAreaFragment(mSelectType, 1, mClass, mRowId).create();
            mProvinceFragment = (SelectAreaFragment) provinceFragment;
            mFragments.add(provinceFragment);
            mTitles.add(getString(R.string.province));
        } else if (mSelectType == 23) {
            mProvinceFragment = Bundler.selectAreaFragment(mSelectType, 1, mClass, mRowId).create();
            mCityFragment = Bundler.selectAreaFragment(mSelectType, 2, mClass, mRowId).create();
            mFragments.add(mProvinceFragment);
            mFragments.add(mCityFragment);
            mTitles.add(getString(R.string.province));
            mTitles.add(getString(R.string.city2));
        } else if (mSelectType == 24) {
            mProvinceFragment = Bundler.selectAreaFragment(mSelectType, 1, mClass, mRowId).create();
            mCityFragment = Bundler.selectAreaFragment(mSelectType, 2, mClass, mRowId).create();
            mAreaFragment = Bundler.selectAreaFragment(mSelectType, 3, mClass, mRowId).create();
            mFragments.add(mProvinceFragment);
            mFragments.add(mCityFragment);
            mFragments.add(mAreaFragment);
            mTitles.add(getString(R.string.province));
            mTitles.add(getString(R.string.city2));
            mTitles.add(getString(R.string.county));
        }
        BasePagerAdapter mAdapter = new BasePagerAdapter(getChildFragmentManager(), mFragments, mTitles);
        mViewPager.setAdapter(mAdapter);
        // Keeps every page alive (three for type 24), so the later pages already exist when
        // setProvince and setCity are called, before they are shown.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Subscribe
    public void onEventSelectAreaDismiss(EventSelectAreaDismiss event) {
        dismiss();
    }

    @Override
    public void onDestroy() {
        // Unregisters first so that no bus event reaches the handlers during teardown; the page
        // and title lists are cleared afterwards.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
        mFragments.clear();
        mTitles.clear();
    }

    @Subscribe
    public void onEventSelectProvince(EventSelectedProvince event) {
        if (event.mProvinceCity != null) {
            if (mSelectType == 19) {
                dismiss();
            } else {
                if (mSelectType == 23 && event.mProvinceCity != null && mZhixiashiCodes != null && mZhixiashiCodes.contains(event.mProvinceCity.id)) {
                    dismiss();
                    return;
                }

                mTabLayout.getTabAt(0).setText(event.mProvinceCity.name);
                mViewPager.setCurrentItem(1);
                mCityFragment.setProvince(event.mProvinceCity);
            }
        }
    }

    @Subscribe
    public void onEventSelectCity(EventSelectedCity event) {
        if (event.mProvinceCity != null) {
            if (mSelectType == 23) {
                dismiss();
            } else {
                mTabLayout.getTabAt(1).setText(event.mProvinceCity.name);
                mViewPager.setCurrentItem(2);
                mAreaFragment.setCity(event.mProvinceCity);
            }
        }
    }

    @Subscribe
    public void onEventSelectArea(EventSelectedArea event) {
        if (event.mProvinceCity != null && mSelectType == 24) {
            dismiss();
        }
    }

    /**
     * Called for closes not started by the spacer or the remove button.
     */
    public interface OnDismissListener {
        void onDialogDismiss();
    }
}

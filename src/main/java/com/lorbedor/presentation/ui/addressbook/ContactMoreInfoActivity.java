/*
 * Shows a contact card's extra information as swipeable pages: an enterprise-card list and a
 * detail-info list, each a RecyclerView in its own inflated view. initInjector fills the presenter
 * and the contact card, and setView then builds the page list, a simple view-backed PagerAdapter
 * and the tab strip around it. The enterprise page appears only when the card has projects;
 * otherwise only the detail page is shown and the tab strip is hidden.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.app.views.SlidingTabLayout;
import com.lorbedor.data.model.net.contact.ContactCard;
import com.lorbedor.presentation.ui.addressbook.adapter.ContactCompanyCardAdapter;
import com.lorbedor.presentation.ui.addressbook.adapter.ContactDetailInfoCardAdapter;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IContactMoreInfoPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IContactMoreInfoView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ContactMoreInfoActivity extends BaseActivityV2 implements IContactMoreInfoView {

    /**
     * Filled from the launch extras by Bundler.inject; setView dereferences it without a check, so
     * the activity must be started with a card.
     */
    ContactCard mContactCard;

    @Inject
    IContactMoreInfoPresenter mContactMoreInfoPresenter;

    private View mEnterPriseCardView;
    private View mDetailInfoView;
    private RecyclerView mRvEnterPriseCard;
    private RecyclerView mRvDetailInfo;
    private ContactCompanyCardAdapter mCompanyCardAdapter;
    private ContactDetailInfoCardAdapter mDetailInfoCardAdapter;
    /**
     * The order of this list is the page order, and getPageTitle maps positions 0 and 1 to the
     * enterprise and detail titles.
     */
    private List<View> mViewList = new ArrayList<>(); // 页卡所有的页面
    private MoreInfoPagerAdapter mPagerAdapter;

    @BindView(R.id.tab_more_info)
    SlidingTabLayout mTabMoreInfo;
    @BindView(R.id.vp_more_info)
    ViewPager mVpMoreInfo;

    @Override
    protected void initInjector() {
        // The presenter must be injected here, before bindPresenter hands it to the base activity.
        DaggerAddressBookComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mContactMoreInfoPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.more_info);

        LayoutInflater inflater = LayoutInflater.from(this);
        // The same layout is inflated twice with no parent, giving two separate views, each with
        // its own recycler_view, that the pager adds and removes itself.
        mEnterPriseCardView = inflater.inflate(R.layout.layout_only_recycler_view, null);
        mDetailInfoView = inflater.inflate(R.layout.layout_only_recycler_view, null);
        mRvEnterPriseCard = (RecyclerView) mEnterPriseCardView.findViewById(R.id.recycler_view);
        mRvDetailInfo = (RecyclerView) mDetailInfoView.findViewById(R.id.recycler_view);

        // Example: a card with 3 projects yields pages [enterprise, detail]; a card whose projects
        // are null or empty yields [detail] only, and the tab strip is hidden because a single
        // page needs no tabs.
        if (mContactCard.projects != null && mContactCard.projects.size() > 0) {
            mViewList.add(mEnterPriseCardView);
            mViewList.add(mDetailInfoView);
        } else {
            mViewList.add(mDetailInfoView);
            mTabMoreInfo.setVisibility(View.GONE);
        }

        // The adapter keeps this same list, so the pages are fixed once setView has run.
        mPagerAdapter = new MoreInfoPagerAdapter(mViewList);
        mVpMoreInfo.setAdapter(mPagerAdapter);

        mTabMoreInfo.setBackgroundColor(getResources().getColor(R.color.white));
        mTabMoreInfo.setDefTabTextColor(ResUtil.getColorRes(R.color.text_gray_3));
        mTabMoreInfo.setSelectedTabTextColor(ResUtil.getColorRes(R.color.text_dark));
        mTabMoreInfo.setCustomTabView(R.layout.tab_view_wrap_content, R.id.tab_tv_name);
        mTabMoreInfo.setBackgroundResource(R.color.white);
        mTabMoreInfo.setSelectedIndicatorColors(ResUtil.getColorRes(R.color.blue_lorbedor));
        mTabMoreInfo.setDividerColors(0);
        mTabMoreInfo.setViewPager(mVpMoreInfo);

        // The enterprise adapter is built whenever projects is non-null, even when the list is
        // empty and its page is not in the pager.
        if (mContactCard.projects != null) {
            mCompanyCardAdapter = new ContactCompanyCardAdapter(this, mContactCard.projects, mContactCard.fullName);
            mRvEnterPriseCard.setLayoutManager(new LinearLayoutManager(this));
            mRvEnterPriseCard.setAdapter(mCompanyCardAdapter);
        }

        // The detail page is always present, so its adapter is always set up.
        mRvDetailInfo.setBackgroundColor(getResources().getColor(R.color.bg_gray));
        mDetailInfoCardAdapter = new ContactDetailInfoCardAdapter(this, mContactCard);
        mRvDetailInfo.setLayoutManager(new LinearLayoutManager(this));
        mRvDetailInfo.setAdapter(mDetailInfoCardAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_more_info;
    }

    @Override
    protected void initData() {

    }

    /**
     * Pages are the pre-inflated views themselves, so each page's key object is its view.
     */
    private static class MoreInfoPagerAdapter extends PagerAdapter {

        private List<View> mViewList;

        public MoreInfoPagerAdapter(List<View> viewList) {
            mViewList = viewList;
        }

        @Override
        public int getCount() {
            return mViewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the very view it added.
            return view == object;
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each instantiation adds the stored view to the container, and destroyItem removes
            // that same view, so a view is never attached twice.
            container.addView(mViewList.get(position));
            return mViewList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mViewList.get(position));
        }

        @Override
        public int getItemPosition(Object object) {
            // The default PagerAdapter result, POSITION_UNCHANGED, means existing pages are kept
            // rather than rebuilt after notifyDataSetChanged.
            return super.getItemPosition(object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles depend only on position. Position 0 is the enterprise title and 1 is the
            // detail title; any other position gets an empty string.
            switch (position) {
                case 0:
                    return ResUtil.getStringRes(R.string.enterprise_card);
                case 1:
                    return ResUtil.getStringRes(R.string.detail_info);
            }
            return "";
        }
    }

}

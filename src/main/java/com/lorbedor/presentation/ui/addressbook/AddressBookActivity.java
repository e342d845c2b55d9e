/*
 * Hosts one address-book fragment in R.id.fl_fragment, picked by the page type passed in as a
 * Bundler argument. initInjector fills the @Arg fields from the launch extras, and startPage reads
 * those fields, so they must be injected first. initData gets the support FragmentManager and
 * shows the chosen fragment. A back press first closes an open search in a MyGroupFragment on top,
 * then pops the fragment back stack, and only then falls back to the default behaviour.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.List;

public class AddressBookActivity extends BaseActivityV2 {

    @BindView(R.id.fl_fragment)
    FrameLayout mFlFragment;

    private static final int FRAGMENT_CONTAINER_ID = R.id.fl_fragment;

    private FragmentManager mFragmentManager;

    /**
     * When the launch extras lack this key, Bundler leaves it at the int default 0, which selects
     * the address book page.
     */
    @Arg
    int mPageType;

    @Arg
    Company mCompany;

    @Arg
    String mGroupId;

    @Arg
    boolean hasGroupOperatePermission;

    @Override
    protected void initInjector() {
       Bundler.inject(this);
    }

    @Override
    protected void setView() {

    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_book;
    }

    @Override
    protected void initData() {
        mFragmentManager = getSupportFragmentManager();
        startPage();
    }

    /**
     * Page types without a case, such as 4, and type 3 without a company show no fragment and
     * leave the container empty. Types 0 and 5 set no title here.
     */
    private void startPage() {
        BaseAddressBookFragment baseAddressBookFragment = null;
        // page types: 0 address book, 1 contacts, 2 my groups, 3 company, 5 group member selection
        switch (mPageType) {
            case 0:
                baseAddressBookFragment = Bundler.addressBookFragment(0).create();
                break;
            case 1:
                baseAddressBookFragment = Bundler.myContactFragment(0).create();
                setTitle(R.string.contact);
                break;
            case 2:
                baseAddressBookFragment = Bundler.myGroupFragment(0).create();
                setTitle(R.string.my_group);
                break;
            case 3:
                if (mCompany != null) {
                    // The company page hides the shadow view and uses the company name as its
                    // title.
                    setShadowViewVisible(false);
                    setTitle(mCompany.companyName);
                    baseAddressBookFragment = Bundler.companyFragment(0, mCompany).create();
                }
                break;
            case 5:
                baseAddressBookFragment = Bundler.groupMemberSelectFragment(mGroupId, hasGroupOperatePermission, 0).create();
                break;
        }
        if (baseAddressBookFragment != null) {
            // replace removes whatever fragment is already in the container. The transaction is
            // not added to the back stack, so Back does not return to an empty container.
            mFragmentManager.beginTransaction().replace(FRAGMENT_CONTAINER_ID, baseAddressBookFragment).commit();
        }
    }

    @Override
    public void onBackPressed() {
        // The last fragment in the list is treated as the one on top.
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        if (fragmentList != null && fragmentList.size() > 0) {
            Fragment fragment = fragmentList.get(fragmentList.size() - 1);
            if (fragment instanceof MyGroupFragment) {
                MyGroupFragment fragment2 = (MyGroupFragment) fragment;
                if (fragment2.isSearched()) {
                    fragment2.hideSearch();
                    return;
                }
            }
        }
        // popBackStackImmediate returns false when the back stack is empty, and only then does the
        // default handling run.
        if (!getSupportFragmentManager().popBackStackImmediate()) {
            super.onBackPressed();
        }
    }
}

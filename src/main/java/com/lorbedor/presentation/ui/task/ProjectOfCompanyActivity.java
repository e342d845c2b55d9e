/*
 * Shows the projects of one company by hosting a ProjectOfCompanyFragment. Its arguments
 * companyName, companyId and isEnable are filled by Bundler.inject in initInjector. setView shows
 * the company name as the title, and initData passes all three arguments on to the fragment.
 * isEnable stays true when the launching intent leaves it out.
 */
package com.lorbedor.presentation.ui.task;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

public class ProjectOfCompanyActivity extends BaseActivityV2 {

    public static final String TAG = ProjectOfCompanyActivity.class.getSimpleName();

    @Arg
    String companyName;

    @Arg
    String companyId;

    /**
     * Stays true unless the intent carries the is_enable extra.
     */
    @Arg
    boolean isEnable = true;

    @BindView(R.id.fragment_container)
    FrameLayout mFragmentContainer;

    @Override
    protected void initInjector() {
        // Fills the @Arg fields from the launch arguments; setView and initData both read those
        // fields.
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        setTitle(companyName);
    }

    @Override
    protected void initData() {
        FragmentManager fm = getSupportFragmentManager();
        // The lookup uses the same tag as the add below, so a fragment restored by the fragment
        // manager is found and kept.
        if (fm.findFragmentByTag(ProjectOfCompanyFragment.TAG) != null) {
            return;
        }
        // parent(TAG) hands this activity's TAG to the fragment along with the company arguments.
        ProjectOfCompanyFragment projectOfCompanyFragment = Bundler.projectOfCompanyFragment()
                .companyId(companyId)
                .companyName(companyName)
                .isEnable(isEnable)
                .parent(TAG)
                .create();
        FragmentTransaction ft = fm.beginTransaction();
        // The fragment is added only when none was restored, so the container holds a single
        // instance.
        ft.add(R.id.fragment_container, projectOfCompanyFragment, ProjectOfCompanyFragment.TAG);
        ft.commit();
    }

    @Override
    protected IPresenter bindPresenter() {
        // This screen supplies no presenter.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_of_company;
    }
}

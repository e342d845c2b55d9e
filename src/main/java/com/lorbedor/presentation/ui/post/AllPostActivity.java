/*
 * Hosts the post feed screen: a list fragment sits in the main container and a filter fragment in
 * an end-side drawer, and both are handed the same PostFilter. Filter edits from the drawer go
 * through the PostFilterListener methods, which change mPostFilter and post bus events. When the
 * drawer closes, the filter is compared with a snapshot taken when it opened, and an
 * UpdatePostEvent is posted only if it changed. The activity registers on the event bus during
 * injection and unregisters in onDestroy. It also drives a guide card, floating buttons for new
 * posts and votes, and a group-creation dialog.
 */
package com.lorbedor.presentation.ui.post;

import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.lorbedor.R;
import com.lorbedor.app.adapters.DialogListAdapter;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.CreateGroupResultEvent;
import com.lorbedor.presentation.ui.base.BaseModuleActivity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.post.component.DaggerPostComponent;
import com.lorbedor.presentation.ui.post.event.FilterChangeEvent;
import com.lorbedor.presentation.ui.post.event.FilterTimeChangeEvent;
import com.lorbedor.presentation.ui.post.event.PostTypeChangeEvent;
import com.lorbedor.presentation.ui.post.event.UpdatePostEvent;
import com.lorbedor.presentation.ui.post.ipresenter.IAllPostPresenter;
import com.lorbedor.presentation.ui.post.model.PostFilter;
import com.lorbedor.presentation.ui.post.view.IAllPostView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import java.util.Calendar;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action0;

// 动态
public class AllPostActivity extends BaseModuleActivity implements IAllPostView, PostFilterListener {

    /**
     * Injected in initInjector and returned by bindPresenter as this screen's presenter.
     */
    @Inject
    IAllPostPresenter mPresenter;

    FloatingActionButton mFabSendVote;
    FloatingActionButton mFabSendPost;

    /**
     * The single filter read and written by every setter below and passed to both fragments; it is
     * public, so other code can reach it.
     */
    public PostFilter mPostFilter = new PostFilter();

    private PostListFragment mPostListFragment;
    private PostFilterContainerFragment mFilterContainerFragment;

    /**
     * Snapshot of mPostFilter taken when the drawer opens; it is compared on close to decide
     * whether to reload.
     */
    private PostFilter mTempFilter;

    @Override
    protected void initInjector() {
        // Registering here pairs with the unregister in onDestroy, so the activity receives bus
        // events such as CreateGroupResultEvent for its whole life.
        DaggerPostComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void onLoadContent() {
        mPostListFragment = Bundler.postListFragment(1, null)
                .mPostFilter(mPostFilter)
                .hasBackground(false)
                .create();
        // commitAllowingStateLoss lets the transaction go through even if state was already saved,
        // at the cost of it not being restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.common_container, mPostListFragment).commitAllowingStateLoss();
        mPostListFragment.setOnFilterClickListener(new PostListFragment.OnFilterClickListener() {
            @Override
            public void onFilterClick() {
                mDrawerLayout.openDrawer(Gravity.END);
            }

            @Override
            public void onTypeChanged(int type) {
                // A type change from the list clears any selected group through setFilterType and
                // notifies filter listeners.
                setFilterType(type);
                MDEventBus.getBus().post(new FilterChangeEvent());
            }
        });

        mFilterContainerFragment = Bundler.postFilterContainerFragment()
                .mPostFilter(mPostFilter)
                .create();
        // The filter fragment goes into the drawer container, so it shows only when the drawer
        // opens at END.
        getSupportFragmentManager().beginTransaction().replace(getDrawerContainerId(), mFilterContainerFragment).commitAllowingStateLoss();
    }

    @Override
    protected void onGuideCreate() {
        // Asks the presenter about projects; showGroupCreateDialog branches on such a flag.
        mPresenter.getHasProject();
    }

    @Override
    protected void initGuideViews() {
        mTvContentGuideTitle.setText(R.string.cooperation_post_guide_title);
        mTvContentGuideSubtitle.setText(R.string.cooperation_post_guide_subtitle);
        mBtnContentGuideCreate.setText(R.string.create_group);
    }

    @Override
    protected Integer getBackgroundColor() {
        return res().getColor(R.color.bg_gray);
    }

    @Override
    protected void initContentView() {

        // a double tap on the toolbar reloads the post list
        RxViewUtil.multiClickDetector(mToolbar, 1000L, 2).compose(this.<Void>bindToDestroyEvent()).subscribe(new SimpleSubscriber<Void>() {
            @Override
            public void onNext(Void aVoid) {
                // The reload reuses the current filter unchanged, and the subscription ends with
                // the activity through bindToDestroyEvent.
                MDEventBus.getBus().post(new UpdatePostEvent(mPostFilter));
            }
        });
        setTitle(R.string.trend);
        mDrawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // Only a real change reloads the list and refreshes the filter icon, so opening
                // and closing the drawer without edits does nothing.
                if (!mPostFilter.checkSame(mTempFilter)) {
                    MDEventBus.getBus().post(new UpdatePostEvent(mPostFilter));
                    invalidateOptionsMenu();
                }
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // A snapshot is taken at each open, so the comparison on close covers only the
                // edits made during that session.
                mTempFilter = mPostFilter.copy();
            }
        });
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_common_container;
    }

    @Override
    public boolean needDrawer() {
        return true;
    }

    @Override
    public boolean hasTabLayout() {
        return false;
    }

    @Override
    public int getMajorColor() {
        return res().getColor(R.color.cooperation_post);
    }

    @Override
    public int getMajorPressedColor() {
        return res().getColor(R.color.cooperation_post_pressed);
    }

    @Override
    public void initFAB() {
        // Both buttons open the same send screen, with different mode values and this activity's
        // class.
        mFabSendVote = makeFAB(R.drawable.btn_vote, R.string.create_vote, new Action0() {
            @Override
            public void call() {
                Bundler.newSendPostActivity(5, null, null, AllPostActivity.class).start(AllPostActivity.this);
            }
        });
        mFabSendPost = makeFAB(R.drawable.btn_post, R.string.create_trend, new Action0() {
            @Override
            public void call() {
                Bundler.newSendPostActivity(1, null, null, AllPostActivity.class).start(AllPostActivity.this);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_post_list, menu);
        MenuItem filterItem = menu.findItem(R.id.action_filter);
        // The icon shows whether a filter is active: the plain icon for a null or default filter,
        // and the finished icon otherwise; invalidateOptionsMenu on drawer close reruns this.
        filterItem.setIcon((mPostFilter == null || mPostFilter.checkIsDefault()) ? R.drawable.btn_filter : R.drawable.btn_filter_finish);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_search:
                Bundler.searchActivity(3).start(this);
                break;
            case R.id.action_filter:
                mDrawerLayout.openDrawer(Gravity.END);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back first lets the open filter drawer step back a page; only when the drawer is closed
        // or gotoPreviousPage returns false does normal back handling run.
        if (mDrawerLayout.isDrawerOpen(Gravity.END) && mFilterContainerFragment != null && mFilterContainerFragment.gotoPreviousPage()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public String getModuleName() {
        return getString(R.string.trend);
    }

    @Override
    public PostFilter getPostFilter() {
        return mPostFilter;
    }

    @Override
    public Calendar getStartDate() {
        return mPostFilter.mStartDate;
    }

    @Override
    public void setStartDate(Calendar calendar) {
        // Date setters post FilterTimeChangeEvent so views showing the time range can update;
        // reloading the list is left to UpdatePostEvent.
        mPostFilter.mStartDate = calendar;
        MDEventBus.getBus().post(new FilterTimeChangeEvent());
    }

    @Override
    public Calendar getEndDate() {
        return mPostFilter.mEndDate;
    }

    @Override
    public void setEndDate(Calendar calendar) {
        mPostFilter.mEndDate = calendar;
        MDEventBus.getBus().post(new FilterTimeChangeEvent());
    }

    @Override
    public void setType(int type) {
        // Type changes get their own PostTypeChangeEvent, separate from group and time changes.
        mPostFilter.mType = type;
        MDEventBus.getBus().post(new PostTypeChangeEvent());
    }

    @Override
    public int getType() {
        return mPostFilter.mType;
    }

    @Override
    public PostGroupVM getSelectedPostGroup() {
        return mPostFilter.mSelectedGroupVM;
    }

    @Override
    public void setSelectedPostGroup(PostGroupVM postGroupVM) {
        mPostFilter.mSelectedGroupVM = postGroupVM;
        // Choosing a group sets mFilterType to 5 and clearing it sets -1, which keeps the two
        // fields consistent.
        if (postGroupVM == null) {
            mPostFilter.mFilterType = -1;
        } else {
            mPostFilter.mFilterType = 5;
        }
        MDEventBus.getBus().post(new FilterChangeEvent());
    }

    @Override
    public int getFilterType() {
        return mPostFilter.mFilterType;
    }

    @Override
    public void setFilterType(int filterType) {
        // Picking a filter type drops any selected group, so this setter never keeps a type and a
        // group together.
        mPostFilter.mSelectedGroupVM = null;
        mPostFilter.mFilterType = filterType;
        MDEventBus.getBus().post(new FilterChangeEvent());
    }

    @Override
    public void clearAllFilter() {
        // Resets the group, filter type, post type and dates, posting one event per area:
        // PostTypeChangeEvent through setType, then FilterChangeEvent, then FilterTimeChangeEvent.
        mPostFilter.mSelectedGroupVM = null;
        mPostFilter.mFilterType = -1;
        setType(-1);
        MDEventBus.getBus().post(new FilterChangeEvent());
        mPostFilter.mStartDate = null;
        mPostFilter.mEndDate = null;
        MDEventBus.getBus().post(new FilterTimeChangeEvent());
    }

    @Override
    public void confirm() {
        // Closing the drawer triggers onDrawerClosed, which posts UpdatePostEvent if the filter
        // differs from the snapshot.
        mDrawerLayout.closeDrawer(Gravity.END);
    }

    @Override
    public String getSPKey() {
        return "onboard_group_created";
    }

    @Override
    public int getCardType() {
        return 4;
    }

    @Override
    public int getHeaderImage() {
        return R.drawable.cooperation_card_post;
    }

    @Override
    public void showGroupCreateDialog(Boolean hasProject) {
        // hasProject is unboxed here, so it must not be null. Without projects, the group screen
        // opens directly with true; with projects, the user picks from the create_group array.
        if (hasProject) {
            final String[] menuRes = res().getStringArray(R.array.create_group);
            new MaterialDialog.Builder(AllPostActivity.this)
                    .adapter(new DialogListAdapter(AllPostActivity.this, menuRes.length) {
                        @Override
                        public void setText(int position, TextView textView) {
                            textView.setText(menuRes[position]);
                        }
                    }, new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            // Position 0 passes false and position 1 passes true; any other
                            // position only cancels the dialog.
                            switch (which) {
                                case 0:
                                    Bundler.groupCreateActivity(false).start(AllPostActivity.this);
                                    break;
                                case 1:
                                    Bundler.groupCreateActivity(true).start(AllPostActivity.this);
                                    break;
                            }
                            dialog.cancel();
                        }
                    }).show();
        } else {
            Bundler.groupCreateActivity(true).start(AllPostActivity.this);
        }
    }

    @Subscribe
    public void onGroupCreated(CreateGroupResultEvent event) {
        // A group created elsewhere ends the guide state for this screen.
        exitGuide();
    }

    @Override
    protected void onDestroy() {
        // Unregistering here matches the registration made in initInjector.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

}

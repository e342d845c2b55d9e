/*
 * Runs a search screen whose behaviour is chosen by the integer argument mType. Mode 0 shows mixed
 * sections through SearchAllTypeAdapter, mode 1 uses that same adapter for the address book, and
 * every other mode lists one kind of result in SearchSingleTypeAdapter. Keywords reach the
 * injected ISearchPresenter in three ways: after a one-second pause in typing, on the keyboard
 * search action, or on pull-to-refresh. The presenter answers through the ISearchView callbacks,
 * which switch between the start panel, the empty view and the result list. Contacts and apps
 * arrive in their own callbacks, are held in two lists and are merged into every mixed result. A
 * right-hand drawer lists companies to filter by, and closing it makes the presenter reload with
 * the chosen company.
 */
package com.lorbedor.presentation.ui.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.jakewharton.rxbinding.support.v7.widget.RxRecyclerView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.app.views.RecyclerViewDivider;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.chat.MsgEntity;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionInnerMsgEntity;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.local.chat.SessionUser;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.search.GlobalSearch;
import com.lorbedor.domain.viewdata.company.vm.CompanyVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.search.adapter.SearchAllTypeAdapter;
import com.lorbedor.presentation.ui.search.adapter.SearchSingleTypeAdapter;
import com.lorbedor.presentation.ui.search.component.DaggerSearchComponent;
import com.lorbedor.presentation.ui.search.presenter.ISearchPresenter;
import com.lorbedor.presentation.ui.search.view.ISearchView;
import com.lorbedor.presentation.ui.search.viewholder.ActionListener;
import com.lorbedor.presentation.ui.task.adapter.CompanyFilterListAdapter;
import com.lorbedor.presentation.ui.task.event.EventTaskSelectWorkingWithMe;
import com.lorbedor.presentation.ui.task.viewholder.CompanyFilterViewHolder;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

@RequireBundler
public class SearchActivity extends BaseActivityV2 implements ISearchView {

    /**
     * Package-private rather than private because SearchActivity$$ViewBinder writes these fields
     * directly in bind and nulls them in unbind.
     */
    RecyclerView mRecyclerView;
    RefreshLayout mRefreshLayout;
    RecyclerView mRvFilter;
    DrawerLayout mDl;
    ImageView mIvFilter;
    ImageView mIvAddressBook;
    ImageView mIvPost;
    ImageView mIvTask;
    ImageView mIvKnowledge;
    LinearLayout mLlInit;
    LinearLayout mLlNoData;
    LinearLayout mLlData;
    RelativeLayout mRlTaskStar;
    RelativeLayout mRlTaskColleague;
    LinearLayout mLlInitTask;
    LinearLayout mLlInitPicFile;
    ImageView mIvFile;
    ImageView mIvPic;
    ImageView mIvChatHistroy;
    ImageView mIvApp;
    ImageView mIvTaskStar;
    ImageView mIvTaskColleague;
    View mShadowView;
    TextView mTvTitle;
    TextView mTvCompany;
    View mTabShadow;
    ImageView mIvBack;
    EditText mEtSearch;
    ImageView mIvClearSearch;

    /**
     * Injected by the Dagger component in initInjector; refreshFilterButton still guards against
     * it being null.
     */
    @Inject
    ISearchPresenter mPresenter;

    /**
     * Starting company filter, handed to the presenter in initData. Nested screens opened from
     * here get the presenter's current company id, which can differ after a filter change.
     */
    @Arg(optional = true)
    String mSelectedCompanyId;

    /**
     * Selects the mode: 0 mixed, 1 address book, 2 groups, 3 posts, 4 tasks, 5 knowledge, 6 chat
     * history, 7 apps, and -2 a contact-only list opened by the contacts section's load-more. The
     * numbers match the hints in initSearchView and the casts in onItemClick.
     */
    @Arg(optional = true)
    int mType = 0;

    /**
     * Current query. It starts from the argument and is overwritten on every search, so refresh,
     * re-search and syncSuccess reuse the last text.
     */
    @Arg(optional = true)
    String mKeywords;

    /**
     * Takes effect only together with mType 4, where it shows the task shortcut panel (starred and
     * colleague tasks) before the first result.
     */
    @Arg(optional = true)
    boolean mShowTaskInitView;

    /**
     * Forwarded unchanged to the presenter in setView. The task shortcut in initClick opens its
     * search with this set to true.
     */
    @Arg(optional = true)
    boolean mUserRelateTaskApi;

    /**
     * 查询通讯录前，先同步通讯录
     */
    @Arg(optional = true)
    boolean mSyncFirst;

    /**
     * Shared with the scroll listener, which asks it for the last visible position to decide when
     * to load the next page.
     */
    private LinearLayoutManager mLayoutManager;
    private SearchAllTypeAdapter mAllTypeAdapter;
    private SearchSingleTypeAdapter mSingleTypeAdapter;
    private CompanyFilterListAdapter mCompanyFilterListAdapter;

    /**
     * Local contact results held between callbacks. They are copied into each GlobalSearch shown
     * in the mixed list, so a later network result does not drop them.
     */
    private List<Contact> mContactList = new ArrayList<>();
    /**
     * Local app results, held and merged the same way as mContactList.
     */
    private List<HomeApp> mAppsList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects the layout's views to the fields above through SearchActivity$$ViewBinder. The
        // returned unbinder is not kept.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_v2;
    }

    @Override
    protected void initInjector() {
        DaggerSearchComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Fills the @Arg fields (mType, mKeywords and the rest) after Dagger injection, so the
        // presenter and the arguments both exist once this method returns.
        Bundler.inject(this);
        // Needed for onEventTaskSelectWorkingWithMe to receive events. It is matched by the
        // unregister in onDestroy, which runs before super.onDestroy.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    /**
     * Wires every view once: focus and keyboard, filter visibility, the adapter chosen by mType,
     * click handlers, search triggers, and the drawer, refresh and scroll listeners.
     */
    @Override
    protected void setView() {
        mEtSearch.requestFocus();
        // Posted so the keyboard request runs on a later pass of the main thread, after the focus
        // change above has been handled.
        mEtSearch.post(new Runnable() {
            @Override
            public void run() {
                KeyBoardUtils.showKeyboard(mEtSearch);
            }
        });
        mPresenter.setUserRelateTaskApi(mUserRelateTaskApi);
        // The filter button is hidden for mixed mode 0 and, just below, for chat history mode 6;
        // the remaining modes show it.
        mIvFilter.setVisibility(mType == 0 ? View.GONE : View.VISIBLE);
        // 隐藏筛选
        if (mType == 6) {
            mIvFilter.setVisibility(View.GONE);
        }
        // Pull-to-refresh stays off until showDataView enables it, so nothing can be refreshed
        // before the first result.
        mRefreshLayout.setEnabled(false);
        initFilterView();
        // Runs before any data has arrived, so the drawer starts locked closed unless the
        // presenter already reports request data.
        refreshFilterButton();
        initSearchView();
        // Start panels: mode 0 shows the shortcut grid and mode 4 may show the task panel.
        // hideInitView removes both once any result arrives.
        mLlInit.setVisibility(mType == 0 ? View.VISIBLE : View.GONE);
        mLlInitPicFile.setVisibility(View.GONE);
        mLlInitTask.setVisibility(mType == 4 && mShowTaskInitView ? View.VISIBLE : View.GONE);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Modes 0 and 1 share the sectioned adapter; all other modes get the single-type adapter.
        // Later code depends on this split: the scroll listener and searchNewDataError each touch
        // only the adapter that exists.
        if (mType == 0 || mType == 1) {
            mAllTypeAdapter = new SearchAllTypeAdapter();
            mRecyclerView.setAdapter(mAllTypeAdapter);
            mAllTypeAdapter.setActionListener(new SearchAllTypeAdapter.ActionListener() {
                @Override
                public void onAppClick(HomeApp app) {
                    goToAppDetail(app);
                }

                @Override
                public void onUserClick(Contact contact) {
                    gotoContact(contact);
                }

                @Override
                public void onGroupClick(GlobalSearch.GroupsWrapperEntity.GroupsEntity group) {
                    gotoGroup(group);
                }

                @Override
                public void onPostClick(GlobalSearch.PostsWrapperEntity.PostsEntity post) {
                    gotoPost(post);
                }

                @Override
                public void onTaskClick(GlobalSearch.TasksWrapperEntity.TasksEntity task) {
                    gotoTask(task);
                }

                @Override
                public void onKCClick(GlobalSearch.KcnodesWrapperEntity.KcnodesEntity kc) {
                    gotoKC(kc);
                }

                @Override
                public void onChatClick(GlobalSearch.ChatWrapperEntity.SearchChatMsgEntity chatMsgEntity) {
                    goToChat(chatMsgEntity);
                }

                // Opens a new search for one section with the same company and keywords. Section
                // type 1 (contacts) is mapped to -2, so the new screen lists contacts in the
                // single-type adapter; other section types pass through unchanged, e.g. 3 opens a
                // post-only search.
                @Override
                public void onLoadMore(int type) {
                    Bundler.searchActivity(type == 1 ? -2 : type)
                            .mSelectedCompanyId(mPresenter.getCompanyId())
                            .mKeywords(mPresenter.getKeywords()).start(SearchActivity.this);
                }

                @Override
                public void onReSearch() {
                    // Sets the network part to status 1, the same value the contact and app
                    // callbacks set, then asks the presenter for network results again and stops
                    // the spinner.
                    mAllTypeAdapter.setNetDataStatus(1);
                    mAllTypeAdapter.notifyDataSetChanged();
                    mPresenter.searchNetData();
                    mRefreshLayout.postRefreshing(false);
                }

                @Override
                public void onSyncAddressBook() {
                    // This adapter exists only in modes 0 and 1, where this opens a contact search
                    // that syncs first (see gotoContactPage).
                    if (mType == 0 || mType == 1) {
                        gotoContactPage();
                    } else {
                        mPresenter.syncAddressBook();
                    }
                }
            });
        } else {
            // Built for mType so it lays out that mode's rows, including the sync row that
            // onItemClick checks by view type.
            mSingleTypeAdapter = new SearchSingleTypeAdapter(mType);
            mRecyclerView.setAdapter(mSingleTypeAdapter);
            mSingleTypeAdapter.setActionListener(new ActionListener() {

                @Override
                public void onItemClick(int position) {
                    // Each mode holds a different item type, so the cast follows mType. A mode
                    // with no case here ignores the click.
                    switch (mType) {
                        case 2:
                            GlobalSearch.GroupsWrapperEntity.GroupsEntity group =
                                    (GlobalSearch.GroupsWrapperEntity.GroupsEntity) mSingleTypeAdapter.getItem(position);
                            gotoGroup(group);
                            break;
                        case 3:
                            GlobalSearch.PostsWrapperEntity.PostsEntity post =
                                    (GlobalSearch.PostsWrapperEntity.PostsEntity) mSingleTypeAdapter.getItem(position);
                            gotoPost(post);
                            break;
                        case 4:
                            GlobalSearch.TasksWrapperEntity.TasksEntity task =
                                    (GlobalSearch.TasksWrapperEntity.TasksEntity) mSingleTypeAdapter.getItem(position);
                            gotoTask(task);
                            break;
                        case 5:
                            GlobalSearch.KcnodesWrapperEntity.KcnodesEntity kc =
                                    (GlobalSearch.KcnodesWrapperEntity.KcnodesEntity) mSingleTypeAdapter.getItem(position);
                            gotoKC(kc);
                            break;
                        case 6:
                            GlobalSearch.ChatWrapperEntity.SearchChatMsgEntity chatMsgEntity = (GlobalSearch.ChatWrapperEntity.SearchChatMsgEntity) mSingleTypeAdapter.getItem(position);
                            goToChat(chatMsgEntity);
                            break;
                        case 7:
                            HomeApp app = (HomeApp) mSingleTypeAdapter.getItem(position);
                            goToAppDetail(app);
                            break;
                        case 1:
                        case -2:
                            // View type TYPE_SYNC_ADDRESSBOOK is the "sync address book" row, not
                            // a contact, so its position has no Contact item to cast.
                            if (mSingleTypeAdapter.getItemViewType(position) == SearchSingleTypeAdapter.TYPE_SYNC_ADDRESSBOOK) {
                                mPresenter.syncAddressBook();
                            } else {
                                gotoContact((Contact) mSingleTypeAdapter.getItem(position));
                            }
                            break;
                        default:

                    }
                }
            });
        }
        initClick();
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled, and empty text is ignored. With
                // mSyncFirst, the address book is synced instead, and syncSuccess later runs the
                // search with the saved mKeywords.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String s = mEtSearch.getText().toString();
                    if (s.length() < 1) {
                        return false;
                    }
                    mKeywords = s.toString();
                    if (mSyncFirst) {
                        mPresenter.syncAddressBook();
                    } else {
                        mPresenter.search(mKeywords);
                    }
                }
                // Returns false in every case, so the editor's default handling of the action
                // still runs.
                return false;
            }
        });
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is visible only while the field holds text.
                if (TextUtils.isEmpty(s.toString())) {
                    mIvClearSearch.setVisibility(View.GONE);
                } else {
                    mIvClearSearch.setVisibility(View.VISIBLE);
                }
            }
        });
        // Opening the drawer hides the keyboard. Closing it, including the close done after a
        // company is picked in initFilterView, makes the presenter reload with the current company
        // filter.
        mDl.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                KeyBoardUtils.hideKeyboard(drawerView);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                mPresenter.refreshDataByFilter();
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        // Pull-to-refresh repeats the last query held in mKeywords.
        RxSwipeRefreshLayout.refreshes(mRefreshLayout).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.search(mKeywords);
            }
        });
        RxRecyclerView.scrollStateChanges(mRecyclerView).subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                // In single-type modes, a scroll state change with the last item visible asks for
                // the next page. Example: with 20 items, last visible position 19 equals 20 - 1,
                // so getMoreData runs. The keyboard is hidden on every scroll change in all modes.
                if (mType != 0 && mType != 1 && mLayoutManager.findLastVisibleItemPosition() == mSingleTypeAdapter.getItemCount() - 1) {
                    mPresenter.getMoreData();
                }
                KeyBoardUtils.hideKeyboard(mRecyclerView);
            }
        });
        // Touches on the refresh area hide the keyboard; returning false lets the touch carry on
        // to the list.
        mRefreshLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyBoardUtils.hideKeyboard(v);
                return false;
            }
        });
    }

    private void goToAppDetail(HomeApp app) {
        Bundler.appDetailActivity(app).start(this);
    }

    /**
     * Turns a chat search hit into a Session and SessionMsgEntity and opens the chat history
     * timeline with them.
     */
    private void goToChat(GlobalSearch.ChatWrapperEntity.SearchChatMsgEntity chatMsgEntity) {
        SessionUser sessionUserFrom = chatMsgEntity.from;
        SessionUser sessionUserTo = chatMsgEntity.to;
        SessionUser sessionUser = null;
        // The from id is dereferenced without a check, so a search hit with a null from or
        // a null from.id fails here.
        if (!sessionUserFrom.id.equals(mPresenter.getCurUser().contactId)) {
            if (sessionUserTo == null) {
                sessionUserTo = new SessionUser();
                sessionUserTo.avatar = mPresenter.getCurUser().avatar;
                sessionUserTo.name = mPresenter.getCurUser().fullName;
                sessionUserTo.id = mPresenter.getCurUser().contactId;
            }
            sessionUser = sessionUserFrom;
        }
        if (sessionUserTo != null && !sessionUserTo.id.equals(mPresenter.getCurUser().contactId)) {
            sessionUser = sessionUserTo;
        }
        Session session = new Session();
        SessionMsgEntity sessionMsgEntity = new SessionMsgEntity();
        session.type = chatMsgEntity.messageType;
        // Type 1 builds the session around the chosen peer, and type 2 builds it around the
        // sender. Any other type leaves the session with only its type set and the message entity
        // untouched.
        if (chatMsgEntity.messageType == 1) {

            session.avatar = sessionUser.avatar;
            session.id = sessionUser.id;
            session.name = sessionUser.name;

            SessionInnerMsgEntity sessionInnerMsgEntity = new SessionInnerMsgEntity();
            sessionInnerMsgEntity.from = sessionUserFrom;
            sessionInnerMsgEntity.to = sessionUserTo;
            sessionInnerMsgEntity.time = chatMsgEntity.time;

            MsgEntity msgEntity = new MsgEntity();
            msgEntity.con = chatMsgEntity.message;
            msgEntity.id = chatMsgEntity.id;

            // The hit's id serves as id, autoId and inner message id alike, and sessionId is the
            // peer's id.
            sessionMsgEntity.id = chatMsgEntity.id;
            sessionMsgEntity.autoId = chatMsgEntity.id;
            sessionMsgEntity.msg = msgEntity;
            sessionMsgEntity.sessionId = sessionUser.id;
            sessionMsgEntity.time = chatMsgEntity.time;
        } else if (chatMsgEntity.messageType == 2) {
            session.id = sessionUserFrom.id;
            session.name = sessionUserFrom.name;
            session.avatar = sessionUserFrom.avatar;

            SessionInnerMsgEntity sessionInnerMsgEntity = new SessionInnerMsgEntity();
            sessionInnerMsgEntity.from = sessionUserFrom;
            sessionInnerMsgEntity.to = sessionUserTo;
            sessionInnerMsgEntity.time = chatMsgEntity.time;

            MsgEntity msgEntity = new MsgEntity();
            msgEntity.con = chatMsgEntity.message;
            msgEntity.id = chatMsgEntity.id;

            sessionMsgEntity.id = chatMsgEntity.id;
            sessionMsgEntity.autoId = chatMsgEntity.id;
            sessionMsgEntity.msg = msgEntity;
            // For type 2 the session id and sessionId both come from the sender, not from the
            // chosen peer.
            sessionMsgEntity.sessionId = sessionUserFrom.id;
            sessionMsgEntity.time = chatMsgEntity.time;
        }
        Bundler.chatHistoryTimelineActivity(session,sessionMsgEntity).mIsFromSearch(true).start(this);
    }

    private void initClick() {
        // Each shortcut opens a new SearchActivity for one mode, carrying the presenter's current
        // company id rather than the original argument.
        RxViewUtil.clicks(mIvFilter).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mDl.openDrawer(Gravity.RIGHT);
            }
        });

        RxViewUtil.clicks(mIvAddressBook).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.searchActivity(1).mSelectedCompanyId(mPresenter.getCompanyId()).start(SearchActivity.this);
            }
        });
        RxViewUtil.clicks(mIvPost).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.searchActivity(3).mSelectedCompanyId(mPresenter.getCompanyId()).start(SearchActivity.this);
            }
        });
        RxViewUtil.clicks(mIvTask).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The task shortcut is the only one that also passes mUserRelateTaskApi.
                Bundler.searchActivity(4).mSelectedCompanyId(mPresenter.getCompanyId()).mUserRelateTaskApi(true).start(SearchActivity.this);
            }
        });
        RxViewUtil.clicks(mIvKnowledge).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.searchActivity(5).mSelectedCompanyId(mPresenter.getCompanyId()).start(SearchActivity.this);
            }
        });
        RxViewUtil.clicks(mIvChatHistroy).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.searchActivity(6).mSelectedCompanyId(mPresenter.getCompanyId()).start(SearchActivity.this);
            }
        });
        RxViewUtil.clicks(mRlTaskStar).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.starTaskListActivity().start(SearchActivity.this);
                // The starred-task shortcut is the only one that also closes this screen after
                // starting the next.
                finishView();
            }
        });
        RxViewUtil.clicks(mRlTaskColleague).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Passing this class lets onEventTaskSelectWorkingWithMe accept only the selection
                // made for this screen.
                Bundler.selectWorkingMemberActivity(SearchActivity.class).start(SearchActivity.this);
            }
        });
        RxViewUtil.clicks(mIvFile).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The file shortcut and the picture shortcut below both open the knowledge search,
                // mode 5.
                Bundler.searchActivity(5).mSelectedCompanyId(mPresenter.getCompanyId()).start(SearchActivity.this);
            }
        });
        RxViewUtil.clicks(mIvPic).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.searchActivity(5).mSelectedCompanyId(mPresenter.getCompanyId()).start(SearchActivity.this);
            }
        });
        RxViewUtil.clicks(mIvApp).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.searchActivity(7).mSelectedCompanyId(mPresenter.getCompanyId()).start(SearchActivity.this);
            }
        });
        RxViewUtil.clicks(mIvClearSearch).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mEtSearch.setText("");
            }
        });
        // Searches one second after typing stops. bindToDestroyEvent ends the stream when the
        // screen is destroyed, and observeOn moves handling back to the main thread, since
        // debounce emits from its timer scheduler.
        RxTextView.textChangeEvents(mEtSearch)
                .compose(bindToDestroyEvent())
                .debounce(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<TextViewTextChangeEvent>() {
                    @Override
                    public void call(TextViewTextChangeEvent event) {
                        if (event.text().length() >= 0) {
                            // Every settled text, including an emptied field, is stored in
                            // mKeywords and sent to the presenter.
                            mKeywords = event.text().toString();
                            mPresenter.search(mKeywords);
                        }
                    }
                });
        RxViewUtil.clicks(mIvBack).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finishView();
            }
        });
    }

    @Override
    public void gotoContactPage() {
        // Opens the address book search with mSyncFirst set, so that screen syncs before its first
        // keyboard search. Company and keywords come from the presenter.
        Bundler.searchActivity(1)
                .mSelectedCompanyId(mPresenter.getCompanyId())
                .mKeywords(mPresenter.getKeywords())
                .mSyncFirst(true)
                .start(this);
    }

    private void initFilterView() {
        mCompanyFilterListAdapter = new CompanyFilterListAdapter();
        mRvFilter.setLayoutManager(new LinearLayoutManager(this));
        mRvFilter.setAdapter(mCompanyFilterListAdapter);
        mRvFilter.addItemDecoration(RecyclerViewDivider.getDefaultDivider(this));
        mCompanyFilterListAdapter.setOnCheckedListener(new CompanyFilterViewHolder.OnCheckedListener() {
            @Override
            public void onChecked(int position, boolean isChecked) {
                // Checking a company makes it the only selected one and sets it as the presenter's
                // company. Example: with three companies, checking position 2 selects index 2 and
                // clears 0 and 1. Unchecking clears that item and gives the presenter an empty
                // company id. Both paths close the drawer, whose listener then reloads the data.
                if (isChecked) {
                    for (int i = 0; i < mCompanyFilterListAdapter.getItemCount(); i++) {
                        CompanyVM company = mCompanyFilterListAdapter.getItem(i);
                        if (position == i) {
                            company.setSelected(true);
                            mPresenter.setCompanyId(company.getData().companyId);
                        } else {
                            company.setSelected(false);
                        }
                    }
                } else {
                    mCompanyFilterListAdapter.getItem(position).setSelected(false);
                    mPresenter.setCompanyId("");
                }
                mCompanyFilterListAdapter.notifyDataSetChanged();
                mDl.closeDrawer(Gravity.RIGHT);
                setFilterImageColor();
            }
        });
    }

    /**
     * Colours the filter icon blue when any company is selected and gray when none is, by counting
     * the selected items in the adapter's data.
     */
    private void setFilterImageColor() {
        int checkedCount = 0;
        for (CompanyVM companyVM : mCompanyFilterListAdapter.getData()) {
            if (companyVM.isSelected()) {
                checkedCount++;
            }
        }
        ImageUtil.changeImageColor(mIvFilter, checkedCount > 0 ? getResources().getColor(R.color.blue_lorbedor) : getResources().getColor(R.color.text_gray_3));
    }

    private void initSearchView() {
        try {
            // Picks the hint for the current mode. Modes with no case, including 0 and -2, get the
            // general search hint, and an exception is logged and leaves the hint unchanged.
            switch (mType) {
                case 1:
                    mEtSearch.setHint(R.string.search_address_book);
                    break;
                case 2:
                    mEtSearch.setHint(R.string.search_group);
                    break;
                case 3:
                    mEtSearch.setHint(R.string.search_post);
                    break;
                case 4:
                    mEtSearch.setHint(R.string.search_task);
                    break;
                case 5:
                    mEtSearch.setHint(R.string.search_knowledge);
                    break;
                case 6:
                    mEtSearch.setHint(R.string.search_chat_histroy);
                    break;
                case 7:
                    mEtSearch.setHint(R.string.search_apps);
                    break;
                default:
                    mEtSearch.setHint(R.string.global_search);
            }
        } catch (Exception e) {
            L.e(e);
        }
    }

    @Override
    protected final boolean hasToolbar() {
        return false;
    }

    @Override
    protected final void setStatusBar() {
        // The status bar is coloured white through the drawer layout.
        StatusBarUtils.setColorForDrawerLayout(SearchActivity.this, mDl, util().res().getColor(R.color.white));
    }

    @Override
    protected void initData() {
        // The presenter gets company and mode before initFilter builds the filter list. Once
        // initClick has subscribed to the text stream, putting mKeywords into the field feeds that
        // debounced stream, so passed-in keywords start a search without typing.
        mPresenter.setCompanyId(mSelectedCompanyId);
        mPresenter.setType(mType);
        mPresenter.initFilter();
        mEtSearch.setText(mKeywords);
    }

    @Override
    public final void showLoading() {
        mRefreshLayout.postRefreshing(true);
    }

    @Override
    public final void hideLoading() {
        mRefreshLayout.postRefreshing(false);
    }

    /**
     * showDataView enables pull-to-refresh and showEmptyView disables it, so refresh is possible
     * only while results are shown.
     */
    private void showDataView() {
        mLlData.setVisibility(View.VISIBLE);
        mRefreshLayout.setEnabled(true);
    }

    private void hideDataView() {
        mLlData.setVisibility(View.GONE);
    }

    private void showEmptyView() {
        mLlNoData.setVisibility(View.VISIBLE);
        mRefreshLayout.setEnabled(false);
    }

    private void hideEmptyView() {
        mLlNoData.setVisibility(View.GONE);
    }

    @Override
    public void renderFilter(List<CompanyVM> list) {
        mCompanyFilterListAdapter.setData(list);
    }

    @Override
    public void updateContactData(List<Contact> contacts) {
        // Copied into the held list rather than keeping the caller's list, so the clear() on the
        // next call never touches the caller's data.
        mContactList.clear();
        mContactList.addAll(contacts);
        // In any mode but 0, an empty list shows the empty view. Otherwise the contacts are merged
        // with the held apps: mode -2 lists contacts alone, mode 0 fills the mixed adapter with
        // status 1, and other modes only change visibility here.
        if(mContactList.size() <= 0 && mType != 0) {
            showEmptyView();
            hideDataView();
        } else {
            hideInitView();
            hideEmptyView();
            showDataView();
            GlobalSearch globalSearch = new GlobalSearch();
            globalSearch.mContacts = mContactList;
            globalSearch.mApps = mAppsList;
            if (mType == -2) {
                mSingleTypeAdapter.setData(mContactList);
            } else if(mType == 0) {
                mAllTypeAdapter.setData(globalSearch);
                mAllTypeAdapter.setNetDataStatus(1);
            }
        }
    }

    @Override
    public void updateAppsData(List<HomeApp> apps) {
        // Stops the spinner first and treats a null list as no apps. After that it mirrors
        // updateContactData: mode 7 lists apps alone, and every other mode with data refills the
        // sectioned adapter with the apps and the held contacts.
        mRefreshLayout.postRefreshing(false);
        if(apps == null) apps = new ArrayList<>();
        mAppsList.clear();
        mAppsList.addAll(apps);
        if(mAppsList.size() <= 0 && mType != 0) {
            showEmptyView();
            hideDataView();
        } else {
            hideInitView();
            hideEmptyView();
            showDataView();
            GlobalSearch globalSearch = new GlobalSearch();
            globalSearch.mApps = mAppsList;
            globalSearch.mContacts = mContactList;
            if (mType == 7) {
                mSingleTypeAdapter.setData(mAppsList);
            } else {
                mAllTypeAdapter.setData(globalSearch);
                mAllTypeAdapter.setNetDataStatus(1);
            }
        }
    }

    @Override
    public void searchNewDataError() {
        // Only the sectioned adapter has a network error state, so single-type screens return
        // here. Status 2 and the current keyword are handed to it before it redraws.
        if (mAllTypeAdapter == null) return;
        mAllTypeAdapter.setNetDataStatus(2);
        mAllTypeAdapter.setSearchKeyword(mKeywords);
        mAllTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideKeyboard() {
        mEtSearch.clearFocus();
    }

    @Override
    public void syncSuccess() {
        // The single-type adapter drops its sync row, and the saved keywords are searched again.
        if (mSingleTypeAdapter != null) {
            mSingleTypeAdapter.setShowSyncAddressBook(false);
        }
        mPresenter.search(mKeywords);
    }

    @Override
    public void gotoContact(Contact contact) {
        Bundler.contactDetailActivity(contact.contactId)
                .start(SearchActivity.this);
    }

    @Override
    public void gotoGroup(GlobalSearch.GroupsWrapperEntity.GroupsEntity groupsEntity) {
        Bundler.groupDetailActivity(groupsEntity.groupId).start(SearchActivity.this);
    }

    @Override
    public void gotoPost(GlobalSearch.PostsWrapperEntity.PostsEntity postsEntity) {
        Bundler.postDetailActivity(postsEntity.postId)
                .start(SearchActivity.this);
    }

    @Override
    public void gotoTask(GlobalSearch.TasksWrapperEntity.TasksEntity tasksEntity) {
        Bundler.newTaskDetailCheckListActivity(tasksEntity.taskId).start(SearchActivity.this);
    }

    @Override
    public void gotoKC(GlobalSearch.KcnodesWrapperEntity.KcnodesEntity kcnodesEntity) {
        // Kc type 1 opens a node list rooted at this node, with edit rights taken from
        // node.can_edit. Type 2 previews it as an image or a file, and other types do nothing.
        Node node = Node.fromSearch(kcnodesEntity);
        switch (kcnodesEntity.type) {
            case 1:
                Bundler.nodeListActivity(0)
                        .rootNode(node)
                        .editable(node.can_edit)
                        .start(SearchActivity.this);
                break;
            case 2:
                if (node.isPicture()) {
                    PreviewUtil.previewImageForKC(this, node);
                } else {
                    PreviewUtil.previewFileForKC(this, node);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void renderAllData(GlobalSearch globalSearch) {
        hideInitView();
        // The network result's contacts and apps are replaced by the held lists before the empty
        // check, so the mixed list shows local hits even when the network returned none. Status 0
        // is set here, unlike the 1 set by the local-data callbacks.
        if (mContactList != null) {
            globalSearch.mContacts = mContactList;
        }
        if (mAppsList != null) {
            globalSearch.mApps = mAppsList;
        }
        if (globalSearch.isEmpty()) {
            showEmptyView();
            hideDataView();
        } else {
            hideEmptyView();
            showDataView();
            mAllTypeAdapter.setData(globalSearch);
            mAllTypeAdapter.setNetDataStatus(0);
        }

    }

    @Override
    public void renderSingleData(List list) {
        // Any result, even an empty one, removes the start panels.
        hideInitView();
        if (list.size() == 0) {
            showEmptyView();
            hideDataView();
        } else {
            hideEmptyView();
            showDataView();
            mSingleTypeAdapter.setData(list);
        }
    }

    private void hideInitView() {
        mLlInit.setVisibility(View.GONE);
        mLlInitTask.setVisibility(View.GONE);
    }

    @Override
    public void addSingleData(List list) {
        // Appends to the single-type list with no visibility changes, so it relies on a mode that
        // has that adapter.
        mSingleTypeAdapter.addData(list);
    }

    @Override
    @Subscribe
    public void onEventTaskSelectWorkingWithMe(EventTaskSelectWorkingWithMe event) {
        // Events addressed to another screen are ignored; the selection started from
        // mRlTaskColleague carries this class.
        if (!event.check(SearchActivity.class)) {
            return;
        }
        Bundler.colleagueTaskListActivity(event.mCompany, event.mContact)
                .isSubordinate(event.isSubordinate)
                .start(SearchActivity.this);
    }

    @Override
    public boolean isRefreshing() {
        // Reads the refresh layout's current state directly, while setRefreshing posts its change
        // like showLoading does.
        return mRefreshLayout.isRefreshing();
    }

    @Override
    public void setRefreshing(boolean b) {
        mRefreshLayout.postRefreshing(b);
    }

    @Override
    public void refreshFilterButton() {
        // The filter button and the drawer work only once the presenter reports request data.
        // Until then the drawer is locked closed, so it cannot be swiped open either.
        boolean enabled = mPresenter != null && mPresenter.hasRequestData();
        mIvFilter.setEnabled(enabled);
        mDl.setDrawerLockMode(enabled ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

}

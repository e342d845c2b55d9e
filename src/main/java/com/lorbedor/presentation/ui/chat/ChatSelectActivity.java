/*
 * Lets the user pick one or more chat sessions as the target of a share or a file dispatch. It
 * then hands that choice to the presenter or posts it back as an event. Sessions load through the
 * base load-more list. In single-choice mode a tap sends at once; multi-choice mode, entered from
 * the menu, collects up to SELECT_MAX_COUNT sessions in mSelectSessionList, shown in a horizontal
 * strip with a counting confirm button. Contact and group pickers return results over the event
 * bus, and these merge into that same list. Search text goes through a debounced subject into the
 * presenter's search word and a list refresh, and mFromSourceType picks which dialog and presenter
 * send call follow a selection.
 */
package com.lorbedor.presentation.ui.chat;

import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.chat.vm.SessionVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.GroupSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.base.listener.ISearchCallback;
import com.lorbedor.presentation.ui.base.listener.OnItemClickListener;
import com.lorbedor.presentation.ui.base.viewholder.ChatOnlyAvatarViewHolder;
import com.lorbedor.presentation.ui.chat.adapter.SelectChatAdapter;
import com.lorbedor.presentation.ui.chat.adapteritem.ChatListSelectAdapterItem;
import com.lorbedor.presentation.ui.chat.component.DaggerChatComponent;
import com.lorbedor.presentation.ui.chat.event.EventChatSelectResult;
import com.lorbedor.presentation.ui.chat.model.ChatShareEntity;
import com.lorbedor.presentation.ui.chat.presenter.IChatSelectPresenter;
import com.lorbedor.presentation.ui.chat.view.IChatSelectView;
import com.lorbedor.presentation.ui.dispatch.FileDispatchDialog;
import com.lorbedor.presentation.ui.dispatch.event.EventFileDispatch;
import com.lorbedor.presentation.ui.share.ShareToChatDialog;
import com.lorbedor.presentation.ui.share.event.ShareSuccessEvent;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

import in.workarounds.bundler.Bundler;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

public class ChatSelectActivity extends BaseLoadMoreActivity<SessionVM> implements IChatSelectView,
        ISearchCallback{
    /**
     * Upper bound on the multi-choice selection; the row tap handler refuses to go past it, and
     * each picker launch passes the room left as its own limit.
     */
    public final static int SELECT_MAX_COUNT = 10;

    /**
     * Not read here except to be echoed back unchanged in EventChatSelectResult by
     * sendSelectSuccessEvent.
     */
    String mId;
    Class mClass;

    TextView mTvCreateChat;
    TextView mTvMoreContact;
    TextView mTvMoreGroup;
    CommonEmptyLayout mLayoutEmpty;
    Button mBtnConfirm;
    RecyclerView mRvSelected;
    RelativeLayout mRlSelectView;

    /**
     * Source retention only, so it constrains mType for lint and is gone at run time.
     */
    @IntDef({Type.SINGLE_CHOICE, Type.MULTI_CHOICE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int SINGLE_CHOICE = 0;      //单选
        int MULTI_CHOICE = 1;       //多选
    }

    @Inject
    IChatSelectPresenter mPresenter;

    /**
     * Chooses the branch in selectMultiSession; a value with no matching case makes a selection do
     * nothing there.
     */
    int mFromSourceType;
    ArrayList<File> mShareFiles;
    String mShareText;
    String mShareURL;
    ChatShareEntity mShareEntity;
    /**
     * When true, shareSuccess opens the home screen and posts a sticky ShareSuccessEvent before
     * finishing; when false it only finishes.
     */
    boolean shareThanIntoChat = true;

    private SelectChatAdapter mSelectAdapter;
    /**
     * The one shared selection: the row tap handler, both picker results and the strip adapter all
     * read and change this same instance, so it is never replaced, only cleared on destroy.
     */
    private final ArrayList<Session> mSelectSessionList = new ArrayList<>();
    private @Type
    int mType = Type.SINGLE_CHOICE;

    /**
     * Set only by the sticky onFileDispatchEvent; when present, a selection under source type 1
     * opens FileDispatchDialog instead of returning the sessions by event.
     */
    private EventFileDispatch mEventFileDispatch;

    /**
     * Injection and Bundler extras come before bus registration, so that a sticky
     * EventFileDispatch delivered on registering lands in an activity that is already set up.
     */
    @Override
    protected void initInjector() {
        DaggerChatComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_select;
    }

    @Override
    protected void onDestroy() {
        // Unregistering first keeps result events from reaching the activity while it tears down.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
        removeSearchCallback(this);
        mSelectSessionList.clear();
        mSubject = null;
    }

    @Override
    protected void onBeforeLoadData() {

    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        super.setView();
        setTitle(R.string.send_message);

        // Multi choice flips the row's own flag and refreshes only that row, passing true so
        // updateSelectedBottomBar skips the full list refresh; single choice sends the tapped
        // session at once.
        mAdapter.setOnItemClickListener(new OnItemClickListener<SessionVM>() {
            @Override
            public void onItemClick(SessionVM item, int position) {
                switch (mType) {
                    case Type.MULTI_CHOICE:
                        if (item.isSelected()) {
                            item.setSelected(false);
                            mAdapter.notifyHFItemChanged(position);
                            removeSelectSession(item.getData(), true);
                        } else {
                            //已经选择人数超过最大人数
                            if (mSelectSessionList.size() >= SELECT_MAX_COUNT) {
                                // Example: with 10 sessions already selected, the 11th tap only
                                // shows this dialog and returns, leaving the row unselected.
                                new MaterialDialog.Builder(ChatSelectActivity.this)
                                        .title(R.string.tips)
                                        .content(getString(R.string.over_selectable_contacts_count_tips_format, SELECT_MAX_COUNT))
                                        .positiveText(R.string.confirm)
                                        .build()
                                        .show();
                                return;
                            }

                            item.setSelected(true);
                            mAdapter.notifyHFItemChanged(position);
                            addSelectSession(item.getData(), true);
                        }
                        break;
                    case Type.SINGLE_CHOICE:
                        selectSingleSession(item.getData());
                        break;
                }
            }
        });

        RxViewUtil.clicks(mTvCreateChat).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The current user goes into the shield list so the picker cannot offer them; the
                // picked contacts come back through onContactSelectResultEvent.
                ArrayList existIdList = new ArrayList<>();
                existIdList.add(mPresenter.getCurUser());
                Bundler.addressBookSelectActivity(12, ChatSelectActivity.class, null)
                        .mShieldContactList(existIdList)
                        .start(ChatSelectActivity.this);
            }
        });
        RxViewUtil.clicks(mTvMoreContact).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                ArrayList existIdList = new ArrayList<>();
                existIdList.add(mPresenter.getCurUser());
                Bundler.addressBookSelectActivity(12, ChatSelectActivity.class, null)
                        .mSelectedContactList(getSelectContacts())
                        .mShieldContactList(existIdList)
                        .mMaxSelectableCount(SELECT_MAX_COUNT - getSelectPostGroups().size() - getNotSelectPostGroupSize())
                        .mOverSelectableCountTips(String.format(getString(R.string.file_dispatch_send_max_member_tips), SELECT_MAX_COUNT))
                        .start(ChatSelectActivity.this);
            }
        });
        RxViewUtil.clicks(mTvMoreGroup).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Mirrors the contact picker: only post groups are preselected, and the limit
                // leaves room for picked contacts and non-post groups, e.g. 3 contacts and 1
                // non-post group leave 10 - 3 - 1 = 6.
                Bundler.addressBookSelectActivity(10, ChatSelectActivity.class, null)
                        .mSelectedGroupList(getSelectPostGroups())
                        .mSelectType(15)
                        .mMaxSelectableCount(SELECT_MAX_COUNT - getSelectContacts().size() - getNotSelectPostGroupSize())
                        .mOverSelectableCountTips(String.format(getString(R.string.file_dispatch_send_max_member_tips), SELECT_MAX_COUNT))
                        .start(ChatSelectActivity.this);
            }
        });
        RxViewUtil.clicks(mBtnConfirm).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The button is disabled at zero, but this check still keeps an empty list from
                // reaching selectMultiSession.
                if(mSelectSessionList.size() > 0){
                    //根据type确定不同的跳转目的地
                    selectMultiSession(mSelectSessionList);
                }
            }
        });
        // mSubject already exists from its field initializer; the 100 ms debounce turns a burst of
        // keystrokes into one setSearchWord and refresh, and the null from clear or close reaches
        // setSearchWord unchanged.
        mSubject.debounce(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        mPresenter.setSearchWord(s);
                        refresh();
                    }
                });
        // Registered last, so search events only arrive once the subject pipeline above is
        // subscribed.
        addSearchCallback(this);
    }

    @Override
    public BaseAdapterItem createItem(int type) {
        return new ChatListSelectAdapterItem();
    }

    /**
     * 切换多项选择模式
     */
    @Override
    public void switchToMultiChoice() {
        // Swaps the create-chat entry for the contact and group pickers and shows the
        // selected-session strip; this must run before any picker result, since
        // updateSelectedBottomBar uses mSelectAdapter.
        mTvCreateChat.setVisibility(View.GONE);
        mTvMoreContact.setVisibility(View.VISIBLE);
        mTvMoreGroup.setVisibility(View.VISIBLE);
        mRlSelectView.setVisibility(View.VISIBLE);

        mRvSelected.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // The strip adapter wraps mSelectSessionList itself, so list changes appear there after
        // notifyDataSetChanged.
        mSelectAdapter = new SelectChatAdapter(mSelectSessionList);
        mRvSelected.setAdapter(mSelectAdapter);
        mSelectAdapter.setOnChatOnlyAvatarClickListener(new ChatOnlyAvatarViewHolder.OnChatOnlyAvatarClickListener() {
            @Override
            public void onSessionClick(int position) {
                // Passing false makes removeSelectSession resync every row, since the matching row
                // in the main list is not known here; the extra resync afterwards repeats that.
                removeSelectSession(mSelectSessionList.get(position), false);
                updateCurSessionListSelected();
            }
        });
        // Sets the confirm button's first state, disabled when nothing is selected yet.
        updateSelectedBottomBar(false);
    }

    /**
     * 选中单个Session（单选）
     */
    @Override
    public void selectSingleSession(Session session) {
        // Wrapping one session in a list lets single and multi choice share the dispatch in
        // selectMultiSession.
        ArrayList<Session> list = new ArrayList<>();
        list.add(session);
        selectMultiSession(list);
    }

    /**
     * 选中多个Session (多选)
     */
    @Override
    public void selectMultiSession(final ArrayList<Session> sessions) {
        // Each branch shows a dialog whose send action calls the presenter later with the captured
        // list; after confirm in multi choice that list is mSelectSessionList itself, so later
        // changes to it reach the send.
        switch (mFromSourceType){
            case 1:{
                if(mEventFileDispatch != null){
                    FileDispatchDialog mDialog = new com.lorbedor.presentation.ui.dispatch.FileDispatchDialog.Builder()
                    .sessions(sessions)
                    .sendAction(new Action1<String>() {
                        @Override
                        public void call(String tag) {
                            mPresenter.sendChatMessage(sessions, tag, mEventFileDispatch.mDispatchEntity);
                        }
                    })
                    .dispatchEntity(mEventFileDispatch.mDispatchEntity)
                    .build(this);
                    mDialog.show();
                    // The keyboard is opened 300 ms after show() rather than at once, so the
                    // dialog's message field is laid out when it takes focus.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            // 打开软键盘
                            KeyBoardUtils.showKeyboard(mDialog.getEtFileDispatchDialogMessage());
                        }
                    }, 300);
                }else{
                    // With no dispatch event, the picked sessions go straight back to the caller
                    // and the screen closes.
                    sendSelectSuccessEvent(sessions);
                    finishView();
                }
            }
            break;
            case 3:
            case 4:{
                // 分享文件
                new ShareToChatDialog.Builder(this, sessions, mFromSourceType)
                        .setShareFiles(mShareFiles)
                        .setSendAction(new ShareToChatDialog.SendAction() {
                            @Override
                            public void onSend(String text) {
                                // The last argument is true only for source type 3, the one
                                // difference between the two file cases.
                                mPresenter.sendShareMessage(sessions, text, mShareFiles, mFromSourceType == 3);
                            }
                        })
                        .build()
                        .show();
            }
            break;
            case 2:{
                //分享文本消息(链接分享)
                new ShareToChatDialog.Builder(this, sessions, mFromSourceType)
                        .setShareText(mShareText)
                        .setShareURL(mShareURL)
                        .setSendAction(new ShareToChatDialog.SendAction() {
                            @Override
                            public void onSend(String text) {
                                // A non-empty URL picks the link message; an empty or null one
                                // sends only the text.
                                if (!TextUtils.isEmpty(mShareURL)) {
                                    mPresenter.sendShareLinkMessage(sessions, text, mShareText, mShareURL);
                                } else {
                                    mPresenter.sendShareTextMessage(sessions, text, mShareText);
                                }
                            }
                        })
                        .build()
                        .show();
            }
            break;
            case 6:
            case 7:{
                //分享应用、工作表到聊天
                new ShareToChatDialog.Builder(this, sessions, mFromSourceType)
                        .setShareText(mShareText)
                        .setSendAction(new ShareToChatDialog.SendAction() {
                            @Override
                            public void onSend(String text) {
                                // mShareEntity is read only when the user presses send, so it must
                                // be set for source types 6 and 7.
                                mPresenter.sendWorksheetMessage(sessions, text, mShareText, mShareEntity.mId, mShareEntity.mSubId,
                                        mShareEntity.mShareUrl, mShareEntity.mAppId, mShareEntity.mViewId, mShareEntity.mSectionId);
                            }
                        })
                        .build()
                        .show();
            }
            break;
        }
    }

    @Subscribe
    @Override
    public void onContactSelectResultEvent(ContactSelectResultEvent eventResult) {
        // Every registered screen gets this event, so check drops results meant for another
        // caller.
        if (!eventResult.check(ChatSelectActivity.class, null)) return;
        switch (mType){
            case Type.MULTI_CHOICE:
                // The returned list replaces all contact sessions in the selection; groups stay.
                addSelectContacts(eventResult.mSelectedContactList);
                break;
            // One contact becomes a type-1 Session built here and is sent at once like a tapped
            // row; several go to the presenter to create a chat; an empty list does nothing.
            case Type.SINGLE_CHOICE:
                // 选择一个人
                if(eventResult.mSelectedContactList.size() == 1){
                    Session session = new Session();
                    Contact contact = eventResult.getSingleSelectedContact();
                    session.id = contact.contactId;
                    session.type = 1;
                    session.avatar = contact.avatar;
                    session.name = contact.fullName;
                    selectSingleSession(session);
                }else if(eventResult.mSelectedContactList.size() > 1){
                    // 选择多个人
                    mPresenter.createChat(eventResult.mSelectedContactList);
                }
                break;
        }
    }

    @Subscribe
    @Override
    public void onGroupSelectResultEvent(GroupSelectResultEvent groupSelectResultEvent) {
        if (!groupSelectResultEvent.check(ChatSelectActivity.class, null)) return;
        // Applied in either mode: the returned post groups replace the earlier post-group picks.
        addSelectGroups(groupSelectResultEvent.mSelectedGroupList);
    }

    /**
     * Sticky, so a dispatch event posted before this activity registered is still delivered.
     */
    @Subscribe(sticky = true)
    @Override
    public void onFileDispatchEvent(EventFileDispatch eventFileDispatch) {
        mEventFileDispatch = eventFileDispatch;
    }

    @Override
    public void sendSelectSuccessEvent(ArrayList<Session> sessions) {
        // mClass and mId let subscribers pick out the result meant for them.
        MDEventBus.getBus().post(new EventChatSelectResult(mClass, mId, sessions));
    }

    @Override
    public List<Session> getSelectedSessions() {
        // Returns the live list rather than a copy, so callers see later changes and theirs reach
        // the selection.
        return mSelectSessionList;
    }

    @Override
    public void shareSuccess(ArrayList<Session> sessions) {
        // The two branches differ only in the event: one session posts 2 with that session,
        // several post 3 with none; the sticky event waits for the home screen to register.
        if(sessions.size() == 1){
            if(!shareThanIntoChat){
                finishView();
                return;
            }else{
                Bundler.newHomeActivity()
                        .mTabIndex(0)
                        .start(ChatSelectActivity.this);
                MDEventBus.getBus().postSticky(new ShareSuccessEvent(2, null, sessions.get(0)));
            }
        }else {
            if(!shareThanIntoChat){
                finishView();
                return;
            }else{
                Bundler.newHomeActivity()
                        .mTabIndex(0)
                        .start(ChatSelectActivity.this);
                MDEventBus.getBus().postSticky(new ShareSuccessEvent(3, null, null));
            }
        }
        finishView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_chat_select, menu);
        MenuItem multiMenu = menu.findItem(R.id.menu_multi_choice);
        MenuItem searchMenu = menu.findItem(R.id.menu_search);
        // Multi choice can be entered only from single choice outside search, and nothing switches
        // back, so it is a one-way change.
        multiMenu.setVisible(!isSearched() && mType == Type.SINGLE_CHOICE);
        searchMenu.setVisible(!isSearched());
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.menu_multi_choice:
                // mType changes before the menu is rebuilt, so onCreateOptionsMenu hides this
                // item.
                mType = Type.MULTI_CHOICE;
                invalidateOptionsMenu();
                switchToMultiChoice();
                break;
            case R.id.menu_search:
                showSearch(util().res().getString(R.string.chat));
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Rebuilds Contact objects from type-1 sessions so the contact picker can preselect them.
     */
    private ArrayList<Contact> getSelectContacts() {
        ArrayList<Contact> contacts = new ArrayList<>();
        for (Session session : mSelectSessionList) {
            if (session.type == 1) {
                Contact contact = new Contact();
                contact.contactId = session.id;
                contact.fullName = session.name;
                contact.avatar = session.avatar;
                contacts.add(contact);
            }
        }
        return contacts;
    }

    /**
     * Only post groups go back to the group picker; non-post groups just shrink both picker limits
     * through getNotSelectPostGroupSize.
     */
    private ArrayList<Group> getSelectPostGroups() {
        ArrayList<Group> groups = new ArrayList<>();
        for (Session session : mSelectSessionList) {
            if (session.type == 2 && session.ispost) {
                Group group = new Group();
                group.groupId = session.id;
                group.avatar = session.avatar;
                group.groupName = session.name;
                groups.add(group);
            }
        }
        return groups;
    }

    private int getNotSelectPostGroupSize() {
        int size = 0;
        for (Session session : mSelectSessionList) {
            if (session.type == 2 && !session.ispost) {
                size++;
            }
        }
        return size;
    }

    /**
     * Treats the picker result as the full set of contacts: contact sessions not in it are dropped
     * and new ones appended without duplicates, matched by Session equality, e.g. {A, B, G1} with
     * result {B, C} becomes {B, G1, C}.
     */
    private void addSelectContacts(List<Contact> contacts) {
        if (contacts == null) return;
        List<Session> newSessions = new ArrayList<>();
        for (Contact contact : contacts) {
            Session session = new Session();
            session.type = 1;
            session.id = contact.contactId;
            session.name = contact.fullName;
            session.avatar = contact.avatar;
            newSessions.add(session);
        }
        // Removing through the iterator avoids a ConcurrentModificationException while looping.
        Iterator<Session> iterator = mSelectSessionList.iterator();
        while (iterator.hasNext()) {
            Session session = iterator.next();
            if (session.type == 1 && !newSessions.contains(session)) {
                iterator.remove();
            }
        }
        for (Session newSession : newSessions) {
            if (!mSelectSessionList.contains(newSession)) {
                mSelectSessionList.add(newSession);
            }
        }
        updateCurSessionListSelected();
        updateSelectedBottomBar(false);
    }

    /**
     * Same replace-by-result rule for post groups: post groups {P1, P2} with result {P2, P3} keep
     * P2, add P3 and drop P1, while contacts and non-post groups stay.
     */
    private void addSelectGroups(List<Group> groups) {
        if (groups == null) return;
        List<Session> newSessions = new ArrayList<>();
        for (Group group : groups) {
            Session session = new Session();
            session.type = 2;
            session.ispost = true;
            session.id = group.groupId;
            session.name = group.groupName;
            session.avatar = group.avatar;
            newSessions.add(session);
        }
        Iterator<Session> iterator = mSelectSessionList.iterator();
        while (iterator.hasNext()) {
            Session session = iterator.next();
            if (session.type == 2 && session.ispost && !newSessions.contains(session)) {
                iterator.remove();
            }
        }
        for (Session newSession : newSessions) {
            if (!mSelectSessionList.contains(newSession)) {
                mSelectSessionList.add(newSession);
            }
        }
        updateCurSessionListSelected();
        updateSelectedBottomBar(false);
    }

    /**
     * Resyncs the flag of every loaded row from the selection list; needed after changes made
     * anywhere but a row tap.
     */
    private void updateCurSessionListSelected() {
        for (SessionVM item : mList) {
            if (mSelectSessionList.contains(item)) {
                item.setSelected(true);
            } else {
                item.setSelected(false);
            }
        }
    }

    /**
     * select is true when the call comes from a row tap that already refreshed its row, so the
     * full list refresh is skipped.
     */
    private void addSelectSession(Session session, boolean select) {
        if (!mSelectSessionList.contains(session)) {
            mSelectSessionList.add(session);
            updateSelectedBottomBar(select);
        }
    }

    private void removeSelectSession(Session session, boolean select) {
        if (mSelectSessionList.contains(session)) {
            mSelectSessionList.remove(session);
            // Outside a row tap, such as a strip avatar tap, the row flags are resynced before the
            // refresh.
            if (!select) {
                updateCurSessionListSelected();
            }
            updateSelectedBottomBar(select);
        }
    }

    /**
     * Example: 3 selected enables the button with confirm_format_selected for 3, and 0 disables it
     * with the plain label. The strip always refreshes; the main list only when select is false.
     */
    private void updateSelectedBottomBar(boolean select) {
        int count = mSelectSessionList.size();
        if (count == 0) {
            mBtnConfirm.setEnabled(false);
            mBtnConfirm.setText(getString(R.string.confirm));
        } else {
            mBtnConfirm.setEnabled(true);
            mBtnConfirm.setText(getString(R.string.confirm_format_selected, count));
        }
        mSelectAdapter.notifyDataSetChanged();
        if (!select) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Created with the instance, so it already exists when setView subscribes to it.
     */
    private Subject<String, String> mSubject = PublishSubject.create();
    @Override
    public void onShowSearch() {

    }

    @Override
    public void onSearchTextDebounceSubmit(String content) {

    }

    @Override
    public void onSearchTextChanged(String content) {
        // Typing and submitting feed the same subject, so both go through the debounce in setView.
        mSubject.onNext(content);
    }

    @Override
    public void onSearchTextSubmit(String content) {
        mSubject.onNext(content);
    }

    @Override
    public void onSearchClear() {
        // Clearing or closing the search pushes null as the search word and triggers a refresh.
        mSubject.onNext(null);
    }

    @Override
    public void onSearchClose() {
        mSubject.onNext(null);
    }
}

/*
 * Shows the cooperation cards in a RecyclerView backed by mCards. refreshCards rebuilds that list
 * from two kinds of preferences, the saved order and the per-type show flags, and from the
 * forbidden suites in the app setting. Loading a card sets its status to 0 and asks the presenter
 * for its data. The presenter answers through a render…Data method (status 1) or a render…Error
 * method (status 2). renderCard finds the card by type, so an answer for a card no longer listed
 * is dropped. Bus events rebuild the list, reload single cards or push new unread counts into the
 * schedule and task cards. A task's finish toggle goes to the presenter by position and is applied
 * locally only when toogleTaskStatusSucced reports back.
 */
package com.lorbedor.presentation.ui.cooperation;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalteza.utils.DateUtil;
import com.lorbedor.R;
import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.CooperationModelCardData;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.passport.UnReadCount;
import com.lorbedor.data.model.net.schedule.ScheduleDateList;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.EventUnReadCountUpdated;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.cooperation.adapter.NewCooperationCardAdapter;
import com.lorbedor.presentation.ui.cooperation.component.DaggerCooperationComponent;
import com.lorbedor.presentation.ui.cooperation.event.EventNeedRefreshCardData;
import com.lorbedor.presentation.ui.cooperation.event.EventRefreshScheduleCard;
import com.lorbedor.presentation.ui.cooperation.event.EventRefreshTaskCard;
import com.lorbedor.presentation.ui.cooperation.presenter.INewCooperationV5Presenter;
import com.lorbedor.presentation.ui.cooperation.view.INewCooperationV5View;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * Cooperation tab of the home screen: schedule, task, post and knowledge cards in the order and
 * visibility the user set on the edit-card screen, less the suites the company forbids. Each card
 * loads on its own (status 0 loading, 1 loaded, 2 failed) and reloads on its own.
 */
public class NewCooperationFragmentV5 extends BaseFragmentV2 implements INewCooperationV5View {

    /**
     * Injected in initInjector; null before it runs.
     */
    @Inject
    INewCooperationV5Presenter mPresenter;

    boolean mOnBoardUpdated;

    /**
     * Final and handed to the adapter in setView, so refreshCards changes it in place with clear
     * and addAll. Assigning a new list here would leave the adapter showing the old one.
     */
    private final ArrayList<CooperationModelCardData> mCards = new ArrayList<>();
    private NewCooperationCardAdapter mAdapter;
    /**
     * Null until renderAppSetting receives a different value. Besides filtering the cards, it is
     * passed to the edit-card screen.
     */
    private String mForbidSuites;
    /**
     * The last counts from EventUnReadCountUpdated, kept so that cards rebuilt later get them
     * again. Null before the first event.
     */
    private UnReadCount mUnReadCount;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_cooperation_v5;
    }

    @Override
    protected void initInjector() {
        // Bundler fills the arguments before Dagger injects the presenter. The bus registration is
        // paired with the unregister in onDestroy.
        Bundler.inject(this);
        DaggerCooperationComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        RecyclerView recyclerView = (RecyclerView) mView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new NewCooperationCardAdapter(mCards);
        // Every card's reload reloads only that card; its "more" button opens the per-card popup
        // menu.
        mAdapter.setOnScheduleCardClickListener(new NewCooperationCardAdapter.OnScheduleCardClickListener() {
            @Override
            public void onReload() {
                loadCard(CooperationModelCardData.TYPE_SCHEDULE);
            }

            @Override
            public void onMoreClick(View anchorView) {
                showCardMenu(anchorView, CooperationModelCardData.TYPE_SCHEDULE);
            }
        });
        mAdapter.setOnTaskCardClickListener(new NewCooperationCardAdapter.OnTaskCardClickListener() {
            @Override
            public void onAddTaskClick() {
                mPresenter.showAddTaskDialog();
            }

            @Override
            public void onMoreTaskClick() {
                Bundler.taskActivity().mLoadRemember(false).start(getActivity());
            }

            // The position is checked against the task card's current list before use. isFinished
            // true asks for status 1, false for 0.
            @Override
            public void onTaskFinishClick(int position, boolean isFinished) {
                CooperationModelCardData card = findCard(CooperationModelCardData.TYPE_TASK);
                if (card != null && card.mDataList != null && position >= 0 && position < card.mDataList.size()) {
                    mPresenter.toogleTaskStatus((Task) card.mDataList.get(position), isFinished ? 1 : 0, position);
                }
            }

            @Override
            public void onReload() {
                loadCard(CooperationModelCardData.TYPE_TASK);
            }

            @Override
            public void onMoreClick(View anchorView) {
                showCardMenu(anchorView, CooperationModelCardData.TYPE_TASK);
            }
        });
        mAdapter.setOnPostCardClickListener(new NewCooperationCardAdapter.OnPostCardClickListener() {
            @Override
            public void onReload() {
                loadCard(CooperationModelCardData.TYPE_POST);
            }

            @Override
            public void onMoreClick(View anchorView) {
                showCardMenu(anchorView, CooperationModelCardData.TYPE_POST);
            }
        });
        mAdapter.setOnKnowledgeCardClickListener(new NewCooperationCardAdapter.OnKnowledgeCardClickListener() {
            @Override
            public void onReload() {
                loadCard(CooperationModelCardData.TYPE_KNOWLEDGE);
            }

            @Override
            public void onMoreClick(View anchorView) {
                showCardMenu(anchorView, CooperationModelCardData.TYPE_KNOWLEDGE);
            }
        });
        recyclerView.setAdapter(mAdapter);
        // The edit screen gets the forbidden suites so it can leave those cards out.
        RxViewUtil.clicks(mView.findViewById(R.id.tv_edit_card)).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.editCooperationCardActivity(mForbidSuites).start(getActivity());
            }
        });
    }

    @Override
    protected void initData() {
        // Cards are built at once with the forbidden suites known so far (null on a first run).
        // renderAppSetting rebuilds them only if the setting brings a different value.
        mPresenter.getAppSetting();
        refreshCards();
        // the counts the home fetched before this tab was made are asked for again, for its cards
        if (getActivity() instanceof NewHomeActivity) {
            ((NewHomeActivity) getActivity()).refreshUnReadCount();
        }
    }

    /**
     * Rebuilds the card list from the saved order and visibility, then loads every card shown.
     */
    private void refreshCards() {
        // The default order is used when none is saved. A type whose show flag was never saved
        // counts as shown. The loop checks every integer from TYPE_SCHEDULE to TYPE_KNOWLEDGE
        // inclusive.
        String sort = util().preferenceManager().uGet("new_cooperation_card_sort", CooperationModelCardData.getDefaultSort());
        List<Integer> hidden = new ArrayList<>();
        for (int type = CooperationModelCardData.TYPE_SCHEDULE; type <= CooperationModelCardData.TYPE_KNOWLEDGE; type++) {
            if (!util().preferenceManager().uGet("new_cooperation_card_show" + type, true)) {
                hidden.add(type);
            }
        }
        // Counts are put on the new cards before the full redraw, so the first draw already shows
        // them.
        mCards.clear();
        mCards.addAll(buildCards(sort, hidden, mForbidSuites));
        putUnReadCount();
        mAdapter.notifyDataSetChanged();
        // Every card shown starts its own load, so one failure does not block the others.
        for (CooperationModelCardData card : mCards) {
            loadCard(card.mDataType);
        }
    }

    /**
     * Cards in the saved order (a comma list of card types), without the hidden types and the
     * types of the forbidden suites ('|' list: suite 1 posts, 2 tasks, 3 schedules, 4 knowledge,
     * as on the edit-card screen). Each card starts loading.
     */
    static List<CooperationModelCardData> buildCards(String sort, List<Integer> hiddenTypes, String forbidSuites) {
        // Suite numbers other than 1 to 4 are ignored. For example, "2|4" drops the task and
        // knowledge cards.
        List<Integer> forbidden = new ArrayList<>();
        if (!TextUtils.isEmpty(forbidSuites)) {
            for (String suite : forbidSuites.split("\\|")) {
                switch (suite) {
                    case "1":
                        forbidden.add(CooperationModelCardData.TYPE_POST);
                        break;
                    case "2":
                        forbidden.add(CooperationModelCardData.TYPE_TASK);
                        break;
                    case "3":
                        forbidden.add(CooperationModelCardData.TYPE_SCHEDULE);
                        break;
                    case "4":
                        forbidden.add(CooperationModelCardData.TYPE_KNOWLEDGE);
                        break;
                }
            }
        }
        List<CooperationModelCardData> cards = new ArrayList<>();
        // Empty pieces, such as one after a trailing comma, are skipped and each piece is trimmed.
        // A non-numeric piece throws NumberFormatException from parseInt.
        for (String piece : sort.split(",")) {
            if (TextUtils.isEmpty(piece)) {
                continue;
            }
            int type = Integer.parseInt(piece.trim());
            if (hiddenTypes.contains(type) || forbidden.contains(type)) {
                continue;
            }
            cards.add(new CooperationModelCardData(type, 0));
        }
        return cards;
    }

    /**
     * A type with no card does nothing, so hidden or forbidden cards never fetch. The card is
     * marked loading and redrawn before the presenter is asked, so the spinner shows at once.
     */
    private void loadCard(int type) {
        CooperationModelCardData card = findCard(type);
        if (card == null) {
            return;
        }
        card.mStatus = 0;
        mAdapter.notifyItemChanged(mCards.indexOf(card));
        switch (type) {
            case CooperationModelCardData.TYPE_SCHEDULE:
                mPresenter.refreshScheduleList();
                break;
            case CooperationModelCardData.TYPE_TASK:
                mPresenter.refreshTaskList();
                break;
            case CooperationModelCardData.TYPE_POST:
                mPresenter.refreshPostList();
                break;
            case CooperationModelCardData.TYPE_KNOWLEDGE:
                mPresenter.refreshKnowledgeList();
                break;
        }
    }

    /**
     * Returns the first card with this type, or null when the type is not shown.
     */
    private CooperationModelCardData findCard(int type) {
        for (CooperationModelCardData card : mCards) {
            if (card.mDataType == type) {
                return card;
            }
        }
        return null;
    }

    /** The latest unread counts on the schedule card (invitations to confirm) and the task card (its tips). */
    private void putUnReadCount() {
        // Only the schedule and task cards carry counts, and both get the same object; a null
        // count clears them.
        for (int type : new int[]{CooperationModelCardData.TYPE_SCHEDULE, CooperationModelCardData.TYPE_TASK}) {
            CooperationModelCardData card = findCard(type);
            if (card != null) {
                card.mUnReadCount = mUnReadCount;
                mAdapter.notifyItemChanged(mCards.indexOf(card));
            }
        }
    }

    /**
     * A null list keeps the card's previous data, so an error only changes the status. A non-null
     * list is copied into a new ArrayList before being stored.
     */
    private void renderCard(int type, int status, List data) {
        CooperationModelCardData card = findCard(type);
        if (card == null) {
            return;
        }
        card.mStatus = status;
        if (data != null) {
            card.mDataList = new ArrayList(data);
        }
        mAdapter.notifyItemChanged(mCards.indexOf(card));
    }

    /**
     * Schedule and task cards get a settings item at order 0 above "edit cards" at order 1. Post
     * and knowledge cards get only the edit item.
     */
    private void showCardMenu(View anchorView, final int type) {
        PopupMenu popupMenu = new PopupMenu(getActivity(), anchorView);
        if (type == CooperationModelCardData.TYPE_SCHEDULE) {
            popupMenu.getMenu().add(0, R.id.menu_card_setting, 0, R.string.set_schedule_card_category);
        } else if (type == CooperationModelCardData.TYPE_TASK) {
            popupMenu.getMenu().add(0, R.id.menu_card_setting, 0, R.string.set_task_card_content);
        }
        popupMenu.getMenu().add(0, R.id.menu_edit_card, 1, R.string.edit_card);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The final else is reached only from the task card's settings item, because only
                // schedule and task cards have a settings item.
                if (item.getItemId() == R.id.menu_edit_card) {
                    Bundler.editCooperationCardActivity(mForbidSuites).start(getActivity());
                } else if (type == CooperationModelCardData.TYPE_SCHEDULE) {
                    Bundler.setScheduleCategoryActivity().start(getActivity());
                } else {
                    Bundler.setTaskCardViewContentActivity().start(getActivity());
                }
                return true;
            }
        });
        popupMenu.show();
    }

    /**
     * The top-post count is copied before renderCard redraws the card. A null list in the result
     * keeps the post card's old list.
     */
    @Override
    public void renderPostData(CooperationModelCardData cooperationModelCardData) {
        CooperationModelCardData card = findCard(CooperationModelCardData.TYPE_POST);
        if (card != null) {
            card.mTopPostCount = cooperationModelCardData.mTopPostCount;
        }
        renderCard(CooperationModelCardData.TYPE_POST, 1, cooperationModelCardData.mDataList);
    }

    @Override
    public void renderTaskData(List<Task> tasks) {
        // A null list becomes an empty one, so the loaded card shows no tasks rather than keeping
        // old ones. The schedule and knowledge renderers below do the same.
        renderCard(CooperationModelCardData.TYPE_TASK, 1, tasks == null ? new ArrayList<Task>() : tasks);
    }

    @Override
    public void renderScheduleData(List<ScheduleDateList> schedules) {
        renderCard(CooperationModelCardData.TYPE_SCHEDULE, 1, schedules == null ? new ArrayList<ScheduleDateList>() : schedules);
    }

    @Override
    public void renderKnowledgeData(List<Node> knowledges) {
        renderCard(CooperationModelCardData.TYPE_KNOWLEDGE, 1, knowledges == null ? new ArrayList<Node>() : knowledges);
    }

    @Override
    public void renderPostError() {
        // The four error renderers set status 2 and pass null, leaving each card's last list in
        // place.
        renderCard(CooperationModelCardData.TYPE_POST, 2, null);
    }

    @Override
    public void renderTaskError() {
        renderCard(CooperationModelCardData.TYPE_TASK, 2, null);
    }

    @Override
    public void renderScheduleError() {
        renderCard(CooperationModelCardData.TYPE_SCHEDULE, 2, null);
    }

    @Override
    public void renderKnowledgeError() {
        renderCard(CooperationModelCardData.TYPE_KNOWLEDGE, 2, null);
    }

    @Override
    public void renderAppSetting(AppSetting appSetting) {
        // A null setting counts as no forbidden suites. TextUtils.equals handles nulls, so the
        // cards are rebuilt and reloaded only when the value really changes.
        String forbidSuites = appSetting != null ? appSetting.forbidSuites : null;
        if (!TextUtils.equals(forbidSuites, mForbidSuites)) {
            mForbidSuites = forbidSuites;
            refreshCards();
        }
    }

    @Override
    public void showAddTaskDialog(final Company company, List<Company> companies) {
        // The EditText is built in code as the dialog's only content.
        final EditText editText = new EditText(getActivity());
        editText.setHint(R.string.please_input_task_name);
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.create_task)
                .setView(editText)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The name is trimmed, so input of only spaces counts as empty. In that
                        // case a hint is shown and no task is created; the dialog still closes on
                        // the button.
                        String name = editText.getText().toString().trim();
                        if (TextUtils.isEmpty(name)) {
                            showMsg(R.string.please_input_task_name);
                        } else {
                            mPresenter.createTask(company, name);
                        }
                    }
                })
                .show();
    }

    @Override
    public void refreshTaskData() {
        // A successful task creation reloads the whole task card.
        loadCard(CooperationModelCardData.TYPE_TASK);
    }

    @Override
    public void toogleTaskStatusSucced(int selectPosition, int toStatus) {
        CooperationModelCardData card = findCard(CooperationModelCardData.TYPE_TASK);
        // The position is checked again because a reload between the toggle and this answer may
        // have replaced the list. Status 1 stamps the current time as the completion time, and any
        // other status clears it.
        if (card != null && card.mDataList != null && selectPosition >= 0 && selectPosition < card.mDataList.size()) {
            ((Task) card.mDataList.get(selectPosition)).task_status = toStatus;
            ((Task) card.mDataList.get(selectPosition)).completed_time = toStatus == 1 ? DateUtil.getChinaDateStr(new Date()) : null;
            mAdapter.notifyItemChanged(mCards.indexOf(card));
        }
    }

    @Subscribe
    public void onEventNeedRefreshCardData(EventNeedRefreshCardData event) {
        // Rebuilds the cards from the preferences again and reloads each card shown.
        refreshCards();
    }

    @Subscribe
    public void onEventUnReadCountUpdated(EventUnReadCountUpdated event) {
        // Kept for later rebuilds and applied to the cards shown now.
        mUnReadCount = event.mUnReadCount;
        putUnReadCount();
    }

    @Subscribe
    public void onEventRefreshScheduleCard(EventRefreshScheduleCard event) {
        // Reloads the schedule card only; if that card is not shown, loadCard does nothing. The
        // task event below works the same way.
        loadCard(CooperationModelCardData.TYPE_SCHEDULE);
    }

    @Subscribe
    public void onEventRefreshTaskCard(EventRefreshTaskCard event) {
        loadCard(CooperationModelCardData.TYPE_TASK);
    }
}

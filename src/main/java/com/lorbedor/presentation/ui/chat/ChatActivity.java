package com.lorbedor.presentation.ui.chat;

import android.Manifest;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Message;
import android.os.PowerManager;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.utils.MDStringFormatter;
import com.lorbedor.app.utils.emoji.SmileyParser;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.chat.MsgRefer;
import com.lorbedor.data.model.local.chat.MsgReferUserEntity;
import com.lorbedor.data.model.local.chat.NewWithDrawGroupMessageEntity;
import com.lorbedor.data.model.local.chat.NewWithdrawUserMessageEntity;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.ContactSingleSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.EventSendChatAddress;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapter.LoadMoreAdapterItemClickListener;
import com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter;
import com.lorbedor.presentation.ui.chat.component.DaggerChatComponent;
import com.lorbedor.presentation.ui.chat.entity.ChatDraftAtEntity;
import com.lorbedor.presentation.ui.chat.event.EventChatConnectionChanged;
import com.lorbedor.presentation.ui.chat.event.EventChatMemberAtSelected;
import com.lorbedor.presentation.ui.chat.event.EventChatMessageUploadProgressUpdated;
import com.lorbedor.presentation.ui.chat.event.EventGroupMessageReceived;
import com.lorbedor.presentation.ui.chat.event.EventGroupMessageWithdraw;
import com.lorbedor.presentation.ui.chat.event.EventGroupNoticeChanged;
import com.lorbedor.presentation.ui.chat.event.EventGroupRenamed;
import com.lorbedor.presentation.ui.chat.event.EventMessageReceived;
import com.lorbedor.presentation.ui.chat.event.EventMessageStatusChanged;
import com.lorbedor.presentation.ui.chat.event.EventMessageWithdraw;
import com.lorbedor.presentation.ui.chat.event.EventRefreshCard;
import com.lorbedor.presentation.ui.chat.event.EventRemovedFromGroup;
import com.lorbedor.presentation.ui.chat.event.EventVoiceAsRead;
import com.lorbedor.presentation.ui.chat.event.session.SessionSynchronizeTimeEvent;
import com.lorbedor.presentation.ui.chat.event.session.SynchronizeUnreadMessageEvent;
import com.lorbedor.presentation.ui.chat.event.session.UpdateSynchronizeEndEvent;
import com.lorbedor.presentation.ui.chat.presenter.IChatBasePresenter;
import com.lorbedor.presentation.ui.chat.presenter.IChatPresenter;
import com.lorbedor.presentation.ui.chat.socket.SocketConnectedEvent;
import com.lorbedor.presentation.ui.chat.view.IChatView;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.home.event.EventToChatFragment;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.other.event.EventVideoRecordEnd;
import com.lorbedor.presentation.ui.post.NewSendPostActivityBundler;
import com.lorbedor.presentation.ui.post.SelectFileV4Fragment;
import com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent;
import com.lorbedor.presentation.ui.post.event.SendPostResultEvent;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSelectEvent;
import com.lorbedor.presentation.ui.task.event.AssociatedControlsEvent;
import com.lorbedor.presentation.ui.task.event.EventShareTaskSelected;
import com.lorbedor.presentation.util.handler.HandlerCallBack;
import com.lorbedor.presentation.util.handler.WeakReferenceHandler;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.retrofit.RetrofitUtil;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.socket.SocketConnectException;
import com.lorbedor.presentation.util.system.DeviceUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.FloatMenu;
import com.lorbedor.presentation.util.view.SimpleAnimatorListener;
import com.lorbedor.presentation.util.view.input.ChatEmoji;
import com.lorbedor.presentation.util.view.input.InputLayout;
import com.lorbedor.presentation.util.view.input.RecordButton;
import com.lorbedor.presentation.util.view.input.SoftHandleLayout;
import com.lorbedor.presentation.util.view.span.AtUserSpannable;
import com.lorbedor.presentation.util.view.span.SpanUtil;
import com.lorbedor.presentation.util.view.span.UserColorSpan;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;
import com.dalteza.utils.StringUtil;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * The adapter, input layout, record button and sensor callbacks all land in this one class, so
 * listeners registered in setView are detached again in onDestroy to drop their references to the
 * activity.
 */
public class ChatActivity extends ChatBaseActivity implements ChatActivityAdapter.OnDataAddedListener,
		ChatActivityAdapter.OnUnReadDividerVisibleListener, SoftHandleLayout.OnInputLayoutListener, RecordButton.Callback, IChatView, LoadMoreAdapterItemClickListener, SensorEventListener {
	private static final String TAG = "ChatActivity";
	/**
	 * Handler message code that hides the latest-photo prompt; checkLatestImage posts it with a
	 * 3000 ms delay and onDestroy removes any pending one.
	 */
	private final int HANDLER_HIDE_LAST_IMAGE = 0;
	RecyclerView mRv;
	InputLayout mRlInput;
	TextView mTvUnread;
	LinearLayout mLlFileTransferEmpty;
	ImageView mIvPush;
	DrawableBoundsTextView mTvFloatLabel;
	FrameLayout mFlUnreadLayout;
	LinearLayout mLlLatestImage;
	ImageView mIvLatestImage;
	/**
	 * The session on screen. setView or onNewIntent assigns it, and nearly every handler reads its
	 * id or type without a null check, so it has to be set before events or callbacks arrive.
	 */
	Session mSession;

	@Inject
	IChatPresenter mPresenter;

	ArrayList<SessionMsgEntity> initialData;
	private ChatActivityAdapter mAdapter;
	/**
	 * One of the ChatFloatingLabelType values, chosen by initFloatingLabel; the label's click
	 * handler and scrollForFloatingLabel both switch on it to decide what to load and where to
	 * scroll.
	 */
	private int mFloatingLabelType;
	private ValueAnimator mFloatingLabelDismissAnimator;
	/**
	 * True once setDraft has put saved text or a revoked quote back into the input; clearDraft
	 * only asks the presenter to erase the stored draft while this is set.
	 */
	private boolean mHasDraft;
	/**
	 * The label's original left icon, kept so showGetUnreadOrAtMsgError can put it back after the
	 * loading animation replaced it.
	 */
	private Drawable mFloatLeftDrawable;
	/**
	 * Loading animation shown on the floating label while unread or mention messages load; created
	 * lazily on the first click and stopped in onDestroy.
	 */
	private AnimationDrawable mFloatLoadingDrawable;
	private Menu mMenu;
	private SelectFileV4Fragment selectFragment;
	private Sensor mSensor;
	private SensorManager sensorManager;
	/**
	 * Last distance reported by the proximity sensor; a value of 0.0 is treated as near in
	 * onSensorChanged.
	 */
	float f_proximiny;
	private AudioManager audioManager;
	private PowerManager mPowerManager;
	/**
	 * Proximity screen-off wake lock held while a voice message plays with something close to the
	 * sensor; onSensorChanged, onStop and onDestroy release it when held.
	 */
	private PowerManager.WakeLock mWakeLock;
	private LinearLayoutManager mLayoutManager;
	/**
	 * Set by the presenter through setGroupAdminStaus; it keeps the revoke item for other people's
	 * messages and routes a revoke to the admin withdraw call.
	 */
	private boolean mIsGroupAdmin;
	private FloatMenu mFloatMenu;
	/**
	 * Comma-separated ids of messages that mention the user, copied from the session in
	 * initForbiddenSpeak; initFloatingLabel checks them against the loaded data and
	 * scrollForFloatingLabel scrolls to the last one.
	 */
	private String at_idList;
	private final int HANDLER_RESET_HIGHTLIGHT = 1;
	private final int HANDLER_UPDATE_DATA = 2;
	/**
	 * Raw screen coordinates of the latest ACTION_DOWN, written in dispatchTouchEvent and used as
	 * the anchor when showPopupMenu shows the float menu.
	 */
	private Point mPoint = new Point();
	/**
	 * Set true by SocketConnectedEvent and false by resetSynchronize on disconnect. With
	 * hasSynchronized it decides whether messages missed during the disconnection still have to be
	 * fetched.
	 */
	private boolean hasSynchronizedWhenSocketDisconnect = false;
	/**
	 * Id and time of the first entry with sendStatus 0 in adapter order when the socket dropped;
	 * because new messages go in at index 0 this is the newest such message, and it is the resume
	 * point for loadMessageWhenSocketReConnect.
	 */
	private String lastSocketDisConnectTime, lastSocketDisConnectMsgId;
	/**
	 * Set once updateSynchronizeStatus has requested the missed messages, so
	 * eventUpdateSynchronizeEnd does not fetch them a second time.
	 */
	private boolean hasSynchronized = false;
	/**
	 * Count shown on the unread badge. showUnread adds one before displaying it, loadUnreadMessage
	 * adds list.size() - 1 first so a batch of 5 raises it by exactly 5, and dismissUnread resets
	 * it to 0.
	 */
	private int unreadCount = 0;
	/**
	 * Adapter index of the row highlighted by scrollToReferMsg, or -1. The delayed reset in
	 * mHandler clears it only if it still equals the index carried in the message.
	 */
	private int lastHighlightPosition = -1;
	private ValueAnimator mUnReadShowAnimator;
	private ValueAnimator mUnReadDismissAnimator;
	/**
	 * Path of the photo last offered by the latest-photo prompt. It stops the same photo from
	 * being offered twice in a row and is the file opened when the prompt is tapped.
	 */
	private String latestImagePath;
	/**
	 * Messages held back by renderData when a foreground load returns more than 10;
	 * onWindowInitialized appends them to the adapter when the list is not empty, and onDestroy
	 * clears it.
	 */
	private ArrayList<SessionMsgEntity> mCacheData = new ArrayList<>();

	@Override
	public void beforeUploadAudio() {

	}

	@Override
	public void unUploadAudio() {

	}

	@Override
	public void clearUnReadCount() {

	}

	@Override
	public void submitUnReadCount() {

	}

	@Override
	public void onSoftKeyboardPop() {

	}

	@Override
	public void onSoftKeyboardClose() {

	}

	@Override
	public ChatActivityAdapter getAdapter() {
		return null;
	}

	@Override
	public void inviteMemberSuccess() {

	}

	@Override
	public void onMsgTextClick(int position) {

	}

	@Override
	protected void initInjector() {
		// Dagger must inject mPresenter here, because bindPresenter and setView use it right
		// after; Bundler then fills the intent-bound fields, and the bus registration pairs with
		// the unregister at the start of onDestroy.
		DaggerChatComponent.builder()
				.applicationComponent(getApplicationComponent())
				.build()
				.inject(this);

		Bundler.inject(this);
		MDEventBus.getBus().register(this);
	}

	@Override
	protected IPresenter bindPresenter() {
		return mPresenter;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_chat;
	}

	@Override
	protected int getToolbarId() {
		return R.id.toolbar;
	}

	@Override
	protected void setView() {
		// The session comes either as Gson JSON in the "mSession" extra or by looking up the
		// "entityid" extra in local storage; when both are present the local lookup runs second
		// and wins.
		if (getIntent() != null) {
			if (!TextUtils.isEmpty(getIntent().getStringExtra("mSession"))) {
				String s = getIntent().getStringExtra("mSession");
				mSession = new Gson().fromJson(s, Session.class);
			}
			if (!TextUtils.isEmpty(getIntent().getStringExtra("entityid"))) {
				mSession = util().chatDataSource().getSessionFromLocal(getIntent().getStringExtra("entityid"));
			}
		}

		// Returning false from requestChildRectangleOnScreen keeps the RecyclerView from scrolling
		// on its own when a child such as a focused text asks to be brought on screen, so the list
		// only moves when this class scrolls it.
		mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
			@Override
			public boolean requestChildRectangleOnScreen(RecyclerView parent, View child, Rect rect, boolean immediate) {
				return false;
			}
		};
		mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		// Reverse layout puts adapter index 0 at the bottom, and stackFromEnd keeps a short list
		// against the bottom edge; scrollToBottom relies on this by scrolling to position 0.
		mLayoutManager.setReverseLayout(true);
		mLayoutManager.setStackFromEnd(true);
		mLayoutManager.setAutoMeasureEnabled(true);

		mRv.setLayoutManager(mLayoutManager);
		mRv.setHasFixedSize(true);
		// With no item animator, the frequent insert, move, replace and change notifications below
		// show up immediately without animations.
		mRv.setItemAnimator(null);
		mAdapter = new ChatActivityAdapter(this, mSession, mPresenter.getCurUser(), util().cardLoader(), true);
		// Stable ids need the adapter to give each message a fixed id, so rows keep their identity
		// when items are inserted at index 0 or moved.
		mAdapter.setHasStableIds(true);
		mRv.setAdapter(mAdapter);
		mAdapter.setOnDataAddedListener(this);
		mAdapter.setOnUnReadDividerVisibleListener(this);
		mRlInput.setOnInputLayoutListener(this);
		mRlInput.setRecordCallback(this);
		mAdapter.setActionListener(this);
		mAdapter.setOnItemClickListener(this);

		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		mPowerManager = (PowerManager) getSystemService(POWER_SERVICE);
		// getDefaultSensor returns null on devices without a proximity sensor; onResume checks
		// mSensor before registering for that reason.
		mSensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
		mWakeLock = mPowerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "ChatActivity");
		// Backspace removes whole tokens. If the text before the cursor ends with "]" and the part
		// after the last "[" is a known smiley key, the whole "[key]" goes at once; for
		// "hi[smile]" with the cursor at 9, indexes 2 to 9 are deleted. Otherwise a UserColorSpan
		// ending at the cursor is removed whole. Returning true consumes the key, and false leaves
		// the normal one-character delete.
		mRlInput.getEtContent().setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
					int selectionStart = mRlInput.getEtContent().getSelectionStart();
					// With the cursor at the very start there is nothing before it, so the default
					// handling is left to run.
					if (selectionStart <= 0) {
						return false;
					}
					Editable text = mRlInput.getEtContent().getText();
					String s = text.toString().substring(0, selectionStart);
					if (s.endsWith("]")) {
						int lastIndexOf = s.lastIndexOf("[");
						String key = s.substring(lastIndexOf + 1, s.length() - 1);
						if (SmileyParser.SMILEY_TEXT_LIST.contains(key)) {
							text.delete(lastIndexOf, selectionStart);
							return true;
						}
					}
					// Only a mention span whose end is exactly at the cursor is removed; a cursor
					// inside or before a mention falls through to a single-character delete.
					UserColorSpan[] spans = text.getSpans(0, selectionStart, UserColorSpan.class);
					if (spans.length > 0) {
						for (UserColorSpan span : spans) {
							if (text.getSpanEnd(span) == selectionStart) {
								text.delete(text.getSpanStart(span), text.getSpanEnd(span));
								return true;
							}
						}
					}
				}
				return false;
			}
		});
		mRlInput.getEtContent().addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// In group sessions (type 2), an insertion (before == 0) that leaves "@" right
				// before the cursor opens the member picker, unless the character in front of the
				// "@" is a letter. "hi @" opens it, "a@" does not, and an "@" at position 0 always
				// does.
				if (mSession.type == 2) {
					int selectionStart = mRlInput.getEtContent().getSelectionStart();
					if (before == 0 && s.subSequence(0, selectionStart).toString().endsWith("@")) {
						if (s.length() < 2 || selectionStart == 1 || !StringUtil.isLetter(s.charAt(selectionStart - 2))) {
							gotoAtMemberPage();
						}
					}
				}
				// Runs on every change in any session type, after the mention check, with the edit
				// text and the UserColorSpan class as arguments.
				SpanUtil.removeColorSpan(mRlInput.getEtContent(), UserColorSpan.class);
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		mRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				// Starting a drag on the list folds away any open bottom panel, such as emoji or
				// the add menu, so the list gets the space back.
				if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
					if (!mRlInput.autoViewIsNotShow()) {
						mRlInput.hideBottomViews();
					}
				}

				// With the reversed layout a higher position is an older message, so once the user
				// has scrolled past position 20 the floating label is slid away.
				if (mLayoutManager.findLastVisibleItemPosition() > 20 && mTvFloatLabel.getVisibility() == View.VISIBLE) {
					hideFloatingLabel();
				}

				// When the unread badge is showing and the first visible row is one of the three
				// newest, the user has reached the new messages and the badge is dismissed.
				if (mFlUnreadLayout.getVisibility() == View.VISIBLE && mLayoutManager.findFirstVisibleItemPosition() < 3) {
					dismissUnread();
				}
			}
		});
		// The popup menu is inflated once; showPopupMenu resets every item's visibility and its
		// click listener for each long press.
		mFloatMenu = new FloatMenu(this);
		mFloatMenu.inflate(R.menu.chat_pop_menu);

		// Tapping the unread badge resets the count and jumps to the newest message through
		// dismissUnread.
		RxViewUtil.clicks(mFlUnreadLayout)
				.subscribe(new Action1<Void>() {
					@Override
					public void call(Void aVoid) {
						dismissUnread();
					}
				});

		// Tapping the latest-photo prompt opens the photo in a one-item preview, but only if the
		// file still exists. The preview gets this class and the session id so its selection
		// result comes back as an ImageSelectResultEvent that passes check(). The prompt is hidden
		// in every case.
		RxViewUtil.clicks(mLlLatestImage)
				.subscribe(new Action1<Void>() {
					@Override
					public void call(Void aVoid) {
						if (!TextUtils.isEmpty(latestImagePath)) {
							ArrayList<PreviewImage> images = new ArrayList<>();
							PreviewImage image = null;
							File file = new File(latestImagePath);
							if (file.exists()) {
								image = new PreviewImage();
								image.setName(file.getName());
								image.setSize(file.length());
								image.setOrigin(latestImagePath);
								image.setAllowDownload(false);
								image.setAllowPreview(true);
								image.isVideo = false;
								image.isSelected = true;
							}

							if (image != null) {
								images.add(image);
								Bundler.imagePreviewWithOriginSelectionActivity(images, 0, ChatActivity.class, mSession.id, 1, false).start(ChatActivity.this);
							} else {
								images.clear();
							}
						}
						mLlLatestImage.setVisibility(View.GONE);
					}
				});
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The touch-down point is recorded before anything else so a later long press can anchor
		// the popup at the finger. While the float menu is open, the down event only closes it and
		// is consumed, so the tap does not also reach the view underneath.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			mPoint.x = (int) ev.getRawX();
			mPoint.y = (int) ev.getRawY();
			if (mFloatMenu != null && mFloatMenu.isShowing()) {
				mFloatMenu.dismiss();
				return true;
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void initData() {
		// The presenter has to receive the session before it loads anything; post and vote entries
		// in the input bar stay only for type 1 sessions.
		mPresenter.setSession(mSession);

		scrollToBottom();
		if (mSession != null) {
			mRlInput.hidePostAndVote(mSession.type != 1);
		}

		initForbiddenSpeak();
	}

	/**
	 * 初始化群组禁言
	 */
	private void initForbiddenSpeak() {
		// A session without group data stays writable; a group whose isForbiddenSpeak is set
		// disables the input bar and shows the muted hint.
		setInputLayoutEnabled(mSession.group == null ? true : !mSession.group.isForbiddenSpeak);
		at_idList = mSession.at_idlist_string;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_chat, menu);
		mMenu = menu;
		// The detail icon shows a contact for type 1 and a group for any other type; the file
		// search item is kept only for session types other than 1 and 2.
		if (mSession != null) {
			menu.findItem(R.id.menu_chat_detail).setIcon(
					mSession.type == 1 ?
							R.drawable.ic_message_contacts_me : R.drawable.ic_contacts_group);
			if (mSession.type == 1 || mSession.type == 2) {
				menu.removeItem(R.id.menu_file_search);
			}
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// File-transfer sessions open their own detail screen, every other session opens group
		// settings. The super call still runs for every item so the base class can handle the
		// items it owns.
		switch (item.getItemId()) {
			case R.id.menu_chat_detail:
				hideBottomView();
				if (mSession.isFileTransfer()) {
					Bundler.fileTransferDetailActivity().start(this);
				} else {
					Bundler.groupSettingActivity(1, null, mSession).start(this);
				}
				break;
			case R.id.menu_file_search:
				Bundler.searchActivity(5).start(this);
				break;
			default:
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onWindowInitialized() {
		super.onWindowInitialized();
		// Messages held back by a previous renderData are shown before the presenter is asked for
		// data, and the draft is restored last so it lands in an input bar that is ready.
		// onNewIntent calls this directly too.
		if (!mCacheData.isEmpty()) {
			mAdapter.addData(mCacheData);
			mAdapter.setLoadMoreEnable(mPresenter.hasMoreData());
		}
		mPresenter.initData();
		setDraft();
	}

	/**
	 * The draft is JSON with "draft" text, an "atUsers" string holding a JSON list of
	 * ChatDraftAtEntity, and a "refer" object with referUserName, referMsgText, referMsgId and
	 * referIsRevoke. Two separate try blocks let a broken mention list still leave the quote to be
	 * restored.
	 */
	private void setDraft() {
		if (!TextUtils.isEmpty(mSession.draft)) {
			JsonParser jp = new JsonParser();
			JsonObject jsonObject = jp.parse(mSession.draft).getAsJsonObject();
			try {
				if (!TextUtils.isEmpty(jsonObject.get("draft").getAsString())) {
					mRlInput.getEtContent().insertGif(new SpannableString(jsonObject.get("draft").getAsString()));
					mHasDraft = true;
					String atUsers = jsonObject.get("atUsers").getAsString();
					ArrayList<ChatDraftAtEntity> atEntities = new Gson().fromJson(atUsers, new TypeToken<ArrayList<ChatDraftAtEntity>>() {
					}.getType());
					if (atEntities != null && !atEntities.isEmpty()) {
						// Each saved mention is found as "@name" starting at prevIndex, so a name
						// used twice maps to its next occurrence. The first space after it is
						// deleted, the text is replaced by an AtUserSpannable, and prevIndex moves
						// past the mention, one further when a space was found.
						int prevIndex = 0;
						for (ChatDraftAtEntity entity : atEntities) {
							String content = mRlInput.getEtContent().getText().toString();
							String at = "@" + entity.name;
							int startIndex = content.indexOf(at, prevIndex);
							int spaceIndex = content.indexOf(" ", startIndex + at.length());
							if (spaceIndex > -1) {
								mRlInput.getEtContent().getText().replace(spaceIndex, spaceIndex + 1, "");
							}
							addAtMember(entity.accountId, entity.name, startIndex, startIndex + at.length());
							prevIndex = (startIndex + at.length());
							if (spaceIndex == -1) {
								mRlInput.getEtContent().getText().replace(prevIndex, prevIndex + 1, "");
							} else {
								prevIndex += 1;
							}
						}
						atEntities.clear();
					}
				}
			} catch (Exception e) {
				L.e(e);
			}

			try {
				JsonObject referObject = jsonObject.get("refer").getAsJsonObject();
				// A saved quote reopens the quote bar; if the quoted message had been revoked, the
				// bar is switched to its revoked form and the draft is marked so sending clears
				// it.
				if (!referObject.isJsonNull()) {
					mRlInput.showReferLayout(referObject.get("referUserName").getAsString(),
							referObject.get("referMsgText").getAsString(),
							referObject.get("referMsgId").getAsString());
					boolean referIsRevoke = referObject.get("referIsRevoke").getAsBoolean();
					if (referIsRevoke) {
						mRlInput.updateReferToRevoke();
						mHasDraft = true;
					}
				}
			} catch (Exception e) {
				L.e(e);
			}
		}
	}

	@Override
	protected void onResume() {
		// Coming back to the screen reconnects the socket, tells the presenter which session is
		// open, listens to the proximity sensor when the device has one, and marks the session
		// read. onStop undoes the session id, the sensor and the wake lock.
		super.onResume();
		util().socketManager().connect(false);
		mPresenter.setCurrentSessionId(mSession.id);
		if (mSensor != null) {
			sensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
		}
		updateMsgToRead();
	}

	@Override
	protected void onStop() {
		super.onStop();
		mPresenter.setCurrentSessionId(null);
		hideBottomView();
		sensorManager.unregisterListener(this);
		if (mWakeLock.isHeld()) {
			mWakeLock.release();
		}
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		f_proximiny = event.values[0];
		try {
			if (lastPlayedVoiceEntity != null && lastPlayedVoiceEntity.playStatus == 1) {
				if (f_proximiny == 0.0) {
					audioManager.setSpeakerphoneOn(false);
					audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
					if (!mWakeLock.isHeld()) {
						mWakeLock.acquire();
					}
				} else {
					audioManager.setMode(AudioManager.MODE_NORMAL);
					audioManager.setSpeakerphoneOn(true);
					if (mWakeLock.isHeld()) {
						mWakeLock.release();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	@Override
	public void onDataAdded() {
		mRv.setVisibility(View.VISIBLE);
		mLlFileTransferEmpty.setVisibility(View.GONE);
	}

	@Override
	public void toolbarTextClick() {
		super.toolbarTextClick();
		// Tapping the title opens group details for groups and contact details for every other
		// type, both keyed by the session id.
		if (mSession.type == 2) {
			Bundler.groupDetailActivity(mSession.id).start(this);
		} else {
			Bundler.contactDetailActivity(mSession.id).start(this);
		}
	}

	@Override
	public void onUnReadDividerVisible() {

	}

	@Override
	public void onSwitchToText() {
		if (mRlInput.getKeyboardState() != 102) {
			mRlInput.openSoftKeyboard(mRlInput.getEtContent());
		}
	}

	@Override
	public void onSwitchToVoice() {
		// The soft-input mode hides the keyboard for voice input. If microphone permission is
		// refused, the bar goes back to text input and a toast explains why.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		requestPermission(Manifest.permission.RECORD_AUDIO).subscribe(new SimpleSubscriber<com.tbruyelle.rxpermissions.Permission>() {
			@Override
			public void onNext(com.tbruyelle.rxpermissions.Permission permission) {
				if (!permission.granted) {
					mRlInput.switchToTextInput();
					util().toastor().showToast(R.string.no_record_audio_permission);
				}
			}
		});
	}

	@Override
	public boolean onSend(String text, String referName, String referText, boolean referIsRevoke) {
		if (StringUtil.isBlank(text)) {
			return false;
		}

		if (text.length() > 2000) {
			showMsg(R.string.over_max_text_length);
			return false;
		}

		// Certain exact trimmed texts are treated as commands and never sent: they open debug
		// screens, or switch the API base address for Retrofit, NetConstant and the stored
		// preference. The scheme-switching commands also rewrite the socket address, reconnect
		// push and restart the socket.
		if (text.trim().equals("corp.example/jsdebug")) {
			KeyBoardUtils.hideKeyboard(mRlInput);
			Bundler.webViewActivity("file:///android_asset/mdh5/index.html", null, null).start(this);
			return false;
		} else if (text.trim().equals("corp.example/push")) {
			KeyBoardUtils.hideKeyboard(mRlInput);
			Bundler.debugInfoActivity().start(this);
			return true;
		} else if (text.trim().equals("corp.example/nfc")) {
			KeyBoardUtils.hideKeyboard(mRlInput);
			Bundler.nFCReaderActivity().start(this);
			return true;
		} else if (text.trim().equals("corp.example/api")) {
			RetrofitUtil.setBaseUrl(getApplicationComponent().retrofit(), "https://api.corp.example");
			NetConstant.API = "https://api.corp.example";
			util().preferenceManager().put("api", "https://api.corp.example");
			Toastor.showToast(this, "已切换到" + "api");
			KeyBoardUtils.hideKeyboard(mRlInput);
			return true;
		} else if (text.trim().equals("corp.example/api2")) {
			RetrofitUtil.setBaseUrl(getApplicationComponent().retrofit(), "https://api2.corp.example");
			NetConstant.API = "https://api2.corp.example";
			util().preferenceManager().put("api", "https://api2.corp.example");
			Toastor.showToast(this, "已切换到" + "api2");
			KeyBoardUtils.hideKeyboard(mRlInput);
			return true;
		} else if (text.trim().equals("corp.example/next")) {
			RetrofitUtil.setBaseUrl(getApplicationComponent().retrofit(), "https://nextapi.corp.example");
			NetConstant.API = "https://nextapi.corp.example";
			util().preferenceManager().put("api", "https://nextapi.corp.example");
			Toastor.showToast(this, "已切换到" + "next");
			KeyBoardUtils.hideKeyboard(mRlInput);
			return true;
		} else if (text.trim().equals("corp.example/http")) {
			String api = NetConstant.API.replace("https", "http");
			String api_socket = NetConstant.API_SOCKET.replace("https", "http");
			RetrofitUtil.setBaseUrl(getApplicationComponent().retrofit(), api);
			util().preferenceManager().put("api", api);
			NetConstant.API = api;

			util().pushManager().connect();
			NetConstant.API_SOCKET = api_socket;
			util().socketManager().disconnect();
			util().socketManager().connect(false);
			Toastor.showToast(this, "已切换到" + "http");
			KeyBoardUtils.hideKeyboard(mRlInput);
			return true;
		} else if (text.trim().equals("corp.example/https")) {
			String api = NetConstant.API.replace("http", "https");
			String api_socket = NetConstant.API_SOCKET.replace("http", "https");
			RetrofitUtil.setBaseUrl(getApplicationComponent().retrofit(), api);
			util().preferenceManager().put("api", api);
			NetConstant.API = api;

			util().pushManager().connect();
			NetConstant.API_SOCKET = api_socket;
			util().socketManager().disconnect();
			util().socketManager().connect(false);
			Toastor.showToast(this, "已切换到" + "https");
			KeyBoardUtils.hideKeyboard(mRlInput);
			return true;
		}

		// A normal message is built by the socket manager. The quote is attached only when the
		// quote bar is active, using the bar's message id with the name, text and revoked flag
		// passed in.
		SessionMsgEntity msg = util().socketManager().generateTextMessage(mSession, text);

		boolean referEnable = mRlInput.getReferEnable();
		String referMsgId = mRlInput.getMsgId();
		if (referEnable) {
			MsgRefer refer = new MsgRefer();
			refer.user = new MsgReferUserEntity();
			refer.user.fullName = referName;
			refer.msg = referText;
			refer.msgid = referMsgId;
			refer.iswd = referIsRevoke;
			msg.refer = refer;
		}

		// The message goes into the list at index 0 before it is sent, so it shows up at once and
		// later status events can replace it in place.
		addData(msg);
		mRlInput.hideReferLayout();
		// In groups, the account id of every mention span in the input is collected; if there is
		// at least one, the overload that also sends mention ids is used. The draft is cleared on
		// both paths.
		if (mSession.type == 2) {
			Editable content = mRlInput.getEtContent().getText();
			UserColorSpan[] spans = content.getSpans(0, content.length(), UserColorSpan.class);
			List<String> list = new ArrayList<>();
			for (UserColorSpan span : spans) {
				list.add(span.accountId);
			}
			if (list.size() > 0) {
				mPresenter.sendMessage(msg, list, referEnable, referMsgId);
				clearDraft();
				return true;
			}
		}

		mPresenter.sendMessage(msg, referEnable, referMsgId);
		clearDraft();
		return true;
	}

	/**
	 * Passes null text, no quote and false flags to the presenter, and only when a draft was
	 * restored.
	 */
	private void clearDraft() {
		if (mHasDraft) {
			mPresenter.updateDraft(null, false, null, null, null, false);
			mHasDraft = false;
		}
	}

	@Override
	public void onEmojiSelected(ChatEmoji emoji) {
		// The delete key in the emoji panel removes a whole "[...]" token when the text before the
		// cursor ends with "]", and otherwise one character; unlike the backspace listener it does
		// not check the key against the smiley list. Any other emoji is inserted as its character
		// text through insertGif.
		if (emoji.equals(SmileyParser.getDeleteSmiley())) {
			int selectionStart = mRlInput.getEtContent().getSelectionStart();
			if (selectionStart > 0) {
				String s = mRlInput.getEtContent().getText().toString().substring(0, selectionStart);
				if (s.endsWith("]")) {
					int lastIndexOf = s.lastIndexOf("[");
					mRlInput.getEtContent().getText().delete(lastIndexOf, selectionStart);
					return;
				}
				mRlInput.getEtContent().getText().delete(selectionStart - 1, selectionStart);
			}
		} else {
			if (!TextUtils.isEmpty(emoji.getCharacter())) {
				mRlInput.getEtContent().insertGif(new SpannableString(emoji.getCharacter()));
			}
		}
	}

	@Override
	public void onBearSelected(ChatEmoji emoji) {
		SessionMsgEntity msgEntity = util().socketManager().generateBearMessage(mSession, emoji.key,
				emoji.getCharacter().replace("[", "").replace("]", ""), getString(R.string.expression));
		addData(msgEntity);
		scrollToBottom();
		mPresenter.sendMessage(msgEntity, false, "");
	}

	@Override
	public void onItemClick(int position) {

	}

	@Override
	public void onReferClick(String msgId) {
		mPresenter.getReferMsg(msgId, mAdapter.getDataList());
	}

	@Override
	public void onAddClick() {
		// The first tap on the add button while the photo prompt is visible only hides the prompt.
		// Otherwise storage permission is requested, then a recent photo is looked for.
		if (mLlLatestImage.getVisibility() == View.VISIBLE) {
			mLlLatestImage.setVisibility(View.GONE);
			return;
		}
		requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
				.subscribe(new Action1<com.tbruyelle.rxpermissions.Permission>() {
					@Override
					public void call(com.tbruyelle.rxpermissions.Permission permission) {
						if (permission.granted) {
							checkLatestImage();
						} else {
							Toastor.showToast(getApplicationContext(), R.string.please_grant_permission);
						}
					}
				});
	}

	private void checkLatestImage() {
		// getLatestPhoto gives a (timestamp, path) pair; a timestamp under 10000000000 is taken as
		// seconds and multiplied by 1000, so 1700000000 becomes milliseconds, while 13-digit
		// values are used as they are. Only a photo taken within the last 60 seconds is offered.
		Pair<Long, String> latestImage = FileUtil.getLatestPhoto(this);
		if (latestImage == null) {
			return;
		}
		boolean isOneMinute = System.currentTimeMillis() - (latestImage.first < 10000000000L ? latestImage.first * 1000 : latestImage.first) < 60 * 1000 * 1;
		if (latestImage == null || !isOneMinute) {
			return;
		}
		// A photo is offered at most once: it is skipped if it is the one offered last, or if its
		// path is already flagged in preferences. It is flagged here when it is shown.
		if (TextUtils.equals(latestImagePath, latestImage.second)
				|| util().preferenceManager().get(latestImage.second, false)) {
			return;
		}
		latestImagePath = latestImage.second;

		mLlLatestImage.setVisibility(View.VISIBLE);
		ImageLoader.displayImageWidthGlide(this, latestImage.second, R.drawable.ic_default, mIvLatestImage);
		util().preferenceManager().put(latestImage.second, true);
		// The prompt hides itself after 3000 ms through mHandler, unless the user taps or closes
		// it first.
		Message message = Message.obtain();
		message.what = HANDLER_HIDE_LAST_IMAGE;
		mHandler.sendMessageDelayed(message, 3000);
	}

	@Override
	public void onPicCardClick() {
		hideBottomView();
		// The picker is limited to the presenter's maximum image count and tagged with this class
		// and the session id, so its results come back as events that pass check(). The reference
		// is kept so dimissSelectFragment can close it.
		selectFragment = new SelectFileV4Fragment.Builder(getSupportFragmentManager(), ChatActivity.class, mSession.id)
				.setMaxSelectCount(mPresenter.getMaxImageSelectCount())
				.create();
		selectFragment.show();
	}

	@Override
	public void onFileCardClick() {
		Bundler.selectFileWayActivity(null, ChatActivity.class, mSession.id).start(ChatActivity.this);
		hideBottomView();
	}

	@Override
	public void onLocationCardClick() {
		Bundler.sendAddressActivity("", 2)
				.start(this);
		hideBottomView();
	}

	@Override
	public void onSmallVideoCardClick() {
		// The recorder opens only when all three permissions are granted; all() turns the stream
		// of Permission results into one Boolean, and a refusal shows the no-permission dialog.
		requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
				.subscribeOn(AndroidSchedulers.mainThread())
				.all(new Func1<Permission, Boolean>() {
					@Override
					public Boolean call(Permission permission) {
						return permission.granted;
					}
				})
				.subscribe(new Action1<Boolean>() {
					@Override
					public void call(Boolean aBoolean) {
						if (aBoolean) {
							Bundler.camera2RecordActivity(1, 10, ChatActivity.class, mSession.id, 2).start(ChatActivity.this);
							hideBottomView();
						} else {
							DeviceUtil.showNoPermissionDialog(ChatActivity.this, getString(R.string.need_video_permission));
						}
					}
				});
	}

	@Override
	public void onPostCardClick() {
		// Post type 1 here and 5 in onVoteCardClick pick the composer mode. Groups that allow
		// posts preset themselves as the share target, and the finished post returns as
		// SendPostResultEvent.
		NewSendPostActivityBundler.Builder builder = Bundler.newSendPostActivity(1, mSession.id,
				null, ChatActivity.class);
		if (mSession.type == 2 && mSession.ispost) {
			builder.mDefaultShareGroupId(mSession.id);
		}
		builder.start(this);
		hideBottomView();
	}

	@Override
	public void onTaskCardClick() {
		// In a one-to-one chat that is not file transfer, the peer is built from the session's id,
		// avatar and name and passed as the preselected member; in other sessions no member list
		// is given.
		if (mSession.type == 1 && !mSession.isFileTransfer()) {
			ArrayList<Contact> members = new ArrayList<>();
			Contact contact = new Contact();
			contact.contactId = mSession.id;
			contact.avatar = mSession.avatar;
			contact.fullName = mSession.name;
			members.add(contact);
			Bundler.associatedControlsActivity(1, 0, "123", ChatActivity.class, mSession.id)
					.mMembers(members)
					.start(this);
		} else {
			Bundler.associatedControlsActivity(1, 0, "123", ChatActivity.class, mSession.id)
					.start(this);
		}

		hideBottomView();
	}

	@Override
	public void onScheduleCardClick() {
		// Same member prefill as onTaskCardClick, for the schedule picker; the chosen schedule
		// comes back as ScheduleSelectEvent.
		if (mSession.type == 1 && !mSession.isFileTransfer()) {
			Contact member = new Contact();
			member.contactId = mSession.id;
			member.avatar = mSession.avatar;
			member.fullName = mSession.name;
			ArrayList<Contact> members = new ArrayList<>();
			members.add(member);

			Bundler.scheduleSelectActivity()
					.memberList(members)
					.clazz(ChatActivity.class)
					.id(mSession.id)
					.start(this);
		} else {
			Bundler.scheduleSelectActivity()
					.clazz(ChatActivity.class)
					.id(mSession.id)
					.start(this);
		}

		hideBottomView();
	}

	@Override
	public void onVoteCardClick() {
		NewSendPostActivityBundler.Builder builder = Bundler.newSendPostActivity(5, mSession.id,
				null, ChatActivity.class);
		if (mSession.type == 2 && mSession.ispost) {
			builder.mDefaultShareGroupId(mSession.id);
		}
		builder.start(this);

		hideBottomView();
	}

	@Override
	public void onRecordEventStart() {

	}

	@Override
	public void onRecordEventEnd() {

	}

	@Override
	public void onDisableInputViewClick() {
		Snackbar.make(mRootView, R.string.chat_mute_toast, Snackbar.LENGTH_SHORT).show();
	}

	@Override
	public void onAutoViewPop() {
		// Opening or closing a bottom panel changes the list height; scrolling the first visible
		// row to offset 0 keeps the same message at the edge.
		int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
		mLayoutManager.scrollToPositionWithOffset(firstVisibleItemPosition, 0);
	}

	@Override
	public void onAutoViewClose() {
		if (mLlLatestImage.getVisibility() == View.VISIBLE) {
			mLlLatestImage.setVisibility(View.GONE);
		}
		int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
		mLayoutManager.scrollToPositionWithOffset(firstVisibleItemPosition, 0);
	}

	@Override
	public void startUploadAudio(String audioUrl, int audioLength) {
		// Called by the record button once a recording is ready; the voice message is inserted and
		// then sent like a text.
		SessionMsgEntity entity = util().socketManager().generateAudioMessage(mSession, audioUrl, audioLength);
		addData(entity);
		mPresenter.sendMessage(entity, false, "");
	}

	@Override
	public void onMsgAvatarLongClick(int position) {
		// Long-pressing an avatar in a group inserts a mention of that sender at the cursor,
		// switches to text input when needed and opens the keyboard after showKeyBoard's delay.
		if (mSession.type == 2) {
			SessionMsgEntity entity = mAdapter.getItem(position);
			addAtMember(entity.from.id, entity.from.name);
			if (!mRlInput.inputLayoutIsShow()) {
				mRlInput.switchToTextInput();
			}
			if (mRlInput.getKeyboardState() != 102) {
				showKeyBoard();
			}
		}
	}

	@Override
	public void onMsgErrorClick(final int position) {
		new DialogBuilder(this)
				.title(R.string.chat_msg_retry_prompt)
				.positiveText(R.string.chat_msg_retry)
				.negativeText(R.string.chat_msg_delete)
				.negativeColor(0xFFFF0000)
				.onPositive(new MaterialDialog.SingleButtonCallback() {
					@Override
					public void onClick(MaterialDialog dialog, DialogAction which) {
						// Retrying stamps the failed message with the current time, moves it to
						// index 0 as the newest, and then sends whatever is now at index 0, which
						// is that same message; the order of these steps matters.
						mAdapter.getItem(position).time = DateUtil.getChinaDateStr(new Date(), "yyyy-MM-dd HH:mm:ss.SSS");
						mAdapter.moveData(position, 0);
						scrollToBottom();
						mPresenter.sendMessage(mAdapter.getItem(0), false, "");
					}
				})
				.onNegative(new MaterialDialog.SingleButtonCallback() {
					@Override
					public void onClick(MaterialDialog dialog, DialogAction which) {
						// Deleting only asks the presenter; the row is removed later in
						// onMsgDeleteSuccess by matching autoId.
						mPresenter.deleteMessage(mAdapter.getItem(position));
					}
				})
				.show();
	}

	@Override
	public void onGroupCreateCardClick() {
		// Selector mode 2 is used when the session allows posts and 14 otherwise; the chosen
		// contacts return as ContactSelectResultEvent and go to presenter.addMembers.
		Bundler.addressBookSelectActivity(mSession.ispost ? 2 : 14, ChatActivity.class, mSession.id)
				.mSourceName(mSession.name)
				.start(this);
	}

	@Override
	public void onReferMsgClick(int position) {
		mPresenter.getReferMsg(mAdapter.getItem(position).refer.msgid, mAdapter.getDataList());
	}

	@Override
	public void onMsgTextLongClick(View textView, int position, boolean isSendMsg) {
		// A text message with empty content gets no popup at all; the type numbers passed to
		// showLongPressDialog are listed in showPopupMenu.
		String text = null;
		SessionMsgEntity entity = mAdapter.getItem(position);
		if (entity != null) {
			text = entity.msg.con;
		}
		if (TextUtils.isEmpty(text)) {
			return;
		}
		showLongPressDialog(textView, isSendMsg, position, 1);
	}

	@Override
	public void onMsgCardLongClick(View view, int position, boolean isSendMsg) {
		showLongPressDialog(view, isSendMsg, position, 5);
	}

	@Override
	public void onMsgFileLongClick(View view, int position, boolean isSendMsg) {
		showLongPressDialog(view, isSendMsg, position, 4);
	}

	@Override
	public void onMsgPicLongClick(View view, int position, boolean isSendMsg) {
		showLongPressDialog(view, isSendMsg, position, 2);
	}

	@Override
	public void onMsgVideoLongClick(View view, int position, boolean isSendMsg) {
		showLongPressDialog(view, isSendMsg, position, 7);
	}

	@Override
	public void onMsgVoiceLongClick(View view, int position, boolean isSendMsg) {
		showLongPressDialog(view, isSendMsg, position, 3);
	}

	@Override
	public void onMsgLocationLongClick(View view, int position, boolean isSendMsg) {
		showLongPressDialog(view, isSendMsg, position, 6);
	}

	@Override
	public void loadFaultMessage(int position, String startMessageId, String endMessageId) {
		// A gap marker moves to status 2 and is redrawn before the request. With no start id the
		// end id is passed as the first argument and the second is empty;
		// showLoadFaultMessageError sets the marker back to 1.
		mAdapter.getDataList().get(position).faultMessageStatus = 2;
		mAdapter.notifyItemChanged(position);
		if (TextUtils.isEmpty(startMessageId)) {
			mPresenter.getFaultMessage(position, endMessageId, "");
		} else {
			mPresenter.getFaultMessage(position, startMessageId, endMessageId);
		}
	}

	@Override
	public void renderData(List<SessionMsgEntity> data, boolean isBackgound) {
		mAdapter.setHasMoreData(mPresenter.hasMoreData());
		// A foreground load of more than 10 messages shows only the newest 10 at once and keeps
		// the rest in mCacheData; 25 messages gives 10 on screen and 15 cached. Background loads
		// replace the list whole.
		if (!isBackgound && data.size() > 10) {
			mCacheData.addAll(data.subList(10, data.size()));
			mAdapter.setData(data.subList(0, 10));
		} else {
			mAdapter.setData(data);
		}
		mAdapter.setLoadMoreEnable(mPresenter.hasMoreData());
		scrollToBottom();
		initFloatingLabel(data);
	}

	@Override
	public void addData(final List<SessionMsgEntity> list) {
		// Wrapped in runOnUiThread because the presenter may call it off the main thread. Entries
		// already in the adapter are removed from the caller's own list by equals before the rest
		// are appended.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mAdapter.setHasMoreData(mPresenter.hasMoreData());
				list.removeAll(mAdapter.getDataList());
				mAdapter.addData(list);
				mAdapter.setLoadMoreEnable(mPresenter.hasMoreData());
			}
		});
	}

	@Override
	public void gotoAtMemberPage() {
		Bundler.chatMemberAtActivity(mSession).start(this);
		hideBottomView();
	}

	@Override
	public void showGetMoreError() {
		mAdapter.setIsLoading(false);
		// Clears the load-more flag, then scrolls by 200 px in a posted runnable so the scroll
		// runs after the current layout pass.
		mRv.post(new Runnable() {
			@Override
			public void run() {
				mRv.smoothScrollBy(0, 200);
			}
		});
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void eventGroupNoticeChanged(EventGroupNoticeChanged event) {
		// Only the push flag changes, so only the mute icon is redrawn.
		if (mSession.id.equals(event.gid)) {
			mSession.ispush = event.isPush;
			renderNotice();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void eventRemovedFromGroup(EventRemovedFromGroup event) {
		// Closes the screen when the user is removed from the group shown here.
		if (TextUtils.equals(event.id, mSession.id)) {
			finish();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void eventGroupRenamed(EventGroupRenamed event) {
		if (mSession.id.equals(event.gid)) {
			mSession.name = event.name;
			renderTitle();
		}
	}

	/**
	 * 根据同步 message 状态 处理socket 离开开时发送的消息的状态.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void eventSynchronizeUnreadMessage(SynchronizeUnreadMessageEvent event) {
		// Status 0 shows a syncing subtitle. Any other status clears it and, if the socket has
		// reconnected since the last disconnect, asks for messages after the saved resume point
		// and records that this was done.
		if (!TextUtils.equals(event.sessionId, mSession.id)) {
			return;
		}
		updateSynchronizeStatus(event.status, event.mMsgEntity);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void eventSocketConnectStatus(EventChatConnectionChanged event) {
		// The status text is only logged. What matters is that a disconnection calls
		// resetSynchronize, which records where loading must resume; the error codes only choose
		// the log label.
		String connectStatus = "未链接";
		if (event.mIsConnected) {
			connectStatus = "已连接";
		} else {
			resetSynchronize();
			if (event.mException != null && event.mException instanceof SocketConnectException) {
				SocketConnectException exception = (SocketConnectException) event.mException;
				switch (exception.errorCode) {
					case 1:
						connectStatus = "无网络";
						break;
					case 2:
						connectStatus = "链接失败";
						break;
					case 3:
						connectStatus = "设置用户失败";
						break;
					case 4:
						connectStatus = "正在链接中";
						break;
					case 5:
						connectStatus = "链接超时";
						break;
					case 6:
						connectStatus = "断开链接";
						break;
					case 7:
						connectStatus = "链接出错";
						break;
				}
			}
		}
		L.d("socket connect status : " + connectStatus);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void eventUpdateSynchronizeEnd(UpdateSynchronizeEndEvent event) {
		// If the socket reconnected but the sync-status path never fetched the gap, the newest
		// successfully sent message (sendStatus 0) is used to ask the presenter for the newest
		// successful messages after it.
		updateMsgToRead();
		if (hasSynchronizedWhenSocketDisconnect && !hasSynchronized) {
			String msgId = "";
			String time = "";
			for (SessionMsgEntity msgEntity : mAdapter.getDataList()) {
				if (msgEntity.sendStatus == 0) {
					msgId = msgEntity.id;
					time = msgEntity.time;
					break;
				}
			}

			if (!TextUtils.isEmpty(msgId)) {
				mPresenter.getLatestSuccessMessage(msgId, time);
			}
		}
	}

	@Subscribe
	public void eventRecordVideo(EventVideoRecordEnd eventVideoRecordEnd) {
		if (!eventVideoRecordEnd.check(ChatActivity.class, mSession.id)) {
			return;
		}
		dimissSelectFragment();
		SessionMsgEntity msgEntity = util().socketManager()
				.generateVideoMessage(mSession, eventVideoRecordEnd.filePath, eventVideoRecordEnd.videoWidth, eventVideoRecordEnd.videoHeight, eventVideoRecordEnd.duration);
		addData(msgEntity);
		mPresenter.sendMessage(msgEntity, false, "");
	}

	@Subscribe
	public void eventSendAddress(EventSendChatAddress eventSendChatAddress) {
		// The location chosen in the address screen is sent as a location message and the list
		// jumps to it.
		SessionMsgEntity msgEntity = util().socketManager()
				.generateAddressMessage(mSession, eventSendChatAddress.mLocation);
		addData(msgEntity);
		scrollToBottom();
		mPresenter.sendMessage(msgEntity, false, "");
	}

	@Override
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventChatMessageStatusChanged(EventMessageStatusChanged event) {
		// A known entity is replaced in place. Otherwise, for this session, a local placeholder
		// whose autoId equals the entity's waitingId is replaced; if there is none, the entity is
		// inserted as a new message.
		SessionMsgEntity entity = event.entity;
		int index = mAdapter.getDataList().indexOf(entity);
		if (index != -1) {
			mAdapter.replaceData(entity, index);
		} else {
			if (TextUtils.equals(mSession.id, entity.sessionId) && mSession.type == entity.sessionType) {
				boolean find = false;
				for (SessionMsgEntity existingEntity : mAdapter.getDataList()) {
					if (existingEntity.autoId.equals(entity.waitingId)) {
						find = true;
						mAdapter.replaceData(entity, mAdapter.getDataList().indexOf(existingEntity));
						break;
					}
				}
				if (!find) {
					addData(entity);
				}
			}
		}
	}

	@Override
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMessageWithdraw(EventMessageWithdraw event) {
		// A failed withdraw keeps the message and shows an error; on success the revoked state is
		// applied through updateUIForRevoke.
		hideLoadingDialog();
		if (!event.success) {
			showError(null, getString(R.string.withdraw_failed));
			return;
		}
		updateUIForRevoke(event.entity);
	}

	@Override
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventNewMessageWithdraw(NewWithdrawUserMessageEntity result) {
		hideLoadingDialog();
		// A withdrawal from the other side carries only ids, so it goes through the id-based
		// update with no admin id.
		updateUiWhenObjectRevoke(null, result.id, result.uname);
	}

	@Override
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventGroupMessageWithdraw(EventGroupMessageWithdraw event) {
		hideLoadingDialog();
		if (!event.success) {
			showError(null, getString(R.string.withdraw_failed));
			return;
		}
		updateUIForRevoke(event.entity);
	}

	@Override
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventNewGroupMessageWithdraw(NewWithDrawGroupMessageEntity result) {
		// The withdrawing admin's id is recorded only when the server flags the withdraw as done
		// by an admin; otherwise null is stored.
		updateUiWhenObjectRevoke(result.isAdmin ? result.from : null, result.id, result.uname);
	}

	@Override
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventChatMessageUploadProgressUpdated(EventChatMessageUploadProgressUpdated event) {
		// Only the upload percent is copied onto the adapter's own instance. The
		// "update_image_progress" payload lets the adapter refresh just the progress instead of
		// rebinding the row.
		if (TextUtils.equals(mSession.id, event.entity.sessionId) && mSession.type == event.entity.sessionType) {
			int index = mAdapter.getDataList().indexOf(event.entity);
			if (index == -1) {
				return;
			}
			mAdapter.getDataList().get(index).msg.fileEntity.percent = event.entity.msg.fileEntity.percent;
			mAdapter.notifyItemChanged(index, "update_image_progress");
		}
	}

	@Override
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMessageReceived(EventMessageReceived event) {
		SessionMsgEntity entity = event.entity;
		// Messages for other sessions, or with a different session type, are ignored, as are ones
		// already in the list. The session is marked read only while the screen is on and the app
		// is in front, so the unread count still covers messages nobody saw.
		if (!TextUtils.equals(event.entity.sessionId, mSession.id) || entity.sessionType != mSession.type) {
			return;
		}

		if (mAdapter.getDataList().indexOf(entity) != -1) return;

		addReceiveMessage(entity);
		if (!AppUtil.isScreenOff(this) && !LorbedorApp.isRunningBackground) {
			updateMsgToRead();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void eventSocketConnectedEvent(SocketConnectedEvent event) {
		// Marks a reconnection, so the next sync status or sync end event fetches what was missed.
		hasSynchronizedWhenSocketDisconnect = true;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void eventRefreshSynchronizeTime(SessionSynchronizeTimeEvent event) {
		// Keeps the session's synchronize time current for later loads.
		if (TextUtils.equals(event.sessionId, mSession.id)) {
			mSession.synchronizeTime = event.synchronizeTime;
		}
	}

	@Override
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventGroupMessageReceived(EventGroupMessageReceived event) {
		SessionMsgEntity entity = event.entity;
		// Unlike the one-to-one handler, group messages mark the session read without checking
		// screen or app state.
		if (!entity.sessionId.equals(mSession.id) || entity.sessionType != mSession.type) {
			return;
		}

		if (mAdapter.getDataList().indexOf(entity) != -1) return;

		addReceiveMessage(entity);
		updateMsgToRead();
	}

	private void addReceiveMessage(SessionMsgEntity entity) {
		// If the user is reading older messages (first visible row beyond 3), the position stays
		// and the unread badge counts up; otherwise the list jumps to the new message.
		mAdapter.addData(entity, 0);
		if (mLayoutManager.findFirstVisibleItemPosition() > 3) {
			showUnread();
		} else {
			scrollToBottom();
		}
	}

	@Override
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventChatMemberAtSelected(EventChatMemberAtSelected event) {
		// The "@" that opened the picker is deleted before the mention span goes in, so the
		// mention does not show two at signs; focus and a delayed keyboard let typing go on.
		if (mSession.equals(event.session)) {
			Editable content = mRlInput.getEtContent().getText();
			int selectionStart = mRlInput.getEtContent().getSelectionStart();
			String s = content.subSequence(0, selectionStart).toString();
			if (s.endsWith("@")) {
				content.delete(selectionStart - 1, selectionStart);
			}
			addAtMember(event.accountId, event.name);
			mRlInput.getEtContent().requestFocus();
			showKeyBoard();
		}
	}

	@Override
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onImageSelectResultEvent(ImageSelectResultEvent imageSelectResultEvent) {
		// The picker closes before the session check, so any image result closes it even if the
		// result belongs to another chat.
		dimissSelectFragment();
		if (!imageSelectResultEvent.check(ChatActivity.class, mSession.id)) {
			return;
		}
		sendImage(imageSelectResultEvent);
	}

	@Override
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onFileSelectResultEvent(FileSelectResultEvent fileSelectResultEvent) {
		dimissSelectFragment();
		if (!fileSelectResultEvent.check(ChatActivity.class, mSession.id)) {
			return;
		}
		String selectedFilePath = fileSelectResultEvent.getSelectedFilePath();
		File file = new File(selectedFilePath);
		// Files over 20766720 bytes are refused with a snackbar. Others become a picture, video or
		// file message by path, and a video gets zero width and height with its duration read from
		// the file.
		if (file.length() > 20766720L) {
			Snackbar.make(mRootView, R.string.chat_send_file_size_warning, Snackbar.LENGTH_SHORT).show();
			return;
		}
		SessionMsgEntity msgEntity;
		if (FileUtil.isPicture(selectedFilePath)) {
			msgEntity = util().socketManager().generatePicMessage(mSession, selectedFilePath, false);
		} else if (FileUtil.isVideo(selectedFilePath)) {
			msgEntity = util().socketManager()
					.generateVideoMessage(mSession, selectedFilePath, 0, 0, (int) FileUtil.getVideoDuration(this, file));
		} else {
			msgEntity = util().socketManager().generateFileMessage(mSession, selectedFilePath);
		}
		addData(msgEntity);
		mPresenter.sendMessage(msgEntity, false, "");
	}

	@Override
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onSelectImageAndKnowledgeResult(SelectKnowledgeAndImageEvent event) {
		dimissSelectFragment();
		if (!event.check(ChatActivity.class, mSession.id)) {
			return;
		}
		// A combined picker result can carry both images and knowledge nodes, and each part
		// present is sent.
		if (event.imageSelectResultEvent != null) {
			sendImage(event.imageSelectResultEvent);
		}
		if (event.nodeSelectResultEvent != null) {
			sendKnowledge(event.nodeSelectResultEvent);
		}
	}

	@Override
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onSelectNodeSelectResultEvent(NodeSelectResultEvent event) {
		dimissSelectFragment();
		if (!event.check(ChatActivity.class, mSession.id)) {
			return;
		}
		sendKnowledge(event);
	}

	@Override
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventShareTaskSelected(EventShareTaskSelected eventShareTaskSelected) {
		if (!eventShareTaskSelected.check(ChatActivity.class, mSession.id)) {
			return;
		}
		Task task = eventShareTaskSelected.mTask;
		// The shared task becomes a "task" card with its id and name as the title.
		SessionMsgEntity msgEntity = util().socketManager()
				.generateCardMessage(mSession, "task", task.task_id,
						task.task_name);
		addData(msgEntity);
		scrollToBottom();
		mPresenter.sendMessage(msgEntity, false, "");
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void eventRefreshCardMsg(final EventRefreshCard event) {
		// Redraws the card row at the position carried by the event, once the adapter exists.
		if (mAdapter != null) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					mAdapter.notifyItemChanged(event.mPosition);
				}
			});
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void eventTaskSelect(AssociatedControlsEvent event) {
		if (!event.check(ChatActivity.class, mSession.id)) {
			return;
		}
		// A linked control becomes a "task" card with its sid and name.
		SessionMsgEntity msgEntity = util().socketManager()
				.generateCardMessage(mSession, "task",
						event.mRelevanceControl.sid, event.mRelevanceControl.name);
		addData(msgEntity);
		scrollToBottom();
		mPresenter.sendMessage(msgEntity, false, "");
	}

	@Override
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onSendPostResultEvent(SendPostResultEvent sendPostResultEvent) {
		if (!sendPostResultEvent.check(ChatActivity.class, mSession.id)) {
			return;
		}
		Post post = sendPostResultEvent.mPost;
		SessionMsgEntity msgEntity = util().socketManager()
				.generateCardMessage(mSession, post.postType == 7 ? "vote"
								: "post", post.postId,
						new MDStringFormatter(post.content).format().toString());
		addData(msgEntity);
		scrollToBottom();
		mPresenter.sendMessage(msgEntity, false, "");
	}

	@Override
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onScheduleSelectEvent(ScheduleSelectEvent scheduleSelectEvent) {
		if (!scheduleSelectEvent.check(ChatActivity.class, mSession.id)) {
			return;
		}
		ScheduleDetailVM vm = scheduleSelectEvent.mScheduleDetailVM;
		String relateId = vm.getId();
		// A recurring schedule is identified by one occurrence: its id plus "_" plus the begin
		// time reformatted from "yyyy-MM-dd HH:mm" to "yyyyMMddHHmmss", so id "abc" becomes "abc_"
		// followed by the 14-digit stamp.
		if (vm.isRecur()) {
			String recurBeginDate = vm.getData().beginDate;
			recurBeginDate = DateUtil.getStr(DateUtil.getDate(recurBeginDate, "yyyy-MM-dd HH:mm"),
					"yyyyMMddHHmmss");
			relateId = relateId + "_" + recurBeginDate;
		}
		SessionMsgEntity msgEntity = util().socketManager()
				.generateCardMessage(mSession, "calendar", relateId,
						vm.getTitle());
		addData(msgEntity);
		scrollToBottom();
		mPresenter.sendMessage(msgEntity, false, "");
	}

	@Override
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onContactSelectResultEvent(ContactSelectResultEvent contactSelectResultEvent) {
		if (!contactSelectResultEvent.check(ChatActivity.class, mSession.id)) {
			return;
		}
		// Selected contacts go to the presenter, which adds them as members.
		mPresenter.addMembers(contactSelectResultEvent.mSelectedContactList);
	}

	@Override
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onContactSingleSelectResultEvent(ContactSingleSelectResultEvent contactSingleSelectResultEvent) {
		if (!contactSingleSelectResultEvent.check(ChatActivity.class, mSession.id)) {
			return;
		}
		mPresenter.addMemberFromInvitation(contactSingleSelectResultEvent.mSelectContact);
	}

	@Override
	public void onEventVoiceAsRead(EventVoiceAsRead eventVoiceAsRead) {
		// Only the first row with that message id is marked read and redrawn.
		for (SessionMsgEntity entity : mAdapter.getDataList()) {
			if (TextUtils.equals(entity.id, eventVoiceAsRead.messageId)) {
				entity.msg.fileEntity.read = true;
				mAdapter.notifyItemChanged(mAdapter.getDataList().indexOf(entity));
				return;
			}
		}
	}

	@Override
	public void onMsgDeleteSuccess(SessionMsgEntity entity) {
		// Rows are matched by autoId, which local messages have even before a server id. The loop
		// returns right after removing, so the for-each never continues over a changed list, and
		// the range change rebinds every later row so their positions are current.
		int index = 0;
		for (SessionMsgEntity msgEntity : mAdapter.getDataList()) {
			if (TextUtils.equals(entity.autoId, msgEntity.autoId)) {
				mAdapter.getDataList().remove(index);
				mAdapter.notifyItemRemoved(index);
				mAdapter.notifyItemRangeChanged(index, mAdapter.getItemCount() - index);
				return;
			}
			index++;
		}
	}

	@Override
	public void onMsgDeleteFail(SessionMsgEntity entity) {
		Snackbar.make(mRootView, R.string.delete_failed, Snackbar.LENGTH_SHORT).show();
	}

	@Override
	public void initFloatingLabel(List<SessionMsgEntity> data) {
		// Runs once per label display and returns while the label is showing. Each mention id is
		// counted if any loaded message has it; with ids "a,b,c" and only a and b loaded the count
		// is 2 of 3, so the mention label is shown. Mention labels come before the unread label,
		// which needs more than 20 unread messages.
		if (mTvFloatLabel.getVisibility() == View.VISIBLE) {
			return;
		}

		int count = 0;
		boolean at_all_view = true;
		if (at_idList != null && !at_idList.equals("")) {
			List<String> ids = convertStrToList(at_idList);
			int at_id_count = ids.size();
			if (data.size() > 0) {
				for (int i = 0; i < at_id_count; i++) {
					for (SessionMsgEntity temp : data) {
						if (temp.id.equals(ids.get(i).toString())) {
							count++;
							break;
						}
					}
				}
			}

			if (count == at_id_count) {
				at_all_view = true;
			} else {
				at_all_view = false;
			}
		}

		if (!TextUtils.isEmpty(at_idList) && !at_all_view) {
			mFloatingLabelType = ChatFloatingLabelType.ATMSG;
			// A mention record of type 2 is worded as a reply; any other type as a mention. Both
			// use the same red for text and icon.
			if (mSession != null && mSession.atMsg != null && mSession.atMsg.type == 2) {
				mTvFloatLabel.setText(R.string.chat_replyed_you);
			} else {
				mTvFloatLabel.setText(R.string.chat_mentioned_you);
			}
			mTvFloatLabel.setTextColor(0xFFF33126);
			mFloatLeftDrawable = mTvFloatLabel.getCompoundDrawables()[0];
			if (mFloatLeftDrawable != null) {
				mFloatLeftDrawable.setColorFilter(0xFFF33126, PorterDuff.Mode.SRC_ATOP);
			}
			showFloatingLabel();
		} else if (mSession.count > 20) {
			mFloatingLabelType = ChatFloatingLabelType.UNREAD;
			mTvFloatLabel.setText(util().res().getString(R.string.chat_unread_count, mSession.count));
			mTvFloatLabel.setTextColor(util().res().getColor(R.color.blue_lorbedor));
			mFloatLeftDrawable = mTvFloatLabel.getCompoundDrawables()[0];
			if (mFloatLeftDrawable != null) {
				mFloatLeftDrawable.setColorFilter(0xFF2196F3, PorterDuff.Mode.SRC_ATOP);
			}
			showFloatingLabel();
		} else {
			mFloatingLabelType = ChatFloatingLabelType.NONE;
			mTvFloatLabel.setVisibility(View.GONE);
		}

		// Tapping the label swaps its icon for the loading animation and then loads, by type:
		// unread messages since the oldest loaded time, or the mentioning messages, letting the
		// presenter skip rows already loaded.
		RxViewUtil.clicks(mTvFloatLabel)
				.subscribe(new Action1<Void>() {
					@Override
					public void call(Void aVoid) {
						if (mFloatLoadingDrawable == null) {
							mFloatLoadingDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.kf5_loading_anim_drawable);
							mFloatLoadingDrawable.setBounds(0, 0, mFloatLoadingDrawable.getMinimumWidth(), mFloatLoadingDrawable.getMinimumHeight());
						}
						mTvFloatLabel.setCompoundDrawables(mFloatLoadingDrawable, null, null, null);
						mFloatLoadingDrawable.start();
						switch (mFloatingLabelType) {
							case ChatFloatingLabelType.NONE:
								hideFloatingLabel();
								break;
							case ChatFloatingLabelType.UNREAD:
								mPresenter.loadUnReadMsgData(mAdapter.getLastSinceTime());
								break;
							case ChatFloatingLabelType.ATMSG:
								mPresenter.loadAtMsgData(at_idList, mAdapter.getDataList());
								break;
						}
					}
				});
	}


	@Override
	public void showFloatingLabel() {
		mTvFloatLabel.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideFloatingLabel() {
		// Slides the label right by its own width over 300 ms and hides it at the end; calls while
		// the slide is running are ignored.
		if (mFloatingLabelDismissAnimator != null && mFloatingLabelDismissAnimator.isRunning()) {
			return;
		}
		mFloatingLabelDismissAnimator = ValueAnimator.ofFloat(0, mTvFloatLabel.getWidth()).setDuration(300);
		mFloatingLabelDismissAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				mTvFloatLabel.setTranslationX((Float) animation.getAnimatedValue());
			}
		});
		mFloatingLabelDismissAnimator.addListener(new SimpleAnimatorListener() {
			@Override
			public void onAnimationEnd(Animator animation) {
				mTvFloatLabel.setVisibility(View.GONE);
			}
		});
		mFloatingLabelDismissAnimator.start();
	}

	@Override
	public void scrollForFloatingLabel() {
		hideFloatingLabel();
		// The search is composed with RxUtil's async schedulers, and the scroll happens in the
		// subscriber. Mentions target the row whose id is the last one in at_idList, unread
		// targets the first row flagged showUnReadDivider, and NONE returns -1 at once.
		Observable.just(mAdapter.getDataList())
				.map(new Func1<List<SessionMsgEntity>, Integer>() {
					@Override
					public Integer call(List<SessionMsgEntity> list) {
						for (int i = 0; i < list.size(); i++) {
							switch (mFloatingLabelType) {
								case ChatFloatingLabelType.ATMSG:
									String[] split = at_idList.split(",");
									if (TextUtils.equals(list.get(i).id, split[split.length - 1])) {
										return i;
									}
									break;
								case ChatFloatingLabelType.UNREAD:
									if (list.get(i).showUnReadDivider) {
										return i;
									}
									break;
								case ChatFloatingLabelType.NONE:
								default:
									return -1;
							}
						}
						return -1;
					}
				})
				.compose(RxUtil.<Integer>applyAsySchedulers())
				.subscribe(new Action1<Integer>() {
					@Override
					public void call(final Integer index) {
						if (index != -1) {
							// A mention target goes through scrollToReferMsg so the row is also
							// highlighted; an unread target is only scrolled to.
							if (mFloatingLabelType == ChatFloatingLabelType.ATMSG) {
								scrollToReferMsg(index);
							} else {
								mRv.scrollToPosition(index);
							}
						}
					}
				});
	}

	@Override
	public void scrollToReferMsg(int index) {
		// Scrolls to the row, moves the highlight there from the previous row, and schedules a
		// reset 1000 ms later that carries this index. Tapping the same row again schedules
		// nothing new.
		hideLoadingDialog();
		mRv.scrollToPosition(index);
		if (lastHighlightPosition != -1 && lastHighlightPosition != index) {
			mAdapter.getDataList().get(lastHighlightPosition).highlightBg = false;
			mAdapter.notifyItemChanged(lastHighlightPosition);
		}
		if (lastHighlightPosition != index) {
			mAdapter.getDataList().get(index).highlightBg = true;
			mAdapter.notifyItemChanged(index);
			lastHighlightPosition = index;
			Message message = Message.obtain();
			message.what = HANDLER_RESET_HIGHTLIGHT;
			message.obj = index;
			mHandler.sendMessageDelayed(message, 1000);
		}

		SessionMsgEntity entity = mAdapter.getDataList().get(index);
		// If the target was revoked and the open quote bar points at it but does not show that
		// yet, the bar is switched to its revoked form.
		if (entity.iswd && mRlInput.getReferEnable()
				&& (mRlInput.getMsgId().equals(entity.id) && !mRlInput.isReferMsgIsRevoke())) {
			mRlInput.updateReferToRevoke();
		}
	}

	@Override
	protected ChatActivityAdapter getChatAdapter() {
		return mAdapter;
	}

	@Override
	protected IChatBasePresenter getChatPresenter() {
		return mPresenter;
	}

	@Override
	public void setInputLayoutEnabled(boolean enabled) {
		// Disabling the input swaps the hint for the group-mute text; enabling restores the normal
		// hint.
		mRlInput.setEnabled(enabled);
		if (enabled) {
			mRlInput.getEtContent().setHint(getResources().getString(R.string.enter_info));
		} else {
			mRlInput.getEtContent().setHint("已开启群内禁言");
		}
	}

	@Override
	public void getUserRootExist(Boolean isExist, Node node) {
		// Opens the folder preview from the node's share url; isExist is not consulted.
		PreviewUtil.previewFolder(this, node.share_url);
	}

	@Override
	public void loadUnreadMessage(List<SessionMsgEntity> list, String targetMsgId, boolean hasFaultMsg) {
		// Rows already shown are dropped, the rest go in at index 0 as the newest, and the badge
		// counts them when the user is scrolled up. With hasFaultMsg the oldest inserted row
		// (index list.size() - 1, so 4 for 5 rows) is marked as a gap that can be loaded.
		list.removeAll(mAdapter.getDataList());
		mAdapter.addData(list, 0);
		if (mLayoutManager.findFirstVisibleItemPosition() > 3) {
			unreadCount += list.size() - 1;
			showUnread();
		}
		if (!list.isEmpty() && hasFaultMsg) {
			mAdapter.getDataList().get(list.size() - 1).faultMessageStatus = 1;
			mAdapter.notifyItemChanged(list.size() - 1);
		}
		updateMsgToRead();
	}

	@Override
	public void showLoadFaultMessageError(int position, Throwable throwable) {
		// Resets the gap marker to status 1 so the user can retry.
		mAdapter.getDataList().get(position).faultMessageStatus = 1;
		showError(throwable, getString(R.string.remove_check_error));
	}


	@Override
	public void loadFaultMessage(List<SessionMsgEntity> list, String targetMsgId, String startId) {
		// Missing messages go in at the index of startId, or at 0 when startId is empty or not
		// found. Then the first row whose gap status is not -1 is cleared to -1, ending the gap's
		// loading state.
		List<SessionMsgEntity> dataList = mAdapter.getDataList();
		int index = 0;
		if (!TextUtils.isEmpty(startId)) {
			for (SessionMsgEntity entity : dataList) {
				if (TextUtils.equals(entity.id, startId)) {
					index = dataList.indexOf(entity);
					break;
				}
			}
		}
		list.removeAll(dataList);
		mAdapter.addData(list, index);
		for (SessionMsgEntity entity : mAdapter.getDataList()) {
			if (entity.faultMessageStatus != -1) {
				entity.faultMessageStatus = -1;
				break;
			}
		}
	}

	@Override
	public void showGetUnreadOrAtMsgError(Throwable throwable) {
		// Puts back the label's original icon in place of the loading animation.
		mTvFloatLabel.setCompoundDrawables(mFloatLeftDrawable, null, null, null);
		showError(throwable);
	}

	@Override
	public void updateTitle() {
		resetTopView();
	}

	@Override
	public void setGroupAdminStaus(boolean isAdmin) {
		mIsGroupAdmin = isAdmin;
	}

	@Override
	public void onBackPressed() {
		// While a request's progress dialog is up, back cancels the request; an open float menu is
		// closed; only otherwise does the screen close.
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mPresenter.cancelRequest();
		} else if (mFloatMenu != null && mFloatMenu.isShowing()) {
			mFloatMenu.dismiss();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onDestroy() {
		// Unregistering first stops events from reaching a half-torn-down screen. The draft is
		// saved from the input's current text and quote state before the adapter, listeners,
		// animators, sensor, wake lock and handler messages are released.
		MDEventBus.getBus().unregister(this);
		mPresenter.setCurrentSessionId(null);
		mPresenter.updateDraft(mRlInput.getEtContent().getEditableText(),
				mRlInput.getReferEnable(),
				mRlInput.getMsgId(),
				mRlInput.getFullName(),
				mRlInput.getReferMsg(),
				mRlInput.isReferMsgIsRevoke());

		if (mAdapter != null) {
			mAdapter.getDataList().clear();
			mAdapter.setActionListener(null);
			mAdapter.setOnItemClickListener(null);
			mAdapter.setOnDataAddedListener(null);
			mAdapter.setOnUnReadDividerVisibleListener(null);
		}
		if (selectFragment != null && selectFragment.getDialog() != null
				&& selectFragment.getDialog().isShowing()) {
			selectFragment.dismiss();
		}
		selectFragment = null;
		mRlInput.setOnInputLayoutListener(null);
		mRlInput.setRecordCallback(null);
		mRv.clearOnScrollListeners();
		if (mFloatLoadingDrawable != null && mFloatLoadingDrawable.isRunning()) {
			mFloatLoadingDrawable.stop();
		}
		mFloatLoadingDrawable = null;
		mFloatLeftDrawable = null;
		if (mFloatingLabelDismissAnimator != null && mFloatingLabelDismissAnimator.isRunning()) {
			mFloatingLabelDismissAnimator.cancel();
		}
		mFloatingLabelDismissAnimator = null;
		if (mUnReadShowAnimator != null && mUnReadShowAnimator.isRunning()) {
			mUnReadShowAnimator.cancel();
		}
		if (mUnReadDismissAnimator != null && mUnReadDismissAnimator.isRunning()) {
			mUnReadDismissAnimator.cancel();
		}
		mUnReadDismissAnimator = null;
		mUnReadShowAnimator = null;
		unreadCount = 0;
		sensorManager.unregisterListener(this);
		mSensor = null;
		audioManager = null;
		sensorManager = null;
		if (mWakeLock.isHeld()) {
			mWakeLock.release();
		}
		mWakeLock = null;
		mPowerManager = null;
		if (mFloatMenu != null) {
			mFloatMenu.setOnMenuItemClickListener(null);
		}
		mFloatMenu = null;
		mMenu = null;
		mHandler.removeMessages(HANDLER_HIDE_LAST_IMAGE);
		mHandler.removeMessages(HANDLER_RESET_HIGHTLIGHT);
		mHandler = null;
		mCacheData.clear();
		mCacheData = null;
		mFloatMenu = null;
		super.onDestroy();
	}

	private void scrollToBottom() {
		// With the reversed layout, position 0 at offset 0 is the newest message at the bottom.
		mLayoutManager.scrollToPositionWithOffset(0, 0);
	}

	@Override
	public void loadMore() {
		// Older pages are requested from the oldest loaded time, and only when something is
		// already loaded to count from.
		if (mAdapter.getDataList().size() > 0) {
			mPresenter.getMoreData(mAdapter.getLastSinceTime());
		}
	}

	@Override
	public void footViewClick() {
		if (mAdapter.getDataList().size() > 0) {
			mPresenter.getMoreData(mAdapter.getLastSinceTime());
		}
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// The title and mute icon are drawn once the views and toolbar exist.
		resetTopView();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Reusing the screen for another chat: only the "mSession" JSON extra is read here, and
		// its arrival is announced with EventToChatFragment. Then the menu, the adapter's session,
		// initData and onWindowInitialized run again, in that order.
		setIntent(intent);
		Bundler.inject(this);
		if (getIntent() != null) {
			if (!TextUtils.isEmpty(getIntent().getStringExtra("mSession"))) {
				String s = getIntent().getStringExtra("mSession");
				mSession = new Gson().fromJson(s, Session.class);
				MDEventBus.getBus().post(new EventToChatFragment());
			}

		}
		if (mSession != null) {
			if (mMenu != null) {
				mMenu.findItem(R.id.menu_chat_detail).setIcon(mSession.type == 1 ? R.drawable.ic_message_contacts_me : R.drawable.ic_contacts_group);
				if (mSession.type == 1 || mSession.type == 2) {
					mMenu.removeItem(R.id.menu_file_search);
				}
			}
			mAdapter.setSession(mSession);
			initData();
			onWindowInitialized();
			resetTopView();
		}
	}

	private void resetTopView() {
		renderTitle();
		renderNotice();
	}

	private void renderTitle() {
		// Adds the member count in parentheses when the presenter reports more than zero, for
		// example "Team(12)".
		setTitle(mSession.name + (mPresenter.getGroupMemberCount() > 0 ? "(" + mPresenter.getGroupMemberCount() + ")" : ""));
	}

	private void renderNotice() {
		// The mute icon appears only for groups whose ispush is off, and it is tinted gray.
		mIvPush.setVisibility(mSession.type == 2 && !mSession.ispush ? View.VISIBLE : View.GONE);
		ImageUtil.changeImageColor(mIvPush, Color.parseColor("#bdbdbd"));
	}

	private void updateMsgToRead() {
		// The socket manager clears the session's unread count.
		util().socketManager().clearUnread(mSession);
	}

	private void updateSynchronizeStatus(int status, SessionMsgEntity msgEntity) {
		if (status == 0) {
			mToolbar.setSubtitle("同步中");
		} else {
			mToolbar.setSubtitle("");
			// The missed-message fetch runs only after a reconnect; a status change with no
			// reconnect only clears the subtitle.
			if (hasSynchronizedWhenSocketDisconnect) {
				mPresenter.loadMessageWhenSocketReConnect(lastSocketDisConnectMsgId, lastSocketDisConnectTime, msgEntity);
				hasSynchronized = true;
			}
		}
	}

	private void resetSynchronize() {
		// Clears both sync flags, sets the session's synchronizeStatus to 0, and stores the id and
		// time of the newest successfully sent message as the point to resume from.
		hasSynchronizedWhenSocketDisconnect = false;
		hasSynchronized = false;
		mSession.synchronizeStatus = 0;
		List<SessionMsgEntity> dataList = mAdapter.getDataList();
		for (SessionMsgEntity msgEntity : dataList) {
			if (msgEntity.sendStatus == 0) {
				lastSocketDisConnectTime = mAdapter.getItem(dataList.indexOf(msgEntity)).time;
				lastSocketDisConnectMsgId = mAdapter.getItem(dataList.indexOf(msgEntity)).id;
				break;
			}
		}
	}

	/**
	 * Messages go through a WeakReferenceHandler, with the two codes defined above.
	 */
	private WeakReferenceHandler mHandler = new WeakReferenceHandler<ChatActivity>(this, new HandlerCallBack() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case HANDLER_HIDE_LAST_IMAGE:
					if (mLlLatestImage.getVisibility() == View.VISIBLE) {
						mLlLatestImage.setVisibility(View.GONE);
					}
					break;
				case HANDLER_RESET_HIGHTLIGHT:
					// The highlight is reset only if it is still on the index carried by the
					// message, so a newer highlight is not cleared by an older timer; the try
					// block covers a list that has shrunk since, and "refresh_bg" lets the adapter
					// redraw only the background.
					if (lastHighlightPosition == (int) msg.obj) {
						try {
							mAdapter.getDataList().get(lastHighlightPosition).highlightBg = false;
						} catch (Exception e) {
							e.printStackTrace();
						}
						mAdapter.notifyItemChanged(lastHighlightPosition, "refresh_bg");
						lastHighlightPosition = -1;
					}
					break;
			}
		}
	});

	private void addData(final SessionMsgEntity entity) {
		// Every locally created message goes in as the newest row, and the list jumps to it.
		mAdapter.addData(entity, 0);
		scrollToBottom();
	}

	private void updateUIForRevoke(SessionMsgEntity entity) {
		List<SessionMsgEntity> dataList = mAdapter.getDataList();
		int index = dataList.indexOf(entity);
		// Sets the revoked flag before replacing the row, then has the presenter store the revoke.
		// Every row quoting the message gets the withdrawn placeholder text and the revoking
		// admin's id, and an open quote bar pointing at it is switched to its revoked form.
		entity.iswd = true;
		if (index != -1) {
			mAdapter.replaceData(entity, index);
		}
		mPresenter.updateRevokeMessage(entity.id);
		for (SessionMsgEntity msgEntity : dataList) {
			if (msgEntity.refer != null && TextUtils.equals(entity.id, msgEntity.refer.msgid)) {
				msgEntity.refer.msg = getString(R.string.withdraw_a_message);
				msgEntity.refer.iswd = true;
				msgEntity.wdAdminid = entity.wdAdminid;
				mAdapter.notifyItemChanged(dataList.indexOf(msgEntity));
			}
		}
		if (mRlInput.getReferEnable() && TextUtils.equals(entity.msg.id, mRlInput.getMsgId())) {
			mRlInput.updateReferToRevoke();
		}
	}

	private void updateUiWhenObjectRevoke(String from, String id, String uname) {
		// position is counted by hand next to the for-each, so each row that matches by id, or
		// quotes the id, is redrawn at its own index.
		int position = 0;
		for (SessionMsgEntity msgEntity : mAdapter.getDataList()) {
			if (TextUtils.equals(msgEntity.id, id)) {
				msgEntity.iswd = true;
				msgEntity.wdAdminid = from;
				mAdapter.notifyItemChanged(position);
			}
			if (msgEntity.refer != null && TextUtils.equals(id, msgEntity.refer.msgid)) {
				msgEntity.refer.msg = getString(R.string.withdraw_a_message);
				msgEntity.refer.iswd = true;
				mAdapter.notifyItemChanged(position);
			}
			position = position + 1;
		}
		if (mRlInput.getReferEnable() && TextUtils.equals(id, mRlInput.getMsgId())) {
			mRlInput.updateReferToRevoke();
		}
	}

	private void dimissSelectFragment() {
		if (selectFragment != null && selectFragment.getDialog() != null
				&& selectFragment.getDialog().isShowing()) {
			selectFragment.dismiss();
		}
	}

	private void sendImage(ImageSelectResultEvent imageSelectResultEvent) {
		List<ImageFile> imageFiles = imageSelectResultEvent.getSelectedImages();
		if (imageFiles != null && !imageFiles.isEmpty()) {
			for (ImageFile imageFile : imageFiles) {
				SessionMsgEntity msgEntity;
				// For a video with rotation 90 or 270 the stored width and height are swapped, so
				// a raw 1920x1080 file with rotation 90 is sent as 1080 wide and 1920 high. Video
				// messages start with sendStatus -1 and go through sendLocalVideo; images go
				// through sendMessage with their original-file flag.
				if (imageFile.isVideo) {
					File file = new File(imageFile.path);
					int rotation = FileUtil.getVideoRotation(this, file);
					if (rotation == 90 || rotation == 270) {
						imageFile.width = FileUtil.getVideoHeight(this, file);
						imageFile.height = FileUtil.getVideoWidth(this, file);
					} else {
						imageFile.width = FileUtil.getVideoWidth(this, file);
						imageFile.height = FileUtil.getVideoHeight(this, file);
					}
					msgEntity = util().socketManager()
							.generateVideoMessage(mSession, imageFile.path, imageFile.width, imageFile.height, imageFile.duration);
					msgEntity.sendStatus = -1;
				} else {
					msgEntity = util().socketManager()
							.generatePicMessage(mSession, imageFile.path,
									imageFile.isOriginFile);
				}
				addData(msgEntity);
				scrollToBottom();
				if (imageFile.isVideo) {
					mPresenter.sendLocalVideo(msgEntity, "");
				} else {
					mPresenter.sendMessage(msgEntity, false, "");
				}
			}
		}
	}

	private void sendKnowledge(NodeSelectResultEvent knowledgeSelectResultEvent) {
		List<Node> knowledgeNodeList = knowledgeSelectResultEvent.mSelectedNodeList;
		if (knowledgeNodeList != null && !knowledgeNodeList.isEmpty()) {
			for (Node knowledgeNode : knowledgeNodeList) {
				// Each chosen knowledge node is sent as its own "kcfile" card with the node id and
				// name.
				SessionMsgEntity msgEntity = util().socketManager()
						.generateCardMessage(mSession, "kcfile",
								knowledgeNode.node_id, knowledgeNode.node_name);
				addData(msgEntity);
				scrollToBottom();
				mPresenter.sendMessage(msgEntity, false, "");
			}
		}
	}

	private void showKeyBoard() {
		// The keyboard opens after 500 ms, which gives input mode or focus changes made just
		// before it time to take effect.
		mRlInput.postDelayed(new Runnable() {
			@Override
			public void run() {
				mRlInput.openSoftKeyboard(mRlInput.getEtContent());
			}
		}, 500);
	}

	private void addAtMember(String accountId, String name) {
		AtUserSpannable atUserSpannable = new AtUserSpannable(accountId, name);
		int selectionStart = mRlInput.getEtContent().getSelectionStart();
		// Inserts the mention at the cursor; the overload below replaces a known range instead,
		// which setDraft uses to turn restored "@name" text back into spans.
		mRlInput.getEtContent().getText().replace(selectionStart, selectionStart, atUserSpannable);
	}

	private void addAtMember(String accountId, String name, int st, int en) {
		AtUserSpannable atUserSpannable = new AtUserSpannable(accountId, name);
		mRlInput.getEtContent().getText().replace(st, en, atUserSpannable);
	}

	public void showLongPressDialog(View view, boolean isSendMsg, final int position, final int type) {
		showPopupMenu(view, isSendMsg, position, type);
	}

	public void showPopupMenu(View view, boolean isSendMsg, final int position, final int type) {
		// Every item is made visible first, because the same menu is reused, and then hidden
		// according to the message. Others' messages never offer revoke unless the user is a group
		// admin.
		mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(true);
		mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(true);
		mFloatMenu.getMenu().findItem(R.id.pop_menu_reference).setVisible(true);
		mFloatMenu.getMenu().findItem(R.id.pop_menu_revoke).setVisible(true);
		mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(true);
		mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(true);

		if (!mIsGroupAdmin && !isSendMsg) {
			mFloatMenu.getMenu().findItem(R.id.pop_menu_revoke).setVisible(false);
		}

		// type: 1 文本, 2 图片, 3 语音, 4 文件, 5 卡片, 6 位置, 7 视频
		switch (type) {
			// Type 1 is text. A message whose sendStatus is neither 0 nor -3 keeps only the copy
			// items; for a successful own message, revoke stays only while
			// DateUtil.compareTimeWithCur(time) returns true.
			case 1:
				if (mAdapter.getItem(position).sendStatus != 0
						&& mAdapter.getItem(position).sendStatus != -3) {
					mFloatMenu.getMenu().findItem(R.id.pop_menu_reference).setVisible(false);
					mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
					mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
					mFloatMenu.getMenu().findItem(R.id.pop_menu_revoke).setVisible(false);
				} else {
					if (isSendMsg && !DateUtil.compareTimeWithCur(mAdapter.getItem(position).time)) {
						mFloatMenu.getMenu().findItem(R.id.pop_menu_revoke).setVisible(false);
					}
				}
				break;
			// Images never offer copy, select copy, task or schedule. Own emotion images also
			// never offer reference, and revoke stays for own images only while compareTimeWithCur
			// returns true; a received image, for a non-admin, keeps only reference.
			case 2:
				if (mAdapter.getItem(position).sendStatus != 0
						&& mAdapter.getItem(position).sendStatus != -3) {
					mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
					mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
					mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
					mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
					mFloatMenu.getMenu().findItem(R.id.pop_menu_revoke).setVisible(false);
					mFloatMenu.getMenu().findItem(R.id.pop_menu_reference).setVisible(false);
				} else {
					if (isSendMsg) {
						SessionMsgEntity entity = mAdapter.getItem(position);
						if (entity.msg.fileEntity.isEmotion) {
							if (DateUtil.compareTimeWithCur(entity.time)) {
								mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
								mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
								mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
								mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
								mFloatMenu.getMenu().findItem(R.id.pop_menu_reference).setVisible(false);
							} else {
								mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
								mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
								mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
								mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
								mFloatMenu.getMenu().findItem(R.id.pop_menu_revoke).setVisible(false);
								mFloatMenu.getMenu().findItem(R.id.pop_menu_reference).setVisible(false);
							}
						} else if (DateUtil.compareTimeWithCur(entity.time)) {
							mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
							mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
							mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
							mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
						} else {
							mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
							mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
							mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
							mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
							mFloatMenu.getMenu().findItem(R.id.pop_menu_revoke).setVisible(false);
						}
					} else {
						mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
						mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
						mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
						mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
					}
				}
				break;
			// Voice messages never offer copy, select copy, task, schedule or reference, so revoke
			// is the only item left; it remains for an own message while compareTimeWithCur holds,
			// or for an admin looking at someone else's message.
			case 3:
				if (mAdapter.getItem(position).sendStatus != 0
						&& mAdapter.getItem(position).sendStatus != -3) {
					mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
					mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
					mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
					mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
					mFloatMenu.getMenu().findItem(R.id.pop_menu_revoke).setVisible(false);
					mFloatMenu.getMenu().findItem(R.id.pop_menu_reference).setVisible(false);
				} else {
					if (isSendMsg) {
						if (DateUtil.compareTimeWithCur(mAdapter.getItem(position).time)) {
							mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
							mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
							mFloatMenu.getMenu().findItem(R.id.pop_menu_reference).setVisible(false);
							mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
							mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
						} else {
							mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
							mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
							mFloatMenu.getMenu().findItem(R.id.pop_menu_reference).setVisible(false);
							mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
							mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
							mFloatMenu.getMenu().findItem(R.id.pop_menu_revoke).setVisible(false);
						}
					} else {
						mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
						mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
						mFloatMenu.getMenu().findItem(R.id.pop_menu_reference).setVisible(false);
						mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
						mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
					}
				}
				break;
			// Files, cards (5), locations (6) and videos (7) follow the same rule: only reference
			// and revoke can remain. An own successful file with compareTimeWithCur true keeps
			// both, while a received one keeps reference, plus revoke for admins.
			case 4:
				if (mAdapter.getItem(position).sendStatus != 0
						&& mAdapter.getItem(position).sendStatus != -3) {
					mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
					mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
					mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
					mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
					mFloatMenu.getMenu().findItem(R.id.pop_menu_revoke).setVisible(false);
					mFloatMenu.getMenu().findItem(R.id.pop_menu_reference).setVisible(false);
				} else {
					if (isSendMsg) {
						if (DateUtil.compareTimeWithCur(mAdapter.getItem(position).time)) {
							mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
							mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
							mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
							mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
						} else {
							mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
							mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
							mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
							mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
							mFloatMenu.getMenu().findItem(R.id.pop_menu_revoke).setVisible(false);
						}
					} else {
						mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
						mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
						mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
						mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
					}
				}
				break;
			case 5:
				if (mAdapter.getItem(position).sendStatus != 0
						&& mAdapter.getItem(position).sendStatus != -3) {
					mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
					mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
					mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
					mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
					mFloatMenu.getMenu().findItem(R.id.pop_menu_revoke).setVisible(false);
					mFloatMenu.getMenu().findItem(R.id.pop_menu_reference).setVisible(false);
				} else {
					if (isSendMsg) {
						if (DateUtil.compareTimeWithCur(mAdapter.getItem(position).time)) {
							mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
							mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
							mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
							mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
						} else {
							mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
							mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
							mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
							mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
							mFloatMenu.getMenu().findItem(R.id.pop_menu_revoke).setVisible(false);
						}
					} else {
						mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
						mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
						mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
						mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
					}
				}
				break;
			case 6:
				if (mAdapter.getItem(position).sendStatus != 0
						&& mAdapter.getItem(position).sendStatus != -3) {
					mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
					mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
					mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
					mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
					mFloatMenu.getMenu().findItem(R.id.pop_menu_revoke).setVisible(false);
					mFloatMenu.getMenu().findItem(R.id.pop_menu_reference).setVisible(false);
				} else {
					if (isSendMsg) {
						if (DateUtil.compareTimeWithCur(mAdapter.getItem(position).time)) {
							mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
							mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
							mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
							mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
						} else {
							mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
							mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
							mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
							mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
							mFloatMenu.getMenu().findItem(R.id.pop_menu_revoke).setVisible(false);
						}
					} else {
						mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
						mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
						mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
						mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
					}
				}
				break;
			case 7:
				if (mAdapter.getItem(position).sendStatus != 0
						&& mAdapter.getItem(position).sendStatus != -3) {
					mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
					mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
					mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
					mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
					mFloatMenu.getMenu().findItem(R.id.pop_menu_revoke).setVisible(false);
					mFloatMenu.getMenu().findItem(R.id.pop_menu_reference).setVisible(false);
				} else {
					if (isSendMsg) {
						if (DateUtil.compareTimeWithCur(mAdapter.getItem(position).time)) {
							mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
							mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
							mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
							mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
						} else {
							mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
							mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
							mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
							mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
							mFloatMenu.getMenu().findItem(R.id.pop_menu_revoke).setVisible(false);
						}
					} else {
						mFloatMenu.getMenu().findItem(R.id.pop_menu_copy).setVisible(false);
						mFloatMenu.getMenu().findItem(R.id.pop_menu_select_copy).setVisible(false);
						mFloatMenu.getMenu().findItem(R.id.pop_menu_build_task).setVisible(false);
						mFloatMenu.getMenu().findItem(R.id.pop_menu_build_schedule).setVisible(false);
					}
				}
				break;
			default:
				break;
		}
		// The listener reads the entity fresh at the captured position each time it is clicked,
		// and returns false for every item.
		mFloatMenu.setOnMenuItemClickListener(new FloatMenu.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				SessionMsgEntity entity = mAdapter.getItem(position);
				String msgText = entity.msg.con;
				switch (item.getItemId()) {
					case R.id.pop_menu_copy:
						AppUtil.copy(msgText);
						showMsg(R.string.copy_success);
						hideBottomView();
						break;
					case R.id.pop_menu_select_copy:
						Bundler.chatTextCopyEditActivity(ChatActivity.class, mSession.id, msgText).start(ChatActivity.this);
						hideBottomView();
						break;
					case R.id.pop_menu_build_task:
						// Both creation screens get the current user id and the message text as
						// description.
						String myUserId = new GlobalEntity().getCurUserId();
						Bundler.taskCreateActivity(0, getClass(), myUserId)
								.mDescription(msgText)
								.start(ChatActivity.this);
						break;
					case R.id.pop_menu_build_schedule:
						String myUserId1 = new GlobalEntity().getCurUserId();
						Bundler.scheduleCreateOrEditActivity(0, getClass(), myUserId1)
								.description(msgText)
								.start(ChatActivity.this);
						break;
					case R.id.pop_menu_revoke:
						// sendStatus -3 marks a withdraw already in progress, so repeating it only
						// shows a notice. Otherwise a voice message that is playing is stopped
						// first, and the entity is marked -3 before the request so a second tap
						// cannot send it again.
						if (entity.sendStatus == -3) {
							MaterialDialog.Builder builder = new MaterialDialog.Builder(ChatActivity.this);
							builder.title(getResources().getString(R.string.scan_result));
							builder.content(getResources().getString(R.string.withdraw_frequent_notice));
							builder.positiveText(getResources().getString(R.string.complete));
							builder.onPositive(new MaterialDialog.SingleButtonCallback() {
								@Override
								public void onClick(MaterialDialog dialog, DialogAction which) {

								}
							});
							builder.show();
						} else {
							if (entity.type == 3 && entity.playStatus == 1) {
								util().audioManager().stop();
							}

							if (mSession.type == 2) {
								entity.sendStatus = -3;
								// An admin revoking someone else's group message must confirm
								// first; revoking one's own, or any revoke by a non-admin, shows
								// the loading dialog that the withdraw events later hide.
								if (mIsGroupAdmin) {
									if (!TextUtils.equals(entity.from.id, mPresenter.getCurUser().contactId)) {
										showWithdrawMemberMsgDialog(entity, position);
									} else {
										showLoadingDialog();
										mPresenter.withdrawGroupMessageFromAdmin(entity, mSession.id, DateUtil.convertLongToStr(System.currentTimeMillis()), position);
									}
								} else {
									showLoadingDialog();
									mPresenter.withdrawGroupMessage(entity, mSession.id, DateUtil.convertLongToStr(System.currentTimeMillis()), position);
								}
							} else {
								entity.sendStatus = -3;
								mPresenter.withdrawUserMessage(entity, DateUtil.convertLongToStr(System.currentTimeMillis()), position);
							}
						}
						break;
					case R.id.pop_menu_reference:
						// The quote preview is the text for text messages, and a bracketed label
						// for everything else, followed by the file name, place title or card
						// title where there is one. A card with an empty md gets the link label.
						String referName = entity.from.name;
						String referText = "";

						switch (entity.type) {
							case 1:
								referText = entity.msg.con;
								break;
							case 2:
								referText = "[" + res().getString(R.string.picture) + "]";
								break;
							case 7:
								referText = "[" + res().getString(R.string.video) + "]";
								break;
							case 4:
								referText = "[" + res().getString(R.string.file) + "]" + entity.msg.fileEntity.name;
								break;
							case 6:
								referText = "[" + res().getString(R.string.schedule_address) + "]" + entity.msgLocation.title;
								break;
							case 5:
								String md = entity.msgCard != null ? entity.msgCard.md : "";
								switch (md) {
									case "kcfolder":
										referText = "[" + res().getString(R.string.chat_kcfolder) + "]";
										break;
									case "kcfile":
										referText = "[" + res().getString(R.string.chat_kcfile) + "]";
										break;
									case "post":
										referText = "[" + res().getString(R.string.trend) + "]";
										break;
									case "calendar":
										referText = "[" + res().getString(R.string.build_schedule) + "]";
										break;
									case "task":
										referText = "[" + res().getString(R.string.task) + "]";
										break;
									case "vote":
										referText = "[" + res().getString(R.string.vote) + "]";
										break;
									case "":
										referText = "[" + res().getString(R.string.link) + "]";
										break;
									default:
										break;
								}
								referText += entity.msgCard != null ? entity.msgCard.title : "";
								break;
						}
						mRlInput.showReferLayout(referName, referText, entity.id);
						mRlInput.switchToTextInput();
						break;
				}
				return false;
			}
		});

		// Cards, voice, images and files open the popup only when sendStatus is exactly 0; text,
		// locations and videos open it whenever any item is left visible.
		if (5 == type || 3 == type || 2 == type || 4 == type) {
			//只有当消息状态为成功时才显示弹窗
			if (mAdapter.getItem(position).sendStatus == 0) {
				if (mFloatMenu.getMenu().hasVisibleItems()) {
					mFloatMenu.show(view, mPoint.x, mPoint.y);
				}
			}
		} else {
			if (mFloatMenu.getMenu().hasVisibleItems()) {
				mFloatMenu.show(view, mPoint.x, mPoint.y);
			}
		}
	}

	/**
	 * The admin confirms before a member's message is withdrawn; cancelling sets the entity's
	 * sendStatus from -3 back to 0 so it can be revoked later.
	 */
	private void showWithdrawMemberMsgDialog(final SessionMsgEntity entity, final int position) {
		new MaterialDialog.Builder(this)
				.title(R.string.admin_withdraw_member_message_title)
				.content(R.string.admin_withdraw_member_message_content)
				.positiveText(R.string.revoke)
				.negativeText(R.string.cancel)
				.negativeColorRes(R.color.text_gray_3)
				.onPositive(new MaterialDialog.SingleButtonCallback() {
					@Override
					public void onClick(MaterialDialog dialog, DialogAction which) {
						mPresenter.withdrawGroupMessageFromAdmin(entity, mSession.id, DateUtil.convertLongToStr(System.currentTimeMillis()), position);
					}
				})
				.onNegative(new MaterialDialog.SingleButtonCallback() {
					@Override
					public void onClick(MaterialDialog dialog, DialogAction which) {
						entity.sendStatus = 0;
					}
				})
				.show();
	}

	public void showUnread() {
		// The count always goes up by one. The show animation, built once, slides the badge up
		// from its own height with a slight overshoot and makes it visible and clickable as it
		// starts; it only runs when idle and the badge is not visible yet, so later calls just
		// update the number.
		mTvUnread.setText(String.valueOf(++unreadCount));
		if (mUnReadShowAnimator == null) {
			mUnReadShowAnimator = ValueAnimator.ofFloat(mFlUnreadLayout.getHeight(), 0).setDuration(200);
			mUnReadShowAnimator.setInterpolator(new OvershootInterpolator(1.2f));
			mUnReadShowAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					mFlUnreadLayout.setTranslationY((float) animation.getAnimatedValue());
				}
			});
			mUnReadShowAnimator.addListener(new SimpleAnimatorListener() {
				@Override
				public void onAnimationStart(Animator animation) {
					mFlUnreadLayout.setVisibility(View.VISIBLE);
					mFlUnreadLayout.setClickable(true);
				}
			});
		}
		if (!mUnReadShowAnimator.isRunning() && mFlUnreadLayout.getVisibility() != View.VISIBLE) {
			mUnReadShowAnimator.start();
		}
	}

	public void dismissUnread() {
		// Resets the count, hides the badge at once and jumps to the newest message.
		unreadCount = 0;
		mFlUnreadLayout.setVisibility(View.GONE);
		scrollToBottom();

		if (mUnReadDismissAnimator == null) {
			mUnReadDismissAnimator = ValueAnimator.ofFloat(0, mFlUnreadLayout.getHeight()).setDuration(200);
			mUnReadDismissAnimator.setInterpolator(new DecelerateInterpolator());
			mUnReadDismissAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					mFlUnreadLayout.setTranslationY((float) animation.getAnimatedValue());
				}
			});
			mUnReadDismissAnimator.addListener(new SimpleAnimatorListener() {
				@Override
				public void onAnimationEnd(Animator animation) {
					mFlUnreadLayout.setVisibility(View.INVISIBLE);
					mFlUnreadLayout.setClickable(false);
				}
			});
		}
		if (!mUnReadDismissAnimator.isRunning() && mFlUnreadLayout.getVisibility() == View.VISIBLE) {
			if (mUnReadShowAnimator != null && mUnReadShowAnimator.isRunning()) {
				mUnReadShowAnimator.cancel();
			}
			mUnReadDismissAnimator.start();
		}
	}

	private void hideBottomView() {
		if (!mRlInput.autoViewIsNotShow()) {
			mRlInput.hideBottomViews();
		}
	}

	/**
	 * Splits on commas, so "a,b" gives ["a","b"]; null or empty gives an empty list, and
	 * String.split drops trailing empty parts, so "a,b," also gives two ids.
	 */
	public List<String> convertStrToList(String str) {
		List<String> atIds = new ArrayList<>();
		if (str != null && !str.equals("")) {
			String[] ids = str.split(",");
			if (ids != null && ids.length > 0) {
				for (int i = 0; i < ids.length; i++) {
					atIds.add(ids[i]);
				}
			}
		}
		return atIds;
	}

	@Override
	public void itemClickListener(RecyclerView.ViewHolder holder, int position) {

	}

	@Override
	public void itemLongClickListener(RecyclerView.ViewHolder holder, int position) {

	}

	/**
	 * Int constants for mFloatingLabelType, kept only at source level; NONE hides the label,
	 * UNREAD and ATMSG pick what a tap loads.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface ChatFloatingLabelType {
		int NONE = 0;
		int UNREAD = 1;
		int ATMSG = 2;
	}

	@Override
	public void onActivityReenter(int resultCode, Intent data) {
		super.onActivityReenter(resultCode, data);
		// The enter transition is postponed and started again right away, so the return transition
		// is not held back.
		ActivityCompat.postponeEnterTransition(ChatActivity.this);
		ActivityCompat.startPostponedEnterTransition(ChatActivity.this);
	}
}

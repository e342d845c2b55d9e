/*
 * Fills chat message cards (vote, post, task, calendar, worksheet row) with entity details, using
 * an in-memory cache that all loaders share and that is persisted to preferences. displayCard
 * reads the cache and resets the view to the card's title when nothing is cached. It then either
 * binds the cached entity or fetches the entity after a 500 ms pause, wraps it, stores it and
 * binds it in the subscriber. Each view has at most one tracked request, keyed by the view's hash
 * code and cancelled when the view is rebound. onChatViewDestroy marks every cached entry as not
 * loaded and saves the cache, so the next session shows cached content first and then refreshes it
 * from the network.
 */
package com.lorbedor.presentation.util.cardloader;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.biz.ScheduleBiz;
import com.lorbedor.app.utils.MDStringFormatter;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.chat.MsgCard;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.post.PostVote;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.repository.post.IPostRepository;
import com.lorbedor.data.repository.schedule.IScheduleRepository;
import com.lorbedor.data.repository.task.ITaskRepository;
import com.lorbedor.data.repository.worksheet.IWorksheetRepository;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter.IChatCard;
import com.lorbedor.presentation.ui.chat.event.EventRefreshCard;
import com.lorbedor.presentation.util.cardloader.serialization.CardEntityWrapperSerialization;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CardLoader implements ICardLoader {

	private static final String TAG = CardLoader.class.getSimpleName();

	/**
	 * Milliseconds waited before a network fetch; the wait blocks the thread that runs the fetch.
	 */
	private static final int CARD_REQUEST_DELAY = 500;
	/**
	 * Maximum number of entries in CACHE_DATA; SaveDataFunc evicts the oldest inserted entry once
	 * this is reached.
	 */
	private static final int CACHE_SIZE = 100;
	/**
	 * Shared by every CardLoader instance and keyed by MsgCard hash code. Insertion order matters
	 * because eviction removes the first key. Compound steps lock on the map itself.
	 */
	private static final Map<Integer, CardEntityWrapper> CACHE_DATA = Collections.synchronizedMap(new LinkedHashMap<Integer, CardEntityWrapper>(CACHE_SIZE));
	/**
	 * In-flight subscriptions keyed by the view's hash code, so a new request for a view replaces
	 * the old entry and cancelRequest can find it.
	 */
	private static final SparseArray<Subscription> REQUEST_TASKS = new SparseArray<>();

	private final IPreferenceManager mPreferenceManager;
	private final ITaskRepository mTaskRepository;
	private final IPostRepository mPostRepository;
	private final IScheduleRepository mScheduleRepository;
	private final IWorksheetRepository mWorksheetRepository;
	private final IResUtil mResUtil;

	/**
	 * Set once this instance has read the persisted cache into CACHE_DATA.
	 */
	private boolean mInited = false;
	/**
	 * Holds every live request so that onChatViewDestroy can unsubscribe them all at once.
	 */
	private CompositeSubscription mCompositeSubscription = new CompositeSubscription();

	public CardLoader(IPreferenceManager preferenceManager, ITaskRepository taskRepository, IPostRepository postRepository, IScheduleRepository scheduleRepository, IWorksheetRepository worksheetRepository, IResUtil resUtil) {
		mPreferenceManager = preferenceManager;
		mTaskRepository = taskRepository;
		mPostRepository = postRepository;
		mScheduleRepository = scheduleRepository;
		mWorksheetRepository = worksheetRepository;
		mResUtil = resUtil;
	}

	/**
	 * Throws on a null view or card, or on an empty md or entityid. context must be an Activity,
	 * because the reset on a cache miss is posted through runOnUiThread.
	 */
	@Override
	public void displayCard(final IChatCard view, final MsgCard msgCard, final Context context) {
		Objects.requireNonNull(view, "view cant be null");
		Objects.requireNonNull(msgCard, "msgCard cant be null");
		if (TextUtils.isEmpty(msgCard.md) || TextUtils.isEmpty(msgCard.entityid)) {
			throw new IllegalArgumentException("md or entityid cant be null");
		}

		// Once a card is bound, the title's tag holds this key, so rebinding the same card to the
		// same view does nothing.
		final int key = msgCard.hashCode();

		if (String.valueOf(key).equals(view.getTvTitle().getTag())) {
			return;
		}

		// Cancels the view's earlier request and clears the tag first, so a result for the
		// previous card cannot still be bound here.
		cancelRequest(view);
		view.getTvTitle().setTag(null);

		final int requestId = view.hashCode();
		final String md = msgCard.md;
		// A weak reference lets a recycled or destroyed view be collected while the request is
		// pending; every use checks for null.
		final WeakReference<IChatCard> viewReference = new WeakReference<>(view);
		final String emptyContent = msgCard.title;
		// The chain runs in this order: cache lookup, a UI reset on a cache miss, the
		// cache-or-network choice in GetDataTransformer, then the async schedulers. Results arrive
		// in onNext.
		Subscription subscription = Observable.create(new GetCacheDataOnSubscribe(msgCard))
				.doOnNext(new Action1<CardEntityWrapper>() {
					@Override
					public void call(final CardEntityWrapper cardEntityWrapper) {
						((Activity) context).runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// Null means there is no cached entry, so the card shows its title
								// placeholder until the network result arrives.
								if (cardEntityWrapper == null) {
									resetUI(viewReference.get(), md, emptyContent);
								}
							}
						});
					}
				})
				.compose(new GetDataTransformer(msgCard))
				.compose(RxUtil.<CardEntityWrapper>applyAsySchedulers())
				.doOnUnsubscribe(new Action0() {
					@Override
					public void call() {
						// Runs on cancel, completion or error and removes the request from both
						// registries, so the view can start a fresh one.
						Subscription task = REQUEST_TASKS.get(requestId);
						if (task != null) {
							mCompositeSubscription.remove(task);
						}
						REQUEST_TASKS.remove(requestId);
					}
				})
				.subscribe(new SimpleSubscriber<CardEntityWrapper>() {
					@Override
					public void onNext(CardEntityWrapper cardEntity) {
						// Drops wrappers whose md differs from this card's, so the casts below
						// match the entity type.
						if (!TextUtils.equals(md, cardEntity.md)) {
							return;
						}

						IChatCard view = viewReference.get();
						if (view == null) {
							return;
						}

						// Marks the view as showing this card; a cached-then-network sequence
						// binds twice with the same key.
						view.getTvTitle().setTag(String.valueOf(key));
						L.i(TAG, cardEntity.toString());
						// An md outside these five cases leaves the view as the reset set it.
						switch (md) {
							case "vote":
								bindVoteData(view, ((Post) cardEntity.entity));
								break;
							case "post":
								bindPostData(view, ((Post) cardEntity.entity));
								break;
							case "task":
								bindTaskData(view, ((Task) cardEntity.entity));
								break;
							case "calendar":
								bindScheduleData(view, (ScheduleDetail) cardEntity.entity);
								break;
							case "worksheetrow":
								bindWorksheetRowData(view, (RowDetailData) cardEntity.entity);
								break;
						}
					}

					@Override
					public void onError(Throwable e) {
						// A failed fetch drops the cached entry so the next display starts over.
						// The card falls back to its title even if cached content was already
						// shown.
						synchronized (CACHE_DATA) {
							if (CACHE_DATA.containsKey(key)) {
								CACHE_DATA.remove(key);
							}
						}
						resetUI(viewReference.get(), md, emptyContent);
					}
				});
		mCompositeSubscription.add(subscription);
		REQUEST_TASKS.put(requestId, subscription);
	}

	/**
	 * Hides the detail views and shows the message title: as content text for vote and post, and
	 * as title text for every other type. Worksheet rows also get the default type label. A
	 * collected view is ignored.
	 */
	private void resetUI(IChatCard view, String md, String emptyContent) {
		if (view == null) {
			return;
		}

		view.getTvUser().setVisibility(View.GONE);
		view.getLlVote().setVisibility(View.GONE);
		view.getTvTime1().setVisibility(View.GONE);
		view.getTvTime2().setVisibility(View.GONE);
		view.getIvAttachmentFlag().setVisibility(View.GONE);
		view.getTvContent().setVisibility(View.VISIBLE);

		switch (md) {
			case "vote":
			case "post":
				view.getTvTitle().setVisibility(View.GONE);
				view.getTvContent().setText(emptyContent);
				break;
			case "task":
			case "calendar":
			default:
				view.getTvContent().setText("");
				view.getTvTitle().setVisibility(View.VISIBLE);
				view.getTvTitle().setText(emptyContent);
				break;
			case "worksheetrow":
				view.getTvContent().setText("");
				view.getTvTitle().setVisibility(View.VISIBLE);
				view.getTvTitle().setText(emptyContent);
				view.getDbtvType().setText(view.getDbtvType().getContext().getString(R.string.work_sheet_row));
				break;
		}
	}


	/**
	 * Shows the task name, the charge user and, when present, the deadline converted from the
	 * API's date-time form to year-month-day.
	 */
	private void bindTaskData(IChatCard view, Task task) {
		view.getTvUser().setVisibility(View.VISIBLE);
		view.getTvTitle().setVisibility(View.VISIBLE);
		view.getLlVote().setVisibility(View.GONE);
		view.getTvTime2().setVisibility(View.GONE);
		view.getTvContent().setVisibility(View.GONE);
		view.getIvAttachmentFlag().setVisibility(View.GONE);

		view.getTvTitle().setText(task.task_name);
		view.getTvUser().setText(mResUtil.getString(R.string.task_charge_user_format, task.charge_user.fullName));

		if (!TextUtils.isEmpty(task.dead_line)) {
			view.getTvTime1().setVisibility(View.VISIBLE);
			String expireTime = DateUtil.getDateStrFromAPI(task.dead_line, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
			view.getTvTime1().setText(mResUtil.getString(R.string.task_expire_date_format, expireTime));
		} else {
			view.getTvTime1().setVisibility(View.GONE);
		}
		// Posted after the bind so the chat list can refresh the item at this position.
		MDEventBus.getBus().post(new EventRefreshCard(view.viewHolderPosition()));
	}

	/**
	 * Shows the schedule name and creator; ScheduleBiz fills the two time lines.
	 */
	private void bindScheduleData(IChatCard view, ScheduleDetail scheduleDetail) {
		view.getTvUser().setVisibility(View.VISIBLE);
		view.getTvTitle().setVisibility(View.VISIBLE);
		view.getLlVote().setVisibility(View.GONE);
		view.getTvContent().setVisibility(View.GONE);
		view.getIvAttachmentFlag().setVisibility(View.GONE);

		view.getTvTitle().setText(scheduleDetail.name);
		view.getTvUser().setText(mResUtil.getString(R.string.schedule_creator_format, scheduleDetail.createAccount.fullName));
		ScheduleBiz.setScheduleDateShow(scheduleDetail, view.getTvTime1(), view.getTvTime2());
		MDEventBus.getBus().post(new EventRefreshCard(view.viewHolderPosition()));
	}

	/**
	 * Shows only the formatted post content, capped at four lines, plus an attachment flag when
	 * the post has attachments.
	 */
	private void bindPostData(IChatCard view, Post post) {
		view.getTvUser().setVisibility(View.GONE);
		view.getTvTitle().setVisibility(View.GONE);
		view.getLlVote().setVisibility(View.GONE);
		view.getTvTime1().setVisibility(View.GONE);
		view.getTvTime2().setVisibility(View.GONE);

		view.getTvContent().setVisibility(View.VISIBLE);
		view.getTvContent().setMaxLines(4);
		view.getTvContent().setText(new MDStringFormatter(post.content).format());

		view.getIvAttachmentFlag().setVisibility(post.hasAttachments() ? View.VISIBLE : View.GONE);
		MDEventBus.getBus().post(new EventRefreshCard(view.viewHolderPosition()));
	}

	/**
	 * Shows two lines of content and up to three option labels; the refresh event is posted only
	 * when at least one option exists.
	 */
	private void bindVoteData(IChatCard view, Post vote) {
		view.getTvUser().setVisibility(View.GONE);
		view.getTvTitle().setVisibility(View.GONE);
		view.getTvTime1().setVisibility(View.GONE);
		view.getTvTime2().setVisibility(View.GONE);

		view.getTvContent().setVisibility(View.VISIBLE);
		view.getIvAttachmentFlag().setVisibility(View.GONE);
		view.getTvContent().setMaxLines(2);
		view.getTvContent().setText(new MDStringFormatter(vote.content).format());

		if (vote.postDetails == null
				|| vote.postDetails.postVote == null
				|| vote.postDetails.postVote.options == null
				|| vote.postDetails.postVote.options.size() == 0) {
			view.getLlVote().setVisibility(View.GONE);
		} else {
			view.getLlVote().setVisibility(View.VISIBLE);
			final List<PostVote.Option> options = vote.postDetails.postVote.options;
			int optionSize = options.size();

			// Fills exactly three option views, so getDbtvVotes must hold at least three. With
			// five options the first three are shown; with two options the third view is hidden.
			for (int i = 0; i < 3; i++) {
				DrawableBoundsTextView bt = view.getDbtvVotes().get(i);
				if (optionSize > i) {
					bt.setVisibility(View.VISIBLE);
					bt.setText(options.get(i).optionName);
				} else {
					bt.setVisibility(View.GONE);
				}
			}

			MDEventBus.getBus().post(new EventRefreshCard(view.viewHolderPosition()));
		}
	}

	/**
	 * Shows the owner line only when shareRange is 2, and the title from the first control whose
	 * mAttribute is 1. The type shows the entity name, or a default label when that name is empty.
	 * If no such control exists, the title keeps its earlier text.
	 */
	private void bindWorksheetRowData(IChatCard iChatCard, RowDetailData rowDetail) {
		iChatCard.getTvUser().setVisibility(View.GONE);
		iChatCard.getLlVote().setVisibility(View.GONE);
		iChatCard.getTvTime1().setVisibility(View.GONE);
		iChatCard.getTvTime2().setVisibility(View.GONE);
		iChatCard.getIvAttachmentFlag().setVisibility(View.GONE);

		iChatCard.getTvContent().setVisibility(View.VISIBLE);
		iChatCard.getTvTitle().setVisibility(View.VISIBLE);
		iChatCard.getTvContent().setMaxLines(1);
		final int shareScope = rowDetail.shareRange;
		if (shareScope == 2) {
			iChatCard.getTvContent().setText(mResUtil.getString(R.string.owner) + "：" + rowDetail.ownerAccount.fullName);
		} else {
			iChatCard.getTvContent().setText("");
		}
		// 显示主字段的控件
		if (rowDetail.receiveControls != null) {
			for (WorksheetTemplateControl control : rowDetail.receiveControls) {
				if (control.mAttribute == 1) { // 主字段
					iChatCard.getTvTitle().setText(WorkSheetControlUtils.formatControlTitleValue(control, iChatCard.getDbtvType().getContext()));
					break;
				}
			}
		}
		if (!TextUtils.isEmpty(rowDetail.entityName)) {
			iChatCard.getDbtvType().setText(rowDetail.entityName);
		} else {
			iChatCard.getDbtvType().setText(iChatCard.getDbtvType().getContext().getString(R.string.work_sheet_row));
		}

		MDEventBus.getBus().post(new EventRefreshCard(iChatCard.viewHolderPosition()));
	}

	@Override
	public void cancelRequest(IChatCard view) {
		// Only unsubscribes; the doOnUnsubscribe step in displayCard then removes the entry from
		// both registries.
		if (REQUEST_TASKS.get(view.hashCode()) != null) {
			REQUEST_TASKS.get(view.hashCode()).unsubscribe();
		}
	}

	@Override
	public void onChatViewDestroy() {
		// Resets and writes the cache on the computation scheduler, off the calling thread. This
		// subscription is not tracked, so the clear below does not stop it.
		Observable.create(new Observable.OnSubscribe<Void>() {
			@Override
			public void call(Subscriber<? super Void> subscriber) {
				resetCacheLoadedStatus();
				saveCache();

				subscriber.onNext(null);
				subscriber.onCompleted();
			}
		}).subscribeOn(Schedulers.computation()).subscribe();

		// clear unsubscribes all pending card requests but leaves the composite usable for later
		// add calls.
		mCompositeSubscription.clear();
	}

	/**
	 * Marks each entry as stale, so the next display of that card shows it and also refetches it.
	 */
	private void resetCacheLoadedStatus() {
		synchronized (CACHE_DATA) {
			Collection<CardEntityWrapper> values = CACHE_DATA.values();
			for (CardEntityWrapper value : values) {
				value.hasLoaded = false;
			}
		}
	}

	/**
	 * Serialises the whole map under its lock with the same wrapper adapter that
	 * GetCacheDataOnSubscribe uses to read it back.
	 */
	private void saveCache() {
		synchronized (CACHE_DATA) {
			Gson gson = new GsonBuilder()
					.registerTypeAdapter(CardEntityWrapper.class, new CardEntityWrapperSerialization())
					.create();
			String value = gson.toJson(CACHE_DATA);
			mPreferenceManager.putJson("card_loader_cache", value);
		}
	}

	/**
	 * Chooses per card between cache and network. A loaded entry is emitted alone; a missing one
	 * triggers only the fetch; a stale one is emitted first and then followed by the fetch.
	 */
	private class GetDataTransformer implements Observable.Transformer<CardEntityWrapper, CardEntityWrapper> {

		private final int key;
		private final String md;
		private String entityId;

		private GetDataTransformer(MsgCard msgCard) {
			this.md = msgCard.md;
			// Worksheet rows need two ids, so they are joined as entityid plus comma plus rowId
			// here and split again in getNetObservable.
			if (md.equals("worksheetrow")) {// 工作表
				entityId = msgCard.entityid + ",";
				try {
					entityId += msgCard.extra.rowId;
				} catch (Exception e) {
					L.e(e);
				}
			} else {
				entityId = msgCard.entityid;
			}
			// Uses the same key as displayCard, so SaveDataFunc stores the result under the entry
			// that the cache lookup reads.
			key = msgCard.hashCode();
		}

		@Override
		public Observable<CardEntityWrapper> call(Observable<CardEntityWrapper> observable) {
			return observable
					.flatMap(new Func1<CardEntityWrapper, Observable<CardEntityWrapper>>() {
						@Override
						public Observable<CardEntityWrapper> call(CardEntityWrapper cardEntity) {
							Observable<CardEntityWrapper> cacheObservable = Observable.just(cardEntity);
							boolean hasCache = cardEntity != null && cardEntity.hasLoaded;
							if (hasCache) {
								return cacheObservable;
							}
							// Deferred, so under concat the fetch starts only after the cached
							// value has been emitted. The pause comes first.
							Observable<CardEntityWrapper> netObservable = Observable.just(null)
									.delay(CARD_REQUEST_DELAY, TimeUnit.MILLISECONDS, Schedulers.immediate())// 请求前先延迟一下
									.flatMap(new Func1<Object, Observable<CardEntityWrapper>>() {
										@Override
										public Observable<CardEntityWrapper> call(Object o) {
											// Fetched entities are wrapped with hasLoaded true and
											// stored in the cache before they reach the
											// subscriber.
											return getNetObservable(md, entityId)
													.map(new EntityToCardEntity(md))
													.map(new SaveDataFunc(key));
										}
									});
							if (cardEntity == null) {
								return netObservable;
							}

							return Observable.concat(cacheObservable, netObservable);
						}
					});
		}

		/**
		 * Picks the repository by md; vote and post share the post detail call. Any other md
		 * yields an error, which onError in displayCard turns into the placeholder.
		 */
		private Observable<?> getNetObservable(String md, String entityId) {
			switch (md) {
				case "vote":
				case "post":
					return mPostRepository.getPostDetail(entityId);
				case "task":
					return mTaskRepository.getTaskDetail(entityId, null);
				case "calendar":
					return mScheduleRepository.getScheduleDetail(entityId, null);
				case "worksheetrow":
					String[] arr = entityId.split(",");
					return mWorksheetRepository.getRowById(arr[0], arr[1], 3, null, null, null);
			}
			return Observable.error(new NullPointerException());
		}
	}


	/**
	 * Emits the cached wrapper for the card's key, or null when it is absent; the null must pass
	 * through so the transformer can choose the network path.
	 */
	private class GetCacheDataOnSubscribe implements Observable.OnSubscribe<CardEntityWrapper> {
		private final int key;

		private GetCacheDataOnSubscribe(MsgCard msgCard) {
			key = msgCard.hashCode();
		}

		@Override
		public void call(Subscriber<? super CardEntityWrapper> subscriber) {
			CardEntityWrapper cardEntityWrapper;
			synchronized (CACHE_DATA) {
				// The persisted cache is read once per loader instance, on first use, inside the
				// lock, and merged only into an empty shared cache; an empty string gives a null
				// map.
				if (!mInited) {
					Gson gson = new GsonBuilder()
							.registerTypeAdapter(CardEntityWrapper.class, new CardEntityWrapperSerialization())
							.create();
					String json = mPreferenceManager.getJson("card_loader_cache", "");
					LinkedHashMap<Integer, CardEntityWrapper> cacheMap = gson.fromJson(json, new TypeToken<LinkedHashMap<Integer, CardEntityWrapper>>() {
					}.getType());
					if (cacheMap != null && CACHE_DATA.isEmpty()) {
						CACHE_DATA.putAll(cacheMap);
					}
					mInited = true;
				}
				cardEntityWrapper = CACHE_DATA.get(key);
			}

			subscriber.onNext(cardEntityWrapper);
			subscriber.onCompleted();
		}
	}

	/**
	 * Re-inserts the key at the end of insertion order. At 100 entries the first inserted is
	 * removed first. With 100 entries and an existing key, removing it brings the size to 99 and
	 * nothing else is evicted.
	 */
	private class SaveDataFunc implements Func1<CardEntityWrapper, CardEntityWrapper> {
		private final int key;

		private SaveDataFunc(int key) {
			this.key = key;
		}

		@Override
		public CardEntityWrapper call(CardEntityWrapper cardEntity) {
			synchronized (CACHE_DATA) {
				if (CACHE_DATA.get(key) != null) {
					CACHE_DATA.remove(key);
				}

				if (CACHE_DATA.size() == CACHE_SIZE) {
					int firstKey = CACHE_DATA.keySet().iterator().next();
					CACHE_DATA.remove(firstKey);
				}

				CACHE_DATA.put(key, cardEntity);
			}

			return cardEntity;
		}
	}

	/**
	 * Wraps any fetched entity with the card's md, which onNext compares before casting.
	 */
	private class EntityToCardEntity implements Func1<Object, CardEntityWrapper> {

		private final String md;

		private EntityToCardEntity(String md) {
			this.md = md;
		}

		@Override
		public CardEntityWrapper call(Object entity) {
			return new CardEntityWrapper(md, entity, true);
		}
	}
}

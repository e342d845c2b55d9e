/*
 * Hosts the compose screen for new feed posts, votes, and replies to posts, tasks, projects,
 * schedules, worksheets and worksheet rows. The mSendType argument decides the title, which
 * toolbar buttons show, which @ options are offered and which presenter call send() makes.
 * Attachments arrive as EventBus results from picker screens, are appended to shared picture and
 * document lists, and uploads start through doUploadPictureTask or doUploadDocumentTask. Posts,
 * votes and reposted replies first open the range page, and the returned SelectRangeResultEvent
 * triggers the real send. The presenter reports back through the view callbacks, which post result
 * events and call finish(); finish() saves or clears the draft text.
 */
package com.lorbedor.presentation.ui.post;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.bigfat.library.DotsView;
import com.cocosw.bottomsheet.BottomSheet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.utils.emoji.SmileyParser;
import com.lorbedor.app.views.gifview.MyEditTextEx;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.post.PostVote;
import com.lorbedor.data.model.net.worksheet.WorkSheetMemberControl;
import com.lorbedor.data.model.net.worksheet.WorkSheetModularIds;
import com.lorbedor.domain.viewdata.discussion.DiscussionVM;
import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.GroupSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.camera2.event.EventOnlyGetCamera2PicList;
import com.lorbedor.presentation.ui.dispatch.event.EventFileDispatch;
import com.lorbedor.presentation.ui.dispatch.model.FileDispatchConvertFactory;
import com.lorbedor.presentation.ui.dispatch.model.IUploadInfo;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.event.LinkFileEvent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.map.Location;
import com.lorbedor.presentation.ui.map.UpLoadLocation;
import com.lorbedor.presentation.ui.other.event.EventVideoRecordEnd;
import com.lorbedor.presentation.ui.post.adapter.SendPostDocumentAdapter;
import com.lorbedor.presentation.ui.post.adapter.SendPostPictureAdapter;
import com.lorbedor.presentation.ui.post.adapter.SendVoteAdapter;
import com.lorbedor.presentation.ui.post.component.DaggerPostComponent;
import com.lorbedor.presentation.ui.post.event.EventCloseNewSend;
import com.lorbedor.presentation.ui.post.event.EventSelectPostAddress;
import com.lorbedor.presentation.ui.post.event.EventSelectRangeCancel;
import com.lorbedor.presentation.ui.post.event.PostReplyResultEvent;
import com.lorbedor.presentation.ui.post.event.ProjectReplyResultEvent;
import com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent;
import com.lorbedor.presentation.ui.post.event.SelectRangeResultEvent;
import com.lorbedor.presentation.ui.post.event.SelectTagResultEvent;
import com.lorbedor.presentation.ui.post.event.SendPostResultEvent;
import com.lorbedor.presentation.ui.post.event.SendScheduleReplyResultEvent;
import com.lorbedor.presentation.ui.post.event.TaskReplyResultEvent;
import com.lorbedor.presentation.ui.post.ipresenter.ISendPostPresenter;
import com.lorbedor.presentation.ui.post.model.IPostDoc;
import com.lorbedor.presentation.ui.post.model.PostDocFromKnowledge;
import com.lorbedor.presentation.ui.post.model.PostUploadDocInfo;
import com.lorbedor.presentation.ui.post.model.PostUploadPicInfo;
import com.lorbedor.presentation.ui.post.view.INewSendPostView;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.share.event.ShareSuccessEvent;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetCommentAdd;
import com.lorbedor.presentation.util.error.CustomException;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.SublimePickerFragment;
import com.lorbedor.presentation.util.view.input.ChatEmoji;
import com.lorbedor.presentation.util.view.input.FaceAdapter;
import com.lorbedor.presentation.util.view.input.ViewPagerAdapter;
import com.lorbedor.presentation.util.view.span.AtAllColorSpan;
import com.lorbedor.presentation.util.view.span.AtAllSpannable;
import com.lorbedor.presentation.util.view.span.AtUserSpannable;
import com.lorbedor.presentation.util.view.span.GroupColorSpan;
import com.lorbedor.presentation.util.view.span.GroupSpannable;
import com.lorbedor.presentation.util.view.span.SpanUtil;
import com.lorbedor.presentation.util.view.span.TagColorSpan;
import com.lorbedor.presentation.util.view.span.TagSpannable;
import com.lorbedor.presentation.util.view.span.UserColorSpan;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.DisplayUtil;
import com.dalteza.utils.FileUtil;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

@RequireBundler
public class NewSendPostActivity extends BaseActivityV2 implements INewSendPostView {

    private static final String TAG = "NewSendPostActivity";

    /**
     * Preference key for the draft text. finish() writes it on every exit and initData reads it
     * back, so all send types share a single stored draft.
     */
    private static final String SAVE_POST_DRAFT_KEY = "SAVE_POST_DRAFT";

    /**
     * Filled by the Dagger component in initInjector and handed to the base class through
     * bindPresenter.
     */
    @Inject
    ISendPostPresenter mSendPostPresenter;

    /**
     * Screen mode carried in mSendType. REPLY_WORK_SHEET (7) and REPLY_WORK_SHEET_ROW (8) are also
     * passed straight to sendReply and matched in sendReplyResult next to PostAppId values; their
     * numbers don't collide with those cases.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({SendType.SEND_POST, SendType.REPLY_POST, SendType.REPLY_TASK, SendType.REPLY_PROJECT,SendType.SEND_VOTE,SendType.REPLY_SCHEDULE,SendType.REPLY_WORK_SHEET,SendType.REPLY_WORK_SHEET_ROW})
    public @interface SendType {
        int SEND_POST = 1;
        int REPLY_POST = 2;
        int REPLY_TASK = 3;
        int REPLY_PROJECT = 4;
        int SEND_VOTE = 5;
        int REPLY_SCHEDULE = 6;
        int REPLY_WORK_SHEET = 7;
        int REPLY_WORK_SHEET_ROW = 8;
    }

    /**
     * Module codes handed to sendReply and addComment2Post. sendReplyResult switches on TASK,
     * PROJECT and SCHEDULE from this set alongside the two worksheet SendType values.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({PostAppId.TASK,PostAppId.PROJECT,PostAppId.SCHEDULE,PostAppId.WORKSHEET,PostAppId.WORKSHEETROW})
    public @interface PostAppId{
        int TASK = 1;
        int PROJECT = 2;
        int SCHEDULE = 3;
        int WORKSHEET = 4;
        int WORKSHEETROW = 5;
    }

    /**
     * Every mode-dependent switch in this class branches on this value. In setView an unlisted
     * value takes the SEND_POST branch, while send() and showAtDialog do nothing for it.
     */
    @Arg
    @SendType
    int mSendType;

    @Arg
    String mReply2UserName;

    @Arg
    String mReplyId;

    /**
     * Optional. Worksheet replies pass it to sendReply, and addComment2Post rewrites an
     * "appId|viewId" value into JSON before using it in place of mSourceId.
     */
    @Arg(required = false)
    String mExtendsId;

    /**
     * Id of the item being replied to. It is also the tag that, together with this class, each
     * picker result event is checked against, so results addressed to other screens are skipped.
     */
    @Arg
    String mSourceId;

    @Arg
    String mSourceName;

    /**
     * Prefilled into the editor, followed by a newline, for task and worksheet replies and for
     * SEND_POST when no link is shared.
     */
    @Arg
    String mShareText;

    /**
     * When true, the task-reply and post success paths start the home activity and post a sticky
     * ShareSuccessEvent.
     */
    @Arg
    boolean isShare;

    @Arg
    String mDefaultShareGroupId;

    /**
     * Files handed in from outside. initData keeps at most MAX_COUNT of them and sorts each into
     * the picture list (images and videos) or the document lists.
     */
    @Arg(required = false)
    ArrayList<File> mShareFileList;

    /**
     * Images chosen before this screen opened. initData caps them at MAX_COUNT and queues them for
     * upload.
     */
    @Arg(required = false)
    ArrayList<ImageFile> mSelectedImageFileList;

    /**
     * Knowledge nodes chosen beforehand. initData sorts them by file name into pictures, videos or
     * knowledge documents.
     */
    @Arg(required = false)
    ArrayList<Node> mSelectNodeList;

    /**
     * Copied into every result event this screen posts on success.
     */
    @Arg(required = false)
    Class mClass;

    /**
     * When non-empty in SEND_POST mode, dealShareLinkView shows the link card and hides the
     * picture and document buttons. The URL and title are sent with the post.
     */
    @Arg
    String mShareLinkURL;

    @Arg
    String mShareLinkTitle;

    @Arg
    String mReply2UserId;

    @Arg
    String mRecurTime;

    /**
     * Member controls of a worksheet row. Each becomes an extra @ option encoded as
     * "controlId|controlName". Its value is parsed as a JSON list of Contact when that option is
     * chosen.
     */
    @Arg(required = false)
    ArrayList<WorkSheetMemberControl> mMemberJson;

    @BindView(R.id.etContent)
    MyEditTextEx mEtContent;

    /**
     * Picture and video thumbnails, laid out as a three-column grid in setView.
     */
    @BindView(R.id.frameLayoutPic)
    RecyclerView mRvPicture;

    @BindView(R.id.rvDocument)
    RecyclerView mRvDocument;

    @BindView(R.id.ivPic)
    ImageView mIvPic;

    @BindView(R.id.rlAt)
    ImageView mIvAt;

    @BindView(R.id.ivTag)
    ImageView mIvTag;

    @BindView(R.id.ivFace)
    ImageView mIvFace;

    @BindView(R.id.ivDoc)
    ImageView mIvDoc;

    @BindView(R.id.ll_post_link)
    LinearLayout mLlPostLink;

    @BindView(R.id.vp_expression)
    ViewPager mVpExpression;

    @BindView(R.id.dv_expression)
    DotsView mDvExpression;

    @BindView(R.id.ll_expression)
    LinearLayout mLlExpression;

    @BindView(R.id.layout_bottom)
    LinearLayout mLlBottomOperate;

    @BindView(R.id.rlTransmitToPost)
    RelativeLayout mRlTransmitToPost;

    @BindView(R.id.ivLinkThumb)
    ImageView mIvLinkThumb;

    @BindView(R.id.tv_link_content)
    TextView mTvLinkTitle;

    /**
     * Vote editor block. setView makes it visible only in SEND_VOTE mode.
     */
    @BindView(R.id.llPostVote)
    View mVoteView;

    @BindView(R.id.rvVoteOptions)
    RecyclerView mRvVoteOptions;

    @BindView(R.id.rlAddOption)
    TextView mRlAddOption;

    @BindView(R.id.sbAnonymous)
    SwitchButton mSwAnonymous;

    @BindView(R.id.layoutOptionCount)
    RelativeLayout mLayoutOptionCount;

    @BindView(R.id.tvOptionCount)
    TextView mTvOptionCount;

    @BindView(R.id.layoutDeadline)
    RelativeLayout mLayoutDeadLine;

    @BindView(R.id.tvDeadline)
    TextView mTvDeadLine;

    /**
     * "Also post to feed" switch. For the comment types, ticking it opens the range page. For
     * REPLY_POST, its state is read by sendPostReply and sendPostReplySuccess.
     */
    @BindView(R.id.chbRepost)
    CheckBox mChbRepost;

    /**
     * Shows the chosen range for comment types. updateSelectComment2PostGroup fills it, and
     * unticking the repost box clears it.
     */
    @BindView(R.id.tv_selected_worksheet_range_group)
    DrawableBoundsTextView mTvSelectedGroup;

    @BindView(R.id.ivLocation)
    ImageView mIvLocation;

    @BindView(R.id.tvLocation)
    DrawableBoundsTextView mTvLocation;

    @BindView(R.id.vLine)
    View mVDivider;

    /**
     * Most recently opened picker dialog. Each result handler dismisses it, and onDestroy drops
     * the reference.
     */
    private SelectFileV4Fragment selectFragment;

    /**
     * Shared cap on pictures, videos and documents together. For example, 4 pictures and 3
     * documents leave 3 free slots in calculateSelectableCount.
     */
    private static final int MAX_COUNT = 10;
    /**
     * Pictures and videos. The picture adapter wraps this exact list, so every add or remove here
     * must be followed by a notify call.
     */
    private final ArrayList<PostUploadPicInfo> mPostUploadPicInfoList = new ArrayList<>();
    /**
     * Local and link documents that go through the upload path. Each entry is also present in
     * mIPostDocList.
     */
    private final ArrayList<PostUploadDocInfo> mPostUploadDocInfoList = new ArrayList<>();
    /**
     * Knowledge documents, which need no upload. checkUploadFinish doesn't look at them. Each
     * entry is also present in mIPostDocList.
     */
    private final ArrayList<PostDocFromKnowledge> mPostDocFromKnowledgeList = new ArrayList<>();
    /**
     * Union of both document lists in insertion order, backing the document adapter. Adding to or
     * removing from either typed list must touch this one too, or the counts and the display drift
     * apart.
     */
    private ArrayList<IPostDoc> mIPostDocList = new ArrayList<>();
    /**
     * Handed to the member picker when the task, project, schedule or worksheet member options are
     * chosen.
     */
    ArrayList<Contact> mMembers = new ArrayList<>();

    private SendPostPictureAdapter mSendPostPictureAdapter;
    private SendPostDocumentAdapter mSendPostDocumentAdapter;
    private SendVoteAdapter mSendVoteAdapter;
    /**
     * Both dialogs are built lazily on first show and reused afterwards. hideLoading and
     * hideCompressing dismiss them only when they are showing.
     */
    private MaterialDialog mSendingDialog, mCompressDialog;
    private boolean mIsAttchmentOver;
    /**
     * Last "only myself" choice from the range page. It is sent back when the page reopens, and
     * onSelectRangeCancel reads it to decide whether to untick the repost box.
     */
    private boolean mIsSelectMySelf;
    /**
     * Set only by the draft dialog's buttons. finish() reads it to save the text or clear the
     * stored draft.
     */
    private boolean mSaveDraft = false;

    /**
     * Shared with SendVoteAdapter. setVoteView seeds two empty options, and the add and delete
     * handlers change it in place.
     */
    private ArrayList<PostVote.Option> mVoteOptionList = new ArrayList<>();
    private List<List<ChatEmoji>> mEmojiList;
    private ArrayList<View> mExpressionViewList;
    private List<FaceAdapter> faceAdapterList;
    /**
     * Index of the emoji page in view. Grid item clicks look up the emoji through the adapter at
     * this index.
     */
    private int currentExpressionPage = 0;
    /**
     * Vote deadline. setVoteView starts it at now plus two days, and the picker keeps it to whole
     * hours.
     */
    private Calendar mVoteDeadLine;
    /**
     * Position of the vote option waiting for a picture. -1 means none, and then image results are
     * ignored in vote mode.
     */
    private int mCurrentVotePosition = -1;
    /**
     * How many options a voter may pick, counted from 1. The dialog in selectVoteCount offers 1 up
     * to the number of options.
     */
    private int mCanVoteOptionCount = 1;

    /**
     * Replaced, not merged, by each SelectRangeResultEvent. It is sent back to the range page so
     * that page opens with the current choice.
     */
    private ArrayList<String> mGroupIdList = new ArrayList<>();
    private ArrayList<String> mProjectIdList = new ArrayList<>();
    /**
     * Null means no location. In that case changeLocationToJson sends "" and the location icon
     * stays in its plain state.
     */
    private Location mCurrentLocation;

    /**
     * Worksheet uploads run the attachment size check only when this is non-empty. Otherwise they
     * upload directly.
     */
    public String mProjectId;

    /**
     * Builds a new delete marker on each call. One is appended to the end of each emoji page, and
     * grid clicks compare the tapped item against a new instance with equals.
     */
    public static ChatEmoji getDeleteEmoji() {
        ChatEmoji ce = new ChatEmoji();
        ce.setCharacter("[deleteSession]");
        ce.setId(R.drawable.ic_chat_emoji_delete);
        return ce;
    }

    @Override
    protected void initInjector() {
        // Bundler.inject fills the @Arg fields from the launch extras. Registering on the bus
        // makes every @Subscribe method below live until onDestroy unregisters.
        DaggerPostComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_only_finish, menu);
        // The finish item is enabled only for non-blank text. afterTextChanged calls
        // invalidateOptionsMenu, so this is re-evaluated after every edit.
        menu.findItem(R.id.menu_finish).setEnabled(!StringUtil.isBlank(mEtContent.getText().toString()));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_finish:
                // The finish item starts the send flow for the current mode.
                send();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Nullable
    @Override
    protected IPresenter bindPresenter() {    return mSendPostPresenter;    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields. Any code that touches views must run after this.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_post;
    }

    /**
     * Applies the mode-specific UI and attaches every listener. The adapters created here wrap the
     * shared lists, so later list changes only need a notify call.
     */
    @Override
    protected void setView() {
        //设置自动弹出键盘
        showKeyBoard();
        if (mMemberJson != null) {
            mMemberJson.size();
        }
        // Replies to a specific user show that name in the editor hint.
        if(!TextUtils.isEmpty(mReply2UserName)){
            mEtContent.setHint(getString(R.string.reply_to_user_format, mReply2UserName));
        }

        // Tapping the range label reopens the range page, but only for the comment types.
        RxViewUtil.clicks(mTvSelectedGroup).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if(!canComment2Post())
                            return;
                       gotoSelectRangePage();
                    }
        });

        // Ticking opens the range page. Unticking drops the chosen groups and projects and hides
        // the label, so a later send doesn't repost. For non-comment modes, nothing happens here.
        mChbRepost.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if(!canComment2Post())
                            return;

                        if (isChecked) {
                            gotoSelectRangePage();
                        } else {
                            mGroupIdList.clear();
                            mProjectIdList.clear();
                            mTvSelectedGroup.setText("");
                            mTvSelectedGroup.setVisibility(View.GONE);
                        }
                    }
        });

        // Sets the title and tool visibility per mode. The reply modes except REPLY_POST hide the
        // tag button, since # tags apply only to posts, post replies and votes.
        switch (mSendType) {
            case SendType.REPLY_POST:
                setTitle(R.string.reply_trend);
                mIvTag.setVisibility(View.VISIBLE);
                mRlTransmitToPost.setVisibility(View.VISIBLE);
                break;
            case SendType.REPLY_TASK:
                setTitle(R.string.reply_task);
                showComment2Post();

                mIvTag.setVisibility(View.GONE);
                // Prefills the shared text plus a newline and puts the cursor at the end, so
                // typing continues on a new line.
                if (!TextUtils.isEmpty(mShareText)) {
                    mEtContent.setText(mShareText);
                    mEtContent.append("\n");
                    mEtContent.setSelection(mEtContent.getText().length());
                }
                break;
            case SendType.REPLY_PROJECT:
                setTitle(R.string.reply_project);
                showComment2Post();
                mIvTag.setVisibility(View.GONE);
                break;
            case SendType.REPLY_SCHEDULE:
                setTitle(R.string.reply_schedule);
                showComment2Post();
                mIvTag.setVisibility(View.GONE);
                break;
            case SendType.REPLY_WORK_SHEET:
                setTitle(R.string.reply_work_sheet);
                showComment2Post();
                mIvTag.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(mShareText)) {
                    mEtContent.setText(mShareText);
                    mEtContent.append("\n");
                    mEtContent.setSelection(mEtContent.getText().length());
                }
                break;
            case SendType.REPLY_WORK_SHEET_ROW:
                setTitle(R.string.reply_work_sheet_row);
                showComment2Post();
                mIvTag.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(mShareText)) {
                    mEtContent.setText(mShareText);
                    mEtContent.append("\n");
                    mEtContent.setSelection(mEtContent.getText().length());
                }
                break;
            // Vote mode shows the option editor and hides the picture and document buttons, so a
            // vote carries no attachments beyond option pictures.
            case SendType.SEND_VOTE:
                setTitle(R.string.send_vote);
                mVoteView.setVisibility(View.VISIBLE);
                mIvTag.setVisibility(View.VISIBLE);
                mIvPic.setVisibility(View.GONE);
                mIvDoc.setVisibility(View.GONE);
                break;
            case SendType.SEND_POST:
            default:
                setTitle(R.string.send_post);
                mIvTag.setVisibility(View.VISIBLE);
                // Posts handle a shared link or shared text through dealShareLinkView.
                dealShareLinkView();
        }

        // In vote mode only, the bottom toolbar is shown while the editor has focus. Losing focus
        // also closes the emoji panel so the two don't stay open together.
        mEtContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (mSendType == SendType.SEND_VOTE) {
                    if (hasFocus) {
                        mLlBottomOperate.setVisibility(View.VISIBLE);
                    } else {
                        hideExpressionView();
                        mLlBottomOperate.setVisibility(View.GONE);
                    }
                }
            }
        });

        // On backspace key-down past the first character, each @user, @group and @all span kind
        // gets a chance to be deleted as a whole. Returning true then consumes the key so the
        // default single-character delete doesn't also run.
        mEtContent.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (mEtContent.getSelectionStart() <= 0)
                        return false;
                    else {
                        if (SpanUtil.deleteWholeColorSpan(mEtContent, UserColorSpan.class)
                                || SpanUtil.deleteWholeColorSpan(mEtContent, GroupColorSpan.class)
                                || SpanUtil.deleteWholeColorSpan(mEtContent, AtAllColorSpan.class))
                            return true;
                    }
                }
                return false;
            }
        });
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Editable etText = mEtContent.getText();
                int selection = mEtContent.getSelectionStart();
                // before is the count of replaced characters, so this branch runs only for pure
                // insertions, such as typing "@" or "#". Deletions never open a dialog.
                if (before <= 0) {
                    if (s.subSequence(0, selection).toString().endsWith("@")) {
                        // If the character before the @ passes StringUtil.isLetter, the @ is taken
                        // as part of a word and no dialog opens. The selection != 1 guard keeps
                        // the charAt(selection - 2) lookup from reaching index -1.
                        if (s.length() >= 2 && selection != 1 && StringUtil.isLetter(s.charAt(selection - 2))) { // 8080@ 之类的
                        } else {
                            showAtDialog(true);
                        }
                    } else if (s.subSequence(0, selection).toString().endsWith("#")) {
                        if (mSendType == SendType.SEND_POST
                                || mSendType == SendType.REPLY_POST
                                || mSendType == SendType.SEND_VOTE) {
                            boolean showDialog = false;
                            // Opens the tag dialog when no tag span lies before the cursor, or
                            // when the last one returned doesn't end exactly at the cursor. For
                            // example, with one tag span ending at 5 and the cursor at 9, the
                            // dialog shows.
                            TagColorSpan[] spans = etText.getSpans(0, selection, TagColorSpan.class);
                            if (spans.length == 0) {
                                showDialog = true;
                            } else {
                                if (spans.length > 0) {
                                    int end = etText.getSpanEnd(spans[(spans.length - 1)]);
                                    if (end != selection) {
                                        showDialog = true;
                                    }
                                }
                            }
                            if (showDialog) {
                                showTagDialog();
                            }
                        }
                    }
                }

                // Runs after every change, typed or deleted, for each of the three colored span
                // kinds used by @ mentions.
                SpanUtil.removeColorSpan(mEtContent, UserColorSpan.class);
                SpanUtil.removeColorSpan(mEtContent, GroupColorSpan.class);
                SpanUtil.removeColorSpan(mEtContent, AtAllColorSpan.class);
            }

            @Override
            public void afterTextChanged(Editable s) {
                invalidateOptionsMenu();
            }
        });
        // bindToDestroyEvent ends each of these click subscriptions when the activity is
        // destroyed.
        RxViewUtil.clicks(mEtContent)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        hideExpressionView();
                    }
                });

        RxViewUtil.clicks(mIvTag)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        hideExpressionView();
                        KeyBoardUtils.hideKeyboard(mIvTag);
                        gotoSelectTagPage();
                    }
                });

        // Opens the @ menu without the "input @" entry. With a single entry, showAtDialog acts on
        // it directly.
        RxViewUtil.clicks(mIvAt)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        hideExpressionView();
                        KeyBoardUtils.hideKeyboard(mIvTag);
                        showAtDialog(false);
                    }
                });

        // Toggles the emoji panel and hides the soft keyboard when opening it, so the two don't
        // overlap.
        RxViewUtil.clicks(mIvFace)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mLlExpression.getVisibility() == View.VISIBLE) {
                            mLlExpression.setVisibility(View.GONE);
                        } else {
                            mLlExpression.setVisibility(View.VISIBLE);
                            KeyBoardUtils.hideKeyboard(mLlExpression);
                        }
                    }
                });

        // The camera button checks the remaining slots first. Captured items come back through
        // EventOnlyGetCamera2PicList or EventVideoRecordEnd.
        RxViewUtil.clicks(mIvPic).compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        hideExpressionView();
                        KeyBoardUtils.hideKeyboard(mIvPic);
                        int selectableCount = calculateSelectableCount();
                        if (selectableCount <= 0) {
                            showError(new CustomException(getString(R.string.post_max_file_count)));
                            return;
                        }
                        Bundler.camera2RecordActivity(0, selectableCount, NewSendPostActivity.class, mSourceId, 2)
                                .start(NewSendPostActivity.this);
                    }
                });

        // The document button opens the same combined file picker as the picture grid's add tile.
        RxViewUtil.clicks(mIvDoc).compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        hideExpressionView();
                        KeyBoardUtils.hideKeyboard(mIvPic);
                        gotoSelectImagePage();
                    }
                });

        RxViewUtil.clicks(mIvLocation).compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Bundler.selectPostAddressActivity().start(NewSendPostActivity.this);
                    }
                });

        // The adapter holds mPostUploadPicInfoList itself, not a copy of it.
        mSendPostPictureAdapter = new SendPostPictureAdapter(this, mPostUploadPicInfoList);
        mRvPicture.setLayoutManager(new GridLayoutManager(this, 3));
        mRvPicture.setAdapter(mSendPostPictureAdapter);
        mSendPostPictureAdapter.setPictureItemClickListener(new SendPostPictureAdapter.OnPictureItemClickListener() {
            @Override
            public void onPictureItemClick(int s, PostUploadPicInfo item) {
                gotoViewPicturePage(s);
            }

            // Removes the tapped item. Items with status 2 are flagged isCanceled on the shared
            // object before removal.
            @Override
            public void onDelClick(int index) {
                PostUploadPicInfo item = mPostUploadPicInfoList.get(index);
                if (item.status == 2)
                    item.isCanceled = true;
                mPostUploadPicInfoList.remove(item);
                mSendPostPictureAdapter.notifyDataSetChanged();
            }

            @Override
            public void onAddPictureClick() {
                gotoSelectImagePage();
            }
        });

        mSendPostDocumentAdapter = new SendPostDocumentAdapter(this, mIPostDocList);
        mRvDocument.setLayoutManager(new LinearLayoutManager(this));
        mRvDocument.setAdapter(mSendPostDocumentAdapter);
        mSendPostDocumentAdapter.setOnDocumentItemClickListener(new SendPostDocumentAdapter.OnDocumentItemClickListener() {
            // Removes the entry from its typed list and from the union list. Uploadable documents
            // with status 2 are flagged isCanceled first.
            @Override
            public void onDelDocClick(int s) {
                IPostDoc item = mIPostDocList.get(s);
                if(item instanceof PostUploadDocInfo){
                    PostUploadDocInfo uploadItem = ((PostUploadDocInfo)item);
                    if(uploadItem.status == 2)
                        uploadItem.isCanceled = true;
                    if(mPostUploadDocInfoList.contains(uploadItem)){
                        mPostUploadDocInfoList.remove(uploadItem);
                    }
                }else if(item instanceof PostDocFromKnowledge){
                    if(mPostDocFromKnowledgeList.contains(item)){
                        mPostDocFromKnowledgeList.remove(item);
                    }
                }
                mIPostDocList.remove(item);
                mSendPostDocumentAdapter.notifyDataSetChanged();
            }

            // Only link-type files among uploadable documents open a preview. Taps on other
            // documents do nothing.
            @Override
            public void docFileClick(int s) {
                IPostDoc item = mIPostDocList.get(s);
                if(item instanceof PostUploadDocInfo){
                    if(FileUtil.isLinkFile(item.getFileName())){
                        //预览文件
                        PreviewUtil.previewFile(NewSendPostActivity.this, 4,item);
                    }
                }
            }
        });

        if (mSendType == SendType.SEND_VOTE) {
            setVoteView();
        }
        // Builds the emoji pages before the pager adapter is set. The dot indicator count equals
        // the page count.
        initExpressionView();
        mVpExpression.setAdapter(new ViewPagerAdapter(mExpressionViewList));
        mDvExpression.setCount(mVpExpression.getAdapter().getCount());
        currentExpressionPage = 0;
        mVpExpression.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            public void onPageSelected(int arg0) {
                currentExpressionPage = arg0;
                mDvExpression.setCurrent(mVpExpression.getCurrentItem());
            }

            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    /**
     * The five reply types whose comment can also be reposted to the feed through the range page.
     * REPLY_POST is excluded because sendPostReply handles its repost itself.
     */
    private boolean canComment2Post(){
        return mSendType == SendType.REPLY_PROJECT
                || mSendType == SendType.REPLY_TASK
                || mSendType == SendType.REPLY_WORK_SHEET_ROW
                || mSendType == SendType.REPLY_WORK_SHEET
                || mSendType == SendType.REPLY_SCHEDULE;
    }

    private void showComment2Post(){
        mRlTransmitToPost.setVisibility(View.VISIBLE);
    }

    /**
     * A shared link takes priority over shared text. A missing title falls back to the URL, so a
     * URL-only share shows the URL as its card title.
     */
    private void dealShareLinkView() {
        if (!TextUtils.isEmpty(mShareLinkURL)) {
            mIvDoc.setVisibility(View.GONE);
            mIvPic.setVisibility(View.GONE);
            mLlPostLink.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(mShareLinkTitle))
                mShareLinkTitle = mShareLinkURL;
            mEtContent.setText(R.string.share_link);
            mEtContent.setSelection(mEtContent.getText().length());

            mTvLinkTitle.setText(mShareLinkTitle);
        } else if (!TextUtils.isEmpty(mShareText)) {
            mEtContent.setText(mShareText);
            mEtContent.append("\n");
            mEtContent.setSelection(mEtContent.getText().length());
        }
    }

    /**
     * Picks a document source. Entry 0 opens the local file flow and entry 1 the knowledge picker
     * with the remaining slot count. SEND_VOTE matches no case and shows nothing.
     */
    @Override
    public void gotoSelectDocPage() {
        final int selectableCount = calculateSelectableCount();
        if(selectableCount <= 0){
            showError(new CustomException(getString(R.string.post_max_file_count)));
            return;
        }
        switch (mSendType) {
            case SendType.SEND_POST:
            case SendType.REPLY_POST:
            case SendType.REPLY_TASK:
            case SendType.REPLY_PROJECT:
            case SendType.REPLY_SCHEDULE:
            case SendType.REPLY_WORK_SHEET:
            case SendType.REPLY_WORK_SHEET_ROW:
                new MaterialDialog.Builder(this)
                        .items(R.array.document_sources)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                switch (which) {
                                    case 0:
                                        gotoSelectDocFromLocalPage();
                                        break;
                                    case 1:
                                        gotoSelectDocFromKnowledgePage(selectableCount);
                                        break;
                                }
                            }
                        })
                        .build()
                        .show();
                break;
        }
    }

    /**
     * Seeds two blank options and wires option picture, delete, add, count and deadline controls.
     * The option list's layout manager never scrolls vertically.
     */
    @Override
    public void setVoteView() {
        mVoteOptionList.add(new PostVote.Option());
        mVoteOptionList.add(new PostVote.Option());
        mSendVoteAdapter = new SendVoteAdapter(this, mVoteOptionList);
        mRvVoteOptions.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRvVoteOptions.setAdapter(mSendVoteAdapter);
        mSendVoteAdapter.setVoteOptionClickListener(new SendVoteAdapter.OnVoteOptionClickListener() {
            @Override
            public void onOptionPicClick(int position) {
                mCurrentVotePosition = position;
                gotoSelectVoteOptionPicPage();
            }

            @Override
            public void onOptionDelClick(int position) {
                // Deleting can leave the allowed count above the option count, and then it resets
                // to 1 rather than clamping. For example, with 3 options and a count of 3,
                // deleting one leaves 2 options and a count of 1.
                mVoteOptionList.remove(position);
                mSendVoteAdapter.notifyDataSetChanged();
                if (mCanVoteOptionCount > mVoteOptionList.size()) {
                    mCanVoteOptionCount = 1;
                }
                mTvOptionCount.setText(String.valueOf(mCanVoteOptionCount));
            }
        });
        RxViewUtil.clicks(mRlAddOption).compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // New options go at the end, so only the last row is announced as
                        // inserted.
                        mVoteOptionList.add(new PostVote.Option());
                        mSendVoteAdapter.notifyItemInserted(mVoteOptionList.size() - 1);
                    }
                });

        RxViewUtil.clicks(mLayoutOptionCount).compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        selectVoteCount();
                    }
                });

        // Default deadline is two days from now, shown to the hour.
        mVoteDeadLine = Calendar.getInstance();
        mVoteDeadLine.add(Calendar.DAY_OF_YEAR, 2);
        setVoteDeadLineText();
        RxViewUtil.clicks(mLayoutDeadLine).compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        selectVoteDeadline();
                    }
                });
        mTvOptionCount.setText(String.valueOf(mCanVoteOptionCount));
    }

    /**
     * Opens the date-and-time picker preset to the current deadline with minutes zeroed. The
     * callback keeps the chosen day and hour and forces minutes to 0, matching the hour-level
     * display.
     */
    @Override
    public void selectVoteDeadline() {
        SublimePickerFragment pickerFrag = new SublimePickerFragment();
        pickerFrag.setCallback(new SublimePickerFragment.Callback() {
            @Override
            public void onCancelled() {

            }

            @Override
            public void onDateTimeRecurrenceSet(SelectedDate selectedDate,
                                                int hourOfDay, int minute,
                                                SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                                String recurrenceRule) {
                // Replaces the field with the picker's own Calendar instance rather than editing
                // the old one.
                mVoteDeadLine = selectedDate.getStartDate();
                mVoteDeadLine.set(Calendar.HOUR_OF_DAY, hourOfDay);
                mVoteDeadLine.set(Calendar.MINUTE, 0);
                setVoteDeadLineText();
            }
        });
        mVoteDeadLine.set(Calendar.MINUTE, 0);
        SublimeOptions options = new SublimeOptions();
        options.setPickerToShow(SublimeOptions.Picker.DATE_PICKER);
        // date and time pickers
        options.setDisplayOptions(3);
        options.setDateParams(mVoteDeadLine);
        options.setTimeParams(mVoteDeadLine.get(Calendar.HOUR_OF_DAY), mVoteDeadLine.get(Calendar.MINUTE), false);
        // Only the options half of the pair is used. It goes to the fragment as its arguments.
        Pair<Boolean, SublimeOptions> optionsPair = new Pair<>(true, options);
        Bundle bundle = new Bundle();
        bundle.putParcelable("SUBLIME_OPTIONS", (Parcelable) optionsPair.second);
        pickerFrag.setArguments(bundle);

        pickerFrag.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        pickerFrag.show(getSupportFragmentManager(), SublimePickerFragment.TAG);
    }

    @Override
    public void setVoteDeadLineText() {
        // The formatted deadline shows year, month, day and hour, with no minutes.
        mTvDeadLine.setText(getString(R.string.vote_dead_line_format, DateUtil.getStr(mVoteDeadLine.getTime(), "yyyy-MM-dd HH")));
    }

    /**
     * Lists "1" to "n" for n options and preselects the current choice. For example, with 4
     * options, tapping the third entry (index 2) sets the allowed count to 3.
     */
    @Override
    public void selectVoteCount() {
        String[] voteCounts = new String[mVoteOptionList.size()];
        for (int i = 0; i < mVoteOptionList.size(); i++) {
            voteCounts[i] = String.valueOf(i + 1);
        }

        new MaterialDialog.Builder(this)
                .title(R.string.allow_vote_numbers)
                .titleGravity(GravityEnum.START)
                .autoDismiss(true)
                .items(voteCounts)
                .alwaysCallSingleChoiceCallback()
                .itemsCallbackSingleChoice(mCanVoteOptionCount - 1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
                        mCanVoteOptionCount = i + 1;
                        mTvOptionCount.setText(String.valueOf(mCanVoteOptionCount));
                        materialDialog.dismiss();
                        return false;
                    }
                })
                .show();
    }

    /**
     * Vote option pictures come from a single-image picker with videos, links, local files and
     * knowledge disabled. The result lands in onSelectImagesResult at mCurrentVotePosition.
     */
    @Override
    public void gotoSelectVoteOptionPicPage() {
        selectFragment = new SelectFileV4Fragment.Builder(getSupportFragmentManager(), NewSendPostActivity.class, mSourceId)
                .setShowVideoFile(false)
                .setMaxSelectCount(1)
                .setShowLinkFile(false)
                .setShowLocalFile(false)
                .setShowChooseKnowledge(false)
                .create();
        selectFragment.show();
    }

    /**
     * Blocks sending while any picture or uploadable document hasn't reached status 1. Posts and
     * votes, and post replies with repost ticked, go through the range page before anything is
     * sent.
     */
    @Override
    public void send() {
        if (!checkUploadFinish()) {
            showError(new CustomException(getString(R.string.post_img_or_doc_holding)));
            return;
        }

        switch (mSendType) {
            case SendType.SEND_POST:
                gotoSelectRangePage();
                break;
            case SendType.REPLY_POST:
                sendPostReply();
                break;
            case SendType.REPLY_TASK:
                sendReply(PostAppId.TASK);
                break;
            case SendType.REPLY_SCHEDULE:
                sendReply(PostAppId.SCHEDULE);
                break;
            case SendType.REPLY_PROJECT:
                sendReply(PostAppId.PROJECT);
                break;
            case SendType.SEND_VOTE:
                sendVote();
                break;
            case SendType.REPLY_WORK_SHEET:
                // Worksheet replies pass their SendType value, not a PostAppId, together with
                // mExtendsId. sendReplyResult matches those same values.
                sendReply(SendType.REPLY_WORK_SHEET, mExtendsId);
                break;
            case SendType.REPLY_WORK_SHEET_ROW:
                sendReply(SendType.REPLY_WORK_SHEET_ROW, mExtendsId);
                break;
        }
    }

    /**
     * For worksheet rows, an empty source name is replaced by the "unnamed" string. The target id
     * sent is mExtendsId when set, otherwise mSourceId.
     */
    @Override
    public void addComment2Post(@PostAppId int appId) {
        if(appId == PostAppId.WORKSHEETROW && TextUtils.isEmpty(mSourceName))
            mSourceName = getString(R.string.unnamed);

        // Splits "appId|viewId" and, when mSourceId holds "sheetId|recordId", splits that too. The
        // result is stored as JSON. For example, "a|v" with "s|r" becomes a WorkSheetModularIds of
        // a, v, s and r.
        if(!TextUtils.isEmpty(mExtendsId) && mExtendsId.contains("|")){
            WorkSheetModularIds ids = new WorkSheetModularIds();
            ids.appId = mExtendsId.split("\\|")[0];
            ids.viewId = mExtendsId.split("\\|")[1];
            if(!TextUtils.isEmpty(mSourceId) && mSourceId.contains("|")){
                ids.sheetId = mSourceId.split("\\|")[0];
                ids.recordId = mSourceId.split("\\|")[1];
            }else{
                ids.sheetId = mSourceId;
            }
            mExtendsId = new Gson().toJson(ids);
        }

        mSendPostPresenter.comment2Post(mEtContent.getText(),
                mGroupIdList,
                mProjectIdList,
                mPostUploadPicInfoList,
                mPostUploadDocInfoList,
                mPostDocFromKnowledgeList,
                mShareLinkTitle,
                mShareLinkURL,
                changeLocationToJson(),
                appId,
                TextUtils.isEmpty(mExtendsId) ? mSourceId : mExtendsId,mSourceName);
    }

    /**
     * True only when every picture and uploadable document has status 1. Knowledge documents are
     * not checked, and empty lists count as finished.
     */
    private boolean checkUploadFinish() {
        for (PostUploadPicInfo postUploadPicInfo : mPostUploadPicInfoList) {
            if (postUploadPicInfo.status != 1)
                return false;
        }
        for (PostUploadDocInfo postUploadDocInfo : mPostUploadDocInfoList) {
            if (postUploadDocInfo.status != 1)
                return false;
        }
        return true;
    }

    /**
     * Sends the reply with all attachment lists, the location JSON, and whether the repost box is
     * ticked.
     */
    @Override
    public void sendReply(int sendType) {
        mSendPostPresenter.sendReply(sendType, mReplyId, mSourceId, mEtContent.getText(),
                mPostUploadPicInfoList, mPostUploadDocInfoList, mPostDocFromKnowledgeList,
                changeLocationToJson(), mChbRepost.isChecked());
    }


    /**
     * Worksheet variant that adds the extends id to the same presenter call.
     */
    public void sendReply(@SendType int sendType, String extendsId) {
        mSendPostPresenter.sendReply(sendType, mReplyId, mSourceId, mEtContent.getText(),
                mPostUploadPicInfoList, mPostUploadDocInfoList, mPostDocFromKnowledgeList,
                changeLocationToJson(), mChbRepost.isChecked(),extendsId);
    }


    /**
     * sendType echoes the value given to sendReply. Each branch posts its module's result event
     * with mClass and mSourceId and closes the screen. Any other value leaves the screen open.
     */
    @Override
    public void sendReplyResult(int sendType, DiscussionVM discussionVM) {
        switch (sendType) {
            case PostAppId.TASK:
                // Task replies made from a share also return to the home screen and leave a sticky
                // ShareSuccessEvent for it.
                if (isShare) {
                    Bundler.newHomeActivity().start(this);
                    MDEventBus.getBus().postSticky(new ShareSuccessEvent(1, mSourceId, null));
                }
                MDEventBus.getBus().post(new TaskReplyResultEvent(discussionVM, this.mClass, this.mSourceId));
                finish();
                break;
            case PostAppId.SCHEDULE:
                MDEventBus.getBus().post(new SendScheduleReplyResultEvent(this.mClass, this.mSourceId, discussionVM));
                finish();
                break;
            case PostAppId.PROJECT:
                MDEventBus.getBus().post(new ProjectReplyResultEvent(discussionVM, this.mClass, this.mSourceId));
                finish();
                break;
            case SendType.REPLY_WORK_SHEET:
            case SendType.REPLY_WORK_SHEET_ROW:
                MDEventBus.getBus().post(new EventWorkSheetCommentAdd(this.mClass,mSourceId,discussionVM,sendType));
                finish();
                break;
        }
    }

    /**
     * Builds the @ choices for the current mode, then either acts on a single choice directly or
     * shows a bottom sheet. isShowInputAt is true when the menu was triggered by typing "@", and
     * it adds the "input @" choice.
     */
    @Override
    public void showAtDialog(boolean isShowInputAt) {
        final ArrayList<String> dialogItemStrList = new ArrayList<>();
        switch (mSendType) {
            case SendType.SEND_POST:
            case SendType.SEND_VOTE:
                dialogItemStrList.add(getString(R.string.at_from_address_book));
                dialogItemStrList.add(getString(R.string.at_group));
                break;
            case SendType.REPLY_POST:
                dialogItemStrList.add(getString(R.string.at_post_participate_member));
                dialogItemStrList.add(getString(R.string.at_from_address_book));
                dialogItemStrList.add(getString(R.string.at_group));
                break;
            case SendType.REPLY_TASK:
                dialogItemStrList.add(getString(R.string.at_task_all_member));
                dialogItemStrList.add(getString(R.string.at_from_task_members));
                dialogItemStrList.add(getString(R.string.at_from_address_book));
                break;
            case SendType.REPLY_PROJECT:
                dialogItemStrList.add(getString(R.string.at_project_all_member));
                dialogItemStrList.add(getString(R.string.at_from_project_members));
                dialogItemStrList.add(getString(R.string.at_from_address_book));
                break;
            case SendType.REPLY_SCHEDULE:
                dialogItemStrList.add(getString(R.string.at_schedule_all_member));
                dialogItemStrList.add(getString(R.string.at_from_schedule_members));
                dialogItemStrList.add(getString(R.string.at_from_address_book));
                break;
            case SendType.REPLY_WORK_SHEET:
                dialogItemStrList.add(getString(R.string.at_from_address_book));
                break;
            case SendType.REPLY_WORK_SHEET_ROW:
                dialogItemStrList.add(getString(R.string.at_all_worksheet_row_member));
                // Each worksheet member control becomes a "controlId|controlName" entry.
                // handleAtAction and the sheet builder treat any entry containing "|" as a member
                // control.
                if(mMemberJson != null && mMemberJson.size() > 0){
                    for(WorkSheetMemberControl item : mMemberJson){
                        dialogItemStrList.add(item.controlId +"|" + item.controlName);
                    }
                }
                dialogItemStrList.add(getString(R.string.at_from_address_book));
                break;
            default:
                return;
        }

        if (isShowInputAt)
            dialogItemStrList.add(getString(R.string.input_at));

        // From the @ button, a mode with a single choice skips the sheet. REPLY_WORK_SHEET, for
        // example, goes straight to the address book.
        if (!isShowInputAt && dialogItemStrList.size() == 1) {
            String item = dialogItemStrList.get(0);
            handleAtAction(item);
            return;
        }

        // Plain entries use their list index as the sheet id. Member entries use
        // controlId.hashCode(), so their ids don't follow list positions.
        BottomSheet.Builder builder = new BottomSheet.Builder(this);
        for (int i = 0; i < dialogItemStrList.size(); i++) {
            if(dialogItemStrList.get(i).contains("|")){
                String controlId = dialogItemStrList.get(i).split("\\|")[0];
                String controlName = dialogItemStrList.get(i).split("\\|")[1];
                // member controls are keyed by the hash of their control id
                builder.sheet(controlId.hashCode(),controlName);
            }else{
                builder.sheet(i,dialogItemStrList.get(i));
            }
        }
        builder.title(getString(R.string.at_user)).listener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // which is the sheet id. For plain entries it equals the list index. When a
                    // member entry's hash falls outside the list, get throws, and the catch scans
                    // for the entry whose controlId hash equals which.
                    String item = dialogItemStrList.get(which);
                    handleAtAction(item);
                } catch (Exception e) {
                    for (String dialogItemStr : dialogItemStrList) {
                        if (!dialogItemStr.contains("|"))
                            continue;
                        String controlId = dialogItemStr.split("\\|")[0];
                        String controlName = dialogItemStr.split("\\|")[1];
                        if (controlId.hashCode() == which) {
                            handleAtAction(dialogItemStr);
                            break;
                        }
                    }
                    e.printStackTrace();
                }
            }
        }).show();

    }

    /**
     * Removes the "@" just before the cursor, which is the one typed to open the menu, and does
     * nothing otherwise. For example, "hi @" with the cursor at 4 becomes "hi ".
     */
    private void deleteAt() {
        Editable etText = mEtContent.getText();
        int index = mEtContent.getSelectionStart();
        if (index > 0) {
            String subString = etText.toString().substring(index - 1, index);
            if (subString.equals("@")) {
                etText.replace(index - 1, index, "");
            }
        }
    }

    private void insertAtAll(int sendType) {
        deleteAt();
        AtAllSpannable atAllSpannable = AtAllSpannable.newInstance(sendType);
        int index = mEtContent.getSelectionStart();
        Editable etText = mEtContent.getText();
        etText.replace(index, index, atAllSpannable);
    }

    private void handleAtAction(String item) {
        deleteAt();
        try {
            if(item.contains("|")){
                if(mMemberJson != null && mMemberJson.size() > 0){
                    String controlId = item.split("\\|")[0];
                    String controlName = item.split("\\|")[1];

                    for(WorkSheetMemberControl workSheetMemberControl : mMemberJson){
                        if(workSheetMemberControl.controlId.equals(controlId)){
                            try {
                                ArrayList<Contact> contactList = new Gson().fromJson(workSheetMemberControl.value, new TypeToken<List<Contact>>() {
                                }.getType());
                                if (contactList != null) {
                                    for (Contact contact : contactList) {
                                        AtUserSpannable span = new AtUserSpannable(contact.contactId, contact.fullName);
                                        int index = mEtContent.getSelectionStart();
                                        Editable etText = mEtContent.getText();
                                        etText.replace(index, index, span);
                                    }

                                    showKeyBoard();
                                }
                                return;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // Plain entries are matched back to their label constant by text.
        @AtString int atString = getAtStringType(item);
        switch (atString) {
            case AtString.AT_FROM_CONTACT:
                deleteAt();
                // Opens the address book picker for contacts or groups. The
                // ContactSelectResultEvent and GroupSelectResultEvent subscribers below insert the
                // chosen spans.
                gotoAtPage(9);
                break;
            case AtString.AT_GROUP:
                deleteAt();
                gotoAtPage(10);
                break;
            case AtString.AT_ALL_POST_MEMBERS:
                // Each all-members label picks its own AtAllSpannable kind, numbered 1 to 6 in the
                // order post, task, project, schedule, worksheet, worksheet row.
                insertAtAll(1);
                break;
            case AtString.AT_ALL_TASK_MEMBERS:
                insertAtAll(2);
                break;
            case AtString.AT_ALL_PROJECT_MEMBERS:
                insertAtAll(3);
                break;
            case AtString.AT_ALL_SCHEDULE_MEMBERS:
                insertAtAll(4);
                break;
            case AtString.AT_ALL_WORKSHEET_MEMBERS:
                insertAtAll(5);
                break;
            case AtString.AT_ALL_WORKSHEET_ROW_MEMBERS:
                insertAtAll(6);
                break;
            case AtString.AT_FROM_TASK_MEMBERS:
                deleteAt();
                // Member pickers get a module code from 0 to 3 in the order task, project,
                // schedule, worksheet, along with mMembers and this screen's result tag.
                Bundler.selectAtMembersActivity(0, this.mMembers, NewSendPostActivity.class, mSourceId)
                        .start(this);
                break;
            case AtString.AT_FROM_PROJECT_MEMBERS:
                deleteAt();
                Bundler.selectAtMembersActivity(1, this.mMembers, NewSendPostActivity.class, mSourceId)
                        .start(this);
                break;
            case AtString.AT_FROM_SCHEDULE_MEMBERS:
                deleteAt();
                Bundler.selectAtMembersActivity(2, this.mMembers, NewSendPostActivity.class, mSourceId)
                        .start(this);
                break;
            case AtString.AT_FROM_WORKSHEET_MEMBERS:
                deleteAt();
                Bundler.selectAtMembersActivity(3, this.mMembers, NewSendPostActivity.class, mSourceId)
                        .start(this);
                break;
        }
    }

    /**
     * Shown after "#" is typed. Choosing entry 1 removes that "#" and opens the tag picker. Other
     * entries leave the "#" as plain text.
     */
    @Override
    public void showTagDialog() {
        new MaterialDialog.Builder(this).items(R.array.post_tag_dialog)
                .itemsCallback(new MaterialDialog
                        .ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        if (which == 1) {
                            deleteSharp();
                            gotoSelectTagPage();
                        }
                    }

                    // Removes a "#" directly before the cursor, mirroring deleteAt for "@".
                    public void deleteSharp() {
                        Editable etText = mEtContent.getText();
                        int index = mEtContent.getSelectionStart();
                        if (index > 0) {
                            String subString = etText.toString().substring(index - 1, index);
                            if (subString.equals("#")) {
                                etText.replace(index - 1, index, "");
                            }
                        }
                    }
                })
                .build().show();
    }

    @Override
    public void gotoAtPage(int selectType) {
        // Passes this class and mSourceId so the result event can be matched by the check calls in
        // the handlers.
        Bundler.addressBookSelectActivity(selectType, getClass(), mSourceId).start(this);
    }

    @Override
    public void gotoViewPicturePage(int position) {
        PreviewUtil.previewEditingImage(this,mPostUploadPicInfoList,position);
    }

    @Override
    public void gotoSelectDocFromKnowledgePage(int selectableCount) {
        Bundler.selectFileActivity(selectableCount).mClass(getClass()).mId(mSourceId).start(this);
    }

    @Override
    public void gotoSelectDocFromLocalPage() {
        // The first argument is passed as null. Results come back tagged with this class and
        // mSourceId.
        Bundler.selectFileWayActivity(null, NewSendPostActivity.class, mSourceId).start(this);
    }

    @Override
    public void gotoSelectTagPage() {
        Bundler.selectPostTagActivity().start(this);
    }

    @Override
    public void hideExpressionView() {
        if (mLlExpression.getVisibility() == View.VISIBLE) {
            mLlExpression.setVisibility(View.GONE);
        }
    }

    /**
     * Loads attachments passed in at launch and any saved draft. Images and shared files are each
     * cut to MAX_COUNT with a toast. For example, 12 images keep the first 10.
     */
    @Override
    protected void initData() {
        if (mSelectedImageFileList != null && mSelectedImageFileList.size() > 0) {
                if(mSelectedImageFileList.size() > MAX_COUNT){
                    mSelectedImageFileList = new ArrayList<ImageFile>(mSelectedImageFileList.subList(0,MAX_COUNT));
                    Toastor.showLongToast(this,R.string.post_max_file_count);
                }
                for (ImageFile imageFile : mSelectedImageFileList) {
                    if(imageFile.isVideo){
                        mPostUploadPicInfoList.add(new PostUploadPicInfo(imageFile.path, 1, imageFile.isOriginFile, imageFile.isVideo, imageFile.duration));
                    }else
                        mPostUploadPicInfoList.add(new PostUploadPicInfo(imageFile.path, imageFile.isOriginFile));
                }
                mSendPostPictureAdapter.notifyDataSetChanged();
                // Starts uploading the first waiting item. Later items need further calls.
                doUploadPictureTask();
        }

        if (mShareFileList != null && mShareFileList.size() != 0) {
                if(mShareFileList.size() > MAX_COUNT){
                    mShareFileList = new ArrayList<File>(mShareFileList.subList(0,MAX_COUNT));
                    Toastor.showLongToast(this,R.string.post_max_file_count);
                }
                for (File file : mShareFileList) {
                    // Shared files are sorted by path: videos (with duration) and pictures go to
                    // the grid, and anything else becomes an uploadable document in both document
                    // lists.
                    if(FileUtil.isVideo(file.getAbsolutePath())){
                        mPostUploadPicInfoList.add(new PostUploadPicInfo(file.getAbsolutePath(), 1,true,true, (int) FileUtil.getVideoDuration(this,file)));
                    }else if(FileUtil.isPicture(file.getAbsolutePath())) {
                        mPostUploadPicInfoList.add(new PostUploadPicInfo(file.getAbsolutePath(), true));
                    }else{
                        PostUploadDocInfo item = new PostUploadDocInfo(file.getPath());
                        mPostUploadDocInfoList.add(item);
                        mIPostDocList.add(item);
                    }
                }
                mSendPostDocumentAdapter.notifyDataSetChanged();
                mSendPostPictureAdapter.notifyDataSetChanged();
                doUploadDocumentTask();
                doUploadPictureTask();
        }

        // Knowledge nodes are classified by node name. Non-media nodes become knowledge documents,
        // and no upload is started for any of them here.
        if (mSelectNodeList != null && mSelectNodeList.size() > 0) {
            for (Node node : mSelectNodeList) {
                if(FileUtil.isPicture(node.node_name)){
                    PostUploadPicInfo uploadInfo = new PostUploadPicInfo(node);
                    mPostUploadPicInfoList.add(uploadInfo);
                }else if(FileUtil.isVideo(node.node_name)){
                    PostUploadPicInfo uploadInfo = new PostUploadPicInfo(node,true);
                    mPostUploadPicInfoList.add(uploadInfo);
                }else{
                    PostDocFromKnowledge item = new PostDocFromKnowledge(node);
                    mPostDocFromKnowledgeList.add(item);
                    mIPostDocList.add(item);
                }
            }
            mSendPostPictureAdapter.notifyDataSetChanged();
            mSendPostDocumentAdapter.notifyDataSetChanged();
        }

        // When a draft is stored, it replaces whatever the editor holds and the cursor moves to
        // its end.
        String savePostDraft = util().preferenceManager().uGet(SAVE_POST_DRAFT_KEY, "");
        if (!TextUtils.isEmpty(savePostDraft)) {
            mEtContent.setText(util().preferenceManager().uGet(SAVE_POST_DRAFT_KEY, ""));
            mEtContent.setSelection(mEtContent.getText().length());
        }
    }
    @Override
    public void gotoSelectRangePage() {
        // Opens the range page with the current selection preset. The outcome returns as
        // SelectRangeResultEvent or EventSelectRangeCancel.
        Bundler.selectPostRangeActivity()
                .mDefaultSharGroupId(mDefaultShareGroupId)
                .mSelectGroupIdList(mGroupIdList)
                .mSelectProjectIdList(mProjectIdList)
                .mIsSelectMySelf(mIsSelectMySelf)
                .start(this);
    }

    @Override
    public void sendVote() {
        // Options are validated before the range is chosen, so a vote with a blank option or an
        // unfinished picture never reaches the range page.
        if (checkVoteOptions()) {
            gotoSelectRangePage();
        }
    }

    @Override
    public void sendPostReply() {
        // Without repost, the reply is sent now with the repost flag false and null range lists.
        // With repost, sending waits for onSelectRangeResult, which passes true and the chosen
        // range.
        if (!mChbRepost.isChecked()) {
            mSendPostPresenter.sendPostReply(mSourceId, mReplyId, mEtContent.getText(), false, null,
                    null, mPostUploadPicInfoList, mPostUploadDocInfoList, changeLocationToJson(),mPostDocFromKnowledgeList);
        } else {
            gotoSelectRangePage();
        }
    }

    @Override
    public void doUploadPictureTask() {
        // Worksheet uploads with a known project total all picture sizes and let the presenter
        // check the limit first. An over-limit result leads to the attachment-over dialogs below.
        if(isWorkSheetUpload() && !TextUtils.isEmpty(mProjectId)){
            long allFileSize = WorkSheetControlUtils.formaluateAllFileSize(mPostUploadPicInfoList,(ArrayList<PostUploadDocInfo>)null);
            mSendPostPresenter.checkSelectFileOver(allFileSize,mProjectId,mPostUploadPicInfoList,null);
        }else{
            // Only the first item with status 0 is started per call, while holding the list's
            // monitor.
            synchronized (mPostUploadPicInfoList){
                for (PostUploadPicInfo postUploadPicInfo : mPostUploadPicInfoList) {
                    if(postUploadPicInfo.status == 0){
                        mSendPostPresenter.uploadSinglePicture(postUploadPicInfo);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Looks up the company for the project and then shows the attachment limit dialog through
     * showAttachmentOverDialogByCompany.
     */
    @Override
    public void showAttachmentOverDialog(String projectId) {
        mSendPostPresenter.getCompayAndShowAttachmentDialog(projectId);
    }

    @Override
    public void showAttachmentOverDialogByCompany(Company company) {
        // After the dialog, every item with status 0 is dropped from the picture and uploadable
        // document lists, and both grids are refreshed. Started or finished items stay.
        WorkSheetControlUtils.showAttachmentOverDialog(company,this);
        if(mPostUploadPicInfoList != null){
            for(Iterator<PostUploadPicInfo> iterator = mPostUploadPicInfoList.iterator();iterator.hasNext();){
                PostUploadPicInfo info = iterator.next();
                if(info.status == 0)
                    iterator.remove();
            }
            mSendPostPictureAdapter.notifyDataSetChanged();
        }
        if(mPostUploadDocInfoList != null){
            for(Iterator<PostUploadDocInfo> iterator = mPostUploadDocInfoList.iterator();iterator.hasNext();){
                PostUploadDocInfo info = iterator.next();
                if(info.status == 0){
                    iterator.remove();
                    mIPostDocList.remove(info);
                }
            }
            mSendPostDocumentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * True for worksheet and worksheet-row replies, which are the modes that run the attachment
     * size check.
     */
    private boolean isWorkSheetUpload(){
        return (mSendType == SendType.REPLY_WORK_SHEET
                || mSendType == SendType.REPLY_WORK_SHEET_ROW);
    }

    @Override
    public void doUploadDocumentTask() {
        // Same flow as doUploadPictureTask, applied to uploadable documents.
        if(isWorkSheetUpload() && !TextUtils.isEmpty(mProjectId)){
            long allFileSize = WorkSheetControlUtils.formaluateAllFileSize((ArrayList<PostUploadPicInfo>)null,mPostUploadDocInfoList);
            mSendPostPresenter.checkSelectFileOver(allFileSize,mProjectId,null,mPostUploadDocInfoList);
        }else{
            synchronized (mPostUploadDocInfoList){
                for(PostUploadDocInfo postUploadDocInfo : mPostUploadDocInfoList){
                    if(postUploadDocInfo.status == 0){
                        mSendPostPresenter.uploadSingleDocument(postUploadDocInfo);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void updatePictureView() {
        this.mSendPostPictureAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateDocumentView() {
        this.mSendPostDocumentAdapter.notifyDataSetChanged();
    }

    /**
     * Remaining slots under MAX_COUNT. Knowledge documents count, since they are in mIPostDocList.
     * For example, 3 pictures and 2 documents give 5. Zero or less means the cap is reached.
     */
    @Override
    public int calculateSelectableCount() {
        return MAX_COUNT - mPostUploadPicInfoList.size() - mIPostDocList.size();
    }

    @Override
    public void gotoSelectImagePage() {
        int selectableCount = calculateSelectableCount();
        if (selectableCount > 0) {
            selectFragment = new SelectFileV4Fragment.Builder(getSupportFragmentManager(),NewSendPostActivity.class,mSourceId)
                    .setShowVideoFile(true)
                    .setShowLinkFile(mSendType == SendType.REPLY_PROJECT || mSendType == SendType.REPLY_TASK || mSendType == SendType.REPLY_WORK_SHEET || mSendType == SendType.REPLY_WORK_SHEET_ROW)
                    .setMaxSelectCount(selectableCount)
                    .create();
            selectFragment.show();
        } else {
            showError(new CustomException(getString(R.string.post_max_file_count)));
        }
    }

    @Override
    public void showLoading() {
        // Built once as a non-cancelable spinner and reused. Later calls just show it again.
        if (mSendingDialog == null) {
            mSendingDialog = new MaterialDialog.Builder(this)
                    .content(R.string.sending_dot)
                    .contentGravity(GravityEnum.CENTER)
                    .progress(true, 0)
                    .autoDismiss(false)
                    .build();
            mSendingDialog.setCanceledOnTouchOutside(false);
            mSendingDialog.show();
        } else {
            mSendingDialog.show();
        }
    }

    @Override
    public void showCompressing() {
        if (mCompressDialog == null) {
            mCompressDialog = new MaterialDialog.Builder(this)
                    .content(R.string.compressing_video)
                    .contentGravity(GravityEnum.CENTER)
                    .progress(true, 0)
                    .autoDismiss(false)
                    .build();
            mCompressDialog.setCanceledOnTouchOutside(false);
            mCompressDialog.show();
        } else {
            mCompressDialog.show();
        }
    }

    @Subscribe
    @Override
    public void onSelectImagesResult(ImageSelectResultEvent imageSelectResultEvent) {
        // The picker closes before the tag check, even for results meant for another screen.
        dimissSelectFragment();
        if (imageSelectResultEvent.check(getClass(), mSourceId)) {
            // In vote mode, the chosen image becomes the option's thumbnail at once and its upload
            // starts. uploadVotePicSuccess fills originalPic later, and checkVoteOptions holds
            // sending until then.
            if (mSendType == SendType.SEND_VOTE) {
                if (mCurrentVotePosition != -1) {
                    String imagePath = imageSelectResultEvent.getSingleSelectedImagePath();
                    mVoteOptionList.get(mCurrentVotePosition).thumbnailPic = imagePath;
                    mSendPostPresenter.uploadVotePicture(new PostUploadPicInfo(imagePath, true));
                    mSendVoteAdapter.notifyDataSetChanged();
                }
            } else {
                for (ImageFile imageFile : imageSelectResultEvent.getSelectedImages()) {
                    if(imageFile.isVideo){
                        mPostUploadPicInfoList.add(new PostUploadPicInfo(imageFile.path, 1, imageFile.isOriginFile, imageFile.isVideo, imageFile.duration));
                    }else
                        mPostUploadPicInfoList.add(new PostUploadPicInfo(imageFile.path, imageFile.isOriginFile));
                }
                mSendPostPictureAdapter.notifyDataSetChanged();
                doUploadPictureTask();
            }
        }
    }

    @Subscribe
    @Override
    public void onSelectFileResult(FileSelectResultEvent fileSelectResultEvent) {
        dimissSelectFragment();
        if (fileSelectResultEvent.check(getClass(), mSourceId)) {
            // Rejects paths without a "." and zero-byte files with an error. Accepted files go to
            // the grid if they are video or picture, otherwise to both document lists.
            String filePath = fileSelectResultEvent.getSelectedFilePath();
            if (!TextUtils.isEmpty(filePath)) {
                if (filePath.contains(".")) {
                    if(FileUtil.getFileSize(filePath) == 0)
                        showError(new CustomException(getString(R.string.file_size_is_zero)));
                    else{
                        File file = new File(fileSelectResultEvent.getSelectedFilePath());
                        if(FileUtil.isVideo(file.getAbsolutePath())){
                            mPostUploadPicInfoList.add(new PostUploadPicInfo(file.getAbsolutePath(), 1,true,true, (int) FileUtil.getVideoDuration(this,file)));
                        }else if(FileUtil.isPicture(file.getAbsolutePath()))
                            mPostUploadPicInfoList.add(new PostUploadPicInfo(file.getAbsolutePath(), true));
                        else{
                            PostUploadDocInfo item = new PostUploadDocInfo(file.getAbsolutePath());
                            mPostUploadDocInfoList.add(item);
                            mIPostDocList.add(item);
                            mSendPostDocumentAdapter.notifyDataSetChanged();
                        }
                        // Both upload passes run because the file may have gone to either list.
                        doUploadPictureTask();
                        doUploadDocumentTask();
                    }
                }else{
                    showError(new CustomException(getString(R.string.extension_error)));
                }
            }
        }
    }

    @Subscribe
    public void onLinkFileEvent(LinkFileEvent event){
        // A chosen link becomes an uploadable document entry in both document lists.
        if(!event.check(NewSendPostActivity.class,mSourceId))
            return;
        PostUploadDocInfo info = new PostUploadDocInfo(event.title,event.linkUrl);
        mPostUploadDocInfoList.add(info);
        mIPostDocList.add(info);
        mSendPostDocumentAdapter.notifyDataSetChanged();
    }

    @Subscribe
    @Override
    public void onSelectKnowledgeFileResult(NodeSelectResultEvent event) {
        dimissSelectFragment();
        if (event.check(getClass(), mSourceId)) {
            // A null node list ends handling. Nodes are sorted as in initData, and no upload
            // starts.
            if (event.mSelectedNodeList == null)
                return;
            for (Node node : event.mSelectedNodeList) {
                if(FileUtil.isPicture(node.node_name)){
                    PostUploadPicInfo postUploadPicInfo = new PostUploadPicInfo(node);
                    mPostUploadPicInfoList.add(postUploadPicInfo);
                }else if(FileUtil.isVideo(node.node_name)){
                    PostUploadPicInfo uploadInfo = new PostUploadPicInfo(node,true);
                    mPostUploadPicInfoList.add(uploadInfo);
                }else{
                    PostDocFromKnowledge item = new PostDocFromKnowledge(node);
                    mPostDocFromKnowledgeList.add(item);
                    mIPostDocList.add(item);
                }
            }
            mSendPostDocumentAdapter.notifyDataSetChanged();
            mSendPostPictureAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    @Override
    public void onSelectRangeResult(SelectRangeResultEvent selectRangeResultEvent) {
        // The event's lists replace the current ones, so the next range page opens with them.
        mGroupIdList = selectRangeResultEvent.mSelectedGroupIdList;
        mProjectIdList = selectRangeResultEvent.mSelectedProjectIdList;
        mIsSelectMySelf = selectRangeResultEvent.isSelectMySelf;

        switch (mSendType) {
            // Posts, votes and reposted post replies are actually sent from here, once the range
            // is known.
            case SendType.SEND_POST:
                mSendPostPresenter.sendPost(mEtContent.getText(),
                        mGroupIdList,
                        mProjectIdList,
                        mPostUploadPicInfoList,
                        mPostUploadDocInfoList,
                        mPostDocFromKnowledgeList,
                        mShareLinkTitle,
                        mShareLinkURL,
                        changeLocationToJson());
                break;
            case SendType.REPLY_POST:
                mSendPostPresenter.sendPostReply(mSourceId, mReplyId, mEtContent.getText(), true,
                        mGroupIdList, mProjectIdList, mPostUploadPicInfoList, mPostUploadDocInfoList,
                        changeLocationToJson(),mPostDocFromKnowledgeList);
                break;
            case SendType.REPLY_TASK:
            case SendType.REPLY_PROJECT:
            case SendType.REPLY_WORK_SHEET:
            case SendType.REPLY_WORK_SHEET_ROW:
            case SendType.REPLY_SCHEDULE:
                // For the comment types, only the range label is updated. The reply itself goes
                // out when send() runs, carrying the repost flag.
                updateSelectComment2PostGroup(selectRangeResultEvent.mSelectedGroupVmList,selectRangeResultEvent.mSelectedProjectVmList);
                break;
            case SendType.SEND_VOTE:
                mSendPostPresenter.sendVotePost(mEtContent.getText(),
                        mGroupIdList,
                        mProjectIdList,
                        mVoteOptionList,
                        mSwAnonymous.isChecked(),
                        mVoteDeadLine,
                        mCanVoteOptionCount,
                        changeLocationToJson());
                break;
        }
    }

    @Subscribe
    public void onSelectRangeCancel(EventSelectRangeCancel event){
        // For comment types, leaving the range page without having chosen "only myself" unticks
        // the repost box, which also clears the range.
        if(canComment2Post() && !mIsSelectMySelf){
            mChbRepost.setChecked(false);
        }
    }

    /**
     * Both lists empty shows "myself". A single entry shows its name. More shows a count. For
     * example, 2 groups and 1 project show the format with 3.
     */
    private void updateSelectComment2PostGroup(ArrayList<PostGroupVM> groups,ArrayList<PostGroupVM> projects){
        if(groups.isEmpty() && projects.isEmpty()){
            mTvSelectedGroup.setVisibility(View.VISIBLE);
            mTvSelectedGroup.setText(getString(R.string.myself));
            return;
        }

        mTvSelectedGroup.setVisibility(View.VISIBLE);
        if((groups.size() + projects.size()) == 1){
            if(!groups.isEmpty())
                mTvSelectedGroup.setText(groups.get(0).getData().groupName);
            else if(!projects.isEmpty())
                mTvSelectedGroup.setText(projects.get(0).getData().groupName);
        }else{
            mTvSelectedGroup.setText(res().getString(R.string.selected_group_name,(groups.size() + projects.size())));
        }
    }

    /**
     * Serializes the picked location into UpLoadLocation JSON, or returns "" when none was picked.
     * Every send path uses this.
     */
    public String changeLocationToJson() {
        if (mCurrentLocation != null) {
            UpLoadLocation location = new UpLoadLocation();
            location.address = mCurrentLocation.getPosition();
            location.name = mCurrentLocation.getLocationShow();
            location.longitude = mCurrentLocation.getLongitude();
            location.latitude = mCurrentLocation.getLatitude();
            return new Gson().toJson(location);
        } else {
            return "";
        }

    }

    @Override
    public void sendPostReplySuccess() {
        MDEventBus.getBus().post(new PostReplyResultEvent(this.mClass, this.mSourceId));
        // A reposted reply also posts a SendPostResultEvent with a null post, so feed listeners
        // hear about the new post too.
        if (mChbRepost.isChecked()) {
            SendPostResultEvent event = new SendPostResultEvent(null, this.mClass, null);
            MDEventBus.getBus().post(event);
        }
        finish();
    }

    @Override
    public void sendPostSuccess(Post post) {
        // A post made from a share returns to the home screen with a sticky ShareSuccessEvent.
        // Otherwise the post goes out in SendPostResultEvent.
        if (isShare) {
            Bundler.newHomeActivity().start(this);
            MDEventBus.getBus().postSticky(new ShareSuccessEvent(0, post.postId, null));
        } else {
            MDEventBus.getBus().post(new SendPostResultEvent(post, this.mClass, this.mSourceId));
        }

        finish();
    }


    @Override
    public void showComment2PostError(Throwable e) {
        // Shows the failure reason with a single confirm button, which closes the screen.
        new DialogBuilder(this)
                .showNegativeButton(false)
                .showPositiveButton(true)
                .title(R.string.comment_to_post_failed)
                .content(res().getString(R.string.comment_to_post_failed_reason, e.getMessage()))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        finishView();
                    }
                })
                .show();
    }

    @Override
    public void sendWorkSheetSuccess(Boolean z) {

    }

    @Override
    public void uploadVotePicSuccess(PostUploadPicInfo uploadPicInfo) {
        // Matches options by thumbnail path and stores the uploaded URL. Options sharing the same
        // local path all receive it.
        for (PostVote.Option option : mVoteOptionList) {
            if (TextUtils.equals(option.thumbnailPic, uploadPicInfo.filePath)) {
                option.originalPic = uploadPicInfo.getUrl();
            }
        }
    }

    /**
     * Sticky handler for content dispatched from elsewhere, honored only for SEND_POST and
     * REPLY_TASK. The converted item is added to its list, with no adapter notify or upload here.
     */
    @Subscribe(sticky = true)
    @Override
    public void onHandleFileDispatch(EventFileDispatch eventFileDispatch) {
        if (mSendType == SendType.SEND_POST || mSendType == SendType.REPLY_TASK) {
            FileDispatchConvertFactory.Builder builder = new FileDispatchConvertFactory.Builder();
            IUploadInfo uInfo = builder.mDispatchEntity(eventFileDispatch.mDispatchEntity)
                    .mDispatchModuleType(eventFileDispatch.mDispatchModuleType)
                    .build().getUploadInfo();
            if(uInfo instanceof PostUploadPicInfo){
                mPostUploadPicInfoList.add((PostUploadPicInfo) uInfo);
            }else if(uInfo instanceof PostUploadDocInfo){
                mPostUploadDocInfoList.add((PostUploadDocInfo)uInfo);
                mIPostDocList.add((PostUploadDocInfo) uInfo);
            }else if(uInfo instanceof PostDocFromKnowledge){
                mPostDocFromKnowledgeList.add((PostDocFromKnowledge)uInfo);
                mIPostDocList.add((PostDocFromKnowledge) uInfo);
            }
        }
    }

    @Override
    public void hideLoading() {
        if (mSendingDialog != null && mSendingDialog.isShowing())
            mSendingDialog.dismiss();
    }

    @Override
    public void hideCompressing() {
        if (mCompressDialog != null && mCompressDialog.isShowing())
            mCompressDialog.dismiss();
    }

    @Override
    public boolean checkVoteOptions() {
        // The first blank option name or unfinished option picture shows a toast and stops
        // checking.
        for (PostVote.Option option : mVoteOptionList) {
            if (StringUtil.isBlank(option.optionName)) {
                Toastor.showToast(this, R.string.option_content_empty);
                return false;
            }
            if (!TextUtils.isEmpty(option.thumbnailPic) && TextUtils.isEmpty(option.originalPic)) {
                Toastor.showToast(this, R.string.wait_pic_upload_finish);
                return false;
            }
        }
        return true;
    }

    @Subscribe
    @Override
    public void onSelectTagResult(SelectTagResultEvent selectTagResultEvent) {
        // Inserts the chosen tag as a span at the cursor and reopens the keyboard. This event
        // carries no tag check.
        L.d(selectTagResultEvent.mTagName);
        TagSpannable span = new TagSpannable(selectTagResultEvent.mTagName);
        int index = mEtContent.getSelectionStart();
        Editable etText = mEtContent.getText();
        etText.replace(index, index, span);

        showKeyBoard();
    }

    @Subscribe
    @Override
    public void onSelectContactResult(ContactSelectResultEvent contactSelectResultEvent) {
        if (contactSelectResultEvent.check(getClass(), mSourceId)) {
            // Each contact is inserted at the current cursor. The selection moves past text
            // inserted at it, so names appear in list order.
            for (Contact contact : contactSelectResultEvent.mSelectedContactList) {
                AtUserSpannable span = new AtUserSpannable(contact.contactId, contact.fullName);
                int index = mEtContent.getSelectionStart();
                Editable etText = mEtContent.getText();
                etText.replace(index, index, span);
            }

            showKeyBoard();
        }
    }

    /**
     * Runs 100 ms later on the editor's queue: makes the editor focusable, requests focus and then
     * opens the keyboard.
     */
    private void showKeyBoard() {
        mEtContent.postDelayed(new Runnable() {
            @Override
            public void run() {
                mEtContent.setFocusable(true);
                mEtContent.setFocusableInTouchMode(true);
                mEtContent.requestFocus();
                KeyBoardUtils.showKeyboard(mEtContent);
            }
        }, 100);
    }

    @Subscribe
    @Override
    public void onSelectGroupResult(GroupSelectResultEvent groupSelectResultEvent) {
        if (groupSelectResultEvent.check(getClass(), mSourceId)) {

            for (Group group : groupSelectResultEvent.mSelectedGroupList) {
                // Groups are inserted as group spans at the cursor, one after another.
                GroupSpannable span = new GroupSpannable(group.groupId, group.groupName);
                int index = mEtContent.getSelectionStart();
                Editable etText = mEtContent.getText();
                etText.replace(index, index, span);
            }

            showKeyBoard();
        }
    }

    @Subscribe
    @Override
    public void onSelectImageAndKnowledgeResult(SelectKnowledgeAndImageEvent event) {
        // Combined picker result. After its own check it closes the picker and hands each part to
        // the matching handler, which checks its own tag again.
        if (!event.check(NewSendPostActivity.class, mSourceId))
            return;

        dimissSelectFragment();
        if (event.imageSelectResultEvent != null) {
            onSelectImagesResult(event.imageSelectResultEvent);
        }
        if (event.nodeSelectResultEvent != null) {
            onSelectKnowledgeFileResult(event.nodeSelectResultEvent);
        }
    }

    @Subscribe
    public void onEventRecordVideo(EventVideoRecordEnd event) {
        if(!event.check(getClass(),mSourceId))
            return;

        dimissSelectFragment();

        // A recorded video is added as a video item with its duration and queued for upload.
        mPostUploadPicInfoList.add(new PostUploadPicInfo(event.filePath, 1,true,true, event.duration));

        mSendPostPictureAdapter.notifyDataSetChanged();
        doUploadPictureTask();
    }

    /**
     * Priority 50 with POSTING delivery lets this handler cancel the event, since greenrobot
     * EventBus permits cancelling only in POSTING mode. Lower-priority subscribers then don't get
     * the camera result.
     */
    @Subscribe(priority = 50, threadMode = ThreadMode.POSTING)
    public void onEventOnlyGetCamera2PicList(EventOnlyGetCamera2PicList event) {
        if(!event.check(getClass(),mSourceId))
            return;

        MDEventBus.getBus().cancelEventDelivery(event);

        try {
            selectFragment.dismiss();
        }catch (Exception e){
            e.printStackTrace();
        }

        // If the picker dialog still reports showing after the first dismiss, it is dismissed
        // again and the event's pictures are not added.
        if(selectFragment != null && selectFragment.getDialog() != null && selectFragment.getDialog().isShowing()){
            dimissSelectFragment();
            return;
        }

        if(event.piclist != null && !event.piclist.isEmpty()){
            for (String path : event.piclist) {
                try {
                    // Each path gets its duration and video flag. A path that throws is skipped,
                    // and the rest are still added.
                    long duration = FileUtil.getVideoDuration(this, new File(path));
                    mPostUploadPicInfoList.add(new PostUploadPicInfo(path, 1,true,FileUtil.isVideo(path), duration));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            mSendPostPictureAdapter.notifyDataSetChanged();
            doUploadPictureTask();
        }
    }

    /**
     * Dismisses the picker when it has a dialog. Any exception is printed and swallowed so the
     * result handlers carry on.
     */
    private void dimissSelectFragment(){
        try{
            if(selectFragment != null && selectFragment.getDialog() != null)
                selectFragment.dismiss();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void checkSaveDraft() {
        // Blank text closes at once, and since mSaveDraft stays false, finish() clears the stored
        // draft. Otherwise "save" keeps the text and "don't save" clears it.
        if (StringUtil.isBlank(mEtContent.getText().toString())) {
            finish();
        } else {
            new MaterialDialog.Builder(this)
                    .content(R.string.whether_save_draft)
                    .contentGravity(GravityEnum.CENTER)
                    .positiveText(R.string.save)
                    .neutralText(R.string.not_save)
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            super.onPositive(dialog);
                            //保存草稿
                            mSaveDraft = true;
                            finish();
                        }

                        @Override
                        public void onNeutral(MaterialDialog dialog) {
                            super.onNeutral(dialog);
                            mSaveDraft = false;
                            finish();
                        }
                    })
                    .show();
        }
    }

    /**
     * Unregisters from the bus before posting EventCloseNewSend, so this screen doesn't receive
     * its own close event.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
        MDEventBus.getBus().post(new EventCloseNewSend());
        selectFragment = null;
    }

    /**
     * Splits the default smiley list into pages of 20 emojis plus a delete marker. For example, 45
     * emojis give 45/20+1 = 3 pages of 20, 20 and 5, each ending with delete. An exact multiple
     * such as 40 also gives 3 pages, the last holding only the delete marker.
     */
    @Override
    public void initExpressionView() {
        List<ChatEmoji> emojis = new ArrayList<ChatEmoji>();
        final String[] recentEmoji = SmileyParser.SMILEY_TEXT_DEFAULT;
        for (int i = 0; i < recentEmoji.length; i++) {
            ChatEmoji emj = new ChatEmoji();
            String localName = recentEmoji[i];
            int resId = SmileyParser.SMILEY_TEXT_TO_RES_MAP.get(localName);
            emj.setId(resId);
            emj.setCharacter(localName);
            emojis.add(emj);
        }

        ChatEmoji deleteEmoji = getDeleteEmoji();
        // 20 emojis per page plus the delete button
        int pageCount = 21;
        int pageNums = emojis.size() / (pageCount - 1) + 1;

        mEmojiList = new ArrayList<List<ChatEmoji>>();
        for (int i = 0; i < pageNums; i++) {
            List<ChatEmoji> sublist = new ArrayList<>();
            int currentStart = i * (pageCount - 1);
            // Indices past the last emoji add nothing to the page, so only the final page is
            // shorter.
            for (int k = currentStart; k < currentStart + (pageCount - 1); k++) {
                if (k > emojis.size() - 1) {
                    ChatEmoji emoji = new ChatEmoji();
                    emoji.setCharacter("");
                    continue;
                } else {
                    sublist.add(emojis.get(k));
                }
            }
            sublist.add(deleteEmoji);
            mEmojiList.add(sublist);
        }

        mExpressionViewList = new ArrayList<View>();
        faceAdapterList = new ArrayList<>();
        int margin = DisplayUtil.dp2Px(getApplicationContext(), 16f);

        for (int j = 0; j < mEmojiList.size(); j++) {
            final GridView view = new GridView(this);
            FaceAdapter adapter = new FaceAdapter(this, mEmojiList.get(j), 1);
            view.setAdapter(adapter);
            faceAdapterList.add(adapter);
            view.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    // Reads the tapped item from the adapter of the page in view, tracked by
                    // currentExpressionPage.
                    final ChatEmoji emoji = (ChatEmoji) faceAdapterList.get(currentExpressionPage)
                            .getItem(position);
                    // On delete, if the text from the cursor's previous character to the end is
                    // exactly "]", everything from the last "[" to the cursor is removed as one
                    // emoji code. Otherwise one character before the cursor is removed.
                    if (emoji.equals(getDeleteEmoji())) {
                        int selection = mEtContent.getSelectionStart();
                        String text = mEtContent.getText()
                                .toString();
                        if (selection > 0) {
                            String text2 = text.substring(selection - 1);
                            if ("]".equals(text2)) {
                                int start = text.lastIndexOf("[");
                                int end = selection;
                                mEtContent.getText().delete(start, end);
                                return;
                            }
                            mEtContent.getText().delete(selection - 1, selection);
                        }
                    } else if (!TextUtils.isEmpty(emoji.getCharacter())) {
                        // A non-empty emoji code is inserted through the editor's insertGif.
                        SpannableString spannableString = new SpannableString(emoji.getCharacter());
                        mEtContent.insertGif(spannableString);
                    }
                }
            });
            // Seven columns lay a full page of 21 cells out as three rows.
            view.setNumColumns(7);
            view.setBackgroundColor(0);
            view.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
            view.setCacheColorHint(0);
            view.setSelector(new ColorDrawable(0));
            view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            view.setPadding(0, margin, 0, margin);
            view.setGravity(Gravity.CENTER);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                view.setScrollBarSize(0);
            }
            mExpressionViewList.add(view);
        }
    }

    /**
     * The constants are string resource ids, so getAtStringType matches the shown labels by text,
     * and a label equal to an earlier one resolves to the earlier constant.
     */
    @Retention(RetentionPolicy.SOURCE)
    private @interface AtString {
        int AT_FROM_CONTACT = R.string.at_from_address_book;
        int AT_GROUP = R.string.at_group;
        int INPUT_AT = R.string.input_at;
        int AT_ALL_POST_MEMBERS = R.string.at_post_participate_member;
        int AT_ALL_TASK_MEMBERS = R.string.at_task_all_member;
        int AT_ALL_PROJECT_MEMBERS = R.string.at_project_all_member;
        int AT_ALL_SCHEDULE_MEMBERS = R.string.at_schedule_all_member;
        int AT_ALL_WORKSHEET_MEMBERS = R.string.at_worksheet_all_member;
        int AT_ALL_WORKSHEET_ROW_MEMBERS = R.string.at_all_worksheet_row_member;
        int AT_FROM_TASK_MEMBERS = R.string.at_from_task_members;
        int AT_FROM_PROJECT_MEMBERS = R.string.at_from_project_members;
        int AT_FROM_SCHEDULE_MEMBERS = R.string.at_from_schedule_members;
        int AT_FROM_WORKSHEET_MEMBERS = R.string.at_from_worksheet_members;
    }


    /**
     * Returns the constant whose string equals the label, or -1 when none matches. handleAtAction
     * has no case for -1 or INPUT_AT.
     */
    private int getAtStringType(String text) {
        if (text.equals(getString(AtString.AT_FROM_CONTACT))) {
            return AtString.AT_FROM_CONTACT;
        } else if (text.equals(getString(AtString.AT_GROUP))) {
            return AtString.AT_GROUP;
        } else if (text.equals(getString(AtString.INPUT_AT))) {
            return AtString.INPUT_AT;
        } else if (text.equals(getString(AtString.AT_ALL_POST_MEMBERS))) {
            return AtString.AT_ALL_POST_MEMBERS;
        } else if (text.equals(getString(AtString.AT_ALL_TASK_MEMBERS))) {
            return AtString.AT_ALL_TASK_MEMBERS;
        } else if (text.equals(getString(AtString.AT_ALL_PROJECT_MEMBERS))) {
            return AtString.AT_ALL_PROJECT_MEMBERS;
        } else if (text.equals(getString(AtString.AT_ALL_SCHEDULE_MEMBERS))) {
            return AtString.AT_ALL_SCHEDULE_MEMBERS;
        } else if (text.equals(getString(AtString.AT_ALL_WORKSHEET_MEMBERS))) {
            return AtString.AT_ALL_WORKSHEET_MEMBERS;
        } else if (text.equals(getString(AtString.AT_FROM_TASK_MEMBERS))) {
            return AtString.AT_FROM_TASK_MEMBERS;
        } else if (text.equals(getString(AtString.AT_FROM_PROJECT_MEMBERS))) {
            return AtString.AT_FROM_PROJECT_MEMBERS;
        } else if (text.equals(getString(AtString.AT_FROM_SCHEDULE_MEMBERS))) {
            return AtString.AT_FROM_SCHEDULE_MEMBERS;
        } else if (text.equals(getString(AtString.AT_FROM_WORKSHEET_MEMBERS))) {
            return AtString.AT_FROM_WORKSHEET_MEMBERS;
        } else if (text.equals(getString(AtString.AT_ALL_WORKSHEET_ROW_MEMBERS))) {
            return AtString.AT_ALL_WORKSHEET_ROW_MEMBERS;
        }
        return -1;
    }

    /**
     * Closes the emoji panel, then lets the draft check decide whether and how to finish.
     * super.onBackPressed is not called.
     */
    @Override
    public void onBackPressed() {
        if (mLlExpression.getVisibility() == View.VISIBLE) {
            mLlExpression.setVisibility(View.GONE);
        }
        checkSaveDraft();
        KeyBoardUtils.hideKeyboard(mRootView);
    }

    @Override
    public void finish() {
        // Every exit passes through here. The text is kept as a draft only after "save", and every
        // other finish clears it. A successful send therefore leaves no draft.
        if (mSaveDraft) {
            util().preferenceManager().uPut(SAVE_POST_DRAFT_KEY, mEtContent.getText().toString());
        } else
            util().preferenceManager().uPut(SAVE_POST_DRAFT_KEY, "");

        // Dismisses a showing send dialog before the activity finishes.
        if (mSendingDialog != null && mSendingDialog.isShowing())
            mSendingDialog.dismiss();
        super.finish();
    }


    /**
     * Stores the picked place and refreshes the icon and label.
     */
    @Subscribe
    public void onEventSelectPostAddress(EventSelectPostAddress event) {
        mCurrentLocation = event.mLocation;
        updateLocationViews();
    }

    /**
     * Null shows the plain icon and hides the label. A location switches to the highlighted icon
     * and shows its text.
     */
    private void updateLocationViews() {
        if (mCurrentLocation == null) {
            mIvLocation.setImageResource(R.drawable.btn_location);
            mTvLocation.setVisibility(View.GONE);
        } else {
            mIvLocation.setImageResource(R.drawable.btn_location_blue);
            mTvLocation.setVisibility(View.VISIBLE);
            mTvLocation.setText(getLocationShow());
        }
    }

    /**
     * Inside the current city only the place title shows. Otherwise the text is the city and title
     * joined by "·".
     */
    private String getLocationShow() {
        StringBuilder builder = new StringBuilder();
        if (mCurrentLocation.isCurrentCity()) {
            builder.append(mCurrentLocation.getTitle());
        } else {
            builder.append(mCurrentLocation.getCity());
            builder.append("·");
            builder.append(mCurrentLocation.getTitle());
        }

        return builder.toString();
    }
}

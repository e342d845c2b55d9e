/*
 * Screen for saving a web link into a knowledge folder or for editing an existing link entry. The
 * forCreate argument picks the mode: create mode shows the folder row and saves into folder, while
 * edit mode prefills from linkNode and updates it. Typing in the link field triggers title
 * detection through the presenter after a pause, and a link on the clipboard can prefill the
 * field. Folder choices arrive as KcSelectUploadFolderEvent over the event bus, which the activity
 * joins in initInjector and leaves in onDestroy.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.lorbedor.R;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.component.DaggerKnowledgeComponent;
import com.lorbedor.presentation.ui.knowledge.event.KcSelectUploadFolderEvent;
import com.lorbedor.presentation.ui.knowledge.event.LinkSavedEvent;
import com.lorbedor.presentation.ui.knowledge.presenter.ISaveLinkPresenter;
import com.lorbedor.presentation.ui.knowledge.view.ISaveLinkView;
import com.lorbedor.presentation.ui.share.event.ShareSuccessEvent;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.dalteza.utils.FileUtil;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public class SaveLinkActivity extends BaseActivityV2 implements ISaveLinkView {

    @Inject
    ISaveLinkPresenter mPresenter;

    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.et_link)
    EditText mEtLink;
    @BindView(R.id.tv_folder)
    TextView mTvFolder;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.rl_save_path)
    RelativeLayout mRlSavePath;
    /**
     * The title most recently written into the title field by updateTitle, kept so updateTitle can
     * decide whether to overwrite the field.
     */
    private String mLastDetectedTitle;

    /**
     * Launch arguments filled by Bundler.inject; forCreate stays true unless the launcher sets it.
     */
    @Arg
    String link;
    @Arg
    Node folder;
    @Arg
    Node linkNode;
    @Arg
    boolean forCreate = true;
    @Arg
    String title;
    @Arg
    boolean isShare;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_save_link;
    }

    @Override
    protected void initInjector() {
        // Dagger injection runs first so mPresenter exists. Bundler.inject then copies the launch
        // arguments into the @Arg fields that setView reads.
        DaggerKnowledgeComponent.builder()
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
    protected void setView() {
        if (forCreate) {
            setTitle(R.string.save_link);
            mEtTitle.setText(title);
            mEtLink.setText(link);
            mRlSavePath.setVisibility(View.VISIBLE);
        } else {
            setTitle(R.string.edit);
            // Edit mode needs a non-null linkNode, and the extension is stripped from its name for
            // display.
            mEtTitle.setText(FileUtil.getFileNameWithoutExtension(linkNode.node_name));
            mEtLink.setText(linkNode.origin_link_url);
            mRlSavePath.setVisibility(View.GONE);
        }
        if (folder == null) {// 默认存放在我的文件
            // Built from a literal id and the my_file string, so the label and any save have a
            // target even without a folder argument.
            folder = new Node("file_node_mine_id", getString(R.string.my_file));
        }

        mTvFolder.setText(folder.node_name);
        RxViewUtil.clicks(mTvFolder)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The chosen folder comes back as an event, handled in
                        // onSelectUploadLocation, not as an activity result.
                        Bundler.selectFolderActivity().start(SaveLinkActivity.this);
                    }
                });
        RxViewUtil.clicks(mTvSave)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        submit();
                    }
                });

        // 去除标题中的换行
        RxTextView.textChanges(mEtTitle)
                .subscribe(new SimpleSubscriber<CharSequence>() {
                    @Override
                    public void onNext(CharSequence charSequence) {
                        // Rewriting the text emits another change, but by then it holds no
                        // newlines, the texts match and the loop stops. For example, "a\nb"
                        // becomes "ab" with the cursor at 2.
                        String text = charSequence.toString().replace("\n", "");

                        if (!TextUtils.equals(charSequence.toString(), text)) {
                            mEtTitle.setText(text);
                            mEtTitle.setSelection(text.length());
                        }
                    }
                });

        // 在标题输入处 键盘点击回车后 收起键盘
        RxViewUtil.keys(mEtTitle, new Func1<KeyEvent, Boolean>() {
                    @Override
                    public Boolean call(KeyEvent keyEvent) {
                        return keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER;
                    }
                })
                .subscribe(new SimpleSubscriber<KeyEvent>() {
                    @Override
                    public void onNext(KeyEvent keyEvent) {
                        KeyBoardUtils.hideKeyboard(mEtTitle);
                    }
                });

        // Debounce emits only after typing pauses for one second and does so on a background
        // scheduler, so the value is moved to the main thread before the presenter is called.
        RxTextView.textChanges(mEtLink)
                .debounce(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<CharSequence>() {
                    @Override
                    public void onNext(CharSequence charSequence) {
                        mPresenter.detectTitle(charSequence.toString());
                    }
                });

        mEtLink.requestFocus();

    }

    public void submit() {
        // The title is trimmed but the link is not. The title is checked first, so when both are
        // blank only the title message shows.
        String title = mEtTitle.getText().toString().trim();
        String link = mEtLink.getText().toString();

        if (StringUtil.isBlank(title)) {
            showMsg(R.string.title_cannot_empty);
        } else if (StringUtil.isBlank(link)) {
            showMsg(R.string.link_cannot_empty);
        } else {
            if (forCreate) {
                mPresenter.saveLinkFile(title, link, folder);
            } else {
                mPresenter.updateLinkFile(title, link, linkNode);
            }
        }
    }

    @Override
    protected void initData() {
        // Offers a clipboard link only once. It is stored under last_clip_url before the dialog
        // opens, so the same clip is not offered again even if the dialog is dismissed.
        String clipboard = AppUtil.readClipboard();
        String lastClip = util().preferenceManager().uGet("last_clip_url", "");
        if (linkAvailable(clipboard) && !TextUtils.equals(clipboard, lastClip)) {
            util().preferenceManager().uPut("last_clip_url", clipboard);
            showSaveDialog(clipboard);
        }
    }

    /**
     * A prefix check only: text starting with "http" or "www" passes, and anything else, including
     * empty text, fails.
     */
    private boolean linkAvailable(String clipboard) {
        return !TextUtils.isEmpty(clipboard)
                && (clipboard.startsWith("http") || clipboard.startsWith("www"));
    }

    private void showSaveDialog(final String clip) {
        new DialogBuilder(this)
                .title(R.string.find_link_in_clipboard)
                .content(clip)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Setting the link text feeds the debounced watcher, so title detection
                        // follows.
                        mEtLink.setText(clip);
                    }
                })
                .show();

    }

    /**
     * Overwrites the title field only when it is empty or when its text still equals
     * mLastDetectedTitle. For example, with an empty field "A" arrives and is set; a later "B"
     * finds the field still holding "A", so the field becomes "B".
     */
    @Override
    public void updateTitle(String title) {
        String oriTitle = mEtTitle.getText().toString();
        if (TextUtils.equals(oriTitle, mLastDetectedTitle)||TextUtils.isEmpty(oriTitle)) {
            mEtTitle.setText(title);
            mLastDetectedTitle=title;
        }
    }

    @Override
    public void saveLinkFileSuccess(Node node) {
        // In share mode the home screen starts and a sticky event is posted, so a subscriber that
        // registers later still receives it. Otherwise LinkSavedEvent carries the saved node. Both
        // paths close this screen.
        if (isShare) {
            Bundler.newHomeActivity().start(this);
            MDEventBus.getBus().postSticky(new ShareSuccessEvent(4, null, null));
        } else {
            MDEventBus.getBus().post(new LinkSavedEvent(node));
        }

        finishView();
    }

    @Subscribe
    public void onSelectUploadLocation(KcSelectUploadFolderEvent event){
        // The field takes the event's value as it is, while the label changes only for a non-null
        // folder.
        folder = event.mSelectFolder;
        if (folder != null) {
            mTvFolder.setText(folder.node_name);
        }
    }

    @Override
    protected void onDestroy() {
        // Matches the registration in initInjector so the bus stops holding this activity.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The save item is added only in edit mode and routes to the same submit as the save
        // button.
        if (!forCreate) {
            getMenuInflater().inflate(R.menu.menu_save, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_save) {
            submit();
        }
        return super.onOptionsItemSelected(item);
    }
}

/*
 * Screen for entering a title and a link URL, either for a new link or to edit an existing link
 * file. Bundler.inject fills mClass, mId, fileId, title and originLinkUrl from the launch extras.
 * setView wires up the two inputs, initData prefills them, and the save menu item runs
 * checkAndCreate. With a fileId, the presenter is asked to edit the file; without one,
 * editLinkFileSuccess runs at once, posts a LinkFileEvent on MDEventBus and finishes. Edits to the
 * link are debounced and sent to the presenter for title detection, and a detected title arrives
 * back through updateTitle.
 */
package com.lorbedor.presentation.ui.task;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.event.LinkFileEvent;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.presenter.ILinkFilePresenter;
import com.lorbedor.presentation.ui.task.view.ILinkFileView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.FileUtil;

import in.workarounds.bundler.Bundler;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public class LinkFileActivity extends BaseActivityV2 implements ILinkFileView {

    /**
     * mClass and mId are only carried unchanged into the posted LinkFileEvent.
     */
    Class mClass;

    String mId;

    boolean isCreate = true;

    /**
     * A non-empty fileId makes checkAndCreate call the presenter's editLinkFile; a null or empty
     * one skips the presenter.
     */
    String fileId;

    /**
     * Starts as the launch title. checkAndCreate overwrites it with the trimmed input and
     * updateTitle with a detected title, and updateTitle compares the current text against this
     * field.
     */
    String title;

    String originLinkUrl;

    EditText mEtTitle;

    EditText mEtLink;

    RelativeLayout mRlSavePath;

    @Inject
    ILinkFilePresenter mPresenter;

    private MenuItem saveMenu;

    /**
     * Set only in checkAndCreate, from the trimmed link text.
     */
    private String linkUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_save_link;
    }

    @Override
    protected void initInjector() {
        // Dagger supplies mPresenter and Bundler.inject copies the launch extras into the fields
        // above; initData and checkAndCreate read those fields later.
        DaggerTaskComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // The save-path row is always hidden on this screen.
        mRlSavePath.setVisibility(View.GONE);

        // The create title is the default; initData switches it to the edit title when a title or
        // link URL was passed in.
        setTitle(getString(R.string.create_link_file));
        RxTextView.textChanges(mEtTitle)
                .subscribe(new SimpleSubscriber<CharSequence>(){
                    @Override
                    public void onNext(CharSequence charSequence) {
                        // Strips newlines so the title stays on one line. If anything was removed,
                        // the text is written back with the cursor at the end: "ab\ncd" becomes
                        // "abcd" with the cursor at 4. The write-back fires textChanges again, but
                        // that pass finds no newline and changes nothing.
                        String input = charSequence.toString().replace("\n", "");
                        if (!TextUtils.equals(charSequence.toString(), input)) {
                            mEtTitle.setText(input);
                            mEtTitle.setSelection(input.length());
                        }
                    }
                });
        RxViewUtil.keys(mEtTitle, new Func1<KeyEvent, Boolean>() {
            @Override
            public Boolean call(KeyEvent keyEvent) {
                // Pressing Enter in the title hides the keyboard instead of inserting a line.
                return keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            }
        })
                .subscribe(new SimpleSubscriber<KeyEvent>() {
                    @Override
                    public void onNext(KeyEvent keyEvent) {
                        KeyBoardUtils.hideKeyboard(mEtTitle);
                    }
                });

        // Asks the presenter to detect a title only after the link text has been still for one
        // second. observeOn moves delivery back to the main thread, because debounce emits on a
        // scheduler thread.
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

    @Override
    protected void initData() {
        if (!TextUtils.isEmpty(title)) {
            // The field keeps the unstripped string. If stripping changed the shown text,
            // updateTitle's equality test fails, so a detected title replaces it only after the
            // user clears the input.
            mEtTitle.setText(FileUtil.getFileNameWithoutExtension(title));
            setTitle(getString(R.string.edit) + getString(R.string.link));
        }
        if (!TextUtils.isEmpty(originLinkUrl)) {
            mEtLink.setText(originLinkUrl);
            // Puts the cursor after the prefilled URL.
            mEtLink.setSelection(originLinkUrl.length());
            setTitle(getString(R.string.edit) + getString(R.string.link));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        // The save action must be the first item in menu_save.
        saveMenu = menu.getItem(0);
        RxViewUtil.menuClick(saveMenu)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        checkAndCreate();
                    }
                });
        return super.onCreateOptionsMenu(menu);
    }

    private void checkAndCreate() {
        // Both values are trimmed before the checks, so input made only of whitespace counts as
        // empty and is rejected.
        title = mEtTitle.getText().toString().trim();
        linkUrl = mEtLink.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            showMsg(getString(R.string.title_cannot_empty));
            return;
        }
        if (TextUtils.isEmpty(linkUrl)) {
            showMsg(getString(R.string.link_cannot_empty));
            return;
        }
        // With a fileId, the change goes through the presenter and nothing is posted here. Without
        // one, the result is posted straight away.
        if (!TextUtils.isEmpty(fileId)) {
            mPresenter.editLinkFile(fileId, title, linkUrl);
        } else {
            editLinkFileSuccess();
        }
    }

    @Override
    public void updateTitle(String title) {
        String content = mEtTitle.getText().toString();
        // Only replace the title if the user has not typed a custom one
        if (TextUtils.equals(content, this.title) || TextUtils.isEmpty(content)) {
            mEtTitle.setText(title);
            this.title = title;
        }
    }

    @Override
    public void editLinkFileSuccess() {
        // The event carries both the launch URL and the newly entered linkUrl, along with mClass,
        // mId and fileId.
        MDEventBus.getBus().post(new LinkFileEvent(mClass, mId, originLinkUrl, title, linkUrl, fileId));
        finish();
    }
}

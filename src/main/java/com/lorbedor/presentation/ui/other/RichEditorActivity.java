/*
 * Shows an HTML description read-only in a WebView and, when the caller allows it, swaps in a
 * RichEditor with a formatting toolbar for editing. The launch arguments (origin class, id,
 * content, edit flag, control id and name) are injected in initInjector and the views are bound in
 * onCreate. setView and initData both read those fields, so injection must already have happened.
 * The editor's text listener keeps mContent current. The finish menu item posts an
 * EventRichEditorResult carrying mClass, mId, mContent and mControlId and closes the screen. Every
 * destroy posts EventCloseRichEditor, whether or not a result was sent.
 */
package com.lorbedor.presentation.ui.other;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.other.event.EventCloseRichEditor;
import com.lorbedor.presentation.ui.other.view.IRichEditorView;
import com.lorbedor.presentation.ui.task.ProjectDetailInfoActivity;
import com.lorbedor.presentation.ui.task.event.EventRichEditorResult;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;

import in.workarounds.bundler.Bundler;

import jp.wasabeef.richeditor.RichEditor;

import rx.functions.Action1;

public class RichEditorActivity extends BaseActivityV2 implements IRichEditorView {

    //编辑  完成
    private MenuItem mMenuEditItem;
    private MenuItem mMenuFinishItem;

    /**
     * The launching screen's class. It picks the fallback title in setView and is sent back
     * unchanged in the result event.
     */
    Class mClass;
    String mId;
    /**
     * The current HTML. It is seeded from the launch extras, overwritten on every editor text
     * change and sent in the result event. The read-only WebView only loads it once, in
     * initWebView.
     */
    String mContent;
    /**
     * Decides whether the edit/finish menu is inflated at all and which placeholder is shown. It
     * stays false when the extra is absent.
     */
    boolean mCanEdit;
    /**
     * Not read by this screen; it is only echoed back in EventRichEditorResult.
     */
    String mControlId;
    /**
     * When non-empty, it overrides both built-in titles.
     */
    String mControlName;

    ImageButton mIbBold;
    ImageButton mIbItalic;
    ImageButton mIbUnderline;
    ImageButton mIbHeading1;
    ImageButton mIbHeading2;
    ImageButton mIbHeading3;
    ImageButton mIbHeading4;
    ImageButton mIbHeading5;
    ImageButton mIbHeading6;
    ImageButton mIbTxtColor;
    ImageButton mIbAlignLeft;
    ImageButton mIbAlignCenter;
    ImageButton mIbAlignRight;
    ImageButton mIbInsertLink;
    RichEditor mReEditor;
    View mVSpace;
    HorizontalScrollView mHsvController;
    ImageView mIvCover;
    WebView mWebView;


    private boolean mIsEditing;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rich_editor;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through RichEditorActivity$$ViewBinder. Every field below the menu
        // items must be set before any method that touches a view runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void initInjector() {
        // Copies the launch extras into the injected fields. Keys that are missing leave a field
        // at its default (null or false), as RichEditorActivityBundler.Parser.into shows.
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        // Starts unfocused so the editor does not claim input before edit mode is chosen.
        mReEditor.clearFocusEditor();
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        // The title is chosen in order: mControlName if non-empty, then the project-description
        // string when opened from ProjectDetailInfoActivity, otherwise the task-description
        // string.
        if (!TextUtils.isEmpty(mControlName)) {
            setTitle(mControlName);
        } else if (mClass == ProjectDetailInfoActivity.class) {
            setTitle(R.string.task_project_description);
        } else {
            setTitle(R.string.task_description);
        }
        // The preview must be loaded before switchEditable(false) makes it the visible view and
        // hides the editor.
        initWebView();
        switchEditable(false);
        // An editable screen invites input; a read-only one states that nothing was added.
        mReEditor.setPlaceholder(mCanEdit ? res().getString(R.string.add_description) : res().getString(R.string.not_add_description));
        // Makes every editor background layer transparent so the layout behind it shows through.
        mReEditor.setEditorBackgroundColor(Color.TRANSPARENT);
        mReEditor.setBackgroundColor(Color.TRANSPARENT);
        mReEditor.setTextBackgroundColor(Color.TRANSPARENT);
        mReEditor.setDrawingCacheBackgroundColor(Color.TRANSPARENT);

        // Keeping mContent in sync here is what makes the finish action send the latest HTML
        // rather than the launch value.
        mReEditor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                mContent = text;
            }
        });

        RxViewUtil.clicks(mIbBold).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mReEditor.setBold();
            }
        });
        RxViewUtil.clicks(mIbItalic).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mReEditor.setItalic();
            }
        });
        RxViewUtil.clicks(mIbUnderline).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mReEditor.setUnderline();
            }
        });
        RxViewUtil.clicks(mIbHeading1).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mReEditor.setHeading(1);
            }
        });
        RxViewUtil.clicks(mIbHeading2).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mReEditor.setHeading(2);
            }
        });
        RxViewUtil.clicks(mIbHeading3).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mReEditor.setHeading(3);
            }
        });
        RxViewUtil.clicks(mIbHeading4).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mReEditor.setHeading(4);
            }
        });
        RxViewUtil.clicks(mIbHeading5).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mReEditor.setHeading(5);
            }
        });
        RxViewUtil.clicks(mIbHeading6).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mReEditor.setHeading(6);
            }
        });
        // isChanged belongs to this one subscriber and toggles per click. The first click applies
        // red, the second black, the third red again, whatever the selection's real color.
        RxViewUtil.clicks(mIbTxtColor).subscribe(new Action1<Void>() {
            boolean isChanged;

            @Override
            public void call(Void aVoid) {
                mReEditor.setTextColor(isChanged ? Color.BLACK : Color.RED);
                isChanged = !isChanged;
            }
        });
        RxViewUtil.clicks(mIbAlignLeft).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mReEditor.setAlignLeft();
            }
        });
        RxViewUtil.clicks(mIbAlignCenter).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mReEditor.setAlignCenter();
            }
        });
        RxViewUtil.clicks(mIbAlignRight).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mReEditor.setAlignRight();
            }
        });
        RxViewUtil.clicks(mIbInsertLink).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                new DialogBuilder(RichEditorActivity.this)
                        .title(R.string.insert_link)
                        .input("", "http://", false, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                String content = input.toString();
                                if (!content.matches("http(s)?://.+")) {
                                    util().toastor().showToast(R.string.not_link);
                                    return;
                                }
                                mReEditor.insertLink(content, content);
                            }
                        })
                        .show();
            }
        });
        // Runs 100 ms after setup to hide any keyboard that opened while the views were being
        // prepared.
        mReEditor.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyBoardUtils.hideKeyboard(mReEditor);
            }
        }, 100);
    }

    private void initWebView() {
        mWebView.setWebViewClient(new MyWebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient());
        refreshWebViewContent();
    }

    /**
     * The WebView renders mContent as UTF-8 HTML.
     */
    private void refreshWebViewContent() {
        mWebView.loadData(mContent, "text/html; charset=UTF-8", null);
    }

    @Override
    protected void initData() {

        renderContent(mContent);
    }

    @Override
    public void renderContent(String content) {
        // A null value (no content extra) is shown as an empty editor, which lets the placeholder
        // appear.
        if (content == null) {
            mReEditor.setHtml("");
            return;
        }
        mReEditor.setHtml(content);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Without edit permission no menu is inflated, so neither menu case below can fire. The
        // finish item stays hidden until edit mode begins.
        if (mCanEdit) {
            getMenuInflater().inflate(R.menu.menu_rich_editor, menu);
            mMenuEditItem = menu.findItem(R.id.menu_rich_editor_edit);
            mMenuFinishItem = menu.findItem(R.id.menu_rich_editor_finish);
            mMenuFinishItem.setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_rich_editor_finish:
                // Posts the result before finishing so listeners receive the content before this
                // screen's onDestroy posts EventCloseRichEditor.
                MDEventBus.getBus().post(new EventRichEditorResult(mClass, mId, mContent, mControlId));
                finishView();
                break;
            case R.id.menu_rich_editor_edit:
                // Entering edit mode swaps the menu items, reveals the formatting toolbar, makes
                // the editor the active view and opens the keyboard on it.
                mMenuFinishItem.setVisible(true);
                mMenuEditItem.setVisible(false);
                mHsvController.setVisibility(View.VISIBLE);
                switchEditable(true);
                KeyBoardUtils.showKeyboard(mReEditor);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only one of the preview and the editor is visible at a time. The editor is focusable,
     * enabled and focused only while editing.
     */
    private void switchEditable(boolean isEditable) {
        mWebView.setVisibility(isEditable ? View.GONE : View.VISIBLE);
        mReEditor.setVisibility(isEditable ? View.VISIBLE : View.GONE);
        mReEditor.setFocusable(isEditable);
        mReEditor.setFocusableInTouchMode(isEditable);
        mReEditor.setEnabled(isEditable);
        if (isEditable) {
            mReEditor.focusEditor();
        } else {
            mReEditor.clearFocusEditor();
        }
    }


    /**
     * Any link tapped in the preview opens in a separate web-view activity with this class as its
     * origin. Returning true stops the preview itself from navigating away from the description.
     */
    public class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Bundler.webViewActivity(url, RichEditorActivity.class, "").start(RichEditorActivity.this);
            return true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The keyboard is hidden on both pause and resume, so returning to this screen never
        // reopens it on its own.
        KeyBoardUtils.hideKeyboard(mReEditor);
    }

    @Override
    protected void onResume() {
        super.onResume();
        KeyBoardUtils.hideKeyboard(mReEditor);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sent on every destroy, including after the finish action and on plain back navigation.
        MDEventBus.getBus().post(new EventCloseRichEditor());
    }
}

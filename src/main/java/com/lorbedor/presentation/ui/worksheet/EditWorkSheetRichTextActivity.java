/*
 * Hosts a rich-text editor screen that loads an HTML string passed in through the launching intent
 * and lets the user format it from a row of toolbar buttons. After the injected fields are filled
 * and the views bound, setView loads mValue into the editor, wires every button to a RichEditor
 * command and then focuses the editor. A text-change listener keeps mContent equal to the editor's
 * latest HTML. The link button opens an input dialog and inserts the text only if it looks like an
 * http or https address.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;

import in.workarounds.bundler.Bundler;

import jp.wasabeef.richeditor.RichEditor;

import rx.functions.Action1;

public class EditWorkSheetRichTextActivity extends BaseActivityV2 {
    /**
     * Toolbar buttons and the editor are package-visible so that the matching view binder can
     * assign them by resource id; they are null until that binding runs.
     */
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
    HorizontalScrollView mHsvController;
    RichEditor mReEditor;

    /**
     * Filled from the launching intent's extras by
     * EditWorkSheetRichTextActivityBundler.Parser.into, which only writes a field when its key is
     * present, so a missing extra leaves the field null.
     */
    String mEventBusId;
    String mControlId;
    String mValue;

    /**
     * Holds the editor's current HTML: seeded by renderContent and then replaced on every text
     * change.
     */
    private String mContent;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_worksheet_rich_text;
    }

    @Override
    protected void initInjector() {
        // Copies intent extras into mEventBusId, mControlId and mValue; setView reads mValue, so
        // this must happen before the view is set up.
        Bundler.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the button and editor fields; setView and initClickListener dereference them, so
        // they must be bound first.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setView() {
        setTitle(R.string.rich_text);
        // Loads the initial HTML before the placeholder and listeners are set.
        renderContent(mValue);
        mReEditor.setPlaceholder(getString(R.string.input_rich_text));
        initClickListener();
        mReEditor.focusEditor();
    }

    private void initClickListener() {
        mReEditor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                // The editor passes its whole current content, not a delta, so a plain overwrite
                // keeps mContent current.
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

        RxViewUtil.clicks(mIbTxtColor).subscribe(new Action1<Void>() {
            // State for this one subscription only; it starts false, so the first click sets red.
            boolean isChanged;

            @Override
            public void call(Void aVoid) {
                // Alternates colours per click: the first click uses red and flips isChanged to
                // true, the second uses black and flips it back, and so on.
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
                new DialogBuilder(EditWorkSheetRichTextActivity.this).title(R.string.insert_link)
                        .input("", "http://", false, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                String link = input.toString();
                                if (link.matches("http(s)?://.+")) {
                                    // The link text is the address itself, so the inserted link
                                    // shows its own URL.
                                    mReEditor.insertLink(link, link);
                                } else {
                                    util().toastor().showToast(R.string.not_link);
                                }
                            }
                        }).show();
            }
        });
    }

    private void renderContent(String value) {
        mContent = value;
        // A null value clears the editor with an empty string, but mContent stays null until the
        // user edits.
        if (value == null) {
            mReEditor.setHtml("");
        } else {
            mReEditor.setHtml(value);
        }
    }
}

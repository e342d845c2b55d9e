/*
 * Builds the chat input bar from layout_chat_input and wires one click handler to fifteen views.
 * Each tap goes to the OnInputLayoutListener set by the host, which is also passed on to the
 * SmileyLayout. Text and voice modes swap which of the edit box and the RecordButton is visible.
 * The emoji and add buttons switch the shared panel between the smiley page and the more page, and
 * toggle it against the soft keyboard using the inherited keyboard state. A quote lives in fields
 * set by showReferLayout and cleared by hideReferLayout, and the send tap hands it to onSend along
 * with the text.
 */
package com.lorbedor.presentation.util.view.input;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.views.gifview.MyEditTextEx;

/**
 * The chat's input bar: text or hold-to-talk voice, a quoted ("refer") message above it, and
 * below it a panel of stickers or of things to send (pictures, video, files, location, task,
 * schedule, vote, post). Taps go to the host through OnInputLayoutListener; while the input is
 * disabled (speaking banned) every tap reports onDisableInputViewClick instead.
 */
public class InputLayout extends SoftHandleLayout implements View.OnClickListener {

    private final MyEditTextEx mEtContent;
    private final RecordButton mBtnRecord;
    private final TextView mTvVoice;
    private final View mBtnSend;
    private final View mLlRefer;
    private final TextView mTvRefer;
    private final SmileyLayout mSmileyLayout;
    private final View mLlMore;
    private final View mTvCardVote;
    private final View mTvCardPost;

    /**
     * True from showReferLayout until hideReferLayout; the four fields below hold the quote's
     * sender, text, message id and withdrawn flag.
     */
    private boolean mReferEnable;
    private String mMsgId;
    private String mFullName;
    private String mReferMsg;
    private boolean mReferMsgIsRevoke;

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating into this makes the layout's root become child 0, which the next line reaches.
        LayoutInflater.from(context).inflate(R.layout.layout_chat_input, this);
        // the one child holds both the bar and the panel, and this layout wraps it: no bottom rule
        ((RelativeLayout.LayoutParams) getChildAt(0).getLayoutParams()).removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mEtContent = (MyEditTextEx) findViewById(R.id.et_content);
        mBtnRecord = (RecordButton) findViewById(R.id.btn_record);
        mTvVoice = (TextView) findViewById(R.id.tv_voice);
        mBtnSend = findViewById(R.id.btn_send);
        mLlRefer = findViewById(R.id.ll_refer);
        mTvRefer = (TextView) findViewById(R.id.tv_refer);
        mSmileyLayout = (SmileyLayout) findViewById(R.id.sl_smiley);
        mLlMore = findViewById(R.id.ll_more);
        mTvCardVote = findViewById(R.id.tv_card_vote);
        mTvCardPost = findViewById(R.id.tv_card_post);
        // fl_panel is the view that the later showAutoView and hideAutoView calls open and close.
        setAutoHeightLayoutView(findViewById(R.id.fl_panel));
        // Each id must exist in layout_chat_input, or findViewById returns null and the
        // constructor throws.
        int[] clickable = {R.id.tv_voice, R.id.tv_emoji, R.id.tv_add, R.id.btn_send, R.id.tv_refer, R.id.tv_refer_close,
                R.id.et_content, R.id.tv_card_pic, R.id.tv_card_video, R.id.tv_card_file, R.id.tv_card_location,
                R.id.tv_card_task, R.id.tv_card_schedule, R.id.tv_card_vote, R.id.tv_card_post};
        for (int id : clickable) {
            findViewById(id).setOnClickListener(this);
        }
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The send button shows only while the box holds text; an empty box leaves only
                // the other buttons.
                mBtnSend.setVisibility(s.length() > 0 ? VISIBLE : GONE);
            }
        });
    }

    public MyEditTextEx getEtContent() {
        return mEtContent;
    }

    public void setOnInputLayoutListener(OnInputLayoutListener listener) {
        mOnInputLayoutListener = listener;
        // The smiley panel gets the same listener, so its taps reach the same host.
        mSmileyLayout.setOnInputLayoutListener(listener);
    }

    public void setRecordCallback(RecordButton.Callback callback) {
        mBtnRecord.setCallback(callback);
    }

    /** Speaking banned: the text can't be focused and taps report onDisableInputViewClick. */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Without focus a tap can't raise the keyboard, but et_content keeps its click listener,
        // so onClick still reports the tap as onDisableInputViewClick.
        mEtContent.setFocusable(enabled);
        mEtContent.setFocusableInTouchMode(enabled);
        mBtnRecord.setEnabled(enabled);
        // Disabling in voice mode or with the panel open returns to a bare text bar with nothing
        // open below it.
        if (!enabled) {
            switchToTextInput();
            hideBottomViews();
        }
    }

    @Override
    public void onClick(View v) {
        // With no listener every tap is dropped, even the ones that only toggle views here.
        if (mOnInputLayoutListener == null) {
            return;
        }
        if (!isEnabled()) {
            mOnInputLayoutListener.onDisableInputViewClick();
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_voice) {
            // tv_voice is a toggle: from text it goes to voice, otherwise back to text.
            if (inputLayoutIsShow()) {
                switchToVoiceInput();
            } else {
                switchToTextInput();
            }
        } else if (id == R.id.tv_emoji) {
            togglePanel(mSmileyLayout);
        } else if (id == R.id.tv_add) {
            togglePanel(mLlMore);
            // The panel is toggled before the host hears onAddClick.
            mOnInputLayoutListener.onAddClick();
        } else if (id == R.id.btn_send) {
            // The box is cleared only when onSend returns true, so a refused send keeps the draft;
            // the quote stays either way until hideReferLayout.
            if (mOnInputLayoutListener.onSend(mEtContent.getText().toString(), mFullName, mReferMsg, mReferMsgIsRevoke)) {
                mEtContent.setText("");
            }
        } else if (id == R.id.tv_refer) {
            mOnInputLayoutListener.onReferClick(mMsgId);
        } else if (id == R.id.tv_refer_close) {
            hideReferLayout();
        } else if (id == R.id.et_content) {
            // While the panel is up, tapping the text box brings the keyboard back in its place.
            if (mKeyboardState == KEYBOARD_STATE_FUNC) {
                openSoftKeyboard(mEtContent);
            }
        } else if (id == R.id.tv_card_pic) {
            mOnInputLayoutListener.onPicCardClick();
        } else if (id == R.id.tv_card_video) {
            mOnInputLayoutListener.onSmallVideoCardClick();
        } else if (id == R.id.tv_card_file) {
            mOnInputLayoutListener.onFileCardClick();
        } else if (id == R.id.tv_card_location) {
            mOnInputLayoutListener.onLocationCardClick();
        } else if (id == R.id.tv_card_task) {
            mOnInputLayoutListener.onTaskCardClick();
        } else if (id == R.id.tv_card_schedule) {
            mOnInputLayoutListener.onScheduleCardClick();
        } else if (id == R.id.tv_card_vote) {
            mOnInputLayoutListener.onVoteCardClick();
        } else if (id == R.id.tv_card_post) {
            mOnInputLayoutListener.onPostCardClick();
        }
    }

    /** Shows the panel page, or the keyboard again when that page is already showing. */
    private void togglePanel(View page) {
        // A second tap on the button of the page already showing returns to the keyboard; tapping
        // the other button just switches pages.
        if (mKeyboardState == KEYBOARD_STATE_FUNC && page.getVisibility() == VISIBLE) {
            openSoftKeyboard(mEtContent);
            return;
        }
        // A panel tap from voice mode first brings the text box back.
        if (!inputLayoutIsShow()) {
            switchToTextInput();
        }
        mSmileyLayout.setVisibility(page == mSmileyLayout ? VISIBLE : GONE);
        mLlMore.setVisibility(page == mLlMore ? VISIBLE : GONE);
        // The keyboard is closed before the panel is shown, so the two are not opened together.
        closeSoftKeyboard(mEtContent);
        showAutoView();
    }

    // ---- text or voice ----

    public void switchToTextInput() {
        mBtnRecord.setVisibility(GONE);
        mEtContent.setVisibility(VISIBLE);
        mTvVoice.setText(R.string.chat_input_voice);
        // Recomputed here because the text watcher fires only on edits, not on a mode switch.
        mBtnSend.setVisibility(mEtContent.length() > 0 ? VISIBLE : GONE);
        if (mOnInputLayoutListener != null) {
            mOnInputLayoutListener.onSwitchToText();
        }
    }

    private void switchToVoiceInput() {
        // Voice mode closes both the keyboard and the panel first.
        hideBottomViews();
        mEtContent.setVisibility(GONE);
        mBtnSend.setVisibility(GONE);
        mBtnRecord.setVisibility(VISIBLE);
        mTvVoice.setText(R.string.chat_input_keyboard);
        // No null check: this is reached only from onClick, which has already returned when the
        // listener is null.
        mOnInputLayoutListener.onSwitchToVoice();
    }

    /** True while the text box (not the voice button) is showing. */
    public boolean inputLayoutIsShow() {
        return mEtContent.getVisibility() == VISIBLE;
    }

    /** Hides both the keyboard and the panel below the bar. */
    public void hideBottomViews() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, and then only the panel is hidden.
        if (imm != null) {
            imm.hideSoftInputFromWindow(mEtContent.getWindowToken(), 0);
        }
        // hideAutoView runs only while the panel is showing.
        if (!autoViewIsNotShow()) {
            hideAutoView();
        }
    }

    /** The chat kind that can't take posts and votes (any but a one-to-one chat) hides them. */
    public void hidePostAndVote(boolean hide) {
        mTvCardPost.setVisibility(hide ? GONE : VISIBLE);
        mTvCardVote.setVisibility(hide ? GONE : VISIBLE);
    }

    // ---- the quoted message ----

    public void showReferLayout(String fullName, String referMsg, String msgId) {
        // Replaces any earlier quote and clears its withdrawn flag, and the bar shows "name:
        // message".
        mReferEnable = true;
        mFullName = fullName;
        mReferMsg = referMsg;
        mMsgId = msgId;
        mReferMsgIsRevoke = false;
        mTvRefer.setText(fullName + ": " + referMsg);
        mLlRefer.setVisibility(VISIBLE);
    }

    public void hideReferLayout() {
        mReferEnable = false;
        mFullName = null;
        mReferMsg = null;
        mMsgId = null;
        mReferMsgIsRevoke = false;
        mLlRefer.setVisibility(GONE);
    }

    /** The quoted message was withdrawn: the bar says so, and the quote still goes with the send. */
    public void updateReferToRevoke() {
        mReferMsgIsRevoke = true;
        // With an empty name only the withdrawn text is shown; mReferMsg is kept, so onSend still
        // gets the original text, with the flag true.
        mTvRefer.setText(TextUtils.isEmpty(mFullName) ? getContext().getString(R.string.chat_input_refer_withdrawn)
                : mFullName + ": " + getContext().getString(R.string.chat_input_refer_withdrawn));
    }

    /**
     * These getters let the host read the current quote without a send.
     */
    public boolean getReferEnable() {
        return mReferEnable;
    }

    public String getMsgId() {
        return mMsgId;
    }

    public String getFullName() {
        return mFullName;
    }

    public String getReferMsg() {
        return mReferMsg;
    }

    public boolean isReferMsgIsRevoke() {
        return mReferMsgIsRevoke;
    }
}

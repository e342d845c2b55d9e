/*
 * Turns view events into Observables and helpers built on them. Taps are throttled, and repeated
 * taps are counted in bursts split by pauses. Text fields feed an all-inputs-filled flag. Keyboard
 * actions are forwarded to a button, and errors shown on an input are cleared as soon as its text
 * changes. Everything except the Observables is set up through listeners on the views themselves.
 */
package com.lorbedor.presentation.util.rx;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxMenuItem;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.FuncN;

/**
 * View events as Observables. Clicks are throttled so a quick second tap does not run an action
 * twice.
 */
public class RxViewUtil {

    /**
     * Taps closer together than this count as one.
     */
    public static final long CLICK_THROTTLE_MILLIS = 500;

    /**
     * throttleFirst lets the first tap through and drops every tap in the following 500 ms.
     */
    public static Observable<Void> clicks(View view) {
        return RxView.clicks(view).throttleFirst(CLICK_THROTTLE_MILLIS, TimeUnit.MILLISECONDS);
    }

    public static Observable<Void> longClicks(View view) {
        return RxView.longClicks(view).throttleFirst(CLICK_THROTTLE_MILLIS, TimeUnit.MILLISECONDS);
    }

    public static Observable<Void> menuClick(MenuItem menuItem) {
        return RxMenuItem.clicks(menuItem).throttleFirst(CLICK_THROTTLE_MILLIS, TimeUnit.MILLISECONDS);
    }

    public static Action1<? super Boolean> enabled(View view) {
        return RxView.enabled(view);
    }

    /**
     * handled decides which key events are consumed; only those are emitted.
     */
    public static Observable<KeyEvent> keys(View view, Func1<? super KeyEvent, Boolean> handled) {
        return RxView.keys(view, handled);
    }

    /**
     * Emits when two taps fall within the throttle window.
     */
    public static Observable<Void> doubleClick(View view) {
        // Three or more quick taps also count, because the filter below checks for at least count
        // taps.
        return multiClickDetector(view, CLICK_THROTTLE_MILLIS, 2);
    }

    /**
     * Emits once {@code count} taps have come within {@code duration} milliseconds.
     */
    public static Observable<Void> multiClickDetector(View view, long duration, final int count) {
        // share() lets the buffer and its debounce boundary read the same tap stream through one
        // subscription to the view.
        Observable<Void> clicks = RxView.clicks(view).share();
        // The debounce closes a buffer once no tap has come for duration ms, so a burst is a run
        // of taps with every gap shorter than duration. With duration 500 and count 2, taps at 0
        // and 300 ms emit at about 800 ms; taps at 0 and 600 ms form two bursts of one tap and
        // emit nothing.
        return clicks.buffer(clicks.debounce(duration, TimeUnit.MILLISECONDS))
                .filter(new Func1<List<Void>, Boolean>() {
                    @Override
                    public Boolean call(List<Void> voids) {
                        return voids.size() >= count;
                    }
                })
                .map(new Func1<List<Void>, Void>() {
                    @Override
                    public Void call(List<Void> voids) {
                        return null;
                    }
                });
    }

    /**
     * Emits true while every input holds non-blank text, false otherwise.
     */
    public static Observable<Boolean> multiInputNotEmpty(EditText... editTexts) {
        Observable<CharSequence>[] sources = new Observable[editTexts.length];
        for (int i = 0; i < editTexts.length; i++) {
            sources[i] = RxTextView.textChanges(editTexts[i]);
        }
        // textChanges emits each field's current text on subscribe, so a first value comes at
        // once; distinctUntilChanged then emits only when the flag flips.
        return Observable.combineLatest(java.util.Arrays.asList(sources), new FuncN<Boolean>() {
            @Override
            public Boolean call(Object... args) {
                for (Object text : args) {
                    // Text made only of spaces counts as empty.
                    if (TextUtils.isEmpty(text == null ? null : text.toString().trim())) {
                        return false;
                    }
                }
                return true;
            }
        }).distinctUntilChanged();
    }

    /**
     * The keyboard's done/enter key presses the button when it is enabled.
     */
    public static void buttonAutoClick(EditText editText, final View button) {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN;
                // Done, go, next, or an Enter key-down press the button.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO
                        || actionId == EditorInfo.IME_ACTION_NEXT || enter) {
                    if (button.isEnabled()) {
                        button.performClick();
                    }
                    // The action is consumed even while the button is disabled, so the keyboard's
                    // default handling, such as next moving focus, does not run.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * The keyboard's action imeActionId (e.g. EditorInfo.IME_ACTION_SEND, 4) presses the button when
     * it is enabled.
     */
    public static void buttonAutoClick(EditText editText, final View button, final int imeActionId) {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other actions return false, so the keyboard handles them as usual.
                if (actionId != imeActionId) {
                    return false;
                }
                if (button.isEnabled()) {
                    button.performClick();
                }
                return true;
            }
        });
    }

    /**
     * An error shown on the input goes away as soon as its text changes.
     */
    public static void autoClearError(final EditText editText) {
        // skip(1) drops the current text emitted on subscribe, so an error already shown stays
        // until the user edits the field.
        RxTextView.textChanges(editText).skip(1).subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {
                if (editText.getError() != null) {
                    editText.setError(null);
                }
            }
        });
    }

    public static void setRadioGroupEnable(RadioGroup radioGroup, boolean enable) {
        // Disabling the group does not disable its buttons, so each direct child is set as well.
        radioGroup.setEnabled(enable);
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setEnabled(enable);
        }
    }
}

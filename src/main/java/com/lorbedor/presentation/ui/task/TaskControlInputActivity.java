/*
 * Lets the user edit the value of one custom field, either a task control (mControl) or a
 * worksheet template control. The screen uses a multi-line area or a single-line row with unit,
 * sign toggle and keyboard type, chosen from the control's type code. initInjector fills the
 * injected and @Arg fields and registers on the event bus, then setView fills the views from
 * whichever control is present, with mControl taking precedence. Quick-input buttons open other
 * screens whose results come back as bus events, which quickInputContentSet merges into the
 * visible field. Confirm formats the text and either hands it to the presenter or posts
 * EventRowInput and closes.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.views.gifview.MyEditTextEx;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.EventSendChatAddress;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventUpdateControlInput;
import com.lorbedor.presentation.ui.task.presenter.ITaskControlInputPresenter;
import com.lorbedor.presentation.ui.task.view.ITaskControlInputView;
import com.lorbedor.presentation.ui.worksheet.event.EventOcrResult;
import com.lorbedor.presentation.ui.worksheet.event.EventQrScanInputResult;
import com.lorbedor.presentation.ui.worksheet.event.EventRowInput;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectClipBoardString;
import com.lorbedor.presentation.util.intent.QuickInputIntentUtils;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.utils.StringUtil;
import com.tencentcloudapi.ocr.v20181119.models.TextDetection;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class TaskControlInputActivity extends BaseActivityV2 implements ITaskControlInputView {
    @Inject
    ITaskControlInputPresenter mPresenter;
    @BindView(R.id.et_input_area)
    MyEditTextEx mEtInputArea;
    @BindView(R.id.et_input_single)
    EditText mEtInputSingle;
    @BindView(R.id.iv_clear)
    ImageView mIvClear;
    @BindView(R.id.tv_unit)
    TextView mTvUnit;
    @BindView(R.id.rl_input_single)
    LinearLayout mRlInputSingle;
    @BindView(R.id.tv_negative_number)
    TextView mTvNegativeNumber;
    @BindView(R.id.tv_sign)
    TextView mTvSign;
    @BindView(R.id.iv_location)
    ImageView mIvLocation;
    @BindView(R.id.iv_qr_code)
    ImageView mIvQrCode;
    @BindView(R.id.iv_copy_board)
    ImageView mIvCopyBoard;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @Arg
    String mTaskId;
    @Arg
    TaskCustomControl mControl;
    @Arg
    WorksheetTemplateControl mWorksheetTemplateControl;
    /**
     * Key into WeakDataHolder that setView reads; it takes effect only when the stored object is a
     * WorksheetTemplateControl.
     */
    @Arg
    String mControlId;
    /**
     * Passed back unchanged, together with mTaskId, in both EventRowInput and
     * EventUpdateControlInput.
     */
    @Arg
    Class mClass;
    @BindView(R.id.iv_bar_code)
    ImageView mIvBarCode;
    @BindView(R.id.ll_quick_input_bar)
    LinearLayout mLlQuickInputBar;
    @BindView(R.id.iv_ocr)
    ImageView mIvOcr;
    @BindView(R.id.tv_range_hint)
    TextView mTvRangeHint;
    @BindView(R.id.tv_range_error)
    TextView mTvRangeError;
    @BindView(R.id.rl_range)
    RelativeLayout mRlRange;

    /**
     * Random id made fresh for each instance and handed to the camera screen; onEventOcrResult
     * drops any result for which event.check(mOcrId) is false.
     */
    String mOcrId = UUID.randomUUID().toString();
    /**
     * The user types only the magnitude while mTvSign shows the minus; the two number getters
     * prepend "-" when this is true. setNumberType sets it from a stored value and the
     * mTvNegativeNumber button toggles it.
     */
    private boolean mIsNegativeNumber = false;

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Fills the @Arg fields, so setView can read mControl, mWorksheetTemplateControl and
        // mControlId.
        Bundler.inject(this);
        // Registration here is paired with unregister in onDestroy; the @Subscribe handlers below
        // get nothing before this call.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_control_input;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setView() {
        // A worksheet control stored under mControlId replaces the one passed as an argument; an
        // object of any other type found there is ignored.
        if (!TextUtils.isEmpty(mControlId)) {
            Object data = WeakDataHolder.getInstance().getData(mControlId);
            if (data instanceof WorksheetTemplateControl) {
                mWorksheetTemplateControl = (WorksheetTemplateControl) data;
            }
        }
        mTvSign.setText("-");
        // Keeps the clear button visible only while the single-line field has text. It also fires
        // on the setText calls below, so a prefilled value shows the button at once.
        mEtInputSingle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    mIvClear.setVisibility(View.VISIBLE);
                } else {
                    mIvClear.setVisibility(View.GONE);
                }
            }
        });
        // Hidden by default; only type 2 (and 1, plus 103 for worksheet controls) turn it back on
        // below.
        mLlQuickInputBar.setVisibility(View.GONE);

        // When both controls are present, mControl is used and the worksheet branch is skipped.
        if (null != mControl) {
            setTitle(mControl.controlName);
            if (mControl.type == 2) {
                mLlQuickInputBar.setVisibility(View.VISIBLE);
                mRlInputSingle.setVisibility(View.GONE);
                mEtInputArea.setText(mControl.value);
                mEtInputArea.setSelection(mControl.value.length());
                showKeyBoard(mEtInputArea);
            } else {
                mEtInputArea.setVisibility(View.GONE);
                mEtInputSingle.setText(mControl.value);
                mEtInputSingle.setSelection(mControl.value.length());
                showKeyBoard(mEtInputSingle);
                if (!TextUtils.isEmpty(mControl.unit)) {
                    mTvUnit.setVisibility(View.VISIBLE);
                    mTvUnit.setText(mControl.unit);
                }
                // Type codes pick the keyboard: 3 and 4 get a phone pad and 5 the email variation.
                // 6 and 8 become numeric, integer-only when dot is 0. 7 keeps the defaults, and
                // any unlisted code makes the field multi-line through setDefaultInputStatus.
                switch (mControl.type) {
                    case 1:
                        mLlQuickInputBar.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                    case 4:
                        mEtInputSingle.setInputType(InputType.TYPE_CLASS_PHONE);
                        break;
                    case 7:
                        break;
                    case 5:
                        mEtInputSingle.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                        break;
                    case 6:
                    case 8:
                        setNumberType(mControl.dot == 0, mControl.value);
                        break;
                    default:
                        setDefaultInputStatus();
                        break;
                }
            }
        } else if (null != mWorksheetTemplateControl) {
            setTitle(mWorksheetTemplateControl.mControlName);
            if (mWorksheetTemplateControl.mType == 2
                    || mWorksheetTemplateControl.mType == 103) {
                mRlInputSingle.setVisibility(View.GONE);
                mLlQuickInputBar.setVisibility(View.VISIBLE);
                // Only a non-empty value is copied in, and the cursor is then placed after its
                // last character.
                if (!TextUtils.isEmpty(mWorksheetTemplateControl.value)) {
                    mEtInputArea.setText(mWorksheetTemplateControl.value);
                    mEtInputArea.setSelection(mWorksheetTemplateControl.value.length());
                }
                showKeyBoard(mEtInputArea);
            } else {
                mEtInputArea.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(mWorksheetTemplateControl.value)) {
                    mEtInputSingle.setText(mWorksheetTemplateControl.value);
                    mEtInputSingle.setSelection(mWorksheetTemplateControl.value.length());
                }
                showKeyBoard(mEtInputSingle);
                if (!TextUtils.isEmpty(mWorksheetTemplateControl.mUnit)) {
                    mTvUnit.setVisibility(View.VISIBLE);
                    mTvUnit.setText(mWorksheetTemplateControl.mUnit);
                }
                switch (mWorksheetTemplateControl.mType) {
                    case 1:
                        mLlQuickInputBar.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                    case 4:
                        mEtInputSingle.setInputType(InputType.TYPE_CLASS_PHONE);
                        break;
                    case 7:
                        break;
                    case 5:
                        mEtInputSingle.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                        break;
                    case 6:
                    case 8:
                        setNumberType(mWorksheetTemplateControl.mDot == 0, mWorksheetTemplateControl.value);
                        break;
                    default:
                        setDefaultInputStatus();
                        break;
                }
            }
        }

        // The range row is shown only for worksheet controls that ask for a range check; task
        // controls never show it.
        if (mWorksheetTemplateControl != null && mWorksheetTemplateControl.needCheckRange()) {
            mRlRange.setVisibility(View.VISIBLE);
            refreshRangeHint();
        }
        initClick();
    }

    /**
     * Builds the hint from the min and max strings of the advance setting. Both set gives "1 ~
     * 10", only min gives " ≥ 1", only max gives " ≤ 10", and neither hides the whole row. It
     * always hides the error text, so it restores the hint after showNumberRangeError. A bound
     * that is not a parseable number makes Double.parseDouble throw NumberFormatException.
     */
    private void refreshRangeHint() {
        mRlRange.setVisibility(View.VISIBLE);
        mTvRangeHint.setVisibility(View.VISIBLE);
        mTvRangeError.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(mWorksheetTemplateControl.mWorkSheetRowAdvanceSetting.min)
                && !TextUtils.isEmpty(mWorksheetTemplateControl.mWorkSheetRowAdvanceSetting.max)) {

            double min = Double.parseDouble(mWorksheetTemplateControl.mWorkSheetRowAdvanceSetting.min);
            double max = Double.parseDouble(mWorksheetTemplateControl.mWorkSheetRowAdvanceSetting.max);

            mTvRangeHint.setText(mWorksheetTemplateControl.mWorkSheetRowAdvanceSetting.min + " ~ " + mWorksheetTemplateControl.mWorkSheetRowAdvanceSetting.max);
        } else if (!TextUtils.isEmpty(mWorksheetTemplateControl.mWorkSheetRowAdvanceSetting.min)) {

            double min = Double.parseDouble(mWorksheetTemplateControl.mWorkSheetRowAdvanceSetting.min);
            mTvRangeHint.setText(" ≥ " + mWorksheetTemplateControl.mWorkSheetRowAdvanceSetting.min);

        } else if (!TextUtils.isEmpty(mWorksheetTemplateControl.mWorkSheetRowAdvanceSetting.max)) {

            double max = Double.parseDouble(mWorksheetTemplateControl.mWorkSheetRowAdvanceSetting.max);
            mTvRangeHint.setText(" ≤ " + mWorksheetTemplateControl.mWorkSheetRowAdvanceSetting.max);

        } else {
            mRlRange.setVisibility(View.GONE);
        }
    }

    /**
     * Focus is taken at once. The soft keyboard is requested 200 ms later through the view's
     * message queue rather than while setView is still running.
     */
    private void showKeyBoard(View view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();

        view.postDelayed(() -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, 0);
        }, 200);
    }

    /**
     * Makes the single-line field wrap and gives it weight 9 within its row. The cast assumes the
     * field's parent is a LinearLayout.
     */
    private void setDefaultInputStatus() {
        mEtInputSingle.setSingleLine(false);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mEtInputSingle.getLayoutParams();
        params.weight = 9;
        mEtInputSingle.setLayoutParams(params);
    }

    /**
     * Integer controls get a plain number keyboard and others also allow a decimal point. The
     * 16-character filter replaces any filters already on the field. A stored negative value has
     * every "-" removed, e.g. "-12.5" becomes "12.5" in the field with the sign shown, the flag
     * set and the button relabelled.
     */
    private void setNumberType(boolean isIntType, String value) {
        mTvNegativeNumber.setVisibility(View.VISIBLE);
        if (isIntType) {
            mEtInputSingle.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            mEtInputSingle.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        mEtInputSingle.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        if (!TextUtils.isEmpty(value) && value.contains("-")) {
            mTvSign.setVisibility(View.VISIBLE);
            mIsNegativeNumber = true;
            String temp = value.replaceAll("-", "");
            mEtInputSingle.setText(temp);
            mEtInputSingle.setSelection(temp.length());
            mTvNegativeNumber.setText(R.string.set_positive);
        }
    }

    private void initClick() {
        // The button label always names the action that a click would perform next, so it reads
        // set_positive while the minus is shown.
        RxViewUtil.clicks(mTvNegativeNumber).subscribe(aVoid -> {
            if (mIsNegativeNumber) {
                mTvNegativeNumber.setText(R.string.set_negative);
                mTvSign.setVisibility(View.GONE);
            } else {
                mTvNegativeNumber.setText(R.string.set_positive);
                mTvSign.setVisibility(View.VISIBLE);
            }
            mIsNegativeNumber = !mIsNegativeNumber;
        });
        RxViewUtil.clicks(mIvClear).subscribe(aVoid -> {
            mEtInputSingle.setText("");
        });
        RxViewUtil.clicks(mIvLocation).subscribe(aVoid -> {
            // Each quick-input button passes its own code together with this class and mTaskId.
            // The resulting events are accepted only when their check against the same class and
            // task id passes.
            QuickInputIntentUtils.intoActivityByType(1, TaskControlInputActivity.class, mTaskId, this);
        });
        RxViewUtil.clicks(mIvQrCode).subscribe(aVoid -> {
            QuickInputIntentUtils.intoActivityByType(2, TaskControlInputActivity.class, mTaskId, this);
        });
        RxViewUtil.clicks(mIvBarCode).subscribe(aVoid -> {
            QuickInputIntentUtils.intoActivityByType(3, TaskControlInputActivity.class, mTaskId, this);
        });
        RxViewUtil.clicks(mIvCopyBoard).subscribe(aVoid -> {
            QuickInputIntentUtils.intoActivityByType(4, TaskControlInputActivity.class, mTaskId, this);
        });
        RxViewUtil.clicks(mIvMore).subscribe(aVoid -> {
            QuickInputIntentUtils.intoActivityByType(5, TaskControlInputActivity.class, mTaskId, this);
        });
        RxViewUtil.clicks(mIvOcr).subscribe(aVoid -> {
            // Starts the camera screen with mOcrId so that only this instance accepts the returned
            // OCR event.
            Bundler.camera2RecordActivity(0, 1, TaskControlInputActivity.class, mOcrId, 4).start(this);
        });
    }

    @Subscribe
    public void onEventOcrResult(EventOcrResult event) {
        if (!event.check(mOcrId)) return;
        if(null == event.mOCRTextDetections
                || event.mOCRTextDetections.isEmpty()){//无文字的时候 弹出提示
            util().toastor().showToast(R.string.no_match_text);
            return;
        }
        // Joins every detected text with a trailing newline, e.g. "A" and "B" become "A\nB\n".
        StringBuilder builder = new StringBuilder();
        for (TextDetection detection : event.mOCRTextDetections) {
            builder.append(detection.getDetectedText()).append("\n");
        }
        quickInputContentSet(builder.toString());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_only_confirm_icon, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_confirm) {
            KeyBoardUtils.hideKeyboard(mEtInputArea);
            // With neither control present this dereference fails, so confirm relies on setView
            // having had one of them.
            int type = mControl != null ? mControl.type : mWorksheetTemplateControl.mType;
            if (type == 2 || type == 103) {
                // Task controls go straight to the presenter without a range check. Worksheet
                // controls go through confirmWorksheetInput, which posts an event and closes the
                // screen.
                if (mWorksheetTemplateControl == null) {
                    mPresenter.updateInputControlValue(mTaskId, mControl, mEtInputArea.getText().toString());
                } else {
                    confirmWorksheetInput(mEtInputArea.getText().toString());
                }
            } else if (type == 6 || type == 8) {
                if (mWorksheetTemplateControl == null) {
                    if (mControl.dot == 0) {
                        String value = getNumberWithoutDot();
                        mPresenter.updateInputControlValue(mTaskId, mControl, value);
                    } else {
                        String value = getNumberWithDot(mControl.dot);
                        mPresenter.updateInputControlValue(mTaskId, mControl, value);
                    }
                } else {
                    if (mWorksheetTemplateControl.mDot == 0) {
                        String value = getNumberWithoutDot();
                        // If the range check fails, the error replaces the hint and the screen
                        // stays open so the user can correct the number.
                        if (mWorksheetTemplateControl.needCheckRange()) {
                            if (WorkSheetControlUtils.checkRangePass(mWorksheetTemplateControl, value)) {
                                confirmWorksheetInput(value);
                            } else {
                                showNumberRangeError(value);
                            }
                        } else {
                            confirmWorksheetInput(value);
                        }
                    } else {
                        String value = getNumberWithDot(mWorksheetTemplateControl.mDot);
                        if (mWorksheetTemplateControl.needCheckRange()) {
                            if (WorkSheetControlUtils.checkRangePass(mWorksheetTemplateControl, value)) {
                                confirmWorksheetInput(value);
                            } else {
                                showNumberRangeError(value);
                            }
                        } else {
                            confirmWorksheetInput(value);
                        }
                    }
                }
            } else {
                if (mWorksheetTemplateControl == null) {
                    mPresenter.updateInputControlValue(mTaskId, mControl, mEtInputSingle.getText().toString());
                } else {
                    confirmWorksheetInput(mEtInputSingle.getText().toString());
                }
            }
        }
        return super.onOptionsItemSelected(item);
    }

    private void showNumberRangeError(String value) {
        String message = WorkSheetControlUtils.getNumberRangeErrorMsg(mWorksheetTemplateControl, value);
        mTvRangeHint.setVisibility(View.GONE);
        mTvRangeError.setVisibility(View.VISIBLE);
        mTvRangeError.setText(message);
    }

    /**
     * Builds a pattern "#." plus dot zeros and truncates with RoundingMode.DOWN. With dot 2,
     * ".567" becomes "0.567", which formats to ".56" and is given a leading "0" again to make
     * "0.56"; with the negative flag the result is "-0.56". "12" becomes "12.00". Empty text stays
     * empty and never gets a minus.
     */
    private String getNumberWithDot(int dot) {
        String text = mEtInputSingle.getText().toString();
        StringBuilder ss = new StringBuilder("#.");
        for (int i = 0; i < dot; i++) {
            ss.append("0");
        }
        DecimalFormat df = new DecimalFormat(ss.toString());
        df.setRoundingMode(RoundingMode.DOWN);
        String value = text.toString();
        if (value.indexOf(".") == 0) {
            value = "0" + value;
        }
        value = TextUtils.isEmpty(value) ? value : df.format(Double.parseDouble(value));
        if (value.indexOf(".") == 0) {
            value = "0" + value;
        }
        return mIsNegativeNumber && !TextUtils.isEmpty(value) ? "-" + value : value;
    }

    /**
     * Drops the fraction without rounding, so "12.9" becomes "12". ".5" splits to an empty integer
     * part, which stays empty and gets no minus.
     */
    private String getNumberWithoutDot() {
        String value = mEtInputSingle.getText().toString();
        if (value.contains(".")) {
            value = value.split("\\.")[0];
        }
        return mIsNegativeNumber && !TextUtils.isEmpty(value) ? "-" + value : value;
    }

    /**
     * A non-empty, whitespace-only value is refused with a message and the screen stays open; an
     * empty value is still posted. Otherwise the value goes through StringUtil.trimEnd, is posted
     * with mClass and mTaskId, and the screen finishes.
     */
    public void confirmWorksheetInput(String value) {
        if (!TextUtils.isEmpty(value) && value.trim().length() == 0) {//如果输入的为全空格
            showMsg(res().getString(R.string.input_can_not_all_space));
            return;
        }
        MDEventBus.getBus().post(new EventRowInput(StringUtil.trimEnd(value), mClass, mTaskId));
        finishView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen loses the foreground, including when a
        // quick-input screen opens over it.
        KeyBoardUtils.hideKeyboard(mEtInputArea);
    }

    /**
     * Presenter callback after a task control update succeeds. It only reposts the value, and this
     * method does not close the screen.
     */
    @Override
    public void updateTaskControlSuccess(String value) {
        MDEventBus.getBus().post(new EventUpdateControlInput(value, mClass, mTaskId));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initInjector so the destroyed activity stops receiving
        // events.
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void onEventSendChatAddress(EventSendChatAddress event) {
        // Only location events for this class and task are used, and an event without a location
        // is ignored.
        if (event.check(TaskControlInputActivity.class, mTaskId)) {
            if (null == event.mLocation) return;
            quickInputContentSet(QuickInputIntentUtils.getStringByLocation(event.mLocation));
        }
    }

    /**
     * 快捷输入内容设置
     * 若当前有输入，需要弹出是否覆盖弹窗
     * 若无，直接代入
     */
    private void quickInputContentSet(final String content) {
        // The single-line row is tried first, and which field is visible was settled in setView.
        // Text that is empty or only whitespace is replaced at once. Otherwise a dialog lets the
        // user overwrite the text or append after a comma, e.g. "abc" and "xyz" give "abc,xyz".
        // The cursor always ends up after the last character.
        if (mRlInputSingle.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(mEtInputSingle.getText().toString().trim())) {
                mEtInputSingle.setText(content);
                mEtInputSingle.setSelection(mEtInputSingle.getText().length());
            } else {
                QuickInputIntentUtils.showOverOrStitchDialog(this, new QuickInputIntentUtils.OnOverOrStitchSelectCallBack() {
                    @Override
                    public void onOverSelect() {
                        mEtInputSingle.setText(content);
                        mEtInputSingle.setSelection(mEtInputSingle.getText().length());
                    }

                    @Override
                    public void onStitchSelect() {
                        String text = mEtInputSingle.getText() + "," + content;
                        mEtInputSingle.setText(text);
                        mEtInputSingle.setSelection(mEtInputSingle.getText().length());
                    }
                });
            }
        } else if (mEtInputArea.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(mEtInputArea.getText().toString().trim())) {
                mEtInputArea.setText(content);
                mEtInputArea.setSelection(mEtInputArea.getText().length());
            } else {
                QuickInputIntentUtils.showOverOrStitchDialog(this, new QuickInputIntentUtils.OnOverOrStitchSelectCallBack() {
                    @Override
                    public void onOverSelect() {
                        mEtInputArea.setText(content);
                        mEtInputArea.setSelection(mEtInputArea.getText().length());
                    }

                    @Override
                    public void onStitchSelect() {
                        String text = mEtInputArea.getText() + "," + content;
                        mEtInputArea.setText(text);
                        mEtInputArea.setSelection(mEtInputArea.getText().length());
                    }
                });
            }
        }
    }

    @Subscribe
    public void onEventQrScanInputResult(final EventQrScanInputResult event) {
        if (event.check(TaskControlInputActivity.class, mTaskId)) {
            // With the default subscription mode the handler runs on the posting thread, so the
            // view update is moved to the UI thread in case the scan result is posted from another
            // thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    quickInputContentSet(event.content);
                }
            });
        }
    }

    @Subscribe
    public void onEventSelectClipBoardString(EventSelectClipBoardString event) {
        if (event.check(TaskControlInputActivity.class, mTaskId)) {
            // Clipboard text is run through getClipboardString before being merged like the other
            // quick inputs.
            quickInputContentSet(QuickInputIntentUtils.getClipboardString(event.mSelectedString));
        }
    }

}

/*
 * Screen for editing a phone number. It splits the incoming mPhone into a country code and a local
 * number, lets the user pick another country, and posts the checked result on the event bus.
 * initInjector injects the arguments through Bundler, gives a number without a leading "+" the
 * "+86" prefix, and registers for bus events. A country dialog answers through eventCountSelected,
 * which updates mCurrentCode and redraws the code and name. Confirming validates the number
 * against the current code, posts an EventRowInput carrying mClass and mId, and closes the screen.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.data.model.local.register.CountryCode;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.login.event.SelectCountryEvent;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventRowInput;
import com.lorbedor.presentation.util.other.PhoneNumUtils;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class EditWorkSheetPhoneControlActivity extends BaseActivityV2 {
    /**
     * A full number with a leading "+"; setView splits it into a country entry and the digits that
     * remain.
     */
    @Arg public String mPhone;
    @Arg Class mClass;
    @Arg String mId;

    private ArrayList<CountryCode> countryCodes = new ArrayList<>();
    private CountryCode mCurrentCode;
    private CountryCode mDefaultCountry;
    // 0 shows the Chinese country name, 1 the English one
    private int mCurrentLanguage;
    @Bind(R.id.tv_country_name)
    DrawableBoundsTextView mTvCountryName;
    @Bind(R.id.ll_country)
    LinearLayout mLlCountry;
    @Bind(R.id.tv_country_code)
    TextView mTvCountryCode;
    @Bind(R.id.et_phone)
    EditText mEtPhone;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_work_sheet_phone_control;
    }

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        // Only a non-empty number without a leading "+" gets the "+86" prefix: "12345" becomes
        // "+8612345", while "+4412345" is left unchanged. This runs once mPhone is injected, before
        // setView splits it.
        if (!TextUtils.isEmpty(mPhone) && !mPhone.startsWith("+")) {
            mPhone = "+86" + mPhone;
        }
        // Registered here and unregistered in onDestroy, so eventCountSelected receives events
        // only while the screen exists.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        setTitle(R.string.register_phone_num);
        // Stored values 1 and 2 map to 0 and 3 maps to 1, while 0 defers to LanguageUtil; any
        // other value leaves mCurrentLanguage at its prior value, which starts at 0.
        int mLanguage = util().preferenceManager().get("key_language", 0);
        switch (mLanguage) {
            case 0:
                mCurrentLanguage = LanguageUtil.getCountryCodeLanguage();//获取当前国家代码选择语言
                break;
            case 1:
                mCurrentLanguage = 0;
                break;
            case 2:
                mCurrentLanguage = 0;
                break;
            case 3:
                mCurrentLanguage = 1;
                break;
        }
        countryCodes = PhoneNumUtils.getCountryCodes(this);
        // mCurrentCode must be set before refreshCountryCode runs, because that method reads its
        // code and both names.
        mCurrentCode = PhoneNumUtils.getCountryByPhone(countryCodes, mPhone);

        refreshCountryCode();

        // The field shows the number without its country prefix, and the cursor is placed at its
        // end.
        mEtPhone.setText(PhoneNumUtils.getPhoneFromCountryCodePhone(countryCodes, mPhone));
        mEtPhone.setSelection(mEtPhone.getText().length());
        initClick();
    }

    private void refreshCountryCode() {
        // The code is shown with a "+" in front, so code 44 appears as "+44".
        mTvCountryCode.setText("+" + String.valueOf(mCurrentCode.code));
        mTvCountryName.setText(mCurrentLanguage == 0 ? mCurrentCode.zh : mCurrentCode.en);
    }

    private void initClick() {
        RxViewUtil.clicks(mLlCountry).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The dialog's choice comes back as a SelectCountryEvent handled by
                // eventCountSelected, not as a return value.
                Bundler.countrySelectDialogFragment().create().show(getSupportFragmentManager(), "");
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mDefaultCountry = new CountryCode();
        mDefaultCountry.code = 86;
        mDefaultCountry.zh = "中国";
        mDefaultCountry.en = "China";
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Subscribe
    public void eventCountSelected(SelectCountryEvent event) {
        mCurrentCode = event.getCountryCodeVM().getData();
        refreshCountryCode();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_only_confirm_icon, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_confirm) {
            KeyBoardUtils.hideKeyboard(mEtPhone);
            if (PhoneNumUtils.isCorrectPhoneNumber(String.valueOf(mCurrentCode.code), mEtPhone.getText().toString().trim())) {
                // Built from the untrimmed field text and then trimmed as a whole; code 44 with
                // the text "12345" gives "+4412345". An empty field posts "" instead.
                String value = "+" + mCurrentCode.code + mEtPhone.getText();
                MDEventBus.getBus().post(new EventRowInput(
                        TextUtils.isEmpty(mEtPhone.getText()) ? "" : value.trim(), mClass, mId));
                EditWorkSheetPhoneControlActivity.this.finishView();
            } else {
                // On failure the screen stays open and nothing is posted.
                showMsg(R.string.please_input_correct_phone);
            }
        }
        return super.onOptionsItemSelected(item);
    }
}

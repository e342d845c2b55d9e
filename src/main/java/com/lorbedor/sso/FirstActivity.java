/*
 * Shows the account-authorization screen an external app opens to get an access token. initData
 * reads app_key, app_secret and redirect_uri from the launching intent and gives them to the
 * presenter. The presenter then fills the avatar, name and company views through the
 * ISSOAccountView callbacks. The user picks a company from a dialog, and the authorize button asks
 * the presenter for a token for that company. A token comes back to the caller as JSON with
 * RESULT_OK, while pressing back returns RESULT_CANCELED.
 */
package com.lorbedor.sso;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.app.AppAuthEntity;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.sso.component.DaggerSSOComponent;
import com.lorbedor.sso.presenter.ISSOAccountPresenter;
import com.lorbedor.sso.view.ISSOAccountView;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

public class FirstActivity extends BaseActivityV2 implements ISSOAccountView {

    /**
     * These view fields are filled by FirstActivity$$ViewBinder, so they must stay non-private.
     * The binder also nulls them when bindings are cleared.
     */
    RoundedImageView sso_iv_avatar;

    TextView sso_name_tv;

    TextView sso_net_tv;

    Button sso_authorization_btn;

    TextView sso_create_network_first;

    /**
     * Set by FirstActivity_MembersInjector during initInjector. It is package-visible so that
     * injector can assign it.
     */
    @Inject
    ISSOAccountPresenter mISSOAccountPresenter;
    private String redirect_uri;
    private String app_key;
    private String app_secret;
    /**
     * Stays null until a company is chosen in the dialog. While it is null, clicks on the
     * authorize button do nothing.
     */
    private Company mSelectedCompany;

    @Override
    protected void initInjector() {
        // Fills mISSOAccountPresenter. bindPresenter and initData both read that field, so they
        // rely on injection having run first.
        DaggerSSOComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mISSOAccountPresenter;
    }

    @Override
    protected void setView() {
        setTitle(String.format(getString(R.string.login_with_lorbedor), OemTypeEnumBiz.mCurrentAppName));
        // The click stream is tied to the destroy event, so the subscription ends with the
        // activity and does not keep it alive.
        RxViewUtil.clicks(sso_authorization_btn)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // A token is requested only for a selected company with a non-empty id.
                        // Other clicks are silently ignored.
                        if (mSelectedCompany != null && !TextUtils.isEmpty(mSelectedCompany.companyId)) {
                            String companyId = mSelectedCompany.companyId;
                            mISSOAccountPresenter.getToken(companyId);
                        }
                    }
                });
    }

    public void setListener() {

    }

    @Override
    public void initData() {
        // A missing extra comes back null and is passed to the presenter unchanged.
        app_key = getIntent().getStringExtra("app_key");
        app_secret = getIntent().getStringExtra("app_secret");
        redirect_uri = getIntent().getStringExtra("redirect_uri");
        mISSOAccountPresenter.init(app_key, app_secret, redirect_uri);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_first;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_sso,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_sso_switchAccount:
                // The login page opens in authorize-only mode so the user can switch accounts.
                // Returning true marks the item as handled.
                launchLoginPage();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The caller receives a canceled result with an empty intent.
        setResult(Activity.RESULT_CANCELED, new Intent());
        finish();
    }

    @Override
    public void showCompanies(final List<Company> companies) {
        // A null or empty list hides the authorize button and shows the create-network prompt
        // instead, so no token can be requested.
        if (companies != null && companies.size() > 0) {
            sso_authorization_btn.setVisibility(View.VISIBLE);
            sso_create_network_first.setVisibility(View.GONE);
            // The names are built in the same order as companies, so the dialog index `which` maps
            // straight back to companies.get(which).
            List<String> items = new ArrayList<>();
            for (Company company : companies) {
                items.add(company.companyName);
            }
            new MaterialDialog.Builder(this)
                    .title(getString(R.string.login_auth_select_company))
                    .items(items.toArray(new CharSequence[companies.size()]))
                    .cancelable(false)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            // The bounds check keeps an out-of-range index from causing an
                            // IndexOutOfBoundsException.
                            if (which >= 0 && which < companies.size()) {
                                mSelectedCompany = companies.get(which);
                                showCompany(text.toString());
                            }
                        }
                    }).autoDismiss(true).show();
        } else {
            sso_authorization_btn.setVisibility(View.GONE);
            sso_create_network_first.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void launchLoginPage() {
        Bundler.loginActivity()
                .isJustForAuthorize(true)
                .start(this);
    }

    @Override
    public void showUserAvatar(String avatar) {
        ImageLoader.displayAvatar(this, avatar, sso_iv_avatar);
    }

    @Override
    public void showUserName(String name) {
        sso_name_tv.setText(name);
    }

    @Override
    public void showCompany(String companyName) {
        sso_net_tv.setText(companyName);
    }

    @Override
    public void showAuthorizeSuccess(AppAuthEntity appAuthEntity) {
        // The result is sent only when an access token is present. Otherwise nothing happens and
        // the screen stays open.
        if (appAuthEntity != null && !TextUtils.isEmpty(appAuthEntity.accessToken)) {
            Intent intent = new Intent();
            // The caller reads the whole AppAuthEntity as a Gson JSON string under the "result"
            // extra.
            intent.putExtra("result", new Gson().toJson(appAuthEntity));
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void showAuthorizeFail() {
        showMsg(R.string.login_failed_please_retry_later);
    }

}

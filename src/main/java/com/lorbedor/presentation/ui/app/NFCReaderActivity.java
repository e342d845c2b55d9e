/*
 * Reads NDEF tags through Android foreground dispatch and turns a link written for the app's
 * custom scheme into navigation. onCreate hands the launching intent to onNewIntent, which takes
 * the first record containing the scheme plus "nfc/", URL-decodes the rest and passes it to
 * onQRCodeRead. That method sends attendance configuration links straight to the wifi or address
 * screens, other links to an in-app browser page or to the injected presenter, and any other text
 * to search. handleScanResult and renderCompanySetting are the view callbacks that open the
 * matching detail or company screen.
 */
package com.lorbedor.presentation.ui.app;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.nfc.NdefRecord;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.lorbedor.R;
import com.lorbedor.app.utils.NfcUtils;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.data.model.net.invitation.InvitationQrcodeEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetShareIds;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IQRScannerPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IQRScannerView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.app.PatternUtils;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NFCReaderActivity extends BaseActivityV2 implements IQRScannerView {

    /**
     * Filled by Dagger in initInjector and handed to the base class through bindPresenter;
     * onQRCodeRead uses it to resolve http(s) links and handleScanResult uses it to fetch company
     * settings.
     */
    @Inject
    IQRScannerPresenter mPresenter;

    @Override
    protected void initInjector() {
        DaggerAddressBookComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_nfc_reader;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NfcUtils nfcUtils = new NfcUtils(this);
        // The tag that launched the activity comes in the starting intent rather than through
        // onNewIntent, so it goes through the same parsing here; if no records come back, uri
        // stays empty and the screen stays open.
        onNewIntent(getIntent());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        setTitle("NFC读取");

        NfcUtils nfcUtils = new NfcUtils(this);
        // A device without NFC hardware only gets a short toast; the activity is not closed and
        // keeps running.
        boolean JUDGE = getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC);
        Log.d("", "");
        if (JUDGE == false){
            Toast.makeText(NFCReaderActivity.this,"该设备不支持NFC功能",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        // After the super call, foreground dispatch is switched on so tags scanned while this
        // screen is visible are routed to this activity through NfcUtils.mPendingIntent; nothing
        // is enabled when the adapter field is null.
        super.onResume();
        //开启前台调度系统
        if (NfcUtils.mNfcAdapter != null)
            NfcUtils.mNfcAdapter.enableForegroundDispatch(this, NfcUtils.mPendingIntent, NfcUtils.mIntentFilter, NfcUtils.mTechList);
    }

    @Override
    protected void onPause() {
        // Foreground dispatch may only be active while the activity is resumed, so it is turned
        // off here to mirror onResume.
        super.onPause();
        //关闭前台调度系统
        if (NfcUtils.mNfcAdapter != null)
            NfcUtils.mNfcAdapter.disableForegroundDispatch(this);
    }


    //获取NFC标签的数据
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            //读取NFC中的内容
            NdefRecord[] ndefRecords = NfcUtils.readNFCFromTag(intent);
            StringBuilder result = new StringBuilder();
            List<String> ndefRecordStrings = new ArrayList<>();
            String uri = "";
            // Set to 1 when a record holds only the bare scheme; it makes the screen close if no
            // routable link is found.
            int canNavOtherAndCurrent = 0;
            if (ndefRecords != null && ndefRecords.length > 0){
                for (int i = 0; i < ndefRecords.length; i++){
                    NdefRecord records = ndefRecords[i];
                    if (records == null){
                        continue;
                    }
                    short tnf = records.getTnf();
                    byte[] type = records.getType();
                    byte[] id = NdefRecord.RTD_URI;

                    byte[] payload = records.getPayload();
                    if (payload == null || payload.length == 0){
                        continue;
                    }
                    // Every record's payload is decoded as UTF-8, including its leading byte. An
                    // empty payload is skipped above and never reaches payload[0].
                    result.append(new String(records.getPayload(), "UTF-8") + "\n");
                    L.d("扫描结果", "协议：" + payload[0] + "内容:" + new String(records.getPayload(), "UTF-8"));
                    ndefRecordStrings.add("类型:" + new String(records.getType(), "UTF-8") + "协议：" + payload[0] + "内容:" + new String(records.getPayload(), "UTF-8"));
                    String payloadText = new String(records.getPayload(), "UTF-8");
                    if (TextUtils.isEmpty(payloadText)){
                        continue;
                    }
                    //判断当前APP短连接
                    String localShortHttp = "demoapp_scan" + "://";
                    payloadText = payloadText.substring(1, payloadText.length());
                    //判断是否是打开当前APP
                    if (payloadText.equals(localShortHttp)){
                        canNavOtherAndCurrent = 1;
                        continue;
                    }

                    //判断是否跳转到当前APP
                    if (!payloadText.contains(localShortHttp + "nfc/")){
                        continue;
                    }
                    uri = payloadText.replace(localShortHttp + "nfc/", "");

                    if (TextUtils.isEmpty(uri))  continue;
                    // The first record that yields a non-empty link wins; later records are not
                    // examined.
                    break;
                }
            }
            if (!TextUtils.isEmpty(uri)){
                try {
                    uri = URLDecoder.decode(uri, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                //跳转
                onQRCodeRead(uri);
            } else {
                // With no routable link, the screen closes only if a bare scheme record was seen;
                // otherwise it stays open for another tag.
                if (canNavOtherAndCurrent == 1) {
                    finishView();
                }
            }
            Log.d("", "");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onQRCodeRead(final String text) {
        final String finalText = WorkSheetControlUtils.removeTextUEFF(text);
        // All routing happens inside a Runnable posted to the UI thread, so callers on any thread
        // can invoke this method.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String action = "";
                String type = "";
                String uid = "";

                Uri parseUri = Uri.parse(finalText);
                String[] params = StringUtil.getParams(parseUri);

                if (finalText != null) {
                    try {
                        // java.net.URL accepts only schemes it has a handler for, such as http and
                        // https; other text throws MalformedURLException, which is swallowed so
                        // the text falls through to the generic routing below.
                        String query = new URL(finalText).getQuery();
                        if (query != null && !query.equals("")) {
                            String[] mapper = query.split("&");
                            if (mapper != null && mapper.length > 0) {
                                for (int i = 0; i < mapper.length; i++) {
                                    if (mapper[i].startsWith("action")) {
                                        // The value is everything after the first '='; a pair with
                                        // no '=' makes indexOf return -1, so substring(0) keeps
                                        // the whole pair and "action" alone stays "action".
                                        action = mapper[i].substring(mapper[i].indexOf("=") + 1, mapper[i].length());
                                    } else if (mapper[i].startsWith("type")) {
                                        type = mapper[i].substring(mapper[i].indexOf("=") + 1, mapper[i].length());
                                    } else if (mapper[i].startsWith("uniqueId")) {
                                        uid = mapper[i].substring(mapper[i].indexOf("=") + 1, mapper[i].length());
                                    }
                                }

                                // Only action=configAttendance with type wifi or address
                                // short-circuits: the uniqueId value goes to the opened screen and
                                // this one finishes. Any other combination falls through.
                                if (action.equals("configAttendance")) {
                                    if (type.equals("wifi")) {
                                        Bundler.sendWifiActivity(uid).start(NFCReaderActivity.this);
                                        finish();
                                        return;

                                    } else if (type.equals("address")){
                                        Bundler.sendAddressActivity(uid, 1).start(NFCReaderActivity.this);
                                        finish();
                                        return;
                                    }
                                }
                            }
                        }
                    } catch (MalformedURLException e) {
                    }
                }

                // A non-null getParams result takes priority and opens the in-app browser.
                // Otherwise an http(s) link goes to the presenter to be resolved, and any other
                // text becomes a search keyword.
                if (params != null) {
                    openBrowser(finalText);
                }  else if (PatternUtils.patternCompile("http(s)?://([\\w-]+\\.)+[\\w-]+(/[\\w- ./?%&=]*)?.*", finalText)) {
                    mPresenter.getQrCodeEntity(finalText);
                }  else {
                    Bundler.searchActivity(0).mKeywords(finalText).start(NFCReaderActivity.this);
                }
            }
        });
    }

    private void openBrowser(String url) {
        // The page is flagged as opened from a scan, and the reader closes right after launching
        // it.
        Bundler.webViewActivity(url, getClass(), null).mFromScan(true).start(this);
        finishView();
    }

    @Override
    public void handleScanResult(String text, InvitationQrcodeEntity entity) {
        // Dispatches on entity.fromType: 0 contact, 1 group, 2 task, 4 company, 5 schedule, and
        // each of these finishes the screen and returns. A null entity or any other type, such as
        // 3, opens the text in the browser instead.
        hideLoading();
        if(entity != null) {
            if(entity.fromType == 0) {
                // A type-0 entity without a sourceId or creator account opens nothing and the
                // screen just finishes.
                if(!TextUtils.isEmpty(entity.sourceId) && entity.createAccount != null) {
                    Bundler.contactDetailActivity(entity.createAccount.contactId).start(this);
                }
                finish();
                return;
            } else if(entity.fromType == 1){
                Bundler.groupDetailActivity(entity.sourceId).start(this);
                finish();
                return;
            } else if(entity.fromType == 2) {
                //跳转到任务
                Bundler.newTaskDetailCheckListActivity(entity.sourceId).start(this);
                finish();
                return;
            } else if(entity.fromType == 4) {
                // Type 4 only asks the presenter for the company's settings, and
                // renderCompanySetting is the callback that opens the editor; nothing is requested
                // when mCompany is null.
                if(entity.mCompany != null)
                    mPresenter.getCompanySetting(entity.mCompany);
                finish();
                return;
            } else if(entity.fromType == 5) {
                Bundler.scheduleDetailActivity().scheduleId(entity.sourceId).start(this);
                finish();
                return;
            }
        }
        // MD链接 但不支持的类型 或者非MD的连接走统一页面
        openBrowser(text);
        finish();
    }

    @Override
    public void renderCompanySetting(CompanySetting companySetting, Company company) {
        // Opens the company card editor in mode 0 with the verification-code input shown; company
        // must be non-null because its code is read directly.
        Bundler.editCompanyCardActivity(0).companyCode(company.companyCode).showVerifyCodeInput(true).companySetting(companySetting).start(this);
    }

    /**
     * The camera and scan-result callbacks of the scanner view contract do nothing here, since
     * tags are read without a camera.
     */
    @Override
    public void onCameraNotFound() {

    }

    @Override
    public void onQRCodeNotFoundOnCamImage() {
    }

    @Override
    public void intoBtnScanResultActivity() {
    }

    @Override
    public void jumpToRowDetailActivity(WorkSheetShareIds worksheetShareEntity) {

    }
}

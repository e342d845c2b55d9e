/*
 * Lets the user choose between the in-app folder browser and the system file picker. The first
 * option asks for read-storage permission, then launches FileSelectActivity with the same
 * extension list, mClass and mId. The second opens the system selector with request code 100.
 * onActivityResult then turns the returned Uri into a path and posts a FileSelectResultEvent
 * itself. Both routes deliver the file through the event bus.
 */
package com.lorbedor.presentation.ui.file;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.util.intent.IntentUtils;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.system.DeviceUtil;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;

import rx.functions.Action1;

public class SelectFileWayActivity extends BaseActivityV2 {

    @BindView(R.id.tv_by_lorbedor)
    TextView mTvByLorbedor;

    @BindView(R.id.tv_by_system)
    TextView mTvBySystem;

    @Arg
    ArrayList<String> mExtensionList;

    @Arg
    Class mClass;

    @Arg
    String mId;

    /**
     * This must equal the code that onActivityResult checks, or results from the system picker are
     * ignored.
     */
    private static final int mRequestCode = 100;


    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_file_way;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        setTitle(R.string.file_choose);
        RxViewUtil.clicks(mTvByLorbedor).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showAction();
            }
        });
        RxViewUtil.clicks(mTvBySystem).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                IntentUtils.openSystemFileSeelector(SelectFileWayActivity.this, mRequestCode);
            }
        });
    }

    private void showAction() {
        requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Action1<Permission>() {
            @Override
            public void call(Permission permission) {
                if (permission.granted) {
                    // No OCR control is passed, so events from this route always have
                    // mIsOcrControl false. The extension list goes on as received, and null turns
                    // filtering off in the browser.
                    Bundler.fileSelectActivity(mExtensionList, mClass, mId).start(SelectFileWayActivity.this);
                    // finishView is called right after the launch.
                    finishView();
                } else {
                    // On denial the browser is not started, and this screen stays open.
                    DeviceUtil.showNoPermissionDialog(SelectFileWayActivity.this, getString(R.string.need_file_permission));
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or unrelated results skip the event, and this screen stays open.
        if (resultCode == Activity.RESULT_OK && requestCode == mRequestCode) {
            Uri uri = data.getData();//得到uri，后面就是将uri转化成file的过程。
            //使用工具类将uri转为文件的绝对路径
            MDEventBus.getBus().post(new FileSelectResultEvent(IntentUtils.getRealPathFromURI(this, uri), mClass, mId));
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}

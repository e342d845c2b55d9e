/*
 * Lets the user type an address for a schedule and sends it back through the event bus. The
 * requester's class and id arrive as launch extras, and
 * ScheduleSelectAddressActivityBundler.Parser.into writes them into mClass and mId. They are then
 * copied into the posted ScheduleLocationSelectEvent, so listeners can tell which request the
 * address answers. The only post happens from the confirm menu item.
 */
package com.lorbedor.presentation.ui.schedule;

import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import com.lorbedor.R;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.schedule.event.ScheduleLocationSelectEvent;

import in.workarounds.bundler.Bundler;

/**
 * Enter the address of a schedule. Confirming posts a ScheduleLocationSelectEvent addressed to
 * the requester (mClass, mId) and closes the page.
 */
public class ScheduleSelectAddressActivity extends BaseActivityV2 {

    /**
     * Package-private because ScheduleSelectAddressActivityBundler.Parser.into assigns it
     * directly; it stays null when the launcher sent no class.
     */
    Class mClass;

    String mId;

    private EditText mEtAddress;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_schedule_select_address;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        setTitle(R.string.schedule_address);
        mEtAddress = (EditText) findViewById(R.id.et_schedule_address);
    }

    @Override
    protected void initData() {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_schedule_select_address, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_schedule_address_confirm) {
            // The text is trimmed, so an address of only spaces counts as empty; a null Editable
            // also counts as empty.
            String address = mEtAddress.getText() == null ? "" : mEtAddress.getText().toString().trim();
            // Empty input shows a message and returns true, so the event is consumed, nothing is
            // posted and the page stays open.
            if (TextUtils.isEmpty(address)) {
                showMsg(R.string.schedule_address_empty);
                return true;
            }
            ScheduleLocationSelectEvent event = new ScheduleLocationSelectEvent();
            // mClass and mId are sent as they stand, and are null if the launcher supplied none.
            event.mClass = mClass;
            event.id = mId;
            event.address = address;
            MDEventBus.getBus().post(event);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

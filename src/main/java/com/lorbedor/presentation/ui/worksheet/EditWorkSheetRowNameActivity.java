/*
 * Shows a single text field for editing a worksheet row's name and sends the result over the event
 * bus. The old name arrives as an intent extra and is shown with the cursor at its end and the
 * keyboard open. On save, the trimmed text must be between one and six characters long; if it is,
 * an EventEditWorkSheetRowName is posted and the screen closes, otherwise a tip is shown and the
 * screen stays open.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.event.EventEditWorkSheetRowName;

import in.workarounds.bundler.Bundler;

public class EditWorkSheetRowNameActivity extends BaseActivityV2 {
    EditText mEtWorkSheetRowName;

    /**
     * Filled from the intent by EditWorkSheetRowNameActivityBundler.Parser.into, and only when its
     * key is present.
     */
    String mOldName;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_worksheet_row_name;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void setView() {
        setTitle(R.string.edit_worksheet_row_name);
        mEtWorkSheetRowName.setText(mOldName);
        mEtWorkSheetRowName.requestFocus();
        // Puts the cursor after the last character so typing appends to the old name.
        mEtWorkSheetRowName.setSelection(mEtWorkSheetRowName.getText().length());
        KeyBoardUtils.showKeyboard(mEtWorkSheetRowName);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        mToolbar.getContext().setTheme(R.style.ToolBarBlueTheme);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        // Removes the icon from the first item, which here is the inflated save item.
        menu.getItem(0).setIcon(null);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_save) {
            // Counts the trimmed text, so "  abc " has length 3 and passes, while whitespace only
            // or seven or more characters fail.
            if (mEtWorkSheetRowName.getText().toString().trim().length() > 0 && mEtWorkSheetRowName.getText().toString().trim().length() <= 6) {
                // The trimmed name is posted, not the raw field text.
                MDEventBus.getBus().post(new EventEditWorkSheetRowName(mEtWorkSheetRowName.getText().toString().trim()));
                finishView();
            } else {
                showMsg(R.string.edit_work_row_entityname_tips);
                // Returning true handles the click here, so super is not called and the screen
                // stays open.
                return true;
            }

        }
        return super.onOptionsItemSelected(item);
    }
}

/*
 * Screen for renaming a worksheet button. The old name arrives in mOldName and is shown in the
 * text field with the cursor at its end and the keyboard raised. The save menu item posts the
 * trimmed new name on MDEventBus as EventEditWorkSheetBtnName and closes the screen, but only when
 * the name is 1 to 6 characters long.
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

import in.workarounds.bundler.Bundler;

public class EditWorkSheetBtnNameActivity extends BaseActivityV2 {
    /**
     * Package-private so that EditWorkSheetBtnNameActivityBundler.Parser.into, in this package,
     * can assign it.
     */
    String mOldName;

    /**
     * Assigned by the matching ViewBinder from R.id.et_work_sheet_btn_name.
     */
    EditText mEtWorkSheetBtnName;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_worksheet_btn_name;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        setTitle(R.string.edit_worksheet_btn_name);
        mEtWorkSheetBtnName.setText(mOldName);
        mEtWorkSheetBtnName.requestFocus();
        // Places the cursor after the last character of the old name.
        mEtWorkSheetBtnName.setSelection(mOldName.length());
        KeyBoardUtils.showKeyboard(mEtWorkSheetBtnName);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter; all of this screen's logic stays in the activity.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        mToolbar.getContext().setTheme(R.style.ToolBarBlueTheme);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);

        // Clears the icon of the first item of the inflated save menu.
        menu.getItem(0).setIcon(null);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_save) {
            // The trimmed length must be between 1 and 6 inclusive. "  Done  " trims to 4
            // characters and is posted, while "Confirmed" (9) or an all-space entry shows
            // edit_work_btn_row_tips.
            if (mEtWorkSheetBtnName.getText().toString().trim().length() > 0 && mEtWorkSheetBtnName.getText().toString().trim().length() <= 6){
                MDEventBus.getBus().post(new EventEditWorkSheetBtnName(mEtWorkSheetBtnName.getText().toString().trim()));
                finishView();
            }else{
                showMsg(R.string.edit_work_btn_row_tips);
                // Returning true consumes the click, so the screen stays open for another try.
                return true;
            }
        }
        // A valid save also reaches this call, after finishView.
        return super.onOptionsItemSelected(item);
    }


}

/*
 * Screen for editing a description. pageType picks the title and hint: 0 for a worksheet and 1 for
 * a custom page, while any other value keeps the defaults. The old text from mOldDesc is shown
 * with the cursor at its end, and the keyboard is raised a moment later. Saving posts the trimmed
 * text on MDEventBus as EventEditWorkSheetDesc and closes the screen.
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
import com.lorbedor.presentation.ui.worksheet.event.EventEditWorkSheetDesc;

import in.workarounds.bundler.Bundler;

public class EditWorkSheetDescActivity extends BaseActivityV2 {
    /**
     * Both fields are package-private so that code in this package can assign them before setView
     * reads them.
     */
    String mOldDesc;
    int pageType;

    EditText mEtWorkSheetDesc;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_worksheet_desc;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        // Only 0 and 1 are handled; any other value leaves the title and hint as they are.
        switch (pageType){
            case 0:
                setTitle(R.string.edit_worksheet_desc);
                mEtWorkSheetDesc.setHint(R.string.work_sheet_desc);
                break;
            case 1:
                setTitle(R.string.edit_custom_page_desc);
                mEtWorkSheetDesc.setHint(R.string.custom_page_desc);
                break;
        }
        mEtWorkSheetDesc.setText(mOldDesc);
        mEtWorkSheetDesc.requestFocus();
        mEtWorkSheetDesc.setSelection(mOldDesc.length());
        // The keyboard request runs from the field's message queue 100 ms after focus is
        // requested, not in the same pass.
        mEtWorkSheetDesc.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyBoardUtils.showKeyboard(mEtWorkSheetDesc);
            }
        }, 100);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected IPresenter bindPresenter() {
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
            // There is no length check here, unlike on the button-name screen, so empty or
            // whitespace-only input is posted as an empty string.
            MDEventBus.getBus().post(new EventEditWorkSheetDesc(mEtWorkSheetDesc.getText().toString().trim()));
            finishView();
        }
        return super.onOptionsItemSelected(item);
    }


}

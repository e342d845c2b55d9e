/*
 * Shows a text passed in as copyText, lets the user switch to an editable copy of it, and hands
 * the edited text to AppUtil.copy. The text arrives through ChatTextCopyEditActivityBundler's
 * Parser. setView fills both the read-only view and the edit field, and the two menu items drive
 * the switch and the copy.
 */
package com.lorbedor.presentation.ui.chat;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;

public class ChatTextCopyEditActivity extends BaseActivityV2 {

    /**
     * Filled from the launch arguments; copyText must be non-null by the time setView runs, since
     * its length sets the cursor.
     */
    Class mClass;
    String mId;
    String copyText;

    @BindView(R.id.edit)
    EditText mEdit;

    @BindView(R.id.tv_value)
    TextView mTvValue;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_text_copy_edit;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setView() {
        mTvValue.setText(copyText);
        mEdit.setText(copyText);
        // Puts the cursor after the last character.
        mEdit.setSelection(copyText.length());
        setTitle(getString(R.string.edit_text));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_rich_editor, menu);
        // Titles are set by menu position, replacing those from the inflated menu.
        menu.getItem(0).setTitle(getString(R.string.edit));
        menu.getItem(1).setTitle(getString(R.string.copy_all));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This item passes whatever is in the edit field to AppUtil.copy, even while the field is
        // hidden, then hides the keyboard and closes the screen.
        if (item.getItemId() == R.id.menu_rich_editor_edit) {
            AppUtil.copy(mEdit.getText().toString());
            util().toastor().showToast(R.string.copy_success);
            hideKeyboard();
            finish();
            return true;
        } else if (item.getItemId() == R.id.menu_rich_editor_finish) {
            // The switch happens once; later taps only return true.
            if (mEdit.getVisibility() != View.VISIBLE) {
                mEdit.setVisibility(View.VISIBLE);
                mTvValue.setVisibility(View.GONE);
                showMsg(R.string.copy_edit_hint);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void hideKeyboard() {
        KeyBoardUtils.hideKeyboard(mEdit);
    }

    @Override
    public void onBackPressed() {
        hideKeyboard();
        super.onBackPressed();
    }
}

package com.lorbedor.presentation.ui.other;

import android.view.Menu;
import android.view.MenuItem;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.other.component.DaggerOtherComponent;
import com.lorbedor.presentation.ui.other.presenter.IRichTextPresenter;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

/**
 * The rich-text description editor of tasks, projects and worksheet fields: the preview and editor
 * of RichEditorActivity, opened straight in edit mode when mIntoEditMode is set and editing is
 * allowed.
 */
public class RichTextEditorActivity extends RichEditorActivity {

    @Inject
    IRichTextPresenter mPresenter;

    boolean mIntoEditMode;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerOtherComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean shown = super.onCreateOptionsMenu(menu);
        if (mCanEdit && mIntoEditMode) {
            MenuItem editItem = menu.findItem(R.id.menu_rich_editor_edit);
            if (editItem != null && editItem.isVisible()) {
                onOptionsItemSelected(editItem);
            }
        }
        return shown;
    }
}

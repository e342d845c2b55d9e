/*
 * Shows one task comment's text in an EditText, lets the user make it editable or copy all of it,
 * and keeps the current text in mContent. initInjector builds the task component to inject the
 * presenter, then fills fields from the launch extras. setView wires the edit and copy buttons to
 * the presenter and mirrors every text change into mContent, and initData hands control to the
 * presenter. setData and setEditable are the view-interface entry points through which the text is
 * shown and editing is toggled.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.presenter.ITaskCommentEditPresenter;
import com.lorbedor.presentation.ui.task.view.ITaskCommentEditView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.assist.Toastor;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import rx.functions.Action1;

public class TaskCommentEditActivity extends BaseActivityV2 implements ITaskCommentEditView {

    @Inject
    ITaskCommentEditPresenter mPresenter;

    EditText mEtContent;

    RelativeLayout mRlBottom;

    TextView mBtnEdit;

    TextView mBtnCopyAll;

    /**
     * TaskCommentEditActivityBundler's Parser writes the m_content extra here; the TextWatcher
     * overwrites it on every change, and copyAll sends it to the presenter.
     */
    String mContent;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_comment_edit;
    }

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Fills fields such as mContent from the launching intent's extras.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.edit_text);
        RxViewUtil.clicks(mBtnEdit).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.setEditable(true);
            }
        });

        RxViewUtil.clicks(mBtnCopyAll).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Passes mContent rather than reading the EditText, which works because the
                // TextWatcher below keeps the two equal after each edit.
                mPresenter.copyAll(mContent);
            }
        });

        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Also runs for the setText in setData, so mContent stays equal to the text on
                // screen.
                mContent = s.toString();
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.initData();
    }

    @Override
    public void setEditable(boolean editable) {
        // setFocusable(true) alone does not allow focus in touch mode, so the second call is what
        // lets a tap put the cursor in the field.
        mEtContent.setFocusable(editable);
        mEtContent.setFocusableInTouchMode(editable);
        if (editable) {
            mEtContent.requestFocus();
            // Puts the cursor after the last character, for example at 12 for a 12-character
            // comment, so typing appends.
            mEtContent.setSelection(mEtContent.getText().length());
            Toastor.showToast(this, R.string.select_copy_worn);
        }
    }

    @Override
    public void setData() {
        mEtContent.setText(mContent);
        // length() is that of the text just set, so the cursor lands at the end; a null or empty
        // mContent gives position 0.
        mEtContent.setSelection(mEtContent.length());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The four view fields stay null until this bind returns.
        ButterKnife.bind(this);
    }
}

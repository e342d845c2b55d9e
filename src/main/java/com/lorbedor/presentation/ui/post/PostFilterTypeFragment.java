/*
 * Shows a post-type filter with six checkboxes, each tied to a fixed numeric type code. Tapping a
 * box passes its code to selectPostType, which stores it via the inherited setPostType. It then
 * re-syncs the boxes so that only the box matching the stored type is checked, and returns with
 * goBack. initCheckBoxes reads the stored type from mPostFilterListener, and it also runs from
 * initData to restore the selection.
 */
package com.lorbedor.presentation.ui.post;

import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.post.view.IPostFilterTypeView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import rx.functions.Action1;

public class PostFilterTypeFragment extends BasePostFilterFragment implements IPostFilterTypeView {
    /**
     * Package-private so the generated ViewBinder in the same package can assign and clear them.
     */
    FrameLayout mFlHeader;
    CheckBox mChbTypeVote;
    CheckBox mChbTypeDocument;
    CheckBox mChbTypePicture;
    CheckBox mChbTypeLink;
    CheckBox mChbTypeQuestion;
    CheckBox mChbTypeVideo;
    ImageView mIvBack;

    /**
     * Built in setView from the bound checkboxes; initCheckBoxes iterates it, so setView must run
     * before initData or the loop meets a null array.
     */
    private CheckBox[] mPostTypeCheckBoxes;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        mPostTypeCheckBoxes = new CheckBox[]{mChbTypeVote, mChbTypeDocument, mChbTypePicture, mChbTypeLink,
                mChbTypeQuestion, mChbTypeVideo};

        RxViewUtil.clicks(mChbTypeVote).compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The codes passed here must match the cases in initCheckBoxes: vote 7,
                        // document 3, picture 2, link 1, question 4, video 8.
                        selectPostType(7);
                    }
                });
        RxViewUtil.clicks(mChbTypeDocument).compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        selectPostType(3);
                    }
                });
        RxViewUtil.clicks(mChbTypePicture).compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        selectPostType(2);
                    }
                });
        RxViewUtil.clicks(mChbTypeLink).compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        selectPostType(1);
                    }
                });
        RxViewUtil.clicks(mChbTypeQuestion).compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        selectPostType(4);
                    }
                });
        RxViewUtil.clicks(mChbTypeVideo).compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        selectPostType(8);
                    }
                });
        RxViewUtil.clicks(mIvBack).compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        goBack();
                    }
                });
    }

    @Override
    protected void initData() {
        initCheckBoxes();
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter: the selected type goes straight through setPostType and
        // mPostFilterListener.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_post_filter_type;
    }

    @Override
    public void initCheckBoxes() {
        // Without a listener there is no stored type, and the boxes keep whatever state they have.
        if (null == mPostFilterListener) {
            return;
        }
        CheckBox checkBox = null;
        // Code 0, or any code without a case (for example 5), leaves checkBox null, so the loop
        // below unchecks every box.
        switch (mPostFilterListener.getType()) {
            case 0:
                break;
            case 1:
                checkBox = mChbTypeLink;
                break;
            case 2:
                checkBox = mChbTypePicture;
                break;
            case 3:
                checkBox = mChbTypeDocument;
                break;
            case 4:
                checkBox = mChbTypeQuestion;
                break;
            case 7:
                checkBox = mChbTypeVote;
                break;
            case 8:
                checkBox = mChbTypeVideo;
                break;
        }

        for (CheckBox box : mPostTypeCheckBoxes) {
            // equals(null) is false, so at most one box ends up checked. This also overrides the
            // toggle made by the click itself: tapping an already checked box unchecks it, and
            // this loop checks it again.
            if (box.equals(checkBox)) {
                box.setChecked(true);
            } else {
                box.setChecked(false);
            }
        }
    }

    @Override
    public void selectPostType(int type) {
        // Store first so that initCheckBoxes reads the new type when it redraws the boxes; goBack
        // then leaves the screen.
        setPostType(type);
        initCheckBoxes();
        goBack();
    }
}

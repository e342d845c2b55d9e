/*
 * Edits the attachment settings of one worksheet template control: input type, mobile-only input,
 * the photo-disabled flag, new-first or old-first ordering, and two options stored in the row
 * advance setting. Bundler injects the control from the fragment arguments in initInjector.
 * setView hides base rows that do not apply, copies the control's values into the widgets, and
 * attaches listeners that write each change straight back into that same object. An input-type
 * change is applied when an EventSelectWorkSheetInputType for the same control arrives on the
 * event bus, which is registered in initInjector and unregistered in onDestroyView.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowAdvanceSetting;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectWorkSheetInputType;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsCheckBox;

import in.workarounds.bundler.Bundler;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class WorksheetAttachmentFiledFragment extends BaseFiledFragment {

    Class mClass;
    String mId;

    /**
     * Every listener below reads and mutates this object in place, and getTemplateControl returns
     * the same object, so edits need no separate save step here.
     */
    WorksheetTemplateControl mTemplateControl;

    View mDivider;
    LinearLayout mLlNotAllowSame;
    LinearLayout mLlSelectRadioDropType;

    DrawableBoundsCheckBox mDbNewFirst;
    DrawableBoundsCheckBox mDbOldFirst;
    TextView mTvInputType;
    RelativeLayout mSelectInputType;
    SwitchButton mSbOnlyMobileInput;
    RelativeLayout mRlOnlyMobileInput;
    SwitchButton mSbDisableGally;
    RelativeLayout mRlDisableGally;
    ImageView mIvQrCode;

    SwitchButton mSbInputBeforeShow;
    RelativeLayout mRlInputBeforeShow;
    SwitchButton mSbInputMustSubmit;
    RelativeLayout mRlInputMustSubmit;

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @Override
    protected void initInjector() {
        // Fills mClass, mId and mTemplateControl from the arguments bundle for each key that is
        // present; the bus registration is undone in onDestroyView.
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_attachment_filed_detail;
    }

    @Override
    protected void setView() {
        super.setView();
        // Hides base rows that this field does not show.
        mLlValue.setVisibility(View.GONE);
        mDivider.setVisibility(View.GONE);
        mLlSelectRadioDropType.setVisibility(View.GONE);
        mTvValuePreview.setBackground(null);
        mTvValuePreview.setPadding(0, DisplayUtil.dp2Px(4.0F), 0, DisplayUtil.dp2Px(4.0F));
        if (mRlTitleFiled != null)
            mRlTitleFiled.setVisibility(View.GONE);
        mLlNotAllowSame.setVisibility(View.GONE);
        refreshInputBeforeShow();
        if (mTemplateControl != null) {
            // An unset ordering (0) is stored as 1. For example, 0 becomes 1, then new-first is
            // checked and old-first unchecked. Values other than 1 or 2 leave both boxes as they
            // were.
            if (mTemplateControl.mEnumDefault == 0) {
                mTemplateControl.mEnumDefault = 1;
            }
            if (mTemplateControl.mEnumDefault == 1) {
                mDbNewFirst.setChecked(true);
                mDbOldFirst.setChecked(false);
            } else if (mTemplateControl.mEnumDefault == 2) {
                mDbNewFirst.setChecked(false);
                mDbOldFirst.setChecked(true);
            }
            refreshInputType();
            mTemplateControl.parseAttachmentStrDefault();
            // The switches are set before any listener is attached, so this initial sync does not
            // write back into the control.
            mSbOnlyMobileInput.setChecked(mTemplateControl.attachmentOnlyMobile);
            mSbDisableGally.setChecked(mTemplateControl.attachmentPhotoDisabled);
            // Repeated now that attachmentOnlyMobile has been synced, so the two option rows match
            // it.
            refreshInputBeforeShow();
        }

        // Creates the row advance setting on first use, then stores the switch state as "1" or "0"
        // in getinput; the next listener does the same for getsave.
        mSbInputBeforeShow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mTemplateControl.mWorkSheetRowAdvanceSetting == null) {
                    mTemplateControl.mWorkSheetRowAdvanceSetting = new WorkSheetRowAdvanceSetting();
                }
                mTemplateControl.mWorkSheetRowAdvanceSetting.getinput = isChecked ? "1" : "0";
            }
        });

        mSbInputMustSubmit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mTemplateControl.mWorkSheetRowAdvanceSetting == null) {
                    mTemplateControl.mWorkSheetRowAdvanceSetting = new WorkSheetRowAdvanceSetting();
                }
                mTemplateControl.mWorkSheetRowAdvanceSetting.getsave = isChecked ? "1" : "0";
            }
        });

        mSbDisableGally.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mTemplateControl.textScanPhotoDisabled = isChecked;
                refreshStrDefault();
            }
        });

        // The two checkboxes act as a radio pair: a click sets mEnumDefault to 1 for new-first or
        // 2 for old-first and unchecks the other box.
        RxViewUtil.clicks(mDbNewFirst).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mTemplateControl.mEnumDefault = 1;
                mDbNewFirst.setChecked(true);
                mDbOldFirst.setChecked(false);
            }
        });

        RxViewUtil.clicks(mDbOldFirst).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mTemplateControl.mEnumDefault = 2;
                mDbOldFirst.setChecked(true);
                mDbNewFirst.setChecked(false);
            }
        });

        // Mobile-only on shows the QR image and the two option rows, and off hides them.
        // strDefault is rebuilt, so with the photo flag on and mobile-only on it becomes "11".
        mSbOnlyMobileInput.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mTemplateControl.attachmentOnlyMobile = isChecked;
                mIvQrCode.setVisibility(mTemplateControl.attachmentOnlyMobile ? View.VISIBLE : View.GONE);
                refreshPreviewValue();
                refreshStrDefault();
                refreshInputBeforeShow();
            }
        });
        // Stores the photo-disabled flag and rebuilds strDefault so that its first character
        // follows the switch.
        mSbDisableGally.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mTemplateControl.attachmentPhotoDisabled = isChecked;
                refreshStrDefault();
            }
        });

        // Hands the control to the input-type activity; this fragment's label changes only when
        // onEventSelectWorkSheetInputType receives an event.
        RxViewUtil.clicks(mSelectInputType).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.setWorkSheetAttachmentInputTypeActivity(mTemplateControl)
                        .start(WorksheetAttachmentFiledFragment.this.getActivity());
            }
        });
    }

    /**
     * The two option rows show only while mobile-only is on, and their switches are then synced
     * from needAddScanInput and needMustSubmit. When it is off, the rows are hidden but their
     * stored values are left unchanged.
     */
    private void refreshInputBeforeShow() {
        if (mTemplateControl.attachmentOnlyMobile) {
            mRlInputBeforeShow.setVisibility(View.VISIBLE);
            mRlInputMustSubmit.setVisibility(View.VISIBLE);
            mSbInputBeforeShow.setChecked(mTemplateControl.needAddScanInput());
            mSbInputMustSubmit.setChecked(mTemplateControl.needMustSubmit());
        } else {
            mRlInputBeforeShow.setVisibility(View.GONE);
            mRlInputMustSubmit.setVisibility(View.GONE);
        }
    }

    // Two flag characters: photo-gallery disabled, then mobile-only input.
    private void refreshStrDefault() {
        // For example, photo disabled with mobile-only off gives "10", and both off gives "00".
        StringBuffer b = new StringBuffer();
        b.append(mTemplateControl.attachmentPhotoDisabled ? "1" : "0");
        b.append(mTemplateControl.attachmentOnlyMobile ? "1" : "0");
        mTemplateControl.strDefault = b.toString();
    }

    private void refreshInputType() {
        // Values 1 to 3 pick a label and show the mobile-only and photo rows, so 2 shows the video
        // label with both rows visible. 0 shows the no-limit label and hides both rows. Any other
        // value changes nothing.
        switch (mTemplateControl.mEnumDefault2) {
            case 1:
            case 2:
            case 3:
                switch (mTemplateControl.mEnumDefault2) {
                    case 1:
                        mTvInputType.setText(R.string.worksheet_take_photo);
                        break;
                    case 2:
                        mTvInputType.setText(R.string.worksheet_record_video);
                        break;
                    case 3:
                        mTvInputType.setText(R.string.worksheet_video_or_photo);
                        break;
                }
                mRlOnlyMobileInput.setVisibility(View.VISIBLE);
                mRlDisableGally.setVisibility(View.VISIBLE);
                break;
            case 0:
                mTvInputType.setText(R.string.not_limit);
                mRlOnlyMobileInput.setVisibility(View.GONE);
                mRlDisableGally.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter; settings are edited directly on mTemplateControl.
        return null;
    }

    @Override
    protected void initData() {
        super.initData();
        mTvFiledTextValue.setText("+ " + getString(R.string.task_add_file));
    }

    @Override
    public String getDefaultFiledTitle() {
        return getString(R.string.attachment);
    }

    @Override
    public String getDefaultFiledValue() {
        return "";
    }

    @Override
    public WorksheetTemplateControl getTemplateControl() {
        return mTemplateControl;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after super.onCreateView means the root view already exists; the unbinder is
        // kept for onDestroyView.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Fields are nulled first, then the bus registration from initInjector is removed so
        // onEventSelectWorkSheetInputType stops running.
        unbinder.unbind();
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void onEventSelectWorkSheetInputType(EventSelectWorkSheetInputType event) {
        // Events are matched by mControlId, so selections for other controls are ignored; only
        // mEnumDefault2 is copied before the label and rows are refreshed.
        if (event.mControl != null && event.mControl.mControlId.equals(mTemplateControl.mControlId)) {
            mTemplateControl.mEnumDefault2 = event.mControl.mEnumDefault2;
            refreshInputType();
        }
    }
}

/*
 * Shows a bottom sheet where the user picks a Gantt display mode (0 day, 1 week, 2 month), whether
 * weekends are shown, and a grade from 1 to 6, then posts the choice on the event bus. buildDialog
 * inflates the layout, fixes the sheet height and wires listeners that keep mShowMode,
 * mShowWeekend and mShowGrade in step with the widgets. initData then pushes the starting values
 * into the widgets, so it must run after buildDialog. Confirm copies the three fields into an
 * EventProjectGanttMode and dismisses; cancel only dismisses, so unconfirmed changes are lost.
 */
package com.lorbedor.presentation.ui.task;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.task.event.EventProjectGanttMode;
import com.lorbedor.presentation.ui.task.view.customView.TaskSelectBarView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.ArrayList;

import rx.functions.Action1;

public class ProjectGanttBottomViewDialog extends BottomSheetDialog{

    RadioButton mRbShowByDay;
    RadioButton mRbShowByWeek;
    RadioButton mRbShowByMonth;
    RadioGroup mRgShowMode;
    SwitchButton mSwShowWeekend;
    TextView mTvOneGrade;
    TextView mTvTwoGrade;
    TextView mTvThreeGrade;
    TextView mTvFourGrade;
    TextView mTvFiveGrade;
    TextView mTvAllGrade;
    TaskSelectBarView mMyGradeSelectView;
    Button mBtnCancel;
    Button mBtnConfirm;
    LinearLayout mLlByDay;
    LinearLayout mLlByWeek;
    LinearLayout mLlByMonth;


    /**
     * Order matters: index i holds the label for slider progress i and for grade i + 1, with the
     * last entry standing for the all-grades choice.
     */
    private ArrayList<TextView> mGradeViewlist = new ArrayList<>();
    /**
     * 0 means by day, 1 by week and 2 by month, matching the radio buttons in initData and the
     * group listener.
     */
    private int mShowMode = 0;
    private boolean mShowWeekend = false;
    /**
     * One-based grade; the slider works zero-based, so grade 1 is progress 0.
     */
    private int mShowGrade = 1;
    private Context mContext;

    /**
     * Only builds the widgets and does not call initData, so the widgets keep their layout
     * defaults while the fields keep mode 0, weekends off and grade 1 until the user changes
     * something.
     */
    public ProjectGanttBottomViewDialog(Context context) {
        super(context);
        mContext = context;
        buildDialog();
    }

    public ProjectGanttBottomViewDialog(Context context, int showMode, boolean showWeekend, int showGrade) {
        super(context);
        mContext = context;
        mShowMode = showMode;
        mShowWeekend = showWeekend;
        mShowGrade = showGrade;
        buildDialog();
        initData();
    }

    /**
     * A mode outside 0 to 2 leaves the radio buttons as the layout set them.
     */
    private void initData() {
        switch (mShowMode) {
            case 0:
                mRbShowByDay.setChecked(true);
                mRbShowByWeek.setChecked(false);
                mRbShowByMonth.setChecked(false);
                break;
            case 1:
                mRbShowByDay.setChecked(false);
                mRbShowByWeek.setChecked(true);
                mRbShowByMonth.setChecked(false);
                break;
            case 2:
                mRbShowByDay.setChecked(false);
                mRbShowByWeek.setChecked(false);
                mRbShowByMonth.setChecked(true);
                break;
        }
        // The switch stores the inverse of mShowWeekend: checked means weekends are hidden, and
        // the listener in buildDialog flips it back the same way.
        mSwShowWeekend.setChecked(!mShowWeekend);
        updateGradeView();
        // Converts the one-based grade to slider progress, e.g. grade 3 becomes progress 2, the
        // same index updateGradeView highlights.
        mMyGradeSelectView.setProgress(mShowGrade - 1);
    }

    private void buildDialog() {
        View view = getLayoutInflater().inflate(R.layout.bottom_dialog_project_gantt, null);
        mRbShowByDay = view.findViewById(R.id.rb_show_by_day);
        mRbShowByWeek = view.findViewById(R.id.rb_show_by_week);
        mRbShowByMonth = view.findViewById(R.id.rb_show_by_month);
        mRbShowByMonth = view.findViewById(R.id.rb_show_by_month);
        mRgShowMode = view.findViewById(R.id.rg_show_mode);
        mSwShowWeekend = view.findViewById(R.id.sw_show_weekend);
        mTvOneGrade = view.findViewById(R.id.tv_one_grade);
        mTvTwoGrade = view.findViewById(R.id.tv_two_grade);
        mTvThreeGrade = view.findViewById(R.id.tv_three_grade);
        mTvFourGrade = view.findViewById(R.id.tv_four_grade);
        mTvFiveGrade = view.findViewById(R.id.tv_five_grade);
        mTvAllGrade = view.findViewById(R.id.tv_all_grade);
        mMyGradeSelectView = view.findViewById(R.id.my_grade_select_view);
        mBtnCancel = view.findViewById(R.id.btn_cancel);
        mBtnConfirm = view.findViewById(R.id.btn_confirm);
        mLlByDay = view.findViewById(R.id.ll_by_day);
        mLlByWeek = view.findViewById(R.id.ll_by_week);
        mLlByMonth = view.findViewById(R.id.ll_by_month);

        mGradeViewlist.add(mTvOneGrade);
        mGradeViewlist.add(mTvTwoGrade);
        mGradeViewlist.add(mTvThreeGrade);
        mGradeViewlist.add(mTvFourGrade);
        mGradeViewlist.add(mTvFiveGrade);
        mGradeViewlist.add(mTvAllGrade);

        setContentView(view);

        setCanceledOnTouchOutside(true);

        // The parent exists only after setContentView has placed the view inside the sheet
        // container, and BottomSheetBehavior.from needs that container's layout params.
        View parent = (View) view.getParent();
        final BottomSheetBehavior<?> behavior = BottomSheetBehavior.from(parent);
        // A measure spec of 0 is unspecified with no size limit, so the measured height is the
        // content's natural height, used as peek height so the sheet opens with the whole content
        // visible.
        view.measure(0, 0);
        int height = view.getMeasuredHeight();
        behavior.setPeekHeight(height);

        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
        layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        parent.setLayoutParams(layoutParams);

        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Resets the sheet to its collapsed (peek) state on dismiss, so a later show
                // starts from the peek height.
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });

        // Taps on a whole row check its radio button through the group, which triggers the group
        // listener below and updates mShowMode.
        RxViewUtil.clicks(mLlByDay).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mRgShowMode.check(R.id.rb_show_by_day);
            }
        });
        RxViewUtil.clicks(mLlByWeek).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mRgShowMode.check(R.id.rb_show_by_week);
            }
        });
        RxViewUtil.clicks(mLlByMonth).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mRgShowMode.check(R.id.rb_show_by_month);
            }
        });

        // Besides storing the mode, the two other buttons are unchecked by hand so only one stays
        // checked; an unknown id leaves mShowMode unchanged.
        mRgShowMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_show_by_day:
                        mShowMode = 0;
                        mRbShowByWeek.setChecked(false);
                        mRbShowByMonth.setChecked(false);
                        break;
                    case R.id.rb_show_by_week:
                        mShowMode = 1;
                        mRbShowByDay.setChecked(false);
                        mRbShowByMonth.setChecked(false);
                        break;
                    case R.id.rb_show_by_month:
                        mShowMode = 2;
                        mRbShowByWeek.setChecked(false);
                        mRbShowByDay.setChecked(false);
                        break;
                }
            }
        });

        mSwShowWeekend.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Inverted like in initData: turning the switch on sets mShowWeekend to false.
                mShowWeekend = !isChecked;
            }
        });

        mMyGradeSelectView.setOnProgressChangeListener(new TaskSelectBarView.onProgressChangeListener() {
            @Override
            public void onProgressChange(int progress) {
                // Progress 0 to 5 becomes grade 1 to 6 before the labels are recolored.
                mShowGrade = progress + 1;
                updateGradeView();
            }

            @Override
            public void onDragEnd(int completeness) {

            }
        });

        RxViewUtil.clicks(mBtnCancel).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                dismiss();
            }
        });

        // The event carries whatever the fields hold at tap time, including initial values the
        // user never touched.
        RxViewUtil.clicks(mBtnConfirm).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                EventProjectGanttMode eventProjectGanttMode = new EventProjectGanttMode();
                eventProjectGanttMode.showGrade = mShowGrade;
                eventProjectGanttMode.showMode = mShowMode;
                eventProjectGanttMode.isShowWeekend = mShowWeekend;
                MDEventBus.getBus().post(eventProjectGanttMode);
                dismiss();
            }
        });

    }

    /**
     * Colors the label at index mShowGrade - 1 blue and every other label in the main text color;
     * a grade outside 1 to 6 leaves no label highlighted.
     */
    private void updateGradeView() {
        for (int i = 0; i < mGradeViewlist.size(); i++) {
            if (i == mShowGrade - 1) {
                mGradeViewlist.get(i).setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
            } else {
                mGradeViewlist.get(i).setTextColor(ResUtil.getColorRes(R.color.text_main));
            }
        }
    }

}

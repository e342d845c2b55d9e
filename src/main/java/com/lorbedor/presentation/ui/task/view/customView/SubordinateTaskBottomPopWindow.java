/*
 * The constructor picks the starting company and builds the scale radio row, the weekend check
 * box, an optional company list and a confirm button. Inner listeners keep the current choices in
 * fields. Nothing is sent until confirm, which copies those fields into a single event, posts it
 * on MDEventBus and closes the sheet. Closing the sheet any other way posts nothing.
 */
package com.lorbedor.presentation.ui.task.view.customView;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.task.event.EventProjectGanttMode;
import com.lorbedor.presentation.util.view.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Display settings of the subordinates' Gantt chart: scale (day, week, month), whether weekends
 * show, and whose company's subordinates are charted. Confirm posts an EventProjectGanttMode with
 * the chosen company (the current one if none was picked); the level setting is passed through
 * unchanged.
 */
public class SubordinateTaskBottomPopWindow {

    private final BottomSheetDialog mDialog;
    private int mShowMode;
    private boolean mShowWeekend;
    private final int mShowGrade;
    /**
     * This holds either an element of the list passed in or the placeholder built in the
     * constructor. Confirm sends it as it is.
     */
    private Company mSelectedCompany;

    public SubordinateTaskBottomPopWindow(Context context, int showMode, boolean showWeekend, int showGrade,
                                          String companyId, List<Company> companies) {
        mShowMode = showMode;
        mShowWeekend = showWeekend;
        mShowGrade = showGrade;
        // A null list is treated as empty. In that case the company section is left out and only
        // the placeholder below can be sent.
        final List<Company> companyList = companies == null ? new ArrayList<Company>() : companies;
        // The loop does not stop at a match, so when ids are duplicated the last matching company
        // wins.
        for (Company company : companyList) {
            if (TextUtils.equals(company.companyId, companyId)) {
                mSelectedCompany = company;
            }
        }
        // When no listed company has the id, a new Company carrying only that id becomes the
        // selection.
        if (mSelectedCompany == null) {
            mSelectedCompany = new Company();
            mSelectedCompany.companyId = companyId;
        }
        mDialog = new BottomSheetDialog(context);
        int padding = DisplayUtil.dp2Px(16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        final int[] modeTexts = {R.string.gantt_show_by_day, R.string.gantt_show_by_week, R.string.gantt_show_by_month};
        RadioGroup modeGroup = new RadioGroup(context);
        modeGroup.setOrientation(RadioGroup.HORIZONTAL);
        for (int i = 0; i < modeTexts.length; i++) {
            RadioButton button = new RadioButton(context);
            // Each button needs its own id because RadioGroup tracks the checked button by id;
            // without unique ids the buttons would not stay exclusive.
            button.setId(View.generateViewId());
            button.setText(modeTexts[i]);
            button.setTag(i);
            modeGroup.addView(button);
            // A showMode outside 0 to 2 checks no button, and mShowMode keeps that value until the
            // user picks a scale.
            if (i == showMode) {
                button.setChecked(true);
            }
        }
        // The listener is attached after the initial check, so building the row is not counted as
        // a user choice.
        modeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                mShowMode = (int) group.findViewById(checkedId).getTag();
            }
        });
        root.addView(modeGroup);

        CheckBox cbWeekend = new CheckBox(context);
        cbWeekend.setText(R.string.gantt_show_weekend);
        cbWeekend.setChecked(showWeekend);
        cbWeekend.setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(android.widget.CompoundButton buttonView, boolean isChecked) {
                mShowWeekend = isChecked;
            }
        });
        root.addView(cbWeekend);

        if (!companyList.isEmpty()) {
            TextView tvCompany = new TextView(context);
            tvCompany.setText(R.string.gantt_select_company);
            root.addView(tvCompany);
            RadioGroup companyGroup = new RadioGroup(context);
            for (int i = 0; i < companyList.size(); i++) {
                RadioButton button = new RadioButton(context);
                button.setId(View.generateViewId());
                button.setText(companyList.get(i).companyName);
                button.setTag(i);
                companyGroup.addView(button);
                // Comparing by identity works because a matched company is the list's own object.
                // The placeholder never matches, so in that case no company starts checked.
                if (companyList.get(i) == mSelectedCompany) {
                    button.setChecked(true);
                }
            }
            companyGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // The tag holds the button's index, which maps the checked button back to its
                    // Company in the same list.
                    mSelectedCompany = companyList.get((int) group.findViewById(checkedId).getTag());
                }
            });
            root.addView(companyGroup);
        }

        Button btnConfirm = new Button(context);
        btnConfirm.setText(R.string.confirm);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventProjectGanttMode event = new EventProjectGanttMode();
                event.showMode = mShowMode;
                event.isShowWeekend = mShowWeekend;
                event.showGrade = mShowGrade;
                event.mCompany = mSelectedCompany;
                MDEventBus.getBus().post(event);
                mDialog.dismiss();
            }
        });
        root.addView(btnConfirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mDialog.setContentView(root);
    }

    public void show(View parent) {
        mDialog.show();
    }
}

/*
 * Builds a notice dialog whose title, body text and two optional extra text views are chosen by an
 * int type code. The constructor hides both standard builder buttons, inflates
 * dialog_app_price_num as the custom view and binds the four TextView fields through ButterKnife
 * before the switch writes to them. Type gathers the accepted codes, but a code with no case
 * leaves texts and visibility as the layout defines them.
 */
package com.lorbedor.presentation.ui.app.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import rx.functions.Action1;

public class PriceDialog extends DialogBuilder {
    /**
     * Filled by PriceDialog$$ViewBinder during ButterKnife.bind; package-private so that binder,
     * in the same package, can assign them.
     */
    TextView mTvTitle;
    TextView mTvContent;
    TextView mTvGoToWeb;
    TextView mTvPhone;

    /**
     * SOURCE retention keeps the annotation out of the compiled class, so it only guides tools at
     * compile time and any int still reaches the constructor.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int Personal_App = 1;
        int Group_App = 2;
        int FlagShip_App = 3;
        int Personal_Project = 4;
        int Company_Expire = 5;
        int WorkSheet_Personal = 6;
        int WorkSheet_Group = 7;
        int WorkSheet_Enterprice = 8;
        int WorkSheet_Flagship = 9;
        /**
         * Codes are not in declaration order: WorkSheet_Free is 14 and WorkSheet_Row_Free is 15,
         * both above the 6 to 13 range.
         */
        int WorkSheet_Free = 14;
        int WorkSheet_Row_Personal = 10;
        int WorkSheet_Row_Group = 11;
        int WorkSheet_Row_Enterprise = 12;
        int WorkSheet_Row_Flagship = 13;
        int WorkSheet_Row_Free = 15;
        /**
         * Attachment codes 100 to 105 form their own range, so they cannot clash with the app,
         * worksheet and row codes 1 to 15.
         */
        int WrokSheet_Attachment_Personal = 100;
        int WrokSheet_Attachment_Group = 101;
        int WrokSheet_Attachment_Enterprise = 102;
        int WrokSheet_Attachment_Flagship = 103;
        int WrokSheet_Attachment_Free = 104;
        int WrokSheet_Attachment_ONE_APP = 105;
    }

    /**
     * The type is used only here and not stored, so the texts and visibility are fixed once
     * construction ends.
     */
    public PriceDialog(Context context, @Type int type) {
        super(context);
        // Both builder buttons are hidden; the only extra items left are mTvGoToWeb and mTvPhone,
        // toggled per case below.
        showNegativeButton(false);
        showPositiveButton(false);
        // Inflated with a null parent, so the inflater does not apply layout params from the root
        // of dialog_app_price_num.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_app_price_num, null);
        customView(view, true);
        // Binding must come after inflation and before the switch, because the fields stay null
        // until PriceDialog$$ViewBinder assigns them from view.
        ButterKnife.bind(this, view);
        // No default branch: an unlisted code such as 0 leaves all four views unchanged. Each
        // listed case sets both visibilities, so its result never relies on the layout's defaults
        // for those two views.
        switch (type) {
            case Type.Company_Expire:
                mTvTitle.setText(R.string.company_expire);
                mTvContent.setText(R.string.company_expire_tips);
                mTvGoToWeb.setVisibility(View.VISIBLE);
                mTvPhone.setVisibility(View.GONE);
                break;
            // Group_App and Personal_App share the body text group_app_num_error; only Group_App
            // shows mTvGoToWeb.
            case Type.Group_App:
                mTvTitle.setText(R.string.app_num_bigest);
                mTvContent.setText(R.string.group_app_num_error);
                mTvGoToWeb.setVisibility(View.VISIBLE);
                mTvPhone.setVisibility(View.GONE);
                break;
            // The flagship app, worksheet and row cases swap the usual pair: mTvPhone is shown and
            // mTvGoToWeb is gone.
            case Type.FlagShip_App:
                mTvTitle.setText(R.string.app_num_bigest);
                mTvContent.setText(R.string.flagship_app_num_error);
                mTvGoToWeb.setVisibility(View.GONE);
                mTvPhone.setVisibility(View.VISIBLE);
                break;
            // Personal_App and Personal_Project hide both extra views, leaving only title and
            // body.
            case Type.Personal_App:
                mTvTitle.setText(R.string.app_num_bigest);
                mTvContent.setText(R.string.group_app_num_error);
                mTvGoToWeb.setVisibility(View.GONE);
                mTvPhone.setVisibility(View.GONE);
                break;
            case Type.Personal_Project:
                mTvTitle.setText(R.string.project_num_bigest);
                mTvContent.setText(R.string.personal_project_num_error);
                mTvGoToWeb.setVisibility(View.GONE);
                mTvPhone.setVisibility(View.GONE);
                break;
            // Worksheet cases share the title worksheet_num_bigest and differ in body text, and in
            // visibility for Flagship only.
            case Type.WorkSheet_Free:
                mTvTitle.setText(R.string.worksheet_num_bigest);
                mTvContent.setText(R.string.free_work_sheet_num_error);
                mTvGoToWeb.setVisibility(View.VISIBLE);
                mTvPhone.setVisibility(View.GONE);
                break;
            // Row cases use worksheet_row_num_bigest as title and pair one to one with the
            // worksheet cases: Free, Personal, Group, Enterprise, Flagship.
            case Type.WorkSheet_Row_Free:
                mTvTitle.setText(R.string.worksheet_row_num_bigest);
                mTvContent.setText(R.string.free_work_sheet_row_num_error);
                mTvGoToWeb.setVisibility(View.VISIBLE);
                mTvPhone.setVisibility(View.GONE);
                break;
            case Type.WorkSheet_Personal:
                mTvTitle.setText(R.string.worksheet_num_bigest);
                mTvContent.setText(R.string.personal_work_sheet_num_error);
                mTvGoToWeb.setVisibility(View.VISIBLE);
                mTvPhone.setVisibility(View.GONE);
                break;
            case Type.WorkSheet_Group:
                mTvTitle.setText(R.string.worksheet_num_bigest);
                mTvContent.setText(R.string.group_work_sheet_num_error);
                mTvGoToWeb.setVisibility(View.VISIBLE);
                mTvPhone.setVisibility(View.GONE);
                break;
            case Type.WorkSheet_Enterprice:
                mTvTitle.setText(R.string.worksheet_num_bigest);
                mTvContent.setText(R.string.enterprise_work_sheet_num_error);
                mTvGoToWeb.setVisibility(View.VISIBLE);
                mTvPhone.setVisibility(View.GONE);
                break;
            // Same visibility swap as FlagShip_App: phone shown, web link gone.
            case Type.WorkSheet_Flagship:
                mTvTitle.setText(R.string.worksheet_num_bigest);
                mTvContent.setText(R.string.flagship_work_sheet_num_error);
                mTvGoToWeb.setVisibility(View.GONE);
                mTvPhone.setVisibility(View.VISIBLE);
                break;
            case Type.WorkSheet_Row_Personal:
                mTvTitle.setText(R.string.worksheet_row_num_bigest);
                mTvContent.setText(R.string.personal_work_sheet_row_num_error);
                mTvGoToWeb.setVisibility(View.VISIBLE);
                mTvPhone.setVisibility(View.GONE);
                break;
            case Type.WorkSheet_Row_Group:
                mTvTitle.setText(R.string.worksheet_row_num_bigest);
                mTvContent.setText(R.string.group_work_sheet_row_num_error);
                mTvGoToWeb.setVisibility(View.VISIBLE);
                mTvPhone.setVisibility(View.GONE);
                break;
            case Type.WorkSheet_Row_Enterprise:
                mTvTitle.setText(R.string.worksheet_row_num_bigest);
                mTvContent.setText(R.string.enterprise_work_sheet_row_num_error);
                mTvGoToWeb.setVisibility(View.VISIBLE);
                mTvPhone.setVisibility(View.GONE);
                break;
            // Same visibility swap as the other flagship cases above.
            case Type.WorkSheet_Row_Flagship:
                mTvTitle.setText(R.string.worksheet_row_num_bigest);
                mTvContent.setText(R.string.flagship_work_sheet_row_num_error);
                mTvGoToWeb.setVisibility(View.GONE);
                mTvPhone.setVisibility(View.VISIBLE);
                break;
            // Attachment cases share one title and all show mTvGoToWeb and hide mTvPhone, the
            // Flagship one included, unlike the flagship worksheet and row cases.
            case Type.WrokSheet_Attachment_Personal:
                mTvTitle.setText(R.string.worksheet_attachment_use_size_bigest);
                mTvContent.setText(R.string.personal_worksheet_attachment_use_size_bigest_err_tips);
                mTvGoToWeb.setVisibility(View.VISIBLE);
                mTvPhone.setVisibility(View.GONE);
                break;
            case Type.WrokSheet_Attachment_Group:
                mTvTitle.setText(R.string.worksheet_attachment_use_size_bigest);
                mTvContent.setText(R.string.group_worksheet_attachment_use_size_bigest_err_tips);
                mTvGoToWeb.setVisibility(View.VISIBLE);
                mTvPhone.setVisibility(View.GONE);
                break;
            case Type.WrokSheet_Attachment_Enterprise:
                mTvTitle.setText(R.string.worksheet_attachment_use_size_bigest);
                mTvContent.setText(R.string.enterprise_worksheet_attachment_use_size_bigest_err_tips);
                mTvGoToWeb.setVisibility(View.VISIBLE);
                mTvPhone.setVisibility(View.GONE);
                break;
            case Type.WrokSheet_Attachment_Flagship:
                mTvTitle.setText(R.string.worksheet_attachment_use_size_bigest);
                mTvContent.setText(R.string.flagship_worksheet_attachment_use_size_bigest_err_tips);
                mTvGoToWeb.setVisibility(View.VISIBLE);
                mTvPhone.setVisibility(View.GONE);
                break;
            case Type.WrokSheet_Attachment_Free:
                mTvTitle.setText(R.string.worksheet_attachment_use_size_bigest);
                mTvContent.setText(R.string.free_worksheet_attachment_use_size_bigest_err_tips);
                mTvGoToWeb.setVisibility(View.VISIBLE);
                mTvPhone.setVisibility(View.GONE);
                break;
            // WrokSheet_Attachment_ONE_APP, code 105, has no matching worksheet or row case.
            case Type.WrokSheet_Attachment_ONE_APP:
                mTvTitle.setText(R.string.worksheet_attachment_use_size_bigest);
                mTvContent.setText(R.string.one_app_worksheet_attachment_use_size_bigest_err_tips);
                mTvGoToWeb.setVisibility(View.VISIBLE);
                mTvPhone.setVisibility(View.GONE);
                break;
        }

        RxViewUtil.clicks(mTvPhone).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
            }
        });
    }
}

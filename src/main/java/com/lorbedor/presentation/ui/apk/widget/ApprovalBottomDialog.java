/*
 * Builds every row once, in the constructor, from what the Builder holds: one TextView per
 * company, in list order, inside ll_companies. The constructor is private, so a sheet is only
 * created through Builder.show. Settings must therefore be made before show, and changes made to
 * the Builder afterwards do not reach a sheet that is already open.
 */
package com.lorbedor.presentation.ui.apk.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet of the HR card listing the user's companies; the current one is marked and a tap
 * hands the chosen company to the listener and closes the sheet.
 */
public class ApprovalBottomDialog extends BottomSheetDialog {

    public interface ItemClickListener {
        void onItemClick(Company company);
    }

    private ApprovalBottomDialog(Context context, List<Company> companies, String currentCompanyId,
                                 final ItemClickListener itemClickListener) {
        super(context);
        // The root is inflated without a parent; setContentView at the end attaches it to the
        // sheet.
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_approval_select_company, null);
        LinearLayout container = (LinearLayout) root.findViewById(R.id.ll_companies);
        if (companies != null) {
            for (final Company company : companies) {
                // Each row is inflated against the container with attachToRoot false, so it gets
                // the container's layout params. It is added by hand once its listener is set.
                TextView item = (TextView) LayoutInflater.from(context)
                        .inflate(R.layout.item_approval_select_company, container, false);
                item.setText(company.companyName);
                // TextUtils.equals treats two nulls as equal, so with no current id a company
                // whose id is null is marked as selected.
                boolean selected = TextUtils.equals(company.companyId, currentCompanyId);
                item.setSelected(selected);
                item.setTextColor(context.getResources().getColor(selected ? R.color.blue_lorbedor : R.color.text_main));
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The sheet is dismissed before the listener runs, so it is closed
                        // whatever the listener then does.
                        dismiss();
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(company);
                        }
                    }
                });
                container.addView(item);
            }
        }
        setContentView(root);
    }

    public static class Builder {
        private final Context mContext;
        /**
         * Starts as an empty list; setCompanies(null) is allowed and gives a sheet with no rows.
         */
        private List<Company> mCompanies = new ArrayList<>();
        private String mCurrentCompanyId;
        private ItemClickListener mItemClickListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setCompanies(List<Company> companies) {
            mCompanies = companies;
            return this;
        }

        public Builder setCurrentCompanyId(String currentCompanyId) {
            mCurrentCompanyId = currentCompanyId;
            return this;
        }

        public Builder setItemClickListener(ItemClickListener itemClickListener) {
            mItemClickListener = itemClickListener;
            return this;
        }

        /**
         * Each call builds and shows a new dialog from the Builder's current settings.
         */
        public ApprovalBottomDialog show() {
            ApprovalBottomDialog dialog = new ApprovalBottomDialog(mContext, mCompanies, mCurrentCompanyId, mItemClickListener);
            dialog.show();
            return dialog;
        }
    }
}

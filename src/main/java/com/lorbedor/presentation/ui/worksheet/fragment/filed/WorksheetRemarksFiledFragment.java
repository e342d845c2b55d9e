package com.lorbedor.presentation.ui.worksheet.fragment.filed;

/**
 * The remark field editor under the name its Bundler entry uses; it edits a remark exactly as
 * WorksheetRemarkFiledFragment does.
 */
public class WorksheetRemarksFiledFragment extends WorksheetRemarkFiledFragment {
}

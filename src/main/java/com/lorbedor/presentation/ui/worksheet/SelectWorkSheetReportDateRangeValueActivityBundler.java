/*
 * Builds and parses the intent extras that pass a WorkSheetReport into
 * SelectWorkSheetReportDateRangeValueActivity. Builder keeps the report, intent flags, optional
 * start options and enter and exit animations, writes the report under "m_work_sheet_report", and
 * starts the activity. Parser reads that key from a Bundle or from an Intent's extras, and into
 * sets the activity's field only when the key is present. saveState and restoreState store and
 * restore nothing.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;

/**
 * Generated code from Bundler library.
 */
public class SelectWorkSheetReportDateRangeValueActivityBundler {
  public static final String TAG = "SelectWorkSheetReportDateRangeValueActivityBundler";

  public static void restoreState(SelectWorkSheetReportDateRangeValueActivity target, Bundle savedInstanceState) {
    
  }

  /**
   * Returns the given Bundle, or a new empty one when it is null; no fields are written.
   */
  public static Bundle saveState(SelectWorkSheetReportDateRangeValueActivity target, Bundle state) {
    if (state == null) {
      state = new Bundle();
    }
    
    return state;
  }
  
  public interface Keys {
    String M_WORK_SHEET_REPORT="m_work_sheet_report";
  }

  public static Builder build() {
      return new Builder();
    }

  public static Parser parse(Bundle arg) {
      return new Parser(arg);
    }

  /**
   * A null intent gives a Parser over a null bundle; it then reports isNull true,
   * hasMWorkSheetReport false and returns a null report.
   */
  public static Parser parse(Intent intent) {
      if (intent == null) {
        return new Parser(null);
       }
      return parse(intent.getExtras());
    }

  public static class Builder {
    private WorkSheetReport mWorkSheetReport;
    private int flags = 0;
    /**
     * -1 means no animation was set; start checks for it before overriding the transition.
     */
    private int enterAnimRes = -1;
    private int exitAnimRes = -1;
    private Bundle options;
  
                  
    public Builder mWorkSheetReport(WorkSheetReport mWorkSheetReport) {
      this.mWorkSheetReport = mWorkSheetReport;
      return this;
    }
                
      
    public Builder addFlag(int flag) {
      // Flags are combined by bitwise OR, so calls accumulate; 0x1 followed by 0x4 gives 0x5.
      flags |= flag;
      return this;
    }

    public Builder enterAnimRes(int enterAnimRes) {
      this.enterAnimRes = enterAnimRes;
      return this;
    }

    public Builder exitAnimRes(int exitAnimRes) {
      this.exitAnimRes = exitAnimRes;
      return this;
    }
    
    public Builder options(Bundle options){
      this.options = options;
      return this;
    }
    
    public Bundle bundle(){
      Bundle bundler = new Bundle();
      
      // When the report is null the key is not written, and Parser.into then keeps the target's
      // existing field.
      if (mWorkSheetReport != null) {
        bundler.putParcelable("m_work_sheet_report", mWorkSheetReport);
      }
      
      return bundler;
    }
  
    public Intent intent(Context context) {
      Intent intent = new Intent(context, SelectWorkSheetReportDateRangeValueActivity.class);
      intent.putExtras(bundle());
      // Replaces any flags on the new intent with the accumulated set.
      intent.setFlags(this.flags);
      
      return intent;
    }

    public void start(Context context) {
      if (options == null) {
        context.startActivity(intent(context));
      } else {
        context.startActivity(intent(context), options);
      }
      
      // Animations apply only when the context is an Activity and at least one animation was
      // given; the other one is passed as -1.
      if (context instanceof Activity) {
        if (enterAnimRes != -1 || exitAnimRes != -1) {
          ((Activity)context).overridePendingTransition(enterAnimRes, exitAnimRes);
        }
      }
    }
  }

  public static class Parser {
    private Bundle bundle;

    private Parser(Bundle bundle) {
      this.bundle = bundle;
    }
    
    public boolean isNull() {
      return this.bundle == null;
    }

    public boolean hasMWorkSheetReport() {
      return !isNull() && bundle.containsKey("m_work_sheet_report");
    }
    public WorkSheetReport mWorkSheetReport() {
      if (isNull()) {
        return null;
      }
      return ((WorkSheetReport) bundle.getParcelable("m_work_sheet_report"));
    }
    
    /**
     * Copies the report only if the key exists; otherwise the target field stays as it was.
     */
    public void into(SelectWorkSheetReportDateRangeValueActivity target) {
      if (hasMWorkSheetReport()) {
        target.mWorkSheetReport = mWorkSheetReport();
      }
    }
  }
}

// Stand-in for zyyoona7's OnDateSelectedListener (month 1-12).
package com.zyyoona7.picker.listener;


import java.util.Date;

public interface OnDateSelectedListener {
    void onDateSelected(int year, int month, int day, Date date);
}

/*
 * Pairs schedule list rows with a dateOfLastWeek string.
 */
package com.lorbedor.domain.viewdata.schedule.vm;

import java.util.List;

public class ScheduleDateListVM {
   public String dateOfLastWeek;
   public List<IScheduleListItem> list;
}

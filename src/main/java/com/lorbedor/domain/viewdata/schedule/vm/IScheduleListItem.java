/*
 * Row type codes that separate schedule items, week headers, unconfirmed items, the unconfirmed
 * header and the create row.
 */
package com.lorbedor.domain.viewdata.schedule.vm;

import com.lorbedor.domain.viewdata.base.IListItem;

public interface IScheduleListItem extends IListItem {
    int SCHEDULE_ITEM_TYPE = 2;

    int SCHEDULE_WEEK_HEADER_TYPE =3;

    int SCHEDULE_ITEM_UNCOMFIRM_TYPE = 4;

    int SCHEDULE_ITEM_UNCOMFIRM_HEADER_TYPE = 5;

    int SCHEDULE_ITEM_CREATE_TYPE = 6;

}

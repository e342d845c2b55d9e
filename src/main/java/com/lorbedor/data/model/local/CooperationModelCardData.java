package com.lorbedor.data.model.local;

import com.lorbedor.data.R;
import com.lorbedor.data.model.net.passport.UnReadCount;

import java.util.ArrayList;

/**
 * One card of the collaboration home: its kind (mDataType 1 calendar, 2 tasks, 3 posts, 4 files),
 * whether the user shows or hid it, its load state (mStatus 0 loading, 1 loaded, 2 failed) and
 * the items it lists.
 */
public class CooperationModelCardData {

    public static final int TYPE_SCHEDULE = 1;
    public static final int TYPE_TASK = 2;
    public static final int TYPE_POST = 3;
    public static final int TYPE_KNOWLEDGE = 4;

    public int mDataType;
    public int mStatus;
    public boolean mCardShow;
    public boolean isHide;
    public ArrayList mDataList;
    public UnReadCount mUnReadCount;
    public int mTopPostCount;

    /** A card of the card editor, shown or not as the user set it. */
    public CooperationModelCardData(int dataType, boolean cardShow) {
        mDataType = dataType;
        mCardShow = cardShow;
    }

    /** A card of the home in a load state. */
    public CooperationModelCardData(int dataType, int status) {
        mDataType = dataType;
        mStatus = status;
    }

    /** The order of the cards before the user changes it: calendar, tasks, posts, files. */
    public static String getDefaultSort() {
        return TYPE_SCHEDULE + "," + TYPE_TASK + "," + TYPE_POST + "," + TYPE_KNOWLEDGE;
    }

    /** The name of the card's kind. */
    public int getCardNameId() {
        switch (mDataType) {
            case TYPE_TASK:
                return R.string.task;
            case TYPE_POST:
                return R.string.trend;
            case TYPE_KNOWLEDGE:
                return R.string.knowledge;
            default:
                return R.string.schedule;
        }
    }
}

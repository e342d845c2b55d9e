/*
 * Describes one card: its colour, image and title resource ids, its description text, a new flag,
 * a type and a sort order. Static factories build one Card for each of the five Type constants,
 * and getCardByType maps an int to the matching factory. clearDescription and
 * showDefaultDescription both reset the text and the new flag.
 */
package com.lorbedor.presentation.ui.cooperation.model;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Card {

    /**
     * Lists all five Type values with POST first and KC last, an order that differs from each
     * card's initial mOrder, which equals its type number.
     */
    public static final Integer[] DEFAULT_ORDER = { Type.POST, Type.TASK, Type.WORK_SHEET, Type.SCHEDULE, Type.KC };

    /**
     * Type has source retention, so the constants are plain ints at runtime and nothing limits
     * mType to them.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int KC = 0;
        int SCHEDULE = 1;
        int WORK_SHEET = 2;
        int TASK = 3;
        int POST = 4;
    }

    public int mBgColor;

    public int mImage;

    public int mTitle;

    public String mDescription;

    public String mSubDescription;

    public int mEmptyDescription;

    public boolean mNew;

    public int mType;

    public int mOrder;

    public Card(int bgColor, int image, int title, int type, int emptyDescription) {
        mBgColor = bgColor;
        mImage = image;
        mTitle = title;
        mType = type;
        mEmptyDescription = emptyDescription;
        // The initial order equals the type number, so KC gets 0 and POST gets 4.
        mOrder = type;
    }

    public static Card forKC() {
        // KC and work-sheet cards pass 0 as emptyDescription, so showDefaultDescription gives them
        // an empty string.
        return new Card(R.color.cooperation_kc, R.drawable.cooperation_card_knowledge, R.string.knowledge, Type.KC, 0);
    }

    public static Card forTask() {
        return new Card(R.color.cooperation_task, R.drawable.cooperation_card_task, R.string.task, Type.TASK, R.string.no_new_comments);
    }

    public static Card forPost() {
        return new Card(R.color.cooperation_post, R.drawable.cooperation_card_post, R.string.trend, Type.POST, R.string.no_new_post);
    }

    public static Card forSchedule() {
        return new Card(R.color.cooperation_schedule, R.drawable.cooperation_card_calendar, R.string.schedule, Type.SCHEDULE, R.string.today_no_schedule);
    }

    public static Card forWorkSheet() {
        return new Card(R.color.cooperation_work_sheet, R.drawable.cooperation_card_worksheet, R.string.work_sheet, Type.WORK_SHEET, 0);
    }

    public static Card getCardByType(int type) {
        switch (type) {
            case Type.KC:
                return Card.forKC();
            case Type.SCHEDULE:
                return Card.forSchedule();
            case Type.WORK_SHEET:
                return Card.forWorkSheet();
            case Type.TASK:
                return Card.forTask();
            case Type.POST:
                return Card.forPost();
            default:
                // Any int outside 0 to 4 yields null, so callers must check the result.
                return null;
        }
    }

    public void clearDescription() {
        mDescription = "";
        mNew = false;
    }

    public void showDefaultDescription() {
        // A resource id of 0 means none, so the text falls back to empty instead of looking up
        // resource 0.
        if (mEmptyDescription > 0) {
            mDescription = ResUtil.getStringRes(mEmptyDescription);
        } else {
            mDescription = "";
        }
        mNew = false;
    }
}

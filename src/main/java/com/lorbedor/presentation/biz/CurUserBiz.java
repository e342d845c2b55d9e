/*
 * Maps a gender code to a string resource id: 1 and 2 have their own labels, and every other
 * value, 0 included, falls to the not-filled label.
 */
package com.lorbedor.presentation.biz;

import com.lorbedor.R;

public class CurUserBiz {

    public static int getGenderStringRes(int gender) {
        int res;
        switch (gender) {
            case 1:
                res = R.string.man;
                break;
            case 2:
                res = R.string.woman;
                break;
            default:
                res = R.string.not_filled;
                break;
        }
        return res;
    }
}

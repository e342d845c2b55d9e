/*
 * Parcelable participant contract exposing a display name and avatar; ScheduleEmailUser implements
 * it.
 */
package com.lorbedor.data.model.net.schedule;

import android.os.Parcelable;

public interface IScheduleUser extends Parcelable {
    String getName();

    String getAvatar();
}

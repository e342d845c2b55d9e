package com.lorbedor.data.net.attendance;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 考勤接口
 * 获取考勤统计
 */

public interface IAttendanceServices {
    /**
     * 获取考勤统计
     * @param status 考勤查看类别
     * @param startTime 开始时间
     * @param endTime 结束时间
     */
    @GET("check/MyAttendance/GetMonthlyStatisticsTotal")
    @Headers("Accept: application/json")
    Observable<ResponseBody> getMonthlyStatisticsTotal(@Query("access_token") String accessToken, @Query("status") int status, @Query("startTime") String startTime, @Query("endTime") String endTime);
}

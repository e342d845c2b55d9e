/*
 * Declares Retrofit calls, each returning an RxJava Observable, that fetch upload token info and
 * turn an uploaded file's qn_url into attachment data. Every call passes access_token explicitly.
 */
package com.lorbedor.data.net.qiniu;

import com.lorbedor.data.model.local.QiNiuInfo;
import com.lorbedor.data.model.net.chat.ConvertedMsgFileEntity;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface IQiniuService {
    /**
     * The token and file_type go in the URL query. The reply is a list, so one request can yield
     * several QiNiuInfo entries.
     */
    @GET("v1/qiniu/get_qiniu_token")
    Observable<List<QiNiuInfo>> getQiNiuToken(@Query("access_token") String access_token
            , @Query("type") int file_type);

    @FormUrlEncoded
    @POST("v1/qiniu/Convert_Message_Attachment")
    Observable<ConvertedMsgFileEntity> convertMessageAttachment(@Field("access_token") String access_token
            , @Field("qn_url") String qn_url);

    /**
     * This call takes the same form body as convertMessageAttachment, but the reply is read as a
     * plain String.
     */
    @FormUrlEncoded
    @POST("v1/qiniu/Convert_Other_Attachment")
    Observable<String> convertOtherAttachment(@Field("access_token") String access_token
            , @Field("qn_url") String qn_url);

    /**
     * access_token stays in the query string while params is sent as the raw request body, so the
     * caller must build params as JSON to match the Content-Type set here.
     */
    @Headers({"Accept: application/json","Content-Type: application/json"})
    @POST("v1/Qiniu/GetTokenBatch")
    Observable<List<QiNiuInfo>> getQiNiuTokenNew(@Query("access_token") String token, @Body RequestBody params);
}

/*
 * Declares Retrofit GET calls for paged keyword search and for paging a group's files between two
 * times. Two SOURCE-retained annotation types hold the int codes sent as search_type and
 * search_range.
 */
package com.lorbedor.data.net.search;

import com.lorbedor.data.model.local.chat.ChatFileEntity;
import com.lorbedor.data.model.net.search.GlobalSearch;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface ISearchService {

    //全局搜索
    @GET("v1/search/smart_search")
    Observable<GlobalSearch> smartSearch(@Query("access_token") String token, @Query("keywords") String key, @Query("search_type") @SearchType int type, @Query("search_range") @SearchRange int range, @Query("project_id") String project_id,@Query("pageindex") int pageIndex, @Query("pagesize") int page_size);

    //获取群文件列表
    @GET("v1/webchat/get_group_files")
    Observable<List<ChatFileEntity>> getGroupFiles(@Query("access_token") String token, @Query("group_id")String group_id,
                                                   @Query("since_time")String since_time,@Query("end_time")String end_time,
                                                   @Query("attachment_type")int attachment_type,@Query("pageindex") int pageIndex,
                                                   @Query("pagesize") int page_size);

    /**
     * smartSearch marks its type parameter with this annotation, but the parameter still accepts
     * any int at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface SearchType {
        //全局搜索
        int ALL = 0;
        /**
         * ONLY_CONTACT is -2, apart from the 0 to 7 run of the other codes, so code that loops
         * over or indexes by these values cannot assume a contiguous range.
         */
        int ONLY_CONTACT = -2;
        //联系人搜索
        int CONTACT = 1;
        //群组搜索
        int GROUP = 2;
        //消息搜索
        int POST = 3;
        //任务搜索
        int TASK = 4;
        //知识搜索
        int KNOWLEDGE = 5;
        //聊天内容搜索
        int CHAT = 6;
        //应用内容搜索
        int APPS = 7;
    }

    /**
     * Both codes go into the query as plain ints. For example, SearchType.CONTACT with
     * SearchRange.MINE yields search_type=1&search_range=1.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface SearchRange {
        //所有
        int ALL = 0;
        //我的
        int MINE = 1;
        //公司
        int COMPANY = 2;
    }
}

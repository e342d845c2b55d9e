/*
 * Declares the knowledge-base endpoints as a Retrofit interface, with paths under both v1/kc and
 * v2/kc. The read calls return nodes, roots, root details, starred items and storage usage. The
 * write calls add, rename, move and delete nodes and roots, and manage root members, stars and
 * share settings. Most calls take the access_token first. List calls page with skip and limit,
 * where skip is the number of items passed over and limit the most returned, so the third page of
 * 20 uses skip 40 and limit 20. The two getAccountUsage overloads hit the same path: one sends
 * only the token, the other adds projectId and fromType. getAddressByLatlong takes a full URL
 * through @Url, so Retrofit ignores the base URL for it and hands back the raw ResponseBody
 * undecoded.
 */
package com.lorbedor.data.net.knowledge;

import com.lorbedor.data.model.net.knowledge.KcAccountUsage;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.knowledge.RootDetail;
import com.lorbedor.data.model.net.knowledge.ShareFolder;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Parameters with boxed types, such as size in addNode and is_star in the star calls, are left out
 * of the request when null. Primitive int and boolean parameters are always sent, so a caller
 * cannot omit permission, member_status or visible_type. String fields such as members in addRoot
 * are sent as passed, so any list format the server expects must be built by the caller. Calls
 * typed Observable<Void> read no response body, while those typed Boolean or a model class decode
 * one.
 */
public interface IKnowledgeService {

    /***
     *  获取单个知识详情
     * @param access_token
     * @param node_id
     * @return
     */
    @GET("v2/kc/get_node_detail")
    Observable<Node> getNodeDetail(
            @Query("access_token") String access_token,
            @Query("node_id") String node_id
    );

    /**
     * Sends the same token and node_id pair as getNodeDetail, but to a different v2 path, and
     * emits a Node. The path keeps its mixed case exactly as written, and changing the case
     * changes the URL that is requested.
     */
    @GET("v2/kc/Get_User_Exist_Root")
    Observable<Node> getUserExitRoot(
            @Query("access_token") String access_token,
            @Query("node_id") String node_id
    );
    /***
     * 查询最近使用的文件
     * @param access_token
     * @return
     */
    @GET("v2/kc/get_recentlyuserd_nodes")
    Observable<List<Node>> getRecentlyuserdNodes(
            @Query("access_token") String access_token,
            @Query("keywords") String keywords
    );

    /***
     * 查询当前节点中的文件
     * @param access_token
     * @param parent_id
     * @param skip
     * @param limit
     * @return
     */
    @GET("v1/kc/get_my_nodes")
    Observable<List<Node>> getMyNodes(
            @Query("access_token") String access_token,
            @Query("parent_id") String parent_id,
            @Query("keywords") String keywords,
            @Query("skip") int skip,
            @Query("limit") int limit
    );

    /***
     * 查询当前节点中的文件
     * @param access_token
     * @param parent_id
     * @param skip
     * @param limit
     * @return
     */
    @GET("v2/kc/get_nodes")
    Observable<List<Node>> getNodes(
            @Query("access_token") String access_token,
            @Query("parent_id") String parent_id,
            @Query("type") int type,//1文件 2文件夹
            @Query("keywords") String keywords,
            @Query("skip") int skip,
            @Query("limit") int limit
    );

    /***
     * 获取用户被共享的和自己创建的知识文件夹
     * @return
     */
    @GET("v2/kc/get_roots")
    Observable<List<ShareFolder>> getRoots(
            @Query("access_token") String access_token,
            @Query("project_id") String projectId);
    /***
     * 获取根节点详情
     * @param access_token
     * @param root_id
     * @return
     */
    @GET("v2/kc/get_root_detail")
    Observable<RootDetail> getRootDetail(
            @Query("access_token") String access_token,
            @Query("root_id") String root_id);

    /***
     * 获取当前用户的所有节点，预览链接除外
     * @param access_token
     * @param position
     * @return
     */
    @GET("v1/kc/get_all_nodes")
    Observable<List<Node>> getAllNodes(
            @Query("access_token") String access_token,
            @Query("position") String position
    );

    /***
     * 添加根节点
     * @return
     */
    @FormUrlEncoded
    @POST("v1/kc/add_root")
    Observable<ShareFolder> addRoot(
            @Field("access_token") String access_token,
            @Field("root_name") String root_name,
            @Field("members") String members,
            @Field("project_id") String project_id,
            @Field("appId") String appId
    );

    /***
     * 添加子节点
     * @return
     */
    @FormUrlEncoded
    @POST("v1/kc/add_node")
    Observable<Node> addNode(
            @Field("access_token") String access_token,
            @Field("node_name") String node_name,//节点名
            @Field("file_path") String file_path,
            @Field("size") Long size,//文件大小
            @Field("node_type") int node_type,//1节点 2文件夹
            @Field("parent_id") String parent_id,
            @Field("root_id") String root_id,
            @Field("origin_link_url") String origin_link_url
    );

    /***
     * 修改文件节点名称
     * @return
     */
    @FormUrlEncoded
    @POST("v1/kc/update_node_name")
    Observable<Boolean> updateNodeName(
            @Field("access_token") String access_token,
            @Field("node_id") String node_id,
            @Field("node_name") String node_name,
            @Field("origin_link_url") String origin_link_url
    );

    /***
     * 修改根节点名称
     * @return
     */
    @FormUrlEncoded
    @POST("v1/kc/update_root_name")
    Observable<Void> updateRootName(
            @Field("access_token") String access_token,
            @Field("root_id") String root_id,
            @Field("root_name") String root_name
    );

    /***
     * 删除节点
     * @return
     */
    @FormUrlEncoded
    @POST("v1/kc/delete_node")
    Observable<Void> deleteNode(
            @Field("access_token") String access_token,
            @Field("node_id") String node_id
    );

    /***
     * 删除根节点
     * @return
     */
    @FormUrlEncoded
    @POST("v1/kc/delete_root")
    Observable<Void> deleteRoot(
            @Field("access_token") String access_token,
            @Field("root_id") String root_id
    );

    /***
     * 移动知识节点
     * @return
     */
    @FormUrlEncoded
    @POST("v1/kc/move_node")
    Observable<Boolean> moveNode(
            @Field("access_token") String access_token,
            @Field("node_id") String node_id,
            @Field("moveto_id") String moveto_id,
            @Field("location_type") int location_type//1、根节点 2、节点 3、置底
    );

    /***
     * 添加根节点成员
     * @param access_token
     * @param root_id
     * @param member_id
     * @return
     */
    @FormUrlEncoded
    @POST("v1/kc/add_root_member")
    Observable<Void> addRootMember(
            @Field("access_token") String access_token,
            @Field("root_id") String root_id,
            @Field("member_id") String member_id
    );

    /***
     * 移除根节点成员
     * @param access_token
     * @param root_id
     * @param member_id
     * @return
     */
    @FormUrlEncoded
    @POST("v1/kc/remove_root_member")
    Observable<Void> removeRootMember(
            @Field("access_token") String access_token,
            @Field("root_id") String root_id,
            @Field("member_id") String member_id
    );

    /***
     * 更新成员权限
     * @param access_token
     * @param root_id
     * @param member_id
     * @param permission
     * @return
     */
    @FormUrlEncoded
    @POST("v1/kc/update_root_member_auth")
    Observable<Void> updateRootMemberAuth(
            @Field("access_token") String access_token,
            @Field("root_id") String root_id,
            @Field("member_id") String member_id,
            @Field("permission") int permission
    );

    /***
     * 更新成员状态
     * @param access_token
     * @param root_id
     * @param member_id
     * @param member_status
     * @return
     */
    @FormUrlEncoded
    @POST("v1/kc/update_root_member_status")
    Observable<Void> updateRootMemberStatus(
            @Field("access_token") String access_token,
            @Field("root_id") String root_id,
            @Field("member_id") String member_id,
            @Field("member_status") int member_status
    );

    /***
     * 更新空间拥有者
     * @param access_token
     * @param root_id
     * @param member_id
     * @return
     */
    @FormUrlEncoded
    @POST("v1/kc/update_root_owner")
    Observable<Void> updateRootOwner(
            @Field("access_token") String access_token,
            @Field("root_id") String root_id,
            @Field("member_id") String member_id
    );

    /***
     * 获取当前用户的星标列表
     * @param access_token
     * @param keyword
     * @param skip
     * @param limit
     * @return
     */
    @GET("v1/kc/get_stared_nodes")
    Observable<List<Node>> getStaredNodes(
            @Query("access_token") String access_token,
            @Query("keywords") String keyword,
            @Query("skip") int skip,
            @Query("limit") int limit
    );

    /***
     * 添加根节点收藏
     * @param access_token
     * @param root_id
     * @param is_star
     * @return
     */
    @FormUrlEncoded
    @POST("v1/kc/add_star_root")
    Observable<Void> addStarRoot(
            @Field("access_token") String access_token,
            @Field("root_id") String root_id,
            @Field("is_star") Boolean is_star
    );

    /***
     * 添加节点收藏
     * @param access_token
     * @param node_id
     * @param is_star
     * @return
     */
    @FormUrlEncoded
    @POST("v1/kc/add_star_node")
    Observable<Void> addStarNode(
            @Field("access_token") String access_token,
            @Field("node_id") String node_id,
            @Field("is_star") Boolean is_star
    );

    /***
     * 更新节点分享设置
     * @param access_token
     * @param node_id
     * @param is_downloadable
     * @param is_editable
     * @param visible_type
     * @return
     */
    @FormUrlEncoded
    @POST("v1/kc/update_node_share")
    Observable<Void> updateNodeShare(
            @Field("access_token") String access_token,
            @Field("node_id") String node_id,
            @Field("is_downloadable") boolean is_downloadable,
            @Field("is_editable") boolean is_editable,
            @Field("visible_type") int visible_type
    );

    /***
     * 用户的知识库容量信息
     * @param access_token
     * @return
     */
    @GET("v1/kc/get_account_usage")
    Observable<KcAccountUsage> getAccountUsage(
            @Query("access_token") String access_token
    );

    /***
     * 秒传获取项目和用户的知识库容量信息
     * @param access_token
     * @param projectId
     * @param fromType
     * @return
     */
    @GET("v1/kc/get_account_usage")
    Observable<KcAccountUsage> getAccountUsage(
            @Query("access_token") String access_token,
            @Query("projectId") String projectId,
            @Query("fromType") int fromType
    );
    /***
     * 获取地理位置
     * @return
     */
    @GET
    Observable<ResponseBody> getAddressByLatlong(@Url String url);
}

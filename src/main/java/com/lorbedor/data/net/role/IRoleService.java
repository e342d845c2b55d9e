/*
 * Declares Retrofit calls for role-based access on an entity: reading a user's permissions,
 * checking one permission, listing role summaries, paging members, adding, removing or
 * re-assigning users, and editing a role. An entity is addressed by an EntityId string plus a type
 * value. The nested annotation types group the int codes that some of these calls send. They have
 * SOURCE retention, so they exist only in source code. Key casing differs between endpoints
 * (EntityId, entityId; RoleId, roleId, Roleid), and each key is sent exactly as written.
 */
package com.lorbedor.data.net.role;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.local.worksheet.WorkSheetMember;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Every method takes access_token first: as a form field on POST calls and as a query parameter on
 * GET calls. getUserEntityPermission and roleIsGranted take EntityType as a String, while the
 * Worksheet calls take an int. An int code must therefore be turned into text for those two, e.g.
 * String.valueOf(3) gives "3".
 */
public interface IRoleService {
    //获取实体权限
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Role/GetUserEntityPermission")
    Observable<ArrayList<Integer>> getUserEntityPermission(@Field("access_token") String access_token, @Field("EntityId") String entityId, @Field("EntityType") String entityType);

    //角色是否具备某项权限
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Role/IsGranted")
    Observable<Boolean> roleIsGranted(@Field("access_token") String access_token, @Field("EntityId") String entityId, @Field("EntityType") String entityType, @Field("PermissionId") String PermissionId);

    //实体下角色汇总
    @GET("V1/Worksheet/GetEntitySummaryRole")
    @Headers("Accept: application/json")
    Observable<ArrayList<SummaryRole>> getEntitySummaryRole(@Query("access_token") String access_token, @Query("EntityType") int entityType, @Query("EntityId") String entityId);

    //删除角色下的成员
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/RemoveUserFromRole")
    Observable<Boolean> removeUserRoleFromEntity(@Field("access_token")String access_token,@Field("EntityId")String entityId,@Field("RoleId")String roleId,@Field("AccountId")String accountId);

    //添加载备用户
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/AddUserToEntityRoleBatch")
    Observable<Boolean> addUserToEntityRoleBatch(@Field("access_token")String access_token,@Field("RoleId")String roleId,@Field("EntityId")String worksheetId,@Field("EntityType")int entityType,@Field("UserRoleStatus")@UserRoleStatus int userRoleStatus,@Field("UserScopeIds")String userScopeIds,@Field("UserScopeType")@UserScopeType  int userScopeType);

    /**
     * These codes mark userScopeType in addUserToEntityRoleBatch: 0 account, 1 department, 2
     * group. Nothing in this code checks that a passed int is one of them, since the marker is
     * gone after compilation.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface UserScopeType {
        //成员
        int ACCOUNT = 0;
        //部门
        int DEPARTMENT = 1;
        //群组
        int GROUP = 2;
    }

    /**
     * Codes for the UserRoleStatus field of addUserToEntityRoleBatch, 0 to 3. Fields of an
     * annotation type are implicitly public static final, and a member type of an interface is
     * implicitly public, so callers write IRoleService.UserRoleStatus.NORMAL, which sends 1.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface UserRoleStatus {
        //自己选择
        int SELECT = 0;
        //默认正常
        int NORMAL = 1;
        //申请制未审请
        int APPLICATION_NOT_APPROVED = 2;
        //申请制被拒绝
        int APPLICATION_REJECTED = 3;
    }

    /**
     * Only getPageUserDetail and getPageUserIds mark their entityType with this annotation. The
     * other EntityType parameters are unmarked int or String values and accept anything.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface EntityType {
        //官网
        int MAIN_SITE = 0;
        //APK
        int APK = 1;
        //APPLICATION 应用
        int APPLICATION = 2;
        //WorkSheet 工作表
        int WORKSHEET = 3;
        //FileFolder 文件夹
        int FILE_FOLDER = 4;
        //任务
        int TASK = 5;

    }

    //修改角色名称
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/EditeRolePermission")
    Observable<Boolean> editRolePermission(@Field("access_token") String access_token, @Field("roleId") String roleId, @Field("roleName") String roleName, @Field("entityId") String entityId, @Field("permissionIds") String permissionIds);

    //修改用户角色审批状态
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/EditUserRoleId")
    Observable<Boolean> editUserRoleStatus(@Field("access_token") String access_token, @Field("EntityId") String entityId, @Field("AccountId") String UserId, @Field("RoleId") String roleId);

    //拒绝用户加入群
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/RefuseJoinWorksheet")
    Observable<Boolean> refuseJoinWorksheet(@Field("access_token") String access_token, @Field("EntityId") String entityId, @Field("AccountId") String id);

    //批量获取用户信息
    @GET("V1/Worksheet/GetPageUserDetail")
    @Headers("Accept: application/json")
    Observable<ArrayList<Contact>> getPageUserDetail(@Query("access_token") String access_token, @Query("EntityType") @EntityType int entityType, @Query("EntityId") String entityId, @Query("Roleid") String roleId, @Query("PageSize") int pageSize, @Query("PageIndex") int pageIndex, @Query("Status") int status, @Query("OriginType") int originType, @Query("OriginId") String originId);

    //分页获取用户ids
    @GET("V1/Worksheet/GetPageUserIds")
    @Headers("Accept: application/json")
    Observable<WorkSheetMember> getPageUserIds(@Query("access_token") String access_token, @Query("EntityId") String entityId, @Query("EntityType") @EntityType int entityType, @Query("RoleId") String roleId, @Query("PageSize") int pageSize, @Query("PageIndex") int pageIndex);

    /**
     * Here the query keys are lower camel case (roleId, entityId, entityType), unlike the RoleId
     * and EntityId of getPageUserIds. The reply is parsed as a list of Integer values, like
     * getUserEntityPermission.
     */
    @GET("V1/Worksheet/GetRolePermissions")
    @Headers("Accept: application/json")
    Observable<ArrayList<Integer>> getRolePermissions(@Query("access_token")String access_token,@Query("roleId")String roleId,@Query("entityId")String entityId,@Query("entityType")int entityType);
}

package com.rendazo.android.saas.api;

import com.rendazo.android.saas.base.data.AppMenuPermissionsDataItem;
import com.rendazo.android.saas.base.data.MeMessageData;
import com.rendazo.android.saas.home.data.ConfigData;
import com.rendazo.android.saas.network.ApiResponse;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 网络接口类
 */
public interface API {

    /**
     * 保存或更新用户/设备信息
     */
    @Headers({
            "Content-Type:application/json",
            "saas-auth:true"
    })
    @POST("v1/saas/app/userEquipment/saveOrUpdateUserExt")
    @Nullable
    Object saveUserDeviceInfo(@Body @NotNull String jsonStr, @NotNull Continuation<? super ApiResponse<String>> continuation);

    /**
     * 获取权限列表
     */
    @Headers({
            "Content-Type:application/json",
            "saas-auth:true"
    })
    @GET("v1/saas/app/permission/listAppPermission")
    @Nullable
    Object getListAppPermission(@NotNull Continuation<? super ApiResponse<List<AppMenuPermissionsDataItem>>> continuation);

    /**
     * 获取配置
     */
    @Headers({
            "Content-Type:application/json",
            "saas-auth:true"
    })
    @GET("v1/saas/app/config")
    @Nullable
    Object getConfigData(@NotNull Continuation<? super ApiResponse<ConfigData>> continuation);

    /**
     * 获取我的消息
     */
    @Headers({
            "Content-Type:application/json",
            "saas-auth:true"
    })
    @POST("v3/saas/app/msg/getMyMessage")
    @Nullable
    Object getMyMessage(@NotNull Continuation<? super ApiResponse<MeMessageData>> continuation);

    /**
     * 上报用户出现行为
     */
    @Headers({
            "Content-Type:application/json",
            "saas-auth:true"
    })
    @POST("v1/saas/user/behavior/appearBehavior")
    @Nullable
    Object postAppearBehavior(@Body @NotNull String jsonStr, @NotNull Continuation<? super ApiResponse<String>> continuation);

}

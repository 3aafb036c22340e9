/*
 * Retrofit endpoint definitions resolved against the base URL set in the application; each call
 * returns an Observable that runs on the io scheduler and emits one parsed response. Query
 * parameters go into the URL, while submitOrder sends the order as a JSON body.
 */
package com.valtabex.lite.main.mvp.model.api;

import com.valtabex.lite.main.app.order.OrderRequest;
import com.valtabex.lite.main.mvp.model.entity.CheckUpdateEntity;
import com.valtabex.lite.main.mvp.model.entity.FollowEntity;
import com.valtabex.lite.main.mvp.model.entity.NotificationEntity;
import com.valtabex.lite.main.mvp.model.entity.Product;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface Api {
  @GET("app/check_update")
  Observable<CheckUpdateEntity> checkUpdate(@Query("version_code") int versionCode);

  @GET("notifications")
  Observable<NotificationEntity> getNotifications(@Query("user_id") int userId);

  @GET("follows")
  Observable<List<FollowEntity>> getFollows(@Query("user_id") int userId,
      @Query("follow_type") int followType, @Query("page") int page);

  @POST("follow")
  Observable<FollowEntity> follow(@Query("user_id") int userId, @Query("anchor_id") String anchorId,
      @Query("follow") boolean follow);

  @GET("products")
  Observable<List<Product>> getProducts();

  @POST("order")
  Observable<OrderRequest> submitOrder(@Body OrderRequest orderRequest);
}

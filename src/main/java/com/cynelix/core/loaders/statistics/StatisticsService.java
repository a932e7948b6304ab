/*
 * Declares the statistics GET calls, each against vote.php with the same id, app_id and gid query
 * parameters. They differ only in the name of the last parameter, which receives
 * StatisticsParam.getState(), so the event type is conveyed by that parameter's name.
 */
package com.cynelix.core.loaders.statistics;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface StatisticsService {
    @GET("vote.php")
    Call<Void> sendDownloadStatistics(@Query("id") int itemId, @Query("app_id") int categoryId, @Query("gid") String deviceId, @Query("pobierz") String status);
    @GET("vote.php")
    Call<Void> sendFavouriteStatistics(@Query("id") int itemId, @Query("app_id") int categoryId, @Query("gid") String deviceId, @Query("lubi") String status);
    @GET("vote.php")
    Call<Void> sendSetWallpaperStatistics(@Query("id") int itemId, @Query("app_id") int categoryId, @Query("gid") String deviceId, @Query("napulpit") String status);
    @GET("vote.php")
    Call<Void> sendShareStatistics(@Query("id") int itemId, @Query("app_id") int categoryId, @Query("gid") String deviceId, @Query("udostpenij") String status);
}

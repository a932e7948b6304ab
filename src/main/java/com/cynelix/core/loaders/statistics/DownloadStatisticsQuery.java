/*
 * Reports a download event by mapping a StatisticsParam onto
 * StatisticsService.sendDownloadStatistics. getDefinition passes the private constructor to a
 * QueryDefinition, so instances are created only through it.
 */
package com.cynelix.core.loaders.statistics;

import com.cynelix.core.loaders.WallpapersBaseQuery;
import com.cynelix.core.statics.BaseAppContext;
import com.obsavo.operators.callbacks.ActionCallback;

import pl.obsavo.network.NetworkFailure;
import pl.obsavo.network.experimental.QueryDefinition;

import retrofit2.Call;

public class DownloadStatisticsQuery extends WallpapersBaseQuery<StatisticsParam, Void, StatisticsService> {

    private DownloadStatisticsQuery(ActionCallback<Void, NetworkFailure> callback) {
        super(StatisticsService.class, callback);
    }

    @Override
    protected Call<Void> getServiceCall(StatisticsService service, StatisticsParam param) {
        // The category and device ids are read from BaseAppContext when the call is built, not
        // when the param is created.
        return service.sendDownloadStatistics(param.getItemId(),BaseAppContext.getCategoryId(), BaseAppContext.getDeviceId_2(), param.getState());
    }

    public static QueryDefinition<StatisticsParam, StatisticsService, Void> getDefinition(){
        return new QueryDefinition<>(DownloadStatisticsQuery::new);
    }
}

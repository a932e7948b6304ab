/*
 * Base for server queries that obtain their Retrofit instance from the app's Dagger component and
 * pass it to ServerQuery with the service interface and callback. One constructor uses the default
 * server; the other uses the default server with a timeout.
 */
package com.cynelix.core.loaders;

import com.cynelix.core.statics.BaseAppContext;
import com.obsavo.operators.callbacks.ActionCallback;

import pl.obsavo.network.NetworkFailure;
import pl.obsavo.network.ServerQuery;

import retrofit2.Retrofit;

public abstract class WallpapersBaseQuery<P, R, S> extends ServerQuery<P, R, S>
{
    protected static Retrofit getRetrofit()
    {
        return BaseAppContext.getDaggerComponent().getRetrofitBuilder().getDefaultServer();
    }

    /**
     * The timeout is forwarded unchanged, and its unit and null handling are left to
     * getDefaultServerWithTimeout.
     */
    protected static Retrofit getRetrofit(Long timeout)
    {
        return BaseAppContext.getDaggerComponent().getRetrofitBuilder().getDefaultServerWithTimeout(timeout);
    }

    public WallpapersBaseQuery(Class<S> service, ActionCallback<R, NetworkFailure> callback)
    {
        super(getRetrofit(), service, callback);
    }

    public WallpapersBaseQuery(Class<S> service, ActionCallback<R, NetworkFailure> callback, Long timeout)
    {
        super(getRetrofit(timeout), service, callback);
    }
}

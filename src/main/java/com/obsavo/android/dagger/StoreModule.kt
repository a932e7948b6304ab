/*
 * Dagger module giving one Store per component, backed by private shared preferences named Store.
 */
package com.obsavo.android.dagger

import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class StoreModule {

    @Provides
    @Singleton
    fun getStore(context: Context): Store = Store(context.getSharedPreferences("Store", Context.MODE_PRIVATE))
}

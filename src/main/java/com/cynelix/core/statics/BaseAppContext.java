/*
 * Application subclass that sets up process-wide services once at startup and exposes them through
 * static getters. onCreate stores the context, initialises ActiveAndroid and Fresco, resolves a
 * device id, builds the Dagger component and starts App Center crash reporting. The static getters
 * for the context, device id and component return null until onCreate has run.
 */
package com.cynelix.core.statics;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.activeandroid.ActiveAndroid;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.cynelix.core.R;
import com.cynelix.core.dagger.AppComponent;
import com.cynelix.core.dagger.AppModule;
import com.cynelix.core.dagger.DaggerAppComponent;
import com.cynelix.core.statics.config.Static;
import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.crashes.Crashes;
import com.obsavo.android.dagger.DaggerProvider;
import com.obsavo.wallpaper_support.dagger.FileManagerModule;

import pl.obsavo.network.dagger.NetworkModule;

public class BaseAppContext extends Application {

    private static Context mContext = null;
    public static AppComponent daggerComponent;
    private static String DeviceID;

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first because the SharedPreferences lookup below reads mContext.
        BaseAppContext.mContext = this;
        ActiveAndroid.initialize(this);
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER).build());

        SharedPreferences pref = mContext.getSharedPreferences(Static.PREF, Context.MODE_PRIVATE);
        // A device id saved under DEVICE_UUID is reused so it stays the same across launches;
        // ANDROID_ID is read and saved only when no value is stored yet.
        DeviceID = pref.getString(Static.DEVICE_UUID, null);

        if (DeviceID == null) {
            DeviceID = Settings.Secure.getString(BaseAppContext.this.getContentResolver(), Settings.Secure.ANDROID_ID);
            pref.edit().putString(Static.DEVICE_UUID, DeviceID).apply();
        }
        initDagger();
        AppCenter.start(this, "<APPCENTER_APP_SECRET>", Crashes.class);
    }

    private void initDagger() {
        BaseAppContext.daggerComponent = DaggerAppComponent.builder()
                .application(new AppModule(this))
                .fileModule(new FileManagerModule("3DWallpapers"))
                .networkModule(new NetworkModule("http://backend.example/android_v2/", false, 30000L))
                .build();
        // Registers the same component with DaggerProvider so callers of
        // DaggerProvider.INSTANCE.getBaseComponent, as MainActivity is, reach these modules.
        DaggerProvider.INSTANCE.initComponent(daggerComponent);
    }

    public static String getDeviceId_2() {
        return DeviceID;
    }

    public static int getCategoryId() {
        // Reads the app_id integer resource; a call before onCreate throws NullPointerException
        // because getContext still returns null.
        return BaseAppContext.getContext().getResources().getInteger(R.integer.app_id);
    }

    public static Context getContext() {
        return BaseAppContext.mContext;
    }

    public static AppComponent getDaggerComponent() {
        return daggerComponent;
    }

}

/*
 * Builds and holds the app's Dagger object graph. The Builder takes three required modules, and
 * build creates the other four with no-argument constructors. The constructor then wires every
 * provider in initialize, and each interface method reads from those providers. Most providers are
 * wrapped in DoubleCheck, so each object is created on first request and then reused.
 * getDeviceLanguage, getCurrentServer and getCurrentServerSetter instead call module factories
 * again on every call.
 */
package com.cynelix.core.dagger;

import android.content.Context;

import com.obsavo.android.DeviceConfig;
import com.obsavo.android.dagger.DefaultActionProvider;
import com.obsavo.android.dagger.DeviceConfigModule;
import com.obsavo.android.dagger.DeviceConfigModule_GetDeviceConfigProviderFactory;
import com.obsavo.android.dagger.DeviceConfigModule_GetDeviceLanguageFactory;
import com.obsavo.android.dagger.DeviceConfigModule_GetUniqueAppIdFactory;
import com.obsavo.android.dagger.Store;
import com.obsavo.android.dagger.StoreModule;
import com.obsavo.android.dagger.StoreModule_GetStoreFactory;
import com.obsavo.android.dialogs.WPLogger;
import com.obsavo.android.helpers.actions.SharedPreferencesCounter;
import com.obsavo.wallpaper_support.ads.AdsPatternShowProvider;
import com.obsavo.wallpaper_support.ads.AdsTimeProvider;
import com.obsavo.wallpaper_support.dagger.AdsConfigModule;
import com.obsavo.wallpaper_support.dagger.AdsConfigModule_GetAdsPatternProviderFactory;
import com.obsavo.wallpaper_support.dagger.AdsConfigModule_GetAdsTimeProviderFactory;
import com.obsavo.wallpaper_support.dagger.AdsConfigModule_GetLoggerFactory;
import com.obsavo.wallpaper_support.dagger.FileManagerModule;
import com.obsavo.wallpaper_support.dagger.FileManagerModule_GetFileManagerFactory;
import com.obsavo.wallpaper_support.files.FileManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;

import java.util.Set;

import javax.inject.Provider;

import okhttp3.Interceptor;

import pl.obsavo.network.dagger.NetworkModule;
import pl.obsavo.network.dagger.NetworkModule_EmptyInterceptorsFactory;
import pl.obsavo.network.dagger.NetworkModule_EmptyNetworkInterceptorsFactory;
import pl.obsavo.network.dagger.NetworkModule_GetHttpClientFactory;
import pl.obsavo.network.dagger.NetworkModule_GetRetrofitBuilderFactory;
import pl.obsavo.network.retrofit.HttpClientProvider;
import pl.obsavo.network.retrofit.RetrofitBuilder;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  private Provider<AdsPatternShowProvider> getAdsPatternProvider;

  private Provider<AdsTimeProvider> getAdsTimeProvider;

  // Assigned inside the getAdsPatternProvider statement rather than on a line of its own.
  private Provider<WPLogger> getLoggerProvider;

  private Provider<Set<Interceptor>> emptyNetworkInterceptorsProvider;

  // Set of interceptors built from the network-interceptor collection provider.
  private Provider<Set<Interceptor>> namedSetOfInterceptorProvider;

  private Provider<Set<Interceptor>> emptyInterceptorsProvider;

  // Set of interceptors built from the other collection provider; both sets feed the HTTP client.
  private Provider<Set<Interceptor>> namedSetOfInterceptorProvider2;

  private Provider<HttpClientProvider> getHttpClientProvider;

  private Provider<RetrofitBuilder> getRetrofitBuilderProvider;

  private Provider<DefaultActionProvider> getDefaultActionsProvider;

  private Provider<DeviceConfig> getDeviceConfigProvider;

  private Provider<Context> provideApplicationContextProvider;

  private Provider<String> getUniqueAppIdProvider;

  private Provider<FileManager> getFileManagerProvider;

  private Provider<AdsConfigProvider> getAdsConfigProvider;

  private Provider<WallpaperLists> getWallpaperListConfigProvider;

  private Provider<WallpapersProvider> getWallpaperListProvider;

  private Provider<CurrentServerProvider> getServersConfigurationProvider;

  private Provider<ConfigChangeProvider> getConfigChangeProvider;

  private Provider<Store> getStoreProvider;

  private Provider<SharedPreferencesCounter> getExitCounterProvider;

  private Provider<SharedPreferencesCounter> getHandCounterProvider;

  // Kept because getDeviceLanguage calls this module directly instead of through a stored
  // provider.
  private final DeviceConfigModule deviceConfigModule;

  // Kept because getCurrentServer and getCurrentServerSetter call factory statics with this module
  // on each call.
  private final ServerModule serverModule;

  private DaggerAppComponent(AppModule appModuleParam, ServerModule serverModuleParam,
      FileManagerModule fileManagerModuleParam, AdsConfigModule adsConfigModuleParam,
      StoreModule storeModuleParam, NetworkModule networkModuleParam,
      DeviceConfigModule deviceConfigModuleParam) {
    this.deviceConfigModule = deviceConfigModuleParam;
    this.serverModule = serverModuleParam;
    // Every provider field is assigned here before the constructor returns, so the getter methods
    // can be called straight after build.
    initialize(appModuleParam, serverModuleParam, fileManagerModuleParam, adsConfigModuleParam, storeModuleParam, networkModuleParam, deviceConfigModuleParam);
  }

  public static AppComponent.Builder builder() {
    return new DaggerAppComponent.Builder();
  }

  private void initialize(final AppModule appModuleParam, final ServerModule serverModuleParam,
      final FileManagerModule fileManagerModuleParam, final AdsConfigModule adsConfigModuleParam,
      final StoreModule storeModuleParam, final NetworkModule networkModuleParam,
      final DeviceConfigModule deviceConfigModuleParam) {
    // The logger provider is created and assigned within this expression, so the next line can
    // pass the same DoubleCheck logger. Ads pattern and ads time therefore share one WPLogger.
    this.getAdsPatternProvider = DoubleCheck.provider(AdsConfigModule_GetAdsPatternProviderFactory.create(adsConfigModuleParam, getLoggerProvider = DoubleCheck.provider(AdsConfigModule_GetLoggerFactory.create(adsConfigModuleParam))));
    this.getAdsTimeProvider = DoubleCheck.provider(AdsConfigModule_GetAdsTimeProviderFactory.create(adsConfigModuleParam, getLoggerProvider));
    this.emptyNetworkInterceptorsProvider = NetworkModule_EmptyNetworkInterceptorsFactory.create(networkModuleParam);
    // builder(0, 1) reserves no single-element providers and one collection provider, so the set
    // holds exactly the elements that collection returns.
    this.namedSetOfInterceptorProvider = SetFactory.<Interceptor>builder(0, 1).addCollectionProvider(emptyNetworkInterceptorsProvider).build();
    this.emptyInterceptorsProvider = NetworkModule_EmptyInterceptorsFactory.create(networkModuleParam);
    this.namedSetOfInterceptorProvider2 = SetFactory.<Interceptor>builder(0, 1).addCollectionProvider(emptyInterceptorsProvider).build();
    this.getRetrofitBuilderProvider = DoubleCheck.provider(NetworkModule_GetRetrofitBuilderFactory.create(networkModuleParam, getHttpClientProvider = DoubleCheck.provider(NetworkModule_GetHttpClientFactory.create(networkModuleParam, namedSetOfInterceptorProvider, namedSetOfInterceptorProvider2))));
    this.getDefaultActionsProvider = DoubleCheck.provider(AppModule_GetDefaultActionsFactory.create(appModuleParam));
    this.getDeviceConfigProvider = DoubleCheck.provider(DeviceConfigModule_GetDeviceConfigProviderFactory.create(deviceConfigModuleParam, provideApplicationContextProvider = DoubleCheck.provider(AppModule_ProvideApplicationContextFactory.create(appModuleParam))));
    this.getUniqueAppIdProvider = DoubleCheck.provider(DeviceConfigModule_GetUniqueAppIdFactory.create(deviceConfigModuleParam, provideApplicationContextProvider));
    this.getFileManagerProvider = DoubleCheck.provider(FileManagerModule_GetFileManagerFactory.create(fileManagerModuleParam, provideApplicationContextProvider));
    this.getAdsConfigProvider = DoubleCheck.provider(ServerModule_GetAdsConfigProviderFactory.create(serverModuleParam));
    this.getWallpaperListConfigProvider = DoubleCheck.provider(ServerModule_GetWallpaperListConfigFactory.create(serverModuleParam));
    // Receives the same cached WallpaperLists provider that getConfigChangeProvider uses, so both
    // see one instance.
    this.getWallpaperListProvider = DoubleCheck.provider(ServerModule_GetWallpaperListProviderFactory.create(serverModuleParam, getWallpaperListConfigProvider));
    this.getServersConfigurationProvider = DoubleCheck.provider(ServerModule_GetServersConfigurationFactory.create(serverModuleParam));
    // All three inputs are DoubleCheck providers, so the config change provider works on the same
    // ads config, list config and server configuration that the component exposes.
    this.getConfigChangeProvider = DoubleCheck.provider(ServerModule_GetConfigChangeProviderFactory.create(serverModuleParam, getAdsConfigProvider, getWallpaperListConfigProvider, getServersConfigurationProvider));
    this.getStoreProvider = DoubleCheck.provider(StoreModule_GetStoreFactory.create(storeModuleParam, provideApplicationContextProvider));
    // The exit and hand counters both take getStoreProvider, so they share one cached Store.
    this.getExitCounterProvider = DoubleCheck.provider(AppModule_GetExitCounterFactory.create(appModuleParam, getStoreProvider));
    this.getHandCounterProvider = DoubleCheck.provider(AppModule_GetHandCounterFactory.create(appModuleParam, getStoreProvider));
  }

  @Override
  public AdsPatternShowProvider getAdsPatternProvider() {
    return getAdsPatternProvider.get();
  }

  @Override
  public AdsTimeProvider getAdsTimeProvider() {
    return getAdsTimeProvider.get();
  }

  @Override
  public WPLogger getLogger() {
    return getLoggerProvider.get();
  }

  @Override
  public RetrofitBuilder getRetrofitBuilder() {
    return getRetrofitBuilderProvider.get();
  }

  @Override
  public DefaultActionProvider getDefaultActions() {
    return getDefaultActionsProvider.get();
  }

  @Override
  public DeviceConfig getDeviceConfigProvider() {
    return getDeviceConfigProvider.get();
  }

  @Override
  public String getDeviceLanguage() {
    // No provider is stored, so the module is asked again on every call.
    return DeviceConfigModule_GetDeviceLanguageFactory.getDeviceLanguage(deviceConfigModule);
  }

  @Override
  public String getUniqueAppId() {
    return getUniqueAppIdProvider.get();
  }

  @Override
  public FileManager getFileManager() {
    return getFileManagerProvider.get();
  }

  @Override
  public AdsConfigProvider getAdsConfigProvider() {
    return getAdsConfigProvider.get();
  }

  @Override
  public WallpapersProvider getWallpaperListProvider() {
    return getWallpaperListProvider.get();
  }

  @Override
  public ConfigChangeProvider getConfigChangeProvider() {
    return getConfigChangeProvider.get();
  }

  @Override
  public ServerProvider getCurrentServer() {
    // Not cached at this level: every call builds a result through the module. Only the
    // CurrentServerProvider argument is the single shared instance.
    return ServerModule_GetServerProviderFactory.getServerProvider(serverModule, getServersConfigurationProvider.get());
  }

  @Override
  public ServerSetter getCurrentServerSetter() {
    // Like getCurrentServer, this goes through the module on every call while reusing the cached
    // server configuration.
    return ServerModule_GetCurrentServerSetterFactory.getCurrentServerSetter(serverModule, getServersConfigurationProvider.get());
  }

  @Override
  public SharedPreferencesCounter getExitCounter() {
    return getExitCounterProvider.get();
  }

  @Override
  public SharedPreferencesCounter getHandCounter() {
    return getHandCounterProvider.get();
  }

  // Only the app, file manager and network modules can be supplied. The rest are created in build,
  // so they cannot be replaced from outside.
  private static final class Builder implements AppComponent.Builder {
    private AppModule appModule;

    private FileManagerModule fileManagerModule;

    private NetworkModule networkModule;

    @Override
    public DaggerAppComponent.Builder application(AppModule module) {
      // Rejects null at once rather than waiting for build.
      this.appModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public DaggerAppComponent.Builder fileModule(FileManagerModule module) {
      this.fileManagerModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public DaggerAppComponent.Builder networkModule(NetworkModule module) {
      this.networkModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public AppComponent build() {
      // Each check throws IllegalStateException when its module was never set, so all three
      // setters must be called before build.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(fileManagerModule, FileManagerModule.class);
      Preconditions.checkBuilderRequirement(networkModule, NetworkModule.class);
      // The argument order must match the constructor's parameter order, with the internally
      // created modules placed in their slots.
      return new DaggerAppComponent(appModule, new ServerModule(), fileManagerModule, new AdsConfigModule(), new StoreModule(), networkModule, new DeviceConfigModule());
    }
  }
}

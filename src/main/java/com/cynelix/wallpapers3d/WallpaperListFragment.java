/*
 * Shows one wallpaper list (new, best, top downloads or favourites, chosen by the fragment
 * argument) as a grid of server thumbnails with native ad rows mixed in. setupInitializer builds
 * the adapter and grid layout and defines bindViewAction, which fetches the list, fills the
 * adapter, restores the scroll position, stops the refresh spinner and toggles the
 * empty-favourites view. That bind runs on every resume, and also whenever the shared wallpaper
 * list provider calls onItemsChanged; the fragment is registered with that provider from resume
 * until pause. The scroll position is saved with instance state and reset to zero by a swipe
 * refresh, which asks the parent ItemsLoader to reload.
 */
package com.cynelix.wallpapers3d;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynelix.core.WallpaperFavoriteStateManager;
import com.cynelix.core.dagger.AppComponentKt;
import com.cynelix.core.dagger.ServerProvider;
import com.cynelix.core.dagger.WallpaperListObserver;
import com.cynelix.core.models.EListType;
import com.cynelix.core.models.WallpaperEntry;
import com.cynelix.core.statics.BaseAppContext;
import com.cynelix.wallpapers3d.controls.MarginDecoration;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.obsavo.android.activities.lifecycle.LifecycleNotifier;
import com.obsavo.android.fragments.BaseInitializerFragment;
import com.obsavo.android.logic.initializers.InitializerManger;
import com.obsavo.android.logic.viewfillers.BaseSetupFiller;
import com.obsavo.android.logic.viewfillers.ViewFillerCreatorWrapper;
import com.obsavo.android.operators.fillers.LazyViewFiller;
import com.obsavo.android.operators.fillers.MultiViewFillerCreator;
import com.obsavo.android.operators.fillers.ViewFillerCreator;
import com.obsavo.operators.actions.Action;
import com.obsavo.operators.actions.ActionBuilder;
import com.obsavo.operators.actions.Actions;
import com.obsavo.operators.actions.DelayParametrizedAction;
import com.obsavo.operators.actions.LazyAction;
import com.obsavo.operators.actions.ParametrizedAction;
import com.obsavo.operators.eventbus.EventListeners;
import com.obsavo.operators.fillers.BaseFiller;
import com.obsavo.operators.fillers.ViewFiller;
import com.obsavo.operators.fillers.ViewProvider;
import com.obsavo.operators.initializers.Initializer;
import com.obsavo.operators.matchers.Matchers;
import com.obsavo.operators.setups.Setup;
import com.obsavo.operators.values.ValueHolder;

import java.util.List;

/**
 * Implements WallpaperListObserver so the shared list provider can call onItemsChanged while this
 * fragment is registered as its observer.
 */
public class WallpaperListFragment extends BaseInitializerFragment implements WallpaperListObserver {
    private static final String ARG_LIST_TYPE = "WallpaperListFragment.ARG_LIST_TYPE";
    private static final String SAVED_STATE_LIST_POSITION = "WallpaperListFragment.SAVED_STATE_LIST_POSITION";
    private static final String SAVED_STATE_SEARCH_PARAM = "WallpaperListFragment.SAVER_STATE_SEARCH_PARAM";

    /**
     * Kept as a field so onItemsChanged, which runs outside setupInitializer, can reach
     * bindViewAction; the real action is attached only by setRealAction inside setupInitializer.
     */
    private LazyAction<EListType> lazyReloadAction = new LazyAction<>();

    /**
     * The list type is stored as a Serializable argument. Both setupInitializer and onItemsChanged
     * read it back from there.
     */
    public static WallpaperListFragment newInstance(EListType listType) {
        WallpaperListFragment fragment = new WallpaperListFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable(ARG_LIST_TYPE, listType);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.setWasInitialized(false);
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    protected void setupInitializer(InitializerManger initManager, Bundle savedInstanceState) {
        createRestoredValueHolder(SAVED_STATE_SEARCH_PARAM);
        // Holds the plain list from the last bind, without ad rows, and is shared with the preview
        // action, so a click previews against the list most recently bound.
        ValueHolder<List<WallpaperEntry>> listValueHolder = new ValueHolder<>();
        // Restored from saved state. It is written when state is saved and set to 0 by a swipe
        // refresh.
        ValueHolder<Integer> listPosition = createRestoredValueHolder(SAVED_STATE_LIST_POSITION);
        EListType listType = (EListType) getArguments().getSerializable(ARG_LIST_TYPE);

        ViewProvider<RecyclerView> gridViewProvider = view(R.id.gridView);
        NewCustomWallpapersAdapter adapter = createWallpaperAdapter();
        final Setup<RecyclerView> bindPreviewAdapter = recyclerView -> recyclerView.setAdapter(adapter);
        Action bindAdapterAction = () -> bindPreviewAdapter.setup(gridViewProvider.getView());
        // The layout manager is built and installed once the grid view is available; its span
        // lookup later queries whatever adapter the grid holds.
        initManager.add(recyclerView -> initializeGridLayout(gridViewProvider).initialize(), gridViewProvider);

        ViewProvider<SwipeRefreshLayout> swipeProvider = view(R.id.swipeContainer);
        // Executing with true shows the spinner at once; executing with false hides it after a 200
        // ms delay.
        ParametrizedAction<Boolean> setProgressVisibilityAction = getProgressVisibilityAction(swipeProvider);

        final ParametrizedAction<EListType> bindViewAction =
                param -> {
                    List<WallpaperEntry> items = getItems(param);
                    listValueHolder.setValue(items);
                    // Ad rows are requested only when the column resource equals 2 and the ads
                    // config enables list ads; with three columns the flag is false even if ads
                    // are enabled.
                    boolean twoColumns = this.getResources().getInteger(R.integer.number_of_columns) == 2;
                    adapter.replaceItems(ListAddDecoratorKt.addAdsToList(items, twoColumns && AppComponentKt.getAppComponent().getAdsConfigProvider().getAdsOnList()));
                    Integer restoredListPosition = listPosition.getValue();
                    // Scrolls only for saved positions 1 through items.size(). Null means nothing
                    // was saved, and 0 needs no scroll. Example: with 10 items, a saved 5 scrolls
                    // to 5, while a saved 12 is skipped.
                    if (restoredListPosition != null &&
                            restoredListPosition > 0 &&
                            restoredListPosition <= items.size()) {
                        gridViewProvider.getView().scrollToPosition(restoredListPosition);
                    }
                    // Ends the pull-to-refresh spinner after every bind, which also covers binds
                    // triggered by a refresh.
                    setProgressVisibilityAction.execute(false);
                    if (listType == EListType.FAVOURITE) {

                        // Only the favourites list has an empty view; a null or empty result shows
                        // it, anything else hides it.
                        if (items != null && !items.isEmpty()) {
                            view(R.id.empty_favorite_list).getView().setVisibility(View.GONE);
                        } else {
                            view(R.id.empty_favorite_list).getView().setVisibility(View.VISIBLE);

                        }
                    }
                };
        // Lets onItemsChanged rerun this same bind with the list type from the arguments.
        lazyReloadAction.setRealAction(bindViewAction);
        final ParametrizedAction<WallpaperEntry> showWallpaperPreviewAction = getShowWallpaperPreviewAction(listValueHolder);
        adapter.setOnClickListener(showWallpaperPreviewAction);
        // On each resume this sets the adapter on the grid again, then binds the list with the
        // fixed listType from the arguments.
        Action bindPreviewAction = Actions.execute(bindAdapterAction,
                Actions.withStaticParam(bindViewAction, listType));

        getLifecycleEventBus().register(Matchers.isSame(LifecycleNotifier.ON_RESUME),
                EventListeners.executeWithNoParam(bindPreviewAction));

        // Stops provider callbacks while paused; the resume handler below adds the observer back.
        getLifecycleEventBus().register(Matchers.isSame(LifecycleNotifier.ON_PAUSE), (param) ->
                BaseAppContext.getDaggerComponent().getWallpaperListProvider().unregister(this)
        );

        getLifecycleEventBus().register(Matchers.isSame(LifecycleNotifier.ON_RESUME), (param) ->
                BaseAppContext.getDaggerComponent().getWallpaperListProvider().addObserver(this)
        );

        getLifecycleEventBus().register(
                Matchers.isSame(LifecycleNotifier.ON_SAVE_STATE_INSTANCE),
                (param) -> {
                    RecyclerView.LayoutManager layoutManager = gridViewProvider.getView().getLayoutManager();
                    // The cast holds because the manager installed by initializeGridLayout is a
                    // GridLayoutManager, which extends LinearLayoutManager.
                    Integer firstVisiblePosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    listPosition.setValue(firstVisiblePosition);
                });


        // A refresh zeroes the saved position so the next bind does not jump back to the old
        // place, then asks the parent ItemsLoader to reload.
        initManager.add(swipeRefreshLayout -> swipeRefreshLayout.setOnRefreshListener(() -> {
            listPosition.setValue(0);
            getParent(ItemsLoader.class).reloadItems();
        }), swipeProvider);

    }

    /**
     * Maps NEW, BEST and TOP_DOWNLOAD to the provider's lists. Any other value, including
     * FAVOURITE and null, reads favourites from the context.
     */
    private List<WallpaperEntry> getItems(@Nullable EListType listType) {

        if (listType == EListType.NEW) {
            return BaseAppContext.getDaggerComponent().getWallpaperListProvider().getNews();
        } else if (listType == EListType.BEST) {
            return BaseAppContext.getDaggerComponent().getWallpaperListProvider().getLike();
        } else if (listType == EListType.TOP_DOWNLOAD) {
            return BaseAppContext.getDaggerComponent().getWallpaperListProvider().getDownload();
        } else {
            return WallpaperFavoriteStateManager.getFavouritesWallpapers(requireContext());
        }
    }

    private ParametrizedAction<WallpaperEntry> getShowWallpaperPreviewAction(ValueHolder<List<WallpaperEntry>> listValueHolder) {
        return WallpaperListFragmentExtensions.showPreviewActivity(getHelper(), listValueHolder);
    }

    private ParametrizedAction<Boolean> getProgressVisibilityAction(ViewProvider<SwipeRefreshLayout> swipeProvider) {
        ViewFillerCreator<Boolean, SwipeRefreshLayout> viewFillerCreator = (swipeRefreshLayout) ->
                booleanValue -> swipeRefreshLayout.setRefreshing(booleanValue);

        // LazyViewFiller resolves the SwipeRefreshLayout from the provider only when the action
        // runs, not when it is built.
        ParametrizedAction<Boolean> fillAction = Actions.fill(new LazyViewFiller<>(viewFillerCreator, swipeProvider));
        // Showing the progress is immediate, hiding it is delayed
        ParametrizedAction<Boolean> delayedFillAction = new DelayParametrizedAction<>(fillAction, 200);
        // Example: execute(true) calls setRefreshing(true) at once; execute(false) calls
        // setRefreshing(false) 200 ms later.
        return ActionBuilder.when(Matchers.isTrue()).then(fillAction).otherwise(delayedFillAction);
    }

    private NewCustomWallpapersAdapter createWallpaperAdapter() {
        // Captured once, but getCurrentServer() is called at each fill, so thumbnails bound after
        // a server change use the new server's address.
        ServerProvider currentServer = BaseAppContext.getDaggerComponent().getCurrentServer();

        ViewFillerCreatorWrapper<WallpaperEntry, SimpleDraweeView> viewFillerCreatorWithId =
                new ViewFillerCreatorWrapper<>(R.id.imageView,
                        view -> new BaseFiller<WallpaperEntry, SimpleDraweeView>(view) {
                            @Override
                            public void fillView(SimpleDraweeView imageView, WallpaperEntry item) {
                                // The thumbnail URI is built from the current server's thumb
                                // address for the item's id, then passed to the Fresco view.
                                imageView.setImageURI(Uri.parse(currentServer.getCurrentServer().getThumbAddress(item.getItemId())));
                            }


                        });

        MultiViewFillerCreator<WallpaperEntry> simpleWallpaper = new MultiViewFillerCreator<>(viewFillerCreatorWithId);

        // Holds the first loaded native ad
        final UnifiedNativeAd[] unifiedNativeAdContainer = new UnifiedNativeAd[1];

        // The ad load starts when the adapter is created. Ad rows show whatever ad is in the
        // container at the moment they are bound.
        AdLoader adLoader = new AdLoader.Builder(requireContext(), getString(R.string.admob_natywna))
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // Only the first loaded ad is kept and later ones are ignored, so every ad
                        // row shows the same ad.
                        if (unifiedNativeAdContainer[0] == null) {
                            unifiedNativeAdContainer[0] = unifiedNativeAd;
                        }
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        // Methods in the NativeAdOptions.Builder class can be
                        // used here to specify individual options settings.
                        .build())
                .build();

        AdRequest request;
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("YOUR_TEST_DEVICE_ID");

        request = builder.build();
        adLoader.loadAd(request);


        final MultiViewFillerCreator<String> adsWallpaper =
                new MultiViewFillerCreator<>(new ViewFillerCreator<String, View>() {
                    @Override
                    public ViewFiller<String> createViewFiller(View viewHolder) {
                        // The String item is not read; the row's look depends only on whether an
                        // ad has loaded yet.
                        return new BaseSetupFiller<String, View>(viewHolder, view -> {
                            TemplateView templateView = viewHolder.findViewById(R.id.my_template);
                            UnifiedNativeAd nativeAdContainer = unifiedNativeAdContainer[0];

                            // A row bound before the ad arrives has its template hidden and stays
                            // hidden until that row is bound again.
                            if (nativeAdContainer != null) {
                                templateView.setVisibility(View.VISIBLE);

                                NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();

                                templateView.setStyles(styles);
                                templateView.setNativeAd(nativeAdContainer);
                            } else {
                                templateView.setVisibility(View.GONE);
                            }
                        });
                    }
                });

        // Wallpaper rows use list_wallpaper_item with the thumbnail filler, and ad rows use
        // banner_ad_row with the ad filler.
        return new NewCustomWallpapersAdapter(R.layout.list_wallpaper_item, R.layout.banner_ad_row, simpleWallpaper, adsWallpaper);
    }


    /**
     * Span sizes follow the adapter's view type: type 1 takes one span and every other type takes
     * two. Example: with two columns, type 1 items sit two per row and an ad row fills a whole
     * row.
     */
    private Initializer initializeGridLayout(ViewProvider<RecyclerView> gridViewProvider) {
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), getResources().getInteger(R.integer.number_of_columns));


        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Reads the grid's adapter at lookup time, so bindAdapterAction must already have
                // set it before layout asks for spans.
                RecyclerView.Adapter<?> adapter = gridViewProvider.getView().getAdapter();
                int viewType = adapter.getItemViewType(position);
                if (viewType == 1) {
                    return 1;
                } else {

                    return 2;
                }
            }


        });

        final MarginDecoration marginDecoration = new MarginDecoration();

        // Applies the margin decoration and the grid manager when run. The lambda passed to
        // initManager runs this immediately after building it.
        return () -> {
            gridViewProvider.getView().addItemDecoration(marginDecoration);
            gridViewProvider
                    .getView()
                    .setLayoutManager(layoutManager);
        };
    }


    @Override
    public void onItemsChanged() {
        // Reads the list type from the arguments again, so it binds the same list that the resume
        // handler binds.
        lazyReloadAction.execute((EListType) getArguments().getSerializable(ARG_LIST_TYPE));
    }

    @Override
    protected int getLayoutResourceId() {
        // This layout must contain gridView, swipeContainer and empty_favorite_list, since all
        // three are looked up by id.
        return R.layout.fragment_wallpaper_list;
    }


}

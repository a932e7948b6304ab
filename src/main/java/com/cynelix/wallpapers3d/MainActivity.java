/*
 * Hosts the four wallpaper lists in a ViewPager, keeps tab buttons and pages in step, and drives
 * server configuration, exit messages and the back-button exit flow. setupInitializer registers
 * view initializers and two actions, one fetching exit suggestions and one loading items. The
 * loading callbacks toggle the server-config panel, add or remove the no-internet fragment and
 * then check for redirect or enter dialogs. reloadAction wraps the same loading action so
 * reloadItems, tryAgain and onResume can rerun it. A persisted exit counter fills the exit URLs
 * and picks the back-press dialog.
 */
package com.cynelix.wallpapers3d;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.cynelix.core.dagger.AppComponent;
import com.cynelix.core.loaders.communication.ServerAddress;
import com.cynelix.core.loaders.onexit.OnExitQuery;
import com.cynelix.core.models.EListType;
import com.cynelix.core.statics.BaseAppContext;
import com.cynelix.wallpapers3d.actions.BestServerAction;
import com.cynelix.wallpapers3d.controls.FunnyButton;
import com.cynelix.wallpapers3d.controls.SelectionProvider;
import com.cynelix.wallpapers3d.enterExitDialogs.ModernInfoDialog;
import com.cynelix.wallpapers3d.exit_views.ShowExitWithRate;
import com.cynelix.wallpapers3d.exit_views.ShowExitWithSuggestion;
import com.obsavo.android.adapters.ViewPagerAdapter;
import com.obsavo.android.dagger.DaggerProvider;
import com.obsavo.android.dialogs.modern.ModernDialogBuilder;
import com.obsavo.android.helpers.actions.SharedPreferencesCounter;
import com.obsavo.android.logic.initializers.InitializerManger;
import com.obsavo.operators.actions.Action;
import com.obsavo.operators.actions.ActionsKt;
import com.obsavo.operators.actions.EmptyAction;
import com.obsavo.operators.actions.LazyAction;
import com.obsavo.operators.actions.ParametrizedAction;
import com.obsavo.operators.callbacks.ResponseCallback;
import com.obsavo.operators.eventbus.FilteredEventBus;
import com.obsavo.operators.fillers.ViewProvider;
import com.obsavo.wallpaper_support.actions.OpenLinkByIntent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import pl.obsavo.network.NetworkFailure;
import pl.obsavo.network.experimental.builder.OperationBuilderImpl;
import pl.obsavo.notifications.WPNotification;

public class MainActivity extends BaseActivity implements SearchEventBus, SelectionProvider, ItemsLoader, NoInternetInterface {
    private FilteredEventBus<String> searchEventBus = new FilteredEventBus<>();
    /**
     * Last exit suggestions from the server; null before the first fetch succeeds or after one
     * fails, and passed as-is to ShowExitWithSuggestion.
     */
    private List<com.cynelix.core.loaders.onexit.Response> exitResponses = null;
    /**
     * Gets its real action in setupInitializer; reloadItems, tryAgain and onResume execute it with
     * a Boolean.
     */
    private LazyAction<Boolean> reloadAction = new LazyAction<>();
    /**
     * Set on each successful load; while null, onResume never reloads.
     */
    private Calendar lastReloadTime = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // On KitKat and later the window may extend beyond screen limits; the flag is set before
        // super.onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        super.onCreate(savedInstanceState);
        WPNotification.INSTANCE.requestToken();
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
        // Each change to the configured server list is handed to a new BestServerAction.
        BaseAppContext.getDaggerComponent().getConfigChangeProvider()
                .setChangeObserver(new ParametrizedAction<List<ServerAddress>>() {
                    @Override
                    public void execute(List<ServerAddress> serverAddresses) {
                        new BestServerAction().execute(serverAddresses);
                    }
                });
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void setupInitializer(InitializerManger initializerManger, Bundle savedInstanceState) {

        ViewProvider<ViewPager> viewPagerProvider = () -> findViewById(R.id.pager);
        List<Object> args = new ArrayList<>();
        // Page order comes from getFragments: NEW 0, BEST 1, TOP_DOWNLOAD 2, FAVOURITE 3, the same
        // indexes onSelected uses.
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(this, getSupportFragmentManager(), getFragments(), args);
        initializerManger.add(vpager -> {
            vpager.setAdapter(viewPagerAdapter);
            // On a swipe the child of page_container at the selected index is marked selected, so
            // the button order in the layout must match the page order; a missing container or a
            // non-FunnyButton child is skipped.
            vpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    LinearLayout pageContainer = (LinearLayout) MainActivity.this.view(R.id.page_container).getView();
                    if (pageContainer != null) {
                        View v = pageContainer.getChildAt(position);
                        if (v instanceof FunnyButton) {
                            ((FunnyButton) v).setSelected(true, false);
                        }
                    }
                }
            });
        }, viewPagerProvider);

        // Each tab button reports its list type back through this activity as SelectionProvider,
        // ending in onSelected.
        initializerManger.add((FunnyButton button) -> button.setSelectionProvider(this, EListType.NEW), view(R.id.page_new));
        initializerManger.add((FunnyButton button) -> button.setSelectionProvider(this, EListType.BEST), view(R.id.page_best));
        initializerManger.add((FunnyButton button) -> button.setSelectionProvider(this, EListType.TOP_DOWNLOAD), view(R.id.page_top_download));
        initializerManger.add((FunnyButton button) -> button.setSelectionProvider(this, EListType.FAVOURITE), view(R.id.page_favorites));

        initializerManger.addAction(MainActivity.this::tryLoadExitMessage);
        Action loadItemsAction = loadItemsAction();
        // One Action instance backs both the first load and reloadAction, so every reload reuses
        // the same callbacks.
        reloadAction.setRealAction(ActionsKt.asParametrized(loadItemsAction));
        initializerManger.addAction(loadItemsAction);

    }

    private List<Fragment> getFragments() {
        List<Fragment> fragmentList = new ArrayList<>(5);
        fragmentList.add(WallpaperListFragment.newInstance(EListType.NEW));
        fragmentList.add(WallpaperListFragment.newInstance(EListType.BEST));
        fragmentList.add(WallpaperListFragment.newInstance(EListType.TOP_DOWNLOAD));
        fragmentList.add(WallpaperListFragment.newInstance(EListType.FAVOURITE));
        return fragmentList;
    }

    @Override
    public FilteredEventBus<String> getSearchEventBus() {
        return searchEventBus;
    }

    /**
     * Shows an info dialog tagged EXIT_DIALOG whose single exit-labelled button runs
     * positiveAction.
     */
    private void showDialog(String content, Action positiveAction) {
        ModernDialogBuilder.getDialogCreator(this, getModernDialogManager())
                .withTag("EXIT_DIALOG")
                .withDialogFragment(v -> ModernInfoDialog.newInstance(content))
                .withPositiveButton(getString(R.string.exit))
                .withPositiveAction(positiveAction)
                .withStyle(R.style.DialogTheme)
                .show(this, getSupportFragmentManager());
    }

    /**
     * Opens the redirect address through OpenLinkByIntent, then finishes this activity.
     */
    private void showRedirectDialog(String redirectAddress) {
        openUrlAction().execute(redirectAddress);
        finish();
    }

    private ParametrizedAction<String> openUrlAction() {
        return new OpenLinkByIntent(this);
    }

    /**
     * Fills placeholders: [GID] with the stored device id, [JEZYK] with the language code and
     * [LICZ] with the exit counter; for example language en and counter 2 turn x[JEZYK]y[LICZ]
     * into xeny2. A null device id or address throws NullPointerException.
     */
    private String getExitAddress(String exitAddress) {
        return exitAddress
                .replace("[GID]", BaseAppContext.getDeviceId_2())
                .replace("[JEZYK]", Locale.getDefault().getLanguage())
                .replace("[LICZ]", String.valueOf(getExitCount().getCounter()));
    }

    private SharedPreferencesCounter getExitCount() {
        return ((AppComponent) DaggerProvider.INSTANCE.getBaseComponent()).getExitCounter();
    }

    /**
     * Same placeholders as the exit URL, with typ=wejdz appended after an '&'.
     */
    private String getEnterAddress(String enterAddress) {
        return getExitAddress(enterAddress) + "&typ=wejdz";
    }

    /**
     * After a successful load a non-empty redirect wins and ends the activity; otherwise a
     * non-empty enter URL, placeholders filled, becomes the content of a dialog whose button does
     * nothing more. The Void response is unused, so null is passed.
     */
    private ResponseCallback<Void> onServerConfigResponse() {
        return new ResponseCallback<Void>() {
            @Override
            public void onResponse(Void response) {
                String redirectAddress = BaseAppContext.getDaggerComponent().getCurrentServer().getRedirect();
                if (!TextUtils.isEmpty(redirectAddress)) {
                    showRedirectDialog(redirectAddress);
                } else {
                    String enterAddress = BaseAppContext.getDaggerComponent().getCurrentServer().getEnterAddress();
                    if (!TextUtils.isEmpty(enterAddress)) {
                        showDialog(getEnterAddress(enterAddress), EmptyAction.INSTANCE);
                    }
                }
            }
        };
    }

    @Override
    public void onSelected(EListType listType, View selectionView, boolean userChosen) {
        // A null type returns before paging; each type scrolls smoothly to the page index
        // getFragments gave it.
        ViewPager vp = findViewById(R.id.pager);
        if (listType == null) return;
        switch (listType) {
            case NEW:
                vp.setCurrentItem(0, true);
                break;
            case BEST:
                vp.setCurrentItem(1, true);
                break;
            case TOP_DOWNLOAD:
                vp.setCurrentItem(2, true);
                break;
            case FAVOURITE:
                vp.setCurrentItem(3, true);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // With counter 0 the first back press shows the rate prompt; later presses show the last
        // fetched suggestions and start a new fetch. The counter is raised afterwards in both
        // cases, so the second press takes the suggestion path; super.onBackPressed is never
        // called.
        if (getExitCount().getCounter() < 1) {
            new ShowExitWithRate(this).showExitWithRate();
        } else {
            new ShowExitWithSuggestion(this).showExitWithSuggestion(exitResponses);
            tryLoadExitMessage();
        }
        getExitCount().raiseCounter();
    }

    private void tryLoadExitMessage() {
        // The current server's exit address is filled with placeholders; a result replaces
        // exitResponses, a failure clears it, and no progress indicator is shown.
        String exitAddress = getExitAddress(BaseAppContext.getDaggerComponent().getCurrentServer().getExitAddress());
        new OperationBuilderImpl().forQuery(OnExitQuery.DEFINITION())
                .onResult(exitResponses -> this.exitResponses = exitResponses)
                .onFailure((NetworkFailure networkFailure) -> exitResponses = null)
                .skipProgress()
                .build()
                .execute(exitAddress);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs clearFilesOnStart on every resume, not only the first.
        BaseAppContext.getDaggerComponent().getFileManager().clearFilesOnStart();
        if (lastReloadTime != null) {
            // Reloads when at least 60 minutes separate now and the last successful load, in
            // either direction because of Math.abs; for example 3,540,000 ms is 59 minutes and
            // does not reload, while 3,600,000 ms is 60 and does.
            long difference = Calendar.getInstance().getTimeInMillis() - lastReloadTime.getTimeInMillis();
            long differenceMinutes = TimeUnit.MILLISECONDS.toMinutes(Math.abs(difference));
            if (differenceMinutes >= 60) {
                reloadAction.execute(true);
            }
        }
    }

    /**
     * Passes getString and three callbacks to LoadElementsAction: one shows view_server_config;
     * one records lastReloadTime, hides that panel, removes any no-internet fragment and runs the
     * redirect or enter check; one hides the panel and shows NoInternetFragment.
     */
    private Action loadItemsAction() {
        return ActionsKt.withStatic(new LoadElementsAction(MainActivity.this::getString,
                () -> {
                    findViewById(R.id.view_server_config).setVisibility(View.VISIBLE);
                    return null;
                },
                () -> {
                    // Recording the time here is what enables the hourly reload in onResume.
                    lastReloadTime = Calendar.getInstance();
                    findViewById(R.id.view_server_config).setVisibility(View.GONE);
                    Fragment noInternetFragment = getSupportFragmentManager().findFragmentById(R.id.no_internet_container);
                    if (noInternetFragment != null) {
                        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.remove(noInternetFragment);
                        fragmentTransaction.commit();
                    }
                    onServerConfigResponse().onResponse(null);
                    return null;
                },
                () -> {
                    findViewById(R.id.view_server_config).setVisibility(View.GONE);
                    // The existence check keeps repeated failures from stacking
                    // NoInternetFragments; any exception from the transaction, such as committing
                    // after state is saved, is swallowed.
                    try {
                        Fragment noInternetFragment = getSupportFragmentManager().findFragmentById(R.id.no_internet_container);
                        if (noInternetFragment == null) {
                            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                            ft.replace(R.id.no_internet_container, new NoInternetFragment(), "NO_INTERNET_FRAGMENT");
                            ft.commit();
                        }
                    } catch (Exception ignored) {
                    }
                    return null;
                }), true);
    }

    @Override
    public void reloadItems() {
        // Reruns the shared load with false; tryAgain passes true.
        reloadAction.execute(false);
    }

    @Override
    public void tryAgain() {
        reloadAction.execute(true);
    }

}

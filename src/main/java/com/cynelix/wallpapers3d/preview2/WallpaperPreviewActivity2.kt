/*
 * Shows a full-screen preview of one wallpaper from a list passed in the launch intent and lets
 * the user step through the list, toggle favourites, share, set the wallpaper or open a downloaded
 * file. setupInitializer does all the wiring: it restores the current index and the ActionValues
 * holder, builds the Fresco image loader, and registers click actions whose button events go
 * through one MatchQueue to a per-button action. currentPosition, its holder and actionHolder are
 * the shared state: changeWallpaperAction moves the index, and the share and set chains store
 * their ActionValues in actionHolder so that later callbacks can read them back. Image loading
 * toggles the progress overlay and the no-internet fragment, and tryAgain reruns the load through
 * lazyReloadAction.
 */
package com.cynelix.wallpapers3d.preview2

import android.content.Intent
import android.graphics.Point
import android.graphics.drawable.Animatable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.RelativeLayout
import com.daimajia.androidanimations.library.BaseViewAnimator
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.ControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.cynelix.core.models.WallpaperEntry
import com.cynelix.core.statics.BaseAppContext
import com.cynelix.wallpapers3d.BaseActivity
import com.cynelix.wallpapers3d.NoInternetInterface
import com.cynelix.wallpapers3d.R
import com.cynelix.wallpapers3d.actions.ButtonAnimationAction
import com.cynelix.wallpapers3d.actions.DownloadFileAction
import com.cynelix.wallpapers3d.actions.FavouriteStateChangeAction
import com.cynelix.wallpapers3d.actions.ShowPermissionSnackbar
import com.cynelix.wallpapers3d.helpers.AdsSetup
import com.cynelix.wallpapers3d.preview.ShowWallpaperInfoAction
import com.cynelix.wallpapers3d.setwallpaper.SetWallpaperActivity
import com.cynelix.wallpapers3d.setwallpaper.SetWallpaperParameters
import com.obsavo.android.actions.ActionCallerCreatorImpl
import com.obsavo.android.helpers.permission.PermissionActionCaller
import com.obsavo.android.hide
import com.obsavo.android.intentCaller.getParameter
import com.obsavo.android.logic.initializers.InitializerManger
import com.obsavo.android.logic.viewfillers.ViewFillersWrapper
import com.obsavo.android.modern.logic.LogicHelper
import com.obsavo.android.operators.fillers.LazyViewFiller
import com.obsavo.android.show
import com.obsavo.operators.actions.Action
import com.obsavo.operators.actions.ActionWrappers
import com.obsavo.operators.actions.Actions
import com.obsavo.operators.actions.LazyAction
import com.obsavo.operators.actions.ParametrizedAction
import com.obsavo.operators.actions.and
import com.obsavo.operators.actions.asAction
import com.obsavo.operators.actions.asParametrized
import com.obsavo.operators.actions.ifNotNull
import com.obsavo.operators.actions.map
import com.obsavo.operators.actions.withStatic
import com.obsavo.operators.fillers.ViewFiller
import com.obsavo.operators.matchers.MatchQueue
import com.obsavo.operators.values.ValueHolder
import com.obsavo.operators.values.ValueProvider
import com.obsavo.operators.values.set
import com.obsavo.wallpaper_support.actions.ActionValues
import com.obsavo.wallpaper_support.actions.ShareStates
import com.obsavo.wallpaper_support.actions.ShareWallpaperAction
import com.obsavo.wallpaper_support.actions.ShowFullscreenAdAction
import com.obsavo.wallpaper_support.files.GenericFileProvider
import com.obsavo.wallpaper_support.helpers.AdAvailableOption
import com.obsavo.wallpaper_support.helpers.WallpaperOption
import java.io.File

class WallpaperPreviewActivity2 : BaseActivity(), NoInternetInterface {
    /**
     * Read from the launch intent in setupInitializer; every other member that touches the list
     * needs this to be initialized first.
     */
    internal lateinit var params: PreviewActivityParam
    /**
     * Read at click time by the favourite, share, set and info actions, so it must hold a value
     * before any of those buttons is used.
     */
    internal lateinit var currentWallpaper: WallpaperEntry
    /**
     * Last ActionValues built by a share or set chain, restored under its own key; the permission
     * and share-result callbacks read it instead of receiving the values directly.
     */
    internal lateinit var actionHolder: ValueHolder<ActionValues>
    /**
     * Stays null until something assigns it; while it is null the view button does nothing.
     */
    var downloadFile: File? = null
    /**
     * Cancelled by the stop-animation action, but only while it is running.
     */
    var scrollOut: BaseViewAnimator? = null
    internal lateinit var shareAction: ParametrizedAction<ActionValues>
    internal lateinit var setAction: ParametrizedAction<ActionValues>
    /**
     * Saved copy of currentPosition, so that after recreation the preview reopens at the same
     * index.
     */
    internal lateinit var currentPositionHolder: ValueHolder<Int>
    /**
     * Built on first use, which is the first share, set or ad callback.
     */
    private val fullAdAction: ShowFullscreenAdAction by lazy(WallpaperPreviewActivity2FullAdActionClosure2(this))

    /**
     * Display size in pixels, measured once on first access and then cached.
     */
    val measureScreen by lazy {
        val size = Point()
        windowManager.defaultDisplay.getSize(size)
        size
    }
    /**
     * Cleared on every Next or Previous step.
     */
    var lockAnimation = false

    private var currentPosition: Int by WallpaperPreviewActivity2CurrentPositionClosure(0, 0, this)


    /**
     * Empty until setupInitializer assigns realAction to the image-loading action.
     */
    private val lazyReloadAction = LazyAction<Boolean>()

    /**
     * Reloads the image at the current index; the true argument is just the parameter the lazy
     * action takes.
     */
    override fun tryAgain() {
        lazyReloadAction.execute(true)
    }


    override fun setupInitializer(init: InitializerManger, savedInstanceState: Bundle?) {
        // The !! throws if the intent carries no PreviewActivityParam.
        params = intent.getParameter<PreviewActivityParam>()!!

        // The index of the selected entry is the starting value for this key.
        currentPositionHolder = createRestoredValueHolder("CurrentPositionHolder", params.elements.indexOf(params.selected))
        // Copies the holder's value into the delegated property so that Next and Previous count
        // from the restored index.
        currentPosition = currentPositionHolder.value

        // Default until a share or set chain stores real values: item -1, DOWNLOAD, no extra data,
        // no ad.
        actionHolder = createRestoredValueHolder("ActionValueHolder", ActionValues(-1, WallpaperOption.DOWNLOAD, null, AdAvailableOption.NONE))


        // The favourite button icon is filled from a value read at execution time, so it follows
        // whichever wallpaper is current.
        val favouriteStateAction = Actions.withDynamicParam(Actions.fill(getFavoriteButtonViewFiller()), WallpaperPreviewActivity2SetupInitializerFavouriteStateActionClosure(this))


        shareAction = getAfterAdShareAction()

        // The image loader shows and hides this fragment, so it must be added before any load
        // runs.
        init.addFragment(supportFragmentManager, R.id.no_internet_container, WallpaperPreviewActivity2SetupInitializerClosure, "NO_INTERNET_FRAGMENT")
        // Binds the stop action to the horizontal scroll view so callers can run it with no
        // parameter.
        val stopAnimationAction = getStopAnimationAction().withStatic(findViewById<HorizontalScrollView>(R.id.horizontal_scroll_view))

        // Ignores its input and loads params.elements[currentPosition], so it always shows the
        // index last stored by changeWallpaperAction.
        val setImageToCurrentWallpaper = showWallpaperAction(stopAnimationAction).map { _: Any? -> params.elements[currentPosition] }.asAction()
        val afterSetWallAction: ParametrizedAction<ActionValues> = WallpaperPreviewActivity2SetupInitializerOnWallpaperSetActionClosure(this, stopAnimationAction)
        // Starts SetWallpaperActivity with the current wallpaper; only non-null result data
        // reaches afterSetWallAction.
        setAction = getHelper().call(SetWallpaperActivity::class.java).onResultData(afterSetWallAction.ifNotNull()).map { SetWallpaperParameters(currentWallpaper) }
        // One handler is shared by the five buttons below; each map turns the click into the
        // Pair<ButtonActions, View> the handler expects.
        val buttonClick = onButtonClick(setImageToCurrentWallpaper, favouriteStateAction, afterSetWallAction)

        init.addOnClick(buttonClick.map(WallpaperPreviewActivity2SetupInitializerClosure3), view(R.id.btnPrevious))
        init.addOnClick(buttonClick.map(WallpaperPreviewActivity2SetupInitializerClosure4), view(R.id.btnNext))
        init.addOnClick(buttonClick.map(WallpaperPreviewActivity2SetupInitializerClosure5), view(R.id.btnSetWallpaper))
        init.addOnClick(buttonClick.map(WallpaperPreviewActivity2SetupInitializerClosure6), view(R.id.btnFavorite))
        init.addOnClick(buttonClick.map(WallpaperPreviewActivity2SetupInitializerClosure7), view(R.id.btnShare))
        init.addOnClick(Action { onBackPressed() }, view(R.id.btn_back))
        init.addOnClick(showWallpaperInfoAction(), view(R.id.btn_info))

        init.add(WallpaperPreviewActivity2SetupInitializerClosure9(stopAnimationAction), { findViewById<HorizontalScrollView>(R.id.horizontal_scroll_view) })
        // Connects tryAgain to the same load that the startup action below runs.
        lazyReloadAction.realAction = setImageToCurrentWallpaper.asParametrized()
        // The first image load and the first favourite-icon fill both run as part of
        // initialization.
        init.addAction(setImageToCurrentWallpaper)
        init.addAction(favouriteStateAction)
        init.add(AdsSetup(WallpaperPreviewActivity2SetupInitializerClosure11), view(R.id.adView))

        // Opens the downloaded file in an external viewer; the read-URI grant lets the receiving
        // app open the GenericFileProvider content URI.
        init.addOnClick(Action {
            downloadFile?.let { file ->
                Intent().also {
                    it.action = Intent.ACTION_VIEW
                    it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                    it.setDataAndType(GenericFileProvider.getUriForFile(this, file), "image/*")

                    helper.windowCaller.call(it, 322)
                }

            }
        }, view(com.cynelix.tropical_4k.R.id.wallapaper_set_view_btn))
    }

    /**
     * The ValueProvider reads currentWallpaper on every click, so the info shown matches the
     * wallpaper on screen at that moment, not at setup time.
     */
    private fun showWallpaperInfoAction(): Action = Actions.withDynamicParam(ShowWallpaperInfoAction(this, supportFragmentManager, helper), object : ValueProvider<WallpaperEntry> {
        override fun getValue(): WallpaperEntry {
            return currentWallpaper
        }
    })

    /**
     * Returns one action that animates the pressed button and then sends its ButtonActions value
     * through the MatchQueue to the action registered for it.
     */
    private fun onButtonClick(setImageToCurrentWallpaper: Action, favouriteStateAction: Action, afterWallAction: ParametrizedAction<ActionValues>): ParametrizedAction<Pair<ButtonActions, View>> {
        val animButton = ButtonAnimationAction(this)

        // The order matters: the index must change first, because the image load and the favourite
        // icon both read currentPosition.
        val changeWallpaper = changeWallpaperAction().and(setImageToCurrentWallpaper.asParametrized()).and(favouriteStateAction.asParametrized())
        val logicHelper = helper as LogicHelper
        // Toggles the favourite state of currentWallpaper through the action provider; its result
        // refreshes the favourite icon.
        val setFavoriteAction = ActionCallerCreatorImpl(logicHelper.actionProvider, { _: ButtonActions -> FavouriteStateChangeAction(currentWallpaper) },
                logicHelper.namedProvider.getNextActionCode(FavouriteStateChangeAction::class)).onResult(favouriteStateAction.asParametrized())
        // Share stores SHARE values with an ad before sharing, then asks for permission.
        val shareAction = getShareWallpaperAction().map { _: ButtonActions -> ActionValues(currentWallpaper.itemId, WallpaperOption.SHARE, null, AdAvailableOption.BEFORE) }
        // Set shows the fullscreen ad first, with GO_TO_SET values.
        val fullAd = fullAdAction.map { _: ButtonActions -> ActionValues(currentWallpaper.itemId, WallpaperOption.GO_TO_SET, null, AdAvailableOption.BEFORE) }

        val wrapper = MatchQueue<ButtonActions, Any?>()
        wrapper.`when`(ButtonActions.Next).then(changeWallpaper)
        wrapper.`when`(ButtonActions.Previous).then(changeWallpaper)
        wrapper.`when`(ButtonActions.Set).then(fullAd)
        wrapper.`when`(ButtonActions.Favorite).then(setFavoriteAction)
        wrapper.`when`(ButtonActions.Share).then(shareAction)

        // The animation and the matcher each get the click pair through their own mapping closure.
        return animButton.map(WallpaperPreviewActivity2OnButtonClickClosure).and(ActionWrappers.wrapMatcher(wrapper).map(WallpaperPreviewActivity2OnButtonClickClosure2))
    }

    private fun changeWallpaperAction(): ParametrizedAction<ButtonActions> = object : ParametrizedAction<ButtonActions> {
        override fun execute(buttonAction: ButtonActions?) {
            // Any value other than Next, null included, steps backward.
            var position = when (buttonAction) {
                ButtonActions.Next -> currentPosition.inc()
                else -> currentPosition.dec()
            }
            // wrap around at both ends of the list
            position = when {
                position < 0 -> params.elements.size.dec()
                position == params.elements.size -> 0
                else -> position
            }
            currentPosition = position
            // Persists the new index so that recreation restores it.
            currentPositionHolder.value = currentPosition
            lockAnimation = false
        }
    }

    /**
     * One builder with one listener serves every load; each execute only swaps the URI and the old
     * controller.
     */
    private fun showWallpaperAction(stopAnimationAction: Action): ParametrizedAction<WallpaperEntry> {
        val animateAction = getAnimateAction()


        val builder = Fresco.newDraweeControllerBuilder().setControllerListener(object : ControllerListener<ImageInfo> {
            override fun onFailure(id: String, throwable: Throwable) {
                // commitAllowingStateLoss lets a failure that arrives after the state is saved
                // still show the fragment without throwing.
                supportFragmentManager.beginTransaction().apply {
                    supportFragmentManager.findFragmentById(R.id.no_internet_container)?.let {
                        show(it)
                    }
                }.commitAllowingStateLoss()

                findViewById<RelativeLayout>(R.id.progressContainer).hide()
            }

            override fun onFinalImageSet(id: String, imageInfo: ImageInfo?, animatable: Animatable?) {
                findViewById<SimpleDraweeView>(R.id.my_image_view).apply {
                    // Sizes the view to the decoded image; for example 1080×1920 gives an aspect
                    // ratio of 0.5625.
                    aspectRatio = imageInfo!!.width.toFloat() / imageInfo.height.toFloat()
                }
                findViewById<RelativeLayout>(R.id.progressContainer).hide()
                // The entry animation starts only after the final image is on screen.
                animateAction.execute()
            }

            override fun onIntermediateImageFailed(id: String, throwable: Throwable) {
            }

            override fun onIntermediateImageSet(id: String, imageInfo: ImageInfo?) {
            }

            override fun onRelease(id: String) {
            }

            // Runs when a new request starts: it stops any running scroll animation, hides the
            // no-internet fragment and shows the progress overlay.
            override fun onSubmit(id: String, callerContext: Any?) {
                stopAnimationAction.execute()
                supportFragmentManager.beginTransaction().apply {
                    supportFragmentManager.findFragmentById(R.id.no_internet_container)?.let {
                        hide(it)
                    }
                }.commit()
                findViewById<RelativeLayout>(R.id.progressContainer).show()
            }

        })

        return object : ParametrizedAction<WallpaperEntry> {
            override fun execute(wallpaper: WallpaperEntry) {
                // If the image view is not found, nothing loads.
                findViewById<SimpleDraweeView>(R.id.my_image_view)?.let {
                    // Passing the current controller lets Fresco reuse it rather than build a new
                    // one.
                    builder.oldController = it.controller
                    val currentServer = BaseAppContext.daggerComponent.currentServer.currentServer
                    // The server is looked up on every load, so a server change applies to the
                    // next image.
                    builder.setUri(Uri.parse(currentServer.getPreviewAddress(wallpaper.itemId)))
                    it.controller = builder.build()
                }
            }
        }
    }

    private fun getAnimateAction(): Action {
        return WallpaperPreviewActivity2GetAnimateActionClosure(this)
    }

    private fun getStopAnimationAction() = object : ParametrizedAction<View> {
        override fun execute(param: View) {
            scrollOut?.let {
                if (it.isRunning) {
                    it.cancel()
                }
            }
            // Clears view animations even when no animator was running.
            param.clearAnimation()
        }

    }

    private fun getFavoriteButtonViewFiller(): ViewFiller<Boolean> {
        // Chooses the favourite icon from the boolean it receives; the lazy wrapper defers the
        // work until the filler is used.
        return LazyViewFiller(ViewFillersWrapper.iconSrc(R.id.btnFavorite, WallpaperPreviewActivity2GetFavoriteButtonViewFillerIconExtractorClosure, this),
                view(R.id.btnFavorite))
    }

    private fun getShareWallpaperAction(): ParametrizedAction<ActionValues> {
        val logicHelper = helper as LogicHelper
        // On grant the fullscreen ad runs with the values stored just before; on denial only a
        // snackbar appears.
        val permissionAction = ActionCallerCreatorImpl(logicHelper.actionProvider, WallpaperPreviewActivity2GetShareWallpaperActionPermissionActionClosure,
                logicHelper.namedProvider.getNextActionCode(PermissionActionCaller::class)).onResult(object : ParametrizedAction<Boolean> {
            override fun execute(granted: Boolean) {
                if (!granted) {
                    ShowPermissionSnackbar().execute(this@WallpaperPreviewActivity2)
                } else {
                    fullAdAction.execute(actionHolder.value)
                }
            }

        })
        // Stores the values before asking for permission, because the permission callback reads
        // actionHolder, not its own input.
        return actionHolder.set().and(permissionAction)
    }

    private fun getAfterAdShareAction(): ParametrizedAction<ActionValues> {
        // Share text is the app name followed by the store page for this package.
        val shareText = "${getString(R.string.app_name)} https://play.google.com/store/apps/details?id=${applicationInfo.packageName}"
        val logicHelper = helper as LogicHelper
        // After sharing, whatever the ShareStates result, the ad runs with the stored values
        // marked AFTER.
        val shareAction = ActionCallerCreatorImpl(logicHelper.actionProvider, WallpaperPreviewActivity2GetAfterAdShareActionShareActionClosure(shareText),
                logicHelper.namedProvider.getNextActionCode(ShareWallpaperAction::class)).onResult(object : ParametrizedAction<ShareStates> {
            override fun execute(state: ShareStates) {
                fullAdAction.execute(actionHolder.value.copy(adState = AdAvailableOption.AFTER))
            }

        }).and(object : ParametrizedAction<ActionValues> {
            override fun execute(values: ActionValues) {
                findViewById<RelativeLayout>(R.id.progressContainer).hide()
            }

        })
        // The chain runs in this order: store the values, show progress, download the file, then
        // share and run the ad on its result.
        return actionHolder.set().and(object : ParametrizedAction<ActionValues> {
            override fun execute(values: ActionValues) {
                findViewById<RelativeLayout>(R.id.progressContainer).show()
            }
        }).and(ActionCallerCreatorImpl(logicHelper.actionProvider, WallpaperPreviewActivity2GetAfterAdShareActionClosure2,
                logicHelper.namedProvider.getNextActionCode(DownloadFileAction::class)).onResult(shareAction))
    }



    /**
     * Layout that holds every view id looked up above.
     */
    override fun getActivityLayout(): Int = R.layout.activity_wallpaper_preview_2
}

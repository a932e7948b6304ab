/*
 * Screen for applying one wallpaper entry, with a blurred thumbnail background, a scrollable
 * content image, an optional hint-hand animation and four buttons. Each button feeds the same
 * click pipeline with a different WallpaperOption. A click stores an ActionValues in actionHolder,
 * may request a permission, and then runs the full-screen ad action. afterFullAd builds the step
 * that either downloads the file and routes the result to a snackbar, the system wallpaper setter
 * or a crop action, or else returns the values as the activity result and finishes. actionHolder
 * is the state these steps share, so asynchronous results that carry no values read it back.
 */
package com.cynelix.wallpapers3d.setwallpaper

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.RelativeLayout
import com.cynelix.core.loaders.statistics.SetWallpaperStatisticsQuery
import com.cynelix.core.loaders.statistics.StatisticsParam
import com.cynelix.core.models.WallpaperEntry
import com.cynelix.core.statics.BaseAppContext
import com.cynelix.wallpapers3d.BaseActivity
import com.cynelix.wallpapers3d.R
import com.cynelix.wallpapers3d.actions.AfterDownloadSnackbarAction
import com.cynelix.wallpapers3d.actions.ButtonAnimationAction
import com.cynelix.wallpapers3d.actions.DownloadFileAction
import com.cynelix.wallpapers3d.actions.ShowPermissionSnackbar
import com.daimajia.androidanimations.library.YoYo
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.filter.IterativeBoxBlurFilter
import com.facebook.imagepipeline.request.BasePostprocessor
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.obsavo.android.actions.ActionCallerCreatorImpl
import com.obsavo.android.helpers.actions.SharedPreferencesCounter
import com.obsavo.android.helpers.permission.PermissionActionCaller
import com.obsavo.android.hide
import com.obsavo.android.intentCaller.getParameter
import com.obsavo.android.intentCaller.setResultData
import com.obsavo.android.logic.initializers.InitializerManger
import com.obsavo.android.modern.logic.LogicHelper
import com.obsavo.android.show
import com.obsavo.operators.actions.Action
import com.obsavo.operators.actions.ActionBuilder
import com.obsavo.operators.actions.ActionWrappers
import com.obsavo.operators.actions.ParametrizedAction
import com.obsavo.operators.actions.and
import com.obsavo.operators.actions.asParametrized
import com.obsavo.operators.actions.builder.ActionBuilderLast
import com.obsavo.operators.actions.ifNotNull
import com.obsavo.operators.actions.map
import com.obsavo.operators.matchers.MatchQueue
import com.obsavo.operators.matchers.Matcher
import com.obsavo.operators.setups.Setup
import com.obsavo.operators.values.ValueHolder
import com.obsavo.operators.values.set
import com.obsavo.wallpaper_support.actions.ActionValues
import com.obsavo.wallpaper_support.actions.SetSystemWallpaperAction
import com.obsavo.wallpaper_support.actions.ShowFullscreenAdAction
import com.obsavo.wallpaper_support.helpers.AdAvailableOption
import com.obsavo.wallpaper_support.helpers.WallpaperOption
import pl.obsavo.network.experimental.builder.OperationBuilderImpl

class SetWallpaperActivity : BaseActivity() {
    internal lateinit var entry: WallpaperEntry
    /**
     * Created through createRestoredValueHolder, so after recreation it starts from the saved
     * values instead of the default.
     */
    internal lateinit var actionHolder: ValueHolder<ActionValues>
    internal lateinit var afterFullAdAction: ParametrizedAction<ActionValues>
    /**
     * Lazy, but first touched inside afterFullAd() during setupInitializer, after entry and
     * actionHolder are set and before afterFullAdAction is assigned.
     */
    private val fullAdAction: ShowFullscreenAdAction by lazy(SetWallpaperActivityFullAdActionClosure2(this))
    private val handCounter: SharedPreferencesCounter by lazy(SetWallpaperActivityHandCounterClosure2)

    /**
     * Full display size in pixels, including system bar areas, read once on first use by the cut
     * action.
     */
    private val screenSize by lazy {
        val size = Point()
        windowManager.defaultDisplay.getRealSize(size)
        size
    }

    override fun setupInitializer(init: InitializerManger, savedInstanceState: Bundle?) {
        // Throws a NullPointerException if the activity was started without
        // SetWallpaperParameters.
        entry = intent.getParameter<SetWallpaperParameters>()!!.entry
        // Must run before afterFullAd() and onButtonClickAction(), which call actionHolder.set()
        // while building their actions and would hit an uninitialized lateinit otherwise.
        actionHolder = createRestoredValueHolder("ActionValueHolder", ActionValues(entry.itemId, WallpaperOption.DOWNLOAD, null, AdAvailableOption.NONE))
        afterFullAdAction = afterFullAd()

        // One shared pipeline; each button maps its click into the Pair of view and option that
        // the pipeline expects.
        val buttonClick = onButtonClickAction()
        init.addOnClick(buttonClick.map(SetWallpaperActivitySetupInitializerClosure6), view(R.id.btnSetBySystem))
        init.addOnClick(buttonClick.map(SetWallpaperActivitySetupInitializerClosure7), view(R.id.btnDownload))
        init.addOnClick(buttonClick.map(SetWallpaperActivitySetupInitializerClosure8), view(R.id.btnSetLockscreen))
        init.addOnClick(buttonClick.map(SetWallpaperActivitySetupInitializerClosure9), view(R.id.btnSetWallpaper))

        // The hint plays only while the persisted counter is below 3, so counts 0, 1 and 2 show it
        // and it appears at most three times, even across app launches.
        val handAction = ActionBuilder.`when`(object : Matcher<Int> {
            override fun match(direction: Int): Boolean = handCounter.counter < 3
        }).then(object : ParametrizedAction<Int> {
            override fun execute(direction: Int) {
                val hand = findViewById<View>(R.id.hand)
                hand.show()
                // Shakes for 1000 ms with repeat(2), then hides the hand again when the animation
                // ends.
                YoYo.with(OwnShakeAnimation(direction))
                    .duration(1000)
                    .repeat(2)
                    .onEnd { hand.hide() }
                    .playOn(hand)
                handCounter.raiseCounter()
            }
        })
        init.add(configureBlurEffect(), view(R.id.blurImageView))
        init.add(configureContentImage(getAnimateAction(entry.kadr.toDouble(), handAction)), view(R.id.contentImageView))
    }

    private fun onButtonClickAction(): ParametrizedAction<Pair<View, WallpaperOption>> {
        val animationAction = ButtonAnimationAction(this).map(SetWallpaperActivityOnButtonClickActionAnimationActionClosure)
        val logicHelper = helper as LogicHelper
        // The result handler is registered under a code drawn from this scope's
        // PermissionActionCaller counter; keeping the creation order fixed keeps the codes the
        // same after recreation.
        val permissionAction = ActionCallerCreatorImpl(logicHelper.actionProvider, SetWallpaperActivityOnButtonClickActionPermissionActionClosure,
                logicHelper.namedProvider.getNextActionCode(PermissionActionCaller::class)).onResult(object : ParametrizedAction<Boolean> {
            override fun execute(granted: Boolean) {
                if (!granted) {
                    ShowPermissionSnackbar().execute(this@SetWallpaperActivity)
                } else {
                    // The result carries only a Boolean, so the values come from actionHolder,
                    // which the same click filled earlier.
                    fullAdAction.execute(actionHolder.value)
                }
            }
        })
        val beforeAdAction = permissionAction.map(SetWallpaperActivityOnButtonClickActionBeforeAdActionClosure)
        // Values accepted by the closure need the permission step first; all others go straight to
        // the full-screen ad.
        val optionAction = ActionBuilder.`when`(SetWallpaperActivityOnButtonClickActionClosure).then(beforeAdAction).otherwise(fullAdAction)
        // After the button animation, the click becomes values with a null file and
        // AdAvailableOption.BEFORE, which are stored in actionHolder before optionAction runs so
        // the later permission callback can read them.
        return animationAction.and(actionHolder.set().and(optionAction).map { (_, option): Pair<View, WallpaperOption> ->
            ActionValues(entry.itemId, option, null, AdAvailableOption.BEFORE)
        })
    }

    private fun afterFullAd(): ParametrizedAction<ActionValues> {
        val logicHelper = helper as LogicHelper
        // Maps the values with its closure, stores the result in actionHolder and runs
        // fullAdAction with it.
        val updateActionAndProcess = actionHolder.set().and(fullAdAction).map(SetWallpaperActivityAfterFullAdUpdateActionAndProcessClosure2)
        // On the download result it hides the progress overlay, stores the returned ActionValues,
        // and then routes them through afterDownloadAction.
        val downloadAction = ActionCallerCreatorImpl(logicHelper.actionProvider, SetWallpaperActivityAfterFullAdDownloadActionClosure,
                logicHelper.namedProvider.getNextActionCode(DownloadFileAction::class)).onResult(object : ParametrizedAction<ActionValues> {
            override fun execute(values: ActionValues) {
                findViewById<RelativeLayout>(R.id.progressContainer).hide()
            }
        }.and(actionHolder.set()).and(afterDownloadAction(updateActionAndProcess)))
        // Matching values show the progress overlay and start the download; all others become this
        // activity's result and close it.
        return ActionBuilder.`when`(SetWallpaperActivityAfterFullAdClosure).then(object : ParametrizedAction<ActionValues> {
            override fun execute(values: ActionValues) {
                findViewById<RelativeLayout>(R.id.progressContainer).show()
            }
        }.and(downloadAction)).otherwise(object : ParametrizedAction<ActionValues> {
            override fun execute(values: ActionValues) {
                setResultData(values)
                finish()
            }
        })
    }

    private fun afterDownloadAction(updateActionAndProcess: ParametrizedAction<ActionValues>): ParametrizedAction<ActionValues> {
        val logicHelper = helper as LogicHelper
        val afterSetAction = object : ParametrizedAction<ActionValues> {
            override fun execute(values: ActionValues) {
                // Sends a statistics report for the wallpaper id; no result handler is attached.
                OperationBuilderImpl().justQuery(SetWallpaperStatisticsQuery.getDefinition()).build().execute(StatisticsParam(values.wallpaperId))
            }
        }.and(updateActionAndProcess)
        // The results of the setter and cut actions are ignored; the follow-up always runs with
        // the current holder value.
        val afterSetWithHolder = Action { afterSetAction.execute(actionHolder.value) }
        val setBySystemAction = ActionCallerCreatorImpl(logicHelper.actionProvider, SetWallpaperActivityAfterDownloadActionSetBySystemActionClosure,
                logicHelper.namedProvider.getNextActionCode(SetSystemWallpaperAction::class)).onResult(afterSetWithHolder.asParametrized())
        // The creator runs when the action executes, so the scroll offset and image size reflect
        // the layout at that moment, such as how far the user has scrolled the preview.
        val cutAction = ActionCallerCreatorImpl(logicHelper.actionProvider, { values: ActionValues ->
            val contentImage = findViewById<SimpleDraweeView>(R.id.contentImageView)
            CutWallpaperAction(values.file, screenSize, findViewById<HorizontalScrollView>(R.id.horizontal_scroll_view).scrollX,
                    Point(contentImage.width, contentImage.height), values.option)
        }, logicHelper.namedProvider.getNextActionCode(CutWallpaperAction::class)).onResult(afterSetWithHolder.asParametrized())
        // Shows the after-download snackbar with the content view and file, then sets the values
        // as the activity result without finishing.
        val snackbarAction = AfterDownloadSnackbarAction(this, helper.windowCaller).map { values: ActionValues ->
            Pair(findViewById<View>(android.R.id.content), values.file)
        }.and(object : ParametrizedAction<ActionValues> {
            override fun execute(values: ActionValues) {
                setResultData(values)
            }
        })

        // Sends the downloaded values through the matcher pairs to the snackbar, the system setter
        // or the cut action, with a closure as the default; wrapMatcher turns the queue into a
        // single action.
        val queue = MatchQueue<ActionValues, Any?>()
        queue.`when`(SetWallpaperActivityAfterDownloadActionClosure).then(snackbarAction)
        queue.`when`(SetWallpaperActivityAfterDownloadActionClosure2).then(setBySystemAction.ifNotNull().map(SetWallpaperActivityAfterDownloadActionClosure3))
        queue.`when`(SetWallpaperActivityAfterDownloadActionClosure4).then(cutAction)
        queue.setDefault(SetWallpaperActivityAfterDownloadActionClosure5)
        return ActionWrappers.wrapMatcher(queue)
    }

    private fun configureBlurEffect(): Setup<SimpleDraweeView> {
        // The thumbnail comes from whichever server is current when this setup is built.
        val thumbAddress = BaseAppContext.daggerComponent.currentServer.currentServer.getThumbAddress(entry.itemId)
        return SetWallpaperActivityConfigureBlurEffectClosure(ImageRequestBuilder.newBuilderWithSource(Uri.parse(thumbAddress))
                .setPostprocessor(object : BasePostprocessor() {
                    override fun process(destBitmap: Bitmap, sourceBitmap: Bitmap) {
                        // Copies the thumbnail into the destination bitmap, then blurs it in place
                        // with 3 box-blur iterations of radius 8, leaving the source untouched.
                        Canvas(destBitmap).drawBitmap(sourceBitmap, 0f, 0f, null)
                        IterativeBoxBlurFilter.boxBlurBitmapInPlace(destBitmap, 3, 8)
                    }
                }))
    }

    private fun configureContentImage(animationAction: Action): Setup<SimpleDraweeView> =
            SetWallpaperActivityConfigureContentImageClosure(this, animationAction, entry)

    private fun getAnimateAction(kadr: Double, handAction: ActionBuilderLast<Int>): Action =
            SetWallpaperActivityGetAnimateActionClosure(this, kadr, handAction)

    override fun getActivityLayout(): Int = R.layout.activity_set_wallpaper
}

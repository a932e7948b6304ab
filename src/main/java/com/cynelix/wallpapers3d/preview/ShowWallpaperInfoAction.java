/*
 * Opens an info dialog for a wallpaper entry through the activity's modern dialog manager, styled
 * with DialogTheme and given one OK button. The dialog's fragment is a ModernInfoDialog built from
 * the current server's info address for the entry's item id. Every entry uses the same fixed tag.
 */
package com.cynelix.wallpapers3d.preview;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.cynelix.core.models.WallpaperEntry;
import com.cynelix.core.statics.BaseAppContext;
import com.cynelix.wallpapers3d.R;
import com.cynelix.wallpapers3d.enterExitDialogs.ModernInfoDialog;
import com.obsavo.android.AppComponentHelper;
import com.obsavo.android.dialogs.modern.ModernDialogBuilder;
import com.obsavo.operators.actions.ParametrizedAction;

public class ShowWallpaperInfoAction implements ParametrizedAction<WallpaperEntry> {

    /**
     * One tag is shared by all entries, so the fragment manager cannot tell apart info dialogs for
     * different wallpapers by their tag.
     */
    private static final String INFO_DIALOG_TAG = "ShowWallpaperInfoAction.INFO_DIALOG_TAG";

    private final Activity activity;
    private final FragmentManager fragmentManager;
    private final AppComponentHelper helper;

    public ShowWallpaperInfoAction(Activity activity, FragmentManager fragmentManager, AppComponentHelper helper) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.helper = helper;
    }

    @Override
    public void execute(WallpaperEntry value) {
        // The info address is looked up inside the fragment lambda, so it uses whatever server is
        // current when the builder creates the fragment, not necessarily the one current when
        // execute ran.
        ModernDialogBuilder.getDialogCreator(activity, helper.getModernDialogManager())
                .withTag(INFO_DIALOG_TAG)
                .withPositiveButton("OK")
                .withStyle(R.style.DialogTheme)
                .withDialogFragment(
                        (dialog) -> ModernInfoDialog.newInstance(
                                BaseAppContext.getDaggerComponent()
                                        .getCurrentServer().getCurrentServer().getInfo(value.getItemId())
                        )
                ).show(activity, fragmentManager);
    }
}

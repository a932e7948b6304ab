/*
 * Gets the wallpaper file for an item id and hands it to a callback, reusing a file that already
 * exists on disk. The URL comes from the current WallpaperOption: SHARE uses the share address,
 * SET_WALLPAPER the set address, and every other option the download address. A new download shows
 * a progress overlay, starts the transfer and sends a download-statistics query. When the transfer
 * ends, DOWNLOAD files are passed to the media scanner, the overlay is hidden and the callback
 * gets the file or a failure.
 */
package com.cynelix.wallpapers3d.preview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

import com.cynelix.core.dagger.ServerProvider;
import com.cynelix.core.loaders.statistics.DownloadStatisticsQuery;
import com.cynelix.core.loaders.statistics.StatisticsParam;
import com.cynelix.core.statics.BaseAppContext;
import com.cynelix.wallpapers3d.helpers.FileProvider;
import com.obsavo.operators.actions.ParametrizedAction;
import com.obsavo.operators.callbacks.ActionCallback;
import com.obsavo.operators.callbacks.ResponseCallback;
import com.obsavo.operators.extractors.Extractor;
import com.obsavo.operators.extractors.Extractors;
import com.obsavo.operators.fillers.ViewProvider;
import com.obsavo.operators.matchers.MatchQueue;
import com.obsavo.operators.matchers.Matchers;
import com.obsavo.operators.values.ValueProvider;
import com.obsavo.wallpaper_support.helpers.WallpaperOption;

import java.io.File;

import pl.obsavo.network.download.DownloadFileFromURL;
import pl.obsavo.network.experimental.builder.OperationBuilderImpl;

public class DownloadWallpaperAction implements ParametrizedAction<Integer> {
    private final Activity activity;
    private final ViewProvider<RelativeLayout> progressBarViewProvider;
    private final ActionCallback<File, Void> callback;
    /**
     * Read again inside the download callback, so changing the option while a download runs
     * changes whether the gallery refresh happens.
     */
    private final ValueProvider<WallpaperOption> optionHolder;

    public DownloadWallpaperAction(Activity activity,
                                   ViewProvider<RelativeLayout> progressBarViewProvider,
                                   ActionCallback<File, Void> callback,
                                   ValueProvider<WallpaperOption> optionHolder) {
        this.activity = activity;
        this.progressBarViewProvider = progressBarViewProvider;
        this.callback = callback;
        this.optionHolder = optionHolder;
    }

    @Override
    public void execute(Integer itemId) {
        // For example, with option SHARE and item 42, the matcher returns the current server's
        // getShareAddress(42).
        String url = getWallpaperUrl(itemId).from(optionHolder.getValue());
        File fileToDownload = FileProvider.INSTANCE.getFileFor(itemId, optionHolder.getValue());
        // A file that already exists goes straight to the callback, with no progress overlay, no
        // download and no statistics query.
        if (fileToDownload.exists()) {
            callback.onResponse(fileToDownload);
        } else {
            // The overlay is optional; a null view just skips both showing it here and hiding it
            // in the completion callback, which captures this same reference.
            RelativeLayout progressBar = progressBarViewProvider.getView();
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }

            new DownloadFileFromURL(fileToDownload, new ResponseCallback<File>() {
                @Override
                public void onResponse(File response) {
                    if (optionHolder.getValue() == WallpaperOption.DOWNLOAD) {
                        refreshGallery(activity).execute(response);
                    }

                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }

                    // A null or missing file after the transfer counts as failure, and onFailure
                    // receives null, not an exception.
                    if (response == null || !response.exists()) {
                        callback.onFailure(null);
                    } else {
                        callback.onResponse(response);
                    }
                }
            }, e -> {
            }).execute(url);

            // Sent right after the download starts, without waiting for its result, so it counts
            // started downloads, not finished ones.
            new OperationBuilderImpl()
                    .justQuery(DownloadStatisticsQuery.getDefinition())
                    .build()
                    .execute(new StatisticsParam(itemId));
        }
    }

    private ParametrizedAction<File> refreshGallery(Context context) {
        return new ParametrizedAction<File>() {
            @Override
            public void execute(File value) {
                if(value != null) {
                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + value.getAbsolutePath())));
                }
            }
        };
    }

    /**
     * All three addresses are computed from the current server before any matching, so each call
     * asks the server for share, set and download addresses even though only one is used.
     */
    private Extractor<WallpaperOption, String> getWallpaperUrl(Integer id) {
        ServerProvider serverProvider = BaseAppContext.getDaggerComponent().getCurrentServer();
        MatchQueue<WallpaperOption, String> matchQueue = new MatchQueue<>();
        matchQueue.when(Matchers.isSame(WallpaperOption.SHARE)).then(serverProvider.getCurrentServer().getShareAddress(id));
        matchQueue.when(Matchers.isSame(WallpaperOption.SET_WALLPAPER)).then(serverProvider.getCurrentServer().getSetAddress(id));
        matchQueue.setDefault(serverProvider.getCurrentServer().getDownloadAddress(id));
        return Extractors.matcher(matchQueue);
    }
}

// Stands in for a device: starts the backend stand-in, runs MainActivity under Robolectric and reports its screen.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cynelix.core.dagger.WallpapersProvider;
import com.cynelix.core.statics.BaseAppContext;
import com.cynelix.wallpapers3d.MainActivity;
import com.cynelix.wallpapers3d.R;
import com.cynelix.wallpapers3d.controls.FunnyButton;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi")
public class HostLauncher {

    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        int port = Backend.start(Paths.get("stubs/host/backend.properties"), 0).getAddress().getPort();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        Result result = new JUnitCore().run(HostLauncher.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void showMainScreen() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        WallpapersProvider lists = BaseAppContext.getDaggerComponent().getWallpaperListProvider();
        ViewPager pager = activity.findViewById(R.id.pager);
        long deadline = System.currentTimeMillis() + 30_000;
        // Waiting stops at whichever comes first: 30 seconds pass, the no-internet fragment
        // appears, or News is non-empty and thumbnails are shown.
        while (System.currentTimeMillis() < deadline && noInternet(activity) == null && (lists.getNews().isEmpty() || !thumbnailsShown(pager))) {
            idle();
        }

        System.out.println("Loading overlay: " + (activity.findViewById(R.id.view_server_config).getVisibility() == View.VISIBLE ? "shown" : "hidden"));
        System.out.println("No-internet screen: " + (noInternet(activity) != null ? "shown" : "not shown"));
        ViewGroup tabs = activity.findViewById(R.id.page_container);
        List<String> tabTexts = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            FunnyButton tab = (FunnyButton) tabs.getChildAt(i);
            tabTexts.add(((TextView) tab.findViewById(R.id.text)).getText().toString());
            if (tab.isSelected()) {
                System.out.println("Selected tab: " + tabTexts.get(i));
            }
        }
        System.out.println("Tabs: " + tabTexts);
        System.out.println("Lists: New " + lists.getNews().size() + ", Best " + lists.getLike().size() + ", Top download " + lists.getDownload().size());
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Maps the child to a tab by its offset, e.g. left 720 with width 360 gives page 2.
            int page = Math.round((float) pager.getChildAt(i).getLeft() / pager.getWidth());
            RecyclerView grid = pager.getChildAt(i).findViewById(R.id.gridView);
            System.out.println("Grid " + tabTexts.get(page) + (page == pager.getCurrentItem() ? " (on screen)" : "") + ": "
                    + grid.getAdapter().getItemCount() + " rows in its adapter, " + grid.getChildCount() + " laid out");
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            List<String> texts = new ArrayList<>();
            texts(dialog.getWindow().getDecorView(), texts);
            System.out.println("Dialog: " + texts);
        } else {
            System.out.println("Dialog: none");
        }

        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        for (int i = 0; i < 5; i++) {
            idle();
        }
        decor.draw(new Canvas(bitmap));
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screen.png (" + decor.getWidth() + "x" + decor.getHeight() + ")");
    }

    private static boolean thumbnailsShown(ViewPager pager) {
        int shown = 0;
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView grid = pager.getChildAt(i).findViewById(R.id.gridView);
            for (int j = 0; j < grid.getChildCount(); j++) {
                if (grid.getChildAt(j) instanceof SimpleDraweeView) {
                    if (!((SimpleDraweeView) grid.getChildAt(j)).getHierarchy().hasImage()) {
                        return false;
                    }
                    shown++;
                }
            }
        }
        // Returns false if no drawee is laid out yet, or as soon as any drawee lacks an image.
        return shown > 0;
    }

    private static Fragment noInternet(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.no_internet_container);
    }

    private static void idle() throws InterruptedException {
        // This advances only Robolectric's main-looper clock, so the sleep gives real background
        // threads wall time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(100);
    }

    private static void texts(View view, List<String> texts) {
        if (view instanceof WebView) {
            texts.add("page " + ((WebView) view).getUrl());
        } else if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}

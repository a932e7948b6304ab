/*
 * Checks that CutToCurrentFrameAction reads a picture file and returns the part visible at a given
 * offset, scaled to the screen size, or null when the file is missing. The fixture is a 2000 by
 * 1000 PNG of four colored stripes. Each case samples pixels near the left and right edges of the
 * 500 by 500 result to see which stripes they fall in.
 */
package com.obsavo.wallpaper_support.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * NATIVE graphics mode makes Robolectric draw, encode and decode real pixels, which the stripe
 * fixture and the getPixel checks rely on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CutToCurrentFrameActionTest {
    private static final int[] STRIPES = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};
    private static final Point SCREEN = new Point(500, 500);

    @Test
    public void cutsTheVisibleFrameScaledToTheScreen() throws IOException {
        File file = striped();
        // At the 1000-wide loaded size each stripe is 250 pixels wide. A 500-wide window starting
        // at 250 covers 250 to 750, so x 20 lands at 270 in stripe 1 and x 480 lands at 730 in
        // stripe 2.
        assertFrame(new CutToCurrentFrameAction(file, SCREEN, 250, new Point(1000, 500)).invoke(), 1, 2);
        assertFrame(new CutToCurrentFrameAction(file, SCREEN, 1000, new Point(2000, 1000)).invoke(), 2, 2);
        // An offset far past the picture still yields the rightmost window, the last 500 loaded
        // pixels, which hold stripes 2 and 3.
        assertFrame(new CutToCurrentFrameAction(file, SCREEN, 99999, new Point(1000, 500)).invoke(), 2, 3);
        // A file that does not exist yields null rather than an exception.
        assertNull(new CutToCurrentFrameAction(new File(file.getParentFile(), "missing.png"), SCREEN, 0, new Point(1000, 500)).invoke());
    }

    private static void assertFrame(Bitmap frame, int leftStripe, int rightStripe) {
        // Every result must come out at exactly the screen size, whatever size the source picture
        // has.
        assertEquals(SCREEN, new Point(frame.getWidth(), frame.getHeight()));
        // x 20 and x 480 sit 20 pixels in from each edge at mid height, clear of the stripe
        // borders.
        assertEquals(STRIPES[leftStripe], frame.getPixel(20, 250));
        assertEquals(STRIPES[rightStripe], frame.getPixel(480, 250));
    }

    /** 2000 x 1000, four vertical stripes; it loads at 1000 x 500 for this screen. */
    private static File striped() throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(2000, 1000, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        for (int i = 0; i < STRIPES.length; i++) {
            paint.setColor(STRIPES[i]);
            // Stripe i covers x from i*500 to (i+1)*500 over the full height, so the four stripes
            // fill the 2000-pixel width with no gap.
            canvas.drawRect(i * 500, 0, (i + 1) * 500, 1000, paint);
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "striped.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}

package com.obsavo.wallpaper_support.actions;

import android.graphics.*;
import java.io.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TmpDebugTest {
    @Test
    public void debug() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(2000, 1000, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(Color.RED);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "striped.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            System.out.println("DBG compress " + bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("DBG size " + file.length());
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), o);
        System.out.println("DBG bounds " + o.outWidth + "x" + o.outHeight);
        Bitmap b = ScaleBitmapToScreenHeightKt.scaleBitmapToScreenHeight(file, new Point(500, 500));
        System.out.println("DBG scaled " + b);
        System.out.println("DBG scaled " + b.getWidth() + "x" + b.getHeight());
        Bitmap frame = Bitmap.createBitmap(b, 250, 0, 500, b.getHeight());
        System.out.println("DBG frame " + frame.getWidth());
        System.out.println("DBG real " + ScaleBitmapToScreenHeightKt.scaleToRealScreenSize(frame, new Point(500, 500)));
    }
}

/*
 * Animates a view's scrollX from a start offset to imageWidth minus screenWidth, which lines the
 * image's right edge up with the screen's right edge, while alpha stays at 1.
 */
package com.cynelix.wallpapers3d.preview;

import android.animation.ObjectAnimator;
import android.util.Log;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

public class ScrollOutLeft extends BaseViewAnimator
{
    private int scrollx;
    private int screenWidth;
    private int imageWidth;
    @Override
    public void prepare(View target) {
        final int toX = imageWidth - screenWidth;
        Log.d(imageWidth+" ", ""+toX+screenWidth);
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target, "alpha", 1, 1),
                ObjectAnimator.ofInt(target, "scrollX", scrollx, toX)
        );
    }
    /**
     * Must be called before prepare; for example, start 0, device width 1080 and image width 1600
     * scroll from 0 to 520.
     */
    public void setStartPoint(int startPointX, int deviceWidth, int imageWidth)
    {
        this.scrollx = startPointX;
        this.screenWidth = deviceWidth;
        this.imageWidth = imageWidth;
    }
}

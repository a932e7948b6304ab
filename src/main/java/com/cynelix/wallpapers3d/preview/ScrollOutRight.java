/*
 * Animates a view's scrollX from a set start offset back to 0, scrolling the content to its left
 * edge, while alpha stays at 1.
 */
package com.cynelix.wallpapers3d.preview;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.daimajia.androidanimations.library.BaseViewAnimator;

public class ScrollOutRight extends BaseViewAnimator
{
	private int scrollx;
	@Override
	public void prepare(View target) {
		int steps = ((ViewGroup)target.getParent()).getWidth();
		final int toX = target.getLeft() + steps;
		getAnimatorAgent().playTogether(
				ObjectAnimator.ofFloat(target, "alpha", 1, 1),
			ObjectAnimator.ofInt(target, "scrollX", scrollx, 0)
		);
	}
	/**
	 * Call this before prepare; a start point of 0 produces an animation with no movement.
	 */
	public void setStartPoint(int startPointX)
	{
		this.scrollx = startPointX;
	}
}

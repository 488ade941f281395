/*
 * Ties a circular-reveal widget's drawing cache to an animator's run: the cache is built when the
 * animation starts and destroyed when it ends.
 */
package ui.reveal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.circularreveal.CircularRevealWidget;

public final class RevealAnimatorListener extends AnimatorListenerAdapter {
    public final CircularRevealWidget target;

    public RevealAnimatorListener(CircularRevealWidget target) {
        this.target = target;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.target.buildCircularRevealCache();
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // onAnimationEnd also runs after a cancel, so the cache is released either way.
        this.target.destroyCircularRevealCache();
    }
}

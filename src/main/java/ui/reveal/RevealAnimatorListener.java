package ui.reveal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.circularreveal.c_2;

/**
 * Forwards only animator start and end to the target; other animator callbacks keep the adapter's
 * empty defaults.
 */
public final class RevealAnimatorListener extends AnimatorListenerAdapter {
    public final c_2 target;

    public RevealAnimatorListener(c_2 target) {
        this.target = target;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.target.c();
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.target.a();
    }
}

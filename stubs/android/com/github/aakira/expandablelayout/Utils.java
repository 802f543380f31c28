/*
 * Stand-in for the expandable layout library, which no registry here serves: the interpolators
 * that rows hand to ExpandableLinearLayout, by number.
 */
package com.github.aakira.expandablelayout;

import android.animation.TimeInterpolator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;

public class Utils {

    /**
     * 0 accelerate-decelerate, 1 accelerate, 2 anticipate, 3 anticipate-overshoot, 4 bounce,
     * 5 decelerate, 6 linear, 7 overshoot.
     */
    public static TimeInterpolator createInterpolator(int type) {
        TimeInterpolator[] interpolators = {new AccelerateDecelerateInterpolator(), new AccelerateInterpolator(),
                new AnticipateInterpolator(), new AnticipateOvershootInterpolator(), new BounceInterpolator(),
                new DecelerateInterpolator(), new LinearInterpolator(), new OvershootInterpolator()};
        return interpolators[type];
    }
}

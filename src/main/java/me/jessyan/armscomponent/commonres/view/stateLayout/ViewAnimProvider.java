package me.jessyan.armscomponent.commonres.view.stateLayout;

import android.view.animation.Animation;

/**
 * The animations a StateLayout plays on the state view that appears and on the one that goes.
 */
public interface ViewAnimProvider {
    Animation showAnimation();

    Animation hideAnimation();
}

package com.squareup.container.spot;

import android.animation.AnimatorSet;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Array;

/**
 * Spots are {@link Parcelable}.
 * <p>
 * Subclass implementations {@linkplain #forwardIncomingAnimation animate into focus}
 * and {@linkplain #forwardOutgoingAnimation animate out of focus} when another
 * Spot needs display.  A Spot's forward and backward animations need not be
 * symmetric.
 */
public abstract class Spot implements Parcelable {
    public enum Direction {FORWARD, BACKWARD}

    /**
     * Public, static and mutable, so a change applies to every Spot in the process.
     */
    public static boolean SUPPRESS_ANIMATIONS_FOR_TESTS = false;

    /**
     * Fixed at construction. A subclass with a fixed mode passes it through the one-argument
     * constructor.
     */
    public final boolean isOverlay;

    /**
     * Defaults to non-overlay.
     */
    protected Spot() {
        this(false);
    }

    /**
     * Useful when sub-class has a fixed mode, and needs to set overlay
     * in a concrete constructor.
     */
    protected Spot(boolean isOverlay) {
        this.isOverlay = isOverlay;
    }

    /**
     * Utility function for subclasses.
     */
    static int shortDuration(View view) {
        // Platform short animation time in milliseconds, read from the view's resources.
        return view.getResources().getInteger(android.R.integer.config_shortAnimTime);
    }

    public final void addEnterAnimation(AnimatorSet animation, ViewGroup container, View entering,
                                        View exiting, Direction direction) {
        // Any value other than FORWARD, including null, takes the backward branch.
        if (direction == Direction.FORWARD) {
            forwardIncomingAnimation(animation, container, entering, exiting);
        } else {
            backwardIncomingAnimation(animation, container, entering, exiting);
        }
    }

    public final void addExitAnimation(AnimatorSet animation, ViewGroup container, View entering,
                                       View exiting, Direction direction) {
        if (direction == Direction.FORWARD) {
            forwardOutgoingAnimation(animation, container, entering, exiting);
        } else {
            backwardOutgoingAnimation(animation, container, entering, exiting);
        }
    }

    /**
     * Override to skip adding a temporary background between the two views
     * during the animation.
     */
    public boolean skipTemporaryBackground() {
        return false;
    }

    protected abstract void forwardIncomingAnimation(AnimatorSet set, ViewGroup container, View entering, View exiting);

    protected abstract void backwardIncomingAnimation(AnimatorSet set, ViewGroup container, View entering, View exiting);

    protected abstract void forwardOutgoingAnimation(AnimatorSet set, ViewGroup container, View entering, View exiting);

    protected abstract void backwardOutgoingAnimation(AnimatorSet set, ViewGroup container, View entering, View exiting);

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, so any state a subclass needs back after restore must come from its own
     * Creator.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Create a {@code Parcelable.Creator} suitable for use on
     * {@link Spot} subclasses that are designed to be
     * singletons. Supports equality by identity.
     */
    public static <T extends Spot> Parcelable.Creator<T> forSpotSingleton(final T instance) {
        return new Parcelable.Creator<T>() {

            @SuppressWarnings("unchecked")
            @Override
            public T createFromParcel(Parcel parcel) {
                // The parcel is ignored and the same instance is always returned, so identity
                // comparison still holds after restore.
                return instance;
            }

            @Override
            public T[] newArray(int size) {
                // Uses the instance's runtime class so the array's component type matches T.
                return (T[]) Array.newInstance(instance.getClass(), size);
            }
        };
    }

    static class Constants {
        static final int GROW_TIME = 110;

        static final boolean OVERLAY = true;
    }
}

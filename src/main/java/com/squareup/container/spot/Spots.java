/*
 * Holds the shared Spot instances that animate screen changes, and the private subclasses behind
 * them. Each subclass adds animators to a given AnimatorSet for four cases: forward or backward,
 * incoming or outgoing. A case that should not move adds nothing. Reading a spot back from a
 * parcel returns one of these constants rather than a new object. Right does this through its own
 * creator, keyed by the int written in writeToParcel; the other four subclasses use singleton.
 */
package com.squareup.container.spot;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import com.squareup.sdk.reader.api.R;
import java.util.ArrayList;
import java.util.List;

/**
 * The {@link Spot}s screens move in and out by.
 */
public final class Spots {
  /**
   * No instances; the class only holds the constants and the nested spot types.
   */
  private Spots() {
  }

  /** No animation: the new screen is simply there. */
  public static final Spot HERE = new Here();

  /** The screens cross fade. */
  public static final Spot HERE_CROSS_FADE = new CrossFade();

  /** The new screen slides in from the right and pushes the old one out to the left. */
  public static final Spot RIGHT = new Right(false);

  /**
   * Like {@link #RIGHT}, but the action bars of both screens stay put and cross fade while the
   * rest slides.
   */
  public static final Spot RIGHT_STABLE_ACTION_BAR = new Right(true);

  /** The new screen slides up from below over the old one, and back down when it leaves. */
  public static final Spot BELOW = new Below();

  /** The new screen grows in over the old one, and shrinks away when it leaves. */
  public static final Spot GROW_OVER = new GrowOver();

  /**
   * Reads back the one instance of a spot class. The instance is looked up when a parcel is read,
   * since the creators are made while the instances are.
   */
  private static <T extends Spot> Parcelable.Creator<T> singleton(final Class<T> type) {
    // createFromParcel reads nothing from the parcel, because the class alone picks the instance;
    // a CrossFade creator, for example, always yields HERE_CROSS_FADE.
    return new Parcelable.Creator<T>() {
      @Override public T createFromParcel(Parcel source) {
        // RIGHT and RIGHT_STABLE_ACTION_BAR are absent here because Right has its own creator that
        // reads back which of the two was written.
        for (Spot spot : new Spot[] { HERE, HERE_CROSS_FADE, BELOW, GROW_OVER }) {
          if (type.isInstance(spot)) return type.cast(spot);
        }
        // This is reached only for a type that none of the four listed constants is an instance
        // of.
        throw new IllegalStateException("No " + type.getSimpleName());
      }

      @SuppressWarnings("unchecked")
      @Override public T[] newArray(int size) {
        // Reflection builds the array because a generic T[] cannot be created directly.
        return (T[]) java.lang.reflect.Array.newInstance(type, size);
      }
    };
  }

  /**
   * Adds no animators in any of the four cases, so the change is immediate.
   */
  private static final class Here extends Spot {
    @Override protected void forwardIncomingAnimation(AnimatorSet set, ViewGroup container,
        View entering, View exiting) {
    }

    @Override protected void backwardIncomingAnimation(AnimatorSet set, ViewGroup container,
        View entering, View exiting) {
    }

    @Override protected void forwardOutgoingAnimation(AnimatorSet set, ViewGroup container,
        View entering, View exiting) {
    }

    @Override protected void backwardOutgoingAnimation(AnimatorSet set, ViewGroup container,
        View entering, View exiting) {
    }

    public static final Creator<Here> CREATOR = singleton(Here.class);
  }

  private static final class CrossFade extends Spot {
    /**
     * Plays a single alpha animator on the view, from the first value to the second.
     */
    private static void fade(AnimatorSet set, View view, float from, float to) {
      set.play(ObjectAnimator.ofFloat(view, View.ALPHA, from, to)
          .setDuration(shortDuration(view)));
    }

    /**
     * Direction makes no difference here: the entering view fades from 0 to 1 and the exiting view
     * from 1 to 0 both forward and backward.
     */
    @Override protected void forwardIncomingAnimation(AnimatorSet set, ViewGroup container,
        View entering, View exiting) {
      fade(set, entering, 0f, 1f);
    }

    @Override protected void backwardIncomingAnimation(AnimatorSet set, ViewGroup container,
        View entering, View exiting) {
      fade(set, entering, 0f, 1f);
    }

    @Override protected void forwardOutgoingAnimation(AnimatorSet set, ViewGroup container,
        View entering, View exiting) {
      fade(set, exiting, 1f, 0f);
    }

    @Override protected void backwardOutgoingAnimation(AnimatorSet set, ViewGroup container,
        View entering, View exiting) {
      fade(set, exiting, 1f, 0f);
    }

    public static final Creator<CrossFade> CREATOR = singleton(CrossFade.class);
  }

  private static final class Right extends Spot {
    /**
     * True only for RIGHT_STABLE_ACTION_BAR. It chooses the slide path and is the flag
     * writeToParcel stores.
     */
    private final boolean stableActionBar;

    Right(boolean stableActionBar) {
      this.stableActionBar = stableActionBar;
    }

    /**
     * Slides the view, or with a stable action bar everything in it but the action bar, from
     * {@code from} to {@code to} container widths.
     */
    private void slide(AnimatorSet set, ViewGroup container, View view, float from, float to,
        boolean fadingIn) {
      // Offsets are multiples of the container width; with a 1080 px container, from 1 to 0 moves
      // translationX from 1080 to 0.
      int width = container.getWidth();
      int duration = shortDuration(view);
      // The bar is found by id anywhere under the view, but it only stays still when it is a
      // direct child, as checked next.
      View actionBar = stableActionBar ? view.findViewById(R.id.stable_action_bar) : null;
      List<View> moving = new ArrayList<>();
      // With a stable bar, every direct child except the bar slides, while the bar fades in place.
      if (actionBar != null && actionBar.getParent() == view) {
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
          if (group.getChildAt(i) != actionBar) moving.add(group.getChildAt(i));
        }
        // Fading in goes from 0 to 1 and fading out from 1 to 0, over the same duration as the
        // slide.
        set.play(ObjectAnimator.ofFloat(actionBar, View.ALPHA, fadingIn ? 0f : 1f,
            fadingIn ? 1f : 0f).setDuration(duration));
      } else {
        // With no stable bar, or one nested deeper, the whole view moves as one piece.
        moving.add(view);
      }
      for (View child : moving) {
        set.play(ObjectAnimator.ofFloat(child, View.TRANSLATION_X, from * width, to * width)
            .setDuration(duration));
      }
    }

    /**
     * Forward: the new view comes in from one width to the right (1 to 0) while the old one leaves
     * to the left (0 to -1).
     */
    @Override protected void forwardIncomingAnimation(AnimatorSet set, ViewGroup container,
        View entering, View exiting) {
      slide(set, container, entering, 1f, 0f, true);
    }

    /**
     * Backward mirrors forward: the new view comes in from the left (-1 to 0) and the old one
     * leaves to the right (0 to 1).
     */
    @Override protected void backwardIncomingAnimation(AnimatorSet set, ViewGroup container,
        View entering, View exiting) {
      slide(set, container, entering, -1f, 0f, true);
    }

    @Override protected void forwardOutgoingAnimation(AnimatorSet set, ViewGroup container,
        View entering, View exiting) {
      slide(set, container, exiting, 0f, -1f, false);
    }

    @Override protected void backwardOutgoingAnimation(AnimatorSet set, ViewGroup container,
        View entering, View exiting) {
      slide(set, container, exiting, 0f, 1f, false);
    }

    /**
     * Returns true only for the stable-action-bar variant.
     */
    @Override public boolean skipTemporaryBackground() {
      return stableActionBar;
    }

    public static final Creator<Right> CREATOR = new Creator<Right>() {
      @Override public Right createFromParcel(Parcel source) {
        // 1 reads back as RIGHT_STABLE_ACTION_BAR and any other int as RIGHT, matching the values
        // writeToParcel writes.
        return source.readInt() == 1 ? (Right) RIGHT_STABLE_ACTION_BAR : (Right) RIGHT;
      }

      @Override public Right[] newArray(int size) {
        return new Right[size];
      }
    };

    /**
     * Only the flag is written; the creator maps it back to one of the two constants.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
      dest.writeInt(stableActionBar ? 1 : 0);
    }
  }

  private static final class Below extends Spot {
    /**
     * Below passes Constants.OVERLAY to the Spot constructor, as GrowOver does.
     */
    Below() {
      super(Constants.OVERLAY);
    }

    private static void slide(AnimatorSet set, ViewGroup container, View view, float from,
        float to) {
      // Offsets are multiples of the container height; on a 1920 px container, from 1 to 0 moves
      // translationY from 1920 to 0.
      int height = container.getHeight();
      set.play(ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, from * height, to * height)
          .setDuration(shortDuration(view)));
    }

    /**
     * Only forward incoming and backward outgoing animate: the new screen slides up on entry and
     * back down on exit, and the screen beneath gets no animators.
     */
    @Override protected void forwardIncomingAnimation(AnimatorSet set, ViewGroup container,
        View entering, View exiting) {
      slide(set, container, entering, 1f, 0f);
    }

    @Override protected void backwardIncomingAnimation(AnimatorSet set, ViewGroup container,
        View entering, View exiting) {
    }

    @Override protected void forwardOutgoingAnimation(AnimatorSet set, ViewGroup container,
        View entering, View exiting) {
    }

    @Override protected void backwardOutgoingAnimation(AnimatorSet set, ViewGroup container,
        View entering, View exiting) {
      slide(set, container, exiting, 0f, 1f);
    }

    public static final Creator<Below> CREATOR = singleton(Below.class);
  }

  private static final class GrowOver extends Spot {
    GrowOver() {
      super(Constants.OVERLAY);
    }

    /**
     * Scales both axes and alpha together, all over GROW_TIME. Alpha is 1 at whichever end of the
     * range has scale 1 and 0 at the other, so 0.8 to 1 fades from 0 to 1 and 1 to 0.8 fades from
     * 1 to 0.
     */
    private static void grow(AnimatorSet set, View view, float from, float to) {
      set.playTogether(
          ObjectAnimator.ofFloat(view, View.SCALE_X, from, to).setDuration(Constants.GROW_TIME),
          ObjectAnimator.ofFloat(view, View.SCALE_Y, from, to).setDuration(Constants.GROW_TIME),
          ObjectAnimator.ofFloat(view, View.ALPHA, from == 1f ? 1f : 0f, to == 1f ? 1f : 0f)
              .setDuration(Constants.GROW_TIME));
    }

    /**
     * Forward incoming grows from 80% to full size while fading in; of the four cases, only this
     * one and backward outgoing animate.
     */
    @Override protected void forwardIncomingAnimation(AnimatorSet set, ViewGroup container,
        View entering, View exiting) {
      grow(set, entering, 0.8f, 1f);
    }

    @Override protected void backwardIncomingAnimation(AnimatorSet set, ViewGroup container,
        View entering, View exiting) {
    }

    @Override protected void forwardOutgoingAnimation(AnimatorSet set, ViewGroup container,
        View entering, View exiting) {
    }

    @Override protected void backwardOutgoingAnimation(AnimatorSet set, ViewGroup container,
        View entering, View exiting) {
      // Backward outgoing shrinks the leaving view to 80% while it fades out; the view revealed
      // beneath does not move.
      grow(set, exiting, 1f, 0.8f);
    }

    public static final Creator<GrowOver> CREATOR = singleton(GrowOver.class);
  }
}

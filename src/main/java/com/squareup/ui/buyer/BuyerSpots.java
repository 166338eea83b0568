package com.squareup.ui.buyer;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Property;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.container.spot.Spot;
import com.squareup.sdk.reader.api.R;

import java.util.ArrayList;
import java.util.List;

/**
 * How the buyer-facing screens come and go. The buyer action bar ({@code R.id.buyer_action_bar})
 * of the two screens stays put and cross fades, while the rest of each screen moves.
 */
public final class BuyerSpots {
  /** The rest of the new screen slides in from the right, the old one out to the left. */
  public static final Spot BUYER_RIGHT = new BuyerSpot(View.TRANSLATION_X);

  /** The rest of the new screen slides up from below, the old one up and away. */
  public static final Spot BUYER_TWEEN_Y = new BuyerSpot(View.TRANSLATION_Y);

  private BuyerSpots() {
  }

  private static final class BuyerSpot extends Spot {
    private final Property<View, Float> axis;

    BuyerSpot(Property<View, Float> axis) {
      this.axis = axis;
    }

    /**
     * Moves everything in [view] but its buyer action bar from [from] to [to] container lengths
     * along the axis, fading the action bar in or out.
     */
    private void move(AnimatorSet set, ViewGroup container, View view, float from, float to,
        boolean fadingIn) {
      int length = axis == View.TRANSLATION_X ? container.getWidth() : container.getHeight();
      long duration = view.getResources().getInteger(android.R.integer.config_shortAnimTime);
      View actionBar = view.findViewById(R.id.buyer_action_bar);
      List<View> moving = new ArrayList<>();
      if (actionBar != null && actionBar.getParent() == view) {
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
          if (group.getChildAt(i) != actionBar) moving.add(group.getChildAt(i));
        }
        set.play(ObjectAnimator.ofFloat(actionBar, View.ALPHA, fadingIn ? 0f : 1f,
            fadingIn ? 1f : 0f).setDuration(duration));
      } else {
        moving.add(view);
      }
      for (View child : moving) {
        set.play(ObjectAnimator.ofFloat(child, axis, from * length, to * length)
            .setDuration(duration));
      }
    }

    @Override protected void forwardIncomingAnimation(AnimatorSet set, ViewGroup container,
        View entering, View exiting) {
      move(set, container, entering, 1f, 0f, true);
    }

    @Override protected void backwardIncomingAnimation(AnimatorSet set, ViewGroup container,
        View entering, View exiting) {
      move(set, container, entering, -1f, 0f, true);
    }

    @Override protected void forwardOutgoingAnimation(AnimatorSet set, ViewGroup container,
        View entering, View exiting) {
      move(set, container, exiting, 0f, -1f, false);
    }

    @Override protected void backwardOutgoingAnimation(AnimatorSet set, ViewGroup container,
        View entering, View exiting) {
      move(set, container, exiting, 0f, 1f, false);
    }

    /** The action bar stays, so no background is put behind the moving screens. */
    @Override public boolean skipTemporaryBackground() {
      return true;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
      dest.writeInt(axis == View.TRANSLATION_X ? 0 : 1);
    }

    public static final Parcelable.Creator<BuyerSpot> CREATOR = new Parcelable.Creator<BuyerSpot>() {
      @Override public BuyerSpot createFromParcel(Parcel source) {
        return (BuyerSpot) (source.readInt() == 0 ? BUYER_RIGHT : BUYER_TWEEN_Y);
      }

      @Override public BuyerSpot[] newArray(int size) {
        return new BuyerSpot[size];
      }
    };
  }
}

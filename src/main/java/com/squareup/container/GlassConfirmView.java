package com.squareup.container;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

/**
 * A clear pane over the whole window, but for one view: a touch on that view goes through, a touch
 * anywhere else cancels.
 */
@SuppressLint("ViewConstructor")
public class GlassConfirmView extends View {
  /** Told when the user touches outside the view the glass leaves open. */
  public interface OnCancelListener {
    void onCancel();
  }

  private final View opening;
  private final OnCancelListener listener;
  private final int[] location = new int[2];
  private final Rect openingRect = new Rect();

  public GlassConfirmView(Context context, View opening, OnCancelListener listener) {
    super(context);
    this.opening = opening;
    this.listener = listener;
  }

  OnCancelListener getListener() {
    return listener;
  }

  private boolean isOverOpening(MotionEvent event) {
    opening.getLocationOnScreen(location);
    openingRect.set(location[0], location[1], location[0] + opening.getWidth(),
        location[1] + opening.getHeight());
    return openingRect.contains((int) event.getRawX(), (int) event.getRawY());
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override public boolean onTouchEvent(MotionEvent event) {
    if (event.getActionMasked() != MotionEvent.ACTION_DOWN) return true;
    // Not taking the touch lets it reach the view under the opening.
    if (isOverOpening(event)) return false;
    listener.onCancel();
    return true;
  }
}

/*
 * Forwards drawing, bounds, state, level, alpha, tint, padding, outline and size queries to a
 * replaceable delegate, with empty or default answers while the delegate is null. setDelegate
 * moves the callback from the old delegate to the new one and copies this wrapper's visibility,
 * state, level, bounds and layout direction onto it. As the delegate's callback, the wrapper
 * relays its invalidations and scheduled runnables to its own host.
 */
package com.squareup.ui.mosaic.drawables;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A {@link Drawable} that hands everything to a delegate, which can be swapped at any time; with
 * no delegate it draws nothing. Subclasses override what they draw on top or differently.
 */
public class DrawableWrapper extends Drawable implements Drawable.Callback {
  private Drawable delegate;

  public DrawableWrapper() {
    this(null);
  }

  public DrawableWrapper(Drawable delegate) {
    setDelegate(delegate);
  }

  public Drawable getDelegate() {
    return delegate;
  }

  /** Takes over the new delegate's callback, state, level, visibility and this wrapper's bounds. */
  public void setDelegate(Drawable newDelegate) {
    if (delegate != null) {
      // Unhooks the old delegate so its later invalidations no longer redraw this wrapper.
      delegate.setCallback(null);
    }
    delegate = newDelegate;
    if (newDelegate != null) {
      newDelegate.setCallback(this);
      // Copies the wrapper's current setup, so the new delegate draws at these bounds and in this
      // state at once instead of waiting for the next change.
      newDelegate.setVisible(isVisible(), false);
      newDelegate.setState(getState());
      newDelegate.setLevel(getLevel());
      newDelegate.setBounds(getBounds());
      newDelegate.setLayoutDirection(getLayoutDirection());
    }
    // Asks the host to redraw with the new delegate, or with nothing when it is null.
    invalidateSelf();
  }

  @Override public void draw(Canvas canvas) {
    if (delegate != null) delegate.draw(canvas);
  }

  @Override protected void onBoundsChange(Rect bounds) {
    if (delegate != null) delegate.setBounds(bounds);
  }

  @Override public int getChangingConfigurations() {
    return super.getChangingConfigurations()
        | (delegate != null ? delegate.getChangingConfigurations() : 0);
  }

  @Override public boolean getPadding(Rect padding) {
    if (delegate != null) return delegate.getPadding(padding);
    return super.getPadding(padding);
  }

  @Override public void getOutline(Outline outline) {
    if (delegate != null) {
      delegate.getOutline(outline);
    } else {
      super.getOutline(outline);
    }
  }

  @Override public boolean setVisible(boolean visible, boolean restart) {
    // super runs first so isVisible() holds the new value; |= does not short-circuit, so the
    // delegate is always told, and true comes back if either one changed.
    boolean changed = super.setVisible(visible, restart);
    if (delegate != null) changed |= delegate.setVisible(visible, restart);
    return changed;
  }

  @Override public void setAlpha(int alpha) {
    if (delegate != null) delegate.setAlpha(alpha);
  }

  @Override public int getAlpha() {
    return delegate != null ? delegate.getAlpha() : super.getAlpha();
  }

  @Override public void setColorFilter(ColorFilter colorFilter) {
    if (delegate != null) delegate.setColorFilter(colorFilter);
  }

  @Override public void setTintList(ColorStateList tint) {
    if (delegate != null) delegate.setTintList(tint);
  }

  @Override public void setTintMode(PorterDuff.Mode tintMode) {
    if (delegate != null) delegate.setTintMode(tintMode);
  }

  @Override public boolean isStateful() {
    return delegate != null && delegate.isStateful();
  }

  /**
   * Drawable.setState and setLevel call these hooks, so the delegate follows the wrapper; its
   * result tells the caller whether a redraw is needed.
   */
  @Override protected boolean onStateChange(int[] state) {
    return delegate != null && delegate.setState(state);
  }

  @Override protected boolean onLevelChange(int level) {
    return delegate != null && delegate.setLevel(level);
  }

  @Override public void jumpToCurrentState() {
    if (delegate != null) delegate.jumpToCurrentState();
  }

  @Override public Drawable getCurrent() {
    return delegate != null ? delegate.getCurrent() : this;
  }

  @Override public int getIntrinsicWidth() {
    // -1 is Drawable's value for no intrinsic size.
    return delegate != null ? delegate.getIntrinsicWidth() : -1;
  }

  @Override public int getIntrinsicHeight() {
    return delegate != null ? delegate.getIntrinsicHeight() : -1;
  }

  @Override public int getMinimumWidth() {
    return delegate != null ? delegate.getMinimumWidth() : 0;
  }

  @Override public int getMinimumHeight() {
    return delegate != null ? delegate.getMinimumHeight() : 0;
  }

  @Override public int getOpacity() {
    // With no delegate nothing is drawn, so the wrapper reports itself transparent.
    return delegate != null ? delegate.getOpacity() : PixelFormat.TRANSPARENT;
  }

  /**
   * As the delegate's callback, its invalidations and scheduled frames become this wrapper's own,
   * so an animated delegate still reaches the host.
   */
  @Override public void invalidateDrawable(Drawable who) {
    invalidateSelf();
  }

  @Override public void scheduleDrawable(Drawable who, Runnable what, long when) {
    scheduleSelf(what, when);
  }

  @Override public void unscheduleDrawable(Drawable who, Runnable what) {
    unscheduleSelf(what);
  }
}

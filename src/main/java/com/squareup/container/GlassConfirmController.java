package com.squareup.container;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * Puts a {@link GlassConfirmView} over the window while a button waits for its confirming tap, so
 * a touch anywhere else, or back, cancels the confirmation. One glass at most is up at a time.
 */
public final class GlassConfirmController {
  private static final GlassConfirmController INSTANCE = new GlassConfirmController();

  public static GlassConfirmController instance() {
    return INSTANCE;
  }

  private GlassConfirmView glass;

  private GlassConfirmController() {
  }

  /** Covers the window of {@code opening}, leaving it open; replaces any glass up already. */
  public void installGlass(View opening, GlassConfirmView.OnCancelListener listener) {
    removeGlass();
    View root = opening.getRootView();
    if (!(root instanceof ViewGroup)) return;
    glass = new GlassConfirmView(opening.getContext(), opening, listener);
    ((ViewGroup) root).addView(glass, new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
  }

  public void removeGlass() {
    if (glass == null) return;
    ViewParent parent = glass.getParent();
    if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(glass);
    glass = null;
  }

  /** Cancels the confirmation waiting, if one is, and removes its glass; false when none is. */
  public boolean maybeCancelAndRemoveGlass() {
    if (glass == null) return false;
    GlassConfirmView.OnCancelListener listener = glass.getListener();
    removeGlass();
    listener.onCancel();
    return true;
  }
}

package com.squareup.cardreader.ui.api;

import android.view.View;

/** A warning screen's button: its text and what a click does. */
public final class ButtonDescriptor {
  public final int textId;
  public final View.OnClickListener onClickListener;

  public ButtonDescriptor(int textId, View.OnClickListener onClickListener) {
    this.textId = textId;
    this.onClickListener = onClickListener;
  }
}

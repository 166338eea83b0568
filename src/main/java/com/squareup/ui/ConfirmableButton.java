package com.squareup.ui;

/**
 * A button that asks for a second tap before it acts: the first tap shows the confirm text, the
 * second one tells the {@link OnConfirmListener}.
 */
public interface ConfirmableButton {
  void setConfirmText(CharSequence text);

  void setOnConfirmListener(OnConfirmListener listener);

  interface OnConfirmListener {
    void onConfirm();
  }
}

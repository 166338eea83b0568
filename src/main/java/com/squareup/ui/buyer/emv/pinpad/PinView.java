/*
 * Renders the legacy PIN screen and forwards every keypad event to PinPresenter, which counts the
 * digits and decides what each part shows. The view is injected with the presenter and the device
 * in its constructor. It binds its children and the keypad listener in onFinishInflate, then calls
 * takeView so the presenter can fill it; the presenter writes back through the package-private
 * setters. Focus loss, back presses and keypad presses all end up as presenter calls, and the view
 * drops itself from the presenter when it is detached.
 */
package com.squareup.ui.buyer.emv.pinpad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.squareup.dagger.Components;
import com.squareup.padlock.Padlock;
import com.squareup.sdk.reader.api.R;
import com.squareup.util.Device;
import com.squareup.util.Res;
import com.squareup.util.Views;
import com.squareup.workflow.pos.ui.HandlesBack;

import javax.inject.Inject;

/**
 * The legacy PIN screen: a title, a message, the card, the stars and a keypad. The keypad tells
 * only where a digit was touched; this view turns that into the digit's position on the pad.
 */
public class PinView extends LinearLayout implements HandlesBack {
  @Inject PinPresenter presenter;
  @Inject Device device;

  private TextView title;
  private TextView message;
  private TextView cardInfo;
  private StarGroupMessageView starGroup;
  private Padlock padlock;

  public PinView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    // Injection must happen here, before onFinishInflate, because onFinishInflate uses the
    // presenter.
    Components.component(context, PinPresenter.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    title = Views.findById(this, R.id.pin_title);
    message = Views.findById(this, R.id.pin_message);
    cardInfo = Views.findById(this, R.id.pin_card_info);
    starGroup = Views.findById(this, R.id.star_group_parent);
    padlock = Views.findById(this, R.id.keypad);

    // The star group does not inject itself. Injecting it here, before the group is attached,
    // gives it a presenter to take its view with once it attaches.
    Components.component(getContext(), PinPresenter.Component.class).inject(starGroup);
    padlock.setOnKeyPressListener(new KeypadListener());
    // This comes last because taking the view runs the presenter's update, which writes to every
    // child bound above.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override public void onWindowFocusChanged(boolean hasWindowFocus) {
    super.onWindowFocusChanged(hasWindowFocus);
    // Only the loss of focus is reported. The presenter passes it on only when no submit, skip or
    // cancel has begun.
    if (!hasWindowFocus) presenter.onFocusLost();
  }

  /** Back cancels the PIN entry. */
  @Override public boolean onBackPressed() {
    presenter.onCancel();
    // Returning true consumes the back press, so nothing else handles it.
    return true;
  }

  /** Shows the screen for [params]; the screen's dialog calls this once it has the view. */
  public void setParams(PinPresenter.Params params) {
    presenter.setParams(params);
  }

  void setTitle(CharSequence text) {
    title.setText(text);
  }

  void setMessage(@Nullable CharSequence text) {
    message.setText(text);
    message.setVisibility(text == null ? GONE : VISIBLE);
  }

  void setCardInfo(@Nullable CharSequence text) {
    cardInfo.setText(text);
    cardInfo.setVisibility(text == null ? GONE : VISIBLE);
  }

  void setDigitsEnabled(boolean enabled) {
    padlock.setDigitsEnabled(enabled);
  }

  void setAllButtonsEnabled(boolean enabled) {
    padlock.setAllButtonsEnabled(enabled);
  }

  void setPinPadLeftButtonState(Padlock.PinPadLeftButtonState state) {
    padlock.setPinPadLeftButtonState(state);
  }

  void setPinPadRightButtonState(Padlock.PinPadRightButtonState state) {
    padlock.setPinPadRightButtonState(state);
  }

  void updateRes(Res res) {
    padlock.updateRes(res);
  }

  /** On a tablet the PIN screen keeps the size of a dialog; on a phone it takes the screen. */
  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Both specs are replaced with EXACTLY-sized ones, so the parent's constraints are ignored.
    if (device.isTablet()) {
      widthMeasureSpec = MeasureSpec.makeMeasureSpec(
          getResources().getDimensionPixelSize(R.dimen.pin_width), MeasureSpec.EXACTLY);
      heightMeasureSpec = MeasureSpec.makeMeasureSpec(
          getResources().getDimensionPixelSize(R.dimen.pin_height), MeasureSpec.EXACTLY);
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  private class KeypadListener implements Padlock.OnKeyPressListener {
    @Override public void onPinDigitEntered(float x, float y) {
      for (Padlock.Key key : Padlock.Key.values()) {
        // Keys are tried in declaration order, skipping UNKNOWN. The first key whose button area
        // contains the touch wins, and its ordinal goes to the presenter. A touch outside every
        // button adds no star.
        if (key != Padlock.Key.UNKNOWN && padlock.getButtonInfo(key).contains(x, y)) {
          presenter.onDigitEntered(key.ordinal());
          return;
        }
      }
    }

    @Override public void onDigitClicked(int digit) {
    }

    @Override public void onDecimalClicked() {
    }

    @Override public void onBackspaceClicked() {
    }

    @Override public void onSubmitClicked() {
      presenter.onSubmit();
    }

    @Override public void onClearClicked() {
      presenter.onClear();
    }

    @Override public void onClearLongpressed() {
      // A long press does the same as a tap: the presenter resets the count to zero.
      presenter.onClear();
    }

    @Override public void onSkipClicked() {
      presenter.onSkip();
    }

    @Override public void onCancelClicked() {
      presenter.onCancel();
    }
  }
}

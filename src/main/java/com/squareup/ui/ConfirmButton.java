/*
 * Shows a two-stage button. The first click swaps it to the confirm text, background and colors
 * and installs a glass whose cancel returns it to the initial stage; a second click resets it and
 * fires the confirm listener. The confirm flag is the state that the click handler, updateButton
 * and both stage transitions read or set. Visual changes go through animateTransition, which fades
 * a bitmap snapshot of the old look over the new one, or straight through updateButton when no
 * animation is wanted.
 */
package com.squareup.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.squareup.accessibility.Accessibility;
import com.squareup.container.GlassConfirmController;
import com.squareup.container.GlassConfirmView;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.marketfont.MarketButton;
import com.squareup.marketfont.MarketFont;
import com.squareup.marketfont.MarketUtils;
import com.squareup.sdk.reader.api.R;
import com.squareup.util.Views;

/**
 * A confirmable button that animates from an initial appearance to a different
 * confirm appearance.
 *
 * If you want to respond to the confirmed click you should not listen for click
 * events on this view, but listen for confirm events as shown below:
 *
 * <pre><code>
 *   confirmButton.setOnConfirmListener(this);
 * </code></pre>
 */
public class ConfirmButton extends FrameLayout implements ConfirmableButton {
  /**
   * The new appearance is already applied beneath the fading overlay, so this is how long the old
   * look lingers on top.
   */
  public static final long FADE_DURATION_MS = 100;

  private final ImageView overlayView;
  private final MarketButton button;

  private boolean confirm;
  private CharSequence initialText;
  private final int initialBackgroundResId;
  private final ColorStateList initialTextColors;
  private CharSequence confirmText;
  private final int confirmBackgroundResId;
  private final ColorStateList confirmTextColors;
  private OnConfirmListener listener;

  public ConfirmButton(Context context, AttributeSet attrs) {
    super(context, attrs);

    // All attributes are read before recycle, since the TypedArray may not be used after it.
    // Missing resource ids and the minimum height default to 0.
    TypedArray atts = context.obtainStyledAttributes(attrs, R.styleable.ConfirmButton);
    {
      initialText = atts.getText(R.styleable.ConfirmButton_initialStageText);
      initialBackgroundResId = atts.getResourceId(R.styleable.ConfirmButton_initialStageBackground, 0);
      initialTextColors = atts.getColorStateList(R.styleable.ConfirmButton_initialStageTextColor);
      confirmText = atts.getText(R.styleable.ConfirmButton_confirmStageText);
      confirmBackgroundResId = atts.getResourceId(R.styleable.ConfirmButton_confirmStageBackground, 0);
      confirmTextColors = atts.getColorStateList(R.styleable.ConfirmButton_confirmStageTextColor);
      int minHeight = atts.getDimensionPixelSize(R.styleable.ConfirmButton_android_minHeight, 0);
      int textAppearance = atts.getResourceId(R.styleable.ConfirmButton_android_textAppearance, 0);
      atts.recycle();
      button = new MarketButton(context);
      // Lets the requestFocus after the first click take effect even while the device is in touch
      // mode.
      button.setFocusableInTouchMode(true);
      MarketFont.Weight weight = MarketUtils.getWeight(context, attrs, R.styleable.ConfirmButton,
          R.styleable.ConfirmButton_weight, 0);
      button.setGravity(Gravity.CENTER);
      button.setTextAppearance(context, textAppearance);
      button.setWeight(weight);
      button.setMinHeight(minHeight);
    }

    button.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View v) {
        // The button is reset before the listener runs, so the listener already sees the initial
        // stage with the glass removed.
        if (confirm) {
          resetToInitialStage(false);
          if (listener != null) {
            listener.onConfirm();
          }
        } else {
          showConfirmButton();
          button.requestFocus();
        }
      }
    });

    Views.performClickOnUp(button);

    overlayView = new ImageView(context);
    overlayView.setVisibility(View.GONE);

    FrameLayout.LayoutParams params =
        new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

    // The overlay is added after the button, so it draws on top of it during the fade.
    addView(button, params);
    addView(overlayView, params);

    // Applies the initial appearance without animation and leaves confirm false.
    resetToInitialStage(false);
  }

  /**
   * Clicks are handled by the inner button, so it is enabled or disabled together with this frame.
   */
  @Override public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    button.setEnabled(enabled);
  }

  /**
   * Re-applies whichever stage is showing. New initial text set while the confirm stage shows only
   * appears after the next reset.
   */
  public void setInitialText(CharSequence text) {
    initialText = text;
    updateButton();
  }

  @Override public void setConfirmText(CharSequence text) {
    confirmText = text;
    updateButton();
  }

  public void setButtonWeight(MarketFont.Weight weight) {
    button.setWeight(weight);
  }

  private void showConfirmButton() {
    // When the glass reports a cancel, the button animates back to the initial stage.
    GlassConfirmController.instance().installGlass(button, new GlassConfirmView.OnCancelListener() {
      @Override public void onCancel() {
        resetToInitialStage(true);
      }
    });
    animateTransition(confirmText, confirmBackgroundResId, confirmTextColors);
    // Runs after the transition, so the announced text is already the confirm text.
    announceConfirmButtonText();
    confirm = true;
  }

  private void animateTransition(CharSequence text, int backgroundResId,
      ColorStateList textColors) {
    // Find the view snapshot
    Bitmap viewImage = Views.tryCopyToBitmap(button);

    // When no snapshot can be taken, the fade is skipped and only the new appearance is applied.
    if (viewImage != null) {
      // Cancels any fade still running from an earlier transition before the overlay is reused.
      overlayView.clearAnimation();

      // setup the overlay
      overlayView.setImageBitmap(viewImage);
      overlayView.setVisibility(View.VISIBLE);

      // animate the alpha out
      AlphaAnimation animation = new AlphaAnimation(1f, 0f);
      animation.setInterpolator(new AccelerateDecelerateInterpolator());
      animation.setAnimationListener(new EmptyAnimationListener() {
        @Override public void onAnimationEnd(Animation animation) {
          overlayView.setVisibility(View.GONE);
        }
      });
      animation.setDuration(FADE_DURATION_MS);
      overlayView.startAnimation(animation);
    }

    // Setup the button
    updateButton(text, backgroundResId, textColors);
  }

  private void announceConfirmButtonText() {
    Accessibility.announceForAccessibility(button, button.getText());
  }

  private void updateButton() {
    if (confirm) {
      updateButton(confirmText, confirmBackgroundResId, confirmTextColors);
    } else {
      updateButton(initialText, initialBackgroundResId, initialTextColors);
    }
  }

  private void updateButton(CharSequence text, int backgroundResId, ColorStateList textColors) {
    button.setText(text);
    button.setBackgroundResource(backgroundResId);
    button.setTextColor(textColors);
    button.requestLayout();
  }

  /**
   * The glass is always removed first. The animated path serves a cancel from the glass; the plain
   * path serves a confirm and construction.
   */
  private void resetToInitialStage(boolean animate) {
    GlassConfirmController.instance().removeGlass();
    if (animate) {
      animateTransition(initialText, initialBackgroundResId, initialTextColors);
    } else {
      updateButton(initialText, initialBackgroundResId, initialTextColors);
    }
    confirm = false;
  }

  /**
   * Any call here throws; responses to a confirmed click go through setOnConfirmListener.
   */
  @Override public void setOnClickListener(OnClickListener listener) {
    // only allow the confirmation stage to control this
    throw new UnsupportedOperationException();
  }

  @Override public void setOnConfirmListener(OnConfirmListener listener) {
    this.listener = listener;
  }
}

package com.squareup.ui.buyer.emv.pinpad;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.squareup.cardreader.CardInfo;
import com.squareup.padlock.Padlock.PinPadLeftButtonState;
import com.squareup.padlock.Padlock.PinPadRightButtonState;
import com.squareup.sdk.reader.api.R;
import com.squareup.util.Res;

import shadow.mortar.ViewPresenter;

/**
 * Runs the legacy PIN screen: counts the digits entered (the reader alone knows the PIN), shows
 * one star for each, decides which keypad buttons work, and tells its {@link PinListener} of each
 * press.
 */
public class PinPresenter extends ViewPresenter<PinView> {
  static final int MIN_PIN_LENGTH = 4;
  static final int MAX_PIN_LENGTH = 12;

  /** What a PIN screen shows, as its screen key knows it. */
  public static final class Params {
    @Nullable final CardInfo cardInfo;
    final boolean canSkip;
    final boolean isRetry;
    final boolean isFinalRetry;

    public Params(@Nullable CardInfo cardInfo, boolean canSkip, boolean isRetry,
        boolean isFinalRetry) {
      this.cardInfo = cardInfo;
      this.canSkip = canSkip;
      this.isRetry = isRetry;
      this.isFinalRetry = isFinalRetry;
    }
  }

  /** Told of each press on the PIN screen. */
  public interface PinListener {
    void onPinEntered(int digit);

    void onClear();

    void onSubmit();

    void onCancel();

    void onSkip();

    void onFocusLost();
  }

  /** The components that build PIN screens inject their views. */
  public interface Component {
    void inject(PinView view);

    void inject(StarGroupMessageView view);
  }

  private final StarGroupMessagePresenter starGroupPresenter;
  private final Res res;
  private final PinListener listener;

  private Params params = new Params(null, false, false, false);
  private int starCount;
  /** True until the first digit after a wrong PIN, which starts a fresh count. */
  private boolean showingError;
  private boolean submitting;

  public PinPresenter(StarGroupMessagePresenter starGroupPresenter, Res res,
      PinListener listener) {
    this.starGroupPresenter = starGroupPresenter;
    this.res = res;
    this.listener = listener;
  }

  /** Starts the screen over for [params]. */
  void setParams(Params params) {
    this.params = params;
    starCount = 0;
    showingError = params.isRetry || params.isFinalRetry;
    submitting = false;
    update();
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);
    update();
  }

  void onDigitEntered(int digit) {
    showingError = false;
    starCount++;
    update();
    listener.onPinEntered(digit);
  }

  void onClear() {
    showingError = false;
    starCount = 0;
    submitting = false;
    update();
    listener.onClear();
  }

  void onSubmit() {
    startSubmitting();
    listener.onSubmit();
  }

  void onSkip() {
    startSubmitting();
    listener.onSkip();
  }

  void onCancel() {
    startSubmitting();
    listener.onCancel();
  }

  /** Losing focus after a terminal press (submit, skip, cancel) tells nothing more. */
  void onFocusLost() {
    if (!submitting) listener.onFocusLost();
  }

  private void startSubmitting() {
    if (showingError) {
      showingError = false;
      starCount = 0;
    }
    submitting = true;
    update();
  }

  private void update() {
    if (showingError) {
      starGroupPresenter.showMessage(res.getString(R.string.incorrect_pin));
    } else {
      starGroupPresenter.showStars(starCount);
    }

    PinView view = getView();
    if (view == null) return;

    view.updateRes(res);
    view.setTitle(res.getString(showingError ? R.string.incorrect_pin : R.string.enter_your_pin));
    if (!showingError) {
      view.setMessage(null);
    } else if (params.isFinalRetry) {
      view.setMessage(res.getString(R.string.emv_pin_final_retry));
    } else {
      view.setMessage(res.getString(R.string.please_try_again));
    }
    view.setCardInfo(params.cardInfo == null ? null : res.phrase(R.string.emv_pin_card_info)
        .put("card_brand", params.cardInfo.getBrand().getHumanName())
        .put("last_four", params.cardInfo.getLast4())
        .format());

    int stars = showingError ? 0 : starCount;
    boolean noDigits = stars == 0;
    view.setDigitsEnabled(stars < MAX_PIN_LENGTH);
    view.setAllButtonsEnabled(!submitting);
    view.setPinPadLeftButtonState(noDigits ? PinPadLeftButtonState.CANCEL : PinPadLeftButtonState.CLEAR);
    PinPadRightButtonState right;
    if (noDigits) {
      right = params.canSkip ? PinPadRightButtonState.SKIP_ENABLED : PinPadRightButtonState.CHECK_INVALID;
    } else if (stars < MIN_PIN_LENGTH) {
      right = PinPadRightButtonState.CHECK_INVALID;
    } else {
      right = PinPadRightButtonState.CHECK_VALID;
    }
    view.setPinPadRightButtonState(right);
  }
}

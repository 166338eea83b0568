package com.squareup.money;

import android.widget.TextView;

import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.quantity.PerUnitFormatter;
import com.squareup.text.HasSelectableText;
import com.squareup.text.ScrubbingTextWatcher;

import javax.inject.Inject;

/** Configures price entry on text views and extracts prices as {@link Money}. */
public class PriceLocaleHelper implements MoneyExtractor {
  private final MoneyLocaleHelper moneyLocaleHelper;
  private final MoneyDigitsKeyListenerFactory moneyLocaleDigitsKeyListenerFactory;
  private final PerUnitFormatter moneyFormatter;
  private final CurrencyCode currencyCode;

  /**
   * Holds only the watcher from the latest configure call. Configuring another view replaces it.
   */
  private ScrubbingTextWatcher watcher;

  @Inject public PriceLocaleHelper(MoneyLocaleHelper moneyLocaleHelper,
      @ForMoney MoneyDigitsKeyListenerFactory moneyLocaleDigitsKeyListenerFactory,
      PerUnitFormatter moneyFormatter, CurrencyCode currencyCode) {
    this.moneyLocaleHelper = moneyLocaleHelper;
    this.moneyLocaleDigitsKeyListenerFactory = moneyLocaleDigitsKeyListenerFactory;
    this.moneyFormatter = moneyFormatter;
    this.currencyCode = currencyCode;
  }

  /** Configures the text view with the {@code BLANKABLE} zero state. */
  public ScrubbingTextWatcher configure(HasSelectableText textView) {
    return configure(textView, WholeUnitAmountScrubber.ZeroState.BLANKABLE);
  }

  /** Zero text behavior can be specified by {@code zeroState}. */
  public ScrubbingTextWatcher configure(HasSelectableText textView,
      WholeUnitAmountScrubber.ZeroState zeroState) {
    return configure(textView, zeroState, "");
  }

  /** Zero text behavior can be specified by {@code zeroState}.  */
  public ScrubbingTextWatcher configure(HasSelectableText textView,
      WholeUnitAmountScrubber.ZeroState zeroState, String unitSuffix) {
    // The key listener is derived from the same unit suffix that the scrubber receives, so both
    // use one suffix.
    textView.setKeyListener(moneyLocaleDigitsKeyListenerFactory
        .getDigitsKeyListener(moneyFormatter.unitSuffix(unitSuffix)));

    PerUnitScrubber amountScrubber =
        new PerUnitScrubber(currencyCode, moneyFormatter, zeroState, unitSuffix);
    watcher = new ScrubbingTextWatcher(amountScrubber, textView);
    // Registered for both text and selection changes. removeScrubbingTextWatcher undoes both
    // registrations.
    textView.addTextChangedListener(watcher);
    textView.addSelectionWatcher(watcher);
    return watcher;
  }

  public void removeScrubbingTextWatcher(HasSelectableText textView) {
    // Detaches the stored watcher, which is the one from the latest configure call, then clears
    // it. The key listener set in configure stays on the view.
    textView.removeSelectionWatcher(watcher);
    textView.removeTextChangedListener(watcher);
    watcher = null;
  }

  /** Sets the zero price equivalent as the hint for the passed text view. */
  public void setHintToZeroMoney(TextView textView) {
    setHintToZeroMoney(textView, "");
  }

  public void setHintToZeroMoney(TextView textView, String unitSuffix) {
    textView.setHint(moneyFormatter.format(MoneyBuilder.of(0L, currencyCode),
        unitSuffix));
  }

  /**
   * Sets the zero price equivalent as the hint for the passed text view if it is focused,
   * otherwise the given string resource.
   */
  public void setHint(TextView view, int stringResId) {
    if (view.isFocused()) {
      // A focused view hints the zero amount without a unit suffix. An unfocused view shows the
      // string resource instead.
      view.setHint(moneyFormatter.format(MoneyBuilder.of(0L, currencyCode)));
    } else {
      view.setHint(stringResId);
    }
  }

  /** Extracts a price from a character sequence. */
  @Override public Money extractMoney(CharSequence charSequence) {
    return extractMoney(charSequence, "");
  }

  /** Extracts a price from a character sequence after trimming {@code unitSuffix}. */
  public Money extractMoney(CharSequence charSequence, String unitSuffix) {
    // The suffix is trimmed before parsing so the money helper sees only the amount. The
    // one-argument overload passes an empty suffix.
    String trimmed = moneyFormatter.trimUnitSuffix(charSequence.toString(), unitSuffix);
    return moneyLocaleHelper.extractMoney(trimmed);
  }
}

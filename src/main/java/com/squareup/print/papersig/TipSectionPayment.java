package com.squareup.print.papersig;

import com.squareup.protos.common.Money;
import com.squareup.protos.common.tipping.TipOption;
import java.util.List;

/** What a printed receipt's tip section needs of the tender being paid. */
public class TipSectionPayment {
  private final Money amount;
  private final boolean acceptsTips;
  private final boolean hasAutoGratuity;
  private final boolean tipOnPrintedReceipt;
  private final List<TipOption> tipOptions;
  private final Money maxCustomTipAmount;

  public TipSectionPayment(Money amount, boolean acceptsTips, boolean hasAutoGratuity,
      boolean tipOnPrintedReceipt, List<TipOption> tipOptions, Money maxCustomTipAmount) {
    this.amount = amount;
    this.acceptsTips = acceptsTips;
    this.hasAutoGratuity = hasAutoGratuity;
    this.tipOnPrintedReceipt = tipOnPrintedReceipt;
    this.tipOptions = tipOptions;
    this.maxCustomTipAmount = maxCustomTipAmount;
  }

  /** The amount the tip is added to. */
  public Money getAmount() {
    return amount;
  }

  public boolean getAcceptsTips() {
    return acceptsTips;
  }

  public boolean getHasAutoGratuity() {
    return hasAutoGratuity;
  }

  /** Whether the buyer tips by writing on the printed receipt. */
  public boolean getTipOnPrintedReceipt() {
    return tipOnPrintedReceipt;
  }

  public List<TipOption> getTipOptions() {
    return tipOptions;
  }

  /** The largest custom tip, or null when the tender offers none. */
  public Money getMaxCustomTipAmount() {
    return maxCustomTipAmount;
  }
}

package com.squareup.payment;

import com.squareup.protos.common.Money;
import com.squareup.protos.common.tipping.TipOption;
import com.squareup.util.Percentage;
import java.util.List;

/** A payment or tender the buyer may add a tip to. */
public interface AcceptsTips {
  Money getTip();

  void setTip(Money tip, Percentage percentage);

  boolean askForTip();

  /** The tip is written on the printed receipt rather than chosen on screen. */
  boolean tipOnPrintedReceipt();

  boolean useSeparateTippingScreen();

  List<TipOption> getTipOptions();

  Money getCustomTipMaxMoney();
}

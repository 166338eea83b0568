/*
 * Computes the tip choices and the custom-tip cap for a tender in the history from the tender's
 * amount before its tip. The calculator is rebuilt from the account's tip settings on each call,
 * so a settings change applies to the next call and nothing is cached here.
 */
package com.squareup.billhistory.model;

import com.squareup.protos.common.Money;
import com.squareup.protos.common.tipping.TipOption;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.tipping.TippingCalculator;
import java.util.List;
import javax.inject.Inject;

/** The tips a reprinted receipt offers for a tender in the history, by the merchant's tip settings. */
public class TenderHistoryTippingCalculator {
  private final AccountStatusSettings settings;

  @Inject public TenderHistoryTippingCalculator(AccountStatusSettings settings) {
    this.settings = settings;
  }

  /**
   * A tender that charged 12.00, 2.00 of it tip, gets options figured on 10.00, so the old tip is
   * not tipped on again.
   */
  public List<TipOption> calculateTipOptions(TenderHistory tender) {
    return calculator().tipOptions(tender.amountExcludingTip(), tender.hasAutoGratuity());
  }

  public Money getCustomTipMaxMoney(TenderHistory tender) {
    return calculator().customTipMaxMoney(tender.amountExcludingTip());
  }

  /**
   * Built fresh on each call rather than held in a field, so it never works from stale tip
   * settings.
   */
  private TippingCalculator calculator() {
    return new TippingCalculator(settings.getTipSettings());
  }
}

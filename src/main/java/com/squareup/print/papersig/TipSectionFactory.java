/*
 * Decides whether a printed receipt gets a tip section, and builds it. There are two paths: a live
 * payment (TipSectionPayment plus the given TipSettings), or a past tender (TenderHistory, with
 * tip options recomputed by TenderHistoryTippingCalculator and tip settings from
 * AccountStatusSettings). Both paths return null when no tip section applies. Otherwise they
 * choose a quick tip section with preset options or a traditional tip section, and any auto
 * gratuity forces the traditional one. Quick tip building turns each option into a parallel label
 * and calculation string through ReceiptFormatter, and the result is wrapped in TipSections.
 */
package com.squareup.print.papersig;

import com.squareup.billhistory.model.TenderHistory;
import com.squareup.billhistory.model.TenderHistoryTippingCalculator;
import com.squareup.money.MoneyMath;
import com.squareup.papersignature.PaperSignatureSettings;
import com.squareup.print.ReceiptFormatter;
import com.squareup.protos.common.Money;
import com.squareup.protos.common.tipping.TipOption;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.TipSettings;
import com.squareup.tipping.TippingCalculator;
import com.squareup.util.Percentage;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TipSectionFactory {

  /**
   * Used only on the tender history path, for its tip settings; the payment path takes TipSettings
   * as a parameter.
   */
  private final AccountStatusSettings settings;
  private final PaperSignatureSettings paperSignatureSettings;
  private final TenderHistoryTippingCalculator historicalTippingCalculator;

  @Inject
  public TipSectionFactory(AccountStatusSettings settings,
      PaperSignatureSettings paperSignatureSettings,
      TenderHistoryTippingCalculator historicalTippingCalculator) {
    this.settings = settings;
    this.paperSignatureSettings = paperSignatureSettings;
    this.historicalTippingCalculator = historicalTippingCalculator;
  }

  /**
   * Inside this method the TipSettings parameter named settings hides the AccountStatusSettings
   * field, so settings.isEnabled() reads the passed-in tip settings.
   */
  public TipSections createTipSectionForPayment(TipSectionPayment payment, TipSettings settings,
      ReceiptFormatter formatter) {
    if (!paperSignatureSettings.isSignOnPrintedReceiptEnabled()
        || !payment.getAcceptsTips()
        || !settings.isEnabled()) {
      // No tip section unless signing on printed receipts is enabled, the payment accepts
      // tips and tipping is enabled.
      return null;
    }
    if (!payment.getTipOnPrintedReceipt()) {
      // The payment does not tip on the printed receipt, so no tip section either.
      return null;
    }

    boolean hasAutoGratuity = payment.getHasAutoGratuity();

    // Without quick tip enabled, or with an auto gratuity, fall back to the traditional tip
    // section.
    if (paperSignatureSettings.isQuickTipEnabled() && !hasAutoGratuity) {
      return new TipSections(createQuickTipSectionForPayment(payment, settings, formatter));
    } else {
      // Auto gratuity payments land here as well, and the label from traditionalTipLabel depends
      // on that flag.
      return new TipSections(createTraditionalTipSection(formatter, hasAutoGratuity));
    }
  }

  public TipSections createTipSectionForTenderHistory(TenderHistory tenderHistory,
      ReceiptFormatter formatter) {
    if (!tenderHistory.didTipOnPaperReceipt()) {
      // The tender was not tipped on a paper receipt, so no tip section.
      return null;
    }

    boolean hasAutoGratuity = tenderHistory.hasAutoGratuity();

    // Prefer the tender's own receipt display details; otherwise use the current quick tip
    // setting. With an auto gratuity, always use the traditional tip section.
    if (tenderHistory.hasReceiptDisplayDetails()) {
      if (tenderHistory.shouldDisplayQuickTipOptions() && !hasAutoGratuity) {
        return new TipSections(createQuickTipSectionForTenderHistory(tenderHistory, formatter));
      } else {
        return new TipSections(createTraditionalTipSection(formatter, hasAutoGratuity));
      }
    } else {
      if (paperSignatureSettings.isQuickTipEnabled() && !hasAutoGratuity) {
        return new TipSections(createQuickTipSectionForTenderHistory(tenderHistory, formatter));
      } else {
        return new TipSections(createTraditionalTipSection(formatter, hasAutoGratuity));
      }
    }
  }

  private TraditionalTipSection createTraditionalTipSection(ReceiptFormatter formatter,
      boolean hasAutoGratuity) {
    return new TraditionalTipSection(formatter.traditionalTipLabel(hasAutoGratuity),
        formatter.traditionalTipTotalLabel());
  }

  private QuickTipSection createQuickTipSectionForPayment(TipSectionPayment payment,
      TipSettings settings, ReceiptFormatter formatter) {
    return createQuickTipSection(payment.getTipOptions(), payment.getMaxCustomTipAmount(),
        payment.getAmount(), settings, formatter);
  }

  private QuickTipSection createQuickTipSectionForTenderHistory(TenderHistory tenderHistory,
      ReceiptFormatter formatter) {
    List<TipOption> displayTipOptions =
        historicalTippingCalculator.calculateTipOptions(tenderHistory);
    Money customTipMaxMoney = historicalTippingCalculator.getCustomTipMaxMoney(tenderHistory);
    Money amountExcludingTip = tenderHistory.amountExcludingTip();
    TipSettings tipSettings = settings.getTipSettings();
    return createQuickTipSection(displayTipOptions, customTipMaxMoney, amountExcludingTip,
        tipSettings, formatter);
  }

  QuickTipSection createQuickTipSection(List<TipOption> displayTipOptions, Money customTipMaxMoney,
      Money amountExcludingTip, TipSettings tipSettings, ReceiptFormatter formatter) {

    List<String> tipOptionLabels = new ArrayList<>(displayTipOptions.size());
    List<String> tipOptionCalculations = new ArrayList<>(displayTipOptions.size());
    // Whether the custom row appears depends on the tip settings and the custom tip maximum; both
    // custom labels stay null when it does not.
    boolean shouldAskForCustomAmount =
        TippingCalculator.shouldAskForCustomAmount(tipSettings, customTipMaxMoney);
    String customTipLabel = null;
    String customTipCalculatedLabel = null;

    if (shouldAskForCustomAmount) {
      customTipLabel = formatter.quickTipCustomTipLabel();
      customTipCalculatedLabel = formatter.quickTipCustomTotalLabel();
    }

    // With no preset options and no custom amount row there is nothing to print, so no section is
    // built.
    if (displayTipOptions.isEmpty() && !shouldAskForCustomAmount) {
      return null;
    }

    formatTipOptions(displayTipOptions, amountExcludingTip, tipOptionLabels, tipOptionCalculations,
        formatter);

    if (!shouldAskForCustomAmount) {
      // If we don't show the custom tip row then we should always show a "no tip" option.
      tipOptionLabels.add(formatter.quickTipNoTipLabel());
      // The empty calculation keeps tipOptionCalculations the same length as tipOptionLabels, with
      // one entry per printed row.
      tipOptionCalculations.add("");
    }

    return new QuickTipSection(formatter.quickTipTitle(), tipOptionLabels, tipOptionCalculations,
        customTipLabel, customTipCalculatedLabel);
  }

  private void formatTipOptions(List<TipOption> tipOptions, Money amountExcludingTip,
      List<String> tipOptionLabels, List<String> tipOptionCalculations,
      ReceiptFormatter formatter) {
    for (TipOption option : tipOptions) {
      // Example: $20.00 before tip and an option with tip_money $3.00 gives tipTotal $23.00. A
      // percentage option prints its percentage as the label, with a calculation built from both
      // $3.00 and $23.00. An amount-only option prints $3.00 as the label, with a calculation
      // built from $23.00 alone.
      Money tipTotal = MoneyMath.sum(amountExcludingTip, option.tip_money);
      if (option.percentage != null) {
        tipOptionLabels.add(
            formatter.tipPercentage(Percentage.fromDouble(option.percentage.doubleValue())));
        tipOptionCalculations.add(formatter.calculatedOption(option.tip_money, tipTotal));
      } else {
        tipOptionLabels.add(formatter.formatMoney(option.tip_money));
        tipOptionCalculations.add(formatter.calculatedOption(tipTotal));
      }
    }
  }
}

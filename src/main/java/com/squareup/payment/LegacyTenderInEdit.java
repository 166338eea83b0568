/*
 * Tracks at most one tender builder and hands it out by type. editTender fills the single slot and
 * refuses while it is full. The require methods read the slot after checking its class, and the
 * clear methods return it while emptying it, so a clear must come before the next editTender.
 * reset empties the slot without returning anything. asAcceptsTips wraps the current builder with
 * the transaction's tip settings.
 */
package com.squareup.payment;

import com.squareup.dagger.LoggedInScope;
import com.squareup.dagger.SingleIn;
import com.squareup.payment.tender.BaseCardTender;
import com.squareup.payment.tender.BaseTender;
import com.squareup.payment.tender.CashTender;
import com.squareup.payment.tender.InstrumentTender;
import com.squareup.payment.tender.MagStripeTender;
import com.squareup.payment.tender.SmartCardTenderBuilder;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.protos.common.Money;
import com.squareup.protos.common.tipping.TipOption;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.TipSettings;
import com.squareup.util.Percentage;
import java.util.Collections;
import java.util.List;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Holds the one tender being put together. A new tender may be edited only once the last one is
 * cleared (added to the bill, or dropped).
 */
@SingleIn(LoggedInScope.class)
public class LegacyTenderInEdit implements TenderInEdit {
  /**
   * A provider, so the transaction is looked up only when tips are asked for, not when this object
   * is built.
   */
  private final Provider<Transaction> transaction;
  private final AccountStatusSettings settings;
  /**
   * Null when no tender is in edit, and every require and clear check rests on this.
   */
  private BaseTender.Builder tender;

  @Inject public LegacyTenderInEdit(Provider<Transaction> transaction,
      AccountStatusSettings settings) {
    this.transaction = transaction;
    this.settings = settings;
  }

  @Override public boolean isEditingTender() {
    return tender != null;
  }

  @Override public Money getAmount() {
    return requireBaseTender().getAmount();
  }

  /** Throws while another tender is in edit. */
  @Override public void editTender(BaseTender.Builder tender) {
    if (this.tender != null) {
      throw new IllegalStateException("Already editing " + this.tender.getClass().getSimpleName());
    }
    this.tender = tender;
  }

  @Override public BaseTender.Builder requireBaseTender() {
    if (tender == null) throw new IllegalStateException("No tender in edit");
    return tender;
  }

  @Override public BaseTender.Builder clearBaseTender() {
    // requireBaseTender runs first, so clearing an empty slot throws instead of returning null.
    BaseTender.Builder cleared = requireBaseTender();
    tender = null;
    return cleared;
  }

  @Override public CashTender.Builder clearCashTender() {
    return clear(CashTender.Builder.class);
  }

  @Override public boolean isSmartCardTender() {
    return tender instanceof SmartCardTenderBuilder;
  }

  @Override public SmartCardTenderBuilder requireSmartCardTender() {
    return require(SmartCardTenderBuilder.class);
  }

  @Override public SmartCardTenderBuilder clearSmartCardTender() {
    return clear(SmartCardTenderBuilder.class);
  }

  @Override public boolean isMagStripeTender() {
    return tender instanceof MagStripeTender.Builder;
  }

  @Override public MagStripeTender.Builder clearMagStripeTender() {
    return clear(MagStripeTender.Builder.class);
  }

  @Override public boolean isInstrumentTender() {
    return tender instanceof InstrumentTender.Builder;
  }

  @Override public InstrumentTender.Builder requireInstrumentTender() {
    return require(InstrumentTender.Builder.class);
  }

  @Override public InstrumentTender.Builder clearInstrumentTender() {
    return clear(InstrumentTender.Builder.class);
  }

  /** The customer is kept with a card on file tender; other tenders have none to keep. */
  @Override public void setContact(Contact contact) {
    // Does nothing when the slot is empty or holds another kind of tender, because
    // isInstrumentTender is false for null.
    if (isInstrumentTender()) requireInstrumentTender().setContact(contact);
  }

  /** The tip of the tender in edit; only a card tender asks for one. */
  @Override public AcceptsTips asAcceptsTips() {
    // The returned object keeps using this builder and this TipSettings object, even after the
    // slot is cleared or another tender starts.
    final BaseTender.Builder builder = requireBaseTender();
    final TipSettings tipSettings = transaction.get().getTipSettings();
    return new AcceptsTips() {
      @Override public Money getTip() {
        return builder.getTip();
      }

      @Override public void setTip(Money tip, Percentage percentage) {
        builder.setTip(tip, percentage);
      }

      @Override public boolean askForTip() {
        // Only a null tip counts as unset, so a card tender whose tip is already zero money is not
        // asked again.
        return tipSettings != null && tipSettings.isEnabled()
            && builder instanceof BaseCardTender.Builder && builder.getTip() == null;
      }

      @Override public boolean tipOnPrintedReceipt() {
        // Tipping on the paper receipt needs both a tip to ask for and paper signatures turned on
        // in the account settings.
        return askForTip() && settings.getSignatureSettings().getUsePaperSignature();
      }

      @Override public boolean useSeparateTippingScreen() {
        return tipSettings != null && tipSettings.isUsingSeparateTippingScreen();
      }

      @Override public List<TipOption> getTipOptions() {
        // Null tip settings give an empty option list here and a null custom-tip cap below, rather
        // than an exception.
        return tipSettings == null ? Collections.<TipOption>emptyList()
            : tipSettings.getCustomPercentageOptions();
      }

      @Override public Money getCustomTipMaxMoney() {
        return tipSettings == null ? null : tipSettings.getManualTipEntryLargestMaxMoney();
      }
    };
  }

  @Override public void reset() {
    tender = null;
  }

  private <T extends BaseTender.Builder> T require(Class<T> type) {
    // isInstance is false for null, so an empty slot fails here with the same message as a wrong
    // type.
    if (!type.isInstance(tender)) {
      throw new IllegalStateException("Tender in edit is not a " + type.getSimpleName());
    }
    return type.cast(tender);
  }

  private <T extends BaseTender.Builder> T clear(Class<T> type) {
    // The type check runs before the slot is emptied, so a clear with the wrong type leaves the
    // tender in edit.
    T cleared = require(type);
    tender = null;
    return cleared;
  }
}

package com.squareup.cardreader.dipper;

import com.squareup.cardreader.CardReader;
import com.squareup.cardreader.CardReaderHub;
import com.squareup.cardreader.CardReaderId;
import com.squareup.cardreader.lcr.CrPaymentAccountType;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import javax.inject.Inject;

/**
 * The one card reader the current payment runs on. A reader becomes active when a payment picks it
 * and stays so until that reader is unset; the PIN and account choices of the payment go to it.
 * The ids are null while no reader is active.
 */
public class ActiveCardReader {
  private final CardReaderHub cardReaderHub;
  private final ThreadEnforcer threadEnforcer;
  private CardReaderId activeCardReaderId;
  private CardReaderId mostRecentActiveCardReaderId;

  @Inject public ActiveCardReader(CardReaderHub cardReaderHub, @Main ThreadEnforcer threadEnforcer) {
    this.cardReaderHub = cardReaderHub;
    this.threadEnforcer = threadEnforcer;
  }

  public CardReaderId getActiveCardReaderId() {
    return activeCardReaderId;
  }

  /** The reader that was active last, kept after it is unset. */
  public CardReaderId getMostRecentActiveCardReaderId() {
    return mostRecentActiveCardReaderId;
  }

  /** The active reader, while it is still connected. */
  public CardReader getActiveCardReader() {
    return activeCardReaderId == null ? null : cardReaderHub.getCardReader(activeCardReaderId);
  }

  public boolean hasActiveCardReader() {
    return getActiveCardReader() != null;
  }

  /**
   * Makes the reader of cardReaderId the active one. Returns false, changing nothing, when another
   * connected reader is active already or no connected reader has that id.
   */
  public boolean setActiveCardReader(CardReaderId cardReaderId) {
    threadEnforcer.confine();
    CardReader active = getActiveCardReader();
    if (active != null) return active.getId().equals(cardReaderId);
    if (cardReaderHub.getCardReader(cardReaderId) == null) return false;
    activeCardReaderId = cardReaderId;
    mostRecentActiveCardReaderId = cardReaderId;
    return true;
  }

  /** Unsets cardReaderId if it is the active reader; returns whether it was. */
  public boolean unsetActiveCardReader(CardReaderId cardReaderId) {
    threadEnforcer.confine();
    if (cardReaderId == null || !cardReaderId.equals(activeCardReaderId)) return false;
    activeCardReaderId = null;
    return true;
  }

  public void cancelPayment() {
    CardReader active = getActiveCardReader();
    if (active != null) active.cancelPayment();
  }

  /** Stops whatever payment the other connected readers run, so only the active one goes on. */
  public void cancelPaymentsOnNonActiveCardReaders() {
    for (CardReader cardReader : cardReaderHub.getCardReaders()) {
      if (!cardReader.getId().equals(activeCardReaderId)) cardReader.cancelPayment();
    }
  }

  public void selectAccountType(CrPaymentAccountType accountType) {
    CardReader active = getActiveCardReader();
    if (active != null) active.selectAccountType(accountType);
  }

  public void onPinDigitEntered(int digit) {
    CardReader active = getActiveCardReader();
    if (active != null) active.onPinDigitEntered(digit);
  }

  public void onPinPadReset() {
    CardReader active = getActiveCardReader();
    if (active != null) active.onPinPadReset();
  }

  public void onPinBypass() {
    CardReader active = getActiveCardReader();
    if (active != null) active.onPinBypass();
  }

  public void submitPinBlock() {
    CardReader active = getActiveCardReader();
    if (active != null) active.submitPinBlock();
  }
}

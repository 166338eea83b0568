/*
 * Registered one at a time through CardReaderListeners' setEmvListener, getEmvListener and
 * unsetEmvListener. It carries authorization bytes, application and account choices, signature and
 * post-auth steps, and the swipe fallback flow.
 */
package com.squareup.cardreader;

import com.squareup.cardreader.lcr.CrAudioVisualId;
import com.squareup.cardreader.lcr.CrPaymentAccountType;
import com.squareup.protos.client.bills.CardTender;
import com.squareup.wavpool.swipe.SwipeEvents;
import java.util.List;

/** What a chip payment on the active reader asks of the payment screens. */
@Deprecated
public interface EmvListener {
  void sendAuthorization(byte[] authorizationBytes, boolean isManual, CardInfo cardInfo);

  void onListApplications(EmvApplication[] emvApplications);

  void onSigRequested();

  void onCardholderNameReceived(CardInfo cardInfo);

  void onAudioVisualRequest(CrAudioVisualId audioVisualId);

  void onPostAuthEvent();

  void onAccountSelectionRequired(List<CrPaymentAccountType> availableAccounts,
      List<String> languagePreferences, String applicationId);

  void onUseChipCardDuringFallback();

  void onSwipeForFallback(CardTender.Card.ChipCardFallbackIndicator fallbackIndicator);

  /**
   * The fallback indicator arrives together with the successful swipe's data, while a failed swipe
   * reports only its FailedSwipe.
   */
  void onMagFallbackSwipeSuccess(CardTender.Card.ChipCardFallbackIndicator fallbackIndicator,
      SwipeEvents.SuccessfulSwipe successfulSwipe);

  void onMagFallbackSwipeFailed(SwipeEvents.FailedSwipe failedSwipe);

  void onCardError();

  void onCardRemovedDuringPayment();
}

/*
 * Turns loyalty screen events into analytics records. Each public log method that takes a
 * LoyaltyEvent logs it twice: first a merchant-side event with no subject, then a buyer-side event
 * carrying a Subject built from the same LoyaltyEvent. The screen-timeout method is the exception
 * and logs a single CrmScreenTimeoutEvent. The private nested event classes copy values out of the
 * LoyaltyEvent in their constructors, and isForMerchant decides whether unit_token or buyer_token
 * is filled. The SerializedName annotations give the keys those fields take in the logged event.
 */
package com.squareup.loyalty;

import com.google.gson.annotations.SerializedName;
import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterActionName;
import com.squareup.analytics.RegisterViewName;
import com.squareup.analytics.event.v1.ActionEvent;
import com.squareup.analytics.event.v1.ViewEvent;
import com.squareup.crm.events.CrmScreenTimeoutEvent;
import com.squareup.protos.eventstream.v1.Subject;

import javax.inject.Inject;

import static com.squareup.analytics.RegisterActionName.LOYALTY_ENROLL_SUBMIT_BUYER;
import static com.squareup.analytics.RegisterActionName.LOYALTY_ENROLL_SUBMIT_MERCHANT;
import static com.squareup.analytics.RegisterActionName.LOYALTY_ENROLL_SUBMIT_SUCCESS_BUYER;
import static com.squareup.analytics.RegisterActionName.LOYALTY_ENROLL_SUBMIT_SUCCESS_MERCHANT;
import static com.squareup.analytics.RegisterActionName.LOYALTY_ENROLL_SUBMIT_TIMEOUT_BUYER;
import static com.squareup.analytics.RegisterActionName.LOYALTY_ENROLL_SUBMIT_TIMEOUT_MERCHANT;
import static com.squareup.analytics.RegisterActionName.LOYALTY_ENROLL_VIEW_REWARD_TERMS_BUYER;
import static com.squareup.analytics.RegisterActionName.LOYALTY_ENROLL_VIEW_REWARD_TERMS_MERCHANT;
import static com.squareup.analytics.RegisterActionName.LOYALTY_NO_THANKS_BUYER;
import static com.squareup.analytics.RegisterActionName.LOYALTY_NO_THANKS_MERCHANT;
import static com.squareup.analytics.RegisterViewName.LOYALTY_ENROLL_BUYER;
import static com.squareup.analytics.RegisterViewName.LOYALTY_ENROLL_MERCHANT;
import static com.squareup.analytics.RegisterViewName.LOYALTY_STATUS_PROGRESS_REWARD_BUYER;
import static com.squareup.analytics.RegisterViewName.LOYALTY_STATUS_PROGRESS_REWARD_MERCHANT;
import static com.squareup.util.Strings.isBlank;

public class LoyaltyAnalytics {
  private final Analytics analytics;

  @Inject public LoyaltyAnalytics(Analytics analytics) {
    this.analytics = analytics;
  }

  /**
   * Logs the enrollment screen view as a pair. The buyer event's Subject repeats the tender's
   * client_id and the phone-derived token that the merchant event also carries as buyer_token.
   */
  public void logViewEnroll(MaybeLoyaltyEvent.LoyaltyEvent loyaltyEvent) {
    analytics.logEvent(new EnrollView(LOYALTY_ENROLL_MERCHANT, true, loyaltyEvent));
    analytics.logEvent(
        new EnrollView(LOYALTY_ENROLL_BUYER, false, loyaltyEvent, newBuyerSubject(loyaltyEvent)));
  }

  /**
   * Both events of the pair carry punch_earned, which StatusProgressRewardView reads from the
   * event's pointsEarnedTotal.
   */
  public void logViewStatusProgressReward(MaybeLoyaltyEvent.LoyaltyEvent loyaltyEvent) {
    analytics.logEvent(new StatusProgressRewardView(LOYALTY_STATUS_PROGRESS_REWARD_MERCHANT, true,
        loyaltyEvent));
    analytics.logEvent(
        new StatusProgressRewardView(LOYALTY_STATUS_PROGRESS_REWARD_BUYER, false, loyaltyEvent,
            newBuyerSubject(loyaltyEvent)));
  }

  /**
   * timeSpentOnScreen reaches both events unchanged; no unit or range check is applied, so
   * whatever the caller measured, including zero or a negative value, is what gets recorded.
   */
  public void logActionEnrollSubmit(MaybeLoyaltyEvent.LoyaltyEvent loyaltyEvent,
      double timeSpentOnScreen) {
    analytics.logEvent(
        new EnrollSubmitAction(LOYALTY_ENROLL_SUBMIT_MERCHANT, true, loyaltyEvent,
            timeSpentOnScreen));
    analytics.logEvent(
        new EnrollSubmitAction(LOYALTY_ENROLL_SUBMIT_BUYER, false, loyaltyEvent, timeSpentOnScreen,
            newBuyerSubject(loyaltyEvent)));
  }

  public void logActionEnrollSubmitSuccess(MaybeLoyaltyEvent.LoyaltyEvent loyaltyEvent) {
    analytics.logEvent(
        new EnrollSubmitSuccessAction(LOYALTY_ENROLL_SUBMIT_SUCCESS_MERCHANT, true, loyaltyEvent));
    analytics.logEvent(
        new EnrollSubmitSuccessAction(LOYALTY_ENROLL_SUBMIT_SUCCESS_BUYER, false, loyaltyEvent,
            newBuyerSubject(loyaltyEvent)));
  }

  /**
   * Records a timeout of the enroll submission itself and still logs the merchant/buyer pair,
   * unlike logActionEnrollTimeout below.
   */
  public void logActionEnrollSubmitTimeout(MaybeLoyaltyEvent.LoyaltyEvent loyaltyEvent) {
    analytics.logEvent(new EnrollSubmitTimeoutAction(LOYALTY_ENROLL_SUBMIT_TIMEOUT_MERCHANT, true,
        loyaltyEvent));
    analytics.logEvent(new EnrollSubmitTimeoutAction(LOYALTY_ENROLL_SUBMIT_TIMEOUT_BUYER, false,
        loyaltyEvent, newBuyerSubject(loyaltyEvent)));
  }

  /**
   * Same pair pattern as logActionEnrollSubmit, with the caller's timeSpentOnScreen copied into
   * both the merchant and the buyer event.
   */
  public void logActionNoThanks(MaybeLoyaltyEvent.LoyaltyEvent loyaltyEvent,
      double timeSpentOnScreen) {
    analytics.logEvent(
        new NoThanksAction(LOYALTY_NO_THANKS_MERCHANT, true, loyaltyEvent, timeSpentOnScreen));
    analytics.logEvent(
        new NoThanksAction(LOYALTY_NO_THANKS_BUYER, false, loyaltyEvent, timeSpentOnScreen,
            newBuyerSubject(loyaltyEvent)));
  }

  /**
   * Logs one event only, keyed by the screen name the caller passes; no LoyaltyEvent is involved,
   * so no payment, unit or buyer token is attached.
   */
  public void logActionEnrollTimeout(String currentScreen) {
    analytics.logEvent(new CrmScreenTimeoutEvent(currentScreen));
  }

  public void logActionViewRewardTerms(MaybeLoyaltyEvent.LoyaltyEvent loyaltyEvent) {
    analytics.logEvent(
        new ViewRewardTermsAction(LOYALTY_ENROLL_VIEW_REWARD_TERMS_MERCHANT, true, loyaltyEvent));
    analytics.logEvent(
        new ViewRewardTermsAction(LOYALTY_ENROLL_VIEW_REWARD_TERMS_BUYER, false, loyaltyEvent,
            newBuyerSubject(loyaltyEvent)));
  }

  /**
   * Builds the buyer-side Subject: the anonymized user token is the tender's client_id and the
   * user token comes from buyerToken, so it is null when there is no phone token. It is called
   * once per buyer event, so each buyer event gets its own Subject.
   */
  private static Subject newBuyerSubject(MaybeLoyaltyEvent.LoyaltyEvent loyaltyEvent) {
    return new Subject.Builder().anonymized_user_token(loyaltyEvent.getTenderIdPair().client_id)
        .user_token(buyerToken(loyaltyEvent))
        .build();
  }

  /**
   * Derives the token shared by the buyer Subject and the merchant events' buyer_token field.
   * Example: a phoneToken of "abc" gives "p-abc", while a token that isBlank reports as blank
   * gives null rather than a bare "p-" prefix.
   */
  private static String buyerToken(MaybeLoyaltyEvent.LoyaltyEvent loyaltyEvent) {
    String phoneToken = loyaltyEvent.phoneToken;
    if (!isBlank(phoneToken)) {
      return "p-" + phoneToken;
    }
    return null;
  }

  /**
   * Event for a shopper declining enrollment. The four-argument constructor, used for the merchant
   * event, delegates with a null Subject; the five-argument one is used for the buyer event.
   */
  private static class NoThanksAction extends ActionEvent {
    @SerializedName("client_payment_token") final String clientPaymentToken;
    @SerializedName("unit_token") final String unitToken;
    @SerializedName("buyer_token") final String buyerToken;
    @SerializedName("time_spent_on_screen") final double timeSpentOnScreen;

    NoThanksAction(RegisterActionName actionName, boolean isForMerchant,
        MaybeLoyaltyEvent.LoyaltyEvent loyaltyEvent, double timeSpentOnScreen) {
      this(actionName, isForMerchant, loyaltyEvent, timeSpentOnScreen, null);
    }

    NoThanksAction(RegisterActionName actionName, boolean isForMerchant,
        MaybeLoyaltyEvent.LoyaltyEvent loyaltyEvent, double timeSpentOnScreen, Subject subject) {
      super(actionName, subject);
      clientPaymentToken = loyaltyEvent.getTenderIdPair().client_id;
      // Split by audience: merchant events leave unit_token null and carry buyer_token, while
      // buyer events carry unit_token and leave buyer_token null. Each logged event therefore
      // holds at most one of the two, and none when the needed value is itself null.
      unitToken = isForMerchant ? null : loyaltyEvent.unitToken;
      buyerToken = isForMerchant ? buyerToken(loyaltyEvent) : null;
      this.timeSpentOnScreen = timeSpentOnScreen;
    }
  }

  /**
   * Event for an enroll submission that timed out. It holds the same token fields and follows the
   * same merchant/buyer split as NoThanksAction, but has no screen time.
   */
  private static class EnrollSubmitTimeoutAction extends ActionEvent {
    @SerializedName("client_payment_token") final String clientPaymentToken;
    @SerializedName("unit_token") final String unitToken;
    @SerializedName("buyer_token") final String buyerToken;

    EnrollSubmitTimeoutAction(RegisterActionName actionName, boolean isForMerchant,
        MaybeLoyaltyEvent.LoyaltyEvent loyaltyEvent) {
      this(actionName, isForMerchant, loyaltyEvent, null);
    }

    EnrollSubmitTimeoutAction(RegisterActionName actionName, boolean isForMerchant,
        MaybeLoyaltyEvent.LoyaltyEvent loyaltyEvent, Subject subject) {
      super(actionName, subject);
      clientPaymentToken = loyaltyEvent.getTenderIdPair().client_id;
      unitToken = isForMerchant ? null : loyaltyEvent.unitToken;
      buyerToken = isForMerchant ? buyerToken(loyaltyEvent) : null;
    }
  }

  /**
   * Event for a successful enroll submission. Its fields and constructors mirror
   * EnrollSubmitTimeoutAction; only the action name passed in tells the two apart.
   */
  private static class EnrollSubmitSuccessAction extends ActionEvent {
    @SerializedName("client_payment_token") final String clientPaymentToken;
    @SerializedName("unit_token") final String unitToken;
    @SerializedName("buyer_token") final String buyerToken;

    EnrollSubmitSuccessAction(RegisterActionName actionName, boolean isForMerchant,
        MaybeLoyaltyEvent.LoyaltyEvent loyaltyEvent) {
      this(actionName, isForMerchant, loyaltyEvent, null);
    }

    EnrollSubmitSuccessAction(RegisterActionName actionName, boolean isForMerchant,
        MaybeLoyaltyEvent.LoyaltyEvent loyaltyEvent, Subject subject) {
      super(actionName, subject);
      clientPaymentToken = loyaltyEvent.getTenderIdPair().client_id;
      unitToken = isForMerchant ? null : loyaltyEvent.unitToken;
      buyerToken = isForMerchant ? buyerToken(loyaltyEvent) : null;
    }
  }

  /**
   * Event for the enroll submit press. It carries time_spent_on_screen like NoThanksAction, and
   * the four-argument constructor passes a null Subject for the merchant side.
   */
  private static class EnrollSubmitAction extends ActionEvent {
    @SerializedName("client_payment_token") final String clientPaymentToken;
    @SerializedName("unit_token") final String unitToken;
    @SerializedName("buyer_token") final String buyerToken;
    @SerializedName("time_spent_on_screen") final double timeSpentOnScreen;

    EnrollSubmitAction(RegisterActionName actionName, boolean isForMerchant,
        MaybeLoyaltyEvent.LoyaltyEvent loyaltyEvent, double timeSpentOnScreen) {
      this(actionName, isForMerchant, loyaltyEvent, timeSpentOnScreen, null);
    }

    EnrollSubmitAction(RegisterActionName actionName, boolean isForMerchant,
        MaybeLoyaltyEvent.LoyaltyEvent loyaltyEvent, double timeSpentOnScreen, Subject subject) {
      super(actionName, subject);
      clientPaymentToken = loyaltyEvent.getTenderIdPair().client_id;
      unitToken = isForMerchant ? null : loyaltyEvent.unitToken;
      buyerToken = isForMerchant ? buyerToken(loyaltyEvent) : null;
      this.timeSpentOnScreen = timeSpentOnScreen;
    }
  }

  /**
   * View event for the loyalty status screen. It adds a punch count to the usual token fields.
   */
  private static class StatusProgressRewardView extends ViewEvent {
    @SerializedName("client_payment_token") final String clientPaymentToken;
    @SerializedName("unit_token") final String unitToken;
    @SerializedName("buyer_token") final String buyerToken;
    /**
     * The key punch_earned is filled from pointsEarnedTotal, so the logged key and the source
     * field differ in name; changing the SerializedName value changes the key in every logged
     * status event.
     */
    @SerializedName("punch_earned") final int punchEarned;

    StatusProgressRewardView(RegisterViewName viewName, boolean isForMerchant,
        MaybeLoyaltyEvent.LoyaltyEvent loyaltyEvent) {
      this(viewName, isForMerchant, loyaltyEvent, null);
    }

    StatusProgressRewardView(RegisterViewName viewName, boolean isForMerchant,
        MaybeLoyaltyEvent.LoyaltyEvent loyaltyEvent, Subject subject) {
      // The subject is null on the merchant path, because the three-argument constructor passes
      // null; only the buyer path supplies one.
      super(viewName, subject);
      clientPaymentToken = loyaltyEvent.getTenderIdPair().client_id;
      unitToken = isForMerchant ? null : loyaltyEvent.unitToken;
      buyerToken = isForMerchant ? buyerToken(loyaltyEvent) : null;
      punchEarned = loyaltyEvent.pointsEarnedTotal;
    }
  }

  /**
   * View event for the enrollment screen, carrying only the three token fields and split by
   * isForMerchant like the action events.
   */
  private static class EnrollView extends ViewEvent {
    @SerializedName("client_payment_token") final String clientPaymentToken;
    @SerializedName("unit_token") final String unitToken;
    @SerializedName("buyer_token") final String buyerToken;

    EnrollView(RegisterViewName viewName, boolean isForMerchant,
        MaybeLoyaltyEvent.LoyaltyEvent loyaltyEvent) {
      this(viewName, isForMerchant, loyaltyEvent, null);
    }

    EnrollView(RegisterViewName viewName, boolean isForMerchant,
        MaybeLoyaltyEvent.LoyaltyEvent loyaltyEvent, Subject subject) {
      super(viewName, subject);
      clientPaymentToken = loyaltyEvent.getTenderIdPair().client_id;
      unitToken = isForMerchant ? null : loyaltyEvent.unitToken;
      buyerToken = isForMerchant ? buyerToken(loyaltyEvent) : null;
    }
  }

  /**
   * Action event for opening the reward terms from the enrollment screen. It has the same fields
   * and split as EnrollView, but extends ActionEvent and takes an action name.
   */
  private static class ViewRewardTermsAction extends ActionEvent {
    @SerializedName("client_payment_token") final String clientPaymentToken;
    @SerializedName("unit_token") final String unitToken;
    @SerializedName("buyer_token") final String buyerToken;

    ViewRewardTermsAction(RegisterActionName actionName, boolean isForMerchant,
        MaybeLoyaltyEvent.LoyaltyEvent loyaltyEvent) {
      this(actionName, isForMerchant, loyaltyEvent, null);
    }

    ViewRewardTermsAction(RegisterActionName actionName, boolean isForMerchant,
        MaybeLoyaltyEvent.LoyaltyEvent loyaltyEvent, Subject subject) {
      super(actionName, subject);
      clientPaymentToken = loyaltyEvent.getTenderIdPair().client_id;
      unitToken = isForMerchant ? null : loyaltyEvent.unitToken;
      buyerToken = isForMerchant ? buyerToken(loyaltyEvent) : null;
    }
  }
}

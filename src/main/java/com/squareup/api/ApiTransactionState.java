package com.squareup.api;

import com.squareup.IsReaderSdkApp;
import com.squareup.dagger.ActivityScope;
import com.squareup.dagger.SingleIn;
import java.util.Collections;
import java.util.Set;
import javax.inject.Inject;

/**
 * The API request that the main activity serves, if any, and what the payment screens may offer
 * for it. Screens read it; the request's parser sets it when the activity starts on a request.
 */
@SingleIn(ActivityScope.class)
public class ApiTransactionState {
  private final boolean isReaderSdk;
  private RequestParams requestParams;

  @Inject
  public ApiTransactionState(@IsReaderSdkApp boolean isReaderSdk) {
    this.isReaderSdk = isReaderSdk;
  }

  /** The activity now serves {@code requestParams}; null when it serves none. */
  public void setRequestParams(RequestParams requestParams) {
    this.requestParams = requestParams;
  }

  public RequestParams requestParams() {
    return requestParams;
  }

  /** True while the main activity takes a payment that an API charge request asked for. */
  public boolean isApiTransactionRequest() {
    return requestParams != null && requestParams.isChargeRequest();
  }

  /** The tenders the charge request offers; none outside an API transaction. */
  public Set<ApiTenderType> tenderTypes() {
    return isApiTransactionRequest()
        ? requestParams.transactionParams.tenderTypes
        : Collections.<ApiTenderType>emptySet();
  }

  /** Whether the request lets the buyer pay with a card from a reader. */
  public boolean cardSupported() {
    return tenderTypes().contains(ApiTenderType.POS_API_CARD_PRESENT);
  }

  /** Customers come in outside API transactions, and in those that offer a card on file. */
  public boolean customersSupported() {
    return !isApiTransactionRequest() || tenderTypes().contains(ApiTenderType.CARD_ON_FILE);
  }

  /** The Reader SDK takes no gift cards. */
  public boolean giftCardEntrySupported() {
    return !isReaderSdk;
  }
}

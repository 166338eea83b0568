package com.squareup.ui.tender;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.card.CardBrands;
import com.squareup.cardonfile.StoredInstrumentHelper;
import com.squareup.protos.client.bills.Cart.FeatureDetails.InstrumentDetails;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.sdk.reader.api.R;
import com.squareup.settings.server.Features;
import com.squareup.util.Device;

import javax.inject.Inject;

/**
 * A row of a customer's card on file: its brand, and the cardholder's name and last four digits,
 * marked when the card has expired.
 */
public abstract class AbstractCardOnFileRowView extends LinearLayout {
  @Inject CurrencyCode currencyCode;
  @Inject Device device;
  @Inject Features features;

  private TextView brand;
  private TextView nameAndNumber;
  private TextView expired;

  public AbstractCardOnFileRowView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    brand = findViewById(R.id.card_on_file_row_brand);
    nameAndNumber = findViewById(R.id.card_on_file_row_name_and_number);
    expired = findViewById(R.id.card_on_file_row_expired);
  }

  void showCard(InstrumentDetails card, boolean isExpired) {
    InstrumentDetails.DisplayDetails details = card.display_details;
    brand.setText(CardBrands.toCharSequence(details.brand, getResources()));
    // A phone's row has room for the last four digits alone.
    nameAndNumber.setText(device.isPhone() && details.last_four != null
        ? "•••• " + details.last_four
        : StoredInstrumentHelper.formatNameAndNumber(details));
    expired.setVisibility(isExpired ? VISIBLE : GONE);
    setEnabled(!isExpired);
  }
}

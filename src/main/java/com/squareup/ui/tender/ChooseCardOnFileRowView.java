/*
 * A tappable card row, injected from ChooseCardOnFileScreen's component, which hands its taps to
 * that screen's presenter.
 */
package com.squareup.ui.tender;

import android.content.Context;
import android.util.AttributeSet;

import com.squareup.dagger.Components;
import com.squareup.protos.client.bills.Cart.FeatureDetails.InstrumentDetails;

import javax.inject.Inject;

/** A card of {@link ChooseCardOnFileScreen}; tapping it picks the card. */
public class ChooseCardOnFileRowView extends AbstractCardOnFileRowView {
  @Inject ChooseCardOnFileScreen.Presenter presenter;

  public ChooseCardOnFileRowView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Components.component(context, ChooseCardOnFileScreen.Component.class).inject(this);
  }

  /**
   * Expired cards are still drawn and still clickable, but presenter.onCardClicked returns early
   * for them, so the tap does nothing.
   */
  void bind(InstrumentDetails card) {
    showCard(card, presenter.isExpired(card));
    setOnClickListener(v -> presenter.onCardClicked(card));
  }
}

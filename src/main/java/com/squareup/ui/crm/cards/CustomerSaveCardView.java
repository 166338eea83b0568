/*
 * Lays out the save-card form and passes its clicks to the injected presenter. The view injects
 * itself on construction, then finds its children and wires listeners in onFinishInflate before
 * binding to the presenter. The presenter fills the view through init, setTitle, showError and
 * setLegalDisclaimerWithLink, and reads it through getCard. The view unbinds when it leaves the
 * window.
 */
package com.squareup.ui.crm.cards;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.CountryCode;
import com.squareup.crm.cardonfile.CardEntryLegalDisclaimerDisplayer;
import com.squareup.dagger.Components;
import com.squareup.register.widgets.card.CardEditor;
import com.squareup.register.widgets.card.CardPanValidationStrategy;
import com.squareup.register.widgets.card.OnCardListener;
import com.squareup.sdk.reader.api.R;

import javax.inject.Inject;

import shadow.com.squareup.Card;

/** The card editor with its save and cancel buttons and the buyer's legal disclaimer. */
public class CustomerSaveCardView extends LinearLayout implements CardEntryLegalDisclaimerDisplayer {
  @Inject CustomerSaveCardScreen.Presenter presenter;

  private TextView title;
  private CardEditor cardEditor;
  private TextView error;
  private TextView disclaimer;
  private TextView saveButton;

  public CustomerSaveCardView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Components.component(context, CustomerSaveCardScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    title = findViewById(R.id.crm_save_card_title);
    cardEditor = findViewById(R.id.crm_save_card_editor);
    error = findViewById(R.id.crm_save_card_error);
    disclaimer = findViewById(R.id.crm_save_card_disclaimer);
    saveButton = findViewById(R.id.crm_save_card_save);
    saveButton.setOnClickListener(v -> presenter.onSaveClicked());
    findViewById(R.id.crm_save_card_cancel).setOnClickListener(v -> presenter.onCancelClicked());
    // Any edit hides a shown error and enables save only when the editor yields a card, so save
    // stays off for an incomplete entry.
    cardEditor.setOnCardListener(new OnCardListener() {
      @Override public void onCardChanged() {
        error.setVisibility(GONE);
        saveButton.setEnabled(cardEditor.getCard() != null);
      }
    });
    // Save starts disabled because no card has been entered yet; the listener above turns it on
    // later.
    saveButton.setEnabled(false);
    // Binding comes last because the presenter's onLoad calls init and setTitle at once, and both
    // need the fields found above.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  void init(CountryCode country, boolean showPostalCode, CardPanValidationStrategy strategy) {
    cardEditor.init(country, showPostalCode, strategy);
  }

  void setTitle(CharSequence text) {
    title.setText(text);
  }

  Card getCard() {
    return cardEditor.getCard();
  }

  void showError(CharSequence message) {
    error.setText(message);
    error.setVisibility(VISIBLE);
  }

  @Override public void setLegalDisclaimerWithLink(int preTextRes, int textRes, int urlRes,
      String urlName) {
    // Builds the pre text, a space, then an anchor whose href is the url string and whose label is
    // the text string. fromHtml with flag 0 turns this into styled text, and LinkMovementMethod
    // makes the link respond to taps.
    String link = "<a href=\"" + getResources().getString(urlRes) + "\">"
        + getResources().getString(textRes) + "</a>";
    disclaimer.setText(android.text.Html.fromHtml(
        getResources().getString(preTextRes) + " " + link, 0));
    disclaimer.setMovementMethod(LinkMovementMethod.getInstance());
  }
}

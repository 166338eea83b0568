/*
 * Hosts the partial-auth warning screen as an inflated LinearLayout and forwards its three
 * controls to the presenter, which pushes text back through the package-level setters. The
 * presenter is injected at construction from the PartialAuthWarningScreen component found in the
 * context. It is bound with takeView once the children are found in onFinishInflate, and released
 * with dropView when the view leaves the window.
 */
package com.squareup.ui.buyer.partialauth;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.squareup.container.spot.HasSpot;
import com.squareup.container.spot.Spot;
import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.locale.LocaleFormatter;
import com.squareup.marin.widgets.MarinGlyphMessage;
import com.squareup.marketfont.MarketTextView;
import com.squareup.sdk.reader.api.R;
import com.squareup.ui.buyer.BuyerSpots;
import com.squareup.ui.buyer.actionbar.BuyerNohoActionBar;
import com.squareup.util.Res;
import com.squareup.util.ViewString;
import com.squareup.util.Views;
import com.squareup.workflow.pos.ui.HandlesBack;

import javax.inject.Inject;

import kotlin.Unit;

public class PartialAuthWarningView extends LinearLayout implements HasSpot, HandlesBack {
    private BuyerNohoActionBar buyerActionBar;
    private MarinGlyphMessage partialAuthMessage;
    private Button continueButton;
    private MarketTextView buyerLanguageSelectButton;

    @Inject PartialAuthWarningPresenter presenter;

    public PartialAuthWarningView(Context context, AttributeSet attrs) {
        super(context, attrs);
        PartialAuthWarningScreen.Component component =
                Components.component(context, PartialAuthWarningScreen.Component.class);
        component.inject(this);
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();

        // Child views must be found before any listener is set or takeView is called, because the
        // presenter's load path writes straight into these fields.
        bindViews();

        // The up glyph takes a Kotlin lambda that must return Unit, so the presenter's boolean
        // result is dropped here.
        buyerActionBar.setupUpGlyph(GlyphTypeface.Glyph.X, () -> {
            presenter.onBackPressed();
            return Unit.INSTANCE;
        });

        // Both buttons use DebouncedOnClickListener and put their work in doClick instead of
        // onClick.
        continueButton.setOnClickListener(new DebouncedOnClickListener() {
            @Override public void doClick(View v) { presenter.chargeAndContinue(); }
        });

        buyerLanguageSelectButton.setOnClickListener(new DebouncedOnClickListener() {
            @Override public void doClick(View v) { presenter.changeLanguageButtonClicked(); }
        });
        presenter.takeView(this);
    }

    @Override protected void onDetachedFromWindow() {
        // Pairs with takeView in onFinishInflate; without it the presenter would keep a reference
        // to a detached view.
        presenter.dropView(this);
        super.onDetachedFromWindow();
    }

    /**
     * Returns the same BUYER_TWEEN_Y spot whatever context is passed in.
     */
    @Override public Spot getSpot(Context context) {
        return BuyerSpots.BUYER_TWEEN_Y;
    }

    @Override public boolean onBackPressed() {
        return presenter.onBackPressed();
    }

    public void setTotal(CharSequence text) {
        buyerActionBar.setTitle(new ViewString.TextString(text));
    }

    void setTitleAndMessage(CharSequence title, CharSequence message) {
        partialAuthMessage.setTitle(title);
        partialAuthMessage.setMessage(message);
    }

    void setButtonText(String text) {
        continueButton.setText(text);
    }

    void setButtonVisible(boolean visible) {
        // Uses GONE rather than INVISIBLE, so the hidden button also gives up its layout space.
        continueButton.setVisibility(visible ? VISIBLE : GONE);
    }

    void updateLanguageText(LocaleFormatter formatter, Res res) {
        buyerLanguageSelectButton.setText(formatter.displayLanguage());

        // The icon is loaded from the locale-specific Res that the presenter passes in, not from
        // this view's own context.
        Drawable drawable = res.getDrawable(R.drawable.buyer_language_icon);
        // Setting it as the relative start drawable places the icon before the language name in
        // both left-to-right and right-to-left layouts.
        buyerLanguageSelectButton.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
    }

    private void bindViews() {
        buyerActionBar = Views.findById(this, R.id.buyer_action_bar);
        partialAuthMessage = Views.findById(this, R.id.partial_auth_message);
        continueButton = Views.findById(this, R.id.charge_and_continue_button);
        buyerLanguageSelectButton = Views.findById(this, R.id.switch_language_button);
    }
}

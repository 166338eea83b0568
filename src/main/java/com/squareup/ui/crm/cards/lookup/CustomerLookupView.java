/*
 * Search box view that injects its presenter, scrubber and Res, builds an XableEditText in code,
 * and forwards typed terms and the search key to CustomerLookupPresenter. Phone-like input is
 * rewritten through the scrubber as it is typed. A scrubbing flag keeps the text watcher from
 * reacting to the view's own edits. The term itself lives in the presenter, so a rebuilt view can
 * show it again through showSearchTerm.
 */
package com.squareup.ui.crm.cards.lookup;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.squareup.dagger.Components;
import com.squareup.sdk.reader.api.R;
import com.squareup.text.scrubber.PhoneNumberScrubber;
import com.squareup.ui.XableEditText;
import com.squareup.util.Res;

import io.reactivex.Observable;

import java.util.regex.Pattern;

import javax.inject.Inject;

import kotlin.Unit;

/**
 * The customer search box: a name, an email or a phone number, which is formatted as one while
 * typed. The search runs from the keyboard's search key.
 */
public class CustomerLookupView extends LinearLayout {
  /** Implemented by the components of the screens that show the lookup. */
  public interface Component {
    void inject(CustomerLookupView view);
  }

  /**
   * An optional + or ( followed by a digit, then any digits, spaces, parentheses, +, dots or
   * hyphens. "(12) 34-56" matches and is scrubbed; "a1" or an email does not match and passes
   * through as typed.
   */
  private static final Pattern PHONE_LIKE = Pattern.compile("[+(]?[0-9][0-9 ()+.\\-]*");

  @Inject CustomerLookupPresenter presenter;
  @Inject PhoneNumberScrubber phoneNumberScrubber;
  @Inject Res res;

  private final XableEditText searchBox;
  /**
   * True while this view edits the text itself, so afterTextChanged ignores that change.
   */
  private boolean scrubbing;

  public CustomerLookupView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection comes first because the hint below reads res.
    Components.component(context, Component.class).inject(this);
    searchBox = new XableEditText(context, null);
    addView(searchBox, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    searchBox.setHint(res.getString(R.string.crm_customer_lookup_hint));
    EditText editText = searchBox.getEditText();
    editText.setInputType(InputType.TYPE_CLASS_TEXT);
    editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    editText.setOnEditorActionListener((v, actionId, event) -> {
      // Other editor actions return false and keep their default handling.
      if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
      presenter.searchClicked();
      return true;
    });
    editText.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override public void afterTextChanged(Editable s) {
        // Re-entry from the replace below, or from showSearchTerm, stops here.
        if (scrubbing) return;
        String typed = s.toString();
        // The match is made on the trimmed text, but the scrubber gets the text exactly as typed.
        String term = PHONE_LIKE.matcher(typed.trim()).matches()
            ? phoneNumberScrubber.scrub("", typed) : typed;
        if (!term.equals(typed)) {
          scrubbing = true;
          // Replacing the editable triggers afterTextChanged again, which returns early because of
          // the flag.
          s.replace(0, s.length(), term);
          scrubbing = false;
        }
        // Sent on every change, scrubbed or not; the presenter trims it.
        presenter.onSearchTermChanged(term);
      }
    });
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  public Observable<String> searchTerm() {
    return presenter.searchTerm();
  }

  public void setSearchTerm(String searchTerm) {
    // Goes through the presenter, which stores the term and shows it in the view when one is
    // attached.
    presenter.setSearchTerm(searchTerm);
  }

  public Observable<Unit> onSearchClicked() {
    return presenter.onSearchClicked();
  }

  void showSearchTerm(String term) {
    EditText editText = searchBox.getEditText();
    // Skips equal text, so the cursor stays where the user left it.
    if (editText.getText().toString().equals(term)) return;
    scrubbing = true;
    editText.setText(term);
    // Puts the cursor at the end of the new term.
    editText.setSelection(term.length());
    scrubbing = false;
  }
}

package com.squareup.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.dagger.Components;

import java.util.List;

import javax.inject.Inject;

/**
 * A bar that lists its screen's errors, one line each, and hides itself when there are none. Its
 * {@link ErrorsBarPresenter} comes from the screen's component.
 */
public class ErrorsBarView extends LinearLayout {
  public interface Component {
    void inject(ErrorsBarView view);
  }

  @Inject ErrorsBarPresenter presenter;

  public ErrorsBarView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    setVisibility(GONE);
    Components.component(context, Component.class).inject(this);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  void showErrors(List<CharSequence> errors) {
    removeAllViews();
    for (CharSequence error : errors) {
      TextView line = new TextView(getContext());
      line.setText(error);
      addView(line);
    }
    setVisibility(errors.isEmpty() ? View.GONE : View.VISIBLE);
  }
}

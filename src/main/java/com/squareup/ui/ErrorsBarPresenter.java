package com.squareup.ui;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import javax.inject.Inject;
import javax.inject.Scope;

import shadow.mortar.ViewPresenter;

/**
 * Keeps the errors a screen shows in its {@link ErrorsBarView}, each under a tag, oldest first.
 * Adding an error under a tag replaces the one before; past {@link #setMaxMessages} errors the
 * oldest are dropped.
 */
public class ErrorsBarPresenter extends ViewPresenter<ErrorsBarView> {
  /** The scope in which one presenter serves every errors bar of a screen. */
  @Scope
  public @interface SharedScope {}

  private final LinkedHashMap<String, CharSequence> errors = new LinkedHashMap<>();
  private int maxMessages = Integer.MAX_VALUE;

  @Inject public ErrorsBarPresenter() {
  }

  public void setMaxMessages(int maxMessages) {
    this.maxMessages = maxMessages;
    update();
  }

  public void addError(String tag, CharSequence message) {
    errors.remove(tag);
    errors.put(tag, message);
    update();
  }

  public void removeError(String tag) {
    errors.remove(tag);
    update();
  }

  public void clearErrors() {
    errors.clear();
    update();
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);
    update();
  }

  private void update() {
    Iterator<String> oldest = errors.keySet().iterator();
    while (errors.size() > maxMessages) {
      oldest.next();
      oldest.remove();
    }
    if (hasView()) getView().showErrors(new ArrayList<>(errors.values()));
  }
}

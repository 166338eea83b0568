package com.squareup.ui.buyer.emv.pinpad;

import android.os.Bundle;

import shadow.mortar.ViewPresenter;

/**
 * Keeps what the star group shows, so a new {@link StarGroupMessageView} shows the same.
 */
public class StarGroupMessagePresenter extends ViewPresenter<StarGroupMessageView> {
  private int starCount;
  private boolean correct = true;
  private CharSequence message;

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);
    update();
  }

  /** Shows [count] stars, marked correct. */
  void showStars(int count) {
    starCount = count;
    correct = true;
    message = null;
    update();
  }

  /** Shows [text] in place of the stars, which are marked incorrect. */
  void showMessage(CharSequence text) {
    starCount = 0;
    correct = false;
    message = text;
    update();
  }

  private void update() {
    StarGroupMessageView view = getView();
    if (view == null) return;
    view.setStarCount(starCount);
    view.setStarGroupCorrect(correct);
    if (message != null) {
      view.setMessage(message);
      view.showMessage(true);
    } else {
      view.showStarGroup();
    }
  }
}

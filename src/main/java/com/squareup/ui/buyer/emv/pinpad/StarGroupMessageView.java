package com.squareup.ui.buyer.emv.pinpad;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import javax.inject.Inject;

/**
 * A row of stars, one for each PIN digit entered, that can give way to a message. The stars turn
 * red when the group is marked incorrect.
 *
 * <p>On the legacy PIN screen its {@link StarGroupMessagePresenter} is injected by the
 * {@link PinView} that holds it; on the PIN pad dialog it is driven directly.
 */
public class StarGroupMessageView extends LinearLayout {
  private static final int INCORRECT_COLOR = Color.rgb(0xd6, 0x1e, 0x1e);

  @Inject StarGroupMessagePresenter presenter;

  private final Stars stars;
  private final TextView message;

  public StarGroupMessageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    setGravity(Gravity.CENTER);
    stars = new Stars(context);
    addView(stars, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    message = new TextView(context);
    message.setGravity(Gravity.CENTER);
    message.setVisibility(GONE);
    addView(message, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (presenter != null) presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    if (presenter != null) presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  /** Shows the stars in place of the message. */
  public void showStarGroup() {
    stars.setVisibility(VISIBLE);
    message.setVisibility(GONE);
  }

  /** Shows the message in place of the stars, or the stars again. */
  public void showMessage(boolean visible) {
    message.setVisibility(visible ? VISIBLE : GONE);
    stars.setVisibility(visible ? GONE : VISIBLE);
  }

  public void setMessage(CharSequence text) {
    message.setText(text);
  }

  public void setStarCount(int count) {
    stars.count = count;
    stars.invalidate();
  }

  public void setStarGroupCorrect(boolean correct) {
    stars.correct = correct;
    stars.invalidate();
  }

  int getStarCount() {
    return stars.count;
  }

  boolean isStarGroupCorrect() {
    return stars.correct;
  }

  boolean isShowingMessage() {
    return message.getVisibility() == VISIBLE;
  }

  /** Draws one filled circle for each star, centred in the row. */
  private static final class Stars extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final int normalColor;
    int count;
    boolean correct = true;

    Stars(Context context) {
      super(context);
      float density = context.getResources().getDisplayMetrics().density;
      radius = 6 * density;
      normalColor = new TextView(context).getCurrentTextColor();
      setMinimumHeight((int) (radius * 4));
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
          resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override protected void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      paint.setColor(correct ? normalColor : INCORRECT_COLOR);
      float gap = radius * 3;
      float start = (getWidth() - (count - 1) * gap) / 2f;
      float y = getHeight() / 2f;
      for (int i = 0; i < count; i++) {
        canvas.drawCircle(start + i * gap, y, radius, paint);
      }
    }
  }
}

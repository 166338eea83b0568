/*
 * Shows a signature bitmap and builds a signature from touches, or from hover events when touch
 * exploration is on. The first touch creates a SignatureRenderer sized to the view, with a bitmap
 * from the BitmapProvider, so setBitmapProvider must be called before any touch arrives. Each
 * gesture starts, extends and finishes a glyph on that renderer, and onDraw copies the renderer's
 * bitmap to the canvas. Every state change goes through updateState, which records CLEAR,
 * STARTED_SIGNING or SIGNED and notifies the listener. clear plays an animation and drops input
 * until onAnimationEnd wipes the renderer. On save, the renderer is kept as its encoded signature
 * plus stroke width.
 */
package com.squareup.signature;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.squareup.sdk.reader.api.R;

import shadow.timber.log.Timber;

/**
 * Renders a {@link Signature}. Can also accept touches and transform them into a signature.
 */
public class SignatureView extends View {
  /**
   * Callbacks fire from updateState, once per call; a restored signature fires onStartedSigning
   * and then onSigned.
   */
  public interface SignatureStateListener {
    void onStartedSigning();

    void onSigned();

    void onClearedSignature();
  }

  /**
   * Read once from resources and passed to every renderer this view creates or converts.
   */
  private final float strokeWidth;

  private Paint signaturePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  private SignatureRenderer.BitmapProvider bitmapProvider;
  private SignatureRenderer signatureRenderer;

  private SignatureStateListener listener;

  private Animation clearAnimation;
  /**
   * True from clear() until onAnimationEnd; while it is set, onTouchEvent rejects all input.
   */
  private boolean clearing;

  private AccessibilityManager accessibilityManager;

  private SignatureRenderer.SignatureState signatureState = SignatureRenderer.SignatureState.CLEAR;

  private SignatureSmoothingStrategy smoothingStrategy = SignatureSmoothingStrategy.NONE;

  /**
   * Kept apart from the paint because new Signature objects and convertIfNecessary take the color
   * as a value.
   */
  private int color = Color.BLACK;

  public SignatureView(Context context, AttributeSet attr) {
    super(context, attr);

    strokeWidth = context.getResources().getDimension(R.dimen.signature_stroke_width);

    accessibilityManager =
        (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
  }

  /**
   * An existing renderer keeps its signature; the new color reaches signatures created on a later
   * first touch or passed through onSizeChanged.
   */
  public void setSignatureColor(int color) {
    signaturePaint.setColor(color);
    this.color = color;
  }

  /**
   * Listeners hear CLEAR at once, but the renderer is emptied only when the animation ends. A call
   * made while an animation runs is ignored, and the animation is loaded once and reused.
   */
  public void clear() {
    if (clearing) return;

    if (clearAnimation == null) {
      clearAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.clear_signature);
    }

    clearing = true;
    updateState(SignatureRenderer.SignatureState.CLEAR);

    startAnimation(clearAnimation);
  }

  /**
   * Only clears the bitmap so it can be drawn to a canvas.
   */
  public void clearBitmap() {
    // Unlike clear(), this leaves signatureState and the listener untouched and plays no
    // animation.
    if (signatureRenderer != null) signatureRenderer.clearBitmap();
  }

  /**
   * The renderer object is kept and emptied, then invalidate redraws the blank bitmap; with no
   * renderer there is nothing to wipe.
   */
  @Override protected void onAnimationEnd() {
    super.onAnimationEnd();
    clearing = false;
    if (signatureRenderer != null) {
      signatureRenderer.clear();
      invalidate();
    }
  }

  public void setListener(SignatureStateListener signatureStateListener) {
    listener = signatureStateListener;
  }

  /**
   * Sets the BitmapProvider for this View. This allows different SignatureViews to use different
   * bitmapProviders.
   */
  public void setBitmapProvider(SignatureRenderer.BitmapProvider bitmapProvider) {
    this.bitmapProvider = bitmapProvider;
  }

  public void setSmoothingStrategy(SignatureSmoothingStrategy smoothingStrategy) {
    this.smoothingStrategy = smoothingStrategy;
  }

  /**
   * Nothing is drawn until a first touch or a restore supplies a renderer.
   */
  @Override protected void onDraw(Canvas canvas) {
    if (signatureRenderer != null) {
      canvas.drawBitmap(signatureRenderer.getBitmap(), 0, 0, signaturePaint);
    }
  }

  /**
   * Returns null both when no renderer exists and when it holds no glyphs, so a non-null result
   * always has at least one glyph.
   */
  public SignatureRenderer getSignatureRenderer() {
    return signatureRenderer == null
        || !signatureRenderer.hasGlyphs() ? null
        : signatureRenderer;
  }

  /**
   * Used on restore: a non-null renderer replays STARTED_SIGNING then SIGNED, so listeners see the
   * same sequence as for a live signature.
   */
  private void setSignatureRenderer(SignatureRenderer signatureRenderer) {
    this.signatureRenderer = signatureRenderer;

    if (signatureRenderer != null) {
      updateState(SignatureRenderer.SignatureState.STARTED_SIGNING);
      updateState(SignatureRenderer.SignatureState.SIGNED);
    } else {
      updateState(SignatureRenderer.SignatureState.CLEAR);
    }

    invalidate();
  }

  /**
   * Only an existing renderer is refitted to the new size; before the first touch there is nothing
   * to convert.
   */
  @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    if (signatureRenderer != null) {
      signatureRenderer = SignatureRenderer.convertIfNecessary(signatureRenderer, w, h, strokeWidth,
          color, bitmapProvider);
    }
  }

  /**
   * With touch exploration on, hover events stand in for touches: HOVER_ENTER, HOVER_MOVE and
   * HOVER_EXIT are handled like DOWN, MOVE and UP.
   */
  @Override public boolean onHoverEvent(MotionEvent event) {
    return accessibilityManager.isTouchExplorationEnabled() ? onTouchEvent(event)
        : super.onHoverEvent(event);
  }

  @Override public boolean onTouchEvent(MotionEvent ev) {
    // Throw away events that happen during a clear animation
    if (clearing) return false;

    // The renderer is built lazily at the view's current size; bitmapProvider must be non-null by
    // this point.
    if (signatureRenderer == null) {
      Signature signature = new Signature(getWidth(), getHeight(), color);
      signatureRenderer = new SignatureRenderer(signature, strokeWidth);

      Bitmap bitmap = bitmapProvider.createSignatureBitmap(getWidth(), getHeight());
      signatureRenderer.setBitmap(bitmap);
    }

    final float x = ev.getX();
    final float y = ev.getY();
    final long eventTime = ev.getEventTime();

    switch (ev.getAction()) {
      case MotionEvent.ACTION_DOWN:
      case MotionEvent.ACTION_HOVER_ENTER:
        signatureRenderer.startGlyph();
        signatureRenderer.extendGlyph(x, y, eventTime);
        updateState(SignatureRenderer.SignatureState.STARTED_SIGNING);
        return true;
      case MotionEvent.ACTION_MOVE:
      case MotionEvent.ACTION_HOVER_MOVE:
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_HOVER_EXIT:
        // Batched historical samples come first, in order, and each is kept only if the smoothing
        // strategy's includeNextPoint allows it.
        final int historySize = ev.getHistorySize();
        for (int i = 0; i < historySize; ++i) {
          float histX = ev.getHistoricalX(i);
          float histY = ev.getHistoricalY(i);
          long histTime = ev.getHistoricalEventTime(i);
          if (smoothingStrategy.includeNextPoint()) {
            signatureRenderer.extendGlyph(histX, histY, histTime);
          }
        }

        boolean glyphFinished =
            ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_HOVER_EXIT;

        // finishGlyph runs before the final point is added. On a finishing event that point is
        // always added, bypassing the smoothing strategy.
        if (glyphFinished) {
          signatureRenderer.finishGlyph();
        }

        if (glyphFinished || smoothingStrategy.includeNextPoint()) {
          signatureRenderer.extendGlyph(x, y, eventTime);
        }

        // Fires only on a transition. For example, after an UP leaves the state at SIGNED, the
        // next stroke's first move fires onStartedSigning once, and its UP fires onSigned again.
        if (signatureState != SignatureRenderer.SignatureState.STARTED_SIGNING) {
          updateState(SignatureRenderer.SignatureState.STARTED_SIGNING);
        }

        if (glyphFinished) {
          updateState(SignatureRenderer.SignatureState.SIGNED);
        }

        // The renderer decides which part of this view needs redrawing for the glyph in progress.
        signatureRenderer.invalidateCurrentGlyph(this);
        return true;
      default:
        // Any other action is logged and rejected by returning false.
        Timber.tag("SignatureView").d("Ignored touch event: %s", ev.toString());
        return false;
    }
  }

  @Override protected void onRestoreInstanceState(Parcelable state) {
    if (state instanceof SavedState) {
      SavedState savedState = (SavedState) state;
      super.onRestoreInstanceState(savedState.getSuperState());
      setSignatureRenderer(savedState.signatureRenderer);
    } else {
      super.onRestoreInstanceState(state);
    }
  }

  @Override protected Parcelable onSaveInstanceState() {
    Parcelable superState = super.onSaveInstanceState();
    // With no renderer, only the super state is saved, so a restore leaves the view empty and
    // fires no callbacks.
    return signatureRenderer != null ? new SavedState(superState, signatureRenderer) : superState;
  }

  public SignatureStateListener getListener() {
    return listener;
  }

  public boolean canBeCleared() {
    // True from the first touch until clear(), even when no stroke has finished yet.
    return signatureState != SignatureRenderer.SignatureState.CLEAR;
  }

  public boolean hasSigned() {
    return signatureState == SignatureRenderer.SignatureState.SIGNED;
  }

  /**
   * Notifies on every call, even if the state is unchanged, which is why onTouchEvent checks the
   * state before sending STARTED_SIGNING.
   */
  private void updateState(SignatureRenderer.SignatureState newState) {
    signatureState = newState;

    if (listener != null) {
      switch (signatureState) {
        case STARTED_SIGNING:
          listener.onStartedSigning();
          break;
        case SIGNED:
          listener.onSigned();
          break;
        case CLEAR:
          listener.onClearedSignature();
          break;
      }
    }
  }

  /**
   * Holds the live renderer in memory. In a parcel it is written as the encoded signature string
   * followed by the stroke width, and no bitmap is written.
   */
  private static class SavedState extends BaseSavedState {
    private final SignatureRenderer signatureRenderer;

    SavedState(Parcelable parent, SignatureRenderer renderer) {
      super(parent);
      this.signatureRenderer = renderer;
    }

    @Override public void writeToParcel(Parcel out, int flags) {
      super.writeToParcel(out, flags);
      out.writeString(signatureRenderer.getSignature().encode());
      out.writeFloat(signatureRenderer.getStrokeWidth());
    }

    private SavedState(Parcel in) {
      super(in);
      // Reads the string before the float, in the same order writeToParcel wrote them.
      this.signatureRenderer = SignatureRenderer.decode(in.readString(), in.readFloat());
    }

    public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
      @Override public SavedState createFromParcel(Parcel source) {
        return new SavedState(source);
      }

      @Override public SavedState[] newArray(int size) {
        return new SavedState[size];
      }
    };
  }
}

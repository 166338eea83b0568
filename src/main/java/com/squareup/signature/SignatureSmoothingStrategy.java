package com.squareup.signature;

/** Decides whether the next sampled touch point is added to the stroke being drawn. */
public interface SignatureSmoothingStrategy {
  /** Keeps every point. */
  SignatureSmoothingStrategy NONE = () -> true;

  boolean includeNextPoint();
}

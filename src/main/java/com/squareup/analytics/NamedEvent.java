package com.squareup.analytics;

/** An event value that is logged under its name. */
public interface NamedEvent {
  String getName();
}

package com.squareup.shared.i18n;

/** Localizes the text the shared engines produce for display. */
public interface Localizer {
}

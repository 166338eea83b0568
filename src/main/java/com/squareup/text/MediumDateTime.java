package com.squareup.text;

import javax.inject.Qualifier;

/**
 * Annotation for an injected {@link java.text.DateFormat}, meaning that it should format a
 * date like "Jan 20 2017, 12:00".
 */
@Qualifier public @interface MediumDateTime {
}

package com.squareup.text;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

import javax.inject.Qualifier;

/**
 * Annotation for an injected {@link java.text.DateFormat}, meaning that it should format a
 * date like "April 20", skipping the year.
 */
@Target({ ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD })
@Qualifier public @interface LongFormNoYear {
}

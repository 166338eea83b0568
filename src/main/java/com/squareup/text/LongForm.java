package com.squareup.text;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

import javax.inject.Qualifier;

/**
 * Annotation for an injected {@link java.text.DateFormat} that formats a date in its long form, like "April 20, 2024".
 */
@Target({ ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD })
@Qualifier public @interface LongForm {
}

package com.squareup.text;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

import javax.inject.Qualifier;

/**
 * Annotation for an injected number formatter that shortens large numbers, like "1.2K".
 */
@Target({ ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD })
@Qualifier public @interface CompactNumber {
}

package com.squareup.money;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

import javax.inject.Qualifier;

/**
 * Annotation for an injected compact money formatter that shows negative amounts in parentheses.
 */
@Target({ ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD })
@Qualifier public @interface CompactAccountingFormat {
}

package com.squareup.money;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

import javax.inject.Qualifier;

/**
 * Annotation for the money scrubbing and digits-key set-up of money entry fields.
 */
@Target({ ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD })
@Qualifier public @interface ForMoney {
}

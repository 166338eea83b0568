package com.squareup.payment;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

import javax.inject.Qualifier;

/**
 * Annotation for the injected dangling auth of bill payments: the last authorization that may
 * still have to be voided.
 */
@Target({ ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD })
@Qualifier public @interface DanglingPayment {
}

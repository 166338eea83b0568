/*
 * Dagger qualifier that its @Target permits on methods, parameters and fields.
 */
package com.squareup.settings;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

import javax.inject.Qualifier;

@Qualifier
@Target({ ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD })
public @interface LoggedInSettings {}

/*
 * Injection qualifier; bindings tagged with it stay separate from untagged bindings of the same
 * type.
 */
package com.squareup.crash;

import javax.inject.Qualifier;

@Qualifier
public @interface MortarScopeHierarchy {}

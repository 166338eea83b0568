/*
 * A PosViewBuilder type for the accessible PIN-entry screens.
 */
package com.squareup.securetouch.accessibility.pinentry

import com.squareup.workflow.pos.PosViewBuilder

interface SecureTouchAccessibilityPinEntryViewFactory : PosViewBuilder

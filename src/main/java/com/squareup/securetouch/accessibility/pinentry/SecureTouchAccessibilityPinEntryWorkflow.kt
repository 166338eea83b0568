/*
 * A workflow that takes the props, emits a SecureTouchResult, and renders screens keyed by
 * PosLayering.
 */
package com.squareup.securetouch.accessibility.pinentry

import com.squareup.container.PosLayering
import com.squareup.securetouch.SecureTouchResult
import com.squareup.workflow.Workflow
import com.squareup.workflow.pos.legacy.Screen

interface SecureTouchAccessibilityPinEntryWorkflow : Workflow<SecureTouchAccessibilityPinEntryProps, SecureTouchResult, Map<PosLayering, Screen<*, *>>> {
}

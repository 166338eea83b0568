/*
 * An activity-scope binding that reports native messages as turned off.
 */
package com.squareup.messages.applet

import com.squareup.dagger.ActivityScope
import shadow.com.squareup.anvil.annotations.ContributesBinding

/**
 * Native messages are disabled.
 */
@ContributesBinding(ActivityScope::class)
object NoopNativeMessagesVisibility : NativeMessagesVisibility {
  override val isEnabled: Boolean
    get() = false
}

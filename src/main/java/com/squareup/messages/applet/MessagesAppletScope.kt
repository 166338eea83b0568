/*
 * A Mortar scope for the messages applet. Building it registers the services of the injected
 * workflow runner, and it writes its render-as-card flag to a parcel so that it can be restored.
 */
package com.squareup.messages.applet

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.Components
import com.squareup.ui.main.InMainActivityScope
import shadow.com.squareup.anvil.annotations.ContributesTo
import shadow.mortar.MortarScope

class MessagesAppletScope(val renderAsCard: Boolean) : InMainActivityScope() {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<MessagesAppletScope> = ContainerTreeKey.PathCreator.fromParcel {
      MessagesAppletScope(renderAsCard = it.readInt() != 0)
    }
  }

  /**
   * The runner comes from the parent scope's component, and its services are added to this builder
   * so that screens inside the scope can reach it.
   */
  override fun buildScope(parentScope: MortarScope): MortarScope.Builder {
    val scopeBuilder = super.buildScope(parentScope)
    Components.component(parentScope, ParentComponent::class.java)
        .messagesAppletWorkflowRunner()
        .registerServices(scopeBuilder)
    return scopeBuilder
  }

  override fun doWriteToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    super.doWriteToParcel(parcel, flags)
    // The flag is stored as 1 or 0, and CREATOR reads any nonzero value back as true.
    parcel.writeInt(if (renderAsCard) 1 else 0)
  }

  /**
   * Exposes the activity-scoped runner to buildScope.
   */
  @ContributesTo(ActivityScope::class)
  interface ParentComponent {
    fun messagesAppletWorkflowRunner(): MessagesAppletWorkflowRunner
  }
}

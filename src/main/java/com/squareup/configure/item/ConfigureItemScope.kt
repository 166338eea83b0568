/*
 * Serves as the Flow tree key for the Configure Item workflow and as the Dagger subcomponent
 * behind it. One instance says what is being configured: either a working item, with indexToEdit
 * -1 and usingCartItem false, or a cart item at indexToEdit, where -1 means a new cart item.
 * ComponentFactory builds the Component from the parent scope's ParentComponent and passes it a
 * Module bound to this key. register then enters the ConfigureItemScopeRunner into the Mortar
 * scope. Parceling keeps only the parent key and usingCartItem.
 */
package com.squareup.configure.item

import android.os.Parcel
import android.os.Parcelable
import com.squareup.configure.item.employee.AssignEmployeeBootstrapScreen
import com.squareup.configure.item.employee.AssignEmployeeScope
import com.squareup.configure.item.resource.ConfigureItemResourcesScreen
import com.squareup.container.ContainerTreeKey
import com.squareup.container.RegistersInScope
import com.squareup.dagger.Components
import com.squareup.dagger.SingleIn
import com.squareup.orderentry.LegacyOrderEntryScreenState
import com.squareup.ui.WithComponent
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.util.Device
import com.squareup.util.Parcels
import dagger.Provides
import dagger.Subcomponent
import shadow.flow.Flow
import shadow.mortar.MortarScope

@WithComponent.FromFactory(ConfigureItemScope.ComponentFactory::class)
class ConfigureItemScope : RegisterTreeKey, RegistersInScope {
  /**
   * Null whenever the cart-item constructor or the parcel constructor was used.
   */
  val workingItem: WorkingItem?
  /**
   * The index of the item being edited in the order, or -1 if not editing.
   */
  val indexToEdit: Int
  /*
   * True when configuring a cart item, false when configuring a working item.
   */
  val usingCartItem: Boolean
  /**
   * Returned by getParentKey, and it is the only key written to the parcel.
   */
  private val parentKey: RegisterTreeKey

  /** Configuring an in-progress working item.  */
  constructor(parentPath: RegisterTreeKey, workingItem: WorkingItem) {
    this.parentKey = parentPath
    this.workingItem = workingItem
    this.indexToEdit = -1

    usingCartItem = false
  }

  /** Configuring or creating a cart item.  */
  constructor(parentPath: RegisterTreeKey, indexToEdit: Int) {
    this.parentKey = parentPath
    this.workingItem = null
    this.indexToEdit = indexToEdit
    usingCartItem = true
  }

  override fun getParentKey(): Any {
    return parentKey
  }

  override fun register(scope: MortarScope) {
    // Looks up this key's Component in the scope and registers its runner, so the runner's
    // onEnterScope runs inside this scope.
    scope.register(Components.component(scope, Component::class.java).scopeRunner())
  }

  @Subcomponent(modules = [AssignEmployeeBootstrapScreen.AssignEmployeeModule::class, Module::class])
  @SingleIn(ConfigureItemScope::class)
  interface Component : AssignEmployeeScope.ParentComponent {
    fun appointmentConfigureItemDetail(): AppointmentConfigureItemDetailScreen.Component
    fun configureItemComp(): ConfigureItemCompScreen.Component
    fun configureItemDetail(): ConfigureItemDetailScreen.Component
    fun configureItemPrice(): ConfigureItemPriceScreen.Component
    fun configureItemResourcesScreen(): ConfigureItemResourcesScreen.Component
    fun configureItemVoid(): ConfigureItemVoidScreen.Component
    fun invoiceConfigureItemDetail(): InvoiceConfigureItemDetailScreen.Component
    fun orderEntryScreenState(): LegacyOrderEntryScreenState
    fun host(): ConfigureItemHost
    fun navigator(): ConfigureItemNavigator
    fun scopeRunner(): ConfigureItemScopeRunner
  }

  interface ParentComponent {
    fun configureItem(module: Module): Component
  }

  @dagger.Module
  inner class Module {

    @Provides
    fun provideConfigureItemNavigator(
      device: Device,
      flow: Flow
    ): ConfigureItemNavigator {
      return ConfigureItemNavigator(device, flow, this@ConfigureItemScope)
    }
  }

  class ComponentFactory : WithComponent.Factory {
    override fun create(
      parentScope: MortarScope,
      path: ContainerTreeKey
    ): Any {
      // The annotation on ConfigureItemScope names this factory, so path is expected to be that
      // key. Any other key type makes this cast throw.
      val screen = path as ConfigureItemScope
      return Components.component(parentScope, ParentComponent::class.java).configureItem(screen.Module())
    }
  }

  /**
   * Restores only the parent key and usingCartItem. workingItem becomes null and indexToEdit
   * becomes -1, so ConfigureItemScopeRunner.createOrLoadState then takes its empty-state branches.
   */
  private constructor(parcel: Parcel) {
    this.workingItem = null
    this.indexToEdit = -1
    // The !! makes a missing parent key fail at once with a NullPointerException.
    this.parentKey = parcel.readParcelable<RegisterTreeKey>(RegisterTreeKey::class.java.classLoader)!!
    this.usingCartItem = Parcels.readBooleanFromInt(parcel)
  }

  override fun doWriteToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    // Written in the order the parcel constructor reads them: the parent key first, then the
    // boolean as an int.
    parcel.writeParcelable(parentKey, flags)
    Parcels.writeBooleanAsInt(parcel, usingCartItem)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<ConfigureItemScope> =
      ContainerTreeKey.PathCreator.fromParcel { parcel -> ConfigureItemScope(parcel) } as Parcelable.Creator<ConfigureItemScope>
  }
}

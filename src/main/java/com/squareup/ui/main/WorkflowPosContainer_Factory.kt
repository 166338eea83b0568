/*
 * Builds WorkflowPosContainer instances for a Dagger object graph. The factory holds one Provider
 * for each constructor dependency. On get() it resolves each provider and passes the values, in
 * constructor order, through newInstance to the constructor. Scoped is the one exception: it is
 * handed over as a Lazy, so it is resolved only when the container first asks for it. create
 * builds the factory from providers, while newInstance lets a caller construct the container
 * directly from values it already has.
 */
package com.squareup.ui.main

import com.squareup.accessibility.AccessibilityScrubberSetup
import com.squareup.container.ContainerBackgroundsProvider
import com.squareup.container.inversion.RootWorkflowProvider
import com.squareup.rootcontainer.RootContainerConfiguration
import com.squareup.rootspinner.RootSpinner
import com.squareup.teammanagement.auth.lockscreen.LockScreenViewRegistry
import com.squareup.ui.MainActivityBackHandler
import com.squareup.util.Device

import dagger.Lazy
import dagger.internal.DoubleCheck
import dagger.internal.Factory

import javax.inject.Provider

import kotlin.jvm.JvmStatic

import shadow.com.squareup.picasso.Picasso
import shadow.mortar.Scoped

/**
 * The thirteen providers are stored without being called; nothing is resolved until get(). Adding
 * or removing a dependency means changing this parameter list, get(), create and newInstance
 * together, in the same order.
 */
internal class WorkflowPosContainer_Factory(
  private val rootContainerConfigurationProvider: Provider<RootContainerConfiguration>,
  private val accessibilityScrubberSetupProvider: Provider<AccessibilityScrubberSetup>,
  private val rootSpinnerProvider: Provider<RootSpinner>,
  private val picassoProvider: Provider<Picasso>,
  private val badKeyboardHiderProvider: Provider<BadKeyboardHider>,
  private val containerBackgroundsProviderProvider: Provider<ContainerBackgroundsProvider>,
  private val deviceProvider: Provider<Device>,
  private val historianFactoryProvider: Provider<Historian.Factory>,
  private val scopedProvider: Provider<Scoped>,
  private val rootWorkflowProviderProvider: Provider<RootWorkflowProvider<*>>,
  private val mainActivityBackHandlerProvider: Provider<MainActivityBackHandler>,
  private val gatekeepersRootWorkflowFactoryProvider: Provider<GatekeepersRootWorkflow.Factory>,
  private val lockScreenViewRegistryProvider: Provider<LockScreenViewRegistry>
) : Factory<WorkflowPosContainer> {

  override fun get(): WorkflowPosContainer {
    // Every call to get() calls each provider again. Whether two containers share a dependency
    // therefore depends on how each provider is scoped, not on this factory.
    return newInstance(rootContainerConfigurationProvider.get(),
        accessibilityScrubberSetupProvider.get(),
        rootSpinnerProvider.get(),
        picassoProvider.get(),
        badKeyboardHiderProvider.get(),
        containerBackgroundsProviderProvider.get(),
        deviceProvider.get(),
        historianFactoryProvider.get(),
        DoubleCheck.lazy(scopedProvider),
        rootWorkflowProviderProvider.get(),
        mainActivityBackHandlerProvider.get(),
        gatekeepersRootWorkflowFactoryProvider.get(),
        lockScreenViewRegistryProvider.get())
  }

  companion object {
    /**
     * Only stores the given providers. No dependency is resolved when this runs, so it is cheap to
     * call while the graph is being set up.
     */
    @JvmStatic
    fun create(
      rootContainerConfigurationProvider: Provider<RootContainerConfiguration>,
      accessibilityScrubberSetupProvider: Provider<AccessibilityScrubberSetup>,
      rootSpinnerProvider: Provider<RootSpinner>,
      picassoProvider: Provider<Picasso>,
      badKeyboardHiderProvider: Provider<BadKeyboardHider>,
      containerBackgroundsProviderProvider: Provider<ContainerBackgroundsProvider>,
      deviceProvider: Provider<Device>,
      historianFactoryProvider: Provider<Historian.Factory>,
      scopedProvider: Provider<Scoped>,
      rootWorkflowProviderProvider: Provider<RootWorkflowProvider<*>>,
      mainActivityBackHandlerProvider: Provider<MainActivityBackHandler>,
      gatekeepersRootWorkflowFactoryProvider: Provider<GatekeepersRootWorkflow.Factory>,
      lockScreenViewRegistryProvider: Provider<LockScreenViewRegistry>
    ): WorkflowPosContainer_Factory {
      return WorkflowPosContainer_Factory(rootContainerConfigurationProvider,
          accessibilityScrubberSetupProvider,
          rootSpinnerProvider,
          picassoProvider,
          badKeyboardHiderProvider,
          containerBackgroundsProviderProvider,
          deviceProvider,
          historianFactoryProvider,
          scopedProvider,
          rootWorkflowProviderProvider,
          mainActivityBackHandlerProvider,
          gatekeepersRootWorkflowFactoryProvider,
          lockScreenViewRegistryProvider)
    }

    /**
     * Takes already resolved values, except for scoped, which stays a Lazy<Scoped>. This keeps the
     * deferred resolution that get() sets up.
     */
    @JvmStatic
    fun newInstance(
      rootContainerConfiguration: RootContainerConfiguration,
      accessibilityScrubberSetup: AccessibilityScrubberSetup,
      rootSpinner: RootSpinner,
      picasso: Picasso,
      badKeyboardHider: BadKeyboardHider,
      containerBackgroundsProvider: ContainerBackgroundsProvider,
      device: Device,
      historianFactory: Historian.Factory,
      scoped: Lazy<Scoped>,
      rootWorkflowProvider: RootWorkflowProvider<*>,
      mainActivityBackHandler: MainActivityBackHandler,
      gatekeepersRootWorkflowFactory: GatekeepersRootWorkflow.Factory,
      lockScreenViewRegistry: LockScreenViewRegistry
    ): WorkflowPosContainer {
      // Arguments are passed by position, so their order here must match the WorkflowPosContainer
      // constructor parameter for parameter.
      return WorkflowPosContainer(rootContainerConfiguration, accessibilityScrubberSetup,
          rootSpinner,
          picasso,
          badKeyboardHider, containerBackgroundsProvider, device, historianFactory, scoped,
          rootWorkflowProvider, mainActivityBackHandler, gatekeepersRootWorkflowFactory,
          lockScreenViewRegistry)
    }
  }
}

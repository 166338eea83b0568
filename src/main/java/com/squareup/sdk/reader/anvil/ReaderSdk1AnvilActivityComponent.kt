/*
 * Declares the activity-scope component interface. Anvil merges every interface contributed to
 * ActivityScope into it, alongside the four parent-component interfaces it extends, and the graph
 * must supply each member they declare.
 */
package com.squareup.sdk.reader.anvil

import com.squareup.dagger.ActivityScope
import com.squareup.messages.applet.MessagesAppletScope
import com.squareup.messages.dashboardlauncher.MessagesDashboardLauncherScope
import com.squareup.onboardingv2.OnboardingV2WorkflowRunner
import com.squareup.posbarscontainer.PosBarsContainerComponent

import shadow.com.squareup.anvil.annotations.compat.MergeInterfaces

@MergeInterfaces(ActivityScope::class)
interface ReaderSdk1AnvilActivityComponent :
  OnboardingV2WorkflowRunner.ParentComponent,
  PosBarsContainerComponent,
  MessagesAppletScope.ParentComponent,
  MessagesDashboardLauncherScope.ParentComponent

/*
 * Collects the activity-scope Dagger modules into one module. It includes the nine explicit
 * modules below plus every module Anvil finds contributed to ActivityScope. A component installs
 * this class to receive all of those bindings.
 */
package com.squareup.sdk.reader.anvil

import anvil.module.com.squareup.sdk.reader.anvil.ReaderSdk1AnvilActivityModuleAnvilModule

import com.squareup.buyer.language.BillsBuyerLanguageSelectionMainActivityModule
import com.squareup.buyerterminalcheckout.NoOpBuyerTerminalCheckoutModule
import com.squareup.checkoutflow.core.paymentengineui.NetworkProcessingModule
import com.squareup.crm.settings.customersignup.persistence.CustomerSignupSettingsLoaderModule
import com.squareup.dagger.ActivityScope
import com.squareup.features.connected.peripheral.monitoring.CpmMonitorsActivityModule
import com.squareup.loyalty.enrollment.NoopLoyaltyEnrollmentModule
import com.squareup.posbarscontainer.PosBarsContainerModule
import com.squareup.rootworkflow.NoAppletsRootWorkflowModule

import dagger.Module

import shadow.com.squareup.anvil.annotations.compat.MergeModules

/**
 * Dagger treats includes as a set, so their order has no effect. Any type bound by two of these
 * modules, or by a merged contribution, is a duplicate-binding error at build time.
 */
@MergeModules(ActivityScope::class)
@Module(
  includes = [
    PosBarsContainerModule::class,
    NoOpBuyerTerminalCheckoutModule::class,
    NoAppletsRootWorkflowModule::class,
    BillsBuyerLanguageSelectionMainActivityModule::class,
    NoopLoyaltyEnrollmentModule::class,
    NetworkProcessingModule::class,
    CustomerSignupSettingsLoaderModule::class,
    CpmMonitorsActivityModule::class,
    ReaderSdk1AnvilActivityModuleAnvilModule::class,
  ],
)
/**
 * It has no members and no bindings of its own, and is useful only through the annotations above.
 */
abstract class ReaderSdk1AnvilActivityModule

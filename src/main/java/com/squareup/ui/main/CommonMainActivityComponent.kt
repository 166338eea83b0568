/*
 * Gathers into one interface the injection contracts that the main activity's screens, dialogs,
 * views and workflow runners declare for their parent, plus two direct accessors. Any object
 * implementing it is a subtype of each listed ParentComponent or Component interface. That one
 * object can therefore be passed wherever any of those screens asks for its parent. Adding a new
 * screen means adding its interface to the supertype list, and the implementing class must then
 * also satisfy that interface's members.
 */
package com.squareup.ui.main

import com.squareup.address.StatePickerScreen
import com.squareup.analytics.Analytics
import com.squareup.protos.common.Money
import com.squareup.text.Formatter
import com.squareup.api.ApiTransactionBootstrapScreen
import com.squareup.banklinking.widgets.BankAccountFieldsView
import com.squareup.caller.ProgressPopup
import com.squareup.checkoutflow.workflowrunner.CheckoutWorkflowRunner
import com.squareup.gen2.Gen2DenialDialog
import com.squareup.invoicesappletapi.InvoicesAppletRunner
import com.squareup.onboarding.OnboardingWorkflowRunner
import com.squareup.register.widgets.LegacyNohoDatePickerDialogScreen
import com.squareup.register.widgets.NohoDurationPickerDialogScreen
import com.squareup.register.widgets.card.CardEditor
import com.squareup.register.widgets.card.PanEditor
import com.squareup.ui.LinkSpan
import com.squareup.ui.activity.ActivityAppletStarter
import com.squareup.ui.main.errors.NoPaymentWarningScreen
import com.squareup.ui.main.errors.RootReaderWarningScreen
import com.squareup.ui.main.errors.SwipeDipTapWarningScreen
import com.squareup.ui.permissions.PermissionDeniedScreen
import com.squareup.ui.reader_deprecation.O1ReminderDialogScreen
import com.squareup.ui.settings.paymentdevices.CardReaderDetailCardScreen
import com.squareup.ui.settings.paymentdevices.CardReadersCardScreen
import com.squareup.ui.settings.paymentdevices.pairing.PairingScope
import com.squareup.ui.systempermissions.AboutDeviceSettingsScreen
import com.squareup.ui.systempermissions.AudioPermissionCardScreen
import com.squareup.ui.systempermissions.EnableDeviceSettingsScreen
import com.squareup.ui.systempermissions.SystemPermissionRevokedScreen
import com.squareup.x2.X2MonitorWorkflowRunner

/**
 * An implementing class has to satisfy the abstract members of every supertype listed here, so
 * removing an entry also removes that screen's access through this interface.
 */
interface CommonMainActivityComponent : AboutDeviceSettingsScreen.ParentComponent, ActivityAppletStarter.ParentComponent, ApiMainActivity.Component, ApiTransactionBootstrapScreen.ParentComponent, AudioPermissionCardScreen.ParentComponent, BankAccountFieldsView.ParentComponent, CardEditor.ParentComponent, CardReadersCardScreen.ParentComponent, CardReaderDetailCardScreen.ParentComponent, CheckoutWorkflowRunner.ParentComponent, EnableDeviceSettingsScreen.ParentComponent, Gen2DenialDialog.ParentComponent, InvoicesAppletRunner.ParentComponent, LinkSpan.Component, MainActivity.Component, LegacyNohoDatePickerDialogScreen.Component, NohoDurationPickerDialogScreen.Component, NoPaymentWarningScreen.ParentComponent, O1ReminderDialogScreen.ParentComponent, OnboardingWorkflowRunner.ParentComponent, PairingScope.ParentComponent, PanEditor.Component, PermissionDeniedScreen.ParentComponent, ProgressPopup.Component, RootReaderWarningScreen.ParentComponent, StatePickerScreen.Component, SwipeDipTapWarningScreen.ParentComponent, SystemPermissionRevokedScreen.ParentComponent, X2MonitorWorkflowRunner.ParentComponent
 {
  // Exposes the Analytics binding directly, for callers that hold only this interface.
  fun analytics(): Analytics

  // The money formatter is exposed the same way; its output format is set by whatever binding
  // supplies Formatter<Money>.
  fun moneyFormatter(): Formatter<Money>
}

/*
 * Runs the sign-in flow as a Workflow state machine. An AuthenticatorState holds a stack of
 * screens, one pending Operation, a temporary session token, the units and merchants from the
 * login response, and the isWorldEnabled flag. On each render the current Operation is mapped to a
 * Single: an endpoint call, a captcha check, or an immediate action. Its result comes back through
 * a callback that pushes screens, starts another Operation, or emits an output such as
 * SessionTokenFetched or BeforeUnitSelection. Screen events reach handleEvent only while no load
 * is in progress, and every state change goes through modifyState, which also clears the password
 * of an EmailPassword screen once that screen is directly below the top.
 */
package com.squareup.ui.login

import android.os.Parcel
import android.os.Parcelable
import com.squareup.account.SecretString
import com.squareup.account.accountservice.AppAccountCache
import com.squareup.captcha.CaptchaResult
import com.squareup.captcha.CaptchaVerifier
import com.squareup.location.CountryGuesser
import com.squareup.loggedout.LoggedOutScope
import com.squareup.protos.multipass.common.GoogleauthTwoFactor
import com.squareup.protos.multipass.common.SmsTwoFactor
import com.squareup.protos.multipass.common.TrustedDeviceDetails
import com.squareup.protos.multipass.common.TwoFactorDetails
import com.squareup.protos.register.api.EnrollTwoFactorResponse
import com.squareup.protos.register.api.LoginRequest
import com.squareup.protos.register.api.LoginResponse
import com.squareup.protos.register.api.SelectUnitRequest
import com.squareup.protos.register.api.SelectUnitResponse
import com.squareup.protos.register.api.SendVerificationCodeTwoFactorResponse
import com.squareup.sdk.reader.api.R
import com.squareup.thread.Main
import com.squareup.thread.enforcer.AndroidMainThreadEnforcer
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.ui.login.AuthenticationCallResult.Failure
import com.squareup.ui.login.AuthenticationCallResult.Failure.FailureWithAlert
import com.squareup.ui.login.AuthenticationCallResult.Failure.FailureWithWarning
import com.squareup.ui.login.AuthenticationCallResult.Success
import com.squareup.ui.login.AuthenticatorLaunchMode.DeviceCodeEntry
import com.squareup.ui.login.AuthenticatorLaunchMode.ProvidedDeviceCodeAuthOnly
import com.squareup.ui.login.AuthenticatorLaunchMode.Start
import com.squareup.ui.login.AuthenticatorOutput.FinalResult.Canceled
import com.squareup.ui.login.AuthenticatorOutput.FinalResult.SessionTokenFetched
import com.squareup.ui.login.AuthenticatorOutput.FinalResult.SessionTokenFetched.AuthenticationMethod.DEVICE_CODE
import com.squareup.ui.login.AuthenticatorOutput.FinalResult.SessionTokenFetched.AuthenticationMethod.EMAIL_PASSWORD
import com.squareup.ui.login.AuthenticatorOutput.MerchantAssociated.BeforeUnitSelection
import com.squareup.ui.login.AuthenticatorScreen.DeviceCode
import com.squareup.ui.login.AuthenticatorScreen.EmailPassword
import com.squareup.ui.login.AuthenticatorScreen.EnrollGoogleAuthCode
import com.squareup.ui.login.AuthenticatorScreen.EnrollGoogleAuthQr
import com.squareup.ui.login.AuthenticatorScreen.EnrollSms
import com.squareup.ui.login.AuthenticatorScreen.ForgotPassword
import com.squareup.ui.login.AuthenticatorScreen.PickMerchant
import com.squareup.ui.login.AuthenticatorScreen.PickTwoFactorMethod
import com.squareup.ui.login.AuthenticatorScreen.PickTwoFactorVerificationMethod
import com.squareup.ui.login.AuthenticatorScreen.PickUnit
import com.squareup.ui.login.AuthenticatorScreen.ProvidedDeviceCodeAuth
import com.squareup.ui.login.AuthenticatorScreen.ShowLoginAlert
import com.squareup.ui.login.AuthenticatorScreen.ShowWarning
import com.squareup.ui.login.AuthenticatorScreen.ShowWarning.WarningText
import com.squareup.ui.login.AuthenticatorScreen.ShowWarning.WarningText.CaptchaServerErrorText
import com.squareup.ui.login.AuthenticatorScreen.ShowWarning.WarningText.CustomWarningText
import com.squareup.ui.login.AuthenticatorScreen.ShowWarning.WarningText.NetworkErrorText
import com.squareup.ui.login.AuthenticatorScreen.ShowWarning.WarningText.ProvidedDeviceCodeAuthFailedText
import com.squareup.ui.login.AuthenticatorScreen.ShowWarning.WarningText.SessionExpired
import com.squareup.ui.login.AuthenticatorScreen.VerifyCodeGoogleAuth
import com.squareup.ui.login.AuthenticatorScreen.VerifyCodeSms
import com.squareup.ui.login.AuthenticatorScreen.VerifyCodeSms.RequestedVerificationCode.AUTO
import com.squareup.ui.login.AuthenticatorScreen.VerifyCodeSms.RequestedVerificationCode.MANUAL
import com.squareup.ui.login.AuthenticatorScreen.VerifyCodeSms.RequestedVerificationCode.NONE
import com.squareup.ui.login.AuthenticatorScreenRendering.DeviceCodeRendering
import com.squareup.ui.login.AuthenticatorScreenRendering.EmailPasswordRendering
import com.squareup.ui.login.AuthenticatorScreenRendering.EnrollGoogleAuthCodeRendering
import com.squareup.ui.login.AuthenticatorScreenRendering.EnrollGoogleAuthQrRendering
import com.squareup.ui.login.AuthenticatorScreenRendering.EnrollSmsRendering
import com.squareup.ui.login.AuthenticatorScreenRendering.PickMerchantRendering
import com.squareup.ui.login.AuthenticatorScreenRendering.PickTwoFactorMethodRendering
import com.squareup.ui.login.AuthenticatorScreenRendering.PickTwoFactorVerificationMethodRendering
import com.squareup.ui.login.AuthenticatorScreenRendering.PickUnitRendering
import com.squareup.ui.login.AuthenticatorScreenRendering.ProvidedDeviceCodeAuthRendering
import com.squareup.ui.login.AuthenticatorScreenRendering.ShowLoginAlertRendering
import com.squareup.ui.login.AuthenticatorScreenRendering.ShowWarningRendering
import com.squareup.ui.login.AuthenticatorScreenRendering.VerifyCodeGoogleAuthRendering
import com.squareup.ui.login.AuthenticatorScreenRendering.VerifyCodeSmsRendering
import com.squareup.ui.login.IntermediateMerchantAssociationBehavior.Go
import com.squareup.ui.login.IntermediateMerchantAssociationBehavior.Go.Direction
import com.squareup.ui.login.IntermediateMerchantAssociationBehavior.PauseAndNotify
import com.squareup.ui.login.OperationType.EnrollTwoFactor
import com.squareup.ui.login.OperationType.GoBackPastAutomaticUnitSelection
import com.squareup.ui.login.OperationType.LoginWithDeviceCode
import com.squareup.ui.login.OperationType.LoginWithEmail
import com.squareup.ui.login.OperationType.ResetPassword
import com.squareup.ui.login.OperationType.ResumeAutomaticUnitSelection
import com.squareup.ui.login.OperationType.SelectUnit
import com.squareup.ui.login.OperationType.SendVerificationCode
import com.squareup.ui.login.OperationType.VerifyLoginByCaptcha
import com.squareup.ui.login.OperationType.VerifyTwoFactorByEnroll
import com.squareup.ui.login.OperationType.VerifyTwoFactorByUpgradeSession
import com.squareup.ui.login.TwoFactorVerificationEndpoint.ENROLL
import com.squareup.ui.login.TwoFactorVerificationEndpoint.LOGIN
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent.Authenticated
import com.squareup.ui.login.analytics.AuthenticatorLogger
import com.squareup.ui.login.workflows.ForgotPasswordWorkflow
import com.squareup.util.Strings
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import com.squareup.workflow1.ui.toSnapshot
import io.reactivex.Scheduler
import io.reactivex.Single
import javax.inject.Inject
import kotlin.reflect.KClass
import shadow.com.squareup.anvil.annotations.ContributesBinding
import shadow.timber.log.Timber

@ContributesBinding(LoggedOutScope::class, Authenticator::class)
class RealAuthenticator @Inject constructor(
  @Main private val mainScheduler: Scheduler,
  @Main private val threadEnforcer: ThreadEnforcer,
  private val authenticationServiceEndpoint: AuthenticationServiceEndpoint,
  private val captchaVerifier: CaptchaVerifier,
  private val countryGuesser: CountryGuesser,
  private val forgotPasswordWorkflow: ForgotPasswordWorkflow,
  private val logger: AuthenticatorLogger,
  private val persistentAccountCache: AppAccountCache,
  private val supportsDeviceCodeLogin: SupportsDeviceCodeLogin,
  private val trustedDeviceDetailsStore: TrustedDeviceDetailsStore,
) : StatefulWorkflow<AuthenticatorInput, AuthenticatorState, AuthenticatorOutput, AuthenticatorRendering>(),
  Authenticator {
  /**
   * A restored snapshot wins over the props; toStartState is used only when the snapshot is null,
   * empty or fails to yield a state.
   */
  override fun initialState(
    props: AuthenticatorInput,
    snapshot: Snapshot?
  ): AuthenticatorState {
    // A zero-length snapshot counts as no snapshot, so the state is built from the props instead
    // of failing on an empty parcel.
    val restoredState = snapshot?.bytes()
      ?.takeIf { it.size > 0 }
      ?.let { bytes ->
        val parcel = Parcel.obtain()
        val byteArray = bytes.toByteArray()
        // The snapshot bytes are copied into a fresh Parcel, the reverse of the parcelable-based
        // toSnapshot used in snapshotState.
        parcel.unmarshall(byteArray, 0, byteArray.size)
        // unmarshall leaves the read position at the end of the data, so it must be rewound before
        // readParcelable or nothing would be read.
        parcel.setDataPosition(0)
        // The !! throws if the parcel held null, and the cast to AuthenticatorState? throws
        // ClassCastException for any other Parcelable; the parcel is recycled only after a
        // successful read.
        parcel.readParcelable<Parcelable>(Snapshot::class.java.classLoader)!!
          .also { parcel.recycle() }
      } as AuthenticatorState?
    return restoredState ?: props.toStartState()
  }


  /**
   * Props changes take one of two paths: an in-place landing-screen flag update, or a possible
   * jump to a resume state carried by the new props.
   */
  override fun onPropsChanged(
    old: AuthenticatorInput,
    new: AuthenticatorInput,
    state: AuthenticatorState
  ): AuthenticatorState {
    // Only the asLandingScreen flag of the top EmailPassword screen is rewritten here; the stack
    // depth and the pending operation are kept.
    return if (landingScreenChanged(old, new, state)) {
      state.replaceTop<EmailPassword> {
        // The cast to Start cannot fail here because landingScreenChanged already required the new
        // launch mode to be Start.
        it.copy(asLandingScreen = (new.launchMode as Start).asLandingScreen)
      }
    } else {
      // When the host passes new props with a Go behavior and a resume state, that state replaces
      // the current one wholesale; otherwise the state is untouched.
      maybeHasStateToResume(state, old, new) ?: state
    }
  }

  /**
   * Each pass rebuilds the renderings from scratch, keeps the country-guess worker and the
   * operation worker running, and wires screen events to handleEvent.
   */
  override fun render(
    renderProps: AuthenticatorInput,
    renderState: AuthenticatorState,
    context: RenderContext
  ): AuthenticatorRendering {
    // This populated copy, not renderState, is what the operation callbacks and the event handler
    // capture, so they see the top screen with units, merchants and isWorldEnabled filled in.
    val state = renderState.populateScreenPropertiesFromState()

    // Kick off the country guess when starting the workflow.
    context.runningWorker(countryGuesser.countryGuess.asWorker()) { result ->
      // The guessed country is applied to the current state through the country callback.
      modifyState("countryGuess") { onCountryGuessedCallback(result) }
    }

    // Run the listener for operations completing/starting
    val observable = getObservableForCall(state, renderProps)
    // The worker key is the operation type's string form, so a new operation restarts the worker
    // while an unchanged one keeps its call running; the Single already yields a WorkflowAction,
    // so the handler returns it as is.
    context.runningWorker(observable.asWorker(), state.operation.type.toString()) { it }

    // During a load, we don't allow screen actions to come in.
    val onEvent: (AuthenticatorEvent) -> Unit = if (renderState.isLoadInProgress()) {
      { }
    } else {
      { event: AuthenticatorEvent ->
        context.actionSink.send(state.handleEvent(renderProps, event))
      }
    }

    // Every screen in the stack is rendered, not only the top, and each one gets the same onEvent
    // sink.
    val screenRenderings = state.screens.map { toScreen(it, context, onEvent) }

    // The operation is passed along so the view layer can show its loading text or spinner.
    return AuthenticatorRendering(screenRenderings, state.operation)
  }

  /**
   * Stored in parcelable form, which initialState reads back with a Parcel.
   */
  override fun snapshotState(state: AuthenticatorState): Snapshot = state.toSnapshot()

  /**
   * Replaces the top screen, which has to be a [T], with the result of [transform].
   */
  private inline fun <reified T : AuthenticatorScreen> AuthenticatorState.replaceTop(
    transform: (T) -> AuthenticatorScreen
  ): AuthenticatorState {
    // Throws when called off the Android main thread, like the other stack helpers in this class.
    AndroidMainThreadEnforcer.checkMainThread()
    val top = screens.top as? T
      ?: throw IllegalStateException(
        "Expected to be on screen ${T::class.java.simpleName}, was ${screens.top?.javaClass?.simpleName}"
      )
    val newTop = transform(top)
    Timber.tag("RealAuthenticator").d("Authenticator updating screen: %s -> %s", top, newTop)
    // Pop then push keeps the stack depth the same; only the top entry changes.
    return copy(screens = screens.pop().plus(newTop))
  }

  /**
   * Returns true if landing screen has changed.
   */
  private fun landingScreenChanged(
    old: AuthenticatorInput,
    new: AuthenticatorInput,
    state: AuthenticatorState
  ): Boolean {
    val oldLaunchMode = old.launchMode
    val newLaunchMode = new.launchMode
    // Example: old Start(asLandingScreen=false), new Start(asLandingScreen=true) with
    // EmailPassword on top gives true; the same change with DeviceCode on top gives false and
    // falls through to the resume check.
    return oldLaunchMode is Start && newLaunchMode is Start &&
      oldLaunchMode.asLandingScreen != newLaunchMode.asLandingScreen &&
      state.screens.top is EmailPassword
  }

  /**
   * Returns a new [AuthenticatorState] if we should restart the authenticator workflow after props changed.
   * Returns null if no state changes are needed.
   */
  private fun maybeHasStateToResume(
    state: AuthenticatorState,
    old: AuthenticatorInput,
    new: AuthenticatorInput
  ): AuthenticatorState? {
    // Equal props never trigger a resume, so re-rendering with the same input leaves the state
    // alone.
    return if (old != new) {
      // A resume state equal to the current state is dropped, so the caller keeps its state
      // instead of a copy that changes nothing.
      new.maybeResumeState()?.takeIf { it != state }
    } else {
      null
    }
  }

  private fun AuthenticatorInput.toStartState(): AuthenticatorState {
    // A resume state from the props takes precedence over the launch mode, so a paused flow picks
    // up where it stopped rather than restarting.
    return maybeResumeState() ?: when (val launchMode = launchMode) {
      is ProvidedDeviceCodeAuthOnly -> providedDeviceCodeAuthStartState(launchMode.deviceCode.getSecretValue())
      is DeviceCodeEntry -> deviceCodeStartState()
      is Start -> defaultStartState(
        asLandingScreen = launchMode.asLandingScreen,
        supportsDeviceCodeLogin = supportsDeviceCodeLogin.enabled,
        showExpiredSession = launchMode.showExpiredSession,
        emailForPrefill = launchMode.emailForPrefill,
        passwordForPrefill = launchMode.passwordForPrefill
      )
    }
  }

  private fun AuthenticatorInput.maybeResumeState(): AuthenticatorState? {
    // PauseAndNotify never resumes, and Go resumes only when it carries a resumeState; in every
    // other case the launch mode decides the start state.
    return when (val behavior = intermediateMerchantAssociationBehavior) {
      is PauseAndNotify -> null
      is Go -> {
        behavior.resumeState
          ?.let { state ->
            if (behavior.direction == Direction.BACKWARD && state.operation.type is ResumeAutomaticUnitSelection) {
              // Going backward past an automatic unit selection: swap the operation so it isn't resumed again.
              val unitToken = (state.operation.type as ResumeAutomaticUnitSelection).unitToken
              // Example: BACKWARD with ResumeAutomaticUnitSelection("u1") becomes
              // GoBackPastAutomaticUnitSelection("u1"); getObservableForCall then emits
              // BeforeUnitSelection again with a resume state whose operation is
              // ResumeAutomaticUnitSelection("u1").
              state.copy(
                operation = Operation(
                  loadingTextId = null,
                  type = GoBackPastAutomaticUnitSelection(unitToken),
                  showSpinner = false
                )
              )
            } else {
              // Forward resumption, or any other operation, is returned as is, so its pending
              // operation starts on the next render.
              state
            }
          }
      }
    }
  }

  /**
   * Builds the email/password entry state, optionally with a session-expired warning on top, and
   * starts a login at once when both credentials were supplied.
   */
  private fun defaultStartState(
    asLandingScreen: Boolean,
    supportsDeviceCodeLogin: Boolean,
    showExpiredSession: Boolean,
    emailForPrefill: String? = null,
    passwordForPrefill: SecretString = SecretString.EMPTY,
  ): AuthenticatorState {
    val emailPasswordScreen = EmailPassword(asLandingScreen, supportsDeviceCodeLogin, emailForPrefill, password = passwordForPrefill)
    // With an expired session the stack is [EmailPassword, ShowWarning(SessionExpired)];
    // dismissing that warning goes through goBackToStart instead of a plain pop.
    val screens = when {
      showExpiredSession -> {
        AuthenticatorStack(
          mutableListOf<AuthenticatorScreen>().apply {
            add(emailPasswordScreen)
            add(ShowWarning(SessionExpired))
          }
        )
      }
      else -> AuthenticatorStack(listOf(emailPasswordScreen))
    }

    // resetSessionState also clears the persistent account cache, so any earlier session data is
    // dropped before the flow starts.
    val startState = START_STATE.copy(screens = screens).resetSessionState()

    return when {
      // The automatic login runs only when an email is given, the password is not empty and no
      // expired-session warning is shown; in the warning case the fields are still prefilled but
      // nothing is sent.
      !showExpiredSession && emailForPrefill != null && passwordForPrefill != SecretString.EMPTY -> {
        // loginWithEmail needs EmailPassword on top, which holds here because the warning branch
        // was excluded above.
        startState.loginWithEmail(emailForPrefill, passwordForPrefill.getSecretValue())
      }
      else -> startState
    }
  }

  private fun deviceCodeStartState(): AuthenticatorState {
    // Throws IllegalStateException when device-code login is disabled, so this launch mode cannot
    // build a screen the build does not support.
    check(supportsDeviceCodeLogin.enabled) { "Device code login not supported, but device code login start state requested." }

    // The resulting stack is [EmailPassword, DeviceCode], so going back from the device-code
    // screen shows the email/password screen.
    return defaultStartState(
      asLandingScreen = false,
      showExpiredSession = false,
      supportsDeviceCodeLogin = true
    ).switchLoginPromptToDeviceCode()
  }

  private fun providedDeviceCodeAuthStartState(deviceCode: String): AuthenticatorState {
    // Same guard as deviceCodeStartState, since this path sends the device code straight to the
    // login endpoint.
    check(supportsDeviceCodeLogin.enabled) { "Device code login not supported, but device code login start state requested." }
    val loginRequest = LoginRequest.Builder()
      .device_code(deviceCode)
      .build()

    // The only screen is ProvidedDeviceCodeAuth and the login operation is already pending, so the
    // first render starts the call without user input; a failure shows
    // ProvidedDeviceCodeAuthFailedText, whose dismissal is a no-op in handleEvent.
    return START_STATE
      .copy(screens = AuthenticatorStack(listOf(AuthenticatorScreen.ProvidedDeviceCodeAuth)))
      .resetSessionState()
      .pushLoading(Operation(R.string.sign_in_signing_in, LoginWithDeviceCode(loginRequest)))
  }

  /**
   * Writes the new password into every EmailPassword screen in the stack, not just the top one; it
   * checks neither the thread nor a pending load.
   */
  private fun AuthenticatorState.updatePassword(newPassword: SecretString): AuthenticatorState {
    return copy(
      screens = AuthenticatorStack(
        screens = screens.map {
          when (it) {
            is EmailPassword -> it.copy(password = newPassword)
            else -> it
          }
        },
      ),
    )
  }

  /**
   * Most branches compute the next state right here, from the state captured by render, and wrap
   * it in enterState; when applied, that action replaces whatever state is current with the
   * precomputed one.
   */
  internal fun AuthenticatorState.handleEvent(
    input: AuthenticatorInput,
    event: AuthenticatorEvent
  ): WorkflowAction<AuthenticatorInput, AuthenticatorState, AuthenticatorOutput> {
    return when (event) {
      is AuthenticatorEvent.LoginWithEmail ->
        enterState("loginWithEmail", loginWithEmail(event.email, event.password.getSecretValue()))

      is AuthenticatorEvent.PasswordTextChanged ->
        enterState("updatePassword", updatePassword(event.password))

      is AuthenticatorEvent.LoginWithDeviceCode ->
        enterState("loginWithDeviceCode", loginWithDeviceCode(event.deviceCode))

      // Emits the final CreateAccount output without touching the state.
      AuthenticatorEvent.CreateAccount -> action {
        setOutput(AuthenticatorOutput.FinalResult.CreateAccount)
      }

      is AuthenticatorEvent.PromptToResetPassword ->
        enterState("promptToResetPassword", promptToResetPassword(event.emailForPrefill))

      // Resets the session and pushes DeviceCode on top of the current stack.
      AuthenticatorEvent.SwitchLoginPromptToDeviceCode ->
        enterState("switchLoginPromptToDeviceCode", switchLoginPromptToDeviceCode())

      // Starts an enrollment call right away; its response is handled by enrollTwoFactorCallback.
      AuthenticatorEvent.EnrollInGoogleAuth ->
        enterState("enrollInGoogleAuth", enrollInGoogleAuth())

      is AuthenticatorEvent.EnrollInSms ->
        enterState("enrollInSms", enrollInSms(event.phoneNumber))

      // Only pushes the SMS enrollment screen; the phone number arrives later with EnrollInSms.
      AuthenticatorEvent.PromptToEnrollSms ->
        enterState("promptToEnrollSms", promptToEnrollSms())

      is AuthenticatorEvent.PromptToVerifyGoogleAuthCode -> enterState(
        "promptToVerifyGoogleAuthCode",
        promptToVerifyGoogleAuthCode(event.allTwoFactorDetails, event.twoFactorDetails, event.login)
      )

      // Throws from the MANUAL branch of resendSmsCode if a manual resend is already pending.
      AuthenticatorEvent.ResendSmsCode ->
        enterState("resendSmsCode", resendSmsCode())

      is AuthenticatorEvent.SwitchVerificationToOtherMethod ->
        enterState("switchVerificationPromptToSms", switchVerificationToUseAnotherMethod(input))

      is AuthenticatorEvent.VerifyGoogleAuthCode ->
        enterState("verifyGoogleAuthCode", verifyGoogleAuthCode(event.code, event.rememberDevice))

      is AuthenticatorEvent.VerifySmsCode ->
        enterState("verifySmsCode", verifySmsCode(event.code, event.rememberDevice))

      is AuthenticatorEvent.SelectMerchant -> selectMerchant(event.merchantToken)

      is AuthenticatorEvent.SelectUnit ->
        enterState("selectUnit", selectUnit(event.unitToken))

      // Pushes the code screen above the QR screen, so going back returns to the QR code.
      AuthenticatorEvent.ShowGoogleAuthCodeInsteadOfQr ->
        enterState("showGoogleAuthCodeInsteadOfQr", showGoogleAuthCodeInsteadOfQr())

      is AuthenticatorEvent.PromptToVerifySmsCode -> enterState(
        "promptToVerifySmsCode",
        promptToVerifySmsCode(event.allTwoFactorDetails, event.twoFactorDetails, event.login)
      )

      is AuthenticatorEvent.GoBackFrom<*> -> {
        // goBackFrom returns the next state and, when leaving the last screen or a paused unit
        // picker, an output to emit along with it.
        val (nextState, output) = goBackFrom(input, event.screen)
        enterState("goBackFrom", nextState, output)
      }

      is AuthenticatorEvent.WarningDialogDismissed -> when (event.warning) {
        is ProvidedDeviceCodeAuthFailedText -> action { }

        is SessionExpired -> goBackToStart(this)

        else -> {
          // ShowWarning::class.java is only logged by goBackFrom, which pops whatever screen is on
          // top.
          val (nextState, output) = goBackFrom(input, ShowWarning::class.java)
          enterState("goBackFrom", nextState, output)
        }
      }
    }
  }

  /**
   * Picks the email to prefill, resets the session, and puts ForgotPassword on top, replacing a
   * login alert or stacking above the email screen.
   */
  internal fun AuthenticatorState.promptToResetPassword(
    emailForPrefill: String?
  ): AuthenticatorState {
    // A non-blank argument wins; otherwise the screens are scanned from the top down, and
    // mapNotNull skips EmailPassword screens without an email, so the topmost email that is set is
    // used.
    val emailToPropagateAcross = Strings.nullIfBlank(emailForPrefill)
      ?: screens.screens.reversed().mapNotNull {
        when (it) {
          is EmailPassword -> it.emailForPrefill
          else -> null
        }
      }.firstOrNull()

    // Clears the token, units and operation, so the operation is NONE and replaceScreen's load
    // check below cannot fail.
    val modState = resetSessionState()

    val forgotPassword = ForgotPassword(emailToPropagateAcross)
    // A ShowLoginAlert on top is swapped for ForgotPassword, so dismissing ForgotPassword does not
    // bring the alert back.
    return when (modState.screens.top) {
      is ShowLoginAlert -> modState.replaceScreen(ShowLoginAlert::class, forgotPassword)
      is EmailPassword -> {
        // Carry the email over to the EmailPassword screen before leaving it for the ForgotPassword screen.
        modState.replaceTop<EmailPassword> { emailPassword ->
          emailPassword.copy(emailForPrefill = emailToPropagateAcross)
        }.pushScreen(forgotPassword)
      }
      else -> modState.pushScreen(forgotPassword)
    }
  }

  /**
   * Turns the pending operation into a Single of the action to run when it completes; endpoint and
   * captcha results are observed on the main scheduler because every callback confines itself to
   * that thread.
   */
  private fun getObservableForCall(
    state: AuthenticatorState,
    input: AuthenticatorInput
  ): Single<out WorkflowAction<AuthenticatorInput, AuthenticatorState, AuthenticatorOutput>> =
    when (val type = state.operation.type) {
      // Never emits, so the worker just idles until the operation changes.
      OperationType.None -> Single.never()
      // Also never emits; the reset itself is handled by the ForgotPassword child workflow
      // rendered in toScreen.
      ResetPassword -> Single.never()
      is VerifyLoginByCaptcha -> captchaVerifier.verifyCaptcha(type.apiKey.orEmpty())
        .observeOn(mainScheduler)
        .map { result ->
          state.verifyLoginByCaptchaCallback(type.requestTemplate, result)
        }
      is LoginWithEmail -> authenticationServiceEndpoint.login(type.request)
        .observeOn(mainScheduler)
        .map(state.emailLoginCallback(type.request, input))
      is LoginWithDeviceCode -> authenticationServiceEndpoint.login(type.request)
        .observeOn(mainScheduler)
        .map { result -> state.deviceCodeLoginCallback(type.request, result) }
      is SelectUnit -> authenticationServiceEndpoint.selectUnit(
        state.temporarySessionToken,
        type.request
      )
        .observeOn(mainScheduler)
        .map { result -> state.selectUnitCallback(type.request, result) }
      is ResumeAutomaticUnitSelection -> Single.just(
        action {
          // Emits at once: the automatic unit selection resumed from a paused state finishes with
          // the stored temporary token and the saved unit.
          logger.log(Authenticated)
          setOutput(
            SessionTokenFetched(
              token = state.temporarySessionToken,
              authenticationMethod = EMAIL_PASSWORD,
              unitToken = type.unitToken
            )
          )
        }
      )
      is GoBackPastAutomaticUnitSelection -> Single.just(
        action {
          // Emits at once, reporting the temporary session again with a resume state that restores
          // the automatic unit selection.
          setOutput(
            BeforeUnitSelection(
              sessionToken = state.temporarySessionToken,
              resumeState = state.copy(
                operation = Operation(
                  loadingTextId = null,
                  type = ResumeAutomaticUnitSelection(type.unitToken),
                  showSpinner = false
                )
              )
            )
          )
        }
      )
      is VerifyTwoFactorByEnroll -> authenticationServiceEndpoint.enrollTwoFactor(
        state.temporarySessionToken,
        type.request
      )
        .observeOn(mainScheduler)
        .map { result ->
          state.verifyTwoFactorCodeCallback(input, result) { response ->
            TokenAndDeviceDetails(response.session_token, response.trusted_device_details)
          }
        }
      is VerifyTwoFactorByUpgradeSession -> authenticationServiceEndpoint.upgradeSession(
        state.temporarySessionToken,
        type.request
      )
        .observeOn(mainScheduler)
        .map { result ->
          state.verifyTwoFactorCodeCallback(input, result) { response ->
            TokenAndDeviceDetails(response.session_token, response.trusted_device_details)
          }
        }
      is EnrollTwoFactor -> authenticationServiceEndpoint.enrollTwoFactor(
        state.temporarySessionToken,
        type.request
      )
        .observeOn(mainScheduler)
        .map { result ->
          enterState("enrollTwoFactorCallback", state.enrollTwoFactorCallback(result))
        }

      is SendVerificationCode -> authenticationServiceEndpoint.sendVerificationCode(
        type.sessionToken,
        type.twoFactorDetails,
        type.throttle
      )
        .observeOn(mainScheduler)
        .map { result ->
          enterState(
            "sendVerificationCodeTwoFactorCallback", state.sendVerificationCodeTwoFactorCallback(result)
          )
        }
    }

  /**
   * pushScreen also clears the operation, so the device-code screen starts idle.
   */
  private fun AuthenticatorState.switchLoginPromptToDeviceCode(): AuthenticatorState =
    resetSessionState()
      .pushScreen(DeviceCode())

  /**
   * Lets enroll and upgrade-session responses, which are different types, share
   * verifyTwoFactorCodeCallback.
   */
  data class TokenAndDeviceDetails(val token: String?, val deviceDetails: TrustedDeviceDetails?)

  /**
   * Sends the credentials together with the stored trusted-device details; the response is handled
   * by the function emailLoginCallback returns.
   */
  internal fun AuthenticatorState.loginWithEmail(
    email: String,
    password: String
  ): AuthenticatorState {
    // Throws unless called on the thread the enforcer is bound to, the main thread here.
    threadEnforcer.confine()
    // Throws IllegalStateException when another operation is pending, so two logins cannot
    // overlap.
    checkNoLoadInProgress()

    // Storing the typed email on the screen keeps it prefilled if the user comes back to this
    // screen after an error.
    val modState = replaceTop<EmailPassword> { emailPasswordScreen ->
      emailPasswordScreen.copy(emailForPrefill = email)
    }

    val requestBuilder = LoginRequest.Builder()
      .email(email)
      .password(password)

    // Remove old devices first.
    val trustedDeviceDetails = trustedDeviceDetailsStore.removeExpiredDeviceDetails()
    // The map values are copied into a list for the request's repeated field.
    requestBuilder.trusted_device_details(ArrayList(trustedDeviceDetails.values))

    // Only the operation changes; render then starts the login worker keyed by this operation
    // type.
    return modState.pushLoading(
      Operation(R.string.sign_in_signing_in, LoginWithEmail(requestBuilder.build()))
    )
  }

  /**
   * Keeps a builder copy of the request so the captcha token can be added once verification
   * succeeds.
   */
  private fun AuthenticatorState.verifyLoginByCaptcha(
    request: LoginRequest,
    apiKey: String
  ): AuthenticatorState {
    threadEnforcer.confine()
    // No spinner is shown, and isLoadInProgress ignores this operation type, so screen events
    // still arrive while the captcha check runs.
    return pushLoading(
      Operation(
        R.string.sign_in_signing_in, VerifyLoginByCaptcha(request.newBuilder(), apiKey), showSpinner = false
      )
    )
  }

  private fun AuthenticatorState.loginWithCaptcha(
    requestTemplate: LoginRequest.Builder,
    captcha: CaptchaResult.Success
  ): AuthenticatorState {
    // The captcha token is attached to the saved request before it is rebuilt.
    val request = requestTemplate.captcha_response(captcha.token).build()
    // A request with a device code is retried as a device-code login and any other as an email
    // login, so one captcha path serves both.
    return pushLoading(
      Operation(
        R.string.sign_in_signing_in,
        if (request.device_code != null) LoginWithDeviceCode(request) else LoginWithEmail(request)
      )
    )
  }

  // Switches from the current verification screen to another two-factor method.
  private fun AuthenticatorState.switchVerificationToUseAnotherMethod(props: AuthenticatorInput): AuthenticatorState {
    // Throws off the enforced thread or while a load is pending.
    threadEnforcer.confine()
    checkNoLoadInProgress()

    // Only the two verification screens carry the full list of methods and the one currently in
    // use; any other top screen throws.
    val (allTwoFactorDetails, currentTwoFactorDetails) = when (val top = screens.top) {
      is VerifyCodeGoogleAuth -> top.allTwoFactorDetails to top.googleAuthTwoFactorDetails
      is VerifyCodeSms -> top.allTwoFactorDetails to top.smsTwoFactorDetails
      else -> error("Expected to be in VerifyCodeGoogleAuth or VerifyCodeSms state, but is $this")
    }

    // With the flag off, only SMS methods remain, so Google Auth cannot be chosen from here.
    val filteredAllTwoFactorDetails = if (props.allowSwitchingToGoogleAuthFromTwoFactorVerificationMethodPicker) {
      allTwoFactorDetails
    } else {
      allTwoFactorDetails.filter { it.sms != null }
    }

    // Example: [GA, SMS1] with GA current gives SMS1; [GA, SMS1, SMS2] gives two other methods, so
    // singleOrNull returns null and the picker is shown; SMS1 as the only SMS method with the flag
    // off leaves no other method, and promptToPickTwoFactorMethod throws for fewer than two.
    val nextTwoFactorDetails = filteredAllTwoFactorDetails.singleOrNull { it != currentTwoFactorDetails }

    return when {
      // Unless exactly one other method is left, let the user pick from the options.
      nextTwoFactorDetails == null -> promptToPickTwoFactorMethod(filteredAllTwoFactorDetails)
      // Moving to SMS here also triggers the automatic code send, because the endpoint is LOGIN.
      nextTwoFactorDetails.sms != null -> promptToVerifySmsCode(filteredAllTwoFactorDetails, nextTwoFactorDetails, LOGIN)
      nextTwoFactorDetails.googleauth != null -> promptToVerifyGoogleAuthCode(filteredAllTwoFactorDetails, nextTwoFactorDetails, LOGIN)
      else -> error("Expected SMS or Google Auth method to be present")
    }
  }

  /**
   * On success, the enrolled method decides the next screen: a QR code for Google Auth, or code
   * entry for SMS.
   */
  private fun AuthenticatorState.enrollTwoFactorCallback(
    callResult: AuthenticationCallResult<EnrollTwoFactorResponse>
  ): AuthenticatorState {
    threadEnforcer.confine()
    return when (callResult) {
      is Success -> {
        val response = callResult.response
        when {
          // Google Auth is checked first, so a response carrying both kinds of details goes to the
          // QR screen.
          response.two_factor_details.googleauth != null -> pushScreen(
            EnrollGoogleAuthQr(response.two_factor_details)
          )
          // With ENROLL as the endpoint, promptToVerifySmsCode starts no send operation, and the
          // list of methods holds only the one being enrolled.
          response.two_factor_details.sms != null -> promptToVerifySmsCode(
            listOf(response.two_factor_details),
            response.two_factor_details,
            ENROLL
          )
          else -> throw IllegalArgumentException("Expected either googleauth or sms to be non-null.")
        }
      }
      is Failure -> showFailure(callResult)
    }
  }

  /**
   * Chooses the first 2FA step from the methods the login response reports and the enrollment
   * flags that apply when none is set up.
   */
  internal fun AuthenticatorState.startTwoFactorFlow(
    twoFactorDetails: List<TwoFactorDetails>,
    enrollWithGoogleAuth: Boolean,
    enrollWithSms: Boolean
  ): AuthenticatorState = when {
    // If no 2FA is enabled, prompt the user to enroll in any eligible method.
    twoFactorDetails.isEmpty() -> startTwoFactorEnrollment(enrollWithGoogleAuth, enrollWithSms)

    // Prefer Google Auth when it is available.
    twoFactorDetails.any { it.googleauth != null } -> {
      // When several Google Auth entries exist, the first one is used.
      val selectedGoogleAuthDetails = twoFactorDetails.first { it.googleauth != null }
      promptToVerifyGoogleAuthCode(twoFactorDetails, selectedGoogleAuthDetails, LOGIN)
    }

    // If a single method is available, use it.
    twoFactorDetails.size == 1 -> {
      // A single entry that is not Google Auth is treated as SMS.
      promptToVerifySmsCode(twoFactorDetails, twoFactorDetails[0], LOGIN)
    }

    // Otherwise let the user pick from the available methods.
    else -> promptToPickTwoFactorMethod(twoFactorDetails)
  }

  /**
   * Pushes the SMS code screen; for LOGIN it also asks the server to send a code at once, marking
   * the request AUTO.
   */
  private fun AuthenticatorState.promptToVerifySmsCode(
    allTwoFactorDetails: List<TwoFactorDetails>,
    twoFactorDetails: TwoFactorDetails,
    twoFactorVerificationEndpoint: TwoFactorVerificationEndpoint
  ): AuthenticatorState {
    // Stays NONE for ENROLL, so the resend link logic knows no code request is in flight.
    var requestedVerificationCodeStatus = NONE
    val operation = when (twoFactorVerificationEndpoint) {
      LOGIN -> {
        requestedVerificationCodeStatus = AUTO
        Operation(
          loadingTextId = null,
          type = SendVerificationCode(
            sessionToken = temporarySessionToken,
            twoFactorDetails = twoFactorDetails,
            throttle = false
          ),
          showSpinner = false
        )
      }
      else -> Operation.NONE
    }

    // The screen is pushed before the operation is set, because pushScreen clears the operation;
    // in the reverse order the send would be lost.
    return pushScreen(
      VerifyCodeSms(
        allTwoFactorDetails,
        twoFactorDetails,
        twoFactorVerificationEndpoint,
        true,
        requestedVerificationCodeStatus = requestedVerificationCodeStatus
      )
    )
      .pushLoading(operation)
  }

  /**
   * Requests a new code only when none is in flight; the operation variable is filled in inside
   * the lambda and stays NONE unless the status was NONE.
   */
  private fun AuthenticatorState.resendSmsCode(): AuthenticatorState {
    var operation = Operation.NONE
    return replaceTop<VerifyCodeSms> {
      val requestedVerificationCodeStatus = when (it.requestedVerificationCodeStatus) {
        NONE -> {
          // Resends are throttled, unlike the first automatic send made with throttle = false.
          operation = Operation(
            loadingTextId = null,
            type = SendVerificationCode(
              sessionToken = temporarySessionToken,
              twoFactorDetails = it.smsTwoFactorDetails,
              throttle = true
            ),
            showSpinner = false
          )
          // MANUAL marks this request as user-initiated, so its success increments the toast
          // counter in sendVerificationCodeTwoFactorCallback.
          MANUAL
        }
        // An AUTO request becomes MANUAL with no new request made.
        AUTO -> MANUAL
        MANUAL -> error("Resending a verification code should be disabled while a manual request is in flight.")
      }
      // The link stays disabled until sendVerificationCodeTwoFactorCallback re-enables it on
      // success.
      it.copy(resendCodeLinkEnabled = false, requestedVerificationCodeStatus = requestedVerificationCodeStatus)
    }
      .pushLoading(operation)
  }

  /**
   * Shared completion for both 2FA verification calls; parseTokenAndDeviceDetails pulls the new
   * token and trusted-device details out of either response type.
   */
  internal fun <T> AuthenticatorState.verifyTwoFactorCodeCallback(
    input: AuthenticatorInput,
    response: AuthenticationCallResult<out T>,
    parseTokenAndDeviceDetails: (T) -> TokenAndDeviceDetails
  ): WorkflowAction<AuthenticatorInput, AuthenticatorState, AuthenticatorOutput> {
    threadEnforcer.confine()
    return when (response) {
      is Success -> {
        val (token, deviceDetails) = parseTokenAndDeviceDetails(response.response)
        // Fails with IllegalArgumentException when Strings.isBlank reports the token blank, so the
        // flow cannot continue without a session.
        require(!Strings.isBlank(token)) { "Missing session token or server error." }
        // Only the token is replaced; the units stored from the login response are kept for the
        // unit selection below.
        val state = withTemporarySessionData(token)
        if (deviceDetails != null) {
          // Stored device details are sent with later email logins by loginWithEmail.
          trustedDeviceDetailsStore.update(deviceDetails)
        }
        // Uses the units kept from the original login response, not anything in the verification
        // response.
        state.startEmployeeLoginFlow(input, state.unitsAndMerchants.units)
      }
      is Failure -> enterState("show verify 2fa failure", showFailure(response))
    }
  }

  /**
   * Clearing the persistent account cache is a side effect that happens even though the state
   * itself is returned as a copy.
   */
  private fun AuthenticatorState.resetSessionState(): AuthenticatorState {
    persistentAccountCache.clearCache()
    return copy(
      temporarySessionToken = SecretString.EMPTY,
      unitsAndMerchants = UnitsAndMerchants.EMPTY,
      operation = Operation.NONE,
    )
  }

  /**
   * Returns the mapping function that getObservableForCall passes to map; the thread check runs
   * when the function is built during render, not when the response arrives.
   */
  internal fun AuthenticatorState.emailLoginCallback(
    request: LoginRequest,
    input: AuthenticatorInput
  ): (AuthenticationCallResult<LoginResponse>) -> WorkflowAction<AuthenticatorInput, AuthenticatorState, AuthenticatorOutput> {
    threadEnforcer.confine()
    return { response ->
      when (response) {
        is Success -> {
          // A missing flag falls back to the proto default.
          val captchaRequired = response.response.captcha_required ?: LoginResponse.DEFAULT_CAPTCHA_REQUIRED
          if (captchaRequired) {
            handleCaptchaRequired(request, response)
          } else {
            // The token and units are stored before branching, so both the 2FA path and the unit
            // selection read them from the state.
            val state = withTemporarySessionData(
                response.response.session_token, UnitsAndMerchants(response.response.unit)
            )
            // A missing requires_two_factor flag falls back to the proto default.
            if (response.response.requires_two_factor ?: LoginResponse.DEFAULT_REQUIRES_TWO_FACTOR) {
              enterState("startTwoFactorFlow", state.startTwoFactorFlow(
                  response.response.two_factor_details,
                  response.response.can_use_google_authenticator,
                  response.response.can_use_sms
              ))
            } else {
              // Without 2FA the login goes straight to unit or merchant selection with the units
              // in this response.
              state.startEmployeeLoginFlow(input, response.response.unit)
            }
          }
        }
        is Failure -> enterState("show emailLogin failure", showFailure(response))
      }
    }
  }

  /**
   * Decides between starting a captcha and giving up, depending on whether the request already
   * carried a captcha answer.
   */
  internal fun AuthenticatorState.handleCaptchaRequired(
    request: LoginRequest,
    callResult: Success<LoginResponse>
  ): WorkflowAction<AuthenticatorInput, AuthenticatorState, AuthenticatorOutput> {
    val captchaRequired = callResult.response.captcha_required ?: LoginResponse.DEFAULT_CAPTCHA_REQUIRED
    // Throws IllegalArgumentException when the server did not ask for a captcha; callers check the
    // flag first.
    require(captchaRequired)

    val captchaResponse = request.captcha_response
    // Without a captcha answer yet, verification starts; if one was already sent and the server
    // still asks, a warning is shown so the flow does not loop.
    return if (captchaResponse.isNullOrEmpty()) {
      enterState(
        name = "verifyLoginByCaptcha",
        state = this.verifyLoginByCaptcha(
          request,
          callResult.response.captcha_api_key
        )
      )
    } else {
      enterState("show captcha failure", pushScreen(ShowWarning(CaptchaServerErrorText)))
    }
  }

  /**
   * On captcha success the login is retried with the token; network and server errors push
   * different warnings.
   */
  internal fun AuthenticatorState.verifyLoginByCaptchaCallback(
    requestTemplate: LoginRequest.Builder,
    result: CaptchaResult
  ): WorkflowAction<AuthenticatorInput, AuthenticatorState, AuthenticatorOutput> {
    threadEnforcer.confine()

    return when (result) {
      is CaptchaResult.Success -> enterState("login", loginWithCaptcha(requestTemplate, result))
      is CaptchaResult.NetworkError -> enterState(
        "show emailLoginCaptcha failure",
        pushScreen(ShowWarning(NetworkErrorText))
      )
      is CaptchaResult.Error -> enterState(
        "show emailLoginCaptcha failure",
        pushScreen(ShowWarning(CaptchaServerErrorText))
      )
    }
  }

  /**
   * Handles the ForgotPassword child's dismissal; unlike enterState, the block runs on the state
   * that is current when the action is applied.
   */
  private fun goBackFromForgotPassword(
    email: String?
  ): WorkflowAction<AuthenticatorInput, AuthenticatorState, AuthenticatorOutput> {
    return modifyState("resetPassword: success") {
      val previousScreens = screens.pop()
      val top = previousScreens.top
      copy(
        screens = if (email != null && top is EmailPassword) {
          previousScreens.pop().plus(top.copy(emailForPrefill = email))
        } else {
          previousScreens
        }
      )
    }
  }

  /**
   * Ends the flow directly on success: device-code logins skip 2FA and unit selection here.
   */
  internal fun AuthenticatorState.deviceCodeLoginCallback(
    request: LoginRequest,
    response: AuthenticationCallResult<LoginResponse>
  ): WorkflowAction<AuthenticatorInput, AuthenticatorState, AuthenticatorOutput> {
    threadEnforcer.confine()
    return when (response) {
      is Success -> {
        val captchaRequired = response.response.captcha_required
          ?: LoginResponse.DEFAULT_CAPTCHA_REQUIRED
        if (captchaRequired) {
          handleCaptchaRequired(request, response)
        } else {
          logger.log(Authenticated)
          // The raw token string is wrapped in SecretString for the output.
          val sessionToken = response.response.session_token.let(::SecretString)
          // Example for unitToken: a response with one unit "u1" gives "u1", while zero or two
          // units give null.
          modifyState(
            { "deviceCodeLoginCallback" },
            SessionTokenFetched(
              token = sessionToken,
              authenticationMethod = DEVICE_CODE,
              unitToken = response.response.unit.singleOrNull()?.unit_token,
            )
          ) { this@deviceCodeLoginCallback.withTemporarySessionData(response.response.session_token) }
        }
      }
      is Failure -> {
        // A provided-code launch gets its own warning, whose dismissal handleEvent ignores;
        // typed-code logins go through the normal failure screens.
        if (screens.top is ProvidedDeviceCodeAuth) {
          enterState(
            "show deviceCodeAuth failure",
            pushScreen(ShowWarning(ProvidedDeviceCodeAuthFailedText))
          )
        } else {
          enterState("show deviceCodeLogin failure", showFailure(response))
        }
      }
    }
  }

  /**
   * On success the flow ends with the new token; the unit token comes from the request sent, not
   * from the response.
   */
  internal fun AuthenticatorState.selectUnitCallback(
    request: SelectUnitRequest,
    response: AuthenticationCallResult<SelectUnitResponse>
  ): WorkflowAction<AuthenticatorInput, AuthenticatorState, AuthenticatorOutput> {
    threadEnforcer.confine()
    return when (response) {
      is Success -> {
        // Logged before the output is emitted.
        logger.log(Authenticated)
        val sessionToken = response.response.session_token.let(::SecretString)
        modifyState(
          { "selectUnitCallback" },
          SessionTokenFetched(
            token = sessionToken,
            authenticationMethod = EMAIL_PASSWORD,
            unitToken = request.unit_token
          )
        ) { this@selectUnitCallback.withTemporarySessionData(response.response.session_token) }
      }
      is Failure -> {
        enterState("show selectUnit failure", showFailure(response))
      }
    }
  }

  /**
   * On success the SMS screen is reset to allow another resend and the send operation is cleared;
   * on failure an alert or warning is pushed, and pushScreen clears the operation.
   */
  internal fun AuthenticatorState.sendVerificationCodeTwoFactorCallback(
    response: AuthenticationCallResult<SendVerificationCodeTwoFactorResponse?>
  ): AuthenticatorState {
    threadEnforcer.confine()
    return when (response) {
      is Success -> replaceTop<VerifyCodeSms> {
        it.copy(resendCodeLinkEnabled = true)
          .run {
            // Inside run this reads the copied screen's status, so only a MANUAL request
            // increments the counter; the counter changes on each success, so every toast shows.
            if (requestedVerificationCodeStatus == MANUAL) {
              copy(showResendSuccessToastCounter = showResendSuccessToastCounter + 1)
            } else {
              this
            }
          }
          .copy(requestedVerificationCodeStatus = NONE)
      }.copy(operation = Operation.NONE)
      is Failure -> showFailure(response)
    }
  }

  /** Starts the employee login flow for the given units. */
  internal fun AuthenticatorState.startEmployeeLoginFlow(
    input: AuthenticatorInput,
    unitList: List<com.squareup.protos.register.api.Unit>,
    loadingMsg: Int = -1
  ): WorkflowAction<AuthenticatorInput, AuthenticatorState, AuthenticatorOutput> =
    when {
      // If only one unit, go to it
      unitList.size == 1 -> singleUnitEmployeeLoginFlow(input, unitList, loadingMsg)
      // When allSameMerchant accepts the list, the unit picker for that merchant is shown.
      allSameMerchant(unitList) -> multiUnitSingleMerchantEmployeeLoginFlow(input, unitList)

      // If there are multiple merchants, present the merchant selection screen
      else -> enterState("startEmpLoginFlow", pushScreen(PickMerchant()))
    }

  /**
   * With Go the session ends at once with the only unit; with PauseAndNotify the host is told
   * first and given a state to resume from.
   */
  private fun AuthenticatorState.singleUnitEmployeeLoginFlow(
    props: AuthenticatorInput,
    unitList: List<com.squareup.protos.register.api.Unit>,
    loadingMsg: Int
  ): WorkflowAction<AuthenticatorInput, AuthenticatorState, AuthenticatorOutput> {
    // Throws when the list does not hold exactly one unit or that unit has no token.
    val singleUnit = unitList.singleOrNull()?.unit_token
      ?: throw IllegalArgumentException("There should only be a single unit available to select. ")

    return when (props.intermediateMerchantAssociationBehavior) {
      is Go -> {
        // -1 means no loading text; any other value shows that text with a None operation, which
        // maps to a Single that never emits.
        val pushLoadingIfNeeded = when (loadingMsg) {
          -1 -> this
          else -> pushLoading(Operation(loadingMsg, OperationType.None))
        }
        // Logged only in the Go branch; a paused flow logs when ResumeAutomaticUnitSelection later
        // completes.
        logger.log(Authenticated)
        enterState(
          "startEmpLoginFlow singleunit",
          pushLoadingIfNeeded,
          SessionTokenFetched(
            token = temporarySessionToken,
            authenticationMethod = EMAIL_PASSWORD,
            unitToken = singleUnit,
          )
        )
      }
      is PauseAndNotify -> {
        // The current operation type is kept, without loading text or spinner.
        enterState(
          "pauseAutomaticUnitSelection singleunit",
          copy(operation = Operation(loadingTextId = null, type = operation.type, showSpinner = false)),
          BeforeUnitSelection(
            sessionToken = temporarySessionToken,
            // Set the given resumeState to substitute the operation with a ResumeAutomaticUnitSelection operation,
            // which will resume the automatic unit selection when the operation is handled in the next render pass.
            resumeState = copy(
              operation = Operation(
                loadingTextId = null,
                type = ResumeAutomaticUnitSelection(singleUnit),
                showSpinner = false
              )
            )
          )
        )
      }
    }
  }

  // Several units of a single merchant: show the unit selection screen.
  private fun AuthenticatorState.multiUnitSingleMerchantEmployeeLoginFlow(
    props: AuthenticatorInput,
    unitList: List<com.squareup.protos.register.api.Unit>
  ): WorkflowAction<AuthenticatorInput, AuthenticatorState, AuthenticatorOutput> {
    // Throws IllegalStateException unless the list has one unit or allSameMerchant accepts it.
    check(unitList.size == 1 || allSameMerchant(unitList)) {
      "There should be more than one unit to select, and all units should belong to the same merchant."
    }
    // Every unit shares one merchant here, so the first unit's merchant token stands for all of
    // them.
    val unit = unitList[0]
    return when (props.intermediateMerchantAssociationBehavior) {
      is Go -> enterState("startEmpLoginFlow singlemerchant", pushScreen(PickUnit(unit.merchant_token)))
      is PauseAndNotify -> {
        // With PauseAndNotify, the state with PickUnit pushed becomes the resume state, while the
        // state kept now does not have PickUnit.
        val state = pushScreen(PickUnit(unit.merchant_token))
        enterState(
          "startEmpLoginFlow singlemerchant",
          // Keep the operation, but without loading text or spinner.
          copy(operation = state.operation.copy(loadingTextId = null, showSpinner = false)),
          BeforeUnitSelection(
            sessionToken = temporarySessionToken,
            resumeState = state
          )
        )
      }
    }
  }

  /** Goes back (pops) to the start screen. */
  private fun goBackToStart(state: AuthenticatorState): WorkflowAction<AuthenticatorInput, AuthenticatorState, AuthenticatorOutput> {
    // Truncates the stack to its bottom screen, EmailPassword in the start states built above.
    threadEnforcer.confine()
    Timber.tag("RealAuthenticator").d("Authenticator popping back to start")
    // Throws when an operation is pending, as loading blocks navigation.
    state.checkNoLoadInProgress()

    state.resetSessionState()
    // take(1) keeps only the first screen of the list, whatever sits above it.
    return enterState(
      "goBackToStart",
      state.copy(
        screens = AuthenticatorStack(
          screens = state.screens.screens.take(1)
        )
      )
    )
  }

  /**
   * Maps one stack entry to its rendering; every screen except ForgotPassword and
   * ProvidedDeviceCodeAuth gets the shared onEvent sink.
   */
  private fun toScreen(
    screen: AuthenticatorScreen,
    context: RenderContext,
    onEvent: (AuthenticatorEvent) -> Unit
  ): AuthenticatorScreenRendering {
    // ForgotPassword is rendered by a child workflow whose Dismiss output pops back through
    // goBackFromForgotPassword; ProvidedDeviceCodeAuth has no data or event sink.
    return when (screen) {
      is EmailPassword -> EmailPasswordRendering(data = screen, onEvent = onEvent)
      is ForgotPassword -> context.renderChild(
        forgotPasswordWorkflow,
        props = screen,
        handler = { output ->
          when (output) {
            is ForgotPasswordWorkflow.Output.Dismiss -> goBackFromForgotPassword(output.email)
          }
        }
      )
      is DeviceCode -> DeviceCodeRendering(data = screen, onEvent = onEvent)
      is ProvidedDeviceCodeAuth -> ProvidedDeviceCodeAuthRendering
      is PickUnit -> PickUnitRendering(data = screen, onEvent = onEvent)
      is PickMerchant -> PickMerchantRendering(data = screen, onEvent = onEvent)
      is ShowWarning -> ShowWarningRendering(data = screen, onEvent = onEvent)
      is ShowLoginAlert -> ShowLoginAlertRendering(data = screen, onEvent = onEvent)
      is PickTwoFactorMethod -> PickTwoFactorMethodRendering(data = screen, onEvent = onEvent)
      is PickTwoFactorVerificationMethod -> PickTwoFactorVerificationMethodRendering(
        screen,
        onEvent
      )
      is EnrollSms -> EnrollSmsRendering(data = screen, onEvent = onEvent)
      is EnrollGoogleAuthQr -> EnrollGoogleAuthQrRendering(data = screen, onEvent = onEvent)
      is EnrollGoogleAuthCode -> EnrollGoogleAuthCodeRendering(data = screen, onEvent = onEvent)
      is VerifyCodeSms -> VerifyCodeSmsRendering(data = screen, onEvent = onEvent)
      is VerifyCodeGoogleAuth -> VerifyCodeGoogleAuthRendering(data = screen, onEvent = onEvent)
    }
  }
}

/**
 * Base for every start state: a single default EmailPassword screen, which callers replace or
 * extend with copy.
 */
val START_STATE = AuthenticatorState(screens = AuthenticatorStack(listOf(EmailPassword())))

/**
 * Validates the typed code before sending: empty marks the field, a length outside the supported
 * range shows a warning, and anything else starts the login.
 */
fun AuthenticatorState.loginWithDeviceCode(
  deviceCode: String
): AuthenticatorState {
  AndroidMainThreadEnforcer.checkMainThread()
  // Throws if another operation is pending.
  checkNoLoadInProgress()

  return if (Strings.isEmpty(deviceCode)) {
    // updateScreen requires DeviceCode on top and keeps the stack depth, so only the error
    // indicator changes.
    updateScreen<DeviceCode> {
      it.withErrorIndicated()
    }
  } else if (deviceCode.length !in DEVICE_CODE_SUPPORTED_LENGTH) {
    // No request is made when the length falls outside DEVICE_CODE_SUPPORTED_LENGTH.
    pushScreen(ShowWarning(WarningText.DeviceCodeLoginFailedText))
  } else {
    val loginWithDeviceCode = LoginRequest.Builder()
      .device_code(deviceCode)
      .build()

    pushLoading(
      Operation(
        R.string.sign_in_signing_in,
        LoginWithDeviceCode(loginWithDeviceCode)
      )
    )
  }
}

/**
 * Pushes the enrollment method picker; pushScreen also clears any operation.
 */
fun AuthenticatorState.pickTwoFactorMethod(methods: List<TwoFactorDetailsMethod>): AuthenticatorState {
  AndroidMainThreadEnforcer.checkMainThread()
  return pushScreen(PickTwoFactorMethod(methods))
}

/**
 * An empty googleauth entry asks the server to enroll Google Auth; the QR or code data comes back
 * in the response.
 */
internal fun AuthenticatorState.enrollInGoogleAuth(): AuthenticatorState =
  enrollInTwoFactor(
    TwoFactorDetails.Builder()
        .googleauth(GoogleauthTwoFactor.Builder().build())
        .build()
  )

/**
 * The SMS entry carries only the phone number the user typed.
 */
internal fun AuthenticatorState.enrollInSms(phoneNumber: String): AuthenticatorState =
  enrollInTwoFactor(
    TwoFactorDetails.Builder()
      .sms(SmsTwoFactor.Builder().phone(phoneNumber).build())
      .build()
  )

/**
 * Throws unless the QR screen is on top, and takes the enrollment details from that screen.
 */
internal fun AuthenticatorState.showGoogleAuthCodeInsteadOfQr(): AuthenticatorState {
  AndroidMainThreadEnforcer.checkMainThread()

  val currentScreen = screens.top as? EnrollGoogleAuthQr
      ?: throw IllegalStateException(
          "Expected to be in EnrollGoogleAuthQr state, but is $this"
      )

  return pushScreen(
      EnrollGoogleAuthCode(twoFactorDetails = currentScreen.twoFactorDetails)
  )
}

/**
 * EnrollSms is a single object, so a second push while it is on top is a no-op in pushScreen.
 */
internal fun AuthenticatorState.promptToEnrollSms(): AuthenticatorState =
  pushScreen(EnrollSms)

/**
 * Unlike SMS, no server call is made here: the code comes from the user's authenticator app, and
 * pushScreen clears the operation.
 */
fun AuthenticatorState.promptToVerifyGoogleAuthCode(
  allTwoFactorDetails: List<TwoFactorDetails>,
  twoFactorDetails: TwoFactorDetails,
  login: TwoFactorVerificationEndpoint
): AuthenticatorState {
  AndroidMainThreadEnforcer.checkMainThread()

  return pushScreen(
      VerifyCodeGoogleAuth(
          allTwoFactorDetails,
          googleAuthTwoFactorDetails = twoFactorDetails,
          login = login
      )
  )
}

/**
 * Copies the stored Google Auth details, adds the typed code and the remember-device choice, and
 * starts verification.
 */
internal fun AuthenticatorState.verifyGoogleAuthCode(
  code: String,
  rememberDevice: Boolean
): AuthenticatorState {
  AndroidMainThreadEnforcer.checkMainThread()
  // Throws if another operation is pending.
  checkNoLoadInProgress()

  val currentScreen = screens.top as? VerifyCodeGoogleAuth
      ?: throw IllegalStateException(
          "Expected to be in VerifyCodeGoogleAuth state, but is $this"
      )

  val details = currentScreen.googleAuthTwoFactorDetails.run {
    newBuilder()
        .googleauth(googleauth.newBuilder().verification_code(code).build())
        .set_trusted_device(rememberDevice)
        .build()
  }

  // The endpoint stored on the screen picks between the enroll call and the upgrade-session call.
  return verifyTwoFactorCode(currentScreen.login, details)
}

/**
 * Same as verifyGoogleAuthCode, with the code placed in the SMS details.
 */
internal fun AuthenticatorState.verifySmsCode(
  code: String,
  rememberDevice: Boolean
): AuthenticatorState {
  AndroidMainThreadEnforcer.checkMainThread()
  checkNoLoadInProgress()

  val currentScreen = screens.top as? VerifyCodeSms
      ?: throw IllegalStateException(
          "Expected to be in VerifyCodeSms state, but is $this"
      )

  val details = currentScreen.smsTwoFactorDetails.run {
    newBuilder()
        .sms(sms.newBuilder().verification_code(code).build())
        .set_trusted_device(rememberDevice)
        .build()
  }

  // ENROLL and LOGIN pick different calls here, but both finish in verifyTwoFactorCodeCallback.
  return verifyTwoFactorCode(currentScreen.login, details)
}

/**
 * Looks up the merchant's units; an unknown token throws, several units show the unit picker, and
 * one unit is selected directly.
 */
fun AuthenticatorState.selectMerchant(
  merchantToken: String
): WorkflowAction<AuthenticatorInput, AuthenticatorState, AuthenticatorOutput> {
  AndroidMainThreadEnforcer.checkMainThread()

  return enterState("selectMerchant", when (val unitList =
    unitsAndMerchants.merchantTokenToUnitList[merchantToken]) {
    // Throws IllegalArgumentException when the merchant token is not among the loaded units.
    null                -> throw IllegalArgumentException(
        "Expected merchantToken to be present."
    )
    else                -> if (unitList.size != 1) {
      // More than one unit to pick from.
      pushScreen(PickUnit(merchantToken))
    } else {
      // Only one unit associated to the merchant, don't make them pick.
      selectUnit(unitList[0].unit_token!!)
    }
  })
}

/**
 * Starts the select-unit call, which uses the temporary session token held in the state.
 */
fun AuthenticatorState.selectUnit(
  unitToken: String
): AuthenticatorState {
  AndroidMainThreadEnforcer.checkMainThread()
  // Throws if another operation is pending.
  checkNoLoadInProgress()

  val selectUnit = SelectUnitRequest.Builder()
      .unit_token(unitToken)
      .build()
  return pushLoading(
      Operation(
          R.string.sign_in_signing_in,
          SelectUnit(selectUnit)
      )
  )
}

private fun AuthenticatorState.verifyTwoFactorCode(
  endpoint: TwoFactorVerificationEndpoint,
  twoFactorDetails: TwoFactorDetails
): AuthenticatorState {
  // ENROLL confirms the new method through the enroll endpoint; LOGIN upgrades the temporary
  // session.
  return when (endpoint) {
    ENROLL -> pushLoading(
        Operation(
            R.string.two_factor_spinner_title_verifying_code,
            VerifyTwoFactorByEnroll(twoFactorDetails)
        )
    )
    LOGIN  -> pushLoading(
        Operation(
            R.string.two_factor_spinner_title_verifying_code,
            VerifyTwoFactorByUpgradeSession(twoFactorDetails)
        )
    )
  }
}

/**
 * Called back from the country guesser, once the country is resolved.
 *
 * Look at the supports_payments flag to understand if we need to change isWorldEnabled
 */
fun AuthenticatorState.onCountryGuessedCallback(
  result: CountryGuesser.Result
): AuthenticatorState {
  // Only a resolved country changes the state; isWorldEnabled is the negation of supportsPayments,
  // so supportsPayments = true gives false, and any other result leaves the state as is.
  return if (result is CountryGuesser.Result.Country) {
    withTemporarySessionData(isWorldEnabled = !result.supportsPayments)
  } else {
    this
  }
}

/**
 * Pushes the verification method picker for the methods already set up.
 */
fun AuthenticatorState.promptToPickTwoFactorMethod(
  allTwoFactorDetails: List<TwoFactorDetails>
): AuthenticatorState {
  // Throws when fewer than two methods are given, since a picker needs a choice.
  if (allTwoFactorDetails.size < 2) {
    throw IllegalStateException("Found fewer than 2 2fa methods.")
  }
  return pushScreen(PickTwoFactorVerificationMethod(allTwoFactorDetails))
}

/**
 * Used when 2FA is required but nothing is enrolled; the flags decide whether to show a picker,
 * start enrolling, or fail.
 */
internal fun AuthenticatorState.startTwoFactorEnrollment(
  canUseGoogleAuth: Boolean,
  canUseSms: Boolean
): AuthenticatorState =
  when {
    // Both allowed: the picker lists Google Auth first, then SMS.
    canUseGoogleAuth && canUseSms -> pickTwoFactorMethod(
        listOf(
            TwoFactorDetailsMethod.GOOGLE_AUTH,
            TwoFactorDetailsMethod.SMS
        )
    )
    // Google Auth only: enrollment starts at once without a screen.
    canUseGoogleAuth              -> enrollInGoogleAuth()
    // SMS only: the phone-number screen is shown first.
    canUseSms                     -> promptToEnrollSms()
    else                          -> throw IllegalStateException(
        "2FA required but Google Auth and SMS are not allowed."
    )
  }

/**
 * The response is handled by enrollTwoFactorCallback through the EnrollTwoFactor operation.
 */
private fun AuthenticatorState.enrollInTwoFactor(details: TwoFactorDetails): AuthenticatorState {
  AndroidMainThreadEnforcer.checkMainThread()

  return pushLoading(
      Operation(
          R.string.two_factor_spinner_title_enrolling,
          EnrollTwoFactor(details)
      )
  )
}

/**
 * Overrides only the fields that are given; for example, withTemporarySessionData(isWorldEnabled =
 * false) keeps the token and units, and a null or blank token never replaces a stored one.
 */
fun AuthenticatorState.withTemporarySessionData(
  temporarySessionToken: String? = null,
  unitsAndMerchants: UnitsAndMerchants? = null,
  isWorldEnabled: Boolean? = null
): AuthenticatorState {
  var state = this
  if (!temporarySessionToken.isNullOrBlank()) {
    state = state.copy(temporarySessionToken = SecretString(temporarySessionToken))
  }
  if (unitsAndMerchants != null) {
    state = state.copy(unitsAndMerchants = unitsAndMerchants)
  }
  if (isWorldEnabled != null) {
    state = state.copy(isWorldEnabled = isWorldEnabled)
  }
  return state
}

/**
 * Pushes a [ShowLoginAlert] or a [ShowWarning] screen for the given failure.
 */
internal fun AuthenticatorState.showFailure(authFailure: Failure): AuthenticatorState {
  // Screen to display the given error.
  var alertScreen: AuthenticatorScreen
  // Alerts become ShowLoginAlert screens, and warnings become ShowWarning screens.
  when (authFailure) {
    is FailureWithAlert   -> {
      alertScreen = ShowLoginAlert(authFailure.alert)
    }

    is FailureWithWarning -> {
      val warningText = authFailure.warning

      // A custom warning must have a non-blank title and message, or IllegalArgumentException is
      // thrown before any screen is pushed.
      if (warningText is CustomWarningText) {
        val title = warningText.title

        if (title.isBlank()) {
          throw IllegalArgumentException("Expected title not to be blank.")
        }
        if (warningText.message.isBlank()) {
          throw IllegalArgumentException("Expected message not to be blank.")
        }
      }
      alertScreen = ShowWarning(warningText)
    }
  }

  // pushScreen also clears the operation, which ends the loading state that the failed call had
  // set.
  return pushScreen(alertScreen)
}

/**
 * Builds an action that replaces the current state with [state] and emits [result], if any.
 */
fun enterState(
  name: String,
  state: AuthenticatorState,
  result: AuthenticatorOutput? = null
): WorkflowAction<AuthenticatorInput, AuthenticatorState, AuthenticatorOutput> = modifyState({"enterState($name, $state, $result)"}, result) { state }

/**
 * Wraps the fixed name in a lambda so both overloads build the same action type.
 */
fun modifyState(
  name: String,
  result: AuthenticatorOutput? = null,
  block: AuthenticatorState.() -> AuthenticatorState
) = modifyState({ name }, result, block)

/**
 * The name is a lambda so the string, which may include a whole state, is built only when toString
 * is called.
 */
fun modifyState(
    name: () -> String,
    result: AuthenticatorOutput? = null,
    block: AuthenticatorState.() -> AuthenticatorState
) = object : WorkflowAction<AuthenticatorInput, AuthenticatorState, AuthenticatorOutput>() {
  // The hash code makes actions with the same name tell apart in logs.
  override fun toString(): String {
    return "WorkflowAction(${name()})@${hashCode()}"
  }

  override fun Updater.apply() {
    val oldState = state
    // The block runs on the state current when the action is applied; enterState's block ignores
    // it and returns its fixed state.
    val newState = block(oldState)
    val scrubbedStack = scrubPasswordWhenLeavingScreen(newState.screens)
    // Identity comparison works because scrubPasswordWhenLeavingScreen returns the same stack
    // object when nothing changed, which avoids a needless copy.
    state = if (scrubbedStack !== newState.screens) {
      newState.copy(screens = scrubbedStack)
    } else newState
    // The output, if any, is emitted after the new state is set.
    result?.let(::setOutput)
  }
}

/**
 * Clears the password of an EmailPassword screen that sits directly below the top.
 */
private fun scrubPasswordWhenLeavingScreen(stack: AuthenticatorStack): AuthenticatorStack {
  val size = stack.size
  // A stack of zero or one screens is returned unchanged, so an EmailPassword on top keeps its
  // typed password.
  if (size < 2) {
    return stack
  }
  val penultimoScreen = stack.screens[size - 2]
  // Example: [EmailPassword(pw), ForgotPassword] gives [EmailPassword(empty), ForgotPassword];
  // [DeviceCode, EmailPassword(pw)] is left unchanged.
  if (penultimoScreen is EmailPassword) {
    val newList = stack.screens.toMutableList().apply {
      set(size - 2, penultimoScreen.copy(password = SecretString.EMPTY))
    }
    return AuthenticatorStack(newList)
  }
  return stack
}

/**
 * Ensure our top screen reflects the current [AuthenticatorState].
 *
 * A subsystem's state can change while it is running, in which case
 * we need to reflect the change on the [AuthenticatorScreen] backstack.
 */
fun AuthenticatorState.populateScreenPropertiesFromState(): AuthenticatorState {
  // An empty stack is returned as is.
  val screen = screens.top ?: return this
  // Copies state-level fields into the top screen for four screen kinds; the PickMerchant copy
  // passes unitsAndMerchants positionally.
  val ignoreWarnings = when (screen) {
    is PickUnit      -> screen.copy(unitsAndMerchants = unitsAndMerchants)
    is PickMerchant  -> screen.copy(unitsAndMerchants)
    is EmailPassword -> screen.copy(isWorldEnabled = isWorldEnabled)

    is ForgotPassword -> screen.copy(isWorldEnabled = isWorldEnabled)

    else                                        -> screen
  } as AuthenticatorScreen
  // Only the else branch returns the same instance, since data-class copy always makes a new
  // object, so the state is copied whenever one of the four kinds is on top.
  if (screen === ignoreWarnings) {
    return this
  }
  // Only the top entry is replaced; screens below keep the values they were pushed with.
  val newScreensStack = screens.screens.dropLast(1) + ignoreWarnings
  return copy(screens = AuthenticatorStack(newScreensStack))
}


/**
 * Like replaceTop, but the block must return the same screen type.
 */
private inline fun <reified T : AuthenticatorScreen> AuthenticatorState.updateScreen(
  block: (T) -> T
): AuthenticatorState {
  AndroidMainThreadEnforcer.checkMainThread()
  val currentScreen = screens.top as? T
      ?: throw IllegalStateException(
          "Expected to be on screen ${T::class.java.simpleName}, was ${screens.top?.javaClass?.simpleName}"
      )

  val updatedScreen = block(currentScreen)
  Timber.tag("RealAuthenticator")
      .d(
          "Authenticator updating screen: %s -> %s",
          currentScreen,
          updatedScreen
      )
  // The stack depth stays the same.
  return copy(screens = screens.pop().plus(updatedScreen))
}

fun AuthenticatorState.pushScreen(
  screen: AuthenticatorScreen
): AuthenticatorState {
  AndroidMainThreadEnforcer.checkMainThread()
  Timber.tag("RealAuthenticator")
      .d("Authenticator pushing screen: %s", screen)

  // Equality here is value equality, so an equal screen is not stacked twice, and the early return
  // also keeps the current operation.
  if (screens.top == screen) {
    // Pushing a screen equal to the current top is a no-op.
    return this
  }
  // Pushing a screen ends any pending operation, which is why callers that need both call
  // pushLoading afterwards.
  return copy(
      screens = screens.plus(screen),
      operation = Operation.NONE
  )
}

/**
 * Sets [loader] as the current operation. Checks the main thread.
 */
internal fun AuthenticatorState.pushLoading(loader: Operation): AuthenticatorState {
  // Only the operation changes; any earlier operation is overwritten, and the screens are
  // untouched.
  AndroidMainThreadEnforcer.checkMainThread()
  Timber.tag("RealAuthenticator")
      .d("Authenticator pushing loading from $this…")
  return copy(operation = loader)
}

internal fun AuthenticatorState.replaceScreen(oldScreen: KClass<out AuthenticatorScreen>, newScreen: AuthenticatorScreen): AuthenticatorState {
  AndroidMainThreadEnforcer.checkMainThread()
  // Throws if an operation is pending.
  checkNoLoadInProgress()

  val actual = screens.top
  // Throws IllegalStateException when the top is not an instance of oldScreen.
  check(oldScreen.java.isInstance(actual)) { "Expected top screen to be $oldScreen, but was $actual" }
  val popped = screens.pop()
  Timber.tag("RealAuthenticator")
      .d("Authenticator pushing screen: %s", newScreen)
  // When the screen below already equals newScreen, the state is returned unchanged, so the old
  // top stays.
  if (popped.top == newScreen) {
    // As in pushScreen, a duplicate of the new top is a no-op.
    return this
  }
  return copy(screens = popped.plus(newScreen))
}

/**
 * The screen class is used only for logging; the top screen is what gets popped.
 */
internal fun <S : AuthenticatorScreen> AuthenticatorState.goBackFrom(
  input: AuthenticatorInput,
  screen: Class<S>
): Pair<AuthenticatorState, AuthenticatorOutput?> {
  AndroidMainThreadEnforcer.checkMainThread()

  Timber.tag("RealAuthenticator")
      .d("Authenticator popping screen: %s", screen)

  // Throws while an operation is pending, so back navigation cannot cancel a call.
  checkNoLoadInProgress()

  return when {
    // Going back from the last screen leaves the state as is and emits Canceled.
    screens.size <= 1 -> this to Canceled

    // Leaving the unit picker while configured to pause: report the temporary
    // session only when all units belong to the same merchant.
    screens.top is PickUnit && input.merchantAssociationBehaviorWasConfiguredToPause() -> {
      // The password is scrubbed before the pop, and the BeforeUnitSelection resume state is the
      // unscrubbed state with PickUnit still on top; it is emitted only when all units share one
      // merchant.
      this.copy(screens = scrubPasswordWhenLeavingScreen(screens).pop()) to
          (if (allSameMerchant(unitsAndMerchants.units)) BeforeUnitSelection(
              temporarySessionToken, this
          )
          else null)
    }

    else                                                                               ->
      this.copy(screens = screens.pop()) to null
  }
}

/**
 * True for PauseAndNotify, and also for Go when it carries a resume state, which means the flow
 * was resumed after pausing.
 */
private fun AuthenticatorInput.merchantAssociationBehaviorWasConfiguredToPause() =
  when (val behavior = intermediateMerchantAssociationBehavior) {
    is IntermediateMerchantAssociationBehavior.PauseAndNotify -> true
    is IntermediateMerchantAssociationBehavior.Go             -> behavior.resumeState != null
  }

/**
 * Throws IllegalStateException naming the pending operation.
 */
internal fun AuthenticatorState.checkNoLoadInProgress() {
  val operation = operation
  check(!isLoadInProgress()) {
    "Expected operation to be NONE, was $operation." }
}

internal fun AuthenticatorState.isLoadInProgress(): Boolean {
  // Example: NONE gives false, VerifyLoginByCaptcha gives false, and SelectUnit gives true; an
  // Operation with a None type but loading text also counts as loading, because the whole
  // Operation is compared with NONE.
  return operation != Operation.NONE && operation.type !is VerifyLoginByCaptcha
}

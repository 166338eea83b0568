package com.squareup.ui.login

import com.squareup.account.SecretString
import com.squareup.location.CountryGuesser
import com.squareup.protos.multipass.common.GoogleauthTwoFactor
import com.squareup.protos.multipass.common.SmsTwoFactor
import com.squareup.protos.multipass.common.TwoFactorDetails
import com.squareup.protos.register.api.LoginRequest
import com.squareup.protos.register.api.SelectUnitRequest
import com.squareup.sdk.reader.api.R
import com.squareup.thread.enforcer.AndroidMainThreadEnforcer
import com.squareup.ui.login.AuthenticationCallResult.Failure
import com.squareup.ui.login.AuthenticationCallResult.Failure.FailureWithAlert
import com.squareup.ui.login.AuthenticationCallResult.Failure.FailureWithWarning
import com.squareup.ui.login.AuthenticatorOutput.FinalResult.Canceled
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
import com.squareup.ui.login.AuthenticatorScreen.ShowLoginAlert
import com.squareup.ui.login.AuthenticatorScreen.ShowWarning
import com.squareup.ui.login.AuthenticatorScreen.ShowWarning.WarningText
import com.squareup.ui.login.AuthenticatorScreen.ShowWarning.WarningText.CustomWarningText
import com.squareup.ui.login.AuthenticatorScreen.VerifyCodeGoogleAuth
import com.squareup.ui.login.AuthenticatorScreen.VerifyCodeSms
import com.squareup.ui.login.OperationType.EnrollTwoFactor
import com.squareup.ui.login.OperationType.LoginWithDeviceCode
import com.squareup.ui.login.OperationType.SelectUnit
import com.squareup.ui.login.OperationType.VerifyLoginByCaptcha
import com.squareup.ui.login.OperationType.VerifyTwoFactorByEnroll
import com.squareup.ui.login.OperationType.VerifyTwoFactorByUpgradeSession
import com.squareup.ui.login.TwoFactorVerificationEndpoint.ENROLL
import com.squareup.ui.login.TwoFactorVerificationEndpoint.LOGIN
import com.squareup.util.Strings
import com.squareup.workflow1.WorkflowAction
import kotlin.reflect.KClass
import shadow.timber.log.Timber

val START_STATE = AuthenticatorState(screens = AuthenticatorStack(listOf(EmailPassword())))

fun AuthenticatorState.loginWithDeviceCode(
  deviceCode: String
): AuthenticatorState {
  AndroidMainThreadEnforcer.checkMainThread()
  // Rejects starting a second request while one is still pending.
  checkNoLoadInProgress()

  // An empty code marks an error on the current screen, which must be DeviceCode or updateScreen
  // throws. A code of the wrong length shows a warning without sending any request.
  return if (Strings.isEmpty(deviceCode)) {
    updateScreen<DeviceCode> {
      it.withErrorIndicated()
    }
  } else if (deviceCode.length !in DEVICE_CODE_SUPPORTED_LENGTH) {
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

fun AuthenticatorState.pickTwoFactorMethod(methods: List<TwoFactorDetailsMethod>): AuthenticatorState {
  AndroidMainThreadEnforcer.checkMainThread()
  return pushScreen(PickTwoFactorMethod(methods))
}

internal fun AuthenticatorState.enrollInGoogleAuth(): AuthenticatorState =
  enrollInTwoFactor(
    TwoFactorDetails.Builder()
        .googleauth(GoogleauthTwoFactor.Builder().build())
        .build()
  )

internal fun AuthenticatorState.enrollInSms(phoneNumber: String): AuthenticatorState =
  enrollInTwoFactor(
    TwoFactorDetails.Builder()
      .sms(SmsTwoFactor.Builder().phone(phoneNumber).build())
      .build()
  )

internal fun AuthenticatorState.showGoogleAuthCodeInsteadOfQr(): AuthenticatorState {
  AndroidMainThreadEnforcer.checkMainThread()

  val currentScreen = screens.top as? EnrollGoogleAuthQr
      ?: throw IllegalStateException(
          "Expected to be in EnrollGoogleAuthQr state, but is $this"
      )

  // Pushed above the QR screen, so going back returns to the QR.
  return pushScreen(
      EnrollGoogleAuthCode(twoFactorDetails = currentScreen.twoFactorDetails)
  )
}

internal fun AuthenticatorState.promptToEnrollSms(): AuthenticatorState =
  pushScreen(EnrollSms)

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

internal fun AuthenticatorState.verifyGoogleAuthCode(
  code: String,
  rememberDevice: Boolean
): AuthenticatorState {
  AndroidMainThreadEnforcer.checkMainThread()
  checkNoLoadInProgress()

  val currentScreen = screens.top as? VerifyCodeGoogleAuth
      ?: throw IllegalStateException(
          "Expected to be in VerifyCodeGoogleAuth state, but is $this"
      )

  // Starts from the details stored on the screen and sets only the entered code and the
  // trusted-device flag.
  val details = currentScreen.googleAuthTwoFactorDetails.run {
    newBuilder()
        .googleauth(googleauth.newBuilder().verification_code(code).build())
        .set_trusted_device(rememberDevice)
        .build()
  }

  return verifyTwoFactorCode(currentScreen.login, details)
}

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

  return verifyTwoFactorCode(currentScreen.login, details)
}

fun AuthenticatorState.selectMerchant(
  merchantToken: String
): WorkflowAction<AuthenticatorInput, AuthenticatorState, AuthenticatorOutput> {
  AndroidMainThreadEnforcer.checkMainThread()

  // An unknown merchant token throws. Exactly one unit skips the picker and starts unit selection
  // directly. Zero or several units both show PickUnit, because the check is size != 1.
  return enterState("selectMerchant", when (val unitList =
    unitsAndMerchants.merchantTokenToUnitList[merchantToken]) {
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

fun AuthenticatorState.selectUnit(
  unitToken: String
): AuthenticatorState {
  AndroidMainThreadEnforcer.checkMainThread()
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
  // Both endpoints show the same spinner. ENROLL verifies through enrollment, and LOGIN upgrades
  // the existing session.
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
  return if (result is CountryGuesser.Result.Country) {
    // The world flag is the inverse of supportsPayments: supportsPayments = true gives
    // isWorldEnabled = false. Results other than Country leave the state unchanged.
    withTemporarySessionData(isWorldEnabled = !result.supportsPayments)
  } else {
    this
  }
}

fun AuthenticatorState.promptToPickTwoFactorMethod(
  allTwoFactorDetails: List<TwoFactorDetails>
): AuthenticatorState {
  // The picker needs at least two methods to choose between.
  if (allTwoFactorDetails.size < 2) {
    throw IllegalStateException("Found fewer than 2 2fa methods.")
  }
  return pushScreen(PickTwoFactorVerificationMethod(allTwoFactorDetails))
}

internal fun AuthenticatorState.startTwoFactorEnrollment(
  canUseGoogleAuth: Boolean,
  canUseSms: Boolean
): AuthenticatorState =
  when {
    // When both methods are allowed, the user picks one. With only Google Auth, enrollment starts
    // loading immediately. With only SMS, a phone number is asked for first. If neither is
    // allowed, this throws.
    canUseGoogleAuth && canUseSms -> pickTwoFactorMethod(
        listOf(
            TwoFactorDetailsMethod.GOOGLE_AUTH,
            TwoFactorDetailsMethod.SMS
        )
    )
    canUseGoogleAuth              -> enrollInGoogleAuth()
    canUseSms                     -> promptToEnrollSms()
    else                          -> throw IllegalStateException(
        "2FA required but Google Auth and SMS are not allowed."
    )
  }

private fun AuthenticatorState.enrollInTwoFactor(details: TwoFactorDetails): AuthenticatorState {
  AndroidMainThreadEnforcer.checkMainThread()

  return pushLoading(
      Operation(
          R.string.two_factor_spinner_title_enrolling,
          EnrollTwoFactor(details)
      )
  )
}

fun AuthenticatorState.withTemporarySessionData(
  temporarySessionToken: String? = null,
  unitsAndMerchants: UnitsAndMerchants? = null,
  isWorldEnabled: Boolean? = null
): AuthenticatorState {
  var state = this
  // A null or blank token is ignored and never overwrites the existing one. Each null argument
  // keeps its current value, so withTemporarySessionData(isWorldEnabled = false) changes only that
  // flag.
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
  when (authFailure) {
    is FailureWithAlert   -> {
      alertScreen = ShowLoginAlert(authFailure.alert)
    }

    is FailureWithWarning -> {
      val warningText = authFailure.warning

      // Only custom warning texts are validated, and both their title and message must be
      // non-blank. Predefined texts pass through as they are.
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

fun modifyState(
  name: String,
  result: AuthenticatorOutput? = null,
  block: AuthenticatorState.() -> AuthenticatorState
) = modifyState({ name }, result, block)

fun modifyState(
    name: () -> String,
    result: AuthenticatorOutput? = null,
    block: AuthenticatorState.() -> AuthenticatorState
) = object : WorkflowAction<AuthenticatorInput, AuthenticatorState, AuthenticatorOutput>() {
  override fun toString(): String {
    // The name is a lambda, so a description such as enterState's, which embeds the whole state,
    // is built only when the action is printed.
    return "WorkflowAction(${name()})@${hashCode()}"
  }

  override fun Updater.apply() {
    val oldState = state
    val newState = block(oldState)
    val scrubbedStack = scrubPasswordWhenLeavingScreen(newState.screens)
    // This is an identity check: the state is copied only when the scrub built a new stack.
    state = if (scrubbedStack !== newState.screens) {
      newState.copy(screens = scrubbedStack)
    } else newState
    // Output is emitted only when a result was given, and only after the new state is set.
    result?.let(::setOutput)
  }
}

/**
 * Runs after every modifyState action. If the screen just below the top is EmailPassword, its
 * password is replaced with SecretString.EMPTY, so the password is cleared as soon as any screen
 * is pushed over it. When nothing changes, the same stack instance is returned.
 */
private fun scrubPasswordWhenLeavingScreen(stack: AuthenticatorStack): AuthenticatorStack {
  val size = stack.size
  if (size < 2) {
    return stack
  }
  val penultimoScreen = stack.screens[size - 2]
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
  val screen = screens.top ?: return this
  // Copies the state's units and merchants, or its world flag, onto the top screen. Other screen
  // types pass through.
  val ignoreWarnings = when (screen) {
    is PickUnit      -> screen.copy(unitsAndMerchants = unitsAndMerchants)
    is PickMerchant  -> screen.copy(unitsAndMerchants)
    is EmailPassword -> screen.copy(isWorldEnabled = isWorldEnabled)

    is ForgotPassword -> screen.copy(isWorldEnabled = isWorldEnabled)

    else                                        -> screen
  } as AuthenticatorScreen
  // Only the else branch hands back the same instance, and then the state is returned untouched.
  if (screen === ignoreWarnings) {
    return this
  }
  val newScreensStack = screens.screens.dropLast(1) + ignoreWarnings
  return copy(screens = AuthenticatorStack(newScreensStack))
}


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
  // The top screen is replaced in place. The stack depth and the current operation stay as they
  // are, unlike pushScreen.
  return copy(screens = screens.pop().plus(updatedScreen))
}

fun AuthenticatorState.pushScreen(
  screen: AuthenticatorScreen
): AuthenticatorState {
  AndroidMainThreadEnforcer.checkMainThread()
  Timber.tag("RealAuthenticator")
      .d("Authenticator pushing screen: %s", screen)

  if (screens.top == screen) {
    // Pushing a screen equal to the current top is a no-op.
    return this
  }
  // Pushing a real new screen also resets the operation to NONE, which ends any loading. The
  // duplicate no-op above keeps the current operation.
  return copy(
      screens = screens.plus(screen),
      operation = Operation.NONE
  )
}

/**
 * Sets [loader] as the current operation. Checks the main thread.
 */
internal fun AuthenticatorState.pushLoading(loader: Operation): AuthenticatorState {
  AndroidMainThreadEnforcer.checkMainThread()
  Timber.tag("RealAuthenticator")
      .d("Authenticator pushing loading from $this…")
  // Only the operation changes. The screen stack is left as it is.
  return copy(operation = loader)
}

internal fun AuthenticatorState.replaceScreen(oldScreen: KClass<out AuthenticatorScreen>, newScreen: AuthenticatorScreen): AuthenticatorState {
  AndroidMainThreadEnforcer.checkMainThread()
  checkNoLoadInProgress()

  val actual = screens.top
  // The old screen is matched by class, so any instance of that type on top qualifies.
  check(oldScreen.java.isInstance(actual)) { "Expected top screen to be $oldScreen, but was $actual" }
  val popped = screens.pop()
  Timber.tag("RealAuthenticator")
      .d("Authenticator pushing screen: %s", newScreen)
  if (popped.top == newScreen) {
    // As in pushScreen, a duplicate of the new top is a no-op.
    return this
  }
  return copy(screens = popped.plus(newScreen))
}

internal fun <S : AuthenticatorScreen> AuthenticatorState.goBackFrom(
  input: AuthenticatorInput,
  screen: Class<S>
): Pair<AuthenticatorState, AuthenticatorOutput?> {
  AndroidMainThreadEnforcer.checkMainThread()

  Timber.tag("RealAuthenticator")
      .d("Authenticator popping screen: %s", screen)

  checkNoLoadInProgress()

  return when {
    // With only one screen left, for example the EmailPassword in START_STATE, going back cancels
    // the whole flow and leaves the state unchanged.
    screens.size <= 1 -> this to Canceled

    // Leaving the unit picker while configured to pause: report the temporary
    // session only when all units belong to the same merchant.
    screens.top is PickUnit && input.merchantAssociationBehaviorWasConfiguredToPause() -> {
      // The password is scrubbed before popping. BeforeUnitSelection is emitted only when all
      // units share a merchant; otherwise there is no output.
      this.copy(screens = scrubPasswordWhenLeavingScreen(screens).pop()) to
          (if (unitsAndMerchants.units.allSameMerchant()) BeforeUnitSelection(
              temporarySessionToken, this
          )
          else null)
    }

    else                                                                               ->
      this.copy(screens = screens.pop()) to null
  }
}

/**
 * PauseAndNotify always pauses. Go pauses only when it carries a resumeState.
 */
private fun AuthenticatorInput.merchantAssociationBehaviorWasConfiguredToPause() =
  when (val behavior = intermediateMerchantAssociationBehavior) {
    is IntermediateMerchantAssociationBehavior.PauseAndNotify -> true
    is IntermediateMerchantAssociationBehavior.Go             -> behavior.resumeState != null
  }

internal fun AuthenticatorState.checkNoLoadInProgress() {
  val operation = operation
  check(!isLoadInProgress()) {
    "Expected operation to be NONE, was $operation." }
}

internal fun AuthenticatorState.isLoadInProgress(): Boolean {
  // A captcha verification operation does not count as a load, so steps guarded by
  // checkNoLoadInProgress can still run while it is pending.
  return operation != Operation.NONE && operation.type !is VerifyLoginByCaptcha
}

/*
 * Sends business profile and address changes to MerchantProfileService as RxJava Singles that run
 * on the RPC scheduler, deliver on the main scheduler and go through the shared
 * exponential-backoff retry helper. Any call that goes through updateProfileInForeground or
 * updateBusinessAddress first fires a kill-switch relay, which ends a pending updateProfile early
 * with FAILURE. updateProfile wraps the foreground call: it posts or cancels an error notification
 * depending on the result, and clears the locally stored logo and banner when disposed. Snapshot
 * strings become text/plain parts, and images become multipart file parts. Leaving the scope fires
 * the kill switch and disposes the stored subscriptions.
 */
package com.squareup.merchantprofile

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import com.squareup.account.PersistentAccountService
import com.squareup.address.Address
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.logging.RemoteLog
import com.squareup.notification.Channels
import com.squareup.notification.NotificationWrapper
import com.squareup.receiving.ReceivedResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.receiving.retryExponentialBackoff
import com.squareup.sdk.reader.api.R
import com.squareup.server.ContentProviderImageResolver
import com.squareup.server.account.MerchantProfileResponse
import com.squareup.thread.FileThread
import com.squareup.thread.Main
import com.squareup.thread.Rpc
import com.squareup.ui.main.PosIntentParser
import com.squareup.util.AppNameFormatter
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.io.IOException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.ByteString
import shadow.mortar.MortarScope
import shadow.mortar.Scoped
import shadow.timber.log.Timber

/**
 * Manages updates to the business profile.
 *
 * If a call to updateProfile fails it will send a failure notification.
 */
@SingleIn(LoggedInScope::class)
class RealMerchantProfileUpdater internal constructor(
  private val context: Context,
  private val accountService: PersistentAccountService,
  private val service: MerchantProfileService,
  private val notificationManager: NotificationManager,
  private val rpcScheduler: Scheduler,
  private val mainScheduler: Scheduler,
  private val errorNotification: Notification,
  private val merchantProfileState: MerchantProfileState
) : Scoped, MerchantProfileUpdater {

  /**
   * A PublishRelay only reaches subscribers present at the moment of accept, so firing it while no
   * updateProfile is subscribed has no effect and is not remembered.
   */
  private val updateProfileKillSwitch: Relay<Unit> = PublishRelay.create()
  /**
   * Holds only the subscriptions made by updateBusinessAddressAndSubscribe, so that onExitScope
   * can dispose them.
   */
  private val disposables = CompositeDisposable()

  /**
   * The error notification is built once here, and every failure posts that same instance.
   */
  @Inject constructor(
    context: Application,
    accountService: PersistentAccountService,
    service: MerchantProfileService,
    notificationManager: NotificationManager,
    @FileThread fileExecutor: Executor,
    @Rpc rpcScheduler: Scheduler,
    @Main mainScheduler: Scheduler,
    notificationWrapper: NotificationWrapper,
    appNameFormatter: AppNameFormatter,
    merchantProfileState: MerchantProfileState
  ) : this(
      context,
      accountService,
      service,
      notificationManager,
      rpcScheduler,
      mainScheduler,
      buildErrorNotification(context, notificationWrapper, appNameFormatter),
      merchantProfileState
  )

  override fun onEnterScope(scope: MortarScope) {}

  /**
   * The kill switch fires first, so a pending updateProfile resolves to FAILURE and runs its
   * cleanup before the remaining subscriptions are cleared.
   */
  override fun onExitScope() {
    stopUpdateProfile()
    disposables.clear()
  }

  override fun updateProfileInForeground(
    snapshot: MerchantProfileSnapshot
  ): Single<SuccessOrFailure<MerchantProfileResponse>> {
    // This runs when the Single is built, not when it is subscribed. It ends updateProfile calls
    // already in flight, but not the one updateProfile is about to return, whose relay
    // subscription starts later.
    stopUpdateProfile()
    val singleUpdate: Single<SuccessOrFailure<MerchantProfileResponse>> =
      updateCallFor(snapshot)
          .subscribeOn(rpcScheduler)
          .observeOn(mainScheduler)
    // The retry helper gets 2 and 5 seconds as its backoff arguments, and the main scheduler for
    // its delays.
    return singleUpdate
        .retryExponentialBackoff(2, 5, TimeUnit.SECONDS, mainScheduler)
  }

  override fun updateBusinessAddress(
    mobileBusiness: Boolean,
    address: Address
  ): Single<SuccessOrFailure<MerchantProfileResponse>> {
    stopUpdateProfile()
    val singleUpdate = service.updateBusinessAddress(
        mobileBusiness,
        address.street.toRequestBody(),
        address.apartment.toRequestBody(),
        address.city.toRequestBody(),
        address.state.toRequestBody(),
        address.postalCode.toRequestBody()
    )
        .successOrFailure()
        .subscribeOn(rpcScheduler)
        .observeOn(mainScheduler)
    return singleUpdate
        .retryExponentialBackoff(2, 5, TimeUnit.SECONDS, mainScheduler)
  }

  override fun updateBusinessAddressAndSubscribe(
    mobileBusiness: Boolean,
    address: Address,
    action: (SuccessOrFailure<MerchantProfileResponse>) -> Unit
  ) {
    // The action runs on the main scheduler because of observeOn in updateBusinessAddress.
    disposables.add(updateBusinessAddress(mobileBusiness, address).subscribe { response -> action(response) })
  }

  override fun updateProfile(
    snapshot: MerchantProfileSnapshot
  ): Single<SuccessOrFailure<MerchantProfileResponse>> {
    // Below, ambWith subscribes to both the kill switch and this call, and whichever emits first
    // wins while the other is disposed. If the relay wins, this call is disposed, so doOnDispose
    // removes the local logo files. take(1) with single(FAILURE) turns the first emission into the
    // result, and falls back to FAILURE if nothing is emitted.
    val updateProfileCall: Single<SuccessOrFailure<MerchantProfileResponse>> =
      updateProfileInForeground(snapshot)
          .doOnSuccess { result: SuccessOrFailure<MerchantProfileResponse> ->
            if (result is SuccessOrFailure.HandleSuccess<*>) {
              cancelErrorNotification()
            } else {
              // Any result that is not HandleSuccess, including ShowFailure, lands here.
              Timber.tag("RealMerchantProfileUpdater").d("[MerchantProfileUpdater] Merchant profile update failed too often, giving up and sending notification.")
              sendErrorNotification()
            }
          }
          // Remove temporary files whether successful or not.
          .doOnDispose { cleanupAfterUpdate() }
          .doOnSubscribe { Timber.tag("RealMerchantProfileUpdater").d("[MerchantProfileUpdater] Merchant profile update canceled.") }

    // A pending update is abandoned with FAILURE as soon as the kill switch fires.
    return updateProfileKillSwitch.map { FAILURE }
        .ambWith(updateProfileCall.toObservable())
        .take(1)
        .single(FAILURE)
  }

  /**
   * Unlike the update methods, this call sets no schedulers and does no retries.
   */
  override fun getMerchantProfile(): Single<SuccessOrFailure<MerchantProfileResponse>> =
      service.getMerchantProfile()
          .successOrFailure()

  /**
   * Each live updateProfile Single receives this Unit and maps it to FAILURE.
   */
  private fun stopUpdateProfile() =
      updateProfileKillSwitch.accept(Unit)

  private fun cleanupAfterUpdate() {
    merchantProfileState.clearLocalLogo()
    merchantProfileState.clearLocalLogoBanner()
  }

  private fun updateCallFor(
    snapshot: MerchantProfileSnapshot
  ): Single<SuccessOrFailure<MerchantProfileResponse>> {
    // fromCallable delays building the request, including reading image bytes, until subscription,
    // so that work happens on rpcScheduler through subscribeOn. flatMap then subscribes to the
    // inner network Single.
    return Single.fromCallable<Single<SuccessOrFailure<MerchantProfileResponse>>> {
      doUpdateProfileCall(snapshot)
    }
        .flatMap { it: Single<SuccessOrFailure<MerchantProfileResponse>> -> it }
  }

  private fun doUpdateProfileCall(
    snapshot: MerchantProfileSnapshot
  ): Single<SuccessOrFailure<MerchantProfileResponse>> {
    // The mask drops the alpha byte, and %06X pads to six hex digits. For example, 0xFF3366CC
    // becomes "3366CC" and 0xFF0000FF becomes "0000FF".
    val cardColorHex = String.format("%06X", 0xFFFFFF and snapshot.cardColor)
    val mpuProfileImage = snapshot.logo.getMultipartBody("profile_image")
    val mpuProfileBannerImage = snapshot.logoBanner.getMultipartBody("profile_banner_image")
    val mpuFeaturedImage = getFeaturedImageMultipartBody(snapshot.pendingFeaturedImage)
    return postMerchantProfileUpdate(
        snapshot, cardColorHex,
        mpuProfileImage,
        mpuProfileBannerImage,
        mpuFeaturedImage
    )
  }

  private fun getFeaturedImageMultipartBody(featuredImageUri: Uri?): MultipartBody.Part? {
    // With no pending URI, no featured_image part is sent.
    if (featuredImageUri == null) return null

    val resolver = ContentProviderImageResolver(context, featuredImageUri)

    // An IOException and a null byte string both return null, so the profile update still goes
    // ahead without the featured image instead of failing.
    val byteString: ByteString = try {
      resolver.toByteString()
    } catch (ioe: IOException) {
      return null
    } ?: return null

    // The resolver's MIME type becomes the part's content type, and its file name becomes the
    // form-data filename.
    val contentType = resolver.mimeType()
    val body = byteString.toRequestBody(contentType.toMediaType())
    return MultipartBody.Part.createFormData("featured_image", resolver.fileName(), body)
  }

  private fun postMerchantProfileUpdate(
    snapshot: MerchantProfileSnapshot,
    cardColorHex: String,
    profileImageTypedFile: MultipartBody.Part?,
    profileBannerImageTypedFile: MultipartBody.Part?,
    featuredImageTypedImageUri: MultipartBody.Part?
  ): Single<SuccessOrFailure<MerchantProfileResponse>> {
    // Null strings, including fields of a null address or contact info, become null parts through
    // the String? extension below. doOnSuccess fires for every emitted value, whatever
    // SuccessOrFailure case it is, so the account refresh is not limited to successful results.
    return service.updateMerchantProfile(
        published = snapshot.appearInMarket,
        mobileBusiness = snapshot.mobileBusiness,
        useGeneratedMenu = snapshot.publishItems,
        profileImage = profileImageTypedFile,
        profileBannerImage = profileBannerImageTypedFile,
        featuredImageUri = featuredImageTypedImageUri,
        cardColor = cardColorHex.toRequestBody(),
        name = snapshot.businessName.toRequestBody(),
        nickname = snapshot.nickname.toRequestBody(),
        street1 = snapshot.address?.street.toRequestBody(),
        street2 = snapshot.address?.apartment.toRequestBody(),
        city = snapshot.address?.city.toRequestBody(),
        state = snapshot.address?.state.toRequestBody(),
        postalCode = snapshot.address?.postalCode.toRequestBody(),
        phone = snapshot.contactInfo?.phone.toRequestBody(),
        email = snapshot.contactInfo?.email.toRequestBody(),
        facebook = snapshot.contactInfo?.facebook.toRequestBody(),
        twitter = snapshot.contactInfo?.twitter.toRequestBody(),
        website = snapshot.contactInfo?.website.toRequestBody(),
        instagram = snapshot.contactInfo?.instagram.toRequestBody(),
        bio = snapshot.description.toRequestBody(),
        timeZone = snapshot.timeZone.toRequestBody(),
        preferredLanguage = snapshot.preferredLanguage.toRequestBody()
    ).successOrFailure()
        .doOnSuccess { accountService.refreshAfterProfileUpdate() }
  }

  /**
   * Sending and cancelling share one notification id. Repeated failures therefore replace a single
   * notification, and a later success removes it.
   */
  private fun sendErrorNotification() =
      notificationManager.notify(R.id.notification_profile_error, errorNotification)

  private fun cancelErrorNotification() =
      notificationManager.cancel(R.id.notification_profile_error)

  /**
   * Null maps to null. For non-null text, the call with a MediaType argument resolves to OkHttp's
   * String.toRequestBody, not to this extension.
   */
  private fun String?.toRequestBody(): RequestBody? = this?.let {
    it.toRequestBody(TEXT_PLAIN)
  }

  companion object {
    private val TEXT_PLAIN: MediaType = "text/plain".toMediaType()

    /**
     * The title and ticker use the app-name-formatted string, and tapping the notification fires
     * the pending intent PosIntentParser builds for "SETTINGS".
     */
    private fun buildErrorNotification(
      context: Context,
      notificationWrapper: NotificationWrapper,
      appNameFormatter: AppNameFormatter
    ): Notification {
      val message = appNameFormatter.getStringWithAppName(R.string.merchant_profile_saving_profile_failed_title)
      return notificationWrapper.getNotificationBuilder(context, Channels.MERCHANT_PROFILE)
          .setContentTitle(message)
          .setTicker(message)
          .setContentText(context.getString(R.string.merchant_profile_saving_profile_failed_text))
          .setContentIntent(
              PosIntentParser.createPendingIntent(context, "SETTINGS")
          )
          .build()
    }

    private fun logSecurityExceptionAndUri(
      se: SecurityException,
      featuredImageUri: Uri?
    ) {
      RemoteLog.w(se, "Caught SecurityException: $se, $featuredImageUri")
    }

    @JvmField
    val FAILURE: SuccessOrFailure<MerchantProfileResponse> = SuccessOrFailure.ShowFailure(
        ReceivedResponse.Okay.Rejected(MerchantProfileResponse())
    )
  }
}

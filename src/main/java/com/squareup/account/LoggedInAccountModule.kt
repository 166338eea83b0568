package com.squareup.account

import com.squareup.user.MaybeMerchantToken
import com.squareup.user.MaybeUserId
import com.squareup.user.MaybeUserToken
import com.squareup.user.MerchantToken
import com.squareup.user.UserToken
import dagger.Module
import dagger.Provides

/**
 * The ids of the logged-in user, for the logged-in scope: there the account status has a user, and
 * a missing id is an error.
 */
@Module
object LoggedInAccountModule {
  @Provides
  @JvmStatic
  fun provideUserId(@MaybeUserId userId: String?): String =
    checkNotNull(userId) { "No user id in the account status of a logged-in session" }

  @Provides
  @UserToken
  @JvmStatic
  fun provideUserToken(@MaybeUserToken userToken: String?): String =
    checkNotNull(userToken) { "No user token in the account status of a logged-in session" }

  @Provides
  @MerchantToken
  @JvmStatic
  fun provideMerchantToken(@MaybeMerchantToken merchantToken: String?): String =
    checkNotNull(merchantToken) { "No merchant token in the account status of a logged-in session" }
}

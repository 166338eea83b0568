/*
 * Keeps the authenticator's screen history as an immutable list whose last element is the top. The
 * Collection members pass straight through to that list, and plus and pop return new stacks
 * instead of changing this one. For parceling, the list goes into a Parcel, and CREATOR reads it
 * back into a fresh list. A restored stack can therefore be shorter than the one that was written.
 */
package com.squareup.ui.login

import android.os.Parcel
import android.os.Parcelable

data class AuthenticatorStack(val screens: List<AuthenticatorScreen>) :
  Collection<AuthenticatorScreen>, Parcelable {

  override val size: Int get() = screens.size
  /**
   * Null when the stack is empty, so EMPTY.top is null.
   */
  val top: AuthenticatorScreen? get() = screens.lastOrNull()

  override operator fun contains(element: AuthenticatorScreen): Boolean =
      element in screens

  override fun containsAll(elements: Collection<AuthenticatorScreen>): Boolean =
      screens.containsAll(elements)

  override fun isEmpty(): Boolean = screens.isEmpty()

  override operator fun iterator(): Iterator<AuthenticatorScreen> =
      screens.iterator()

  operator fun plus(screen: AuthenticatorScreen): AuthenticatorStack =
      AuthenticatorStack(screens + screen)

  /**
   * On an empty list dropLast(1) gives an empty list, so EMPTY.pop() returns another empty stack
   * instead of throwing.
   */
  fun pop(): AuthenticatorStack = AuthenticatorStack(screens.dropLast(1))

  override fun toString(): String = "AuthenticatorStack(size=$size, top=$top)"

  override fun describeContents(): Int = 0

  // Only screens that are themselves Parcelable are written.
  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) = parcel.writeList(screens.mapNotNull { it as? Parcelable })

  companion object {
    // CREATOR is declared here but assigned in init, and @JvmField exposes it as the static field
    // that Android's Parcelable lookup expects.
    @Suppress("JoinDeclarationAndAssignment")
    @JvmField val CREATOR: Parcelable.Creator<AuthenticatorStack>

    @JvmField val EMPTY = AuthenticatorStack(emptyList())

    init {
      CREATOR = object : Parcelable.Creator<AuthenticatorStack> {
        override fun createFromParcel(parcel: Parcel): AuthenticatorStack {
          val screens = mutableListOf<AuthenticatorScreen>()
          // The AuthenticatorScreen class loader resolves the concrete screen classes that
          // writeToParcel wrote.
          parcel.readList(screens, AuthenticatorScreen::class.java.classLoader)
          return AuthenticatorStack(screens)
        }

        override fun newArray(size: Int): Array<AuthenticatorStack?> = arrayOfNulls(size)
      }
    }
  }
}

package com.squareup.util.prefsbackedcontentprovider

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.UriMatcher
import android.database.Cursor
import android.net.Uri

import com.squareup.util.allMethodsThrowUnsupportedOperation

/**
 * A ContentProvider backed by SharedPreferences.
 *
 * Each [ContractItem] of the [PrefsBackedContentProviderContract] is matched by its path and stored
 * under its pref in the preferences file named [fileName]. Only query and update of a single value
 * are supported; projection, selection, selectionArgs and sortOrder are not.
 * Paths default to the ContractItem's class name and must be unique.
 */
open class PrefsBackedContentProvider(
  private val contract: PrefsBackedContentProviderContract,
  private val fileName: String,
  private val contextGetter: (() -> Context)? = null // Used instead of getContext() when set.
) : ContentProvider() {
  private lateinit var uriMatcher: UriMatcher
  private lateinit var prefsHelpers: List<PrefsHelper>

  override fun onCreate(): Boolean {
    // contextGetter wins when set; otherwise getContext() must already be non-null when onCreate
    // runs.
    val context = contextGetter?.invoke()
        ?: checkNotNull(getContext())

    // Checked before any URI is registered, so duplicate paths fail onCreate outright.
    checkPaths(this)
    uriMatcher = UriMatcher(UriMatcher.NO_MATCH)
    // Slot 0 holds a placeholder so each list index equals its UriMatcher code: the first item is
    // code 1, the second code 2.
    val sparseArrayCompat: MutableList<PrefsHelper> = mutableListOf(DummyPrefsHelper as PrefsHelper)
    contract.items.forEachIndexed { index, contractItem ->
      val code = index + 1 // Code 0 is taken by the dummy helper.

      uriMatcher.addURI(
          contract.authority,
          contractItem.path,
          code
      )

      // Codes arrive in order 1, 2, 3, each equal to the current list size, so this add always
      // appends.
      sparseArrayCompat.add(code, getHelper(context, this, contractItem))
    }
    prefsHelpers = sparseArrayCompat

    return true
  }

  private fun getHelper(
    context: Context,
    provider: PrefsBackedContentProvider,
    contractItem: ContractItem<*>
  ) = contractItem.let {
    val pref = it.pref
    // Only Boolean and String defaults are supported; any other type makes onCreate throw
    // UnsupportedOperationException.
    when (val default = it.default) {
      is Boolean -> RealPrefsHelper(
          context = context,
          fileName = provider.fileName,
          pref = pref,
          default = default,
          strategy = BoolStrategy
      )
      is String -> RealPrefsHelper(
          context = context,
          fileName = provider.fileName,
          pref = pref,
          default = default,
          strategy = StringStrategy
      )
      else -> throw UnsupportedOperationException("unsupported type")
    }
  }

  private fun checkPaths(provider: PrefsBackedContentProvider) {
    // Paths must be unique so that each one maps to a single helper.
    val paths = provider.contract.items.map { it.path }.toSet()
    check(provider.contract.items.size == paths.size) { "Paths should be unique. Maybe your ContractItems have the same class names?" }
  }

  // Convenience overload without projection, selection or sort order.
  fun query(uri: Uri): Cursor {
    return query(uri, null, null, null, null)
  }

  override fun query(
    uri: Uri,
    projection: Array<out String>?,
    selection: String?,
    selectionArgs: Array<out String>?,
    sortOrder: String?
  ): Cursor {
    // Any non-null argument fails instead of being silently ignored.
    check(projection == null && selection == null && selectionArgs == null && sortOrder == null) {
      "projection, selection, selectionArgs, and sortOrder are not supported. If you're calling this directly, consider PrefsBackedContentProvider.query(Uri)."
    }
    return getPrefsHelper(uri).doQuery()
  }

  fun update(
    uri: Uri,
    values: ContentValues
  ) {
    update(uri, values, null, null)
  }

  override fun update(
    uri: Uri,
    values: ContentValues?,
    selection: String?,
    selectionArgs: Array<out String>?
  ): Int {
    // Null or empty values, or more than one entry, throw IllegalStateException before any pref is
    // touched.
    check(values != null && values.size() == 1) { "Must supply exactly one value in values." }
    check(selection == null && selectionArgs == null) {
      "selection and selectionArgs are not supported. If you're calling this directly, consider PrefsBackedContentProvider.update(Uri, ContentValues)."
    }

    getPrefsHelper(uri).doUpdate(uri, values)
    // Always reports zero rows changed, even when a value was written.
    return 0
  }

  override fun insert(
    uri: Uri,
    values: ContentValues?
  ): Uri? {
    throw NotImplementedError("use update instead of insert for $uri")
  }

  override fun delete(
    uri: Uri,
    selection: String?,
    selectionArgs: Array<out String>?
  ): Int = throw NotImplementedError("delete not implemented for $uri")

  override fun getType(uri: Uri): String? = null

  /** Whether a value has been stored for the pref matched by [uri]. */
  fun hasData(uri: Uri) = getPrefsHelper(uri).hasPref()

  private fun getPrefsHelper(uri: Uri): PrefsHelper {
    // Registered codes start at 1, so a match never returns the placeholder at index 0.
    val prefsHelperKey = uriMatcher.match(uri)
    if (prefsHelperKey == UriMatcher.NO_MATCH) {
      // If there's no match with the uriMatcher, then the UriMatcher's setup didn't go right. Check the contract!
      throw UnsupportedOperationException("unsupported uri: $uri")
    }
    return prefsHelpers[prefsHelperKey]
  }

  private object DummyPrefsHelper : PrefsHelper by allMethodsThrowUnsupportedOperation(
      PrefsHelper::class.java,
      "This is an unused PrefsHelper to simplify mapping a UriMatcher code to a PrefsHelper. All methods are unimplemented."
  )
}

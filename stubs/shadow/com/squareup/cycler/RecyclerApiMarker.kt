// Stand-in for the shaded cycler library: the marker of its configuration DSL.
package shadow.com.squareup.cycler

/** Marks the receivers of the recycler DSL, so a nested block cannot reach an outer one by accident. */
@DslMarker
annotation class RecyclerApiMarker

package com.squareup.ui.items

/** What the detail searchable list workflow ends with; its members come with their callers. */
interface DetailSearchableListResult

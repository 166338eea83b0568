package com.squareup.ui.main.errors

/** Where the seller goes when leaving a reader warning: each build decides. */
interface GoBackAfterWarning {
  fun goBack()
}

package com.squareup.text;

import javax.inject.Qualifier;

/**
 * Annotation for an injected {@link java.text.DateFormat}, meaning that it should format a
 * date like "April 20 2017".
 */
@Qualifier public @interface LongFormWithYear {
}

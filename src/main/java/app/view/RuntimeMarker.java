package app.view;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.n_2;

/**
 * Runtime retention keeps the marker readable through reflection.
 */
@n_2
@Retention(RetentionPolicy.RUNTIME)
public @interface RuntimeMarker {
}

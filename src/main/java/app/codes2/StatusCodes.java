/*
 * Integer status codes declared as annotation constants; source retention keeps the annotation
 * itself out of compiled classes.
 */
package app.codes2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Integer status code values.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface StatusCodes {

	int CODE_NONE = 0;

	int CODE_UNKNOWN = -1;

	int CODE_FAILED = -2;

	int CODE_TIMEOUT = -100;
}

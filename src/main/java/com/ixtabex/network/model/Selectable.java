/*
 * Lets implementing items supply display text for themselves, resolved with an Android Context.
 */
package com.ixtabex.network.model;

import android.content.Context;

public interface Selectable {

    String getText(Context res);

}

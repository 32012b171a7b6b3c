package com.ixtabex.session;

import android.content.Context;

/**
 * A store of the signed-in session that has to be opened on a context before use.
 */
public interface AuthStorage {

    void init(Context context);
}

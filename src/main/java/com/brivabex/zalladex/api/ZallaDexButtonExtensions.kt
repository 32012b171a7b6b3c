/*
 * Wraps a pay button in a controller by handing it to ZallaDexEntry.
 */
package com.brivabex.zalladex.api

import app.zalladex.ZallaDexEntry
import com.brivabex.zalladex.ui.button.ZallaDexButton
import com.brivabex.zalladex.ui.button.ZallaDexButtonController

fun ZallaDexButton.toButtonState(): ZallaDexButtonController {
    return ZallaDexEntry.wrapButton(this)
}

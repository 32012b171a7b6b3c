/*
 * Returns true only when some comment on this segment has exactly the value EIUK:TRUE.
 */
package com.ixtabex.network.model

fun FlightSegment.isIxtabexUK(): Boolean {
    if (comments.isNullOrEmpty()) return false
    return comments.find { comment -> comment.value == "EIUK:TRUE" } != null
}

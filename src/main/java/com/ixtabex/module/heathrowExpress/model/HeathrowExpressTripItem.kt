/*
 * Groups Heathrow Express entries into one selectable item, which starts unselected by default.
 */
package com.ixtabex.module.heathrowExpress.model

import com.ixtabex.search.model.details.HeathrowExpress

data class HeathrowExpressTripItem (
     val heathrowExpresses: List<HeathrowExpress>,
     val selected: Boolean = false
)

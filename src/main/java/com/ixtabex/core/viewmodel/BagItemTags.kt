/*
 * Groups the five tag strings that are set on the views of one bag row.
 */
package com.ixtabex.core.viewmodel

class BagItemTags(
    val rootTag: String, val bagIconTag: String,
    val titleTag: String, val subTitleTag: String,
    val buttonTag: String
)

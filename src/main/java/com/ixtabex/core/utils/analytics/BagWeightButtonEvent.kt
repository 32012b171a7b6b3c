/*
 * Builds the click element from size and direction, so size "5" with add gives "AddBag5kgButton".
 */
package com.ixtabex.core.utils.analytics

class BagWeightButtonEvent(size: String, isAddButtonClicked: Boolean, screenName: String) :
        ClickEvent(if (isAddButtonClicked) "AddBag%skgButton".format(size) else "RemoveBag%skgButton".format(size), screenName)

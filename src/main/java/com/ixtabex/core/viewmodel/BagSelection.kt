/*
 * Pairs a bag with a mutable flag that records whether it is selected.
 */
package com.ixtabex.core.viewmodel

import com.ixtabex.network.model.Bag

class BagSelection(val bag: Bag, var selected: Boolean)

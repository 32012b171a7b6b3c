package com.ixtabex.checkin.controller;

import com.ixtabex.core.controller.BasePriceCalculator;

/**
 * Controller class for checkin data logic.
 *
 */
public class WebCheckInController extends BasePriceCalculator {

}

package com.ixtabex.network.model;

/**
 * Body of the payments hub call that asks for dynamic currency conversion rates.
 */
public class DccRatesRequest {
}

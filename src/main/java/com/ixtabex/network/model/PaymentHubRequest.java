/*
 * Request base that fixes the adapter name to "PaymentsHUBAdapter" and passes the service code,
 * response type and arguments to BaseRequest.
 */
package com.ixtabex.network.model;

import com.ixtabex.network.requests.BaseRequest;

public class PaymentHubRequest<RESPONSE> extends BaseRequest<RESPONSE> {
  protected PaymentHubRequest(final String serviceCode, final Class<RESPONSE> responseType, final Object... request) {
    super("PaymentsHUBAdapter", serviceCode, responseType, request);
  }
}

/*
 * Serializes a SendEmailRequest with JsonUtils.toJson and the flag true, then sends it to
 * sendEmail on EmailAdapter, not ProfileAdapter, for a String reply.
 */
package com.ixtabex.network.requests.profile;

import com.ixtabex.network.model.SendEmailRequest;
import com.ixtabex.network.requests.BaseRequest;
import com.ixtabex.network.utils.JsonUtils;

public class ProfileSendEmailRequest extends BaseRequest<String> {

	public ProfileSendEmailRequest( SendEmailRequest sendEmailRequest ) {
		super("EmailAdapter", "sendEmail", String.class, JsonUtils.toJson(sendEmailRequest, true));
	}
}

package com.ixtabex.common.validation;

import com.ixtabex.core.validation.BaseValidator;
import com.ixtabex.mobile.R;

/**
 * Fails when the text is shorter than the given length; the message is the one given, or the
 * generic minimum-length message.
 */
public class LengthValidator extends BaseValidator {
    private final int length;
    private final int messageId;

    public LengthValidator(int length) {
        this(length, 0);
    }

    public LengthValidator(int length, int messageId) {
        this.length = length;
        this.messageId = messageId;
    }

    @Override
    public boolean isValid(String text) {
        return text != null && text.trim().length() >= length;
    }

    @Override
    public Object[] getMessageArgs() {
        return new Object[]{length};
    }

    @Override
    protected int getMessageId() {
        if (messageId != 0) {
            return messageId;
        }
        return length == 1 ? R.string.validator_error_min : R.string.validator_error_min_plural;
    }
}

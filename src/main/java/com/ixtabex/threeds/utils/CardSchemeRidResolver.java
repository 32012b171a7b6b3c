package com.ixtabex.threeds.utils;

import com.ixtabex.network.model.PaymentTypeEnum;
import com.ixtabex.threeds.ThreeDsException;

/**
 * Resolver que obtiene el RID del esquema de pago de la tarjeta
 */
public final class CardSchemeRidResolver {

    /**
     * Private constructor, so the class holds only static helpers and is never instantiated.
     */
    private CardSchemeRidResolver() {
    }

    /**
     * Obtiene el RID correspondiente al esquema de la tarjeta.
     *
     * @param ccCode el código de la tarjeta.
     */
    public static String getSchemeRid(final String ccCode) throws ThreeDsException {
        // The whole lookup depends on find; any code it does not map to one of the cases below
        // falls to the exception.
        PaymentTypeEnum paymentType = PaymentTypeEnum.find(ccCode);
        // Switching on a null enum throws NullPointerException, so a code that find maps to null
        // fails here rather than in the default branch.
        switch (paymentType) {
            case VISA:
            // Visa Electron falls through to Visa and shares its RID.
            case VISA_ELECTRON:
                return "A000000003";
            case MASTER_CARD:
                return "A000000004";
            case AMERICAN_EXPRESS:
                return "A000000025";
            case DINERS:
                return "A000000152";
            case DISCOVER:
                return "A000000324";
            // Any other payment type is rejected with a ThreeDsException, never a null RID.
            default:
                throw createMissingDsException();
        }
    }

    private static ThreeDsException createMissingDsException() {
        return new ThreeDsException("missing ds implementation");
    }

}

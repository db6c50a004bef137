/*
 * Checks HMAC_SHA1.Signature(message, key): the 20-byte digest comes back as 28 Base64 characters
 * ending in one '=' pad, with no line break.
 */
package com.galrelia.traeazyq;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HMAC_SHA1Test {

    @Test
    public void signature_isBase64OfTheRawHmacWithoutLineBreaks() throws Exception {
        // RFC 2202, test case 2: effcdf6ae5eb2fa2d27416d5f184df9c259a7c79
        assertEquals("7/zfauXrL6LSdBbV8YTfnCWafHk=", HMAC_SHA1.Signature("what do ya want for nothing?", "Jefe"));
    }
}

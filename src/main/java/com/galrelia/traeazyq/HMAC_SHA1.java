/*
 * Computes an HMAC-SHA1 of the UTF-8 query keyed by the UTF-8 routeKey and returns it
 * Base64-encoded without line breaks; any failure is rethrown as SignatureException carrying the
 * original message.
 */
package com.galrelia.traeazyq;

import android.util.Base64;

import java.security.SignatureException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HMAC_SHA1 {

    public static String Signature (String query, String routeKey) throws SignatureException
    {
        try {
            final SecretKeySpec macKey = new SecretKeySpec(routeKey.getBytes("UTF-8"), "HmacSHA1");
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(macKey);
            byte[] rawHmac = mac.doFinal(query.getBytes("UTF-8"));
            return Base64.encodeToString(rawHmac, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new SignatureException("Failed to generate HMAC : " + e.getMessage());
        }
    }
}

package com.galrelia.traeazyq;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

/**
 * Client of the TDX open-data server. Its address, client id and client secret are settings: the
 * Java system properties tdx.url, tdx.client_id and tdx.client_secret.
 */
public class TDX {

    public static String getUrl() {
        return System.getProperty("tdx.url", "https://tdx.transportdata.tw");
    }

    /**
     * Asks the token endpoint for a fresh token (OAuth client credentials), up to tries times, and
     * returns its access_token, or "" when every try is refused or fails.
     */
    public static String getAccessToken(int tries) {
        for (int i = 0; i < tries; i++) {
            HttpURLConnection connection = null;
            try {
                URL url = new URL(getUrl() + "/auth/realms/TDXConnect/protocol/openid-connect/token");
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                String form = "grant_type=client_credentials"
                        + "&client_id=" + URLEncoder.encode(System.getProperty("tdx.client_id", ""), "UTF-8")
                        + "&client_secret=" + URLEncoder.encode(System.getProperty("tdx.client_secret", ""), "UTF-8");
                OutputStream out = connection.getOutputStream();
                out.write(form.getBytes("UTF-8"));
                out.close();
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    String body = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next();
                    return new JSONObject(body).getString("access_token");
                }
                Log.d("TDX", "token refused: " + connection.getResponseCode());
            } catch (IOException | JSONException e) {
                e.printStackTrace();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
        return "";
    }
}

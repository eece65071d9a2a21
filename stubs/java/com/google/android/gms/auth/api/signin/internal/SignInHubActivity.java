/** Stand-in for the Google account screen of play-services-auth (this machine has no Google Play services): signs in the phone's Google account named by the host setting cpt.google.account ("email" or "email|Display Name"), or cancels when none is set. Replaces the library's class of the same name. */
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.Status;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashSet;
import java.util.Locale;

/**
 * Answers GoogleSignInClient.getSignInIntent() with the result GoogleSignIn.getSignedInAccountFromIntent
 * reads: the account and an ID token "header.payload." whose payload names the Google id (sub), the
 * email and the name.
 */
public class SignInHubActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String setting = System.getProperty("cpt.google.account", "");
        Intent result = new Intent();
        if (setting.isEmpty()) {
            result.putExtra("googleSignInStatus", new Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED));
            setResult(RESULT_CANCELED, result);
            finish();
            return;
        }
        String[] parts = setting.split("\\|", 2);
        String email = parts[0].trim().toLowerCase(Locale.ROOT);
        String name = parts.length > 1 ? parts[1].trim() : email.substring(0, email.indexOf('@'));
        String id = "10" + Math.abs((long) email.hashCode());
        String token;
        try {
            token = encode(new JSONObject().put("alg", "none").toString()) + "."
                    + encode(new JSONObject().put("sub", id).put("email", email).put("name", name).toString()) + ".";
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        GoogleSignInAccount account = GoogleSignInAccount.zaa(id, token, email, name, name, null, null,
                System.currentTimeMillis() / 1000 + 3600, id, new HashSet<>());
        result.putExtra("googleSignInAccount", account);
        result.putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        setResult(RESULT_OK, result);
        finish();
    }

    private static String encode(String text) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }
}

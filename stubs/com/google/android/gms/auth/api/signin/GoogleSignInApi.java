// Stand-in for Google Play services' sign-in, which no registry here serves. The only answer that
// succeeds is the sign-in intent itself, handed back: it signs the local player in.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.Status;

public class GoogleSignInApi {
    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        if (data != null && GoogleSignInClient.ACTION_SIGN_IN.equals(data.getAction())
                && data.getStringExtra(GoogleSignInClient.EXTRA_PLAYER) != null) {
            GoogleSignIn.lastSignedInAccount = new GoogleSignInAccount(data.getStringExtra(GoogleSignInClient.EXTRA_PLAYER));
            return new GoogleSignInResult(GoogleSignIn.lastSignedInAccount, new Status(null));
        }
        return new GoogleSignInResult(null, new Status("Sign-in failed: no local player answered"));
    }
}

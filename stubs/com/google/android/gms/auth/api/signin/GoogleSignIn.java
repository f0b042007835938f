// Stand-in for Google Play services' sign-in, which no registry here serves. No account is signed
// in until a sign-in answer has succeeded.
package com.google.android.gms.auth.api.signin;

import android.content.Context;

public class GoogleSignIn {
    static GoogleSignInAccount lastSignedInAccount;

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return lastSignedInAccount;
    }
}

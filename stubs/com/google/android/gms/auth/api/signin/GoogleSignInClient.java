// Stand-in for Google Play services' sign-in client, which no registry here serves. Its intent
// asks for the local player.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {
    static final String ACTION_SIGN_IN = "com.google.android.gms.auth.SIGN_IN";
    static final String EXTRA_PLAYER = "player";

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN).putExtra(EXTRA_PLAYER, "local player");
    }
}

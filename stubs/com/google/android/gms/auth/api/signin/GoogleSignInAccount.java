// Stand-in for Google Play services' signed-in account, which no registry here serves.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private final String player;

    GoogleSignInAccount(String player) {
        this.player = player;
    }

    @Override
    public String toString() {
        return player;
    }
}

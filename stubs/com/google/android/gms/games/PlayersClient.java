// Stand-in for Google Play games services' players, which no registry here serves.
package com.google.android.gms.games;

public class PlayersClient {
}

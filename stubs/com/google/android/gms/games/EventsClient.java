// Stand-in for Google Play games services' events, which no registry here serves.
package com.google.android.gms.games;

public class EventsClient {
}

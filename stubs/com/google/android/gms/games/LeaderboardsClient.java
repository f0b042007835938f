// Stand-in for Google Play games services' leaderboards, which no registry here serves. It keeps
// the best score of each leaderboard on this device, where a run can read it.
package com.google.android.gms.games;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class LeaderboardsClient {
    private static final Map<String, Long> bestScores = new HashMap<>();

    public void submitScore(String leaderboardId, long score) {
        Log.i("Leaderboards", leaderboardId + " <- " + score);
        Long best = bestScores.get(leaderboardId);
        if (best == null || score > best) {
            bestScores.put(leaderboardId, score);
        }
    }

    public static Long getBestScore(String leaderboardId) {
        return bestScores.get(leaderboardId);
    }
}

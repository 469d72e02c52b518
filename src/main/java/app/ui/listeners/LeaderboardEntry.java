/*
 * Plain holder for one leaderboard row: a name and its points.
 */
package app.ui.listeners;

public final class LeaderboardEntry {
    public int points;
    public String name;
}

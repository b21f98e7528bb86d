// Stand-in for the Minecraft 1.10 server: the main scoreboard with its teams, and its manager.
package standin;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.OfflinePlayer;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;
import org.bukkit.scoreboard.Team;

/**
 * A team name longer than 16 characters is accepted here, unlike CraftBukkit, which throws.
 */
public class StandInScoreboard implements ScoreboardManager, Scoreboard {
    private final Map<String, Team> teams = new HashMap<String, Team>();

    public Scoreboard getMainScoreboard() {
        return this;
    }

    public Team registerNewTeam(String name) {
        if (teams.containsKey(name)) {
            throw new IllegalArgumentException("Team name '" + name + "' is already in use");
        }
        Team team = new StandInTeam();
        teams.put(name, team);
        return team;
    }

    public Team getTeam(String name) {
        return teams.get(name);
    }

    private static final class StandInTeam implements Team {
        private final Set<OfflinePlayer> players = new HashSet<OfflinePlayer>();
        private String prefix = "";
        private boolean allowFriendlyFire = true;

        public void setPrefix(String prefix) {
            this.prefix = prefix;
        }

        /**
         * A player stays in any other team, unlike Minecraft, where joining a team leaves the old
         * one.
         */
        public void addPlayer(OfflinePlayer player) {
            players.add(player);
        }

        public boolean removePlayer(OfflinePlayer player) {
            return players.remove(player);
        }

        public void setAllowFriendlyFire(boolean enabled) {
            allowFriendlyFire = enabled;
        }
    }
}

// Stand-in for PermissionsEx: the permissions plugin that runs beside this server.
package ru.tehkode.permissions.bukkit;

import org.bukkit.entity.Player;

import ru.tehkode.permissions.PermissionUser;
import standin.StandInPlayer;

public class PermissionsEx {
    public static PermissionUser getUser(Player player) {
        return new PermissionUser(((StandInPlayer) player).permissions);
    }
}

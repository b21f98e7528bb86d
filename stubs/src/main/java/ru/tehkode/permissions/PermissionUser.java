// Stand-in for PermissionsEx: a player's permissions, the same set that Player.hasPermission answers from.
package ru.tehkode.permissions;

import java.util.Locale;
import java.util.Set;

public class PermissionUser {
    private final Set<String> permissions;

    public PermissionUser(Set<String> permissions) {
        this.permissions = permissions;
    }

    public void addPermission(String permission) {
        permissions.add(permission.toLowerCase(Locale.ROOT));
    }

    public void removePermission(String permission) {
        permissions.remove(permission.toLowerCase(Locale.ROOT));
    }
}

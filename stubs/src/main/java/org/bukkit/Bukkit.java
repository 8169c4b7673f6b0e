/* Stand-in for the Bukkit API: the static face of the one running Server. */
package org.bukkit;

import java.util.logging.Logger;

public final class Bukkit {
    static Server server;

    public static Server getServer() { return server; }

    public static String getVersion() { return "stand-in 1.0"; }

    public static String getServerName() { return server.name; }

    public static void broadcastMessage(String message) { server.broadcastMessage(message); }

    public static void shutdown() { server.shutdown(); }

    public static void reload() { server.reload(); }

    public static void reloadWhitelist() { Logger.getLogger("Minecraft").info("White-list reloaded"); }
}

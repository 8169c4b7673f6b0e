/* Stand-in for the Bukkit API: the colours the plug-in uses, written as the section sign and a code. */
package org.bukkit;

public enum ChatColor {
    RED('c'), WHITE('f'), GREEN('a'), GOLD('6'), AQUA('b');

    private final char code;

    ChatColor(char code) { this.code = code; }

    @Override
    public String toString() { return "\u00a7" + code; }
}

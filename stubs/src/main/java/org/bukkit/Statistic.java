/* Stand-in for the Bukkit API: the statistic the plug-in reads, counted in ticks. */
package org.bukkit;

public enum Statistic {
    PLAY_ONE_TICK
}

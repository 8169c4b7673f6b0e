/* Stand-in for the Bukkit API: an online player; what it is sent is printed as "[NAME] text". */
package org.bukkit.entity;

import java.io.PrintStream;
import org.bukkit.Statistic;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    private final String name;
    private final PrintStream out;
    private final long joined = System.currentTimeMillis();
    private String displayName;
    private double health = 20;
    private int foodLevel = 20;
    private boolean op;

    public Player(String name, PrintStream out) {
        this.name = displayName = name;
        this.out = out;
    }

    @Override
    public void sendMessage(String message) { out.println("[" + name + "] " + message); }

    public String getDisplayName() { return displayName; }

    public void setDisplayName(String displayName) { this.displayName = displayName; }

    public void setHealth(double health) { this.health = health; }

    public void setFoodLevel(int foodLevel) { this.foodLevel = foodLevel; }

    /** Counts ticks, 20 a second, played since joining: the stand-in keeps no statistics across runs. */
    public int getStatistic(Statistic statistic) { return (int) ((System.currentTimeMillis() - joined) / 50); }

    public boolean isOp() { return op; }

    public void setOp(boolean op) { this.op = op; }

    public boolean hasPermission(String permission) { return op; }
}

/* Stand-in for the Bukkit API: a declared command with its usage and its executor, the plug-in at first. */
package org.bukkit.command;

public class PluginCommand extends Command {
    public final String usage;
    public CommandExecutor executor;

    public PluginCommand(CommandExecutor executor, String usage) {
        this.executor = executor;
        this.usage = usage;
    }

    public void setExecutor(CommandExecutor executor) { this.executor = executor; }
}

/* Stand-in for the Bukkit API: a plug-in's main class, which the server fills from plugin.yml. */
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements CommandExecutor {
    public PluginDescriptionFile description;
    public final Map<String, PluginCommand> commands = new HashMap<>();

    public PluginDescriptionFile getDescription() { return description; }

    /**
     * Looks up the name as given; Bukkit's JavaPlugin lowercases it first.
     */
    public PluginCommand getCommand(String name) { return commands.get(name); }

    public void onEnable() {}

    public void onDisable() {}

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
}

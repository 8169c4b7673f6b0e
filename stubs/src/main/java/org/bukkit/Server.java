/*
 * Stand-in for a Bukkit server: loads the plug-in that plugin.yml names and runs typed commands.
 * Each input line is "SENDER COMMAND [ARGS...]": SENDER is "console" or a player's name, who joins
 * when first named; "console op NAME" makes NAME an operator. What a sender gets is printed as
 * "[SENDER] text". Started with the server's name as its argument.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    final String name;
    private final PrintStream out;
    private final CommandSender console;
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final JavaPlugin plugin;
    private boolean stopped;

    @SuppressWarnings("unchecked")
    public Server(String name, PrintStream out) throws ReflectiveOperationException {
        this.name = name;
        this.out = out;
        console = message -> out.println("[console] " + message);
        Bukkit.server = this;
        Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
        plugin.description = new PluginDescriptionFile((String) yml.get("name"), String.valueOf(yml.get("version")));
        ((Map<String, Map<String, String>>) yml.get("commands")).forEach((label, command) ->
                plugin.commands.put(label, new PluginCommand(plugin, command.get("usage"))));
        plugin.onEnable();
    }

    public Player getPlayer(String name) { return players.get(name); }

    void broadcastMessage(String message) {
        players.values().forEach(player -> player.sendMessage(message));
        console.sendMessage(message);
    }

    void shutdown() {
        plugin.onDisable();
        stopped = true;
    }

    /**
     * Reuses the same plug-in object and command map, so its fields survive; Bukkit's reload
     * builds the plug-ins again as new objects.
     */
    void reload() {
        plugin.onDisable();
        plugin.onEnable();
    }

    private Player join(String name) { return players.computeIfAbsent(name, n -> new Player(n, out)); }

    public void dispatch(String line) {
        String[] words = line.trim().split("\\s+");
        if (words.length < 2) return;
        String label = words[1].replaceFirst("^/", "");
        if (words[0].equals("console") && label.equals("op") && words.length == 3) {
            join(words[2]).setOp(true);
            return;
        }
        CommandSender sender = words[0].equals("console") ? console : join(words[0]);
        PluginCommand command = plugin.commands.get(label.toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command");
            return;
        }
        try {
            if (!command.executor.onCommand(sender, command, label, Arrays.copyOfRange(words, 2, words.length)))
                sender.sendMessage(command.usage.replace("<command>", label));
        } catch (RuntimeException e) {
            sender.sendMessage("Internal error: " + e);
        }
    }

    public void run(BufferedReader in) throws IOException {
        for (String line; !stopped && (line = in.readLine()) != null; ) dispatch(line);
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[log] %5$s%n");
        new Server(args.length > 0 ? args[0] : "MiServidor", System.out)
                .run(new BufferedReader(new InputStreamReader(System.in)));
    }
}

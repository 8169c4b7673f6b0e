/*
 * Handles the subcommands of one chat command, choosing a branch by comparing the first argument
 * case-insensitively and replying in Spanish. With no arguments it prints an info banner.
 * Otherwise the first matching if-block sends its reply and returns true, and a first argument
 * that matches nothing falls through to return false. The admin actions (kill, event, stop,
 * wreload, sreload) check the myplugin.admin permission only when the sender is a Player; console
 * and other non-player senders skip that check. Several subcommands refuse non-player senders with
 * a message.
 */
package me.myplugin;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Statistic;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

/**
 * Has no fields, so each onCommand call works only from its arguments and the live server state.
 */
public class Commands implements CommandExecutor, Listener {

	/**
	 * The plugin argument is not stored, which is why the class holds no reference back to the
	 * plugin.
	 */
	public Commands(cmd plugin) {}

	/**
	 * Returning true tells Bukkit the command was handled; returning false makes Bukkit show the
	 * usage text declared for the command.
	 */
	public boolean onCommand(CommandSender sender, Command command, String commandLabel, String[] args) {
		// Checked first because every later branch reads args[0], which would throw
		// ArrayIndexOutOfBoundsException on an empty array.
		if (args.length == 0) {
			if(sender instanceof Player) {
				Player player = (Player) sender;
				player.sendMessage(ChatColor.GOLD + "===== MyPlugin v1.2 =====");
				player.sendMessage(ChatColor.AQUA + "Creado por PlayerZeta :D");
				player.sendMessage(ChatColor.AQUA + "Para ver los comandos pon /myp help");
				return true;
			}else {
				sender.sendMessage("===== MyPlugin v1.2 =====");
				sender.sendMessage("Creado por PlayerZeta :D");
				sender.sendMessage("Para ver los comandos pon /myp help");
				return true;
			}
			}
		// The display name can differ from the login name, since it may carry a nickname or colour
		// codes.
		if (args[0].equalsIgnoreCase("hello")) {
			if(sender instanceof Player) {
				Player player = (Player) sender;
				player.sendMessage(ChatColor.RED + "[MyPlugin]" + ChatColor.WHITE + "Hola," + player.getDisplayName() + " espero que estes bien :D");
				return true;
			}else {
				sender.sendMessage("Tienes que ser un jugador para usar el comando.");
				return true;
			}
		}
		if (args[0].equalsIgnoreCase("name")) {
			if(sender instanceof Player) {
				Player player = (Player) sender;
				player.sendMessage(ChatColor.RED + "[MyPlugin]" + ChatColor.WHITE + "El nombre con el que apareces es " + player.getDisplayName() + ".");
				return true;
			}else {
				sender.sendMessage("Tienes que ser un jugador para usar el comando.");
				return true;
			}
		}
		// kill needs exactly two arguments; for "/myp kill Steve", args is {"kill","Steve"}. A
		// bare "/myp kill" has length 1, so it skips this block, matches none of the later names
		// and ends at return false.
		if (args.length==2) {
			if (args[0].equalsIgnoreCase("kill")) {
				if(sender instanceof Player) {
					// Non-admin players are stopped here, before any target lookup.
					if(!((Player) sender).hasPermission("myplugin.admin")) {
						sender.sendMessage("No tienes permiso para utilizar este comando.");
						return true;
					}
					// getPlayer only searches online players and returns null when none matches,
					// which is handled just below.
					Player player = Bukkit.getServer().getPlayer(args[1]);
					if(player == null) {
						sender.sendMessage("El jugador no exite.");
						return true;
					}
					// Zero health kills the target, and the broadcast then goes to everyone
					// online, not just the sender.
					player.setHealth(0);
					Bukkit.broadcastMessage(ChatColor.RED + "[MyPlugin]" + ChatColor.WHITE +player.getDisplayName() + " a sido asesinado.");
					return true;
				}else {
					if(args.length < 1) {
						return false;
					}
					// The non-player path repeats the lookup and kill without any permission test.
					Player player = Bukkit.getServer().getPlayer(args[1]);
					if(player == null) {
						sender.sendMessage("El jugador no existe.");
						return true;
					}
					player.setHealth(0);
					Bukkit.broadcastMessage(ChatColor.RED + "[MyPlugin]" + ChatColor.WHITE +player.getDisplayName() + " a sido asesinado.");
					return true;
				}
			}
		}
		// Reports the server implementation's version string, which works the same for players and
		// the console.
		if (args[0].equalsIgnoreCase("bukkit")) {
			if(sender instanceof Player) {
				Player player = (Player) sender;
				player.sendMessage(ChatColor.RED + "[MyPlugin]" + ChatColor.WHITE + "La vercion del server es " + Bukkit.getVersion() + ".");
				return true;
			}else {
				sender.sendMessage(ChatColor.RED + "[MyPlugin]" + ChatColor.WHITE + "La vercion del server es " + Bukkit.getVersion() + ".");
				return true;
			}
		}
		// getServerName is read from the running server, so the reply reflects its current
		// configuration.
		if (args[0].equalsIgnoreCase("sname")) {
			if(sender instanceof Player) {
				Player player = (Player) sender;
				player.sendMessage(ChatColor.RED + "[MyPlugin]" + ChatColor.WHITE + "Nombre del Server : " + Bukkit.getServerName());
				return true;
			}else {
				sender.sendMessage(ChatColor.RED + "[MyPlugin]" + ChatColor.WHITE + "Nombre del Server : " + Bukkit.getServerName());
				return true;
			}
		}
		if (args[0].equalsIgnoreCase("time")) {
			if(sender instanceof Player) {
				Player player = (Player) sender;
					// PLAY_ONE_TICK counts game ticks, and one tick is 50 ms at 20 ticks per
					// second, so 72000 ticks (one hour) prints 3600000. The 50L literal makes the
					// product a long, keeping large tick counts from overflowing int arithmetic.
					player.sendMessage(ChatColor.RED + "[MyPlugin]" + ChatColor.WHITE + "Has estado por el momento " + player.getStatistic(Statistic.PLAY_ONE_TICK) * 50L + " milisegundos de tiempo total en el server");
					return true;
				
			}else {
				sender.sendMessage("Tienes que ser un jugador para usar este comando.");
				return true;
			}
		}
		// event only broadcasts an announcement and changes no server state.
		if(args[0].equalsIgnoreCase("event")) {
			if(sender instanceof Player) {
				Player player = (Player) sender;
				if(player.hasPermission("myplugin.admin")) {
					Bukkit.broadcastMessage(ChatColor.RED + "[MyPlugin]" + ChatColor.GREEN + "El evento del Server a comenzado!!");
					return true;
				}else {
					player.sendMessage(ChatColor.RED + "No tienes los permisos para utilizar el comando.");
					return true;
				}
			}else {
				Bukkit.broadcastMessage(ChatColor.RED + "[MyPlugin]" + ChatColor.GREEN + "El evento del Server a comenzado!!");
				return true;
			}
		}
		if(args[0].equalsIgnoreCase("stop")) {
			if(sender instanceof Player) {
				Player player = (Player) sender;
				if(player.hasPermission("myplugin.admin")) {
					Bukkit.broadcastMessage(ChatColor.RED + "[MyPlugin]" + ChatColor.GREEN + "Aviso el Server se esta cerrando.");
					// The broadcast runs first so online players see the notice before the
					// shutdown begins.
					Bukkit.shutdown();
					return true;
				}else {
					player.sendMessage("No tienes permiso para utilizar este comando.");
					return true;
				}
			}else {
				Bukkit.broadcastMessage(ChatColor.RED + "[MyPlugin]" + ChatColor.GREEN + "Aviso el Server se esta cerrando.");
				Bukkit.shutdown();
				return true;
			}
		}
		if(args[0].equalsIgnoreCase("wreload")) {
			if(sender instanceof Player) {
				Player player = (Player) sender;
				if(player.hasPermission("myplugin.admin")) {
					player.sendMessage(ChatColor.RED + "[MyPlugin]" + ChatColor.GREEN + "Recargando White-list.");
					// Re-reads the whitelist from disk. The messages before and after go only to
					// the sender, unlike stop and sreload, which broadcast to everyone.
					Bukkit.reloadWhitelist();
					player.sendMessage(ChatColor.RED + "[MyPlugin]" + ChatColor.GREEN + "White-list a sido recargado correctamente.");
					return true;
				}else {
					player.sendMessage("No tienes permiso para utilizar este comando.");
					return true;
				}
			}else {
				sender.sendMessage(ChatColor.RED + "[MyPlugin]" + ChatColor.GREEN + "Recargando White-list.");
				Bukkit.reloadWhitelist();
				sender.sendMessage(ChatColor.RED + "[MyPlugin]" + ChatColor.GREEN + "White-list a sido recargado correctamente.");
				return true;
			}
		}
		if(args[0].equalsIgnoreCase("sreload")) {
			if(sender instanceof Player) {
				Player player = (Player) sender;
				if(player.hasPermission("myplugin.admin")) {
					Bukkit.broadcastMessage(ChatColor.RED + "[MyPlugin]" + ChatColor.GREEN + "Aviso: Reload en proceso.");
					// Reloads all plugins, this one included, and the second broadcast is sent
					// only after reload returns.
					Bukkit.reload();
					Bukkit.broadcastMessage(ChatColor.RED + "[MyPlugin]" + ChatColor.GREEN + "Reload completado.");
					return true;
				}else {
					player.sendMessage("No tienes permiso para utilizar el comando.");
					return true;
				}
			}else {
				Bukkit.broadcastMessage(ChatColor.RED + "[MyPlugin]" + ChatColor.GREEN + "Aviso: Reload en proceso.");
				Bukkit.reload();
				Bukkit.broadcastMessage(ChatColor.RED + "[MyPlugin]" + ChatColor.GREEN + "Reload completado.");
				return true;
			}
		}
		// help does not check the sender type, so the console receives the same lines as players,
		// colour codes included.
		if(args[0].equalsIgnoreCase("help")) {
			sender.sendMessage(ChatColor.GOLD + "=============== Comandos ===============");
			sender.sendMessage(ChatColor.AQUA + "/myp - Muestra la info del plugin.");
			sender.sendMessage(ChatColor.AQUA + "/myp hello - Manda un saludo al jugador.");
			sender.sendMessage(ChatColor.AQUA + "/myp name - Muestra el nick que tienes.");
			sender.sendMessage(ChatColor.AQUA + "/myp kill - Mata a un jugador especifico.");
			sender.sendMessage(ChatColor.AQUA + "/myp sname - Muestra el nombre que le has puesto al server.");
			sender.sendMessage(ChatColor.AQUA + "/myp bukkit - Muestra la version del archivo bukkit del server.");
			sender.sendMessage(ChatColor.AQUA + "/myp time - Muestra el tiempo que estuviste en el server.");
			sender.sendMessage(ChatColor.AQUA + "/mynick - Te permite cambiar tu nick.");
			sender.sendMessage(ChatColor.AQUA + "/myp event - Avisa que comienza un evento.");
			sender.sendMessage(ChatColor.AQUA + "/myp stop - Avisa el cerrado del server y luego lo cierra.");
			sender.sendMessage(ChatColor.AQUA + "/myp wreload - Recarga la White-list.");
			sender.sendMessage(ChatColor.AQUA + "/myp sreload - Avisa que haces reload y luego comienza.");
			sender.sendMessage(ChatColor.AQUA + "/myp health - Restaura la barra de vida.");
			sender.sendMessage(ChatColor.AQUA + "/myp food - Restaura la barra de comida.");
			return true;
		}
		if(args[0].equalsIgnoreCase("food")) {
			if(sender instanceof Player) {
				if(args.length < 1) {
					return false;
				}
				Player player = (Player) sender;
				// 20 is a full hunger bar; saturation is left unchanged.
				player.setFoodLevel(20);
				player.sendMessage(ChatColor.RED + "[MyPlugin]" + ChatColor.WHITE + "Hambre restarurado.");
				return true;
			}else {
				sender.sendMessage("Tienes que ser un jugador para usar este comando.");
				return true;
			}
		}
		if(args[0].equalsIgnoreCase("health")) {
			if(sender instanceof Player) {
				if(args.length < 1) {
					return false;
				}
				Player player = (Player) sender;
				// 20 health equals the default maximum of ten hearts.
				player.setHealth(20);
				player.sendMessage(ChatColor.RED + "[MyPlugin]" + ChatColor.WHITE + "Vida Restaurada.");
				return true;
			}else {
				sender.sendMessage("Tienes que ser un jugador para usar este comando.");
				return true;
			}
		}
		// Reached when args[0] matches no subcommand, so Bukkit falls back to showing the
		// command's usage.
		return false;
	}
}

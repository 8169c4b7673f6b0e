/*
 * Bukkit plugin main class that logs enabling and disabling, binds the myp command to a Commands
 * executor, and handles its other commands in onCommand. onCommand turns away non-players, then
 * compares the typed label with each command name in turn. Player commands send chat replies,
 * change the display name, kill the sender or report play time. A last group runs only for
 * operators and broadcasts a notice, shuts the server down, or reloads the whitelist or the
 * server.
 */
package me.myplugin;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Statistic;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class cmd extends JavaPlugin{
    /**
     * Uses the shared logger named "Minecraft" rather than the plugin logger, so the plugin name
     * is added to each message by hand.
     */
    public final Logger logger = Logger.getLogger("Minecraft");
    public static cmd plugin; 

    public void onDisable(){
        
        // Cargamos la descripcion del plugin
        PluginDescriptionFile pdfFile=this.getDescription();
        this.logger.info(pdfFile.getName()+" a sido desactivado");
    }
    
    public void onEnable(){

        // Only myp goes to a separate executor; the plugin's other commands fall back to onCommand
        // below.
        getCommand("myp").setExecutor(new Commands(this));
        
    PluginDescriptionFile pdfFile=this.getDescription();
    this.logger.info(pdfFile.getName()+" Version "+pdfFile.getVersion()+" a sido activado");
    }
    
    /**
     * These commands are meant for in-game use only, as the /myplugin note tells players; the
     * console is told so.
     */
    public boolean onCommand(CommandSender sender, Command command, String commandLabel, String[] args) {
    // ponemos los Strings que identificaran al comando y le damos una funcion.
        
        if (!(sender instanceof Player)){
            sender.sendMessage(ChatColor.RED + "[MyPlugin]"+ChatColor.WHITE+"Tienes que ser un jugador para usar el comando.");
            return true;
        }
        // The cast cannot fail, because non-players have already returned above.
        Player player=(Player) sender;
            
        
        // Matching uses the label as typed, ignoring case, so an alias would not reach its branch.
        // These are separate ifs, but the labels differ, so at most one branch runs.
        if (commandLabel.equalsIgnoreCase("myplugin")){                
            player.sendMessage(ChatColor.RED + "[MyPlugin]"+ChatColor.WHITE+"Creado por BlockSmith v1.0");
            
            player.sendMessage(ChatColor.RED + "[MyPlugin]"+ChatColor.WHITE+"Nota: Los comandos no funcionan en la consola");
    }
        if (commandLabel.equalsIgnoreCase("myhello")){
            player.sendMessage(ChatColor.RED + "[MyPlugin]"+ChatColor.WHITE+"Hola,"+player.getDisplayName()+" espero que estes bien :D");
        }    
            
        if (commandLabel.equalsIgnoreCase("myname")){
            player.sendMessage(ChatColor.RED + "[MyPlugin]"+ChatColor.WHITE+"El nombre con el que apareces es "+player.getDisplayName()+".");
        }  

        if (commandLabel.equalsIgnoreCase("mynick")){
            // Returning false makes Bukkit show the command's usage text. Only args[0] becomes the
            // new name, and any further words are ignored.
            if (args.length == 0){
                return false;
            }
            player.setDisplayName(args[0]);
            player.sendMessage(ChatColor.RED + "[MyPlugin]"+ChatColor.WHITE+"Ahora apareces como "+player.getDisplayName()+".");
        }
            
            
        if (commandLabel.equalsIgnoreCase("mykill")){
            // Health 0 kills the player, and the broadcast then reaches every online player.
            player.setHealth(0.0);
            Bukkit.broadcastMessage(ChatColor.RED + "[MyPlugin]"+ChatColor.WHITE+player.getDisplayName()+" se ha suicidado.");
        }
            
        
        if (commandLabel.equalsIgnoreCase("vercionbukkit")){
            player.sendMessage(ChatColor.RED + "[MyPlugin]"+ChatColor.WHITE+"La vercion del server es "+Bukkit.getVersion()+".");
        }
            
            // Los nombres varian de sever ya que varian por el nombre que estes
            // pensando en ponerle al server por consiguiente se acomoda un 
            // poco el plugin y que salgan los varios nombres.
            
        if (commandLabel.equalsIgnoreCase("sname")){
            player.sendMessage(ChatColor.RED + "[MyPlugin]"+ChatColor.WHITE+"Nombre del Server : "+Bukkit.getServerName()); 
        }
            
        
        if (commandLabel.equalsIgnoreCase("mytime")){
            // The statistic counts game ticks, and one tick is 50 ms at 20 ticks per second. For
            // example, 72000 ticks times 50 gives 3600000 ms, which is one hour. The long literal
            // makes the product a long.
            player.sendMessage(ChatColor.RED + "[MyPlugin]"+ChatColor.WHITE+"Has estado por el momento "+player.getStatistic(Statistic.PLAY_ONE_TICK)*50L+" milisegundos de tiempo total en el server");
        }   
            
            // Estos comandos solo sirven si tienes "OP".
            
        if (player.isOp()){
        
            // A non-operator who sends any of these labels gets no reply, and the method still
            // returns true.
            if (commandLabel.equalsIgnoreCase("srevent")){
           Bukkit.broadcastMessage(ChatColor.RED + "[MyPlugin]"+ChatColor.GREEN+"El evento del Server a comenzado!!");
         }
            
            if (commandLabel.equalsIgnoreCase("srstop")){
                Bukkit.broadcastMessage(ChatColor.RED + "[MyPlugin]"+ChatColor.GREEN+"Aviso el Server se esta cerrando.");
                // The broadcast comes first so players see the warning before the server stops.
                Bukkit.shutdown();
            }
        
            if (commandLabel.equalsIgnoreCase("reloadlist")){
               player.sendMessage(ChatColor.RED + "[MyPlugin]"+ChatColor.GREEN+"Recargando White-list.");
               Bukkit.reloadWhitelist();
               player.sendMessage(ChatColor.RED + "[MyPlugin]"+ChatColor.GREEN+"White-list a sido recargado correctamente.");
            }
        
            if (commandLabel.equalsIgnoreCase("svreload")){
            Bukkit.broadcastMessage(ChatColor.RED + "[MyPlugin]"+ChatColor.GREEN+"Aviso: Reload en proceso.");
            // The completion message is sent only after reload returns.
            Bukkit.reload();
            Bukkit.broadcastMessage(ChatColor.RED + "[MyPlugin]"+ChatColor.GREEN+"Reload completado.");
        }
    }
        // Every path except mynick without an argument returns true, including unmatched labels,
        // so Bukkit shows usage nowhere else.
        return true;
    }
}

/*
 * Drives the plug-in end to end through the stub server: each test feeds scripted command lines to
 * a fresh Server and checks the text it prints, where every reply appears as "[SENDER] text" and
 * colours appear as section-sign codes. The run helper builds the server, which loads the plug-in
 * and calls onEnable, then reads lines until they run out or a shutdown stops the loop. A player
 * joins the first time a line names them, so tests that check broadcasts name each recipient
 * first. "console op NAME" makes an operator before admin commands are tried. Checks use contains
 * where output varies or interleaves, and assertEquals where the whole output is fixed.
 */
package me.myplugin;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.junit.jupiter.api.Test;

/** Each test starts the stand-in server, which loads plugin.yml and its main class, and types lines into it. */
class MyPluginTest {
    /**
     * ChatColor.toString gives the section sign plus a code, so this concatenates to the red code,
     * "[MyPlugin]", then the white code, with no space before the message.
     */
    static final String PREFIX = ChatColor.RED + "[MyPlugin]" + ChatColor.WHITE;
    static final String GREEN_PREFIX = ChatColor.RED + "[MyPlugin]" + ChatColor.GREEN;

    /**
     * Each call builds a new Server, which repoints Bukkit.server and loads a new plug-in
     * instance, so no players, operators or nicknames carry over between tests. The PrintStream
     * flushes on each line and both ends use UTF-8, so the section signs come back intact.
     */
    static String run(String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new Server("Prueba", new PrintStream(out, true, UTF_8)).run(new BufferedReader(new StringReader(String.join("\n", lines))));
        return out.toString(UTF_8);
    }

    /**
     * A broadcast reaches only players who have already joined, plus the console. Callers must
     * name Alex and Steve in earlier lines, or this fails with the missing recipient's name as the
     * message.
     */
    static void assertToAll(String out, String message) {
        for (String who : new String[] {"Alex", "Steve", "console"}) assertTrue(out.contains("[" + who + "] " + message), who);
    }

    @Test
    void playerCommandsAnswerThePlayer() throws Exception {
        String out = run("Steve /myplugin", "Steve /myhello", "Steve /myname", "Steve /vercionbukkit", "Steve /sname", "Steve /mytime");
        assertTrue(out.contains("[Steve] " + PREFIX + "Creado por BlockSmith v1.0"));
        assertTrue(out.contains("[Steve] " + PREFIX + "Hola,Steve espero que estes bien :D"));
        assertTrue(out.contains("[Steve] " + PREFIX + "El nombre con el que apareces es Steve."));
        assertTrue(out.contains("[Steve] " + PREFIX + "La vercion del server es stand-in 1.0."));
        assertTrue(out.contains("[Steve] " + PREFIX + "Nombre del Server : Prueba"));
        // The elapsed time differs on every run, so a regex matches any digits; (?s) lets .* span
        // the other lines.
        assertTrue(out.matches("(?s).*\\[Steve] .*Has estado por el momento \\d+ milisegundos.*"));
    }

    @Test
    void aCommandThatRanSendsNoUsage() throws Exception {
        // Comparing the whole output proves that exactly one line was sent. The server adds the
        // usage line only when onCommand returns false.
        assertEquals("[Steve] " + PREFIX + "Hola,Steve espero que estes bien :D\n", run("Steve /myhello"));
    }

    @Test
    void mynickChangesTheNameMynameShows() throws Exception {
        String out = run("Steve /mynick", "Steve /myname", "Steve /mynick Pepe", "Steve /myname");
        // The bare /mynick gets only the usage line, with no prefix, so it changed nothing and
        // /myname still shows Steve until "/mynick Pepe".
        assertEquals("[Steve] /mynick <nick>\n[Steve] " + PREFIX + "El nombre con el que apareces es Steve.\n[Steve] " + PREFIX
                + "Ahora apareces como Pepe.\n[Steve] " + PREFIX + "El nombre con el que apareces es Pepe.\n", out);
    }

    @Test
    void mykillIsBroadcastToEveryone() throws Exception {
        // "Alex /myname" is there only so Alex joins and receives the broadcast.
        assertToAll(run("Alex /myname", "Steve /mykill"), PREFIX + "Steve se ha suicidado.");
    }

    @Test
    void operatorCommandsRunForAnOperator() throws Exception {
        // The server handles "console op Alex" itself, and Steve is named so he receives the
        // broadcasts. /srstop stops the run loop, so the final "Alex /myname" is never read.
        String out = run("console op Alex", "Steve /myname", "Alex /srevent", "Alex /reloadlist", "Alex /svreload", "Alex /srstop",
                "Alex /myname");
        assertToAll(out, GREEN_PREFIX + "El evento del Server a comenzado!!");
        assertTrue(out.contains("[Alex] " + GREEN_PREFIX + "White-list a sido recargado correctamente."));
        assertToAll(out, GREEN_PREFIX + "Reload completado.");
        assertToAll(out, GREEN_PREFIX + "Aviso el Server se esta cerrando.");
        assertFalse(out.contains("El nombre con el que apareces es Alex"), "the server stopped");
    }

    @Test
    void sreventDoesNothingForAPlayerWhoIsNotAnOperator() throws Exception {
        // Empty output means a non-operator got neither a reply nor the usage line.
        assertEquals("", run("Steve /srevent"));
    }

    @Test
    void theConsoleIsToldToBeAPlayer() throws Exception {
        // The console line has no slash; the server strips a leading slash anyway, so both forms
        // reach the same command.
        assertEquals("[console] " + PREFIX + "Tienes que ser un jugador para usar el comando.\n", run("console myhello"));
    }

    @Test
    void mypShowsInfoAndHelp() throws Exception {
        String out = run("Steve /myp", "Steve /myp help");
        assertTrue(out.contains("[Steve] " + ChatColor.GOLD + "===== MyPlugin v1.2 ====="));
        assertTrue(out.contains("[Steve] " + ChatColor.AQUA + "/myp food - Restaura la barra de comida."));
    }

    @Test
    void mypPlayerSubcommandsAnswerThePlayer() throws Exception {
        String out = run("Steve /myp hello", "Steve /myp name", "Steve /myp bukkit", "Steve /myp sname", "Steve /myp time",
                "Steve /myp food", "Steve /myp health");
        assertTrue(out.contains("[Steve] " + PREFIX + "Hola,Steve espero que estes bien :D"));
        assertTrue(out.contains("[Steve] " + PREFIX + "El nombre con el que apareces es Steve."));
        assertTrue(out.contains("[Steve] " + PREFIX + "La vercion del server es stand-in 1.0."));
        assertTrue(out.contains("[Steve] " + PREFIX + "Nombre del Server : Prueba"));
        assertTrue(out.matches("(?s).*\\[Steve] .*Has estado por el momento \\d+ milisegundos.*"));
        assertTrue(out.contains("[Steve] " + PREFIX + "Hambre restarurado."));
        assertTrue(out.contains("[Steve] " + PREFIX + "Vida Restaurada."));
    }

    @Test
    void mypKillNeedsMypluginAdminAndAnOnlinePlayer() throws Exception {
        String out = run("Steve /myp kill Alex", "console op Alex", "Alex /myp kill Steve", "Alex /myp kill Nadie",
                "console myp kill Nadie");
        // Steve is not an operator, and the stub grants permissions only to operators. The second
        // half checks that his attempt killed no one.
        assertTrue(out.contains("[Steve] No tienes permiso para utilizar este comando.") && !out.contains("Alex a sido"));
        assertToAll(out, PREFIX + "Steve a sido asesinado.");
        // The player and console replies for an unknown name are different strings, and each is
        // matched exactly as printed.
        assertTrue(out.contains("[Alex] El jugador no exite."));
        assertTrue(out.contains("[console] El jugador no existe."));
    }

    @Test
    void mypAdminSubcommandsNeedMypluginAdmin() throws Exception {
        String out = run("Steve /myp event", "Steve /myp stop", "Steve /myp wreload", "Steve /myp sreload", "console op Alex",
                "Alex /myp event", "Alex /myp wreload", "Alex /myp sreload", "Steve /myp name", "Alex /myp stop", "Steve /myp");
        assertTrue(out.contains("[Steve] " + ChatColor.RED + "No tienes los permisos para utilizar el comando."));
        assertTrue(out.contains("[Steve] No tienes permiso para utilizar este comando."));
        assertTrue(out.contains("[Steve] No tienes permiso para utilizar el comando."));
        assertToAll(out, GREEN_PREFIX + "El evento del Server a comenzado!!");
        assertTrue(out.contains("[Alex] " + GREEN_PREFIX + "White-list a sido recargado correctamente."));
        assertToAll(out, GREEN_PREFIX + "Reload completado.");
        assertTrue(out.contains("[Steve] " + PREFIX + "El nombre con el que apareces es Steve."), "/myp answers after a reload");
        assertToAll(out, GREEN_PREFIX + "Aviso el Server se esta cerrando.");
        // After "Alex /myp stop" the loop reads no further lines, so the trailing "Steve /myp"
        // prints no header.
        assertFalse(out.contains("MyPlugin v1.2"), "the server stopped");
    }

    @Test
    void mypFromTheConsole() throws Exception {
        // Alex and Steve join first so the console's broadcasts reach all three recipients.
        String out = run("Alex /myp", "Steve /myp", "console myp", "console myp hello", "console myp name", "console myp time",
                "console myp food", "console myp health", "console myp event", "console myp wreload", "console myp sreload",
                "console myp stop");
        // The console's header carries no colour code, unlike the GOLD header a player gets.
        assertTrue(out.contains("[console] ===== MyPlugin v1.2 =====\n"));
        assertTrue(out.contains("[console] Tienes que ser un jugador para usar el comando.\n".repeat(2)));
        // The repeat calls make each check require that many identical lines in a row.
        assertTrue(out.contains("[console] Tienes que ser un jugador para usar este comando.\n".repeat(3)));
        assertToAll(out, GREEN_PREFIX + "El evento del Server a comenzado!!");
        assertTrue(out.contains("[console] " + GREEN_PREFIX + "White-list a sido recargado correctamente."));
        assertToAll(out, GREEN_PREFIX + "Reload completado.");
        assertToAll(out, GREEN_PREFIX + "Aviso el Server se esta cerrando.");
    }

    @Test
    void mypWithoutAPlayerNameOrWithAnUnknownSubcommandGetsItsUsage() throws Exception {
        String usage = "[Steve] /myp [help|hello|name|kill <jugador>|";
        String out = run("Steve /myp kill", "Steve /myp nada");
        // startsWith finds the usage sent for "kill" with no name, and a second copy at a later
        // index comes from the unknown "nada".
        assertTrue(out.startsWith(usage) && out.lastIndexOf(usage) > 0);
    }
}

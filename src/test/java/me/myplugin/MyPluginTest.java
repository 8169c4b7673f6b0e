package me.myplugin;

import static java.nio.charset.StandardCharsets.UTF_8;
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
    static final String P = ChatColor.RED + "[MyPlugin]" + ChatColor.WHITE;
    static final String G = ChatColor.RED + "[MyPlugin]" + ChatColor.GREEN;

    static String run(String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new Server("Prueba", new PrintStream(out, true, UTF_8)).run(new BufferedReader(new StringReader(String.join("\n", lines))));
        return out.toString(UTF_8);
    }

    static void assertToAll(String out, String message) {
        for (String who : new String[] {"Alex", "Steve", "console"}) assertTrue(out.contains("[" + who + "] " + message), who);
    }

    @Test
    void playerCommandsAnswerThePlayer() throws Exception {
        String out = run("Steve /myplugin", "Steve /myhello", "Steve /myname", "Steve /vercionbukkit", "Steve /sname", "Steve /mytime");
        assertTrue(out.contains("[Steve] " + P + "Creado por BlockSmith v1.0"));
        assertTrue(out.contains("[Steve] " + P + "Hola,Steve espero que estes bien :D"));
        assertTrue(out.contains("[Steve] " + P + "El nombre con el que apareces es Steve."));
        assertTrue(out.contains("[Steve] " + P + "La vercion del server es stand-in 1.0."));
        assertTrue(out.contains("[Steve] " + P + "Nombre del Server : Prueba"));
        assertTrue(out.matches("(?s).*\\[Steve] .*Has estado por el momento \\d+ milisegundos.*"));
    }

    @Test
    void mykillIsBroadcastToEveryone() throws Exception {
        assertToAll(run("Alex /myname", "Steve /mykill"), P + "Steve se ha suicidado.");
    }

    @Test
    void operatorCommandsRunForAnOperator() throws Exception {
        String out = run("console op Alex", "Steve /myname", "Alex /srevent", "Alex /reloadlist", "Alex /svreload", "Alex /srstop", "Alex /myname");
        assertToAll(out, G + "El evento del Server a comenzado!!");
        assertTrue(out.contains("[Alex] " + G + "White-list a sido recargado correctamente."));
        assertToAll(out, G + "Reload completado.");
        assertToAll(out, G + "Aviso el Server se esta cerrando.");
        assertFalse(out.contains("El nombre con el que apareces es Alex"), "the server stopped");
    }

    @Test
    void sreventDoesNothingForAPlayerWhoIsNotAnOperator() throws Exception {
        assertFalse(run("Steve /srevent").contains("evento"));
    }
}

/*
 * Checks who may whisper, with op Alice and plain Bob online, both with and without
 * plugins/PermissionsEx. Without that folder only the op whispers; when its permissions.yml grants
 * Bob the node, Bob whispers and op Alice is refused.
 */
package me.captain.SimpleWhisper;

import static org.junit.Assert.assertEquals;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.*;

public class SimpleWhisperTest {
	private final File permissions = new File("plugins/PermissionsEx/permissions.yml");

	private String run(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
		System.setOut(new PrintStream(out, true));
		Server.main(new String[] {"Alice:op", "Bob"});
		return out.toString();
	}

	/**
	 * Deleting the file and then its folder after every test keeps the folder from leaking into
	 * the next run; the folder delete only succeeds once the file is gone.
	 */
	@After
	public void removePermissionsEx() {
		permissions.delete();
		permissions.getParentFile().delete();
	}

	@Test
	public void onlyOpsWhisperWithoutPermissionsEx() throws Exception {
		assertEquals("[Bob] §2[Alice->Bob] hi \n[Alice] §2[Alice->Bob] hi \n[Bob] §cYou don't have permisson to whisper\n[Alice] §cPlayer not found\n[Alice] /pm <player> <message>\n[console] §cYou don't have permisson to whisper\n",
				run("Alice /pm Bob hi", "Bob /pm Alice hi", "Alice /pm Carol hi", "Alice /pm", "console /pm Bob hi"));
	}

	@Test
	public void permissionsExDecidesWhoWhispers() throws Exception {
		permissions.getParentFile().mkdirs();
		Files.write(permissions.toPath(), "Bob: [simplewhisper.use]".getBytes());
		assertEquals("[Alice] §cYou don't have permisson to whisper\n[Alice] §2[Bob->Alice] hi \n[Bob] §2[Bob->Alice] hi \n",
				run("Alice /pm Bob hi", "Bob /pm Alice hi"));
	}
}

/*
 * Runs the plug-in end to end through the stub server's main, typing command lines on standard
 * input with op Alice and plain Bob online, and compares all printed output. The tests share
 * plugins/SimpleWhisper/config.yml on disk, so the default-template test deletes it first and the
 * edited-template test writes its own.
 */
package me.captain.SimpleWhisper;

import static org.junit.Assert.assertEquals;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Server;
import org.junit.Test;

public class SimpleWhisperTest {
	private final Path config = Paths.get("plugins/SimpleWhisper/config.yml");

	private String run(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
		System.setOut(new PrintStream(out, true));
		Server.main(new String[] {"Alice:op", "Bob"});
		return out.toString();
	}

	@Test
	public void whispersWithTheDefaultTemplate() throws Exception {
		Files.deleteIfExists(config);
		// Lowercase bob still reaches Bob because the server looks players up by lowercased name;
		// each whisper goes first to the target and then back to the sender.
		assertEquals("[Bob] §2[Alice->Bob] hi there \n[Alice] §2[Alice->Bob] hi there \n[Bob] §2[Alice->Bob] again \n[Alice] §2[Alice->Bob] again \n",
				run("Alice /pm bob hi there", "Alice /pm Bob again"));
		assertEquals("message: '&2[{from}->{to}] {message}'\n", new String(Files.readAllBytes(config)));
	}

	@Test
	public void answersNotFoundNoPermissionUsageAndConsole() throws Exception {
		assertEquals("[Alice] §cPlayer not found\n[Bob] §cYou don't have permisson to whisper\n[Alice] /pm <player> <message>\n[console] §cYou don't have permisson to whisper\n",
				run("Alice /pm Carol hi", "Bob /pm Alice hi", "Alice /pm", "console /pm Bob hi"));
	}

	@Test
	public void usesTheEditedTemplateAndColoursOnlyLowercaseCodes() throws Exception {
		Files.createDirectories(config.getParent());
		Files.write(config, "message: '&c{from}: {message}&C'".getBytes());
		assertEquals("[Bob] §cAlice: hi &C\n[Alice] §cAlice: hi &C\n", run("Alice /pm Bob hi"));
	}
}

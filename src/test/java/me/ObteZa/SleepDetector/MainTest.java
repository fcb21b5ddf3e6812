/*
 * Drives the plug-in end to end through Server.main: each test feeds console commands, captures
 * everything printed and checks counts or patterns in that text. Commands are written
 * comma-separated and become one per line. Any arguments to main enable DiscordSRV, and the
 * arguments after the first name the Discord channels it links. Each test starts by deleting the
 * plug-in's config file, so the default is copied again unless the test writes its own.
 */
package me.ObteZa.SleepDetector;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Server;
import org.junit.jupiter.api.*;

// Runs the plug-in in the stand-in server as its console does: one test a job of JOBS.md.
class MainTest {
	static final Path CONFIG = Paths.get("plugins/SleepDetector/config.yml");

	/**
	 * Swaps System.out for a buffer while the server runs and then restores it, so the returned
	 * text holds everything the server, plug-in, players and Discord channels printed.
	 */
	static String run(String lines, String... args) throws Exception {
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Each ", " becomes a line break, so "join A world, bed A" is two console commands.
		System.setIn(new ByteArrayInputStream(lines.replace(", ", "\n").getBytes()));
		System.setOut(new PrintStream(out));
		Server.main(args);
		System.setOut(console);
		return out.toString();
	}

	static int count(String text, String part) {
		// The part is a regex, and limit -1 keeps trailing empty pieces, so pieces minus one is
		// the match count even at the end: "a#b#" splits into "a", "b" and "", giving 2.
		return text.split(part, -1).length - 1;
	}

	@BeforeEach
	void defaultConfig() throws Exception {
		Files.deleteIfExists(CONFIG);
	}

	@Test
	void startsAndStops() throws Exception {
		assertTrue(run("").matches("(?s).*enabled!\nYou do not have DiscordSRV installed, ignoring!\n.*disabled!\n"));
		assertEquals("worldname: world\n", Files.readString(CONFIG));
		assertTrue(run("", "DiscordSRV").contains("Detected DiscordSRV!"));
	}

	@Test
	void countsSleepInTheWorldOnly() throws Exception {
		// A goes to bed while the world's time is still 0, so the server marks A as not sleeping.
		String out = run("join A world, join B world, join C world_nether, bed A, time world 13000, time world_nether 13000, bed C, bed B, wait 1",
				"DiscordSRV", "global");
		assertEquals(5, count(out, "sleeping"));
		assertTrue(out.contains("[Discord #global] B is now sleeping 1/2 https://minotar.net/avatar/B #FFFF00"));
	}

	@Test
	void getsUpAtNightOrSilentlyInTheMorning() throws Exception {
		String out = run("join A world, join B world, time world 13000, bed A, bed B, wait 1, leave B, wait 5, bed B, time world 12990, leave A, wait 5, "
				+ "time world 13000, bed A, wait 1");
		assertEquals(3, count(out, "got out of bed 1/2"));
		assertEquals(3, count(out, "A is now sleeping 2/2"));
	}

	@Test
	void postsFlipsOfDayAndNightNotTheStart() throws Exception {
		String out = run("time world 13000, wait 100, time world 100, wait 40, time world 13000, wait 40", "DiscordSRV", "global");
		assertTrue(out.matches("(?s)[^#]*day time!\n.*day, maybe. \\S+png #FFFF00\n[^#]*night time!\n.*night, maybe. \\S+png #000000\n[^#]*"));
	}

	@Test
	void warnsOnceEachWithoutGlobalChannel() throws Exception {
		// DiscordSRV is enabled with no linked channels, so looking up "global" gives null.
		String out = run("join A world, time world 13000, bed A, wait 100, leave A, wait 5", "DiscordSRV");
		assertEquals(2, count(out, "global\" could not be found"));
		assertEquals(0, count(out, "#"));
		assertEquals(2, count(out, "A got out of bed 0/1"));
	}

	@Test
	void announcesInGameWithoutDiscordSRV() throws Exception {
		String out = run("join A world, time world 13000, bed A, wait 1, time world 100, wait 100");
		assertEquals(2, count(out, "A is now sleeping 1/1"));
		assertEquals(0, count(out, "It's"));
	}

	@Test
	void watchesTheConfiguredWorld() throws Exception {
		// createDirectories returns the folder, so this writes to CONFIG, and saveDefaultConfig
		// then keeps it rather than copying the default.
		Files.writeString(Files.createDirectories(CONFIG.getParent()).resolve("config.yml"), "worldname: world_nether");
		assertEquals(3, count(run("join A world, join C world_nether, time world 13000, time world_nether 13000, bed A, bed C, wait 1"), "C is now"));
	}
}

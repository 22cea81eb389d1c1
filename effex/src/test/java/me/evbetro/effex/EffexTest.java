/*
 * Tests run Effex end to end through StandInServer.run, which loads it from target/classes, gives
 * it a data folder under a temporary directory, feeds it typed lines and captures all output.
 * Lines starting with "/" come from the player holding the given nodes; the rest come from the
 * console. The PAIRS table drives the on/off and refusal checks for every effect, and the logging
 * test hooks the "Minecraft" logger to read the enable and disable lines.
 */
package me.evbetro.effex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.plugin.java.StandInServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Each test starts Effex from target/classes in the stand-in server and types lines into it. */
public class EffexTest {
	/**
	 * The messages must equal the jar's config.yml texts, since the plugin sends whatever
	 * getConfig returns for each key.
	 */
	private static final String[][] PAIRS = {
		// on, off, node, effect, amplifier, enable message, disable message
		{ "nv", "nvoff", "effex.nv", "NIGHT_VISION", "0", "Night vision enabled.", "Night vision disabled." },
		{ "breath", "breathoff", "effex.breath", "WATER_BREATHING", "0", "Water breathing enabled.", "Water breathing disabled." },
		{ "sat", "satoff", "effex.sat", "SATURATION", "0", "Saturation enabled.", "Saturation disabled." },
		{ "regen", "regenoff", "effex.regen", "REGENERATION", "2", "Regeneration enabled.", "Regeneration disabled." },
		{ "speed", "speedoff", "effex.speed", "SPEED", "2", "Speed enabled.", "Speed disabled." },
		{ "resis", "resisoff", "effex.resis", "DAMAGE_RESISTANCE", "2", "Resistance enabled.", "Resistance disabled." },
	};

	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();

	/**
	 * One call is a whole session: enable, each line in order, then disable; calling with no nodes
	 * gives a player who is refused everything.
	 */
	private String type(String lines, String... nodes) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		StandInServer.run(new File("target/classes"), plugins.getRoot(), Arrays.asList(nodes),
				new BufferedReader(new StringReader(lines)), new PrintStream(out, true, StandardCharsets.UTF_8));
		return out.toString(StandardCharsets.UTF_8);
	}

	@Test
	public void enablingLogsTheVersionAndSavesAConfigThatIsKept() throws Exception {
		List<String> log = new ArrayList<>();
		Handler handler = new Handler() {
			public void publish(LogRecord record) {
				log.add(record.getMessage());
			}
			public void flush() {
			}
			public void close() {
			}
		};
		Logger logger = Logger.getLogger("Minecraft");
		logger.addHandler(handler);
		try {
			// Empty input enables and disables at once, giving exactly three log lines, with the
			// version read from the jar's defaults.
			type("");
			assertEquals(Arrays.asList("[EffexV1.0] has been  enabled!", "[EffexV1.0] Thank you for using this plugin!",
					"[EffexV1.0] has been disabled!"), log);
			Path config = plugins.getRoot().toPath().resolve("Effex/config.yml");
			String saved = Files.readString(config);
			assertTrue(saved.contains("NvEnableMsg: Night vision enabled."));
			// A second session must keep this edited file, because saveDefaultConfig skips an
			// existing one and saved values override the defaults, so '2.5' shows in the log.
			Files.writeString(config, saved.replace("'1.0'", "'2.5'").replace("Night vision enabled.", "Eyes open."));
			log.clear();
			assertEquals("[Player] \u00A7bEyes open.\n[Player] + NIGHT_VISION amplifier 0 for 999999999 ticks\n", type("/nv", "effex.nv"));
			// Index 1 is the thank-you line, so 0 and 2 are the enable and disable lines.
			assertEquals("[EffexV2.5] has been  enabled!", log.get(0));
			assertEquals("[EffexV2.5] has been disabled!", log.get(2));
		} finally {
			// The logger is shared and static, so a handler left behind would keep collecting
			// messages from later tests.
			logger.removeHandler(handler);
		}
	}

	@Test
	public void eachPairAddsAndRemovesItsEffectWithItsNode() throws Exception {
		for (String[] pair : PAIRS) {
			// The off label is typed in capitals: a label matches in any letter case.
			assertEquals("[Player] \u00A7b" + pair[5] + "\n"
					+ "[Player] + " + pair[3] + " amplifier " + pair[4] + " for 999999999 ticks\n"
					+ "[Player] \u00A7b" + pair[6] + "\n"
					+ "[Player] - " + pair[3] + "\n",
					type("/" + pair[0] + "\n/" + pair[1].toUpperCase(), pair[2]));
		}
	}

	@Test
	public void withoutTheNodeThePlayerIsRefusedAndKeepsHisEffects() throws Exception {
		for (String[] pair : PAIRS) {
			// The enable branch's refusal ends with "!" and the disable branch's does not, so the
			// two lines differ.
			assertEquals("[Player] \u00A74You do not have permission for this command!\n"
					+ "[Player] \u00A74You do not have permission for this command\n",
					type("/" + pair[0] + "\n/" + pair[1]));
		}
	}

	@Test
	public void theConsoleGetsNoEffect() throws Exception {
		// The node goes only to the player; the console holds none, yet never reaches a permission
		// check.
		assertEquals("[CONSOLE] Idiot! <_<\n[CONSOLE] Idiot! <_<\n", type("nv\neffex", "effex.nv"));
	}

	@Test
	public void effexShowsTheCredits() throws Exception {
		assertEquals("[Player] \u00A7cEffex \u00A7fBy \u00A71Example\u00A7cDev\n"
				+ "[Player] \u00A77Dev: \u00A7fdev.bukkit.org/bukkit-plugins/Effex\n"
				+ "[Player] \u00A7eThank the owner of the server for using this plugin!\n", type("/effex"));
	}
}

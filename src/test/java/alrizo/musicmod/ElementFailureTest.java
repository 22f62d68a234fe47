/*
 * Checks that an element whose constructor throws has its message printed to standard error, and
 * that the mod still loads, with all hundred sounds registered.
 */
package alrizo.musicmod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Map;

import org.junit.Test;

import net.minecraft.util.SoundEvent;
import net.minecraftforge.registries.IForgeRegistry;
import standin.ForgeLauncher;

/**
 * Runs in a JVM of its own, since the point where a failing element ends the scan depends on the
 * scan set's order.
 */
public class ElementFailureTest {
	/**
	 * This is false until the test sets it, so the element builds without error anywhere else.
	 */
	static boolean failing;

	@MusicmodModElements.ModElement.Tag
	public static class FailingElement extends MusicmodModElements.ModElement {
		public FailingElement(MusicmodModElements elements) {
			super(elements, 0);
			if (failing)
				throw new IllegalStateException("element failed on purpose");
		}
	}

	@Test
	public void printsAFailingElementAndStillLoadsTheMod() throws Exception {
		failing = true;
		PrintStream err = System.err;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Autoflush is on, so the failure message is in the buffer before the check reads it.
		System.setErr(new PrintStream(printed, true));
		Map<Class<?>, IForgeRegistry<?>> registries;
		try {
			registries = ForgeLauncher.load();
		} finally {
			System.setErr(err);
		}
		assertTrue(printed.toString().contains("element failed on purpose"));
		assertEquals(100, registries.get(SoundEvent.class).getKeys().size());
	}
}

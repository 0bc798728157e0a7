/*
 * Checks the progress bar's text in two ways: by redirecting System.out into a byte buffer before
 * each test and restoring it afterwards, or by collecting each printed string in a list through a
 * lambda printer. The expected strings show a bar one cell per step, each line ending in a
 * carriage return and the full bar adding "Done!".
 */
package de.elvalix.mi;

import de.elvalix.mi.printing.SystemOutPrintAdapter;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class ConsoleProgressBarTest {

	/**
	 * Kept so restoreOut can put the real stream back for later tests.
	 */
	private final PrintStream originalOut = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final List<String> lines = new ArrayList<>();

	@Before
	public void captureOut() {
		// Autoflush lets out.toString() see each print at once.
		System.setOut(new PrintStream(out, true));
	}

	@After
	public void restoreOut() {
		System.setOut(originalOut);
	}

	@Test
	public void barReachesSystemOut() {
		ConsoleProgressBar bar = new ConsoleProgressBar(0.25, "Copy");
		bar.update(0.5);
		bar.update(1.0);
		assertEquals("Copy [==  ] 50,00%  \rCopy [====] 100,00% Done! \r", out.toString());
	}

	@Test
	public void barReachesOwnPrinter() {
		ConsoleProgressBar bar = new ConsoleProgressBar(0.25, "Copy", value -> lines.add(value));
		bar.update(0.25);
		bar.update(1.0);
		assertEquals(Arrays.asList("Copy [=   ] 25,00%  \r", "Copy [====] 100,00% Done! \r"), lines);
	}

	@Test
	public void unevenStepsKeepLengthAndFinishAtHundred() {
		new ConsoleProgressBar(0.1, "A", value -> lines.add(value)).update(0.3);
		new ConsoleProgressBar(0.3, "B", value -> lines.add(value)).update(1.0);
		// Step 0.1 gives ten cells, three filled at 0.3; step 0.3 gives three cells.
		assertEquals(Arrays.asList("A [===       ] 30,00%  \r", "B [===] 100,00% Done! \r"), lines);
	}

	@Test
	public void printsOnlyWhenBarGrowsWithinRange() {
		ConsoleProgressBar bar = new ConsoleProgressBar(0.25, "Copy", value -> lines.add(value));
		bar.update(0.25);
		bar.update(0.3);
		bar.update(0.25);
		bar.update(1.25);
		// Only the first update prints: 0.3 still fills one cell, 0.25 does not grow the bar and
		// 1.25 lies above 1.
		assertEquals(Arrays.asList("Copy [=   ] 25,00%  \r"), lines);
	}

	@Test
	public void nullMessageAndStepOutOfRangeFallBackToDefaults() {
		new ConsoleProgressBar(1, null, value -> lines.add(value)).update(0.5);
		// Step 1 falls back to a 40-cell bar, so 50% fills 20 cells, and the null message becomes
		// "Processing".
		assertEquals(Arrays.asList("Processing [====================                    ] 50,00%  \r"), lines);
	}

	@Test
	public void systemOutPrintAdapterSkipsNull() {
		new SystemOutPrintAdapter().print(null);
		assertEquals("", out.toString());
	}
}

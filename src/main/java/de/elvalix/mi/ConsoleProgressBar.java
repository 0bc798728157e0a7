package de.elvalix.mi;

import de.elvalix.mi.printing.PrintAdapter;
import de.elvalix.mi.printing.SystemOutPrintAdapter;

import java.util.Locale;

public class ConsoleProgressBar {

	public static final double DEFAULT_STEP_SIZE = 0.025;
	public static final String DEFAULT_MESSAGE = "Processing";

	private final double stepSize;
	private final String message;
	private double previousStep;

	private final PrintAdapter printer;

	public ConsoleProgressBar(double stepSize, String message) {
		this(stepSize, message, null);
	}

	/**
	 * A null message or printer, and a step size outside (0, 1), fall back to the defaults.
	 */
	public ConsoleProgressBar(double stepSize, String message, PrintAdapter printer) {
		if (message != null) {
			this.message = message;
		} else {
			this.message = DEFAULT_MESSAGE;
		}

		// ensure step size is between 0 and 1
		if (stepSize > 0 && stepSize < 1) {
			this.stepSize = stepSize;
		} else {
			this.stepSize = DEFAULT_STEP_SIZE;
		}

		if (printer != null) {
			this.printer = printer;
		} else {
			this.printer = new SystemOutPrintAdapter();
		}

		// we initialize to -1 so the first update will be calculated as a fresh loop
		previousStep = -1;
	}

	/**
	 * Progress is a fraction where 1.0 means complete. For example, stepSize 0.025 and progress
	 * 0.5 give length 20 of 40. Calls that don't lengthen the bar print nothing.
	 */
	public void update(double progress) {
		// calculate the length of the bar based on passed progress and step size; the small addend
		// keeps a quotient such as 0.3 / 0.1 = 2.9999999999999996 from losing a step
		int length = (int) (progress / stepSize + 1e-9);

		// only print if the bar has grown and progress has not overshot the end
		if (length > previousStep && progress < 1 + stepSize) {

			// remember this as last step :)
			previousStep = length;

			// that's the maximum number of = chars
			int maxLength = (int) (1 / stepSize + 1e-9);

			StringBuilder stringBuilder = new StringBuilder(message + " [");
			for (int i = 1; i <= length; i++) {
				stringBuilder.append("=");
			}

			// Spaces pad the bar to maxLength so its width stays fixed. None are added once length
			// reaches maxLength.
			for (int i = 1; i <= maxLength - length; i++) {
				stringBuilder.append(" ");
			}

			stringBuilder.append("] ");
			// the percent display uses German number formatting
			// a finished bar shows 100% even when the step size does not divide 1 evenly
			stringBuilder.append(String.format(Locale.GERMAN, "%.2f", (progress >= 1.0d ? 1 : stepSize * length) * 100)).append("% ");

			if (progress >= 1.0d) {
				stringBuilder.append("Done!");
			}

			// this carriage return character lets the next update overwrite the current line
			stringBuilder.append(" \r");

			printer.print(stringBuilder.toString());
		}
	}
}

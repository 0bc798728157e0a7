import de.elvalix.mi.ConsoleProgressBar;

public class ProgressExample {

	public static void main(String[] args) throws InterruptedException {
		// a simulated task: the bar overwrites its own line on System.out
		ConsoleProgressBar bar = new ConsoleProgressBar(0.0625, "Copying");
		for (int i = 0; i <= 16; i++) {
			bar.update(i / 16.0);
			Thread.sleep(50);
		}
		System.out.println();

		// the caller's own PrintAdapter puts each line on a line of its own
		ConsoleProgressBar own = new ConsoleProgressBar(0.25, "Own printer", line -> System.out.println(line.trim()));
		for (int i = 0; i <= 4; i++) {
			own.update(i / 4.0);
		}
	}
}

package net.tomahawk;

/**
 * The log of the library's messages.
 */
public class Log {

	/** Writes the message to standard error. The level tells who logs it. */
	public static void info(String message, int level) {
		System.err.println(message);
	}
}

package net.tomahawk;

/**
 * Quarter waves that ease the progress of a transition.
 */
public class TomahawkMath {

	/** sin(x*PI/2): eases 0..1 into 0..1. */
	public static double sin1(double x) {
		return Math.sin(x * Math.PI / 2.0);
	}

	/** cos(x*PI/2): 1 at 0, 0 at -1 and at 1. */
	public static double cos1(double x) {
		return Math.cos(x * Math.PI / 2.0);
	}
}

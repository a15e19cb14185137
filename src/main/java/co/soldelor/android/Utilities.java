package co.soldelor.android;

/**
 * The older name of {@link AppUtils}: the same fields (mainHandler, screenSize, density) and helpers.
 */
public class Utilities extends AppUtils {
}

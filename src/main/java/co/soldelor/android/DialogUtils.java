package co.soldelor.android;

/**
 * Dialog helpers; {@link AppUtils#createProgressDialog} under another name.
 */
public class DialogUtils extends AppUtils {
}

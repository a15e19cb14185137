/*
 * Enumerates three tracker types: app, global and ecommerce.
 */
package co.soldelor.android;

public enum TrackerType {
    APP_TRACKER, GLOBAL_TRACKER, ECOMMERCE_TRACKER
}

/*
 * Declares an empty class with no fields or methods.
 */
package com.soldelor.app.bean;

public class Redeemoptiondata {
}

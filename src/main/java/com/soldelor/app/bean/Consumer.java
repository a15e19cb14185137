/*
 * Has no fields or methods, so it carries no data itself.
 */
package com.soldelor.app.bean;

public class Consumer {
}

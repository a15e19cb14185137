/*
 * Empty class with no fields, methods or serializable marker.
 */
package com.soldelor.messenger.pojo;

public class DownloadMedia {
}

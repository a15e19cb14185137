/*
 * Holds no data; serializable only so ConversationItem's location field serializes.
 */
package com.soldelor.messenger.pojo;

import java.io.Serializable;

public class LocationData implements Serializable {
    private static final long serialVersionUID = 1L;
}

/*
 * Empty and serializable, so a ConversationItem holding one still serializes.
 */
package com.soldelor.messenger.pojo;

import java.io.Serializable;

public class ContactCard implements Serializable {
    private static final long serialVersionUID = 1L;
}

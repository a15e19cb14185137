/*
 * A Serializable type whose only member is its fixed version id.
 */
package com.soldelor.app.bean;

import java.io.Serializable;

public class SubCategory implements Serializable {
    private static final long serialVersionUID = 1L;
}

/*
 * Serializable holder of a single read-only name, used as the element type of RedeemType's
 * operators list.
 */
package com.soldelor.app.bean;

import java.io.Serializable;

public class Operator implements Serializable {
    private static final long serialVersionUID = 1L;
    private String name;

    public String getName() {
        return name;
    }
}

/*
 * Holds the four read-only strings fDay, fTime, tDay and tTime in a Serializable object with a
 * fixed version id.
 */
package com.soldelor.app.bean;

import java.io.Serializable;

public class Timing implements Serializable {
    private static final long serialVersionUID = 1L;
    private String fDay;
    private String fTime;
    private String tDay;
    private String tTime;

    /**
     * Getter names keep the lower-case first letter of each field, as in getfDay.
     */
    public String getfDay() {
        return fDay;
    }

    public String getfTime() {
        return fTime;
    }

    public String gettDay() {
        return tDay;
    }

    public String gettTime() {
        return tTime;
    }
}

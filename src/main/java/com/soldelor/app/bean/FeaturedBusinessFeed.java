/*
 * Serializable but holds no fields, so it carries no data itself.
 */
package com.soldelor.app.bean;

import java.io.Serializable;

public class FeaturedBusinessFeed implements Serializable {
    private static final long serialVersionUID = 1L;
}

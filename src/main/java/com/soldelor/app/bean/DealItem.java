package com.soldelor.app.bean;

/** A deal list entry: the same JSON object as Recent (recentId, name, dist, totalPrice, recentMediaList). */
public class DealItem extends Recent {
}

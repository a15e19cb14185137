/*
 * Holds an ArrayList of ParticularFollower and one URL string. Both fields are package-private, so
 * same-package code can bypass the accessors.
 */
package com.soldelor.app.bean;

import java.util.ArrayList;

public class Followers {

	String nextURL;
   ArrayList<ParticularFollower> follower;
   
   
   
   public String getNextURL() {
	return nextURL;
}
public void setNextURL(String nextURL) {
	this.nextURL = nextURL;
}
public ArrayList<ParticularFollower> getFollower() {
	return follower;
}
public void setFollower(ArrayList<ParticularFollower> follower) {
	this.follower = follower;
}
   
   
}

/*
 * Each constant pairs a numeric code with a display label. The codes skip 9, so TIME has ordinal 8
 * but getType() returns 10, and lookups by code must compare getType(), not ordinal().
 */
package com.soldelor.app.bean;

public enum QuestionType {
     SPINNER(1,"Spinner"),EDIT_BOX(2,"Edit Box"),SEEK_BAR(3,"Seekbar"),MEDIA_ATTACH(4,"Media Attach"),
     CHECK_BOX(5,"Check Box"),LOCATION(6,"Location"),DATE(7,"Date") ,RADIO_BUTTON(8,"Radio Button"),TIME(10,"Time");
    private  final int type ;
    private  final String name;
    QuestionType(int type,String name){
        this.type = type;
        this.name = name;
    }
    public int getType(){
        return type;
    }
    public String getName(){
        return name;
    }
}

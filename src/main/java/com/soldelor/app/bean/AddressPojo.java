/*
 * Write-only address values (buildingName, city, country, pinCode, state): each setter stores its
 * argument as given, null included, and no method here reads the fields back.
 */
package com.soldelor.app.bean;

public class AddressPojo {
    private String buildingName;
    private String city;
    private String country;
    private String pinCode;
    private String state;

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public void setState(String state) {
        this.state = state;
    }
}

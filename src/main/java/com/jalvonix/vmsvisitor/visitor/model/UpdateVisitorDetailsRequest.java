/*
 * Holds the nine profile values the details screen sends when the visitor presses Next. They are
 * set once through the constructor and only read back through getters, so a request keeps the
 * values it was built with.
 */
package com.jalvonix.vmsvisitor.visitor.model;

/**
 * The profile fields the details screen sends to visitor/update-visitor; the interactor builds the
 * JSON body from these getters by hand.
 */
public class UpdateVisitorDetailsRequest {
    private String firstName;
    private String lastName;
    private String mobileNumber;
    /**
     * Empty when the visitor left the field blank, because the details screen trims the input and
     * checks this field only when it is filled in.
     */
    private String altMobileNumber;
    private String countryNameCode;
    private String companyName;
    private String website;
    private String location;
    private String email;

    /**
     * Every parameter is a String, so two swapped arguments (say website and location) still
     * compile and send each value under the other's name; callers must follow this order exactly.
     */
    public UpdateVisitorDetailsRequest(String firstName, String lastName, String mobileNumber, String altMobileNumber,
                                       String countryNameCode, String companyName, String website, String location,
                                       String email) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.mobileNumber = mobileNumber;
        this.altMobileNumber = altMobileNumber;
        this.countryNameCode = countryNameCode;
        this.companyName = companyName;
        this.website = website;
        this.location = location;
        this.email = email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getAltMobileNumber() {
        return altMobileNumber;
    }

    public String getCountryNameCode() {
        return countryNameCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getWebsite() {
        return website;
    }

    public String getLocation() {
        return location;
    }

    public String getEmail() {
        return email;
    }
}

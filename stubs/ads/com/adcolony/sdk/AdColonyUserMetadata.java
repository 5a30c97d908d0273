// Stand-in for the ad SDK: no ad service is rebuilt here; it keeps the app's calls working and shows no ads.
package com.adcolony.sdk;

/**
 * Values are ignored here, while AdColony stores them in the metadata.
 */
public class AdColonyUserMetadata {
    public static final String USER_EDUCATION_BACHELORS_DEGREE = "bachelors_degree";
    public static final String USER_MALE = "male";

    public AdColonyUserMetadata setUserAge(int age) {
        return this;
    }

    public AdColonyUserMetadata setUserEducation(String education) {
        return this;
    }

    public AdColonyUserMetadata setUserGender(String gender) {
        return this;
    }
}

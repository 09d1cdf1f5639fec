/*
 * Holds three privacy flags as plain booleans. Each starts false, so the user counts as
 * non-consenting, not age-restricted and not opted out of sale until a setter changes it.
 */
package com.drateno.sdk.kit;

/**
 * The user's privacy choices that the ads facade passes to the ad network.
 */
public class Yodo1Privacy {

    private boolean hasUserConsent;
    private boolean ageRestrictedUser;
    private boolean doNotSell;

    public boolean isHasUserConsent() {
        return hasUserConsent;
    }

    public void setHasUserConsent(boolean hasUserConsent) {
        this.hasUserConsent = hasUserConsent;
    }

    public boolean isAgeRestrictedUser() {
        return ageRestrictedUser;
    }

    public void setAgeRestrictedUser(boolean ageRestrictedUser) {
        this.ageRestrictedUser = ageRestrictedUser;
    }

    public boolean isDoNotSell() {
        return doNotSell;
    }

    public void setDoNotSell(boolean doNotSell) {
        this.doNotSell = doNotSell;
    }
}

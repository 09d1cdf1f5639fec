/*
 * Thrown when a date check has no holiday list to consult.
 */
package com.drateno.anti.exception;

public class MissingHolidaysListException extends Exception {
    public MissingHolidaysListException(String message) {
        super(message);
    }
}

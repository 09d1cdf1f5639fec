/*
 * Classifies a date: Holidays when it is listed, otherwise Weekdays.
 */
package com.drateno.anti.constants;

public enum DateType {
    Weekdays,
    Holidays
}

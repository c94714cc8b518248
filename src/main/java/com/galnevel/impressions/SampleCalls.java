/*
 * Declares one public instance method that takes no arguments and whose body is empty.
 */
package com.galnevel.impressions;

public class SampleCalls {

    public void samepleMethod() {
    }

}

/*
 * Entry point whose body is empty, so running it does nothing.
 */
package org.ixrilix.support.okbank.test;

public class OKBDataTest {

    public static void main ( String[] args ) {
    }

}

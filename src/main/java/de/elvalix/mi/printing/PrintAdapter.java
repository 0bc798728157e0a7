/*
 * Defines a one-method sink for text, so output can go somewhere other than standard output.
 */
package de.elvalix.mi.printing;

public interface PrintAdapter {
    void print(String value);
}

/*
 * Writes text to standard output with no added newline and ignores null values.
 */
package de.elvalix.mi.printing;

public class SystemOutPrintAdapter implements PrintAdapter {
    @Override
    public void print(String value) {
        if (value != null) {
            System.out.print(value);
        }
    }
}

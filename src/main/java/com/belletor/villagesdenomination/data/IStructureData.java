/*
 * Read-only view of a named village box with a point-inside test.
 */
package com.belletor.villagesdenomination.data;

public interface IStructureData {
    String id();

    String name();

    int[] min();

    int[] max();

    boolean isInside(double x, double y, double z);
}

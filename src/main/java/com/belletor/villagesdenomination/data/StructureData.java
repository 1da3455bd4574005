/*
 * Immutable village record: an id, a name and inclusive min/max corner arrays indexed x, y, z.
 */
package com.belletor.villagesdenomination.data;

public record StructureData(String id, String name, int[] min, int[] max) implements IStructureData {
    public boolean compareCoordinates(int[] min, int[] max){
        return this.min[0] == min[0] && this.min[2] == min[2] && this.max[0] == max[0] && this.max[2] == max[2];
    }
    @Override
    public boolean isInside(double x, double y, double z) {
        // Bounds are inclusive on both ends: with min 0 and max 10, both 0 and 10 pass while 10.5
        // fails.
        boolean xInside = x >= min[0] && x <= max[0];
        boolean yInside = y >= min[1] && y <= max[1];
        boolean zInside = z >= min[2] && z <= max[2];
        return xInside && yInside && zInside;
    }
}

// Stand-in for Minecraft's StructureStart: valid when it has a box.
package net.minecraft.world.level.levelgen.structure;

public record StructureStart(BoundingBox box) {
    public boolean m_73603_() {
        return box != null;
    }

    public BoundingBox m_73601_() {
        return box;
    }
}

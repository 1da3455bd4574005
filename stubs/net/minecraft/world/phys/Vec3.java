// Stand-in for Minecraft's Vec3.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public record Vec3(double x, double y, double z) {
    public static Vec3 m_82514_(BlockPos pos, double up) {
        return new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + up, pos.m_123343_() + 0.5);
    }

    public Vec3 m_82549_(Vec3 other) {
        return new Vec3(x + other.x, y + other.y, z + other.z);
    }
}

// Stand-in for Minecraft's Entity: a named thing at a position in a level.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    public final String name;
    private final Level level;
    private double x;
    private double y;
    private double z;

    protected Entity(Level level, String name) {
        this.level = level;
        this.name = name;
    }

    public Level m_9236_() {
        return level;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    /**
     * The stand-in's entities do not turn, so they always look along +z.
     */
    public Vec3 m_20154_() {
        return new Vec3(0, 0, 1);
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}

// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public abstract class Player extends Entity {
    protected Player(Level level, String name) {
        super(level, name);
    }

    /**
     * The stand-in's players always stand, with their eyes this far above their feet.
     */
    public float m_20192_() {
        return 1.62F;
    }

    public void m_5661_(Component message, boolean actionBar) {
    }
}

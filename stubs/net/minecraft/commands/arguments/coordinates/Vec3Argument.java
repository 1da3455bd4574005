// Stand-in for Minecraft's Vec3Argument: three absolute coordinates, "x y z".
package net.minecraft.commands.arguments.coordinates;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.world.phys.Vec3;

public class Vec3Argument implements ArgumentType<Coordinates> {
    public static Vec3Argument m_120841_() {
        return new Vec3Argument();
    }

    /**
     * Unlike Minecraft, no ~ or ^ forms, and whole x, z stay uncentred.
     */
    @Override
    public Coordinates parse(StringReader reader) throws CommandSyntaxException {
        double x = reader.readDouble();
        reader.skip();
        double y = reader.readDouble();
        reader.skip();
        Vec3 position = new Vec3(x, y, reader.readDouble());
        return source -> position;
    }
}

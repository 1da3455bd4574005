// Stand-in for Forge's Mod: marks the class that Forge constructs to start a mod.
package net.minecraftforge.fml.common;

public @interface Mod {
    String value();

    @interface EventBusSubscriber {
        String modid() default "";
    }
}

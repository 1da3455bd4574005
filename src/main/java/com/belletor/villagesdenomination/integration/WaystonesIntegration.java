/*
 * Names newly generated waystones after the stored village that contains them. When the event
 * fires, the waystone position is looked up in the village files. The name is replaced only if a
 * village was found and the block check on the waystone's dimension level passes.
 */
package com.belletor.villagesdenomination.integration;

import com.belletor.villagesdenomination.data.JsonUtils;

import net.blay09.mods.waystones.api.GenerateWaystoneNameEvent;
import net.blay09.mods.waystones.api.IWaystone;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.server.ServerLifecycleHooks;

public class WaystonesIntegration {
    public static boolean isLoaded() {
        return ModList.get().isLoaded("waystones");
    }

    @SubscribeEvent
    public void onWaystoneGenerateName(GenerateWaystoneNameEvent event) {
        IWaystone waystone = event.getWaystone();
        BlockPos pos = waystone.getPos();
        double x = pos.m_123341_();
        double y = pos.m_123342_();
        double z = pos.m_123343_();
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        ResourceKey<Level> dim = waystone.getDimension();
        // The level comes from the waystone's own dimension because the village lookup uses
        // coordinates only and ignores dimension.
        Level level = server.m_129880_(dim);
        String villageName = JsonUtils.getVillageNameByPosition(x, y, z, server);
        if (villageName.length() > 0 && WaystonesIntegration.isVillageWaystone(pos, level))
            event.setName(villageName);
    }

    private static boolean isVillageWaystone(BlockPos pos, Level level) {
        // Anything other than a ServerLevel, including null, fails the check.
        if (level instanceof ServerLevel serverLevel) {
            BlockState state = serverLevel.m_8055_(pos.m_7495_());
            return state.m_60734_() == Blocks.f_50141_;
        }
        return false;
    }
}

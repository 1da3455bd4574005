// The example doing the host's part, as Forge and the game would: it marks the mods named after the
// world folder as loaded, constructs the mod, registers VillageHandler as FML does for
// @Mod.EventBusSubscriber, starts a server on the world folder with one player, Dev, and runs the lines
// read from standard input (see README.md).
import com.belletor.villagesdenomination.VillagesDenomination;
import com.belletor.villagesdenomination.common.VillageHandler;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.blay09.mods.waystones.api.GenerateWaystoneNameEvent;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;

public class Example {
    /**
     * args[0] is the world folder and each later argument is a mod id to mark as loaded. At least
     * one argument is needed, or subList throws.
     */
    public static void main(String[] args) throws Exception {
        // The mod list is filled before the constructor runs, because the constructor checks
        // whether Waystones is loaded.
        ModList.get().getMods().add(VillagesDenomination.MODID);
        ModList.get().getMods().addAll(Arrays.asList(args).subList(1, args.length));
        new VillagesDenomination();
        MinecraftForge.EVENT_BUS.register(VillageHandler.class);
        MinecraftServer server = new MinecraftServer(Path.of(args[0]));
        ServerPlayer player = server.join("Dev");
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        // Reads until end of input. An exception from one line is printed and the loop goes on.
        for (String line; (line = input.readLine()) != null; ) {
            try {
                run(server, player, line.trim());
            } catch (Exception e) {
                System.out.println("error: " + e);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static void run(MinecraftServer server, ServerPlayer player, String line) throws ReflectiveOperationException {
        // Splitting on single spaces turns "move 10 65 10" into four words; a double space gives
        // an empty word, which parseInt rejects.
        String[] words = line.split(" ");
        // The whole line, slash included, goes to the command dispatcher as the player.
        if (line.startsWith("/")) {
            server.runCommand(player, line);
        } else if (words[0].equals("chunk")) {
            // The six numbers after the structure id, for example "chunk minecraft:village_plains
            // 0 60 0 47 80 47", give min 0,60,0 and max 47,80,47.
            int[] box = numbers(words, 2, 8);
            server.overworld().loadChunk(words[1], new BoundingBox(box[0], box[1], box[2], box[3], box[4], box[5]));
        } else if (words[0].equals("move")) {
            int[] pos = numbers(words, 1, 4);
            player.setPos(pos[0], pos[1], pos[2]);
            // One tick lets the tick handlers see the new position.
            server.tick();
        } else if (words[0].equals("tick")) {
            // "tick 100" runs 100 ticks; zero or a negative count runs none.
            for (int n = numbers(words, 1, 2)[0]; n > 0; n--)
                server.tick();
        } else if (words[0].equals("setblock")) {
            int[] pos = numbers(words, 1, 4);
            // The block is looked up as a public static field of Blocks by name; an unknown name
            // throws and is printed as an error.
            server.overworld().setBlock(new BlockPos(pos[0], pos[1], pos[2]), (Block) Blocks.class.getField(words[4]).get(null));
        } else if (words[0].equals("waystone")) {
            int[] pos = numbers(words, 1, 4);
            System.out.println("[waystone] " + GenerateWaystoneNameEvent.generate(Level.f_46428_, new BlockPos(pos[0], pos[1], pos[2])));
        } else if (words[0].equals("config") && ModLoadingContext.get().getConfigValue(words[1]) != null) {
            ForgeConfigSpec.ConfigValue<Object> value = (ForgeConfigSpec.ConfigValue<Object>) ModLoadingContext.get().getConfigValue(words[1]);
            // Splitting with a limit of 3 keeps spaces in the value, so "config key Big Town"
            // gives "Big Town"; a missing value gives "".
            String[] parts = line.split(" ", 3);
            String text = parts.length > 2 ? parts[2] : "";
            // List entries split the text on commas, so "Alpha,Beta Hill" gives [Alpha, Beta
            // Hill]; an empty text gives a list holding one empty string.
            value.set(value.get() instanceof List ? new ArrayList<>(List.of(text.split(","))) : text);
        } else if (words[0].equals("op")) {
            player.setPermissionLevel(numbers(words, 1, 2)[0]);
        } else if (!line.isEmpty()) {
            System.out.println("error: unknown line: " + line);
        }
    }

    private static int[] numbers(String[] words, int from, int to) {
        // Parses words from index from up to, but not including, index to; too few words throws
        // ArrayIndexOutOfBoundsException.
        return Arrays.stream(words, from, to).mapToInt(Integer::parseInt).toArray();
    }
}

// Stand-in for Forge's SimpleChannel: a sent message is encoded into a buffer, decoded and handed to
// its handler on the stand-in's one client.
package net.minecraftforge.network.simple;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

public class SimpleChannel {
    private final Map<Class<?>, Consumer<Object>> deliveries = new HashMap<>();

    /**
     * The index is ignored; Forge uses it as the packet discriminator.
     */
    public <MSG> void registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer) {
        deliveries.put(messageType, message -> {
            FriendlyByteBuf buffer = new FriendlyByteBuf();
            encoder.accept(messageType.cast(message), buffer);
            NetworkEvent.Context context = new NetworkEvent.Context();
            messageConsumer.accept(decoder.apply(buffer), () -> context);
        });
    }

    /**
     * Ignores the target and handles the message locally at once; Forge sends it over the network.
     */
    public <MSG> void send(PacketDistributor.PacketTarget target, MSG message) {
        deliveries.get(message.getClass()).accept(message);
    }
}

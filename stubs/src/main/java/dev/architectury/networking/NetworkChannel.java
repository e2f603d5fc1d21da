// Stand-in for Architectury's NetworkChannel: encodes a message into a FriendlyByteBuf and, in the same JVM, decodes and handles it on the other side.
package dev.architectury.networking;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.server.ServerLifecycleHooks;

public class NetworkChannel {
    private final ResourceLocation id;
    private final Map<Class<?>, Codec<?>> codecs = new LinkedHashMap<>();
    private final List<Codec<?>> byIndex = new ArrayList<>();
    /** What went through this channel ("S2C SyncOverDataClient to Dev"), for a run to print. */
    public final List<String> log = Collections.synchronizedList(new ArrayList<>());

    private record Codec<T>(int index, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder, BiConsumer<T, Supplier<NetworkManager.PacketContext>> handler) { }

    private NetworkChannel(ResourceLocation id) { this.id = id; }

    public static NetworkChannel create(ResourceLocation id) { return new NetworkChannel(id); }
    public ResourceLocation getId() { return id; }

    public <T> void register(Class<T> type, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder, BiConsumer<T, Supplier<NetworkManager.PacketContext>> handler) {
        Codec<T> codec = new Codec<>(byIndex.size(), encoder, decoder, handler);
        codecs.put(type, codec);
        byIndex.add(codec);
    }

    public boolean canReceive(Class<?> type) { return codecs.containsKey(type); }

    /** The message's index and its encoding. */
    @SuppressWarnings("unchecked")
    public <T> FriendlyByteBuf toPacket(NetworkManager.Side side, T message) {
        Codec<T> codec = (Codec<T>) codecs.get(message.getClass());
        if (codec == null) throw new IllegalArgumentException("Unknown message type " + message.getClass() + " on channel " + id);
        FriendlyByteBuf buf = new FriendlyByteBuf();
        buf.m_130130_(codec.index);
        codec.encoder.accept(message, buf);
        return buf;
    }

    @SuppressWarnings("unchecked")
    private <T> void receive(FriendlyByteBuf buf, Player player, Dist env) {
        Codec<T> codec = (Codec<T>) byIndex.get(buf.m_130242_());
        T decoded = codec.decoder.apply(buf);
        NetworkManager.PacketContext context = NetworkManager.context(player, env);
        codec.handler.accept(decoded, () -> context);
    }

    /** To the client of this JVM (when there is one), handled there with the client's player. */
    public <T> void sendToPlayer(ServerPlayer player, T message) {
        FriendlyByteBuf buf = toPacket(NetworkManager.Side.S2C, message);
        log.add("S2C " + message.getClass().getSimpleName() + " to " + player.m_6302_());
        // On a dedicated server nothing is handled, and on a client the handler gets the local
        // player whichever ServerPlayer was named, unlike Architectury, which sends to that
        // player's own connection.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            Player client = net.minecraft.client.Minecraft.m_91087_().f_91074_;
            receive(buf, client, Dist.CLIENT);
        }
    }

    public <T> void sendToPlayers(Iterable<ServerPlayer> players, T message) {
        for (ServerPlayer player : players) sendToPlayer(player, message);
    }

    /** To the running server, handled there with the player of this client (matched by UUID, else the first player). */
    public <T> void sendToServer(T message) {
        FriendlyByteBuf buf = toPacket(NetworkManager.Side.C2S, message);
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        log.add("C2S " + message.getClass().getSimpleName());
        // With no running server in this JVM the message is only logged and dropped, so a client
        // on a remote server never has it handled.
        if (server == null) return;
        ServerPlayer sender = null;
        if (FMLEnvironment.dist == Dist.CLIENT && net.minecraft.client.Minecraft.m_91087_().f_91074_ != null) {
            java.util.UUID uuid = net.minecraft.client.Minecraft.m_91087_().f_91074_.m_20148_();
            for (ServerPlayer p : server.m_6846_().m_11314_()) if (p.m_20148_().equals(uuid)) sender = p;
        }
        if (sender == null && !server.m_6846_().m_11314_().isEmpty()) sender = server.m_6846_().m_11314_().get(0);
        // With no players on the server the handler gets a null player, unlike Architectury, where
        // it is the player whose connection sent the message.
        receive(buf, sender, Dist.DEDICATED_SERVER);
    }
}

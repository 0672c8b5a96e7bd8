// Stand-in for the game: keeps the client levels that watch a server level and sends them its changes.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.level.block.entity.BlockEntity;

public class ServerChunkCache {

    private final ServerLevel level;
    private final List<ClientLevel> watchers = new ArrayList<>();

    ServerChunkCache(ServerLevel level) { this.level = level; }

    /** As with a chunk, the client gets every block and each block entity's update tag. */
    public void watch(ClientLevel client) {
        watchers.add(client);
        client.load(level.save(true));
    }

    public void blockChanged(BlockPos pos) {
        BlockEntity be = level.getBlockEntity(pos);
        Packet<ClientGamePacketListener> packet = be == null ? null : be.getUpdatePacket();
        if (packet != null) watchers.forEach(packet::handle);
    }
}

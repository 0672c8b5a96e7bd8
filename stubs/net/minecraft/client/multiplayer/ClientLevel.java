// Stand-in for the game: a client's copy of a level, kept up to date by the server's packets.
package net.minecraft.client.multiplayer;

import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public class ClientLevel extends Level implements ClientGamePacketListener {

    @Override
    public void handleBlockEntityData(ClientboundBlockEntityDataPacket packet) {
        BlockEntity be = getBlockEntity(packet.pos());
        if (be != null) be.loadWithComponents(packet.tag(), registryAccess());
    }
}

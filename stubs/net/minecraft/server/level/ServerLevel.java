// Stand-in for the game: the server's level, which sends block changes to the client levels watching it.
package net.minecraft.server.level;

import net.minecraft.world.level.Level;

public class ServerLevel extends Level {

    private final ServerChunkCache chunkSource = new ServerChunkCache(this);

    public ServerChunkCache getChunkSource() { return chunkSource; }
}

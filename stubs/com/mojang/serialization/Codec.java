// Stand-in for the game's serialization library: turns a value into tag data and back.
package com.mojang.serialization;

public interface Codec<A> {
    Object encode(A value);
    A decode(Object encoded);
}

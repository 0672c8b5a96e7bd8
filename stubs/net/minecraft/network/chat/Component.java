// Stand-in for the game: a text shown to the player, here a translation key.
package net.minecraft.network.chat;

import net.minecraft.locale.Language;

public record Component(String key) {

    public static Component translatable(String key) { return new Component(key); }

    /** The translation from the loaded language files, or the raw key where none has it. */
    public String getString() { return Language.getOrDefault(key); }
}

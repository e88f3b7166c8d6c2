package net.minecraft.world.entity.player;

/**
 * Stand-in for the game's Player, which can't be had here: only what the mod uses.
 */
public class Player {
    /**
     * Not public, as in the game, so mod code reaches it through PlayerAccessor.
     */
    protected double getGravity() {
        return 0.08;
    }
}

/*
 * Mixin interface that lets code call Player's getGravity() through callGetGravity() on a Player
 * cast to this type.
 */
package com.example.examplemod.mixin;

import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/**
 * Invoker for Player's getGravity() method.
 */
@Mixin(Player.class)
public interface PlayerAccessor {
    @Invoker("getGravity")
    double callGetGravity();
}

package com.example.examplemod.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Method;

import org.junit.jupiter.api.Test;

import loader.Loader;

class PlayerAccessorTest {
    @Test
    void loadedPlayerCallsItsGetGravityThroughTheAccessor() throws Exception {
        ClassLoader mods = Loader.load();
        Class<?> playerClass = mods.loadClass("net.minecraft.world.entity.player.Player");
        Class<?> accessor = mods.loadClass(PlayerAccessor.class.getName());
        Object player = playerClass.getConstructor().newInstance();
        assertTrue(accessor.isInstance(player));

        Method getGravity = playerClass.getDeclaredMethod("getGravity");
        getGravity.setAccessible(true);
        assertEquals(getGravity.invoke(player), accessor.getMethod("callGetGravity").invoke(player));
    }
}

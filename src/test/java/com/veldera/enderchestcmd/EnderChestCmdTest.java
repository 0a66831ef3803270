/*
 * Tests the invsee command through Example against a fresh server in a temporary world folder.
 * They cover editing an online player's live inventory, saving offline edits on close, losing
 * those edits when the target rejoins first, and refusing a low level or a name with no data.
 */
package com.veldera.enderchestcmd;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.nbt.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EnderChestCmdTest {
    private final MinecraftServer server;

    EnderChestCmdTest(@TempDir Path world) { server = new MinecraftServer(world); }

    @Test
    void operatorEditsAnOnlinePlayersLiveInventory() throws Exception {
        ServerPlayer steve = Example.join(server, "Steve"), op = Example.join(server, "Op");
        steve.getInventory().setItem(40, new ItemStack("shield", 1));
        Container chest = Example.run(server, op, 2, "invsee Steve");
        // Per the assertion, chest slot 49 holds inventory slot 40, and chest slot 0 is inventory
        // slot 9.
        chest.setItem(0, chest.removeItem(49, 1));
        assertEquals("1 shield", steve.getInventory().getItem(9).toString());
        steve.kill();
        assertFalse(chest.stillValid(op));
    }

    @Test
    void offlineEditsAreSavedWhenTheChestCloses() throws Exception {
        ServerPlayer op = Example.join(server, "Op"), steve = Example.join(server, "Steve");
        // Removing Steve from the player list makes the command read the file written below.
        server.getPlayerList().remove(steve.getGameProfile().id());
        Path file = OfflineInventoryAccess.playerFile(server, steve.getGameProfile().id());
        ListTag items = new ListTag();
        items.addAll(List.of(item(0, "stone", 4), item(102, "helmet", 1), item(-106, "shield", 1), item(10, null, 1)));
        CompoundTag root = new CompoundTag();
        root.put("Inventory", items);
        // An unrelated key; the final comparison shows that saving keeps it.
        root.put("XpLevel", 7);
        NbtIo.writeCompressed(root, file);

        Container chest = Example.run(server, op, 2, "invsee Steve");
        // Chest slot 27 is inventory slot 0, so one of the 4 stone moves to slot 9, leaving 3 and
        // 1 as expected below.
        chest.setItem(0, chest.removeItem(27, 1));
        // The expected file has no filler, so this write does not reach the saved inventory.
        chest.setItem(36, new ItemStack("filler", 1));
        op.closeContainer();
        // The id-less slot 10 entry is dropped on save.
        root.put("Inventory", List.of(item(0, "stone", 3), item(9, "stone", 1), item(102, "helmet", 1), item(-106, "shield", 1)));
        assertEquals(root, NbtIo.readCompressed(file, NbtAccounter.unlimitedHeap()));

        chest = Example.run(server, op, 2, "invsee Steve");
        chest.setItem(0, ItemStack.EMPTY);
        Example.join(server, "Steve");
        assertFalse(chest.stillValid(op));
        op.closeContainer();
        // Clearing chest slot 0 would remove the stone at slot 9, but the file still holds it
        // because Steve rejoined before the chest closed.
        assertEquals(root, NbtIo.readCompressed(file, NbtAccounter.unlimitedHeap()));
    }

    @Test
    void refusesNonOperatorsAndNamesWithoutData() throws Exception {
        ServerPlayer op = Example.join(server, "Op");
        // Level 1 fails the requirement, so no chest opens and run returns null.
        assertNull(Example.run(server, op, 1, "invsee Op"));
        assertNull(Example.run(server, op, 2, "invsee Nobody"));
    }

    private static CompoundTag item(int slot, String id, int count) {
        CompoundTag item = new CompoundTag();
        item.putByte("Slot", (byte) slot);
        item.put("count", count);
        if (id != null) item.put("id", id);
        return item;
    }
}

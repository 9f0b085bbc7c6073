/*
 * Injects at the head of method_7917 on each class_1799 and, only when the stack's item is a
 * PrettyKittyPrincessBladeItem, hands the call to that blade's tickInInventory with a slot number
 * and a selected flag.
 */
package calvibex.mixin;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import calvibex.item.PrettyKittyPrincessBladeItem;

@Mixin(class_1799.class)
public class ItemStackMixin {

    @Inject(method = "method_7917", at = @At("HEAD"))
    private void onInventoryTick(class_1937 world, class_1297 entity, class_1304 slot, CallbackInfo ci) {
        class_1799 stack = (class_1799) (Object) this;
        if (stack.method_7909() instanceof PrettyKittyPrincessBladeItem blade) {
            boolean selected = false;
            if (entity instanceof class_1657 player) {
                // The check compares references, so selected is true only when this exact stack
                // object is the one in field_5808; entities that are not class_1657 pass false.
                selected = player.method_5998(class_1268.field_5808) == stack;
            }
            blade.tickInInventory(stack, world, entity, slot == null ? -1 : slot.method_5927(), selected);
        }
    }
}

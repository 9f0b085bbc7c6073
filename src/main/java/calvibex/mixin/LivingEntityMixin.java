/*
 * Runs when method_64397 returns on a class_1309 and calls the blade's onKill only when all of
 * these hold: the call returned true, the target then passes method_29504, and the source's
 * method_5529 is a class_1657 whose field_5808 stack holds a PrettyKittyPrincessBladeItem.
 */
package calvibex.mixin;

import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import calvibex.item.PrettyKittyPrincessBladeItem;

@Mixin(class_1309.class)
public class LivingEntityMixin {

    @Inject(method = "method_64397", at = @At("RETURN"))
    private void onDamage(class_3218 world, class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        class_1309 target = (class_1309) (Object) this;
        // Injecting at RETURN lets this read both the result and the target's state after the
        // damage has been applied.
        if (cir.getReturnValue() && target.method_29504() && source.method_5529() instanceof class_1657 player) {
            class_1799 mainHand = player.method_5998(class_1268.field_5808);
            if (mainHand.method_7909() instanceof PrettyKittyPrincessBladeItem blade) {
                blade.onKill(world, player, target);
            }
        }
    }
}

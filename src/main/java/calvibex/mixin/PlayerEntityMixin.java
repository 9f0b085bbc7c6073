/*
 * Adds a bonus hit at the head of method_7324 when a class_1657 holding a
 * PrettyKittyPrincessBladeItem in field_5808 attacks a class_1309 that is looking toward it. The
 * bonus runs before the normal attack body and only in a class_3218 world whose field_9236 is
 * false. It applies 10 damage through a second method_64397 call, then clears field_6008.
 */
package calvibex.mixin;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import calvibex.item.PrettyKittyPrincessBladeItem;

@Mixin(class_1657.class)
public class PlayerEntityMixin {

    @Inject(method = "method_7324", at = @At("HEAD"))
    private void onAttack(class_1297 target, CallbackInfo ci) {
        class_1657 player = (class_1657) (Object) this;
        class_1799 mainHand = player.method_5998(class_1268.field_5808);
        if (mainHand.method_7909() instanceof PrettyKittyPrincessBladeItem && target instanceof class_1309 livingTarget) {
            // Bonus check: the target is looking toward the attacking player
            class_243 targetLook = livingTarget.method_5828(1.0F);
            // The direction from the target to the player, normalised; for example, a player at
            // (0,0,5) and a target at the origin give (0,0,1).
            class_243 attackDirection = player.method_19538().method_1020(livingTarget.method_19538()).method_1029();
            // With a unit look vector, looking straight at the player gives 1.0, looking sideways
            // gives 0 and facing away gives a negative value, so the 0.5 threshold passes only a
            // roughly facing target.
            double dotProduct = targetLook.method_1026(attackDirection);
            if (dotProduct > 0.5 && !player.method_37908().field_9236 && player.method_37908() instanceof class_3218 serverWorld) {
                // Apply additional damage
                float additionalDamage = 10.0F;
                livingTarget.method_64397(serverWorld, player.method_37908().method_48963().method_48802(player), additionalDamage);
                // Ends this hit's hurt cooldown, so the normal attack lands in full.
                livingTarget.field_6008 = 0;
            }
        }
    }
}

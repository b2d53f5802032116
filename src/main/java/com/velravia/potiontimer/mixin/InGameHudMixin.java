/*
 * Mixin hooks into two methods of the target HUD class: after its render method finishes, the
 * mod's own HUD draws on top; before the status effect overlay draws, a config flag decides
 * whether to cancel it.
 */
package com.velravia.potiontimer.mixin;

import com.velravia.potiontimer.PotionTimerMod;

import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_329.class)
public class InGameHudMixin {

    /**
     * Injecting at TAIL runs after the vanilla drawing, so the mod's output layers over it.
     */
    @Inject(method = "render", at = @At("TAIL"))
    private void onRender(class_332 ctx, class_9779 counter, CallbackInfo ci) {
        PotionTimerMod.hud.render(ctx, class_310.method_1551());
    }

    // Skips the vanilla status effect overlay unless the config enables it
    @Inject(method = "renderStatusEffectOverlay", at = @At("HEAD"), cancellable = true)
    private void onRenderEffects(class_332 ctx, class_9779 counter, CallbackInfo ci) {
        // Cancelling at HEAD stops the method before any of its drawing; the flag is read on every
        // call.
        if (!PotionTimerMod.config.showVanillaHud) ci.cancel();
    }
}

package com.solsanor.world.register;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.registries.DeferredRegister;

public class RegisterGroup {
    /**
     * Deferred creative tab register in the solsanor namespace; no tabs are added here.
     */
    public static final DeferredRegister<CreativeModeTab> MODETAB = DeferredRegister.create(Registries.f_279569_,"solsanor");
}

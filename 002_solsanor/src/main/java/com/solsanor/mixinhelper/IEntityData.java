/*
 * Interface that exposes an EntityFlags object through one getter.
 */
package com.solsanor.mixinhelper;

import com.solsanor.mod.utils.EntityFlags;

public interface IEntityData {
    EntityFlags getFlags();
}

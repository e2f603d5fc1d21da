package com.solsanor.mod.utils;

/**
 * The flags object that IEntityData exposes for an entity.
 */
public class EntityFlags {
}

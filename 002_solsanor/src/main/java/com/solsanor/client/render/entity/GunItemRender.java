/*
 * Declares an empty class with no fields or methods.
 */
package com.solsanor.client.render.entity;

public class GunItemRender {}

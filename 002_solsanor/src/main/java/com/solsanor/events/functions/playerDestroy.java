/*
 * Declares a class with no members in the events functions package.
 */
package com.solsanor.events.functions;

public class playerDestroy {
}

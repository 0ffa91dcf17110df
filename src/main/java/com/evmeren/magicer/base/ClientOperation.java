package com.evmeren.magicer.base;

/**
 * Marks the helper that runs a customer's operation menu (ClientActionHelper). Nothing is called
 * through it.
 */
public interface ClientOperation {
}

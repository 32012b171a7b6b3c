package com.ixtabex.network.model.airplane;

/**
 * Aircraft of a retro claim; the app carries it along and reads nothing from it.
 */
public class Aircraft {
}

/*
 * Declares an empty class with no fields or methods.
 */
package me.captain.SimpleWhisper;

public class SimpleWhisperConfig {
}

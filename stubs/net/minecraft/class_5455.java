// Stand-in for the game's DynamicRegistryManager: recipes take it to build their output.
package net.minecraft;

public class class_5455 {
}

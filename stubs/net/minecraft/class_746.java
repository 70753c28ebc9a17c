// Stand-in for the game's ClientPlayerEntity: only its presence matters to the mod.
package net.minecraft;

public class class_746 {
}

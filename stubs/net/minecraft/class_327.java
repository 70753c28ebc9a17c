// Stand-in for the game's TextRenderer: the stand-in draws nothing, so it has no members.
package net.minecraft;

public class class_327 {
}

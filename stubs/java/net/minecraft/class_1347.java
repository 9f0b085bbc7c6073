// Stand-in for Minecraft's SwimGoal (class_1347): constructed only; no AI runs here.
package net.minecraft;

public class class_1347 {
    public class_1347(class_1308 mob) {
    }
}
